/*
 * Builds a DeviceLockInfo from a Context by asking the KeyguardManager whether the keyguard is
 * secure and the device is locked, and by asking the DevicePolicyManager for the storage
 * encryption status, which is mapped to a status string. The service names and the status and
 * message texts are made at run time by decodeXor or decryptPairs. Static methods resolved through
 * ReflectionCache are invoked with decoded messages when the context is null, when a manager is
 * missing and when a step fails. The static counters are stepped modulo 128 and their parity picks
 * between branches. The three getters only read what create stored.
 */
package com.velvetec.core;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeState;
import com.velvetec.internal.DecodeCursor;
import com.velvetec.util.PhoneInfoUtil;

import java.lang.reflect.Method;

/**
 * Snapshot of the device's keyguard, lock and storage encryption state.
 */
public final class DeviceLockInfo {
  /**
   * decodeCounter and decodeCounterAlt are stepped only inside decryptPairs and decodeXor: each
   * step adds a constant to one counter and writes the sum modulo 128 into the other.
   */
  private static int decodeCounter;
  private static int decodeCounterAlt = 1;
  /**
   * branchCounter and branchCounterAlt are stepped the same way by create, getEncryptionStatus and
   * the three getters; their parity chooses a branch, and no returned value is taken from them.
   */
  private static int branchCounterAlt;
  /**
   * Each of the four cipherKey chars is XORed with one 64-bit constant and narrowed to its low 16
   * bits, giving the key words of decryptPairs: cipherKey0 and cipherKey1 act on the second char
   * of a pair, cipherKey2 and cipherKey3 on the first.
   */
  private static char cipherKey3 = '\u6af8';
  private static char cipherKey0 = '\u7a51';
  /**
   * Read only by decodeXor, where it is XORed with another constant to form the per-position
   * multiplier.
   */
  private static long xorSeed = -8292114331368727567L;
  private static char cipherKey1 = '\ud0ab';
  private static int branchCounter = 1;
  private static char cipherKey2 = '\u71f3';
  /**
   * Source characters for decodeXor; each caller passes its own start offset and length into this
   * array.
   */
  private static char[] encodedChars = {};
  /**
   * Set only when PhoneInfoUtil.canCheckDeviceLocked returns true, otherwise left null.
   */
  private Boolean deviceLocked;
  /**
   * create returns an object only after this is set from getEncryptionStatus, so a returned object
   * always has it non-null.
   */
  private String storageStatus;
  /**
   * Left null when PhoneInfoUtil.canCheckKeyguardSecure returns false, because the keyguard query
   * is then skipped.
   */
  private Boolean keyguardSecure;

