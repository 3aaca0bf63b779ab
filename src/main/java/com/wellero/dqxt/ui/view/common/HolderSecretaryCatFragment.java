/*
 * Fills one first-level category row with its name and a tag for each second-level child. Tapping
 * an unselected tag marks it and adds a removable copy to the shared selected group fvtg. Tapping
 * that copy's image removes the copy and unmarks the row's tag. Selection is matched by parent id
 * plus child id, so rebinding the row shows existing selections.
 */
package com.wellero.dqxt.ui.view.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.SecretaryCatFirstModel;
import com.wellero.dqxt.entity.model.SecretaryCatSecondModel;
import com.wellero.dqxt.ui.view.SlidingSelector.ViewTag;
import com.wellero.dqxt.ui.view.SlidingSelector.ViewTagGroup;

/**
 * 一级分类一行：分类名和它的二级标签，点选的标签加到已选标签组
 */
public class HolderSecretaryCatFragment extends RecyclerView.ViewHolder {

    private TextView tvName;
    private ViewTagGroup vtgChild;

    public HolderSecretaryCatFragment(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_secretarycat_name);
        vtgChild = (ViewTagGroup) itemView.findViewById(R.id.vtg_secretarycat_child);
    }

    public void setData(SecretaryCatFirstModel model, final ViewTagGroup fvtg) {
        tvName.setText(model.getName());
        // The holder is reused for other categories, so tags from an earlier bind are cleared
        // first.
        vtgChild.removeAllViews();
        for (final SecretaryCatSecondModel child : model.getChildModel()) {
            final ViewTag vt = new ViewTag(itemView.getContext(), 1);
            vt.setTitle(child.getName());
            // 已在已选标签组里的标签不再重复添加
            final ViewTag selected = findTag(fvtg, model.getId(), child.getId());
            vt.beSelected = selected != null;
            vt.ly.setBackgroundResource(vt.beSelected ? R.drawable.style_tag_selected : R.drawable.style_tag_noselected);
            if (selected != null) {
                // The existing copy's remove action is replaced so that removing it unmarks this
                // newly built tag, not one left from an earlier bind.
                selected.imgTag.setOnClickListener(v1 -> {
                    vt.beSelected = false;
                    vt.ly.setBackgroundResource(R.drawable.style_tag_noselected);
                    fvtg.removeView(selected);
                });
            }
            final int fatherID = model.getId();
            final int type = model.getType();
            vt.setOnClickListener(v -> {
                // Tapping an already selected tag does nothing; it is deselected only through the
                // remove image on its copy in fvtg.
                if (!vt.beSelected) {
                    final ViewTag vtt = new ViewTag(itemView.getContext());
                    vtt.setTitle(child.getName());
                    // id, fatherID and type are stored on the copy so findTag can match it when
                    // this row is bound again.
                    vtt.id = child.getId();
                    vtt.fatherID = fatherID;
                    vtt.type = type;
                    vtt.imgTag.setOnClickListener(v1 -> {
                        vt.beSelected = false;
                        vt.ly.setBackgroundResource(R.drawable.style_tag_noselected);
                        fvtg.removeView(vtt);
                    });
                    vt.beSelected = true;
                    vt.ly.setBackgroundResource(R.drawable.style_tag_selected);
                    fvtg.addView(vtt);
                }
            });
            vtgChild.addView(vt);
        }
    }

    /**
     * Linear search by parent id and child id; every child of the group is cast to ViewTag, so the
     * group must hold only ViewTags.
     */
    private static ViewTag findTag(ViewTagGroup group, int fatherID, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            ViewTag vt = (ViewTag) group.getChildAt(i);
            if (vt.fatherID == fatherID && vt.id == id) {
                return vt;
            }
        }
        return null;
    }
}
