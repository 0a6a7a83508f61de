package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class DecodeState {
    public int index;
    public int position;
    public int firstChar;
    public int secondChar;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public int key;
    public int current;
    public int rotation;
    public int length;
}
