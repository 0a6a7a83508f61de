/*
 * Holds a token identifier and value with creation and last-seen times in milliseconds, checks
 * expiry, and converts lists of tokens to and from org.json arrays. The current time comes from a
 * static method found by reflection, and the Method is stored in ReflectionCache.methodCache under
 * a fixed integer key so later calls can reuse it. The JSON keys and error messages are built by
 * decodeString from static fields that the static initializer fills through initTables before any
 * method runs. Serialization failures go to a reflectively found reporting method and are then
 * rethrown unchanged.
 */
package com.velvetec.core;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeCursor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable and not synchronized, so a token shared between threads needs outside locking around
 * setTokenValue and setLastSeenAt.
 */
public final class CachedToken
{
    private String tokenId;
    private String tokenValue;
    /**
     * Both timestamps are milliseconds from the reflected clock. createdAt has no setter and
     * changes only in the constructor or fromJson.
     */
    private long createdAt;
    private long lastSeenAt;

    /**
     * Leaves both timestamps at 0 and both strings empty. fromJson relies on this and then
     * overwrites all four fields.
     */
    public CachedToken()
    {
        this.tokenId = "";
        this.tokenValue = "";
    }

    /**
     * Stamps createdAt and lastSeenAt with the same reading, so a new token's age starts at zero.
     */
    public CachedToken(final String tokenId, final String tokenValue)
    {
        this.tokenId = tokenId;
        this.tokenValue = tokenValue;
        long currentTime;
        // Current time in milliseconds, read through a reflectively loaded clock method
        try
        {
            // A cache miss resolves the class and method and stores the Method, so later
            // constructions skip the lookup.
            Object clockMethod = ReflectionCache.methodCache.get(-876320076);
            if (clockMethod == null)
            {
                clockMethod = ((Class<?>) ReflectionCache.loadClass(36, 6335, (char) 0))
                        .getMethod("PreScanWifiAPsWorker");
                ReflectionCache.methodCache.put(-876320076, clockMethod);
            }
            // The invoked method is static, hence the null receiver, and its result must be a Long
            // or the cast throws and is caught below.
            currentTime = (Long) ((Method) clockMethod).invoke(null);
        }
        catch (final Throwable e)
        {
            // An exception thrown inside the invoked method arrives wrapped by reflection, so its
            // cause is rethrown when present to surface the original error.
            final Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        this.createdAt = currentTime;
        this.lastSeenAt = currentTime;
    }

    public final String getTokenId()
    {
        return this.tokenId;
    }

    public final String getTokenValue()
    {
        return this.tokenValue;
    }

    public final void setTokenValue(final String tokenValue)
    {
        this.tokenValue = tokenValue;
    }

    public final long getLastSeenAt()
    {
        return this.lastSeenAt;
    }

    public final void setLastSeenAt(final long lastSeenAt)
    {
        this.lastSeenAt = lastSeenAt;
    }

    /**
     * Measures only from lastSeenAt, not createdAt, so calling setLastSeenAt with a fresh time
     * restarts the expiry window.
     */
    public final boolean isExpired(final int expirationInMinutes)
    {
        long currentTime;
        try
        {
            Object clockMethod = ReflectionCache.methodCache.get(-876320076);
            if (clockMethod == null)
            {
                clockMethod = ((Class<?>) ReflectionCache.loadClass(36, 6335, (char) 0))
                        .getMethod("PreScanWifiAPsWorker");
                ReflectionCache.methodCache.put(-876320076, clockMethod);
            }
            currentTime = (Long) ((Method) clockMethod).invoke(null);
        }
        catch (final Throwable e)
        {
            final Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // toMinutes truncates and the test is strict. With 1,500,000 ms elapsed (25 minutes) and a
        // limit of 25, the result is false, so 26 whole minutes must pass. A lastSeenAt in the
        // future gives a negative age and never expires.
        return TimeUnit.MILLISECONDS.toMinutes(currentTime - this.lastSeenAt) > expirationInMinutes;
    }

    /**
     * Builds one object with four entries whose keys come from decodeString. fromJson reads
     * entries with the same calls, so changing a key here without changing it there breaks the
     * round trip.
     */
    private JSONObject toJson() throws Exception
    {
        try
        {
            final JSONObject json = new JSONObject();
            // decodeString returns through a one-element array, and each key is rebuilt on every
            // call rather than stored.
            final Object[] tokenIdKey = new Object[1];
            decodeString(null, null, 127, "", tokenIdKey);
            json.put(((String) tokenIdKey[0]).intern(), this.tokenId);
            final Object[] tokenValueKey = new Object[1];
            decodeString(null, null, 127, "", tokenValueKey);
            json.put(((String) tokenValueKey[0]).intern(), this.tokenValue);
            final Object[] createdAtKey = new Object[1];
            decodeString(null, null, 127, "", createdAtKey);
            json.put(((String) createdAtKey[0]).intern(), this.createdAt);
            final Object[] lastSeenAtKey = new Object[1];
            decodeString(null, null, 127, "", lastSeenAtKey);
            json.put(((String) lastSeenAtKey[0]).intern(), this.lastSeenAt);
            return json;
        }
        catch (final Exception e)
        {
            // The report gets the exception, a decoded message and the exception's own message as
            // a single format argument.
            final Object[] message = new Object[1];
            decodeString(null, null, 127, "", message);
            final String errorMessage = ((String) message[0]).intern();
            // Reports the failure through a reflectively loaded logger before rethrowing
            try
            {
                Object logMethod = ReflectionCache.methodCache.get(832676477);
                if (logMethod == null)
                {
                    logMethod = ((Class<?>) ReflectionCache.loadClass(43, 5790, (char) 0))
                            .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                    ReflectionCache.methodCache.put(832676477, logMethod);
                }
                ((Method) logMethod).invoke(null, new Object[]{e, errorMessage, new Object[]{e.getMessage()}});
            }
            catch (final Throwable t)
            {
                final Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
            // Rethrows the original exception after a successful report. If reporting itself
            // fails, that failure propagates instead and e is lost.
            throw e;
        }
    }

    /**
     * Returns a token only when all four entries are present. Any missing or wrongly typed entry
     * throws, and no partial token escapes.
     */
    private static CachedToken fromJson(final JSONObject json) throws Exception
    {
        // Uses the no-argument constructor so no clock call is made. The stored times are restored
        // exactly.
        final CachedToken token = new CachedToken();
        try
        {
            final Object[] tokenIdKey = new Object[1];
            decodeString(null, null, 127, "", tokenIdKey);
            // org.json getString and getLong throw JSONException when the key is absent or the
            // value cannot be converted.
            token.tokenId = json.getString(((String) tokenIdKey[0]).intern());
            final Object[] tokenValueKey = new Object[1];
            decodeString(null, null, 127, "", tokenValueKey);
            token.tokenValue = json.getString(((String) tokenValueKey[0]).intern());
            final Object[] createdAtKey = new Object[1];
            decodeString(null, null, 127, "", createdAtKey);
            token.createdAt = json.getLong(((String) createdAtKey[0]).intern());
            final Object[] lastSeenAtKey = new Object[1];
            decodeString(null, null, 127, "", lastSeenAtKey);
            token.lastSeenAt = json.getLong(((String) lastSeenAtKey[0]).intern());
            return token;
        }
        catch (final Exception e)
        {
            final Object[] message = new Object[1];
            decodeString(null, null, 127, "", message);
            final String errorMessage = ((String) message[0]).intern();
            try
            {
                Object logMethod = ReflectionCache.methodCache.get(832676477);
                if (logMethod == null)
                {
                    logMethod = ((Class<?>) ReflectionCache.loadClass(43, 5790, (char) 0))
                            .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                    ReflectionCache.methodCache.put(832676477, logMethod);
                }
                ((Method) logMethod).invoke(null, new Object[]{e, errorMessage, new Object[]{e.getMessage()}});
            }
            catch (final Throwable t)
            {
                final Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
            throw e;
        }
    }

    /**
     * Keeps list order. A null list or a null element throws inside the try and is reported here.
     * A failure inside toJson is reported there and again here before propagating.
     */
    public static JSONArray toJsonArray(final List<CachedToken> tokens) throws Exception
    {
        try
        {
            final JSONArray array = new JSONArray();
            for (final CachedToken token : tokens)
            {
                // toJson is private but reachable from this static method because it belongs to
                // the same class.
                array.put(token.toJson());
            }
            return array;
        }
        catch (final Exception e)
        {
            final Object[] message = new Object[1];
            decodeString(null, null, 127, "", message);
            final String errorMessage = ((String) message[0]).intern();
            try
            {
                Object logMethod = ReflectionCache.methodCache.get(832676477);
                if (logMethod == null)
                {
                    logMethod = ((Class<?>) ReflectionCache.loadClass(43, 5790, (char) 0))
                            .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                    ReflectionCache.methodCache.put(832676477, logMethod);
                }
                ((Method) logMethod).invoke(null, new Object[]{e, errorMessage, new Object[]{e.getMessage()}});
            }
            catch (final Throwable t)
            {
                final Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
            throw e;
        }
    }

    /**
     * All-or-nothing: the first bad element aborts the loop and nothing is returned. An empty
     * array yields an empty list.
     */
    public static List<CachedToken> fromJsonArray(final JSONArray array) throws Exception
    {
        try
        {
            final List<CachedToken> tokens = new ArrayList<CachedToken>();
            int i = 0;
            while (i < array.length())
            {
                // getJSONObject throws if the element is not a JSON object. fromJson's own report
                // and rethrow then pass through this method's catch.
                tokens.add(fromJson(array.getJSONObject(i)));
                ++i;
            }
            return tokens;
        }
        catch (final Exception e)
        {
            final Object[] message = new Object[1];
            decodeString(null, null, 127, "", message);
            final String errorMessage = ((String) message[0]).intern();
            try
            {
                Object logMethod = ReflectionCache.methodCache.get(832676477);
                if (logMethod == null)
                {
                    logMethod = ((Class<?>) ReflectionCache.loadClass(43, 5790, (char) 0))
                            .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                    ReflectionCache.methodCache.put(832676477, logMethod);
                }
                ((Method) logMethod).invoke(null, new Object[]{e, errorMessage, new Object[]{e.getMessage()}});
            }
            catch (final Throwable t)
            {
                final Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
            throw e;
        }
    }

    /**
     * Runs from the static block at the end of the class. The fields are declared later with no
     * initializers, so these assignments are the only values they get.
     */
    static void initTables() {
        CachedToken.
                useCharInput = true;
        CachedToken.
                cipherKey = 2027023043;
        CachedToken.
                keyTable = new char[]{};
        CachedToken.
                reverseFlag = true;
    }

    /**
     * Shared static state read by every decodeString call and written only by initTables, so
     * changing any of it changes every key and message.
     */
    private static char[] keyTable;
    private static int cipherKey;
    private static boolean useCharInput;
    private static boolean reverseFlag;

    // Decodes an obfuscated string from byte, char or int input and stores it in result[0]
    private static void decodeString(String charInput, int[] intInput, int offset, String byteInput, Object[] result) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte. Java bytes are signed, so values of
            // 128 and up become negative before offset is added.
            byte[] bytes = byteInput != null ? byteInput.getBytes("ISO-8859-1") : null;
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            // Works on a transformed copy so the static table is never modified. Each char is
            // XORed with the 64-bit constant, and the cast keeps only the low 16 bits.
            char[] table = keyTable;
            if (table != null) {
                char[] decodedTable = new char[table.length];
                for (int i = 0; i < table.length; i++) {
                    decodedTable[i] = (char) (int) (table[i] ^ 0xf7c4303b78d1ea5cL);
                }
                table = decodedTable;
            }
            // The int cast keeps only the low 32 bits of the XOR.
            int key = (int) (0xf7c4303b78d1ea5cL ^ cipherKey);
            // Only one input source is used: bytes when reverseFlag is set, otherwise chars when
            // useCharInput is set, otherwise the int array. The selected input must be non-null.
            if (reverseFlag) {
                cursor.length = bytes.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Reads the input back to front. With length 3, decoded[0] uses bytes[2] and
                    // decoded[2] uses bytes[0]. Each value plus offset indexes the table, and key
                    // is subtracted from the entry found.
                    decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - key);
                    cursor.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            if (useCharInput) {
                cursor.length = chars.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // The char and int paths subtract offset where the byte path adds it, so the
                    // same offset maps the sources to different table slots.
                    decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            cursor.length = intInput.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - offset] - key);
                cursor.index++;
            }
            result[0] = new String(decoded);
        } catch (Throwable t) {
            // Any failure, such as an index outside the table, is rethrown unchanged as an
            // unchecked throw.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...) so the compiler sees a throw. The method itself
        // never returns normally.
        throw (T) thrown;
    }

    static {
        // Must run before any constructor or decode call, since decodeString reads the fields this
        // sets.
        CachedToken.
                initTables();
    }
}
