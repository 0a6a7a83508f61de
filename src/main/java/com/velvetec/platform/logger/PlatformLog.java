/*
 * Static front end for the platform logger that forwards messages to one shared ICoreLogger,
 * always under module "CORE". init installs a logger for a named file, and any call made before
 * init gets a lazily created default one. setOptions, getState and close cast that logger to
 * CoreLogger. The exception helpers format with MessageFormat and can add the throwable's class,
 * its message and its stack frames. Each public method rewrites the offset and sequence fields,
 * and some branches depend on their parity.
 */
package com.velvetec.platform.logger;

import android.os.Process;

import com.velvetec.internal.CipherState;
import com.velvetec.internal.LoggerState;

import java.text.MessageFormat;

public final class PlatformLog {
    /**
     * volatile, so a logger assigned by init or getLogger is visible to other threads without
     * locking.
     */
    private static volatile ICoreLogger logger;
    /**
     * Read only by decryptString, which rebuilds its round keys from these entries on every call.
     */
    private static int[] keyTable = {-1042389220, -49299393, -1733916798, 1442817119, 1043387861, -110869134, 1882435950, 1345775441, -444832521, -1968152367, 376582533, 890208777, 62963549, -413643074, -348230379, -1072763695, -1843888606, -2032118001};
    // counters that only drive the parity checks below
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Every update takes a small positive sum modulo 128, so offset and sequence always stay
     * within 0..127.
     */
    private static int offset = 1;
    private static int sequence = 0;

    /**
     * For example, sequence 0 gives offset 25, which is odd, so the second branch runs. Both
     * branches replace any existing logger with one writing to fileName.
     */
    public static void init(String fileName) {
        offset = (sequence + 25) % 128;
        if (offset % 2 == 0) {
            createLogger(fileName);
            Object obj = null;
            obj.hashCode();
        } else {
            createLogger(fileName);
        }
        offset = (sequence + 93) % 128;
    }

    private static void createLogger(String fileName) {
        // Replaces the shared logger outright; the previous instance is not closed here.
        logger = new CoreLogger(fileName, false, false);
        int i = offset + 3;
        sequence = i % 128;
        if ((i % 2 != 0 ? '=' : 30) == 30) {
            return;
        }
        int i2 = 92 / 0;
    }

    /**
     * Creates the default "platform_file" logger when none has been set, so logging works before
     * init. A later init replaces it.
     */
    private static ICoreLogger getLogger() {
        sequence = (offset + 121) % 128;
        if (logger == null) {
            logger = new CoreLogger("platform_file", true, false);
        }
        // The volatile field is read once into a local, so the returned logger is the one just
        // checked even if another thread reassigns the field.
        ICoreLogger current = logger;
        offset = (sequence + 69) % 128;
        if (offset % 2 == 0) {
            int i = 10 / 0;
        }
        return current;
    }

    /**
     * Synchronized like close, so these two never interleave. A null options returns before
     * getLogger is reached, so it creates no logger.
     */
    public static synchronized void setOptions(LoggerOptions options) {
        int i = offset + 43;
        sequence = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (options == null) {
            return;
        }
        ((CoreLogger) getLogger()).setOptions(options);
        sequence = (offset + 41) % 128;
    }

    public static LoggerState getState() {
        LoggerState state;
        int i = sequence + 25;
        offset = i % 128;
        if (i % 2 != 0) {
            // Both branches read the state the same way. The cast holds for every logger this
            // class creates.
            state = ((CoreLogger) getLogger()).getState();
        } else {
            state = ((CoreLogger) getLogger()).getState();
            int i2 = 2 / 0;
        }
        offset = (sequence + 23) % 128;
        return state;
    }

