/*
 * Personal tab fragment that shows the signed-in user's avatar, exam count, points, study time,
 * unit, college and user name, all read from the Session singleton. init() binds views, registers
 * the four entry rows with this fragment as click handler, and starts the avatar image load. The
 * text fields are filled in reload(), not in init(). onClick opens the records, collection,
 * settings or profile-edit screens.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseFragment;
import com.wellero.dqxt.ui.view.common.CircleImageView;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalBitmap;

/**
 * 个人
 */
public class MyselfFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout lyRecord;//学习记录
    private LinearLayout lyCollect;//课件收藏
    private LinearLayout lySetting;//个人设置
    private LinearLayout lyInfoEdit;//个人信息编辑
    private CircleImageView imgheader;//头像
    private TextView tvTestNum;//考试次数
    private TextView tvPoint;//学习积分
    private TextView tvTime;//学习时间
    private TextView tvUnitName;//工作单位
    private TextView tvCollegeName;//学院名字
    private TextView tvUserName;//用户名

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myself;
    }

    @Override
    public void init(View view) {
        lyRecord = (LinearLayout) view.findViewById(R.id.ly_myself_record);
        lyCollect = (LinearLayout) view.findViewById(R.id.ly_myself_collect);
        lySetting = (LinearLayout) view.findViewById(R.id.ly_myself_setting);
        lyInfoEdit = (LinearLayout) view.findViewById(R.id.ly_myself_infoedit);
        imgheader = (CircleImageView) view.findViewById(R.id.img_myself_headerimg);
        tvTestNum = (TextView) view.findViewById(R.id.tv_myself_examnum);
        tvPoint = (TextView) view.findViewById(R.id.tv_myself_studypoint);
        tvTime = (TextView) view.findViewById(R.id.tv_myself_studytime);
        tvUnitName = (TextView) view.findViewById(R.id.tv_myself_unitname);
        tvCollegeName = (TextView) view.findViewById(R.id.tv_myself_collegename);
        tvUserName = (TextView) view.findViewById(R.id.tv_myself_username);

        lyRecord.setOnClickListener(this);
        lyCollect.setOnClickListener(this);
        lySetting.setOnClickListener(this);
        lyInfoEdit.setOnClickListener(this);
        // The avatar URL is built from the user's stored file name plus a rand query value from
        // Session.randomnum, so a new randomnum gives a new URL.
        FinalBitmap fb = FinalBitmap.create(mContext);
        fb.display(imgheader, "http://app.example" + Session.initialize().userInfo.getUserinfo().getFname()+"?rand="+ Session.initialize().randomnum);

    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ly_myself_infoedit://个人信息编辑
                // Started through the host Activity with request code 101, so the result is
                // delivered to that Activity's onActivityResult rather than to this fragment.
                Intent intent1 = new Intent(mContext, AmendInfoActivity.class);
                ((Activity)mContext).startActivityForResult(intent1, 101);
                break;
            case R.id.ly_myself_record://课件学习记录
                intent = new Intent(mContext, CoursewareRecordActivity.class);
                break;
            case R.id.ly_myself_collect://课件收藏
                intent = new Intent(mContext, CoursewareCollectActivity.class);
                break;
            case R.id.ly_myself_setting://个人设置
                intent = new Intent(mContext, SettingActivtiy.class);
                break;
        }
        // The profile-edit branch leaves intent null, so only the other three rows are started
        // here, and without a result.
        if(intent != null) {
            mContext.startActivity(intent);
        }
    }

    @Override
    public void reload() {
        // Numbers are concatenated with an empty string so setText receives text rather than an
        // int, which it would treat as a resource id.
        tvTestNum.setText("" + Session.initialize().userInfo.getLearninfo().getExamnum());
        tvPoint.setText("" + Session.initialize().userInfo.getLearninfo().getPoint());
        tvTime.setText("" + Session.initialize().userInfo.getLearninfo().getAddtime());
        tvUnitName.setText(Session.initialize().user.getUnitname());
        tvCollegeName.setText(Session.initialize().user.getCollegeallname());
        tvUserName.setText(Session.initialize().userInfo.getUserinfo().getUsrname());
        // The fields are filled before the superclass reload runs.
        super.reload();
    }

    /**
     * 更换头像时调用此方法
     */
    public void setheadimg() {
        // The image is left as it is when no new header bitmap is stored in the Session.
        if (Session.initialize().userheaderphoto != null) {
            imgheader.setImageBitmap(Session.initialize().userheaderphoto);
        }
    }
}
