/*
 * Reads named Android settings into name/value pairs. readSettings looks each name up through
 * readSetting, which picks the Global table when ApiLevel reports support and the System table
 * otherwise, while readSecureSettings reads the Secure table directly; both return an empty list
 * for an empty name set or a null context. Before reading, and for each name whose lookup throws,
 * they fetch a method by name from a class loaded through ReflectionCache, cache the Method, and
 * invoke it with text produced by decryptString. Names whose lookup throws are left out of the
 * result, and any Throwable that escapes is rethrown unchecked through sneakyThrow.
 */
package com.velvetec.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.DecodeCursor;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Final class with a private constructor, so entries come only from the reading methods below and
 * hold the name and value fixed at construction.
 */
public final class SettingEntry {
    /**
     * Scratch counters that decryptString moves within 0 to 127 as it works; being static, they
     * are shared by every decode call.
     */
    private static int rotatorA = 0;
    private static int rotatorB = 1;
    /**
     * Character table that decryptString masks with XOR and then slices by offset and length, so
     * every decoded text is cut from this one array.
     */
    private static char[] encodedChars = {};
    private String name;
    private String value;
    /**
     * Counters that both getters and the three reading methods advance modulo 128, keeping each in
     * 0 to 127; being static, they are shared by all instances and callers.
     */
    private static int flowState = 1;
    private static int flowCounter = 0;

