/*
 * Builds a snapshot of three facts about the running app: whether a signing certificate's issuer
 * name contains three decoded marker strings, whether the app is marked debuggable, and whether a
 * debugger is attached. create fills the fields and the getters only read them. Every literal
 * string is produced by decrypt, a 16-round Feistel-style block decoder keyed by cipherKey.
 * Diagnostic messages go to static methods that are resolved reflectively through ReflectionCache
 * and stored in its methodCache under integer keys, so each lookup runs once per key. Checked
 * exceptions leave create unchecked through sneakyThrow.
 */
package com.velvetec.core;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Debug;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.FeistelState;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class AppIntegrityInfo {
    // Masked round keys of the string cipher
    private static int[] cipherKey = {};
    /**
     * Set from ApplicationInfo.FLAG_DEBUGGABLE. It stays false if create returns before that step.
     */
    private boolean debuggable;
    private boolean debuggerConnected;
    /**
     * Stays at its default false when the package has no signatures or when reading them fails.
     */
    private boolean signatureMatched;

    /**
     * A null context reports a message through the reflected setX(String) and returns null. A
     * failure while reading signatures is reported and does not stop the two debug flags from
     * being filled. Any other exception is reported through a four-argument setX, and create
     * returns null, so callers must handle a null result.
     */
    public static AppIntegrityInfo create(Context context) {
        try {
            if (context == null) {
                int[] encoded = {};
                // getMirror returns '0' unchanged because digits have no mirror form, so the
                // length is 48 - 7 = 41 characters.
                int length = AndroidCharacter.getMirror('0') - 7;
                Object[] decoded = new Object[1];
                decrypt(encoded, length, decoded);
                String message = ((String) decoded[0]).intern();
                try {
                    Object[] args = {message};
                    // On the first call the class arguments work out to 43
                    // (combineMeasuredStates(0, 0) is 0), 5790 (getMaxVolume is 1.0f, so its sign
                    // is 1) and char 0 (Color.green(0) is 0).
                    Object method = ReflectionCache.methodCache.get(-2037345944);
                    if (method == null) {
                        int classIndex = 43 - View.combineMeasuredStates(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                5791 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) Color.green(0)))
                                .getMethod("setX", String.class);
                        ReflectionCache.methodCache.put(-2037345944, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable e) {
                    // Reflection wraps the target's exception in InvocationTargetException.
                    // Unwrapping rethrows the original exception, and falls back to e itself when
                    // there is no cause, such as a failed lookup.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            try {
                AppIntegrityInfo info = new AppIntegrityInfo();
                // A certificate matches only when all three strings appear in its issuer name.
                String[] markers = new String[3];
                int[] encoded = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // getScrollFriction is positive, so its sign is 1 and the length is 16.
                int length = 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decrypt(encoded, length, decoded);
                markers[0] = ((String) decoded[0]).intern();
                int[] encoded1 = {};
                // resolveSize(0, 0) returns 0, so the length is 9.
                int length1 = 9 - View.resolveSize(0, 0);
                Object[] decoded1 = new Object[1];
                decrypt(encoded1, length1, decoded1);
                markers[1] = ((String) decoded1[0]).intern();
                int[] encoded2 = {-582042101, 1558946744};
                // Edge slop is a small pixel count, so shifting it right by 16 gives 0 and the
                // length is 4. The two ints decode to exactly four chars.
                int length2 = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
                Object[] decoded2 = new Object[1];
                decrypt(encoded2, length2, decoded2);
                markers[2] = ((String) decoded2[0]).intern();
                try {
                    // GET_SIGNATURES returns the signing certificates of the installed package. A
                    // failed lookup is caught by the handler below.
                    Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
                    int[] encoded3 = {};
                    // axisFromString returns -1 for an unknown label, so the length is 5.
                    int length3 = MotionEvent.axisFromString("") + 6;
                    Object[] decoded3 = new Object[1];
                    decrypt(encoded3, length3, decoded3);
                    // The decoded string is the certificate type requested from
                    // CertificateFactory.
                    CertificateFactory certificateFactory = CertificateFactory.getInstance(((String) decoded3[0]).intern());
                    boolean matched = false;

                    // Stops at the first certificate whose issuer contains all three markers
                    for (Signature signature : signatures) {
                        // Each signature's raw bytes are parsed as an X.509 certificate, and only
                        // the issuer's distinguished name is compared.
                        String name = ((X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()))).getIssuerDN().getName();
                        if (name != null) {
                            // The issuer name and each marker are lowercased with the default
                            // locale, so the match ignores case.
                            String lowerName = name.toLowerCase();
                            if (lowerName.contains(markers[0].toLowerCase())
                                    && lowerName.contains(markers[1].toLowerCase())
                                    && lowerName.contains(markers[2].toLowerCase())) {
                                matched = true;
                            }
                        }
                        // matched only ever changes from false to true and then the loop breaks.
                        // The field therefore ends true after the first match and false when no
                        // certificate matches.
                        info.signatureMatched = matched;
                        if (matched) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Handles any failure in the package lookup or certificate parsing. The
                    // message is a decoded prefix followed by the exception's message, and the
                    // flags are still filled afterwards.
                    StringBuilder builder = new StringBuilder();
                    int[] iArr2 = new int[20];
                    iArr2[0] = 1346378306;
                    iArr2[1] = -372061981;
                    iArr2[2] = 60281059;
                    iArr2[3] = 1548820674;
                    iArr2[4] = -77973558;
                    iArr2[5] = -2118620031;
                    iArr2[6] = 587835664;
                    iArr2[7] = -1987688589;
                    iArr2[8] = 507065899;
                    iArr2[9] = -1251944511;
                    iArr2[10] = -546629474;
                    iArr2[11] = -1218187571;
                    iArr2[12] = 2140321381;
                    iArr2[13] = 1000373798;
                    iArr2[14] = -217301418;
                    iArr2[15] = 302663743;
                    iArr2[16] = -623436512;
                    iArr2[17] = -1432469822;
                    iArr2[18] = 1126865653;
                    iArr2[19] = -82137901;
                    // getDefaultSize(0, 0) returns 0, so the length is 38. The 20 ints decode to
                    // 40 chars, and decrypt trims them to 38.
                    int length4 = View.getDefaultSize(0, 0) + 38;
                    Object[] decoded4 = new Object[1];
                    decrypt(iArr2, length4, decoded4);
                    String message = builder.append(((String) decoded4[0]).intern()).append(e.getMessage()).toString();
                    try {
                        Object[] args = {message};
                        Object method = ReflectionCache.methodCache.get(-2037345944);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            // This uses the same cache key as the null-context branch. 44 minus
                            // the volume sign of 1 gives 43, and the short shift of getMaxKeyCode
                            // gives 5790.
                            method = ((Class) ReflectionCache.loadClass(44
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    5790 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("setX", String.class);
                            ReflectionCache.methodCache.put(-2037345944, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                }
                info.debuggable = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                // This reflects only the moment of the call. A debugger attached later does not
                // change the stored value.
                info.debuggerConnected = Debug.isDebuggerConnected();
                return info;
            } catch (Exception e) {
                // Covers failures outside the signature block, such as creating the snapshot or
                // reading ApplicationInfo.
                int[] encoded = {};
                // getOffsetAfter("", 0) returns 0, so the length is 38.
                int length = 38 - TextUtils.getOffsetAfter("", 0);
                Object[] decoded = new Object[1];
                decrypt(encoded, length, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] messageArgs = {e.getMessage()};
                try {
                    // The arguments are the exception, false, the decoded message, and an array
                    // that holds the exception's message.
                    Object[] args = new Object[4];
                    args[3] = messageArgs;
                    args[2] = message;
                    args[1] = false;
                    args[0] = e;
                    Object method = ReflectionCache.methodCache.get(-1232323954);
                    if (method == null) {
                        // The arguments work out to 43 (getDeadChar(0, 0) is 0), 5790, and char 0.
                        // getPackedPositionChild(0L) is -1 for a group position, and -1 - (-1) is
                        // 0.
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 43,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 5790,
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-1232323954, method);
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
        } catch (Throwable undeclared) {
            // This also carries the unwrapped causes rethrown above, which keeps their original
            // types.
            throw sneakyThrow(undeclared);
        }
    }

    public final boolean isDebuggable() {
        return this.debuggable;
    }

    public final boolean isSignatureMatched() {
        return this.signatureMatched;
    }

    public final boolean isDebuggerConnected() {
        return this.debuggerConnected;
    }

    // Decrypts an obfuscated string of the given length into result[0]
    private static void decrypt(int[] encoded, int length, Object[] result) {
        // key is unmasked only to take its length. roundKeys receives a second unmasked copy of
        // the same table.
        FeistelState state = new FeistelState();
        char[] block = new char[4];
        char[] chars = new char[encoded.length * 2];
        int[] key = cipherKey;
        if (key != null) {
            int keyLength = key.length;
            int[] unmasked = new int[keyLength];
            for (int i = 0; i < keyLength; i++) {
                unmasked[i] = (int) (key[i] ^ 0xc4f116612d94f34bL);
            }
            key = unmasked;
        }
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        int[] source = cipherKey;
        if (source != null) {
            int sourceLength = source.length;
            int[] unmasked = new int[sourceLength];
            for (int i = 0; i < sourceLength; i++) {
                unmasked[i] = (int) (source[i] ^ 0xc4f116612d94f34bL);
            }
            source = unmasked;
        }
        // Copies exactly key.length words, so roundKeys mirrors the unmasked cipherKey.
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        state.position = 0;
        // Each pass consumes two ints, which are four chars, so encoded must have an even length.
        while (state.position < encoded.length) {
            block[0] = (char) (encoded[state.position] >> 16);
            block[1] = (char) encoded[state.position];
            block[2] = (char) (encoded[state.position + 1] >> 16);
            block[3] = (char) encoded[state.position + 1];
            // Rejoining the unsigned 16-bit halves restores the exact bits, so left is
            // encoded[position] and right is encoded[position + 1].
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // flipKey runs once before and once after each block's 16 rounds.
            FeistelState.flipKey(roundKeys);
            // Each round XORs left with its round key, mixes the round function of left into
            // right, then swaps the halves.
            for (int round = 0; round < 16; round++) {
                state.left ^= roundKeys[round];
                state.right = FeistelState.roundFunction(state.left) ^ state.right;
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
            }
            // This swap undoes the last round's swap, and keys 16 and 17 whiten the two halves.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            // The unsigned shift and the char casts split each half back into two 16-bit chars.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            FeistelState.flipKey(roundKeys);
            chars[state.position * 2] = block[0];
            chars[state.position * 2 + 1] = block[1];
            chars[state.position * 2 + 2] = block[2];
            chars[state.position * 2 + 3] = block[3];
            state.position += 2;
        }
        // length drops the padding chars of the last block. For example, 40 decoded chars become a
        // 38-char string.
        result[0] = new String(chars, 0, length);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time, so any Throwable passes through unchanged.
        // The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
