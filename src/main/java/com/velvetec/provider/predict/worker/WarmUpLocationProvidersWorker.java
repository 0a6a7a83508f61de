/*
 * Runs a single location-provider warm-up after a delay. createRequest stores the Handler in a
 * static field and puts the action into the request's input data. doWork reads the action back,
 * logs it, and passes it with the application context and Handler to a warm-up method loaded by
 * reflection. It reports success whenever warmUp returns, so each request runs once.
 */
package com.velvetec.provider.predict.worker;

import android.content.Context;
import android.os.Handler;

import com.velvetec.client.ReflectionCache;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;
import com.velvetec.internal.Data;
import com.velvetec.internal.WorkerParameters;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * Warm up the location providers depends on coming location action.
 */
public class WarmUpLocationProvidersWorker extends Worker {
  private static Handler handler;

  public static OneTimeWorkRequest createRequest(Handler handler,
      long periodTime, String action) {
    // Static, so the latest createRequest call decides the Handler for every queued instance in
    // this process.
    WarmUpLocationProvidersWorker.handler = handler;

    Data.Builder dataBuilder = new Data.Builder();
    dataBuilder.putString("ANDROID_EXTRA_WARM_UP_SOURCE", action);

    OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(
        WarmUpLocationProvidersWorker.class);
    requestBuilder.setInitialDelay(periodTime, TimeUnit.MILLISECONDS);
    requestBuilder.setInputData(dataBuilder.build());
    requestBuilder.addTag("WarmUpLocationProvidersWorker");
    return requestBuilder.build();
  }

  public WarmUpLocationProvidersWorker(Context context,
      WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override public Result doWork() {
    // Null when the key is absent; it is then logged as the text null and passed to warmUp
    // unchanged.
    String source = getInputData().getString("ANDROID_EXTRA_WARM_UP_SOURCE");
    createLog("PredictorProvider WarmUpLocationProvidersWorker:" + source + ": " + "doWork warm up location provider");
    // The handler is null if no createRequest ran in this process, and then only the log happens.
    if ((handler != null)) {
      warmUp(getApplicationContext(), handler, source);
    }
    // Exceptions from warmUp propagate instead of reaching this line; otherwise the work ends with
    // no retry.
    return Result.success();
  }

  /**
   * Writes a log message through the dynamically loaded logger.
   */
  private static void createLog(String message) {
    try {
      // Looked up once and cached under a key shared with the other workers, so later logs skip
      // the class load.
      Object method = ReflectionCache.methodCache.get(1175808230);
      if (method == null) {
        method = ((Class) ReflectionCache.loadClass(43, 5790, (char) 0))
            .getMethod("isNeedRetry", String.class);
        ReflectionCache.methodCache.put(1175808230, method);
      }
      ((Method) method).invoke(null, new Object[] {message});
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw rethrow(cause != null ? cause : e);
    }
  }

  /**
   * Runs the location provider warm up through the dynamically loaded implementation.
   */
  private static void warmUp(Context context, Handler handler, String source) {
    try {
      Object method = ReflectionCache.methodCache.get(-1195354503);
      if (method == null) {
        method = ((Class) ReflectionCache.loadClass(39, 5919, (char) 0))
            .getMethod("isNeedRetry", Context.class, Handler.class, String.class);
        ReflectionCache.methodCache.put(-1195354503, method);
      }
      ((Method) method).invoke(null, new Object[] {context, handler, source});
    } catch (Throwable e) {
      // Reports the warm-up method's own exception rather than the reflective wrapper.
      Throwable cause = e.getCause();
      throw rethrow(cause != null ? cause : e);
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased unchecked cast lets a checked throwable escape without being declared.
    throw (T) thrown;
  }
}
