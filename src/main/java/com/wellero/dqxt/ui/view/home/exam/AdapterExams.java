/*
 * Exam list rows for a RecyclerView, built on BaseRecyclerAdapter, with a type field that picks
 * between pending and taken display. onCreateViewHolder first asks the base class for a holder and
 * inflates item_exam only when that returns null, registering the adapter as the row's click
 * listener. The nested holder's setData looks up the row's text views and fills them from one
 * ExamListDetailModel. Type 1 shows duration, compulsory flag and attempts. Any other type shows
 * time used with a status, then the best mark or the attempt counts, and a finished marker once
 * attempts or the end time run out.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.model.exam.ExamListDetailModel;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterExams extends BaseRecyclerAdapter<ExamListDetailModel> {

    /**
     * Only 1 selects the pending display; any other value is treated as taken.
     */
    private int type = 0; // 1. 待考试  2.已考试

    public AdapterExams(Context context, List<ExamListDetailModel> datas, int type) {
        super(context, datas);
        this.type = type;
        // Sets the inherited status field to NO_EXAM; how it is used is up to the base class.
        status = PlaceHolderType.NO_EXAM;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A non-null holder from the base class is returned as is, and only a null result leads to
        // inflating an exam row.
        IViewHolder holder = super.onCreateViewHolder(parent,viewType);
        if(holder == null) {
            // Passing the parent with false gives the row RecyclerView layout params without
            // attaching it here.
            View view = mLayoutInflater.inflate(R.layout.item_exam, parent, false);
            // The adapter itself receives clicks for every row it inflates.
            view.setOnClickListener(this);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    public class ViewHolder extends IViewHolder<ExamListDetailModel>{

        private TextView mTv_item_exam_name;
        private TextView mTv_item_exam_time;
        private TextView mTv_item_exam_must;
        private TextView mTv_item_exam_timescount;
        private TextView mTv_item_exam_mark;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(ExamListDetailModel data) {
            super.setData(data);
            // The views are looked up again on every bind, through IViewHolder.getView, rather
            // than once in the constructor.
            mTv_item_exam_name = (TextView) getView(R.id.tv_item_exam_name);
            mTv_item_exam_time = (TextView) getView(R.id.tv_item_exam_time);
            mTv_item_exam_must = (TextView) getView(R.id.tv_item_exam_must);
            mTv_item_exam_timescount = (TextView) getView(R.id.tv_item_exam_timescount);
            mTv_item_exam_mark = (TextView) getView(R.id.tv_item_exam_mark);
            mTv_item_exam_name.setText(data.getTST_NAME());
            if(type == 1){
                mTv_item_exam_time.setText("时长："+data.getTST_TIMELENGTH()+"分钟   ");
                mTv_item_exam_must.setText(data.getTST_COMPULSORY() == 1? "必考   ":"选考   ");
                // A TST_ONETIME of zero or below reads as unlimited; otherwise a value of 2 reads
                // "可考2次".
                mTv_item_exam_timescount.setText(data.getTST_ONETIME() <= 0 ? "可考次数无限制" : "可考"+ data.getTST_ONETIME() + "次");
            }else{
                String status = "";
                // When OVERTIME is not 1 the status is always answering; an AP_STATUS outside 1–4
                // leaves it empty, with no minute unit.
                if(data.getOVERTIME() == 1) {
                    //	OVERTIME 为 1 时按 AP_STATUS 显示状态
                    switch (data.getAP_STATUS()) {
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

                // The mark is shown, and must and count hidden, only when TG_MAXPOINT is present;
                // otherwise a reused row hides the mark and shows the count again.
                if(data.getTG_MAXPOINT() != null) {
                    mTv_item_exam_mark.setText(BaseApplication.getAppResources().getString(R.string.max_point).concat(data.getTG_MAXPOINT()));
                    mTv_item_exam_mark.setVisibility(View.VISIBLE);
                    mTv_item_exam_must.setVisibility(View.GONE);
                    mTv_item_exam_timescount.setVisibility(View.GONE);
                } else {
                    mTv_item_exam_mark.setVisibility(View.GONE);
                    mTv_item_exam_timescount.setVisibility(View.VISIBLE);
                }
                // A cost of 20 with AP_STATUS 4 gives "耗时：20分钟   已阅卷".
                mTv_item_exam_time.setText("耗时："+data.getAP_COSTTIME()+status);
                // With TST_ONETIME 5 and TG_TIMES 2 this reads "   可考5次   已考2次".
                mTv_item_exam_timescount.setText(data.getTST_ONETIME() <= 0 ? "   可考次数无限制" : "   可考"
                        + data.getTST_ONETIME() + "次   已考" + data.getTG_TIMES() + "次");

                //	如果已考次数等于可考次数，直接显示已结束
                mTv_item_exam_must.setVisibility(View.INVISIBLE);
                // This is plain equality, so unlimited attempts (0) with no attempts taken also
                // count as finished.
                if (data.getTG_TIMES() == data.getTST_ONETIME()){
                    mTv_item_exam_time.setText("已结束");
                    mTv_item_exam_must.setVisibility(View.INVISIBLE);
                }

                //	判断是否超过结束时间，如果超过，均显示结束
                Time t = new Time();
                t.setToNow();
                SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                // The fields are not padded, and the month gets 1 added because Time months are
                // 0-based; the pattern still parses single-digit values.
                String datenow = t.year + "-" + (t.month + 1) + "-" + t.monthDay + " " + t.hour + ":" + t.minute;
                String date2 = data.getTST_ENDTIME();
                try {
                    Date beginTime = CurrentTime.parse(datenow);
                    Date endTime = CurrentTime.parse(date2);
                    // Only an end time strictly before the current minute hides the must and count
                    // views and marks the row finished.
                    if (endTime.getTime() < beginTime.getTime()) {
                        mTv_item_exam_time.setText("已结束");
                        mTv_item_exam_must.setVisibility(View.INVISIBLE);
                        mTv_item_exam_timescount.setVisibility(View.INVISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
