/*
 * Holds one page of the user's team for a group, nested three levels deep: the envelope's data
 * (DataBeanX) carries invite_total and total as text plus an inner data object, whose own int
 * total and rows make up the page. So two totals exist at different levels and with different
 * types, and nothing here relates them; a caller must pick the one it means. Each row describes
 * one member with an id, avatar, names, mobile, group name and create time.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of the user's team by group.
 */
public class TeamFenBean {
    private int code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Outer counts kept as text; parse them before any arithmetic.
         */
        private String invite_total;
        private String total;
        private DataBean data;

        public String getInvite_total() {
            return invite_total;
        }

        public void setInvite_total(String invite_total) {
            this.invite_total = invite_total;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Inner count as an int, separate from the outer text total and not tied to
             * rows.size().
             */
            private int total;
            /**
             * Rows of this page; null when absent, which differs from an empty page.
             */
            private List<RowsBean> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            public static class RowsBean {
                private int id;
                private String avatar;
                /**
                 * nickname and truename are both stored, and nothing here falls back from one to
                 * the other when one is empty.
                 */
                private String nickname;
                private String truename;
                private String mobile;
                private String group_name;
                private String createtime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public void setGroup_name(String group_name) {
                    this.group_name = group_name;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }
            }
        }
    }
}
