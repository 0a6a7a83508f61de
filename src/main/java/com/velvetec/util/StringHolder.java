/*
 * Holds several strings and byte arrays for one record, some stored as given and some produced by
 * static methods that are looked up by reflection and cached in ReflectionCache.methodCache under
 * integer keys. Constant text pieces come from two private decoders, decodeText and decodeBytes,
 * which rebuild characters from static char tables that initTables sets up when the class loads.
 * Four static counters are advanced modulo 128 by most methods and shared by every instance and
 * thread; the parity of each step picks between branches. The constructor fills the derived
 * fields, and setEncodedBytes must be called before getFirst and describeIndex see anything other
 * than null and -1.
 */
package com.velvetec.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.CharCursor;
import com.velvetec.internal.LoopCounter;

import java.lang.reflect.Method;
import java.net.UnknownHostException;

public final class StringHolder {
    /**
     * Chooses the byte path in decodeBytes; it is tested before useCharSource, so when both flags
     * are true the byte path wins.
     */
    private static boolean useByteSource = false;
    /**
     * One of four shared counters kept in 0..127 by the modulo 128 updates; each update adds a
     * fixed step to another counter, and the step's parity chooses a branch.
     */
    private static int stateIndexAlt = 0;
    private static int stateCursor = 0;
    /**
     * Encoded table for decodeText; before use each entry is XORed with a 64-bit constant and cut
     * back to a char.
     */
    private static char[] encodedA = null;
    private static int stateCursorAlt = 1;
    private static boolean useCharSource = false;
    /**
     * Encoded table for decodeBytes, decoded the same way but with its own constant.
     */
    private static char[] encodedB = null;
    /**
     * Combined with a constant to form the key that decodeBytes subtracts from each looked-up
     * char.
     */
    private static int decodeKey = 0;
    private static int stateIndex = 1;

    /**
     * Set to -1 and then to the constructor's count argument; toStringValue prints it.
     */
    private int count;
    private String first;
    private byte[] encodedBytes;
    /**
     * Stays -1 until setEncodedBytes stores a real index; describeIndex prints it.
     */
    private int index;
    private String label;
    private int offset;
    /**
     * String that the cached setX method makes from bytesA in the constructor; toStringValue
     * starts with it.
     */
    private String result;
    private String second;
    private String suffix;
    /**
     * Written twice in the constructor; its final value is ResultCallback applied to the second
     * argument.
     */
    private String resultValue;
    private String valueX;
    private String valueY;
    private byte[] bytesA;

    static {
        // Must run first, because the decoders read encodedA, encodedB, decodeKey and the two
        // flags that initTables sets.
        initTables();
        // The platform calls from here on throw their results away; only the counter update at the
        // end changes any state.
        android.os.Process.getElapsedCpuTime();
        Color.argb(0, 0, 0, 0);
        Color.alpha(0);
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", "", 0);
        Color.alpha(0);
        android.os.Process.myTid();
        ViewConfiguration.getScrollBarSize();
        // With stateIndexAlt at 0, step is 99, so stateCursorAlt becomes 99.
        int step = stateIndexAlt + 99;
        stateCursorAlt = step % 128;
        int parity = step % 2;
    }

