/*
 * Builds, once at class load, a table from integer error codes to a pair of texts: a fixed English
 * message and a detail string. The static initializer first calls initStatics to set the key, mask
 * and input-mode flags, then runs decode once and puts the interned result in every entry as the
 * detail text. decode picks one of three input forms (bytes, ints or chars) from the flags, walks
 * that input from its last element to its first, and maps each element through the key table.
 * rethrow lets decode pass on any failure, checked or not, without a throws clause.
 */
package com.velvetec.core;

import android.util.SparseArray;
import android.view.View;

import com.velvetec.internal.DecodeState;

public final class ErrorMessages {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    /**
     * Holds the key table in masked form; decode unmasks a private copy on every call and never
     * writes the unmasked form back here.
     */
    private static char[] keyChars;
    /**
     * Selects the byte-input branch of decode; it is private, and initStatics is the only code
     * that writes it, always to true.
     */
    private static boolean useByteInput;
    private static int staticSeed = 1;
    private static int keyMask;
    /**
     * When useByteInput is false, decode reads the int array if this is false and the char array
     * if it is true.
     */
    private static boolean useCharInput;
    // Maps each error code to its default message and a decoded detail text.
    public static SparseArray<String[]> DEFAULT_ERROR_MESSAGES;
    private static int staticCounter;

