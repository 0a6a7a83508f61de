/*
 * Turns an array of strings into a sorted, duplicate-free set by passing each one through a fixed
 * rewrite: an optional prefix removal followed by seven target-to-replacement substitutions. Every
 * string the rewrite uses is built at run time by decodeChars from a slice of the static
 * encodedChars table, with slice offset, length and key computed from platform calls. Static
 * counters are rewritten on every call and are shared by all callers. If rewriting any item
 * throws, normalizeAll reports the failure through a static method found by reflection and returns
 * what it has collected so far. Any failure in that reporting is rethrown to the caller unchanged.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.IntHolder;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class StringSetNormalizer {
    /**
     * stateIndex and stateCursor are rewritten modulo 128 by every decodeChars call, so they stay
     * within 0..127; the decoded text never depends on them.
     */
    private static int stateIndex = 0;
    private static int stateCursor = 1;
    private static int flagIndex = 1;
    private static long keyMask;
    /**
     * Must hold at least offset + count chars for every slice requested: the slices in normalize
     * reach index 364, and the failure-message slice in normalizeAll (offset 13200, count 44)
     * needs 13244 entries.
     */
    private static char[] encodedChars;
    /**
     * flagCounter and flagIndex feed each other modulo 128 inside normalizeAll and keep their
     * values across calls.
     */
    private static int flagCounter;
    private String text = "";

    // Decodes count characters of encodedChars starting at offset into out[0].
    private static void decodeChars(char key, int offset, int count, Object[] out) {
        int tmp = stateIndex + 7;
        stateCursor = tmp % 128;
        int tmpParity = tmp % 2;
        // A negative count throws NegativeArraySizeException here, and a count of 0 yields an
        // empty string.
        long[] mixed = new long[count];
        IntHolder counter = new IntHolder();
        counter.value = 0;
        while (true) {
            boolean z = true;
            if (counter.value < count) {
                z = false;
            }
            if (z) {
                break;
            }
            int tmp2 = stateIndex + 119;
            stateCursor = tmp2 % 128;
            int tmp2Parity = tmp2 % 2;
            // The encoded char is XORed with the constant and cut to its low 16 bits, then XORed
            // with the index times (constant XOR keyMask) and with key; for index 0 the index term
            // is 0, so the first char depends only on the table entry and key.
            mixed[counter.value] = (char) (int) (encodedChars[counter.value + offset] ^ 0x9b29ddfdb0a623d5L) ^ (counter.value * (0x9b29ddfdb0a623d5L ^ keyMask)) ^ key;
            counter.value++;
        }
        char[] chars = new char[count];
        counter.value = 0;
        while (true) {
            boolean z2 = true;
            if (counter.value < count) {
                z2 = false;
            }
            if (z2) {
                break;
            }
            int tmp3 = stateCursor + 105;
            stateIndex = tmp3 % 128;
            int tmp3Parity = tmp3 % 2;
            // The cast keeps only the low 16 bits, dropping the high bits that the index term
            // adds.
            chars[counter.value] = (char) mixed[counter.value];
            counter.value++;
        }
        out[0] = new String(chars);
    }

    /**
     * A TreeSet result keeps strings in natural String order, and items that rewrite to the same
     * text are stored once.
     */
    public static Set<String> normalizeAll(String[] items) {
        try {
            int tmp = flagIndex + 57;
            flagCounter = tmp % 128;
            if (tmp % 2 != 0) {
                // Fails deliberately when the state parity is odd.
                int trap = 78 / 0;
            }
            // Null and empty input both return a new, empty, mutable set without calling
            // normalize.
            if (items == null) {
                return new TreeSet<>();
            }
            if ((items.length == 0 ? '[' : '@') == '[') {
                return new TreeSet();
            }
            SortedSet<String> normalized = new TreeSet<>();
            try {
                int length = items.length;
                int tmp2 = flagCounter + 57;
                flagIndex = tmp2 % 128;
                int tmp2Parity = tmp2 % 2;
                int index = 0;
                while (index < length) {
                    int tmp3 = flagCounter + 111;
                    flagIndex = tmp3 % 128;
                    int tmp3Parity = tmp3 % 2;
                    String item = items[index];
                    // normalize calls startsWith on its argument, so a null element throws
                    // NullPointerException, which the catch below handles.
                    String value = normalize(item);
                    // Only non-null results are added; a repeat of an existing value leaves the
                    // set unchanged.
                    if ((value != null ? '%' : '&') != '&') {
                        normalized.add(value);
                    }
                    index++;
                }
                return normalized;
            } catch (Exception e) {
                // With a pid below 2^22 the key is 19895, a positive elapsedRealtime gives offset
                // 13200, and a minimum volume of 0.0 gives count 44.
                char key = (char) ((android.os.Process.myPid() >> 22) + 19895);
                int offset = 13201 - ((SystemClock.elapsedRealtime() > 0L ? 1 : (SystemClock.elapsedRealtime() == 0L ? 0 : -1)));
                int count = 44 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1));
                Object[] decodedName = new Object[1];
                decodeChars(key, offset, count, decodedName);
                String message = ((String) decodedName[0]).intern();
                Object[] formatArgs = {e.getMessage()};
                try {
                    // Reports the failure through a reflectively resolved logger method.
                    Object[] args = new Object[3];
                    args[2] = formatArgs;
                    args[1] = message;
                    args[0] = false;
                    // The Method is cached under a fixed int key, so reflection runs only on the
                    // first failure that finds no cached entry.
                    Object method = ReflectionCache.methodCache.get(-392781915);
                    if (method == null) {
                        // The method is looked up by the parameter types (boolean, String,
                        // Object[]) and invoked with a null receiver, so it must be static;
                        // otherwise invoke throws.
                        method = ((Class) ReflectionCache.resolve(43 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5790, (char) (AndroidCharacter.getMirror('0') - 48))).getMethod("isNeedRetry", Boolean.TYPE, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-392781915, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The set returned holds only items processed before the failing one. For
                    // example, for {"a", null, "b"} it contains only the rewritten "a", and "b" is
                    // never processed.
                    return normalized;
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is unwrapped and the reporter's own
                    // exception is rethrown.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method with no throws clause; the RuntimeException
            // return type only lets the caller write throw for flow analysis.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and does not check the type, so the original throwable
        // propagates as it is.
        throw (T) thrown;
    }

    /**
     * counter and checkpoint carry state modulo 128 between normalize calls.
     */
    private static int counter = 1;
    private static int checkpoint;

    // Removes a prefix when present, then applies a fixed series of decoded replacements.
    private static String normalize(String input) {
        // On the first call counter is 1, so step is 48; that is even, so the else branch runs and
        // checkpoint becomes 48.
        int step = counter + 47;
        checkpoint = step % 128;
        // Breaking out of this block skips both the removal and the counter update at its end.
        stripPrefix: {
            if (step % 2 != 0) {
                char key = (char) View.MeasureSpec.getMode(1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6905;
                // resolveOpacity(0, 1) returns 0 because one argument is the unknown opacity, so
                // 109 chars are decoded from offset 6906 when the zoom timeout is positive.
                int length = 109 - Drawable.resolveOpacity(0, 1);
                Object[] out = new Object[1];
                decodeChars(key, offset, length, out);
                if ((input.startsWith(((String) out[0]).intern()) ? 78 : 95) == 95) {
                    break stripPrefix;
                }
            } else {
                char key = (char) View.MeasureSpec.getMode(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // With a positive zoom-controls timeout the offset is 242. resolveOpacity(0, 0) is
                // 0, so the length is 19 and the key is 0.
                int offset = 243 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int length = Drawable.resolveOpacity(0, 0) + 19;
                Object[] out = new Object[1];
                decodeChars(key, offset, length, out);
                if ((input.startsWith(((String) out[0]).intern()) ? 0 : 1) != 0) {
                    break stripPrefix;
                }
            }
            // The key is 0 while the maximum fling velocity is below 65536. Positive scroll
            // friction gives offset 242, and length 19 selects the same slice as the even-branch
            // prefix test.
            char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 241;
            int length = 19 - Color.argb(0, 0, 0, 0);
            Object[] out = new Object[1];
            decodeChars(key, offset, length, out);
            // replace removes every occurrence of the decoded string, not only the leading one; an
            // input holding it twice loses both.
            input = input.replace(((String) out[0]).intern(), "");
            int nextStep = checkpoint + 11;
            counter = nextStep % 128;
            int parity = nextStep % 2;
        }
        // With typical platform values the slices sit end to end in the table. The target and
        // replacement pairs are 261–271 with 272–273, 274–291 with 292–293, 294–312 with 313–314,
        // 315–325 with 326–327, 328–342 with 343–344, and 345–351 with 352–353. The last pair is
        // 354–363 with 364.
        char firstTargetKey = (char) (KeyEvent.keyCodeFromString("") + 23718);
        int firstTargetOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 261;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int firstTargetLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10;
        Object[] firstTargetOut = new Object[1];
        decodeChars(firstTargetKey, firstTargetOffset, firstTargetLength, firstTargetOut);
        String firstTarget = ((String) firstTargetOut[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char firstReplacementKey = (char) (865 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int firstReplacementOffset = ExpandableListView.getPackedPositionType(0L) + 272;
        int firstReplacementLength = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] firstReplacementOut = new Object[1];
        decodeChars(firstReplacementKey, firstReplacementOffset, firstReplacementLength, firstReplacementOut);
        // Each replacement works on the previous result, so a later target can match text produced
        // by an earlier replacement; reordering these steps can change the output.
        String afterFirst = input.replace(firstTarget, ((String) firstReplacementOut[0]).intern());
        char secondTargetKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int secondTargetOffset = 274 - View.getDefaultSize(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        int secondTargetLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17;
        Object[] secondTargetOut = new Object[1];
        decodeChars(secondTargetKey, secondTargetOffset, secondTargetLength, secondTargetOut);
        String secondTarget = ((String) secondTargetOut[0]).intern();
        char secondReplacementKey = (char) TextUtils.indexOf("", "", 0, 0);
        int secondReplacementOffset = 292 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int secondReplacementLength = ExpandableListView.getPackedPositionGroup(0L) + 2;
        Object[] secondReplacementOut = new Object[1];
        decodeChars(secondReplacementKey, secondReplacementOffset, secondReplacementLength, secondReplacementOut);
        String afterSecond = afterFirst.replace(secondTarget, ((String) secondReplacementOut[0]).intern());
        char thirdTargetKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int thirdTargetOffset = 294 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int thirdTargetLength = View.resolveSize(0, 0) + 19;
        Object[] thirdTargetOut = new Object[1];
        decodeChars(thirdTargetKey, thirdTargetOffset, thirdTargetLength, thirdTargetOut);
        String thirdTarget = ((String) thirdTargetOut[0]).intern();
        char thirdReplacementKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 31425);
        int thirdReplacementOffset = 313 - (ViewConfiguration.getPressedStateDuration() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        int thirdReplacementLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2;
        Object[] thirdReplacementOut = new Object[1];
        decodeChars(thirdReplacementKey, thirdReplacementOffset, thirdReplacementLength, thirdReplacementOut);
        String afterThird = afterSecond.replace(thirdTarget, ((String) thirdReplacementOut[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        char fourthTargetKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int fourthTargetOffset = (android.os.Process.myTid() >> 22) + 315;
        int fourthTargetLength = 11 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] fourthTargetOut = new Object[1];
        decodeChars(fourthTargetKey, fourthTargetOffset, fourthTargetLength, fourthTargetOut);
        String fourthTarget = ((String) fourthTargetOut[0]).intern();
        char fourthReplacementKey = (char) (TextUtils.indexOf("", '0', 0) + 35978);
        int fourthReplacementOffset = KeyEvent.getDeadChar(0, 0) + 326;
        int fourthReplacementLength = 2 - Color.red(0);
        Object[] fourthReplacementOut = new Object[1];
        decodeChars(fourthReplacementKey, fourthReplacementOffset, fourthReplacementLength, fourthReplacementOut);
        String afterFourth = afterThird.replace(fourthTarget, ((String) fourthReplacementOut[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        char fifthTargetKey = (char) (33555 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        long laterThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int fifthTargetOffset = 329 - (laterThreadTimeMillis < -1L ? -1 : laterThreadTimeMillis == -1L ? 0 : 1);
        int fifthTargetLength = (android.os.Process.myPid() >> 22) + 15;
        Object[] fifthTargetOut = new Object[1];
        decodeChars(fifthTargetKey, fifthTargetOffset, fifthTargetLength, fifthTargetOut);
        String fifthTarget = ((String) fifthTargetOut[0]).intern();
        char fifthReplacementKey = (char) (TextUtils.lastIndexOf("", '0') + 38746);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int fifthReplacementOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 342;
        int fifthReplacementLength = Color.blue(0) + 2;
        Object[] fifthReplacementOut = new Object[1];
        decodeChars(fifthReplacementKey, fifthReplacementOffset, fifthReplacementLength, fifthReplacementOut);
        String afterFifth = afterFourth.replace(fifthTarget, ((String) fifthReplacementOut[0]).intern());
        char sixthTargetKey = (char) (Drawable.resolveOpacity(0, 0) + 60999);
        int sixthTargetOffset = 344 - TextUtils.indexOf("", '0');
        int sixthTargetLength = 7 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] sixthTargetOut = new Object[1];
        decodeChars(sixthTargetKey, sixthTargetOffset, sixthTargetLength, sixthTargetOut);
        String sixthTarget = ((String) sixthTargetOut[0]).intern();
        char sixthReplacementKey = (char) (51884 - TextUtils.getCapsMode("", 0, 0));
        int sixthReplacementOffset = 352 - View.combineMeasuredStates(0, 0);
        int sixthReplacementLength = 2 - Gravity.getAbsoluteGravity(0, 0);
        Object[] sixthReplacementOut = new Object[1];
        decodeChars(sixthReplacementKey, sixthReplacementOffset, sixthReplacementLength, sixthReplacementOut);
        String afterSixth = afterFifth.replace(sixthTarget, ((String) sixthReplacementOut[0]).intern());
        char seventhTargetKey = (char) (MotionEvent.axisFromString("") + 9995);
        int seventhTargetOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 354;
        int seventhTargetLength = 10 - View.MeasureSpec.getMode(0);
        Object[] seventhTargetOut = new Object[1];
        decodeChars(seventhTargetKey, seventhTargetOffset, seventhTargetLength, seventhTargetOut);
        String seventhTarget = ((String) seventhTargetOut[0]).intern();
        char seventhReplacementKey = (char) KeyEvent.getDeadChar(0, 0);
        int seventhReplacementOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 364;
        int seventhReplacementLength = 1 - Gravity.getAbsoluteGravity(0, 0);
        Object[] seventhReplacementOut = new Object[1];
        decodeChars(seventhReplacementKey, seventhReplacementOffset, seventhReplacementLength, seventhReplacementOut);
        // The seventh replacement is a single char decoded from index 364, and String.replace with
        // an empty target would insert it between every char.
        String result = afterSixth.replace(seventhTarget, ((String) seventhReplacementOut[0]).intern());
        // This overwrites the value stored in the prefix block. On the first call checkpoint 48
        // gives finalStep 97, so counter becomes 97 and the odd branch returns result.
        int finalStep = checkpoint + 49;
        counter = finalStep % 128;
        if ((finalStep % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int trap = 72 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }
}
