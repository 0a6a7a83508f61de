/*
 * Schedules and runs a repeating warm-up of location providers. createRequest stores the caller's
 * Handler in a static field and builds a one-time request whose initial delay is periodTime and
 * whose input data carries the interval. doWork reads that interval back, calls the warm-up
 * through a method loaded by reflection, then sleeps and asks for a retry so the cycle repeats.
 * Intervals under ten seconds end the work at once. The Handler is shared by every instance in the
 * process, so a later createRequest replaces it for runs already queued.
 */
package com.velvetec.provider.predict.worker;

import android.content.Context;
import android.os.Handler;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeState;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;
import com.velvetec.internal.Data;
import com.velvetec.internal.WorkerParameters;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * Warm up the location providers depends on interval time.
 */
public class IntervalWarmUpLocationProvidersWorker extends Worker {
  private static int step = 1;
  private static boolean decodeFromBytes = true;
  private static int sequenceB = 1;
  /**
   * Kept masked; decodeString XORs a fresh copy on each call and leaves this array unchanged.
   */
  private static char[] charTable = {};
  private static boolean decodeFromChars = true;
  private static int sequenceA;
  private static int lastStep;
  /**
   * Combined with the long constant in decodeString to give the value subtracted from each
   * looked-up table entry.
   */
  private static int keyMask = 2027023099;
  /**
   * Set only by createRequest. A worker running in a process where createRequest was never called
   * sees null here and skips the warm-up step.
   */
  private static Handler handler;

  public static OneTimeWorkRequest createRequest(Handler handler,
      long periodTime, long intervalTime) {
    IntervalWarmUpLocationProvidersWorker.handler = handler;

    Data.Builder dataBuilder = new Data.Builder();
    // Read back in doWork with a default of 0, which falls under the ten-second floor.
    dataBuilder.putLong("warm_up_interval_ms", intervalTime);

    OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(
        IntervalWarmUpLocationProvidersWorker.class);
    // periodTime delays the first run only; later runs are spaced by the sleep and retry in
    // doWork.
    requestBuilder.setInitialDelay(periodTime, TimeUnit.MILLISECONDS);
    requestBuilder.setInputData(dataBuilder.build());
    requestBuilder.addTag("IntervalWarmUpLocationProvidersWorker");
    OneTimeWorkRequest request = requestBuilder.build();
    int counter = step + 33;
    lastStep = counter % 128;
    return request;
  }

