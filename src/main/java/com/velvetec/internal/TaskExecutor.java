package com.velvetec.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background tasks. A cancellable task waits on its own work, which runs on a
 * second pool, so it can stop waiting when its timeout ends.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService runners = Executors.newCachedThreadPool();
    private final ExecutorService workers = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        if (task instanceof CancellableTask) {
            ((CancellableTask<?>) task).setExecutor(workers);
        }
        runners.execute(task);
    }
}
