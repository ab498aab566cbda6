package com.project.module_shop.bean;

/**
 * Answer of the study time report; the app reads nothing from it.
 */
public class StudyTimeBean {
}
