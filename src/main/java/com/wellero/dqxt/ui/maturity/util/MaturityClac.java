/*
 * Scores a maturity test in one pass over the questions. Each answer becomes a 0 to 100 score,
 * which is added both to the overall total and to its dimension's sum. The sums are then averaged
 * and rounded into a Result, along with a copy of the answers and a level derived from the total.
 */
package com.wellero.dqxt.ui.maturity.util;

import com.wellero.dqxt.entity.bean.QuestionBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 成熟度测评计分
 * 每题 n 个选项，选第 k 项得 (k-1)/(n-1)*100 分（未答 0 分）；
 * 各维度得分为该维度各题的平均分，总分为全部题的平均分（四舍五入取整）；
 * 等级按总分：0-19 一级，20-39 二级，40-59 三级，60-79 四级，80-100 五级
 */
public class MaturityClac {

    public static Result calc(List<Integer> answers, List<QuestionBean> questions) {
        // For each dimension, slot 0 sums the scores and slot 1 counts the questions;
        // LinkedHashMap keeps dimensions in the order they first appear.
        Map<String, double[]> sums = new LinkedHashMap<>();
        double total = 0;
        for (int i = 0; i < questions.size(); i++) {
            QuestionBean question = questions.get(i);
            // Questions past the end of answers count as unanswered; answers beyond the question
            // count are not scored but are still copied into the result.
            int answer = i < answers.size() ? answers.get(i) : 0;
            int n = question.getOptions().size();
            // For example, 4 options with answer 3 give (3-1)*100/3 ≈ 66.67; a question with fewer
            // than 2 options always scores 0, which also avoids dividing by zero.
            double score = answer <= 0 || n < 2 ? 0 : (answer - 1) * 100.0 / (n - 1);
            total += score;
            double[] sum = sums.get(question.getDimension());
            if (sum == null) {
                sum = new double[2];
                sums.put(question.getDimension(), sum);
            }
            sum[0] += score;
            sum[1]++;
        }
        Result result = new Result();
        result.answers = new ArrayList<>(answers);
        for (Map.Entry<String, double[]> entry : sums.entrySet()) {
            result.dimensions.put(entry.getKey(), (int) Math.round(entry.getValue()[0] / entry.getValue()[1]));
        }
        // An empty question list gives a score of 0 and therefore level 1.
        result.score = questions.isEmpty() ? 0 : (int) Math.round(total / questions.size());
        // For example, a score of 59 gives 59/20+1 = 3, and a score of 100 gives 6, which is
        // capped to 5.
        result.level = Math.min(5, result.score / 20 + 1);
        return result;
    }

    /**
     * 计分结果：答案、总分、等级、各维度得分
     */
    public static class Result {
        private List<Integer> answers;
        private int score;
        private int level;
        private final LinkedHashMap<String, Integer> dimensions = new LinkedHashMap<>();

        public List<Integer> getAnswers() {
            return answers;
        }

        public int getScore() {
            return score;
        }

        public int getLevel() {
            return level;
        }

        public LinkedHashMap<String, Integer> getDimensions() {
            return dimensions;
        }
    }
}
