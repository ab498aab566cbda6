/*
 * Holds the income types of the balance screen: code, msg, and a DataBean with one list of
 * RowsBean, each a name and a label string. Unlike the paged classes there is no total, so the one
 * response carries every row.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Income types of the balance screen.
 */
public class ReportTabBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; a caller that builds tabs from it must handle null as well as an empty
         * list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * Two separate strings, so the value kept in name can differ from the text in label.
             */
            private String name;
            private String label;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
