/*
 * Builds entries from JSON objects. Both create and validate accept an object only when readString
 * returns a non-empty string and withinBounds passes; withinBounds compares an integer obtained by
 * reflection against optional minimum and maximum fields. create then fills a long, a second long
 * with small values reduced, a capped int and a sorted, de-duplicated int array. Each of these
 * readers falls back to 0 or null when its field is absent or malformed. Every JSON key is
 * produced at run time by decodedKey from the static tables rather than written as a literal. The
 * static counters are shared by all methods and advanced as they run, and the parity of their sums
 * selects branches in several methods.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecoderState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds one parsed entry. create sets the fields directly, and callers read them only through the
 * getters.
 */
public final class BoundedEntry {
    /**
     * Counters used only by decodedKey. Each is reassigned as the other plus a constant, modulo
     * 128.
     */
    private static int stateIndex;
    private static int stateCursor = 1;
    /**
     * decodedKey XORs these with a fixed 64-bit mask: xorKeyA gives the offset added to the first
     * character, and xorKeyB gives a shift applied to table indexes.
     */
    private static int xorKeyA = -1251586176;
    private static int xorKeyB = -543093038;
    /**
     * Shared counters kept in 0..127. Most methods set one from the other plus a constant, modulo
     * 128, and the parity of that sum chooses branches in create, readLongValue2, readInt and
     * others. Because they are static, their values depend on the history of calls from every
     * caller.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * decodedKey reads this table only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * XORed with the mask to give the amount decodedKey adds to its length argument; a sum of -1
     * means the length is taken from the table instead.
     */
    private static int lengthKey = 2081220630;
    /**
     * Table from which decodedKey reads entries, walking backward from a computed index.
     */
    private static byte[] encodedBytes = {9, -30, 29, -25, -21, 26, 9, -24, -29, 13, -29, -18, -25, 20, -26, -22, 12,
            -12, 22, -32, 28, -19, 13, -2, 0, -9, 24, 9, 56, -32, 20, -21, 23, -23, 17, 24, -21, 23, -24, 29, -28, 22,
            -30, 25, -19, 20, 28, -23, -25, 30, -18, 25, 21, -9, 15, -20, 22, -30, 25, -19, 20, 28, -23, -25, 30, -18,
            25, 21, -9, 30, 22, -30, -32, 28, -19, 13, -2, 0, -19, 31, 25, 29, -9, -29, 14, -22, -29, 9, -14, 0, -21,
            19, -32, -19, 19, -29, 29, 30, 22, -21, 19, -13, 28, 21, -23, 30, 29, 18, -9, -29, 14, -22, -29, 9, -14,
            11, -28, -19, 19, -21, 11, -21, 19, -13, 28, 21, -23, 30, 29, 18, -9, -29, 14, -22, -29, 9, -14, 0, -13,
            30, -31, 30, 20, 24, 24, 24, 24, 24, 24, 24, 24};

    /**
     * Result of readString; create returns null instead of an entry when it is empty.
     */
    private String text;
    /**
     * Result of readLongValue; 0 when its field is absent or unreadable.
     */
    private long longValue;
    /**
     * Result of readLongValue2: either a value of at least 10000, or 0 or 1.
     */
    private long secondLong;
    /**
     * Result of readInt, always in 0..1000000.
     */
    private int intValue;
    /**
     * Result of readIntArray: sorted ascending without duplicates, or null.
     */
    private int[] intValues;

