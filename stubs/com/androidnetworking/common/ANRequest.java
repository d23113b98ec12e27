// Stand-in for Fast Android Networking's ANRequest and its POST builder: posts form fields with
// java.net.HttpURLConnection on a worker thread and answers the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.ANRequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String url;
    private final Map<String, String> body;
    private final Object tag;
    public volatile boolean cancelled;

    ANRequest(PostRequestBuilder builder) {
        url = builder.url;
        body = builder.body;
        tag = builder.tag;
    }

    public static PostRequestBuilder post(String url) {
        return new PostRequestBuilder(url);
    }

    public Object getTag() {
        return tag;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        ANRequestQueue.getInstance().addRequest(this);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result;
            try {
                result = new JSONObject(send());
            } catch (ANError error) {
                result = error;
            } catch (JSONException e) {
                result = new ANError(0, null, "parseError");
            } catch (IOException e) {
                result = new ANError(0, null, "connectionError");
            }
            Object answer = result;
            main.post(() -> {
                ANRequestQueue.getInstance().finish(this);
                if (cancelled) {
                    return;
                }
                if (answer instanceof ANError) {
                    listener.onError((ANError) answer);
                } else {
                    listener.onResponse((JSONObject) answer);
                }
            });
        });
    }

    private String send() throws IOException, ANError {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : body.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bytes);
            in.close();
        }
        String text = bytes.toString(StandardCharsets.UTF_8);
        if (code >= 400) {
            throw new ANError(code, text, "responseFromServerError");
        }
        return text;
    }

    public static class PostRequestBuilder {

        private final String url;
        private final Map<String, String> body = new LinkedHashMap<>();
        private Object tag;

        PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            body.put(key, value);
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
