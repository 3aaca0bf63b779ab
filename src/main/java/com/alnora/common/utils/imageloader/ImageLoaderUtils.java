/*
 * Loads URLs into ImageViews through Glide, each entry point building one request with
 * placeholders, a cross-fade and a chain of bitmap transforms. A shared guard drops requests whose
 * view or context is null or whose activity is finishing or destroyed. The round, circle and blur
 * transforms draw into bitmaps taken from Glide's pool, and each reports an id carrying its
 * parameters so cached results for different settings are kept apart.
 */
package com.alnora.common.utils.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.wellero.dqxt.R;

/**
 * 图片加载（Glide 3.7）：普通、圆角、模糊+圆角、圆形头像
 */
public class ImageLoaderUtils {

    /**
     * 默认圆角（dp）
     */
    private static final int DEFAULT_ROUND_RADIUS = 4;

    /**
     * Used for both the loading and the error image when a caller gives none.
     */
    private static final int DEFAULT_PLACEHOLDER = R.drawable.common_image_placeholder;

    public static void display(Context context, ImageView imageView, String url) {
        display(context, imageView, url, DEFAULT_PLACEHOLDER, DEFAULT_PLACEHOLDER);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        // The one placeholder also serves as the error image.
        display(context, imageView, url, placeholder, placeholder);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        DrawableRequestBuilder<String> request = load(context, imageView, url);
        if (request == null) {
            return;
        }
        // centerCrop fills the view and crops the overflow; crossFade fades from the placeholder
        // to the loaded image.
        request.placeholder(placeholder)
                .error(error)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        displayRound(context, imageView, url, DEFAULT_PLACEHOLDER, DEFAULT_ROUND_RADIUS);
    }

    /**
     * 第 4 个参数是资源 id 时当占位图（默认圆角），否则当圆角半径（dp）
     */
    public static void displayRound(Context context, ImageView imageView, String url, int placeholderOrRadius) {
        // Decided by isResourceId, so a small number such as 8 is a radius in dp while a resource
        // id becomes the placeholder.
        if (isResourceId(placeholderOrRadius)) {
            displayRound(context, imageView, url, placeholderOrRadius, DEFAULT_ROUND_RADIUS);
        } else {
            displayRound(context, imageView, url, DEFAULT_PLACEHOLDER, placeholderOrRadius);
        }
    }

