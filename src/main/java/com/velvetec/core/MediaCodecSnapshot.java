/*
 * Collects the device's media codec list once and keeps it in a shared static instance.
 * getInstance logs through a method found by reflection, builds a JSON array with one object per
 * codec holding its name and comma-joined MIME types, passes the array text through a second
 * reflected method, and stores the returned string with the codec count. Reflected methods are
 * looked up through ReflectionCache by integer id and stored there after the first lookup. A
 * failure is logged through a third reflected method and clears the instance, so the next call
 * collects again. Labels and log texts come from decode, which expands a slice of the key table.
 */
package com.velvetec.core;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeCursor;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaCodecSnapshot {
    private static int decodeCounter;
    /**
     * decode sets decodeCounter to decodeSeed + 81 and then decodeSeed to decodeCounter + 97, both
     * modulo 128; starting from 1, decodeSeed therefore stays odd and decodeCounter even.
     */
    private static int decodeSeed = 1;
    private static int flowCounter;
    /**
     * Null until a collection succeeds, and set back to null after a failure, so a later call
     * starts over.
     */
    private static MediaCodecSnapshot instance;
    private static char[] keyChars;
    private static long keyMask;
    /**
     * After the static initializer sets this to 1, every write adds an odd constant to flowSeed to
     * get flowCounter or to flowCounter to get flowSeed; modulo 128 keeps parity, so flowSeed is
     * always odd and flowCounter always even.
     */
    private static int flowSeed;
    /**
     * The string returned by the reflected processing call for the JSON text; written only on the
     * success path.
     */
    private String result;
    /**
     * Codec count from MediaCodecList, equal to the number of objects in the array when collection
     * succeeds.
     */
    private int codecTotal;

    static {
        // Set first, so the counter arithmetic below starts from an odd value.
        flowSeed = 1;
        initStatics();
        ViewConfiguration.getMaximumFlingVelocity();
        View.resolveSize(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getMinimumFlingVelocity();
        int next = flowCounter + 51;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    // Collects the device's media codecs as JSON once; returns null if collection failed.
    public static MediaCodecSnapshot getInstance() {
        try {
            int next = flowSeed + 9;
            flowCounter = next % 128;
            // Labeled blocks steer the flow: break done returns the current instance, break failed
            // jumps to the error log with error set, and break invocationFailed first unwraps a
            // reflective failure into error.
            done: {
                // flowSeed is odd, so next is even and the check below is the else branch.
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    MediaCodecSnapshot current = MediaCodecSnapshot.instance;
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (current != null) {
                        break done;
                    }
                } else if (MediaCodecSnapshot.instance != null) {
                    // A cached instance is returned without collecting again.
                    break done;
                }
                Throwable error;
                failed: {
                    Throwable invocationError;
                    invocationFailed: {
                        Object[] logArgs;
                        Object method;
                        try {
                            float length = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is 0, so the key is 57949; makeMeasureSpec(0, 0)
                            // packs to 0, so start is 0, and count is 39 minus the sign of the
                            // zoom timeout.
                            char key = (char) (57949 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            int start = View.MeasureSpec.makeMeasureSpec(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int count = 39 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            decode(key, start, count, decoded);
                            String logMessage = ((String) decoded[0]).intern();
                            try {
                                logArgs = new Object[2];
                                logArgs[1] = logMessage;
                                logArgs[0] = false;
                                method = ReflectionCache.methodCache.get(525277295);
                            } catch (Throwable ex) {
                                invocationError = ex;
                                break invocationFailed;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        try {
                            // Cache miss: the class and method are resolved once and stored under
                            // the same id; TextUtils.indexOf on an empty string gives -1, so the
                            // second argument is 5790.
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((android.os.Process.myPid()
                                        >> 22) + 43, TextUtils.indexOf("", '0') + 5791,
                                        (char) ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("setY", boolean.class, String.class);
                                ReflectionCache.methodCache.put(525277295, method);
                            }
                            ((Method) method).invoke(null, logArgs);
                        } catch (Throwable ex) {
                            invocationError = ex;
                            break invocationFailed;
                        }
                        JSONArray array;
                        int codecCount;
                        try {
                            array = new JSONArray();
                            codecCount = MediaCodecList.getCodecCount();
                            // With no codecs the method returns null without logging or creating
                            // an instance, so a later call tries again.
                            if (codecCount <= 0) {
                                break done;
                            }
                            // The instance exists before the loop; if the loop or the processing
                            // call fails, the error path sets it back to null.
                            MediaCodecSnapshot.instance = new MediaCodecSnapshot();
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        int step = flowSeed + 83;
                        flowCounter = step % 128;
                        int stepParity = step % 2;
                        int index = 0;
                        // Each pass either finishes once index reaches codecCount or adds one
                        // codec; an exception in either case sets error, leaves the loop and
                        // reaches break failed below.
                        while (true) {
                            if (index >= codecCount) {
                                try {
                                    MediaCodecSnapshot current = MediaCodecSnapshot.instance;
                                    // Set before the processing call, but the instance is
                                    // discarded if that call fails.
                                    current.codecTotal = codecCount;
                                    String json = array.toString();
                                    String processed;
                                    try {
                                        Object[] processArgs = {json};
                                        Object processMethod = ReflectionCache.methodCache.get(1793358891);
                                        if (processMethod == null) {
                                            // resolveSizeAndState(0, 0, 0) is 0 and lastIndexOf on
                                            // an empty string is -1, so the first two class
                                            // arguments are 36 and 6335.
                                            processMethod = ((Class) ReflectionCache.resolveClass(36
                                                    - View.resolveSizeAndState(0, 0, 0),
                                                    6334 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                    (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                                    .getMethod("ICoreLogger", String.class);
                                            ReflectionCache.methodCache.put(1793358891, processMethod);
                                        }
                                        processed = (String) ((Method) processMethod).invoke(null, processArgs);
                                    } catch (Throwable ex) {
                                        // invoke wraps the target's exception, so the cause is
                                        // unwrapped and logged; a cause that is an Error skips the
                                        // Exception handlers and leaves through rethrow.
                                        Throwable cause = ex.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw ex;
                                    }
                                    current.result = processed;
                                    break done;
                                } catch (Exception ex) {
                                    error = ex;
                                    break;
                                }
                            }
                            try {
                                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(index);
                                JSONObject object = new JSONObject();
                                // The label key is 23009 plus the fling velocity shifted right by
                                // 16; start is 38 because indexOf finds an empty needle at 0;
                                // length is 4 minus that same shifted value.
                                char firstLabelKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23009);
                                int firstLabelStart = TextUtils.indexOf("", "", 0) + 38;
                                int firstLabelLength = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                Object[] firstLabel = new Object[1];
                                decode(firstLabelKey, firstLabelStart, firstLabelLength, firstLabel);
                                object.put(((String) firstLabel[0]).intern(), codecInfo.getName());
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                // The second label's key, start and length add the signs of a
                                // packed child position, the elapsed CPU time and the shifted
                                // scroll delay to 60338, 41 and 14.
                                char secondLabelKey = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 60338);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int secondLabelStart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 41;
                                int secondLabelLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14;
                                Object[] secondLabel = new Object[1];
                                decode(secondLabelKey, secondLabelStart, secondLabelLength, secondLabel);
                                // joinTypes returns an empty string when the codec reports no type
                                // array.
                                object.put(((String) secondLabel[0]).intern(), joinTypes(codecInfo.getSupportedTypes()));
                                array.put(object);
                                index++;
                            } catch (Exception ex) {
                                error = ex;
                                break;
                            }
                        }
                        // Reached only when the loop breaks on an exception, so error is set here.
                        break failed;
                    }
                    try {
                        // A wrapped cause is rethrown and, if it is an Exception, kept as error
                        // for the log below.
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    } catch (Exception ex) {
                        error = ex;
                    }
                }
                char errorKey = (char) (ImageFormat.getBitsPerPixel(0) + 63628);
                int errorStart = View.getDefaultSize(0, 0) + 56;
                int errorLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 43;
                Object[] errorText = new Object[1];
                decode(errorKey, errorStart, errorLength, errorText);
                String errorFormat = ((String) errorText[0]).intern();
                // A throwable with no message adds a null element to the format arguments.
                Object[] formatArgs = {error.getMessage()};
                try {
                    Object[] logArgs = new Object[4];
                    logArgs[3] = formatArgs;
                    logArgs[2] = errorFormat;
                    logArgs[1] = false;
                    // The log call receives the error, false, the decoded format text and its
                    // arguments, in that order.
                    logArgs[0] = error;
                    Object method = ReflectionCache.methodCache.get(-1232323954);
                    if (method == null) {
                        // normalizeMetaState(0) is 0 and a group position of 0 packs to 0, so the
                        // first two class arguments are 43 and 5790.
                        int classId = KeyEvent.normalizeMetaState(0) + 43;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.resolveClass(classId,
                                5790 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1)))
                                .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-1232323954, method);
                    }
                    ((Method) method).invoke(null, logArgs);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                // A failed collection is never returned; getInstance yields null this time.
                MediaCodecSnapshot.instance = null;
            }
            return MediaCodecSnapshot.instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Joins the supported MIME types with commas.
    private static String joinTypes(String[] types) {
        int next = flowCounter + 105;
        flowSeed = next % 128;
        int parity = next % 2;
        // Puts a comma before every type, then drops the first character: {"video/avc",
        // "audio/opus"} builds ",video/avc,audio/opus" and returns "video/avc,audio/opus"; an
        // empty or null array gives "", and a null element is appended as "null".
        if (types != null) {
            StringBuilder builder = new StringBuilder();
            int length = types.length;
            for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
                int step = flowCounter + 33;
                flowSeed = step % 128;
                int stepParity = step % 2;
                String type = types[i];
                builder.append(',').append(type);
            }
            return builder.length() > 0 ? builder.substring(1) : "";
        }
        return "";
    }

    public final int getCodecTotal() {
        int seed = MediaCodecSnapshot.flowSeed;
        int next = seed + 53;
        flowCounter = next % 128;
        int total;
        // flowSeed is odd, so next is even and this branch returns codecTotal.
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            total = this.codecTotal;
        } else {
            total = this.codecTotal;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        seed += 83;
        flowCounter = seed % 128;
        int parity = seed % 2;
        return total;
    }

    public final String getResult() {
        int next = flowCounter + 125;
        int seed = flowSeed = next % 128;
        int parity = next % 2;
        String value = result;
        int step = seed + 95;
        flowCounter = step % 128;
        // seed is odd, so step is even and the value is returned here.
        if ((step % 2 != 0 ? 62 : 22) != 62) {
            return value;
        }
        try {
            int quotient = 81 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from the key table; the result is stored in out[0].
    private static void decode(char key, int start, int length, Object[] out) {
        DecodeCursor cursor = new DecodeCursor();
        long[] values = new long[length];
        cursor.position = 0;
        while ((cursor.position < length ? 1 : 0) == 1) {
            // Each value XORs the unmasked key entry at start + position with position times (the
            // constant XOR keyMask) and with key; at position 0 the middle term is 0, so only the
            // entry and key count.
            values[cursor.position] = (char) (int) (keyChars[cursor.position + start] ^ 0x9b29ddfdb0a623d5L)
                    ^ cursor.position * (0x9b29ddfdb0a623d5L ^ keyMask) ^ key;
            cursor.position++;
        }
        char[] chars = new char[length];
        cursor.position = 0;
        while (cursor.position < length) {
            int next = decodeSeed + 81;
            decodeCounter = next % 128;
            int nextPosition;
            // decodeSeed stays odd, so next is even and this branch, which moves position forward,
            // is the one taken.
            if ((next % 2 != 0 ? 13 : 5) != 13) {
                // The char cast keeps only the low 16 bits of the long value.
                chars[cursor.position] = (char) (int) values[cursor.position];
                nextPosition = cursor.position + 1;
            } else {
                chars[cursor.position] = (char) (int) values[cursor.position];
                nextPosition = cursor.position >>> 0;
            }
            cursor.position = nextPosition;
            int step = decodeCounter + 97;
            decodeSeed = step % 128;
            int parity = step % 2;
        }
        out[0] = new String(chars);
    }

    static void initStatics() {
        // Sets the mask and key table that decode reads; the static initializer calls this before
        // any decode can run.
        keyMask = -8540172647604928849L;
        keyChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable passes through unchanged, and callers can
        // write throw rethrow(t).
        throw (T) thrown;
    }
}
