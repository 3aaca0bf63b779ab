/*
 * Hosts a PlanCommentFragment for the id passed under COMMENT_ID and a hidden box for writing a
 * comment. Subclasses change only the title and the comment type. The send button hands the text
 * to the fragment, and displayInputbox shows the box.
 */
package com.wellero.dqxt.ui.plan;

import android.view.View;
import android.widget.EditText;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;

/**
 * 资料学习页的评论部分：评论预览（PlanCommentFragment，更多进 PlanCommentActivity）和写评论的输入框；
 * 资料 id 由 COMMENT_ID 传入
 */
public class MediaLearnActivity extends MVPBaseActivity {

    public static final String COMMENT_ID = "comment_id";
    public static final String COMMENT_TYPE = "comment_type";

    private PlanCommentFragment mCommentFragment;
    private View lyInputBox;
    private EditText etInput;

    @Override
    public int getLayoutId() {
        return R.layout.act_media_learn;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(getTitleRes())
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        lyInputBox = findViewById(R.id.ly_input_box);
        etInput = (EditText) findViewById(R.id.et_input);
        // A missing COMMENT_ID reaches the fragment as -1.
        mCommentFragment = PlanCommentFragment.newInstance(getIntent().getIntExtra(COMMENT_ID, -1), getCommentType());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_comment, mCommentFragment).commit();
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String txt = etInput.getText().toString();
            // The text is passed on even when empty. The box is cleared and hidden only for
            // non-empty text, so an empty send leaves it open.
            mCommentFragment.toSend(txt);
            if (!txt.isEmpty()) {
                etInput.setText("");
                lyInputBox.setVisibility(View.GONE);
            }
        });
    }

    /**
     * PlanCommentActivity overrides this to show its own title.
     */
    protected int getTitleRes() {
        return R.string.title_media_learn;
    }

    /**
     * 这里只预览评论
     */
    protected int getCommentType() {
        return PlanCommentFragment.COMMENTFROMMEDIA;
    }

    /**
     * 显示写评论的输入框
     */
    public void displayInputbox() {
        lyInputBox.setVisibility(View.VISIBLE);
        etInput.requestFocus();
    }
}