    /**
     * Returns null when readString yields an empty string or the bounds check fails; otherwise it
     * returns an entry. If an exception escapes the string read or the bounds check, the method
     * returns the partly filled entry rather than null. The four field readers catch their own
     * failures, so those fields simply keep their defaults.
     */
    public static BoundedEntry create(JSONObject json) {
        BoundedEntry result = new BoundedEntry();
        // Leaving this block by break missing jumps to the code below that returns null.
        missing: {
            try {
                result.text = readString(json);
                if (TextUtils.isEmpty(result.text)) {
                    break missing;
                }
            } catch (Exception unused) {
                return result;
            }
            // The parity of this sum picks the bounds-check path. With an odd sum, a passing check
            // jumps straight to the field reads and a failing one returns null.
            int i = stateB + 73;
            stateA = i % 128;
            checked: {
                boolean passed;
                try {
                    if (i % 2 != 0) {
                        if (withinBounds(json)) {
                            break checked;
                        }
                        break missing;
                    }
                    passed = withinBounds(json);
                } catch (Exception unused) {
                    return result;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Exception unused) {
                    return result;
                }
                if (!passed) {
                    break missing;
                }
            }
            // Each reader handles its own missing field, so the order here only affects the
            // counters they advance.
            try {
                result.longValue = readLongValue(json);
                result.secondLong = readLongValue2(json);
                result.intValue = readInt(json);
                result.intValues = readIntArray(json);
            } catch (Exception unused) {
            }
            return result;
        }
        // Reached only through break missing, after the string or bounds check has rejected the
        // object.
        int i = stateA + 109;
        stateB = i % 128;
        return null;
    }

