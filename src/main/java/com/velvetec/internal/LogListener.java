package com.velvetec.internal;

/** A listener of the logger (kept by CoreLogger; none is called yet). */
public interface LogListener {
}
