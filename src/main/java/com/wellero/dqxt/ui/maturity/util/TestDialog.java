/*
 * Builds the test's confirm and exit prompts. The builder collects the hint, button texts,
 * listeners and outside-touch flag, and build inflates one layout into a new TestDialog. The
 * builder keeps the last dialog it built, and both its dismiss and the default button action act
 * on that dialog. Subclasses preset the texts by writing the protected fields.
 */
package com.wellero.dqxt.ui.maturity.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.type.TestDialogType;

/**
 * 测评对话框：提示语 + 取消/确定两个按钮，按类型给出默认文字，由 Builder 构建
 */
public class TestDialog extends Dialog {

    public TestDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        protected final Context context;
        private final int theme;

        /**
         * Set by setTestDialogType, setTvHint or a subclass constructor, and whichever runs last
         * before build wins; null leaves the view's text empty.
         */
        protected CharSequence hint;
        protected CharSequence confirmText;
        protected CharSequence cancelText;
        private View.OnClickListener confirmListener;
        private View.OnClickListener cancelListener;
        /**
         * True by default, so touching outside closes the dialog unless this is turned off.
         */
        private boolean canceledOnTouchOutside = true;

        /**
         * Only the most recent build result is kept; building again replaces it, so dismiss no
         * longer reaches an older dialog.
         */
        private Dialog dialog;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /**
         * CONFIRM 确认提交；RETURN 中途退出（确定=继续答题，取消=退出）
         */
        public Builder setTestDialogType(TestDialogType type) {
            // Any type other than RETURN, including null, gets the submit texts.
            if (type == TestDialogType.RETURN) {
                hint = context.getText(R.string.txt_test_return);
                confirmText = context.getText(R.string.txt_test_continue);
                cancelText = context.getText(R.string.txt_test_exit);
            } else {
                hint = context.getText(R.string.txt_test_submit_hint);
                confirmText = context.getText(R.string.txt_test_submit);
                cancelText = context.getText(R.string.btn_cancel);
            }
            return this;
        }

        public Builder setTvHint(int resId) {
            hint = context.getText(resId);
            return this;
        }

        public Builder setConfirmButtonListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelButtonListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * 生成对话框（不显示）；没设置监听的按钮点击只关闭对话框
         */
        public Dialog build() {
            // Each call makes a new dialog from the current fields, so setters used after build do
            // not change a dialog that is already built.
            dialog = new TestDialog(context, theme);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_test_dialog, null);
            ((TextView) layout.findViewById(R.id.tv_test_dialog_hint)).setText(hint);
            bindButton((TextView) layout.findViewById(R.id.btn_test_dialog_confirm), confirmText, confirmListener);
            bindButton((TextView) layout.findViewById(R.id.btn_test_dialog_cancel), cancelText, cancelListener);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        private void bindButton(TextView button, CharSequence text, final View.OnClickListener listener) {
            button.setText(text);
            // A supplied listener replaces the default close, so the dialog stays open after the
            // click unless that listener dismisses it.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            });
        }
    }
}
