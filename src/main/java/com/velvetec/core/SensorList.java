package com.velvetec.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import com.velvetec.internal.BlockCipherState;
import com.velvetec.internal.StringCipherState;
import com.velvetec.util.ApiLevel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class SensorList {
    private List<SensorInfo> entries = new ArrayList<>();
    private int count;

    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int flowCounter;
    private static int flowSeed = 1;
    // Masked key material used by decodeIntArray
    private static int[] cipherKeys = new int[]{};
    private static long stringKeyMask = 876287506553858063L;

    /**
     * Counts the device sensors and collects those whose name or vendor contains one of the filter tokens.
     */
    public static SensorList create(final Context context, final String entryFilter) {
        try {
            int step = flowCounter + 27;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                int trap = 11 / 0;
            }
            if (context == null) {
                return null;
            }

            try {
                String serviceName = decodeInts(new int[]{-1500503829, -742423828, 1253123691, 1750628533}, 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                SensorManager sensorManager = (SensorManager) context.getSystemService(serviceName);
                if (sensorManager == null) {
                    String message = decode("", 20680 - TextUtils.lastIndexOf("", '0', 0));

                    try {
                        Object[] args = new Object[]{message};
                        Object method = ReflectionCache.methodCache.get(1175808230);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(43 - (ViewConfiguration.getTouchSlop() >> 8), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5789, (char) (-1 - ImageFormat.getBitsPerPixel(0)))).getMethod("", String.class);
                            ReflectionCache.methodCache.put(1175808230, method);
                        }
                        ((Method) method).invoke(null, args);
                        return null;
                    } catch (Throwable invokeError) {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                }

                String status = decodeInts(new int[]{}, 33 - ExpandableListView.getPackedPositionGroup(0L));

                try {
                    Object[] args = new Object[2];
                    args[1] = status;
                    args[0] = false;
                    Object method = ReflectionCache.methodCache.get(525277295);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(42 - MotionEvent.axisFromString(""), 5790 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (char) View.resolveSize(0, 0))).getMethod("", boolean.class, String.class);
                        ReflectionCache.methodCache.put(525277295, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }

                List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
                if (sensorList == null) {
                    String message = decodeInts(new int[]{}, 38 - MotionEvent.axisFromString(""));

                    try {
                        Object[] args = new Object[]{message};
                        Object method = ReflectionCache.methodCache.get(1175808230);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 43, 5790 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (char) TextUtils.getOffsetAfter("", 0))).getMethod("", String.class);
                            ReflectionCache.methodCache.put(1175808230, method);
                        }
                        ((Method) method).invoke(null, args);
                        return null;
                    } catch (Throwable invokeError) {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                }

                SensorList result = new SensorList();
                result.count = sensorList.size();
                if (entryFilter == null) {
                    return result;
                }

                int filterStep = flowCounter + 125;
                flowSeed = filterStep % 128;
                if (entryFilter.isEmpty() || entryFilter == null) {
                    return result;
                }

                String lowerFilter = entryFilter.toLowerCase(TextLocale.LOCALE);
                String separator = decodeInts(new int[]{-2072602996, -337505730}, -TextUtils.lastIndexOf("", '0', 0, 0));
                String[] tokens = lowerFilter.split(separator);

                for (Sensor sensor : sensorList) {
                    int sensorStep = flowSeed + 79;
                    flowCounter = sensorStep % 128;

                    // Only the first matching token counts, so each sensor is added at most once
                    SensorInfo info = null;
                    for (String token : tokens) {
                        if (sensor.getName() != null && sensor.getName().toLowerCase(TextLocale.LOCALE).contains(token)
                                || sensor.getVendor() != null && sensor.getVendor().toLowerCase(TextLocale.LOCALE).contains(token)) {
                            info = new SensorInfo();
                            info.setName(sensor.getName());
                            info.setVendor(sensor.getVendor());
                            break;
                        }
                    }
                    if (info == null) {
                        continue;
                    }

                    boolean typeSet = false;
                    if (ApiLevel.supportsSensorStringType()) {
                        int typeStep = flowCounter + 125;
                        flowSeed = typeStep % 128;
                        if (typeStep % 2 == 0) {
                            ((Object) null).hashCode();
                        }
                        String stringType = sensor.getStringType();
                        if (stringType != null && !stringType.isEmpty()) {
                            int setStep = flowSeed + 109;
                            flowCounter = setStep % 128;
                            info.setType(sensor.getStringType());
                            typeSet = true;
                        }
                    }
                    if (!typeSet) {
                        info.setType(sensorTypeName(sensor.getType()));
                    }

                    result.getEntries().add(info);
                }

                return result;
            } catch (Exception error) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                String message = decodeInts(new int[]{}, 42 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                Object[] formatArgs = new Object[]{error.getMessage()};

                try {
                    Object[] args = new Object[]{error, false, message, formatArgs};
                    Object method = ReflectionCache.methodCache.get(-1232323954);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 43, 5790 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (TextUtils.indexOf("", '0') + 1))).getMethod("", Throwable.class, boolean.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-1232323954, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final int getCount() {
        int step = flowCounter + 113;
        flowSeed = step % 128;
        int value = this.count;
        if (step % 2 == 0) {
            int trap = 70 / 0;
        }
        return value;
    }

    public final List<SensorInfo> getEntries() {
        int step = flowSeed + 63;
        flowCounter = step % 128;
        List<SensorInfo> value = this.entries;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int nextStep = flowSeed + 99;
        flowCounter = nextStep % 128;
        return value;
    }

    /**
     * Maps a numeric sensor type to its name; unknown types fall back to the number itself.
     */
    private static String sensorTypeName(int type) {
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER: {
                if (!ApiLevel.supportsSensorStringType()) {
                    return decode("", 45181 - TextUtils.getCapsMode("", 0, 0));
                }
                int step = flowCounter + 59;
                flowSeed = step % 128;
                return decode("", TextUtils.lastIndexOf("", '0', 0) + 45182);
            }
            case Sensor.TYPE_MAGNETIC_FIELD:
                return decode("", 55439 - TextUtils.getOffsetAfter("", 0));
            case Sensor.TYPE_ORIENTATION: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                return decodeInts(new int[]{}, 27 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            }
            case Sensor.TYPE_GYROSCOPE:
                return decodeInts(new int[]{}, View.getDefaultSize(0, 0) + 24);
            case Sensor.TYPE_LIGHT:
                return decodeInts(new int[]{}, 20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            case Sensor.TYPE_PRESSURE: {
                float length = PointF.length(0.0F, 0.0F);
                return decodeInts(new int[]{}, 23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            }
            case Sensor.TYPE_TEMPERATURE:
                return decodeInts(new int[]{}, 25 - ImageFormat.getBitsPerPixel(0));
            case Sensor.TYPE_PROXIMITY:
                return decodeInts(new int[]{}, 24 - Gravity.getAbsoluteGravity(0, 0));
            case Sensor.TYPE_GRAVITY: {
                if (ApiLevel.supportsSensorStringType()) {
                    int step = flowSeed + 93;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        return decodeInts(new int[]{}, 71 << View.getDefaultSize(0, 0));
                    }
                    return decodeInts(new int[]{}, View.getDefaultSize(0, 0) + 22);
                }
                float minVolume = AudioTrack.getMinVolume();
                return decodeInts(new int[]{}, 22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            }
            case Sensor.TYPE_LINEAR_ACCELERATION: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                String name = decode("", 9643 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                int step = flowSeed + 91;
                flowCounter = step % 128;
                return name;
            }
            case Sensor.TYPE_ROTATION_VECTOR:
                return decode("", ExpandableListView.getPackedPositionGroup(0L) + 36709);
            case Sensor.TYPE_RELATIVE_HUMIDITY:
                return decodeInts(new int[]{}, 32 - TextUtils.getOffsetBefore("", 0));
            case Sensor.TYPE_AMBIENT_TEMPERATURE: {
                if (ApiLevel.supportsSensorStringType()) {
                    int step = flowSeed + 113;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        return decode("", View.resolveSizeAndState(1, 1, 1) * 1180);
                    }
                    return decode("", 9901 - View.resolveSizeAndState(0, 0, 0));
                }
                return decode("", 9900 - (byte) KeyEvent.getModifierMetaStateMask());
            }
            case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
                return decode("", 38351 - (ViewConfiguration.getTouchSlop() >> 8));
            case Sensor.TYPE_GAME_ROTATION_VECTOR: {
                if (ApiLevel.supportsSensorStringType()) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    return decode("", 37832 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                }
                return decode("", 37831 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            }
            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                return decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 44963);
            case Sensor.TYPE_SIGNIFICANT_MOTION:
                return decode("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9067);
            case Sensor.TYPE_STEP_DETECTOR: {
                float length = PointF.length(0.0F, 0.0F);
                return decode("", 1361 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            }
            case Sensor.TYPE_STEP_COUNTER: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                return decode("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 53196);
            }
            case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                return ApiLevel.supportsSensorStringType() ? decodeInts(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 42) : decodeInts(new int[]{}, KeyEvent.getDeadChar(0, 0) + 42);
            case Sensor.TYPE_HEART_RATE:
                return decodeInts(new int[]{}, Color.red(0) + 25);
            default:
                switch (type) {
                    case Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT:
                        return ApiLevel.supportsOffBodyDetectSensor() ? decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1733) : decode("", TextUtils.getOffsetBefore("", 0) + 1733);
                    case Sensor.TYPE_ACCELEROMETER_UNCALIBRATED:
                        return decode("", (ViewConfiguration.getLongPressTimeout() >> 16) + 2351);
                    case Sensor.TYPE_HINGE_ANGLE:
                        return !ApiLevel.supportsHingeAngleSensor() ? decode("", 17657 - AndroidCharacter.getMirror('0')) : decode("", 17609 - TextUtils.indexOf("", ""));
                    default:
                        return String.valueOf(type);
                }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes a string packed as pairs of ints with a 16-round block cipher and keeps the first size chars.
     */
    private static void decodeIntArray(int[] data, int size, Object[] objects) {
        BlockCipherState state = new BlockCipherState();
        char[] block = new char[4];
        char[] output = new char[data.length * 2];
        int[] keys = cipherKeys;
        if (keys != null) {
            int length = keys.length;
            int[] unmasked = new int[length];
            int step = decodeSeed + 43;
            decodeCounter = step % 128;
            for (int i = 0; i < length; i++) {
                int loopStep = decodeCounter + 73;
                decodeSeed = loopStep % 128;
                unmasked[i] = (int) (keys[i] ^ 0xc4f116612d94f34bL);
            }
            keys = unmasked;
        }

        int length = keys.length;
        int[] roundKeys = new int[length];
        int[] source = cipherKeys;
        if (source != null) {
            int sourceLength = source.length;
            int[] unmaskedSource = new int[sourceLength];
            for (int i = 0; i < sourceLength; i++) {
                unmaskedSource[i] = (int) (source[i] ^ 0xc4f116612d94f34bL);
            }
            source = unmaskedSource;
        }

        System.arraycopy(source, 0, roundKeys, 0, length);
        state.position = 0;

        while (state.position < data.length) {
            block[0] = (char) (data[state.position] >> 16);
            block[1] = (char) data[state.position];
            block[2] = (char) (data[state.position + 1] >> 16);
            block[3] = (char) data[state.position + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            BlockCipherState.transformKeys(roundKeys);

            for (int round = 0; round < 16; round++) {
                state.left ^= roundKeys[round];
                state.right = BlockCipherState.roundFunction(state.left) ^ state.right;
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
            }

            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            BlockCipherState.transformKeys(roundKeys);
            output[state.position * 2] = block[0];
            output[state.position * 2 + 1] = block[1];
            output[state.position * 2 + 2] = block[2];
            output[state.position * 2 + 3] = block[3];
            state.position += 2;
        }

        objects[0] = new String(output, 0, size);
    }

    /**
     * Decodes a string whose chars were xored with a position-dependent key.
     */
    private static void decodeString(String data, int key, Object[] objects) {
        Object source = data;
        if (data != null) {
            int step = decodeSeed + 59;
            decodeCounter = step % 128;
            source = data.toCharArray();
            if (step % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        }

        char[] chars = (char[]) source;
        StringCipherState state = new StringCipherState();
        state.key = key;
        int length = chars.length;
        long[] mixed = new long[length];
        state.index = 0;

        while (state.index < chars.length) {
            mixed[state.index] = chars[state.index] ^ (long) state.index * state.key ^ (stringKeyMask ^ 0xc5ef7637e551601cL);
            state.index++;
        }

        char[] output = new char[length];
        state.index = 0;

        while (state.index < chars.length) {
            output[state.index] = (char) (int) mixed[state.index];
            state.index++;
        }

        String result = new String(output);
        int step = decodeSeed + 125;
        decodeCounter = step % 128;
        objects[0] = result;
    }

    private static String decode(String data, int key) {
        Object[] decoded = new Object[1];
        decodeString(data, key, decoded);
        return ((String) decoded[0]).intern();
    }

    private static String decodeInts(int[] data, int size) {
        Object[] decoded = new Object[1];
        decodeIntArray(data, size, decoded);
        return ((String) decoded[0]).intern();
    }
}
