/*
 * Builds a static char table by reading an ISO-8859-1 byte string as chars, alongside a numeric
 * key, and rethrows any failure unchanged.
 */
package com.velvetec.core;
import java.nio.ByteBuffer;

public final class StringTable {

    private static char[] table;
    private static long key;

    private String prefix = "";
    private String suffix = "";

    static void initTable() {
        try {
            key = -8495076611220244534L;
            final char[] chars = new char[13244];
            final byte[] bytes = "".getBytes("ISO-8859-1");
            // The char view reads two bytes per char, big-endian by ByteBuffer default, filling
            // chars from index 0.
            ByteBuffer.wrap(bytes).asCharBuffer().get(chars, 0, 13244);
            table = chars;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
