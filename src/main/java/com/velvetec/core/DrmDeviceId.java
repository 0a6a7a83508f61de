/*
 * Reads an identifier from MediaDrm and keeps it in a static cache for the life of the process.
 * When ApiLevel reports MediaDrm support, it tries each scheme UUID in list order. Unsupported
 * schemes are skipped, and for a supported one it creates a MediaDrm, reads a byte-array property
 * and turns the bytes into text through a reflected isNeedRetry(byte[], int). The first non-empty
 * text is cached and returned. Every literal comes from decode, which reads a window of the shared
 * encodedChars table, and progress and failures are reported through reflected static methods.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.media.MediaDrm;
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
import com.velvetec.internal.CharCursor;
import com.velvetec.util.ApiLevel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class DrmDeviceId {
    /**
     * XORed with a 64-bit constant and multiplied by each char's position, so every character in a
     * decoded string gets its own mask.
     */
    private static long cipherSeed = -8488830118734768537L;
    /**
     * Set only when a non-empty value is found. Null results are not stored, so a later call tries
     * again.
     */
    private static String cachedId;
    /**
     * One table holds all strings. Each decode call reads chars offset through offset + length -
     * 1.
     */
    private static char[] encodedChars = {};

    /**
     * Returns the cached value when present. It returns null when MediaDrm is unsupported, when no
     * scheme yields a value, or when a caught exception ends the scan. Throwables that are not
     * caught are rethrown unchecked.
     */
    public static String readKey() {
        try {
            String cached = cachedId;
            if (cached != null) {
                return cached;
            }
            boolean drmSupported = ApiLevel.supportsMediaDrm();
            MediaDrm mediaDrm = null;
            if (drmSupported) {
                // Schemes are tried in insertion order, and the first one that produces a value
                // ends the scan.
                List schemes = new ArrayList();
                schemes.add(new UUID(-1301668207276963122L, -6645017420763422227L));
                schemes.add(new UUID(-1301668207276963122L, -6645017420763422227L));
                String deviceId = null;
                try {
                    Exception failure = null;
                    try {
                        // Color.green(0) and combineMeasuredStates(0, 0) are both 0, giving mask
                        // 49680 and offset 0. The long-press timeout is under 65536 ms, so the
                        // length is 30.
                        char mask = (char) (49680 - Color.green(0));
                        int offset = View.combineMeasuredStates(0, 0);
                        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 30;
                        Object[] decoded = new Object[1];
                        decode(mask, offset, length, decoded);
                        String message = ((String) decoded[0]).intern();
                        try {
                            Object[] args = new Object[2];
                            args[1] = message;
                            args[0] = false;
                            // setY(false, message) runs once before the scan starts.
                            Object method = ReflectionCache.methodCache.get(525277295);
                            if (method == null) {
                                // Linux thread ids stay below 2^22, so the shift gives 0 and the
                                // index is 43. The pressed-state duration shift gives 5790. The
                                // thread time is at least 0, so its sign minus 1 gives char 0.
                                int classIndex = (android.os.Process.myTid() >> 22) + 43;
                                int classOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 5790;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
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

                        for (int i = 0; i < schemes.size(); i++) {
                            UUID uuid = (UUID) schemes.get(i);
                            // For an unsupported scheme the code reports a prefix, the 1-based
                            // scheme number and a suffix, then moves on. For example, the first
                            // scheme reports number 1.
                            if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
                                StringBuilder builder = new StringBuilder();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // The global-action timeout is positive, so the mask is 45876. The
                                // index returned for the empty string is -1, so the offset is 44,
                                // and the length is 26. These are the same window as the
                                // empty-value prefix below.
                                char prefixMask = (char) (45877 - (globalActionKeyTimeout < 0L
                                        ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                int prefixOffset = TextUtils.indexOf("", '0', 0) + 45;
                                int prefixLength = View.resolveSize(0, 0) + 26;
                                Object[] prefix = new Object[1];
                                decode(prefixMask, prefixOffset, prefixLength, prefix);
                                StringBuilder builder1 = builder.append(((String) prefix[0]).intern()).append(i + 1);
                                // getDeadChar(0, 0) and getCapsMode with no requested modes are
                                // both 0, giving mask 0 and offset 88. The length is 13 - (-1) =
                                // 14.
                                char suffixMask = (char) KeyEvent.getDeadChar(0, 0);
                                int suffixOffset = TextUtils.getCapsMode("", 0, 0) + 88;
                                int suffixLength = 13 - TextUtils.indexOf("", '0', 0);
                                Object[] suffix = new Object[1];
                                decode(suffixMask, suffixOffset, suffixLength, suffix);
                                String unsupportedMessage = builder1.append(((String) suffix[0]).intern()).toString();
                                try {
                                    Object[] args = {unsupportedMessage};
                                    Object method = ReflectionCache.methodCache.get(1175808230);
                                    if (method == null) {
                                        // The class arguments work out to 43, 5790 and char 0, the
                                        // same as the empty-value branch that shares this cache
                                        // key.
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 44,
                                                5789 - TextUtils.indexOf("", '0', 0),
                                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                                .getMethod("isNeedRetry", String.class);
                                        ReflectionCache.methodCache.put(1175808230, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                continue;
                            }
                            // This constructor can throw for the scheme. That exception is caught
                            // below as failure and ends the scan.
                            mediaDrm = new MediaDrm(uuid);
                            // The pid shift is 0, giving mask 30169, offset 30 and length 14. The
                            // decoded text is the property name.
                            char propertyMask = (char) (30169 - (android.os.Process.myPid() >> 22));
                            int propertyOffset = TextUtils.getCapsMode("", 0, 0) + 30;
                            int propertyLength = 14 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            Object[] property = new Object[1];
                            decode(propertyMask, propertyOffset, propertyLength, property);
                            byte[] propertyValue = mediaDrm.getPropertyByteArray(((String) property[0]).intern());

                            String encodedId;
                            try {
                                Object[] args = new Object[2];
                                // The raw property bytes are passed together with the int 2. The
                                // result is cast to String, so any other return type throws
                                // ClassCastException.
                                args[1] = 2;
                                args[0] = propertyValue;
                                Object method = ReflectionCache.methodCache.get(1506496615);
                                if (method == null) {
                                    // resolveSizeAndState, the fling-velocity shift and
                                    // getAbsoluteGravity(0, 0) are all 0, giving 36, 6335 and char
                                    // 0.
                                    method = ((Class) ReflectionCache.loadClass(36 - View.resolveSizeAndState(0, 0, 0),
                                            6335 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (char) Gravity.getAbsoluteGravity(0, 0)))
                                            .getMethod("isNeedRetry", byte[].class, int.class);
                                    ReflectionCache.methodCache.put(1506496615, method);
                                }
                                encodedId = (String) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }

                            // isEmpty treats both null and "" as no value, so either one moves to
                            // the next scheme.
                            if (TextUtils.isEmpty(encodedId)) {
                                StringBuilder builder = new StringBuilder();
                                // KEYCODE_UNKNOWN is 0 and the index for the empty string is -1,
                                // giving mask 45876, offset 44 and length 26.
                                char prefixMask = (char) (45876 - KeyEvent.keyCodeFromString(""));
                                int prefixOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 44;
                                int prefixLength = TextUtils.indexOf("", '0', 0, 0) + 27;
                                Object[] prefix = new Object[1];
                                decode(prefixMask, prefixOffset, prefixLength, prefix);
                                StringBuilder builder1 = builder.append(((String) prefix[0]).intern()).append(i + 1);
                                // makeMeasureSpec(0, 0) and getPackedPositionGroup(0L) are 0,
                                // giving mask 32519, offset 70 and length 18.
                                char suffixMask = (char) (32519 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                int suffixOffset = ExpandableListView.getPackedPositionGroup(0L) + 70;
                                int suffixLength = KeyEvent.getDeadChar(0, 0) + 18;
                                Object[] suffix = new Object[1];
                                decode(suffixMask, suffixOffset, suffixLength, suffix);
                                String emptyMessage = builder1.append(((String) suffix[0]).intern()).toString();
                                try {
                                    Object[] args = {emptyMessage};
                                    Object method = ReflectionCache.methodCache.get(1175808230);
                                    if (method == null) {
                                        // getMirror('0') - 5 is 43. The positive scroll friction
                                        // gives 5790, and a zero fraction gives char 0.
                                        int classIndex = AndroidCharacter.getMirror('0') - 5;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                                5791 - (scrollFriction > 0.0F ? 1
                                                : scrollFriction == 0.0F ? 0 : -1),
                                                (char) (complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1)))
                                                .getMethod("isNeedRetry", String.class);
                                        ReflectionCache.methodCache.put(1175808230, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // This MediaDrm is closed and cleared before the next scheme, so
                                // the Throwable handler cannot close it a second time.
                                closeDrm(mediaDrm);
                                mediaDrm = null;
                                continue;
                            }
                            // mediaDrm is left open here and is closed once, after the scan.
                            cachedId = encodedId;
                            deviceId = encodedId;
                            break;
                        }
                    } catch (Exception e) {
                        // Any Exception ends the whole scan. A MediaDrm created before it may
                        // still be open, and the normal exit path closes it.
                        failure = e;
                    }

                    if (failure != null) {
                        StringBuilder builder = new StringBuilder();
                        // getOffsetBefore("", 0) is 0 and the index and axis lookups on empty
                        // input are -1, giving mask 44284, offset 102 and length 37. The
                        // exception's message follows the prefix.
                        char mask = (char) (TextUtils.getOffsetBefore("", 0) + 44284);
                        int offset = TextUtils.indexOf("", '0') + 103;
                        int length = 36 - MotionEvent.axisFromString("");
                        Object[] decoded = new Object[1];
                        decode(mask, offset, length, decoded);
                        String failureMessage = builder.append(((String) decoded[0]).intern()).append(failure.getMessage()).toString();
                        try {
                            Object[] args = {failureMessage};
                            Object method = ReflectionCache.methodCache.get(1425319197);
                            if (method == null) {
                                // The index of an empty needle is 0, so the arguments are 43, 5790
                                // and char 0.
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 43,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 5790,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1)))
                                        .getMethod("bindIsolatedService", String.class);
                                ReflectionCache.methodCache.put(1425319197, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable invokeError) {
                            Throwable cause = invokeError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invokeError;
                        }
                    }
                } catch (Throwable e) {
                    // Throwables the Exception handler does not catch, including causes rethrown
                    // from reflection, close any open MediaDrm before they propagate.
                    if (mediaDrm != null) {
                        closeDrm(mediaDrm);
                    }
                    throw e;
                }
                // A null here means no value was found and nothing is left open, so deviceId is
                // also null.
                if (mediaDrm == null) {
                    return null;
                }
                // Reached after a success, or after a failure that left a MediaDrm open. In the
                // second case deviceId is still null.
                closeDrm(mediaDrm);
                return deviceId;
            }
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Frees the DRM session: close() where the API has it, release() before that
    private static void closeDrm(MediaDrm mediaDrm) {
        // Chooses close() or release() according to the API level reported by ApiLevel.
        if (ApiLevel.supportsDrmClose()) {
            mediaDrm.close();
        } else {
            mediaDrm.release();
        }
    }

    // Decodes an obfuscated string from the shared character table into result[0]
    private static void decode(char mask, int offset, int length, Object[] result) {
        // The first term keeps the low 16 bits of the table char XOR 0x23d5. The position term
        // XORs index times the seed-derived constant, and the last cast keeps the low 16 bits. At
        // index 0 the position term is 0, so the char is table[offset] ^ 0x23d5 ^ mask.
        CharCursor cursor = new CharCursor();
        long[] values = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            values[cursor.index] = (char) (int) (encodedChars[cursor.index + offset] ^ 0x9b29ddfdb0a623d5L)
                    ^ cursor.index * (0x9b29ddfdb0a623d5L ^ cipherSeed) ^ mask;
            cursor.index++;
        }
        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            chars[cursor.index] = (char) (int) values[cursor.index];
            cursor.index++;
        }
        result[0] = new String(chars);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so any Throwable passes through with its own
        // type.
        throw (T) thrown;
    }
}
