package com.velvetec.devicedata.worker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.NinthStepCollector;
import com.velvetec.internal.DataStorage;
import com.velvetec.internal.DecodeIndex;
import com.velvetec.internal.DecodeState;
import com.velvetec.internal.SixthStepCollector;
import com.velvetec.internal.DeviceDataConfig;
import com.velvetec.internal.ThirdStepCollector;
import com.velvetec.internal.EighthStepCollector;
import com.velvetec.internal.EleventhStepCollector;
import com.velvetec.internal.FifthStepCollector;
import com.velvetec.internal.FirstStepCollector;
import com.velvetec.internal.FourteenthStepCollector;
import com.velvetec.internal.FourthStepCollector;
import com.velvetec.internal.LocationServices;
import com.velvetec.internal.SecondStepCollector;
import com.velvetec.internal.SeventhStepCollector;
import com.velvetec.internal.StorageProvider;
import com.velvetec.internal.TenthStepCollector;
import com.velvetec.internal.ThirteenthStepCollector;
import com.velvetec.util.ApiLevel;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;
import com.velvetec.internal.Data;
import com.velvetec.internal.WorkerParameters;

import java.lang.reflect.Method;

/**
 * Pre-collects device data.
 */
public class PreCollectDeviceDataWorker extends Worker {
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    private static long charKey = -2607987202244379845L;
    private static int flowState;
    private static short[] encodedShorts;
    private static int flowCounter = 1;
    private static char[] encodedChars = {};
    private static int firstCharKey = 1730688840;
    private static int offsetKey = 1526781052;
    private static int lengthKey = 2081220669;
    private static byte[] encodedBytes = {};

