/*
 * Holds one answered question as three string fields, and Gson writes them out by field name, so
 * id, score and answer are the JSON keys sent. All three are text, and any that is left unset
 * comes out as null.
 */
package com.valmetec.module_my.module;

/**
 * One answered question as it is sent in exams_data (serialised with Gson).
 */
public class AuthentiactionAswerListBean {
    private String id;
    /**
     * score is kept as text, not a number, so the caller must format it before setting it.
     */
    private String score;
    private String answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
