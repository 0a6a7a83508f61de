/*
 * Tracks work by a string key and notifies a callback when that work reaches a finished state.
 * observeWork registers an Observer on the tag-based WorkInfo data from the WorkManager obtained
 * at construction and records the key; cancelAll removes observers for every recorded key, cancels
 * that work by id and clears the record. Both methods hold one static lock and report caught
 * exceptions as false after printing the stack trace. Each key is therefore used as a tag and, in
 * cancelAll, parsed as a UUID.
 */
package com.velvetec.provider.base;

import android.content.Context;

import com.velvetec.internal.WorkManagerImpl;
import com.velvetec.platform.workmanager.WorkManager;
import com.velvetec.internal.WorkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

public abstract class WorkObserverManager<DataInput> {

    public final WeakReference<Context> contextRef;

    public WorkObserverManager(final Context context) {
        this.contextRef = new WeakReference<>(context);
        this.workManager = (WorkManagerImpl) WorkManager.getInstance(context);
    }

    private WorkManagerImpl workManager;

    /**
     * Keys already observed by this instance; guarded by lock, it prevents a second observer for
     * the same key.
     */
    private HashSet<String> observedIds = new HashSet<>();

    /**
     * Observes the given work and reports its info to the callback once it has finished.
     *
     * @return true if the work is newly observed;
     *              false if it is already observed or observing failed.
     */
    public final boolean observeWork(final String request, final Callback<WorkInfo> callback) {

        boolean isAdded = false;
        try {
            synchronized (lock) {
                if (!observedIds.contains(request.toString())) {

                    // Only WorkInfo arguments in a finished state reach the callback; other
                    // updates are ignored.
                    final Observer observer = new Observer() {
                        @Override
                        public void update(Observable o, Object arg) {
                            if (arg instanceof WorkInfo) {
                                WorkInfo workInfo = (WorkInfo) arg;
                                if (workInfo.getState().isFinished()) {
                                    callback.onResult(workInfo);
                                }
                            }
                        }
                    };

                    workManager.getWorkInfosForTag(request).observe(observer);

                    // cache the workIds
                    observedIds.add(request.toString());
                }
                else {
                    // A duplicate key returns false before isAdded is set; the lock is released on
                    // return.
                    return false;
                }
            }

            isAdded = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isAdded;
    }

    /**
     * Static, so all instances serialize on it even though each has its own observedIds.
     */
    private static final Object lock = new Object();

    public final boolean cancelAll() {

        boolean isCancelled = false;
        try {
            synchronized (lock) {
                // A key that is not a UUID string makes UUID.fromString throw; the exception is
                // caught, false is returned and observedIds is left uncleared, although keys
                // handled before it are already cancelled.
                for (String workId : observedIds) {
                    // cancel any observers
                    workManager.getWorkInfosForTag(workId).deleteObservers();

                    // tells the WorkManager to cancel observed ids
                    workManager.cancelWorkById(UUID.fromString(workId));
                }

                // Reached only when every key was processed, so later observeWork calls can
                // observe the same keys again.
                observedIds.clear();
            }
            isCancelled = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return isCancelled;
    }
}
