/*
 * Checks MaturityClac.calc directly, without Android, on three questions parsed by Gson. Two are
 * in dimension A, with four and three options, and one is in B, with five. Answers are option
 * numbers from 1, with 0 for none.
 */
package com.wellero.dqxt.maturity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellero.dqxt.entity.bean.QuestionBean;
import com.wellero.dqxt.ui.maturity.util.MaturityClac;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MaturityClacTest {

    private static final List<QuestionBean> QUESTIONS = new Gson().fromJson("["
            + "{\"dimension\":\"A\",\"options\":[\"1\",\"2\",\"3\",\"4\"]},"
            + "{\"dimension\":\"A\",\"options\":[\"1\",\"2\",\"3\"]},"
            + "{\"dimension\":\"B\",\"options\":[\"1\",\"2\",\"3\",\"4\",\"5\"]}]",
            new TypeToken<List<QuestionBean>>() {}.getType());

    /**
     * Answers are matched to QUESTIONS by their order.
     */
    private static MaturityClac.Result calc(Integer... answers) {
        return MaturityClac.calc(Arrays.asList(answers), QUESTIONS);
    }

    @Test
    public void optionsScaleByTheirCountDimensionsAverageTheirQuestionsAndTheScoreGivesTheLevel() {
        // the last option of each: full marks, and the level stops at five
        MaturityClac.Result highest = calc(4, 3, 5);
        assertEquals(100, highest.getScore());
        assertEquals(5, highest.getLevel());
        assertEquals("{A=100, B=100}", highest.getDimensions().toString());
        // 33.3, 50 and 75: total 52.8, A 41.7, B 75
        MaturityClac.Result result = calc(2, 2, 4);
        assertEquals(53, result.getScore());
        assertEquals(3, result.getLevel());
        assertEquals("{A=42, B=75}", result.getDimensions().toString());
        // an unanswered question (0) and a first option count as nothing: 16.7 is level 1
        assertEquals(17, calc(0, 2, 1).getScore());
        assertEquals(1, calc(0, 2, 1).getLevel());
    }
}
