/*
 * Holds the user's upline and the users they serve: data pairs one serviceUser record with a
 * myServiceUser block that holds a count and a list of served users. The two person types carry
 * nearly the same fields (group, upgrade time, names, avatar and both mobile forms) but are
 * separate classes, so a change to one is not shared by the other. Only the served-user type adds
 * is_call. Everything is plain storage with no checks or derived values.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * The user's upline and the users they serve.
 */
public class ServiceMangerBean {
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
         * A single record, not a list; null when never set, so screens must handle a user without
         * one.
         */
        private ServiceUserBean serviceUser;
        /**
         * A nested block with its own total and list, one level deeper than this data object.
         */
        private MyServiceUserBean myServiceUser;

        public ServiceUserBean getServiceUser() {
            return serviceUser;
        }

        public void setServiceUser(ServiceUserBean serviceUser) {
            this.serviceUser = serviceUser;
        }

        public MyServiceUserBean getMyServiceUser() {
            return myServiceUser;
        }

        public void setMyServiceUser(MyServiceUserBean myServiceUser) {
            this.myServiceUser = myServiceUser;
        }

        public static class ServiceUserBean {
            private int group_id;
            private String group_name;
            private String upgrade_time;
            /**
             * encryptMobile and mobile sit side by side and neither is derived from the other
             * here; which one a screen shows is up to that screen.
             */
            private String encryptMobile;
            private String mobile;
            private String avatar;
            private String truename;

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getUpgrade_time() {
                return upgrade_time;
            }

            public void setUpgrade_time(String upgrade_time) {
                this.upgrade_time = upgrade_time;
            }

            public String getEncryptMobile() {
                return encryptMobile;
            }

            public void setEncryptMobile(String encryptMobile) {
                this.encryptMobile = encryptMobile;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }
        }

        public static class MyServiceUserBean {
            /**
             * The count is text, unlike the int totals in other beans here, so it must be parsed
             * before arithmetic, and nothing ties it to data.size().
             */
            private String total;
            /**
             * The element type is DataBeanx, a different class from this file's outer DataBean.
             */
            private List<DataBeanx> data;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<DataBeanx> getData() {
                return data;
            }

            public void setData(List<DataBeanx> data) {
                this.data = data;
            }

            /**
             * The same fields as ServiceUserBean plus is_call; it is declared on its own, so the
             * two types are not interchangeable.
             */
            public static class DataBeanx {
                private int group_id;
                private String group_name;
                private String upgrade_time;
                private String truename;
                private String avatar;
                private String encryptMobile;
                private String mobile;
                /**
                 * Plain int with no values defined in this class; a missing value reads 0.
                 */
                private int is_call;

                public int getGroup_id() {
                    return group_id;
                }

                public void setGroup_id(int group_id) {
                    this.group_id = group_id;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public void setGroup_name(String group_name) {
                    this.group_name = group_name;
                }

                public String getUpgrade_time() {
                    return upgrade_time;
                }

                public void setUpgrade_time(String upgrade_time) {
                    this.upgrade_time = upgrade_time;
                }

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getEncryptMobile() {
                    return encryptMobile;
                }

                public void setEncryptMobile(String encryptMobile) {
                    this.encryptMobile = encryptMobile;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public int getIs_call() {
                    return is_call;
                }

                public void setIs_call(int is_call) {
                    this.is_call = is_call;
                }
            }
        }
    }
}
