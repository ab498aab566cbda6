// Stand-in for FastBle's HexUtil (com.clj.fastble), a Bluetooth LE library that is not rebuilt:
// hex text to bytes and back (lower case).
package com.clj.fastble.utils;

public final class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    /** "BC0401" to {0xBC, 0x04, 0x01}; spaces are ignored; null for null, empty or odd-length text. */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        String hex = hexString.replace(" ", "").toLowerCase();
        // Odd length gives null here, as does a non-hex digit below; the library accepts both
        // without a check.
        if (hex.isEmpty() || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /** Bytes as lower-case hex, with a space after each byte when addSpace; null for null or empty. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0x0f]).append(DIGITS[b & 0x0f]);
            if (addSpace) {
                sb.append(' ');
            }
        }
        return sb.toString().trim();
    }
}
