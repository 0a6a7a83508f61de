/*
 * Stores twelve string entries, each starting as an empty string, and builds a JSONObject that
 * maps a decoded key to each entry. Every accessor and toJson first advance the static counters
 * branchCounter and branchMirror modulo 128. The parity of that counter decides whether a branch
 * runs that throws ArithmeticException or NullPointerException and rethrows it. Because the
 * counters are static, one object's calls change which branch another object takes. If building
 * the JSON fails, toJson passes the exception to a logging method found by reflection and cached
 * in ReflectionCache, then rethrows it.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvetec.client.ReflectionCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Holds a fixed set of string entries and serializes them to JSON.
 */
public final class CoreRecord {

    // Counters that drive the opaque branch checks in the accessors.
    private static int branchCounter = 1;
    private static long decodeKey;
    /**
     * Holds the most recent counter value modulo 128 written by several accessors; setTwelfthEntry
     * and toJson read it to work out the next branchCounter.
     */
    private static int branchMirror;

    /**
     * The empty-string defaults mean that an entry that was never set goes into toJson as an empty
     * string, not null.
     */
    private String firstEntry = "";

    private String secondEntry = "";

    private String thirdEntry = "";
    private String fourthEntry = "";
    private String fifthEntry = "";
    private String sixthEntry = "";
    private String seventhEntry = "";
    private String eighthEntry = "";
    private String ninthEntry = "";
    private String tenthEntry = "";
    private String eleventhEntry = "";

    private String twelfthEntry = "";

