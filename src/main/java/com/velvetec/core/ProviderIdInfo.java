/*
 * Reads an identifier from a content provider and caches the resulting instance in a static field.
 * getInstance reuses the cached instance only if its hexId is non-empty. Otherwise it passes false
 * and a decoded message to a reflected static method, queries the ContentResolver with a decoded
 * URI and selection argument, and converts column 1 of the first row to hex. When no identifier is
 * found or the query fails, fallbackValue is set instead, and on failure the exception is passed
 * to another reflected method. All literal text comes from decodeString.
 */
package com.velvetec.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeState;

import java.lang.reflect.Method;

public final class ProviderIdInfo {

    private static int stateOffset;
    private static int stateCursor = 1;
    /**
     * Reused only while its hexId is non-empty, so an instance holding only fallbackValue is
     * replaced on the next call.
     */
    private static ProviderIdInfo INSTANCE;
    private static int stateIndex;
    private static int flagCounter = 1;
    /**
     * XORed with a constant to form the key that decodeString passes to DecodeState.prepare and
     * uses in the per-char mixing.
     */
    private static long seedValue = 8027483436882876538L;

    /**
     * Set when no identifier could be read: a null cursor, an empty or narrow result, or a
     * failure; it stays null when hexId is set.
     */
    private String fallbackValue;
    private String hexId;

