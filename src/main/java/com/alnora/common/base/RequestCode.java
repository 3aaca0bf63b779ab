/*
 * Distinct integer request codes for matching activity results: map point picking, camera or
 * album, local, crop and info.
 */
package com.alnora.common.base;

public class RequestCode {
    /**
     * 地图选点
     */
    public static final int REQUEST_CODE_MAP = 1;
    /**
     * 拍照   相册
     */
    public static final int REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_LOCAL = 3;
    public static final int REQUEST_CODE_CROP = 4;
    public static final int REQUET_CODE_INFO=11;
}
