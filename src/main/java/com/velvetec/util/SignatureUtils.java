/*
 * Computes fingerprints of an Android app's signing certificate in three ways: from PackageManager
 * signing data for the context's own package, by reading an installed package's APK as a jar, or
 * by having PackageManager re-parse the installed APK file as an archive. Each successful path
 * ends in parseSignatures or getCertificateSignatures. These build an X.509 certificate, derive a
 * digest algorithm from its signature algorithm name and return a two-element array holding an
 * algorithm name and the encoded digest. When input is missing or a step fails, a string decoded
 * at runtime is passed to a static method that is looked up once through ReflectionCache and
 * reused by id, and null is returned. The decoding helpers and the public methods both advance
 * shared static counters, and the parity of those counters picks among branches in several
 * methods.
 */
package com.velvetec.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.ShiftCipherState;
import com.velvetec.internal.XorCipherState;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Static-only holder. All state lives in the static counters and keys below, which every caller in
 * the process shares.
 */
public final class SignatureUtils {
    /**
     * cursorA and cursorB are written only by the two decoding methods. Each write reduces the
     * value with % 128, so they stay in 0..127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * indexState and indexState2 are advanced by the signature methods, each taken from the other
     * plus a fixed step and reduced with % 128. The parity of the unreduced sum picks a branch in
     * several methods.
     */
    private static int indexState = 1;
    private static int indexState2 = 0;
    /**
     * XORed with a fixed constant in decryptString to form a 64-bit mask applied to every
     * character. Changing it changes every string that method yields.
     */
    private static long key2 = -4993283042485332712L;
    /**
     * XORed with a long constant in decryptStringReversed; the result, narrowed to int, is
     * subtracted from each shifted character.
     */
    private static int key1 = 238956819;

