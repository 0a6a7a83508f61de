/*
 * Reads the SIM state of the device (or of slots 0 and 1), the SIM country ISO and a carrier id
 * into a SimInfo built by create. A static initializer fills a map from TelephonyManager state
 * codes 0 to 9 to names produced by the two private decoders. Those decoders read key fields that
 * initKeys sets, so initKeys must run before any decode. create gets the telephony service, calls
 * helper methods reached through ReflectionCache, and on failure passes the error to another such
 * helper before returning null. Checked throwables from reflective calls leave as unchecked ones
 * through rethrow.
 */
package com.velvetec.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.ShiftState;
import com.velvetec.internal.TeaState;
import com.velvetec.util.SdkSupport;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances are built only by create, which assigns all three instance fields.
 */
public final class SimInfo {
    /**
     * Counters that shiftDecode and teaDecode advance as they run; cipherSeed is read, cipherState
     * is written.
     */
    private static int cipherSeed;
    private static int cipherState = 1;
    // Opaque guard counters updated along the control flow.
    private static int guardSeed;
    /**
     * keyA to keyD are the teaDecode key words. Each is xored with a 64-bit constant and narrowed
     * through int to char, so only the low 16 bits of that xor take part.
     */
    private static char keyD;
    private static char keyC;
    private static char keyB;
    private static char keyA;
    /**
     * shiftDecode subtracts the low 32 bits of xorKey xored with a 64-bit constant from every
     * character.
     */
    private static int xorKey;
    // Decoded names of the TelephonyManager SIM state codes, keyed by state code.
    private static HashMap<Integer, String> simStateNames;
    private static int guardState;

    /**
     * Stays null unless create reaches the ISO read.
     */
    private String simCountryIso;
    /**
     * Stays 0 when neither carrier-id API is supported.
     */
    private int carrierId;
    /**
     * Holds one entry on the single-state path and two on the per-slot path. A state code missing
     * from simStateNames adds null, because HashMap.get returns null.
     */
    private final List<String> simStates = new ArrayList<>();

