/*
 * Holds shared configuration constants, here the debug log tag.
 */
package com.alnora.common.base;

public class BaseConfig {

    // debug log
    public static final String DEBUG_TAG = "logger";

}
