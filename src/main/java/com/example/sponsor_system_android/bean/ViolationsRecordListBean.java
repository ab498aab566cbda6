/*
 * Holds the list of violation records; each entry carries an id, creation time, content, an appeal
 * status and a red-dot flag.
 */
package com.example.sponsor_system_android.bean;

import java.util.List;

/**
 * 违规记录列表（/api/course_arrange/violationsRecordList 的 data）。
 */
public class ViolationsRecordListBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status：0 未申诉，1 处理中，2 申诉成功，3 申诉失败；is_notice 为 "1" 时显示红点
         */
        public static class ListBean {

            private String id;
            private String createtime;
            private String content;
            /**
             * A string flag, unlike status, which is an int; compare it with "1", so null or "0"
             * shows no red dot.
             */
            private String is_notice;
            /**
             * The numbering is shifted from ViolationAppeal: here 2 is success and 3 is failure,
             * there 1 and 2, so map the value rather than passing it across.
             */
            private int status;

            public String getId() {
                return id;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }

            public String getIs_notice() {
                return is_notice;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
