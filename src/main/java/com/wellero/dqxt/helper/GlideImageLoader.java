/*
 * Banner image loader that loads string paths through ImageLoaderUtils with an empty-picture
 * placeholder, rounding them when radio is nonzero, and stretches every image to fill its view.
 */
package com.wellero.dqxt.helper;

import android.content.Context;
import android.widget.ImageView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 自定义Banner图片加载器
 */
public class GlideImageLoader extends ImageLoader {

    private final int radio;

    public GlideImageLoader(int radio) {
        this.radio = radio;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // With radio 0 the path must be a String; Integer resource ids are only handled in the
        // rounded branch, where they are set directly without rounding.
        if (radio == 0) {
            ImageLoaderUtils.display(context, imageView, ((String) path),
                    R.drawable.ic_empty_picture, R.drawable.ic_empty_picture);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            if (path instanceof Integer) {
                imageView.setImageResource((Integer) path);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                ImageLoaderUtils.displayRound(context, imageView, (String) path,
                        R.drawable.ic_empty_picture, radio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }
}
