/*
 * Holds one month option for a drop-down: the month key, its display title, a number string and a
 * selected flag. The only constructor takes all four values, so each instance starts fully filled
 * by the caller. setSelected changes the flag afterwards without touching the other fields.
 */
package com.example.sponsor_system_android.bean;

public class OpeningDownBean {
    /**
     * mouth : 2019-07
     * mouth_title : 2019年7月
     * isSelected: 是否选中
     */
    private String mouthNum;
    private String mouth;
    private String mouth_title;
    private boolean isSelected;

    public String getMouthNum() {
        return mouthNum;
    }

    public void setMouthNum(String mouthNum) {
        this.mouthNum = mouthNum;
    }



    /**
     * The parameter order puts mouthNum last although its field is declared first, so pass the
     * arguments as mouth, mouth_title, isSelected, mouthNum.
     */
    public OpeningDownBean(String mouth, String mouth_title, boolean isSelected, String mouthNum) {
        this.mouth = mouth;
        this.mouth_title = mouth_title;
        this.isSelected = isSelected;
        this.mouthNum = mouthNum;
    }

    public String getMouth() {
        return mouth;
    }

    public String getMouth_title() {
        return mouth_title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    public void setMouth_title(String mouth_title) {
        this.mouth_title = mouth_title;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
