package com.wellero.dqxt.ui.view.home.train;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.bean.GroupBean;
import com.wellero.dqxt.entity.model.TrainO2OModel;
import com.wellero.dqxt.entity.type.ChatType;
import com.wellero.dqxt.helper.chat.GroupUtil;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailActivity;
import com.wellero.dqxt.ui.view.common.CustomTextView;

import java.util.List;

/**
 * 线上线下培训适配器 ListView适配器
 */
@SuppressLint("NewApi")
public class AdapterTrainO2O extends BaseAdapter {

	private List<TrainO2OModel> listdata;
	private LayoutInflater mInflater;
	/**
	 * type selects the row behaviour: 1 for trainings the user joined, 2 for the source list. Any
	 * other value skips both switch branches.
	 */
	private int type = 0;
	private StringBuffer mBuffer;
	/**
	 * Clicks are reported to this handler as Messages, told apart by arg1. 1 carries group data
	 * (type 1), 2 means not joining, and 3 means signing up (type 2).
	 */
	private Handler handle;
	private Context context;

	public AdapterTrainO2O(Context context, List<TrainO2OModel> list, int type,Handler handle) {
		this.listdata = list;
		this.mInflater = LayoutInflater.from(context);
		this.type = type;
		this.handle = handle;
		this.context = context;
	}

	@Override
	public int getCount() {
		return listdata.size();
	}