    static {
        // Must run before decode, because decode reads keyChars, keyMask and both flags set there.
        initStatics();
        // With size 0 and measure spec 0 (unspecified mode), resolveSizeAndState returns 0, so
        // offset is 127, which the byte branch adds to each byte before indexing the key.
        int offset = 127 - View.resolveSizeAndState(0, 0, 0);
        Object[] out = new Object[1];
        // Only the byte argument is supplied; because initStatics leaves useByteInput true, the
        // null char and int arguments are never read.
        decode(null, null, offset, "", out);
        String detail = ((String) out[0]).intern();
        (DEFAULT_ERROR_MESSAGES = new SparseArray<>()).append(600, new String[]{"Unexpected", detail});
        DEFAULT_ERROR_MESSAGES.append(602, new String[]{"No internet connection", detail});
        DEFAULT_ERROR_MESSAGES.append(603, new String[]{"Server is unreachable", detail});
        DEFAULT_ERROR_MESSAGES.append(604, new String[]{"Client has suspended", detail});
        DEFAULT_ERROR_MESSAGES.append(605, new String[]{"Solution is disable", detail});
        DEFAULT_ERROR_MESSAGES.append(606, new String[]{"Invalid license format", detail});
        DEFAULT_ERROR_MESSAGES.append(607, new String[]{"Unauthorized client license", detail});
        DEFAULT_ERROR_MESSAGES.append(608, new String[]{"License has expired", detail});
        DEFAULT_ERROR_MESSAGES.append(609, new String[]{"Invalid custom fields", detail});
        DEFAULT_ERROR_MESSAGES.append(610, new String[]{"App cancels request", detail});
        DEFAULT_ERROR_MESSAGES.append(611,
                new String[]{"Operator cancels request because location service is disabled", detail});
        DEFAULT_ERROR_MESSAGES.append(614, new String[]{"Geolocation in progress", detail});
        DEFAULT_ERROR_MESSAGES.append(615, new String[]{"Permissions not granted", detail});
        DEFAULT_ERROR_MESSAGES.append(616, new String[]{"Google Play Service not found", detail});
        DEFAULT_ERROR_MESSAGES.append(617, new String[]{"Device callback not found", detail});
        DEFAULT_ERROR_MESSAGES.append(618, new String[]{"Play Integrity API not found", detail});
        DEFAULT_ERROR_MESSAGES.append(630, new String[]{"Start updating in progress", detail});
        DEFAULT_ERROR_MESSAGES.append(631, new String[]{"Indoor geolocation is disabled", detail});
        DEFAULT_ERROR_MESSAGES.append(632, new String[]{"Bluetooth is disabled", detail});
        DEFAULT_ERROR_MESSAGES.append(633, new String[]{"Android do not support BLE", detail});
        DEFAULT_ERROR_MESSAGES.append(635, new String[]{"Invalid user input.", detail});
        DEFAULT_ERROR_MESSAGES.append(637, new String[]{"Precise location permission not granted.", detail});
        DEFAULT_ERROR_MESSAGES.append(638, new String[]{"Bluetooth permissions not granted.", detail});
        DEFAULT_ERROR_MESSAGES.append(639, new String[]{"Reason code missing.", detail});
        DEFAULT_ERROR_MESSAGES.append(640, new String[]{"Invalid HMAC.", detail});
        DEFAULT_ERROR_MESSAGES.append(643, new String[]{"Status system is down.", detail});
        DEFAULT_ERROR_MESSAGES.append(644, new String[]{"Engine status is inconsistent.", detail});
        DEFAULT_ERROR_MESSAGES.append(645, new String[]{"Invalid or missing Carbon API key.", detail});
        DEFAULT_ERROR_MESSAGES.append(646, new String[]{"Wrong format or missing Carbon URL.", detail});
        DEFAULT_ERROR_MESSAGES.append(647,
                new String[]{"The data is expired due to it is remained too long in memory for submission", detail});
        DEFAULT_ERROR_MESSAGES.append(650, new String[]{"XML request is omitted.", detail});
        DEFAULT_ERROR_MESSAGES.append(651,
                new String[]{"Invalid Examplesoft Android SDK package. Please contact Examplesoft for the correct package.",
                detail});
        int next = staticSeed + 79;
        staticCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string from bytes, ints or chars; the result is stored in out[0].
    private static void decode(String encodedChars, int[] encodedInts, int offset, String encodedBytes, Object[] out) {
        try {
            int next = decodeSeed + 57;
            decodeCounter = next % 128;
            int parity = next % 2;
            // ISO-8859-1 turns each char from 0 to 255 into one byte of the same value; Java bytes
            // are signed, so chars from 128 upward become negative before offset is added.
            byte[] bytes = (byte[]) (encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : encodedBytes);
            char[] chars = (char[]) (encodedChars != null ? encodedChars.toCharArray() : encodedChars);
            DecodeState state = new DecodeState();
            char[] key = keyChars;
            // Same as key != null; each entry is XORed with the constant and the char cast keeps
            // only the low 16 bits of the result.
            if ((key != null ? 53 : 48) == 53) {
                int step = decodeSeed + 119;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                int length = key.length;
                char[] plainKey = new char[length];
                for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
                    plainKey[index] = (char) (int) (key[index] ^ 0xf7c4303b78d1ea5cL);
                }
                key = plainKey;
            }
            // The mask keeps the low 32 bits of keyMask XOR the constant; it is subtracted from
            // each key entry, and the char cast keeps the low 16 bits of the difference.
            int mask = (int) (keyMask ^ 0xf7c4303b78d1ea5cL);
            if (useByteInput) {
                int step = decodeSeed + 9;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                state.count = bytes.length;
                char[] result = new char[state.count];
                state.index = 0;
                while (state.index < state.count) {
                    int tick = decodeSeed + 1;
                    decodeCounter = tick % 128;
                    int tickParity = tick % 2;
                    // Output position i takes input position count - 1 - i, so with three input
                    // bytes result[0] comes from bytes[2]; each byte plus offset must index inside
                    // key, or the ArrayIndexOutOfBoundsException leaves through rethrow.
                    result[state.index] = (char) (key[bytes[state.count - 1 - state.index] + offset] - mask);
                    state.index++;
                }
                out[0] = new String(result);
                return;
            }
            // The int branch subtracts offset instead of adding it, and walks the input in reverse
            // the same way.
            if ((useCharInput ? 0 : 1) != 0) {
                state.count = encodedInts.length;
                char[] result = new char[state.count];
                state.index = 0;
                while (state.index < state.count) {
                    result[state.index] = (char) (key[encodedInts[state.count - 1 - state.index] - offset] - mask);
                    state.index++;
                }
                out[0] = new String(result);
                return;
            }
            state.count = chars.length;
            char[] result = new char[state.count];
            state.index = 0;
            while (state.index < state.count) {
                int tick = decodeCounter + 121;
                decodeSeed = tick % 128;
                int tickParity = tick % 2;
                result[state.index] = (char) (key[chars[state.count - 1 - state.index] - offset] - mask);
                state.index++;
            }
            String decoded = new String(result);
            int step = decodeCounter + 107;
            decodeSeed = step % 128;
            int stepParity = step % 2;
            out[0] = decoded;
        } catch (Throwable thrown) {
            // Checked failures such as the UnsupportedEncodingException that getBytes declares go
            // through rethrow, so decode needs no throws clause.
            throw rethrow(thrown);
        }
    }

    static void initStatics() {
        useByteInput = true;
        keyChars = new char[]{'\ueabb'};
        keyMask = 2027023083;
        useCharInput = true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable passes through unchanged; the
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // the call site as exiting.
        throw (T) thrown;
    }
}
