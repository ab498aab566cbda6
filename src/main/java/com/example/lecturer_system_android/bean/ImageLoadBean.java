package com.example.lecturer_system_android.bean;

/**
 * 图片上传（/addons/qiniu/index/upload）的 data：url 为提交用的地址，full_path 为显示用的地址，同 common 的 ImageLoadBean。
 */
public class ImageLoadBean extends com.valmetec.common.bean.ImageLoadBean {
}
