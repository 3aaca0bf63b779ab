// Stand-in for afinal's FinalBitmap: display(view, url) loads the picture with Glide 3.7 (the *.example
// hosts are pointed at this machine by ApiType.redirect) into an ImageView, or as the background of any
// other view.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alnora.common.net.ApiType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class FinalBitmap {

    private static FinalBitmap instance;
    private final Context context;

    private FinalBitmap(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FinalBitmap create(Context context) {
        if (instance == null) {
            instance = new FinalBitmap(context);
        }
        return instance;
    }

    public void display(View imageView, String uri) {
        if (imageView == null || uri == null || uri.isEmpty()) {
            return;
        }
        String url = ApiType.redirect(uri);
        if (imageView instanceof ImageView) {
            Glide.with(context).load(url).into((ImageView) imageView);
            return;
        }
        final View view = imageView;
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
            }
        });
    }
}
