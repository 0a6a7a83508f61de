/*
 * Keeps a bounded, ordered history of sensor samples and turns it into text. Each incoming sample
 * first goes through an optional Transformer. It is then appended only if it differs enough from
 * the last accepted sample, judged either by an optional ChangeDetector or by a summed absolute
 * difference against a threshold. Once the list grows past the limit, the oldest entry is dropped.
 * serialize formats every stored value with a decoded number pattern and joins values, timestamps
 * and entries with decoded separators. Static factories supply a pressure-to-altitude transformer
 * and a two-axis threshold detector.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvetec.internal.DecodeState;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Each instance owns its sample list, while the static counters below are shared by all instances.
 */
public final class SampleHistory {

    // Counters that drive the string decoder's control-flow checks.
    private static int cipherParity;
    private static int cipherCounter = 1;
    // Counters that drive the control-flow checks of the other members.
    private static int opaqueIndex;
    private static int opaqueCounter = 1;
    /**
     * Both are held in encoded form; decryptString XORs each table entry and the key with the same
     * 64-bit constant, and the char cast keeps only the low 16 bits.
     */
    private static char[] keyTable = {};
    private static char key = '\u86a1';
    /**
     * Any nonzero value makes serialize return an empty string without touching the stored
     * samples.
     */
    public int emptyFlag = 0;
    /**
     * Used only when no detector is set; the second constructor leaves it at 0.0, so without a
     * detector any distance that is not NaN reaches it.
     */
    private float threshold = 0.0F;
    /**
     * Baseline for comparisons; it moves only when a sample is accepted, so small rejected steps
     * can add up until their total crosses the threshold.
     */
    private SensorSample last = null;
    private final ArrayList<SensorSample> items = new ArrayList<>();
    private Transformer transformer = null;
    private ChangeDetector detector = null;
    public int kind;
    public String label;
    public long timestamp;
    /**
     * Trimming runs only after an add that had a baseline, so the list can briefly hold limit + 1
     * entries.
     */
    private final int limit;

    /**
     * This form sets no transformer or detector, so hasMoved always falls back to the threshold
     * sum.
     */
    public SampleHistory(int kind, String label, float threshold, long timestamp, int limit) {
        this.kind = kind;
        this.label = label;
        this.timestamp = timestamp;
        this.limit = limit;
        this.threshold = threshold;
    }

    // The kind argument is ignored; this form always uses kind 6.
    public SampleHistory(int kind, String label, long timestamp, int limit, Transformer transformer,
            ChangeDetector detector) {
        this.kind = 6;
        this.label = label;
        this.timestamp = timestamp;
        this.limit = limit;
        this.transformer = transformer;
        this.detector = detector;
    }

    /**
     * The loop runs over previous.length, so current must be at least that long and any extra
     * entries are ignored. For example, previous {1, 2} and current {1.5, 1} give a distance of
     * 0.5 + 1 = 1.5.
     */
    private boolean hasMoved(float[] previous, float[] current) {
        int counter = opaqueCounter;
        int step = counter + 115;
        opaqueIndex = step % 128;
        int parity = step % 2;
        if (previous != null && current != null) {
            ChangeDetector detector = this.detector;
            if (detector == null) {
                // Sum of absolute differences against the threshold.
                float distance = 0.0F;
                for (int index = 0; index < previous.length; index++) {
                    distance += Math.abs(previous[index] - current[index]);
                }
                if (distance >= this.threshold) {
                    int next = opaqueCounter + 53;
                    opaqueIndex = next % 128;
                    return next % 2 == 0;
                }
                return false;
            }
            // When a detector is present it alone decides, and the threshold field is not
            // consulted.
            boolean moved = detector.isChanged(previous, current);
            int next = opaqueIndex + 39;
            opaqueCounter = next % 128;
            int nextParity = next % 2;
            return moved;
        }
        // A missing array on either side counts as movement, so the sample is recorded.
        counter += 75;
        opaqueIndex = counter % 128;
        int nullParity = counter % 2;
        return true;
    }

    /**
     * Returns the input unchanged when no transformer is set or the values are null; otherwise the
     * transformer's array is returned, which may differ in length.
     */
    private float[] transformPoint(float[] values) {
        int counter = opaqueCounter;
        int step = counter + 3;
        opaqueIndex = step % 128;
        int parity = step % 2;
        Transformer transformer = this.transformer;
        if (transformer != null) {
            counter += 81;
            opaqueIndex = counter % 128;
            if (counter % 2 != 0) {
                int crash = 5 / 0;
                if (values == null) {
                    return values;
                }
            } else if (values == null) {
                return values;
            }
            // The returned array replaces sample.values in addPoint, so later comparisons and
            // serialization see transformed data.
            values = transformer.transform(values);
        }
        return values;
    }