    /**
     * @return the {@link OneTimeWorkRequest} which pre-collects data
     */
    public static OneTimeWorkRequest createWorkRequest(String config) {
        Data data = new Data.Builder().putString("INPUT_DATA_CONFIG", config).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PreCollectDeviceDataWorker.class)
                .addTag("PreCollectDeviceDataWorker").setInputData(data).build();
        int i = flowCounter + 87;
        flowState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return request;
            } catch (Throwable e) {
                throw e;
            }
        }
        return request;
    }

    public PreCollectDeviceDataWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Worker.Result doWork() {
        try {
            int i = flowState + 101;
            flowCounter = i % 128;
            int i1 = i % 2;
            Throwable e;
            l1: {
                Data inputData;
                l2: {
                    l3: {
                        try {
                            if (i1 != 0) {
                                inputData = getInputData();
                                if (inputData == null) {
                                    break l3;
                                }
                                break l2;
                            }
                            inputData = getInputData();
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                        try {
                            try {
                                ((Object) null).hashCode();
                            } catch (Exception e1) {
                                e = e1;
                                break l1;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        try {
                            if (inputData != null) {
                                break l2;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    try {
                        // Logs through a reflectively looked-up, cached method
                        try {
                            Object[] os = {"PreCollectDeviceDataWorker: worker will be skipped because the input data is empty"};
                            Object o = ReflectionCache.cache.get(1175808230);
                            if (o == null) {
                                o = ((Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16)
                                        + 43, 5790 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
                                        .getMethod("isNeedRetry", String.class);
                                ReflectionCache.cache.put(1175808230, o);
                            }
                            ((Method) o).invoke(null, os);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        return new Worker.Result.Success();
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }
                DeviceDataConfig config;
                Context applicationContext;
                DataStorage storage;
                l4: {
                    try {
                        config = DeviceDataConfig.parse(inputData.getString("INPUT_DATA_CONFIG"));
                        if (config == null) {
                            try {
                                Object[] os = {"PreCollectDeviceDataWorker: worker will be skipped because the configuration is empty"};
                                Object o = ReflectionCache.cache.get(1175808230);
                                if (o == null) {
                                    o = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0)
                                            + 44, View.MeasureSpec.getSize(0) + 5790,
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                            .getMethod("isNeedRetry", String.class);
                                    ReflectionCache.cache.put(1175808230, o);
                                }
                                ((Method) o).invoke(null, os);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            return new Worker.Result.Success();
                        }
                        applicationContext = getApplicationContext();
                        storage = StorageProvider.get(DataStorage.Type.Memory);
                        if (storage == null) {
                            try {
                                Object[] os = {"PreCollectDeviceDataWorker: worker will be skipped because the data storage is null"};
                                Object o = ReflectionCache.cache.get(1175808230);
                                if (o == null) {
                                    o = ((Class) ReflectionCache.loadClass(43 - (android.os.Process.myPid() >> 22),
                                            5790 - Color.alpha(0),
                                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                            .getMethod("isNeedRetry", String.class);
                                    ReflectionCache.cache.put(1175808230, o);
                                }
                                ((Method) o).invoke(null, os);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            return new Worker.Result.Success();
                        }
                        if (config.isFirstStepEnabled()) {
                            new FirstStepCollector(storage).collect(applicationContext);
                        }
                        if (config.isSecondStepEnabled()) {
                            new SecondStepCollector(storage).collect(applicationContext);
                        }
                        char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                        int i3 = 51 - TextUtils.indexOf("", '0');
                        Object[] os = new Object[1];
                        decodeChars(c, i2, i3, os);
                        String thirdStepKey = ((String) os[0]).intern();
                        boolean thirdStepPassed;
                        // Checks the decoded key against the context through a cached reflective call
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = thirdStepKey;
                            os1[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                o = ((Class) ReflectionCache.loadClass(37
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        TextUtils.getCapsMode("", 0, 0) + 5579,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            thirdStepPassed = (Boolean) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (thirdStepPassed && config.isThirdStepEnabled()) {
                            new ThirdStepCollector(storage).collect(applicationContext);
                        }
                        char c1 = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3162);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 51;
                        int i5 = 44 - TextUtils.lastIndexOf("", '0', 0, 0);
                        Object[] os1 = new Object[1];
                        decodeChars(c1, i4, i5, os1);
                        String fourthStepKey = ((String) os1[0]).intern();
                        int fourthStepFailed;
                        try {
                            Object[] os2 = new Object[2];
                            os2[1] = fourthStepKey;
                            os2[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                int i7 = 36 - TextUtils.getTrimmedLength("");
                                float length = PointF.length(0.0F, 0.0F);
                                o = ((Class) ReflectionCache.loadClass(i7,
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5579,
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            fourthStepFailed = ((Boolean) ((Method) o).invoke(null, os2)).booleanValue() ? 0 : 1;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (fourthStepFailed != 0) {
                            break l4;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    int i2 = flowCounter + 105;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    l5: {
                        boolean fourthStepEnabled;
                        try {
                            if (i3 == 0) {
                                if (config.isFourthStepEnabled()) {
                                    break l5;
                                }
                                break l4;
                            }
                            fourthStepEnabled = config.isFourthStepEnabled();
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                        try {
                            try {
                                ((Object) null).hashCode();
                            } catch (Exception e1) {
                                e = e1;
                                break l1;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        try {
                            if (!fourthStepEnabled) {
                                break l4;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    try {
                        new FourthStepCollector(storage).collect(applicationContext);
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }
                l6: {
                    try {
                        int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 655113316;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        byte b = (byte) (73 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        float minVolume = AudioTrack.getMinVolume();
                        int i3 = 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        short s = (short) Color.red(0);
                        int i4 = -455401197 - Color.alpha(0);
                        Object[] os = new Object[1];
                        decodeBytes(i2, b, i3, s, i4, os);
                        String fifthStepKey = ((String) os[0]).intern();
                        boolean fifthStepPassed;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = fifthStepKey;
                            os1[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                o = ((Class) ReflectionCache.loadClass(37
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 5579,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0))))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            fifthStepPassed = (Boolean) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (fifthStepPassed && config.isFifthStepEnabled()) {
                            char c = (char) (Color.blue(0) + 53034);
                            int i5 = 97 - Color.red(0);
                            int i6 = Drawable.resolveOpacity(0, 0) + 53;
                            Object[] os1 = new Object[1];
                            decodeChars(c, i5, i6, os1);
                            String fifthStepOptionKey = ((String) os1[0]).intern();
                            boolean fifthStepOption;
                            try {
                                Object[] os2 = new Object[2];
                                os2[1] = fifthStepOptionKey;
                                os2[0] = applicationContext;
                                Object o = ReflectionCache.cache.get(363498526);
                                if (o == null) {
                                    o = ((Class) ReflectionCache.loadClass(36 - View.combineMeasuredStates(0, 0),
                                            5627 - AndroidCharacter.getMirror('0'),
                                            (char) (-1 - TextUtils.indexOf("", '0'))))
                                            .getMethod("isNeedRetry", Context.class, String.class);
                                    ReflectionCache.cache.put(363498526, o);
                                }
                                fifthStepOption = (Boolean) ((Method) o).invoke(null, os2);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            new FifthStepCollector(storage, fifthStepOption).collect(applicationContext);
                        }
                        int i5 = View.combineMeasuredStates(0, 0) - 655113275;
                        byte b1 = (byte) (TextUtils.indexOf("", '0') + 117);
                        int i6 = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
                        short s2 = (short) TextUtils.getOffsetAfter("", 0);
                        int i7 = -455401197 - Color.alpha(0);
                        Object[] os1 = new Object[1];
                        decodeBytes(i5, b1, i6, s2, i7, os1);
                        String sixthStepKey = ((String) os1[0]).intern();
                        int sixthStepPassed;
                        try {
                            Object[] os2 = new Object[2];
                            os2[1] = sixthStepKey;
                            os2[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                o = ((Class) ReflectionCache.loadClass(36
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        5578 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            sixthStepPassed = ((Boolean) ((Method) o).invoke(null, os2)).booleanValue() ? 1 : 0;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (sixthStepPassed != 0 && config.isSixthStepEnabled()) {
                            new SixthStepCollector(storage).collect(applicationContext);
                        }
                        float minVolume1 = AudioTrack.getMinVolume();
                        char c = (char) ((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 10799);
                        int i9 = TextUtils.indexOf("", "", 0) + 150;
                        float length = PointF.length(0.0F, 0.0F);
                        int i10 = 42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        Object[] os2 = new Object[1];
                        decodeChars(c, i9, i10, os2);
                        String seventhStepKey = ((String) os2[0]).intern();
                        boolean seventhStepPassed;
                        try {
                            Object[] os3 = new Object[2];
                            os3[1] = seventhStepKey;
                            os3[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                o = ((Class) ReflectionCache.loadClass(36 - TextUtils.indexOf("", ""),
                                        5579 - Color.argb(0, 0, 0, 0),
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            seventhStepPassed = (Boolean) ((Method) o).invoke(null, os3);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (!seventhStepPassed) {
                            break l6;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    int i2 = flowState + 55;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    l7: {
                        boolean seventhStepEnabled;
                        try {
                            if (i3 != 0) {
                                if (config.isSeventhStepEnabled()) {
                                    break l7;
                                }
                                break l6;
                            }
                            seventhStepEnabled = config.isSeventhStepEnabled();
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                        try {
                            try {
                                ((Object) null).hashCode();
                            } catch (Exception e1) {
                                e = e1;
                                break l1;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        try {
                            if (!seventhStepEnabled) {
                                break l6;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    try {
                        new SeventhStepCollector(storage).collect(applicationContext);
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    int i4 = flowState + 3;
                    flowCounter = i4 % 128;
                    int i5 = i4 % 2;
                }
                l8: {
                    try {
                        int i2 = -655113222 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        byte b = (byte) (-106 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int i3 = View.resolveSizeAndState(0, 0, 0) + 21;
                        short s = (short) (ImageFormat.getBitsPerPixel(0) + 1);
                        int i4 = -455401197 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] os = new Object[1];
                        decodeBytes(i2, b, i3, s, i4, os);
                        String eighthStepKey = ((String) os[0]).intern();
                        boolean eighthStepPassed;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = eighthStepKey;
                            os1[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int i5 = 36 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int i6 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5579;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                o = ((Class) ReflectionCache.loadClass(i5, i6,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            eighthStepPassed = (Boolean) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (eighthStepPassed && config.isEighthStepEnabled() && ApiLevel.supportsMediaDrm()) {
                            new EighthStepCollector(storage).collect(applicationContext);
                        }
                        char c = (char) Gravity.getAbsoluteGravity(0, 0);
                        int i5 = android.os.Process.getGidForName("") + 193;
                        int i6 = 55 - Drawable.resolveOpacity(0, 0);
                        Object[] os1 = new Object[1];
                        decodeChars(c, i5, i6, os1);
                        String ninthStepKey = ((String) os1[0]).intern();
                        boolean ninthStepPassed;
                        try {
                            Object[] os2 = new Object[2];
                            os2[1] = ninthStepKey;
                            os2[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                long uptimeMillis1 = SystemClock.uptimeMillis();
                                o = ((Class) ReflectionCache.loadClass((uptimeMillis1 < 0L ? -1
                                        : uptimeMillis1 == 0L ? 0 : 1) + 35,
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 5579,
                                        (char) View.getDefaultSize(0, 0)))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            ninthStepPassed = (Boolean) ((Method) o).invoke(null, os2);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (ninthStepPassed && config.isNinthStepEnabled()) {
                            new NinthStepCollector(storage).collect(applicationContext);
                        }
                        if (config.isTenthStepEnabled()) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c1 = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                            int i7 = 247 - TextUtils.getOffsetAfter("", 0);
                            int i8 = 53 - Color.argb(0, 0, 0, 0);
                            Object[] os2 = new Object[1];
                            decodeChars(c1, i7, i8, os2);
                            String tenthStepOptionKey = ((String) os2[0]).intern();
                            boolean tenthStepOption;
                            try {
                                Object[] os3 = new Object[2];
                                os3[1] = tenthStepOptionKey;
                                os3[0] = applicationContext;
                                Object o = ReflectionCache.cache.get(363498526);
                                if (o == null) {
                                    o = ((Class) ReflectionCache.loadClass(36
                                            - ExpandableListView.getPackedPositionType(0L),
                                            5579 - TextUtils.getTrimmedLength(""), (char) Color.alpha(0)))
                                            .getMethod("isNeedRetry", Context.class, String.class);
                                    ReflectionCache.cache.put(363498526, o);
                                }
                                tenthStepOption = (Boolean) ((Method) o).invoke(null, os3);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            new TenthStepCollector(storage, tenthStepOption).collect(applicationContext);
                        }
                        int i7 = -655113165 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte b1 = (byte) (-47 - Color.blue(0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i8 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
                        short s3 = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int i9 = -455401198 - TextUtils.lastIndexOf("", '0');
                        Object[] os2 = new Object[1];
                        decodeBytes(i7, b1, i8, s3, i9, os2);
                        String eleventhStepKey = ((String) os2[0]).intern();
                        int eleventhStepPassed;
                        try {
                            Object[] os3 = new Object[2];
                            os3[1] = eleventhStepKey;
                            os3[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                o = ((Class) ReflectionCache.loadClass(37
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        TextUtils.getCapsMode("", 0, 0) + 5579, (char) TextUtils.indexOf("", "", 0)))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            eleventhStepPassed = ((Boolean) ((Method) o).invoke(null, os3)).booleanValue() ? 61 : 89;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (eleventhStepPassed != 61 || !config.isEleventhStepEnabled()) {
                            break l8;
                        }
                        new EleventhStepCollector(storage).collect(applicationContext);
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    int i2 = flowState + 111;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
                l9: {
                    try {
                        if (config.isTwelfthStepEnabled()) {
                            new LocationServices(storage).collect(applicationContext);
                        }
                        char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20381);
                        int i2 = 299 - (byte) KeyEvent.getModifierMetaStateMask();
                        float length = PointF.length(0.0F, 0.0F);
                        int i3 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 57;
                        Object[] os = new Object[1];
                        decodeChars(c, i2, i3, os);
                        String thirteenthStepKey = ((String) os[0]).intern();
                        int thirteenthStepPassed;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = thirteenthStepKey;
                            os1[0] = applicationContext;
                            Object o = ReflectionCache.cache.get(363498526);
                            if (o == null) {
                                o = ((Class) ReflectionCache.loadClass(36 - TextUtils.indexOf("", ""),
                                        5579 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("isNeedRetry", Context.class, String.class);
                                ReflectionCache.cache.put(363498526, o);
                            }
                            thirteenthStepPassed = ((Boolean) ((Method) o).invoke(null, os1)).booleanValue() ? 1 : 0;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        if (thirteenthStepPassed != 1) {
                            break l9;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                    int i2 = flowState + 39;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    try {
                        if (config.isThirteenthStepEnabled()) {
                            new ThirteenthStepCollector(storage).collect(applicationContext);
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }
                try {
                    char c = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    int i2 = 357 - Color.red(0);
                    int i3 = 69 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] os = new Object[1];
                    decodeChars(c, i2, i3, os);
                    String fourteenthStepKey = ((String) os[0]).intern();
                    boolean fourteenthStepPassed;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = fourteenthStepKey;
                        os1[0] = applicationContext;
                        Object o = ReflectionCache.cache.get(363498526);
                        if (o == null) {
                            o = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 37,
                                    5579 - View.MeasureSpec.getSize(0), (char) TextUtils.getCapsMode("", 0, 0)))
                                    .getMethod("isNeedRetry", Context.class, String.class);
                            ReflectionCache.cache.put(363498526, o);
                        }
                        fourteenthStepPassed = (Boolean) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    if (fourteenthStepPassed && config.isFourteenthStepEnabled()) {
                        new FourteenthStepCollector(storage).collect(applicationContext);
                    }
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                return new Worker.Result.Success();
            }
            e.printStackTrace();
            Object[] os = {e.getMessage()};
            try {
                Object[] os1 = new Object[4];
                os1[3] = os;
                os1[2] = "PreCollectDeviceDataWorker: an exception while trying to pre-collect device data. Details: {0}";
                os1[1] = false;
                os1[0] = e;
                Object o = ReflectionCache.cache.get(-1232323954);
                if (o == null) {
                    o = ((Class) ReflectionCache.loadClass(43 - View.MeasureSpec.getSize(0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 5791, (char) (KeyEvent.getMaxKeyCode() >> 16)))
                            .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                    ReflectionCache.cache.put(-1232323954, o);
                }
                ((Method) o).invoke(null, os1);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            return new Worker.Result.Failure();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a string of the given length from {@link #encodedChars}, starting at the given offset.
     */
    private static void decodeChars(char key, int offset, int count, Object[] out) {
        DecodeIndex index = new DecodeIndex();
        long[] values = new long[count];
        index.value = 0;
        while ((index.value < count ? 0 : 1) == 0) {
            int i2 = decodeFlowCounter + 85;
            decodeFlowState = i2 % 128;
            int i3 = i2 % 2;
            values[index.value] = (char) (int) (encodedChars[index.value + offset] ^ 0x9b29ddfdb0a623d5L)
                    ^ index.value * (0x9b29ddfdb0a623d5L ^ charKey) ^ key;
            index.value++;
        }
        char[] chars = new char[count];
        index.value = 0;
        while ((index.value < count ? 87 : 49) != 49) {
            int i2 = decodeFlowCounter + 31;
            decodeFlowState = i2 % 128;
            int i3 = i2 % 2;
            chars[index.value] = (char) (int) values[index.value];
            index.value++;
        }
        out[0] = new String(chars);
    }

    /**
     * Decodes a string from {@link #encodedBytes}, or from {@link #encodedShorts} when there are no bytes.
     */
    private static void decodeBytes(int start, byte mask, int lengthSeed, short delta, int charBase, Object[] out) {
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        int count = (int) (lengthKey ^ 0xd5e875c17c0ce818L) + lengthSeed;
        int readFromTable;
        if (count == -1) {
            int i5 = decodeFlowCounter + 9;
            decodeFlowState = i5 % 128;
            int i6 = i5 % 2;
            readFromTable = 1;
        } else {
            readFromTable = 0;
        }
        if ((readFromTable != 0 ? 0 : 1) != 1) {
            byte[] table = encodedBytes;
            if ((table != null ? 0 : 1) == 0) {
                int length = table.length;
                byte[] decoded = new byte[length];
                int i5 = 0;
                while ((i5 < length ? 22 : 4) == 22) {
                    int i6 = decodeFlowState + 49;
                    decodeFlowCounter = i6 % 128;
                    if ((i6 % 2 == 0 ? 1 : 0) != 1) {
                        decoded[i5] = (byte) (int) (table[i5] ^ 0xd5e875c17c0ce818L);
                        i5++;
                        continue;
                    }
                    decoded[i5] = (byte) (int) (table[i5] | 0xd5e875c17c0ce818L);
                    i5 %= 0;
                }
                int i6 = decodeFlowCounter + 99;
                decodeFlowState = i6 % 128;
                int i7 = i6 % 2;
                table = decoded;
            }
            if ((table != null ? 17 : 67) != 67) {
                count = (byte) ((byte) (int) (encodedBytes[(int) (offsetKey ^ 0xd5e875c17c0ce818L) + start]
                        ^ 0xd5e875c17c0ce818L) + (int) (lengthKey ^ 0xd5e875c17c0ce818L));
            } else {
                count = (short) ((short) (int) (encodedShorts[(int) (offsetKey ^ 0xd5e875c17c0ce818L)
                        + start] ^ 0xd5e875c17c0ce818L) + (int) (lengthKey ^ 0xd5e875c17c0ce818L));
            }
        }
        if (count > 0) {
            int position = start + count - 2 + (int) (offsetKey ^ 0xd5e875c17c0ce818L);
            int i6;
            if ((readFromTable != 0 ? 1 : 0) != 0) {
                int i7 = decodeFlowState + 95;
                decodeFlowCounter = i7 % 128;
                int i8 = i7 % 2;
                i6 = 1;
            } else {
                i6 = 0;
            }
            state.position = position + i6;
            state.current = (char) (charBase + (int) (firstCharKey ^ 0xd5e875c17c0ce818L));
            builder.append(state.current);
            state.previous = state.current;
            byte[] table = encodedBytes;
            if (table != null) {
                int length = table.length;
                byte[] decoded = new byte[length];
                for (int i7 = 0; i7 < length; i7++) {
                    decoded[i7] = (byte) (int) (table[i7] ^ 0xd5e875c17c0ce818L);
                }
                table = decoded;
            }
            int useBytes = (table != null ? 43 : 74) != 74 ? 1 : 0;
            state.count = 1;
            int i8 = decodeFlowCounter + 73;
            while (true) {
                decodeFlowState = i8 % 128;
                int i9 = i8 % 2;
                if (state.count >= count) {
                    break;
                }
                int i10 = decodeFlowCounter;
                int i11 = i10 + 109;
                decodeFlowState = i11 % 128;
                int i12 = i11 % 2;
                if (useBytes != 0) {
                    i10 += 77;
                    decodeFlowState = i10 % 128;
                    int i13;
                    if ((i10 % 2 != 0 ? 84 : 35) != 84) {
                        byte b1 = (byte) (int) (encodedBytes[state.position--] ^ 0xd5e875c17c0ce818L);
                        i13 = state.previous + ((byte) (b1 + delta) ^ mask);
                    } else {
                        byte[] bs1 = encodedBytes;
                        int i14 = state.position;
                        state.position = i14 / 0;
                        byte b1 = (byte) (int) (bs1[i14] % -3033044875163670504L);
                        i13 = state.previous % ((byte) (b1 * delta) ^ mask);
                    }
                    state.current = (char) i13;
                } else {
                    short s1 = (short) (int) (encodedShorts[state.position--] ^ 0xd5e875c17c0ce818L);
                    state.current = (char) (state.previous + ((short) (s1 + delta) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
                i8 = decodeFlowCounter + 109;
            }
        }
        out[0] = builder.toString();
    }

    /**
     * Rethrows a throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
