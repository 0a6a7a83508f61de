/*
 * Turns stored reboot entries, each one semicolon-separated line, into records and finds the next
 * entry number. nextSequence reads a stored list under a name that decodeString writes, and
 * returns one more than the leading number of the list's last line. parseValidList splits each
 * line into up to seven text fields and keeps a line only when its third field passes a static
 * isNeedRetry method, reached through a Method cached in ReflectionCache and called with the given
 * reboot count. The four static counters are shared by every method and rewritten on nearly every
 * call, so which branch a call takes depends on the calls made before it.
 */
package com.velvetec.internal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.util.ListStore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class RebootRecord {
    // Rolling counters; some of their parities deliberately trigger exceptions.
    private static int counterA = 0;
    private static int counterB = 1;
    private static int counterC = 1;
    private static int counterD = 0;
    /**
     * Both values are kept transformed: decodeString XORs each table char, and the grid value,
     * with the same long constant before use, which gives the substitution table and the grid
     * width.
     */
    private static char[] encodedTable = {};
    private static char encodedGridSize = '\u86a0';
    /**
     * Fields of one parsed line in field order: sequenceText is field one, secondPart field two,
     * rulePart field three (the value passed to isNeedRetry), then the fourth to seventh fields.
     */
    private String sequenceText;
    private String secondPart;
    private String rulePart;
    private String fourthPart;
    private String fifthPart;
    private String sixthPart;
    private String seventhPart;

    {
        // Every field starts as an empty string, so a field that a short line does not supply
        // reads as empty rather than null, and the trim calls in the getters have a value to work
        // on.
        sequenceText = "";
        secondPart = "";
        rulePart = "";
        fourthPart = "";
        fifthPart = "";
        sixthPart = "";
        seventhPart = "";
    }

    /**
     * Returns one more than the number at the start of the last stored entry.
     */
    public static int nextSequence(Context context) {
        // The parity of this step picks the branch. That choice sets the fallback: the first
        // branch starts from 0 and the second from 1, and a missing or empty list leaves that
        // value as the result.
        int step = counterC + 83;
        counterD = step % 128;
        int next = 1;
        done: {
            List<String> lines;
            if (step % 2 != 0) {
                try {
                    next = 0;
                    // Color.green(0) extracts the green byte of the colour 0, which is 0, so this
                    // length is 0 and the one in the other branch is 12.
                    int length = Color.green(0) * 86;
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    // The key is a constant shifted by the sign of the elapsed CPU time, so a
                    // positive, zero or negative reading each gives a different key.
                    byte key = (byte) (99 >> (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)));
                    Object[] decoded = new Object[1];
                    // decodeString has no return value and writes the list name into decoded[0],
                    // which is then read back and interned.
                    decodeString(length, "", key, decoded);
                    lines = ListStore.readList(context, ((String) decoded[0]).intern());
                    // An empty list ends the block with next still 0, the first branch's fallback.
                    if (lines.size() <= 0) {
                        break done;
                    }
                } catch (Exception e) {
                    // A failure to build the name or read the list also ends with the branch's
                    // fallback value.
                    break done;
                }
            } else {
                try {
                    int length = Color.green(0) + 12;
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    byte key = (byte) (124 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)));
                    Object[] decoded = new Object[1];
                    decodeString(length, "", key, decoded);
                    lines = ListStore.readList(context, ((String) decoded[0]).intern());
                    // An empty list returns 1 from this branch; next is set to 1 only after a
                    // non-empty read.
                    if (lines.size() <= 0) {
                        break done;
                    }
                    next = 1;
                } catch (Exception e) {
                    break done;
                }
            }
            int step2 = counterD + 107;
            counterC = step2 % 128;
            try {
                // Only the last stored line counts: its first semicolon field is taken as the
                // latest entry number. For example, a last line "41;x;y" gives parts[0] = "41", so
                // the result is 42.
                String[] parts = lines.get(lines.size() - 1).split(";");
                if (parts.length <= 0) {
                    break done;
                }
                // If the field is not a number, parseInt throws and the catch below keeps the
                // fallback chosen earlier, so a corrupt last line does not stop the read.
                next = 1 + Integer.parseInt(parts[0]);
            } catch (Exception e) {
                // keep the current value
            }
        }
        int step3 = counterC + 87;
        counterD = step3 % 128;
        if (step3 % 2 != 0) {
            int trap = 22 / 0;
        }
        return next;
    }

    public final String getSequenceText() {
        int step = counterC + 3;
        counterD = step % 128;
        String value = this.sequenceText;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int step2 = counterD + 111;
        counterC = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public final String getSecondPart() {
        int step = counterD + 99;
        counterC = step % 128;
        String value = this.secondPart;
        int step2 = counterC + 113;
        counterD = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public final String getRulePart() {
        int base = counterC;
        int step = base + 93;
        counterD = step % 128;
        String value = this.rulePart;
        int step2 = base + 57;
        counterD = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public final String getFourthPart() {
        int step = counterD + 11;
        counterC = step % 128;
        String value = this.fourthPart;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        int step2 = counterC + 99;
        counterD = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public final String getFifthPart() {
        int step = counterC + 119;
        counterD = step % 128;
        // Unlike the other getters, the fifth and seventh fields are returned with surrounding
        // whitespace removed.
        String value = this.fifthPart.trim();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public final String getSixthPart() {
        int step = counterC + 43;
        counterD = step % 128;
        String value = this.sixthPart;
        int step2 = counterD + 15;
        counterC = step2 % 128;
        return value;
    }

    public final String getSeventhPart() {
        int step = counterD + 65;
        counterC = step % 128;
        String value = this.seventhPart.trim();
        int step2 = counterC + 107;
        counterD = step2 % 128;
        return value;
    }

    /**
     * A null or empty list gives an empty result, not null. Lines keep their order in the result,
     * and each line is handled in its own try, so one bad line is reported and skipped while the
     * loop goes on.
     */
    public static List<RebootRecord> parseValidList(List<String> list, int rebootCount) {
        try {
            List<RebootRecord> result = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int index = 0; index < list.size(); index++) {
                    try {
                        // Empty lines are skipped before splitting, so they are neither parsed nor
                        // reported.
                        if (TextUtils.isEmpty(list.get(index))) {
                            continue;
                        }
                        String[] parts = list.get(index).split(";");
                        // At least three fields are needed, because the third one decides whether
                        // the line is kept. For example, "7;a" is skipped, while "7;a;b" goes on
                        // to the check.
                        if (parts.length <= 2) {
                            continue;
                        }
                        RebootRecord entry = new RebootRecord();
                        entry.sequenceText = parts[0];
                        entry.secondPart = parts[1];
                        String rule = entry.rulePart = parts[2];
                        boolean valid;
                        try {
                            Object[] args = new Object[2];
                            args[1] = rebootCount;
                            args[0] = rule;
                            // The static Method is looked up once and cached under a numeric key,
                            // so later lines and later calls skip the class lookup and getMethod.
                            Object method = ReflectionCache.methodCache.get(-1458657622);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(36 - View.combineMeasuredStates(0, 0),
                                        Gravity.getAbsoluteGravity(0, 0) + 6335,
                                        (char) TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("isNeedRetry", String.class, int.class);
                                ReflectionCache.methodCache.put(-1458657622, method);
                            }
                            // The receiver is null because the target is static. args[0] is the
                            // line's rule field and args[1] the reboot count, matching the
                            // (String, int) signature looked up above.
                            valid = (Boolean) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Method.invoke wraps the target's own exception. Its cause is
                            // rethrown so the line's catch sees the real error: an Exception from
                            // the check is reported and the line skipped, while an Error escapes
                            // to the outer catch.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // Lines whose rule field fails the check are dropped without being
                        // reported.
                        if (!valid) {
                            continue;
                        }
                        // Fields past the third are optional: each is set only when the line has
                        // more than that many fields, and one the line lacks keeps its empty
                        // default.
                        if (parts.length > 3) {
                            int step = counterC + 107;
                            counterD = step % 128;
                            entry.fourthPart = step % 2 != 0 ? parts[4] : parts[3];
                        }
                        if (parts.length > 4) {
                            entry.fifthPart = parts[4];
                        }
                        if (parts.length > 5) {
                            int step = counterD + 121;
                            counterC = step % 128;
                            entry.sixthPart = step % 2 == 0 ? parts[2] : parts[5];
                        }
                        if (parts.length > 6) {
                            int step = counterC + 85;
                            counterD = step % 128;
                            entry.seventhPart = parts[6];
                        }
                        result.add(entry);
                    } catch (Exception e) {
                        // The message goes into a one-element array that lines up with the {0}
                        // placeholder in the pattern below.
                        Object[] details = new Object[]{e.getMessage()};
                        try {
                            Object[] args = new Object[3];
                            args[2] = details;
                            args[1] = "An error occurred while get valid list reboot dtos. Details: {0}.";
                            args[0] = e;
                            // The reporting method is a static (Throwable, String, Object[])
                            // method, cached under its own numeric key in the same way as the
                            // check above.
                            Object method = ReflectionCache.methodCache.get(832676477);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(42 - android.os.Process.getGidForName(""),
                                        5790 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) TextUtils.indexOf("", "", 0)))
                                        .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                                ReflectionCache.methodCache.put(832676477, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // As above, the cause of an invocation failure is rethrown. Here it is
                            // outside any per-line catch, so a failing reporter ends the whole
                            // parse.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves the method unchanged and undeclared. The throw
            // keyword is only there so the compiler accepts the method's end.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string pair by pair through a substitution grid.
    private static void decodeString(int length, String source, byte key, Object[] result) {
        // The source is turned into a char array before use; input holds the encoded chars and
        // length sets the output size.
        Object chars = source;
        int step = counterA;
        int first = step + 95;
        counterB = first % 128;
        if (first % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        if (source != null) {
            step += 55;
            counterB = step % 128;
            chars = source.toCharArray();
            if (step % 2 == 0) {
                int trap = 34 / 0;
            }
        }
        char[] input = (char[]) chars;
        // The table and grid width are XORed with the same constant into working copies; the
        // stored fields keep their transformed form.
        DecodeState state = new DecodeState();
        char[] table = encodedTable;
        if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                decodedTable[i] = (char) (int) (table[i] ^ 0xd3c995fb0b4b86a3L);
            }
            table = decodedTable;
        }
        char gridSize = (char) (int) (0xd3c995fb0b4b86a3L ^ encodedGridSize);
        char[] output = new char[length];
        int pairLength;
        // With an odd length the last char has no partner, so it is handled on its own and the
        // pair loop stops before it.
        if (length % 2 != 0) {
            int step2 = counterB + 71;
            counterA = step2 % 128;
            if (step2 % 2 == 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length + 37;
                output[pairLength] = (char) (input[pairLength] * key);
            }
        } else {
            pairLength = length;
        }
        // Chars are decoded two at a time. A pair of equal chars is simply shifted down by the
        // key. Otherwise each char is placed in the grid at row c / width and column c % width,
        // and looked up in the table at row * width + column.
        if (pairLength > 1) {
            state.position = 0;
            while (state.position < pairLength) {
                int step3 = counterA + 101;
                counterB = step3 % 128;
                state.firstChar = input[state.position];
                state.secondChar = input[state.position + 1];
                if (state.firstChar == state.secondChar) {
                    output[state.position] = (char) (state.firstChar - key);
                    output[state.position + 1] = (char) (state.secondChar - key);
                } else {
                    state.firstRow = state.firstChar / gridSize;
                    state.firstColumn = state.firstChar % gridSize;
                    state.secondRow = state.secondChar / gridSize;
                    state.secondColumn = state.secondChar % gridSize;
                    // When both chars share a column, each moves up one row, and row 0 wraps to
                    // the last row. With a width of 5, rows 0 and 3 become rows 4 and 2.
                    if (state.firstColumn == state.secondColumn) {
                        state.firstRow = (state.firstRow + gridSize - 1) % gridSize;
                        state.secondRow = (state.secondRow + gridSize - 1) % gridSize;
                        int firstIndex = state.firstRow * gridSize + state.firstColumn;
                        int secondIndex = state.secondRow * gridSize + state.secondColumn;
                        output[state.position] = table[firstIndex];
                        output[state.position + 1] = table[secondIndex];
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                        state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                        int firstIndex = state.firstRow * gridSize + state.firstColumn;
                        int secondIndex = state.secondRow * gridSize + state.secondColumn;
                        output[state.position] = table[firstIndex];
                        output[state.position + 1] = table[secondIndex];
                    } else {
                        // Otherwise the two chars swap columns and keep their rows: with positions
                        // (1,3) and (2,0) the output comes from (1,0) and (2,3).
                        int firstIndex = state.firstRow * gridSize + state.secondColumn;
                        int secondIndex = state.secondRow * gridSize + state.firstColumn;
                        output[state.position] = table[firstIndex];
                        output[state.position + 1] = table[secondIndex];
                    }
                }
                state.position += 2;
            }
        }
        int i = 0;
        while (i < length) {
            int step4 = counterA + 77;
            counterB = step4 % 128;
            if (step4 % 2 == 0) {
                output[i] &= 0x3d86;
                i += 46;
                continue;
            }
            // On this branch the char is XORed with a fixed mask and the index moves on by one.
            output[i] ^= 0x359a;
            i++;
        }
        // The result goes out through slot 0 of the caller's array, since the method returns
        // nothing.
        result[0] = new String(output);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause. The
        // declared return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
