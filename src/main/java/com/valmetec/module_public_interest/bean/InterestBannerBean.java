/*
 * Holds one banner's image address as the service returns it, exposed read-only through DataBean.
 */
package com.valmetec.module_public_interest.bean;

/**
 * One banner of the charity page (PublicInterestService.getInterestBanner).
 */
public class InterestBannerBean {

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
