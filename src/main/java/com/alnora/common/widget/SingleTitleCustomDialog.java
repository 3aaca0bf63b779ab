/*
 * Builds a themed dialog with one title line and one button from an inflated layout. The Builder
 * holds plain strings and the click listener. create always shows both views and uses the platform
 * OK text when no button text was set. show builds the dialog only if none exists yet, so setters
 * called afterwards change nothing visible until create runs again.
 */
package com.alnora.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellero.dqxt.R;

/**
 * 只有一行标题和一个按钮的对话框
 */
public class SingleTitleCustomDialog extends Dialog {

    public SingleTitleCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final int theme;

        private String title;
        private String positiveText;
        private View.OnClickListener positiveListener;

        private SingleTitleCustomDialog dialog;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 按钮；listener 为 null 时点击只关闭对话框
         */
        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 生成对话框（不显示）
         */
        public SingleTitleCustomDialog create() {
            dialog = new SingleTitleCustomDialog(context, theme);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_single_title_dialog, null);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_single_dialog_title);
            TextView btnPositive = (TextView) layout.findViewById(R.id.btn_single_dialog_positive);
            // A title that was never set is passed as null, which leaves the view visible but
            // empty.
            tvTitle.setText(title);
            if (positiveText == null) {
                btnPositive.setText(android.R.string.ok);
            } else {
                btnPositive.setText(positiveText);
            }
            // The lambda reads the Builder fields at click time, so calling setPositiveButton
            // after create changes what a click does but not the button text. Without a listener,
            // a click dismisses the dialog this Builder last created.
            btnPositive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                } else {
                    dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * 显示，还没 create 时先 create
         */
        public void show() {
            if (dialog == null) {
                create();
            }
            dialog.show();
        }

        public void dismiss() {
            // Does nothing before create, or when the dialog is already hidden.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
