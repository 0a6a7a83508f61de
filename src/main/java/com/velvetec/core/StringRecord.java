/*
 * Holds a record of twelve string fields, each starting as the empty string, with getters and
 * setters for nine of them that read or write one field. Every accessor also advances the static
 * counters cycleCounter and cycleState by fixed amounts modulo 128, and each counter's new value
 * depends on the other's current value, so the order of calls across all instances decides their
 * values. The static initializer first empties the static char table, then makes a run of Android
 * framework calls and discards their results, and then takes the first counter step. The detail
 * and status setters store an empty string in place of null.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Counter state is static and shared by every instance, with no synchronization, so concurrent
 * accessors on any records interleave their counter updates.
 */
public final class StringRecord {
    private static int counterLow;
    private static int counterHigh = 1;
    // Two counters stepped alternately on every access; their parity selects the branch taken.
    private static int cycleCounter = 1;
    private static long seedValue;
    /**
     * Set to a zero-length array by initStaticState when the class loads.
     */
    private static char[] charTable;
    private static int cycleState;
    /**
     * Every string field starts as the empty string, so a getter returns "" rather than null for a
     * field that was never set.
     */
    private String name = "";
    private String value = "";
    private String extra = "";
    private String tag = "";
    private String type = "";
    private String code = "";
    private String label = "";
    private String source = "";
    private String detail = "";
    private String status = "";
    private String message = "";
    private String title = "";

