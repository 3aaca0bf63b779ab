/*
 * Builds the progress prompt by reusing TestDialog's builder with a different default hint and
 * yes/no button texts; this setTvHint takes a plain string rather than a resource id.
 */
package com.wellero.dqxt.ui.maturity.util;

import android.content.Context;

import com.wellero.dqxt.R;

/**
 * 答题进度对话框（保存进度 / 继续上次答题）：提示语 + 否/是，外观同 TestDialog
 */
public class ReturnDialog {

    public static class Builder extends TestDialog.Builder {

        public Builder(Context context, int theme) {
            super(context, theme);
            hint = context.getText(R.string.txt_test_save_hint);
            confirmText = context.getText(R.string.txt_test_yes);
            cancelText = context.getText(R.string.txt_test_no);
        }

        public Builder setTvHint(String hint) {
            this.hint = hint;
            return this;
        }
    }
}
