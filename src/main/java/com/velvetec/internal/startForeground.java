package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class startForeground {
    public int setX;
    public int setY;
}