    public static ProviderIdInfo getInstance(final Context context) {
        if (INSTANCE != null && (!TextUtils.isEmpty(INSTANCE.hexId))) {
            return INSTANCE;
        }
        // With no context no query is possible: the decoded message goes to a reflected static
        // method taking one String, and null is returned without touching INSTANCE.
        if (context == null) {
            String message = decodeString("", ExpandableListView.getPackedPositionChild(0L) + 1).intern();
            try {
                Object[] args = {message};
                Object method = ReflectionCache.methodCache.get(-2037345944);
                if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    method = ((Class) ReflectionCache.resolveClass((minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1) + 43, KeyEvent.keyCodeFromString("") + 5790,
                            (char) Color.red(0))).getMethod("", String.class);
                    ReflectionCache.methodCache.put(-2037345944, method);
                }
                ((Method) method).invoke(null, args);
                return null;
            } catch (Throwable e) {
                // Reflective calls report the target's own exception as the cause
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
        }

        ProviderIdInfo info = new ProviderIdInfo();
        Cursor cursor = null;
        Exception failure = null;
        try {
            try {
                String message = decodeString("", KeyEvent.getMaxKeyCode() >> 16).intern();
                try {
                    // Filled in parameter order, false then the message, to match
                    // getMethod(boolean, String).
                    Object[] args = new Object[2];
                    args[1] = message;
                    args[0] = false;
                    Object method = ReflectionCache.methodCache.get(525277295);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(43
                                - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                Gravity.getAbsoluteGravity(0, 0) + 5790,
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                .getMethod("", boolean.class, String.class);
                        ReflectionCache.methodCache.put(525277295, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }

                float complexToFloat = TypedValue.complexToFloat(0);
                Uri uri = Uri.parse(decodeString("",
                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern());

                String[] selectionArgs = new String[1];
                selectionArgs[0] = decodeString("", ViewConfiguration.getWindowTouchSlop() >> 8).intern();
                // Only selectionArgs are given, with no projection, selection or sort order, so
                // which columns come back depends entirely on the provider.
                cursor = context.getContentResolver().query(uri, null, null,
                        selectionArgs, null);

                // Three outcomes: no cursor, a first row with at least two columns, or anything
                // else; only the middle one sets hexId.
                if (cursor == null) {
                    int flag = flagCounter + 57;
                    stateIndex = flag % 128;
                    int parity = flag % 2;
                    info.fallbackValue = decodeString("",
                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern();
                } else if (cursor.moveToFirst() && cursor.getColumnCount() >= 2) {
                    // Column 1 is parsed as a signed decimal long and printed as unsigned hex: 255
                    // gives ff and -1 gives ffffffffffffffff. A non-numeric value throws
                    // NumberFormatException, which is caught below as a failure.
                    info.hexId = Long.toHexString(Long
                            .parseLong(cursor.getString(1)));
                } else {
                    info.fallbackValue = decodeString("", KeyEvent.keyCodeFromString("")).intern();
                }
            } catch (Exception e) {
                failure = e;
            }

            // On failure, fallbackValue is set and the exception, a decoded tag and a one-element
            // array holding its message go to a reflected static method.
            if (failure != null) {
                info.fallbackValue = decodeString("", TextUtils.getCapsMode("", 0, 0)).intern();

                String tag = decodeString("", Color.blue(0)).intern();

                Object[] arg = new Object[1];
                arg[0] = failure.getMessage();

                try {
                    // Filled in parameter order to match getMethod(Throwable, String, Object[]).
                    Object[] args = new Object[3];
                    args[2] = arg;
                    args[1] = tag;
                    args[0] = failure;
                    Object method = ReflectionCache.methodCache.get(832676477);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(43 - Color.red(0),
                                5790 - Color.alpha(0), (char) ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("", Throwable.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(832676477, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
            }
        } catch (Throwable t) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            throw rethrow(t);
        }

        // Without a finally block, the cursor is closed here on the normal paths, and only if it
        // was opened and is not closed yet.
        if (failure == null) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                int flag = stateIndex + 45;
                flagCounter = flag % 128;
                int parity = flag % 2;
            }
        } else if (cursor != null && !cursor.isClosed()) {
            int flag = flagCounter + 53;
            stateIndex = flag % 128;
            if (flag % 2 != 0) {
                cursor.close();
                ((Object) null).hashCode();
            }
            cursor.close();
        }

        // INSTANCE is replaced even when hexId stays null, and the check at the top then forces a
        // fresh query on the next call.
        INSTANCE = info;
        return info;
    }

    /**
     * Returns hexId, which is null whenever fallbackValue was set instead.
     */
    public final String getHexId() {
        int flag = flagCounter + 25;
        stateIndex = flag % 128;
        if (flag % 2 != 0) {
            String[] hexId = null;
            int length = hexId.length;
            return this.hexId;
        }
        return this.hexId;
    }

    /**
     * Returns fallbackValue; the counter arithmetic only rewrites stateIndex.
     */
    public final String getFallbackValue() {
        int flag = flagCounter + 49;
        stateIndex = flag % 128;
        boolean z = flag % 2 != 0;

        int flag1 = flagCounter + 77;
        stateIndex = flag1 % 128;
        if (flag1 % 2 != 0) {
            return fallbackValue;
        }
        return fallbackValue;
    }

    // Decodes an obfuscated string literal with the keyed XOR scheme.
    private static String decodeString(String encoded, int fromIndex) {
        int flag = stateCursor + 113;
        stateOffset = flag % 128;
        int parity = flag % 2;
        char[] chars = null;
        if (encoded != null) {
            chars = encoded.toCharArray();
            int flag1 = stateCursor + 75;
            stateOffset = flag1 % 128;
            int parity1 = flag1 % 2;
        }
        DecodeState state = new DecodeState();
        // prepare receives the key, the chars and fromIndex; the loop below treats its first four
        // chars as a key block and the rest as payload.
        char[] data = DecodeState.prepare(seedValue ^ 0xfd2d512a23d846b8L, chars,
                fromIndex);
        state.position = 4;
        while (state.position < data.length) {
            state.offset = state.position - 4;
            // Each payload char is XORed with one of the first four chars, chosen by position mod
            // 4, and with offset times the key, cut to 16 bits by the char cast. At position 6 the
            // offset is 2 and data[2] is used. The first four are never rewritten, so every step
            // sees them unchanged.
            data[state.position] = (char) (data[state.position] ^ data[state.position % 4]
                    ^ state.offset * (seedValue ^ 0xfd2d512a23d846b8L));
            state.position++;
            int i = stateCursor + 61;
            stateOffset = i % 128;
            int j = i % 2;
        }
        // The four leading chars are skipped, so the result is four chars shorter than the array.
        return new String(data, 4, data.length - 4);
    }

    /**
     * The erased cast throws the original Throwable unwrapped; the return type only lets callers
     * write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
