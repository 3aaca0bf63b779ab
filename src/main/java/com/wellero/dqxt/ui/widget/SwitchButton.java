/*
 * Two-segment switch built from a RadioGroup with left and right buttons. User selections report 0
 * for left and 1 for right. setCheckPosition changes the selection without reporting it.
 */
package com.wellero.dqxt.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellero.dqxt.R;

/**
 * 两段切换按钮（放在标题栏），选中一段时回调它的位置 0 或 1
 */
public class SwitchButton extends LinearLayout {

    public interface OnSwitchChangeListener {
        void onSwitchChange(int pos);
    }

    private final RadioGroup mGroup;
    private final RadioButton[] mButtons;
    private OnSwitchChangeListener mListener;
    /**
     * setCheckPosition 选中时不回调
     */
    private boolean mSilent;

    /**
     * Only this Context constructor exists, so the view is created in code; it starts with the
     * left segment checked.
     */
    public SwitchButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_switch_button, this, true);
        mGroup = (RadioGroup) findViewById(R.id.rg_switch);
        mButtons = new RadioButton[]{(RadioButton) findViewById(R.id.rb_switch_left),
                (RadioButton) findViewById(R.id.rb_switch_right)};
        mGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (!mSilent && mListener != null) {
                // Any checked id other than the left button maps to 1.
                mListener.onSwitchChange(checkedId == R.id.rb_switch_left ? 0 : 1);
            }
        });
        setCheckPosition(0);
    }

    public void setRadioBtnText(int strRes, int pos) {
        // pos indexes the two-button array, so only 0 or 1 is valid.
        mButtons[pos].setText(strRes);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        mListener = listener;
    }

    /**
     * 选中第 pos 段，不回调监听
     */
    public void setCheckPosition(int pos) {
        // RadioGroup.check calls the change listener before returning, so setting the flag around
        // it is what suppresses the callback.
        mSilent = true;
        mGroup.check(mButtons[pos].getId());
        mSilent = false;
    }
}
