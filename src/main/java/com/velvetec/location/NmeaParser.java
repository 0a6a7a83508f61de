/*
 * Parses NMEA sentence text into a LocationFix. At class load the static block registers one
 * SentenceParser per sentence name in parsers, with each name produced by decode. parse checks the
 * leading prefix, splits the text on a separator and looks up the parser by the upper-cased first
 * token. It then lets that parser set fields and counts the sentence. Each parser checks the token
 * count and that the fields it reads are not empty, and returns false without writing when a
 * coordinate fails to parse. parseDm2 and parseDm3 turn degree-minute text into signed degrees and
 * use Float.MAX_VALUE to mark a failure.
 */
package com.velvetec.location;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.DecodeState;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NmeaParser {
  /**
   * Set by initKey before the static block's first decode; decode subtracts a value derived from
   * it from every char.
   */
  private static int keyMask;
  /**
   * LinkedHashMap keeps registration order. Keys are the decoded names, matched against the
   * upper-cased first token.
   */
  private static final Map<String, SentenceParser> parsers = new LinkedHashMap<>();

  public interface SentenceParser {
    /**
     * Gets the whole split sentence with the name at index 0; returns true only when it set fields
     * on out.
     */
    boolean apply(String[] strArr, LocationFix out);
  }

  public static boolean isKnownSentence(String data) {
    if (TextUtils.isEmpty(data)) {
      return false;
    }
    Object[] decoded = new Object[1];
    // Splits on the same separator that parse uses but skips the prefix check, so text without the
    // prefix can still count as known.
    decode(true, 1 - (ViewConfiguration.getScrollBarSize() >> 8), "", 187 - (ViewConfiguration.getTapTimeout() >> 16), 1 - View.MeasureSpec.getSize(0), decoded);
    // String.split treats the decoded separator as a regular expression.
    String[] tokens = data.split(((String) decoded[0]).intern());
    return tokens.length > 0 && parsers.containsKey(tokens[0].toUpperCase());
  }

  public static boolean parse(String data, LocationFix out) {
    boolean res = false;
    Object[] decoded = new Object[1];
    decode(false, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1, "", (ViewConfiguration.getFadingEdgeLength() >> 16) + 179, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1, decoded);
    // Text without the decoded prefix is ignored: no parser runs and the sentence is not counted.
    if (data.startsWith(((String) decoded[0]).intern())) {
      Object[] separator = new Object[1];
      decode(true, TextUtils.indexOf("", "") + 1, "", 187 - View.combineMeasuredStates(0, 0), 1 - Color.argb(0, 0, 0, 0), separator);
      String[] tokens = data.split(((String) separator[0]).intern());
      // split drops trailing empty strings, so text made only of separators gives no tokens.
      if (tokens.length == 0) {
        return false;
      }
      String sentenceName = tokens[0].toUpperCase();
      if (parsers.containsKey(sentenceName)) {
        res = parsers.get(sentenceName).apply(tokens, out);
      }
      // Counted whenever the prefix matched and tokens exist, even when no parser is registered
      // for the name or the parser returned false.
      out.finishSentence();
    }
    return res;
  }

  /**
   * Null or empty counts as blank, so an empty field between two separators fails a parser's
   * check.
   */
  private static boolean isBlank(String str) {
    return TextUtils.isEmpty(str);
  }

  /**
   * Reads time (1), latitude and its direction (2, 3), longitude and its direction (4, 5), fix
   * quality (6) and altitude (9).
   */
  static final class TenFieldParser implements SentenceParser {
    private TenFieldParser() {
    }

    @Override
    public final boolean apply(String[] tokens, LocationFix out) {
      // Only the fields read below are checked; fields 7 and 8 may be empty. Because split drops
      // trailing empties, a sentence whose last fields are empty yields fewer than 10 tokens and
      // is rejected.
      if (tokens.length >= 10 && !isBlank(tokens[1]) && !isBlank(tokens[2]) && !isBlank(tokens[3]) && !isBlank(tokens[4]) && !isBlank(tokens[5]) && !isBlank(tokens[6]) && !isBlank(tokens[9])) {
        float latitude = parseDm2(tokens[2], tokens[3]);
        // No parsed latitude reaches Float.MAX_VALUE, so >= tells the failure mark apart.
        if (latitude >= Float.MAX_VALUE) {
          return false;
        }
        float longitude = parseDm3(tokens[4], tokens[5]);
        if (longitude >= Float.MAX_VALUE) {
          return false;
        }
        out.setLatitude(latitude);
        out.setLongitude(longitude);
        // These parses run outside any try, so a non-numeric time, quality or altitude throws
        // NumberFormatException out of parse after latitude and longitude were already set.
        out.setFixTime(Float.parseFloat(tokens[1]));
        out.setFixQuality(Integer.parseInt(tokens[6]));
        out.setAltitude(Float.parseFloat(tokens[9]));
        return true;
      }
      return false;
    }
  }

  /**
   * Reads latitude (1, 2), longitude (3, 4) and time (5).
   */
  static final class SixFieldParser implements SentenceParser {
    private SixFieldParser() {
    }

    @Override
    public final boolean apply(String[] tokens, LocationFix out) {
      if (tokens.length >= 6 && !isBlank(tokens[1]) && !isBlank(tokens[2]) && !isBlank(tokens[3]) && !isBlank(tokens[4]) && !isBlank(tokens[5])) {
        float latitude = parseDm2(tokens[1], tokens[2]);
        if (latitude >= Float.MAX_VALUE) {
          return false;
        }
        float longitude = parseDm3(tokens[3], tokens[4]);
        if (longitude >= Float.MAX_VALUE) {
          return false;
        }
        out.setLatitude(latitude);
        out.setLongitude(longitude);
        out.setFixTime(Float.parseFloat(tokens[5]));
        return true;
      }
      return false;
    }
  }

  /**
   * Reads time (1), latitude (3, 4), longitude (5, 6), speed (7) and bearing (8); field 2 is
   * neither read nor checked.
   */
  static final class NineFieldParser implements SentenceParser {
    private NineFieldParser() {
    }

    @Override
    public final boolean apply(String[] tokens, LocationFix out) {
      if (tokens.length >= 9 && !isBlank(tokens[1]) && !isBlank(tokens[3]) && !isBlank(tokens[4]) && !isBlank(tokens[5]) && !isBlank(tokens[6]) && !isBlank(tokens[7]) && !isBlank(tokens[8])) {
        float latitude = parseDm2(tokens[3], tokens[4]);
        if (latitude >= Float.MAX_VALUE) {
          return false;
        }
        float longitude = parseDm3(tokens[5], tokens[6]);
        if (longitude >= Float.MAX_VALUE) {
          return false;
        }
        out.setLatitude(latitude);
        out.setLongitude(longitude);
        out.setFixTime(Float.parseFloat(tokens[1]));
        out.setSpeed(Float.parseFloat(tokens[7]));
        out.setBearing(Float.parseFloat(tokens[8]));
        return true;
      }
      return false;
    }
  }

  /**
   * Reads altitude from field 1 only.
   */
  static final class AltitudeParser implements SentenceParser {
    private AltitudeParser() {
    }

    @Override
    public final boolean apply(String[] tokens, LocationFix out) {
      if (tokens.length >= 2 && !isBlank(tokens[1])) {
        out.setAltitude(Float.parseFloat(tokens[1]));
        return true;
      }
      return false;
    }
  }

  /**
   * Reads speed from field 3; fields 1 and 2 are not checked.
   */
  static final class SpeedParser implements SentenceParser {
    private SpeedParser() {
    }

    @Override
    public final boolean apply(String[] tokens, LocationFix out) {
      if (tokens.length >= 4 && !isBlank(tokens[3])) {
        out.setSpeed(Float.parseFloat(tokens[3]));
        return true;
      }
      return false;
    }
  }

  // Two degree digits followed by minutes; the direction token decides the sign.
  private static float parseDm2(String dm2, String direction) {
    float latitude;
    boolean negative;
    try {
      // For example "4807.038" gives 48 + 7.038 / 60 = 48.1173. Text with fewer than three chars
      // throws in substring or parseFloat, and the catch turns that into the failure mark.
      latitude = Float.parseFloat(dm2.substring(2)) / 60.0f + Float.parseFloat(dm2.substring(0, 2));
      Object[] decoded = new Object[1];
      decode(true, View.resolveSizeAndState(0, 0, 0) + 1, "", 226 - Color.argb(0, 0, 0, 0), 1 - (ViewConfiguration.getTouchSlop() >> 8), decoded);
      // Only a direction that starts with the decoded text gives a negative value; any other
      // direction gives a positive one.
      negative = direction.startsWith(((String) decoded[0]).intern());
    } catch (Exception e) {
      return Float.MAX_VALUE;
    }
    if (negative) {
      return -latitude;
    }
    return latitude;
  }

  // Three degree digits followed by minutes; the direction token decides the sign.
  private static float parseDm3(String dm3, String direction) {
    float longitude;
    boolean negative;
    try {
      // For example "01131.000" gives 11 + 31.000 / 60 = 11.5167.
      longitude = Float.parseFloat(dm3.substring(3)) / 60.0f + Float.parseFloat(dm3.substring(0, 3));
      Object[] decoded = new Object[1];
      decode(false, 1 - Drawable.resolveOpacity(0, 0), "", 230 - (Process.myTid() >> 22), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, decoded);
      negative = direction.startsWith(((String) decoded[0]).intern());
    } catch (Exception e) {
      return Float.MAX_VALUE;
    }
    if (negative) {
      return -longitude;
    }
    return longitude;
  }

  static void initKey() {
    // Must run before the first decode; the static block calls it first because keyMask would
    // otherwise still be 0.
    keyMask = 238956860;
  }

  static {
    // Registers five parsers under decoded names. Each decode call's arguments come from platform
    // calls made at class load. A name that decodes equal to an earlier one replaces that entry.
    initKey();

    Object[] decoded = new Object[1];
    float complexFloat = TypedValue.complexToFloat(0);
    long cpuTime = Process.getElapsedCpuTime();
    decode(true, (ViewConfiguration.getPressedStateDuration() >> 16) + 5, "", (complexFloat > 0.0f ? 1 : complexFloat == 0.0f ? 0 : -1) + 208, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5, decoded);
    parsers.put(((String) decoded[0]).intern(), new TenFieldParser());

    decoded = new Object[1];
    int rotation = 5 - Color.red(0);
    int offset = (Process.getThreadPriority(0) + 20 >> 6) + 210;
    long cpuTime2 = Process.getElapsedCpuTime();
    decode(true, rotation, "", offset, (cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1) + 5, decoded);
    parsers.put(((String) decoded[0]).intern(), new SixFieldParser());

    decoded = new Object[1];
    int rotation2 = 4 - (byte) KeyEvent.getModifierMetaStateMask();
    int offset2 = 211 - (ViewConfiguration.getPressedStateDuration() >> 16);
    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
    decode(true, rotation2, "", offset2, 6 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), decoded);
    parsers.put(((String) decoded[0]).intern(), new NineFieldParser());

    decoded = new Object[1];
    decode(true, 2 - MotionEvent.axisFromString(""), "", ExpandableListView.getPackedPositionGroup(0L) + 215, 6 - ExpandableListView.getPackedPositionGroup(0L), decoded);
    parsers.put(((String) decoded[0]).intern(), new AltitudeParser());

    decoded = new Object[1];
    long elapsed = SystemClock.elapsedRealtime();
    decode(true, 5 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1), "", 214 - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6, decoded);
    parsers.put(((String) decoded[0]).intern(), new SpeedParser());
  }

  // Shifts each char by the offset and key, rotates left by the given amount and optionally reverses.
  private static void decode(boolean reverse, int rotation, String encoded, int offset, int length, Object[] out) {
    // For each of the first length chars of encoded, adds offset and subtracts the key; then
    // rotates left by rotation and, if asked, reverses the result.
    char[] source = encoded != null ? encoded.toCharArray() : null;
    DecodeState state = new DecodeState();
    char[] result = new char[length];
    state.index = 0;
    while (state.index < length) {
      state.current = source[state.index];
      result[state.index] = (char) (state.current + offset);
      // The long XOR is narrowed to its low 32 bits, and the subtraction wraps the char to 16
      // bits.
      result[state.index] -= (int) (keyMask ^ 0x855fcffe0e3e31b3L);
      state.index++;
    }
    if (rotation > 0) {
      state.rotation = rotation;
      char[] copy = new char[length];
      System.arraycopy(result, 0, copy, 0, length);
      // Rotation needs rotation <= length. For example, with length 5 and rotation 2, "abcde"
      // becomes "cdeab": the first rotation chars move to the end.
      System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
      System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
    }
    if (reverse) {
      char[] reversed = new char[length];
      state.index = 0;
      while (state.index < length) {
        // Reversal comes after rotation, so "cdeab" becomes "baedc".
        reversed[state.index] = result[length - state.index - 1];
        state.index++;
      }
      result = reversed;
    }
    out[0] = new String(result);
  }
}
