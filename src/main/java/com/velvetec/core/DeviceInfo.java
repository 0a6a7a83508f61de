/*
 * Collects hardware and build details about the Android device and exposes them through getters
 * and a JSON string. getInstance builds a context-based singleton that holds total RAM, total
 * storage and the GLES version string, and it reports progress and failures through static methods
 * that are resolved reflectively and cached in ReflectionCache.methodCache. create builds a
 * separate instance from android.os.Build fields, and toString serializes those fields. Labels,
 * service names and log messages are produced at runtime by three private decoders from character
 * data and per-call parameters. Static counters shared by every method are rewritten modulo 128 on
 * most calls and feed parity checks rather than any stored field.
 */
package com.velvetec.core;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.os.storage.StorageManager;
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
import com.velvetec.internal.CharCursor;
import com.velvetec.internal.DecodeState;
import com.velvetec.internal.KeyedCursor;
import com.velvetec.util.ApiLevel;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance is filled by one of two paths: getInstance sets the memory, storage and GLES fields,
 * and create sets the Build fields. Whatever the other path would fill stays at its default of 0
 * or null.
 */
public final class DeviceInfo {

    /**
     * Set only at the end of a successful getInstance run. Failed runs leave it null, so the next
     * call tries again.
     */
    private static DeviceInfo instance;
    /**
     * Total RAM in bytes from ActivityManager.MemoryInfo.totalMem. It stays 0 when
     * ApiLevel.canReadTotalMemory() is false or no ActivityManager was found.
     */
    private long totalMemory;
    /**
     * Total bytes of the default storage volume. It stays 0 when storage stats are unavailable or
     * the StorageStatsManager lookup returned null.
     */
    private long totalStorage;
    private String glEsVersion;
    /**
     * These counters are read and rewritten by getInstance, the first three getters and
     * decodeString. Each update keeps them in 0..127 by taking the remainder modulo 128.
     */
    private static int flagCounter;
    private static int stateToken = 1;
    private static int decoderState;
    private static int decoderSeed = 1;
    /**
     * decodeString subtracts the low bits of this key, XORed with a fixed 64-bit mask, from every
     * decoded character.
     */
    private static int decoderKey = 238956976;