  public IntervalWarmUpLocationProvidersWorker(Context context,
      WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override public Result doWork() {
    int counter = step + 33;
    lastStep = counter % 128;
    long interval;
    if (counter % 2 != 0) {
      // A missing key yields 0, so the work finishes without warming up.
      interval = getInputData().getLong("warm_up_interval_ms", 0L);
    } else {
      interval = getInputData().getLong("warm_up_interval_ms", 0L);
    }
    // Interval too short: finish without warming up
    if (interval < 10000L) {
      int next = step + 19;
      lastStep = next % 128;
      if (next % 2 == 0) {
        return Result.success();
      }
      Result result = Result.success();
      ((Object) null).hashCode();
      return result;
    }
    createLog("PredictorProvider doWork screen warm up interval location provider ");
    if ((handler != null)) {
      int next = lastStep + 103;
      step = next % 128;
      Context applicationContext = getApplicationContext();
      Handler currentHandler = handler;
      Object[] decoded = new Object[1];
      // With the flags as initialised, decodeString takes its byte path, so the null key and index
      // array are unused and only the string argument and keyIndex 127 feed the lookup. intern
      // then returns the pooled instance.
      decodeString(null, null, 127, "", decoded);
      String source = ((String) decoded[0]).intern();
      // Any exception from the loaded method is rethrown unchecked out of doWork, so the sleep
      // below is skipped.
      warmUp(applicationContext, currentHandler, source);
      int after = step + 29;
      lastStep = after % 128;
    }
    // Sleeping inside the worker spaces the next attempt by the interval. Returning retry then
    // makes the work manager run doWork again instead of ending the cycle.
    try {
      Thread.sleep(interval);
      return Result.retry();
    } catch (Exception e) {
      createLogError(e, "An error occurred while delay a worker. Details: {0}.",
          e.getMessage());
      e.printStackTrace();
      return Result.success();
    }
  }

  /**
   * Decodes a string from the masked character table, reading the indices in reverse order.
   */
  private static void decodeString(String key, int[] indices, int keyIndex, String str, Object[] result) {
    byte[] bytes;
    try {
      // ISO-8859-1 maps each char to one byte, so the byte count equals the string length.
      bytes = str != null ? str.getBytes("ISO-8859-1") : null;
    } catch (UnsupportedEncodingException e) {
      throw rethrow(e);
    }
    char[] chars = key != null ? key.toCharArray() : null;
    DecodeState state = new DecodeState();
    char[] table = charTable;
    if (table != null) {
      int length = table.length;
      // Each entry is XORed with the long constant and truncated to a char, so only the low 16
      // bits of the constant affect the result.
      char[] unmasked = new char[length];
      for (int i = 0; i < length; i++) {
        unmasked[i] = (char) (int) (table[i] ^ 0xf7c4303b78d1ea5cL);
      }
      table = unmasked;
    }
    // Uses the low 32 bits of the constant XORed with keyMask; this value is subtracted from every
    // entry read from the table.
    int mask = (int) (0xf7c4303b78d1ea5cL ^ keyMask);
    if (!decodeFromBytes) {
      // Char path: output position i takes source element length-1-i, so a three-element source
      // fills output index 0 from element 2. keyIndex is subtracted before indexing the table.
      if (decodeFromChars) {
        state.length = chars.length;
        char[] decodedChars = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
          decodedChars[state.index] = (char) (table[chars[state.length - 1 - state.index] - keyIndex] - mask);
          state.index++;
        }
        result[0] = new String(decodedChars);
        return;
      }
      // Index-array path: the same reversed read as the char path, with keyIndex subtracted from
      // each index.
      state.length = indices.length;
      char[] decodedChars = new char[state.length];
      state.index = 0;
      while (state.index < state.length) {
        int next = sequenceA + 9;
        sequenceB = next % 128;
        decodedChars[state.index] = (char) (table[indices[state.length - 1 - state.index] - keyIndex] - mask);
        state.index++;
      }
      String text = new String(decodedChars);
      int next = sequenceB + 9;
      sequenceA = next % 128;
      if (next % 2 != 0) {
        ((Object) null).hashCode();
      }
      result[0] = text;
      return;
    }
    // Byte path, taken by default: the bytes are read in reverse like the other paths, but
    // keyIndex is added rather than subtracted.
    state.length = bytes.length;
    char[] decodedChars = new char[state.length];
    state.index = 0;
    while (state.index < state.length) {
      decodedChars[state.index] = (char) (table[bytes[state.length - 1 - state.index] + keyIndex] - mask);
      state.index++;
    }
    result[0] = new String(decodedChars);
  }

  /**
   * Writes a log message through the dynamically loaded logger.
   */
  private static void createLog(String message) {
    try {
      // The Method is looked up once and cached under a fixed key that other classes also use, so
      // later calls skip the class load.
      Object method = ReflectionCache.methodCache.get(1175808230);
      if (method == null) {
        method = ((Class) ReflectionCache.loadClass(43, 5790, (char) 0))
            .getMethod("isNeedRetry", String.class);
        ReflectionCache.methodCache.put(1175808230, method);
      }
      ((Method) method).invoke(null, new Object[] {message});
    } catch (Throwable e) {
      // Unwraps the InvocationTargetException so callers see the logger's own exception.
      Throwable cause = e.getCause();
      throw rethrow(cause != null ? cause : e);
    }
  }

  /**
   * Writes an error log message through the dynamically loaded logger.
   */
  private static void createLogError(Throwable error, String message, Object... args) {
    try {
      // args is passed as a single Object[] element, so invoke matches the varargs parameter
      // instead of spreading it.
      Object method = ReflectionCache.methodCache.get(832676477);
      if (method == null) {
        method = ((Class) ReflectionCache.loadClass(43, 5790, (char) 0))
            .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
        ReflectionCache.methodCache.put(832676477, method);
      }
      ((Method) method).invoke(null, new Object[] {error, message, args});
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
      // Cached under the same key as in WarmUpLocationProvidersWorker, so whichever class runs
      // first fills the entry for both.
      Object method = ReflectionCache.methodCache.get(-1195354503);
      if (method == null) {
        method = ((Class) ReflectionCache.loadClass(39, 5919, (char) 0))
            .getMethod("isNeedRetry", Context.class, Handler.class, String.class);
        ReflectionCache.methodCache.put(-1195354503, method);
      }
      ((Method) method).invoke(null, new Object[] {context, handler, source});
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw rethrow(cause != null ? cause : e);
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable escapes even when it is checked.
    // The RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