  /**
   * Returns a filled object only when the keyguard manager and device policy manager both exist
   * and no step throws. Any other path reports through a reflective static call and returns null:
   * a null context goes to setX(String), a missing keyguard manager goes to isNeedRetry, and an
   * Exception goes to the four-argument setX. Errors that are not Exceptions leave through
   * rethrow.
   */
  public static DeviceLockInfo create(Context context) {
    try {
      // Both arms of this parity branch test context for null; breaking out of nullContext skips
      // every query and lands in the null-context report at the end.
      int counter = branchCounter + 75;
      branchCounterAlt = counter % 128;
      nullContext: {
        if ((counter % 2 != 0 ? 96 : 16) != 96) {
          if (context == null) {
            break nullContext;
          }
        } else {
          int isNull;
          try {
            ((Object) null).hashCode();
            isNull = context == null ? 1 : 0;
          } catch (Throwable e) {
            throw e;
          }
          if (isNull == 1) {
            break nullContext;
          }
        }
        // Every break to failed assigns failure first, so the reporting block below can call
        // failure.getMessage() without a null check.
        Throwable failure;
        failed: {
          noKeyguardManager: {
            KeyguardManager keyguardManager;
            DeviceLockInfo info;
            keyguardSecureDone: {
              try {
                // The start, key and length for decodeXor are computed from platform calls and the
                // signs of clock readings instead of being written as literals.
                int start = -1 - TextUtils.lastIndexOf("", '0', 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                int length = 45 - ImageFormat.getBitsPerPixel(0);
                Object[] decoded = new Object[1];
                decodeXor(start, key, length, decoded);
                String text = ((String) decoded[0]).intern();
                try {
                  // The argument order matches the setY(boolean, String) signature that is looked
                  // up below.
                  Object[] args = new Object[2];
                  args[1] = text;
                  args[0] = false;
                  // Static methods of a reflectively resolved class, cached by id
                  Object method = ReflectionCache.methodCache.get(525277295);
                  // On a cache miss the class comes from ReflectionCache.findClass and the Method
                  // is stored under the same id, so later calls skip the lookup; ids are shared
                  // across call sites, and 1175808230 is also used in getEncryptionStatus.
                  if (method == null) {
                    method = ((Class) ReflectionCache.findClass(43
                        - TextUtils.getTrimmedLength(""), 5790 - Color.green(0),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                        .getMethod("setY", boolean.class, String.class);
                    ReflectionCache.methodCache.put(525277295, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                  // Method.invoke wraps anything the target throws in InvocationTargetException,
                  // so the cause is rethrown to surface the target's own exception; an invoke
                  // failure that has no cause is rethrown as it is.
                  Throwable cause = invokeError.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw invokeError;
                }
                int serviceNameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8;
                Object[] serviceName = new Object[1];
                decryptPairs("", serviceNameLength, serviceName);
                // The decoded service name is passed to getSystemService and the result is cast to
                // KeyguardManager.
                keyguardManager = (KeyguardManager) context.getSystemService(((String) serviceName[0]).intern());
                if (keyguardManager == null) {
                  break noKeyguardManager;
                }
                // The object is created before any check, so each field whose check is skipped
                // keeps its null default.
                info = new DeviceLockInfo();
                if ((PhoneInfoUtil.canCheckKeyguardSecure() ? 37 : 0) != 37) {
                  break keyguardSecureDone;
                }
              } catch (Exception e) {
                failure = e;
                break failed;
              }
              // Both parity arms store KeyguardManager.isKeyguardSecure into the new object.
              int next = branchCounter + 67;
              branchCounterAlt = next % 128;
              int parity = next % 2;
              try {
                if (parity == 0) {
                  info.keyguardSecure = keyguardManager.isKeyguardSecure();
                  break keyguardSecureDone;
                }
                info.keyguardSecure = keyguardManager.isKeyguardSecure();
              } catch (Exception e) {
                failure = e;
                break failed;
              }
              try {
                try {
                  int unused = 9 / 0;
                } catch (Exception e) {
                  failure = e;
                  break failed;
                }
              } catch (Throwable e) {
                throw e;
              }
            }
            try {
              if (PhoneInfoUtil.canCheckDeviceLocked()) {
                info.deviceLocked = keyguardManager.isDeviceLocked();
              }
              // getEncryptionStatus returns null only when no DevicePolicyManager is available; in
              // that case create discards the object.
              String status = getEncryptionStatus(context);
              if (status != null) {
                info.storageStatus = status;
                return info;
              }
            } catch (Exception e) {
              failure = e;
              break failed;
            }
            int next = branchCounter + 111;
            branchCounterAlt = next % 128;
            if (next % 2 != 0) {
              try {
                try {
                  ((Object) null).hashCode();
                } catch (Exception e) {
                  failure = e;
                  break failed;
                }
              } catch (Throwable e) {
                throw e;
              }
            }
            // Reached when the encryption status was null, so the partly filled object is dropped.
            return null;
          }
          // Path taken when getSystemService gave no KeyguardManager: a decoded text is passed to
          // isNeedRetry and create returns null.
          int next = branchCounterAlt + 67;
          branchCounter = next % 128;
          int parity = next % 2;
          try {
            float maxVolume = AudioTrack.getMaxVolume();
            int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char key = (char) (18378 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 56;
            Object[] decoded = new Object[1];
            decodeXor(start, key, length, decoded);
            String text = ((String) decoded[0]).intern();
            try {
              Object[] args = {text};
              Object method = ReflectionCache.methodCache.get(1175808230);
              if (method == null) {
                method = ((Class) ReflectionCache.findClass(AndroidCharacter.getMirror('0')
                    - 5, (ViewConfiguration.getPressedStateDuration() >> 16) + 5790,
                    (char) ExpandableListView.getPackedPositionGroup(0L)))
                    .getMethod("isNeedRetry", String.class);
                ReflectionCache.methodCache.put(1175808230, method);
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
          } catch (Exception e) {
            // An Exception thrown while reporting the missing manager also falls through to the
            // failure report.
            failure = e;
          }
        }
        // Failure report: the exception, false, a decoded text and a one-element array holding the
        // exception message are passed to the four-argument setX. The message may be null.
        int start = KeyEvent.keyCodeFromString("") + 102;
        char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47859);
        int length = (KeyEvent.getMaxKeyCode() >> 16) + 57;
        Object[] decoded = new Object[1];
        decodeXor(start, key, length, decoded);
        String text = ((String) decoded[0]).intern();
        Object[] formatArgs = {failure.getMessage()};
        try {
          // Slots are filled to match setX(Throwable, boolean, String, Object[]); the overload
          // that takes one String is cached under a different id.
          Object[] args = new Object[4];
          args[3] = formatArgs;
          args[2] = text;
          args[1] = false;
          args[0] = failure;
          Object method = ReflectionCache.methodCache.get(-1232323954);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            method = ((Class) ReflectionCache.findClass((pointLength > 0.0F ? 1
                : pointLength == 0.0F ? 0 : -1) + 43, 5790 - TextUtils.getTrimmedLength(""),
                (char) Color.blue(0)))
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
      // Null-context path: a text from decryptPairs is passed to setX(String) and null is
      // returned.
      int length = 60 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      Object[] decoded = new Object[1];
      decryptPairs("",
          length, decoded);
      String text = ((String) decoded[0]).intern();
      try {
        Object[] args = {text};
        Object method = ReflectionCache.methodCache.get(-2037345944);
        if (method == null) {
          float maxVolume = AudioTrack.getMaxVolume();
          int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42;
          int classId = View.resolveSizeAndState(0, 0, 0) + 5790;
          long uptimeMillis = SystemClock.uptimeMillis();
          method = ((Class) ReflectionCache.findClass(start, classId,
              (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
              .getMethod("setX", String.class);
          ReflectionCache.methodCache.put(-2037345944, method);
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
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Looks up the DevicePolicyManager by a decoded service name and maps getStorageEncryptionStatus
   * to one decoded string per known constant, with a fallback string for any other value. When the
   * manager is missing it reports through isNeedRetry and returns null.
   */
  private static String getEncryptionStatus(Context context) {
    try {
      int serviceNameLength = 13 - Color.argb(0, 0, 0, 0);
      Object[] serviceName = new Object[1];
      decryptPairs("", serviceNameLength, serviceName);
      DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(((String) serviceName[0]).intern());
      // The test is true only when dpm is null.
      if ((dpm == null ? 0 : 1) != 1) {
        int next = branchCounter + 85;
        branchCounterAlt = next % 128;
        int parity = next % 2;
        int messageLength = View.MeasureSpec.getMode(0) + 60;
        Object[] decodedMessage = new Object[1];
        decryptPairs("",
            messageLength, decodedMessage);
        String text = ((String) decodedMessage[0]).intern();
        try {
          Object[] args = {text};
          Object method = ReflectionCache.methodCache.get(1175808230);
          if (method == null) {
            int start = (ViewConfiguration.getEdgeSlop() >> 16) + 43;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = ((Class) ReflectionCache.findClass(start,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5789,
                (char) TextUtils.getOffsetAfter("", 0))).getMethod("isNeedRetry", String.class);
            ReflectionCache.methodCache.put(1175808230, method);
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
      // 1 inactive, 2 activating, 3 active, 4 active with default key, 5 active per user
      int encryptionStatus = dpm.getStorageEncryptionStatus();
      // The nested inequality tests send each known constant to the block after the matching
      // closing brace. For example, ENCRYPTION_STATUS_ACTIVE (3) passes the tests for 1 and 2,
      // fails the test for 3 and continues at the ACTIVE block.
      if (encryptionStatus != DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE) {
        if (encryptionStatus != DevicePolicyManager.ENCRYPTION_STATUS_ACTIVATING) {
          if (encryptionStatus != DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE) {
            if (encryptionStatus != DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY) {
              if (encryptionStatus != DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER) {
                // Any value not tested above, such as ENCRYPTION_STATUS_UNSUPPORTED (0), gets this
                // fallback string.
                int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 190;
                char key = (char) (14241 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
                Object[] decoded = new Object[1];
                decodeXor(start, key, length, decoded);
                return ((String) decoded[0]).intern();
              }
              // ENCRYPTION_STATUS_ACTIVE_PER_USER case.
              int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 175;
              char key = (char) (48968 - Drawable.resolveOpacity(0, 0));
              int length = 14 - android.os.Process.getGidForName("");
              Object[] decoded = new Object[1];
              decodeXor(start, key, length, decoded);
              String status = ((String) decoded[0]).intern();
              int next = branchCounterAlt + 119;
              branchCounter = next % 128;
              int parity = next % 2;
              return status;
            }
            // ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY case; unlike its neighbours it is decoded with
            // decryptPairs.
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
            Object[] decoded = new Object[1];
            decryptPairs("",
                length, decoded);
            return ((String) decoded[0]).intern();
          }
          // ENCRYPTION_STATUS_ACTIVE case.
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          int start = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 169;
          char key = (char) (60615 - ExpandableListView.getPackedPositionChild(0L));
          int length = TextUtils.indexOf("", "", 0) + 6;
          Object[] decoded = new Object[1];
          decodeXor(start, key, length, decoded);
          return ((String) decoded[0]).intern();
        }
        // ENCRYPTION_STATUS_ACTIVATING case.
        int start = 158 - ExpandableListView.getPackedPositionChild(0L);
        char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int length = TextUtils.getOffsetBefore("", 0) + 10;
        Object[] decoded = new Object[1];
        decodeXor(start, key, length, decoded);
        return ((String) decoded[0]).intern();
      }
      // ENCRYPTION_STATUS_INACTIVE case.
      int length = 8 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      Object[] decoded = new Object[1];
      decryptPairs("", length, decoded);
      return ((String) decoded[0]).intern();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns the stored keyguard result, which is null when the check was skipped.
   */
  public final Boolean isKeyguardSecure() {
    int counter = branchCounterAlt;
    int next = counter + 49;
    branchCounter = next % 128;
    Boolean keyguardSecure;
    if ((next % 2 == 0 ? 1 : 0) != 0) {
      keyguardSecure = this.keyguardSecure;
      try {
        int unused = 64 / 0;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      keyguardSecure = this.keyguardSecure;
    }
    counter += 51;
    branchCounter = counter % 128;
    int parity = counter % 2;
    return keyguardSecure;
  }

  /**
   * Returns the stored encryption status string.
   */
  public final String getStorageStatus() {
    int counter = branchCounterAlt;
    int next = counter + 107;
    branchCounter = next % 128;
    int parity = next % 2;
    String storageStatus = this.storageStatus;
    int after = counter + 5;
    branchCounter = after % 128;
    if ((after % 2 == 0 ? 68 : 66) != 68) {
      return storageStatus;
    }
    try {
      int length = ((Object[]) null).length;
      return storageStatus;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Returns the stored device-locked result, which is null when the check was skipped.
   */
  public final Boolean getDeviceLocked() {
    int next = branchCounter + 61;
    int counter = branchCounterAlt = next % 128;
    int parity = next % 2;
    Boolean deviceLocked = this.deviceLocked;
    int after = counter + 65;
    branchCounter = after % 128;
    if ((after % 2 == 0 ? 31 : 75) != 31) {
      return deviceLocked;
    }
    try {
      int length = ((Object[]) null).length;
      return deviceLocked;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Decrypts a string of character pairs with a TEA-style block cipher and stores
   * its first {@code length} characters in {@code out[0]}.
   */
  private static void decryptPairs(String encoded, int length, Object[] out) {
    int next = decodeCounter + 89;
    decodeCounterAlt = next % 128;
    Object source;
    if ((next % 2 == 0 ? 83 : 15) != 83) {
      // Turns encoded into a char array; if encoded is null, source stays null and input.length
      // below throws NullPointerException.
      if ((encoded != null ? 88 : 13) == 13) {
        source = encoded;
      } else {
        source = encoded.toCharArray();
      }
    } else {
      try {
        int unused = 50 / 0;
      } catch (Throwable e) {
        throw e;
      }
      if (encoded == null) {
        source = encoded;
      } else {
        source = encoded.toCharArray();
      }
    }
    char[] input = (char[]) source;
    DecodeState state = new DecodeState();
    char[] output = new char[input.length];
    state.index = 0;
    char[] pair = new char[2];
    int step = decodeCounterAlt + 57;
    decodeCounter = step % 128;
    int parity = step % 2;
    // The input is consumed two chars at a time, so an input of odd length reads past the end at
    // index + 1 and throws ArrayIndexOutOfBoundsException.
    while (state.index < input.length) {
      pair[0] = input[state.index];
      pair[1] = input[state.index + 1];
      // Each pair gets 16 rounds. sum starts at 58224 and drops by 40503 per round in int
      // arithmetic, so after round 0 it is 17721 and after round 1 it is -22782, the same sequence
      // for every pair.
      int sum = 58224;
      int roundStep = decodeCounterAlt + 113;
      decodeCounter = roundStep % 128;
      int roundParity = roundStep % 2;
      for (int round = 0; (round < 16 ? 0 : 1) == 0; round++) {
        int innerStep = decodeCounterAlt + 67;
        decodeCounter = innerStep % 128;
        int innerParity = innerStep % 2;
        // Because + binds tighter than ^, each term is (half + sum) ^ ((half << 4) + key) ^ ((half
        // >>> 5) + key), as in TEA decryption. The compound -= on a char narrows the result to 16
        // bits, so all arithmetic wraps modulo 65536. The second char is updated from the first,
        // then the first from the new second.
        pair[1] -= pair[0] + sum ^ (pair[0] << 4) + (char) (int) (cipherKey0 ^ 0x88d2021f2e425588L)
            ^ (pair[0] >>> 5) + (char) (int) (cipherKey1 ^ 0x88d2021f2e425588L);
        pair[0] -= pair[1] + sum ^ (pair[1] << 4) + (char) (int) (cipherKey2 ^ 0x88d2021f2e425588L)
            ^ (pair[1] >>> 5) + (char) (int) (cipherKey3 ^ 0x88d2021f2e425588L);
        sum -= 40503;
      }
      output[state.index] = pair[0];
      output[state.index + 1] = pair[1];
      state.index += 2;
    }
    // Characters past length are dropped; a length greater than the input size throws
    // StringIndexOutOfBoundsException.
    out[0] = new String(output, 0, length);
  }

  /**
   * Decodes {@code length} characters of {@code encodedChars} from {@code start}
   * with a position-dependent XOR key and stores the result in {@code out[0]}.
   */
  private static void decodeXor(int start, char key, int length, Object[] out) {
    // Two passes: the first computes one long per position, the second narrows each long to a
    // char.
    DecodeCursor cursor = new DecodeCursor();
    long[] values = new long[length];
    cursor.index = 0;
    int step = decodeCounter + 31;
    decodeCounterAlt = step % 128;
    int parity = step % 2;
    while ((cursor.index < length ? 0 : 1) != 1) {
      // The value is the low 16 bits of encodedChars[start + i] XOR a constant, then XOR i times
      // (constant XOR xorSeed), then XOR key, so the effective key changes with position i; at i =
      // 0 the product is 0 and only key applies. start + length must not exceed
      // encodedChars.length.
      values[cursor.index] = (char) (int) (encodedChars[cursor.index + start] ^ 0x9b29ddfdb0a623d5L)
          ^ cursor.index * (0x9b29ddfdb0a623d5L ^ xorSeed) ^ key;
      cursor.index++;
    }
    char[] chars = new char[length];
    cursor.index = 0;
    int copyStep = decodeCounterAlt + 71;
    decodeCounter = copyStep % 128;
    int copyParity = copyStep % 2;
    while ((cursor.index < length ? 32 : 70) != 70) {
      // Narrowing keeps only the low 16 bits of each value, which discards the high bits of the
      // position product.
      chars[cursor.index] = (char) (int) values[cursor.index];
      cursor.index++;
    }
    out[0] = new String(chars);
  }

  /** Throws any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is thrown unchanged while the caller sees no
    // checked exception; the RuntimeException return type lets callers write throw rethrow(e) so
    // the path visibly ends.
    throw (T) thrown;
  }
}
