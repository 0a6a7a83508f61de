package com.velvetec.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.CipherBlock;
import com.velvetec.util.StorageReader;
import com.velvetec.util.StorageSetup;

import java.lang.reflect.Method;

/**
 * Singleton holding values fetched through reflectively resolved methods.
 */
public final class RemoteConfig {
    private static int decodeCounter;
    private static int decodeParity = 1;
    private static RemoteConfig instance;
    /**
     * Every update reduces these counters modulo 128, so from their non-negative starts they stay
     * in 0 to 127.
     */
    private static int flowCounter = 1;
    private static int flowParity;
    // Masked round keys used by decode().
    private static int[] keyTable = {0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0};
    private String token;
    private String id;
    private int code;

    public static RemoteConfig getInstance(Context context, boolean withToken) {
        try {
            RemoteConfig cached = RemoteConfig.instance;
            if (cached != null) {
                int next = flowParity + 91;
                flowCounter = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 0) {
                    try {
                        ((Object) null).hashCode();
                        return cached;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return cached;
            }
            if ((context == null ? 0 : 1) != 1) {
                int next = flowCounter + 49;
                flowParity = next % 128;
                if (next % 2 != 0) {
                    int[] encoded = {37423410, -1493119727, 504194775, 1064967063, 481740392, 1915571823, -1359304415,
                            835065478, -701021326, 1620906589, -585385383, 1013700484, -276741933, 2038807406,
                            514616839, 32303813, -1914405572, -1035269419, 896631602, 1232385650};
                    // combineMeasuredStates ORs its arguments, so 0 | 1 = 1 and the length is 6.
                    int length = View.combineMeasuredStates(0, 1) * 6;
                    Object[] result = new Object[1];
                    decode(encoded, length, result);
                    String message = ((String) result[0]).intern();
                    try {
                        Object[] args = {message};
                        // Each reflective method is resolved once and then cached under its own
                        // int key. The two setX overloads use different keys because their
                        // signatures differ.
                        Object method = ReflectionCache.methodCache.get(-2037345944);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0',
                                    0, 0) + 44, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5790,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16))).getMethod("setX", String.class);
                            ReflectionCache.methodCache.put(-2037345944, method);
                        }
                        ((Method) method).invoke(null, args);
                        // This path returns null rather than an instance and does not cache
                        // anything.
                        return null;
                    } catch (Throwable e) {
                        // Method.invoke wraps whatever the target throws, so the cause is rethrown
                        // to let callers see the original exception; a failure without a cause is
                        // rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int[] encoded = {37423410, -1493119727, 504194775, 1064967063, 481740392, 1915571823, -1359304415, 835065478,
                        -701021326, 1620906589, -585385383, 1013700484, -276741933, 2038807406, 514616839, 32303813,
                        -1914405572, -1035269419, 896631602, 1232385650};
                // combineMeasuredStates(0, 0) is 0, so 38 of the 40 decoded chars are kept.
                int length = View.combineMeasuredStates(0, 0) + 38;
                Object[] result = new Object[1];
                decode(encoded, length, result);
                String message = ((String) result[0]).intern();
                try {
                    Object[] args = {message};
                    Object method = ReflectionCache.methodCache.get(-2037345944);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(44
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                5789 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("setX", String.class);
                        ReflectionCache.methodCache.put(-2037345944, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            try {
                int[] encoded = {1374536012, 1012035728, 773878747, 938243595, -628806386, -1393529179, -618021859,
                        -1822780345, -1225308816, 337179151, -2098916056, -626101318, 780353843, -884222467};
                // The length is 25 whenever the touch slop is below 256, which keeps 25 of 28
                // decoded chars.
                int length = 25 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] result = new Object[1];
                decode(encoded, length, result);
                String message = ((String) result[0]).intern();
                try {
                    // The argument order must match setY(boolean, String).
                    Object[] args = new Object[2];
                    args[1] = message;
                    args[0] = false;
                    Object method = ReflectionCache.methodCache.get(525277295);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                + 43, Gravity.getAbsoluteGravity(0, 0) + 5790,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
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
                // The instance is built only after setY returns. Any failure before the assignment
                // below leaves the cached instance null, so the next call starts over.
                RemoteConfig config = new RemoteConfig();
                String id;
                try {
                    Object method = ReflectionCache.methodCache.get(1434580446);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass((packedPositionForGroup < 0L
                                ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 36,
                                ExpandableListView.getPackedPositionType(0L) + 6335,
                                (char) (android.os.Process.myTid() >> 22))).getMethod("requestGeolocation", null);
                        ReflectionCache.methodCache.put(1434580446, method);
                    }
                    id = (String) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                config.id = id;
                // Without withToken, token stays null and code stays 0 on the cached instance, and
                // later calls return that instance even if they pass true.
                if (withToken) {
                    int code;
                    try {
                        Object method = ReflectionCache.methodCache.get(-893090937);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0)
                                    + 36, (ViewConfiguration.getScrollBarSize() >> 8) + 6335,
                                    (char) TextUtils.getOffsetBefore("", 0))).getMethod("getSuppressed", null);
                            ReflectionCache.methodCache.put(-893090937, method);
                        }
                        // A null result fails on unboxing; the resulting exception is rethrown and
                        // then reported by the outer catch.
                        code = (Integer) ((Method) method).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    config.code = code;
                    StorageSetup.prepare();
                    int[] encodedKey = {1169194786, -1448021252, 419709583, -1241580878, 2115844550, -1558466185, 780353843,
                            -884222467};
                    // Thread priorities span -20 to 19, so adding 20 gives 0 to 39, and shifting
                    // right by 6 gives 0. The length is then 13 of 16 chars.
                    int keyLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13;
                    Object[] keyResult = new Object[1];
                    decode(encodedKey, keyLength, keyResult);
                    String storedValue = StorageReader.read(((String) keyResult[0])
                            .intern());
                    String token;
                    try {
                        Object[] args = {storedValue};
                        Object method = ReflectionCache.methodCache.get(-668565038);
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, and adding
                            // 16777252 gives 36.
                            method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0)
                                    + 16777252, TextUtils.indexOf("", "", 0, 0) + 6335,
                                    (char) (-1 - android.os.Process.getGidForName(""))))
                                    .getMethod("bindIsolatedService", String.class);
                            ReflectionCache.methodCache.put(-668565038, method);
                        }
                        token = (String) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    config.token = token;
                }
                // The instance is published only after id and, when requested, code and token have
                // been set.
                RemoteConfig.instance = config;
                return config;
            } catch (Exception e) {
                int[] encoded = {1974336035, 1073859763, -1989625484, 770372401, 1607353168, -1875077604, 876588853,
                        2016763543, 188185418, -2055424433, -1229183792, -104497171, -1914405572, -1035269419,
                        1304926086, -374470866, -98095334, -1465259628};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction of 0 is 0.0F, so the length is 35 of the 36 decoded chars.
                int length = 35 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decode(encoded, length, result);
                String message = ((String) result[0]).intern();
                // The message may be null; it is passed as the single format argument.
                Object[] formatArgs = {e.getMessage()};
                try {
                    // The argument order must match setX(Throwable, boolean, String, Object[]).
                    Object[] args = new Object[4];
                    args[3] = formatArgs;
                    args[2] = message;
                    args[1] = false;
                    args[0] = e;
                    Object method = ReflectionCache.methodCache.get(-1232323954);
                    if (method == null) {
                        int classId = 43 - KeyEvent.keyCodeFromString("");
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(classId,
                                5791 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) TextUtils.getOffsetBefore("", 0)))
                                .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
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
        } catch (Throwable thrown) {
            // Routes every failure, checked or not, out as thrown; the throw keyword only
            // satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public final String getId() {
        int counter = RemoteConfig.flowCounter;
        int next = counter + 105;
        flowParity = next % 128;
        String id;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            id = this.id;
        } else {
            id = this.id;
            try {
                int unused = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        counter += 11;
        flowParity = counter % 128;
        if ((counter % 2 != 0 ? 15 : 89) != 89) {
            try {
                int unused = 53 / 0;
                return id;
            } catch (Throwable e) {
                throw e;
            }
        }
        return id;
    }

    /**
     * This is null when the instance was built without withToken.
     */
    public final String getToken() {
        int next = flowCounter + 9;
        flowParity = next % 128;
        String value;
        if ((next % 2 != 0 ? 61 : 35) != 35) {
            value = token;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = token;
        }
        return value;
    }

    /**
     * This is 0 when the instance was built without withToken.
     */
    public final int getCode() {
        int next = flowParity + 21;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        int code = this.code;
        int step = counter + 123;
        flowParity = step % 128;
        if ((step % 2 != 0 ? 24 : 47) != 24) {
            return code;
        }
        try {
            int length = ((Object[]) null).length;
            return code;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decrypts an encoded string with a Feistel block cipher and stores the
     * first {@code length} characters in {@code out[0]}.
     */
    private static void decode(int[] encoded, int length, Object[] out) {
        CipherBlock block = new CipherBlock();
        char[] chars = new char[4];
        // Each int yields two chars, so length must not exceed encoded.length * 2 or the String
        // constructor throws; for example, 20 ints give 40 chars and the callers ask for at most
        // 38.
        char[] decoded = new char[encoded.length * 2];
        int[] keys = RemoteConfig.keyTable;
        if (keys != null) {
            int keyCount = keys.length;
            int[] unmasked = new int[keyCount];
            for (int k = 0; k < keyCount; k++) {
                int next = decodeCounter + 71;
                decodeParity = next % 128;
                int parity = next % 2;
                // Casting the long to int drops its upper 32 bits, so each entry is effectively
                // XORed with 0x2d94f34b.
                unmasked[k] = (int) (keys[k] ^ 0xc4f116612d94f34bL);
            }
            keys = unmasked;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] source = RemoteConfig.keyTable;
        if (source != null) {
            int sourceCount = source.length;
            int[] copy = new int[sourceCount];
            int next = decodeParity + 87;
            decodeCounter = next % 128;
            int parity = next % 2;
            int k = 0;
            while (k < sourceCount) {
                int step = decodeParity + 73;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    copy[k] = (int) (source[k] & 0xc4f116612d94f34bL);
                    k >>>= 0;
                    continue;
                }
                copy[k] = (int) (source[k] ^ 0xc4f116612d94f34bL);
                k++;
            }
            source = copy;
        }
        // The 18 round keys are used as follows: indices 0 to 15 feed the 16 rounds, and 16 and 17
        // are mixed into the halves after the final swap.
        System.arraycopy(source, 0, roundKeys, 0, keyCount);
        block.offset = 0;
        // Two ints make one 64-bit block, so encoded must have an even length or encoded[offset +
        // 1] is out of bounds; every table here has 8, 14, 18 or 20 entries.
        while ((block.offset < encoded.length ? 1 : 29) != 29) {
            chars[0] = (char) (encoded[block.offset] >> 16);
            chars[1] = (char) encoded[block.offset];
            chars[2] = (char) (encoded[block.offset + 1] >> 16);
            chars[3] = (char) encoded[block.offset + 1];
            // Chars are unsigned 16-bit values, so rebuilding from the two halves restores the
            // original int bits exactly.
            block.left = (chars[0] << 16) + chars[1];
            block.right = (chars[2] << 16) + chars[3];
            // The same roundKeys array goes to permuteKeys before and after every block and is
            // carried into the next, so blocks are processed strictly in order from offset 0.
            CipherBlock.permuteKeys(roundKeys);
            for (int round = 0; (round < 16 ? 50 : 39) != 39; round++) {
                block.left ^= roundKeys[round];
                block.right = CipherBlock.roundFunction(block.left) ^ block.right;
                int swap = block.left;
                block.left = block.right;
                block.right = swap;
            }
            // This undoes the swap made by the last round, leaving the halves in output order.
            int swap = block.left;
            block.left = block.right;
            block.right = swap;
            block.right ^= roundKeys[16];
            block.left ^= roundKeys[17];
            // Using >>> or >> makes no difference here, because the char cast keeps only the low
            // 16 bits.
            chars[0] = (char) (block.left >>> 16);
            chars[1] = (char) block.left;
            chars[2] = (char) (block.right >>> 16);
            chars[3] = (char) block.right;
            CipherBlock.permuteKeys(roundKeys);
            // The output index is offset * 2 because each input int expands to two chars.
            decoded[block.offset * 2] = chars[0];
            decoded[block.offset * 2 + 1] = chars[1];
            decoded[block.offset * 2 + 2] = chars[2];
            decoded[block.offset * 2 + 3] = chars[3];
            block.offset += 2;
        }
        out[0] = new String(decoded, 0, length);
    }

    /**
     * The cast to T is erased at run time, and T is inferred at the call site, so any Throwable,
     * checked ones included, leaves getInstance without being declared. The declared return value
     * is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