    /**
     * Returns the cached instance when one exists. Otherwise it returns null for a null context,
     * and for any Exception raised while collecting data, after logging it. On success it caches
     * and returns a new instance.
     */
    public static DeviceInfo getInstance(Context context) {
        try {
            // Starting from flagCounter 0, entry is 111, so stateToken becomes 111 and the parity
            // is odd. These values only advance the shared counters.
            int entry = flagCounter + 111;
            int entryToken = entry % 128;
            stateToken = entryToken;
            int entryParity = entry % 2;
            DeviceInfo deviceInfo = instance;
            if ((deviceInfo != null ? 1 : 0) != 0) {
                entryToken += 41;
                int counter = flagCounter = entryToken % 128;
                int tokenParity = entryToken % 2;
                int exit = counter + 79;
                stateToken = exit % 128;
                int exitParity = exit % 2;
                return deviceInfo;
            }
            // Without a context no system service can be looked up, so the method logs a decoded
            // message and returns null without creating or caching anything.
            if (context == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int shift = 15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                float scrollFriction2 = ViewConfiguration.getScrollFriction();
                int offset = 96 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
                int length = 50 - TextUtils.getOffsetBefore("", 0);
                Object[] decoded = new Object[1];
                decodeString(false, shift, "", offset, length, decoded);
                String message = ((String) decoded[0]).intern();
                // Report the missing context through the reflectively loaded logger
                try {
                    Object[] args = {message};
                    // The resolved Method is cached under a fixed int key, so the class lookup and
                    // the getMethod call run only on the first use.
                    Object method = ReflectionCache.methodCache.get(-2037345944);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42;
                        int classKey = View.resolveSizeAndState(0, 0, 0) + 5790;
                        float minVolume = AudioTrack.getMinVolume();
                        // The class comes from ReflectionCache.loadClass with an id, a key and a
                        // char argument, and "setX" is then looked up as a static
                        // one-String-argument method.
                        method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("setX", String.class);
                        ReflectionCache.methodCache.put(-2037345944, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable error) {
                    // Method.invoke wraps an exception thrown by the target in another throwable.
                    // Rethrowing the cause passes on the original exception; in this branch the
                    // outer catch then rethrows it unchanged.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The labelled blocks stand in for early exits. Breaking out of memoryRead still runs
            // storageRead, while breaking out of failed skips caching and jumps to the failure log
            // below.
            Throwable failure;
            failed: {
                DeviceInfo created;
                memoryRead: {
                    try {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] decoded = new Object[1];
                        // The sign of the packed group position is added to 4 to form the
                        // rotation, so the rotation lies in 3..5 depending on that platform value.
                        decodeString(true, (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 4,
                                "",
                                KeyEvent.getDeadChar(0, 0) + 100, 37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                decoded);
                        String message = ((String) decoded[0]).intern();
                        try {
                            // The argument order must match the (boolean, String) signature that
                            // is looked up as "setY".
                            Object[] args = new Object[2];
                            args[1] = message;
                            args[0] = false;
                            Object method = ReflectionCache.methodCache.get(525277295);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F
                                        ? 1 : scrollFriction == 0.0F ? 0 : -1) + 42,
                                        KeyEvent.keyCodeFromString("") + 5790, (char) TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("setY", boolean.class, String.class);
                                ReflectionCache.methodCache.put(525277295, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // The instance is created only after the first log call returns. If that
                        // call throws an Exception, nothing is created and the failure path runs.
                        created = new DeviceInfo();
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Object[] serviceName = new Object[1];
                        decodeString(true, 6 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                                "", 112 - TextUtils.getOffsetAfter("", 0),
                                8 - Color.argb(0, 0, 0, 0), serviceName);
                        // The decoded service name decides which system service is fetched, and
                        // the result is cast to ActivityManager. A wrong name would fail either as
                        // a null result or as a ClassCastException, which goes to the failure
                        // path.
                        ActivityManager activityManager = (ActivityManager) context.getSystemService(((String) serviceName[0])
                                .intern());
                        // A null ActivityManager skips both the memory and the GLES reads, which
                        // would otherwise dereference it. Storage is still attempted afterwards.
                        if ((activityManager == null ? 64 : 44) == 64) {
                            int shift = 42 - MotionEvent.axisFromString("");
                            int offset = 98 - View.getDefaultSize(0, 0);
                            int length = 44 - TextUtils.indexOf("", "");
                            Object[] warningText = new Object[1];
                            decodeString(false, shift,
                                    "",
                                    offset, length, warningText);
                            String warning = ((String) warningText[0]).intern();
                            try {
                                Object[] args = {warning};
                                Object method = ReflectionCache.methodCache.get(1175808230);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(43 - Color.red(0),
                                            5790 - View.resolveSizeAndState(0, 0, 0), (char) Color.red(0)))
                                            .getMethod("isNeedRetry", String.class);
                                    ReflectionCache.methodCache.put(1175808230, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Leaving memoryRead here also skips the counter update that
                                // follows the try block.
                                break memoryRead;
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        }
                        // totalMem is read only when ApiLevel allows it. Otherwise totalMemory
                        // keeps 0.
                        if (ApiLevel.canReadTotalMemory()) {
                            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                            activityManager.getMemoryInfo(memoryInfo);
                            created.totalMemory = memoryInfo.totalMem;
                        }
                        ConfigurationInfo deviceConfigurationInfo = activityManager.getDeviceConfigurationInfo();
                        // A null configuration leaves glEsVersion null but is not an error, so the
                        // storage step still runs.
                        if (deviceConfigurationInfo == null) {
                            break memoryRead;
                        }
                        created.glEsVersion = deviceConfigurationInfo.getGlEsVersion();
                    } catch (Exception exception) {
                        // Only Exception subclasses are turned into a logged null result. Errors
                        // and other Throwables reach the outermost catch and propagate to the
                        // caller.
                        failure = exception;
                        break failed;
                    }
                    int step = stateToken + 23;
                    flagCounter = step % 128;
                    int stepParity = step % 2;
                }
                storageRead: {
                    try {
                        // When storage stats cannot be read at this API level, totalStorage stays
                        // 0 and the instance is still cached and returned.
                        if (!ApiLevel.canReadStorageStats()) {
                            break storageRead;
                        }
                    } catch (Exception exception) {
                        failure = exception;
                        break failed;
                    }
                    int step = flagCounter + 69;
                    stateToken = step % 128;
                    int stepParity = step % 2;
                    try {
                        int shift = 5 - Drawable.resolveOpacity(0, 0);
                        int offset = TextUtils.indexOf("", '0') + 113;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The sign of elapsedRealtime is added to 11, so on a running device,
                        // where the value is positive, the decoded name is 12 characters long.
                        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11;
                        Object[] storageServiceName = new Object[1];
                        decodeString(false, shift, "", offset, length,
                                storageServiceName);
                        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(((String) storageServiceName[0])
                                .intern());
                        // A missing StorageStatsManager is only logged through the same cached
                        // "isNeedRetry" method used for the ActivityManager case. totalStorage
                        // then stays 0.
                        if ((storageStatsManager == null ? 1 : 0) != 0) {
                            int warningShift = ImageFormat.getBitsPerPixel(0) + 5;
                            int warningOffset = 99 - (ViewConfiguration.getTouchSlop() >> 8);
                            int warningLength = 48 - KeyEvent.normalizeMetaState(0);
                            Object[] warningText = new Object[1];
                            decodeString(true, warningShift,
                                    "",
                                    warningOffset, warningLength, warningText);
                            String warning = ((String) warningText[0]).intern();
                            try {
                                Object[] args = {warning};
                                Object method = ReflectionCache.methodCache.get(1175808230);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                            - 5, 5790 - View.combineMeasuredStates(0, 0),
                                            (char) View.resolveSizeAndState(0, 0, 0)))
                                            .getMethod("isNeedRetry", String.class);
                                    ReflectionCache.methodCache.put(1175808230, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        } else {
                            // StorageManager.UUID_DEFAULT selects the primary shared storage
                            // volume. The call may throw IOException, which the catch below routes
                            // to the failure path.
                            created.totalStorage = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
                        }
                    } catch (Exception exception) {
                        failure = exception;
                        break failed;
                    }
                }
                try {
                    // Caching happens only here, after both read steps finished, so a partial
                    // instance from a failed run is never stored.
                    instance = created;
                    return created;
                } catch (Exception exception) {
                    failure = exception;
                }
            }
            // Any failure while collecting device data is logged and null is returned
            int shift = 12 - TextUtils.getOffsetAfter("", 0);
            // These are the decoder parameters for a format string that is passed along with the
            // failure message as its single argument.
            int offset = TextUtils.indexOf("", '0', 0, 0) + 99;
            int length = 47 - (android.os.Process.myTid() >> 22);
            Object[] decoded = new Object[1];
            decodeString(false, shift,
                    "",
                    offset, length, decoded);
            String format = ((String) decoded[0]).intern();
            // failure.getMessage() may be null, and in that case null is passed as the format
            // argument.
            Object[] formatArgs = {failure.getMessage()};
            try {
                // The four elements match the (Throwable, boolean, String, Object[]) signature
                // resolved below. formatArgs stays one array element, so it reaches the target as
                // its Object[] parameter.
                Object[] args = new Object[4];
                args[3] = formatArgs;
                args[2] = format;
                args[1] = false;
                args[0] = failure;
                Object method = ReflectionCache.methodCache.get(-1232323954);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 43,
                            5790 - View.getDefaultSize(0, 0), (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                            .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                    ReflectionCache.methodCache.put(-1232323954, method);
                }
                ((Method) method).invoke(null, args);
                // Failed collection yields null instead of an exception, so callers must check the
                // result for null.
                return null;
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            // The outermost catch lets checked throwables from the reflective calls escape a
            // method that declares none.
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Returns the stored RAM size. Before returning, it updates flagCounter and stateToken, and
     * the parity of the updated value picks one of two return branches.
     */
    public final long getTotalMemory() {
        int step = stateToken + 9;
        int counter = flagCounter = step % 128;
        int stepParity = step % 2;
        long totalMemory = this.totalMemory;
        int next = counter + 61;
        stateToken = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return totalMemory;
        }
        // Deliberate division by zero on this branch
        try {
            int trap = 69 / 0;
            return totalMemory;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both counter updates are derived from the same flagCounter read, so the second write to
     * stateToken replaces the first. The stored size is returned on every path.
     */
    public final long getTotalStorage() {
        int counter = flagCounter;
        int step = counter + 27;
        stateToken = step % 128;
        int stepParity = step % 2;
        long totalStorage = this.totalStorage;
        int next = counter + 119;
        stateToken = next % 128;
        int nextParity = next % 2;
        return totalStorage;
    }

    /**
     * Returns glEsVersion, which is null when the device configuration was unavailable or the
     * instance came from create.
     */
    public final String getGlEsVersion() {
        int counter = flagCounter;
        int step = counter + 95;
        stateToken = step % 128;
        int stepParity = step % 2;
        String glEsVersion = this.glEsVersion;
        int next = counter + 75;
        stateToken = next % 128;
        if ((next % 2 == 0 ? 66 : 21) != 21) {
            // Deliberate null dereference on this branch
            try {
                ((Object) null).hashCode();
                return glEsVersion;
            } catch (Throwable e) {
                throw e;
            }
        }
        return glEsVersion;
    }

    // Shifts each char, optionally rotates the result and optionally reverses it
    private static void decodeString(boolean reverse, int rotation, String encoded, int offset, int length, Object[] out) {
        // A null encoded string would fail at the char[] cast below with a NullPointerException
        // when chars is indexed. chars must hold at least length characters.
        Object source = encoded;
        if ((encoded != null ? 1 : 0) == 1) {
            int step = decoderSeed + 41;
            decoderState = step % 128;
            int stepParity = step % 2;
            source = encoded.toCharArray();
        }
        char[] chars = (char[]) source;
        DecodeState state = new DecodeState();
        // The output always has exactly length characters, no matter how long encoded is.
        char[] decoded = new char[length];
        state.index = 0;
        while ((state.index < length ? 1 : 0) == 1) {
            int step = decoderSeed + 79;
            decoderState = step % 128;
            int stepParity = step % 2;
            state.current = chars[state.index];
            // Each output char is the source char plus offset, minus the keyed constant. Char
            // arithmetic wraps modulo 65536.
            decoded[state.index] = (char) (state.current + offset);
            decoded[state.index] -= (int) (decoderKey ^ 0x855fcffe0e3e31b3L);
            state.index++;
        }
        // Rotation moves the first rotation characters to the end. With length 5 and rotation 2,
        // abcde becomes cdeab. The rotation must not exceed length, or arraycopy throws.
        if ((rotation > 0 ? 1 : 0) == 1) {
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // Two copies are taken from the untouched copy array, so the overlapping ranges in
            // decoded cannot overwrite each other.
            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            int step = decoderState + 37;
            decoderSeed = step % 128;
            int stepParity = step % 2;
        }
        // Reversal runs after rotation, so with length 5 and rotation 2, abcde becomes cdeab and
        // then baedc.
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while ((state.index < length ? 0 : 1) != 1) {
                int step = decoderSeed + 21;
                decoderState = step % 128;
                int nextIndex;
                if (step % 2 != 0) {
                    reversed[state.index] = decoded[length << state.index << 0];
                    nextIndex = state.index + 0;
                } else {
                    // Index length - i - 1 mirrors the array: for length 5, output index 0 takes
                    // input index 4.
                    reversed[state.index] = decoded[length - state.index - 1];
                    nextIndex = state.index + 1;
                }
                state.index = nextIndex;
            }
            decoded = reversed;
        }
        // The result goes into out[0] because the method returns void. Callers read it back and
        // intern it.
        out[0] = new String(decoded);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is thrown unchanged. Callers write "throw
        // rethrowUnchecked(x)" so the statement counts as terminating for Java's flow analysis.
        throw (T) thrown;
    }

    // Counters that drive the opaque branches of the string decoders.
    private static int decodeStep;
    private static int decodeTurn = 1;
    /**
     * decodeXor XORs this seed with a fixed mask to get both the unpack key and the per-position
     * multiplier.
     */
    private static long xorSeed = -8284811633942253476L;
    // Counters that drive the opaque branches of the accessors.
    private static int accessStep;
    private static int accessTurn = 1;
    /**
     * decodeShifted subtracts the low bits of this seed, XORed with the same mask used by
     * decodeString, from each character.
     */
    private static int shiftSeed = 238956821;
    /**
     * The Build fields below are set only by create and are serialized by toString.
     */
    private String board;
    private String bootloader;
    private String brand;
    private String device;
    private String fingerprint;
    private String hardware;
    private String manufacturer;
    private String model;
    private String product;
    private String tags;

    /**
     * Needs no Context and does not touch the cached singleton. Each call returns a fresh instance
     * that snapshots the Build constants.
     */
    public static DeviceInfo create() {
        DeviceInfo instance = new DeviceInfo();
        instance.board = Build.BOARD;
        instance.bootloader = Build.BOOTLOADER;
        instance.brand = Build.BRAND;
        instance.device = Build.DEVICE;
        instance.fingerprint = Build.FINGERPRINT;
        instance.hardware = Build.HARDWARE;
        instance.manufacturer = Build.MANUFACTURER;
        instance.model = Build.MODEL;
        instance.product = Build.PRODUCT;
        instance.tags = Build.TAGS;
        // The counter update happens after the fields are copied and does not affect them.
        int step = accessTurn + 113;
        accessStep = step % 128;
        int parity = step % 2;
        return instance;
    }

    /**
     * Each Build getter returns its field after advancing accessStep or accessTurn by a fixed
     * amount modulo 128. The parity of the new value selects a branch, so the result of a call
     * depends on how many getter calls came before it.
     */
    public final String getBoard() {
        int step = accessStep + 49;
        accessTurn = step % 128;
        String str = this.board;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Two updates follow in sequence: accessTurn is derived from accessStep, then accessStep from
     * the new accessTurn.
     */
    public final String getBootloader() {
        int step = accessStep + 59;
        int turn = accessTurn = step % 128;
        int parity = step % 2;
        String str = this.bootloader;
        int next = turn + 79;
        accessStep = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return str;
    }

    public final String getBrand() {
        int step = accessStep + 85;
        int turn = accessTurn = step % 128;
        int parity = step % 2;
        String str = this.brand;
        int next = turn + 119;
        accessStep = next % 128;
        if (next % 2 != 0) {
            int quotient = 4 / 0;
        }
        return str;
    }

    /**
     * Here the parity check sits between the two counter writes, so the second write to accessStep
     * happens only when the first branch is not taken.
     */
    public final String getDevice() {
        int step = accessStep + 53;
        int turn = step % 128;
        accessTurn = turn;
        String str = this.device;
        if (step % 2 == 0) {
            int quotient = 11 / 0;
        }
        turn += 105;
        accessStep = turn % 128;
        int parity = turn % 2;
        return str;
    }

    public final String getFingerprint() {
        int step = accessTurn + 45;
        accessStep = step % 128;
        String str = this.fingerprint;
        if (step % 2 != 0) {
            int quotient = 12 / 0;
        }
        return str;
    }

    public final String getHardware() {
        int step = accessTurn + 7;
        accessStep = step % 128;
        String str = this.hardware;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Both values come from the same read of accessStep, so the second write to accessTurn
     * replaces the first.
     */
    public final String getManufacturer() {
        int current = accessStep;
        int step = current + 79;
        accessTurn = step % 128;
        int parity = step % 2;
        String str = this.manufacturer;
        int next = current + 117;
        accessTurn = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return str;
    }

    public final String getModel() {
        int step = accessTurn + 25;
        accessStep = step % 128;
        String str = this.model;
        if (step % 2 != 0) {
            int quotient = 77 / 0;
        }
        return str;
    }

    /**
     * No branch depends on the counters here, so the product field is returned on every path.
     */
    public final String getProduct() {
        int current = accessStep;
        int step = current + 57;
        accessTurn = step % 128;
        int parity = step % 2;
        String str = this.product;
        int next = current + 13;
        accessTurn = next % 128;
        int nextParity = next % 2;
        return str;
    }

    /**
     * The second write to accessTurn is derived from the original accessStep plus 13, not from the
     * first write.
     */
    public final String getTags() {
        int current = accessStep;
        int step = current + 61;
        accessTurn = step % 128;
        String str = this.tags;
        if (step % 2 == 0) {
            int quotient = 79 / 0;
        }
        current += 13;
        accessTurn = current % 128;
        int parity = current % 2;
        return str;
    }

    @Override
    public final String toString() {
        // Builds a flat JSON object that maps decoded key names to the ten Build fields. The
        // memory, storage and GLES fields are never included.
        JSONObject json = new JSONObject();
        try {
            int boardRotation = -TextUtils.lastIndexOf("", '0');
            int boardOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 270;
            int boardLength = View.combineMeasuredStates(0, 0) + 5;
            Object[] boardKey = new Object[1];
            decodeShifted(true, boardRotation, "", boardOffset, boardLength, boardKey);
            // On Android, JSONObject.put with a null value removes the key, so null Build fields,
            // including all of them on a getInstance-built instance, produce no entry.
            json.put(((String) boardKey[0]).intern(), this.board);

            int bootloaderIndex = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] bootloaderKey = new Object[1];
            // bootloaderIndex is -1 - lastIndexOf(..., 0, 0), so it depends on what lastIndexOf
            // returns for an empty range, and that result becomes the keyIndex passed to
            // decodeXor.
            decodeXor("", bootloaderIndex, bootloaderKey);
            json.put(((String) bootloaderKey[0]).intern(), this.bootloader);

            int brandRotation = View.resolveSize(0, 0) + 2;
            int brandOffset = 269 - Color.green(0);
            int brandLength = TextUtils.getOffsetBefore("", 0) + 5;
            Object[] brandKey = new Object[1];
            decodeShifted(true, brandRotation, "", brandOffset, brandLength, brandKey);
            json.put(((String) brandKey[0]).intern(), this.brand);

            int deviceRotation = TextUtils.lastIndexOf("", '0') + 5;
            int deviceOffset = 269 - TextUtils.indexOf("", '0', 0, 0);
            int deviceLength = (KeyEvent.getMaxKeyCode() >> 16) + 6;
            Object[] deviceKey = new Object[1];
            decodeShifted(true, deviceRotation, "", deviceOffset, deviceLength, deviceKey);
            json.put(((String) deviceKey[0]).intern(), this.device);

            // The process id shifted right by 22 is 0 for ids below 4194304, which makes the
            // rotation 1 in that case.
            int fingerprintRotation = (android.os.Process.myPid() >> 22) + 1;
            int fingerprintOffset = 274 - (android.os.Process.myTid() >> 22);
            int fingerprintLength = 10 - TextUtils.lastIndexOf("", '0', 0);
            Object[] fingerprintKey = new Object[1];
            // This key is decoded without reversal, unlike the other decodeShifted keys, so its
            // characters stay in rotated order.
            decodeShifted(false, fingerprintRotation, "", fingerprintOffset, fingerprintLength, fingerprintKey);
            json.put(((String) fingerprintKey[0]).intern(), this.fingerprint);

            int hardwareRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2;
            int hardwareOffset = TextUtils.getCapsMode("", 0, 0) + 271;
            int hardwareLength = 8 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] hardwareKey = new Object[1];
            decodeShifted(true, hardwareRotation, "", hardwareOffset, hardwareLength, hardwareKey);
            json.put(((String) hardwareKey[0]).intern(), this.hardware);

            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int manufacturerIndex = complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1;
            Object[] manufacturerKey = new Object[1];
            decodeXor("", manufacturerIndex, manufacturerKey);
            json.put(((String) manufacturerKey[0]).intern(), this.manufacturer);

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign of the global-action key timeout is subtracted from 1. For a positive
            // timeout the index is 0.
            int modelIndex = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] modelKey = new Object[1];
            decodeXor("", modelIndex, modelKey);
            json.put(((String) modelKey[0]).intern(), this.model);

            float complexToFloat = TypedValue.complexToFloat(0);
            int productRotation = 5 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
            // Thread priorities range from -20 to 19, so priority + 20 lies in 0..39 and shifting
            // right by 6 gives 0. The offset is therefore 275.
            int productOffset = ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 275;
            int productLength = TextUtils.lastIndexOf("", '0', 0, 0) + 8;
            Object[] productKey = new Object[1];
            decodeShifted(true, productRotation, "", productOffset, productLength, productKey);
            json.put(((String) productKey[0]).intern(), this.product);

            int tagsRotation = 3 - ExpandableListView.getPackedPositionGroup(0L);
            int tagsOffset = 273 - Color.red(0);
            int tagsLength = Gravity.getAbsoluteGravity(0, 0) + 4;
            Object[] tagsKey = new Object[1];
            decodeShifted(true, tagsRotation, "", tagsOffset, tagsLength, tagsKey);
            json.put(((String) tagsKey[0]).intern(), this.tags);
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but the keys added so far are still
            // serialized below.
            e.printStackTrace();
        }
        // The counter update after serialization does not change obj, which was already built.
        String obj = json.toString();
        int step = accessStep + 61;
        accessTurn = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return obj;
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static void decodeShifted(boolean reverse, int rotation, String source, int offset, int length, Object[] out) {
        // Uses decodeStep, decodeTurn and shiftSeed, so calls do not disturb the counters used by
        // decodeString.
        Object chars = source;
        int step = decodeStep + 121;
        decodeTurn = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        // As in decodeString, a null source fails at the char[] cast below when sourceChars is
        // indexed.
        if (source != null) {
            int convertStep = decodeTurn + 119;
            decodeStep = convertStep % 128;
            int convertParity = convertStep % 2;
            chars = source.toCharArray();
            int doneStep = decodeStep + 41;
            decodeTurn = doneStep % 128;
            int doneParity = doneStep % 2;
        }
        char[] sourceChars = (char[]) chars;
        CharCursor cursor = new CharCursor();
        char[] result = new char[length];
        cursor.position = 0;
        while (cursor.position < length) {
            cursor.current = sourceChars[cursor.position];
            // Same character transform as decodeString: add offset, subtract the low bits of the
            // keyed seed, and wrap modulo 65536.
            result[cursor.position] = (char) (cursor.current + offset);
            result[cursor.position] -= (int) (shiftSeed ^ 0x855fcffe0e3e31b3L);
            cursor.position++;
        }
        if (rotation > 0) {
            int rotateStep = decodeTurn + 125;
            decodeStep = rotateStep % 128;
            int rotateParity = rotateStep % 2;
            cursor.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            // With length 8 and rotation 3, abcdefgh becomes defghabc, because the first three
            // characters move to the end.
            System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation);
            System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                // Reversal applies to the rotated array, so the final order is defghabc read
                // backwards: cbahgfed.
                reversed[cursor.position] = result[length - cursor.position - 1];
                cursor.position++;
            }
            result = reversed;
        }
        // The caller reads out[0] and interns it before using it as a JSON key.
        out[0] = new String(result);
    }

    // Decodes a string with a keyed XOR; the first four characters only carry the key material.
    private static void decodeXor(String source, int keyIndex, Object[] out) {
        // Requires the unpacked array to have at least four characters, because the output string
        // starts at index 4 with length result.length - 4.
        Object chars = source;
        if (source != null) {
            int step = decodeTurn + 3;
            decodeStep = step % 128;
            chars = source.toCharArray();
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
        char[] sourceChars = (char[]) chars;
        KeyedCursor cursor = new KeyedCursor();
        // KeyedCursor.unpack turns the source and keyIndex into the working array, and the
        // XOR-derived key is passed in as its long argument.
        char[] result = KeyedCursor.unpack(xorSeed ^ 0xfd2d512a23d846b8L, sourceChars, keyIndex);
        // Positions 0..3 are never rewritten: they act as a repeating four-char key and are
        // dropped from the output.
        cursor.position = 4;
        int step = decodeStep + 89;
        decodeTurn = step % 128;
        int parity = step % 2;
        while (cursor.position < result.length) {
            int loopStep = decodeTurn + 99;
            decodeStep = loopStep % 128;
            int loopParity = loopStep % 2;
            cursor.offset = cursor.position - 4;
            // Each char is XORed with key char position % 4 and with (position - 4) times the seed
            // product, then truncated to 16 bits. At position 5, for example, the key char is
            // result[1] and the multiplier is 1.
            result[cursor.position] = (char) (int) (result[cursor.position] ^ result[cursor.position % 4]
                    ^ cursor.offset * (xorSeed ^ 0xfd2d512a23d846b8L));
            cursor.position++;
        }
        // The returned string is the decoded tail only, so its length is the unpacked length minus
        // 4.
        out[0] = new String(result, 4, result.length - 4);
    }
}
