/*
 * DataBean adds nothing to GsonGoodShareBean.DataBean, so it fits wherever that type is read.
 */
package com.valmetec.module_member.module;

import com.valmetec.common.bean.GsonGoodShareBean;

/**
 * The share settings of a conference (MemberService.getGoodShareList): the shape the share sheet reads.
 */
public class MemberShareBean {

    public static class DataBean extends GsonGoodShareBean.DataBean {
    }
}
