/*
 * Reuses the common share DataBean as is, so project share data has the same fields as other share
 * data.
 */
package com.valmetec.module_public_interest.bean;

import com.valmetec.common.bean.GsonGoodShareBean;

/**
 * The share settings of a project (PublicInterestService.getInterestShareList): the shape the share
 * sheet reads.
 */
public class InterestShareBean {

    public static class DataBean extends GsonGoodShareBean.DataBean {
    }
}
