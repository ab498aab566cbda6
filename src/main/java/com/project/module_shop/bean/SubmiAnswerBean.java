/*
 * Only the nested DataBean holds a value, a single int id, which reads 0 if the response lacks it.
 */
package com.project.module_shop.bean;

/**
 * Answer of an exam submit: user_exa_id names the stored answer sheet.
 */
public class SubmiAnswerBean {

    public static class DataBean {
        private int user_exa_id;

        public int getUser_exa_id() {
            return user_exa_id;
        }
    }
}
