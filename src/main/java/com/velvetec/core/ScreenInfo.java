/*
 * Gathers display-related values into an instance that only create builds, filling fields in a
 * fixed order and exposing them through getters. Most values come from static methods found by
 * integer key in ReflectionCache, loaded on a miss and invoked with the Context. One flag adds a
 * settings-based ratio, an enabled flag and a night mode; the other adds a physical diagonal and a
 * file count. Setting names, format patterns and messages are built at run time by decodeShifted
 * and decodeTable from static tables and keys. Failures go to a reflectively invoked reporter, and
 * create then returns null.
 */
package com.velvetec.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.velvetec.internal.DeltaDecodeState;
import com.velvetec.internal.ReverseCursor;

import java.lang.reflect.Method;

/**
 * Holds display related parameters of the device.
 */
public final class ScreenInfo {
    /**
     * These two seven-bit counters are stepped by decodeShifted and decodeTable, and each update
     * stores a sum modulo 128. The parity of such a sum picks between branches. In decodeShifted
     * it can also move the read position one entry higher when the length comes from the table.
     */
    private static int decodeCounter;
    private static int decodeSeed = 1;
    /**
     * Key values like this one are never used as stored. Each is XORed with a 64-bit constant, and
     * the low 32 bits become an offset or base, so changing one shifts every string built with it.
     */
    private static int tableOffsetKey = -1267454743;
    /**
     * Shared with flowSeed across create, the helpers and every getter. Each stores a sum modulo
     * 128 into one of the pair, and the sum's parity chooses a branch.
     */
    private static int flowCounter;
    private static int flowSeed = 1;
    /**
     * Read by decodeShifted only when byteTable is null. Entries are XORed with the same 64-bit
     * constant and narrowed to short before use.
     */
    private static short[] shortTable;
    /**
     * Its derived value is added to every length, whether that length comes from the caller or
     * from the table.
     */
    private static int lengthKey = 2081220673;
    /**
     * Its derived value plus the caller's charOffset is the first char of every decodeShifted
     * result.
     */
    private static int charBaseKey = 1724189641;
    /**
     * Primary source for decodeShifted. Every entry read is XORed with the 64-bit constant and
     * narrowed to a byte before it is added into a character.
     */
    private static byte[] byteTable = {};
    /**
     * Selects the decodeTable path that reads the bytesText argument. It is checked before
     * useCharInput, so the char path and the codes path run only when this is false.
     */
    private static boolean useByteInput = true;
    /**
     * Lookup table for decodeTable. Each call works on a copy with every char XORed against a
     * second 64-bit constant.
     */
    private static char[] charTable = {};
    /**
     * Gives the amount decodeTable subtracts from each char it looks up.
     */
    private static int charShiftKey = 2027023054;
    /**
     * Consulted only when useByteInput is false.
     */
    private static boolean useCharInput = true;
    private int resultCode;
    /**
     * Pixel size from the first reflective call. create reads its x and y for diagonal, so it must
     * be non-null whenever includeLocation is set.
     */
    private Point screenPoint;
    /**
     * Stays null unless create runs with includeLocation. Then it holds what diagonal returned,
     * which is itself null when the context was missing.
     */
    private Float diagonalInches;
    /**
     * True only when a second system setting reads exactly 1; any other value, such as 0 or 2,
     * gives false. It also stays false when includeWifi is off.
     */
    private boolean enabled;
    /**
     * Zero unless includeWifi was set. Otherwise it is a setting value divided by resolveMaxValue,
     * then passed through a format call and Float.parseFloat. For example, 128 / 255 is about
     * 0.502 before formatting.
     */
    private float ratio;
    /**
     * Written only on the includeWifi path. Otherwise it keeps the default 0, which equals the
     * value readNightMode returns for a day configuration, so this field alone cannot tell the two
     * apart.
     */
    private int nightMode;
    /**
     * Boxed, so null means includeLocation was off. The value comes from a reflective call that
     * takes the Context.
     */
    private Integer fileCount;
    private boolean flag;
    private String label;

