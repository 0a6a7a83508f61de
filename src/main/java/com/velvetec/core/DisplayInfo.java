package com.velvetec.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.display.DeviceProductInfo;
import android.hardware.display.DisplayManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.CipherState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DisplayInfo {
    private static int decodeIndexA;
    private static int decodeIndexB = 1;
    private static int cipherKey = 110549579;
    private static int guardIndex;
    private static char cipherChar = '⛴';
    private static long cipherLong = -4619804897928861964L;
    private static int guardState = 1;

    private final String productId;
    private final int manufactureYear;
    private final int manufactureWeek;
    private final String pnpId;
    private static List<DisplayInfo> cachedInfos;

    private DisplayInfo(DeviceProductInfo deviceProductInfo) {
        this.productId = deviceProductInfo.getProductId();
        this.manufactureYear = deviceProductInfo.getManufactureYear();
        this.manufactureWeek = deviceProductInfo.getManufactureWeek();
        this.pnpId = deviceProductInfo.getManufacturerPnpId();
    }

    public static List<DisplayInfo> loadDisplays(Context context) {
        try {
            int guard = guardState + 105;
            guardIndex = guard % 128;
            cacheCheck: {
                if (guard % 2 != 0) {
                    List<DisplayInfo> cached = cachedInfos;
                    int length = ((Object[]) null).length;
                    if (cached == null) {
                        break cacheCheck;
                    }
                } else if (cachedInfos == null) {
                    break cacheCheck;
                }
                if (!cachedInfos.isEmpty()) {
                    int index = guardIndex;
                    guardState = (index + 1) % 128;
                    List<DisplayInfo> cached = cachedInfos;
                    int next = index + 43;
                    guardState = next % 128;
                    if (next % 2 == 0) {
                        int zero = 11 / 0;
                    }
                    return cached;
                }
            }
            if (context == null) {
                int next = guardIndex + 111;
                guardState = next % 128;
                if (next % 2 == 0) {
                    Object[] decoded = new Object[1];
                    decode("\u0000\u0000\u0000\u0000", (ViewConfiguration.getScrollDefaultDelay() >> 62) * 1508768498, "", "", (char) (31785 << MotionEvent.axisFromString("")), decoded);
                    String message = ((String) decoded[0]).intern();
                    try {
                        Object[] args = {message};
                        Object method = com.velvetec.client.ReflectionCache.methods.get(-2037345944);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) com.velvetec.client.ReflectionCache.loadClass((maxVolume > 0.0F ? 1
                                    : maxVolume == 0.0F ? 0 : -1) + 42, Drawable.resolveOpacity(0, 0) + 5790,
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)))).getMethod("", String.class);
                            com.velvetec.client.ReflectionCache.methods.put(-2037345944, method);
                        }
                        ((Method) method).invoke(null, args);
                        return null;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                Object[] decoded = new Object[1];
                decode("\u0000\u0000\u0000\u0000", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1508768498, "", "", (char) (17637 - MotionEvent.axisFromString("")), decoded);
                String message = ((String) decoded[0]).intern();
                try {
                    Object[] args = {message};
                    Object method = com.velvetec.client.ReflectionCache.methods.get(-2037345944);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                5790 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1))).getMethod("", String.class);
                        com.velvetec.client.ReflectionCache.methods.put(-2037345944, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            try {
                Object[] decoded = new Object[1];
                decode("\u0000\u0000\u0000\u0000", -447912846 - TextUtils.indexOf("", ""), "", "", (char) (KeyEvent.normalizeMetaState(0) + 37123), decoded);
                String message = ((String) decoded[0]).intern();
                try {
                    Object[] args = {false, message};
                    Object method = com.velvetec.client.ReflectionCache.methods.get(525277295);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) com.velvetec.client.ReflectionCache.loadClass((currentThreadTimeMillis
                                < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42,
                                TextUtils.indexOf("", "", 0) + 5790,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", boolean.class, String.class);
                        com.velvetec.client.ReflectionCache.methods.put(525277295, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] serviceName = new Object[1];
                decode("\u0000\u0000\u0000\u0000", -1158427737 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "", "", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), serviceName);
                DisplayManager displayManager = (DisplayManager) context.getSystemService(((String) serviceName[0]).intern());
                if (displayManager == null) {
                    Object[] missingMessage = new Object[1];
                    decode("\u0000\u0000\u0000\u0000", KeyEvent.keyCodeFromString(""), "", "", (char) (52512 - KeyEvent.keyCodeFromString("")), missingMessage);
                    String missing = ((String) missingMessage[0]).intern();
                    try {
                        Object[] args = {missing};
                        Object method = com.velvetec.client.ReflectionCache.methods.get(1175808230);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    5790 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", String.class);
                            com.velvetec.client.ReflectionCache.methods.put(1175808230, method);
                        }
                        ((Method) method).invoke(null, args);
                        return null;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                List<DisplayInfo> infos = new ArrayList<>();
                Display[] displays = displayManager.getDisplays();
                for (int index = 0; index < displays.length; index++) {
                    int next = guardIndex + 67;
                    guardState = next % 128;
                    Display display = displays[index];
                    if (next % 2 == 0) {
                        int zero = 4 / 0;
                    }
                    if (display == null) {
                        continue;
                    }
                    DeviceProductInfo deviceProductInfo = display.getDeviceProductInfo();
                    if (deviceProductInfo == null) {
                        continue;
                    }
                    infos.add(new DisplayInfo(deviceProductInfo));
                    guardIndex = (guardState + 31) % 128;
                }
                cachedInfos = infos;
                return infos;
            } catch (Exception e) {
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] decoded = new Object[1];
                decode("\u0000\u0000\u0000\u0000", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, "", "", (char) (5848 - View.MeasureSpec.getMode(0)), decoded);
                String message = ((String) decoded[0]).intern();
                Object[] details = {e.getMessage()};
                try {
                    Object[] args = {e, false, message, details};
                    Object method = com.velvetec.client.ReflectionCache.methods.get(-1232323954);
                    if (method == null) {
                        method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43 - Drawable.resolveOpacity(0, 0),
                                5790 - Color.blue(0), (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("", Throwable.class, boolean.class, String.class, Object[].class);
                        com.velvetec.client.ReflectionCache.methods.put(-1232323954, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final String getProductId() {
        String id;
        int guard = guardIndex + 31;
        guardState = guard % 128;
        if (guard % 2 == 0) {
            id = this.productId;
            ((Object) null).hashCode();
        } else {
            id = this.productId;
        }
        int next = guardIndex + 107;
        guardState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return id;
    }

    public final int getManufactureYear() {
        int year;
        int guard = guardState + 115;
        guardIndex = guard % 128;
        if (guard % 2 == 0) {
            year = this.manufactureYear;
        } else {
            year = this.manufactureYear;
            int length = ((Object[]) null).length;
        }
        return year;
    }

    public final int getManufactureWeek() {
        int guard = guardState + 111;
        int index = guardIndex = guard % 128;
        int week = this.manufactureWeek;
        int next = index + 27;
        guardState = next % 128;
        if (next % 2 == 0) {
            int zero = 77 / 0;
        }
        return week;
    }

    public final String getPnpId() {
        String id;
        int state = guardState;
        int guard = state + 29;
        guardIndex = guard % 128;
        if (guard % 2 == 0) {
            id = this.pnpId;
        } else {
            id = this.pnpId;
            int zero = 48 / 0;
        }
        state += 19;
        guardIndex = state % 128;
        return id;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(String seed, int seedShift, String encoded, String key, char keyMask, Object[] result) {
        int guard = decodeIndexA + 41;
        decodeIndexB = guard % 128;
        Object keySource;
        keyInit: {
            if (guard % 2 == 0) {
                int length = ((Object[]) null).length;
                if (key == null) {
                    keySource = key;
                    break keyInit;
                }
            } else if (key == null) {
                keySource = key;
                break keyInit;
            }
            keySource = key.toCharArray();
            decodeIndexA = (decodeIndexB + 81) % 128;
        }
        char[] keyChars = (char[]) keySource;
        Object encodedSource;
        if (encoded != null) {
            decodeIndexA = (decodeIndexB + 113) % 128;
            encodedSource = encoded.toCharArray();
        } else {
            encodedSource = encoded;
        }
        char[] encodedChars = (char[]) encodedSource;
        char[] seedChars = (char[]) (seed == null ? seed : seed.toCharArray());
        CipherState state = new CipherState();
        int keyLength = keyChars.length;
        char[] mixA = new char[keyLength];
        int seedLength = seedChars.length;
        char[] mixB = new char[seedLength];
        System.arraycopy(keyChars, 0, mixA, 0, keyLength);
        System.arraycopy(seedChars, 0, mixB, 0, seedLength);
        mixA[0] ^= keyMask;
        mixB[2] += (char) seedShift;
        int encodedLength = encodedChars.length;
        char[] decodedChars = new char[encodedLength];
        state.index = 0;
        while (state.index < encodedLength) {
            decodeIndexA = (decodeIndexB + 69) % 128;
            int nextSlot = (state.index + 2) % 4;
            int lastSlot = (state.index + 3) % 4;
            state.current = (char) ((mixA[state.index % 4] * 32718 + mixB[nextSlot]) % 65535);
            mixB[lastSlot] = (char) ((mixA[lastSlot] * 32718 + mixB[nextSlot]) / 65535);
            mixA[lastSlot] = state.current;
            int position = state.index;
            char encodedChar = encodedChars[state.index];
            decodedChars[position] = (char) (int) (mixA[lastSlot] ^ encodedChar ^ (cipherLong ^ 0xbfe327ec0f5726f4L)
                    ^ (int) (cipherKey ^ 0xbfe327ec0f5726f4L)
                    ^ (char) (int) (cipherChar ^ 0xbfe327ec0f5726f4L));
            state.index++;
        }
        result[0] = new String(decodedChars);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
