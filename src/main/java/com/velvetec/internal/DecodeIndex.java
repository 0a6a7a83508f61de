package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class DecodeIndex {
    public int value;
}
