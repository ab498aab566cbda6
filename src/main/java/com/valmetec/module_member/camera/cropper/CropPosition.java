/*
 * Enum naming the four corners: top-left, top-right, bottom-left and bottom-right.
 */
package com.valmetec.module_member.camera.cropper;

public enum CropPosition {
    //左上，右上，左下，右下
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
