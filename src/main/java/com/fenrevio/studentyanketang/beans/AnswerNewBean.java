/*
 * Holds one answered question: its id, its type, and a list of integers for the chosen answers.
 * Every field is set through a setter and read back through a getter, with no check on the values.
 */
package com.fenrevio.studentyanketang.beans;

import java.util.List;

/**
 * 答题时保存的答案（提交时手动转成 json）
 */
public class AnswerNewBean {
    private List<Integer> answer;
    private String questionId;
    private String questionType;

    public List<Integer> getAnswer() {
        return answer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setAnswer(List<Integer> answer) {
        this.answer = answer;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
}
