/*
 * Collects request parameters in insertion order and turns simple values into strings as they are
 * added. Each mutator returns this so calls can be chained.
 */
package com.welberix.android.libBaseCommon.https.parameters;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数。读取方把值当 String 取，所以数字、布尔等简单值以 String 保存；列表、文件等对象原样保存。
 */
public class RequestParam {

    private final Map<String, Object> mParameter = new LinkedHashMap<>();

    public RequestParam() {
    }

    public RequestParam addParameter(String key, Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            // For example, addParameter("page", 2) stores "2". A null value is not a CharSequence,
            // so it takes the else branch and is stored as null.
            mParameter.put(key, String.valueOf(value));
        } else {
            mParameter.put(key, value);
        }
        return this;
    }

    public RequestParam removeParameter(String key) {
        mParameter.remove(key);
        return this;
    }

    /**
     * Returns the live map, so changes the caller makes show up in this object.
     */
    public Map<String, Object> getParameter() {
        return mParameter;
    }

    @Override
    public String toString() {
        return "RequestParam" + mParameter;
    }
}
