/*
 * Abstract chain of one-time work requests: implementations append work with then, enqueue it,
 * observe its WorkInfo list and start, stop or cancel it, while combine merges several chains
 * through the first chain's own implementation.
 */
package com.velvetec.platform.workmanager;

import com.velvetec.internal.ObservableSupport;
import com.velvetec.internal.WorkInfo;

import java.util.Collections;
import java.util.List;

/**
 * A chain of work requests to be enqueued together.
 */
public abstract class WorkContinuation {

    /**
     * Appends a single work request to this continuation.
     */
    public final WorkContinuation then(final OneTimeWorkRequest work) {
        return this.then(Collections.singletonList(work));
    }

    public abstract WorkContinuation then(final List<OneTimeWorkRequest> work);

    public abstract void enqueue();

    public abstract ObservableSupport.ObservableData<List<WorkInfo>> getWorkInfosLiveData();

    public abstract boolean isRunning();

    public abstract boolean stopWorkContinuation();

    public abstract boolean startWorkContinuation();

    public abstract boolean cancelWorkContinuation();

    protected abstract WorkContinuation combineInternal(final List<WorkContinuation> continuations);

    public static WorkContinuation combine(final List<WorkContinuation> continuations) {
        // Dispatches to the first element's combineInternal, so an empty list throws
        // IndexOutOfBoundsException.
        return continuations.get(0).combineInternal(continuations);
    }
}
