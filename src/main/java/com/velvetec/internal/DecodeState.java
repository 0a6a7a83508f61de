/*
 * Holds positions, counters, keys and characters for one decode pass. prepare takes a seed, a char
 * array and an offset, but it only throws UnsupportedOperationException.
 */
package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class DecodeState {
    public int secondCol;
    public int count;
    public int shift;
    public int offset;
    public int firstCol;
    public char first;
    public char second;
    public int index;
    public int position;
    public int firstChar;
    public int secondChar;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public int key;
    public char current;
    public char previous;
    public int rotation;
    public int length;


    /**
     * Every call fails, so no caller gets a char array back.
     */
    public static char[] prepare(long seed, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden cipher");
    }
}
