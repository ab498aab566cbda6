/*
 * Holds one submitted answer as three strings (question id, answer and score), with no checks on
 * any of them, so a null or empty value is kept as given.
 */
package com.valmetec.module_home.module.bean;

/**
 * One answer of a practice as it is submitted: the list of these goes to the server as the JSON
 * field exams_data, so the field names are the ones the server reads.
 */
public class ComitAnswerBean {
    private String id;
    private String answer;
    private String score;

    /**
     * Stores the values as passed; id has no setter, so it stays fixed once built, while answer
     * and score may still change.
     */
    public ComitAnswerBean(String id, String answer, String score) {
        this.id = id;
        this.answer = answer;
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
