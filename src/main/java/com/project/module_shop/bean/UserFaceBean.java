/*
 * Only the nested DataBean holds a value, the single z_url string, null if absent.
 */
package com.project.module_shop.bean;

/**
 * Answer of the ID photo upload: z_url is the stored photo.
 */
public class UserFaceBean {

    public static class DataBean {
        private String z_url;

        public String getZ_url() {
            return z_url;
        }
    }
}
