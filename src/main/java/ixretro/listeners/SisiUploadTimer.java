/*
 * Delays the upload of one identification row, then posts every entry of the row's map as a form
 * field to upload_identifikasi through the fragment's post builder. The countdown ticks each
 * second but does nothing until it ends. The reply goes to ResponseHandler type 4, which receives
 * this timer and so can read its public fields.
 */
package ixretro.listeners;

import android.os.CountDownTimer;

import app.anggota.ResponseHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Map;

import com.androidnetworking.common.ANRequest;

/** Posts one identification row when its delay ends; ResponseHandler type 4 handles the reply. */
public final class SisiUploadTimer extends CountDownTimer {
    public final IxretroFragment fragment;
    public final Map<String, String> data;
    /** The row's Sender; "0" until a first upload stamps it with tanggal, time and namaSingkat. */
    public final String sender;
    /**
     * Read from the map once at construction, so a later change to the map's IDEvent entry leaves
     * this value as it was.
     */
    public final String idEvent;
    public final String tanggal;
    public final String namaSingkat;
    /**
     * Each timer has its own formatter, because SimpleDateFormat keeps internal state.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    public final int total;

    public SisiUploadTimer(IxretroFragment fragment, long delay, Map<String, String> data, String tanggal, String namaSingkat, int total) {
        // The delay is the whole countdown and 1000 ms the tick; with a delay of 3000, onFinish
        // runs about three seconds after the timer is started.
        super(delay, 1000L);
        this.fragment = fragment;
        this.data = data;
        this.sender = data.get("Sender");
        this.idEvent = data.get("IDEvent");
        this.tanggal = tanggal;
        this.namaSingkat = namaSingkat;
        this.total = total;
    }

    /**
     * Nothing happens per tick; only onFinish does work.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ANRequest.PostRequestBuilder request = fragment.post("upload_identifikasi");
        // Each key and value of the map becomes one body parameter, in the map's iteration order.
        for (Map.Entry<String, String> field : data.entrySet()) {
            request.addBodyParameter(field.getKey(), field.getValue());
        }
        request.setTag("upload").build().getAsJSONObject(new ResponseHandler(4, this));
    }
}