    /**
     * The sample is stored by reference and its values field is overwritten in place with the
     * transformed array.
     */
    public final void addPoint(SensorSample sample) {
        sample.values = this.transformPoint(sample.values);
        SensorSample last = this.last;
        // The first sample is always accepted and becomes the baseline; this path does no
        // trimming.
        if (last == null) {
            int step = opaqueCounter + 15;
            opaqueIndex = step % 128;
            if (step % 2 != 0) {
                this.items.add(sample);
                this.last = sample;
                int crash = 41 / 0;
                return;
            }
            this.items.add(sample);
            this.last = sample;
            return;
        }
        // New samples are compared with the last accepted sample, not the last one offered.
        if (this.hasMoved(last.values, sample.values)) {
            this.items.add(sample);
            this.last = sample;
            // Example: with limit 3, a fourth accepted sample makes the size 4, and remove(0)
            // drops the oldest, leaving 3.
            if (this.limit < this.items.size()) {
                int step = opaqueIndex + 75;
                opaqueCounter = step % 128;
                int parity = step % 2;
                this.items.remove(0);
            }
        }
    }

    /**
     * For each sample, every value is followed by a separator, then the timestamp, with a
     * delimiter only between samples.
     */
    public final String serialize() {
        if (this.emptyFlag != 0) {
            int step = opaqueCounter + 73;
            opaqueIndex = step % 128;
            int parity = step % 2;
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Decimal symbols follow LocaleHolder.locale, so the same data can format differently
        // under other locales.
        Locale locale = LocaleHolder.locale;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout gives length 8 and a zero timeout gives 9.
        int patternLength = 9 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
        // MeasureSpec.getMode(0) is 0, so the shift is 1.
        byte patternShift = (byte) (View.MeasureSpec.getMode(0) + 1);
        Object[] patternResult = new Object[1];
        decryptString(patternLength, "", patternShift, patternResult);
        String pattern = ((String) patternResult[0]).intern();
        NumberFormat format = new DecimalFormat(pattern, symbols);
        int index = 0;
        while (index < this.items.size()) {
            SensorSample sample = this.items.get(index);
            float[] values = sample.values;
            for (float value : values) {
                builder.append(format.format(value));
                int separatorLength = -TextUtils.indexOf("", '0', 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume() returns 1.0, so the shift is 81.
                byte separatorShift = (byte) (82 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                Object[] separator = new Object[1];
                decryptString(separatorLength, "", separatorShift, separator);
                builder.append(((String) separator[0]).intern());
            }
            // The timestamp goes in as a raw long and is not affected by the locale or the
            // pattern.
            builder.append(sample.timestamp);
            if (index < this.items.size() - 1) {
                // Color.blue(0) and MeasureSpec.getSize(0) are both 0, giving length 1 and shift
                // 74.
                int delimiterLength = Color.blue(0) + 1;
                byte delimiterShift = (byte) (74 - View.MeasureSpec.getSize(0));
                Object[] delimiter = new Object[1];
                decryptString(delimiterLength, "", delimiterShift, delimiter);
                builder.append(((String) delimiter[0]).intern());
            }
            index++;
            int step = opaqueIndex + 61;
            opaqueCounter = step % 128;
            int parity = step % 2;
        }
        return builder.toString();
    }

    /**
     * Returns the current count of stored samples.
     */
    public final int size() {
        int step = opaqueIndex + 57;
        opaqueCounter = step % 128;
        int parity = step % 2;
        int size = this.items.size();
        int next = opaqueCounter + 123;
        opaqueIndex = next % 128;
        int nextParity = next % 2;
        return size;
    }

    /**
     * Maps [pressure, ...] to [pressure, altitude], using standard sea-level pressure as the
     * reference; any further entries are dropped. The output has length 2, which suits
     * thresholdDetector's length check.
     */
    public static SampleHistory.Transformer altitudeTransform() {
        SampleHistory.Transformer transformer = new SampleHistory.Transformer() {
            @Override
            public final float[] transform(float[] values) {
                if (values.length > 0) {
                    float pressure = values[0];
                    return new float[]{pressure, SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure)};
                }
                // An empty array has no pressure to convert and passes through unchanged.
                return values;
            }
        };
        int step = opaqueIndex + 123;
        opaqueCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            return transformer;
        }
        return transformer;
    }

    /**
     * A pair counts as changed when either axis difference reaches its own threshold. Arrays that
     * are not both exactly length 2 always count as changed.
     */
    public static SampleHistory.ChangeDetector thresholdDetector(final float xThreshold, final float yThreshold) {
        SampleHistory.ChangeDetector detector = new SampleHistory.ChangeDetector() {
            private float x = xThreshold;
            private float y = yThreshold;

            @Override
            public final boolean isChanged(float[] previous, float[] current) {
                if (previous.length == 2 && current.length == 2) {
                    float dx = Math.abs(previous[0] - current[0]);
                    float dy = Math.abs(previous[1] - current[1]);
                    // Example with thresholds (0.5, 2): {1, 10} to {1.2, 12} gives dx 0.2 and dy
                    // 2, so it counts as changed. NaN differences fail both comparisons and count
                    // as unchanged.
                    if (!(dx >= this.x) && !(dy >= this.y)) {
                        return false;
                    }
                }
                return true;
            }
        };
        int step = opaqueCounter + 27;
        opaqueIndex = step % 128;
        if (step % 2 != 0) {
            int crash = 60 / 0;
            return detector;
        }
        return detector;
    }

    // Decodes an obfuscated string with a digraph table cipher and stores it in out[0].
    private static void decryptString(int length, String encoded, byte shift, Object[] out) {
        int step = cipherCounter + 79;
        cipherParity = step % 128;
        int parity = step % 2;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        DecodeState state = new DecodeState();
        char[] table = keyTable;
        if (table != null) {
            int next = cipherCounter + 63;
            cipherParity = next % 128;
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                decodedTable[i] = (char) (int) (table[i] ^ 0xd3c995fb0b4b86a3L);
            }
            table = decodedTable;
        }
        char keyChar = (char) (int) (key ^ 0xd3c995fb0b4b86a3L);
        char[] result = new char[length];
        int pairLength;
        // With an odd length, the last character is decoded on its own by subtracting shift, and
        // only the even-length prefix goes through the pair loop.
        if (length % 2 != 0) {
            int next = cipherParity + 17;
            cipherCounter = next % 128;
            int nextParity = next % 2;
            pairLength = length - 1;
            result[pairLength] = (char) (chars[pairLength] - shift);
        } else {
            pairLength = length;
        }
        if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
                state.first = chars[state.index];
                state.second = chars[state.index + 1];
                // Each character's row and column come from division and remainder by keyChar.
                if (state.first != state.second) {
                    state.firstRow = state.first / keyChar;
                    state.firstCol = state.first % keyChar;
                    state.secondRow = state.second / keyChar;
                    state.secondCol = state.second % keyChar;
                    // For a shared column, each row moves back one with wraparound: (row + keyChar
                    // - 1) % keyChar turns row 0 into row keyChar - 1.
                    if (state.firstCol == state.secondCol) {
                        state.firstRow = (state.firstRow + keyChar - 1) % keyChar;
                        state.secondRow = (state.secondRow + keyChar - 1) % keyChar;
                        int firstIndex = state.firstRow * keyChar + state.firstCol;
                        int secondIndex = state.secondRow * keyChar + state.secondCol;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    } else if (state.firstRow == state.secondRow) {
                        int next = cipherParity + 59;
                        cipherCounter = next % 128;
                        int nextParity = next % 2;
                        // For a shared row, the columns move back one with the same wraparound.
                        state.firstCol = (state.firstCol + keyChar - 1) % keyChar;
                        state.secondCol = (state.secondCol + keyChar - 1) % keyChar;
                        int firstIndex = state.firstRow * keyChar + state.firstCol;
                        int secondIndex = state.secondRow * keyChar + state.secondCol;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    } else {
                        // Otherwise the two characters swap columns and keep their own rows,
                        // taking the opposite corners of their rectangle.
                        int firstIndex = state.firstRow * keyChar + state.secondCol;
                        int secondIndex = state.secondRow * keyChar + state.firstCol;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    }
                } else {
                    int next = cipherParity + 73;
                    cipherCounter = next % 128;
                    int nextParity = next % 2;
                    result[state.index] = (char) (state.first - shift);
                    result[state.index + 1] = (char) (state.second - shift);
                }
                state.index += 2;
            }
        }
        // This XOR covers every position, including those decoded by plain subtraction.
        for (int i = 0; i < length; i++) {
            result[i] ^= 0x359a;
        }
        // The result goes back through the single-slot out array.
        out[0] = new String(result);
    }

    public interface Transformer {

        /**
         * The returned array replaces the sample's values and may differ in length from the input.
         */
        float[] transform(float[] values);
    }

    public interface ChangeDetector {

        /**
         * Returning true means the current sample is stored and becomes the new baseline.
         */
        boolean isChanged(float[] previous, float[] current);
    }
}
