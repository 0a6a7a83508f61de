package com.velvetec.provider.base;

/** Receives the finished WorkInfo of observed work. */
public interface WorkObserver {
    void onChanged(Object result);
}
