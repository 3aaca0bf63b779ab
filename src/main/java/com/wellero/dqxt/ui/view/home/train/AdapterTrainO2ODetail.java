/*
 * Lists the tasks of a training item, one row per task with title, start time, a status badge, a
 * type label and a separator. getView reuses row views through a tagged ViewHolder and sets every
 * view it may change, since a recycled row can carry state from another task. For type 1 tasks the
 * badge opens the scoring list for a result, passing the task id, tpid, row index and status.
 */
package com.wellero.dqxt.ui.view.home.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.traino2o.TaskListModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailSubGradeActivity;

import java.util.List;

/**
 * 培训任务列表适配器
 *
 */
public class AdapterTrainO2ODetail extends BaseAdapter {

	private List<TaskListModel> listdata;
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Not per task: passed unchanged as the tpid extra of every scoring screen this adapter
	 * launches.
	 */
	private int tpid;

	public AdapterTrainO2ODetail(Context context, List<TaskListModel> listdata,int tpid) {
		this.listdata = listdata;
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		this.tpid = tpid;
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
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_listview_traino2odetail_tasklist, null);
			vh = new ViewHolder();
			vh.tvTitle = (TextView) convertView.findViewById(R.id.tv_traino2odetail_title);
			vh.tvType = (TextView) convertView.findViewById(R.id.tv_traino2odetail_type);
			vh.tvState = (TextView) convertView.findViewById(R.id.tv_traino2odetail_state);
			vh.tvDate = (TextView) convertView.findViewById(R.id.tv_traino2odetail_date);
			vh.tvsplit = (TextView) convertView.findViewById(R.id.tv_detail_split_v);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Only the last row hides the separator; with three tasks, positions 0 and 1 show it and
		// position 2 hides it.
		if(pos==listdata.size()-1) {
			vh.tvsplit.setVisibility(View.GONE);
		}else {
			vh.tvsplit.setVisibility(View.VISIBLE);
		}
		vh.tvTitle.setText(listdata.get(pos).getTT_TITLE());
		vh.tvDate.setText(listdata.get(pos).getTT_STARTTIME_STR());
		// A null or empty status hides the badge; status "2" and any other value get different
		// labels but the same background.
		if(listdata.get(pos).getTASK_STATUS() != null && !listdata.get(pos).getTASK_STATUS().equals("")) {
			vh.tvState.setVisibility(View.VISIBLE);
			if(listdata.get(pos).getTASK_STATUS().equals("2")) {
				vh.tvState.setText("已评分");
				vh.tvState.setBackgroundResource(R.drawable.style_bg_traino2odetail_01);
			}else {
				vh.tvState.setText("待评分");
				vh.tvState.setBackgroundResource(R.drawable.style_bg_traino2odetail_01);
			}
		}else {
			vh.tvState.setVisibility(View.GONE);
		}

		// The last row overrides the step above: its badge is always shown with the raw status
		// text, using background 01 only for the one matching label and 02 otherwise, so its
		// status must not be null.
		if(pos==listdata.size()-1) {
			vh.tvState.setVisibility(View.VISIBLE);
			if(listdata.get(pos).getTASK_STATUS().equals("已总结")) {
				vh.tvState.setBackgroundResource(R.drawable.style_bg_traino2odetail_01);
			}else {
				vh.tvState.setBackgroundResource(R.drawable.style_bg_traino2odetail_02);
			}
			vh.tvState.setText(listdata.get(pos).getTASK_STATUS());
		}

		if (listdata.get(pos).getTT_TYPE() == 1) {
			vh.tvType.setVisibility(View.VISIBLE);
			vh.tvType.setText("课程");

			// 状态为1或2时才响应点击事件
			vh.tvState.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Checked at click time rather than bind time, so only statuses "1" and "2"
					// launch the screen; the status must not be null here.
					if (listdata.get(pos).getTASK_STATUS().equals("1") ||
                        listdata.get(pos).getTASK_STATUS().equals("2")) {
						
						//转跳培训主题下的  评分列表页面
						Intent intent = new Intent(context, TrainO2ODetailSubGradeActivity.class);
						Bundle bl = new Bundle();
						bl.putInt("ttid", listdata.get(pos).getTT_ID());
						bl.putInt("tpid", tpid);
						bl.putInt("index",pos);
						bl.putString("status",listdata.get(pos).getTASK_STATUS());
						intent.putExtras(bl);
						
						((Activity) context).startActivityForResult(intent, 1001);
					}

				}
			});
		} else {
			// Clearing the listener stops a recycled row that was a course from keeping its
			// handler; setOnClickListener in the other branch makes the view clickable again.
			vh.tvType.setVisibility(View.GONE);
			vh.tvState.setOnClickListener(null);
			vh.tvState.setClickable(false);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView tvTitle;
		public TextView tvType;
		public TextView tvState;
		public TextView tvDate;
		public TextView tvsplit;
	}

}
