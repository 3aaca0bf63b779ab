/*
 * A loading dialog that the user cannot dismiss, showing an endlessly spinning image and an
 * optional message. Every constructor leads into init, which only builds the rotation and stores
 * the text. The layout is attached in show, after super.show, so the image and text views exist
 * only once the dialog is shown, and they are looked up again on every show.
 */
package com.wellero.dqxt.ui.view.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.dqxt.R;

/**
 * @remark 加载等待
 */
@Deprecated
public class DialogLoad extends AlertDialog {

    private ImageView imgLoad;
    private Animation an;
    private TextView tvLoad;
    private String tvLoadStr;

    public DialogLoad(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, "");
    }

    public DialogLoad(Context context, int theme) {
        super(context, theme);
        init(context, "");
    }

    public DialogLoad(Context context) {
        super(context);
        init(context, "");
    }

    public DialogLoad(Context context, String strLoad) {
        super(context);
        init(context, strLoad);
    }

    private void init(Context context, String strLoad) {
        setCancelable(false);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 pivots put the centre of rotation
        // in the middle of the image. The image makes one full turn every 1500 ms at a linear rate
        // and repeats forever.
        an = new RotateAnimation(0, 360f, 1, 0.5f, 1, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        an.setInterpolator(interpolator);
        an.setRepeatCount(Animation.INFINITE);
        an.setDuration(1500);

        tvLoadStr = strLoad;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // AlertDialog installs its own content when it is first shown, so replacing the window's
        // content only after super.show keeps dialog_load from being overwritten.
        window.setContentView(R.layout.dialog_load);
        imgLoad = (ImageView) window.findViewById(R.id.img_dialog_load);
        imgLoad.startAnimation(an);

        tvLoad = (TextView) window.findViewById(R.id.tv_dialog_load);
        tvLoad.setText(tvLoadStr);
    }
}
