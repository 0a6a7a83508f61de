package com.velvetec.core;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.CipherState;
import com.velvetec.util.SdkContext;
import com.velvetec.util.ApiLevel;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class LocationServices {

    private static int opCounter;
    private static int opState = 1;
    private static int tick = 1;
    private static int cursor;
    private static char[] keyChars = {};
    private static char keyChar = '\u86a4';

    private Boolean isSystemUser = null;
    private Integer profileCount = null;
    private Boolean isManaged = null;

    private List<String> adminPackages = null;
    private String filesDirPath = null;

    private Boolean matchesPattern = null;

    public static LocationServices fromSettings(Object settings) { return create(settings); }

    // Collects user, device-admin and files-directory details; failures are reported and yield null.
    public static LocationServices create(Object obj) {
        try {
            int step = cursor + 63;
            tick = step % 128;
            LocationServices services = null;
            try {
                if (step % 2 != 0) {
                    if (!ApiLevel.canCheckSystemUser()) {
                        return null;
                    }
                } else {
                    boolean supported = ApiLevel.canCheckSystemUser();
                    ((Object) null).hashCode();
                    if (!supported) {
                        return null;
                    }
                }
                if (SdkContext.getContext() != null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Object[] startHolder = new Object[1];
                    decodeString((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 33, "",
                            (byte) (37 - ExpandableListView.getPackedPositionGroup(0L)), startHolder);
                    String startMessage = ((String) startHolder[0]).intern();
                    try {
                        Object[] args = new Object[2];
                        args[1] = startMessage;
                        args[0] = false;
                        Object method = ReflectionCache.methodCache.get(525277295);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 43,
                                    Color.alpha(0) + 5790,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("setY", boolean.class, String.class);
                            ReflectionCache.methodCache.put(525277295, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    services = new LocationServices();
                    float scale = TypedValue.complexToFloat(0);
                    Object[] userServiceHolder = new Object[1];
                    decodeString(View.resolveSizeAndState(0, 0, 0) + 4, "",
                            (byte) (102 - (scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1)), userServiceHolder);
                    UserManager userManager = (UserManager) SdkContext
                            .getSystemService(((String) userServiceHolder[0]).intern());
                    if (userManager == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Object[] missingHolder = new Object[1];
                        decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50, "",
                                (byte) (120 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), missingHolder);
                        String missingMessage = ((String) missingHolder[0]).intern();
                        try {
                            Object[] args = {missingMessage};
                            Object method = ReflectionCache.methodCache.get(-2037345944);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42,
                                        5790 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("setX", String.class);
                                ReflectionCache.methodCache.put(-2037345944, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    } else {
                        int userStep = tick + 29;
                        cursor = userStep % 128;
                        locationServicesUserInfo:
                        {
                            services.isSystemUser = userManager.isSystemUser();
                            List<UserHandle> userProfiles = userManager.getUserProfiles();
                            if (userStep % 2 != 0) {
                                int fault = 81 / 0;
                            }
                            if (userProfiles == null) {
                                break locationServicesUserInfo;
                            }
                            services.profileCount = userProfiles.size();
                        }
                        if (ApiLevel.isManagedProfileSupported()) {
                            int managedStep = cursor + 13;
                            tick = managedStep % 128;
                            services.isManaged = userManager.isManagedProfile();
                        }
                    }

                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] policyServiceHolder = new Object[1];
                    decodeString(TextUtils.indexOf("", "") + 13, "",
                            (byte) (31 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)), policyServiceHolder);
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) SdkContext
                            .getSystemService(((String) policyServiceHolder[0]).intern());
                    if (devicePolicyManager == null) {
                        long policyThreadTime = SystemClock.currentThreadTimeMillis();
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] missingHolder = new Object[1];
                        decodeString((policyThreadTime < -1L ? -1 : policyThreadTime == -1L ? 0 : 1) + 57, "",
                                (byte) (52 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)), missingHolder);
                        String missingMessage = ((String) missingHolder[0]).intern();
                        try {
                            Object[] args = {missingMessage};
                            Object method = ReflectionCache.methodCache.get(-2037345944);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "") + 43,
                                        5790 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("setX", String.class);
                                ReflectionCache.methodCache.put(-2037345944, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    } else {
                        List<ComponentName> activeAdmins = devicePolicyManager.getActiveAdmins();
                        if (activeAdmins != null) {
                            int adminStep = tick + 47;
                            cursor = adminStep % 128;
                            Iterator<ComponentName> it = activeAdmins.iterator();
                            if (adminStep % 2 != 0) {
                                int length = ((Object[]) null).length;
                            }
                            while (it.hasNext()) {
                                services.addAdminPackage(it.next().getPackageName());
                            }
                        }
                    }

                    File filesDir = SdkContext.getContext().getFilesDir();
                    if (filesDir != null) {
                        services.filesDirPath = filesDir.getAbsolutePath();
                        Object pattern;
                        try {
                            Object method = ReflectionCache.methodCache.get(-1562521715);
                            if (method == null) {
                                long elapsed = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.resolveClass(48 - TextUtils.getOffsetBefore("", 0),
                                        765 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                                        (char) (47041 - View.MeasureSpec.getMode(0))))
                                        .getMethod("fillInStackTrace", (Class<?>[]) null);
                                ReflectionCache.methodCache.put(-1562521715, method);
                            }
                            pattern = ((Method) method).invoke(obj, (Object[]) null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        if (pattern != null) {
                            String patternText;
                            try {
                                Object method = ReflectionCache.methodCache.get(-1562521715);
                                if (method == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 48,
                                            764 - TextUtils.indexOf("", ""),
                                            (char) (47042 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))))
                                            .getMethod("fillInStackTrace", (Class<?>[]) null);
                                    ReflectionCache.methodCache.put(-1562521715, method);
                                }
                                patternText = (String) ((Method) method).invoke(obj, (Object[]) null);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            if (!patternText.trim().isEmpty()) {
                                int patternStep = tick + 95;
                                cursor = patternStep % 128;
                                String regex;
                                try {
                                    Object method = ReflectionCache.methodCache.get(-1562521715);
                                    if (method == null) {
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.resolveClass(MotionEvent.axisFromString("") + 49,
                                                764 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                                (char) (47040 - TextUtils.lastIndexOf("", '0', 0))))
                                                .getMethod("fillInStackTrace", (Class<?>[]) null);
                                        ReflectionCache.methodCache.put(-1562521715, method);
                                    }
                                    regex = (String) ((Method) method).invoke(obj, (Object[]) null);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                services.matchesPattern = Pattern.compile(regex).matcher(services.filesDirPath).matches();
                            }
                        }
                    }
                } else {
                    Object[] missingHolder = new Object[1];
                    decodeString(50 - TextUtils.indexOf("", '0', 0), "",
                            (byte) (ExpandableListView.getPackedPositionChild(0L) + 62), missingHolder);
                    String missingMessage = ((String) missingHolder[0]).intern();
                    try {
                        Object[] args = {missingMessage};
                        Object method = ReflectionCache.methodCache.get(-2037345944);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0) + 43,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5790,
                                    (char) (48 - AndroidCharacter.getMirror('0'))))
                                    .getMethod("setX", String.class);
                            ReflectionCache.methodCache.put(-2037345944, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            } catch (Exception e) {
                Object[] messageHolder = new Object[1];
                decodeString(-16777166 - Color.rgb(0, 0, 0), "", (byte) (View.MeasureSpec.getMode(0) + 112), messageHolder);
                String message = ((String) messageHolder[0]).intern();
                Object[] details = {e.getMessage()};
                try {
                    Object[] args = new Object[4];
                    args[3] = details;
                    args[2] = message;
                    args[1] = false;
                    args[0] = e;
                    Object method = ReflectionCache.methodCache.get(-1232323954);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 44,
                                5790 - View.MeasureSpec.getMode(0), (char) TextUtils.getOffsetBefore("", 0)))
                                .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-1232323954, method);
                    }
                    ((Method) method).invoke(null, args);
                    return null;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            if (services == null) {
                int nullStep = cursor + 61;
                tick = nullStep % 128;
                if (nullStep % 2 == 0) {
                    ((Object) null).hashCode();
                }
                return null;
            }
            return services;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void addAdminPackage(String packageName) {
        int step = tick + 77;
        cursor = step % 128;
        if (step % 2 == 0) {
            if (this.adminPackages == null) {
                this.adminPackages = new ArrayList<>();
            }
        } else {
            List<String> list = this.adminPackages;
            ((Object) null).hashCode();
            if (list == null) {
                this.adminPackages = new ArrayList<>();
            }
        }
        this.adminPackages.add(packageName);
        int i = cursor + 97;
        tick = i % 128;
        if (i % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public final Boolean isSystemUser() {
        Boolean bool;
        int step = tick + 43;
        cursor = step % 128;
        if (step % 2 == 0) {
            bool = this.isSystemUser;
        } else {
            bool = this.isSystemUser;
            int fault = 48 / 0;
        }
        return bool;
    }

    public final Integer profileCount() {
        Integer num;
        int step = cursor + 23;
        tick = step % 128;
        if (step % 2 == 0) {
            num = this.profileCount;
            Object obj = null;
            obj.hashCode();
        } else {
            num = this.profileCount;
        }
        int i = tick + 5;
        cursor = i % 128;
        return num;
    }

    public final Boolean isManaged() {
        Boolean bool;
        int step = cursor + 43;
        tick = step % 128;
        if (step % 2 != 0) {
            bool = this.isManaged;
        } else {
            bool = this.isManaged;
            int fault = 85 / 0;
        }
        return bool;
    }

    public final String filesDirPath() {
        String str;
        int step = tick + 97;
        cursor = step % 128;
        if (step % 2 == 0) {
            str = this.filesDirPath;
        } else {
            str = this.filesDirPath;
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public final Boolean matchesPattern() {
        Boolean bool;
        int step = tick + 29;
        cursor = step % 128;
        if (step % 2 != 0) {
            bool = this.matchesPattern;
            Object obj = null;
            obj.hashCode();
        } else {
            bool = this.matchesPattern;
        }
        return bool;
    }

    public final String joinAdminPackages() {
        int step = tick + 107;
        cursor = step % 128;
        List<String> list = this.adminPackages;
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (i < this.adminPackages.size()) {
                int loopStep = cursor + 121;
                tick = loopStep % 128;
                sb.append(this.adminPackages.get(i));
                if (i < this.adminPackages.size() - 1) {
                    int separatorStep = tick + 83;
                    cursor = separatorStep % 128;
                    Object separator;
                    if (separatorStep % 2 != 0) {
                        byte b = (byte) (103 << ViewConfiguration.getScrollDefaultDelay() - 34);
                        Object[] objArr = new Object[1];
                        decodeString(View.MeasureSpec.getMode(0) * 1, "", b, objArr);
                        separator = objArr[0];
                    } else {
                        byte b2 = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31);
                        Object[] objArr2 = new Object[1];
                        decodeString(1 - View.MeasureSpec.getMode(0), "", b2, objArr2);
                        separator = objArr2[0];
                    }
                    sb.append(((String) separator).intern());
                }
                i++;
                int endStep = cursor + 55;
                tick = endStep % 128;
            }
            return sb.toString();
        }
        return null;
    }

    // Decodes character pairs through a grid built from the key characters.
    private static void decodeString(int length, String encoded, byte shift, Object[] out) {
        int i2 = opCounter + 1;
        opState = i2 % 128;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        CipherState state = new CipherState();
        char[] key = keyChars;
        if (key != null) {
            int keyLength = key.length;
            char[] decodedKey = new char[keyLength];
            int i3 = 0;
            while (i3 < keyLength) {
                int keyStep = opCounter + 103;
                opState = keyStep % 128;
                if (keyStep % 2 == 0) {
                    decodedKey[i3] = (char) (int) (key[i3] & 0xd3c995fb0b4b86a3L);
                    i3 /= 1;
                    continue;
                }
                decodedKey[i3] = (char) (int) (key[i3] ^ 0xd3c995fb0b4b86a3L);
                i3++;
            }
            key = decodedKey;
        }
        char gridSize = (char) (int) (0xd3c995fb0b4b86a3L ^ keyChar);
        char[] result = new char[length];
        int pairLimit;
        if (length % 2 != 0) {
            pairLimit = length - 1;
            result[pairLimit] = (char) (chars[pairLimit] - shift);
            int oddStep = opCounter + 117;
            opState = oddStep % 128;
        } else {
            pairLimit = length;
        }
        if (pairLimit > 1) {
            state.index = 0;
            while (state.index < pairLimit) {
                state.first = chars[state.index];
                state.second = chars[state.index + 1];
                if (state.first == state.second) {
                    int sameStep = opCounter + 125;
                    opState = sameStep % 128;
                    if (sameStep % 2 == 0) {
                        result[state.index] = (char) (state.first >>> shift);
                        result[state.index * 0] = (char) (state.second >>> shift);
                    } else {
                        result[state.index] = (char) (state.first - shift);
                        result[state.index + 1] = (char) (state.second - shift);
                    }
                } else {
                    state.firstRow = state.first / gridSize;
                    state.firstColumn = state.first % gridSize;
                    state.secondRow = state.second / gridSize;
                    state.secondColumn = state.second % gridSize;
                    if (state.firstColumn == state.secondColumn) {
                        int columnStep = opState + 49;
                        opCounter = columnStep % 128;
                        state.firstRow = (state.firstRow + gridSize - 1) % gridSize;
                        state.secondRow = (state.secondRow + gridSize - 1) % gridSize;
                        int firstIndex = state.firstRow * gridSize + state.firstColumn;
                        int secondIndex = state.secondRow * gridSize + state.secondColumn;
                        result[state.index] = key[firstIndex];
                        result[state.index + 1] = key[secondIndex];
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                        state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                        int firstIndex = state.firstRow * gridSize + state.firstColumn;
                        int secondIndex = state.secondRow * gridSize + state.secondColumn;
                        result[state.index] = key[firstIndex];
                        result[state.index + 1] = key[secondIndex];
                    } else {
                        int firstIndex = state.firstRow * gridSize + state.secondColumn;
                        int secondIndex = state.secondRow * gridSize + state.firstColumn;
                        result[state.index] = key[firstIndex];
                        result[state.index + 1] = key[secondIndex];
                    }
                }
                state.index += 2;
            }
        }
        int i29 = opCounter + 119;
        opState = i29 % 128;
        for (int i = 0; i < length; i++) {
            result[i] ^= 0x359a;
        }
        out[0] = new String(result);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
