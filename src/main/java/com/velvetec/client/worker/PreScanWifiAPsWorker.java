/*
 * Runs a one-shot background job that asks for a Wi-Fi scan and reports its start, end or timeout
 * as Bundles through a shared Handler. The schedule methods store that Handler statically and pass
 * the tag in the input data. doWork loads a config and checks that scanning is enabled, the tag is
 * accepted, the timeout is positive and enough time has passed since the last scan; it then posts
 * a watchdog, registers a SCAN_RESULTS receiver and blocks on a one-count latch that the receiver
 * or the watchdog releases. Helpers outside this class are reached through reflected static
 * methods cached in ReflectionCache.methodCache, and Bundle and input-data keys are produced at
 * runtime by decryptString.
 */
package com.velvetec.client.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.CipherState;
import com.velvetec.internal.WifiScanConfig;
import com.velvetec.util.SdkContext;
import com.velvetec.util.ApiLevel;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;
import com.velvetec.internal.Data;
import com.velvetec.internal.WorkerParameters;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Per-run state (latch, receiver, watchdog, config) belongs to one instance and serves a single
 * run, while the static resultHandler is shared by every instance and replaced by each schedule
 * call.
 */
public class PreScanWifiAPsWorker extends Worker {

    private static int stateIndex;
    private static int stateStep = 1;
    /**
     * Combined by XOR with a constant inside decryptString; that result is both the key handed to
     * CipherState.decode and the per-position multiplier in the mask loop there.
     */
    private static long decryptKey = -7079107047869417320L;
    private static int counterA = 1;
    private static int counterB;
    /**
     * Set by scheduleNow or scheduleDelayed and read only when an event is posted, so a later
     * schedule call also redirects events from workers that were queued earlier.
     */
    static Handler resultHandler;
    /**
     * Assigned in doWork before the receiver is registered, then read by the receiver on the
     * thread that delivers the broadcast; the receiver treats null as caching disabled.
     */
    WifiScanConfig config;
    /**
     * Read once from the input data in the constructor; it prefixes every log line and is put into
     * the start and end event bundles, but not into the timeout bundle.
     */
    final String tag;
    /**
     * Set by startWatchdog and set back to null by cancelWatchdog after removal; cancelWatchdog
     * treats null as already cancelled, so repeated cancels only log.
     */
    private Runnable watchdogRunnable;
    private Handler watchdogHandler;
    /**
     * Created with a count of one: the first countDown, from either the receiver or the watchdog,
     * lets awaitLatch return early, and any later countDown has no effect because the count stays
     * at zero.
     */
    private CountDownLatch latch;
    /**
     * Created in the constructor and registered in registerScanReceiver; it unregisters itself on
     * its first delivery, so unregisterScanReceiver may later be called for a receiver that is
     * already gone.
     */
    private BroadcastReceiver scanReceiver;

    /**
     * Static bridge the watchdog runnable uses to remove the receiver before it posts the timeout
     * event.
     */
    static void callUnregisterScanReceiver(PreScanWifiAPsWorker worker) {
        int i = counterA + 77;
        counterB = i % 128;
        int i1 = i % 2;
        worker.unregisterScanReceiver();
        int i2 = counterB + 119;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Static bridge through which the receiver and the watchdog count down the latch and free the
     * worker thread blocked in awaitLatch.
     */
    static void callReleaseLatch(PreScanWifiAPsWorker worker) {
        int i = counterB + 33;
        counterA = i % 128;
        int i1 = i % 2;
        worker.releaseLatch();
        int i2 = counterA + 21;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 23 / 0;
    }

    /**
     * Static bridge the watchdog runnable uses to build the timeout event bundle.
     */
    static Bundle callBuildTimeoutBundle() {
        int i = counterA + 105;
        counterB = i % 128;
        int i1 = i % 2;
        Bundle bundle = buildTimeoutBundle();
        int i2 = counterA + 85;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 35 / 0;
        }
        return bundle;
    }

    /**
     * Static bridge the receiver uses to build the end event from the tag and the optional
     * resultsUpdated flag.
     */
    static Bundle callBuildEndBundle(String tag, Boolean resultsUpdated) {
        int i = counterB + 95;
        counterA = i % 128;
        int i1 = i % 2;
        Bundle bundle = buildEndBundle(tag, resultsUpdated);
        if (i1 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterB + 67;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return bundle;
        }
        ((Object) null).hashCode();
        return bundle;
    }

