package com.wellero.dqxt.ui.view.home.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.bean.GroupBean;
import com.wellero.dqxt.entity.model.TrainO2OModel;
import com.wellero.dqxt.entity.type.ChatType;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.chat.GroupUtil;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailActivity;
import com.wellero.dqxt.ui.view.common.CustomTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 预约
 */
public class AdapterTrainsO2O extends BaseRecyclerAdapter<TrainO2OModel>{

    /**
     * Rebuilt from the title on every bind, so a mode prefix never stacks when a holder is reused.
     */
    private StringBuffer mBuffer;
    /**
     * 1 gives the "我" screen layout and 2 the course screen; any other value skips both branches
     * and keeps whatever visibility the view already had.
     */
    private int type;

    public AdapterTrainsO2O(Context context, List<TrainO2OModel> list,int type) {
        super(context, list);
        this.type = type;
        status = PlaceHolderType.NO_TRAIN;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The train item layout is inflated only when the base adapter returns no holder for this
        // view type.
        IViewHolder holder = super.onCreateViewHolder(viewGroup, i);

        if (holder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_traino2o_listview, viewGroup, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    public class ViewHolder extends IViewHolder<TrainO2OModel> {

        public ImageView imgBg;
        public CustomTextView tvDesc;
        public TextView tvEndTime;
        public TextView tvStartTime;
        public TextView tvTitle;
        public ImageView imgchat;
        public TextView tvComein;
        public TextView tvNoJoin;
        public TextView tvJoin;
        public RelativeLayout rlTrain;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(final TrainO2OModel data) {
            super.setData(data);
            imgBg = (ImageView) getView(R.id.img_traino2o_imgbg);
            tvDesc = (CustomTextView) getView(R.id.tv_traino2o_desc);
            tvEndTime = (TextView) getView(R.id.tv_traino2o_endtime);
            tvStartTime = (TextView) getView(R.id.tv_traino2o_starttime);
            tvTitle = (TextView) getView(R.id.tv_traino2o_title);
            tvComein = (TextView) getView(R.id.tv_traino2o_comein);
            tvNoJoin = (TextView) getView(R.id.tv_traino2o_notjoin);
            tvJoin = (TextView) getView(R.id.tv_traino2o_join);
            imgchat = (ImageView) getView(R.id.img_group_chat);
            rlTrain = (RelativeLayout)getView(R.id.rl_train);

            // Only the visibility and texts differ by type. The click listeners and the title
            // setup below run for every type.
            switch (type) {
                //我界面
                case 1:
                    tvEndTime.setVisibility(View.GONE);
                    tvNoJoin.setVisibility(View.GONE);

                    // Confirm 2 and 6 show the server status with the group entry visible; every
                    // other value hides the entry and the chat icon.
                    if (data.getConfirm() == 2 || data.getConfirm() == 6) {
                        tvJoin.setText(data.getStatus());
                        tvJoin.setEnabled(false);
                        tvComein.setVisibility(View.VISIBLE);
                        imgchat.setVisibility(View.VISIBLE);
                    }else {
                        // 4 gets a fixed label, 3 shows the server status, and any other value
                        // falls back to "不参加".
                        if (data.getConfirm() == 4){
                            tvJoin.setText("被移除");
                        }else if(data.getConfirm() == 3){
                            tvJoin.setText(data.getStatus());
                        }else {
                            tvJoin.setText("不参加");
                        }
                        tvComein.setVisibility(View.GONE);
                        imgchat.setVisibility(View.GONE);
                    }
                    /**
                     * 跳转课程详情
                     */

                    rlTrain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This set differs from the one above: 3 opens the detail screen but
                            // shows no group entry, and 4 ignores the tap.
                            if (data.getConfirm() == 2 ||data.getConfirm() == 3 ||data.getConfirm() == 6){
                                Intent intent = new Intent(context, TrainO2ODetailActivity.class);
                                Bundle bl = new Bundle();
                                // The detail screen is given the train id under the "tpid" key.
                                bl.putInt("tpid",data.getTpid());
                                intent.putExtras(bl);
                                context.startActivity(intent);
                            }
                        }
                    });
                    break;
                /**
                 * 课程界面
                 */
                case 2:
                    tvNoJoin.setVisibility(View.VISIBLE);
                    // Label text plus the raw registration end time, e.g. the end_study string
                    // followed by the server's regendtime.
                    tvEndTime.setText(BaseApplication.getAppResources().getString(R.string.end_study).concat(data.getRegendtime()));

                    // getStatus() must not be null here, because equals is called on it. The same
                    // applies to both click handlers.
                    if (data.getStatus().equals("报名结束")){
                        tvComein.setVisibility(View.GONE);
                        imgchat.setVisibility(View.GONE);
                        tvJoin.setText("报名结束");
                        tvJoin.setTextColor(BaseApplication.getAppResources().getColor(R.color.color_99));
                        tvJoin.setEnabled(false);
                        tvNoJoin.setVisibility(View.GONE);
                        // This leaves the switch from inside the if. The listeners and title code
                        // below still run.
                        break;
                    }else {

                        tvComein.setVisibility(View.VISIBLE);
                        imgchat.setVisibility(View.VISIBLE);
                       imgchat.setBackgroundResource(R.drawable.signup);
                        tvComein.setText("立即报名");
                        tvJoin.setEnabled(true);
                        // The not-join button appears only when isappoint is 1.
                        if (data.getIsappoint() == 1){
                            tvNoJoin.setVisibility(View.VISIBLE);
                        }else {
                            tvNoJoin.setVisibility(View.GONE);
                        }
                        tvJoin.setText(data.getStatus());
                        tvJoin.setEnabled(false);
                    }

                    break;
            }

            /**
             * 跳转群组详情
             */
            tvComein.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 stores the group locally before posting IntoGroupEvent. Other types
                    // go to sign-up instead.
                    if (type == 1) {
                        Message msg = new Message();
                        msg.arg1 = 1;
                        GroupBean groupBean = new GroupBean();
                        groupBean.setName(data.getTitle());
                        groupBean.setId(data.getTpid());
                        groupBean.setType(ChatType.O2O.getValue());
                        groupBean.setExtraGid(data.getImgroupid());
                        GroupUtil.getInstance().saveGroup(groupBean);
                        IntoGroupEvent event = new IntoGroupEvent(data.getTitle(),data.getTpid(),data.getImgroupid());
                        EventBus.getDefault().post(event);

                    } else {
                        //跳报名页面
                        if (data.getStatus().equals("报名结束")){
                            tvNoJoin.setVisibility(View.GONE);
                        }else {
                            // The holder's list position is passed as the list item id, not a
                            // model id.
                            SignupEvent signupEvent = new SignupEvent(data.getTpid(),data.getArranage(),getIPosition(),data.getAppoint(),data.getMode());
                            EventBus.getDefault().post(signupEvent);
                        }

                    }
                }
            });
            tvNoJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored once enrollment has ended.
                    if (!data.getStatus().equals("报名结束")){
                        NoJoinEvent noJoinEvent = new NoJoinEvent(data.getTpid());
                        EventBus.getDefault().post(noJoinEvent);
                    }

                }
            });
            tvTitle.setText(data.getTitle());
            // The buffer starts as the plain title so the mode label can be inserted in front of
            // it.
            mBuffer = new StringBuffer(tvTitle.getText().toString());
            tvStartTime.setText(BaseApplication.getAppResources().getString(R.string.open_study).concat(data.getStarttime()));
            tvDesc.setText(data.getIntro());
            ImageLoaderUtils.displayRound(context, imgBg, data.getMemo());

            // Mode 1 prefixes public_class and mode 2 prefixes internal_training, e.g. title "A"
            // becomes the label followed by "A". Other modes keep the plain title.
            switch (data.getMode()) {
                case 1:
                    String publicClass = BaseApplication.getAppResources().getString(R.string.public_class);
                    mBuffer.insert(0, publicClass);
                    tvTitle.setText(mBuffer);
                    break;
                case 2:
                    String internalTraining = BaseApplication.getAppResources().getString(R.string.internal_training);
                    mBuffer.insert(0, internalTraining);
                    tvTitle.setText(mBuffer);
                    break;
            }
        }
    }
}
