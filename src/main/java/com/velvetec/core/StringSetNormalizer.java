package com.velvetec.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.velvetec.client.ClassRegistry;
import com.velvetec.internal.IntHolder;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class StringSetNormalizer {
    private static int stateIndex = 0;
    private static int stateCursor = 1;
    private static int flagIndex = 1;
    private static long keyMask;
    private static char[] encodedChars;
    private static int flagCounter;
    private String text = "";

    // Decodes count characters of encodedChars starting at offset into out[0].
    static void decodeChars(char key, int offset, int count, Object[] out) {
        int tmp = stateIndex + 7;
        stateCursor = tmp % 128;
        int tmpParity = tmp % 2;
        long[] resultChars = new long[count];
        IntHolder counter = new IntHolder();
        counter.value = 0;
        while (true) {
            boolean z = true;
            if (counter.value < count) {
                z = false;
            }
            if (z) {
                break;
            }
            int tmp2 = stateIndex + 119;
            stateCursor = tmp2 % 128;
            int tmp2Parity = tmp2 % 2;
            // Each output character depends on the key, its index and keyMask, so equal encoded
            // characters at different positions decode differently.
            resultChars[counter.value] = (char) (int) (encodedChars[counter.value + offset] ^ 0x9b29ddfdb0a623d5L) ^ (counter.value * (0x9b29ddfdb0a623d5L ^ keyMask)) ^ key;
            counter.value++;
        }
        char[] resultString = new char[count];
        counter.value = 0;
        while (true) {
            boolean z2 = true;
            if (counter.value < count) {
                z2 = false;
            }
            if (z2) {
                break;
            }
            int tmp3 = stateCursor + 105;
            stateIndex = tmp3 % 128;
            int tmp3Parity = tmp3 % 2;
            // The mixed values are narrowed to char here, keeping only the low 16 bits.
            resultString[counter.value] = (char) resultChars[counter.value];
            counter.value++;
        }
        out[0] = new String(resultString);
    }

    public static Set<String> normalizeAll(String[] preset) {
        try {
            int tmp = flagIndex + 57;
            flagCounter = tmp % 128;
            if (tmp % 2 != 0) {
                // Fails deliberately when the state parity is odd.
                int trap = 78 / 0;
            }
            if (preset == null) {
                return new TreeSet<>();
            }
            // Null and empty input both give a new empty set, never null.
            if ((preset.length == 0 ? '[' : '@') == '[') {
                return new TreeSet();
            }
            // A TreeSet keeps the values in natural order and drops duplicates. It cannot hold a
            // null element, which is why null results are filtered below.
            SortedSet<String> decoded = new TreeSet<>();
            try {
                int length = preset.length;
                int tmp2 = flagCounter + 57;
                flagIndex = tmp2 % 128;
                int tmp2Parity = tmp2 % 2;
                int index = 0;
                while (index < length) {
                    int tmp3 = flagCounter + 111;
                    flagIndex = tmp3 % 128;
                    int tmp3Parity = tmp3 % 2;
                    String item = preset[index];
                    String value = StringNormalizer.normalize(item);
                    // Items whose normalized value is null are skipped rather than stored.
                    if ((value != null ? '%' : '&') != '&') {
                        decoded.add(value);
                    }
                    index++;
                }
                return decoded;
            } catch (Exception e) {
                char c = (char) ((android.os.Process.myPid() >> 22) + 19895);
                int c2 = 13201 - ((SystemClock.elapsedRealtime() > 0L ? 1 : (SystemClock.elapsedRealtime() == 0L ? 0 : -1)));
                int count = 44 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1));
                Object[] decodedName = new Object[1];
                decodeChars(c, c2, count, decodedName);
                String message = ((String) decodedName[0]).intern();
                Object[] objArr = {e.getMessage()};
                try {
                    // Reports the failure through a reflectively resolved logger method.
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = objArr;
                    objArr2[1] = message;
                    objArr2[0] = false;
                    // The resolved Method is cached under this key, so the reflective class and
                    // method lookup runs only on the first failure.
                    Object obj = ClassRegistry.methodCache.get(-392781915);
                    if (obj == null) {
                        obj = ((Class) ClassRegistry.resolve(43 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5790, (char) (AndroidCharacter.getMirror('0') - 48))).getMethod("isNeedRetry", Boolean.TYPE, String.class, Object[].class);
                        ClassRegistry.methodCache.put(-392781915, obj);
                    }
                    ((Method) obj).invoke(null, objArr2);
                    // The set returned after a failure keeps every value added before the
                    // exception and none after it.
                    return decoded;
                } catch (Throwable th) {
                    // Method.invoke wraps the called method's exception in
                    // InvocationTargetException. Unwrapping it rethrows the logger's own
                    // exception, and the wrapper is thrown only when there is no cause.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
