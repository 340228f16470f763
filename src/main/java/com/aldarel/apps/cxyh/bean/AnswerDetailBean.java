/*
 * Holds a quiz: an int answer flag, a hint, a title and a list of questions. Each question has a
 * String id, its text, a boolean answer read through isAnswer and a double score. The list is null
 * until assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class AnswerDetailBean {

    public int answerFlag;
    public String hint;
    public String title;
    public List<QuestionListBean> questionList;

    public int getAnswerFlag() {
        return answerFlag;
    }

    public String getHint() {
        return hint;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public String getTitle() {
        return title;
    }

    public static class QuestionListBean {

        public String id;
        public String question;
        /**
         * As a boolean its getter is isAnswer rather than getAnswer, and it defaults to false.
         */
        public boolean answer;
        public double score;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public double getScore() {
            return score;
        }

        public boolean isAnswer() {
            return answer;
        }

    }
}
