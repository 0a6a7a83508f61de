/*
 * Builds chains of work stages as a graph. then makes a new stage whose single parent is this one,
 * and combineInternal makes a stage that runs one CombineContinuationsWorker request with all the
 * given stages as parents. Enqueuing walks the parents first, then runs each of this stage's
 * requests behind a future that merges the parents' outputs, on the manager's executor through
 * manager.run. The merged future of a stage's own requests marks the stage as enqueued and is what
 * the stages after it wait on. Cancellation walks the same links back towards the first stage.
 */
package com.velvetec.internal;

import com.velvetec.platform.workmanager.CombineContinuationsWorker;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkContinuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * One stage of a chain: its requests run after all stages before it have succeeded, each with
 * their merged output as input.
 */
final class WorkContinuationImpl extends WorkContinuation {
    private final WorkManagerImpl manager;
    private final List<OneTimeWorkRequest> work;
    private final List<WorkContinuationImpl> parents;
    /**
     * Null until enqueue. It then completes with the merged output of this stage's requests, and
     * it is both the enqueued marker and the input of the stages after this one.
     */
    private CompletableFuture<Data> done;
    private ObservableSupport.ObservableData<List<WorkInfo>> infos;

    WorkContinuationImpl(WorkManagerImpl manager, List<OneTimeWorkRequest> work, List<WorkContinuationImpl> parents) {
        this.manager = manager;
        this.work = work;
        this.parents = parents;
    }

    @Override
    public WorkContinuation then(List<OneTimeWorkRequest> work) {
        return new WorkContinuationImpl(manager, work, Collections.singletonList(this));
    }

    @Override
    protected WorkContinuation combineInternal(List<WorkContinuation> continuations) {
        List<WorkContinuationImpl> all = new ArrayList<>();
        for (WorkContinuation continuation : continuations) {
            all.add((WorkContinuationImpl) continuation);
        }
        OneTimeWorkRequest combine = new OneTimeWorkRequest.Builder(CombineContinuationsWorker.class).build();
        return new WorkContinuationImpl(manager, Collections.singletonList(combine), all);
    }

    /** Enqueues the stages before this one that are not enqueued yet, then this one. */
    @Override
    public synchronized void enqueue() {
        if (done != null) {
            return;
        }
        List<CompletableFuture<Data>> inputs = new ArrayList<>();
        for (WorkContinuationImpl parent : parents) {
            // A parent is enqueued before its future is read, so done is set by then. A parent
            // shared by two branches is enqueued once, because its own null check returns on the
            // second call.
            parent.enqueue();
            inputs.add(parent.done);
        }
        // A stage with no parents merges an empty list, and allOf of nothing completes at once, so
        // its requests start right away with empty input.
        CompletableFuture<Data> input = merge(inputs);
        List<CompletableFuture<Data>> outputs = new ArrayList<>();
        for (OneTimeWorkRequest request : work) {
            manager.post(request, WorkInfo.State.ENQUEUED, null);
            // handleAsync runs even when the input failed, handing the error to manager.run, so a
            // failed parent still reaches each request instead of skipping it.
            outputs.add(input.handleAsync((data, error) -> manager.run(request, data, error), manager.executor));
        }
        done = merge(outputs);
    }

    private static CompletableFuture<Data> merge(List<CompletableFuture<Data>> futures) {
        // The combined future fails if any input fails. Otherwise the outputs are merged in list
        // order, so outputs {a=1} and {b=2} give {a=1, b=2}.
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).thenApply(ignored -> {
            Data.Builder builder = new Data.Builder();
            for (CompletableFuture<Data> future : futures) {
                builder.putAll(future.join());
            }
            return builder.build();
        });
    }

    @Override
    public synchronized ObservableSupport.ObservableData<List<WorkInfo>> getWorkInfosLiveData() {
        // Built once per stage. Each request observes the manager's observable for its string id,
        // and the newest info per request id is kept in insertion order and posted as a fresh list
        // copy, so observers never share the map.
        if (infos == null) {
            final ObservableSupport.ObservableData<List<WorkInfo>> data = new ObservableSupport.ObservableData<>();
            final Map<UUID, WorkInfo> latest = new LinkedHashMap<>();
            for (OneTimeWorkRequest request : work) {
                // ObservableData replays its latest value to a new observer, so requests that
                // already have an info fill the list at once.
                manager.getWorkInfosForTag(request.getStringId()).observe((observable, info) -> {
                    synchronized (latest) {
                        latest.put(request.getId(), (WorkInfo) info);
                        data.post(new ArrayList<>(latest.values()));
                    }
                });
            }
            infos = data;
        }
        return infos;
    }

    @Override
    public synchronized boolean isRunning() {
        // Not yet enqueued counts as not running; so does a stage whose merged future has
        // completed, whether normally or with an error.
        return done != null && !done.isDone();
    }

    /** Cancels this stage's work if it is running. */
    @Override
    public synchronized boolean stopWorkContinuation() {
        boolean wasRunning = isRunning();
        if (wasRunning) {
            for (OneTimeWorkRequest request : work) {
                manager.cancelWorkById(request.getId());
            }
        }
        return wasRunning;
    }

    /** Enqueues this chain unless it has been enqueued already. */
    @Override
    public synchronized boolean startWorkContinuation() {
        if (done != null) {
            return false;
        }
        enqueue();
        return true;
    }

    /** Cancels the unfinished work of this stage and of the stages before it. */
    @Override
    public synchronized boolean cancelWorkContinuation() {
        boolean cancelled = false;
        for (WorkContinuationImpl parent : parents) {
            // The non-short-circuit |= makes every parent get cancelled even after one has already
            // reported true.
            cancelled |= parent.cancelWorkContinuation();
        }
        cancelled |= stopWorkContinuation();
        return cancelled;
    }
}
