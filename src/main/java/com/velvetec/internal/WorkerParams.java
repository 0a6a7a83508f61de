package com.velvetec.internal;

import java.util.UUID;

/** WorkerParameters under the name some workers' constructors take; the manager creates these. */
public final class WorkerParams extends WorkerParameters {
    public WorkerParams(UUID id, Data inputData) {
        super(id, inputData);
    }
}
