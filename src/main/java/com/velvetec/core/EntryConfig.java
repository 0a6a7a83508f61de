/*
 * Converts a record of a token, a timestamp and a map from keys to string arrays to and from a
 * JSON object, and filters the map by a list of keys. Each JSON field name, separator and log
 * message is built at run time by decode from its arguments and the three static keys, which the
 * static initializer sets before any call. toJson, fromJson, includeKeys and excludeKeys each
 * catch a failure, pass it with a built message to a logging method found by reflection and cached
 * in ReflectionCache.methodCache, then rethrow it through sneakyThrow.
 */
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


    /**
     * Starts as an empty string rather than null, so a fresh instance still writes a string token
     * in toJson.
     */
    private String token = "";
    /**
     * Stays 0 when fromJson finds no timestamp field.
     */
    private long timestamp;
    /**
     * The map is held by reference: getEntries and setEntries share it with the caller, and
     * fromJson fills it through getEntries. After setEntries(null), toJson writes no entries field
     * and both filters return an empty map.
     */
    private Map<String, String[]> entries = new HashMap<>();
    /**
     * The three static keys are folded into every char that decode produces, so they must be set
     * before the first decode call.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        // Runs once when the class loads, ahead of any method that calls decode.
        initKeys();
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the live map, so changes the caller makes show up in later toJson and filter calls.
     */
    public final Map<String, String[]> getEntries() {
        return this.entries;
    }

    public final void setEntries(Map<String, String[]> entries) {
        this.entries = entries;
    }

    /**
     * Builds a new JSONObject on each call, with the entries section, then the token, then the
     * timestamp. Any failure is logged and rethrown unchanged.
     */
    public final JSONObject toJson() throws Exception {
        try {
            JSONObject json = new JSONObject();
            try {
                // A null map leaves out the whole entries field rather than writing an empty
                // object.
                if (this.entries != null) {
                    JSONObject entriesJson = new JSONObject();
                    for (String key : this.entries.keySet()) {
                        String[] values = this.entries.get(key);
                        // Keys whose array is null are skipped, so they are missing from the
                        // output, not written as null.
                        if (values != null) {
                            JSONArray array = new JSONArray();
                            for (String value : values) {
                                array.put(value);
                            }
                            entriesJson.put(key, array);
                        }
                    }
                    // decode returns its string through a one-slot array, and the field name is
                    // read from slot 0 once the call completes.
                    Object[] entriesKey = new Object[1];
                    decode("", Drawable.resolveOpacity(0, 0), "", "",
                            (char) (TextUtils.indexOf("", '0', 0) + 1), entriesKey);
                    json.put(((String) entriesKey[0]).intern(), entriesJson);
                }
                Object[] tokenKey = new Object[1];
                decode("", View.MeasureSpec.getMode(0), "", "",
                        (char) (android.os.Process.myTid() >> 22), tokenKey);
                // The token field is written on every successful call, whatever the state of the
                // entries map.
                json.put(((String) tokenKey[0]).intern(), this.token);
                float minVolume = AudioTrack.getMinVolume();
                Object[] timestampKey = new Object[1];
                decode("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 716587118, "", "",
                        (char) (KeyEvent.normalizeMetaState(0) + 48056), timestampKey);
                // The timestamp is stored as a JSON number, matching the getLong read in fromJson.
                json.put(((String) timestampKey[0]).intern(), this.timestamp);
                return json;
            } catch (Exception e) {
                // The log message is built only once a failure happens, so the success path never
                // pays for it.
                Object[] decoded = new Object[1];
                decode("", 1976266400 - ExpandableListView.getPackedPositionGroup(0L), "", "",
                        (char) (Color.red(0) + 34410), decoded);
                String message = ((String) decoded[0]).intern();
                Object[] formatArgs = {e.getMessage()};
                // Reports the failure through the logger method resolved by reflection.
                try {
                    Object[] logArgs = {e, message, formatArgs};
                    // All four methods use the same cache slot, so the logging method is looked up
                    // by reflection once per process and reused by later failures from any of
                    // them.
                    Object method = ReflectionCache.methodCache.get(832676477);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class<?>) ReflectionCache.resolveClass(44
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                5790 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (KeyEvent.getMaxKeyCode() >> 16)))
                                .getMethod("", Throwable.class, String.class, Object[].class);
                        // Stored only after getMethod succeeds. If the lookup fails, the slot
                        // stays empty and the next failure tries again.
                        ReflectionCache.methodCache.put(832676477, method);
                    }
                    ((Method) method).invoke(null, logArgs);
                } catch (Throwable th) {
                    // Method.invoke wraps an exception from the logger in an
                    // InvocationTargetException, so its cause is thrown instead. In that case the
                    // logger's exception, not e, reaches the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Reached only when logging succeeds, so the caller sees the original exception.
                throw e;
            }
        } catch (Throwable th) {
            // Passes any Throwable on unchanged, including checked ones from the reflective calls,
            // without wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Every field is optional: a missing token keeps the empty default, a missing timestamp keeps
     * 0, and a missing entries field leaves the map empty.
     */
    public static EntryConfig fromJson(JSONObject json) throws Exception {
        try {
            EntryConfig entryConfig = new EntryConfig();
            try {
                Object[] tokenKey = new Object[1];
                decode("", -1 - MotionEvent.axisFromString(""), "", "",
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)), tokenKey);
                // Presence is tested with one built name and the value is read with a second,
                // separately built name. A mismatch makes getString throw and go to the logging
                // path.
                if (json.has(((String) tokenKey[0]).intern())) {
                    Object[] tokenName = new Object[1];
                    decode("", AndroidCharacter.getMirror('0') - 48, "", "",
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16), tokenName);
                    entryConfig.setToken(json.getString(((String) tokenName[0]).intern()));
                }
                Object[] timestampKey = new Object[1];
                decode("", -716587118 - TextUtils.getCapsMode("", 0, 0), "", "",
                        (char) (48056 - TextUtils.indexOf("", "")), timestampKey);
                if (json.has(((String) timestampKey[0]).intern())) {
                    float length = PointF.length(0.0F, 0.0F);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] timestampName = new Object[1];
                    decode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 716587118, "", "",
                            (char) (48056 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            timestampName);
                    // json.getLong also accepts a numeric string and converts it, so the field
                    // does not have to be a JSON number.
                    entryConfig.setTimestamp(json.getLong(((String) timestampName[0]).intern()));
                }
                Object[] entriesKey = new Object[1];
                decode("", View.MeasureSpec.getMode(0), "", "",
                        (char) View.resolveSizeAndState(0, 0, 0), entriesKey);
                if (json.has(((String) entriesKey[0]).intern())) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float length = PointF.length(0.0F, 0.0F);
                    Object[] entriesName = new Object[1];
                    decode("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, "", "",
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), entriesName);
                    // getJSONObject throws if the field holds anything other than an object, and
                    // that failure is logged and rethrown.
                    JSONObject entriesJson = json.getJSONObject(((String) entriesName[0]).intern());
                    Iterator<String> keys = entriesJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Each value under a key must be a JSON array, or getJSONArray throws.
                        JSONArray array = entriesJson.getJSONArray(key);
                        if (array != null) {
                            String[] values = new String[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                // The cast needs every array element to be a string. A number or a
                                // nested value throws ClassCastException, so one bad element fails
                                // the whole parse.
                                values[i] = (String) array.get(i);
                            }
                            // Writes into the new instance's own map, so a key repeated in the
                            // input keeps the last array read.
                            entryConfig.getEntries().put(key, values);
                        }
                    }
                }
                return entryConfig;
            } catch (Exception e) {
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] decoded = new Object[1];
                decode("", -867569962 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", "",
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61991), decoded);
                String message = ((String) decoded[0]).intern();
                Object[] formatArgs = {e.getMessage()};
                try {
                    Object[] logArgs = {e, message, formatArgs};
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

    /**
     * Returns true when at least one entry key is missing from keyList. With a null keyList, it is
     * true for any non-empty map.
     */
    public final boolean hasEntries(String keyList) {
        return !excludeKeys(keyList).isEmpty();
    }

    /**
     * Returns a new map holding only the entries whose key appears in keyList. A null map or a
     * null list gives an empty map. The arrays themselves are shared with this instance, not
     * copied.
     */
    public final Map<String, String[]> includeKeys(String keyList) {
        try {
            Map<String, String[]> selected = new HashMap<>();
            try {
                if (this.entries != null && keyList != null) {
                    Object[] stripped = new Object[1];
                    decode("", -69047751 - ExpandableListView.getPackedPositionType(0L), "", "",
                            (char) (35215 - TextUtils.lastIndexOf("", '0', 0)), stripped);
                    // Every occurrence of the built text is removed from the list before it is
                    // split, so those chars cannot become part of a key.
                    String replaced = keyList.replace(((String) stripped[0]).intern(), "");
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] separator = new Object[1];
                    decode("", 1224108439 - TextUtils.getOffsetAfter("", 0), "", "",
                            (char) (42395 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            separator);
                    // String.split treats the separator as a regular expression and drops trailing
                    // empty pieces. Keys must match a piece exactly, since List.contains uses
                    // equals.
                    List<String> keys = Arrays.asList(replaced.split(((String) separator[0]).intern()));
                    // The loop runs over the stored keys, not the list, so names in the list with
                    // no entry are ignored and duplicate names add nothing.
                    for (String key : this.entries.keySet()) {
                        if (keys.contains(key)) {
                            selected.put(key, this.entries.get(key));
                        }
                    }
                }
                return selected;
            } catch (Exception e) {
                Object[] decoded = new Object[1];
                decode("", android.os.Process.getThreadPriority(0) + 20 >> 6, "", "",
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), decoded);
                String message = ((String) decoded[0]).intern();
                Object[] formatArgs = {e.getMessage()};
                try {
                    Object[] logArgs = {e, message, formatArgs};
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

    /**
     * Returns the entries whose key is not in keyList. It strips and splits the list the same way
     * as includeKeys, so the two results together cover every key.
     */
    public final Map<String, String[]> excludeKeys(String keyList) {
        try {
            Map<String, String[]> selected = new HashMap<>();
            try {
                if (this.entries == null) {
                    return selected;
                }
                // Without a key list nothing is excluded.
                if (keyList == null) {
                    // The stored map itself is returned, not a copy, so changes the caller makes
                    // to the result change this instance.
                    return this.entries;
                }
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] stripped = new Object[1];
                decode("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 69047752, "", "",
                        (char) (ExpandableListView.getPackedPositionType(0L) + 35216), stripped);
                String replaced = keyList.replace(((String) stripped[0]).intern(), "");
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] separator = new Object[1];
                decode("", 1224108438
                                + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "", "",
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42394), separator);
                List<String> keys = Arrays.asList(replaced.split(((String) separator[0]).intern()));
                // Example: with entries a, b and c and a list that splits into a and c, only b is
                // copied into the result.
                for (String key : this.entries.keySet()) {
                    if (!keys.contains(key)) {
                        selected.put(key, this.entries.get(key));
                    }
                }
                return selected;
            } catch (Exception e) {
                Object[] decoded = new Object[1];
                decode("", TextUtils.getCapsMode("", 0, 0), "", "",
                        (char) (Color.rgb(0, 0, 0) + 16816392), decoded);
                String message = ((String) decoded[0]).intern();
                Object[] formatArgs = {e.getMessage()};
                try {
                    Object[] logArgs = {e, message, formatArgs};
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
        // Null texts become null arrays. The seed must hold at least four chars, since state is
        // indexed from 0 to 3.
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        char[] data = dataText != null ? dataText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        DecoderState decoderState = new DecoderState();
        int seedLength = seed.length;
        char[] state = new char[seedLength];
        int keyLength = keyChars.length;
        char[] key = new char[keyLength];
        // Copies the seed and key into fresh arrays so the loop below can change them without
        // touching the caller's strings.
        System.arraycopy(seed, 0, state, 0, seedLength);
        System.arraycopy(keyChars, 0, key, 0, keyLength);
        // mask changes only the first state char and offset changes only key[2]. Different call
        // sites can therefore share one seed and key and still get different output.
        state[0] ^= mask;
        key[2] += (char) offset;
        int dataLength = data.length;
        char[] result = new char[dataLength];
        decoderState.index = 0;
        // Each step reads state at index mod 4 and key at (index + 2) mod 4, then writes to slot
        // (index + 3) mod 4. At index 0 that is a read of slot 2 and a write to slot 3; at index 5
        // it is a read of slot 3 and a write to slot 0.
        while (decoderState.index < dataLength) {
            int next = (decoderState.index + 2) % 4;
            int target = (decoderState.index + 3) % 4;
            // Example: with state 3 and key char 5, 3 × 32718 + 5 = 98159, and 98159 mod 65535 =
            // 32624 becomes the new state char.
            decoderState.value = (char) ((state[decoderState.index % 4] * 32718 + key[next]) % 65535);
            // The quotient by 65535 is carried into the key. For a target state of 3 and key char
            // 5, 98159 / 65535 = 1, so that key slot becomes 1.
            key[target] = (char) ((state[target] * 32718 + key[next]) / 65535);
            state[target] = decoderState.value;
            int index = decoderState.index;
            char dataChar = data[decoderState.index];
            // The XOR of the three static keys and their constant is the same for every char and
            // every call. The final char cast keeps only the low 16 bits, so each output char
            // depends on the updated state char and the input char at that position.
            result[index] = (char) (int) (state[target] ^ dataChar ^ (keyLong ^ 0xbfe327ec0f5726f4L)
                    ^ (int) (keyInt ^ 0xbfe327ec0f5726f4L) ^ (char) (int) (keyChar ^ 0xbfe327ec0f5726f4L));
            decoderState.index++;
        }
        // The output has the same length as dataText, one char for each input char.
        out[0] = new String(result);
    }

    /**
     * Package-private and gives the same values each time, so calling it again does not change the
     * output of decode.
     */
    static void initKeys() {
        keyLong = -888098268025954005L;
        keyInt = 257369844;
        keyChar = '\u26f4';
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is not checked when the code runs, so the original Throwable escapes
        // as it is. The method never returns normally, and callers write throw sneakyThrow(th)
        // only so the compiler treats that path as ending.
        throw (T) thrown;
    }

}
