package com.example.sponsor_system_android.bean;

/**
 * 图片上传的结果，同 common 的 ImageLoadBean。
 */
public class ImageLoadBean extends com.valmetec.common.bean.ImageLoadBean {
}
