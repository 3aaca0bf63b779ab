/*
 * Pairs an exam id with a nullable list of answer strings; both fields are reassignable.
 */
package com.wellero.dqxt.ui.controller.home.exam.event

data class QuestionEvent (
        var examId : Int,
        var answer : ArrayList<String>?
)
