package com.velvetec.provider.base;

/** Receives a result. */
public interface Callback<T> {
    void onResult(T result);
}
