package com.velvetec.internal;

import java.util.UUID;

/** What a worker is created with: the id of its work and its input. */
public class WorkerParameters {
    private final UUID id;
    private final Data inputData;

    public WorkerParameters(UUID id, Data inputData) {
        this.id = id;
        this.inputData = inputData;
    }

    public final UUID getId() {
        return id;
    }

    public final Data getInputData() {
        return inputData;
    }
}