    /**
     * @param radius 圆角半径（dp）
     */
    public static void displayRound(Context context, ImageView imageView, String url, int placeholder, int radius) {
        DrawableRequestBuilder<String> request = load(context, imageView, url);
        if (request == null) {
            return;
        }
        request.placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(context), new RoundTransform(context, radius))
                .crossFade()
                .into(imageView);
    }

    /**
     * 模糊后加圆角
     *
     * @param blurRadius 模糊半径（像素，按缩小后的图计）
     */
    public static void displayBlurAndRound(Context context, ImageView imageView, String url, int blurRadius) {
        DrawableRequestBuilder<String> request = load(context, imageView, url);
        if (request == null) {
            return;
        }
        request.placeholder(DEFAULT_PLACEHOLDER)
                .error(DEFAULT_PLACEHOLDER)
                .transform(new CenterCrop(context), new BlurTransform(context, blurRadius),
                        new RoundTransform(context, DEFAULT_ROUND_RADIUS))
                .crossFade()
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void displayCircleAvatar(Context context, ImageView imageView, String url, Drawable placeholder) {
        DrawableRequestBuilder<String> request = load(context, imageView, url);
        if (request == null) {
            return;
        }
        request.placeholder(placeholder)
                .error(placeholder)
                .transform(new CircleTransform(context))
                .crossFade()
                .into(imageView);
    }

    /**
     * 页面已销毁时 Glide 会抛异常，这种情况直接不加载
     */
    private static DrawableRequestBuilder<String> load(Context context, ImageView imageView, String url) {
        // Returning null makes every caller return without loading anything.
        if (context == null || imageView == null) {
            return null;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older versions check isFinishing alone.
            if (activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return null;
            }
        }
        return Glide.with(context).load(url);
    }

    /**
     * 资源 id 的高 8 位是包号，不为 0
     */
    private static boolean isResourceId(int value) {
        // Example: 0x7f080012 >>> 24 is 0x7f, so true; 8 >>> 24 is 0, so false. Any value below
        // 2^24 counts as a radius.
        return (value >>> 24) != 0;
    }

    /**
     * 圆角
     */
    private static class RoundTransform extends BitmapTransformation {
        /**
         * Radius in pixels, converted from dp once at construction.
         */
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // Example: 4 dp at density 3 gives 12 px.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output keeps the source size; the source is painted through a clamped bitmap
            // shader, so drawRoundRect fills the rounded rectangle with the source pixels.
            Bitmap result = obtain(pool, source.getWidth(), source.getHeight());
            Canvas canvas = new Canvas(result);
            Paint paint = shaderPaint(source);
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key; including the radius keeps results for
            // different radii from being shared.
            return "com.alnora.common.RoundTransform:" + radius;
        }
    }

    /**
     * 圆形（取中间的正方形）
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Example: 300 by 200 gives size 200, x 50, y 0, so the middle 200 square is kept and
            // drawn as a circle of radius 100.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap result = obtain(pool, size, size);
            Canvas canvas = new Canvas(result);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, shaderPaint(squared));
            return result;
        }

        @Override
        public String getId() {
            // Takes no parameters, so one fixed id covers every use.
            return "com.alnora.common.CircleTransform";
        }
    }

    /**
     * 模糊：先缩小到 1/4，再做横竖两遍均值模糊
     */
    private static class BlurTransform extends BitmapTransformation {
        /**
         * Downscale factor: an 800 by 600 image is blurred at 200 by 150 and then scaled back up.
         */
        private static final int SAMPLING = 4;
        private final int radius;

        BlurTransform(Context context, int radius) {
            super(context);
            // Radius is clamped to 1 through 25, so 0 becomes 1 and 40 becomes 25; each pass
            // averages 2r + 1 samples per pixel.
            this.radius = Math.max(1, Math.min(radius, 25));
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Max(1) keeps images under 4 pixels on a side from scaling to zero.
            int width = Math.max(1, source.getWidth() / SAMPLING);
            int height = Math.max(1, source.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            // A horizontal pass followed by a vertical pass gives a square box average over (2r +
            // 1) squared pixels.
            boxBlur(pixels, width, height, radius, true);
            boxBlur(pixels, width, height, radius, false);
            Bitmap blurred = obtain(pool, width, height);
            blurred.setPixels(pixels, 0, width, 0, 0, width, height);
            // The blurred small image is scaled back to the source's size.
            return Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
        }

        /**
         * 一个方向上的滑动窗口均值
         */
        private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            // Each row or column is copied into line first, because the loop below overwrites
            // pixels in place while later positions still need the original values.
            int[] line = new int[length];
            for (int l = 0; l < lines; l++) {
                for (int i = 0; i < length; i++) {
                    line[i] = pixels[horizontal ? l * width + i : i * width + l];
                }
                int a = 0, red = 0, green = 0, blue = 0;
                // The initial window for position 0 covers -r to r; indices outside the line are
                // clamped, so the edge pixel counts repeatedly, e.g. r = 2 reads 0, 0, 0, 1, 2.
                for (int i = -r; i <= r; i++) {
                    int c = line[clamp(i, length)];
                    // The unsigned shift keeps alpha in 0 to 255; each sum stays at most 51 * 255,
                    // well inside int.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                }
                int count = 2 * r + 1;
                for (int i = 0; i < length; i++) {
                    int value = ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
                    pixels[horizontal ? l * width + i : i * width + l] = value;
                    // Slides the window one step by dropping the sample at i - r and adding i + r
                    // + 1, so the sums then cover i + 1 - r to i + 1 + r.
                    int out = line[clamp(i - r, length)];
                    int in = line[clamp(i + r + 1, length)];
                    a += (in >>> 24) - (out >>> 24);
                    red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                    green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                    blue += (in & 0xff) - (out & 0xff);
                }
            }
        }

        private static int clamp(int i, int length) {
            // Clamps to 0 through length - 1, repeating the edge pixels.
            return i < 0 ? 0 : (i >= length ? length - 1 : i);
        }

        @Override
        public String getId() {
            return "com.alnora.common.BlurTransform:" + radius;
        }
    }

    private static Bitmap obtain(BitmapPool pool, int width, int height) {
        // Reuses a pooled ARGB_8888 bitmap of that size when one is available, otherwise allocates
        // a new one.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    private static Paint shaderPaint(Bitmap source) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP extends the edge pixels beyond the bitmap, and anti-aliasing smooths the curved
        // edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return paint;
    }
}