    /**
     * With the initial branchCounter of 1, next is 78 and even, so a non-null value is stored.
     * state then becomes 78 + 79 = 157, branchCounter becomes 29, and because 157 is odd the
     * trailing NullPointerException branch is skipped.
     */
    public final void setEleventhEntry(String value) {
        int next = branchCounter + 77;
        int state = next % 128;
        branchMirror = state;
        // An odd counter sum divides by zero here, so the method throws ArithmeticException before
        // any assignment happens.
        if (next % 2 != 0) {
            try {
                int trap = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (value == null) {
                eleventhEntry = "";
                return;
            }
        } else if ((value != null ? 1 : 0) != 1) {
            eleventhEntry = "";
            return;
        }
        eleventhEntry = value;
        state += 79;
        branchCounter = state % 128;
        if ((state % 2 == 0 ? 27 : 28) != 28) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final String getThirdEntry() {
        // From the initial state, next is 106 and after is 123. That sum is odd, so the field is
        // returned without entering the throwing branch.
        int next = branchCounter + 105;
        int state = branchMirror = next % 128;
        String value = thirdEntry;
        int after = state + 17;
        branchCounter = after % 128;
        // An even after value forces a NullPointerException, so the read field is never returned
        // on that path.
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    public final void setThirdEntry(String value) {
        int next = branchCounter + 65;
        int state = next % 128;
        branchMirror = state;
        // parity is 0 when next is odd, and only then does the null-array access throw. The field
        // has already been assigned before that check.
        int parity = next % 2 != 0 ? 0 : 9;
        this.thirdEntry = value;
        if (parity != 9) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 11;
        branchCounter = state % 128;
    }

    /**
     * Unlike the other accessors, this one writes branchMirror but never updates branchCounter.
     */
    public final String getFourthEntry() {
        int next = branchCounter + 47;
        branchMirror = next % 128;
        String value;
        // Both branches read the same field; only the branch where next is odd also dereferences
        // null and throws.
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            value = fourthEntry;
        } else {
            value = fourthEntry;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    public final void setFourthEntry(String value) {
        int next = branchCounter + 61;
        int state = next % 128;
        branchMirror = state;
        // The entry is assigned before the parity check, so even when the odd-sum branch throws,
        // the new value is already stored.
        int parity = next % 2 != 0 ? 1 : 0;
        this.fourthEntry = value;
        if (parity == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 107;
        branchCounter = state % 128;
    }

    public final String getTwelfthEntry() {
        int next = branchCounter + 81;
        branchMirror = next % 128;
        String value;
        // An odd next selects 14, and that branch divides by zero after reading the field, so the
        // field is returned only when next is even.
        if ((next % 2 != 0 ? 14 : 31) != 14) {
            value = twelfthEntry;
        } else {
            value = twelfthEntry;
            try {
                int trap = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    public final void setTwelfthEntry(String value) {
        // This setter counts from branchMirror instead of branchCounter, so its outcome depends on
        // which accessor ran last.
        int next = branchMirror + 105;
        branchCounter = next % 128;
        int parity = next % 2 == 0 ? 65 : 14;
        this.twelfthEntry = value;
        if (parity != 14) {
            try {
                int trap = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Each of the twelve keys is decoded into a fresh one-element array, cast to String, interned
     * and used with put. In the code as written, decodeChar always throws
     * UnsupportedOperationException, so control moves to the catch block on the first key.
     */
    public final JSONObject toJson() throws Exception {
        try {
            JSONObject json = new JSONObject();

            try {
                // A new array for each key means every put reads the result of its own decodeChar
                // call. The three arguments are built from platform calls with constant inputs.
                Object[] key = new Object[1];
                decodeChar((char) TextUtils.getCapsMode("", 0, 0), KeyEvent.normalizeMetaState(0), 10 - TextUtils.indexOf("", '0', 0, 0), key);
                // JSONObject.put with a null value removes the key, so a null entry from
                // setThirdEntry or setFourthEntry leaves its key out of the result.
                json.put(((String) key[0]).intern(), firstEntry);

                key = new Object[1];
                decodeChar((char) View.resolveSizeAndState(0, 0, 0), (android.os.Process.myTid() >> 22) + 11, 3 - ImageFormat.getBitsPerPixel(0), key);
                json.put(((String) key[0]).intern(), secondEntry);

                char keyChar = (char) (android.os.Process.getGidForName("") + 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                key = new Object[1];
                decodeChar(keyChar, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14, 8 - KeyEvent.getDeadChar(0, 0), key);
                json.put(((String) key[0]).intern(), thirdEntry);

                key = new Object[1];
                decodeChar((char) (Color.rgb(0, 0, 0) + 16777216), 23 - (ViewConfiguration.getTouchSlop() >> 8), 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16), key);
                json.put(((String) key[0]).intern(), fourthEntry);

                float maxVolume = AudioTrack.getMaxVolume();
                keyChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1928);
                int offset = 31 - (ViewConfiguration.getTapTimeout() >> 16);
                float complexValue = TypedValue.complexToFloat(0);
                key = new Object[1];
                decodeChar(keyChar, offset, 9 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), key);
                json.put(((String) key[0]).intern(), fifthEntry);

                key = new Object[1];
                decodeChar((char) (41830 - TextUtils.getOffsetAfter("", 0)), 40 - View.MeasureSpec.getMode(0), 11 - TextUtils.indexOf("", "", 0, 0), key);
                json.put(((String) key[0]).intern(), sixthEntry);

                key = new Object[1];
                decodeChar((char) (15595 - View.MeasureSpec.makeMeasureSpec(0, 0)), Color.red(0) + 51, (ViewConfiguration.getPressedStateDuration() >> 16) + 7, key);
                json.put(((String) key[0]).intern(), seventhEntry);

                keyChar = (char) (35887 - Gravity.getAbsoluteGravity(0, 0));
                offset = 58 - Color.red(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                key = new Object[1];
                decodeChar(keyChar, offset, 9 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), key);
                json.put(((String) key[0]).intern(), eighthEntry);

                key = new Object[1];
                decodeChar((char) (ImageFormat.getBitsPerPixel(0) + 1), 67 - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.red(0) + 10, key);
                json.put(((String) key[0]).intern(), ninthEntry);

                key = new Object[1];
                decodeChar((char) (4571 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 125 - AndroidCharacter.getMirror('0'), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8, key);
                json.put(((String) key[0]).intern(), tenthEntry);

                key = new Object[1];
                decodeChar((char) (52298 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), TextUtils.indexOf("", '0') + 86, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16, key);
                json.put(((String) key[0]).intern(), eleventhEntry);

                key = new Object[1];
                decodeChar((char) (35979 - View.combineMeasuredStates(0, 0)), -16777115 - Color.rgb(0, 0, 0), 9 - View.getDefaultSize(0, 0), key);
                json.put(((String) key[0]).intern(), twelfthEntry);
            } catch (Exception e) {
                Object[] decoded = new Object[1];
                // The message itself comes from decodeChar. In the code as written, that call
                // throws UnsupportedOperationException out of this catch block, so it skips the
                // logging and goes straight to the outer catch.
                decodeChar((char) View.getDefaultSize(0, 0), 110 - Color.red(0), 66 - (ViewConfiguration.getScrollBarSize() >> 8), decoded);
                String message = ((String) decoded[0]).intern();
                Object[] messageArgs = {e.getMessage()};
                try {
                    // The order of the array matches the parameters looked up below: the
                    // exception, the message, then the argument array containing e.getMessage().
                    Object[] logArgs = new Object[3];
                    logArgs[2] = messageArgs;
                    logArgs[1] = message;
                    logArgs[0] = e;
                    // The logging method is resolved by reflection once and cached.
                    Object logMethod = ReflectionCache.methodCache.get(832676477);
                    // Only a cache miss resolves the class and looks up the method with the
                    // signature (Throwable, String, Object[]). It is then stored under the same id
                    // so that later failures skip the lookup.
                    if (logMethod == null) {
                        int first = android.os.Process.getGidForName("") + 44;
                        int second = (android.os.Process.myPid() >> 22) + 5790;
                        float friction = ViewConfiguration.getScrollFriction();
                        logMethod = ((Class) ReflectionCache.resolveClass(first, second,
                                (char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1))))
                                .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(832676477, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable invokeError) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when there is one, and
                    // otherwise the invoke error itself.
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                // The original exception is thrown again once logging succeeds, so callers still
                // see the failure.
                throw e;
            }

            int next = branchMirror + 111;
            branchCounter = next % 128;
            // A successful build still throws NullPointerException when next is even, so the JSON
            // is returned only for an odd sum.
            if ((next % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return json;
        } catch (Throwable undeclared) {
            // The catch for Throwable sends every failure, including checked ones and the rethrown
            // cause, through rethrow, which passes it on unchanged.
            throw rethrow(undeclared);
        }
    }

    // The decoder's table is hidden, so decoding fails, as it does for the other decoders.
    private static void decodeChar(char key, int offset, int count, Object[] out) {
        throw new UnsupportedOperationException("hidden string table");
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * RuntimeException return type lets callers write throw rethrow(x), but the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
