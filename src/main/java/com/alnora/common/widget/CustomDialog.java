/*
 * Builds a themed dialog from an inflated layout with an optional title, an optional message and
 * up to two buttons. The Builder stores texts resolved from resource ids, plus the listeners.
 * create inflates the layout, hides each view whose text was never set, and wires the buttons.
 * show builds a dialog only if none exists, so later setter calls do not reach it unless create
 * runs again; setCanceledOnTouchOutside is the exception, because it also updates an existing
 * dialog.
 */
package com.alnora.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellero.dqxt.R;

/**
 * 标题 + 内容 + 确定/取消 两个按钮的对话框，由 Builder 构建
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final int theme;

        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private boolean canceledOnTouchOutside = true;

        /**
         * Last dialog built by create; show reuses it instead of rebuilding, and dismiss acts on
         * it.
         */
        private CustomDialog dialog;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        /**
         * 确定按钮；listener 为 null 时点击只关闭对话框
         */
        public Builder setPositiveButton(int text, View.OnClickListener listener) {
            this.positiveText = context.getText(text);
            this.positiveListener = listener;
            return this;
        }

        /**
         * 取消按钮；listener 为 null 时点击只关闭对话框
         */
        public Builder setNegativeButton(int text, View.OnClickListener listener) {
            this.negativeText = context.getText(text);
            this.negativeListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            // Keeps an already created dialog in step; before create, the flag is applied when the
            // dialog is built.
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return this;
        }

        /**
         * 生成对话框（不显示）；没设置的标题、内容、按钮不显示
         */
        public CustomDialog create() {
            dialog = new CustomDialog(context, theme);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null);

            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_custom_dialog_title);
            TextView tvMessage = (TextView) layout.findViewById(R.id.tv_custom_dialog_message);
            TextView btnPositive = (TextView) layout.findViewById(R.id.btn_custom_dialog_positive);
            TextView btnNegative = (TextView) layout.findViewById(R.id.btn_custom_dialog_negative);
            View divider = layout.findViewById(R.id.v_custom_dialog_divider);

            bindText(tvTitle, title);
            bindText(tvMessage, message);
            bindButton(btnPositive, positiveText, positiveListener);
            bindButton(btnNegative, negativeText, negativeListener);
            // The divider between the buttons shows only when both button texts are set; with a
            // single button it is hidden.
            divider.setVisibility(positiveText != null && negativeText != null ? View.VISIBLE : View.GONE);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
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
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        private static void bindText(TextView view, CharSequence text) {
            if (text == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
        }

        private void bindButton(TextView button, CharSequence text, final View.OnClickListener listener) {
            bindText(button, text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    // Without a listener, a click closes the dialog this Builder created; with a
                    // listener, closing the dialog is left to that listener.
                    dismiss();
                }
            });
        }
    }
}
