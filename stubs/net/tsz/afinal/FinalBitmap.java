// Stand-in for afinal's FinalBitmap: display(imageView, url) loads the picture into the ImageView with Glide 3.7
// (the *.example hosts are pointed at this machine by ApiType.redirect).
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.alnora.common.net.ApiType;
import com.bumptech.glide.Glide;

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

    public void display(ImageView imageView, String uri) {
        if (imageView == null || uri == null || uri.isEmpty()) {
            return;
        }
        Glide.with(context).load(ApiType.redirect(uri)).into(imageView);
    }
}
