/*
 * Describes one selectable option: three Strings (mouth, mouth_title, mouthNum) and a selected
 * flag. The flag is mutable so the holder of a list of options can toggle it.
 */
package com.example.lecturer_system_android.bean;

public class OpeningDownBean {
    public String getMouthNum() {
        return mouthNum;
    }

    public void setMouthNum(String mouthNum) {
        this.mouthNum = mouthNum;
    }

    private String mouth;
    private String mouth_title;
    private String mouthNum;
    private boolean isSelected;
    /**
     * The isChecked argument fills isSelected, and mouthNum comes last even though it is declared
     * after mouth_title. Mixing up the three String arguments still compiles.
     */
    public OpeningDownBean(String mouth, String mouth_title,boolean isChecked,String mouthNum) {
        this.mouth = mouth;
        this.mouth_title = mouth_title;
        this.isSelected = isChecked;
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

    /**
     * Changes this option only. Keeping just one option selected is left to the code holding the
     * list.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
