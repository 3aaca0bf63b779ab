// Stand-in for Apache HttpClient's CookieStore (absent from android-all): only a field type in com.wellero.Global.
package org.apache.http.client;

public interface CookieStore {
}