    static {
        guardState = 1;
        // The decoders read xorKey and keyA to keyD, so the keys must be set before the first
        // decode below.
        initKeys();
        simStateNames = new HashMap<>();

        // Decode arguments come from platform calls with fixed inputs. For example,
        // View.getDefaultSize(0, 0) returns size 0 for an unspecified spec, so addend0 is 165.
        int rotate0 = 4 - ImageFormat.getBitsPerPixel(0);
        int addend0 = 165 - View.getDefaultSize(0, 0);
        int length0 = View.resolveSizeAndState(0, 0, 0) + 7;
        Object[] out0 = new Object[1];
        shiftDecode(false, rotate0, "", addend0, length0, out0);
        // Interning makes each map value the canonical String instance.
        simStateNames.put(0, ((String) out0[0]).intern());

        int length1 = TextUtils.indexOf("", "") + 6;
        Object[] out1 = new Object[1];
        teaDecode("", length1, out1);
        simStateNames.put(1, ((String) out1[0]).intern());

        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Adds 2 to the sign of the scroll friction, taken as -1, 0 or 1, so a positive friction
        // gives a rotation of 3.
        int rotate2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
        // Thread priorities lie in -20..19, so adding 20 gives 0..39, which shifts to 0 under >>
        // 6; addend2 is therefore 162.
        int addend2 = 162 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int length2 = KeyEvent.keyCodeFromString("") + 12;
        Object[] out2 = new Object[1];
        shiftDecode(true, rotate2, "", addend2, length2, out2);
        simStateNames.put(2, ((String) out2[0]).intern());

        int length3 = KeyEvent.normalizeMetaState(0) + 12;
        Object[] out3 = new Object[1];
        teaDecode("", length3, out3);
        simStateNames.put(3, ((String) out3[0]).intern());

        // Any pressed-state duration below 65536 ms shifts to 0, giving a length of 14.
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        Object[] out4 = new Object[1];
        teaDecode("", 14 - (pressedStateDuration >> 16), out4);
        simStateNames.put(4, ((String) out4[0]).intern());

        // The byte cast keeps only the low 8 bits of the mask, read as a signed value.
        int length5 = (byte) KeyEvent.getModifierMetaStateMask() + 6;
        Object[] out5 = new Object[1];
        teaDecode("", length5, out5);
        simStateNames.put(5, ((String) out5[0]).intern());

        // A search in an empty range finds nothing and returns -1, so rotate6 is 2.
        int rotate6 = 1 - TextUtils.indexOf("", '0', 0, 0);
        // A packed position of 0 is not of child type, so getPackedPositionChild returns -1 and
        // addend6 is 163.
        int addend6 = 162 - ExpandableListView.getPackedPositionChild(0L);
        int length6 = 9 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out6 = new Object[1];
        shiftDecode(true, rotate6, "", addend6, length6, out6);
        simStateNames.put(6, ((String) out6[0]).intern());

        // lastIndexOf over an empty range returns -1, so length7 is 13.
        int length7 = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out7 = new Object[1];
        teaDecode("", length7, out7);
        simStateNames.put(7, ((String) out7[0]).intern());

        // Color.argb with all zero components is 0, so rotate8 is 2; the indexOf on the next line
        // returns -1, giving an addend of 163.
        int rotate8 = 2 - Color.argb(0, 0, 0, 0);
        int addend8 = 162 - TextUtils.indexOf("", '0');
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // For any thread time above -1 ms the comparison term is 1, so length8 is 13.
        int length8 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12;
        Object[] out8 = new Object[1];
        shiftDecode(false, rotate8, "", addend8, length8, out8);
        simStateNames.put(8, ((String) out8[0]).intern());

        // A touch slop below 256 shifts to 0, giving a length of 15.
        int length9 = (ViewConfiguration.getTouchSlop() >> 8) + 15;
        Object[] out9 = new Object[1];
        teaDecode("", length9, out9);
        simStateNames.put(9, ((String) out9[0]).intern());

        int guard = guardSeed + 115;
        guardState = guard % 128;
        if ((guard % 2 == 0 ? 87 : 16) == 87) {
            ((Object) null).hashCode();
        }
    }

