/*
 * Base of each job the work manager runs. For every attempt the manager builds a fresh instance
 * through its (Context, WorkerParameters) constructor and calls doWork. Success carries output
 * data on to the next request in the chain. Retry makes the manager build and run a new instance.
 * Any other result, Failure included, fails the work.
 */
package com.velvetec.platform.workmanager;

import android.content.Context;

import com.velvetec.internal.Data;
import com.velvetec.internal.WorkData;
import com.velvetec.internal.WorkerParameters;

import java.util.UUID;

/**
 * A unit of work; the work manager creates it by its (Context, WorkerParameters) constructor and
 * calls doWork on a background thread.
 */
public abstract class Worker {
    private final Context context;
    private final WorkerParameters params;
    private final WorkData inputData;

    public Worker(Context context, WorkerParameters params) {
        // Keeps the application context rather than the one passed in, so a worker never holds a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.params = params;
        // Wrapped once here, so every getInputData call returns the same WorkData.
        this.inputData = new WorkData(params.getInputData());
    }

    public abstract Result doWork();

    public final WorkData getInputData() {
        return inputData;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final UUID getId() {
        return params.getId();
    }

    /** How doWork ended: success with its output, retry (run it again) or failure. */
    public abstract static class Result {
        /**
         * Package-private, so only classes in this package can extend Result.
         */
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static Result success(Data outputData) {
            return new Success(outputData);
        }

        public static Result retry() {
            return new Retry();
        }

        public static final class Success extends Result {
            private final Data outputData;

            public Success() {
                // Output is Data.EMPTY, so the next step in a chain gets no extra input.
                this(Data.EMPTY);
            }

            public Success(Data outputData) {
                this.outputData = outputData;
            }

            public Data getOutputData() {
                return outputData;
            }
        }

        public static final class Retry extends Result {
        }

        /**
         * No factory here creates one; the manager treats it like any result that is not Success
         * or Retry.
         */
        public static final class Failure extends Result {
        }
    }
}
