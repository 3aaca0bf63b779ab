/*
 * Feeds an ExpandableListView with a plan's stages as groups and each stage's tasks as children.
 * Group rows show a stage heading built from the position through intToZH, followed by the stage
 * title. Child rows pick an icon and an optional detail line from the task type, then set the
 * completion text, the credit and the task name. Both row kinds use the tag-cached holder pattern.
 * Group and child IDs are plain indexes, which matches hasStableIds returning false.
 */
package com.wellero.dqxt.ui.view.home.groupaplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.PlanDetailStageModel;
import com.wellero.dqxt.ui.model.PlanDetailStageTaskModel;
import com.wellero.dqxt.untils.FormatUtils;

import java.util.List;

/**
 * plandetail  expendiablelistview
 */
public class AdapterPlanDetail extends BaseExpandableListAdapter {

    /**
     * One entry per stage: each stage is a group and its task list holds the children, so
     * getTask must not return null.
     */
    private List<PlanDetailStageModel> listdata;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the child row being bound. It is overwritten on every getChildView call, so it only
     * means anything during that call.
     */
    private ViewHolderChild mVhc;

    public AdapterPlanDetail(Context context, List<PlanDetailStageModel> list) {
        mContext = context;
        listdata = list;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public Object getChild(int i, int i1) {
        // Returns child index i1 within group i. Both indexes must be in range, or the list lookup
        // throws.
        return listdata.get(i).getTask().get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public View getChildView(int spos, int schild, boolean b, View view, ViewGroup viewGroup) {
        PlanDetailStageTaskModel pdstm = listdata.get(spos).getTask().get(schild);
        mVhc = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_plandetail_child, null);
            mVhc = new ViewHolderChild();
            mVhc.tvLivetime = (TextView) view.findViewById(R.id.tv_task_time);
            mVhc.imgChildType = (ImageView) view.findViewById(R.id.img_task);
            mVhc.tvChildStatus = (TextView) view.findViewById(R.id.tv_task_status);
            mVhc.tvChildStutyPoint = (TextView) view.findViewById(R.id.tv_task_creit);
            mVhc.tvChildTitle = (TextView) view.findViewById(R.id.tv_task_title);
            view.setTag(mVhc);
        } else {
            mVhc = (ViewHolderChild) view.getTag();
        }
        // Hidden at the start of every bind so that a recycled row never keeps a detail line from
        // another task. Each branch below turns it back on only when it has a value to show.
        mVhc.tvLivetime.setVisibility(View.GONE);
        // Type 1 is a file. File type 1 gets one icon and, when a video length is given, shows
        // whole minutes by integer division, so 150 becomes 2. Any other file type gets the
        // document icon and a text built from the file length, which must then be non-null. Type 2
        // shows the full marks if present, type 3 only sets its icon, and type 4 shows the start
        // time text if present.
        switch (pdstm.getType()) {
            case 1:
                if (listdata.get(spos).getTask().get(schild).getFileType() != null && listdata.get(spos).getTask().get(schild).getFileType().intValue() == 1) {
                    mVhc.imgChildType.setImageResource(R.mipmap.ic_flash);
                    if (pdstm.getVideoLength() != null) {
                        mVhc.tvLivetime.setVisibility(View.VISIBLE);
                        mVhc.tvLivetime.setText(pdstm.getVideoLength().intValue() / 60 + "分钟");//videolength
                    }
                } else {
                    mVhc.imgChildType.setImageResource(R.mipmap.document);
                    mVhc.tvLivetime.setText(FormatUtils.setBtoKB(pdstm.getFileLength().intValue()));//filelength
                }
                break;
            case 2:
                mVhc.imgChildType.setImageResource(R.mipmap.ic_test);
                if (pdstm.getExamfullmarks() != null) {
                    mVhc.tvLivetime.setVisibility(View.VISIBLE);
                    mVhc.tvLivetime.setText("总分：" + pdstm.getExamfullmarks() + "分");//examfullmarks
                }

                break;
            case 3:
                mVhc.imgChildType.setImageResource(R.mipmap.ic_practice);
                break;
            case 4:
                if (pdstm.getStarttime() != null) {
                    mVhc.tvLivetime.setVisibility(View.VISIBLE);
                    mVhc.tvLivetime.setText(pdstm.getStarttime());//starttime
                }
                mVhc.imgChildType.setImageResource(R.mipmap.ic_live);
                break;
        }
        // Status 2 gets one label and any other value gets the other. The status must be non-null
        // because intValue is called on it.
        mVhc.tvChildStatus.setText(pdstm.getStatus().intValue() == 2 ? "完成" : "未完成");
        mVhc.tvChildStutyPoint.setText(pdstm.getCredit() + "分");
        mVhc.tvChildTitle.setText(pdstm.getTaskname());
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        return listdata.get(i).getTask().size();
    }

