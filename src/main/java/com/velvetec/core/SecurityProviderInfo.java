/*
 * Gathers the security providers installed through java.security.Security and records each one's
 * name and version. When asked, it also records the service count and a comma-joined list of
 * service algorithms, passed through a reflectively invoked method. collect keeps its last result
 * in the static instances list and rebuilds it only when that list is empty or hasAlgorithms
 * reports that the requested details are missing. Static counters change in almost every member,
 * and their parity picks branches, so each call changes the path later calls take. Strings come
 * from decodeString, and side calls go through invokeCached, which resolves methods reflectively
 * and caches them by integer key.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeCursor;

import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Snapshot of an installed security provider: its name, version and, on request,
 * the algorithms it offers.
 */
public final class SecurityProviderInfo {

    // Counters that steer the branches of the decoder.
    private static int seedA;
    /**
     * seedA and seedB are read and written only inside decodeString; each update is a non-negative
     * sum taken % 128, so both stay in 0..127.
     */
    private static int seedB = 1;

    // Counters that steer the branches of the remaining members.
    private static int sequenceIndex = 1;

    /**
     * Read by decodeString, which XORs it with a long constant and subtracts the low 32 bits of
     * the result from every output char.
     */
    private static int xorKey;

    /**
     * collect returns this list itself rather than a copy, so a later run that fails and calls
     * clear also empties the list an earlier caller is holding.
     */
    private static List<SecurityProviderInfo> instances;

    /**
     * Paired with sequenceIndex: each is set to the other plus a constant, % 128, and only the
     * parity of that sum is ever tested.
     */
    private static int sequenceState;

    /**
     * Stays null unless collect ran with needDetailedAlgorithms true; it then holds the String
     * returned by the reflective call, not the raw joined names.
     */
    private String algorithms;
    private String name;
    private String version;
    /**
     * Stays zero unless detailed algorithms were requested; it is then the size of the provider's
     * service set, taken before iterating.
     */
    private int serviceCount = 0;

