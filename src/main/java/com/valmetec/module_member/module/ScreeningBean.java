/*
 * Holder for two lists of screening entries: filterList, made of filter items, and opList, made of
 * op items. Both item types carry the same three string fields: is_offline, conference_class_id
 * and city. The accessors store and return exactly what they are given.
 */
package com.valmetec.module_member.module;

import java.util.List;

public class ScreeningBean {

    /**
     * Both lists stay null until their setter is called. The getters return the stored list
     * itself, so changes made through a getter show up in this bean.
     */
    private List<filter>filterList;
    private List<op>opList;

    public List<filter> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<filter> filterList) {
        this.filterList = filterList;
    }

    public List<op> getOpList() {
        return opList;
    }

    public void setOpList(List<op> opList) {
        this.opList = opList;
    }

    /**
     * Every field is a String, even ones like is_offline that may hold numeric-looking values. No
     * parsing or checks happen here.
     */
    public static class filter{

        private String is_offline;
        private String conference_class_id;
        private String city;

        public String getIs_offline() {
            return is_offline;
        }

        public void setIs_offline(String is_offline) {
            this.is_offline = is_offline;
        }

        public String getConference_class_id() {
            return conference_class_id;
        }

        public void setConference_class_id(String conference_class_id) {
            this.conference_class_id = conference_class_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Has the same fields as filter but does not inherit from it, so a List of filter cannot be
     * stored as a List of op, or the reverse.
     */
    public static class op{

        private String is_offline;
        private String conference_class_id;
        private String city;

        public String getConference_class_id() {
            return conference_class_id;
        }

        public void setConference_class_id(String conference_class_id) {
            this.conference_class_id = conference_class_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getIs_offline() {
            return is_offline;
        }

        public void setIs_offline(String is_offline) {
            this.is_offline = is_offline;
        }
    }

}
