/*
 * Runs a background work request that gathers device details into two holder objects reached
 * through a shared source object, and returns only a start mark and an end mark in its output
 * Data. createRequest stores the source in a static field before building the request, so it must
 * run before doWork reads it. doWork invokes a getter on the source that returns a Reference whose
 * referent becomes config; collectDeviceData then logs, records the start mark, runs
 * collectDeviceInfo and then collectFingerprint, logs again and records the end mark. Reflective
 * calls go through ReflectionCache: each Method is looked up by an int key, resolved and stored on
 * a miss, and failures are unwrapped to their cause before rethrowing.
 */
package com.velvetec.client.worker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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
import com.velvetec.core.FallbackDeviceId;
import com.velvetec.core.PlayServicesInfo;
import com.velvetec.core.AudioOutputInfo;
import com.velvetec.core.CameraInfo;
import com.velvetec.core.CpuInfo;
import com.velvetec.core.DeviceEntry;
import com.velvetec.core.DisplayInfo;
import com.velvetec.core.SettingEntry;
import com.velvetec.core.SectionInfo;
import com.velvetec.core.MediaCodecSnapshot;
import com.velvetec.core.SecurityProviderInfo;
import com.velvetec.internal.BatteryInfoCollector;
import com.velvetec.internal.ConfigChecks;
import com.velvetec.internal.ConnectedWifiInfoCollector;
import com.velvetec.internal.DataStorage;
import com.velvetec.internal.DataStorageFactory;
import com.velvetec.internal.DebugInfoCollector;
import com.velvetec.internal.DecoderState;
import com.velvetec.internal.FeatureConfig;
import com.velvetec.internal.FingerprintConfig;
import com.velvetec.internal.EmulatorInfoCollector;
import com.velvetec.internal.ScreenInfoCollector;
import com.velvetec.util.SdkContext;
import com.velvetec.util.ApiLevel;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;
import com.velvetec.internal.Data;
import com.velvetec.internal.WorkerParameters;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * All state lives in static fields, so the stored source and the step counters are shared by every
 * instance and every run in the process rather than belonging to one worker object.
 */
public class CollectOtherDataWorker extends Worker {
    /**
     * seedCounter and stateValue are rewritten inside decodeString, each time as a small sum
     * modulo 128 taken from the other, so their values depend on how many strings have been built
     * so far.
     */
    private static int seedCounter = 0;
    private static int stateValue = 1;
    /**
     * xorKeyA, xorKeyB and xorKeyC are each XORed with the same 64-bit constant in decodeString
     * and narrowed to int, giving the offsets used for the length seed, the first character and
     * the table index; they must stay paired with that constant and with byteTable.
     */
    private static int xorKeyA = 2081220719;
    /**
     * shortTable is read by decodeString only on the branches taken when the byte table reference
     * is null, so while byteTable is set it is not consulted.
     */
    private static short[] shortTable = null;
    /**
     * stepCounterA and stepCounterB are bumped alternately: most sites add a small constant to one
     * and store the sum modulo 128 in the other, keeping both in 0..127 as long as the sums stay
     * non-negative.
     */
    private static int stepCounterB = 1;
    private static int stepCounterA = 0;
    /**
     * Source bytes for decodeString; entries are transformed as they are read, and the start and
     * length arguments passed by callers index into this array, so changing its length or order
     * changes every string built from it.
     */
    private static byte[] byteTable = {-107, -44, -33, -85, -128, 112, 94, 121, 80, 113, 94, 118, 38, 105, 33, 105, 112, 94, 46, -116, -1, -126, -10, -115, -123, -1, -7, -122, -16, -7};
    private static int xorKeyB = -1343584969;
    /**
     * Single static slot written by createRequest and read by doWork; a second createRequest call
     * replaces the object that any later doWork run will use, whichever request that run belongs
     * to.
     */
    private static Object sharedState = null;
    private static int xorKeyC = 1480811625;