    static {
        // Runs before the discarded framework calls, so charTable is set before the rest of the
        // static block.
        initStaticState();
        View.MeasureSpec.getSize(0);
        KeyEvent.getDeadChar(0, 0);
        AudioTrack.getMaxVolume();
        Color.argb(0, 0, 0, 0);
        View.combineMeasuredStates(0, 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getScrollDefaultDelay();
        AndroidCharacter.getMirror('0');
        AudioTrack.getMaxVolume();
        ImageFormat.getBitsPerPixel(0);
        AndroidCharacter.getMirror('0');
        Color.green(0);
        Color.blue(0);
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.indexOf("", '0');
        View.MeasureSpec.getMode(0);
        AndroidCharacter.getMirror('0');
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.lastIndexOf("", '0', 0);
        View.combineMeasuredStates(0, 0);
        View.MeasureSpec.getSize(0);
        View.resolveSize(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        android.os.Process.myPid();
        ViewConfiguration.getTapTimeout();
        Color.rgb(0, 0, 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getScrollBarFadeDuration();
        android.os.Process.myTid();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getZoomControlsTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        View.MeasureSpec.getSize(0);
        AndroidCharacter.getMirror('0');
        // The first step reads cycleCounter's initial 1, so cycleState becomes 48 before any
        // instance exists.
        int i = cycleCounter + 47;
        cycleState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Worked example for the first call after class load: cycleCounter 1 gives i = 80, so
     * cycleState becomes 80, and then 80 + 75 = 155, so cycleCounter becomes 155 % 128 = 27.
     */
    public final String getName() {
        int i = cycleCounter + 79;
        int i1 = cycleState = i % 128;
        int i2 = i % 2;
        String s = name;
        int i3 = i1 + 75;
        cycleCounter = i3 % 128;
        int i4 = i3 % 2;
        return s;
    }

    /**
     * Steps cycleCounter from cycleState, then steps cycleState from the new cycleCounter before
     * or after storing the name.
     */
    public final void setName(String s) {
        int i = cycleState + 77;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        name = s;
        int i3 = i1 + 43;
        cycleState = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both steps use one snapshot of cycleState, so the first write to cycleCounter is
     * overwritten. From state 80, the first write gives 167 % 128 = 39, but cycleCounter ends at
     * 133 % 128 = 5.
     */
    public final String getValue() {
        int state = cycleState;
        int i = state + 87;
        cycleCounter = i % 128;
        int i1 = i % 2;
        String value = this.value;
        int i2 = state + 53;
        cycleCounter = i2 % 128;
        int i3 = i2 % 2;
        return value;
    }

    public final void setValue(String value) {
        int i = cycleState + 109;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        this.value = value;
        int i3 = i1 + 39;
        cycleState = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches read the same field, and the second step again starts from cycleState, which
     * this getter never writes.
     */
    public final String getType() {
        int i = cycleState + 33;
        cycleCounter = i % 128;
        String type;
        if ((i % 2 == 0 ? 67 : 62) != 62) {
            type = this.type;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            type = this.type;
        }
        int i1 = cycleState + 37;
        cycleCounter = i1 % 128;
        int i2 = i1 % 2;
        return type;
    }

    public final void setType(String type) {
        int i = cycleCounter + 71;
        int i1 = cycleState = i % 128;
        int i2 = i % 2;
        this.type = type;
        int i3 = i1 + 49;
        cycleCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 16 : 2) != 2) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Inputs are non-negative and every stored result is taken % 128, so both counters stay in the
     * range 0 to 127.
     */
    public final String getCode() {
        int i = cycleState + 51;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        String s = code;
        int i3 = i1 + 45;
        cycleState = i3 % 128;
        if ((i3 % 2 != 0 ? 58 : 49) != 58) {
            return s;
        }
        try {
            int i4 = 69 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Takes a single step, cycleState = (cycleCounter + 99) % 128, and leaves cycleCounter
     * unchanged.
     */
    public final void setCode(String s) {
        int i = cycleCounter + 99;
        cycleState = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        code = s;
        if (i1 == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Takes one step, cycleState = (cycleCounter + 17) % 128. Both branches return the same label.
     */
    public final String getLabel() {
        int i = cycleCounter + 17;
        cycleState = i % 128;
        String label;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            label = this.label;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            label = this.label;
        }
        return label;
    }

    /**
     * Both writes to cycleState come from the same cycleCounter snapshot, so only counter + 23
     * survives. For example, counter 27 leaves cycleState at 50.
     */
    public final void setLabel(String label) {
        int counter = cycleCounter;
        int i = counter + 99;
        cycleState = i % 128;
        int i1 = i % 2;
        this.label = label;
        int i2 = counter + 23;
        cycleState = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same snapshot pattern as setLabel: cycleState ends at (cycleCounter + 81) % 128.
     */
    public final String getSource() {
        int counter = cycleCounter;
        int i = counter + 77;
        cycleState = i % 128;
        int i1 = i % 2;
        String source = this.source;
        int i2 = counter + 81;
        cycleState = i2 % 128;
        if ((i2 % 2 != 0 ? 52 : 67) != 67) {
            try {
                int length = ((Object[]) null).length;
                return source;
            } catch (Throwable e) {
                throw e;
            }
        }
        return source;
    }

    public final void setSource(String source) {
        int i = cycleState + 59;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        this.source = source;
        int i3 = i1 + 37;
        cycleState = i3 % 128;
        if ((i3 % 2 != 0 ? 32 : 66) != 66) {
            try {
                int i4 = 52 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Chains the two steps: cycleState = (cycleCounter + 17) % 128, then cycleCounter =
     * (cycleState + 3) % 128.
     */
    public final String getDetail() {
        int i = cycleCounter + 17;
        int i1 = cycleState = i % 128;
        int i2 = i % 2;
        String detail = this.detail;
        int i3 = i1 + 3;
        cycleCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 35 : 0) != 35) {
            return detail;
        }
        try {
            ((Object) null).hashCode();
            return detail;
        } catch (Throwable e) {
            throw e;
        }
    }

    // A null detail is stored as an empty string.
    public final void setDetail(String detail) {
        // The null check happens on both parity paths. A null argument returns right after storing
        // "", so the second counter step at the end is skipped.
        int i = cycleCounter + 37;
        int i1 = i % 128;
        cycleState = i1;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            int i2;
            try {
                int length = ((Object[]) null).length;
                i2 = detail != null ? 13 : 61;
            } catch (Throwable e) {
                throw e;
            }
            if (i2 != 13) {
                this.detail = "";
                return;
            }
        } else if (detail == null) {
            this.detail = "";
            return;
        }
        // Continues from the cycleState value computed above. For example, cycleCounter 27 gives
        // 64, then 105, so cycleCounter becomes 105.
        i1 += 41;
        cycleCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 38 : 30) != 38) {
            this.detail = detail;
            return;
        }
        this.detail = detail;
        try {
            int i2 = 98 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Ends with cycleState at (cycleCounter + 121) % 128. For example, counter 10 gives 131 % 128
     * = 3.
     */
    public final String getStatus() {
        int counter = cycleCounter;
        int i = counter + 3;
        cycleState = i % 128;
        int i1 = i % 2;
        String status = this.status;
        int i2 = counter + 121;
        cycleState = i2 % 128;
        int i3 = i2 % 2;
        return status;
    }

    // A null status is stored as an empty string.
    public final void setStatus(String status) {
        // Always sets cycleCounter = (cycleState + 1) % 128, even for a null argument.
        int state = cycleState;
        int i1 = state + 1;
        int i2 = i1 % 128;
        cycleCounter = i2;
        int i3 = i1 % 2;
        // The second step, cycleState = (cycleCounter + 83) % 128, runs only for a non-null
        // status.
        if ((status != null ? 0 : 1) != 1) {
            this.status = status;
            i2 += 83;
            cycleState = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        // Null reaches here, leaving the status empty and cycleState unchanged.
        this.status = "";
    }

    /**
     * Ends with cycleState at (cycleCounter + 59) % 128 from the snapshot taken at entry.
     */
    public final String getMessage() {
        int counter = cycleCounter;
        int i = counter + 119;
        cycleState = i % 128;
        int i1 = i % 2;
        String s = message;
        int i2 = counter + 59;
        cycleState = i2 % 128;
        if ((i2 % 2 != 0 ? 81 : 27) != 27) {
            try {
                ((Object) null).hashCode();
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Called only from the static initializer, so the table is replaced once per class load.
     */
    private static void initStaticState() {
        charTable = new char[0];
    }
}
