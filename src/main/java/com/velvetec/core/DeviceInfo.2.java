package com.velvetec.core;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.CharCursor;
import com.velvetec.internal.KeyedCursor;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    // Counters that drive the opaque branches of the string decoders.
    private static int decodeStep;
    private static int decodeTurn = 1;
    private static long xorSeed = -8284811633942253476L;
    // Counters that drive the opaque branches of the accessors.
    private static int accessStep;
    private static int accessTurn = 1;
    private static int shiftSeed = 238956821;
    private String board;
    private String bootloader;
    private String brand;
    private String device;
    private String fingerprint;
    private String hardware;
    private String manufacturer;
    private String model;
    private String product;
    private String tags;

    public static DeviceInfo create() {
        DeviceInfo instance = new DeviceInfo();
        instance.board = Build.BOARD;
        instance.bootloader = Build.BOOTLOADER;
        instance.brand = Build.BRAND;
        instance.device = Build.DEVICE;
        instance.fingerprint = Build.FINGERPRINT;
        instance.hardware = Build.HARDWARE;
        instance.manufacturer = Build.MANUFACTURER;
        instance.model = Build.MODEL;
        instance.product = Build.PRODUCT;
        instance.tags = Build.TAGS;
        int step = accessTurn + 113;
        accessStep = step % 128;
        int parity = step % 2;
        return instance;
    }

    public final String getBoard() {
        int step = accessStep + 49;
        accessTurn = step % 128;
        String str = this.board;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public final String getBootloader() {
        int step = accessStep + 59;
        int turn = accessTurn = step % 128;
        int parity = step % 2;
        String str = this.bootloader;
        int next = turn + 79;
        accessStep = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return str;
    }

    public final String getBrand() {
        int step = accessStep + 85;
        int turn = accessTurn = step % 128;
        int parity = step % 2;
        String str = this.brand;
        int next = turn + 119;
        accessStep = next % 128;
        if (next % 2 != 0) {
            int quotient = 4 / 0;
        }
        return str;
    }

    public final String getDevice() {
        int step = accessStep + 53;
        int turn = step % 128;
        accessTurn = turn;
        String str = this.device;
        if (step % 2 == 0) {
            int quotient = 11 / 0;
        }
        turn += 105;
        accessStep = turn % 128;
        int parity = turn % 2;
        return str;
    }

    public final String getFingerprint() {
        int step = accessTurn + 45;
        accessStep = step % 128;
        String str = this.fingerprint;
        if (step % 2 != 0) {
            int quotient = 12 / 0;
        }
        return str;
    }

    public final String getHardware() {
        int step = accessTurn + 7;
        accessStep = step % 128;
        String str = this.hardware;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public final String getManufacturer() {
        int current = accessStep;
        int step = current + 79;
        accessTurn = step % 128;
        int parity = step % 2;
        String str = this.manufacturer;
        int next = current + 117;
        accessTurn = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return str;
    }

    public final String getModel() {
        int step = accessTurn + 25;
        accessStep = step % 128;
        String str = this.model;
        if (step % 2 != 0) {
            int quotient = 77 / 0;
        }
        return str;
    }

    public final String getProduct() {
        int current = accessStep;
        int step = current + 57;
        accessTurn = step % 128;
        int parity = step % 2;
        String str = this.product;
        int next = current + 13;
        accessTurn = next % 128;
        int nextParity = next % 2;
        return str;
    }

    public final String getTags() {
        int current = accessStep;
        int step = current + 61;
        accessTurn = step % 128;
        String str = this.tags;
        if (step % 2 == 0) {
            int quotient = 79 / 0;
        }
        current += 13;
        accessTurn = current % 128;
        int parity = current % 2;
        return str;
    }

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            int boardRotation = -TextUtils.lastIndexOf("", '0');
            int boardOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 270;
            int boardLength = View.combineMeasuredStates(0, 0) + 5;
            Object[] boardKey = new Object[1];
            decodeShifted(true, boardRotation, "", boardOffset, boardLength, boardKey);
            json.put(((String) boardKey[0]).intern(), this.board);

            int bootloaderIndex = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] bootloaderKey = new Object[1];
            decodeXor("", bootloaderIndex, bootloaderKey);
            json.put(((String) bootloaderKey[0]).intern(), this.bootloader);

            int brandRotation = View.resolveSize(0, 0) + 2;
            int brandOffset = 269 - Color.green(0);
            int brandLength = TextUtils.getOffsetBefore("", 0) + 5;
            Object[] brandKey = new Object[1];
            decodeShifted(true, brandRotation, "", brandOffset, brandLength, brandKey);
            json.put(((String) brandKey[0]).intern(), this.brand);

            int deviceRotation = TextUtils.lastIndexOf("", '0') + 5;
            int deviceOffset = 269 - TextUtils.indexOf("", '0', 0, 0);
            int deviceLength = (KeyEvent.getMaxKeyCode() >> 16) + 6;
            Object[] deviceKey = new Object[1];
            decodeShifted(true, deviceRotation, "", deviceOffset, deviceLength, deviceKey);
            json.put(((String) deviceKey[0]).intern(), this.device);

            int fingerprintRotation = (android.os.Process.myPid() >> 22) + 1;
            int fingerprintOffset = 274 - (android.os.Process.myTid() >> 22);
            int fingerprintLength = 10 - TextUtils.lastIndexOf("", '0', 0);
            Object[] fingerprintKey = new Object[1];
            decodeShifted(false, fingerprintRotation, "", fingerprintOffset, fingerprintLength, fingerprintKey);
            json.put(((String) fingerprintKey[0]).intern(), this.fingerprint);

            int hardwareRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2;
            int hardwareOffset = TextUtils.getCapsMode("", 0, 0) + 271;
            int hardwareLength = 8 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] hardwareKey = new Object[1];
            decodeShifted(true, hardwareRotation, "", hardwareOffset, hardwareLength, hardwareKey);
            json.put(((String) hardwareKey[0]).intern(), this.hardware);

            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int manufacturerIndex = complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1;
            Object[] manufacturerKey = new Object[1];
            decodeXor("", manufacturerIndex, manufacturerKey);
            json.put(((String) manufacturerKey[0]).intern(), this.manufacturer);

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int modelIndex = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] modelKey = new Object[1];
            decodeXor("", modelIndex, modelKey);
            json.put(((String) modelKey[0]).intern(), this.model);

            float complexToFloat = TypedValue.complexToFloat(0);
            int productRotation = 5 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
            int productOffset = ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 275;
            int productLength = TextUtils.lastIndexOf("", '0', 0, 0) + 8;
            Object[] productKey = new Object[1];
            decodeShifted(true, productRotation, "", productOffset, productLength, productKey);
            json.put(((String) productKey[0]).intern(), this.product);

            int tagsRotation = 3 - ExpandableListView.getPackedPositionGroup(0L);
            int tagsOffset = 273 - Color.red(0);
            int tagsLength = Gravity.getAbsoluteGravity(0, 0) + 4;
            Object[] tagsKey = new Object[1];
            decodeShifted(true, tagsRotation, "", tagsOffset, tagsLength, tagsKey);
            json.put(((String) tagsKey[0]).intern(), this.tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String obj = json.toString();
        int step = accessStep + 61;
        accessTurn = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return obj;
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static void decodeShifted(boolean reverse, int rotation, String source, int offset, int length, Object[] out) {
        Object chars = source;
        int step = decodeStep + 121;
        decodeTurn = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (source != null) {
            int convertStep = decodeTurn + 119;
            decodeStep = convertStep % 128;
            int convertParity = convertStep % 2;
            chars = source.toCharArray();
            int doneStep = decodeStep + 41;
            decodeTurn = doneStep % 128;
            int doneParity = doneStep % 2;
        }
        char[] sourceChars = (char[]) chars;
        CharCursor cursor = new CharCursor();
        char[] result = new char[length];
        cursor.position = 0;
        while (cursor.position < length) {
            cursor.current = sourceChars[cursor.position];
            result[cursor.position] = (char) (cursor.current + offset);
            result[cursor.position] -= (int) (shiftSeed ^ 0x855fcffe0e3e31b3L);
            cursor.position++;
        }
        if (rotation > 0) {
            int rotateStep = decodeTurn + 125;
            decodeStep = rotateStep % 128;
            int rotateParity = rotateStep % 2;
            cursor.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation);
            System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                reversed[cursor.position] = result[length - cursor.position - 1];
                cursor.position++;
            }
            result = reversed;
        }
        out[0] = new String(result);
    }

    // Decodes a string with a keyed XOR; the first four characters only carry the key material.
    private static void decodeXor(String source, int keyIndex, Object[] out) {
        Object chars = source;
        if (source != null) {
            int step = decodeTurn + 3;
            decodeStep = step % 128;
            chars = source.toCharArray();
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
        char[] sourceChars = (char[]) chars;
        KeyedCursor cursor = new KeyedCursor();
        char[] result = KeyedCursor.unpack(xorSeed ^ 0xfd2d512a23d846b8L, sourceChars, keyIndex);
        cursor.position = 4;
        int step = decodeStep + 89;
        decodeTurn = step % 128;
        int parity = step % 2;
        while (cursor.position < result.length) {
            int loopStep = decodeTurn + 99;
            decodeStep = loopStep % 128;
            int loopParity = loopStep % 2;
            cursor.offset = cursor.position - 4;
            result[cursor.position] = (char) (int) (result[cursor.position] ^ result[cursor.position % 4]
                    ^ cursor.offset * (xorSeed ^ 0xfd2d512a23d846b8L));
            cursor.position++;
        }
        out[0] = new String(result, 4, result.length - 4);
    }
}
