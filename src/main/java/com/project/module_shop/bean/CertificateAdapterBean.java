/*
 * Multi-type list entry holding either a practice exam ListBean or a QuestionParseBean.DataBean,
 * with the item type given by the caller. getItemType returns that type so a multi-type adapter
 * can pick the row layout.
 */
package com.project.module_shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CertificateAdapterBean implements MultiItemEntity {
    public static final int ITEM_LC1 = 1; //零售证
    public static final int ITEM_LC2 = 2; //执业药师

    private PracticeEetExamsBean.DataBean.ListBean listBeanLc1;
    private QuestionParseBean.DataBean lc2Bean;
    private int itemType;

    /**
     * Only listBeanLc1 is set, so getLc2Bean returns null for this entry; itemType is stored as
     * given and is not checked against the payload.
     */
    public CertificateAdapterBean(PracticeEetExamsBean.DataBean.ListBean listBean, int itemType){
        this.listBeanLc1=listBean;
        this.itemType=itemType;
    }

    /**
     * Only lc2Bean is set, so getListBeanLc1 returns null here.
     */
    public CertificateAdapterBean(QuestionParseBean.DataBean listBean, int itemType){
        this.lc2Bean=listBean;
        this.itemType=itemType;
    }
    public PracticeEetExamsBean.DataBean.ListBean getListBeanLc1() {
        return listBeanLc1;
    }

    public QuestionParseBean.DataBean getLc2Bean() {
        return lc2Bean;
    }

    // Accepts a lesson entry but stores nothing
    public CertificateAdapterBean(CoursePagesListBean.DataBean.LessonListBean listBean, int itemType, int lessonId){}

    /**
     * Returns exactly the value passed to whichever constructor built the entry.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
