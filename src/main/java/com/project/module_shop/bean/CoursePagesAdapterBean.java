/*
 * Multi-type list entry for a course page. Each constructor fills the payload for one kind of row:
 * a lesson entry (optionally with a lesson id), a ranking entry, or a row holding a title URL and
 * a study length string. Each constructor also records the item type the adapter switches on.
 * Getters for payloads the chosen constructor did not fill return null, and getLessonId returns 0.
 */
package com.project.module_shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CoursePagesAdapterBean implements MultiItemEntity {

    public static final int ITEM_LC1=1;
    public static final int ITEM_LC2=2;
    public static final int ITEM_HEADER=3;
    public static final int ITEM_DETAILE=4;

    /**
     * Public mutable flag, false by default; no constructor sets it, so callers toggle it
     * directly.
     */
    public boolean  isSelectTab=false;
    private CoursePagesRankingBean.DataBean.ListBean randListBeanLc2;
    private CoursePagesListBean.DataBean.LessonListBean lessonListBeanLc1;
    private String titleUrl;
    private String studyLenth;
    /**
     * Stays 0 unless the three-argument lesson constructor is used.
     */
    private int lessonId;
    private int itemType;
    public CoursePagesAdapterBean(CoursePagesListBean.DataBean.LessonListBean listBean, int itemType){
        this.lessonListBeanLc1=listBean;
        this.itemType=itemType;
    }

    public CoursePagesAdapterBean(CoursePagesListBean.DataBean.LessonListBean listBean, int itemType,int lessonId){
        this.lessonListBeanLc1=listBean;
        this.itemType=itemType;
        this.lessonId=lessonId;
    }

    /**
     * Ranking row; the lesson bean, titleUrl and studyLenth stay null.
     */
    public CoursePagesAdapterBean(int itemType, CoursePagesRankingBean.DataBean.ListBean listBean){
        this.randListBeanLc2=listBean;
        this.itemType=itemType;
    }

    /**
     * Carries only strings, both returned unchanged and possibly null; no lesson or ranking bean
     * is set.
     */
    public CoursePagesAdapterBean(int itemType, String titleUrl, String studyLenth){
        this.titleUrl=titleUrl;
        this.studyLenth=studyLenth;
        this.itemType=itemType;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getStudyLenth() {
        return studyLenth;
    }

    public CoursePagesListBean.DataBean.LessonListBean getLc1() {
        return lessonListBeanLc1;
    }

    public CoursePagesRankingBean.DataBean.ListBean getLc2() {
        return randListBeanLc2;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLessonId() {
        return lessonId;
    }
}