    static {
        // Sets xorKey before anything else in the class runs, so every decodeString call sees the
        // fixed value rather than zero.
        initXorKey();
        instances = new ArrayList<>();
        int i = sequenceIndex + 37;
        sequenceState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Example: collect(false) fills instances with entries whose algorithms are null. A later
     * collect(true) finds the first entry's algorithms null, so hasAlgorithms can return true and
     * the list is rebuilt with details.
     */
    public static List<SecurityProviderInfo> collect(boolean needDetailedAlgorithms) {
        try {
            // Short-circuit || means hasAlgorithms is consulted only when the cached list is
            // non-empty.
            if (instances.isEmpty() || hasAlgorithms(needDetailedAlgorithms, instances)) {
                try {
                    Object[] startDecoded = new Object[1];
                    // Writes a string into startDecoded[0], which is interned and handed, together
                    // with false, to the resolved setY method before any provider is read.
                    decodeString(false, AndroidCharacter.getMirror('0') - 14,
                            "",
                            -16777091 - Color.rgb(0, 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 39,
                            startDecoded);
                    String startTag = ((String) startDecoded[0]).intern();
                    invokeCached(525277295,
                            43 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            Drawable.resolveOpacity(0, 0) + 5790,
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            "setY", new Class<?>[]{boolean.class, String.class},
                            new Object[]{false, startTag});

                    // getProviders lists providers in preference order, so collected keeps that
                    // order.
                    Provider[] providers = Security.getProviders();
                    if (providers != null) {
                        List<SecurityProviderInfo> collected = new ArrayList<>();
                        int i = sequenceIndex + 41;
                        sequenceState = i % 128;
                        int i2 = i % 2;
                        for (Provider provider : providers) {
                            SecurityProviderInfo info = new SecurityProviderInfo();
                            info.name = provider.getName();
                            // getVersion yields a double, so a provider version of 1.0 is stored
                            // as the text "1.0".
                            info.version = String.valueOf(provider.getVersion());
                            Set<Provider.Service> services = provider.getServices();
                            // Without details the service set is fetched but not used, and
                            // algorithms and serviceCount keep their defaults.
                            if (needDetailedAlgorithms) {
                                StringBuilder sb = new StringBuilder();
                                info.serviceCount = services.size();
                                Iterator<Provider.Service> iterator = services.iterator();
                                while (iterator.hasNext()) {
                                    int i3 = sequenceIndex + 19;
                                    sequenceState = i3 % 128;
                                    int i4 = i3 % 2;
                                    Provider.Service service = iterator.next();
                                    // Every name is prefixed with a comma, so services A, B and C
                                    // give ",A,B,C", and substring(1) then trims this to "A,B,C".
                                    sb.append(',').append(service.getAlgorithm());
                                }
                                String algos;
                                // The builder is empty only when the provider has no services; the
                                // empty text is then passed on without calling substring.
                                if (sb.length() > 0) {
                                    int i5 = sequenceIndex + 71;
                                    sequenceState = i5 % 128;
                                    int i6 = i5 % 2;
                                    algos = sb.substring(1);
                                    int i7 = sequenceState + 7;
                                    sequenceIndex = i7 % 128;
                                    int i8 = i7 % 2;
                                } else {
                                    algos = sb.toString();
                                }
                                // The stored value is whatever the ICoreLogger method returns for
                                // algos, cast to String.
                                info.algorithms = (String) invokeCached(1793358891,
                                        35 - ImageFormat.getBitsPerPixel(0),
                                        MotionEvent.axisFromString("") + 6336,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        "ICoreLogger", new Class<?>[]{String.class},
                                        new Object[]{algos});
                            }
                            collected.add(info);
                        }
                        // Assigning a fresh list, rather than refilling the old one, leaves lists
                        // returned by earlier calls untouched.
                        instances = collected;
                    } else {
                        int i = sequenceIndex + 1;
                        sequenceState = i % 128;
                        int i1 = i % 2;
                        Object[] emptyDecoded = new Object[1];
                        // The parity of i1 selects one of two decodeString argument sets. Both
                        // feed the same isNeedRetry call under key 1175808230, so whichever branch
                        // runs first fixes the Method that both branches then use.
                        if (i1 != 0) {
                            float complexValue = TypedValue.complexToFloat(1);
                            decodeString(false, 113 << (byte) KeyEvent.getModifierMetaStateMask(),
                                    "",
                                    36 >>> (complexValue > 2.0F ? 1 : complexValue == 2.0F ? 0 : -1),
                                    111 - (KeyEvent.getMaxKeyCode() >>> 124),
                                    emptyDecoded);
                            String emptyMessage = ((String) emptyDecoded[0]).intern();
                            invokeCached(1175808230,
                                    43 - KeyEvent.getDeadChar(0, 0),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5790,
                                    (char) Color.blue(0),
                                    "isNeedRetry", new Class<?>[]{String.class},
                                    new Object[]{emptyMessage});
                        } else {
                            float complexValue = TypedValue.complexToFloat(0);
                            decodeString(true, (byte) KeyEvent.getModifierMetaStateMask() + 17,
                                    "",
                                    123 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                    47 - (KeyEvent.getMaxKeyCode() >> 16),
                                    emptyDecoded);
                            String emptyMessage = ((String) emptyDecoded[0]).intern();
                            invokeCached(1175808230,
                                    42 - TextUtils.lastIndexOf("", '0', 0),
                                    5790 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                    "isNeedRetry", new Class<?>[]{String.class},
                                    new Object[]{emptyMessage});
                        }
                        // An empty list makes the next collect call attempt collection again.
                        instances.clear();
                        int i2 = sequenceState + 5;
                        sequenceIndex = i2 % 128;
                        int i3 = i2 % 2;
                    }
                } catch (Exception e) {
                    // Exceptions from decoding, reflection or provider access all land here. The
                    // exception and its message go to setX, and the cache is emptied so the next
                    // call retries.
                    Object[] errorDecoded = new Object[1];
                    decodeString(false, (KeyEvent.getMaxKeyCode() >> 16) + 28,
                            "",
                            TextUtils.lastIndexOf("", '0', 0, 0) + 123,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50,
                            errorDecoded);
                    String errorMessage = ((String) errorDecoded[0]).intern();
                    Object[] details = {e.getMessage()};
                    int classId = (ViewConfiguration.getTapTimeout() >> 16) + 43;
                    int classOffset = ExpandableListView.getPackedPositionGroup(0L) + 5790;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    invokeCached(-1232323954, classId, classOffset,
                            (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                            "setX", new Class<?>[]{Throwable.class, boolean.class, String.class, Object[].class},
                            new Object[]{e, false, errorMessage, details});
                    instances.clear();
                }
            }
            return instances;
        } catch (Throwable t) {
            // rethrow lets checked throwables from invokeCached escape without collect declaring
            // them.
            throw rethrow(t);
        }
    }

    /**
     * Looks only at the first cached entry: true when its algorithms is null or empty, and false
     * when details are not requested or the list has no entries.
     */
    private static boolean hasAlgorithms(boolean needDetailedAlgorithms, List<SecurityProviderInfo> instances) {
        int i = sequenceState + 75;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        if (needDetailedAlgorithms) {
            int i3 = sequenceIndex + 85;
            sequenceState = i3 % 128;
            Iterator<SecurityProviderInfo> iterator = instances.iterator();
            if (i3 % 2 != 0) {
                boolean hasNext = iterator.hasNext();
                // Deliberately throws when this branch is taken.
                ((Object) null).hashCode();
                if (!hasNext) {
                    return false;
                }
            } else if (!iterator.hasNext()) {
                return false;
            }
            int i4 = sequenceIndex + 95;
            sequenceState = i4 % 128;
            SecurityProviderInfo next = iterator.next();
            if (i4 % 2 == 0) {
                if (next.algorithms == null) {
                    return true;
                }
            } else {
                String current = next.algorithms;
                // Deliberately throws when this branch is taken.
                int trap = 64 / 0;
                if (current == null) {
                    return true;
                }
            }
            // Only a non-null value reaches this line, so an empty string also counts as missing
            // algorithms.
            return next.algorithms.isEmpty();
        }
        return false;
    }

    /**
     * Returns the name captured from Provider.getName; the arithmetic around it only advances
     * sequenceState.
     */
    public final String getName() {
        int index = sequenceIndex;
        int i = index + 71;
        sequenceState = i % 128;
        int i2 = i % 2;
        String str = this.name;
        int i3 = index + 113;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final String getVersion() {
        int i = sequenceState + 49;
        sequenceIndex = i % 128;
        String str = this.version;
        if (i % 2 == 0) {
            // Deliberately throws when this branch is taken.
            int trap = 96 / 0;
        }
        return str;
    }

    /**
     * Null for entries built without detailed algorithms; otherwise the value returned by the
     * reflective call.
     */
    public final String getAlgorithms() {
        int i = sequenceIndex + 75;
        sequenceState = i % 128;
        String str = this.algorithms;
        if (i % 2 != 0) {
            // Deliberately throws when this branch is taken.
            int trap = 65 / 0;
        }
        return str;
    }

    /**
     * Zero unless the entry was built with detailed algorithms.
     */
    public final int getServiceCount() {
        int index = sequenceIndex;
        int i = index + 77;
        sequenceState = i % 128;
        int count = this.serviceCount;
        if (i % 2 != 0) {
            // Deliberately throws when this branch is taken.
            int trap = ((Object[]) null).length;
        }
        int i3 = index + 7;
        sequenceState = i3 % 128;
        int i4 = i3 % 2;
        return count;
    }

    // Looks a static method up on a dynamically resolved class, caches it under the key,
    // invokes it and rethrows the underlying cause of a failure.
    private static Object invokeCached(int cacheKey, int classId, int classOffset, char classFlag,
                                       String methodName, Class<?>[] parameterTypes, Object[] args) throws Throwable {
        try {
            // Lookup uses cacheKey alone. Once a Method is stored, later calls with that key skip
            // resolve and getMethod, so their classId, classOffset, classFlag and methodName have
            // no effect.
            Object method = ReflectionCache.methodCache.get(cacheKey);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolve(classId, classOffset, classFlag))
                        .getMethod(methodName, parameterTypes);
                ReflectionCache.methodCache.put(cacheKey, method);
            }
            // The receiver is null, so the resolved method must be static.
            return ((Method) method).invoke(null, args);
        } catch (Throwable t) {
            // Method.invoke wraps the callee's exception in InvocationTargetException; throwing
            // the cause surfaces the callee's own exception to callers.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw cause;
            }
            throw t;
        }
    }

    // Shifts each char, rotates the result and optionally reverses it.
    private static void decodeString(boolean reverse, int rotation, String encoded, int addend, int length, Object[] target) {
        char[] chars = null;
        int i = seedA;
        int i2 = i + 123;
        seedB = i2 % 128;
        if (i2 % 2 == 0) {
            // Deliberately throws when this branch is taken.
            int trap = 51 / 0;
        }
        if (encoded != null) {
            int i3 = i + 65;
            seedB = i3 % 128;
            int i4 = i3 % 2;
            chars = encoded.toCharArray();
        }
        DecodeCursor cursor = new DecodeCursor();
        char[] decodeData = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            cursor.current = chars[cursor.index];
            // Each char is shifted by addend, then reduced by the key-derived int; the char
            // arithmetic wraps modulo 65536.
            decodeData[cursor.index] = (char) (cursor.current + addend);
            decodeData[cursor.index] -= (int) (xorKey ^ 0x855fcffe0e3e31b3L);
            cursor.index++;
        }
        // Rotates left by rotation positions, which needs rotation no greater than length.
        // Example: with length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            cursor.shift = rotation;
            char[] temp = new char[length];
            System.arraycopy(decodeData, 0, temp, 0, length);
            System.arraycopy(temp, 0, decodeData, length - cursor.shift, cursor.shift);
            System.arraycopy(temp, cursor.shift, decodeData, 0, length - cursor.shift);
        }
        // On the branch that starts at index zero and steps by one, reversed[k] takes
        // decodeData[length - 1 - k], so "cdeab" becomes "baedc".
        if (reverse) {
            int i5 = seedB + 119;
            seedA = i5 % 128;
            char[] reversed = new char[length];
            if (i5 % 2 != 0) {
                cursor.index = 1;
            } else {
                cursor.index = 0;
            }
            while (cursor.index < length) {
                int i6 = seedA + 89;
                seedB = i6 % 128;
                if (i6 % 2 == 0) {
                    reversed[cursor.index] = decodeData[(cursor.index + length) >>> 1];
                    cursor.index *= 1;
                } else {
                    reversed[cursor.index] = decodeData[(length - cursor.index) - 1];
                    cursor.index++;
                }
            }
            decodeData = reversed;
        }
        // The result is returned through the single-element array, and every caller then interns
        // it.
        target[0] = new String(decodeData);
    }

    /**
     * Called from the static initializer, before any other static member runs.
     */
    static void initXorKey() {
        xorKey = 238956970;
    }

    /**
     * The unchecked cast makes the compiler treat any Throwable as unchecked, and the
     * RuntimeException return type lets callers write throw rethrow(t) so the branch visibly ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
