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
public final class SisiEventUploadTimer extends CountDownTimer {
    public final IxretroFragment fragment;
    public final Map<String, String> data;
    /** The event's Sender; "0" until a first upload stamps it with tanggal, time and the cow. */
    public final String sender;
    public final String tanggal;
    /** The member's REG_COM, whose STATUS_UPLOAD ends "3" or "4". */
    public final String regCom;
    public final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    public final int total;

    public SisiEventUploadTimer(IxretroFragment fragment, long delay, Map<String, String> data, String tanggal, String regCom, int total) {
        super(delay, 1000L);
        this.fragment = fragment;
        this.data = data;
        this.sender = data.get("Sender");
        this.tanggal = tanggal;
        this.regCom = regCom;
        this.total = total;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        fragment.currentSapiId = data.get("IDSapi");
        ANRequest.PostRequestBuilder request = fragment.post("upload_event").addBodyParameter("REG_COM", regCom);
        for (Map.Entry<String, String> field : data.entrySet()) {
            request.addBodyParameter(field.getKey(), field.getValue());
        }
        request.setTag("upload").build().getAsJSONObject(new ResponseHandler(5, this));
    }
}
