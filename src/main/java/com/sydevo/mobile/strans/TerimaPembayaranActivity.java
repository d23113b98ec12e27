package com.sydevo.mobile.strans;

import android.content.DialogInterface;

import app.payment.TerimaPembayaranCallback;
import app.payment.TerimaPembayaranDialogClick;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

/** Receive payment: the member of the REG_COM entered pays this member, confirming with that member's PIN. */
public class TerimaPembayaranActivity extends PembayaranActivity {
    public String payerPin;

    @Override
    public JSONObjectRequestListener callback() {
        return new TerimaPembayaranCallback(this);
    }

    @Override
    public DialogInterface.OnClickListener dialogClick(int type) {
        return new TerimaPembayaranDialogClick(this, type);
    }

    @Override
    public String pin() {
        return payerPin;
    }
}
