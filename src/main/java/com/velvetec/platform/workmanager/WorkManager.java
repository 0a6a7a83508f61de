/*
 * Public entry to the work runner. getInstance hands out WorkManagerImpl's per-application
 * instance. beginUniqueWork keeps one request per name, and its policy decides whether the earlier
 * request is cancelled.
 */
package com.velvetec.platform.workmanager;

import android.content.Context;

import com.velvetec.internal.ExistingWorkPolicy;
import com.velvetec.internal.WorkManagerImpl;

/** Runs chains of work requests off the main thread. */
public abstract class WorkManager {

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public abstract WorkContinuation beginWith(OneTimeWorkRequest work);

    public abstract WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy,
            OneTimeWorkRequest work);
}
