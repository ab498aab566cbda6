package com.valmetec.module_member.camera.global;

import com.valmetec.module_member.camera.utils.FileUtils;

import java.io.File;

/**
 * 相关常量
 */

public class Constant {

    /**
     * 应用名称
     */
    public static final String APP_NAME = "WildmaIDCardCamera";

    /**
     * 基础路径
     */
    public static final String BASE_DIR = APP_NAME + File.separator;

    /**
     * 根目录在SD卡上的路径
     */
    public static final String DIR_ROOT = FileUtils.getRootPath() + File.separator + BASE_DIR;

}
