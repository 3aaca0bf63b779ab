/*
 * A multiple-choice question view: a title plus one option row per ExamThemeItemListModel, placed
 * under ly_exam_checkquestion. setOption builds the rows, labels them from
 * Configure.ExamQuestionOption by index, and wires clicks that toggle selection and send the
 * chosen QI_ID strings to the listener with type 2. Two lists hold answers: listanswer has one
 * slot per option holding its id or "", and answers holds the selected ids in click order. The
 * listener must be set before a click or setSelectOption. setOption must run before
 * setSelectOption or setAnswer, which index into the rows.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.base.Configure;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.exam.ExamThemeItemListModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CheckQuestionView extends LinearLayout {

	/**
	 * The context is kept so that setOption can create option rows.
	 */
	private Context cotnext;
	private TextView tvTitle;
	private LinearLayout lySingle;
	/**
	 * The rows are in the same order as listCheckOption, so index j links a row to its model.
	 */
	private List<CheckQuestionOption> lcqos = new ArrayList<CheckQuestionOption>();
	private List<ExamThemeItemListModel> listCheckOption;
	/**
	 * Holds the selected ids in the order they were chosen; it is what a click reports.
	 */
	private List<String> answers = new ArrayList<String>();
	private ExamAnswerChangeListener examAnswerChangeListener;

	/**
	 * Position-aligned with the options: each slot holds the option's id when it is selected and
	 * "" otherwise.
	 */
	private List<String> listanswer = new ArrayList<String>();

	public CheckQuestionView(Context context) {
		super(context);
		init(context);
	}

	public CheckQuestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CheckQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_exam_checkquetion, this);
		lySingle = (LinearLayout) findViewById(R.id.ly_exam_checkquestion);
		tvTitle = (TextView) findViewById(R.id.tv_exam_checkquestion_title);
		cotnext = context;
	}

	public void setOption(List<ExamThemeItemListModel> listdata, final int examid) {
		listCheckOption = listdata;

		for (int i = 0; i < listCheckOption.size(); i++) {
			CheckQuestionOption cqo = new CheckQuestionOption(cotnext);
			cqo.setTitle(listCheckOption.get(i).getQI_CONTENT());
			// Labels are taken by position, so the shared array needs at least as many entries as
			// there are options.
			cqo.setOption(Configure.ExamQuestionOption[i]);
			listanswer.add("");
			lcqos.add(cqo);
		}

		for (int i = 0; i < lcqos.size(); i++) {
			// A final copy of the index lets each listener address its own row and slot.
			final int j = i;
			lcqos.get(i).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (lcqos.get(j).isSelect) {
						lcqos.get(j).setSelect(false);
						listanswer.set(j, "");
						// Removes by string value, so only the first equal id is dropped.
						answers.remove("" + listCheckOption.get(j).getQI_ID());
					} else {
						lcqos.get(j).setSelect(true);
						listanswer.set(j, "" + listCheckOption.get(j).getQI_ID());
						answers.add(String.valueOf(listCheckOption.get(j).getQI_ID()));
					}
					// Fires after every toggle; selecting the options with ids 7 then 9 sends
					// ["7", "9"].
					examAnswerChangeListener.answerchange(examid, 2, answers);

				}
			});

			lySingle.addView(lcqos.get(i));
		}

	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	/**
	 * Reports with type 1 and sends the full slot list, empty strings included, for example ["",
	 * "9", ""].
	 */
	public void setSelectOption(int i, int examid) {
		lcqos.get(i).setSelect(true);
		listanswer.set(i, "" + listCheckOption.get(i).getQI_ID());
		examAnswerChangeListener.answerchange(examid, 1, listanswer);
	}

	/**
	 * Marks matching options as selected and puts them in both answer lists, so the next click
	 * reports them too. No listener is called.
	 */
	public void setAnswer(List<String> optionids) {
		for (int i = 0; i < optionids.size(); i++) {
			for (int j = 0; j < listCheckOption.size(); j++) {
				// Compares the id's string form with each given string; ids matching no option are
				// ignored.
				if (("" + listCheckOption.get(j).getQI_ID()).equals(optionids.get(i))) {
					lcqos.get(j).setSelect(true);
					listanswer.set(j, optionids.get(i));
					answers.add(optionids.get(i));
				}
			}
		}
	}

	public void setExamAnswerChangeListener(ExamAnswerChangeListener examAnswerChangeListener) {
		this.examAnswerChangeListener = examAnswerChangeListener;
	}

	/**
	 * A single option row: a label view, a content view, and isSelect, which the click handler
	 * reads to decide whether to toggle on or off.
	 */
	class CheckQuestionOption extends LinearLayout {
		private TextView tvOption;
		private TextView tvTitle;
		public boolean isSelect = false;

		public CheckQuestionOption(Context context) {
			super(context);
			init(context);
		}

		private void init(Context context) {
			LayoutInflater.from(context).inflate(R.layout.layout_exam_checkquestionoption, this);
			tvOption = (TextView) findViewById(R.id.tv_exam_checkquestionoption_option);
			tvTitle = (TextView) findViewById(R.id.tv_exam_checkquestionoption_title);
		}

		public void setTitle(String title) {
			tvTitle.setText(title);
		}

		public void setOption(String strOption) {
			tvOption.setText(strOption);
		}

		/**
		 * The flag and the label's background and text colour are changed together, so the
		 * highlight always matches isSelect.
		 */
		public void setSelect(boolean bl) {
			if (bl) {
				tvOption.setBackgroundResource(R.drawable.style_bgexam_checkquestionoption_highlight);
				tvOption.setTextColor(Color.rgb(255, 255, 255));
				this.isSelect = true;
			} else {
				this.isSelect = false;
				tvOption.setTextColor(Color.rgb(76, 76, 76));
				tvOption.setBackgroundResource(R.drawable.style_bgexam_checkquestionoption_normal);

			}

		}
	}

}
