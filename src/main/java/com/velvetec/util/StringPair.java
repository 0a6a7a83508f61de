/*
 * Holds two public string fields, which both constructors leave null.
 */
package com.velvetec.util;

final class StringPair {
    public String first;
    public String second;

    private StringPair() {
    }

    public StringPair(byte b) {
        this();
    }
}
