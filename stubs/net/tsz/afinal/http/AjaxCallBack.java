// Stand-in for afinal 0.5's AjaxCallBack: what FinalHttp reports about one request, on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    /** Before the request is sent. */
    public void onStart() {
    }

    /** count bytes expected (-1 when unknown), current bytes received so far. */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    /** errorNo is the HTTP status for a server error, 0 when the server could not be reached. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
