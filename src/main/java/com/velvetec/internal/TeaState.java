package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class TeaState {
    public int index;
}