    @Override
    public Object getGroup(int i) {
        return listdata.get(i);
    }

    @Override
    public int getGroupCount() {
        return listdata.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int pos, boolean b, View view, ViewGroup viewGroup) {
        ViewHodlerGroup vhg;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_plandetail_group, null);
            vhg = new ViewHodlerGroup();
            vhg.tvGroupName = (TextView) view.findViewById(R.id.tv_stage_title);
            view.setTag(vhg);
        } else {
            vhg = (ViewHodlerGroup) view.getTag();
        }

        // Position 0 is the first stage, so pos + 1 is converted; for example, pos 0 gives the
        // heading for stage one.
        String title = "第" + intToZH(pos + 1) + "阶段  ";
        vhg.tvGroupName.setText(title.concat(listdata.get(pos).getTitle()));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // False because the IDs are indexes and shift with the data.
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class ViewHodlerGroup {
        public TextView tvGroupName;
    }

    public class ViewHolderChild {
        public ImageView imgChildType;
        public TextView tvLivetime;
        public TextView tvChildStatus;
        public TextView tvChildStutyPoint;
        public TextView tvChildTitle;
    }

    /**
     * Spells a non-negative int in Chinese numerals by walking its decimal digits from the lowest
     * place up and prepending text. The unit table is indexed by place: 0 is ones, 1 is tens, and
     * 4 and 8 are the large units. For example, 105 reverses to "501". Place 0 gives the five,
     * place 1 is a zero above a non-zero digit so a zero sign is prepended, and place 2 prepends
     * the one plus the hundreds unit. A negative value throws NumberFormatException when the minus
     * sign is parsed as a digit.
     */
    public static String intToZH(int i) {
        String[] zh = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] unit = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十"};
        String str = "";
        StringBuffer sb = new StringBuffer(String.valueOf(i));
        sb = sb.reverse();
        int l = 0;
        for (int j = 0; j < sb.length(); j++) {
            // r is the digit at place j, and l is the digit just below it, which decides whether a
            // zero needs its own sign.
            int r = Integer.valueOf(sb.substring(j, j + 1));
            if (j != 0) {
                l = Integer.valueOf(sb.substring(j - 1, j));
            }
            // A zero in the ones place is dropped unless the number has only one digit. So 10
            // yields one followed by the tens unit, and 0 yields the zero sign.
            if (j == 0) {
                // sb.length()==1　一位数单独判断
                if (r == 0 && sb.length() != 1) {
                    continue;
                } else {
                    str = zh[r];
                }
            } else if (j == 1 || j == 2 || j == 3 || j == 5 || j == 6 || j == 7 || j == 9) {
                // A zero digit adds a zero sign only when the lower digit is non-zero. So a run of
                // zeros collapses into one sign, and zeros at the low end add none; for example,
                // 100 gives just one plus the hundreds unit.
                if (r != 0) {
                    str = zh[r] + unit[j] + str;
                } else {
                    if (l != 0) {
                        str = zh[r] + str;
                    }
                }
            } else if (j == 4 || j == 8) {
                // Places 4 and 8 always add their unit, even when the digit is zero, so the
                // large-unit group is always named. The digit itself is added when it is non-zero,
                // or when it is a zero above a non-zero lower digit.
                str = unit[j] + str;
                if ((l != 0 && r == 0) || r != 0) {
                    str = zh[r] + str;
                }

            }
        }
        return str;
    }
}
