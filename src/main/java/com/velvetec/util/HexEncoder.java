/*
 * Maps bytes to upper-case hex through a lookup table, two characters per byte.
 */
package com.velvetec.util;

/** Encodes a certificate digest as upper-case hexadecimal text. */
public final class HexEncoder {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private HexEncoder() {
    }

    public static String encodeBytes(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first; the & 0xF drops the sign bits, so byte -1 gives "FF".
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
