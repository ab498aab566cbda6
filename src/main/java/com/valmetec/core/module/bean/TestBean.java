package com.valmetec.core.module.bean;

/**
 * One banner of MainService.getBannerData.
 */
public class TestBean {
}
