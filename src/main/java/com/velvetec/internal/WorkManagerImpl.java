/*
 * Runs the SDK's one-time work requests and reports their states. beginWith and beginUniqueWork
 * wrap a request in a WorkContinuationImpl. run is called on a background thread with the output
 * or error of the step before it; it builds the worker by reflection, runs it again while it asks
 * to retry, and posts each state through post. Each WorkInfo goes into one shared observable per
 * key in infos, under the request's string id and under each of its tags. cancelWorkById marks the
 * id in cancelled and interrupts the thread that running holds for it, and run checks that mark
 * before each attempt.
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkContinuation;
import com.velvetec.platform.workmanager.WorkManager;
import com.velvetec.platform.workmanager.Worker;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's work manager: runs each request's worker on a background thread, runs a retried
 * worker again, and posts each request's WorkInfo under its id and under each of its tags.
 */
public final class WorkManagerImpl extends WorkManager {
    /**
     * Replaced whenever getInstance sees a different application context; read and written only
     * under getInstance's class lock.
     */
    private static WorkManagerImpl instance;

    /**
     * Package-visible; a cached pool makes new threads when all are busy and reuses idle ones.
     */
    final ExecutorService executor = Executors.newCachedThreadPool();
    private final Context context;
    /**
     * One observable per key, made on first lookup. Keys are request string ids and tags, so an id
     * and a tag with the same text share one observable.
     */
    private final Map<String, ObservableSupport.ObservableData<WorkInfo>> infos = new ConcurrentHashMap<>();
    /**
     * Ids marked by cancelWorkById; nothing in this class removes them, so a cancelled id stays
     * cancelled for the manager's life.
     */
    private final Set<UUID> cancelled = ConcurrentHashMap.newKeySet();
    /**
     * Holds the thread running each request only while run is inside its try block, so
     * cancelWorkById can interrupt the initial delay or a running worker.
     */
    private final Map<UUID, Thread> running = new ConcurrentHashMap<>();
    /**
     * A plain HashMap is enough here because it is only used inside the synchronized
     * beginUniqueWork.
     */
    private final Map<String, UUID> uniqueWork = new HashMap<>();

