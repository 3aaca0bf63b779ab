/*
 * Shows a placeholder screen saying that nothing has been submitted yet for a task, reached from
 * TaskDetailActivity when the task has no document. It reads the "tasktype" extra and, for types 1
 * to 3, sets a matching toolbar title and message; it has no presenter and injects nothing.
 */
package com.wellero.dqxt.ui.controller.home.groupaplan;

import android.view.View;
import android.widget.TextView;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;

public class TaskSubmissionActivity extends MVPBaseActivity {
    private TextView tvTitle1;
    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tasksubmission;
    }

    @Override
    public void init() {
        // The builder is kept in a variable so the title can be chosen after the type is read
        // below.
        ToolBarBuilder toolBarBuilder= new ToolBarBuilder(this)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        tvTitle1=(TextView)findViewById(R.id.tv_tasksubmission_title1);

        // getExtras() must be non-null; any type other than 1, 2 or 3 leaves the title unset and
        // the message as the layout defines it.
        switch (getIntent().getExtras().getInt("tasktype")){
            case 1:
                toolBarBuilder.setTitle(R.string.title_act_taskdetail);
                tvTitle1.setText("你还没有提交谈话哦！");
                break;
            case 2:
                toolBarBuilder.setTitle(R.string.title_act_summary);
                tvTitle1.setText("你还没有提交总结哦！");
                break;
            case 3:
                toolBarBuilder.setTitle(R.string.title_act_actual_combat);
                tvTitle1.setText("你还没有提交实战哦！");
                break;
        }

    }
}
