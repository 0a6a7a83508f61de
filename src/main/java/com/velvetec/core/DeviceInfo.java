package com.velvetec.core;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeState;
import com.velvetec.util.DependenciesNotFoundException;

import java.lang.reflect.Method;

public final class DeviceInfo {

    private static DeviceInfo instance;
    private long totalMemory;
    private long totalStorage;
    private String glEsVersion;
    private static int flagCounter;
    private static int stateToken = 1;
    private static int decoderState;
    private static int decoderSeed = 1;
    private static int decoderKey = 238956976;

    public static DeviceInfo getInstance(Context context) {
        try {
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
                    Object method = ReflectionCache.methodCache.get(-2037345944);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42;
                        int classKey = View.resolveSizeAndState(0, 0, 0) + 5790;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("setX", String.class);
                        ReflectionCache.methodCache.put(-2037345944, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            Throwable failure;
            failed: {
                DeviceInfo deviceInfo2;
                memoryRead: {
                    try {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] decoded = new Object[1];
                        decodeString(true, (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 4,
                                "",
                                KeyEvent.getDeadChar(0, 0) + 100, 37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                decoded);
                        String message = ((String) decoded[0]).intern();
                        try {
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
                        deviceInfo2 = new DeviceInfo();
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Object[] serviceName = new Object[1];
                        decodeString(true, 6 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                                "", 112 - TextUtils.getOffsetAfter("", 0),
                                8 - Color.argb(0, 0, 0, 0), serviceName);
                        ActivityManager activityManager = (ActivityManager) context.getSystemService(((String) serviceName[0])
                                .intern());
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
                                break memoryRead;
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        }
                        if (DependenciesNotFoundException.canReadTotalMemory()) {
                            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                            activityManager.getMemoryInfo(memoryInfo);
                            deviceInfo2.totalMemory = memoryInfo.totalMem;
                        }
                        ConfigurationInfo deviceConfigurationInfo = activityManager.getDeviceConfigurationInfo();
                        if (deviceConfigurationInfo == null) {
                            break memoryRead;
                        }
                        deviceInfo2.glEsVersion = deviceConfigurationInfo.getGlEsVersion();
                    } catch (Exception exception) {
                        failure = exception;
                        break failed;
                    }
                    int step = stateToken + 23;
                    flagCounter = step % 128;
                    int stepParity = step % 2;
                }
                storageRead: {
                    try {
                        if (!DependenciesNotFoundException.canReadStorageStats()) {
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
                        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11;
                        Object[] storageServiceName = new Object[1];
                        decodeString(false, shift, "", offset, length,
                                storageServiceName);
                        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(((String) storageServiceName[0])
                                .intern());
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
                            deviceInfo2.totalStorage = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
                        }
                    } catch (Exception exception) {
                        failure = exception;
                        break failed;
                    }
                }
                try {
                    instance = deviceInfo2;
                    return deviceInfo2;
                } catch (Exception exception) {
                    failure = exception;
                }
            }
            // Any failure while collecting device data is logged and null is returned
            int shift = 12 - TextUtils.getOffsetAfter("", 0);
            int offset = TextUtils.indexOf("", '0', 0, 0) + 99;
            int length = 47 - (android.os.Process.myTid() >> 22);
            Object[] decoded = new Object[1];
            decodeString(false, shift,
                    "",
                    offset, length, decoded);
            String format = ((String) decoded[0]).intern();
            Object[] formatArgs = {failure.getMessage()};
            try {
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
                return null;
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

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
        Object source = encoded;
        if ((encoded != null ? 1 : 0) == 1) {
            int step = decoderSeed + 41;
            decoderState = step % 128;
            int stepParity = step % 2;
            source = encoded.toCharArray();
        }
        char[] chars = (char[]) source;
        DecodeState state = new DecodeState();
        char[] decoded = new char[length];
        state.index = 0;
        while ((state.index < length ? 1 : 0) == 1) {
            int step = decoderSeed + 79;
            decoderState = step % 128;
            int stepParity = step % 2;
            state.current = chars[state.index];
            decoded[state.index] = (char) (state.current + offset);
            decoded[state.index] -= (int) (decoderKey ^ 0x855fcffe0e3e31b3L);
            state.index++;
        }
        if ((rotation > 0 ? 1 : 0) == 1) {
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            int step = decoderState + 37;
            decoderSeed = step % 128;
            int stepParity = step % 2;
        }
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
                    reversed[state.index] = decoded[length - state.index - 1];
                    nextIndex = state.index + 1;
                }
                state.index = nextIndex;
            }
            decoded = reversed;
        }
        out[0] = new String(decoded);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
