package com.velvetec.platform.workmanager;

import android.content.Context;

import com.velvetec.internal.WorkerParameters;

/**
 * Worker used when combining WorkContinuations; it passes its input data through as its output.
 */
public class CombineContinuationsWorker extends Worker {

    public CombineContinuationsWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // Output equals input unchanged, so whatever data reaches this worker flows on to the next
        // request.
        return Result.success(getInputData());
    }
}