	@Override
	public Object getItem(int position) {
		return listdata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_traino2o_listview, null);
			vh = new ViewHolder();
			vh.imgBg = (ImageView) convertView.findViewById(R.id.img_traino2o_imgbg);
			vh.tvDesc = (CustomTextView) convertView.findViewById(R.id.tv_traino2o_desc);
			vh.tvEndTime = (TextView) convertView.findViewById(R.id.tv_traino2o_endtime);
			vh.tvStartTime = (TextView) convertView.findViewById(R.id.tv_traino2o_starttime);
			vh.tvTitle = (TextView) convertView.findViewById(R.id.tv_traino2o_title);
			vh.tvComein = (TextView) convertView.findViewById(R.id.tv_traino2o_comein);
			vh.tvNoJoin = (TextView) convertView.findViewById(R.id.tv_traino2o_notjoin);
			vh.tvJoin = (TextView) convertView.findViewById(R.id.tv_traino2o_join);
			vh.imgchat = (ImageView) convertView.findViewById(R.id.img_group_chat);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// 根据type不同，显示不同的文本
		// 1-我参加的 2-源数据
		switch (type) {
		// 我参加的-已报名
		case 1:
			vh.tvEndTime.setVisibility(View.GONE);
			// Confirm values 2, 3 and 6 show the server status, and only these rows open
			// TrainO2ODetailActivity. A value of 4 shows 被移除, any other shows 不参加, and both hide
			// the sign-up text and chat icon.
			if(listdata.get(position).getConfirm()==2||listdata.get(position).getConfirm()==3||listdata.get(position).getConfirm()==6) {
				vh.tvJoin.setText(listdata.get(position).getStatus());
				vh.tvJoin.setEnabled(false);
			}else {
				if(listdata.get(position).getConfirm()==4){
					vh.tvJoin.setText("被移除");
				}else{
					vh.tvJoin.setText("不参加");
				}

				vh.tvComein.setVisibility(View.GONE);
				vh.imgchat.setVisibility(View.GONE);
			}
			vh.imgBg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// This listener reads listdata when clicked, not when bound, so it checks the
					// item currently at this position.
					if(listdata.get(position).getConfirm()==2||listdata.get(position).getConfirm()==3||listdata.get(position).getConfirm()==6){
						Intent intent = new Intent(context, TrainO2ODetailActivity.class);
						Bundle bl = new Bundle();
						bl.putInt("tpid",listdata.get(position).getTpid());
						intent.putExtras(bl);
						context.startActivity(intent);
					}
				}
			});
			break;

		// 源数据
		case 2:
			// The text is end_study followed by the registration end time. getRegendtime() must
			// not be null, because String.concat throws on null.
			vh.tvEndTime.setText(BaseApplication.getAppResources().getString(R.string.end_study).concat(listdata.get(position).getRegendtime()));

			// 报名结束时不显示报名按钮
			if (listdata.get(position).getStatus().equals("报名结束")) {
				vh.tvComein.setVisibility(View.GONE);
				vh.imgchat.setVisibility(View.GONE);
				vh.tvJoin.setText("报名结束");
				vh.tvJoin.setTextColor(BaseApplication.getAppResources().getColor(R.color.color_99));
				vh.tvJoin.setEnabled(false);
				vh.tvNoJoin.setVisibility(View.GONE);
			} else {
				// 显示立即报名按钮
				vh.tvComein.setVisibility(View.VISIBLE);
				vh.imgchat.setVisibility(View.VISIBLE);
				vh.imgchat.setBackgroundResource(R.drawable.signup);
				vh.tvComein.setText("立即报名");
				vh.tvJoin.setEnabled(true);

				// 是否允许不参加 1-是
				if (listdata.get(position).getIsappoint() == 1) {
					vh.tvNoJoin.setVisibility(View.VISIBLE);
				} else {
					vh.tvNoJoin.setVisibility(View.GONE);
				}

				// tvJoin was enabled a few lines above, but it is disabled again here, so in this
				// branch it always ends disabled.
				vh.tvJoin.setText(listdata.get(position).getStatus());
				vh.tvJoin.setEnabled(false);
			}
			break;
		}

		// tom holds the item at bind time. The listeners below use it, while imgBg's listener
		// above looks the item up again when clicked.
		final TrainO2OModel tom = listdata.get(position);

		// 立即报名
		vh.tvComein.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// type is read from the field at click time.
				if (type == 1) {
					Message msg = new Message();
					msg.arg1 = 1;
					// 以下是给群聊所用的数据
					GroupBean groupBean = new GroupBean();
					groupBean.setName(tom.getTitle());
					groupBean.setId(tom.getTpid());
					groupBean.setType(ChatType.O2O.getValue());
					groupBean.setExtraGid(tom.getImgroupid());
					// The group is stored through GroupUtil before the message is sent.
					GroupUtil.getInstance().saveGroup(groupBean);

					Bundle bl = new Bundle();
					bl.putString("title", tom.getTitle());
					bl.putInt("tpid", tom.getTpid());
					bl.putString("groupid", tom.getImgroupid());
					msg.setData(bl);
					handle.sendMessage(msg);

				} else {
					if (!tom.getStatus().equals("报名结束")) {
						Message msg = new Message();
						msg.arg1 = 3;
						Bundle bl = new Bundle();
						bl.putInt("tpid", tom.getTpid());
						bl.putInt("arranage",tom.getArranage());
						// listItemId carries the row position. arranage is put twice with the same
						// value.
						bl.putInt("listItemId",position);
						bl.putInt("appoint",tom.getAppoint());
						bl.putInt("mode", tom.getMode());
						bl.putInt("arranage", tom.getArranage());
						msg.setData(bl);
						handle.sendMessage(msg);
					}
				}
			}
		});

		// 不参加
		vh.tvNoJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 报名结束后不允许不参加
				if (!tom.getStatus().equals("报名结束")) {

					Message msg = new Message();
					msg.arg1 = 2;
					Bundle bl = new Bundle();
					bl.putInt("tpid", tom.getTpid());
					msg.setData(bl);
					handle.sendMessage(msg);
				}
			}
		});

		vh.tvTitle.setText(listdata.get(position).getTitle());
		// mBuffer copies the title text before any mode prefix is added.
		mBuffer = new StringBuffer(vh.tvTitle.getText().toString());
		vh.tvStartTime.setText(BaseApplication.getAppResources().getString(R.string.open_study).concat(listdata.get(position).getStarttime()));
		vh.tvDesc.setText(listdata.get(position).getIntro());

		vh.tvDesc.getViewTreeObserver();
		CustomTextView tv = vh.tvDesc;

		ImageLoaderUtils.displayRound(context, vh.imgBg, listdata.get(position).getMemo(),R.drawable.bg_oto_item_defult);

		// 1-公开课 2-内训课
		switch (listdata.get(position).getMode()) {
		case 1:
			String publicClass = BaseApplication.getAppResources().getString(R.string.public_class);
			// Mode 1 shows the public_class string in front of the title, e.g. prefix "X" and
			// title "Y" give "XY".
			mBuffer.insert(0, publicClass);
			vh.tvTitle.setText(mBuffer);
			break;
		case 2:
			String internalTraining = BaseApplication.getAppResources().getString(R.string.internal_training);
			mBuffer.insert(0, internalTraining);
			break;
		}

		return convertView;
	}

	class ViewHolder {
		public ImageView imgBg;

		public ImageView imgchat;

		public TextView tvComein;

		public CustomTextView tvDesc;

		public TextView tvEndTime;

		public TextView tvJoin;

		public TextView tvNoJoin;

		public TextView tvStartTime;

		public TextView tvTitle;
	}
}
