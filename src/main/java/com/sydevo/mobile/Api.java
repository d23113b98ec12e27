package com.sydevo.mobile;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

/** The API server: its base is the SERVER_UTAMA setting, by default the string server_utama. */
public final class Api {

    private Api() {
    }

    public static String base(Context context) {
        return context.getSharedPreferences("my_shared_preferences", Context.MODE_PRIVATE).getString("SERVER_UTAMA", context.getString(R.string.server_utama));
    }

    public static ANRequest.PostRequestBuilder post(Context context, String endpoint) {
        return ANRequest.post(base(context) + endpoint);
    }
}
