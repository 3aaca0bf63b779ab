/*
 * Shrinks a bitmap proportionally so neither edge exceeds the GPU's maximum texture size,
 * returning the same bitmap when it already fits.
 */
package com.alnora.common.utils.imagesize;

import android.graphics.Bitmap;

/**
 * 图片边长超过最大纹理尺寸时等比缩小
 */
public class ImageSizeChange {

    public Bitmap chage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int max = EGLUtils.getMaxTextureEgl14();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (max <= 0 || (width <= max && height <= max)) {
            return bitmap;
        }
        // Example: 8000 by 3000 with max 4096 gives scale 0.512, so 4096 by 1536; the clamps keep
        // rounding from going past max or down to 0.
        float scale = Math.min((float) max / width, (float) max / height);
        int newWidth = Math.max(1, Math.min(max, Math.round(width * scale)));
        int newHeight = Math.max(1, Math.min(max, Math.round(height * scale)));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
