/*
 * Supplies a ContextInfo snapshot from ContextInfo.collect as the collected value, and converts it
 * to an XML element through a static builder method resolved by reflection and cached by id in
 * ReflectionCache. The tag name is produced at run time by decode, which unmasks the shared
 * encodedChars table and then reshapes a slice of it. Every method advances the static counters
 * flowCounter, flowState, decodeStep and decodeCounter. These counters are shared by all instances
 * and threads without locking. Only readInfo and decode branch on them.
 */
package com.velvetec.internal;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.core.ContextInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ContextInfoCollector extends DataCollector {
    /**
     * decodeCounter and decodeStep are updated on every decode pass, and decodeStep's parity picks
     * the formula used for flagged bytes.
     */
    private static int decodeCounter;
    private static int decodeStep = 1;
    /**
     * flowCounter starts at 1, so the first readInfo call computes step 30, which is even, and
     * returns normally.
     */
    private static int flowCounter = 1;
    private static int flowState;
    private static char[] encodedChars = {};

    @Override
    protected final String getTagName() throws UnsupportedEncodingException {
        int step = flowCounter + 63;
        flowState = step % 128;
        int parity = step % 2;
        int[] params = {};
        Object[] out = new Object[1];
        decode("", params, false, out);
        String str = ((String) out[0]).intern();
        int nextStep = flowState + 55;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return str;
    }

    @Override
    protected final Element toElement(Object obj) {
        int step = flowCounter + 7;
        flowState = step % 128;
        int parity = step % 2;
        Element element = buildElement((ContextInfo) obj);
        int nextStep = flowCounter + 95;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return element;
    }

    public ContextInfoCollector(CollectorConfig config) {
        super(config);
    }

    @Override
    public final Object collect(Context context) {
        int step = flowCounter + 97;
        flowState = step % 128;
        int parity = step % 2;
        ContextInfo info = readInfo(context);
        int nextStep = flowCounter + 75;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return info;
    }

    private static ContextInfo readInfo(Context context) {
        int step = flowCounter + 29;
        flowState = step % 128;
        // The marker is 89 only when flowCounter is even. For example, flowCounter 125 gives step
        // 154, which is even, so the marker is 3.
        int marker = step % 2 != 0 ? 89 : 3;
        ContextInfo info = ContextInfo.collect(context);
        if (marker == 89) {
            // Deliberately throws a NullPointerException when the counter is odd.
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return info;
    }

    /**
     * Trace from the start, with flowCounter at 1: step 46 sets flowState to 46, and afterward
     * flowCounter becomes (46 + 79) % 128 = 125. This changes the parity that a later readInfo
     * sees.
     */
    private static Element buildElement(ContextInfo info) {
        try {
            int step = flowCounter + 45;
            flowState = step % 128;
            int parity = step % 2;
            Document document = XmlDocuments.newDocument();
            Element element;
            try {
                Object[] args = new Object[2];
                args[1] = info;
                args[0] = document;
                // The builder method is resolved once by reflection and cached.
                Object method = ReflectionCache.cache.get(-1792752900);
                if (method == null) {
                    // Thread time is never negative, so the first argument is 51. getMaxVolume is
                    // positive, so the second is 6371. getPackedPositionGroup(0L) is 0, which
                    // makes the char argument '\0'.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ReflectionCache.loadClass(52
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            6372 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) ExpandableListView.getPackedPositionGroup(0L)))
                            .getMethod("setY", Document.class, ContextInfo.class);
                    ReflectionCache.cache.put(-1792752900, method);
                }
                element = (Element) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // This unwraps the builder's own exception from the reflective wrapper, in the
                // same way as the audio collector does.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int nextStep = flowState + 79;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return element;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the shared character table: params holds offset, length, shift and rotation.
    private static void decode(String str, int[] params, boolean reverse, Object[] out) throws UnsupportedEncodingException {
        byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
        DecodeState state = new DecodeState();
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = encodedChars;
        // The cast to char keeps only the low 16 bits of the XOR result, so each table character
        // is unmasked with the mask's low 16 bits.
        if (table != null) {
            int step = decodeStep + 3;
            decodeCounter = step % 128;
            int parity = step % 2;
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                int loopStep = decodeCounter + 55;
                decodeStep = loopStep % 128;
                int loopParity = loopStep % 2;
                unmasked[i] = (char) (int) (table[i] ^ 0x2b3b24befd76cdffL);
            }
            table = unmasked;
        }
        char[] chars = new char[length];
        // A new array is copied out of the table, so the later in-place steps never touch
        // encodedChars.
        System.arraycopy(table, offset, chars, 0, length);
        if (bytes != null) {
            char[] mixed = new char[length];
            state.index = 0;
            char previous = '\0';
            // Each output character depends on the previous output character, so this pass must
            // run strictly left to right before the rotation and reversal.
            while (state.index < length) {
                if (bytes[state.index] == 1) {
                    int branchStep = decodeStep + 119;
                    decodeCounter = branchStep % 128;
                    if (branchStep % 2 == 0) {
                        mixed[state.index] = (char) (chars[state.index] * 2 + 1 - previous);
                    } else {
                        mixed[state.index] = (char) (chars[state.index] * 3 % 1 + previous);
                    }
                } else {
                    mixed[state.index] = (char) (chars[state.index] * 2 - previous);
                }
                previous = mixed[state.index];
                state.index++;
            }
            chars = mixed;
        }
        // This rotates left by rotation places. For example, "abcde" with rotation 2 becomes
        // "cdeab": copy[2..5] goes to the front and copy[0..2] goes to the end.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1];
                state.index++;
            }
            chars = reversed;
        }
        // The same amount is subtracted from every character, and the value is read from
        // params[2], which equals shift.
        if (shift > 0) {
            int step = decodeStep + 5;
            decodeCounter = step % 128;
            int parity = step % 2;
            state.index = 0;
            while (state.index < length) {
                chars[state.index] = (char) (chars[state.index] - params[2]);
                state.index++;
            }
        }
        out[0] = new String(chars);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
