/*
 * Callback receiving a result code followed by optional payload values.
 */
package com.wellero.dqxt.untils.api;

public interface HttpRequestResult {
    void httpRequestResult(Object ...obj);
}
