/*
 * Gathers five values into a new holder: four come from static no-argument methods invoked by
 * reflection, and one is built locally by decodeText. For each reflected value, load looks up a
 * Method in ReflectionCache.methodCache by an integer key, resolves the class and calls getMethod
 * only on a miss, stores the Method, and invokes it with no receiver. Any failure is unwrapped to
 * its cause when there is one and rethrown unchanged through rethrow, so load declares no checked
 * exceptions. The getters return the stored fields, while the static counters they rewrite are
 * shared by all instances and never feed a returned value.
 */
package com.velvetec.core;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.ShiftState;

import java.lang.reflect.Method;

public final class PropertiesList {

    /**
     * Static counters shared by every instance; load and the getters rewrite stateIndex and
     * flagCounter, and decodeText rewrites stateOffset and stateCursor, but none of these values
     * reaches a returned field.
     */
    private static int stateIndex;
    /**
     * Mixed with a long constant in decodeText; the int cast keeps the low 32 bits, and the
     * compound subtraction into a char then leaves only the low 16 bits mattering.
     */
    private static int xorKey = 238956849;
    private static int stateOffset;
    private static int stateCursor = 1;
    private static int flagCounter = 1;

    /**
     * Filled once by load and read back unchanged by the getters; with no setters, the values
     * change only by calling load again for a new instance.
     */
    private String[] listValues;
    private String thirdValue;
    private String fourthValue;
    private String firstValue;
    private String secondValue;

