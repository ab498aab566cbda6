/*
 * Pairs a title with two int values, txBg and txIcon, used exactly as given. There is no default
 * constructor, so all three are set at creation; setters can change them later.
 */
package com.example.lecturer_system_android.bean;

public class OpeningDetailBean {
    /**
     * The argument order is txBg, txIcon, title. Swapping the two ints still compiles, so check
     * the order at call sites.
     */
    public OpeningDetailBean(int txBg, int txIcon,String title) {
        this.txBg = txBg;
        this.title=title;
        this.txIcon = txIcon;
    }
    private int txBg;
    private String title;
    private int txIcon;

    public int getTxBg() {
        return txBg;
    }

    public void setTxBg(int txBg) {
        this.txBg = txBg;
    }

    public int getTxIcon() {
        return txIcon;
    }

    public void setTxIcon(int txIcon) {
        this.txIcon = txIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
