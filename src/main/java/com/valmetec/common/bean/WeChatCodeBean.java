package com.valmetec.common.bean;

/**
 * Mini program QR code made for a share poster.
 */
public class WeChatCodeBean {

    public static class DataBean {

        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }
    }
}
