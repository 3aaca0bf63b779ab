/*
 * Connects PracticeActicity's annotated fields, string resource and click handlers to the views
 * under a source view, and later clears those links. The constructor looks up each view by id and
 * casts it to the field's type. For the four clickable views it attaches a debouncing listener
 * that calls the matching handler, and it keeps the view so unbind can detach it. unbind nulls the
 * fields, removes the listeners and drops the target, so a second call throws.
 */
package com.wellero.dqxt.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.view.common.CustomTextView;

public class PracticeActicity_ViewBinding<T extends PracticeActicity> implements Unbinder {
    /**
     * Null after unbind; that is the check that rejects a repeated unbind.
     */
    protected T target;

    /**
     * The clickable views are held only so unbind can remove their listeners.
     */
    private View view2131821126;
    private View view2131821128;
    private View view2131821131;
    private View view2131821129;

    @UiThread
    public PracticeActicity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvPracticeTitle = Utils
                .findRequiredViewAsType(source, R.id.tv_practice_title, "field 'tvPracticeTitle'",
                        TextView.class);
        target.tvPracticeRule = Utils
                .findRequiredViewAsType(source, R.id.tv_practice_rule, "field 'tvPracticeRule'",
                        CustomTextView.class);
        target.tvPracticeExplain = Utils.findRequiredViewAsType(source, R.id.tv_practice_explain,
                "field 'tvPracticeExplain'", CustomTextView.class);
        View view;
        // These views back both a field and a handler, so each is looked up once, then cast for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_practice_rule_open,
                "field 'tvPracticeRuleOpen' and method 'toOpenRule'");
        target.tvPracticeRuleOpen = Utils.castView(view, R.id.tv_practice_rule_open,
                "field 'tvPracticeRuleOpen'", TextView.class);
        view2131821126 = view;
        // The debouncing base class filters out rapid repeated clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toOpenRule();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_practice_explain_open,
                "field 'tvPracticeExplainOpen' and method 'toOpenExplain'");
        target.tvPracticeExplainOpen = Utils.castView(view, R.id.tv_practice_explain_open,
                "field 'tvPracticeExplainOpen'", TextView.class);
        view2131821128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toOpenExplain();
            }
        });

        target.tvPracticeUpload = Utils.findRequiredViewAsType(source, R.id.tv_practice_upload, "field 'tvPracticeUpload'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_practice_watch, "field 'lyPracticeWatch' and method 'toWatch'");
        target.lyPracticeWatch = Utils.castView(view, R.id.ly_practice_watch, "field 'lyPracticeWatch'", LinearLayout.class);
        view2131821131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toWatch();
            }
        });

        // This layout has a handler but no field, so only its listener is set and remembered.
        view = Utils.findRequiredView(source, R.id.ly_practice_upload,
                "method 'toUpLoad'");
        view2131821129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUpLoad();
            }
        });

        // The title string is resolved through the source view's resources rather than by a view
        // lookup.
        target.strTitle = source.getResources().getString(R.string.key_practice_title);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvPracticeTitle = null;
        target.tvPracticeRule = null;
        target.tvPracticeExplain = null;
        target.tvPracticeRuleOpen = null;
        target.tvPracticeExplainOpen = null;
        target.tvPracticeUpload = null;
        target.lyPracticeWatch = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view2131821126.setOnClickListener(null);
        view2131821126 = null;
        view2131821128.setOnClickListener(null);
        view2131821128 = null;
        view2131821131.setOnClickListener(null);
        view2131821131 = null;
        view2131821129.setOnClickListener(null);
        view2131821129 = null;

        this.target = null;
    }
}
