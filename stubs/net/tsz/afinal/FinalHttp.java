// Stand-in for afinal's FinalHttp: GET and form POST through the app's shared OkHttp client
// (com.alnora.common.net.Api.getClient(), which keeps the session cookie); the callback hears onStart on
// the calling thread and onLoading/onSuccess/onFailure on the Android main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import com.alnora.common.net.Api;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FinalHttp {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FinalHttp() {
    }

    public void get(String url, AjaxCallBack<? extends Object> callBack) {
        get(url, null, callBack);
    }

    public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        if (params != null && !params.getParamString().isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + params.getParamString();
        }
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            request = null; // not a valid http(s) url
        }
        send(request, url, callBack);
    }

    public void post(String url, AjaxCallBack<? extends Object> callBack) {
        post(url, null, callBack);
    }

    public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        AjaxParams form = params != null ? params : new AjaxParams();
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.getEntity()).build();
        } catch (IllegalArgumentException e) {
            request = null; // not a valid http(s) url
        }
        send(request, url, callBack);
    }

    @SuppressWarnings("unchecked")
    private void send(Request request, String url, AjaxCallBack<? extends Object> callBack) {
        final AjaxCallBack<Object> cb = (AjaxCallBack<Object>) (callBack != null ? callBack : new AjaxCallBack<Object>() {
        });
        // onStart runs here, on the calling thread, before anything is queued. afinal's
        // AsyncTask-based handler reports it on the main thread instead.
        cb.onStart();
        if (request == null) {
            deliverFailure(cb, new IOException("bad url: " + url), 0, "bad url: " + url);
            return;
        }
        Api.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliverFailure(cb, e, 0, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    final long count = body == null ? 0 : body.contentLength();
                    String text = body == null ? "" : read(body, cb, count);
                    if (!response.isSuccessful()) {
                        deliverFailure(cb, new IOException("HTTP " + response.code() + " " + response.message()),
                                response.code(), text);
                        return;
                    }
                    final String result = text;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onSuccess(result);
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(cb, e, 0, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Reads the body as text, telling the callback how far it got after each chunk. */
    private String read(ResponseBody body, final AjaxCallBack<Object> cb, final long count) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = body.byteStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
            final long current = bytes.size();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cb.onLoading(count, current);
                }
            });
        }
        MediaType type = body.contentType();
        Charset charset = type != null && type.charset() != null ? type.charset() : UTF_8;
        return new String(bytes.toByteArray(), charset);
    }

    private void deliverFailure(final AjaxCallBack<Object> cb, final Throwable t, final int errorNo, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.onFailure(t, errorNo, msg);
            }
        });
    }
}
