/*
 * Gives one tab's id, label and is_coll flag through getters only; an absent is_coll reads as 0,
 * so such a tab is never the collection tab.
 */
package com.valmetec.module_mood.module.bean;

/**
 * One feed tab (MoodService.getMoodTypeList); is_coll 1 is the collection tab.
 */
public class MoodTypeListBean {

    public static class DataBean {
        private int id;
        private String type_name;
        private int is_coll;

        public int getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }

        public int getIs_coll() {
            return is_coll;
        }
    }
}