    /**
     * Returns the result of parseSignatures for the context's own package. Returns null when the
     * context, its PackageManager or the package info is missing, or when the lookup throws. Each
     * failure branch passes a decoded message to a reflective static method before returning.
     * Throwables that escape the body reach the caller unchecked through sneakyThrow.
     */
    public static String[] getPackageSignatures(final Context context) {
        try {
            // Same test as context != null. A null context skips the whole block and ends at the
            // reporting code after it.
            if ((context == null ? 'M' : 'A') != 'M') {
                final PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    // The parity of indexState + 5 chooses the key used to decode the message and
                    // the boolean flag passed with it. Both branches report through setX and
                    // return null.
                    final int counter = indexState + 5;
                    indexState2 = counter % 128;
                    if (counter % 2 != 0) {
                        final int touchSlop = ViewConfiguration.getTouchSlop();
                        final int n = 45989 % (touchSlop - 95);
                        final Object[] array = new Object[1];
                        // decryptString writes the decoded message into array[0]. With the same
                        // input, only the key argument changes the output.
                        decryptString("", n, array);
                        // intern returns the pooled canonical instance of the decoded text, so
                        // equal messages share one String object.
                        final String intern = ((String)array[0]).intern();
                        try {
                            final Object[] array2 = new Object[2];
                            array2[1] = intern;
                            array2[0] = true;
                            // Logger methods are resolved reflectively and cached by id
                            Object o = ReflectionCache.methodCache.get(592284048);
                            // The Method is resolved only the first time this id is missing from
                            // the cache. Every site using id 592284048 looks up setX with the same
                            // (boolean, String) parameters, so whichever site runs first fills the
                            // entry for all of them.
                            if (o == null) {
                                o = ((Class)ReflectionCache.resolveClass(43 - View.resolveSizeAndState(0, 0, 0), 5790 - Color.red(0), (char)KeyEvent.getDeadChar(0, 0))).getMethod("setX", Boolean.TYPE, String.class);
                                ReflectionCache.methodCache.put(592284048, o);
                            }
                            ((Method)o).invoke(null, array2);
                            return null;
                        }
                        catch (Throwable t) {
                            // Method.invoke wraps an exception from the target in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // target's own exception. A throwable without a cause, such as a
                            // lookup failure, is rethrown unchanged.
                            final Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // Reached when indexState + 5 is even. The report is the same as above but
                    // passes a false flag.
                    final int n2 = (ViewConfiguration.getTouchSlop() >> 8) + 45989;
                    final Object[] array3 = new Object[1];
                    decryptString("", n2, array3);
                    final String intern2 = ((String)array3[0]).intern();
                    try {
                        final Object[] array4 = new Object[2];
                        array4[1] = intern2;
                        array4[0] = false;
                        Object o2 = ReflectionCache.methodCache.get(592284048);
                        if (o2 == null) {
                            o2 = ((Class)ReflectionCache.resolveClass(91 - AndroidCharacter.getMirror('0'), 5790 - TextUtils.indexOf("", "", 0, 0), (char)ExpandableListView.getPackedPositionGroup(0L))).getMethod("setX", Boolean.TYPE, String.class);
                            ReflectionCache.methodCache.put(592284048, o2);
                        }
                        ((Method)o2).invoke(null, array4);
                        return null;
                    }
                    catch (Throwable t2) {
                        final Throwable cause2 = t2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw t2;
                    }
                }
                // Chooses between the newer signing-certificate data and the legacy signature
                // array. parseSignatures makes the same ApiLevel check, so the flag requested here
                // matches the field it later reads.
                final boolean signingInfoSupported = ApiLevel.supportsSigningInfo();
                try {
                    int flags;
                    if (signingInfoSupported) {
                        flags = PackageManager.GET_SIGNING_CERTIFICATES;
                    }
                    else {
                        flags = PackageManager.GET_SIGNATURES;
                    }
                    // NameNotFoundException goes to its own catch below, and any other Exception
                    // goes to the general catch after it.
                    final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), flags);
                    // Same test as packageInfo != null. On success, a decoded message is first
                    // passed to setY, cached under its own id 525277295, and then the fingerprint
                    // is computed.
                    if ((packageInfo == null ? '_' : '^') != '_') {
                        final int n4 = TextUtils.getOffsetBefore("", 0) + 52361;
                        final Object[] array5 = new Object[1];
                        decryptString("", n4, array5);
                        final String intern3 = ((String)array5[0]).intern();
                        try {
                            final Object[] array6 = new Object[2];
                            array6[1] = intern3;
                            array6[0] = false;
                            Object o3 = ReflectionCache.methodCache.get(525277295);
                            if (o3 == null) {
                                o3 = ((Class)ReflectionCache.resolveClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43, TextUtils.indexOf("", "") + 5790, (char)ExpandableListView.getPackedPositionGroup(0L))).getMethod("setY", Boolean.TYPE, String.class);
                                ReflectionCache.methodCache.put(525277295, o3);
                            }
                            ((Method)o3).invoke(null, array6);
                        }
                        catch (Throwable t3) {
                            final Throwable cause3 = t3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw t3;
                        }
                        // parseSignatures can return null itself, for example when the signature
                        // data is absent, so a non-null package info does not guarantee a result.
                        return parseSignatures(packageInfo);
                    }
                    // Reached only when getPackageInfo returned null. The three values are the
                    // rotation, offset and length passed to decryptStringReversed, with reversal
                    // off.
                    final int n5 = 34 - (android.os.Process.myPid() >> 22);
                    final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    final int n6 = (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 254;
                    final int n7 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63;
                    final Object[] array9 = new Object[1];
                    decryptStringReversed("", n5, n6, n7, false, array9);
                    final String intern5 = ((String)array9[0]).intern();
                    try {
                        final Object[] array10 = new Object[2];
                        array10[1] = intern5;
                        array10[0] = false;
                        Object o5 = ReflectionCache.methodCache.get(592284048);
                        if (o5 == null) {
                            final float complexToFloat = TypedValue.complexToFloat(0);
                            final float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                            o5 = ((Class)ReflectionCache.resolveClass(43 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 5790, (char)(-16777216 - Color.rgb(0, 0, 0)))).getMethod("setX", Boolean.TYPE, String.class);
                            ReflectionCache.methodCache.put(592284048, o5);
                        }
                        ((Method)o5).invoke(null, array10);
                        return null;
                    }
                    catch (Throwable t5) {
                        final Throwable cause5 = t5.getCause();
                        if (cause5 != null) {
                            throw cause5;
                        }
                        throw t5;
                    }
                }
                catch (PackageManager.NameNotFoundException ex) {
                    // Listed before the general catch, so this case is reported with its own
                    // message and without the exception text.
                    final int n12 = 22432 - (byte)KeyEvent.getModifierMetaStateMask();
                    final Object[] array11 = new Object[1];
                    decryptString("", n12, array11);
                    final String intern6 = ((String)array11[0]).intern();
                    try {
                        final Object[] array12 = new Object[2];
                        array12[1] = intern6;
                        array12[0] = false;
                        Object o6 = ReflectionCache.methodCache.get(592284048);
                        if (o6 == null) {
                            o6 = ((Class)ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0) + 43, 5790 - (android.os.Process.myPid() >> 22), (char)(ViewConfiguration.getTouchSlop() >> 8))).getMethod("setX", Boolean.TYPE, String.class);
                            ReflectionCache.methodCache.put(592284048, o6);
                        }
                        ((Method)o6).invoke(null, array12);
                        return null;
                    }
                    catch (Throwable t6) {
                        final Throwable cause6 = t6.getCause();
                        if (cause6 != null) {
                            throw cause6;
                        }
                        throw t6;
                    }
                }
                catch (Exception ex2) {
                    // Catches any other Exception, including one rethrown from a reflective call
                    // inside the try above. Its message is wrapped in a one-element Object array
                    // and passed as the third argument of isNeedRetry.
                    final int n13 = 61252 - ImageFormat.getBitsPerPixel(0);
                    final Object[] array13 = new Object[1];
                    decryptString("", n13, array13);
                    final String intern7 = ((String)array13[0]).intern();
                    final Object[] array14 = { ex2.getMessage() };
                    try {
                        final Object[] array15 = new Object[3];
                        array15[2] = array14;
                        array15[1] = intern7;
                        array15[0] = false;
                        // isNeedRetry is resolved with (boolean, String, Object[]) parameters and
                        // cached under id -392781915, which every failure report in this class
                        // shares.
                        Object o7 = ReflectionCache.methodCache.get(-392781915);
                        if (o7 == null) {
                            o7 = ((Class)ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43, 5790 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char)(-1 - TextUtils.indexOf("", '0', 0)))).getMethod("isNeedRetry", Boolean.TYPE, String.class, Object[].class);
                            ReflectionCache.methodCache.put(-392781915, o7);
                        }
                        ((Method)o7).invoke(null, array15);
                        return null;
                    }
                    catch (Throwable t7) {
                        final Throwable cause7 = t7.getCause();
                        if (cause7 != null) {
                            throw cause7;
                        }
                        throw t7;
                    }
                }
            }
            // Null-context path. The parity of indexState2 + 31 selects the key used to decode the
            // message, and both branches fall through to return null.
            final int counter2 = indexState2 + 31;
            indexState = counter2 % 128;
            if (counter2 % 2 != 0) {
                final long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
                final int n16 = (packedPositionForChild3 < 0L ? -1 : (packedPositionForChild3 == 0L ? 0 : 1)) + 20178;
                final Object[] array16 = new Object[1];
                decryptString("", n16, array16);
                final String intern8 = ((String)array16[0]).intern();
                try {
                    final Object[] array17 = new Object[2];
                    array17[1] = intern8;
                    array17[0] = false;
                    Object o8 = ReflectionCache.methodCache.get(592284048);
                    if (o8 == null) {
                        o8 = ((Class)ReflectionCache.resolveClass(43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 5790, (char)(AndroidCharacter.getMirror('0') - 48))).getMethod("setX", Boolean.TYPE, String.class);
                        ReflectionCache.methodCache.put(592284048, o8);
                    }
                    ((Method)o8).invoke(null, array17);
                }
                catch (Throwable t8) {
                    final Throwable cause8 = t8.getCause();
                    if (cause8 != null) {
                        throw cause8;
                    }
                    throw t8;
                }
            }
            else {
                final long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
                final int n19 = (packedPositionForChild4 < 1L ? -1 : (packedPositionForChild4 == 1L ? 0 : 1)) * 5534;
                final Object[] array18 = new Object[1];
                decryptString("", n19, array18);
                final String intern9 = ((String)array18[0]).intern();
                try {
                    final Object[] array19 = new Object[2];
                    array19[1] = intern9;
                    array19[0] = false;
                    Object o9 = ReflectionCache.methodCache.get(592284048);
                    if (o9 == null) {
                        o9 = ((Class)ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0) + 44, TextUtils.indexOf("", "") + 5790, (char)(Color.rgb(0, 0, 0) + 16777216))).getMethod("setX", Boolean.TYPE, String.class);
                        ReflectionCache.methodCache.put(592284048, o9);
                    }
                    ((Method)o9).invoke(null, array19);
                }
                catch (Throwable t9) {
                    final Throwable cause9 = t9.getCause();
                    if (cause9 != null) {
                        throw cause9;
                    }
                    throw t9;
                }
            }
            return null;
        }
        catch (Throwable undeclared) {
            // Rethrows every Throwable that escapes the body, including checked ones unwrapped
            // from a reflective target, without wrapping it. Writing throw here lets the compiler
            // treat the call as the end of the path.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a two-element result from a PackageInfo obtained with signature flags: the digest
     * algorithm name and the encoded digest of the first signing certificate. Returns null when no
     * signature array is available, or when any step throws an Exception, after reporting the
     * failure.
     */
    public static String[] parseSignatures(final PackageInfo packageInfo) {
        try {
            final int counter = indexState + 91;
            indexState2 = counter % 128;
            final int n = counter % 2;
            // Declared outside the try so that the catch and the code after it can close the
            // stream. It stays null if the failure happens before the stream is created.
            InputStream inputStream = null;
            String[] signature = null;
            // The inner try reports Exceptions. The outer try catches whatever that report
            // rethrows, so the stream is still closed before the throwable propagates.
            try {
                try {
                    // When signing info is supported, signatures come from getSigningCertificates;
                    // otherwise they come from the legacy PackageInfo.signatures field. A null
                    // packageInfo gives null on the first path, and on the legacy path it throws,
                    // which the catch below reports.
                    final Signature[] signatures = (ApiLevel.supportsSigningInfo() ? '4' : 'c') != '4' ? packageInfo.signatures : getSigningCertificates(packageInfo);
                    if (signatures == null) {
                        return null;
                    }
                    // Only the first entry is used. An empty array makes this index throw, and the
                    // catch reports that like any other failure.
                    inputStream = new ByteArrayInputStream(signatures[0].toByteArray());
                    final int n2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
                    final float minVolume = AudioTrack.getMinVolume();
                    final int n3 = 221 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
                    final int n4 = 3 - TextUtils.lastIndexOf("", '0', 0);
                    final Object[] array6 = new Object[1];
                    decryptStringReversed("", n2, n3, n4, true, array6);
                    // The decoded string is the certificate type given to
                    // CertificateFactory.getInstance. The factory parses the encoded certificate
                    // bytes of the first signature into an X509Certificate.
                    final X509Certificate x509Certificate = (X509Certificate)CertificateFactory.getInstance(((String)array6[0]).intern()).generateCertificate(inputStream);
                    final String signatureAlgorithm = x509Certificate.getSigAlgName().toLowerCase();
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    final int n5 = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 38370;
                    final Object[] array7 = new Object[1];
                    decryptString("", n5, array7);
                    // The lower-cased signature algorithm name is split on a decoded separator,
                    // and the first piece, upper-cased, becomes the MessageDigest algorithm. For a
                    // name whose first piece is sha256, the algorithm requested is SHA256. If
                    // MessageDigest has no algorithm of that name, the exception goes to the
                    // catch.
                    final String digestAlgorithm = signatureAlgorithm.split(((String)array7[0]).intern())[0].toUpperCase();
                    // The digest covers the whole encoded certificate, not only its public key.
                    // The first element is the derived digest name, whereas
                    // getCertificateSignatures returns the full signature algorithm name.
                    signature = new String[] { digestAlgorithm, HexEncoder.encodeBytes(MessageDigest.getInstance(digestAlgorithm).digest(x509Certificate.getEncoded())) };
                }
                catch (Exception ex) {
                    final int n6 = 61253 - View.resolveSize(0, 0);
                    final Object[] array3 = new Object[1];
                    decryptString("", n6, array3);
                    final String intern = ((String)array3[0]).intern();
                    final Object[] array4 = { ex.getMessage() };
                    try {
                        final Object[] array5 = new Object[3];
                        array5[2] = array4;
                        array5[1] = intern;
                        array5[0] = false;
                        Object o = ReflectionCache.methodCache.get(-392781915);
                        if (o == null) {
                            o = ((Class)ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize() >> 8) + 43, View.MeasureSpec.getMode(0) + 5790, (char)(-1 - ExpandableListView.getPackedPositionChild(0L)))).getMethod("isNeedRetry", Boolean.TYPE, String.class, Object[].class);
                            ReflectionCache.methodCache.put(-392781915, o);
                        }
                        ((Method)o).invoke(null, array5);
                    }
                    catch (Throwable t2) {
                        final Throwable cause2 = t2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw t2;
                    }
                    // If the failure came before the stream existed, there is nothing to close, so
                    // null is returned at once.
                    if (inputStream == null) {
                        return null;
                    }
                }
            }
            catch (Throwable t) {
                // A Throwable from the reporting call closes the stream before propagating. A
                // close error is only printed, so the original throwable is the one rethrown.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    }
                    catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
                }
                throw t;
            }
            // Success path: the stream is closed and the result returned. A close failure is
            // printed and does not discard the result.
            if (signature != null) {
                try {
                    inputStream.close();
                }
                catch (IOException ex4) {
                    ex4.printStackTrace();
                }
                return signature;
            }
            // Failure path with an open stream: the stream is closed here and null is returned
            // whether or not closing succeeds.
            try {
                inputStream.close();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
                return null;
            }
            final int counter2 = indexState2 + 21;
            indexState = counter2 % 128;
            final int n3 = counter2 % 2;
            return null;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fingerprints the APK of the named installed package. It finds the file through
     * applicationInfo.sourceDir and reads it as a jar in getJarSignatures. A null context is
     * reported and yields null. Any Exception, such as an unknown package name, is reported with
     * its message and yields null.
     */
    public static String[] getApkSignatures(final Context context, final String packageName) {
        try {
            final int counter = indexState + 107;
            indexState2 = counter % 128;
            try {
                if (counter % 2 != 0) {
                    final int length = ((Object[])null).length;
                }
                if (context != null) {
                    // Flags 0 are enough because only applicationInfo.sourceDir is needed here.
                    // The certificates come from the file, not from PackageManager.
                    final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    return getJarSignatures(new File(packageInfo.applicationInfo.sourceDir));
                }
                // Null-context path. The values are the rotation, offset and length for
                // decryptStringReversed with reversal on. After reporting, it falls through to
                // return null below.
                final float complexToFloat = TypedValue.complexToFloat(0);
                final int n2 = 28 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
                final int n5 = 255 - TextUtils.indexOf("", '0');
                final int n6 = 53 - TextUtils.indexOf("", '0', 0);
                final Object[] array = new Object[1];
                decryptStringReversed("", n2, n5, n6, true, array);
                final String intern = ((String)array[0]).intern();
                try {
                    final Object[] array2 = new Object[2];
                    array2[1] = intern;
                    array2[0] = false;
                    Object o = ReflectionCache.methodCache.get(592284048);
                    if (o == null) {
                        final int n7 = 43 - Gravity.getAbsoluteGravity(0, 0);
                        final int n8 = KeyEvent.keyCodeFromString("") + 5790;
                        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        o = ((Class)ReflectionCache.resolveClass(n7, n8, (char)((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 1))).getMethod("setX", Boolean.TYPE, String.class);
                        ReflectionCache.methodCache.put(592284048, o);
                    }
                    ((Method)o).invoke(null, array2);
                }
                catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            catch (Exception ex) {
                // If the reflective setX call in the null-context path throws an Exception, it is
                // caught here too, so it is reported again through isNeedRetry instead of
                // propagating.
                final int n4 = 30703 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                final Object[] array3 = new Object[1];
                decryptString("", n4, array3);
                final String intern2 = ((String)array3[0]).intern();
                final Object[] array4 = { ex.getMessage() };
                try {
                    final Object[] array5 = new Object[3];
                    array5[2] = array4;
                    array5[1] = intern2;
                    array5[0] = false;
                    Object o2 = ReflectionCache.methodCache.get(-392781915);
                    if (o2 == null) {
                        o2 = ((Class)ReflectionCache.resolveClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43, 5790 - (ViewConfiguration.getLongPressTimeout() >> 16), (char)(ViewConfiguration.getTapTimeout() >> 16))).getMethod("isNeedRetry", Boolean.TYPE, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-392781915, o2);
                    }
                    ((Method)o2).invoke(null, array5);
                    return null;
                }
                catch (Throwable t2) {
                    final Throwable cause2 = t2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw t2;
                }
            }
            final int counter2 = indexState + 41;
            indexState2 = counter2 % 128;
            final int n3 = counter2 % 2;
            return null;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fingerprints the installed package's APK by having PackageManager parse that file again with
     * getPackageArchiveInfo, then handing the result to parseSignatures. An exception from either
     * branch is stored in failure and reported once, after which null is returned.
     */
    public static String[] getArchiveSignatures(final Context context, final String packageName) {
        try {
            final int counter = indexState2 + 25;
            indexState = counter % 128;
            final int n = counter % 2;
            // Holds the exception from whichever branch ran, so a single isNeedRetry report covers
            // both. It stays null when the lookup succeeds or the null-context report completes.
            Exception failure = null;
            if (context != null) {
                try {
                    final PackageManager packageManager = context.getPackageManager();
                    int legacySignatures;
                    // API 28 (Android P) and newer use GET_SIGNING_CERTIFICATES; older releases
                    // use GET_SIGNATURES. The flag decides which PackageInfo field gets filled in.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        legacySignatures = 0;
                    }
                    else {
                        legacySignatures = 1;
                    }
                    int flags = PackageManager.GET_SIGNING_CERTIFICATES;
                    if (legacySignatures != 0) {
                        flags = PackageManager.GET_SIGNATURES;
                        final int counter2 = indexState + 21;
                        indexState2 = counter2 % 128;
                        final int n4 = counter2 % 2;
                    }
                    else {
                        final int counter2 = indexState + 43;
                        indexState2 = counter2 % 128;
                        if (counter2 % 2 != 0) {
                            final int n5 = 13 / 0;
                        }
                    }
                    // The installed package is looked up first only to learn its sourceDir.
                    // Parsing that path as an archive with the same flags supplies the PackageInfo
                    // that parseSignatures reads. If getPackageArchiveInfo returns null,
                    // parseSignatures returns null on either of its paths.
                    return parseSignatures(packageManager.getPackageArchiveInfo(packageManager.getPackageInfo(packageName, flags).applicationInfo.sourceDir, flags));
                }
                catch (Exception ex) {
                    failure = ex;
                }
            }
            else {
                try {
                    final int n9 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 40009;
                    final Object[] array4 = new Object[1];
                    decryptString("", n9, array4);
                    final String intern2 = ((String)array4[0]).intern();
                    try {
                        final Object[] array5 = new Object[2];
                        array5[1] = intern2;
                        array5[0] = false;
                        Object o2 = ReflectionCache.methodCache.get(592284048);
                        if (o2 == null) {
                            o2 = ((Class)ReflectionCache.resolveClass(42 - ExpandableListView.getPackedPositionChild(0L), (ViewConfiguration.getScrollBarSize() >> 8) + 5790, (char)View.MeasureSpec.getSize(0))).getMethod("setX", Boolean.TYPE, String.class);
                            ReflectionCache.methodCache.put(592284048, o2);
                        }
                        ((Method)o2).invoke(null, array5);
                    }
                    catch (Throwable t3) {
                        final Throwable cause2 = t3.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw t3;
                    }
                }
                catch (Exception ex) {
                    failure = ex;
                }
            }
            // Only a stored failure is reported here. The message text of the stored exception is
            // wrapped as the single element of the Object array.
            if (failure != null) {
                final int n6 = TextUtils.indexOf("", "", 0, 0) + 46;
                final int n7 = Color.rgb(0, 0, 0) + 16777473;
                final int n8 = View.combineMeasuredStates(0, 0) + 61;
                final Object[] array = new Object[1];
                decryptStringReversed("", n6, n7, n8, false, array);
                final String intern = ((String)array[0]).intern();
                final Object[] array2 = { failure.getMessage() };
                try {
                    final Object[] array3 = new Object[3];
                    array3[2] = array2;
                    array3[1] = intern;
                    array3[0] = false;
                    Object o = ReflectionCache.methodCache.get(-392781915);
                    if (o == null) {
                        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        o = ((Class)ReflectionCache.resolveClass((packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 43, TextUtils.indexOf("", '0', 0, 0) + 5791, (char)(android.os.Process.getGidForName("") + 1))).getMethod("isNeedRetry", Boolean.TYPE, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-392781915, o);
                    }
                    ((Method)o).invoke(null, array3);
                }
                catch (Throwable t2) {
                    final Throwable cause = t2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t2;
                }
            }
            final int counter3 = indexState2 + 17;
            indexState = counter3 % 128;
            if (counter3 % 2 == 0) {
                ((Object)null).hashCode();
                return null;
            }
            return null;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Opens the APK as a JarFile, reads one entry whose name is decoded at runtime, and
     * fingerprints that entry's first certificate with getCertificateSignatures. Returns null if
     * the entry yields no certificates or if any step throws. The jar is closed on every path by
     * the finally block.
     */
    private static String[] getJarSignatures(final File file) throws IOException {
        try {
            // new JarFile(file) opens the archive with verification enabled, which is what lets
            // the entry report its signers once it has been fully read.
            final JarFile jarFile = new JarFile(file);
            String[] certificateSignatures;
            try {
                final int n = 41081 - TextUtils.getOffsetAfter("", 0);
                final Object[] array4 = new Object[1];
                decryptString("", n, array4);
                // The 10240-byte buffer is only scratch space for reading the entry. Its size
                // changes the number of read calls, not the result.
                final Certificate[] certificates = readCertificates(jarFile, jarFile.getJarEntry(((String)array4[0]).intern()), new byte[10240]);
                // Null means the entry could not be opened or read, or it carries no certificates.
                if (certificates == null) {
                    certificateSignatures = null;
                }
                else {
                    // Only the first certificate of the entry is fingerprinted. An empty array
                    // would throw here, and the catch would report it.
                    certificateSignatures = getCertificateSignatures(certificates[0]);
                    final int counter = indexState2 + 67;
                    indexState = counter % 128;
                    final int n1 = counter % 2;
                }
                final int counter2 = indexState2 + 95;
                indexState = counter2 % 128;
                final int n2 = counter2 % 2;
            }
            catch (Exception ex) {
                // Any Exception from the lookup or the fingerprint is reported with its message,
                // and the result becomes null.
                final int n4 = android.os.Process.getGidForName("") + 2040;
                final Object[] array = new Object[1];
                decryptString("", n4, array);
                final String intern = ((String)array[0]).intern();
                final Object[] array2 = { ex.getMessage() };
                try {
                    final Object[] array3 = new Object[3];
                    array3[2] = array2;
                    array3[1] = intern;
                    array3[0] = false;
                    Object o = ReflectionCache.methodCache.get(-392781915);
                    if (o == null) {
                        final int n5 = 43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        o = ((Class)ReflectionCache.resolveClass(n5, 5791 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), (char)Color.argb(0, 0, 0, 0))).getMethod("isNeedRetry", Boolean.TYPE, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-392781915, o);
                    }
                    ((Method)o).invoke(null, array3);
                    certificateSignatures = null;
                }
                catch (Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            finally {
                // Closing in finally releases the file even when the reflective report throws.
                jarFile.close();
            }
            final int counter3 = indexState2 + 63;
            indexState = counter3 % 128;
            if (counter3 % 2 == 0) {
                final int length = ((Object[])null).length;
                return certificateSignatures;
            }
            return certificateSignatures;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the certificate's full signature algorithm name, in its original case, and the
     * encoded digest of the whole certificate. The digest algorithm is derived from that name the
     * same way as in parseSignatures. A certificate that is not X.509 gives null without a report.
     * Digest or encoding failures are reported and also give null.
     */
    private static String[] getCertificateSignatures(final Certificate certificate) throws NoSuchAlgorithmException, CertificateEncodingException {
        try {
            int counter = indexState2;
            final int n = counter + 79;
            indexState = n % 128;
            final boolean isX509;
            if (n % 2 == 0) {
                isX509 = certificate instanceof X509Certificate;
                final int length = ((Object[])null).length;
            }
            else {
                isX509 = certificate instanceof X509Certificate;
            }
            if (!isX509) {
                counter += 115;
                indexState = counter % 128;
                if (counter % 2 == 0) {
                    final int length = ((Object[])null).length;
                    return null;
                }
                return null;
            }
            final String[] signature;
            try {
                // The name is kept unchanged for the result, while a lower-cased copy is split to
                // pick the digest. For SHA256withRSA, the returned first element stays
                // SHA256withRSA.
                final String sigAlgName = ((X509Certificate)certificate).getSigAlgName();
                final String signatureAlgorithm = sigAlgName.toLowerCase();
                final float complexToFloat = TypedValue.complexToFloat(0);
                final int n1 = 38371 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
                final Object[] array2 = new Object[1];
                decryptString("", n1, array2);
                // The digest covers certificate.getEncoded(). A CertificateEncodingException or an
                // unknown digest name lands in the catch below.
                signature = new String[] { sigAlgName, HexEncoder.encodeBytes(MessageDigest.getInstance(signatureAlgorithm.split(((String)array2[0]).intern())[0].toUpperCase()).digest(certificate.getEncoded())) };
            }
            catch (Exception ex) {
                final int n4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 44;
                final int n5 = 256 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                final int n6 = ImageFormat.getBitsPerPixel(0) + 59;
                final Object[] array3 = new Object[1];
                decryptStringReversed("", n4, n5, n6, true, array3);
                final String intern = ((String)array3[0]).intern();
                final Object[] array4 = { ex.getMessage() };
                try {
                    final Object[] array5 = new Object[3];
                    array5[2] = array4;
                    array5[1] = intern;
                    array5[0] = false;
                    Object o = ReflectionCache.methodCache.get(-392781915);
                    if (o == null) {
                        o = ((Class)ReflectionCache.resolveClass(43 - TextUtils.getTrimmedLength(""), 5790 - ExpandableListView.getPackedPositionType(0L), (char)(ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("isNeedRetry", Boolean.TYPE, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-392781915, o);
                    }
                    ((Method)o).invoke(null, array5);
                    return null;
                }
                catch (Throwable t4) {
                    final Throwable cause = t4.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t4;
                }
            }
            final int counter2 = indexState + 71;
            indexState2 = counter2 % 128;
            if (counter2 % 2 == 0) {
                return signature;
            }
            final int length = ((Object[])null).length;
            return signature;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Opens the given entry, reads it to the end into the caller's buffer and then returns the
     * entry's certificates. Each step catches its own exception and returns null, so a null result
     * does not say which step failed.
     */
    private static Certificate[] readCertificates(final JarFile jarFile, final JarEntry jarEntry, final byte[] array) {
        final int counter = indexState + 17;
        indexState2 = counter % 128;
        final int n = counter % 2;
        InputStream inputStream;
        try {
            if (n == 0) {
                inputStream = jarFile.getInputStream(jarEntry);
            }
            else {
                inputStream = jarFile.getInputStream(jarEntry);
                ((Object)null).hashCode();
            }
        }
        catch (Exception ex) {
            return null;
        }
        final int counter2 = indexState2 + 123;
        indexState = counter2 % 128;
        final int n2 = counter2 % 2;
        // Reads the entry fully so that its certificates become available
        try {
            boolean b;
            do {
                // read returns -1 only at the end of the entry. The bytes copied into the buffer
                // are discarded; only reaching the end matters.
                b = (inputStream.read(array, 0, array.length) == -1);
            } while (!b);
        }
        catch (Exception ex) {
            return null;
        }
        final int counter3 = indexState + 107;
        indexState2 = counter3 % 128;
        final int n3 = counter3 % 2;
        try {
            inputStream.close();
            Certificate[] certificates;
            // A null entry gives null here. JarEntry.getCertificates itself returns null for an
            // entry that is not signed.
            if (jarEntry == null) {
                certificates = null;
            }
            else {
                certificates = jarEntry.getCertificates();
            }
            return certificates;
        }
        catch (Exception ex3) {
        }
        return null;
    }

    /**
     * Reads the newer SigningInfo of a PackageInfo. With several signers it returns the current
     * APK content signers; otherwise it returns the signing certificate history, which can include
     * earlier certificates after key rotation. A null PackageInfo or SigningInfo gives null, which
     * parseSignatures treats as no signatures.
     */
    private static Signature[] getSigningCertificates(final PackageInfo packageInfo) {
        if (packageInfo != null) {
            final int counter = indexState + 5;
            indexState2 = counter % 128;
            final int n1 = counter % 2;
            // Same test as signingInfo != null.
            if (((packageInfo.signingInfo == null) ? '*' : '\\') != '*') {
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    final Signature[] apkContentsSigners = packageInfo.signingInfo.getApkContentsSigners();
                    final int counter2 = indexState2 + 109;
                    indexState = counter2 % 128;
                    if (counter2 % 2 != 0) {
                        return apkContentsSigners;
                    }
                    try {
                        final int n = ((Object[])null).length;
                        return apkContentsSigners;
                    }
                    catch (Throwable t) {
                        throw t;
                    }
                }
                return packageInfo.signingInfo.getSigningCertificateHistory();
            }
        }
        return null;
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static void decryptString(final String s, final int n, final Object[] array) {
        final int counter = cursorB + 21;
        cursorA = counter % 128;
        final int n2 = counter % 2;
        final char[] charArray = s != null ? s.toCharArray() : null;
        final XorCipherState mutableString = new XorCipherState();
        mutableString.key = n;
        // The output has exactly as many characters as the input.
        final int length = charArray.length;
        final long[] array2 = new long[length];
        mutableString.index = 0;
        while (mutableString.index < charArray.length) {
            final int counter2 = cursorA + 115;
            cursorB = counter2 % 128;
            final int n3 = counter2 % 2;
            // Each character is XORed with its index times the key, then with the fixed mask key2
            // ^ constant, all widened to long. For index 3 and key 10 the position term is 30.
            array2[mutableString.index] = (charArray[mutableString.index] ^ (long) mutableString.index * mutableString.key ^ (key2 ^ 0xC5EF7637E551601CL));
            ++mutableString.index;
        }
        final char[] array3 = new char[length];
        mutableString.index = 0;
        final int counter3 = cursorA + 83;
        cursorB = counter3 % 128;
        final int n4 = counter3 % 2;
        while (mutableString.index < charArray.length) {
            // The (char)(int) narrowing keeps only the low 16 bits of each long, so mask bits
            // above bit 15 have no effect on the output.
            array3[mutableString.index] = (char)(int)array2[mutableString.index];
            ++mutableString.index;
        }
        // The result comes back through the one-element out array, not a return value. Callers
        // read array[0] and intern it.
        array[0] = new String(array3);
    }

    // Decodes a string shifted by a key, then rotated and optionally reversed.
    private static void decryptStringReversed(final String s, final int n, final int n2, final int n3, final boolean b, final Object[] array) {
        Object source = s;
        int counter = cursorB;
        final int counter2 = counter + 23;
        cursorA = counter2 % 128;
        final int n4 = counter2 % 2;
        if (s != null) {
            counter += 83;
            cursorA = counter % 128;
            if (counter % 2 != 0) {
                source = s.toCharArray();
                final int n6 = 58 / 0;
            }
            else {
                source = s.toCharArray();
            }
        }
        // n3 is the output length and must not exceed the input length, because the loop reads
        // charArray up to index n3 - 1. n is the left-rotation distance and must be at most n3 for
        // the copies below.
        final char[] charArray = (char[])source;
        final ShiftCipherState shiftState = new ShiftCipherState();
        char[] array2 = new char[n3];
        for (shiftState.index = 0; shiftState.index < n3; ++shiftState.index) {
            shiftState.value = charArray[shiftState.index];
            // Each character gets n2 added and then the int value of key1 ^ constant subtracted.
            // The compound assignment on a char wraps modulo 65536.
            array2[shiftState.index] = (char)(shiftState.value + n2);
            array2[shiftState.index] -= (int)(key1 ^ 0x855FCFFE0E3E31B3L);
        }
        // Rotates left by n, moving the first n characters to the end. For n3 = 5 and n = 2, abcde
        // becomes cdeab. When n is zero or less, the order is unchanged.
        if (n > 0) {
            shiftState.shift = n;
            final char[] array4 = new char[n3];
            System.arraycopy(array2, 0, array4, 0, n3);
            System.arraycopy(array4, 0, array2, n3 - shiftState.shift, shiftState.shift);
            System.arraycopy(array4, shiftState.shift, array2, 0, n3 - shiftState.shift);
        }
        // With b set, the rotated text is reversed, so cdeab from the example becomes baedc.
        if (b) {
            final char[] array5 = new char[n3];
            for (shiftState.index = 0; shiftState.index < n3; ++shiftState.index) {
                array5[shiftState.index] = array2[n3 - shiftState.index - 1];
            }
            final int counter3 = cursorA + 101;
            cursorB = counter3 % 128;
            final int n5 = counter3 % 2;
            array2 = array5;
        }
        array[0] = new String(array2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Generic casts are erased, so this cast does no runtime check and the original throwable
        // is thrown unchanged. The RuntimeException return type is never produced; it only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
