/*
 * Answers which Android API level the device runs, plus one Secure-settings check, for the SDK's
 * version-gated calls. The isAtLeastApiNN methods compare Build.VERSION.SDK_INT with a level. Each
 * one also steps the shared counters stateA and stateB modulo 128, and in several methods a
 * counter's parity selects which comparison decides or whether a passing check returns true. The
 * feature methods delegate to a level check. decodeString produces the setting names that
 * hasSecureSetting looks up.
 */
package com.velvetec.util;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.DecodeCursor;

public final class ApiLevel {
    /**
     * Stepped modulo 128 only by decodeString.
     */
    private static int sequenceA;
    private static int sequenceB = 1;
    /**
     * Every check sets one of these to (the other + a constant) % 128, so where a check depends on
     * parity, its answer depends on which checks ran before it.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * While this is set, decodeString returns from its byte path.
     */
    private static boolean decodeBytes = true;
    /**
     * Stored XOR-masked; decodeString unmasks a copy on each call and leaves this array as it is.
     */
    private static char[] charTable = {};
    /**
     * Also masked; decodeString XORs it with the same long constant to get the key subtracted from
     * each table entry.
     */
    private static int tableKey = 2027023058;
    private static boolean decodeChars = true;

    /**
     * seq = stateA + 91 sets stateB. An odd seq makes SDK_INT >= 24 the answer; an even seq uses a
     * comparison with 70. For example, stateA 0 gives 91, which is odd, and stateB becomes 91.
     */
    public static boolean isAtLeastApi24() {
        int seq = stateA + 91;
        stateB = seq % 128;
        if (seq % 2 == 0 ? (Build.VERSION.SDK_INT >= 70 ? 0 : 1) != 1 : Build.VERSION.SDK_INT >= 24) {
            int seq2 = stateB + 113;
            stateA = seq2 % 128;
            if ((seq2 % 2 != 0 ? 30 : 42) != 42) {
                try {
                    int zero = 31 / 0;
                    return true;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * SDK_INT >= 23 alone decides; the counters are stepped on both paths but do not affect the
     * answer.
     */
    public static boolean isAtLeastApi23() {
        if ((Build.VERSION.SDK_INT >= 23 ? 1 : 0) != 0) {
            int seq = stateA + 103;
            stateB = seq % 128;
            int seq2 = seq % 2;
            return true;
        }
        int seq3 = stateB + 1;
        stateA = seq3 % 128;
        int seq4 = seq3 % 2;
        return false;
    }

    /**
     * SDK_INT >= 31 alone decides; stateA is stepped only on a true answer.
     */
    public static boolean isAtLeastApi31() {
        int seq = stateA + 79;
        stateB = seq % 128;
        int seq2 = seq % 2;
        if ((Build.VERSION.SDK_INT >= 31 ? 1 : 0) != 0) {
            int seq3 = stateB + 69;
            stateA = seq3 % 128;
            int seq4 = seq3 % 2;
            return true;
        }
        return false;
    }

    public static boolean isAtLeastApi33() {
        int seq = stateB + 117;
        stateA = seq % 128;
        int seq2 = seq % 2;
        // (false) != true reads as SDK_INT >= 33.
        if ((Build.VERSION.SDK_INT >= 33 ? false : true) != true) {
            int seq3 = stateB + 7;
            stateA = seq3 % 128;
            int seq4 = seq3 % 2;
            return true;
        }
        return false;
    }

    /**
     * Below 29 the answer is false. From 29 it is true only when the new stateA + 35 is odd:
     * stateB 0 makes stateA 17, 17 + 35 = 52 is even, and the answer is false.
     */
    public static boolean isAtLeastApi29() {
        int seq = stateB + 17;
        stateA = seq % 128;
        int seq2 = seq % 2;
        int sdk = Build.VERSION.SDK_INT;
        boolean result = false;
        if ((sdk >= 29 ? 30 : 3) != 30) {
            return false;
        }
        int seq3 = stateA + 35;
        stateB = seq3 % 128;
        return (seq3 % 2 == 0 ? 26 : 11) == 11 ? true : result;
    }

    public static boolean isAtLeastApi30() {
        // SDK_INT >= 30 alone decides; the counters are stepped on both paths.
        if ((Build.VERSION.SDK_INT >= 30 ? 96 : 81) != 96) {
            int seq = stateA + 117;
            stateB = seq % 128;
            int seq2 = seq % 2;
            return false;
        }
        int seq3 = stateB + 71;
        stateA = seq3 % 128;
        int seq4 = seq3 % 2;
        return true;
    }

    /** PackageInfo.signingInfo and GET_SIGNING_CERTIFICATES came with API 28. */
    public static boolean supportsSigningInfo() {
        return isAtLeastApi28();
    }

    /** Settings.Global came with API 17. */
    public static boolean supportsSettingsGlobal() {
        return isAtLeastApi17();
    }

    /** ActivityManager.MemoryInfo.totalMem came with API 16. */
    public static boolean canReadTotalMemory() {
        return isAtLeastApi16();
    }

    /** StorageStatsManager came with API 26. */
    public static boolean canReadStorageStats() {
        return isAtLeastApi26();
    }

    /** MediaDrm came with API 18. */
    public static boolean supportsMediaDrm() {
        return isAtLeastApi18();
    }

    /** MediaDrm.close() came with API 28; release() is used before. */
    public static boolean supportsDrmClose() {
        // Shares isAtLeastApi28 with supportsSigningInfo, so these two gates always agree.
        return isAtLeastApi28();
    }

    /** WifiManager.EXTRA_RESULTS_UPDATED came with API 23. */
    public static boolean supportsResultsUpdated() {
        return isAtLeastApi23();
    }

    /** The receiver export flags of registerReceiver came with API 33. */
    public static boolean requiresReceiverFlags() {
        return isAtLeastApi33();
    }

    /** UserManager.isManagedProfile() is public from API 30. */
    public static boolean isManagedProfileSupported() {
        return isAtLeastApi30();
    }

    /** Sensor.getStringType() came with API 20. */
    public static boolean supportsSensorStringType() {
        return isAtLeastApi20();
    }

    /** Sensor type 34 (low-latency off-body detect) came with API 26. */
    public static boolean supportsOffBodyDetectSensor() {
        return isAtLeastApi26();
    }

    /** Sensor type 36 (hinge angle) came with API 30. */
    public static boolean supportsHingeAngleSensor() {
        return isAtLeastApi30();
    }

    /** UserManager.isSystemUser() came with API 23. */
    public static boolean canCheckSystemUser() {
        return isAtLeastApi23();
    }

    /** The ui-mode read of the screen details is made from API 11. */
    public static boolean canReadUiMode() {
        return isAtLeastApi11();
    }

    /** The maximum screen brightness is read from API 11. */
    public static boolean canReadMaxBrightness() {
        return isAtLeastApi11();
    }

    /** ConnectivityManager.getActiveNetwork() for the DNS servers came with API 23. */
    public static boolean isConnectivityDnsSupported() {
        return isAtLeastApi23();
    }

    /** Display.getDeviceProductInfo() came with API 31. */
    public static boolean isManufactureDisplaySupported() {
        return isAtLeastApi31();
    }

    public static boolean isAtLeastApi28() {
        // SDK_INT >= 28 alone decides.
        if ((Build.VERSION.SDK_INT >= 28 ? 1 : 0) != 1) {
            int seq = stateA + 99;
            stateB = seq % 128;
            int seq2 = seq % 2;
            return false;
        }
        int seq3 = stateB + 49;
        stateA = seq3 % 128;
        int seq4 = seq3 % 2;
        return true;
    }

    public static boolean isAtLeastApi26() {
        int seq = stateA + 39;
        stateB = seq % 128;
        // With stateA + 39 odd (for example stateA 0 gives 39) the answer is SDK_INT >= 26; when
        // it is even, SDK_INT >= 9 decides.
        if ((seq % 2 == 0 ? 0 : 1) != 0 ? (Build.VERSION.SDK_INT >= 26 ? 1 : 0) == 1 : Build.VERSION.SDK_INT >= 9) {
            return true;
        }
        int seq2 = stateB + 77;
        stateA = seq2 % 128;
        if (seq2 % 2 != 0) {
            try {
                int len = ((Object[]) null).length;
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        return false;
    }

    /**
     * An exact match rather than a lower bound: an odd stateA + 15 answers SDK_INT == 16, an even
     * one SDK_INT == 107.
     */
    public static boolean isApi16() {
        int seq = stateA + 15;
        stateB = seq % 128;
        if ((seq % 2 == 0 ? 0 : 1) != 0 ? Build.VERSION.SDK_INT != 16 : (Build.VERSION.SDK_INT == 107 ? 1 : 0) != 1) {
            int seq2 = stateB + 123;
            stateA = seq2 % 128;
            int seq3 = seq2 % 2;
            return false;
        }
        int seq4 = stateA + 7;
        stateB = seq4 % 128;
        int seq5 = seq4 % 2;
        return true;
    }

    public static boolean isAtLeastApi16() {
        // SDK_INT >= 16 alone decides.
        if ((Build.VERSION.SDK_INT >= 16 ? 39 : 50) != 39) {
            int seq = stateA + 31;
            stateB = seq % 128;
            if ((seq % 2 == 0 ? 5 : 94) != 94) {
                try {
                    int zero = 39 / 0;
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }
        int seq2 = stateB + 71;
        stateA = seq2 % 128;
        int seq3 = seq2 % 2;
        return true;
    }

    public static boolean isAtLeastApi20() {
        int seq = stateA + 111;
        stateB = seq % 128;
        int seq2 = seq % 2;
        boolean result = true;
        // Below 20 the answer is false. From 20 it is true only when stateA + 5 is odd: for
        // example, stateA 0 gives 5 and true.
        if ((Build.VERSION.SDK_INT >= 20 ? null : 1) != null) {
            return false;
        }
        int seq3 = stateA + 5;
        stateB = seq3 % 128;
        return (seq3 % 2 == 0 ? 19 : 37) == 19 ? false : result;
    }

    public static boolean isAtLeastApi17() {
        int seq = stateA + 93;
        stateB = seq % 128;
        // With stateA + 93 odd (stateA 0 gives 93) SDK_INT >= 17 decides; when it is even, SDK_INT
        // >= 71 decides.
        if ((seq % 2 == 0 ? 87 : 70) != 70 ? Build.VERSION.SDK_INT < 71 : (Build.VERSION.SDK_INT >= 17 ? 88 : 76) != 88) {
            int seq2 = stateA + 5;
            stateB = seq2 % 128;
            if ((seq2 % 2 == 0 ? 57 : 54) != 54) {
                try {
                    int zero = 51 / 0;
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }
        return true;
    }

    public static boolean isAtLeastApi18() {
        int seq = stateA + 79;
        stateB = seq % 128;
        int seq2 = seq % 2;
        // SDK_INT >= 18 alone decides.
        if ((Build.VERSION.SDK_INT >= 18 ? 92 : 22) != 92) {
            int seq3 = stateB + 121;
            stateA = seq3 % 128;
            if ((seq3 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int zero = 97 / 0;
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }
        int seq4 = stateA + 53;
        stateB = seq4 % 128;
        int seq5 = seq4 % 2;
        return true;
    }

    /**
     * Picks a Settings.Secure lookup by isAtLeastApi19. When that check passes, reads an int
     * setting and answers from its value; when it fails, reads a string setting and answers
     * whether it is non-empty. Both setting names come from decodeString.
     */
    public static boolean hasSecureSetting(Context context) {
        int seq = stateB + 95;
        stateA = seq % 128;
        int seq2 = seq % 2;
        boolean result = false;
        // Breaking out of l1 leads to the string lookup below; running through the block returns
        // from the int lookup.
        l1:
        {
            if (seq2 != 0) {
                boolean atLeast19 = isAtLeastApi19();
                try {
                    int len = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
                if (!atLeast19) {
                    break l1;
                }
            } else if (isAtLeastApi19() ? false : true) {
                break l1;
            }
            int settingValue;
            try {
                // getInt throws SettingNotFoundException when the named setting is absent, and the
                // catch below treats that as 0.
                ContentResolver resolver = context.getContentResolver();
                int shift = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] out = new Object[1];
                decodeString(null, null, shift, "", out);
                settingValue = Settings.Secure.getInt(resolver, ((String) out[0]).intern());
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                settingValue = 0;
            }
            // A value of 0 always gives false; a non-zero value gives true only when stateB + 75
            // is even, for example stateB 1 gives 76 and true.
            if ((settingValue != 0 ? 33 : 17) != 17) {
                int seq3 = stateB + 75;
                stateA = seq3 % 128;
                if ((seq3 % 2 != 0 ? 1 : 0) != 1) {
                    result = true;
                }
            }
            return result;
        }
        ContentResolver resolver2 = context.getContentResolver();
        int shift2 = 126 - ExpandableListView.getPackedPositionChild(0L);
        Object[] out2 = new Object[1];
        decodeString(null, null, shift2, "", out2);
        // TextUtils.isEmpty treats a missing (null) setting as empty, so only a present, non-empty
        // value gives true.
        if (!TextUtils.isEmpty(Settings.Secure.getString(resolver2, ((String) out2[0]).intern()))) {
            int seq4 = stateA + 91;
            stateB = seq4 % 128;
            int seq5 = seq4 % 2;
            return true;
        }
        return false;
    }

    public static boolean isAtLeastApi11() {
        int seq = stateB + 93;
        stateA = seq % 128;
        // With stateB + 93 even (stateB 1 gives 94) SDK_INT >= 21 decides; when it is odd, SDK_INT
        // >= 11 decides.
        if ((seq % 2 != 0 ? 0 : 1) != 0 ? (Build.VERSION.SDK_INT >= 21 ? 0 : 1) == 0 : (Build.VERSION.SDK_INT >= 11 ? 0 : 1) != 1) {
            int seq2 = stateB + 57;
            stateA = seq2 % 128;
            int seq3 = seq2 % 2;
            return true;
        }
        return false;
    }

    public static boolean isAtLeastApi22() {
        int seq = stateB + 71;
        stateA = seq % 128;
        int seq2 = seq % 2;
        boolean result = true;
        // With stateB + 71 odd the gate is SDK_INT >= 100, otherwise SDK_INT >= 22. After passing,
        // the answer is true only when the new stateA + 55 is odd.
        if ((seq2 != 0 ? 1 : 0) != 0 ? (Build.VERSION.SDK_INT >= 100 ? 60 : 68) != 68 : (Build.VERSION.SDK_INT >= 22 ? false : true) != true) {
            int seq3 = stateA + 55;
            stateB = seq3 % 128;
            return seq3 % 2 == 0 ? false : result;
        }
        return false;
    }

    public static boolean isAtLeastApi19() {
        int seq = stateB + 13;
        stateA = seq % 128;
        // With stateB + 13 even SDK_INT >= 19 decides; when it is odd (stateB 0 gives 13), SDK_INT
        // >= 28 decides.
        if ((seq % 2 != 0 ? 0 : 1) != 0 ? (Build.VERSION.SDK_INT >= 19 ? 93 : 90) == 93 : (Build.VERSION.SDK_INT >= 28 ? 1 : 0) != 0) {
            int seq2 = stateA + 55;
            stateB = seq2 % 128;
            int seq3 = seq2 % 2;
            return true;
        }
        return false;
    }

    public static boolean isAtLeastApi34() {
        int sdk = Build.VERSION.SDK_INT;
        boolean result = false;
        // Below 34 the answer is false. From 34 it is true only when stateA + 81 is odd: for
        // example, stateA 0 gives 81 and true.
        if ((sdk >= 34 ? 1 : 0) != 1) {
            int seq = stateA + 85;
            stateB = seq % 128;
            int seq2 = seq % 2;
            return false;
        }
        int seq3 = stateA + 81;
        stateB = seq3 % 128;
        return !(seq3 % 2 == 0 ? true : result);
    }

    // Decodes an obfuscated string from the byte, char or int source into result[0].
    private static void decodeString(String charSource, int[] intSource, int offset, String byteSource, Object[] result) {
        try {
            // Left null when byteSource is null; the byte path would then fail on bytes.length.
            Object rawBytes = byteSource;
            if (byteSource != null) {
                int seq = sequenceA + 123;
                sequenceB = seq % 128;
                if (seq % 2 == 0) {
                    // ISO-8859-1 gives exactly one byte per char for chars up to 255.
                    rawBytes = byteSource.getBytes("ISO-8859-1");
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    rawBytes = byteSource.getBytes("ISO-8859-1");
                }
            }
            byte[] bytes = (byte[]) rawBytes;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            // Unmasks into a fresh array on each call, so charTable itself stays masked.
            if (table != null) {
                int length = table.length;
                char[] unmasked = new char[length];
                for (int index = 0; index < length; index++) {
                    // The long XOR is narrowed to int and then to char, so only the constant's low
                    // 16 bits change each entry.
                    unmasked[index] = (char) (int) (table[index] ^ 0xf7c4303b78d1ea5cL);
                }
                table = unmasked;
            }
            int key = (int) (tableKey ^ 0xf7c4303b78d1ea5cL);
            // output[i] = table[bytes[n-1-i] + offset] - key reads the source from its end, so the
            // output comes out in reverse order. Java bytes are signed, so a source char of 200
            // reads as -56, and offset has to bring it back into the table's range.
            if (decodeBytes) {
                cursor.length = bytes.length;
                char[] decoded = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] = (char) (table[bytes[cursor.length - 1 - cursor.position] + offset] - key);
                    cursor.position++;
                }
                result[0] = new String(decoded);
                return;
            }
            if (decodeChars) {
                int seq = sequenceB + 55;
                sequenceA = seq % 128;
                int parity = seq % 2;
                cursor.length = chars.length;
                char[] decoded = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    // Same reversed read as the byte path, but offset is subtracted instead of
                    // added.
                    decoded[cursor.position] = (char) (table[chars[cursor.length - 1 - cursor.position] - offset] - key);
                    cursor.position++;
                }
                result[0] = new String(decoded);
                return;
            }
            cursor.length = intSource.length;
            char[] decoded = new char[cursor.length];
            cursor.position = 0;
            while (cursor.position < cursor.length) {
                int seq = sequenceB + 73;
                sequenceA = seq % 128;
                int next;
                if (seq % 2 != 0) {
                    decoded[cursor.position] = (char) (table[intSource[cursor.length - 1 >> cursor.position] << offset] + key);
                    next = cursor.position * 1;
                } else {
                    // With sequenceB + 73 even, this reads from the end like the other paths,
                    // subtracting offset and key.
                    decoded[cursor.position] = (char) (table[intSource[cursor.length - 1 - cursor.position] - offset] - key);
                    next = cursor.position + 1;
                }
                cursor.position = next;
            }
            String decodedString = new String(decoded);
            int seq = sequenceB + 35;
            sequenceA = seq % 128;
            int parity = seq % 2;
            result[0] = decodedString;
        } catch (Throwable failure) {
            // Any failure, checked or not, leaves as itself rather than wrapped.
            throw sneakyThrow(failure);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception pass through decodeString, which declares
     * none, with its type unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
