/*
 * Holds a record of a label, a duration and a retry count, and converts it to and from an org.json
 * JSONObject. Every JSON key and error message is rebuilt at run time by decodeString from static
 * tables that initCipherTables fills during class initialization. On failure, toJson and fromJson
 * pass the exception, a decoded message and its text to a static method that is looked up by
 * reflection once and kept in ReflectionCache. They then rethrow the original exception unchecked.
 * Every accessor also advances the shared static counters stateIndex and stateFlag.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import com.velvetec.internal.DecoderState;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class JsonRecord {
  private static int rotatingIndex;
  /**
   * Written only here, so each parity check in decodeString adds an odd step to 1 and gets an even
   * sum.
   */
  private static int rotatingSeed = 1;
  /**
   * Filled by initCipherTables, so it is non-null once the class is initialized. Each entry is
   * XORed with the long mask before use, and the byte cast keeps only the mask's lowest eight
   * bits.
   */
  private static byte[] cipherBytes;
  /**
   * Stored masked. Every read XORs it with the long constant and casts back to int, so only the
   * constant's low 32 bits take effect.
   */
  private static int keyHigh;
  private static int keyLow;
  private static int charBase;
  /**
   * Read only when cipherBytes is null, in place of it, with entries narrowed to short instead of
   * byte.
   */
  private static short[] cipherShorts;
  // Counters that only drive the branch checks below
  private static int stateIndex;
  /**
   * Every write is a non-negative sum taken modulo 128, so the value stays in 0 to 127.
   */
  private static int stateFlag;
  /**
   * Fields keep their defaults of 0, null and 0 when fromJson finds no matching key.
   */
  private long duration;
  private String label;
  private int retries;

  static {
    stateFlag = 1;
    // Has to run before any decodeString call. Class initialization guarantees that, because it
    // precedes every static call and constructor.
    initCipherTables();
    // Results are discarded
    ExpandableListView.getPackedPositionChild(0L);
    ViewConfiguration.getScrollBarSize();
    ViewConfiguration.getScrollBarFadeDuration();
    AndroidCharacter.getMirror('0');
    KeyEvent.keyCodeFromString("");
    android.os.Process.myTid();
    ExpandableListView.getPackedPositionChild(0L);
    Gravity.getAbsoluteGravity(0, 0);
    TextUtils.getOffsetBefore("", 0);
    View.MeasureSpec.makeMeasureSpec(0, 0);
    ViewConfiguration.getLongPressTimeout();
    ViewConfiguration.getLongPressTimeout();
    TextUtils.indexOf("", '0', 0, 0);
    ViewConfiguration.getMaximumDrawingCacheSize();
    View.getDefaultSize(0, 0);
    // stateIndex is still 0 here, so i is 93, stateFlag starts at 93 and the odd sum skips the
    // branch.
    int i = stateIndex + 93;
    stateFlag = i % 128;
    if (i % 2 == 0) {
      try {
        int i1 = 30 / 0;
      } catch (Throwable ex) {
        throw ex;
      }
    }
  }

  /**
   * Returns the field unchanged. The arithmetic around it only moves the shared counters, and
   * stateFlag ends as (stateFlag + 1) % 128 + 107, taken modulo 128.
   */
  public final long getDuration() {
    int i1 = stateFlag + 1;
    int i2 = i1 % 128;
    stateIndex = i2;
    long l;
    if (i1 % 2 != 0) {
      l = this.duration;
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable ex) {
        throw ex;
      }
    } else {
      l = this.duration;
    }
    i2 += 107;
    stateFlag = i2 % 128;
    int i3 = i2 % 2;
    return l;
  }

  public final void setDuration(long l) {
    int flag = stateFlag;
    int i1 = flag + 71;
    stateIndex = i1 % 128;
    int i2 = i1 % 2;
    // The field is assigned before the second counter check.
    this.duration = l;
    int i3 = flag + 87;
    stateIndex = i3 % 128;
    if (i3 % 2 == 0) {
      return;
    }
    try {
      ((Object) null).hashCode();
    } catch (Throwable ex) {
      throw ex;
    }
  }

  /**
   * Returns null if the label was never set, or if fromJson found no label key.
   */
  public final String getLabel() {
    int flag = stateFlag;
    int i1 = flag + 67;
    stateIndex = i1 % 128;
    int i2 = i1 % 2;
    String label = this.label;
    int i3 = flag + 93;
    stateIndex = i3 % 128;
    int i4 = i3 % 2;
    return label;
  }

  public final void setLabel(String label) {
    int index = stateIndex;
    int i1 = index + 85;
    stateFlag = i1 % 128;
    int i2 = i1 % 2 == 0 ? 20 : 45;
    // Stored as given, so null is accepted.
    this.label = label;
    if (i2 != 45) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable ex) {
        throw ex;
      }
    }
    index += 37;
    stateFlag = index % 128;
    int i3 = index % 2;
  }

  public final int getRetries() {
    int i1 = stateFlag + 109;
    stateIndex = i1 % 128;
    int i2;
    if (i1 % 2 != 0) {
      i2 = this.retries;
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable ex) {
        throw ex;
      }
    } else {
      i2 = this.retries;
    }
    return i2;
  }

  public final void setRetries(int retries) {
    int index = stateIndex;
    int i1 = index + 77;
    stateFlag = i1 % 128;
    int i2 = i1 % 2 == 0 ? 1 : 0;
    // The field is written before either parity check.
    this.retries = retries;
    if (i2 == 1) {
      try {
        int i3 = 89 / 0;
      } catch (Throwable ex) {
        throw ex;
      }
    }
    index += 43;
    stateFlag = index % 128;
    if (index % 2 == 0) {
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable ex) {
        throw ex;
      }
    }
  }

  public final JSONObject toJson() throws Exception {
    try {
      // A new object is built on each call, so callers own the result.
      JSONObject json = new JSONObject();
      try {
        // Each key takes five arguments, built from fixed constants offset by platform calls, and
        // decodeString writes the key into the one-slot array.
        int i = -1189783246 - ImageFormat.getBitsPerPixel(0);
        byte b = (byte) (92 - TextUtils.getCapsMode("", 0, 0));
        int i1 = (ViewConfiguration.getEdgeSlop() >> 16) - 307203188;
        int i2 = -13 - TextUtils.indexOf("", "");
        short s = (short) (Drawable.resolveOpacity(0, 0) - 13);
        Object[] os = new Object[1];
        decodeString(i, b, i1, i2, s, os);
        // The label is stored first. org.json drops the mapping when the value is null, so a null
        // label leaves no label entry.
        json.put(((String) os[0]).intern(), label);
        int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1189783259;
        byte b1 = (byte) (-126 - KeyEvent.getDeadChar(0, 0));
        int i4 = TextUtils.lastIndexOf("", '0', 0) - 307203178;
        int i5 = -13 - Color.blue(0);
        short s1 = (short) (TextUtils.getTrimmedLength("") + 33);
        Object[] os1 = new Object[1];
        decodeString(i3, b1, i4, i5, s1, os1);
        // The long is boxed and stored as a number. Duration and retries are always written, even
        // when they are 0.
        json.put(((String) os1[0]).intern(), duration);
        int i6 = ExpandableListView.getPackedPositionGroup(0L) - 1189783246;
        byte b2 = (byte) (TextUtils.lastIndexOf("", '0') + 120);
        int i7 = Drawable.resolveOpacity(0, 0) - 307203160;
        int i8 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 13;
        float maxVolume = AudioTrack.getMaxVolume();
        short s2 = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59);
        Object[] os2 = new Object[1];
        decodeString(i6, b2, i7, i8, s2, os2);
        json.put(((String) os2[0]).intern(), retries);
      } catch (Exception e1) {
        // Reached if a decode or a put throws. An out-of-range table index from decodeString also
        // ends up here.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i = -1189783294 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        byte b = (byte) (-68 - View.getDefaultSize(0, 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        int i1 = -307203130 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int i2 = -14 - MotionEvent.axisFromString("");
        short s = (short) (Color.red(0) + 78);
        Object[] os = new Object[1];
        decodeString(i, b, i1, i2, s, os);
        String message = ((String) os[0]).intern();
        // getMessage may be null, and it is passed on as the only element of the argument array.
        Object[] args = {e1.getMessage()};
        try {
          Object[] params = new Object[3];
          params[2] = args;
          params[1] = message;
          params[0] = e1;
          // The Method is kept under this integer key, and fromJson reads and writes the same key,
          // so whichever path fails first performs the lookup.
          Object o = ReflectionCache.cache.get(832676477);
          if (o == null) {
            // The class comes from ReflectionCache.resolveClass, and the method must be static
            // with the parameters (Throwable, String, Object[]) because it is invoked with a null
            // receiver.
            o = ((Class) ReflectionCache.resolveClass(43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    5790 - TextUtils.getOffsetBefore("", 0), (char) (ViewConfiguration.getTouchSlop() >> 8)))
                    .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
            ReflectionCache.cache.put(832676477, o);
          }
          ((Method) o).invoke(null, params);
        } catch (Throwable th) {
          // A reflective invoke wraps what the target throws. The cause is rethrown instead, so
          // callers see that exception and not the wrapper.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // If the report itself returns normally, the original exception still propagates and no
        // JSON is returned.
        throw e1;
      }
      // On the success path only the counters change before the object is returned.
      int flag = stateFlag;
      int i1 = flag + 85;
      stateIndex = i1 % 128;
      int i2 = i1 % 2;
      int i3 = flag + 1;
      stateIndex = i3 % 128;
      int i4 = i3 % 2;
      return json;
    } catch (Throwable x) {
      // rethrowUnchecked never returns. The throw statement exists only so the compiler accepts
      // it, and x propagates unchanged, whether checked, unchecked or an Error.
      throw rethrowUnchecked(x);
    }
  }

  public static JsonRecord fromJson(JSONObject json) throws Exception {
    try {
      // The record starts with default field values. Each key is filled only if present, so a
      // partial or empty JSONObject yields a partially filled record.
      JsonRecord record = new JsonRecord();
      try {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1189783246;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte b = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 91);
        int i1 = TextUtils.indexOf("", "", 0) - 307203188;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = -12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        short s = (short) (-13 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] os = new Object[1];
        decodeString(i, b, i1, i2, s, os);
        // The key is decoded once for has and decoded again, from different arguments, for the
        // matching get.
        if (json.has(((String) os[0]).intern())) {
          int i3 = View.MeasureSpec.makeMeasureSpec(0, 0) - 1189783245;
          byte b1 = (byte) (ExpandableListView.getPackedPositionType(0L) + 92);
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          int i4 = -307203187 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
          int i5 = -14 - android.os.Process.getGidForName("");
          short s1 = (short) (-13 - KeyEvent.normalizeMetaState(0));
          Object[] os1 = new Object[1];
          decodeString(i3, b1, i4, i5, s1, os1);
          // getString throws a JSONException if the value is JSON null, and that exception reaches
          // the catch block below.
          record.setLabel(json.getString(((String) os1[0]).intern()));
        }
        int i6 = (ViewConfiguration.getEdgeSlop() >> 16) - 1189783259;
        byte b2 = (byte) (-126 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int i7 = -307203179 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i8 = -13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        short s2 = (short) (33 - KeyEvent.normalizeMetaState(0));
        Object[] os2 = new Object[1];
        decodeString(i6, b2, i7, i8, s2, os2);
        if (json.has(((String) os2[0]).intern())) {
          int i9 = stateIndex + 71;
          stateFlag = i9 % 128;
          int i10 = i9 % 2;
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int i11 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1189783258;
          byte b3 = (byte) (-127 - TextUtils.indexOf("", '0', 0));
          int i12 = -307203179 - KeyEvent.getDeadChar(0, 0);
          int i13 = (ViewConfiguration.getPressedStateDuration() >> 16) - 13;
          short s3 = (short) (33 - TextUtils.getTrimmedLength(""));
          Object[] os3 = new Object[1];
          decodeString(i11, b3, i12, i13, s3, os3);
          // getLong may coerce a numeric string. Any value it cannot convert throws a
          // JSONException and ends the whole read.
          record.setDuration(json.getLong(((String) os3[0]).intern()));
          int i14 = stateIndex + 91;
          stateFlag = i14 % 128;
          int i15 = i14 % 2;
        }
        int i16 = -1189783246 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte b4 = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 119);
        int i17 = View.combineMeasuredStates(0, 0) - 307203160;
        int i18 = -13 - View.combineMeasuredStates(0, 0);
        short s4 = (short) (60 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] os4 = new Object[1];
        decodeString(i16, b4, i17, i18, s4, os4);
        // The retries key is checked last, after label and duration.
        if (json.has(((String) os4[0]).intern())) {
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int i19 = -1189783245 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
          byte b5 = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 119);
          int i20 = -307203160 - TextUtils.getTrimmedLength("");
          int i21 = TextUtils.indexOf("", '0', 0) - 12;
          long elapsedRealtime1 = SystemClock.elapsedRealtime();
          short s5 = (short) (61 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
          Object[] os5 = new Object[1];
          decodeString(i19, b5, i20, i21, s5, os5);
          // getInt follows the same coercion and failure rules as getLong above.
          record.setRetries(json.getInt(((String) os5[0]).intern()));
        }
      } catch (Exception e2) {
        // Mirrors the error path in toJson: decode a message, report through the cached Method,
        // then rethrow e2. No partially filled record is returned.
        int i = -1189783295 - View.MeasureSpec.getSize(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte b = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 124);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i1 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 307203052;
        int i2 = TextUtils.getTrimmedLength("") - 13;
        short s = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 5);
        Object[] os = new Object[1];
        decodeString(i, b, i1, i2, s, os);
        String message = ((String) os[0]).intern();
        Object[] args = {e2.getMessage()};
        try {
          Object[] params = new Object[3];
          params[2] = args;
          params[1] = message;
          params[0] = e2;
          Object o = ReflectionCache.cache.get(832676477);
          if (o == null) {
            o = ((Class) ReflectionCache.resolveClass(43 - ExpandableListView.getPackedPositionType(0L),
                    5838 - AndroidCharacter.getMirror('0'),
                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                    .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
            ReflectionCache.cache.put(832676477, o);
          }
          ((Method) o).invoke(null, params);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        throw e2;
      }
      int i = stateFlag + 59;
      stateIndex = i % 128;
      int i1 = i % 2;
      // Returned only if all three optional reads succeeded.
      return record;
    } catch (Throwable x) {
      throw rethrowUnchecked(x);
    }
  }

  // Decodes one entry of the cipher tables and stores the result in out[0]
  private static void decodeString(int firstChar, byte xorMask, int tableOffset, int lengthOffset, short addend, Object[] out) {
    // The DecoderState holds the read index, the character count and the previous character for
    // the running sum below.
    DecoderState state = new DecoderState();
    StringBuilder sb = new StringBuilder();
    // total is the number of characters to produce. It is lengthOffset shifted by the unmasked
    // keyHigh, and a value of 0 or less yields an empty string.
    int total = lengthOffset + (int) (keyHigh ^ 0xd5e875c17c0ce818L);
    boolean readLength = total == -1;
    // A length of -1 means the length is read from the table itself
    if (readLength) {
      byte[] bArr = cipherBytes;
      if (bArr != null) {
        int length = bArr.length;
        byte[] bArr2 = new byte[length];
        for (int i6 = 0; i6 < length; i6++) {
          bArr2[i6] = (byte) (int) (bArr[i6] ^ 0xd5e875c17c0ce818L);
        }
        bArr = bArr2;
      }
      if (bArr != null) {
        // The length entry is read from cipherBytes at the unmasked keyLow plus tableOffset, and
        // keyHigh is added to it. The sum is narrowed to a byte here and to a short in the other
        // branch, so a large sum wraps and may become zero or negative.
        total = (byte) ((byte) (int) (cipherBytes[(int) (keyLow ^ 0xd5e875c17c0ce818L) + tableOffset]
                ^ 0xd5e875c17c0ce818L) + (int) (keyHigh ^ 0xd5e875c17c0ce818L));
      } else {
        total = (short) ((short) (int) (cipherShorts[(int) (keyLow ^ 0xd5e875c17c0ce818L) + tableOffset]
                ^ 0xd5e875c17c0ce818L) + (int) (keyHigh ^ 0xd5e875c17c0ce818L));
      }
    }
    if (total > 0) {
      // The table is read backwards from this index. For example, with total 4 and readLength
      // false, the start is keyLow' + tableOffset + 2, and the three entries +2, +1 and +0 produce
      // characters 2 to 4. When readLength is true, everything shifts up by one so the length byte
      // at keyLow' + tableOffset is not read as a character.
      state.index = tableOffset + total - 2 + (int) (keyLow ^ 0xd5e875c17c0ce818L) + (readLength ? 1 : 0);
      // The first character comes straight from charBase and firstChar. It uses no table entry.
      state.current = (char) ((int) (charBase ^ 0xd5e875c17c0ce818L) + firstChar);
      // Even a total of 1 yields this single character, and the loop below then runs zero times.
      sb.append(state.current);
      state.previous = state.current;
      byte[] bArr3 = cipherBytes;
      if (bArr3 != null) {
        int length2 = bArr3.length;
        byte[] bArr4 = new byte[length2];
        int i9 = 0;
        while (i9 < length2) {
          // With rotatingSeed at 1, i7 is 88, so every entry takes the XOR path and i9 advances by
          // one. The result is an unmasked copy of the byte table.
          int i7 = rotatingSeed + 87;
          rotatingIndex = i7 % 128;
          if (i7 % 2 != 0) {
            bArr4[i9] = (byte) (int) (bArr3[i9] | 0xd5e875c17c0ce818L);
            i9 >>>= 1;
            continue;
          }
          bArr4[i9] = (byte) (int) (bArr3[i9] ^ 0xd5e875c17c0ce818L);
          i9++;
        }
        bArr3 = bArr4;
      }
      int i5;
      // i5 picks the byte table when cipherBytes exists, and the short table only when it is null.
      if (bArr3 != null) {
        i5 = 1;
      } else {
        int i7 = rotatingSeed + 117;
        rotatingIndex = i7 % 128;
        int i8 = i7 % 2;
        i5 = 0;
      }
      state.counter = 1;
      // The loop runs total - 1 times, once for each character after the first. state.index moves
      // down one entry per pass.
      while (state.counter < total) {
        int i7 = rotatingSeed + 121;
        rotatingIndex = i7 % 128;
        if (i7 % 2 != 0) {
          try {
            ((Object) null).hashCode();
          } catch (Throwable x) {
            throw x;
          }
        }
        if (i5 == 0) {
          // The index is used first and decremented afterwards, so the first read is the highest
          // entry computed above.
          short delta = (short) (int) (cipherShorts[state.index--] ^ 0xd5e875c17c0ce818L);
          // Each character is the previous one plus an offset, so the characters form a running
          // sum. For example, previous 200, a byte entry of 120 and an addend of 10 give 130,
          // which wraps to -126 as a byte; with xorMask 0 the next character is 74.
          state.current = (char) (state.previous + ((short) (delta + addend) ^ xorMask));
        } else {
          byte byteDelta = (byte) (int) (cipherBytes[state.index--] ^ 0xd5e875c17c0ce818L);
          state.current = (char) (state.previous + ((byte) (byteDelta + addend) ^ xorMask));
        }
        sb.append(state.current);
        state.previous = state.current;
        state.counter++;
      }
    }
    // out[0] is always set, even when the result is empty, so callers can cast and intern it
    // without a null check.
    out[0] = sb.toString();
  }

  static void initCipherTables() {
    // These values are stored masked and used only through the XOR with the long constant in
    // decodeString. Changing any one of them alters every decoded key and message.
    charBase = 988172120;
    keyLow = 1849910380;
    keyHigh = 2081220628;
    // Entries for all keys and messages share this one array and are located by keyLow plus each
    // call's tableOffset. Editing, inserting or removing a byte shifts or corrupts every string
    // decoded from that point on.
    cipherBytes = new byte[]{-27, 76, -116, -88, 127, -81, 113, 71, -93, 31, 127, 70, 121, 120, 101, 36, -98, 93,
            65, 125, 110, 73, 68, 87, 120, 116, 78, 124, 10, 89, 86, 35, 32, 55, 116, 14, 79, 75, 47, 62, 77, 84,
            45, 94, 48, 68, 50, 82, 88, 80, 1, 119, 34, 37, 83, 47, 39, 80, 91, -89, -69, -93, -127, 20, 53, 117,
            105, 126, 27, 125, 87, 82, 24, 22, -19, -22, 127, 80, -89, -31, -126, -38, 116, 127, 29, 71, -77, -40,
            -19, 116, -29, 121, 29, 71, -25, 113, 25, 104, -122, 2, -19, -29, 46, -81, -17, 115, -29, 104, 123, 29,
            126, -19, 122, -87, -95, -17, 105, 119, -25, -123, -86, -19, 25, 118, -21, 120, 118, -30, -67, -36, 105,
            -21, 118, 123, -77, -40, 91, 91, -33, 51, -37, 57, -114, -83, 109, 97, 104, -109, 117, 79, 76, -110,
            -38, 110, 119, -107, 127, 43, -46, 101, 110, -101, 113, -107, 127, -97, 105, -111, 98, 48, -68, 101,
            -101, 88, -33, -103, 60, -78, 101, 100, 119, 74, -89, 103, 107, -101, 98, 115, -107, 104, 101, 116, 33,
            -39, 103, 97, 111, -97, 61, -92, 101, -111, 96, 99, 114, 96, -100, 53, -42, 97, 99, 96, 115, 43, -46,
            83};
  }

  /**
   * Generic erasure makes the cast to T unchecked at run time, so th is thrown as it is. The
   * declared RuntimeException return type only lets callers write throw before the call.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }
}
