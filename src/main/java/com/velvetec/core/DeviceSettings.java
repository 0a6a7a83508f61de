/*
 * Reads five device settings into a DeviceSettings instance built by create: three from
 * Settings.Global and one each from Settings.System and Settings.Secure. The getters return those
 * values unchanged. Setting names and log messages are built at run time by decode from an input
 * string and the static key table. Logging goes through static methods found by reflection and
 * kept in ReflectionCache.methodCache. The static counters indexA, indexB, scrambleIndexA and
 * scrambleIndexB are shared by all methods: each call steps them modulo 128, and in several places
 * their parity chooses a branch.
 */
package com.velvetec.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.LoopCounter;
import com.velvetec.util.ApiLevel;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

/**
 * Instances only come from create; the fields are set there and are never changed afterwards.
 */
public final class DeviceSettings {
    private String globalValue1;
    private String globalValue2;
    private String systemValue;
    private String secureValue;
    private String globalValue3;
    /**
     * Table that decode indexes into. Each entry is first XORed with the low 16 bits of a long
     * constant, on a copy, so this array is never modified.
     */
    private static char[] keyChars = {};
    /**
     * Combined with the long constant to form the mask that decode subtracts from every looked-up
     * character.
     */
    private static int keyMask = 2027022910;
    /**
     * Set to true and never reassigned in this class, so decode always takes its byte path.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    private static int scrambleIndexA;
    private static int scrambleIndexB = 1;
    private static int indexA = 1;
    private static int indexB;

    /**
     * Returns null when context is null, when ApiLevel reports Settings.Global as unsupported, or
     * after a caught Exception has been logged. Otherwise it returns a filled instance. Any
     * throwable is passed on unchanged through rethrow.
     */
    public static DeviceSettings create(Context context) {
        try {
            int nonZero = 1;
            // With no context, only a message is logged through a static one-String method, and
            // null is returned.
            if (context == null) {
                // Example: with indexB at 0, counter is 69, so indexA becomes 69 and parity is 1.
                int counter = indexB + 69;
                indexA = counter % 128;
                int parity = counter % 2;
                // getDefaultSize with a measure spec of 0 (UNSPECIFIED, size 0) returns 0, so
                // offset is 127, the same offset the other decode calls work out to.
                int offset = View.getDefaultSize(0, 0) + 127;
                Object[] decoded = new Object[1];
                decode(null, null, offset,
                        "",
                        decoded);
                String message = ((String) decoded[0]).intern();
                try {
                    // Logs through a reflectively resolved logger method
                    Object[] args = {message};
                    // The Method is looked up once per cache key and then reused; it is invoked
                    // with a null receiver, so it must be static.
                    Object method = ReflectionCache.methodCache.get(-2037345944);
                    if (method == null) {
                        // getMirror('0') returns '0' (48), giving 43. Color.rgb(0,0,0) is
                        // -16777216, giving 5790. A fraction of 0 gives char 0. These are the same
                        // values the setY lookup below computes.
                        int classIndex = AndroidCharacter.getMirror('0') - 5;
                        int classKey = -16771426 - Color.rgb(0, 0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                .getMethod("setX", String.class);
                        ReflectionCache.methodCache.put(-2037345944, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Invoke wraps a failure of the called method in an exception whose cause is
                    // that failure. Rethrowing the cause surfaces the original error, and the
                    // wrapper itself is rethrown only when there is no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = indexA + 15;
                indexB = next % 128;
                if ((next % 2 == 0 ? 0 : nonZero) != 0) {
                    try {
                        ((Object) null).hashCode();
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return null;
            }
            try {
                long uptime = SystemClock.uptimeMillis();
                // uptimeMillis is positive once the device has booted, so offset is 128 - 1 = 127.
                int offset = 128 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decode(null, null, offset,
                        "",
                        decoded);
                String message = ((String) decoded[0]).intern();
                try {
                    Object[] args = new Object[2];
                    // Slots are filled to match the looked-up signature (boolean, String).
                    args[1] = message;
                    args[0] = false;
                    Object method = ReflectionCache.methodCache.get(525277295);
                    if (method == null) {
                        int classIndex = 43 - TextUtils.getCapsMode("", 0, 0);
                        float friction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 5789,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                .getMethod("setY", boolean.class, String.class);
                        ReflectionCache.methodCache.put(525277295, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // When this is false, no settings are read, and control falls to the counter code
                // at the end, which returns null.
                if (ApiLevel.supportsSettingsGlobal()) {
                    ContentResolver contentResolver = context.getContentResolver();
                    DeviceSettings settings = new DeviceSettings();
                    // The maximum drawing cache size shifted right by 24 is 0 for any size below
                    // 2^24, which gives 127.
                    int offset1 = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] key1 = new Object[1];
                    decode(null, null, offset1,
                            "",
                            key1);
                    // getString returns null for a name that has no value, so any field can be
                    // null, and its getter returns that null.
                    settings.globalValue1 = Settings.Global.getString(contentResolver, ((String) key1[0]).intern());
                    // A thread id below 2^22 shifts to 0, which gives 127.
                    int offset2 = 127 - (android.os.Process.myTid() >> 22);
                    Object[] key2 = new Object[1];
                    decode(null, null, offset2,
                            "",
                            key2);
                    settings.globalValue2 = Settings.Global.getString(contentResolver, ((String) key2[0]).intern());
                    int offset3 = TextUtils.getCapsMode("", 0, 0) + 127;
                    Object[] key3 = new Object[1];
                    decode(null, null, offset3,
                            "",
                            key3);
                    settings.globalValue3 = Settings.Global.getString(contentResolver, ((String) key3[0]).intern());
                    // combineMeasuredStates(0, 0) is 0, so the offset is 127.
                    int offset4 = 127 - View.combineMeasuredStates(0, 0);
                    Object[] key4 = new Object[1];
                    decode(null, null, offset4, "", key4);
                    settings.systemValue = Settings.System.getString(contentResolver, ((String) key4[0]).intern());
                    // A long-press timeout below 65536 ms (for example 500) shifts to 0, which
                    // gives 127.
                    int offset5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
                    Object[] key5 = new Object[1];
                    decode(null, null, offset5,
                            "",
                            key5);
                    settings.secureValue = Settings.Secure.getString(contentResolver,
                            ((String) key5[0]).intern());
                    return settings;
                }
            } catch (Exception e) {
                int offset = 127 - (android.os.Process.myTid() >> 22);
                Object[] decoded = new Object[1];
                decode(null, null, offset,
                        "",
                        decoded);
                String message = ((String) decoded[0]).intern();
                // The exception message is passed as the only format argument, after the
                // exception, a flag and the decoded message text.
                Object[] formatArgs = {e.getMessage()};
                try {
                    Object[] args = new Object[4];
                    args[3] = formatArgs;
                    args[2] = message;
                    args[1] = false;
                    args[0] = e;
                    Object method = ReflectionCache.methodCache.get(-1232323954);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(43
                                - TextUtils.indexOf("", "", 0, 0), Color.argb(0, 0, 0, 0) + 5790,
                                (char) TextUtils.indexOf("", "", 0, 0)))
                                .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-1232323954, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Example: with indexB at 0, counter is 75, so indexA becomes 75; 75 is odd, so the
            // method returns null.
            int counter = indexB + 75;
            indexA = counter % 128;
            if ((counter % 2 == 0 ? 11 : 7) != 11) {
                return null;
            }
            try {
                int crash = 2 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow throws by itself; its RuntimeException return type only lets this line be
            // written as a throw statement that the compiler accepts.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the first Global value read by create. Example: with indexB at 0, counter is 87
     * (odd), so the else branch returns the field.
     */
    public final String getGlobalValue1() {
        int counter = indexB + 87;
        indexA = counter % 128;
        String value;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            value = globalValue1;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = globalValue1;
        }
        return value;
    }

    /**
     * Example: with indexA at 2, counter is 9 and indexB becomes 9.
     */
    public final String getGlobalValue2() {
        int counter = indexA + 7;
        indexB = counter % 128;
        String value;
        if ((counter % 2 != 0 ? 1 : 0) != 0) {
            value = this.globalValue2;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.globalValue2;
        }
        return value;
    }

    /**
     * Both writes to indexB start from the same indexA, so only the second remains. For example,
     * indexA 0 leaves indexB at 105.
     */
    public final String getSystemValue() {
        int current = indexA;
        int counter = current + 19;
        indexB = counter % 128;
        int parity = counter % 2;
        String value = this.systemValue;
        int next = current + 105;
        indexB = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * As in getSystemValue, indexB ends at (indexA + 113) % 128. For example, indexA 20 gives 5.
     */
    public final String getSecureValue() {
        int current = indexA;
        int counter = current + 101;
        indexB = counter % 128;
        int parity = counter % 2;
        String value = this.secureValue;
        int next = current + 113;
        indexB = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Takes two counter steps: indexB becomes (indexA + 105) % 128, then indexA becomes that plus
     * 17, modulo 128.
     */
    public final String getGlobalValue3() {
        int counter = indexA + 105;
        int rounded = indexB = counter % 128;
        String value;
        if ((counter % 2 != 0 ? 75 : 49) != 75) {
            value = this.globalValue3;
        } else {
            value = this.globalValue3;
            try {
                int crash = 68 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = rounded + 17;
        indexA = next % 128;
        if ((next % 2 == 0 ? 28 : 73) != 28) {
            return value;
        }
        try {
            int crash = 17 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into output[0]
    private static void decode(String charInput, int[] indexInput, int offset,
                               String byteInput, Object[] output) throws UnsupportedEncodingException {
        // raw stays the String when byteInput is null. Otherwise it becomes ISO-8859-1 bytes, one
        // byte per character for characters up to U+00FF.
        Object raw = byteInput;
        int counter = scrambleIndexA;
        int next = counter + 1;
        scrambleIndexB = next % 128;
        int parity = next % 2;
        // The 65/64 selector only checks whether byteInput is non-null.
        if ((byteInput != null ? 65 : 64) != 64) {
            counter += 51;
            scrambleIndexB = counter % 128;
            if ((counter % 2 == 0 ? 15 : 59) != 15) {
                raw = byteInput.getBytes("ISO-8859-1");
            } else {
                raw = byteInput.getBytes("ISO-8859-1");
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        byte[] bytes = (byte[]) raw;
        // chars is used only by the char path, which the fixed useByteInput flag skips.
        char[] chars = charInput != null ? charInput.toCharArray() : null;
        LoopCounter loop = new LoopCounter();
        // Entries are unmasked into a new array, so repeated calls always start from the unchanged
        // static table.
        char[] key = keyChars;
        if (key != null) {
            int keyCounter = scrambleIndexB + 33;
            int rounded = keyCounter % 128;
            scrambleIndexA = rounded;
            int length;
            char[] unmasked;
            int position;
            if ((keyCounter % 2 != 0 ? 70 : 6) != 6) {
                length = key.length;
                unmasked = new char[length];
                position = 1;
            } else {
                length = key.length;
                unmasked = new char[length];
                position = 0;
            }
            rounded += 57;
            scrambleIndexB = rounded % 128;
            int roundedParity = rounded % 2;
            for (; position < length; position++) {
                int step = scrambleIndexA + 13;
                scrambleIndexB = step % 128;
                int stepParity = step % 2;
                // The (int) and then (char) casts keep only the low 16 bits, so each entry is in
                // effect XORed with 0xEA5C.
                unmasked[position] = (char) (int) (key[position] ^ 0xf7c4303b78d1ea5cL);
            }
            int step = scrambleIndexB + 81;
            scrambleIndexA = step % 128;
            int stepParity = step % 2;
            key = unmasked;
        }
        // The (int) cast keeps the low 32 bits of the constant, 0x78D1EA5C, which are then XORed
        // with keyMask.
        int mask = (int) (0xf7c4303b78d1ea5cL ^ keyMask);
        // The char and int-array paths below index the key with input value minus offset, whereas
        // the byte path adds offset.
        if ((useByteInput ? 0 : 1) != 0) {
            if (useCharInput) {
                loop.length = chars.length;
                char[] result = new char[loop.length];
                loop.index = 0;
                while ((loop.index < loop.length ? 0 : 1) != 1) {
                    // Input is read from its last element, so the output comes out in reverse
                    // order of the input.
                    result[loop.index] = (char) (key[chars[loop.length - 1 - loop.index]
                            - offset] - mask);
                    loop.index++;
                }
                String text = new String(result);
                int step = scrambleIndexA + 119;
                scrambleIndexB = step % 128;
                int stepParity = step % 2;
                output[0] = text;
                return;
            }
            loop.length = indexInput.length;
            char[] result = new char[loop.length];
            loop.index = 0;
            while (loop.index < loop.length) {
                int step = scrambleIndexA + 59;
                scrambleIndexB = step % 128;
                int stepParity = step % 2;
                result[loop.index] = (char) (key[indexInput[loop.length - 1 - loop.index] - offset]
                        - mask);
                loop.index++;
            }
            output[0] = new String(result);
            return;
        }
        int step = scrambleIndexB + 7;
        scrambleIndexA = step % 128;
        if (step % 2 != 0) {}
        // Bytes are read from the end, so output order is reversed. Each output char is key[byte +
        // offset] - mask, truncated to 16 bits. For example, byte 1 with offset 127 reads
        // key[128].
        loop.length = bytes.length;
        char[] result = new char[loop.length];
        loop.index = 0;
        while ((loop.index < loop.length ? 30 : 44) != 44) {
            result[loop.index] = (char) (key[bytes[loop.length - 1 - loop.index] + offset] - mask);
            loop.index++;
        }
        // The result is passed back through output[0] because the method returns void; callers
        // cast it to String and intern it.
        output[0] = new String(result);
    }

    /**
     * Because the cast to T is erased, the original throwable, even a checked one, propagates
     * unchanged without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