    // Reads a separated list of non-negative numbers, without duplicates and sorted
    private static int[] readIntArray(JSONObject json) {
        // values keeps the built array only when the copy loop exits through break done. Every
        // break failed falls through to the null assignment below.
        int[] values;
        done: {
            failed: {
                int index = 0;
                boolean has;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] out = new Object[1];
                    decodedKey(915757257 - (android.os.Process.myTid() >> 22),
                            (byte) (android.os.Process.myPid() >> 22),
                            1548884278 - (ViewConfiguration.getTapTimeout() >> 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 15,
                            (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out);
                    // An absent key leaves has false, which skips down to the null result.
                    has = json.has(((String) out[0]).intern());
                } catch (Exception unused) {
                    break failed;
                }
                if (has) {
                    int i = stateB + 25;
                    stateA = i % 128;
                    boolean notEmpty;
                    try {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Object[] out = new Object[1];
                        decodedKey(915757256 - android.os.Process.getGidForName(""),
                                (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                TextUtils.getOffsetAfter("", 0) + 1548884278, Color.argb(0, 0, 0, 0) + 15,
                                (short) (ViewConfiguration.getPressedStateDuration() >> 16), out);
                        notEmpty = !TextUtils.isEmpty(json.getString(((String) out[0]).intern()));
                    } catch (Exception unused) {
                        break failed;
                    }
                    if (notEmpty) {
                        int j = stateA + 47;
                        stateB = j % 128;
                        List<Integer> list;
                        try {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Object[] out = new Object[1];
                            decodedKey(915757257 - ExpandableListView.getPackedPositionGroup(0L),
                                    (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                    TextUtils.indexOf("", "", 0) + 1548884278,
                                    16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (short) ExpandableListView.getPackedPositionGroup(0L), out);
                            // The field is split by a decoded separator; String.split treats that
                            // separator as a regular expression.
                            String string = json.getString(((String) out[0]).intern());
                            Object[] separator = new Object[1];
                            decodedKey(915757251 - TextUtils.lastIndexOf("", '0'),
                                    (byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                                    1548884306 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    -12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (short) Color.alpha(0), separator);
                            String[] parts = string.split(((String) separator[0]).intern());
                            // split drops trailing empty strings, so a value made only of
                            // separators yields no parts and a null result.
                            if (parts.length <= 0) {
                                break failed;
                            }
                            list = new ArrayList<>();
                            for (String part : parts) {
                                // A non-numeric part throws NumberFormatException, which is caught
                                // below and makes the result null; a negative part returns null at
                                // once.
                                int parsed = Integer.parseInt(part);
                                if (parsed < 0) {
                                    return null;
                                }
                                // contains on a list makes de-duplication quadratic in the number
                                // of parts. Example: parts 3, 1, 3 give the list [3, 1], which
                                // sorting turns into [1, 3].
                                if (!list.contains(parsed)) {
                                    list.add(Integer.valueOf(parsed));
                                }
                            }
                            Collections.sort(list);
                            values = new int[list.size()];
                        } catch (Exception unused) {
                            break failed;
                        }
                        // Copies the sorted list into values. Once index reaches the size, the
                        // loop exits through break done and the array is kept.
                        while (true) {
                            int size;
                            try {
                                size = list.size();
                            } catch (Exception unused) {
                                break;
                            }
                            if (index >= size) {
                                break done;
                            }
                            int k = stateA + 117;
                            stateB = k % 128;
                            try {
                                values[index] = list.get(index).intValue();
                                index++;
                            } catch (Exception unused) {
                                break;
                            }
                        }
                    }
                }
            }
            // Reached from every failure branch, and also when the key is absent or its value is
            // empty.
            values = null;
        }
        int i = stateB + 3;
        stateA = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            return values;
        }
        return values;
    }

    /**
     * The first two decoded names are checked for presence and a non-empty value; only then is the
     * value under a third decoded name read and returned. A missing or empty value, or any
     * exception, gives the empty string, which create and validate both treat as a rejection.
     */
    private static String readString(JSONObject json) {
        // This default is returned on every path except a successful final read.
        String str = "";
        int i = stateB + 19;
        stateA = i % 128;
        absent: {
            try {
                Object[] out = new Object[1];
                decodedKey(915757274 - TextUtils.indexOf("", '0', 0), (byte) Color.argb(0, 0, 0, 0),
                        1548884307 - TextUtils.getOffsetAfter("", 0),
                        -3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (short) (TextUtils.indexOf("", '0', 0, 0) + 1), out);
                if (!json.has(((String) out[0]).intern())) {
                    break absent;
                }
            } catch (Exception unused) {
                int j = stateB + 45;
                stateA = j % 128;
                return str;
            }
            int j = stateB + 115;
            stateA = j % 128;
            try {
                Object[] out = new Object[1];
                decodedKey(915757274 - ExpandableListView.getPackedPositionChild(0L),
                        (byte) (-1 - TextUtils.indexOf("", '0', 0)),
                        1548884307 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.blue(0) - 3,
                        (short) Color.alpha(0), out);
                if (TextUtils.isEmpty(json.getString(((String) out[0]).intern()))) {
                    break absent;
                }
                Object[] valueKey = new Object[1];
                decodedKey(View.MeasureSpec.getMode(0) + 915757275,
                        (byte) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        Color.argb(0, 0, 0, 0) + 1548884307, TextUtils.indexOf("", "", 0, 0) - 3,
                        (short) (TextUtils.lastIndexOf("", '0') + 1), valueKey);
                // getString throws when the value key is absent, which leaves str empty.
                str = json.getString(((String) valueKey[0]).intern());
                break absent;
            } catch (Exception unused) {
            }
            int k = stateB + 45;
            stateA = k % 128;
            return str;
        }
        int j = stateB + 97;
        stateA = j % 128;
        int k = stateB + 45;
        stateA = k % 128;
        return str;
    }

    /**
     * Applies the same two gates as create without building an entry: a non-empty readString
     * result and a passing withinBounds. Returns the same JSONObject instance when both pass, and
     * null otherwise, including when either check throws.
     */
    public static JSONObject validate(JSONObject json) {
        try {
            if (TextUtils.isEmpty(readString(json))) {
                return null;
            }
        } catch (Exception unused) {
            return null;
        }
        int i = stateB + 37;
        stateA = i % 128;
        try {
            if (!withinBounds(json)) {
                return null;
            }
        } catch (Exception unused) {
            return null;
        }
        int i2 = stateA + 53;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Exception unused) {
                return null;
            }
        }
        return json;
    }

