package com.velvetec.provider.integrationchecker.implworker;

import android.content.Context;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.IntegrationCheckRequest;
import com.velvetec.internal.IntegrationChecker;
import com.velvetec.provider.base.BaseWorkerProvider;
import com.velvetec.provider.base.WorkObserver;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkContinuation;
import com.velvetec.platform.workmanager.WorkManager;
import com.velvetec.internal.Data;
import com.velvetec.internal.ExistingWorkPolicy;
import com.velvetec.internal.Pair;
import com.velvetec.internal.WorkInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Detect wrong integrations.
 */
public final class IntegrationCheckerWorkerProvider extends BaseWorkerProvider<IntegrationCheckRequest> implements IntegrationChecker {
    private static IntegrationCheckerWorkerProvider instance;
    private final AtomicInteger checkCount;
    private WeakReference<Object> ownerRef;

    private IntegrationCheckerWorkerProvider(Context context) {
        super(context);
        this.checkCount = new AtomicInteger(0);
    }

    public static IntegrationCheckerWorkerProvider getInstance(Context context) {
        if (instance == null) {
            instance = new IntegrationCheckerWorkerProvider(context);
        }
        return instance;
    }

    public final void setOwner(Object obj) {
        this.ownerRef = new WeakReference<>(obj);
    }


    /**
     * Start checking integrations.
     * It will always run on worker manager
     *
     * @param request the check request
     * @return Worker job ID
     */
    @Override
    public final UUID startCheck(IntegrationCheckRequest request) {
        if (this.hasOwner()) {
            createLog("IntegrationCheckerWorkerProvider prepare WorkContinuation");
            // Create worker request
            final OneTimeWorkRequest worker = DetectWrongIntegrationWorker.createRequest(this.ownerRef.get(), request.getPackageName(), request.getPermissions());
            WorkContinuation workContinuation = WorkManager.getInstance(contextRef.get()).beginUniqueWork("DetectWrongIntegrationWorker", ExistingWorkPolicy.REPLACE, worker);
            Pair<UUID, WorkContinuation> idAndWorkContinuation = new Pair<>(worker.getId(), workContinuation);
            if (idAndWorkContinuation.first != null && idAndWorkContinuation.second != null) {
                // Start checking
                idAndWorkContinuation.second.enqueue();
                int count = checkCount.incrementAndGet();
                createLog("IntegrationCheckerWorkerProvider startCheckingIntegration with JobID : " + idAndWorkContinuation.first + ", check count: " + count);
                return idAndWorkContinuation.first;
            }
        }
        return null;
    }

    /**
     * Get the number of check has run
     *
     * @return amount of checking work
     */
    @Override
    public final int getCheckCount() {
        return this.checkCount.get();
    }

    /**
     * register call back base on Worker JobID
     *
     * @param jobId      job id
     * @param resultCallback is the suggestion call back
     * @return result of the observer registration
     */
    @Override
    public final boolean registerCallback(final UUID jobId, final IntegrationChecker.ResultCallback resultCallback) {
        createLog("IntegrationCheckerWorkerProvider registerCallBackWithJobID : " + jobId);
        return super.registerObserver(jobId.toString(), new WorkObserver() {
            /**
             * {@inheritDoc}
             */
            @Override
            public final void onChanged(Object result) {
                WorkInfo workInfo = (WorkInfo) result;
                createLog("IntegrationCheckerWorkerProvider onFinished registerCallBackWithJobID : " + jobId);
                // Get suggestion codes
                Data data = workInfo.getOutputData();
                if (data != null) {
                    int[] suggestionCodes = data.getIntArray("out_suggestion_codes");
                    resultCallback.onResult(suggestionCodes);
                } else {
                    resultCallback.onResult(null);
                }
            }
        });
    }

    /**
     * Check whether the owner has been set and is still alive
     * @return true if the owner is set, false otherwise
     */
    private boolean hasOwner() {
        return this.ownerRef != null && this.ownerRef.get() != null;
    }

    /**
     * Writes a log message through the dynamically loaded logger.
     */
    private static void createLog(String message) {
        try {
            Object method = ReflectionCache.methodCache.get(1175808230);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(43, 5790, (char) 0)).getMethod("isNeedRetry", String.class);
                ReflectionCache.methodCache.put(1175808230, method);
            }
            ((Method) method).invoke(null, new Object[]{message});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
