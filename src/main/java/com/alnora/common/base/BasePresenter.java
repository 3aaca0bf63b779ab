/*
 * Gives every presenter implementation one shared Gson instance as an interface constant.
 */
package com.alnora.common.base;

import com.google.gson.Gson;

public interface BasePresenter {
    Gson gson = new Gson();
}
