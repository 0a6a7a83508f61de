package com.velvetec.internal;

/** Mutable state of an inline decoder (its tables are hidden). */
public final class getDouble {
    public int ResultCallback;
    public int setX;
    public char setY;
    public char bindIsolatedService;
}