    /**
     * Builds an instance in stages. A null context is reported and yields null. Four reflective
     * calls then fill screenPoint, resultCode, label and flag in that order. includeWifi adds
     * ratio, enabled and nightMode, and includeLocation adds diagonalInches and fileCount. Labeled
     * blocks carry control: settingsDone and screenDetailsDone skip stages, and failed collects
     * the exception that stopped the build. Any Throwable that escapes is rethrown unchanged
     * through rethrow.
     */
    public static ScreenInfo create(Context context, boolean includeWifi, boolean includeLocation) {
        try {
            // A non-null context is the normal case. Without one nothing can be queried, so a
            // message string is built and handed to a one-argument reflective method, and null is
            // returned instead of an instance.
            if ((context == null ? 57 : 39) != 39) {
                int step = flowCounter + 95;
                flowSeed = step % 128;
                int parity = step % 2;
                long uptimeMillis = SystemClock.uptimeMillis();
                int charOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 449438607;
                byte mask = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
                int start = 931609359 - (android.os.Process.myTid() >> 22);
                int lengthOffset = -42 - TextUtils.getTrimmedLength("");
                short shift = (short) (Color.argb(0, 0, 0, 0) + 18);
                Object[] out = new Object[1];
                decodeShifted(charOffset, mask, start, lengthOffset, shift, out);
                // intern returns the canonical instance, so repeated calls share one String per
                // distinct text.
                String message = ((String) out[0]).intern();
                try {
                    Object[] args = {message};
                    // Reflective calls in this class share one pattern. A Method is looked up
                    // under a fixed int key; only on a miss is its class loaded through
                    // ReflectionCache.loadClass, the method resolved by name and parameter types,
                    // and the result stored so later calls skip the lookup. Every call passes null
                    // as the receiver, so each target must be static. Keys with the same method
                    // name can point at different classes.
                    Object method = com.velvetec.client.ReflectionCache.cache.get(-2037345944);
                    if (method == null) {
                        int classIndex = 43 - (ViewConfiguration.getTapTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) com.velvetec.client.ReflectionCache.loadClass(classIndex,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5789,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("setX", String.class);
                        com.velvetec.client.ReflectionCache.cache.put(-2037345944, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Unwrapping to the cause lets the caller see the
                    // target's own exception, while a failure that has no cause is rethrown as it
                    // is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // failed is left only by a break from a catch. Control then carries error set to the
            // exception that stopped the build, and the code after the block reports it.
            Throwable error;
            failed: {
                ScreenInfo worker;
                settingsDone: {
                    boolean modeEnabled;
                    modeRead: {
                        try {
                            // A fresh instance is made for each call. Fields are written only by
                            // create, so a returned instance never changes afterwards.
                            worker = new ScreenInfo();
                            Point point;
                            try {
                                Object[] args = {context};
                                Object method = com.velvetec.client.ReflectionCache.cache.get(-500170809);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(35
                                            - TextUtils.indexOf("", '0', 0),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6335,
                                            (char) TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("isNeedRetry", Context.class);
                                    com.velvetec.client.ReflectionCache.cache.put(-500170809, method);
                                }
                                // The cast expects the target to return a Point. Any other type
                                // throws ClassCastException, which has no cause, reaches the catch
                                // at the end of this try, and is reported as a failed build.
                                point = (Point) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            worker.screenPoint = point;
                            int code;
                            try {
                                Object[] args = {context};
                                Object method = com.velvetec.client.ReflectionCache.cache.get(-304618141);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(35
                                            - (byte) KeyEvent.getModifierMetaStateMask(),
                                            View.resolveSizeAndState(0, 0, 0) + 6335,
                                            (char) KeyEvent.normalizeMetaState(0)))
                                            .getMethod("ResultCallback", Context.class);
                                    com.velvetec.client.ReflectionCache.cache.put(-304618141, method);
                                }
                                // Unboxing to int means a null return throws NullPointerException,
                                // which takes the failed path like any other exception here.
                                code = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            worker.resultCode = code;
                            String text;
                            try {
                                Object[] args = {context};
                                Object method = com.velvetec.client.ReflectionCache.cache.get(-1241789937);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(36
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            6335 - KeyEvent.getDeadChar(0, 0),
                                            (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                            .getMethod("setX", Context.class);
                                    com.velvetec.client.ReflectionCache.cache.put(-1241789937, method);
                                }
                                // No null check is made on this text, so getLabel can return null
                                // if the target does.
                                text = (String) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            worker.label = text;
                            boolean value;
                            try {
                                Object[] args = {context};
                                Object method = com.velvetec.client.ReflectionCache.cache.get(-1496526482);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(36
                                            - TextUtils.getCapsMode("", 0, 0),
                                            6335 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                            .getMethod("setY", Context.class);
                                    com.velvetec.client.ReflectionCache.cache.put(-1496526482, method);
                                }
                                value = (Boolean) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            worker.flag = value;
                            // With includeWifi false, control leaves settingsDone and skips ratio,
                            // enabled and nightMode. It goes straight to the location stage with
                            // those fields at their defaults.
                            if ((includeWifi ? 86 : 17) != 86) {
                                break settingsDone;
                            }
                            ContentResolver contentResolver = context.getContentResolver();
                            int charOffset = -449438558 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte mask = (byte) Color.alpha(0);
                            int start = 931609405 - View.MeasureSpec.getMode(0);
                            int lengthOffset = ExpandableListView.getPackedPositionType(0L) - 72;
                            short shift = (short) (TextUtils.indexOf("", "", 0, 0) - 31);
                            Object[] out = new Object[1];
                            // decodeShifted writes a setting name into out[0].
                            // Settings.System.getInt throws the checked SettingNotFoundException
                            // when that setting is absent, and the catch below turns that into a
                            // failed build.
                            decodeShifted(charOffset, mask, start, lengthOffset, shift, out);
                            // The int setting is converted to float before dividing, so the
                            // fraction survives. resolveMaxValue returns either 255 or a resource
                            // value above zero, so the divisor is never zero. For example, 64 /
                            // 255 gives about 0.251.
                            float ratio = worker.ratio = (float) Settings.System.getInt(contentResolver,
                                    ((String) out[0]).intern()) / resolveMaxValue();
                            int tableOffset = TextUtils.getCapsMode("", 0, 0) + 127;
                            Object[] formatOut = new Object[1];
                            // decodeTable supplies the pattern that is passed with the ratio to a
                            // two-argument reflective formatting call.
                            decodeTable(tableOffset, null, null, "", formatOut);
                            String format = ((String) formatOut[0]).intern();
                            String formatted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = format;
                                args[0] = ratio;
                                Object method = com.velvetec.client.ReflectionCache.cache.get(1242826808);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(36
                                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            6335 - TextUtils.indexOf("", ""),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                            .getMethod("setY", float.class, String.class);
                                    com.velvetec.client.ReflectionCache.cache.put(1242826808, method);
                                }
                                formatted = (String) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The returned text is parsed back into the stored ratio. Text that is
                            // not a number raises NumberFormatException, and the build fails.
                            worker.ratio = Float.parseFloat(formatted);
                            ContentResolver settings = context.getContentResolver();
                            int modeOffset = -449438558 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            byte modeMask = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            int modeStart = 931609420 - ExpandableListView.getPackedPositionChild(0L);
                            int modeLength = (ViewConfiguration.getJumpTapTimeout() >> 16) - 67;
                            short modeShift = (short) (-121 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Object[] modeOut = new Object[1];
                            // A second setting name, built the same way as the first with its own
                            // offsets.
                            decodeShifted(modeOffset, modeMask, modeStart, modeLength, modeShift, modeOut);
                            // Only the exact value 1 counts as on. Any other value breaks out of
                            // modeRead with modeEnabled false, skipping the assignment of true
                            // below.
                            if ((Settings.System.getInt(settings, ((String) modeOut[0]).intern()) == 1 ? 0 : 1) != 0) {
                                modeEnabled = false;
                                break modeRead;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                        int step = flowCounter + 33;
                        flowSeed = step % 128;
                        int parity = step % 2;
                        try {
                            // Reached only when the second setting read exactly 1.
                            modeEnabled = true;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        // readNightMode reports its own exceptions and returns -1 for them instead
                        // of throwing. So once this point is reached, both fields are normally
                        // written together.
                        worker.enabled = modeEnabled;
                        worker.nightMode = readNightMode(context);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                screenDetailsDone: {
                    try {
                        // Without includeLocation, diagonalInches and fileCount stay null and the
                        // instance is returned from the code after this block.
                        if (!includeLocation) {
                            break screenDetailsDone;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    int step = flowCounter + 31;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    try {
                        // Both parity branches compute the same two values. They differ only in
                        // the arguments used the first time the file-count method is resolved.
                        if ((parity == 0 ? 1 : 0) != 1) {
                            // diagonal gets the pixel size from screenPoint. A null Point from the
                            // first reflective call therefore throws NullPointerException here,
                            // and the build fails.
                            worker.diagonalInches = diagonal(context, worker.screenPoint.x, worker.screenPoint.y);
                            Integer files;
                            try {
                                Object[] args = {context};
                                Object method = com.velvetec.client.ReflectionCache.cache.get(1557689867);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                            0) + 36, Color.alpha(0) + 6335, (char) TextUtils.getTrimmedLength("")))
                                            .getMethod("fileList", Context.class);
                                    com.velvetec.client.ReflectionCache.cache.put(1557689867, method);
                                }
                                files = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            worker.fileCount = files;
                            break screenDetailsDone;
                        }
                        worker.diagonalInches = diagonal(context, worker.screenPoint.x, worker.screenPoint.y);
                        Integer files;
                        try {
                            Object[] args = {context};
                            Object method = com.velvetec.client.ReflectionCache.cache.get(1557689867);
                            if (method == null) {
                                method = ((Class) com.velvetec.client.ReflectionCache.loadClass(36
                                        - TextUtils.getOffsetBefore("", 0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 6335,
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1)))
                                        .getMethod("fileList", Context.class);
                                com.velvetec.client.ReflectionCache.cache.put(1557689867, method);
                            }
                            files = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        worker.fileCount = files;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    try {
                        try {
                            int trap = 8 / 0;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int step = flowCounter + 71;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    try {
                        ((Object) null).hashCode();
                        return worker;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Normal exit: the instance holds the values of every stage that ran.
                return worker;
            }
            // Failure report: decodeTable builds a message pattern, and the exception, false, that
            // pattern and the exception's own message go to a four-argument reflective method. A
            // null result from create therefore means either no context or a failed stage.
            int tableOffset = 127 - KeyEvent.normalizeMetaState(0);
            Object[] out = new Object[1];
            decodeTable(tableOffset, null, null,
                    "",
                    out);
            String message = ((String) out[0]).intern();
            Object[] messageArgs = {error.getMessage()};
            try {
                Object[] args = new Object[4];
                args[3] = messageArgs;
                args[2] = message;
                args[1] = false;
                args[0] = error;
                Object method = com.velvetec.client.ReflectionCache.cache.get(-1232323954);
                if (method == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 5790,
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                    com.velvetec.client.ReflectionCache.cache.put(-1232323954, method);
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
        } catch (Throwable thrown) {
            // rethrow throws thrown itself, so callers see the original exception type, checked or
            // not.
            throw rethrow(thrown);
        }
    }

    /**
     * Physical diagonal in inches, from pixel width and height and the default display's xdpi and
     * ydpi. A null context is reported and yields null; an exception during measurement is
     * reported and yields null as well.
     */
    private static Float diagonal(Context context, int width, int height) {
        try {
            int step = flowCounter + 119;
            flowSeed = step % 128;
            Throwable error;
            failed: {
                missingContext: {
                    // Both parity branches test the same thing. A null context leads to a break
                    // out of missingContext.
                    if ((step % 2 == 0 ? 0 : 1) != 1) {
                        int check;
                        try {
                            try {
                                ((Object) null).hashCode();
                                check = context == null ? 29 : 23;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                        try {
                            if (check != 23) {
                                break missingContext;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } else {
                        try {
                            if ((context == null ? 0 : 1) == 0) {
                                break missingContext;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    Float result;
                    try {
                        int charOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 449438554;
                        byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int start = 931609491 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int lengthOffset = -82 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        short shift = (short) (-8 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        Object[] out = new Object[1];
                        decodeShifted(charOffset, mask, start, lengthOffset, shift, out);
                        // getSystemService takes a service name built by decodeShifted. The cast
                        // requires that service to be a WindowManager, and any failure here is
                        // reported through the failed path.
                        WindowManager wm = (WindowManager) context.getSystemService(((String) out[0]).intern());
                        DisplayMetrics dm = new DisplayMetrics();
                        // getMetrics fills dm in place. xdpi and ydpi are the physical pixels per
                        // inch along each axis.
                        wm.getDefaultDisplay().getMetrics(dm);
                        // Pythagoras on the sides converted to inches. 1080 px at 420 dpi is about
                        // 2.571 in and 2340 px at 420 dpi about 5.571 in; the square root of 6.61
                        // + 31.04 is about 6.14 in. Dividing by a zero dpi gives Infinity or NaN
                        // rather than throwing.
                        float diagonalInches = (float) Math.sqrt(Math.pow(width / dm.xdpi, 2.0) + Math.pow(height / dm.ydpi, 2.0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int formatOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 449438639;
                        byte formatMask = (byte) ExpandableListView.getPackedPositionType(0L);
                        int formatStart = 931609495 - (android.os.Process.myTid() >> 22);
                        int formatLength = -86 - (ViewConfiguration.getEdgeSlop() >> 16);
                        short formatShift = (short) (-48 - Color.green(0));
                        Object[] formatOut = new Object[1];
                        decodeShifted(formatOffset, formatMask, formatStart, formatLength, formatShift, formatOut);
                        String format = ((String) formatOut[0]).intern();
                        String formatted;
                        try {
                            Object[] args = new Object[2];
                            args[1] = format;
                            args[0] = diagonalInches;
                            Object method = com.velvetec.client.ReflectionCache.cache.get(1242826808);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) com.velvetec.client.ReflectionCache.loadClass(35
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        View.MeasureSpec.getMode(0) + 6335,
                                        (char) ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("setY", float.class, String.class);
                                com.velvetec.client.ReflectionCache.cache.put(1242826808, method);
                            }
                            // Same formatting method and cache key as the ratio in create, but
                            // with its own pattern. The text is parsed back into the returned
                            // Float, and unparsable text throws NumberFormatException into the
                            // failed path.
                            formatted = (String) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result = Float.parseFloat(formatted);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    int next = flowCounter + 53;
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                    return result;
                }
                // Null-context path: a message is built and sent to the one-argument reflective
                // method, then null is returned.
                try {
                    int charOffset = ExpandableListView.getPackedPositionType(0L) - 449438606;
                    byte mask = (byte) KeyEvent.normalizeMetaState(0);
                    int start = Color.alpha(0) + 931609442;
                    int lengthOffset = -40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    short shift = (short) (118 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    Object[] out = new Object[1];
                    decodeShifted(charOffset, mask, start, lengthOffset, shift, out);
                    String message = ((String) out[0]).intern();
                    try {
                        Object[] args = {message};
                        Object method = com.velvetec.client.ReflectionCache.cache.get(-2037345944);
                        if (method == null) {
                            method = ((Class) com.velvetec.client.ReflectionCache.loadClass(42
                                    - ExpandableListView.getPackedPositionChild(0L),
                                    5789 - TextUtils.lastIndexOf("", '0', 0), (char) Color.alpha(0)))
                                    .getMethod("setX", String.class);
                            com.velvetec.client.ReflectionCache.cache.put(-2037345944, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int next = flowSeed + 21;
                flowCounter = next % 128;
                int nextParity = next % 2;
                return null;
            }
            // An exception from the measurement is reported with its message, and null is returned
            // rather than thrown.
            int tableOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            Object[] out = new Object[1];
            decodeTable(tableOffset, null, null,
                    "",
                    out);
            String message = ((String) out[0]).intern();
            Object[] messageArgs = {error.getMessage()};
            try {
                Object[] args = new Object[4];
                args[3] = messageArgs;
                args[2] = message;
                args[1] = false;
                args[0] = error;
                Object method = com.velvetec.client.ReflectionCache.cache.get(-1232323954);
                if (method == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            ImageFormat.getBitsPerPixel(0) + 5791, (char) (MotionEvent.axisFromString("") + 1)))
                            .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                    com.velvetec.client.ReflectionCache.cache.put(-1232323954, method);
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
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the night bits of the ui mode: 0 when not night, 1 when night, -1 otherwise.
     */
    private static int readNightMode(Context context) {
        try {
            Throwable error;
            failed: {
                noResources: {
                    try {
                        // When ApiLevel.canReadUiMode is false, the method returns -1 without
                        // touching the context.
                        if ((!com.velvetec.util.ApiLevel.canReadUiMode() ? 1 : 0) != 0) {
                            return -1;
                        }
                        android.content.res.Resources rs = context.getResources();
                        // A null Resources breaks to noResources, where a message is reported and
                        // -1 returned.
                        if ((rs == null ? 0 : 1) != 1) {
                            break noResources;
                        }
                        Configuration cfg = rs.getConfiguration();
                        // A null configuration is also reported through the one-argument method
                        // and yields -1.
                        if (cfg == null) {
                            int charOffset = -449438606 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            byte mask = (byte) (48 - AndroidCharacter.getMirror('0'));
                            int start = TextUtils.indexOf("", '0') + 931609498;
                            int lengthOffset = Color.red(0) - 40;
                            short shift = (short) (Color.rgb(0, 0, 0) + 16777289);
                            Object[] out = new Object[1];
                            decodeShifted(charOffset, mask, start, lengthOffset, shift, out);
                            String message = ((String) out[0]).intern();
                            try {
                                Object[] args = {message};
                                Object method = com.velvetec.client.ReflectionCache.cache.get(-2037345944);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            5790 - KeyEvent.keyCodeFromString(""),
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                                            .getMethod("setX", String.class);
                                    com.velvetec.client.ReflectionCache.cache.put(-2037345944, method);
                                }
                                ((Method) method).invoke(null, args);
                                return -1;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // UI_MODE_NIGHT_MASK keeps the two night bits. 0x10 (day) maps to 0, 0x20
                        // (night) falls through to 1, and 0x00 (undefined) maps to -1.
                        int mode = cfg.uiMode & Configuration.UI_MODE_NIGHT_MASK;
                        if (mode == Configuration.UI_MODE_NIGHT_NO) {
                            return 0;
                        }
                        if (mode != Configuration.UI_MODE_NIGHT_YES) {
                            return -1;
                        }
                    } catch (Exception e) {
                        // A thrown exception is reported with its message, and -1 is returned. For
                        // example, a null context makes getResources throw NullPointerException.
                        error = e;
                        break failed;
                    }
                    int step = flowSeed + 87;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        try {
                            int trap = 79 / 0;
                            return 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return 1;
                }
                int step = flowSeed + 25;
                flowCounter = step % 128;
                int parity = step % 2;
                try {
                    int tableOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                    Object[] out = new Object[1];
                    decodeTable(tableOffset, null, null,
                            "",
                            out);
                    String message = ((String) out[0]).intern();
                    try {
                        Object[] args = {message};
                        Object method = com.velvetec.client.ReflectionCache.cache.get(-2037345944);
                        if (method == null) {
                            method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    5789 - ImageFormat.getBitsPerPixel(0),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("setX", String.class);
                            com.velvetec.client.ReflectionCache.cache.put(-2037345944, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int next = flowSeed + 81;
                flowCounter = next % 128;
                int nextParity = next % 2;
                return -1;
            }
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int tableOffset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeTable(tableOffset, null, null,
                    "",
                    out);
            String message = ((String) out[0]).intern();
            Object[] messageArgs = {error.getMessage()};
            try {
                Object[] args = new Object[4];
                args[3] = messageArgs;
                args[2] = message;
                args[1] = false;
                args[0] = error;
                Object method = com.velvetec.client.ReflectionCache.cache.get(-1232323954);
                if (method == null) {
                    method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 5790,
                            (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                            .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                    com.velvetec.client.ReflectionCache.cache.put(-1232323954, method);
                }
                ((Method) method).invoke(null, args);
                return -1;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Every getter follows the same pattern: read the field once, advance the shared counters, and
     * return the value read. Nothing is recomputed after create.
     */
    public final float getRatio() {
        int seed = flowSeed;
        int step = seed + 49;
        flowCounter = step % 128;
        int parity = step % 2;
        float ratio = this.ratio;
        int next = seed + 77;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return ratio;
    }

    public final boolean isEnabled() {
        int step = flowSeed + 1;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        boolean enabled = this.enabled;
        int next = counter + 49;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return enabled;
    }

    /**
     * Returns -1, 0 or 1 as mapped by readNightMode, or 0 when includeWifi was off.
     */
    public final int getNightMode() {
        int step = flowCounter + 23;
        int seed = flowSeed = step % 128;
        int parity = step % 2;
        int nightMode = this.nightMode;
        int next = seed + 125;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return nightMode;
        }
        try {
            ((Object) null).hashCode();
            return nightMode;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The returned Point is the same object create stored, so a caller's changes to it show up in
     * later calls.
     */
    public final Point getScreenPoint() {
        int step = flowSeed + 17;
        int counter = step % 128;
        flowCounter = counter;
        int parity = step % 2;
        int zero = 0;
        Point screenPoint;
        if ((parity != 0 ? 1 : 0) != 0) {
            screenPoint = this.screenPoint;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            screenPoint = this.screenPoint;
        }
        counter += 35;
        flowSeed = counter % 128;
        if ((counter % 2 == 0 ? 1 : zero) != 1) {
            return screenPoint;
        }
        try {
            int length = ((Object[]) null).length;
            return screenPoint;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final int getResultCode() {
        int step = flowSeed + 61;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        int res = resultCode;
        int next = counter + 23;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return res;
    }

    /**
     * Can be null if the reflective target that supplied it returned null.
     */
    public final String getLabel() {
        int step = flowSeed + 81;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        String label = this.label;
        int next = counter + 31;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return label;
    }

    public final boolean getFlag() {
        int step = flowSeed + 79;
        int counter = step % 128;
        flowCounter = counter;
        int parity = step % 2;
        int zero = 0;
        boolean flag;
        if ((parity != 0 ? 1 : 0) != 1) {
            flag = this.flag;
        } else {
            flag = this.flag;
            try {
                int trap = 42 / 0;
            } catch (Throwable other) {
                throw other;
            }
        }
        counter += 121;
        flowSeed = counter % 128;
        if ((counter % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((Object) null).hashCode();
                return flag;
            } catch (Throwable other) {
                throw other;
            }
        }
        return flag;
    }

    /**
     * Null when includeLocation was off or diagonal returned null.
     */
    public final Float getDiagonalInches() {
        int step = flowSeed + 19;
        flowCounter = step % 128;
        Float diagonalInches;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            diagonalInches = this.diagonalInches;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            diagonalInches = this.diagonalInches;
        }
        return diagonalInches;
    }

    /**
     * Null when includeLocation was off.
     */
    public final Integer getFileCount() {
        int step = flowCounter + 117;
        int seed = step % 128;
        flowSeed = seed;
        int parity = step % 2;
        int zero = 0;
        Integer fileCount;
        if ((parity == 0 ? 1 : 0) != 0) {
            fileCount = this.fileCount;
            try {
                int trap = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            fileCount = this.fileCount;
        }
        seed += 13;
        flowCounter = seed % 128;
        if ((seed % 2 == 0 ? 57 : zero) != 0) {
            return fileCount;
        }
        try {
            ((Object) null).hashCode();
            return fileCount;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Finds the divisor for the setting value in create. It is 255 unless
     * ApiLevel.canReadMaxBrightness allows a lookup and a system integer resource with a positive
     * value is found. Each outcome of the lookup is also passed to a reflective call, with false
     * as the first argument.
     */
    private static int resolveMaxValue() {
        try {
            int step = flowSeed + 13;
            flowCounter = step % 128;
            // Both parity branches apply the same ApiLevel check and return 255 when it fails.
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                ViewConfiguration.getEdgeSlop();
                TypedValue.complexToFloat(0);
                AudioTrack.getMaxVolume();
                ViewConfiguration.getGlobalActionKeyTimeout();
                Color.blue(0);
                if (!com.velvetec.util.ApiLevel.canReadMaxBrightness()) {
                    int next = flowSeed + 91;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    return 255;
                }
            } else {
                ViewConfiguration.getEdgeSlop();
                TypedValue.complexToFloat(1);
                AudioTrack.getMaxVolume();
                ViewConfiguration.getGlobalActionKeyTimeout();
                Color.blue(1);
                if ((com.velvetec.util.ApiLevel.canReadMaxBrightness() ? 72 : 73) != 72) {
                    int next = flowSeed + 91;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    return 255;
                }
            }
            try {
                // Resources.getSystem gives framework resources only. The name, type and package
                // for getIdentifier are each built by decodeShifted.
                android.content.res.Resources resources = android.content.res.Resources.getSystem();
                int nameOffset = -449438575 - android.os.Process.getGidForName("");
                byte nameMask = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
                int nameStart = Color.blue(0) + 931609545;
                int nameLength = -52 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                short nameShift = (short) ((android.os.Process.myPid() >> 22) - 81);
                Object[] nameOut = new Object[1];
                decodeShifted(nameOffset, nameMask, nameStart, nameLength, nameShift, nameOut);
                String name = ((String) nameOut[0]).intern();
                int typeOffset = KeyEvent.getDeadChar(0, 0) - 449438568;
                byte typeMask = (byte) Color.blue(0);
                int typeStart = 931609581 - KeyEvent.keyCodeFromString("");
                int typeLength = -82 - (android.os.Process.myPid() >> 22);
                short typeShift = (short) (-63 - Drawable.resolveOpacity(0, 0));
                Object[] typeOut = new Object[1];
                decodeShifted(typeOffset, typeMask, typeStart, typeLength, typeShift, typeOut);
                String type = ((String) typeOut[0]).intern();
                int packageOffset = -449438577 - TextUtils.lastIndexOf("", '0', 0);
                byte packageMask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int packageStart = 931609587 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int packageLength = ExpandableListView.getPackedPositionType(0L) - 82;
                short packageShift = (short) (View.combineMeasuredStates(0, 0) + 62);
                Object[] packageOut = new Object[1];
                decodeShifted(packageOffset, packageMask, packageStart, packageLength, packageShift, packageOut);
                // getIdentifier returns 0 when nothing matches. That case goes to the else branch,
                // reports a message and ends with the 255 fallback.
                int resourceId = resources.getIdentifier(name, type, ((String) packageOut[0]).intern());
                if ((resourceId != 0 ? 0 : 1) != 1) {
                    int returnValue = resources.getInteger(resourceId);
                    // Only a positive value is returned, because create divides by it. For
                    // example, 4095 is passed, after a prefix, to a two-argument reflective call
                    // and then returned.
                    if (returnValue > 0) {
                        StringBuilder valueBuilder = new StringBuilder();
                        int prefixOffset = -449438596 - KeyEvent.normalizeMetaState(0);
                        byte prefixMask = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int prefixStart = 931609593 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int prefixLength = -60 - Color.red(0);
                        short prefixShift = (short) (View.combineMeasuredStates(0, 0) + 124);
                        Object[] prefixOut = new Object[1];
                        decodeShifted(prefixOffset, prefixMask, prefixStart, prefixLength, prefixShift, prefixOut);
                        String value = valueBuilder.append(((String) prefixOut[0]).intern()).append(returnValue).toString();
                        try {
                            Object[] args = new Object[2];
                            args[1] = value;
                            args[0] = false;
                            Object method = com.velvetec.client.ReflectionCache.cache.get(525277295);
                            if (method == null) {
                                int classIndex = AndroidCharacter.getMirror('0') - 5;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) com.velvetec.client.ReflectionCache.loadClass(classIndex,
                                        5790 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("setY", boolean.class, String.class);
                                com.velvetec.client.ReflectionCache.cache.put(525277295, method);
                            }
                            ((Method) method).invoke(null, args);
                            return returnValue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // A zero or negative value is reported together with its number, and the
                    // method falls through to the 255 fallback.
                    StringBuilder valueBuilder = new StringBuilder();
                    int prefixOffset = -449438600 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    byte prefixMask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int prefixStart = TextUtils.getOffsetBefore("", 0) + 931609621;
                    int prefixLength = -52 - Color.blue(0);
                    short prefixShift = (short) (Gravity.getAbsoluteGravity(0, 0) + 33);
                    Object[] prefixOut = new Object[1];
                    decodeShifted(prefixOffset, prefixMask, prefixStart, prefixLength, prefixShift, prefixOut);
                    String value = valueBuilder.append(((String) prefixOut[0]).intern()).append(returnValue).toString();
                    try {
                        Object[] args = new Object[2];
                        args[1] = value;
                        args[0] = false;
                        Object method = com.velvetec.client.ReflectionCache.cache.get(1606446372);
                        if (method == null) {
                            int classIndex = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) com.velvetec.client.ReflectionCache.loadClass(classIndex,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5790,
                                    (char) Drawable.resolveOpacity(0, 0)))
                                    .getMethod("ResultCallback", boolean.class, String.class);
                            com.velvetec.client.ReflectionCache.cache.put(1606446372, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int tableOffset = 126 - TextUtils.indexOf("", '0');
                    Object[] out = new Object[1];
                    decodeTable(tableOffset, null, null,
                            "",
                            out);
                    String message = ((String) out[0]).intern();
                    try {
                        Object[] args = new Object[2];
                        args[1] = message;
                        args[0] = false;
                        Object method = com.velvetec.client.ReflectionCache.cache.get(1606446372);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int classIndex = 43 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int classKey = 5790 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) com.velvetec.client.ReflectionCache.loadClass(classIndex, classKey,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1))).getMethod("ResultCallback", boolean.class, String.class);
                            com.velvetec.client.ReflectionCache.cache.put(1606446372, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } catch (Exception e) {
                // Any Exception from the lookup is reported with its message, after which the 255
                // fallback follows. An example is Resources.NotFoundException from getInteger.
                int tableOffset = (ViewConfiguration.getTouchSlop() >> 8) + 127;
                Object[] out = new Object[1];
                decodeTable(tableOffset, null, null,
                        "",
                        out);
                String message = ((String) out[0]).intern();
                Object[] messageArgs = {e.getMessage()};
                try {
                    Object[] args = new Object[4];
                    args[3] = messageArgs;
                    args[2] = message;
                    args[1] = false;
                    args[0] = e;
                    Object method = com.velvetec.client.ReflectionCache.cache.get(-1232323954);
                    if (method == null) {
                        method = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16), 5790 - TextUtils.indexOf("", ""),
                                (char) TextUtils.getOffsetAfter("", 0)))
                                .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                        com.velvetec.client.ReflectionCache.cache.put(-1232323954, method);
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
            // Every path that does not return the resource value ends at this fallback.
            int next = flowSeed + 91;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return 255;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string from the byte or short table into out[0].
     */
    private static void decodeShifted(int charOffset, byte mask, int start, int lengthOffset, short shift, Object[] out) {
        // state holds the read position, the current and previous char, and the count of chars
        // produced; it lives only for this call.
        DeltaDecodeState state = new DeltaDecodeState();
        StringBuilder dst = new StringBuilder();
        // XOR of the int key with the long constant sign-extends the key, and the cast keeps the
        // low 32 bits. The length is therefore lengthOffset plus a fixed per-class value.
        int length = lengthOffset + (int) (lengthKey ^ 0xd5e875c17c0ce818L);
        int lengthFromTable;
        // -1 signals that the length is stored in the table. Any other value is used directly as
        // the character count.
        if (length == -1) {
            int step = decodeSeed + 55;
            decodeCounter = step % 128;
            int parity = step % 2;
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            int step = decodeCounter + 125;
            decodeSeed = step % 128;
            int parity = step % 2;
            byte[] bytes = byteTable;
            if ((bytes != null ? 1 : 0) == 1) {
                int size = bytes.length;
                byte[] decoded = new byte[size];
                for (int i = 0; i < size; i++) {
                    decoded[i] = (byte) (int) (bytes[i] ^ 0xd5e875c17c0ce818L);
                }
                bytes = decoded;
            }
            if (bytes != null) {
                // The stored length sits at index start plus the table offset value. The byte is
                // XORed with the constant, the length key value is added, and the sum is narrowed
                // to a byte. Sums above 127 wrap to negative lengths and produce an empty string.
                length = (byte) ((byte) (int) (byteTable[start
                        + (int) (tableOffsetKey ^ 0xd5e875c17c0ce818L)] ^ 0xd5e875c17c0ce818L)
                        + (int) (lengthKey ^ 0xd5e875c17c0ce818L));
                int next = decodeSeed + 67;
                decodeCounter = next % 128;
                int nextParity = next % 2;
            } else {
                length = (short) ((short) (int) (shortTable[start
                        + (int) (tableOffsetKey ^ 0xd5e875c17c0ce818L)] ^ 0xd5e875c17c0ce818L)
                        + (int) (lengthKey ^ 0xd5e875c17c0ce818L));
            }
        }
        // A length of zero or less skips the loop, and out[0] receives an empty string.
        if ((length > 0 ? 62 : 68) != 68) {
            int step = decodeSeed + 103;
            int counter = step % 128;
            decodeCounter = counter;
            int parity = step % 2;
            // Characters are read backward from start + length - 2 + offset. When the length came
            // from the table, the counter parity may move this start one entry higher.
            int index = start + length - 2 + (int) (tableOffsetKey ^ 0xd5e875c17c0ce818L);
            int extra;
            if (lengthFromTable != 0) {
                counter += 89;
                decodeSeed = counter % 128;
                if (counter % 2 != 0) {
                    extra = 1;
                } else {
                    extra = 0;
                }
            } else {
                extra = 0;
            }
            state.position = index + extra;
            // The first char does not come from the table. It is the charBaseKey value plus
            // charOffset, so each caller fixes its own first character.
            state.current = (char) ((int) (charBaseKey ^ 0xd5e875c17c0ce818L) + charOffset);
            dst.append(state.current);
            state.previous = state.current;
            byte[] bytes = byteTable;
            if ((bytes != null ? 4 : 42) == 4) {
                int next = decodeSeed + 51;
                decodeCounter = next % 128;
                int nextParity = next % 2;
                int size = bytes.length;
                byte[] decoded = new byte[size];
                for (int i = 0; (i < size ? 68 : 1) != 1; i++) {
                    int loopStep = decodeCounter + 35;
                    decodeSeed = loopStep % 128;
                    int loopParity = loopStep % 2;
                    decoded[i] = (byte) (int) (bytes[i] ^ 0xd5e875c17c0ce818L);
                }
                int after = decodeCounter + 69;
                decodeSeed = after % 128;
                int afterParity = after % 2;
                bytes = decoded;
            }
            int useBytes = bytes != null ? 1 : 0;
            // count starts at 1 because the first char is already appended. The loop adds length -
            // 1 more, one table entry each.
            state.count = 1;
            int loopEntry = decodeSeed + 73;
            decodeCounter = loopEntry % 128;
            int loopEntryParity = loopEntry % 2;
            while (state.count < length) {
                if (useBytes != 0) {
                    byte value = (byte) (int) (byteTable[state.position--]
                            ^ 0xd5e875c17c0ce818L);
                    // Each char is the previous one plus a delta: the XORed entry plus shift,
                    // narrowed to byte, then XORed with mask. For entry 3, shift 2, mask 0 and
                    // previous 'a' (97), the next char is 102, 'f'. With entry 127 and shift 2,
                    // the narrowing turns 129 into -127.
                    state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                } else {
                    // Short variant of the same step, used when byteTable is null. The narrowing
                    // is to 16 bits instead of 8.
                    short value = (short) (int) (shortTable[state.position--] ^ 0xd5e875c17c0ce818L);
                    state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                }
                dst.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        // out serves as a one-slot return value; callers read and intern out[0].
        out[0] = dst.toString();
    }

    /**
     * Decodes an obfuscated string by looking its characters up in the char table; the result goes to out[0].
     */
    private static void decodeTable(int offset, int[] codes, String chars, String bytesText, Object[] out) {
        try {
            Object byteSource = bytesText;
            Object charSource = chars;
            int step = decodeSeed + 5;
            decodeCounter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                if ((bytesText != null ? 48 : 45) == 48) {
                    // ISO-8859-1 maps each char up to U+00FF to one byte of the same value, so
                    // byte count equals char count; chars beyond that range become '?'. The
                    // checked UnsupportedEncodingException cannot arise for this standard charset.
                    byteSource = bytesText.getBytes("ISO-8859-1");
                }
            } else {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (bytesText != null) {
                    byteSource = bytesText.getBytes("ISO-8859-1");
                }
            }
            byte[] bytes = (byte[]) byteSource;
            if (chars != null) {
                int next = decodeSeed + 37;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    charSource = chars.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    charSource = chars.toCharArray();
                }
            }
            char[] inputChars = (char[]) charSource;
            // cursor carries the index and length for the reversed loops below.
            ReverseCursor cursor = new ReverseCursor();
            // The XORed copy is local to this call, so charTable itself is never changed.
            char[] table = charTable;
            if (table != null) {
                int size = table.length;
                char[] decoded = new char[size];
                for (int i = 0; i < size; i++) {
                    decoded[i] = (char) (int) (table[i] ^ 0xf7c4303b78d1ea5cL);
                }
                table = decoded;
            }
            int charShift = (int) (0xf7c4303b78d1ea5cL ^ charShiftKey);
            if (useByteInput) {
                int next = decodeCounter + 91;
                decodeSeed = next % 128;
                int nextParity = next % 2;
                cursor.length = bytes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Input is consumed from the end, so the result is the reversed input mapped
                    // through the table. Bytes are signed: input byte 0xC8 is -56, which with
                    // offset 127 gives table index 71.
                    result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - charShift);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Char input path: the same reversal, but offset is subtracted from the char value to
            // get the index.
            if (useCharInput) {
                int next = decodeCounter + 61;
                decodeSeed = next % 128;
                char[] result;
                if (next % 2 == 0) {
                    cursor.length = inputChars.length;
                    result = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = inputChars.length;
                    result = new char[cursor.length];
                    cursor.index = 0;
                }
                while ((cursor.index < cursor.length ? 0 : 1) == 0) {
                    int loopStep = decodeCounter + 25;
                    decodeSeed = loopStep % 128;
                    int loopParity = loopStep % 2;
                    result[cursor.index] = (char) (table[inputChars[cursor.length - 1 - cursor.index] - offset] - charShift);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Reached only when both input flags are false, and then codes must be non-null. Every
            // caller in this class passes null for codes.
            cursor.length = codes.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            int next = decodeSeed + 29;
            decodeCounter = next % 128;
            int nextParity = next % 2;
            while ((cursor.index < cursor.length ? 61 : 43) == 61) {
                int loopStep = decodeSeed + 85;
                decodeCounter = loopStep % 128;
                int nextIndex;
                if (loopStep % 2 != 0) {
                    result[cursor.index] = (char) (table[codes[(cursor.length >>> 0) + cursor.index] >> offset] - charShift);
                    nextIndex = cursor.index - 1;
                } else {
                    result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - charShift);
                    nextIndex = cursor.index + 1;
                }
                cursor.index = nextIndex;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to U is erased, so thrown leaves unchanged even when it is checked. The
     * RuntimeException return type only lets callers write throw rethrow(t), so the compiler
     * treats that statement as ending the method.
     */
    private static <U extends Throwable> RuntimeException rethrow(Throwable thrown) throws U {
        throw (U) thrown;
    }
}
