/*
 * Pluggable loader that shows an image path in an ImageView; Serializable, so an implementation
 * can be put in Intent or Bundle extras.
 */
package com.alnora.common.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载器
 */
public interface ImageLoader extends Serializable {

    void displayImage(Context context, String imgPath, ImageView imgView);

}
