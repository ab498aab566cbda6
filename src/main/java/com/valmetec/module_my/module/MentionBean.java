/*
 * Holds a title and a checked flag that starts false.
 */
package com.valmetec.module_my.module;

/**
 * Description：拾取点实体
 */
public class MentionBean {
    public String title;
    public boolean isCheck;
}
