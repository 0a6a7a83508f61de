/*
 * Builds a JoinedText from a text: it splits the text with a separator that decode produces, turns
 * the pieces into a List through two static methods resolved by reflection and cached in
 * ReflectionCache.methodCache, then rebuilds a string from the non-blank pieces. Each kept piece
 * is preceded by another decoded string, and after the loop the first match of a third decoded
 * pattern is removed. An Exception along the way is handed to a reflectively resolved reporting
 * method and parse returns null, while other throwables leave unchecked through sneakyThrow. The
 * static counters are read and written by parse, getValue and decode alike, so they are shared by
 * all calls and instances.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeState;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class JoinedText {
    private static int decodeIndexA;
    private static int decodeIndexB = 1;
    private static int indexB;
    /**
     * decodeKeyInt, decodeKeyLong and decodeKeyChar are each XORed with the same 64-bit mask
     * inside decode and folded into every output character.
     */
    private static int decodeKeyInt = -1075799628;
    private static int indexA = 1;
    private static char decodeKeyChar = '\u26f4';
    private static long decodeKeyLong = -4619804897928861964L;
    /**
     * Joined text built by parse, set only there and only after its trimmed form is known to be
     * non-empty.
     */
    private String value;

    /**
     * Splits the content through reflectively resolved helpers, joins the non-blank parts and
     * wraps the result. Returns null when nothing usable remains or an error was logged.
     */
    public static JoinedText parse(String content) {
        try {
            int counter = indexB + 37;
            indexA = counter % 128;
            int parity = counter % 2;
            Throwable error;
            collect: {
                StringBuilder builder;
                Iterator iterator;
                try {
                    int keyOffset = TextUtils.getCapsMode("", 0, 0) + 136009392;
                    char seedXor = (char) (1239 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    Object[] decoded = new Object[1];
                    decode("\0\0\0\0", keyOffset, "", "", seedXor, decoded);
                    // Interned separator passed as the second argument to the split method below.
                    String separator = ((String) decoded[0]).intern();
                    Object split;
                    try {
                        Object[] args = new Object[2];
                        args[1] = separator;
                        args[0] = content;
                        // Looks up the cached Method under a fixed key; on a miss it loads the
                        // class, resolves a method taking two Strings and stores it, so later
                        // calls skip the class lookup.
                        Object method = ReflectionCache.methodCache.get(847948180);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("",
                                    0) + 36, 6335 - Color.blue(0), (char) (KeyEvent.getMaxKeyCode() >> 16)))
                                    .getMethod("", String.class, String.class);
                            ReflectionCache.methodCache.put(847948180, method);
                        }
                        // The receiver is null, so the resolved method has to be static.
                        split = ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        // Reflection wraps a failure of the target in an
                        // InvocationTargetException; rethrowing its cause lets the real error
                        // reach the Exception handler below or, if it is not an Exception, the
                        // outer sneakyThrow.
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                    List list;
                    try {
                        Object[] args = {split};
                        Object method = ReflectionCache.methodCache.get(-147185172);
                        if (method == null) {
                            int classIndex = android.os.Process.getGidForName("") + 37;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    6336 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("", String[].class);
                            ReflectionCache.methodCache.put(-147185172, method);
                        }
                        // The second method turns the split String[] into a List whose elements
                        // are later cast to String, so a non-String element fails with a
                        // ClassCastException that gets reported.
                        list = (List) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                    // An empty list returns null at once, without reporting anything.
                    if (list.isEmpty()) {
                        return null;
                    }
                    builder = new StringBuilder();
                    iterator = list.iterator();
                } catch (Exception caught) {
                    error = caught;
                    break collect;
                }
                while (true) {
                    String part;
                    try {
                        // Skips parts that are empty after trimming: "  " is dropped, while " a "
                        // is kept with its spaces.
                        do {
                            // Exhausting the iterator is the only way to reach the success path,
                            // where the joined text is finished and checked.
                            if (!iterator.hasNext()) {
                                String joined = builder.toString();
                                int keyOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 136009392;
                                char seedXor = (char) (KeyEvent.getDeadChar(0, 0) + 1239);
                                Object[] decoded = new Object[1];
                                decode("\0\0\0\0", keyOffset, "", "", seedXor, decoded);
                                // replaceFirst treats the decoded string as a regular expression
                                // and removes only its first match.
                                String result = joined.replaceFirst(((String) decoded[0]).intern(), "");
                                // A result made only of whitespace counts as empty, so parse
                                // yields null rather than a blank JoinedText.
                                if (!TextUtils.isEmpty(result.trim())) {
                                    JoinedText text = new JoinedText();
                                    text.value = result;
                                    return text;
                                }
                                return null;
                            }
                            part = (String) iterator.next();
                        } while (part.trim().isEmpty());
                    } catch (Exception caught) {
                        error = caught;
                        break;
                    }
                    // The parity of step picks one of two ways to compute the decode arguments for
                    // the text placed before each kept part; either way the part is appended right
                    // after it.
                    int step = indexB + 105;
                    indexA = step % 128;
                    int stepParity = step % 2;
                    try {
                        StringBuilder appended;
                        if (stepParity == 0) {
                            int keyOffset = 136009392 << KeyEvent.normalizeMetaState(1);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char seedXor = (char) (6479
                                    << (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                            Object[] decoded = new Object[1];
                            decode("\0\0\0\0", keyOffset, "", "", seedXor, decoded);
                            appended = builder.append(((String) decoded[0]).intern());
                        } else {
                            int keyOffset = 136009392 - KeyEvent.normalizeMetaState(0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char seedXor = (char) ((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 1238);
                            Object[] decoded = new Object[1];
                            decode("\0\0\0\0", keyOffset, "", "", seedXor, decoded);
                            appended = builder.append(((String) decoded[0]).intern());
                        }
                        appended.append(part);
                    } catch (Exception caught) {
                        error = caught;
                        break;
                    }
                }
            }
            // Report the failure through the reflectively resolved logger
            int keyOffset = TextUtils.getOffsetAfter("", 0) + 1866272376;
            char seedXor = (char) (-16762930 - Color.rgb(0, 0, 0));
            Object[] decoded = new Object[1];
            decode("\0\0\0\0", keyOffset,
                    "",
                    "", seedXor, decoded);
            String logMessage = ((String) decoded[0]).intern();
            // The error message is wrapped in an Object[] to fit the last parameter, which takes
            // an array of format arguments.
            Object[] formatArgs = {error.getMessage()};
            try {
                // The arguments follow the resolved signature in order: the error, false, the
                // decoded message, then the format arguments.
                Object[] args = new Object[4];
                args[3] = formatArgs;
                args[2] = logMessage;
                args[1] = false;
                args[0] = error;
                Object method = ReflectionCache.methodCache.get(-1232323954);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) + 42,
                            5790 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (TextUtils.indexOf("", '0', 0) + 1)))
                            .getMethod("", Throwable.class, boolean.class, String.class, Object[].class);
                    ReflectionCache.methodCache.put(-1232323954, method);
                }
                ((Method) method).invoke(null, args);
                // After reporting, parse returns null in place of a result.
                return null;
            } catch (Throwable invokeError) {
                Throwable cause = invokeError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invokeError;
            }
        } catch (Throwable thrown) {
            // Any throwable that reaches here, such as a rethrown reflective cause or an Error,
            // leaves parse as it is without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the text stored by parse and advances indexB from indexA.
     */
    public final String getValue() {
        int counter = indexA + 33;
        indexB = counter % 128;
        String result;
        if (counter % 2 != 0) {
            result = value;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = value;
        }
        return result;
    }

    /** Decodes an obfuscated string constant and stores it in out[0]. */
    private static void decode(String keyText, int keyOffset, String data, String seedText, char seedXor, Object[] out) {
        int counter = decodeIndexB + 73;
        decodeIndexA = counter % 128;
        int parity = counter % 2;
        // A null seedText stays null, and otherwise its characters are taken; data and keyText
        // follow the same rule below.
        char[] seed = (char[]) ((seedText != null ? 45 : 74) != 45 ? seedText : seedText.toCharArray());
        Object dataChars;
        if (data != null) {
            int step = decodeIndexB + 75;
            decodeIndexA = step % 128;
            int stepParity = step % 2;
            dataChars = data.toCharArray();
        } else {
            dataChars = data;
        }
        char[] input = (char[]) dataChars;
        Object keyChars;
        if (keyText != null) {
            int step = decodeIndexA + 63;
            decodeIndexB = step % 128;
            int stepParity = step % 2;
            keyChars = keyText.toCharArray();
        } else {
            keyChars = keyText;
        }
        char[] key = (char[]) keyChars;
        DecodeState state = new DecodeState();
        int seedLength = seed.length;
        // The loop mutates seedCopy and keyCopy, so working on copies gives every call the same
        // starting values from its arguments.
        char[] seedCopy = new char[seedLength];
        int keyLength = key.length;
        char[] keyCopy = new char[keyLength];
        System.arraycopy(seed, 0, seedCopy, 0, seedLength);
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        // seedXor changes only seed char 0 and keyOffset only key char 2, so seedText needs at
        // least one char and keyText at least three; once the input reaches four chars, the loop
        // reads indexes 0 to 3 of both arrays.
        seedCopy[0] ^= seedXor;
        keyCopy[2] += (char) keyOffset;
        int inputLength = input.length;
        char[] output = new char[inputLength];
        state.position = 0;
        while (state.position < inputLength) {
            int step = decodeIndexA + 27;
            decodeIndexB = step % 128;
            int stepParity = step % 2;
            // Slots rotate modulo 4: at position 0 the source is slot 2 and the target slot 3, at
            // position 1 they are 3 and 0, and at position 5 they are 3 and 0 again.
            int sourceSlot = (state.position + 2) % 4;
            int targetSlot = (state.position + 3) % 4;
            // The new state is (seed slot times 32718 plus the source key slot) modulo 65535; the
            // quotient of the same form, built from the target seed slot, becomes the next key
            // value, like a multiply-with-carry step.
            state.current = (char) ((seedCopy[state.position % 4] * 32718 + keyCopy[sourceSlot]) % 65535);
            keyCopy[targetSlot] = (char) ((seedCopy[targetSlot] * 32718 + keyCopy[sourceSlot]) / 65535);
            // The output on the next line reads this target seed slot, so storing the state must
            // come before the XOR.
            seedCopy[targetSlot] = state.current;
            int position = state.position;
            char inputChar = input[state.position];
            // Each output char is the input char XORed with the new state and the three masked key
            // fields, cut down to 16 bits.
            output[position] = (char) (int) (seedCopy[targetSlot] ^ inputChar ^ (decodeKeyLong ^ 0xbfe327ec0f5726f4L)
                    ^ (int) (decodeKeyInt ^ 0xbfe327ec0f5726f4L) ^ (char) (int) (decodeKeyChar ^ 0xbfe327ec0f5726f4L));
            state.position++;
        }
        // The result goes back through out[0] instead of a return value.
        out[0] = new String(output);
    }

    /**
     * Because T is erased, the cast does nothing at run time and any throwable, checked or not, is
     * thrown as it is; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
