package com.velvetec.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task that runs doInBackground off the main thread, then onPostExecute on the main thread.
 */
public abstract class BackgroundTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    public final void execute(final Object... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final Object result = doInBackground(params);
            main.post(() -> onPostExecute(result));
        });
    }
}
