package com.velvetec.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class IntLimit {
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static byte[] data;
    private int limit;
    private static int counter;
    private static int stateFlag = 1;

    static {
        initTables();
        Color.rgb(0, 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getEdgeSlop();
        MotionEvent.axisFromString("");
        ExpandableListView.getPackedPositionType(0L);
        stateFlag = (counter + 5) % 128;
    }

    /**
     * The limit is not validated here.
     */
    public IntLimit(int limit) {
        this.limit = limit;
    }

    // True when no positive limit is set, the argument is -1, or the argument exceeds the limit.
    public final boolean setX(int amount) {
        // The char comparison only tests limit > 0, so a zero or negative limit accepts every
        // argument.
        if ((limit > 0 ? 'R' : 'S') != 'R' || amount == -1) {
            return true;
        }
        // The limit itself is rejected: with limit 5, amount 5 gives false and 6 gives true.
        if (limit < amount) {
            counter = (stateFlag + 29) % 128;
            return true;
        } else {
            counter = (stateFlag + 77) % 128;
            if ((stateFlag + 77) % 2 != 0) {
                int dummy = 3 / 0;
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the stored limit unchanged; the counter updates stay within 0 to 127 because of the
     * modulo.
     */
    public final int isNeedRetry() {
        counter = (stateFlag + 109) % 128;
        int result = limit;
        stateFlag = (counter + 35) % 128;
        return result;
    }

    static void initTables() {
        keyA = -99708060;
        keyB = -709098560;
        keyC = 2081220629;
        data = new byte[]{8, 75, 68, -79, 67, 87, -87, 86, -70, -65, 79, 86, -88, 67, 73, -72, 66, -65,
                67, -67, 64, 77, 66, -68, 74, -77, 72, -65, 73};
    }
}
