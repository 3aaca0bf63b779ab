/*
 * Fills item_exam rows for an exam list that runs in one of two modes. Mode 1 shows duration,
 * compulsory or optional, and allowed attempts. Any other mode shows the time used with an answer
 * status, then either the best mark or the attempt counts. It switches the time line to "已结束" when
 * attempts are used up or the end time has passed. Each call rebuilds the row from the model at
 * its position, using a ViewHolder cached in the view tag.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.model.exam.ExamListDetailModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterExam extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<ExamListDetailModel> listdata;
	/**
	 * Only 1 is tested, so every other value takes the taken-exam branch.
	 */
	private int type ;  // 1-待考试；2-已考试

	public AdapterExam(Context context, List<ExamListDetailModel> listdata,int type) {
		super();
		this.type = type;
		this.listdata = listdata;
		mInflater = LayoutInflater.from(context);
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {

		ViewHolder vh = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_exam, null);
			vh = new ViewHolder();
			vh.tvName = (TextView) convertView.findViewById(R.id.tv_item_exam_name);
			vh.tvTime = (TextView) convertView.findViewById(R.id.tv_item_exam_time);
			vh.tvMust = (TextView) convertView.findViewById(R.id.tv_item_exam_must);
			vh.tVTimesCount = (TextView) convertView.findViewById(R.id.tv_item_exam_timescount);
			vh.tVMarks = (TextView)convertView.findViewById(R.id.tv_item_exam_mark);
			vh.ivGoTo = (ImageView) convertView.findViewById(R.id.iv_goto);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		vh.tvName.setText(listdata.get(postion).getTST_NAME());
		if(type == 1){
			vh.tvTime.setText("时长："+listdata.get(postion).getTST_TIMELENGTH()+"分钟   ");
			vh.tvMust.setText(listdata.get(postion).getTST_COMPULSORY() == 1? "必考   ":"选考   ");
			// A TST_ONETIME of zero or below means unlimited attempts; a value of 3 gives "可考3次".
			vh.tVTimesCount.setText(listdata.get(postion).getTST_ONETIME() <= 0 ? "可考次数无限制" : "可考"
					+ listdata.get(postion).getTST_ONETIME() + "次");
		}else{
			String status = "";
			// An AP_STATUS outside 1–4 leaves status empty, so the time line ends right after the
			// cost value with no minute unit.
			if(listdata.get(postion).getOVERTIME() == 1) {
				//	OVERTIME 为 1 时按 AP_STATUS 显示状态
				switch (listdata.get(postion).getAP_STATUS()) {
					case 1:
						status = "分钟   " + "未交卷";
						break;
					case 2:
						status = "分钟   " + "超时";
						break;
					case 3:
						status = "分钟   " + "待阅卷";
						break;
					case 4:
						status = "分钟   " + "已阅卷";
						break;
					default:
						break;
				}
			}else{
				status = "分钟   " + "答题中";
			}

			// Both branches set the visibility of the mark and count views, because a recycled row
			// may carry the other state.
			if(listdata.get(postion).getTG_MAXPOINT() != null) {
				vh.tVMarks.setText(BaseApplication.getAppResources().getString(R.string.max_point).concat(listdata.get(postion).getTG_MAXPOINT()));
				vh.tVMarks.setVisibility(View.VISIBLE);	
				vh.tvMust.setVisibility(View.GONE);
				vh.tVTimesCount.setVisibility(View.GONE);
			} else {
				vh.tVMarks.setVisibility(View.GONE);
				vh.tVTimesCount.setVisibility(View.VISIBLE);
			}
			// A cost of 12 with AP_STATUS 3 gives "耗时：12分钟   待阅卷".
			vh.tvTime.setText("耗时："+listdata.get(postion).getAP_COSTTIME()+status);
			// With TST_ONETIME 3 and TG_TIMES 1 this reads "   可考3次   已考1次".
			vh.tVTimesCount.setText(listdata.get(postion).getTST_ONETIME() <= 0 ? "   可考次数无限制" : "   可考"
					+ listdata.get(postion).getTST_ONETIME() + "次   已考" + listdata.get(postion).getTG_TIMES() + "次");

			//	如果已考次数等于可考次数，直接显示已结束
			vh.tvMust.setVisibility(View.INVISIBLE);
			// This is a plain equality test: TST_ONETIME 0 with TG_TIMES 0 also matches and shows
			// the finished text.
			if (listdata.get(postion).getTG_TIMES() == listdata.get(postion).getTST_ONETIME()){
				vh.tvTime.setText("已结束");
				vh.tvMust.setVisibility(View.INVISIBLE);
			}

			//	判断是否超过结束时间，如果超过，均显示结束
			Time t = new Time();
			t.setToNow();
			SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
			// The fields are not zero-padded, and the month gets 1 added because Time months start
			// at 0. The pattern still parses single-digit fields such as "3" for MM.
			String datenow = t.year + "-" + (t.month + 1) + "-" + t.monthDay + " " + t.hour + ":" + t.minute;
			String date2 = listdata.get(postion).getTST_ENDTIME();
			try {
				Date beginTime = CurrentTime.parse(datenow);
				Date endTime = CurrentTime.parse(date2);
				// The comparison is at minute precision, and an end time equal to the current
				// minute does not count as passed.
				if (endTime.getTime() < beginTime.getTime()) {
					vh.tvTime.setText("已结束");
					vh.tvMust.setVisibility(View.INVISIBLE);
					vh.tVTimesCount.setVisibility(View.INVISIBLE);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
		TextView tvTime;
		TextView tvMust;
		TextView tVTimesCount;
		ImageView ivGoTo;
		TextView tVMarks;		
	}

}
