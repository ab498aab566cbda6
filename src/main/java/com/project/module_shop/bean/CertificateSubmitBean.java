/*
 * Value object set entirely by its constructor. It has no getters, so its private fields are read
 * only when the object is serialized, and their names are the JSON keys.
 */
package com.project.module_shop.bean;

/**
 * One answered question of an exam submit, sent as JSON (exams_data): the question id, its right
 * answer, the user's key when it was right (else empty) and the question's score.
 */
public class CertificateSubmitBean {
    private int id;
    private String answer;
    private String final_answer;
    private int score;

    public CertificateSubmitBean(int id, String answer, String finalAnswer, int score) {
        this.id = id;
        this.answer = answer;
        this.final_answer = finalAnswer;
        this.score = score;
    }
}