    /**
     * Records obj for doWork and builds a one-time request for this class tagged
     * "CollectOtherDataWorker". obj must expose the no-argument getters that doWork,
     * collectDeviceInfo and collectFingerprint later invoke on it reflectively.
     */
    public static OneTimeWorkRequest createRequest(Object obj) {
        // Stored before the request is built, so the object is already in place by the time the
        // request can be enqueued and run.
        sharedState = obj;
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CollectOtherDataWorker.class)
                .addTag("CollectOtherDataWorker").build();
        // Counter step: with stepCounterA at its initial 0 the sum is 125, so stepCounterB becomes
        // 125 and the odd parity takes the early return of the request.
        int step = stepCounterA + 125;
        stepCounterB = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return request;
        }
        try {
            int unused = 30 / 0;
            return request;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Hands context and parameters straight to the Worker base; the per-run input does not come
     * from the parameters but from the static sharedState.
     */
    public CollectOtherDataWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    /**
     * Fetches config from the stored source, delegates to collectDeviceData and wraps its Data in
     * a success result. An Exception raised anywhere inside is logged and answered with a success
     * result that carries no data; a Throwable that is not an Exception, such as an Error, skips
     * that handler and is rethrown unchanged by the outer catch.
     */
    @Override
    public Worker.Result doWork() {
        try {
            // Counter step: the sum of stepCounterA and 99 is stored modulo 128 in stepCounterB,
            // for example 100 + 99 = 199 leaves 71.
            int step = stepCounterA + 99;
            stepCounterB = step % 128;
            int parity = step % 2;
            Data data;
            try {
                // Read once into a local so the getter below and collectDeviceData see the same
                // object even if createRequest replaces sharedState meanwhile. If createRequest
                // never ran in this process, source is null; invoking an instance getter on a null
                // target throws NullPointerException, which the Exception handler below logs.
                Object source = sharedState;
                Reference reference;
                try {
                    // Lookup-or-resolve pattern used throughout: the Method is fetched from the
                    // cache by its int key, and on a miss the class is resolved from three
                    // computed arguments, the method found by name and parameter types, and the
                    // result stored under the same key. Sites that share a key reuse whichever
                    // Method was stored first, so their resolve arguments must lead to the same
                    // class.
                    Object cached = ReflectionCache.cache.get(15846219);
                    if (cached == null) {
                        // For any process id below 2^22 the shift yields 0 and
                        // KeyEvent.normalizeMetaState(0) is 0, so the arguments come to 45, 812
                        // and char 30081; the source getters in collectDeviceInfo and
                        // collectFingerprint resolve through the same values.
                        cached = ((Class) ReflectionCache.resolveClass((android.os.Process.myPid() >> 22) + 45,
                                KeyEvent.normalizeMetaState(0) + 812,
                                (char) (30081 - (android.os.Process.myTid() >> 22)))).getMethod("isNeedRetry", null);
                        ReflectionCache.cache.put(15846219, cached);
                    }
                    // The getter's result is cast to java.lang.ref.Reference; its referent, read
                    // below, is what the rest of the class calls config.
                    reference = (Reference) ((Method) cached).invoke(source, null);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause lets the handlers further
                    // out see the original type. Failures from the lookup itself are rethrown
                    // unchanged when they carry no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Reference.get returns null once the referent has been cleared, and config is
                // then null for every getter invoked on it below, so the failure surfaces inside
                // collectDeviceData rather than here.
                data = collectDeviceData(source, reference.get());
            } catch (Exception e) {
                // e.getMessage() can be null; it becomes the single argument for the {0}
                // placeholder in the message template passed below.
                Object[] details = {e.getMessage()};
                try {
                    // Arguments are filled in the order of the resolved signature (Throwable,
                    // boolean, String, Object[]); changing one side without the other makes invoke
                    // fail with IllegalArgumentException.
                    Object[] args = new Object[4];
                    args[3] = details;
                    args[2] = "Collect device others data info failure. An exception while checking device asynchronously. Details: {0}";
                    args[1] = false;
                    args[0] = e;
                    // The logging method has its own cache key. If the logging call fails, that
                    // failure escapes this handler and replaces the original exception on its way
                    // out through sneakyThrow.
                    Object cached = ReflectionCache.cache.get(-1232323954);
                    if (cached == null) {
                        // Color.argb(0, 0, 0, 0) is 0, and a thread priority between -20 and 19
                        // plus 20 is at most 39, which shifted right by 6 is 0, so the first two
                        // arguments come to 43 and 5790.
                        cached = ((Class) ReflectionCache.resolveClass(43 - Color.argb(0, 0, 0, 0),
                                5790 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                        ReflectionCache.cache.put(-1232323954, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable logFailure) {
                    Throwable cause = logFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw logFailure;
                }
                // Success without output data: a caller reading the two marks from the result
                // finds neither when collection failed, and the log call above is the only record
                // of the exception.
                return Worker.Result.success();
            }
            // The Data carries only the two long marks; the details gathered by the two passes are
            // written into objects reached through the source, not into this result.
            Worker.Result result = Worker.Result.success(data);
            // Closing counter step on the success path, again stored modulo 128 in stepCounterB;
            // the parity value is not used further.
            int endStep = stepCounterA + 49;
            stepCounterB = endStep % 128;
            int endParity = endStep % 2;
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. Checked
            // throwables can arrive here from the unwrapped causes, and this path rethrows them
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Brackets the two collection passes with log messages and long marks: the start mark is read
     * and stored before collectDeviceInfo runs and the end mark after collectFingerprint, so the
     * stored pair spans both passes. Any throwable inside ends the sequence, the partly built Data
     * is dropped, and the throwable is rethrown through sneakyThrow.
     */
    private static Data collectDeviceData(Object source, Object config) throws SocketException {
        try {
            Data.Builder builder = new Data.Builder();
            int flag;
            try {
                // flag is fixed at 1 here and only takes part in the parity test near the end of
                // this method.
                flag = 1;
                Object[] args = {"Collect device data others started"};
                Object cached = ReflectionCache.cache.get(1175808230);
                if (cached == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, 0, 0) is 0, TextUtils.indexOf on an empty string is -1,
                    // and MotionEvent.axisFromString returns -1 for an unknown name, so the triple
                    // comes to 43, 5790 and char 0.
                    cached = ((Class) ReflectionCache.resolveClass(43
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            TextUtils.indexOf("", '0', 0) + 5791, (char) (-1 - MotionEvent.axisFromString(""))))
                            .getMethod("isNeedRetry", String.class);
                    ReflectionCache.cache.put(1175808230, cached);
                }
                ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long startMark;
            try {
                // The same key and no-argument static method supply the end mark below, so both
                // reads go through one cached Method.
                Object cached = ReflectionCache.cache.get(-876320076);
                if (cached == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // A thread time of 0 or more compares greater than -1, giving sign 1 and a
                    // group of 36; the scroll delay shifted right by 16 is 0 and lastIndexOf on an
                    // empty string is -1, so the offset is 6335 and the char 0.
                    cached = ((Class) ReflectionCache.resolveClass(37
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            6335 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)))).getMethod("PreScanWifiAPsWorker", null);
                    ReflectionCache.cache.put(-876320076, cached);
                }
                // The result is cast to Long and unboxed into a long; a null return throws
                // NullPointerException here, which ends the whole run through the outer handler.
                startMark = (Long) ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Key "devicedata.others" holds the start mark; the end mark uses the same key with
            // ".end" appended, and a reader needs both to measure the span.
            builder.putLong("devicedata.others", startMark);
            // Device info is collected before the fingerprint pass; both passes write into objects
            // fetched from source and take no builder, so their results do not appear in the
            // returned Data.
            collectDeviceInfo(source, config);
            collectFingerprint(source, config);
            try {
                Object[] args = {"Collect device data others finished"};
                // Same key as the start message, so this site normally reuses the cached Method
                // and its own resolve arguments are evaluated only when the cache is cold.
                Object cached = ReflectionCache.cache.get(1175808230);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(42 - (byte) KeyEvent.getModifierMetaStateMask(),
                            Drawable.resolveOpacity(0, 0) + 5790, (char) (android.os.Process.myTid() >> 22)))
                            .getMethod("isNeedRetry", String.class);
                    ReflectionCache.cache.put(1175808230, cached);
                }
                ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long endMark;
            try {
                Object cached = ReflectionCache.cache.get(-876320076);
                if (cached == null) {
                    // getTouchSlop shifted right by 8, the maximum drawing-cache size shifted
                    // right by 24 and the scroll delay shifted right by 16 are all 0 for the
                    // platform defaults, giving 36, 6335 and char 0, the same triple as the
                    // start-mark site.
                    cached = ((Class) ReflectionCache.resolveClass(36 - (ViewConfiguration.getTouchSlop() >> 8),
                            6335 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("PreScanWifiAPsWorker", null);
                    ReflectionCache.cache.put(-876320076, cached);
                }
                // The end mark is read after both passes complete, so a throwable in either pass
                // means no end mark is ever taken.
                endMark = (Long) ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            builder.putLong("devicedata.others.end", endMark);
            Data data = builder.build();
            // Counter step from stepCounterB into stepCounterA; its parity together with flag
            // decides which return path runs.
            int step = stepCounterB + 83;
            stepCounterA = step % 128;
            if ((step % 2 != 0 ? 0 : flag) != 0) {
                return data;
            }
            try {
                int unused = 37 / 0;
                return data;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills fields of the device-data object returned by a getter on source, section by section,
     * each gated by a config boolean, count or FeatureConfig. Values come from static helpers
     * given the SdkContext Context and are written with Field.set on public fields found by
     * getField, while the later collectors receive the in-memory storage made at the top. Sections
     * run in a fixed order, and a throwable in any one ends the method before the remaining
     * sections run.
     */
    private static void collectDeviceInfo(Object source, Object config) throws SocketException {
        try {
            // One in-memory storage per call, handed to the battery, screen, debug, emulator and
            // connected Wi-Fi collectors below; nothing else in this method reads it.
            DataStorage storage = DataStorageFactory.create(DataStorage.StorageKind.Memory);
            Object deviceData;
            try {
                Object cached = ReflectionCache.cache.get(836149887);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(45 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            812 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) (30081 - (ViewConfiguration.getDoubleTapTimeout() >> 16))))
                            .getMethod("setAlwaysDrawnWithCacheEnabled", null);
                    ReflectionCache.cache.put(836149887, cached);
                }
                // Target of every getField(...).set in this method; a section whose gate is off
                // leaves its field on this object untouched.
                deviceData = ((Method) cached).invoke(source, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int contextInfoFlag;
            try {
                Object cached = ReflectionCache.cache.get(-1829777846);
                if (cached == null) {
                    // Color.alpha(0) and TextUtils.getOffsetBefore("", 0) are 0, giving 48 and
                    // 764, and the char is 47041 once the process has used any CPU time; many
                    // config getters below resolve through the same three values.
                    int group = Color.alpha(0) + 48;
                    int offset = TextUtils.getOffsetBefore("", 0) + 764;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 47040)))
                            .getMethod("InvalidLicenseFormatException", null);
                    ReflectionCache.cache.put(-1829777846, cached);
                }
                // The Boolean is turned into 1 or 0 before the test; a null Boolean throws
                // NullPointerException on booleanValue and ends the method.
                contextInfoFlag = ((Boolean) ((Method) cached).invoke(config, null)).booleanValue() ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (contextInfoFlag == 1) {
                // SdkContext supplies the Context passed to the static helper; the helper's result
                // is stored as returned, with no null check.
                Context context = SdkContext.getContext();
                Object contextInfo;
                try {
                    Object[] args = {context};
                    Object cached = ReflectionCache.cache.get(-381725939);
                    if (cached == null) {
                        int group = 36 - (android.os.Process.myTid() >> 22);
                        // getPackedPositionForGroup(0) is 0, so the offset is 6335; with a thread
                        // id below 2^22 the group is 36.
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        cached = ((Class) ReflectionCache.resolveClass(group,
                                6335 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("setLayoutAnimation", Context.class);
                        ReflectionCache.cache.put(-381725939, cached);
                    }
                    contextInfo = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // getPackedPositionForChild(0, 0) is negative because the child type sets the top
                // bit, so the char is -1 - (-1) = 0; with complexToFloat(0) at 0 the offset is 976
                // and the group 65.
                int group = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 65;
                float complexToFloat = TypedValue.complexToFloat(0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ((Class) ReflectionCache.resolveClass(group,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 976,
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                        .getField("setX").set(deviceData, contextInfo);
            }
            boolean secondaryInfoEnabled;
            try {
                Object cached = ReflectionCache.cache.get(1796102338);
                if (cached == null) {
                    // lastIndexOf on an empty string is -1 and KeyEvent.keyCodeFromString("")
                    // returns 0 for an unknown name, giving 48, 764 and char 47041.
                    cached = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 49,
                            764 - View.resolveSizeAndState(0, 0, 0), (char) (47041 - KeyEvent.keyCodeFromString(""))))
                            .getMethod("fileList", null);
                    ReflectionCache.cache.put(1796102338, cached);
                }
                // Cast straight to Boolean and unboxed; a null return throws NullPointerException.
                secondaryInfoEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When enabled, the helper result is written to field "setY", next to the field "setX"
            // written by the previous section.
            if (secondaryInfoEnabled) {
                Context context = SdkContext.getContext();
                Object secondaryInfo;
                try {
                    Object[] args = {context};
                    Object cached = ReflectionCache.cache.get(-1107865992);
                    if (cached == null) {
                        int group = View.MeasureSpec.getMode(0) + 36;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        cached = ((Class) ReflectionCache.resolveClass(group,
                                6336 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                .getMethod("DependenciesNotFoundException", Context.class);
                        ReflectionCache.cache.put(-1107865992, cached);
                    }
                    secondaryInfo = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout() >> 16) + 65,
                        976 - TextUtils.indexOf("", ""), (char) KeyEvent.keyCodeFromString(""))).getField("setY")
                        .set(deviceData, secondaryInfo);
            }
            boolean dnsEnabled;
            try {
                Object cached = ReflectionCache.cache.get(466280586);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize() >> 8) + 48,
                            TextUtils.indexOf("", "") + 764, (char) (47040 - TextUtils.lastIndexOf("", '0', 0, 0))))
                            .getMethod("setBackgroundTintMode", null);
                    ReflectionCache.cache.put(466280586, cached);
                }
                // Gates the DNS section; when false neither the ConnectivityManager source nor the
                // DhcpInfo fallback is tried and the field stays as it was.
                dnsEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (dnsEnabled) {
                // This counter step runs only when DNS collection is enabled; its parity chooses
                // which branch of the API-level check below runs.
                int step = stepCounterB + 103;
                stepCounterA = step % 128;
                CharSequence dnsServers;
                // Labeled block: it exits early with an empty string when ApiLevel reports no
                // ConnectivityManager DNS support, and that empty value routes control to the
                // DhcpInfo fallback after the block.
                resolveDns: {
                    if (step % 2 != 0) {
                        boolean supported = ApiLevel.isConnectivityDnsSupported();
                        int branchCode;
                        try {
                            int unused = 19 / 0;
                            branchCode = supported ? 93 : 23;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (branchCode != 93) {
                            dnsServers = "";
                            break resolveDns;
                        }
                    } else if (!ApiLevel.isConnectivityDnsSupported()) {
                        dnsServers = "";
                        break resolveDns;
                    }
                    // On a supported API level dnsServers comes from a static no-argument helper;
                    // that result can still be empty or null, which also leads to the fallback.
                    try {
                        Object cached = ReflectionCache.cache.get(1152010831);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0) + 36,
                                    6335 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (android.os.Process.getGidForName("") + 1)))
                                    .getMethod("DetectWrongIntegrationWorker", null);
                            ReflectionCache.cache.put(1152010831, cached);
                        }
                        dnsServers = (CharSequence) ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // TextUtils.isEmpty is true for null and for length 0, so an unsupported API level
                // and an empty helper result both take the DhcpInfo path.
                if (TextUtils.isEmpty(dnsServers)) {
                    Context context = SdkContext.getContext();
                    Object dhcpDnsServers;
                    try {
                        Object[] args = {context};
                        Object cached = ReflectionCache.cache.get(-1751263027);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0') + 37,
                                    6335 - View.getDefaultSize(0, 0), (char) Color.green(0)))
                                    .getMethod("setZ", Context.class);
                            ReflectionCache.cache.put(-1751263027, cached);
                        }
                        // The fallback value is stored as returned in field "ResultCallback"; the
                        // log message below reads it back from that field rather than using the
                        // local.
                        dhcpDnsServers = ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // getEdgeSlop() shifted right by 16 is 0, giving group 65, and a thread time
                    // of 0 or more compares greater than -1, giving offset 1 + 975 = 976.
                    int group = (ViewConfiguration.getEdgeSlop() >> 16) + 65;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Class) ReflectionCache.resolveClass(group,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 975,
                            (char) TextUtils.indexOf("", "", 0))).getField("ResultCallback").set(deviceData, dhcpDnsServers);
                    // The value read back is cast to String; a field value of another type throws
                    // ClassCastException, and a null value is appended as the text "null".
                    String message = new StringBuilder("Got DNS servers info by DhcpInfo: ")
                            .append((String) ((Class) ReflectionCache.resolveClass(65 - TextUtils.indexOf("", ""),
                            976 - TextUtils.getCapsMode("", 0, 0), (char) (ViewConfiguration.getTapTimeout() >> 16)))
                            .getField("ResultCallback").get(deviceData)).toString();
                    try {
                        Object[] args = {message};
                        Object cached = ReflectionCache.cache.get(1175808230);
                        if (cached == null) {
                            // Color.red(0) and View.combineMeasuredStates(0, 0) are 0 and indexOf
                            // of an empty string in an empty string is 0, so this resolves to 43,
                            // 5790 and char 0, matching the other sites of this key.
                            cached = ((Class) ReflectionCache.resolveClass(43 - Color.red(0),
                                    5790 - View.combineMeasuredStates(0, 0), (char) TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("isNeedRetry", String.class);
                            ReflectionCache.cache.put(1175808230, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // lastIndexOf on an empty string is -1, so the group is 64 - (-1) = 65, and a
                    // positive scroll friction gives offset 1 + 975 = 976.
                    int group = 64 - TextUtils.lastIndexOf("", '0', 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) ReflectionCache.resolveClass(group,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 975,
                            (char) TextUtils.indexOf("", "", 0))).getField("ResultCallback").set(deviceData, dnsServers);
                    // AndroidCharacter.getMirror('0') returns '0', code 48, so the group is 65.
                    // The CharSequence stored above is read back with a String cast, so the
                    // helper's result must be a String for this message to build.
                    String message = new StringBuilder("Got DNS servers info by ConnectivityManager: ")
                            .append((String) ((Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0')
                            + 17, Color.green(0) + 976, (char) Color.alpha(0))).getField("ResultCallback").get(deviceData))
                            .toString();
                    try {
                        Object[] args = {message};
                        Object cached = ReflectionCache.cache.get(1175808230);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0) + 43,
                                    5790 - Color.red(0), (char) (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("isNeedRetry", String.class);
                            ReflectionCache.cache.put(1175808230, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Unconditional section: runs on every call whatever config says, storing a converted
            // list in field "isNeedRetry".
            Object sourceList;
            try {
                Object cached = ReflectionCache.cache.get(733004945);
                if (cached == null) {
                    int group = 36 - Color.green(0);
                    int offset = 6335 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    // getPackedPositionForChild(0, 0) is negative, so the char argument is -1 + 1
                    // = 0; green of 0 is 0 and the double-tap timeout shifted right by 16 is 0,
                    // giving 36 and 6335.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1)))
                            .getMethod("getObbDir", null);
                    ReflectionCache.cache.put(733004945, cached);
                }
                sourceList = ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object convertedList;
            try {
                // The second helper takes a List parameter, so a source value of another type
                // makes invoke throw IllegalArgumentException before any conversion happens.
                Object[] args = {sourceList};
                Object cached = ReflectionCache.cache.get(220897719);
                if (cached == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    cached = ((Class) ReflectionCache.resolveClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 51,
                            6371 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) ExpandableListView.getPackedPositionGroup(0L)))
                            .getMethod("ResultCallback", List.class);
                    ReflectionCache.cache.put(220897719, cached);
                }
                convertedList = ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // KeyEvent.getDeadChar(0, 0) is 0 here, so the group is 65, and the negative packed
            // child position gives 977 - 1 = 976.
            int listGroup = KeyEvent.getDeadChar(0, 0) + 65;
            long listChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ((Class) ReflectionCache.resolveClass(listGroup,
                    (listChildPosition < 0L ? -1 : listChildPosition == 0L ? 0 : 1) + 977,
                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16))).getField("isNeedRetry").set(deviceData, convertedList);
            // Also unconditional: the static helper's result goes to field "Api$AnyClient" on
            // every call.
            Object staticInfo;
            try {
                Object cached = ReflectionCache.cache.get(-1834512126);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0) + 36,
                            View.MeasureSpec.getSize(0) + 6335, (char) TextUtils.indexOf("", "", 0)))
                            .getMethod("setOnFocusChangeListener", null);
                    ReflectionCache.cache.put(-1834512126, cached);
                }
                staticInfo = ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // With positive elapsed CPU time the sign is 1 and the group is 1 + 64 = 65;
            // resolveSizeAndState(0, 0, 0) is 0, so the offset is 976.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64,
                    976 - View.resolveSizeAndState(0, 0, 0), (char) (-1 - TextUtils.indexOf("", '0', 0))))
                    .getField("Api$AnyClient").set(deviceData, staticInfo);
            int requestedCount;
            int hasCount;
            try {
                Object cached = ReflectionCache.cache.get(342283394);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(47 - TextUtils.lastIndexOf("", '0', 0, 0),
                            764 - TextUtils.indexOf("", "", 0, 0),
                            (char) (47040 - android.os.Process.getGidForName(""))))
                            .getMethod("GoogleApiAvailabilityLight", null);
                    ReflectionCache.cache.put(342283394, cached);
                }
                // The Integer is unboxed, so a null return throws NullPointerException. hasCount
                // records whether it is positive: for example 5 leads to a helper call with
                // (context, 5), while 0 or a negative count skips the section.
                requestedCount = (Integer) ((Method) cached).invoke(config, null);
                hasCount = requestedCount > 0 ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (hasCount != 0) {
                Context context = SdkContext.getContext();
                Object countedInfo;
                try {
                    Object[] args = new Object[2];
                    // Arguments match bindIsolatedService(Context, int); the int is boxed again
                    // for invoke and unboxed by reflection on the way in.
                    args[1] = requestedCount;
                    args[0] = context;
                    Object cached = ReflectionCache.cache.get(-707088267);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                + 36, (ViewConfiguration.getLongPressTimeout() >> 16) + 6335,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("bindIsolatedService", Context.class, int.class);
                        ReflectionCache.cache.put(-707088267, cached);
                    }
                    countedInfo = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // For a thread id below 2^22 the shift is 0, so the group is 65, and the negative
                // packed child position makes the offset 976.
                int group = 65 - (android.os.Process.myTid() >> 22);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ((Class) ReflectionCache.resolveClass(group,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 977,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getField("getObbDir").set(deviceData, countedInfo);
            }
            boolean networkInterfacesEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-399497843);
                if (cached == null) {
                    int group = 48 - Drawable.resolveOpacity(0, 0);
                    int offset = 764 - KeyEvent.getDeadChar(0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 47040)))
                            .getMethod("PreLoadInitialData", null);
                    ReflectionCache.cache.put(-399497843, cached);
                }
                // Gates both writes below: the raw interface list and the helper's interface
                // details are stored together or not at all.
                networkInterfacesEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (networkInterfacesEnabled) {
                // NetworkInterface.getNetworkInterfaces can throw SocketException, declared by
                // this method; like any failure here it ends the remaining sections.
                // Collections.list copies the enumeration into an ArrayList before it is stored.
                ArrayList interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so the
                // group is -16777151 + 16777216 = 65; a positive action-key timeout gives 976 and
                // a zero length gives char 0.
                int group = -16777151 - Color.rgb(0, 0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float length = PointF.length(0.0F, 0.0F);
                ((Class) ReflectionCache.resolveClass(group,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 975,
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).getField("setNavigationOnClickListener")
                        .set(deviceData, interfaces);
                Context context = SdkContext.getContext();
                Object interfaceDetails;
                try {
                    Object[] args = {context};
                    Object cached = ReflectionCache.cache.get(1881941694);
                    if (cached == null) {
                        int methodGroup = 36 - TextUtils.getCapsMode("", 0, 0);
                        int methodOffset = ImageFormat.getBitsPerPixel(0) + 6336;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        cached = ((Class) ReflectionCache.resolveClass(methodGroup, methodOffset,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("isMyIpServiceRunning", Context.class);
                        ReflectionCache.cache.put(1881941694, cached);
                    }
                    // Static helper given the Context; its result goes to field
                    // "isMyIpServiceRunning", the same name as the helper method.
                    interfaceDetails = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ReflectionCache.resolveClass(65 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        976 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getField("isMyIpServiceRunning")
                        .set(deviceData, interfaceDetails);
            }
            // Unconditional section whose static helper takes no arguments; its result goes to
            // field "setAlwaysDrawnWithCacheEnabled".
            Object commonInfo;
            try {
                Object cached = ReflectionCache.cache.get(566866662);
                if (cached == null) {
                    // Color.rgb(0, 0, 0) is -16777216, so the group is -16777216 + 16777259 = 43;
                    // getPackedPositionForGroup(0) is 0, so the offset is 6112.
                    int group = Color.rgb(0, 0, 0) + 16777259;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    cached = ((Class) ReflectionCache.resolveClass(group,
                            6112 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (2213 - Color.alpha(0)))).getMethod("bindIsolatedService", null);
                    ReflectionCache.cache.put(566866662, cached);
                }
                commonInfo = ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int commonGroup = 65 - TextUtils.getCapsMode("", 0, 0);
            // -16777216 + 16778192 = 976, and the char is sign(CPU time) - 1, which is 0 once the
            // process has used CPU time.
            int commonOffset = Color.rgb(0, 0, 0) + 16778192;
            long commonCpuTime = android.os.Process.getElapsedCpuTime();
            ((Class) ReflectionCache.resolveClass(commonGroup, commonOffset,
                    (char) ((commonCpuTime < 0L ? -1 : commonCpuTime == 0L ? 0 : 1) - 1)))
                    .getField("setAlwaysDrawnWithCacheEnabled").set(deviceData, commonInfo);
            boolean extraInfoEnabled;
            try {
                Object cached = ReflectionCache.cache.get(1702601328);
                if (cached == null) {
                    int group = 48 - TextUtils.getTrimmedLength("");
                    int offset = TextUtils.lastIndexOf("", '0', 0) + 765;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) (47041 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
                            .getMethod("CollectRootDataWorker", null);
                    ReflectionCache.cache.put(1702601328, cached);
                }
                // Unboxed straight from the Boolean; a null return throws NullPointerException and
                // ends the method.
                extraInfoEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (extraInfoEnabled) {
                Context context = SdkContext.getContext();
                Object extraInfo;
                try {
                    Object[] args = {context};
                    Object cached = ReflectionCache.cache.get(-1954430414);
                    if (cached == null) {
                        // KeyEvent.getMaxKeyCode() is far below 2^16, so the shift is 0 and the
                        // group is 36; a positive zoom-controls timeout gives 1 + 6334 = 6335.
                        int group = 36 - (KeyEvent.getMaxKeyCode() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        cached = ((Class) ReflectionCache.resolveClass(group,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6334,
                                (char) TextUtils.indexOf("", "", 0, 0))).getMethod("setLayoutDirection", Context.class);
                        ReflectionCache.cache.put(-1954430414, cached);
                    }
                    extraInfo = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int group = 65 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                // Gravity.getAbsoluteGravity(0, 0) is 0, so the offset is 976; a positive
                // zoom-controls timeout gives char 1 - 1 = 0.
                int offset = 976 - Gravity.getAbsoluteGravity(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class) ReflectionCache.resolveClass(group, offset,
                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                        .getField("setLayoutAnimation").set(deviceData, extraInfo);
            }
            boolean staticListEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-1142376619);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "") + 48,
                            764 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (47041 - ExpandableListView.getPackedPositionType(0L))))
                            .getMethod("CollectAppinfoDataWorker", null);
                    ReflectionCache.cache.put(-1142376619, cached);
                }
                // The config getter named "fileList" here has a different key and target from the
                // static "fileList" helper used inside this section.
                staticListEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (staticListEnabled) {
                // Counter step taken only when this section is enabled; the parity is not used
                // further.
                int step = stepCounterA + 71;
                stepCounterB = step % 128;
                int parity = step % 2;
                Object staticList;
                try {
                    Object cached = ReflectionCache.cache.get(306277281);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass(36 - (android.os.Process.myTid() >> 22),
                                (KeyEvent.getMaxKeyCode() >> 16) + 6335,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("fileList", null);
                        ReflectionCache.cache.put(306277281, cached);
                    }
                    staticList = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ReflectionCache.resolveClass(65 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        TextUtils.indexOf("", "") + 976, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                        .getField("PreScanWifiAPsWorker").set(deviceData, staticList);
            }
            int batteryFlag;
            try {
                Object cached = ReflectionCache.cache.get(1201246595);
                if (cached == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    cached = ((Class) ReflectionCache.resolveClass(47
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            764 - Color.alpha(0), (char) ((android.os.Process.myTid() >> 22) + 47041)))
                            .getMethod("getDouble", null);
                    ReflectionCache.cache.put(1201246595, cached);
                }
                // First of two gates for the battery section: this boolean must be true, and then
                // the FeatureConfig must enable "battery_info".
                batteryFlag = ((Boolean) ((Method) cached).invoke(config, null)).booleanValue() ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (batteryFlag == 1) {
                FeatureConfig batteryConfig;
                try {
                    Object cached = ReflectionCache.cache.get(1457112520);
                    if (cached == null) {
                        int group = TextUtils.getOffsetBefore("", 0) + 48;
                        int offset = Color.argb(0, 0, 0, 0) + 764;
                        // AudioTrack.getMaxVolume() returns 1.0, so the char is 47042 - 1 = 47041,
                        // matching the other config getters.
                        float maxVolume = AudioTrack.getMaxVolume();
                        cached = ((Class) ReflectionCache.resolveClass(group, offset,
                                (char) (47042 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                .getMethod("moveSharedPreferencesFrom", null);
                        ReflectionCache.cache.put(1457112520, cached);
                    }
                    // The FeatureConfig getter shares one key across the battery, screen, debug,
                    // emulator and Wi-Fi sections and is invoked again for each, so each section
                    // sees the value current at its own call.
                    batteryConfig = (FeatureConfig) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // ConfigChecks decides from the FeatureConfig and the section name; the collector
                // receives the shared storage and the SdkContext Context.
                if (ConfigChecks.isFeatureEnabled(batteryConfig, "battery_info")) {
                    new BatteryInfoCollector(storage).collect(SdkContext.getContext());
                }
            }
            FeatureConfig screenConfig;
            try {
                Object cached = ReflectionCache.cache.get(1457112520);
                if (cached == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int group = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49;
                    int offset = 764 - Color.green(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 47041)))
                            .getMethod("moveSharedPreferencesFrom", null);
                    ReflectionCache.cache.put(1457112520, cached);
                }
                screenConfig = (FeatureConfig) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Unlike battery, the screen section has no separate boolean gate; the FeatureConfig
            // check alone decides it, and the two booleans read next are only passed to
            // ScreenInfoCollector.
            if (ConfigChecks.isFeatureEnabled(screenConfig, "screen_info")) {
                boolean screenPrimaryOption;
                try {
                    Object cached = ReflectionCache.cache.get(475380270);
                    if (cached == null) {
                        int group = 47 - TextUtils.indexOf("", '0', 0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        cached = ((Class) ReflectionCache.resolveClass(group,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 763,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 47041)))
                                .getMethod("getFloat", null);
                        ReflectionCache.cache.put(475380270, cached);
                    }
                    // Unboxed straight from the Boolean; this and the next value are read only
                    // after the screen check passes.
                    screenPrimaryOption = (Boolean) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean screenSecondaryOption;
                try {
                    Object cached = ReflectionCache.cache.get(-1824717745);
                    if (cached == null) {
                        // A thread priority between -20 and 19 makes (p + 20) >> 6 equal 0, so the
                        // arguments come to 48, 764 and 47041.
                        cached = ((Class) ReflectionCache.resolveClass((android.os.Process.getThreadPriority(0) + 20 >> 6)
                                + 48, (ViewConfiguration.getWindowTouchSlop() >> 8) + 764,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 47041)))
                                .getMethod("openFileOutput", null);
                        ReflectionCache.cache.put(-1824717745, cached);
                    }
                    screenSecondaryOption = (Boolean) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                new ScreenInfoCollector(storage, screenPrimaryOption, screenSecondaryOption)
                        .collect(SdkContext.getContext());
            }
            FeatureConfig debugConfig;
            try {
                Object cached = ReflectionCache.cache.get(1457112520);
                if (cached == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // A thread time of 0 or more gives sign 1, so the group is 48; a positive
                    // zoom-controls timeout gives char 47042 - 1 = 47041.
                    int group = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 47;
                    int offset = TextUtils.getOffsetBefore("", 0) + 764;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) (47042 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                            .getMethod("moveSharedPreferencesFrom", null);
                    ReflectionCache.cache.put(1457112520, cached);
                }
                debugConfig = (FeatureConfig) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Debug collection depends only on the "debug_info" feature check and writes through
            // the shared storage.
            if (ConfigChecks.isFeatureEnabled(debugConfig, "debug_info")) {
                new DebugInfoCollector(storage).collect(SdkContext.getContext());
            }
            FeatureConfig emulatorConfig;
            try {
                Object cached = ReflectionCache.cache.get(1457112520);
                if (cached == null) {
                    // View.resolveSize(0, 0) is 0 and Color.alpha(0) is 0, giving 48, 764 and
                    // 47041.
                    cached = ((Class) ReflectionCache.resolveClass(48 - View.resolveSize(0, 0),
                            764 - TextUtils.indexOf("", "", 0, 0), (char) (47041 - Color.alpha(0))))
                            .getMethod("moveSharedPreferencesFrom", null);
                    ReflectionCache.cache.put(1457112520, cached);
                }
                emulatorConfig = (FeatureConfig) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The emulator parameter String from config is handed to the
            // EmulatorInfoCollector. Nothing here checks it for null.
            if (ConfigChecks.isFeatureEnabled(emulatorConfig, "emulators_info")) {
                String emulatorParameter;
                try {
                    Object cached = ReflectionCache.cache.get(-1481847639);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass(47 - TextUtils.indexOf("", '0', 0, 0),
                                764 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (47041 - KeyEvent.getDeadChar(0, 0))))
                                .getMethod("sendStickyBroadcastAsUser", null);
                        ReflectionCache.cache.put(-1481847639, cached);
                    }
                    emulatorParameter = (String) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                new EmulatorInfoCollector(storage, emulatorParameter)
                        .collect(SdkContext.getContext());
            }
            FeatureConfig wifiConfig;
            try {
                Object cached = ReflectionCache.cache.get(1457112520);
                if (cached == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    cached = ((Class) ReflectionCache.resolveClass(47
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 763,
                            (char) (47041 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                            .getMethod("moveSharedPreferencesFrom", null);
                    ReflectionCache.cache.put(1457112520, cached);
                }
                wifiConfig = (FeatureConfig) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Four settings are then read one after another, each through its own cached getter,
            // and passed to ConnectedWifiInfoCollector in the order flag, primary value, secondary
            // value, secondary flag.
            if (ConfigChecks.isFeatureEnabled(wifiConfig, "connected_wifi_info")) {
                boolean wifiFlag;
                try {
                    Object cached = ReflectionCache.cache.get(946028296);
                    if (cached == null) {
                        int group = TextUtils.lastIndexOf("", '0', 0) + 49;
                        float maxVolume = AudioTrack.getMaxVolume();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        cached = ((Class) ReflectionCache.resolveClass(group,
                                765 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 47040)))
                                .getMethod("getFilesDir", null);
                        ReflectionCache.cache.put(946028296, cached);
                    }
                    wifiFlag = (Boolean) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int wifiPrimaryValue;
                try {
                    Object cached = ReflectionCache.cache.get(-219725960);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass(47 - TextUtils.lastIndexOf("", '0'),
                                763 - TextUtils.indexOf("", '0', 0, 0), (char) (Color.blue(0) + 47041)))
                                .getMethod("GoogleApiAvailability", null);
                        ReflectionCache.cache.put(-219725960, cached);
                    }
                    // The Integer is unboxed; a null return throws NullPointerException before the
                    // collector is built.
                    wifiPrimaryValue = (Integer) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int wifiSecondaryValue;
                try {
                    Object cached = ReflectionCache.cache.get(-1103553606);
                    if (cached == null) {
                        int group = 48 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        cached = ((Class) ReflectionCache.resolveClass(group,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 763,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 47041)))
                                .getMethod("onContextItemSelected", null);
                        ReflectionCache.cache.put(-1103553606, cached);
                    }
                    wifiSecondaryValue = (Integer) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean wifiSecondaryFlag;
                try {
                    Object cached = ReflectionCache.cache.get(658748843);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 48,
                                Color.blue(0) + 764, (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 47041)))
                                .getMethod("setLayoutMode", null);
                        ReflectionCache.cache.put(658748843, cached);
                    }
                    // Last of the four values; a failure in any of them means the Wi-Fi collector
                    // is not created at all.
                    wifiSecondaryFlag = (Boolean) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                new ConnectedWifiInfoCollector(storage, wifiFlag, wifiPrimaryValue, wifiSecondaryValue, wifiSecondaryFlag)
                        .collect(SdkContext.getContext());
            }
        } catch (Throwable thrown) {
            // Any failure ends collectDeviceInfo here; collectDeviceData then rethrows it, so
            // collectFingerprint does not run for that attempt.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the fingerprint object returned by another getter on source, using a FingerprintConfig
     * so ConfigChecks can skip individual sections by key and name. Sections run in order:
     * fallback identifier, camera, audio outputs, manufacture displays, section info, CPU, media
     * codec snapshot, PlayServicesInfo, security providers, device entry, then two settings reads.
     * Each is gated by a config boolean before its skip check, and values are written with
     * Field.set on public fields of the fingerprint object.
     */
    private static void collectFingerprint(Object source, Object config) {
        try {
            Object fingerprintData;
            try {
                Object cached = ReflectionCache.cache.get(617127456);
                if (cached == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    cached = ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1) + 44, 812 - Color.alpha(0),
                            (char) (30081 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                            .getMethod("setOnLongClickListener", null);
                    ReflectionCache.cache.put(617127456, cached);
                }
                // Target of every Field.set below; the field lookups on its class resolve through
                // 56, 920 and char 0.
                fingerprintData = ((Method) cached).invoke(source, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            FingerprintConfig fingerprintConfig;
            try {
                Object cached = ReflectionCache.cache.get(1828926415);
                if (cached == null) {
                    int group = 48 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int offset = View.resolveSize(0, 0) + 764;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) (47041 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
                            .getMethod("setTheme", null);
                    ReflectionCache.cache.put(1828926415, cached);
                }
                // Cast directly to FingerprintConfig and passed to every ConfigChecks call in this
                // method, so a wrong type fails with ClassCastException before any section runs.
                fingerprintConfig = (FingerprintConfig) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                // Arguments match setY(boolean, String): false and the start message, filled in
                // reverse index order.
                Object[] args = new Object[2];
                args[1] = "Start collecting fingerprint data";
                args[0] = false;
                Object cached = ReflectionCache.cache.get(525277295);
                if (cached == null) {
                    int group = (ViewConfiguration.getTapTimeout() >> 16) + 43;
                    int offset = Gravity.getAbsoluteGravity(0, 0) + 5790;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                            .getMethod("setY", boolean.class, String.class);
                    ReflectionCache.cache.put(525277295, cached);
                }
                ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean fallbackCheckEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-367079243);
                if (cached == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    cached = ((Class) ReflectionCache.resolveClass(49
                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            764 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47041)))
                            .getMethod("enforceCallingUriPermission", null);
                    ReflectionCache.cache.put(-367079243, cached);
                }
                // Gates the fallback section; the same getter is read again as the option inside
                // it.
                fallbackCheckEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (fallbackCheckEnabled) {
                // Counter step taken only when the fallback section is enabled; the parity is
                // unused.
                int step = stepCounterB + 93;
                stepCounterA = step % 128;
                int parity = step % 2;
                // The fallback is considered only when field "getObbDir" on the fingerprint object
                // is still null, so a value already present is not replaced.
                if (((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("") + 56,
                        Color.argb(0, 0, 0, 0) + 920, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                        .getField("getObbDir").get(fingerprintData) == null) {
                    // The five values computed here are decodeString's char base, mask, start,
                    // length seed and delta, in that parameter order; the name pair below uses the
                    // same start.
                    int keyCharBase = 739873606 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    byte keyMask = (byte) (113 - Drawable.resolveOpacity(0, 0));
                    int keyStart = View.MeasureSpec.getMode(0) - 609193073;
                    int keyLength = android.os.Process.getGidForName("") - 119;
                    short keyDelta = (short) ((byte) KeyEvent.getModifierMetaStateMask() - 65);
                    Object[] keyResult = new Object[1];
                    decodeString(keyCharBase, keyMask, keyStart, keyLength, keyDelta, keyResult);
                    // The interned key and name are passed to ConfigChecks as this section's
                    // identifiers, together with the option read next.
                    String sectionKey = ((String) keyResult[0]).intern();
                    int nameCharBase = 739873606 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    byte nameMask = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 113);
                    int nameStart = KeyEvent.getDeadChar(0, 0) - 609193073;
                    int nameLength = Color.argb(0, 0, 0, 0) - 120;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short nameDelta = (short) (-65 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    Object[] nameResult = new Object[1];
                    decodeString(nameCharBase, nameMask, nameStart, nameLength, nameDelta, nameResult);
                    String sectionName = ((String) nameResult[0]).intern();
                    boolean option;
                    try {
                        Object cached = ReflectionCache.cache.get(-367079243);
                        if (cached == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            cached = ((Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 47,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 764,
                                    (char) (47041 - (KeyEvent.getMaxKeyCode() >> 16))))
                                    .getMethod("enforceCallingUriPermission", null);
                            ReflectionCache.cache.put(-367079243, cached);
                        }
                        // Invokes the same cached getter that enabled this branch, so option
                        // reflects its current value.
                        option = (Boolean) ((Method) cached).invoke(config, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Only when ConfigChecks does not skip the section does FallbackDeviceId
                    // supply the value written into the empty field.
                    if (!ConfigChecks.isSkippedWithOption(fingerprintConfig, sectionKey, sectionName, option)) {
                        String fallback = FallbackDeviceId.getFallbackValue();
                        ((Class) ReflectionCache.resolveClass(56 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (ViewConfiguration.getTapTimeout() >> 16) + 920,
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getField("getObbDir").set(fingerprintData, fallback);
                    }
                }
            }
            boolean cameraEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-225382470);
                if (cached == null) {
                    int group = KeyEvent.normalizeMetaState(0) + 48;
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 764;
                    float maxVolume = AudioTrack.getMaxVolume();
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47040)))
                            .getMethod("setOnTouchListener", null);
                    ReflectionCache.cache.put(-225382470, cached);
                }
                cameraEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The && short-circuits, so ConfigChecks is consulted only when camera collection is
            // enabled; key and name are both "camera".
            if (cameraEnabled && !ConfigChecks.isSkipped(fingerprintConfig, "camera", "camera")) {
                // The camera list is stored as returned in field "ResultCallback", resolved here
                // on the fingerprint object's class.
                List<CameraInfo> cameras = CameraInfo.list(SdkContext.getContext());
                ((Class) ReflectionCache.resolveClass(55 - android.os.Process.getGidForName(""),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 920,
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16))).getField("ResultCallback")
                        .set(fingerprintData, cameras);
            }
            boolean audioOutputEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-1107989391);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(MotionEvent.axisFromString("") + 49,
                            764 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 47041)))
                            .getMethod("isRunning", null);
                    ReflectionCache.cache.put(-1107989391, cached);
                }
                audioOutputEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Both parity branches below read the audio outputs and store them in field "setX";
            // the counter parity only selects which class-resolution expression runs.
            if (audioOutputEnabled && !ConfigChecks.isSkipped(fingerprintConfig, "audio_output", "audio_output")) {
                int step = stepCounterB + 21;
                stepCounterA = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    List<AudioOutputInfo> audioOutputs = AudioOutputInfo.list(SdkContext.getContext());
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Class) ReflectionCache.resolveClass((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 55, 920 - KeyEvent.getDeadChar(0, 0),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6))).getField("setX")
                            .set(fingerprintData, audioOutputs);
                } else {
                    List<AudioOutputInfo> audioOutputs = AudioOutputInfo.list(SdkContext.getContext());
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) ReflectionCache.resolveClass(57
                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            920 - TextUtils.indexOf("", "", 0, 0),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1))).getField("setX")
                            .set(fingerprintData, audioOutputs);
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Closing counter step for the audio section, stored modulo 128 in stepCounterA.
                int closingStep = stepCounterB + 27;
                stepCounterA = closingStep % 128;
                int closingParity = closingStep % 2;
            }
            boolean manufactureDisplayEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-1352778204);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(48 - Color.red(0), 764 - Color.argb(0, 0, 0, 0),
                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 47041))).getMethod("retry", null);
                    ReflectionCache.cache.put(-1352778204, cached);
                }
                manufactureDisplayEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Three conditions in order: the config flag, then ApiLevel support, then the skip
            // check; DisplayInfo.loadDisplays runs only when all three pass.
            if (manufactureDisplayEnabled && ApiLevel.isManufactureDisplaySupported()
                    && !ConfigChecks.isSkipped(fingerprintConfig, "manufacture_display", "manufacture_display")) {
                List<DisplayInfo> displays = DisplayInfo.loadDisplays(SdkContext.getContext());
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) ReflectionCache.resolveClass(57
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 920, (char) TextUtils.indexOf("", "", 0)))
                        .getField("bindIsolatedService").set(fingerprintData, displays);
            }
            int sectionInfoFlag;
            try {
                Object cached = ReflectionCache.cache.get(-1370158884);
                if (cached == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    cached = ((Class) ReflectionCache.resolveClass(49
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            764 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (47041 - (ViewConfiguration.getScrollBarSize() >> 8))))
                            .getMethod("getMainLooper", null);
                    ReflectionCache.cache.put(-1370158884, cached);
                }
                sectionInfoFlag = ((Boolean) ((Method) cached).invoke(config, null)).booleanValue() ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (sectionInfoFlag != 0) {
                // Builds this section's skip key and name with decodeString; the start value
                // differs from the fallback pair's, so a different run of the table is read.
                int keyCharBase = 739873589 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                byte keyMask = (byte) (TextUtils.lastIndexOf("", '0') - 30);
                int keyStart = -609193069 - (ViewConfiguration.getTouchSlop() >> 8);
                int keyLength = TextUtils.lastIndexOf("", '0') - 119;
                short keyDelta = (short) (MotionEvent.axisFromString("") - 85);
                Object[] keyResult = new Object[1];
                decodeString(keyCharBase, keyMask, keyStart, keyLength, keyDelta, keyResult);
                String sectionKey = ((String) keyResult[0]).intern();
                int nameCharBase = View.MeasureSpec.makeMeasureSpec(0, 0) + 739873589;
                byte nameMask = (byte) (Gravity.getAbsoluteGravity(0, 0) - 31);
                int nameStart = -609193069 - View.MeasureSpec.getSize(0);
                int nameLength = Color.red(0) - 120;
                short nameDelta = (short) (-87 - MotionEvent.axisFromString(""));
                Object[] nameResult = new Object[1];
                decodeString(nameCharBase, nameMask, nameStart, nameLength, nameDelta, nameResult);
                if (!ConfigChecks.isSkipped(fingerprintConfig, sectionKey, ((String) nameResult[0]).intern())) {
                    // SectionInfo.read receives the Context and its result goes to field "setY".
                    SectionInfo sectionInfo = SectionInfo.read(SdkContext.getContext());
                    ((Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 56,
                            Color.argb(0, 0, 0, 0) + 920, (char) TextUtils.getOffsetBefore("", 0))).getField("setY")
                            .set(fingerprintData, sectionInfo);
                }
            }
            boolean cpuEnabled;
            try {
                Object cached = ReflectionCache.cache.get(610154393);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 48,
                            Color.blue(0) + 764, (char) (AndroidCharacter.getMirror('0') + 46993)))
                            .getMethod("createDeviceContext", null);
                    ReflectionCache.cache.put(610154393, cached);
                }
                cpuEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (cpuEnabled) {
                boolean cpuOption;
                try {
                    Object cached = ReflectionCache.cache.get(587668735);
                    if (cached == null) {
                        int group = 48 - TextUtils.getOffsetAfter("", 0);
                        float minVolume = AudioTrack.getMinVolume();
                        cached = ((Class) ReflectionCache.resolveClass(group,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 764,
                                (char) (47041 - (android.os.Process.myTid() >> 22)))).getMethod("isStopped", null);
                        ReflectionCache.cache.put(587668735, cached);
                    }
                    cpuOption = (Boolean) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // isSkippedWithFlag receives cpuOption; the ternary maps not-skipped to 65 and
                // skipped to 4, so only 65 continues into the CPU read.
                if ((!ConfigChecks.isSkippedWithFlag(fingerprintConfig, "cpu", "cpu", cpuOption) ? 65 : 4) == 65) {
                    boolean cpuDetailed;
                    try {
                        Object cached = ReflectionCache.cache.get(587668735);
                        if (cached == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int group = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47;
                            int offset = 764 - (KeyEvent.getMaxKeyCode() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            cached = ((Class) ReflectionCache.resolveClass(group, offset,
                                    (char) (47042 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                    .getMethod("isStopped", null);
                            ReflectionCache.cache.put(587668735, cached);
                        }
                        // The isStopped getter is invoked a second time through the same cached
                        // Method; its result picks the detailed or plain read, for example true
                        // calls CpuInfo.read(context, true).
                        cpuDetailed = (Boolean) ((Method) cached).invoke(config, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (cpuDetailed) {
                        int step = stepCounterA + 51;
                        stepCounterB = step % 128;
                        int parity = step % 2;
                        // Both branches store their CpuInfo in field "isNeedRetry"; only the
                        // boolean passed to CpuInfo.read differs.
                        CpuInfo cpuInfo = CpuInfo.read(SdkContext.getContext(),
                                true);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        ((Class) ReflectionCache.resolveClass((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 56,
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 920,
                                (char) Gravity.getAbsoluteGravity(0, 0))).getField("isNeedRetry").set(fingerprintData, cpuInfo);
                    } else {
                        CpuInfo cpuInfo = CpuInfo.read(SdkContext.getContext(),
                                false);
                        ((Class) ReflectionCache.resolveClass(56
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                920 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getField("isNeedRetry")
                                .set(fingerprintData, cpuInfo);
                    }
                }
            }
            boolean snapshotEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-1148982185);
                if (cached == null) {
                    int group = 48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    cached = ((Class) ReflectionCache.resolveClass(group,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 764,
                            (char) (47040 - android.os.Process.getGidForName(""))))
                            .getMethod("setLogoDescription", null);
                    ReflectionCache.cache.put(-1148982185, cached);
                }
                snapshotEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (snapshotEnabled) {
                // Counter step taken only when the snapshot section is enabled; the parity is
                // unused.
                int step = stepCounterB + 89;
                stepCounterA = step % 128;
                int parity = step % 2;
                // getGidForName("") returns -1 for an unknown name, so the char base becomes one
                // above its literal; these five values are again decodeString's parameters in
                // order.
                int keyCharBase = 739873597 - android.os.Process.getGidForName("");
                byte keyMask = (byte) (88 - KeyEvent.getDeadChar(0, 0));
                float maxVolume = AudioTrack.getMaxVolume();
                int keyStart = -609193053 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int keyLength = -120 - View.MeasureSpec.getMode(0);
                float minVolume = AudioTrack.getMinVolume();
                short keyDelta = (short) (-65 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                Object[] keyResult = new Object[1];
                decodeString(keyCharBase, keyMask, keyStart, keyLength, keyDelta, keyResult);
                String sectionKey = ((String) keyResult[0]).intern();
                int nameCharBase = (android.os.Process.myPid() >> 22) + 739873598;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte nameMask = (byte) (89 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                int nameStart = TextUtils.lastIndexOf("", '0', 0, 0) - 609193053;
                int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 120;
                short nameDelta = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 65);
                Object[] nameResult = new Object[1];
                decodeString(nameCharBase, nameMask, nameStart, nameLength, nameDelta, nameResult);
                if (!ConfigChecks.isSkipped(fingerprintConfig, sectionKey, ((String) nameResult[0]).intern())) {
                    // MediaCodecSnapshot.getInstance() is stored as returned in field
                    // "setNavigationOnClickListener".
                    MediaCodecSnapshot snapshot = MediaCodecSnapshot.getInstance();
                    ((Class) ReflectionCache.resolveClass(Color.red(0) + 56, TextUtils.indexOf("", "", 0, 0) + 920,
                            (char) View.resolveSizeAndState(0, 0, 0))).getField("setNavigationOnClickListener")
                            .set(fingerprintData, snapshot);
                    int closingStep = stepCounterA + 17;
                    stepCounterB = closingStep % 128;
                    int closingParity = closingStep % 2;
                }
            }
            int dependencyCode;
            try {
                Object cached = ReflectionCache.cache.get(553967504);
                if (cached == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int group = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 48;
                    int offset = View.getDefaultSize(0, 0) + 764;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    cached = ((Class) ReflectionCache.resolveClass(group, offset,
                            (char) (47042
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                            .getMethod("setVisibility", null);
                    ReflectionCache.cache.put(553967504, cached);
                }
                // true maps to 69 and false to 5, so the test below is a plain enabled check.
                dependencyCode = ((Boolean) ((Method) cached).invoke(config, null)).booleanValue() ? 69 : 5;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (dependencyCode != 5) {
                int step = stepCounterA + 51;
                stepCounterB = step % 128;
                int parity = step % 2;
                // PlayServicesInfo.read receives the Context; no skip check applies to this
                // section, only the config flag.
                PlayServicesInfo dependencyInfo = PlayServicesInfo.read(SdkContext.getContext());
                int group = Color.argb(0, 0, 0, 0) + 56;
                int offset = TextUtils.getOffsetAfter("", 0) + 920;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class) ReflectionCache.resolveClass(group, offset,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                        .getField("isMyIpServiceRunning").set(fingerprintData, dependencyInfo);
            }
            boolean systemEntriesEnabled;
            try {
                Object cached = ReflectionCache.cache.get(1951579176);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(48 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 764, (char) (Color.alpha(0) + 47041)))
                            .getMethod("enforceCallingOrSelfPermission", null);
                    ReflectionCache.cache.put(1951579176, cached);
                }
                systemEntriesEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // entryOption is read only when system entries are enabled, and it is passed straight
            // to SecurityProviderInfo.collect.
            if (systemEntriesEnabled) {
                // Counter step taken only when system entries are enabled; the parity is unused.
                int step = stepCounterB + 57;
                stepCounterA = step % 128;
                int parity = step % 2;
                boolean entryOption;
                try {
                    Object cached = ReflectionCache.cache.get(-2005571155);
                    if (cached == null) {
                        int group = 48 - TextUtils.indexOf("", "", 0);
                        int offset = 764 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        cached = ((Class) ReflectionCache.resolveClass(group, offset,
                                (char) (47042
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                                .getMethod("removeStickyBroadcastAsUser", null);
                        ReflectionCache.cache.put(-2005571155, cached);
                    }
                    entryOption = (Boolean) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The resulting list goes to field "setOnFocusChangeListener".
                List<SecurityProviderInfo> entries = SecurityProviderInfo.collect(entryOption);
                ((Class) ReflectionCache.resolveClass(56 - (ViewConfiguration.getTapTimeout() >> 16),
                        920 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) Color.alpha(0)))
                        .getField("setOnFocusChangeListener").set(fingerprintData, entries);
            }
            boolean deviceEntryEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-288482340);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass(48
                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            764 - (android.os.Process.myPid() >> 22),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 47042)))
                            .getMethod("setDeviceConfigEventListener", null);
                    ReflectionCache.cache.put(-288482340, cached);
                }
                deviceEntryEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Both parity branches read DeviceEntry with the Context and store it in field
            // "Api$AnyClient".
            if (deviceEntryEnabled) {
                int step = stepCounterA + 53;
                stepCounterB = step % 128;
                if (step % 2 == 0) {
                    DeviceEntry deviceEntry = DeviceEntry.read(SdkContext.getContext());
                    ((Class) ReflectionCache.resolveClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 56,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 920,
                            (char) TextUtils.indexOf("", "", 0, 0))).getField("Api$AnyClient").set(fingerprintData, deviceEntry);
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    DeviceEntry deviceEntry = DeviceEntry.read(SdkContext.getContext());
                    ((Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 56,
                            920 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (ViewConfiguration.getScrollBarSize() >> 8))).getField("Api$AnyClient")
                            .set(fingerprintData, deviceEntry);
                }
            }
            boolean primaryMatchEnabled;
            try {
                Object cached = ReflectionCache.cache.get(1199148691);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getPressedStateDuration() >> 16)
                            + 48, 764 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (47041 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                            .getMethod("setTitleMarginEnd", null);
                    ReflectionCache.cache.put(1199148691, cached);
                }
                primaryMatchEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (primaryMatchEnabled) {
                Context context = SdkContext.getContext();
                Set filter;
                try {
                    Object cached = ReflectionCache.cache.get(-171709162);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0) + 48,
                                764 - Color.green(0), (char) (47040 - ImageFormat.getBitsPerPixel(0))))
                                .getMethod("setTooltipText", null);
                        ReflectionCache.cache.put(-171709162, cached);
                    }
                    // The Set is cast without checking its element types and passed to
                    // SettingEntry.readSettings, whose list result goes to field
                    // "setAlwaysDrawnWithCacheEnabled".
                    filter = (Set) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<SettingEntry> matches = SettingEntry.readSettings(context, filter);
                float maxVolume = AudioTrack.getMaxVolume();
                ((Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 55,
                        ExpandableListView.getPackedPositionType(0L) + 920, (char) View.MeasureSpec.getMode(0)))
                        .getField("setAlwaysDrawnWithCacheEnabled").set(fingerprintData, matches);
            }
            boolean secondaryMatchEnabled;
            try {
                Object cached = ReflectionCache.cache.get(-1793019075);
                if (cached == null) {
                    cached = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                            + 48, 764 - TextUtils.getOffsetBefore("", 0),
                            (char) (47041 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                            .getMethod("createConfigurationContext", null);
                    ReflectionCache.cache.put(-1793019075, cached);
                }
                secondaryMatchEnabled = (Boolean) ((Method) cached).invoke(config, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (secondaryMatchEnabled) {
                // Counter step taken only when this section is enabled; the parity is unused.
                int step = stepCounterB + 27;
                stepCounterA = step % 128;
                int parity = step % 2;
                Context context = SdkContext.getContext();
                Set filter;
                try {
                    Object cached = ReflectionCache.cache.get(-972277208);
                    if (cached == null) {
                        int group = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Assigns the resolved Method to a local before caching it, with the same
                        // outcome as the other sites.
                        Method method = ((Class) ReflectionCache.resolveClass(group,
                                765 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (View.getDefaultSize(0, 0) + 47041))).getMethod("ListenerHolder", null);
                        ReflectionCache.cache.put(-972277208, method);
                        cached = method;
                    }
                    filter = (Set) ((Method) cached).invoke(config, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same pattern as the previous section but through SettingEntry.readSecureSettings
                // and a separate filter; the result goes to field "DependenciesNotFoundException".
                List<SettingEntry> matches = SettingEntry.readSecureSettings(context, filter);
                ((Class) ReflectionCache.resolveClass(56 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        920 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) TextUtils.getCapsMode("", 0, 0)))
                        .getField("DependenciesNotFoundException").set(fingerprintData, matches);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from the byte or short table and stores it in result[0].
    private static void decodeString(int charBase, byte mask, int start, int lengthSeed, short delta, Object[] result) {
        // DecoderState carries the read index, the current and previous characters, and the count
        // of characters produced so far.
        DecoderState state = new DecoderState();
        StringBuilder builder = new StringBuilder();
        // The length seed is offset by a value derived from xorKeyA; a result of -1 means the
        // length must instead be read from a table at an index derived from start.
        int count = lengthSeed + (int) (xorKeyA ^ 0xd5e875c17c0ce818L);
        int readFromTable;
        // readFromTable is 1 only when count is -1; any other count is used directly as the number
        // of characters.
        if ((count == -1 ? 0 : 1) != 1) {
            int step = stateValue + 21;
            seedCounter = step % 128;
            int parity = step % 2;
            readFromTable = 1;
        } else {
            readFromTable = 0;
        }
        if (readFromTable != 0) {
            int step = seedCounter + 69;
            stateValue = step % 128;
            int parity = step % 2;
            byte[] table = byteTable;
            // table is reassigned to a transformed copy of byteTable; the branch after the loop
            // tests it only for null.
            if (table != null) {
                int length = table.length;
                byte[] decoded = new byte[length];
                for (int index = 0; index < length; index++) {
                    int loopStep = seedCounter + 61;
                    stateValue = loopStep % 128;
                    int loopParity = loopStep % 2;
                    decoded[index] = (byte) (int) (table[index] ^ 0xd5e875c17c0ce818L);
                }
                table = decoded;
            }
            if (table != null) {
                int branchStep = stateValue + 31;
                seedCounter = branchStep % 128;
                // Counter parity picks one of two expressions for the length read from byteTable;
                // either result is narrowed to a byte before being stored in count.
                count = (byte) ((branchStep % 2 != 0 ? 62 : 92) != 62
                        ? (byte) (int) (byteTable[(int) (xorKeyC ^ 0xd5e875c17c0ce818L) + start] ^ 0xd5e875c17c0ce818L)
                        + (int) (xorKeyA ^ 0xd5e875c17c0ce818L)
                        : (byte) (int) (byteTable[start >>> (int) (xorKeyC + -3033044875163670504L)]
                        | 0xd5e875c17c0ce818L) - (int) (xorKeyA * -3033044875163670504L));
            } else {
                // With no byte table the length is read from shortTable at the same start-based
                // index and narrowed to a short.
                count = (short) ((short) (int) (shortTable[(int) (xorKeyC ^ 0xd5e875c17c0ce818L) + start]
                        ^ 0xd5e875c17c0ce818L) + (int) (xorKeyA ^ 0xd5e875c17c0ce818L));
            }
        }
        // Zero or negative counts skip all character building, leaving the builder empty, so
        // result[0] becomes an empty string.
        if ((count > 0 ? 1 : 0) == 1) {
            // The first read position is start plus count minus 2 plus a key-derived offset, plus
            // 1 when the length itself came from the table; it is decremented after each read, so
            // entries are consumed backwards.
            int position = start + count - 2 + (int) (xorKeyC ^ 0xd5e875c17c0ce818L);
            int adjust;
            if (readFromTable != 0) {
                int step = seedCounter + 123;
                stateValue = step % 128;
                int parity = step % 2;
                adjust = 1;
            } else {
                adjust = 0;
            }
            state.index = position + adjust;
            // The first character needs no table read: it is charBase plus a value derived from
            // xorKeyB, so a count of 1 yields a one-character string.
            state.current = (char) ((int) (xorKeyB ^ 0xd5e875c17c0ce818L) + charBase);
            builder.append(state.current);
            state.previous = state.current;
            byte[] table = byteTable;
            if (table != null) {
                int length = table.length;
                byte[] decoded = new byte[length];
                for (int index = 0; index < length; index++) {
                    int loopStep = stateValue + 55;
                    seedCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    decoded[index] = (byte) (int) (table[index] ^ 0xd5e875c17c0ce818L);
                }
                table = decoded;
            }
            int useBytes;
            if (table != null) {
                int step = seedCounter + 103;
                stateValue = step % 128;
                int parity = step % 2;
                useBytes = 1;
            } else {
                useBytes = 0;
            }
            state.count = 1;
            // Appends count - 1 further characters; each is the previous character combined with a
            // transformed table entry, so one altered entry shifts every character after it.
            while ((state.count < count ? 40 : 52) != 52) {
                if ((useBytes != 0 ? 37 : 40) != 40) {
                    int step = seedCounter + 1;
                    stateValue = step % 128;
                    int next;
                    // Counter parity selects between two combining formulas for byte entries; the
                    // shortTable formula applies only when no byte table is present.
                    if ((step % 2 == 0 ? 1 : 0) != 0) {
                        byte value = (byte) (int) (byteTable[state.index--] % -3033044875163670504L);
                        next = state.previous - ((byte) (value % delta) & mask);
                    } else {
                        byte value = (byte) (int) (byteTable[state.index--] ^ 0xd5e875c17c0ce818L);
                        next = state.previous + ((byte) (value + delta) ^ mask);
                    }
                    state.current = (char) next;
                } else {
                    short value = (short) (int) (shortTable[state.index--] ^ 0xd5e875c17c0ce818L);
                    state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        // result[0] is set on every path, possibly to an empty string; callers cast it to String
        // and intern it.
        result[0] = builder.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the unchecked cast is erased, so
        // the original throwable is thrown unchanged without a throws clause for checked types.
        // The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }
}
