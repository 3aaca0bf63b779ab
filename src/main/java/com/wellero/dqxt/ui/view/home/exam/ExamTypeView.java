/*
 * Shows one heading row of an exam paper: the question type name and a question count with points.
 * Each constructor inflates the layout through init, and setType then fills both texts. The type
 * codes 1 to 5 match the codes that the question views in this package pass to their answer
 * listeners.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;

/**
 * 考试题型目录
 */
@SuppressLint("NewApi")
public class ExamTypeView extends LinearLayout {
    private TextView tvType, tvNum;

    public ExamTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExamTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExamTypeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_examtype, this);
        tvType = (TextView) findViewById(R.id.tv_examtype_type);
        tvNum = (TextView) findViewById(R.id.tv_examtype_num);
    }

    /**
     * A type outside 1 to 5 leaves the type text as it was. For num 10 and point 2.0f the count
     * line reads 10题（2.0分）, because float concatenation always prints a decimal point.
     */
    public void setType(int type, int num, float point) {
        switch (type) {
            case 1:
                tvType.setText("单选题");
                break;
            case 2:
                tvType.setText("多选题");
                break;
            case 3:
                tvType.setText("判断题");
                break;
            case 4:
                tvType.setText("问答题");
                break;
            case 5:
                tvType.setText("填空题");
                break;
        }
        tvNum.setText(num + "题（" + point + "分）");
    }
}