    /**
     * Builds a fresh instance on every call; only the reflected Method objects are cached, so a
     * class lookup is skipped whenever the cache already holds its key.
     */
    public static PropertiesList load() {
        PropertiesList propertiesList = new PropertiesList();

        String firstValue;
        try {
            // A miss resolves the class, looks up the public no-argument method and stores it
            // under the same key, so later loads go straight to invoke.
            Object method = ReflectionCache.methodCache.get(1954102045);
            if (method == null) {
                // The first argument is 36 because MeasureSpec.getSize(0) is 0; the other two are
                // likewise built from platform calls.
                method = ((Class) ReflectionCache.resolveClass(36 - View.MeasureSpec.getSize(0),
                        6335 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("setX", null);
                ReflectionCache.methodCache.put(1954102045, method);
            }
            // A null receiver and null arguments require the target to be static and take no
            // parameters, otherwise invoke throws; the result is cast straight to String.
            firstValue = (String) ((Method) method).invoke(null, null);
        } catch (Throwable e) {
            // Reflective calls report the target's own exception as the cause
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            // With no cause, as for a NoSuchMethodException from getMethod or a failed cast, the
            // original is rethrown unwrapped.
            throw rethrow(e);
        }
        propertiesList.firstValue = firstValue;

        String secondValue;
        try {
            Object method = ReflectionCache.methodCache.get(1692346697);
            if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // Each comparison maps a float to -1, 0 or 1 like a signum, so when the minimum
                // volume and the fraction are zero the arguments stay 36 and 6335.
                method = ((Class) ReflectionCache.resolveClass((minVolume > 0.0F ? 1
                        : minVolume == 0.0F ? 0 : -1) + 36,
                        6335 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (char) (ViewConfiguration.getTouchSlop() >> 8))).getMethod("ResultCallback", null);
                ReflectionCache.methodCache.put(1692346697, method);
            }
            secondValue = (String) ((Method) method).invoke(null, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        propertiesList.secondValue = secondValue;

        // The elapsed CPU time contributes only its sign, so addend is 228, 229 or 230.
        int rotation = (ViewConfiguration.getEdgeSlop() >> 16) + 5;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int addend = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 229;
        int length = View.MeasureSpec.getMode(0) + 7;
        // decodeText hands its string back through this one-element array instead of a return
        // value.
        Object[] result = new Object[1];
        decodeText(false, rotation, "", addend, length, result);
        // intern returns the canonical pooled String, so equal contents share one instance.
        propertiesList.thirdValue = ((String) result[0]).intern();

        String fourthValue;
        try {
            Object method = ReflectionCache.methodCache.get(-1400853156);
            if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.resolveClass(36
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (KeyEvent.getMaxKeyCode() >> 16) + 6335, (char) (KeyEvent.getMaxKeyCode() >> 16)))
                        .getMethod("bindIsolatedService", null);
                ReflectionCache.methodCache.put(-1400853156, method);
            }
            fourthValue = (String) ((Method) method).invoke(null, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        propertiesList.fourthValue = fourthValue;

        String[] listValues;
        try {
            Object method = ReflectionCache.methodCache.get(-1708734875);
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(35
                        - (byte) KeyEvent.getModifierMetaStateMask(), 6335 - TextUtils.indexOf("", "", 0, 0),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                        .getMethod("isNeedRetry", null);
                ReflectionCache.methodCache.put(-1708734875, method);
            }
            // This target must return a String[]; any other type fails the cast inside the try and
            // is rethrown like the other errors.
            listValues = (String[]) ((Method) method).invoke(null, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        propertiesList.listValues = listValues;

        // Only the static counters change here; the instance returned is the one filled above.
        int i = 103 + flagCounter;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return propertiesList;
        }
        ((Object) null).hashCode();
        return propertiesList;
    }

    /**
     * Returns the stored field; the counter arithmetic around it updates only stateIndex.
     */
    public final String getFirstValue() {
        int counter = flagCounter;
        int i = 121 + counter;
        stateIndex = i % 128;
        int parity = i % 2;
        String str = firstValue;
        int i1 = 109 + counter;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 15 / 0;
            return str;
        }
        return str;
    }

    /**
     * Reads flagCounter once and reuses it for both counter updates, returning the stored
     * secondValue.
     */
    public final String getSecondValue() {
        String str;
        int i = flagCounter;
        int i2 = 105 + i;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            str = secondValue;
            int i3 = 21 / 0;
        } else {
            str = secondValue;
        }
        int i4 = i + 29;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int[] iArr = null;
            int length = iArr.length;
            return str;
        }
        return str;
    }

    /**
     * Unlike the other getters this one reads stateIndex and writes flagCounter, so calling it
     * shifts the values the other getters start from.
     */
    public final String getThirdValue() {
        int i = stateIndex;
        int i1 = 93 + i;
        flagCounter = i1 % 128;
        int parity = i1 % 2;
        String str = thirdValue;
        int i2 = 101 + i;
        flagCounter = i2 % 128;
        int parity1 = i2 % 2;
        return str;
    }

    /**
     * Both branches load the same field; the branch choice depends only on flagCounter plus 13.
     */
    public final String getFourthValue() {
        String str;
        int i = flagCounter;
        int i2 = 13 + i;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            str = fourthValue;
        } else {
            str = fourthValue;
            int i3 = 21 / 0;
        }
        int i4 = i + 119;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            return str;
        }
        return str;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes what later
     * calls see.
     */
    public final String[] getListValues() {
        int i2 = 79 + flagCounter;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            String[] strArr = listValues;
            int[] iArr = null;
            int length = iArr.length;
            return strArr;
        }
        return listValues;
    }

    // Decodes an obfuscated string: shifts each char, optionally rotates and reverses the result.
    private static void decodeText(boolean reverse, int rotation, String encoded, int addend, int length, Object[] result) {
        // data stays null for null input, and encoded must hold at least length chars, because the
        // loop reads data by index up to length.
        char[] data = null;
        if (encoded != null) {
            int flag = stateCursor + 83;
            stateOffset = flag % 128;
            int parity = flag % 2;
            data = encoded.toCharArray();
        }
        ShiftState state = new ShiftState();
        char[] out = new char[length];
        state.index = 0;
        while (state.index < length) {
            state.current = data[state.index];
            // Each output char is the input char plus addend, then minus the key, both wrapping
            // modulo 65536 as char arithmetic.
            out[state.index] = (char) (state.current + addend);
            out[state.index] -= (int) (xorKey ^ 0x855fcffe0e3e31b3L);
            state.index++;
        }
        // Rotates left by rotation places through a copy: for length 5, rotation 2 and abcde, the
        // first two chars move to the end, giving cdeab. rotation must not exceed length, or
        // arraycopy throws.
        if (rotation > 0) {
            int flag = stateOffset + 125;
            stateCursor = flag % 128;
            int parity = flag % 2;
            state.shift = rotation;
            char[] tempArray = new char[length];
            System.arraycopy(out, 0, tempArray, 0, length);
            System.arraycopy(tempArray, 0, out, length - state.shift,
                    state.shift);
            System.arraycopy(tempArray, state.shift, out, 0,
                    length - state.shift);
        }

        // Reversal runs after rotation, so the order matters: reversing cdeab gives baedc.
        if (reverse) {
            int flag = stateOffset + 41;
            stateCursor = flag % 128;
            int parity = flag % 2;
            char[] reversedChars = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversedChars[state.index] = out[length - state.index - 1];
                state.index++;
            }
            out = reversedChars;
        }
        result[0] = new String(out);
    }

    /**
     * The unchecked cast is erased, so the original Throwable is thrown unwrapped; the
     * RuntimeException return type only lets callers write throw rethrow(...) to end control flow.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