    private WorkManagerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One manager for the application; a new application gets its own. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        // Compares contexts by identity, so a call with another application's context replaces the
        // manager and drops all its maps.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManagerImpl(context);
        }
        return instance;
    }

    @Override
    public WorkContinuation beginWith(OneTimeWorkRequest work) {
        return new WorkContinuationImpl(this, Collections.singletonList(work), Collections.emptyList());
    }

    @Override
    public synchronized WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy,
            OneTimeWorkRequest work) {
        // put returns the id that held the name before, so the new request always takes the name;
        // with a policy other than REPLACE the old id leaves the map but its work is not
        // cancelled.
        UUID previous = uniqueWork.put(uniqueWorkName, work.getId());
        if (previous != null && policy == ExistingWorkPolicy.REPLACE) {
            cancelWorkById(previous);
        }
        // The new request is started whatever the policy, even when work under this name already
        // exists.
        return beginWith(work);
    }

    /** The WorkInfos of the work that carries this tag, or whose id this string is. */
    public ObservableSupport.ObservableData<WorkInfo> getWorkInfosForTag(String tag) {
        // computeIfAbsent makes the observable once per key, so a caller that observes before any
        // post and the later poster use the same object.
        return infos.computeIfAbsent(tag, key -> new ObservableSupport.ObservableData<>());
    }

    public void cancelWorkById(UUID id) {
        cancelled.add(id);
        Thread thread = running.get(id);
        if (thread != null) {
            thread.interrupt();
        }
    }

    /** Posts the request's new WorkInfo; an observer that throws does not change the work. */
    void post(OneTimeWorkRequest request, WorkInfo.State state, Data outputData) {
        WorkInfo info = new WorkInfo(request.getId(), state, outputData, request.getTags());
        List<String> keys = new ArrayList<>(request.getTags());
        // The string id goes first, so observers of the id get each state before observers of the
        // tags.
        keys.add(0, request.getStringId());
        for (String key : keys) {
            try {
                // A RuntimeException from one key's observers is printed and skipped, so the
                // remaining keys still get the WorkInfo and run goes on.
                getWorkInfosForTag(key).post(info);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs one request on the calling (background) thread with its own input and the output of
     * the work before it; the work before it failed or was cancelled when error is set.
     */
    Data run(OneTimeWorkRequest request, Data previousOutput, Throwable error) {
        UUID id = request.getId();
        if (error != null) {
            // An upstream failure arrives wrapped in CompletionException; unwrapping it lets an
            // upstream CancellationException mark this request CANCELLED, while any other cause
            // marks it FAILED.
            Throwable cause = error instanceof CompletionException ? error.getCause() : error;
            post(request, cause instanceof CancellationException ? WorkInfo.State.CANCELLED : WorkInfo.State.FAILED, null);
            // An existing CompletionException is rethrown as it is, so the cause stays one level
            // deep all the way down the chain.
            throw error instanceof CompletionException ? (CompletionException) error : new CompletionException(error);
        }
        WorkSpec spec = request.getWorkSpec();
        // Built once before the loop, so every retry attempt gets the same input.
        Data input = new Data.Builder().putAll(spec.inputData).putAll(previousOutput).build();
        // Registered before the delay, so cancelWorkById can interrupt the sleep as well as
        // doWork.
        running.put(id, Thread.currentThread());
        try {
            // The delay is skipped when the id was cancelled before run started.
            if (spec.initialDelay > 0 && !cancelled.contains(id)) {
                Thread.sleep(spec.initialDelay);
            }
            // Checked before each attempt, so a cancel ends a retry loop between attempts; a
            // worker already inside doWork only gets an interrupt.
            while (!cancelled.contains(id)) {
                post(request, WorkInfo.State.RUNNING, null);
                // Each attempt builds a fresh worker with a WorkerParams, which matches
                // constructors taking either WorkerParameters or WorkerParams.
                Worker.Result result = createWorker(spec.workerClassName, new WorkerParams(id, input)).doWork();
                if (result instanceof Worker.Result.Success) {
                    Data output = ((Worker.Result.Success) result).getOutputData();
                    post(request, WorkInfo.State.SUCCEEDED, output);
                    return output;
                }
                // Any result other than Success or Retry, Failure or null included, fails the
                // work.
                if (!(result instanceof Worker.Result.Retry)) {
                    post(request, WorkInfo.State.FAILED, null);
                    throw new CompletionException(new IllegalStateException("work failed: " + id));
                }
                // The state between attempts; the next pass posts RUNNING again. Retries follow at
                // once, with no delay and no limit.
                post(request, WorkInfo.State.ENQUEUED, null);
            }
        } catch (InterruptedException e) {
            // cancelled while it waited
        } catch (CompletionException e) {
            // Rethrown as it is, so the FAILED already posted is not posted a second time by the
            // catch below.
            throw e;
        } catch (Exception e) {
            // Covers a worker class or constructor that cannot be found or built, and any
            // exception thrown by doWork.
            post(request, WorkInfo.State.FAILED, null);
            throw new CompletionException(e);
        } finally {
            // Removed on every exit, so a later cancel of this id cannot interrupt a pool thread
            // that has moved on to other work.
            running.remove(id);
        }
        // Reached when the loop found the cancel mark or the delay was interrupted.
        post(request, WorkInfo.State.CANCELLED, null);
        throw new CompletionException(new CancellationException("work cancelled: " + id));
    }

    private Worker createWorker(String className, WorkerParameters params) throws Exception {
        for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            // Takes the first public constructor found whose first parameter is exactly Context
            // and whose second accepts a WorkerParams, for example (Context, WorkerParameters) or
            // (Context, WorkerParams).
            if (types.length == 2 && types[0] == Context.class && types[1].isInstance(params)) {
                return (Worker) constructor.newInstance(context, params);
            }
        }
        throw new NoSuchMethodException(className + "(Context, WorkerParameters)");
    }
}