    private SettingEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        // Advances the shared counters around reading the stored name.
        flowState = (flowCounter + 85) % 128;
        int i = flowState;
        String str = this.name;
        flowCounter = (i + 105) % 128;
        if (((i + 105) % 128) % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            return str;
        }
        return str;
    }

    public final String getValue() {
        // Returns the stored value, which is null when the setting was absent from its table; the
        // shared counters advance around the read.
        int i = (flowState + 33) % 128;
        flowCounter = i;
        String str = this.value;
        flowState = (i + 115) % 128;
        return str;
    }

    /**
     * Returns one entry per name that could be read, in the set's iteration order, using
     * readSetting to choose the Global or System table.
     */
    public static List<SettingEntry> readSettings(Context context, Set<String> settingNames) {
        try {
            flowCounter = (flowState + 47) % 128;
            // An empty set returns before any lookup or reflective call, so the context is never
            // touched here, even when it is null.
            if (settingNames.isEmpty()) {
                flowState = (flowCounter + 33) % 128;
                return Collections.emptyList();
            } else if (context == null) {
                Object[] objArr = new Object[1];
                decryptString(null, new int[0], true, objArr);
                // Interning makes repeated calls pass the same String instance to the reflective
                // method.
                String str = ((String) objArr[0]).intern();
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = str;
                    objArr2[0] = false;
                    // The Method is taken from the cache under a fixed integer key; only on a miss
                    // is the class loaded and the method resolved by name and parameter types,
                    // then stored so later calls skip the lookup.
                    Object obj = com.velvetec.client.ReflectionCache.methodCache.get(1606446372);
                    if (obj == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        obj = ((Class) com.velvetec.client.ReflectionCache.loadClass(43 - ExpandableListView.getPackedPositionGroup(0L), TextUtils.getOffsetAfter("", 0) + 5790, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))).getMethod("ResultCallback", Boolean.TYPE, String.class);
                        com.velvetec.client.ReflectionCache.methodCache.put(1606446372, obj);
                    }
                    ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so the cause is rethrown to surface the original error; a throwable without
                    // a cause propagates as is.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                return Collections.emptyList();
            } else {
                // The resolver is fetched once and reused for every name in the loop.
                ContentResolver cr = context.getContentResolver();
                List<SettingEntry> settings = new ArrayList<>();
                Object[] objArr3 = new Object[1];
                decryptString(null, new int[0], true, objArr3);
                String str2 = ((String) objArr3[0]).intern();
                try {
                    Object[] objArr4 = new Object[2];
                    objArr4[1] = str2;
                    objArr4[0] = false;
                    Object obj2 = com.velvetec.client.ReflectionCache.methodCache.get(525277295);
                    if (obj2 == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        obj2 = ((Class) com.velvetec.client.ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 43, KeyEvent.keyCodeFromString("") + 5790, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))).getMethod("setY", Boolean.TYPE, String.class);
                        com.velvetec.client.ReflectionCache.methodCache.put(525277295, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr4);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
                Iterator<String> it = settingNames.iterator();
                while (it.hasNext()) {
                    flowState = (flowCounter + 27) % 128;
                    String name = it.next();
                    try {
                        // If readSetting throws, the catch reports the failure and moves on, so
                        // that name is absent from the result rather than present with a null
                        // value.
                        settings.add(readSetting(cr, name));
                    } catch (Exception ex) {
                        Object[] objArr5 = new Object[1];
                        decryptString("", new int[0], false, objArr5);
                        String str4 = ((String) objArr5[0]).intern();
                        // The exception message travels in a one-element array passed as the
                        // Object[] argument, alongside the exception itself, a false flag and the
                        // decoded text.
                        Object[] objArr6 = {ex.getMessage()};
                        try {
                            Object[] objArr7 = new Object[4];
                            objArr7[3] = objArr6;
                            objArr7[2] = str4;
                            objArr7[1] = false;
                            objArr7[0] = ex;
                            Object obj3 = com.velvetec.client.ReflectionCache.methodCache.get(-1232323954);
                            if (obj3 == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                obj3 = ((Class) com.velvetec.client.ReflectionCache.loadClass(43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 5791 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1))).getMethod("setX", Throwable.class, Boolean.TYPE, String.class, Object[].class);
                                com.velvetec.client.ReflectionCache.methodCache.put(-1232323954, obj3);
                            }
                            ((Method) obj3).invoke(null, objArr7);
                            // For a failed name, continue also skips the counter update at the end
                            // of the loop body.
                            continue;
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                    }
                    flowCounter = (flowState + 13) % 128;
                }
                // A fresh ArrayList the caller may modify, unlike the immutable
                // Collections.emptyList() returned on the empty-set and null-context paths.
                return settings;
            }
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves through sneakyThrow; writing it as a throw
            // tells the compiler that no value is returned here.
            throw sneakyThrow(th);
        }
    }

    /**
     * Follows the same flow as readSettings but queries the Secure table directly instead of going
     * through readSetting.
     */
    public static List<SettingEntry> readSecureSettings(Context context, Set<String> settingNames) {
        try {
            if (settingNames.isEmpty()) {
                int i = flowCounter + 75;
                flowState = i % 128;
                if (i % 2 == 0) {
                    List<SettingEntry> emptyList = Collections.emptyList();
                    Object[] none = null;
                    int length = none.length;
                    return emptyList;
                }
                return Collections.emptyList();
            } else if (context == null) {
                Object[] objArr8 = new Object[1];
                decryptString("", new int[0], false, objArr8);
                String str5 = ((String) objArr8[0]).intern();
                try {
                    Object[] objArr9 = new Object[2];
                    objArr9[1] = str5;
                    objArr9[0] = false;
                    Object obj4 = com.velvetec.client.ReflectionCache.methodCache.get(1606446372);
                    if (obj4 == null) {
                        obj4 = ((Class) com.velvetec.client.ReflectionCache.loadClass(43 - (ViewConfiguration.getTapTimeout() >> 16), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5790, (char) Color.argb(0, 0, 0, 0))).getMethod("ResultCallback", Boolean.TYPE, String.class);
                        com.velvetec.client.ReflectionCache.methodCache.put(1606446372, obj4);
                    }
                    ((Method) obj4).invoke(null, objArr9);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw th4;
                }
                return Collections.emptyList();
            } else {
                ContentResolver cr2 = context.getContentResolver();
                List<SettingEntry> settings2 = new ArrayList<>();
                Object[] objArr10 = new Object[1];
                decryptString("", new int[0], false, objArr10);
                String str6 = ((String) objArr10[0]).intern();
                try {
                    Object[] objArr11 = new Object[2];
                    objArr11[1] = str6;
                    objArr11[0] = false;
                    Object obj5 = com.velvetec.client.ReflectionCache.methodCache.get(525277295);
                    if (obj5 == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        obj5 = ((Class) com.velvetec.client.ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 43, 5790 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).getMethod("setY", Boolean.TYPE, String.class);
                        com.velvetec.client.ReflectionCache.methodCache.put(525277295, obj5);
                    }
                    ((Method) obj5).invoke(null, objArr11);
                } catch (Throwable th6) {
                    Throwable cause6 = th6.getCause();
                    if (cause6 != null) {
                        throw cause6;
                    }
                    throw th6;
                }
                Iterator<String> it2 = settingNames.iterator();
                flowState = (flowCounter + 3) % 128;
                while (it2.hasNext()) {
                    String name = it2.next();
                    try {
                        // Settings.Secure.getString returns null for a missing name, so the entry
                        // is still added with a null value; only an exception leaves the name out.
                        String value = Settings.Secure.getString(cr2, name);
                        settings2.add(new SettingEntry(name, value));
                    } catch (Exception ex2) {
                        Object[] objArr12 = new Object[1];
                        decryptString("", new int[0], true, objArr12);
                        String str9 = ((String) objArr12[0]).intern();
                        Object[] objArr13 = {ex2.getMessage()};
                        try {
                            Object[] objArr14 = new Object[4];
                            objArr14[3] = objArr13;
                            objArr14[2] = str9;
                            objArr14[1] = false;
                            objArr14[0] = ex2;
                            Object obj6 = com.velvetec.client.ReflectionCache.methodCache.get(-1232323954);
                            if (obj6 == null) {
                                obj6 = ((Class) com.velvetec.client.ReflectionCache.loadClass(42 - TextUtils.indexOf("", '0', 0, 0), 5790 - Color.red(0), (char) (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)))).getMethod("setX", Throwable.class, Boolean.TYPE, String.class, Object[].class);
                                com.velvetec.client.ReflectionCache.methodCache.put(-1232323954, obj6);
                            }
                            ((Method) obj6).invoke(null, objArr14);
                        } catch (Throwable th5) {
                            Throwable cause5 = th5.getCause();
                            if (cause5 != null) {
                                throw cause5;
                            }
                            throw th5;
                        }
                    }
                }
                return settings2;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the entry even when the chosen table has no such name, in which case getString
     * returns null and the entry's value is null.
     */
    private static SettingEntry readSetting(ContentResolver cr, String name) {
        String str;
        flowState = (flowCounter + 113) % 128;
        if (com.velvetec.util.ApiLevel.supportsSettingsGlobal()) {
            int i = flowState + 53;
            flowCounter = i % 128;
            str = Settings.Global.getString(cr, name);
            if (i % 2 != 0) {
                int crash = 94 / 0;
            }
        } else {
            str = Settings.System.getString(cr, name);
        }
        return new SettingEntry(name, str);
    }

    // Decodes the slice of encodedChars chosen by params and stores the text in out[0].
    private static void decryptString(String input, int[] params, boolean reverse, Object[] out) throws UnsupportedEncodingException {
        // ISO-8859-1 encodes each char below 256 as a single byte, so bytes[i] lines up with
        // position i of the slice; input must supply at least length bytes.
        byte[] bytes = input != null ? input.getBytes("ISO-8859-1") : null;
        DecodeCursor cursor = new DecodeCursor();
        // params must hold at least four ints: offset and length select the slice, shift is later
        // subtracted from every char, and rotation sets a left rotation.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = encodedChars;
        if (table != null) {
            int tableLength = table.length;
            char[] decoded = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                // XOR against a long followed by a cast to char keeps only the low 16 bits, so
                // every table char is masked by the same 16-bit value.
                decoded[i] = (char) (table[i] ^ 0x2b3b24befd76cdffL);
            }
            rotatorA = (rotatorB + 43) % 128;
            table = decoded;
        }
        char[] chars = new char[length];
        // offset plus length must lie within the table, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(table, offset, chars, 0, length);
        if (bytes != null) {
            char[] mixed = new char[length];
            cursor.index = 0;
            char last = 0;
            // Each output char is twice the slice char, plus one when the matching byte is 1,
            // minus the previous output char; for example, chars {5, 7} with bytes {0, 1} give 10
            // - 0 = 10, then 14 + 1 - 10 = 5.
            while (cursor.index < length) {
                if (bytes[cursor.index] != 1) {
                    mixed[cursor.index] = (char) ((chars[cursor.index] * 2) - last);
                    rotatorB = (rotatorA + 19) % 128;
                } else {
                    mixed[cursor.index] = (char) (((chars[cursor.index] * 2) + 1) - last);
                }
                last = mixed[cursor.index];
                cursor.index++;
            }
            chars = mixed;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab;
        // rotation must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversal runs after rotation, so abcde rotated by 2 and then reversed yields baedc.
        if (reverse) {
            char[] reversed = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                reversed[cursor.index] = chars[(length - cursor.index) - 1];
                cursor.index++;
            }
            chars = reversed;
        }
        // The subtraction comes last, so it acts on the reordered chars; char arithmetic wraps
        // modulo 65536 when a char is smaller than shift.
        if (shift > 0) {
            rotatorA = (rotatorB + 45) % 128;
            cursor.index = 0;
            while (cursor.index < length) {
                chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                cursor.index++;
            }
        }
        // The method returns nothing, so the text goes back through out[0]; callers read it from
        // there and intern it.
        out[0] = new String(chars);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
