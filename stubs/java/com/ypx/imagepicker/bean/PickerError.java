// Stand-in for YImagePicker's PickerError (com.ypx.imagepicker), which no registry serves: why a
// pick ended without items.
package com.ypx.imagepicker.bean;

public enum PickerError {
    /** The user left the picker without choosing. */
    CANCEL(-26883),
    /** Items came back, but none of the kinds and lengths asked for. */
    MEDIA_NOT_FOUND(-26884),
    /** No app on the device picks files. */
    PRESENTER_NOT_FOUND(-26885);

    private final int code;

    PickerError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
