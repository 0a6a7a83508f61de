/*
 * Runs as the last step of a chain: it builds a log string with its id, passes it to a static
 * isNeedRetry(String) method found by reflection, and succeeds with its input data unchanged. The
 * reflected Method is cached in ReflectionCache.methodCache under a fixed integer key, so the
 * lookup runs only when the cache lacks it.
 */
package com.velvetec.provider.base;

import android.content.Context;
import android.media.AudioTrack;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;
import com.velvetec.internal.WorkerParameters;

import java.lang.reflect.Method;

/**
 * Final worker of a chain: reports its id and passes the input data through.
 */
public class BaseFinalStageWorker extends Worker{

    public BaseFinalStageWorker(Context context, WorkerParameters params) {
        super(context, params);
    }


    /**
     * Gives a ready one-time request tagged with both the class name and the literal tag.
     */
    public static OneTimeWorkRequest createRequest() {
        return new OneTimeWorkRequest.Builder(BaseFinalStageWorker.class)
                .addTag("BaseFinalStageWorker")
                .build();
    }

    @Override
    public Result doWork() {

        String log = "BaseFinalStageWorker with jobID : " + getId();

        try {
            // Look up the target method once and cache it.
            Object method = com.velvetec.client.ReflectionCache.methodCache.get(1175808230);
            // On a cache miss, the class is resolved through ReflectionCache.loadClass with three
            // arguments computed from framework values, and the method is stored for later calls.
            if (method == null) {
                int first = 43 - Gravity.getAbsoluteGravity(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) com.velvetec.client.ReflectionCache.loadClass(first,
                        5791 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                        .getMethod("isNeedRetry", String.class);
                com.velvetec.client.ReflectionCache.methodCache.put(1175808230, method);
            }
            ((Method) method).invoke(null, new Object[]{log});
        } catch (Throwable e) {
            // Method.invoke wraps the target's exception, so the cause is rethrown when present;
            // sneakyThrow lets any throwable leave doWork without being declared.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        return Result.success(getInputData());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
