/*
 * Retrofit callback base that sends non-2xx responses to onFailure and passes the rest to
 * onSuccess. When the result is a ResponseBody it is first wrapped, so reading it reports progress
 * through onLoading. Subclasses must implement onSuccess and may override onFailure and onLoading,
 * which do nothing by default.
 */
package com.wellero.dqxt.net.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求回调：成功 onSuccess；下载（ResponseBody）读取时回调 onLoading(总长, 已读)；
 * 服务器返回错误码时按失败处理
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<T> call, Response<T> response) {
        // Non-2xx statuses never reach onSuccess; for example a 404 arrives at onFailure as
        // IOException "HTTP 404".
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        if (response.body() instanceof ResponseBody) {
            // The unchecked cast holds because T is ResponseBody in this branch; the raw response
            // is reused, so status and headers stay the same.
            response = (Response<T>) Response.success(new ProgressBody((ResponseBody) response.body()), response.raw());
        }
        onSuccess(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }

    public void onLoading(long total, long progress) {
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    /**
     * 边读边报告进度的响应体
     */
    private class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once, so later source() calls share one byte counter instead of restarting it.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // n is -1 at end of stream, so only real reads count; for example, reads
                        // of 512 then 488 bytes from a 1000-byte body report (1000, 512) and then
                        // (1000, 1000).
                        if (n > 0) {
                            read += n;
                            onLoading(contentLength(), read);
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