    /**
     * Sets fields in a fixed order: a decoded default for second, then the plain arguments, then
     * the two values derived by reflection.
     */
    public StringHolder(String valueX, String valueY, String second, byte[] bytesA, int count, int offset,
            String label, String suffix) throws UnknownHostException {
        try {
            int[] layout = {};
            Object[] decoded = new Object[1];
            // decodeText returns nothing and writes its result into decoded[0]; the String cast on
            // the next line depends on that slot being filled.
            decodeText("", layout, false, decoded);
            // This decoded value is only an interim value of second; the argument replaces it
            // further down.
            String initialSecond = this.second = ((String) decoded[0]).intern();
            String initialValue;
            try {
                Object[] args = {initialSecond};
                // The lookup is cached under a fixed key, so loadClass and the method search run
                // only on a cache miss; the later ResultCallback lookup uses the same key and
                // reuses this entry.
                Object method = ReflectionCache.methodCache.get(-1666943031);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // ReflectionCache.loadClass receives three arguments computed from platform
                    // calls; the method found is invoked statically, with null as the receiver.
                    method = ((Class) ReflectionCache.loadClass(29
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            View.resolveSizeAndState(0, 0, 0) + 5997,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 62191)))
                            .getDeclaredMethod("ResultCallback", String.class);
                    ReflectionCache.methodCache.put(-1666943031, method);
                }
                initialValue = (String) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException; rethrowing the cause passes on the target's own
                // exception, and a throwable with no cause is rethrown as it is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            this.resultValue = initialValue;
            // count and index are -1 here; count gets its argument below, while index waits for
            // setEncodedBytes.
            this.count = -1;
            this.index = -1;
            this.offset = offset;
            this.label = label;
            this.suffix = suffix;
            this.valueX = valueX;
            this.valueY = valueY;
            this.second = second;
            String secondValue;
            try {
                Object[] args = {second};
                Object method = ReflectionCache.methodCache.get(-1666943031);
                if (method == null) {
                    // Shares key -1666943031 with the first lookup, so this branch runs only if
                    // that entry is missing; here the search uses getMethod, which finds public
                    // methods only.
                    method = ((Class) ReflectionCache.loadClass(28 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.indexOf("", "") + 5997, (char) (TextUtils.getTrimmedLength("") + 62190)))
                            .getMethod("ResultCallback", String.class);
                    ReflectionCache.methodCache.put(-1666943031, method);
                }
                secondValue = (String) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Overwrites the value computed from the decoded default, so resultValue reflects the
            // caller's second argument.
            this.resultValue = secondValue;
            this.count = count;
            this.bytesA = bytesA;
            String bytesValue;
            try {
                Object[] args = {bytesA};
                // A separate key caches setX, which turns a byte array into a String;
                // setEncodedBytes shares this key.
                Object method = ReflectionCache.methodCache.get(-1071043456);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(28 - (KeyEvent.getMaxKeyCode() >> 16),
                            Color.red(0) + 5997, (char) (Gravity.getAbsoluteGravity(0, 0) + 62190)))
                            .getMethod("setX", byte[].class);
                    ReflectionCache.methodCache.put(-1071043456, method);
                }
                bytesValue = (String) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            this.result = bytesValue;
        } catch (Throwable undeclared) {
            // rethrow lets any checked throwable from the reflective calls leave unwrapped, even
            // types the throws clause does not name.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the string that setEncodedBytes stored, or null before that call, and advances the
     * shared counters.
     */
    public final String getFirst() {
        int step = stateCursorAlt + 23;
        stateIndexAlt = step % 128;
        String first;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            first = this.first;
        } else {
            first = this.first;
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int next = stateIndexAlt + 11;
        stateCursorAlt = next % 128;
        int parity = next % 2;
        return first;
    }

    /**
     * Returns the constructor's label; both updates write stateCursorAlt from one base read, so
     * the second wins, e.g. base 5 gives 8 and then 22.
     */
    public final String getLabel() {
        int base = stateIndexAlt;
        int step = base + 3;
        stateCursorAlt = step % 128;
        int parity = step % 2;
        String str = this.label;
        int next = base + 17;
        stateCursorAlt = next % 128;
        int nextParity = next % 2;
        return str;
    }

    /**
     * Joins result, a decoded separator and count, printed in decimal by
     * StringBuilder.append(int).
     */
    public final String toStringValue() {
        StringBuilder append = new StringBuilder().append(this.result);
        int[] layout = {};
        Object[] decoded = new Object[1];
        decodeText("", layout, false, decoded);
        String value = append.append(((String) decoded[0]).intern()).append(this.count).toString();
        int step = stateIndexAlt + 59;
        stateCursorAlt = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    /**
     * Joins first, a decoded separator and index; before setEncodedBytes, StringBuilder prints the
     * null first as "null" and index as -1.
     */
    public final String describeIndex() {
        StringBuilder append = new StringBuilder().append(this.first);
        int[] layout = {};
        Object[] decoded = new Object[1];
        decodeText("", layout, false, decoded);
        String value = append.append(((String) decoded[0]).intern()).append(this.index).toString();
        int step = stateCursorAlt + 99;
        stateIndexAlt = step % 128;
        int parity = step % 2;
        return value;
    }

    /**
     * Stores index and encodedBytes before the reflective call, so they keep the new values even
     * if setX throws; first changes only when the call succeeds.
     */
    public final void setEncodedBytes(byte[] encodedBytes, int index) throws UnknownHostException {
        try {
            int step = stateCursorAlt + 17;
            stateIndexAlt = step % 128;
            int parity = step % 2;
            this.index = index;
            this.encodedBytes = encodedBytes;
            String value;
            try {
                Object[] args = {encodedBytes};
                Object method = ReflectionCache.methodCache.get(-1071043456);
                if (method == null) {
                    // Uses the same cache key as the constructor's setX lookup; on a miss this
                    // branch searches with getDeclaredMethod.
                    method = ((Class) ReflectionCache.loadClass(28 - TextUtils.getOffsetBefore("", 0),
                            5997 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (62190 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                            .getDeclaredMethod("setX", byte[].class);
                    ReflectionCache.methodCache.put(-1071043456, method);
                }
                value = (String) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            this.first = value;
            int next = stateCursorAlt + 87;
            stateIndexAlt = next % 128;
            int nextParity = next % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns true only when second differs, ignoring case, from both decoded strings; if it
     * equals either one, the result is false.
     */
    public final boolean matchesSecond() {
        String str = this.second;
        int[] layout = {};
        Object[] decoded = new Object[1];
        decodeText("", layout, false, decoded);
        // The ternary maps to 46 or 12 and compares with 46, which is the same as testing that the
        // strings differ.
        if ((!str.equalsIgnoreCase(((String) decoded[0]).intern()) ? 46 : 12) == 46) {
            int step = stateCursorAlt + 105;
            stateIndexAlt = step % 128;
            int parity = step % 2;
            String current = this.second;
            int tableOffset = KeyEvent.normalizeMetaState(0) + 127;
            Object[] decodedOther = new Object[1];
            // codes and source are null, so decodeBytes has to take the byte path that initTables
            // enables, reading the bytes of the empty str argument.
            decodeBytes(tableOffset, null, null, "", decodedOther);
            if ((!current.equalsIgnoreCase(((String) decodedOther[0]).intern()) ? 1 : 0) == 1) {
                return true;
            }
        }
        int step = stateIndexAlt + 91;
        stateCursorAlt = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * Decodes a slice of the shared character table described by {@code layout}
     * (start, length, shift, rotation) and stores the result in {@code out[0]}.
     */
    private static void decodeText(String str, int[] layout, boolean reverse, Object[] out) {
        try {
            // A non-null str becomes its ISO-8859-1 bytes, one byte per char; a byte equal to 1
            // adds one in the mixing step.
            Object source = str;
            if (str != null) {
                int step = stateCursor + 75;
                stateIndex = step % 128;
                if (step % 2 == 0) {
                    source = str.getBytes("ISO-8859-1");
                    try {
                        int unused = 9 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    source = str.getBytes("ISO-8859-1");
                }
            }
            byte[] bytes = (byte[]) source;
            CharCursor cursor = new CharCursor();
            // layout must hold at least four entries, and start plus length must fit inside the
            // table, or arraycopy throws.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = encodedA;
            if (table != null) {
                int base = stateCursor;
                int step = base + 33;
                stateIndex = step % 128;
                int parity = step % 2;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int next = base + 117;
                stateIndex = next % 128;
                int nextParity = next % 2;
                for (int i = 0; i < tableLength; i++) {
                    int loopStep = stateCursor + 45;
                    stateIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // The cast keeps only the low 16 bits of the XOR, so only the low 16 bits of
                    // the constant affect the output.
                    decodedTable[i] = (char) (int) (table[i] ^ 0x2b3b24befd76cdffL);
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                char[] mixed = new char[length];
                cursor.first = 0;
                char previous = '\0';
                // Each output char is twice the table char minus the previous output, plus one
                // where the byte is 1; chars 97 and 98 with bytes 0 and 1 give 194, then 196 + 1 -
                // 194 = 3.
                while ((cursor.first < length ? 1 : 0) != 0) {
                    if (bytes[cursor.first] == 1) {
                        mixed[cursor.first] = (char) (chars[cursor.first] * 2 + 1 - previous);
                        int step = stateCursor + 85;
                        stateIndex = step % 128;
                        int parity = step % 2;
                    } else {
                        mixed[cursor.first] = (char) (chars[cursor.first] * 2 - previous);
                    }
                    previous = mixed[cursor.first];
                    cursor.first++;
                }
                chars = mixed;
            }
            if ((rotation > 0 ? 0 : 1) == 0) {
                int step = stateIndex + 21;
                stateCursor = step % 128;
                if (step % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 1, length);
                    System.arraycopy(copy, 1, chars, length * rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 1, length >>> rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left: for "abcde" with rotation 2, split is 3, "ab" goes to
                    // positions 3..4 and "cde" to 0..2, giving "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            // Reversal happens after rotation, so the two steps combined depend on this order.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.first = 0;
                while ((cursor.first < length ? 0 : 1) != 1) {
                    int step = stateIndex + 9;
                    stateCursor = step % 128;
                    int parity = step % 2;
                    reversed[cursor.first] = chars[length - cursor.first - 1];
                    cursor.first++;
                }
                chars = reversed;
            }
            // When shift is positive, each char from the starting position on is lowered by
            // layout[2], by subtraction or right shift depending on step parity; subtracting 3
            // turns 100 ('d') into 97 ('a').
            if (shift > 0) {
                int step = stateCursor + 51;
                stateIndex = step % 128;
                if ((step % 2 == 0 ? 49 : 17) != 49) {
                    cursor.first = 0;
                } else {
                    // Starting at 1 leaves the first char unchanged by the shift.
                    cursor.first = 1;
                }
                while (cursor.first < length) {
                    int loopStep = stateIndex + 63;
                    stateCursor = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        chars[cursor.first] = (char) (chars[cursor.first] >> layout[2]);
                    } else {
                        chars[cursor.first] = (char) (chars[cursor.first] - layout[2]);
                    }
                    cursor.first++;
                }
            }
            // Callers read the result from out[0], not from a return value.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a string by indexing the second character table with the given bytes,
     * characters or codes (read back to front) and stores it in {@code out[0]}.
     */
    private static void decodeBytes(int tableOffset, int[] codes, String source, String str, Object[] out) {
        try {
            // Bytes use ISO-8859-1, so each char of str maps to one byte.
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            char[] sourceChars = source != null ? source.toCharArray() : null;
            LoopCounter counter = new LoopCounter();
            char[] table = encodedB;
            if (table != null) {
                int step = stateCursor + 117;
                stateIndex = step % 128;
                int tableLength;
                char[] decodedTable;
                if (step % 2 == 0) {
                    tableLength = table.length;
                    decodedTable = new char[tableLength];
                } else {
                    tableLength = table.length;
                    decodedTable = new char[tableLength];
                }
                int i = 0;
                while (i < tableLength) {
                    int loopStep = stateIndex + 63;
                    stateCursor = loopStep % 128;
                    if ((loopStep % 2 != 0 ? 1 : 0) != 1) {
                        decodedTable[i] = (char) (int) (table[i] ^ 0xf7c4303b78d1ea5cL);
                        i++;
                        continue;
                    }
                    decodedTable[i] = (char) (int) (table[i] ^ 0xf7c4303b78d1ea5cL);
                    i += 0;
                }
                table = decodedTable;
            }
            // decodeKey is widened to long before the XOR, and the int cast keeps the low 32 bits;
            // only the low 16 bits matter once the key is subtracted from a char.
            int key = (int) (0xf7c4303b78d1ea5cL ^ decodeKey);
            // Output position i reads the input from the back: with bytes {2, 5}, position 0 uses
            // bytes[1] = 5 and yields table[5 + tableOffset] minus key.
            if (useByteSource) {
                counter.count = bytes.length;
                char[] decoded = new char[counter.count];
                counter.index = 0;
                int step = stateCursor + 89;
                stateIndex = step % 128;
                int parity = step % 2;
                while (counter.index < counter.count) {
                    int loopStep = stateCursor + 25;
                    stateIndex = loopStep % 128;
                    int nextIndex;
                    if ((loopStep % 2 == 0 ? 29 : 22) != 29) {
                        decoded[counter.index] = (char) (table[bytes[counter.count - 1 - counter.index]
                                + tableOffset] - key);
                        nextIndex = counter.index + 1;
                    } else {
                        decoded[counter.index] = (char) (table[bytes[(counter.count >>> 1)
                                / counter.index] % tableOffset] - key);
                        nextIndex = counter.index - 1;
                    }
                    counter.index = nextIndex;
                }
                out[0] = new String(decoded);
                return;
            }
            // Char path: reads sourceChars from the back and subtracts tableOffset from each value
            // to get the table index.
            if (useCharSource) {
                counter.count = sourceChars.length;
                char[] decoded = new char[counter.count];
                counter.index = 0;
                while (counter.index < counter.count) {
                    int step = stateIndex + 105;
                    stateCursor = step % 128;
                    int parity = step % 2;
                    decoded[counter.index] = (char) (table[sourceChars[counter.count - 1 - counter.index]
                            - tableOffset] - key);
                    counter.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Used only when neither flag is set; codes is read from the back and offset by
            // tableOffset in the same way.
            counter.count = codes.length;
            char[] decoded = new char[counter.count];
            counter.index = 0;
            while (counter.index < counter.count) {
                decoded[counter.index] = (char) (table[codes[counter.count - 1 - counter.index] - tableOffset]
                        - key);
                counter.index++;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs once from the static initializer; because both flags are true, decodeBytes always takes
     * the byte path.
     */
    static void initTables() {
        encodedA = new char[]{};
        encodedB = new char[]{};
        decodeKey = 2027023078;
        useCharSource = true;
        useByteSource = true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable goes on unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
