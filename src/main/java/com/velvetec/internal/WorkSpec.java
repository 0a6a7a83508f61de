package com.velvetec.internal;

/** What a work request runs: its worker class, initial delay and input. */
public final class WorkSpec {
    public String id;
    public final String workerClassName;
    public long initialDelay;
    public Data inputData = Data.EMPTY;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public WorkSpec(WorkSpec other) {
        this.id = other.id;
        this.workerClassName = other.workerClassName;
        this.initialDelay = other.initialDelay;
        this.inputData = other.inputData;
    }
}