    /**
     * The field keeps the same instance afterwards, so later calls go to that logger rather than
     * to a new one.
     */
    public static synchronized void close() {
        sequence = (offset + 25) % 128;
        ((CoreLogger) getLogger()).close();
        int i = offset + 57;
        sequence = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public static void flush() {
        offset = (sequence + 91) % 128;
        // flush is part of ICoreLogger, so unlike close it needs no CoreLogger cast.
        getLogger().flush();
        int i = offset + 109;
        sequence = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public static void info(String message) {
        int i = sequence + 71;
        offset = i % 128;
        // The category is always empty and the level INFO.
        getLogger().log("CORE", "", ICoreLogger.LogLevel.INFO, message);
        int i2 = offset + 39;
        sequence = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void infoFormat(String pattern, Object... args) {
        int i = sequence + 1;
        offset = i % 128;
        boolean even = i % 2 == 0;
        // MessageFormat fills {n} placeholders and treats single quotes as escapes; for example,
        // ("{0} items", 3) logs "3 items".
        info(MessageFormat.format(pattern, args));
        if (even) {
            int i2 = 10 / 0;
        }
    }

    public static void exception(String message) {
        int i = offset + 119;
        sequence = i % 128;
        if (i % 2 != 0) {
            // Logs at EXCEPTION level with an empty category. LoggerWorker reports its own
            // failures through here.
            getLogger().log("CORE", "", ICoreLogger.LogLevel.EXCEPTION, message);
            int i2 = 31 / 0;
        } else {
            getLogger().log("CORE", "", ICoreLogger.LogLevel.EXCEPTION, message);
        }
    }

    public static void exceptionFormat(String pattern, Object... args) {
        int i = offset + 35;
        sequence = i % 128;
        boolean odd = i % 2 != 0;
        // Formatting happens before logging, so a malformed pattern throws and nothing is logged.
        exception(MessageFormat.format(pattern, args));
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Emits three separate entries in order: the caller's formatted message, "Exception: <class> -
     * <message>", then one stack-trace entry. throwable must not be null, or getClass throws after
     * the first entry has been written.
     */
    public static void exceptionWithTrace(Throwable throwable, String pattern, Object... args) {
        sequence = (offset + 93) % 128;
        exception(MessageFormat.format(pattern, args));
        exception(MessageFormat.format("Exception: {0} - {1}", new Object[]{throwable.getClass().getName(), throwable.getMessage()}));
        logStackTrace(throwable);
        offset = (sequence + 79) % 128;
    }

    /**
     * Unlike the other helpers, the caller picks both category and level; the module is still
     * CORE.
     */
    public static void log(String category, ICoreLogger.LogLevel level, String message) {
        offset = (sequence + 69) % 128;
        if (offset % 2 == 0) {
            getLogger().log("CORE", category, level, message);
            Object obj = null;
            obj.hashCode();
        } else {
            getLogger().log("CORE", category, level, message);
        }
    }

    // Logs at most the first 10 stack frames
    private static void logStackTrace(Throwable throwable) {
        // All kept frames are joined into one string and logged as a single "StackTrace: {0}"
        // exception entry.
        StringBuilder sb = new StringBuilder();
        // frameCount starts at 1 and the loop breaks once it passes 10, so frames 1 to 10 are
        // appended. A throwable with no frames logs only "StackTrace: ".
        int frameCount = 1;
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            if ((frameCount > 10 ? '4' : 'O') != 'O') {
                break;
            }
            offset = (sequence + 11) % 128;
            sb.append(String.valueOf(stackTraceElement));
            int[] encoded = new int[2];
            encoded[0] = -2026386947;
            encoded[1] = 625109515;
            Object[] decoded = new Object[1];
            // The length argument is (thread id >> 22) + 1, which is 1 for any thread id below
            // 4194304. The decoded text is appended after each frame as its separator.
            decryptString(encoded, (Process.myTid() >> 22) + 1, decoded);
            // intern returns the canonical instance, so every frame shares one separator string.
            sb.append(((String) decoded[0]).intern());
            frameCount++;
            offset = (sequence + 77) % 128;
        }
        exception(MessageFormat.format("StackTrace: {0}", sb.toString()));
    }

    // Decodes an obfuscated string of the given length into result[0]
    private static void decryptString(int[] encoded, int length, Object[] result) {
        // Decodes each pair of ints as one block through 16 rounds that swap halves, using 18
        // round keys built from keyTable and passed to CipherState.transformKeys before and after
        // each block.
        CipherState state = new CipherState();
        char[] block = new char[4];
        // Two chars come from each int, so length must not exceed encoded.length * 2, or new
        // String throws.
        char[] output = new char[(encoded.length * 2)];
        int[] keys = keyTable;
        // This pass only sets the length of roundKeys below. Its entries depend on counterB's
        // parity.
        if (keys != null) {
            counterA = (counterB + 115) % 128;
            int keyCount = keys.length;
            int[] decodedKeys = new int[keyCount];
            for (int k = 0; !(k >= keyCount); k++) {
                counterB = (counterA + 81) % 128;
                if (counterB % 2 == 0) {
                    decodedKeys[k] = (int) (keys[k] & 0xc4f116612d94f34bL);
                } else {
                    decodedKeys[k] = (int) (keys[k] ^ 0xc4f116612d94f34bL);
                }
            }
            keys = decodedKeys;
        }
        int[] roundKeys = new int[keys.length];
        // roundKeys takes its contents from this second pass, which always XORs every keyTable
        // entry with the constant and keeps the low 32 bits through the int cast.
        int[] keyCopy = keyTable;
        if (keyCopy != null) {
            int keyCount = keyCopy.length;
            int[] decodedKeys = new int[keyCount];
            for (int k = 0; k < keyCount; k++) {
                counterA = (counterB + 1) % 128;
                decodedKeys[k] = (int) (keyCopy[k] ^ 0xc4f116612d94f34bL);
            }
            keyCopy = decodedKeys;
        }
        System.arraycopy(keyCopy, 0, roundKeys, 0, roundKeys.length);
        state.index = 0;
        while (true) {
            // index moves by 2 per block, so an odd-length encoded array would read past its end
            // at index + 1.
            if (!(state.index < encoded.length)) {
                break;
            }
            counterA = (counterB + 89) % 128;
            // Each int is split into unsigned 16-bit high and low halves. Shifting and adding
            // rebuilds the same 32-bit words as left and right.
            block[0] = (char) (encoded[state.index] >> 16);
            block[1] = (char) (encoded[state.index] >> 0);
            block[2] = (char) (encoded[state.index + 1] >> 16);
            block[3] = (char) (encoded[state.index + 1] >> 0);
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.transformKeys(roundKeys);
            counterB = (counterA + 3) % 128;
            int round = 0;
            // Each round XORs left with the next round key, mixes roundFunction(left) into right,
            // then swaps the halves.
            while (!(round >= 16)) {
                state.left ^= roundKeys[round];
                state.right ^= CipherState.roundFunction(state.left);
                int temp = state.left;
                state.left = state.right;
                state.right = temp;
                round++;
                counterA = (counterB + 91) % 128;
            }
            // This swap undoes the last round's swap. Keys 16 and 17 are then XORed into right and
            // left.
            int temp = state.left;
            state.left = state.right;
            state.right = temp;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int left = state.left;
            int right = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) (state.left >>> 0);
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) (state.right >>> 0);
            CipherState.transformKeys(roundKeys);
            // Block n fills output[4n..4n+3]; for example, encoded[2..3] fills output[4..7].
            output[(state.index * 2)] = block[0];
            output[(state.index * 2) + 1] = block[1];
            output[(state.index * 2) + 2] = block[2];
            output[(state.index * 2) + 3] = block[3];
            state.index += 2;
        }
        // Only the first length chars become the result; a length of 1 keeps output[0] alone.
        result[0] = new String(output, 0, length);
    }
}
