package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class LoopCounter {
    public int length;
    public int index;
    public int count;
}