    /**
     * Static bridge the receiver calls last, after releasing the latch, to drop the pending
     * watchdog so a timeout event does not follow the end event.
     */
    static void callCancelWatchdog(PreScanWifiAPsWorker worker) {
        int i = counterA + 21;
        counterB = i % 128;
        int i1 = i % 2;
        worker.cancelWatchdog();
        int i2 = counterA + 107;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Stores the handler in the static field, puts the tag into the input data under a key decoded
     * at runtime, and returns a request tagged with the class name; nothing here enqueues the
     * request, so the caller has to submit it for doWork to run.
     */
    public static OneTimeWorkRequest scheduleNow(Handler resultHandler, final String tag) {
        PreScanWifiAPsWorker.resultHandler = resultHandler;
        Data.Builder builder = new Data.Builder();
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        Object[] objArr = new Object[1];
        decryptString("", absoluteGravity, objArr);
        Data.Builder inputBuilder = builder.putString(((String) objArr[0]).intern(), tag);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PreScanWifiAPsWorker.class)
                .addTag("PreScanWifiAPsWorker").setInputData(inputBuilder.build()).build();
        int i = counterA + 63;
        counterB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return request;
    }

    /**
     * Same as scheduleNow except that delay is passed to setInitialDelay with milliseconds as the
     * unit, so the value must be given in milliseconds, not seconds.
     */
    public static OneTimeWorkRequest scheduleDelayed(Handler resultHandler, final String tag, final long delay) {
        PreScanWifiAPsWorker.resultHandler = resultHandler;
        Data.Builder builder = new Data.Builder();
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] objArr = new Object[1];
        decryptString("", combineMeasuredStates, objArr);
        Data.Builder inputBuilder = builder.putString(((String) objArr[0]).intern(), tag);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PreScanWifiAPsWorker.class)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS).addTag("PreScanWifiAPsWorker")
                .setInputData(inputBuilder.build()).build();
        int i = counterA + 59;
        counterB = i % 128;
        int i1 = i % 2;
        return request;
    }

    /**
     * Reads the tag back from the input data, starts with no watchdog and a fresh one-count latch,
     * and builds the receiver; since a CountDownLatch cannot be reset, each instance supports
     * exactly one wait.
     */
    public PreScanWifiAPsWorker(Context context, WorkerParameters params) {
        super(context, params);
        Data inputData = getInputData();
        int scrollBarSize = ViewConfiguration.getScrollBarSize() >> 8;
        Object[] objArr = new Object[1];
        decryptString("", scrollBarSize, objArr);
        this.tag = inputData.getString(((String) objArr[0]).intern());
        this.watchdogRunnable = null;
        this.watchdogHandler = null;
        this.latch = new CountDownLatch(1);
        // Handles the wifi scan results broadcast once, then releases the waiting worker
        this.scanReceiver = new BroadcastReceiver() {
            // Runs on the main thread when the broadcast arrives, not on the worker thread. It
            // unregisters itself first so later broadcasts are ignored, posts the end event,
            // optionally passes cached APs onward, then releases the latch. Exceptions are
            // reported and not rethrown, and the watchdog is cancelled afterwards; a Throwable
            // that is not an Exception escapes through sneakyThrow and skips that cancel.
            @Override
            public final void onReceive(Context receiverContext, Intent intent) {
                try {
                    try {
                        receiverContext.unregisterReceiver(this);
                        Boolean resultsUpdated;
                        // resultsUpdated is read from the intent, defaulting to false when the
                        // extra is absent, only when the ApiLevel check passes; otherwise it stays
                        // null, which makes buildEndBundle leave that key out entirely.
                        if (ApiLevel.supportsResultsUpdated()) {
                            resultsUpdated = intent.getBooleanExtra("resultsUpdated", false);
                        } else {
                            resultsUpdated = null;
                        }
                        Bundle endBundle = PreScanWifiAPsWorker.callBuildEndBundle(tag, resultsUpdated);
                        Handler handler = PreScanWifiAPsWorker.resultHandler;
                        try {
                            Object[] args = new Object[2];
                            args[1] = endBundle;
                            args[0] = handler;
                            // Every outside call follows one pattern: look up a cached Method by
                            // an int id; on a miss resolve the owner class through
                            // ReflectionCache.resolveClass, call getMethod, and store the result
                            // under the same id; then invoke it statically with a null receiver.
                            // Ids such as the one for the one-String isNeedRetry call that
                            // receives each log line are shared across methods, so whichever call
                            // runs first fills the cache for all the others.
                            Object method = ReflectionCache.methodCache.get(771044639);
                            if (method == null) {
                                int i1 = 36 - (android.os.Process.myTid() >> 22);
                                int i2 = 6335 - TextUtils.indexOf("", "", 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.resolveClass(i1, i2,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("isNeedRetry", Handler.class, Bundle.class);
                                ReflectionCache.methodCache.put(771044639, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Method.invoke wraps a callee's exception in
                            // InvocationTargetException, so rethrowing getCause hands the original
                            // exception to the surrounding catch; a failure with no cause, such as
                            // a lookup error, is rethrown unchanged.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // A null config is logged as false, the same value the cache check below
                        // uses to skip caching.
                        String cacheLog = new StringBuilder("").append(tag)
                                .append(": cache enabled = ")
                                .append(config != null && config.cacheEnabled).toString();
                        try {
                            Object[] args = {cacheLog};
                            Object method = ReflectionCache.methodCache.get(1175808230);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(43 - View.resolveSize(0, 0),
                                        5790 - View.resolveSize(0, 0),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("isNeedRetry", String.class);
                                ReflectionCache.methodCache.put(1175808230, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // The cacheOption call is made only when caching is enabled; a non-null
                        // result is logged and passed as a List to a second reflected call, while
                        // a null result skips both steps.
                        if (config != null && config.cacheEnabled) {
                            boolean cacheOption = config.cacheOption;
                            Object cached;
                            try {
                                Object[] args = new Object[]{cacheOption};
                                Object method = ReflectionCache.methodCache.get(-476774876);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(35 - MotionEvent.axisFromString(""),
                                            View.resolveSize(0, 0) + 6335, (char) Gravity.getAbsoluteGravity(0, 0)))
                                            .getMethod("bindIsolatedService", boolean.class);
                                    ReflectionCache.methodCache.put(-476774876, method);
                                }
                                cached = ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            if (cached != null) {
                                String cachedLog = new StringBuilder("").append(tag)
                                        .append(": cached scanned wifi APs").toString();
                                try {
                                    Object[] args = {cachedLog};
                                    Object method = ReflectionCache.methodCache.get(1175808230);
                                    if (method == null) {
                                        int i1 = 91 - AndroidCharacter.getMirror('0');
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.resolveClass(i1,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5789,
                                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                                                .getMethod("isNeedRetry", String.class);
                                        ReflectionCache.methodCache.put(1175808230, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                try {
                                    Object[] args = {cached};
                                    Object method = ReflectionCache.methodCache.get(-74856938);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(
                                                (ViewConfiguration.getTouchSlop() >> 8) + 36,
                                                5579 - (ViewConfiguration.getEdgeSlop() >> 16),
                                                (char) KeyEvent.normalizeMetaState(0)))
                                                .getMethod("bindIsolatedService", List.class);
                                        ReflectionCache.methodCache.put(-74856938, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                            }
                        }
                        // The latch is counted down before the end log and before the watchdog is
                        // cancelled, so doWork may already be returning while this method is still
                        // finishing.
                        PreScanWifiAPsWorker.callReleaseLatch(PreScanWifiAPsWorker.this);
                        String endLog = new StringBuilder("").append(tag)
                                .append(": end with result = ").append(resultsUpdated).toString();
                        try {
                            Object[] args = {endLog};
                            Object method = ReflectionCache.methodCache.get(1175808230);
                            if (method == null) {
                                int i1 = 43 - (android.os.Process.myPid() >> 22);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(i1,
                                        5790 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        (char) Drawable.resolveOpacity(0, 0)))
                                        .getMethod("isNeedRetry", String.class);
                                ReflectionCache.methodCache.put(1175808230, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    } catch (Exception e) {
                        // Failures are reported through a four-argument call taking the exception,
                        // false, a message with a {0} placeholder, and an array holding the
                        // exception's message to fill it. If the failure happened before the latch
                        // release above, the latch stays up and the watchdog is cancelled next, so
                        // doWork waits out its full timeout.
                        String errorLog = new StringBuilder("").append(tag)
                                .append(": an exception while handling scan result. Details: {0}").toString();
                        Object[] details = {e.getMessage()};
                        try {
                            Object[] args = new Object[4];
                            args[3] = details;
                            args[2] = errorLog;
                            args[1] = false;
                            args[0] = e;
                            Object method = ReflectionCache.methodCache.get(-1232323954);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(
                                        43 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        5789 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (-1 - TextUtils.indexOf("", '0'))))
                                        .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                                ReflectionCache.methodCache.put(-1232323954, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    // Reached after both the normal path and the Exception path, so once a
                    // broadcast has been handled the timeout event is suppressed either way.
                    PreScanWifiAPsWorker.callCancelWatchdog(PreScanWifiAPsWorker.this);
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }
        };
    }

    /**
     * Every return in this method yields success, whether the config is null, a check skips the
     * run, the scan completes or times out, or an Exception is caught and reported after the
     * receiver and watchdog are removed. No failure or retry result is produced here.
     */
    @Override
    public Worker.Result doWork() {
        try {
            try {
                WifiScanConfig loadedConfig;
                try {
                    Object method = ReflectionCache.methodCache.get(-1693080784);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(36 - View.resolveSizeAndState(0, 0, 0),
                                Color.green(0) + 5579, (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("isNeedRetry");
                        ReflectionCache.methodCache.put(-1693080784, method);
                    }
                    // The config comes from a no-argument reflected static call, and it is stored
                    // in the field before the null check so the receiver later reads the same
                    // object.
                    loadedConfig = (WifiScanConfig) ((Method) method).invoke(null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                this.config = loadedConfig;
                if (loadedConfig == null) {
                    String invalidLog = new StringBuilder("").append(this.tag).append(": invalid config").toString();
                    try {
                        Object[] args = {invalidLog};
                        Object method = ReflectionCache.methodCache.get(1175808230);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                    + 43, 5789 - TextUtils.indexOf("", '0'),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                    .getMethod("isNeedRetry", String.class);
                            ReflectionCache.methodCache.put(1175808230, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    return Worker.Result.success();
                }
                // Logged before the skip checks so that every outcome in the log is preceded by
                // the values that decided it.
                String configLog = new StringBuilder("").append(this.tag).append(": scan wifi enabled = ")
                        .append(this.config.scanWifiEnabled).append(", pre-scan wifi enabled = ")
                        .append(this.config.preScanWifiEnabled).append(", timeout = ").append(this.config.timeout)
                        .toString();
                try {
                    Object[] args = {configLog};
                    Object method = ReflectionCache.methodCache.get(1175808230);
                    if (method == null) {
                        int i = 43 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(i,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5789,
                                (char) Drawable.resolveOpacity(0, 0))).getMethod("isNeedRetry", String.class);
                        ReflectionCache.methodCache.put(1175808230, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Three skip conditions, checked in order: scanning disabled, the tag rejected by
                // config.accepts, or a timeout of zero or less; the timeout must be positive
                // because both the watchdog delay and the latch wait use it, so timeout 0 skips.
                if (!this.config.scanWifiEnabled || !this.config.accepts(this.tag) || this.config.timeout <= 0) {
                    String skippedLog = new StringBuilder("").append(this.tag)
                            .append(": skipped by invalid data").toString();
                    try {
                        Object[] args = {skippedLog};
                        Object method = ReflectionCache.methodCache.get(1175808230);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0') + 44,
                                    5790 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getMethod("isNeedRetry", String.class);
                            ReflectionCache.methodCache.put(1175808230, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    return Worker.Result.success();
                }
                long lastScanTime;
                try {
                    Object method = ReflectionCache.methodCache.get(1279417522);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(36 - (android.os.Process.myPid() >> 22),
                                5579 - KeyEvent.normalizeMetaState(0), (char) TextUtils.getOffsetBefore("", 0)))
                                .getMethod("setX");
                        ReflectionCache.methodCache.put(1279417522, method);
                    }
                    // Both timestamps come from reflected no-argument calls returning Long; if
                    // either returns null, unboxing throws NullPointerException, which lands in
                    // the Exception handler below and still ends in success.
                    lastScanTime = (Long) ((Method) method).invoke(null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                long now;
                try {
                    Object method = ReflectionCache.methodCache.get(-876320076);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                + 36, 6335 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("PreScanWifiAPsWorker");
                        ReflectionCache.methodCache.put(-876320076, method);
                    }
                    now = (Long) ((Method) method).invoke(null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Worked example: with a minimum interval of 60000, a last scan at 1000000 and now
                // at 1050000, the gap is 50000, which is not above the minimum, so the run is
                // skipped. Because the check uses <=, a gap exactly equal to the minimum also
                // skips.
                long timeBetween = now - lastScanTime;
                String intervalLog = new StringBuilder("").append(this.tag).append(": minimum interval = ")
                        .append(this.config.minimumInterval).append(", time between = ").append(timeBetween)
                        .toString();
                try {
                    Object[] args = {intervalLog};
                    Object method = ReflectionCache.methodCache.get(1175808230);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(42 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 5790, (char) Color.blue(0)))
                                .getMethod("isNeedRetry", String.class);
                        ReflectionCache.methodCache.put(1175808230, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (timeBetween <= this.config.minimumInterval) {
                    String tooCloseLog = new StringBuilder("").append(this.tag)
                            .append(": skipped because the last scan is too close").toString();
                    try {
                        Object[] args = {tooCloseLog};
                        Object method = ReflectionCache.methodCache.get(1175808230);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(43
                                    - (ViewConfiguration.getTouchSlop() >> 8),
                                    (android.os.Process.myPid() >> 22) + 5790,
                                    (char) View.combineMeasuredStates(0, 0))).getMethod("isNeedRetry", String.class);
                            ReflectionCache.methodCache.put(1175808230, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    return Worker.Result.success();
                }
                // The watchdog is posted before the receiver is registered. If the order were
                // reversed, a broadcast delivered in between would find no runnable to cancel, and
                // the watchdog posted afterwards would add a timeout event after the end event.
                // awaitLatch then blocks this worker thread for at most timeout milliseconds.
                startWatchdog(this.config.timeout);
                registerScanReceiver();
                awaitLatch(this.config.timeout);
            } catch (Exception e) {
                // Cleanup runs before reporting so that a failure after registration leaves no
                // receiver and no pending timeout; both helpers tolerate being called when nothing
                // is registered or posted.
                unregisterScanReceiver();
                cancelWatchdog();
                String errorLog = new StringBuilder("").append(this.tag)
                        .append(": an exception while trying to pre-scanning wifi aps. Details: {0}").toString();
                Object[] details = {e.getMessage()};
                try {
                    Object[] args = new Object[4];
                    args[3] = details;
                    args[2] = errorLog;
                    args[1] = false;
                    args[0] = e;
                    Object method = ReflectionCache.methodCache.get(-1232323954);
                    if (method == null) {
                        int i = (byte) KeyEvent.getModifierMetaStateMask() + 44;
                        int i1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5790;
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(i, i1,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-1232323954, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                return Worker.Result.success();
            }
            int i = counterB + 85;
            int i1 = counterA = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 99;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            Worker.Result result = Worker.Result.success();
            if (i4 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Registers the receiver, asks for a scan through a reflected call, posts the start event and
     * logs it. On a started scan it records the current time and leaves the receiver and watchdog
     * in place; otherwise it removes both itself.
     */
    private void registerScanReceiver() {
        try {
            int i = counterA + 95;
            counterB = i % 128;
            Context context;
            if (i % 2 != 0) {
                context = SdkContext.getContext();
                ((Object) null).hashCode();
            } else {
                context = SdkContext.getContext();
            }
            // A missing context is only logged, and the watchdog posted earlier stays in place; it
            // later unregisters nothing, posts the timeout event and releases the latch.
            if (context == null) {
                String nullLog = new StringBuilder("").append(this.tag).append(": context is null").toString();
                try {
                    Object[] args = {nullLog};
                    Object method = ReflectionCache.methodCache.get(1175808230);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 44,
                                TextUtils.indexOf("", "", 0, 0) + 5790, (char) Color.green(0)))
                                .getMethod("isNeedRetry", String.class);
                        ReflectionCache.methodCache.put(1175808230, method);
                    }
                    ((Method) method).invoke(null, args);
                    return;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.wifi.SCAN_RESULTS");
            // When the ApiLevel check reports that receiver flags are required, the three-argument
            // registerReceiver overload is used with a flag value; otherwise the two-argument form
            // is used.
            if (!ApiLevel.requiresReceiverFlags()) {
                context.registerReceiver(this.scanReceiver, intentFilter);
            } else {
                int i2 = counterB + 69;
                counterA = i2 % 128;
                if (i2 % 2 == 0) {
                    context.registerReceiver(this.scanReceiver, intentFilter, 2);
                } else {
                    context.registerReceiver(this.scanReceiver, intentFilter, 4);
                }
            }
            boolean started;
            try {
                Object method = ReflectionCache.methodCache.get(-1212052187);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(36 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 6335,
                            (char) (-1 - TextUtils.indexOf("", '0'))))
                            .getMethod("setAlwaysDrawnWithCacheEnabled");
                    ReflectionCache.methodCache.put(-1212052187, method);
                }
                // The reflected no-argument call returns a Boolean that decides the rest: it goes
                // into the start event and the log, and only true keeps the receiver registered
                // for a result.
                started = (Boolean) ((Method) method).invoke(null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The start event is posted whether or not the scan started, with started stored as a
            // boolean, so a listener can tell a started scan from a refused one.
            Bundle startBundle = buildStartBundle(this.tag, started);
            Handler handler = PreScanWifiAPsWorker.resultHandler;
            try {
                Object[] args = new Object[2];
                args[1] = startBundle;
                args[0] = handler;
                Object method = ReflectionCache.methodCache.get(771044639);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(35 - (byte) KeyEvent.getModifierMetaStateMask(),
                            6335 - Color.blue(0), (char) (-1 - TextUtils.indexOf("", '0'))))
                            .getMethod("isNeedRetry", Handler.class, Bundle.class);
                    ReflectionCache.methodCache.put(771044639, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            String startLog = new StringBuilder("").append(this.tag).append(": start with result = ")
                    .append(started).toString();
            try {
                Object[] args = {startLog};
                Object method = ReflectionCache.methodCache.get(1175808230);
                if (method == null) {
                    int i2 = 43 - TextUtils.getOffsetBefore("", 0);
                    int i3 = TextUtils.getOffsetAfter("", 0) + 5790;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) ReflectionCache.resolveClass(i2, i3,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                            .getMethod("isNeedRetry", String.class);
                    ReflectionCache.methodCache.put(1175808230, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (started) {
                int i2 = counterB + 13;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                long now;
                try {
                    Object method = ReflectionCache.methodCache.get(-876320076);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(36 - TextUtils.getTrimmedLength(""),
                                6334 - ImageFormat.getBitsPerPixel(0), (char) (-1 - TextUtils.indexOf("", '0', 0))))
                                .getMethod("PreScanWifiAPsWorker");
                        ReflectionCache.methodCache.put(-876320076, method);
                    }
                    now = (Long) ((Method) method).invoke(null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    // The current time, taken from the same cached no-argument call doWork uses
                    // for now, is passed to a reflected one-long call, and the method returns with
                    // the receiver and watchdog still active.
                    Object[] args = {now};
                    Object method = ReflectionCache.methodCache.get(1007237022);
                    if (method == null) {
                        int i4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 36;
                        int i5 = 5579 - Color.argb(0, 0, 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.resolveClass(i4, i5,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("setX", long.class);
                        ReflectionCache.methodCache.put(1007237022, method);
                    }
                    ((Method) method).invoke(null, args);
                    return;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // No scan started, so no result is expected; the receiver and watchdog are removed,
            // but the latch is not counted down, so doWork stays in awaitLatch until its timeout
            // ends.
            unregisterScanReceiver();
            cancelWatchdog();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns silently when there is no context or no receiver. Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, which is the case after
     * onReceive has removed itself, so that failure is printed and not propagated.
     */
    private void unregisterScanReceiver() {
        Context context;
        BroadcastReceiver receiver;
        try {
            context = SdkContext.getContext();
            if (context == null) {
                return;
            }
            receiver = this.scanReceiver;
            if (receiver == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int i = counterA + 45;
        counterB = i % 128;
        int i1 = i % 2;
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int i2 = counterB + 91;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    // Posts a runnable that ends the scan with a timeout result if no broadcast arrives in time
    private void startWatchdog(final int timeout) {
        // The Handler is bound to the main looper, so the runnable runs on the main thread
        // whichever thread calls this; timeout is the delay in milliseconds, for example 15000
        // fires fifteen seconds later unless cancelWatchdog removes it first.
        try {
            String setupLog = new StringBuilder("").append(this.tag).append(": setup watchdog timer").toString();
            try {
                Object[] args = {setupLog};
                Object method = ReflectionCache.methodCache.get(1175808230);
                if (method == null) {
                    int i1 = 43 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.resolveClass(i1,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5789,
                            (char) View.resolveSize(0, 0))).getMethod("isNeedRetry", String.class);
                    ReflectionCache.methodCache.put(1175808230, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            this.watchdogRunnable = new Runnable() {
                // The runnable removes the receiver before posting the timeout event so that a
                // broadcast delivered afterwards cannot also post an end event, then releases the
                // latch. It leaves watchdogRunnable set, so a later cancelWatchdog still calls
                // removeCallbacks, which then finds nothing pending.
                @Override
                public final void run() {
                    try {
                        PreScanWifiAPsWorker.callUnregisterScanReceiver(PreScanWifiAPsWorker.this);
                        Bundle timeoutBundle = PreScanWifiAPsWorker.callBuildTimeoutBundle();
                        Handler handler = PreScanWifiAPsWorker.resultHandler;
                        try {
                            Object[] args = new Object[2];
                            args[1] = timeoutBundle;
                            args[0] = handler;
                            Object method = ReflectionCache.methodCache.get(771044639);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(36 - KeyEvent.normalizeMetaState(0),
                                        6334 - TextUtils.lastIndexOf("", '0'),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("isNeedRetry", Handler.class, Bundle.class);
                                ReflectionCache.methodCache.put(771044639, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        PreScanWifiAPsWorker.callReleaseLatch(PreScanWifiAPsWorker.this);
                        String timeoutLog = new StringBuilder("").append(tag)
                                .append(": end with timeout").toString();
                        try {
                            Object[] args = {timeoutLog};
                            Object method = ReflectionCache.methodCache.get(1175808230);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(43 - (KeyEvent.getMaxKeyCode() >> 16),
                                        TextUtils.indexOf("", '0', 0) + 5791,
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("isNeedRetry", String.class);
                                ReflectionCache.methodCache.put(1175808230, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                }
            };
            // A new Handler is created on each call and kept in the field, because removeCallbacks
            // only removes runnables posted through that same Handler instance.
            this.watchdogHandler = new Handler(Looper.getMainLooper());
            this.watchdogHandler.postDelayed(this.watchdogRunnable, timeout);
            int i = counterB + 19;
            counterA = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Repeated calls only log: after a successful removal the runnable is set to null and the
     * check below skips. If the handler is null while a runnable is set, the runnable is left as
     * it is.
     */
    private void cancelWatchdog() {
        try {
            String cancelLog = new StringBuilder("").append(this.tag).append(": cancel watchdog timer").toString();
            try {
                Object[] args = {cancelLog};
                Object method = ReflectionCache.methodCache.get(1175808230);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 44,
                            5789 - TextUtils.indexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("isNeedRetry", String.class);
                    ReflectionCache.methodCache.put(1175808230, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Runnable runnable = this.watchdogRunnable;
            if (runnable != null) {
                int step = counterA;
                int i = step + 81;
                counterB = i % 128;
                int i1 = i % 2;
                Handler handler = this.watchdogHandler;
                if (handler != null) {
                    step += 21;
                    counterB = step % 128;
                    int i2 = step % 2;
                    try {
                        handler.removeCallbacks(runnable);
                    } catch (Exception unused) {
                        // removal failures are ignored
                    }
                    this.watchdogRunnable = null;
                    int i3 = counterB + 77;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the start event: an event-name string under one decoded key, the current time from
     * the reflected clock under another, then the tag and the started flag. Each key is decoded on
     * every call and interned, so equal keys across bundles share one String instance.
     */
    private static Bundle buildStartBundle(final String tag, final boolean started) {
        try {
            Bundle bundle = new Bundle();
            int indexOf = TextUtils.indexOf("", '0');
            Object[] objArr = new Object[1];
            decryptString("", indexOf + 1, objArr);
            bundle.putString(((String) objArr[0]).intern(), "wifiaps.prescan.start");
            int indexOf2 = -1 - TextUtils.indexOf("", '0', 0);
            Object[] objArr2 = new Object[1];
            decryptString("", indexOf2, objArr2);
            String timeKey = ((String) objArr2[0]).intern();
            long now;
            try {
                Object method = ReflectionCache.methodCache.get(-876320076);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class) ReflectionCache.resolveClass(36
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6334,
                            (char) ExpandableListView.getPackedPositionGroup(0L)))
                            .getMethod("PreScanWifiAPsWorker");
                    ReflectionCache.methodCache.put(-876320076, method);
                }
                now = (Long) ((Method) method).invoke(null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            bundle.putLong(timeKey, now);
            int myTid = android.os.Process.myTid() >> 22;
            Object[] objArr3 = new Object[1];
            decryptString("", myTid, objArr3);
            bundle.putString(((String) objArr3[0]).intern(), tag);
            int maxKeyCode = KeyEvent.getMaxKeyCode() >> 16;
            Object[] objArr4 = new Object[1];
            decryptString("", maxKeyCode, objArr4);
            bundle.putBoolean(((String) objArr4[0]).intern(), started);
            int i = counterB + 31;
            counterA = i % 128;
            if (i % 2 != 0) {
                return bundle;
            }
            int i1 = 53 / 0;
            return bundle;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Same layout as buildStartBundle but with the end event name; resultsUpdated is added only
     * when non-null, so when the receiver passes null a listener sees no such key rather than
     * false.
     */
    private static Bundle buildEndBundle(final String tag, final Boolean resultsUpdated) {
        try {
            Bundle bundle = new Bundle();
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] objArr = new Object[1];
            decryptString("", absoluteGravity, objArr);
            bundle.putString(((String) objArr[0]).intern(), "wifiaps.prescan.end");
            int red = Color.red(0);
            Object[] objArr2 = new Object[1];
            decryptString("", red, objArr2);
            String timeKey = ((String) objArr2[0]).intern();
            long now;
            try {
                Object method = ReflectionCache.methodCache.get(-876320076);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                            + 36, TextUtils.getCapsMode("", 0, 0) + 6335,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                            .getMethod("PreScanWifiAPsWorker");
                    ReflectionCache.methodCache.put(-876320076, method);
                }
                now = (Long) ((Method) method).invoke(null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            bundle.putLong(timeKey, now);
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration() >> 16;
            Object[] objArr3 = new Object[1];
            decryptString("", pressedStateDuration, objArr3);
            bundle.putString(((String) objArr3[0]).intern(), tag);
            if (resultsUpdated != null) {
                int i = counterB + 49;
                counterA = i % 128;
                Object key;
                if (i % 2 == 0) {
                    int i2 = ViewConfiguration.getFadingEdgeLength() << 41;
                    Object[] objArr4 = new Object[1];
                    decryptString("", i2, objArr4);
                    key = objArr4[0];
                } else {
                    int i2 = ViewConfiguration.getFadingEdgeLength() >> 16;
                    Object[] objArr4 = new Object[1];
                    decryptString("", i2, objArr4);
                    key = objArr4[0];
                }
                bundle.putBoolean(((String) key).intern(), resultsUpdated);
            }
            return bundle;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The timeout event carries only the event name and the time, with no tag and no result flag,
     * unlike the start and end events.
     */
    private static Bundle buildTimeoutBundle() {
        try {
            Bundle bundle = new Bundle();
            int indexOf = TextUtils.indexOf("", '0') + 1;
            Object[] objArr = new Object[1];
            decryptString("", indexOf, objArr);
            bundle.putString(((String) objArr[0]).intern(), "wifiaps.prescan.timeout");
            int deadChar = KeyEvent.getDeadChar(0, 0);
            Object[] objArr2 = new Object[1];
            decryptString("", deadChar, objArr2);
            String timeKey = ((String) objArr2[0]).intern();
            long now;
            try {
                Object method = ReflectionCache.methodCache.get(-876320076);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(Color.rgb(0, 0, 0) + 16777252,
                            6335 - Gravity.getAbsoluteGravity(0, 0), (char) (android.os.Process.myTid() >> 22)))
                            .getMethod("PreScanWifiAPsWorker");
                    ReflectionCache.methodCache.put(-876320076, method);
                }
                now = (Long) ((Method) method).invoke(null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            bundle.putLong(timeKey, now);
            int i = counterB + 47;
            counterA = i % 128;
            int i1 = i % 2;
            return bundle;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The boolean result of await, which is false when the time ran out, is dropped, so the caller
     * cannot tell a release from a timeout. An interrupt raises InterruptedException into doWork's
     * Exception handler, which removes the receiver and watchdog and reports it.
     */
    private void awaitLatch(final int timeout) throws InterruptedException {
        int i = counterB + 47;
        counterA = i % 128;
        int i1 = i % 2;
        this.latch.await(timeout, TimeUnit.MILLISECONDS);
        int i2 = counterA + 105;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Counting down a latch that is already at zero does nothing, so the receiver and the watchdog
     * may both call this.
     */
    private void releaseLatch() {
        int i = counterA + 63;
        counterB = i % 128;
        if (i % 2 != 0) {
            this.latch.countDown();
            int i1 = 81 / 0;
        } else {
            this.latch.countDown();
        }
        int i2 = counterB + 89;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    // Decodes an embedded string; the result is stored in out[0]
    private static void decryptString(String encoded, int i, Object[] out) {
        Object source = encoded;
        int i1 = stateStep + 81;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            if (encoded != null) {
                source = encoded.toCharArray();
            }
        } else if (encoded != null) {
            source = encoded.toCharArray();
        }
        char[] chars = (char[]) source;
        CipherState state = new CipherState();
        // CipherState.decode takes the XOR-combined key, the chars and the int argument and
        // returns a buffer whose first four chars serve as a mask. From index 4 onward each char
        // is XORed with the mask char at index % 4 and with its offset from 4 times the key, then
        // narrowed to char. For example, a 10-char buffer yields a 6-char result: index 4 uses
        // mask 0 and offset 0, and index 9 uses mask 1 and offset 5.
        char[] decoded = CipherState.decode(decryptKey ^ 0xfd2d512a23d846b8L, chars, i);
        state.index = 4;
        while (state.index < decoded.length) {
            int i2 = stateStep + 107;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            state.position = state.index - 4;
            decoded[state.index] = (char) (decoded[state.index] ^ decoded[state.index % 4]
                    ^ state.position * (decryptKey ^ 0xfd2d512a23d846b8L));
            state.index++;
        }
        // The four mask chars are dropped from the result; a buffer shorter than four chars would
        // make the count negative and throw here.
        out[0] = new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause at the call site: the cast to
     * T is unchecked and erased, so the original object propagates unchanged. The RuntimeException
     * return type exists only so callers can write throw sneakyThrow(th); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
