package ixretro.listeners;

import android.os.CountDownTimer;

import app.anggota.ResponseHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Map;

import com.androidnetworking.common.ANRequest;

/**
 * Posts one service event of a member's cow when its delay ends; the cow becomes the fragment's
 * currentSapiId, which ResponseHandler type 5 marks as sent.
 */
public final class SisiRetryTimer extends CountDownTimer {
    public final IxretroFragment fragment;
    public final Map<String, String> data;
    /** The event's Sender; "0" until a first upload stamps it with nama, time and the cow. */
    public final String idSapi;
    public final String nama;
    /** The member's REG_COM, whose STATUS_UPLOAD ends "3" or "4". */
    public final String tanggal;
    public final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    public final int code;

    public SisiRetryTimer(IxretroFragment fragment, long delay, Map<String, String> data, String nama, String tanggal, int code) {
        super(delay, 1000L);
        this.fragment = fragment;
        this.data = data;
        this.idSapi = data.get("Sender");
        this.nama = nama;
        this.tanggal = tanggal;
        this.code = code;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        fragment.currentSapiId = data.get("IDSapi");
        ANRequest.PostRequestBuilder request = fragment.post("upload_event").addBodyParameter("REG_COM", tanggal);
        for (Map.Entry<String, String> field : data.entrySet()) {
            request.addBodyParameter(field.getKey(), field.getValue());
        }
        request.setTag("upload").build().getAsJSONObject(new ResponseHandler(5, this));
    }
}
