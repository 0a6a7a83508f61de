package com.velvetec.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecoderState;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EntryConfig {


    private String token = "";
    private long longValue;
    private Map<String, String[]> entries = new HashMap<>();
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        initKeys();
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final void setLongValue(long j) {
        this.longValue = j;
    }

    public final Map<String, String[]> getEntries() {
        return this.entries;
    }

    public final void setEntries(Map<String, String[]> map) {
        this.entries = map;
    }

    public final JSONObject toJson() throws Exception {
        try {
            JSONObject jSONObject = new JSONObject();
            try {
                if (this.entries != null) {
                    JSONObject jSONObject2 = new JSONObject();
                    for (String next : this.entries.keySet()) {
                        String[] strArr2 = this.entries.get(next);
                        if (strArr2 != null) {
                            JSONArray jSONArray = new JSONArray();
                            for (String str : strArr2) {
                                jSONArray.put(str);
                            }
                            jSONObject2.put(next, jSONArray);
                        }
                    }
                    Object[] strArr = new Object[1];
                    decode("", Drawable.resolveOpacity(0, 0), "", "",
                            (char) (TextUtils.indexOf("", '0', 0) + 1), strArr);
                    jSONObject.put(((String) strArr[0]).intern(), jSONObject2);
                }
                Object[] strArr3 = new Object[1];
                decode("", View.MeasureSpec.getMode(0), "", "",
                        (char) (android.os.Process.myTid() >> 22), strArr3);
                jSONObject.put(((String) strArr3[0]).intern(), this.token);
                float minVolume = AudioTrack.getMinVolume();
                Object[] strArr4 = new Object[1];
                decode("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 716587118, "", "",
                        (char) (KeyEvent.normalizeMetaState(0) + 48056), strArr4);
                jSONObject.put(((String) strArr4[0]).intern(), this.longValue);
                return jSONObject;
            } catch (Exception e) {
                Object[] strArr5 = new Object[1];
                decode("", 1976266400 - ExpandableListView.getPackedPositionGroup(0L), "", "",
                        (char) (Color.red(0) + 34410), strArr5);
                String intern = ((String) strArr5[0]).intern();
                Object[] objArr = {e.getMessage()};
                // Reports the failure through the logger method resolved by reflection.
                try {
                    Object[] logArgs = {e, intern, objArr};
                    Object method = ReflectionCache.methodCache.get(832676477);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class<?>) ReflectionCache.resolveClass(44
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                5790 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("", Throwable.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(832676477, method);
                    }
                    ((Method) method).invoke(null, logArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static EntryConfig fromJson(JSONObject jSONObject) throws Exception {
        try {
            EntryConfig entryConfig = new EntryConfig();
            try {
                Object[] strArr = new Object[1];
                decode("", -1 - MotionEvent.axisFromString(""), "", "",
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)), strArr);
                if (jSONObject.has(((String) strArr[0]).intern())) {
                    Object[] strArr2 = new Object[1];
                    decode("", AndroidCharacter.getMirror('0') - 48, "", "",
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16), strArr2);
                    entryConfig.setToken(jSONObject.getString(((String) strArr2[0]).intern()));
                }
                Object[] strArr3 = new Object[1];
                decode("", -716587118 - TextUtils.getCapsMode("", 0, 0), "", "",
                        (char) (48056 - TextUtils.indexOf("", "")), strArr3);
                if (jSONObject.has(((String) strArr3[0]).intern())) {
                    float length = PointF.length(0.0F, 0.0F);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] strArr4 = new Object[1];
                    decode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 716587118, "", "",
                            (char) (48056 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            strArr4);
                    entryConfig.setLongValue(jSONObject.getLong(((String) strArr4[0]).intern()));
                }
                Object[] strArr5 = new Object[1];
                decode("", View.MeasureSpec.getMode(0), "", "",
                        (char) View.resolveSizeAndState(0, 0, 0), strArr5);
                if (jSONObject.has(((String) strArr5[0]).intern())) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float length = PointF.length(0.0F, 0.0F);
                    Object[] strArr6 = new Object[1];
                    decode("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, "", "",
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), strArr6);
                    JSONObject jSONObject2 = jSONObject.getJSONObject(((String) strArr6[0]).intern());
                    Iterator<String> keys = jSONObject2.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        JSONArray jSONArray = jSONObject2.getJSONArray(next);
                        if (jSONArray != null) {
                            String[] strArr7 = new String[jSONArray.length()];
                            for (int i = 0; i < jSONArray.length(); i++) {
                                strArr7[i] = (String) jSONArray.get(i);
                            }
                            entryConfig.getEntries().put(next, strArr7);
                        }
                    }
                }
                return entryConfig;
            } catch (Exception e) {
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] strArr8 = new Object[1];
                decode("", -867569962 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", "",
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61991), strArr8);
                String intern = ((String) strArr8[0]).intern();
                Object[] objArr = {e.getMessage()};
                try {
                    Object[] logArgs = {e, intern, objArr};
                    Object method = ReflectionCache.methodCache.get(832676477);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(43
                                - (ViewConfiguration.getTapTimeout() >> 16), 5790 - Color.argb(0, 0, 0, 0),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("", Throwable.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(832676477, method);
                    }
                    ((Method) method).invoke(null, logArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean hasEntries(String str) {
        return !excludeKeys(str).isEmpty();
    }

    public final Map<String, String[]> includeKeys(String str) {
        try {
            Map<String, String[]> hashMap = new HashMap<>();
            try {
                if (this.entries != null && str != null) {
                    Object[] strArr = new Object[1];
                    decode("", -69047751 - ExpandableListView.getPackedPositionType(0L), "", "",
                            (char) (35215 - TextUtils.lastIndexOf("", '0', 0)), strArr);
                    String replaced = str.replace(((String) strArr[0]).intern(), "");
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] strArr2 = new Object[1];
                    decode("", 1224108439 - TextUtils.getOffsetAfter("", 0), "", "",
                            (char) (42395 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            strArr2);
                    List<String> asList = Arrays.asList(replaced.split(((String) strArr2[0]).intern()));
                    for (String str2 : this.entries.keySet()) {
                        if (asList.contains(str2)) {
                            hashMap.put(str2, this.entries.get(str2));
                        }
                    }
                }
                return hashMap;
            } catch (Exception e) {
                Object[] strArr3 = new Object[1];
                decode("", android.os.Process.getThreadPriority(0) + 20 >> 6, "", "",
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), strArr3);
                String intern = ((String) strArr3[0]).intern();
                Object[] objArr = {e.getMessage()};
                try {
                    Object[] logArgs = {e, intern, objArr};
                    Object method = ReflectionCache.methodCache.get(832676477);
                    if (method == null) {
                        int classKey = android.os.Process.getGidForName("") + 44;
                        int classOffset = KeyEvent.getDeadChar(0, 0) + 5790;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class<?>) ReflectionCache.resolveClass(classKey, classOffset,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                                .getMethod("", Throwable.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(832676477, method);
                    }
                    ((Method) method).invoke(null, logArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final Map<String, String[]> excludeKeys(String str) {
        try {
            Map<String, String[]> hashMap = new HashMap<>();
            try {
                if (this.entries == null) {
                    return hashMap;
                }
                // Without a key list nothing is excluded.
                if (str == null) {
                    return this.entries;
                }
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] strArr = new Object[1];
                decode("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 69047752, "", "",
                        (char) (ExpandableListView.getPackedPositionType(0L) + 35216), strArr);
                String replaced = str.replace(((String) strArr[0]).intern(), "");
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] strArr2 = new Object[1];
                decode("", 1224108438
                                + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "", "",
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42394), strArr2);
                List<String> asList = Arrays.asList(replaced.split(((String) strArr2[0]).intern()));
                for (String str2 : this.entries.keySet()) {
                    if (!asList.contains(str2)) {
                        hashMap.put(str2, this.entries.get(str2));
                    }
                }
                return hashMap;
            } catch (Exception e) {
                Object[] strArr3 = new Object[1];
                decode("", TextUtils.getCapsMode("", 0, 0), "", "",
                        (char) (Color.rgb(0, 0, 0) + 16816392), strArr3);
                String intern = ((String) strArr3[0]).intern();
                Object[] objArr = {e.getMessage()};
                try {
                    Object[] logArgs = {e, intern, objArr};
                    Object method = ReflectionCache.methodCache.get(832676477);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class<?>) ReflectionCache.resolveClass((length > 0.0F ? 1
                                        : length == 0.0F ? 0 : -1) + 43, 5789 - android.os.Process.getGidForName(""),
                                (char) ExpandableListView.getPackedPositionType(0L)))
                                .getMethod("", Throwable.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(832676477, method);
                    }
                    ((Method) method).invoke(null, logArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decode(String keyText, int offset, String dataText, String seedText, char mask,
            Object[] out) {
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        char[] data = dataText != null ? dataText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        DecoderState decoderState = new DecoderState();
        int seedLength = seed.length;
        char[] state = new char[seedLength];
        int keyLength = keyChars.length;
        char[] key = new char[keyLength];
        System.arraycopy(seed, 0, state, 0, seedLength);
        System.arraycopy(keyChars, 0, key, 0, keyLength);
        state[0] ^= mask;
        key[2] += (char) offset;
        int dataLength = data.length;
        char[] result = new char[dataLength];
        decoderState.index = 0;
        while (decoderState.index < dataLength) {
            int next = (decoderState.index + 2) % 4;
            int target = (decoderState.index + 3) % 4;
            decoderState.value = (char) ((state[decoderState.index % 4] * 32718 + key[next]) % 65535);
            key[target] = (char) ((state[target] * 32718 + key[next]) / 65535);
            state[target] = decoderState.value;
            int index = decoderState.index;
            char dataChar = data[decoderState.index];
            result[index] = (char) (int) (state[target] ^ dataChar ^ (keyLong ^ 0xbfe327ec0f5726f4L)
                    ^ (int) (keyInt ^ 0xbfe327ec0f5726f4L) ^ (char) (int) (keyChar ^ 0xbfe327ec0f5726f4L));
            decoderState.index++;
        }
        out[0] = new String(result);
    }

    static void initKeys() {
        keyLong = -888098268025954005L;
        keyInt = 257369844;
        keyChar = '\u26f4';
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
