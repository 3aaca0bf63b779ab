/*
 * Shows a confirm dialog pinned to the bottom of the screen, with one message line and sure and
 * cancel buttons, and reports the choice to an optional listener. Callers chain setListener and
 * then showDialog. Each showDialog call builds a new Dialog, and both buttons dismiss it before
 * notifying the listener.
 */
package com.wellero.dqxt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.wellero.dqxt.R;

/**
 * 底部确认框：一行提示，确定和取消
 */
public class BottomTipDialogHandler {

    /**
     * Optional; when null, the buttons only dismiss the dialog. It is read at click time rather
     * than build time, so a listener set after showDialog still receives the choice.
     */
    private TokePhotoDialogListener mListener;

    public interface TokePhotoDialogListener {
        void sure();

        void cancel();
    }

    public BottomTipDialogHandler setListener(TokePhotoDialogListener listener) {
        mListener = listener;
        return this;
    }

    public void showDialog(Activity activity, String message) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_bottom_tip);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width with height wrapped to the content; the bottom gravity above keeps it
        // at the screen edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tv_tip_message)).setText(message);
        dialog.findViewById(R.id.tv_tip_sure).setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.sure();
            }
        });
        dialog.findViewById(R.id.tv_tip_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.cancel();
            }
        });
        dialog.show();
    }
}
