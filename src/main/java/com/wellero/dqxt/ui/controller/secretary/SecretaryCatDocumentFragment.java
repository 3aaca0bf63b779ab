/*
 * Shows the child categories of one first-level category as tappable tags. Tapping a tag that is
 * not yet selected marks it selected and adds a separate removable tag, carrying the parent id and
 * the child's id, to a tag group that lives in the host activity. Tapping that added tag's image
 * removes it and clears the selection on the source tag. `setData` must run after `init`, because
 * it uses `ly` and `vtg`, and the host activity must contain `vtg_secretarycat`.
 */
package com.wellero.dqxt.ui.controller.secretary;

import android.view.View;
import android.widget.LinearLayout;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.model.SecretaryCatFirstModel;
import com.wellero.dqxt.ui.view.SlidingSelector.ViewTag;
import com.wellero.dqxt.ui.view.SlidingSelector.ViewTagGroup;

/**
 * 秘书处文档分类
 */

public class SecretaryCatDocumentFragment extends MVPBaseFragment {
    private LinearLayout ly;
    public ViewTagGroup vtg;
    private SecretaryCatFirstModel dScfm = new SecretaryCatFirstModel();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_secretary_document;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void init(View view) {
        ly = (LinearLayout) view.findViewById(R.id.ly_fragment_secretary_document);
        vtg = (ViewTagGroup) view.findViewById(R.id.fragment_secretary_document_recyclerview);
    }

    /**
     * Replaces the shown model and rebuilds the tags; the target group is looked up in the
     * activity on every call, not stored.
     */
    public void setData(SecretaryCatFirstModel scf) {
        ly.setVisibility(View.VISIBLE);
        dScfm = scf;
        setView((ViewTagGroup) getActivity().findViewById(R.id.vtg_secretarycat));
    }

    /**
     * Clears `vtg` first, so calling it again with a new model does not leave the previous
     * category's tags behind.
     */
    private void setView(final ViewTagGroup fvtg) {
        vtg.removeAllViews();
        final int fatherID = dScfm.getId();
        for (int i=0;i<dScfm.getChildModel().size();i++){
            // One tag per child, in the child list's order; the tag's index is kept in `finalI` so
            // the click reads the id of the matching child.
            final ViewTag vt = new ViewTag(mContext,1);
            final String name =dScfm.getChildModel().get(i).getName();
            final int finalI = i;
            vt.setTitle(""+name);
            vt.setOnClickListener(v -> {
                // The `beSelected` flag stops a second tap from adding a duplicate tag to `fvtg`
                // until the added tag is removed.
                if (!vt.beSelected) {
                    final ViewTag vtt = new ViewTag(mContext);
                    vtt.setTitle(""+name);
                    vtt.fatherID = fatherID;
                    // Removal undoes both sides: it clears the source tag's flag so it can be
                    // tapped again, and drops the added tag from `fvtg`.
                    vtt.imgTag.setOnClickListener(v1 -> {
                        vt.beSelected = false;
                        vt.ly.setBackgroundResource(R.drawable.style_tag_noselected);
                        fvtg.removeView(vtt);
                    });
                    vt.beSelected = true;
                    vt.ly.setBackgroundResource(R.drawable.style_tag_noselected);
                    fvtg.addView(vtt);
                    vtt.id = dScfm.getChildModel().get(finalI).getId();
                    vtt.setFocusable(true);
                    vtt.setFocusableInTouchMode(true);
                    vtt.requestFocus();
                }
            });
            vtg.addView(vt);
        }
    }
}
