// Stand-in for YImagePicker's ImageItem (com.ypx.imagepicker), which no registry serves: one
// picked file.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** A readable local file holding the picked content. */
    private final String path;
    private final String mimeType;

    public ImageItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
