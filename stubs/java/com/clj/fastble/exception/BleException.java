// Stand-in for FastBle's BleException (com.clj.fastble), a Bluetooth LE library that is not
// rebuilt: why a Bluetooth operation failed.
package com.clj.fastble.exception;

import java.io.Serializable;

/**
 * Concrete here; the library makes it abstract and uses subclasses such as OtherException.
 */
public class BleException implements Serializable {
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