    // Compares the value of the reflected method with the optional bounds in the JSON
    private static boolean withinBounds(JSONObject json) {
        // Handles four cases, depending on which bound fields exist. With both, it requires
        // minimum <= current <= maximum; with only the minimum, current >= minimum; with only the
        // maximum, current <= maximum; with neither, it returns true. Example: minimum 21, maximum
        // 30 and current 25 give true, while current 31 gives false.
        try {
            minimumOnly: {
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] minimumKey = new Object[1];
                    decodedKey(915757278 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                            TextUtils.indexOf("", "", 0, 0) + 1548884317, ImageFormat.getBitsPerPixel(0) + 3,
                            (short) (ViewConfiguration.getWindowTouchSlop() >> 8), minimumKey);
                    // The both-bounds case needs both decoded names present. If either is missing,
                    // control falls to the single-bound checks further down.
                    if (json.has(((String) minimumKey[0]).intern())) {
                        Object[] maximumKey = new Object[1];
                        decodedKey(915757278 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                KeyEvent.keyCodeFromString("") + 1548884332,
                                2 - (ViewConfiguration.getTouchSlop() >> 8), (short) View.MeasureSpec.getSize(0),
                                maximumKey);
                        if (json.has(((String) maximumKey[0]).intern())) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Object[] minimumName = new Object[1];
                            decodedKey(915757278 - View.resolveSize(0, 0),
                                    (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    1548884317 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    1 - MotionEvent.axisFromString(""),
                                    (short) (ViewConfiguration.getTapTimeout() >> 16), minimumName);
                            int minimum = json.getInt(((String) minimumName[0]).intern());
                            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Object[] maximumName = new Object[1];
                            decodedKey((ViewConfiguration.getWindowTouchSlop() >> 8) + 915757278,
                                    (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    1548884332 - KeyEvent.normalizeMetaState(0),
                                    (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 2,
                                    (short) TextUtils.getTrimmedLength(""), maximumName);
                            int maximum = json.getInt(((String) maximumName[0]).intern());
                            int current;
                            boolean atLeastMinimum;
                            try {
                                // The Method is looked up once and cached in
                                // ReflectionCache.methodCache under a fixed key, so later calls
                                // skip loadClass and getMethod.
                                Object method = ReflectionCache.methodCache.get(-587239606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 37,
                                            6335 - (android.os.Process.myPid() >> 22), (char) Color.blue(0)))
                                            .getMethod("Api$AnyClient", null);
                                    ReflectionCache.methodCache.put(-587239606, method);
                                }
                                // The method is invoked with a null receiver and no arguments, so
                                // it must be static. A null result fails the unboxing, and the
                                // resulting exception is caught as a failed check.
                                current = (Integer) ((Method) method).invoke(null, null);
                                atLeastMinimum = minimum <= current;
                            } catch (Throwable e) {
                                // Unwrapping the cause lets an exception thrown by the invoked
                                // method reach the catch below and yield false, while an Error
                                // escapes to the outer catch.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            return atLeastMinimum && current <= maximum;
                        }
                    }
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] minimumCheck = new Object[1];
                    decodedKey(View.getDefaultSize(0, 0) + 915757278,
                            (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            1548884317 - KeyEvent.keyCodeFromString(""), TextUtils.lastIndexOf("", '0', 0) + 3,
                            (short) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1), minimumCheck);
                    // A present minimum name at this point means only the minimum exists; that
                    // case is handled after the labeled block.
                    if (json.has(((String) minimumCheck[0]).intern())) {
                        break minimumOnly;
                    }
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] maximumCheck = new Object[1];
                    decodedKey(915757278 - Color.red(0), (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (ViewConfiguration.getTouchSlop() >> 8) + 1548884332,
                            3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (short) View.MeasureSpec.getMode(0), maximumCheck);
                    // With neither bound field present, the check passes.
                    if (!json.has(((String) maximumCheck[0]).intern())) {
                        return true;
                    }
                    float minVolume = AudioTrack.getMinVolume();
                    Object[] maximumOnlyName = new Object[1];
                    decodedKey((ViewConfiguration.getTouchSlop() >> 8) + 915757278,
                            (byte) (TextUtils.lastIndexOf("", '0', 0) + 1),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1548884332,
                            2 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (short) ExpandableListView.getPackedPositionGroup(0L), maximumOnlyName);
                    int maximumOnly = json.getInt(((String) maximumOnlyName[0]).intern());
                    boolean withinMaximum;
                    try {
                        Object method = ReflectionCache.methodCache.get(-587239606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(36 - TextUtils.indexOf("", "", 0, 0),
                                    View.resolveSize(0, 0) + 6335, (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("Api$AnyClient", null);
                            ReflectionCache.methodCache.put(-587239606, method);
                        }
                        withinMaximum = ((Integer) ((Method) method).invoke(null, null)).intValue() <= maximumOnly;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!withinMaximum) {
                        return false;
                    }
                } catch (Exception unused) {
                    return false;
                }
                int i = stateB + 81;
                stateA = i % 128;
                return true;
            }
            int i = stateB + 37;
            stateA = i % 128;
            try {
                Object[] minimumOnlyName = new Object[1];
                decodedKey((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 915757278,
                        (byte) ExpandableListView.getPackedPositionGroup(0L),
                        1548884317 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (android.os.Process.myTid() >> 22) + 2, (short) (android.os.Process.myPid() >> 22),
                        minimumOnlyName);
                int minimum = json.getInt(((String) minimumOnlyName[0]).intern());
                int current;
                try {
                    Object method = ReflectionCache.methodCache.get(-587239606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 36,
                                ExpandableListView.getPackedPositionChild(0L) + 6336,
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("Api$AnyClient", null);
                        ReflectionCache.methodCache.put(-587239606, method);
                    }
                    current = (Integer) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only the lower bound applies here. Example: minimum 21 with current 19 fails.
                if (minimum > current) {
                    return false;
                }
            } catch (Exception unused) {
                return false;
            }
            int j = stateA + 119;
            stateB = j % 128;
            return true;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Checks a decoded presence name, then returns the long stored under a decoded value name. An
     * absent name or any exception gives 0.
     */
    private static long readLongValue(JSONObject json) {
        int i = stateA + 113;
        stateB = i % 128;
        long value = 0L;
        try {
            Object[] out = new Object[1];
            decodedKey(915757265 - Color.green(0), (byte) (ViewConfiguration.getTapTimeout() >> 16),
                    Drawable.resolveOpacity(0, 0) + 1548884347, Color.argb(0, 0, 0, 0) + 15,
                    (short) (-1 - TextUtils.indexOf("", '0', 0)), out);
            if (!json.has(((String) out[0]).intern())) {
                return value;
            }
        } catch (Exception unused) {
            return value;
        }
        int j = stateA + 63;
        stateB = j % 128;
        try {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] out = new Object[1];
            decodedKey((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 915757264,
                    (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1548884347,
                    TextUtils.lastIndexOf("", '0') + 16, (short) (-1 - TextUtils.indexOf("", '0', 0)), out);
            value = json.getLong(((String) out[0]).intern());
        } catch (Exception unused) {
            return value;
        }
        int k = stateB + 39;
        stateA = k % 128;
        return value;
    }

    /**
     * Returns values of at least 10000 unchanged. An absent key or a read failure gives 0.
     * Example: 15000 returns 15000, while 9999 returns 1 when stateA + 67 is odd and 0 when it is
     * even.
     */
    private static long readLongValue2(JSONObject json) {
        int i = stateB + 119;
        stateA = i % 128;
        long value = 0L;
        try {
            Object[] out = new Object[1];
            decodedKey(915757279 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (byte) (android.os.Process.myPid() >> 22), TextUtils.getOffsetAfter("", 0) + 1548884375,
                    TextUtils.indexOf("", "", 0, 0) + 5, (short) ExpandableListView.getPackedPositionGroup(0L), out);
            if (!json.has(((String) out[0]).intern())) {
                return value;
            }
            float length = PointF.length(0.0F, 0.0F);
            Object[] valueKey = new Object[1];
            decodedKey((byte) KeyEvent.getModifierMetaStateMask() + 915757280,
                    (byte) TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", "", 0, 0) + 1548884375,
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5,
                    (short) (ViewConfiguration.getScrollDefaultDelay() >> 16), valueKey);
            long parsed = json.getLong(((String) valueKey[0]).intern());
            if (parsed >= 10000L) {
                return parsed;
            }
        } catch (Exception unused) {
            return value;
        }
        // values below 10000 become 0 or 1
        int j = stateA + 67;
        stateB = j % 128;
        if (j % 2 != 0) {
            value = 1L;
        }
        return value;
    }

    // Reads a non-negative number, capped at 1000000
    private static int readInt(JSONObject json) {
        // limit starts at the cap. It becomes the value itself when that value is in range, or 0
        // when the field is absent.
        int limit = 1000000;
        int result = 0;
        done: {
            absent: {
                int value;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] out = new Object[1];
                    decodedKey((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 915757259,
                            (byte) (ImageFormat.getBitsPerPixel(0) + 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1548884393,
                            (android.os.Process.myTid() >> 22) + 15,
                            (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out);
                    if (!json.has(((String) out[0]).intern())) {
                        break absent;
                    }
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] valueKey = new Object[1];
                    decodedKey(915757259 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                            1548884393 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 15 - Color.alpha(0),
                            (short) TextUtils.getCapsMode("", 0, 0), valueKey);
                    value = json.getInt(((String) valueKey[0]).intern());
                } catch (Exception unused) {
                    return 0;
                }
                // Negative values return result, which is still 0 at this point.
                if (value < 0) {
                    int i = stateA + 97;
                    stateB = i % 128;
                    return result;
                }
                // Either parity branch yields the cap. Example: 2500000 gives 1000000, 42 gives 42
                // and -5 gives 0.
                if (value > 1000000) {
                    int i = stateB + 59;
                    stateA = i % 128;
                    if (i % 2 == 0) {
                        result = 1;
                    }
                    if (result != 1) {
                        break done;
                    }
                    try {
                        ((Object) null).hashCode();
                        break done;
                    } catch (Exception unused) {
                        return limit;
                    }
                }
                limit = value;
                break done;
            }
            limit = 0;
        }
        int i = stateA + 107;
        stateB = i % 128;
        // Every exit through done returns the limit chosen above.
        result = limit;
        return result;
    }

    /**
     * Returns the string stored by create, which is never empty on an entry create returned.
     */
    public final String getText() {
        int i = stateB + 61;
        int next = i % 128;
        stateA = next;
        String str;
        if (i % 2 == 0) {
            str = this.text;
            int trap = 51 / 0;
        } else {
            str = this.text;
        }
        next += 89;
        stateB = next % 128;
        return str;
    }

    /**
     * Returns longValue, which is 0 when create could not read it.
     */
    public final long getLongValue() {
        int i = stateA;
        int i2 = i + 121;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        long j = this.longValue;
        if (i3 != 0) {
            int i4 = 56 / 0;
        }
        int i5 = i + 21;
        stateB = i5 % 128;
        int i6 = i5 % 2;
        return j;
    }

    /**
     * Returns secondLong: 0, 1 or a value of at least 10000.
     */
    public final long getSecondLong() {
        int i = stateB + 87;
        stateA = i % 128;
        int i2 = i % 2;
        long j = this.secondLong;
        int i3 = stateB + 19;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return j;
    }

    /**
     * Returns intValue, always in 0..1000000.
     */
    public final int getIntValue() {
        int i = stateB;
        int i2 = i + 15;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        int i4;
        if (i3 != 0) {
            i4 = this.intValue;
        } else {
            i4 = this.intValue;
            int length = ((Object[]) null).length;
        }
        int i5 = i + 119;
        stateA = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return i4;
    }

    /**
     * Returns the stored array itself, not a copy, so a change made by one caller is seen by every
     * later caller. Returns null when the field was missing or invalid.
     */
    public final int[] getIntValues() {
        int i = stateB;
        int i2 = i + 3;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        int[] iArr = this.intValues;
        int i4 = i + 57;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return iArr;
    }

    // Decodes a string from the encoded tables and stores it in out[0]
    private static void decodedKey(int base, byte key, int index, int length, short offset, Object[] out) {
        // Produces count characters. count is length plus a constant derived from lengthKey or,
        // when that sum is -1, a length read from the table at index. The first character is base
        // shifted by a constant from xorKeyA. Each later character is computed from the previous
        // one and a table entry adjusted by offset and key, with state.index moving backward from
        // near index + count. A count of zero or less leaves out[0] empty.
        DecoderState state = new DecoderState();
        StringBuilder sb = new StringBuilder();
        int count = length + (int) (lengthKey ^ 0xd5e875c17c0ce818L);
        boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            int i = stateIndex + 77;
            stateCursor = i % 128;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int size = bytes.length;
                byte[] copy = new byte[size];
                for (int j = 0; j < size; j++) {
                    int k = stateCursor + 15;
                    stateIndex = k % 128;
                    copy[j] = (byte) (int) (bytes[j] ^ 0xd5e875c17c0ce818L);
                }
                bytes = copy;
            }
            if (bytes != null) {
                count = (byte) ((byte) (int) (encodedBytes[index + (int) (xorKeyB ^ 0xd5e875c17c0ce818L)]
                        ^ 0xd5e875c17c0ce818L) + (int) (lengthKey ^ 0xd5e875c17c0ce818L));
                int k = stateCursor + 45;
                stateIndex = k % 128;
            } else {
                count = (short) ((short) (int) (encodedShorts[index + (int) (xorKeyB ^ 0xd5e875c17c0ce818L)]
                        ^ 0xd5e875c17c0ce818L) + (int) (lengthKey ^ 0xd5e875c17c0ce818L));
            }
        }
        if (count > 0) {
            state.index = index + count - 2 + (int) (xorKeyB ^ 0xd5e875c17c0ce818L) + (lengthFromTable ? 1 : 0);
            state.current = (char) ((int) (xorKeyA ^ 0xd5e875c17c0ce818L) + base);
            sb.append(state.current);
            state.previous = state.current;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                int i = stateCursor + 13;
                stateIndex = i % 128;
                int size = bytes.length;
                byte[] copy = new byte[size];
                int j = i % 2 != 0 ? 1 : 0;
                for (; j < size; j++) {
                    copy[j] = (byte) (int) (bytes[j] ^ 0xd5e875c17c0ce818L);
                }
                bytes = copy;
            }
            boolean hasBytes;
            if (bytes != null) {
                int i = stateCursor + 51;
                stateIndex = i % 128;
                hasBytes = true;
            } else {
                hasBytes = false;
            }
            state.count = 1;
            while (state.count < count) {
                int i = stateIndex + 17;
                int cursor = i % 128;
                stateCursor = cursor;
                if (!hasBytes) {
                    short s = (short) (int) (encodedShorts[state.index--] ^ 0xd5e875c17c0ce818L);
                    state.current = (char) (state.previous + ((short) (s + offset) ^ key));
                } else {
                    cursor += 53;
                    stateIndex = cursor % 128;
                    int next;
                    if (cursor % 2 != 0) {
                        byte[] table = encodedBytes;
                        int position = state.index;
                        state.index = position >>> 0;
                        byte b = (byte) (int) (table[position] ^ 0xd5e875c17c0ce818L);
                        next = state.previous * ((byte) (b + offset) | key);
                    } else {
                        byte b = (byte) (int) (encodedBytes[state.index--] ^ 0xd5e875c17c0ce818L);
                        next = state.previous + ((byte) (b + offset) ^ key);
                    }
                    state.current = (char) next;
                }
                sb.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        // The result is passed back through out because the method returns void; callers read
        // out[0] and intern it before use.
        out[0] = sb.toString();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), which satisfies
        // the compiler's check that every path returns or throws.
        throw (T) thrown;
    }
}