    // Reads the SIM states, SIM country ISO and carrier id; returns null when unavailable or on error.
    public static SimInfo create(Context context) {
        // Every throwable, checked or not, reaches the outer catch and leaves through rethrow,
        // which is why create declares no throws clause.
        try {
            // With no context, create passes a decoded message to a cached one-String helper and
            // returns null without touching telephony.
            if (context == null) {
                int guard = guardSeed + 65;
                guardState = guard % 128;
                int rotate = 14 - (android.os.Process.myTid() >> 22);
                int addend = 176 - View.MeasureSpec.getSize(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 37;
                Object[] out = new Object[1];
                shiftDecode(true, rotate, "", addend, length, out);
                String message = ((String) out[0]).intern();
                try {
                    Object[] args = {message};
                    // Each reflected Method is cached in ReflectionCache.methodCache under a fixed
                    // integer key, so class resolution and getMethod run only on the first call.
                    // Each key must map to one method signature.
                    Object method = ReflectionCache.methodCache.get(-2037345944);
                    if (method == null) {
                        // A long-press timeout below 65536 ms shifts to 0, so classId is 43.
                        int classId = 43 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int classOffset = 5789 - TextUtils.indexOf("", '0', 0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(classId, classOffset,
                                (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                                .getMethod("", String.class);
                        ReflectionCache.methodCache.put(-2037345944, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable invokeError) {
                    // Method.invoke wraps an exception thrown by the helper in an
                    // InvocationTargetException. Unwrapping rethrows the helper's own exception,
                    // and other failures are rethrown unchanged.
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
            }
            // break failed jumps to the error report below with error set. break useSlots goes on
            // to the per-slot reads, and break simStatesRead skips them. break carrierIdRead skips
            // getCarrierIdFromSimMccMnc.
            Throwable error;
            failed: {
                TelephonyManager telephonyManager;
                SimInfo info;
                simStatesRead: {
                    useSlots: {
                        try {
                            // indexOf finds no '0' in an empty string and returns -1, so the
                            // service name is 5 characters long.
                            int nameLength = 4 - TextUtils.indexOf("", '0', 0);
                            Object[] out = new Object[1];
                            teaDecode("", nameLength, out);
                            // getSystemService returns null when the service is unavailable, which
                            // leads to the branch after this if.
                            telephonyManager = (TelephonyManager) context.getSystemService(((String) out[0]).intern());
                            if (telephonyManager != null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // Uptime after boot is positive, so rotate is 10;
                                // MeasureSpec.getSize(0) is 0, so addend is 181.
                                int rotate = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                int addend = View.MeasureSpec.getSize(0) + 181;
                                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 25;
                                Object[] messageOut = new Object[1];
                                shiftDecode(true, rotate, "", addend, length, messageOut);
                                String message = ((String) messageOut[0]).intern();
                                try {
                                    // The slots in args follow the parameter order given to
                                    // getMethod: boolean first, then String.
                                    Object[] args = new Object[2];
                                    args[1] = message;
                                    args[0] = false;
                                    Object method = ReflectionCache.methodCache.get(525277295);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(43
                                                - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                5789 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                (char) KeyEvent.keyCodeFromString("")))
                                                .getMethod("", boolean.class, String.class);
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
                                // The instance is created only after the helper call returns
                                // normally.
                                info = new SimInfo();
                                // When per-slot state is supported, control goes to the slot
                                // reads; otherwise the single device-wide getSimState value is
                                // mapped to its name.
                                if (SdkSupport.hasSlotSimState()) {
                                    break useSlots;
                                }
                                info.simStates.add(simStateNames.get(Integer.valueOf(telephonyManager.getSimState())));
                                break simStatesRead;
                            }
                            // Reached only when getSystemService returned null: a decoded message
                            // goes to a cached one-String helper, and create then returns null.
                            int rotate = 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int addend = 179 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int length = Color.red(0) + 38;
                            Object[] messageOut = new Object[1];
                            shiftDecode(false, rotate, "", addend, length, messageOut);
                            String message = ((String) messageOut[0]).intern();
                            try {
                                Object[] args = {message};
                                Object method = ReflectionCache.methodCache.get(1175808230);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(43
                                            - (ViewConfiguration.getEdgeSlop() >> 16),
                                            5790 - KeyEvent.keyCodeFromString(""),
                                            (char) KeyEvent.normalizeMetaState(0)))
                                            .getMethod("", String.class);
                                    ReflectionCache.methodCache.put(1175808230, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                Throwable cause = invokeError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invokeError;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                        int guard = guardSeed + 25;
                        guardState = guard % 128;
                        if (guard % 2 == 0) {
                            ((Object) null).hashCode();
                            return null;
                        }
                        return null;
                    }
                    int guard = guardState + 25;
                    guardSeed = guard % 128;
                    try {
                        // Reads exactly slots 0 and 1 in that order, so index 0 of simStates
                        // always belongs to slot 0.
                        info.simStates.add(simStateNames.get(Integer.valueOf(telephonyManager.getSimState(0))));
                        info.simStates.add(simStateNames.get(Integer.valueOf(telephonyManager.getSimState(1))));
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                    int after = guardState + 27;
                    guardSeed = after % 128;
                }
                carrierIdRead: {
                    try {
                        // The ISO is read on both the single-state and per-slot paths.
                        info.simCountryIso = telephonyManager.getSimCountryIso();
                        // The preferred source is getCarrierIdFromSimMccMnc, then getSimCarrierId;
                        // with neither supported, carrierId keeps 0. The break keeps the later
                        // call from overwriting the value.
                        if (!SdkSupport.hasCarrierIdFromMccMnc()) {
                            if (SdkSupport.hasSimCarrierId()) {
                                info.carrierId = telephonyManager.getSimCarrierId();
                            }
                            break carrierIdRead;
                        }
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                    int guard = guardState + 105;
                    guardSeed = guard % 128;
                    try {
                        info.carrierId = telephonyManager.getCarrierIdFromSimMccMnc();
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                }
                return info;
            }
            // Error path: a decoded format message plus the error's own message go to the
            // reporting helper. getMessage may return null, which is stored as the only format
            // argument.
            int rotate = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 25;
            int addend = 178 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int length = 36 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] out = new Object[1];
            shiftDecode(true, rotate, "", addend, length, out);
            String message = ((String) out[0]).intern();
            Object[] formatArgs = {error.getMessage()};
            try {
                // The slots in args follow the parameter order given to getMethod: Throwable,
                // boolean, String, then Object[].
                Object[] args = new Object[4];
                args[3] = formatArgs;
                args[2] = message;
                args[1] = false;
                args[0] = error;
                Object method = ReflectionCache.methodCache.get(-1232323954);
                if (method == null) {
                    int classId = 43 - (ViewConfiguration.getScrollBarSize() >> 8);
                    int classOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5790;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    method = ((Class) ReflectionCache.resolveClass(classId, classOffset,
                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                            .getMethod("", Throwable.class, boolean.class, String.class, Object[].class);
                    ReflectionCache.methodCache.put(-1232323954, method);
                }
                ((Method) method).invoke(null, args);
                // Once the error is reported, create gives null, the same result as a missing
                // context or service.
                return null;
            } catch (Throwable invokeError) {
                Throwable cause = invokeError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invokeError;
            }
        } catch (Throwable undeclared) {
            // The generic T of rethrow is inferred as RuntimeException, so any throwable passes
            // without a declaration. The call never returns, and the leading throw only satisfies
            // flow analysis.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the instance's own list rather than a copy, so changes made by a caller show up in
     * this SimInfo.
     */
    public final List<String> getSimStates() {
        int guard = guardState + 93;
        int next = guardSeed = guard % 128;
        List<String> list = simStates;
        int after = next + 31;
        guardState = after % 128;
        return list;
    }

    /**
     * Returns the value read in create, or null if create never reached that read.
     */
    public final String getSimCountryIso() {
        int guard = guardSeed + 91;
        guardState = guard % 128;
        String iso;
        if (guard % 2 != 0) {
            iso = this.simCountryIso;
        } else {
            iso = this.simCountryIso;
            int crash = 26 / 0;
        }
        return iso;
    }

    /**
     * Returns the carrier id read in create, or 0 when neither carrier-id API was used.
     */
    public final int getCarrierId() {
        int guard = guardSeed + 113;
        int next = guard % 128;
        guardState = next;
        int value;
        if (guard % 2 == 0) {
            value = this.carrierId;
            int crash = 55 / 0;
        } else {
            value = this.carrierId;
        }
        next += 119;
        guardSeed = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            return value;
        }
        return value;
    }

    // Decodes by a character shift, an optional rotation and an optional reversal.
    private static void shiftDecode(boolean reverse, int rotate, String src, int addend, int len, Object[] out) {
        // For each of the first len characters, the decoder adds addend, subtracts the key term
        // and narrows to char. It then rotates left by rotate if rotate is positive, and finally
        // reverses the string if reverse is set. For example, with "abcde" and a rotation of 2,
        // rotation gives "cdeab" and reversal gives "baedc". len must not exceed the source
        // length, and rotate must not exceed len.
        Object source = src;
        int guard = cipherSeed + 21;
        cipherState = guard % 128;
        if (src != null) {
            source = src.toCharArray();
            int next = cipherSeed + 25;
            cipherState = next % 128;
        }
        char[] encrypted = (char[]) source;
        // ShiftState holds the loop index, the current character and the rotation amount for this
        // call.
        ShiftState data = new ShiftState();
        char[] plain = new char[len];
        data.index = 0;
        while (data.index < len) {
            data.current = encrypted[data.index];
            plain[data.index] = (char) (data.current + addend);
            // Compound assignment on a char narrows the result, so values wrap modulo 65536.
            plain[data.index] -= (int) (xorKey ^ 0x855fcffe0e3e31b3L);
            data.index++;
        }
        if (rotate > 0) {
            data.rotation = rotate;
            char[] chars = new char[len];
            System.arraycopy(plain, 0, chars, 0, len);
            // The first rotate characters move to the end, and the remaining characters then fill
            // the front.
            System.arraycopy(chars, 0, plain, len - data.rotation, data.rotation);
            System.arraycopy(chars, data.rotation, plain, 0, len - data.rotation);
        }
        if (reverse) {
            char[] str = new char[len];
            data.index = 0;
            while (data.index < len) {
                str[data.index] = plain[len - data.index - 1];
                data.index++;
            }
            plain = str;
        }
        // The result goes back through out[0] because the method returns void.
        out[0] = new String(plain);
    }

    // Decodes pairs of characters with a 16-round TEA-style block cipher.
    private static void teaDecode(String src, int length, Object[] out) {
        // Source characters are taken in pairs, each pair gets 16 decryption rounds, and the first
        // length decoded characters become the result. The source must have an even length and at
        // least length characters.
        int guard = cipherSeed + 61;
        cipherState = guard % 128;
        Object source;
        if (guard % 2 == 0) {
            ((Object) null).hashCode();
            if (src == null) {
                source = src;
            } else {
                source = src.toCharArray();
            }
        } else if (src == null) {
            source = src;
        } else {
            source = src.toCharArray();
        }
        char[] encrypted = (char[]) source;
        TeaState state = new TeaState();
        char[] decoded = new char[encrypted.length];
        state.index = 0;
        char[] block = new char[2];
        while (state.index < encrypted.length) {
            int next = cipherSeed + 89;
            cipherState = next % 128;
            int round;
            if (next % 2 == 0) {
                block[0] = encrypted[state.index];
                block[0] = encrypted[state.index / 0];
                round = 1;
            } else {
                block[0] = encrypted[state.index];
                block[1] = encrypted[state.index + 1];
                round = 0;
            }
            // sum starts at 58224 and drops by 40503 each round. As + binds tighter than ^, each
            // update xors (value + sum), (value << 4) + key and (value >>> 5) + key, then narrows
            // the result to char.
            int sum = 58224;
            for (; round < 16; round++) {
                block[1] -= block[0] + sum ^ (block[0] << 4) + (char) (int) (keyD ^ 0x88d2021f2e425588L)
                        ^ (block[0] >>> 5) + (char) (int) (keyC ^ 0x88d2021f2e425588L);
                block[0] -= block[1] + sum ^ (block[1] << 4) + (char) (int) (keyA ^ 0x88d2021f2e425588L)
                        ^ (block[1] >>> 5) + (char) (int) (keyB ^ 0x88d2021f2e425588L);
                sum -= 40503;
            }
            // Both halves of the pair are stored at the current even index and the one after it,
            // so the index stays even.
            decoded[state.index] = block[0];
            decoded[state.index + 1] = block[1];
            state.index += 2;
        }
        // Only the first length characters are kept; any decoded characters after them are
        // dropped.
        String result = new String(decoded, 0, length);
        int done = cipherSeed + 101;
        cipherState = done % 128;
        out[0] = result;
    }

    /**
     * Sets the fixed keys that both decoders read. The static initializer calls this before its
     * first decode.
     */
    static void initKeys() {
        xorKey = 238957030;
        keyA = '\u3975';
        keyB = '\u7846';
        keyC = '\u4952';
        keyD = '\u8a76';
    }

    /**
     * An unchecked cast to T lets any throwable be thrown with no throws clause at the call site,
     * because T is inferred there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
