/*
 * The callback through which a question view reports answer changes.
 */
package com.wellero.dqxt.ui.view.home.exam;

import java.util.List;

/**
 * 答案变动监听
 * 
 * @ClassName: ExamAnswerChangeListener
 */
public interface ExamAnswerChangeListener {

	/**
	 * Receives the question id, a type code that the caller chooses (CheckQuestionView sends 2 on
	 * click and 1 from setSelectOption), and the answer ids.
	 */
	public void answerchange(int examid, int examtype, List<String> answer);

}
