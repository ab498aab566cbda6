// Stand-in for YImagePicker's MimeType (com.ypx.imagepicker), which no registry serves: the file
// kinds a pick may return.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    HEIC("image/heic"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public boolean isVideo() {
        return mimeTypeName.startsWith("video/");
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP, HEIC);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The kind with this mime type name, or null. */
    public static MimeType of(String mimeTypeName) {
        if (mimeTypeName == null) {
            return null;
        }
        for (MimeType t : values()) {
            if (t.mimeTypeName.equalsIgnoreCase(mimeTypeName)) {
                return t;
            }
        }
        return null;
    }
}
