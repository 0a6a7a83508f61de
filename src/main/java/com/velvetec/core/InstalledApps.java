package com.velvetec.core;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.BadParcelableException;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.BlockState;
import com.velvetec.internal.CharCursor;
import com.google.android.gms.common.util.CollectionUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InstalledApps {
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int[] blockKey;
    private static int opaqueCounter = 1;
    private static long charKey;
    private static char[] encodedChars;
    private static int opaqueState;
    private long timestamp;
    private String source = "";
    private List<AppInfo> apps = new ArrayList<>();
    private List<String> permissionPackages = new ArrayList<>();
    private int errorCode = 0;

    static {
        initKeys();
        ViewConfiguration.getJumpTapTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0');
        AudioTrack.getMaxVolume();
        int step = opaqueCounter + 83;
        opaqueState = step % 128;
        int parity = step % 2;
    }

    // Scans the installed packages and collects the ones selected by the given mode and filters.
    public static InstalledApps create(String source, String mode, boolean includeDetail, String permissionFilter,
            boolean requirePermissionMatch, boolean includeSignatures, boolean includeComponents,
            boolean includePermissions, boolean includeVersion, boolean includeSelf, List<String[]> knownSignatures,
            String detailFilter, int componentLimit) {
        try {
            float volume = AudioTrack.getMaxVolume();
            int separatorOffset = 10 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
            char separatorKey = (char) (14753 - AndroidCharacter.getMirror('0'));
            int separatorLength = 1 - TextUtils.indexOf("", "");
            Object[] separatorOut = new Object[1];
            decodeChars(separatorOffset, separatorKey, separatorLength, separatorOut);
            String separator = ((String) separatorOut[0]).intern();
            InstalledApps result = new InstalledApps();
            BadParcelableException parcelError;
            parcelFailed: {
                BadParcelableException innerParcelError;
                innerParcelFailed: {
                    Exception error;
                    failed: {
                        Exception innerError;
                        innerFailed: {
                            String message;
                            try {
                                int[] blocks = {};
                                float maxVolume = AudioTrack.getMaxVolume();
                                int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29;
                                Object[] out = new Object[1];
                                decodeBlocks(blocks, count, out);
                                message = ((String) out[0]).intern();
                            } catch (BadParcelableException ex) {
                                innerParcelError = ex;
                                break innerParcelFailed;
                            } catch (Exception ex) {
                                innerError = ex;
                                break innerFailed;
                            }
                            try {
                                Object[] args = new Object[2];
                                args[1] = message;
                                args[0] = false;
                                Object cached = com.velvetec.client.ReflectionCache.methodCache.get(525277295);
                                if (cached == null) {
                                    int classLength = 43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(classLength,
                                            5791 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) (Color.rgb(0, 0, 0) + 16777216)))
                                            .getMethod("setY", boolean.class, String.class);
                                    com.velvetec.client.ReflectionCache.methodCache.put(525277295, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable ex) {
                                try {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                } catch (BadParcelableException causeEx) {
                                    innerParcelError = causeEx;
                                    break innerParcelFailed;
                                } catch (Exception causeEx) {
                                    innerError = causeEx;
                                    break innerFailed;
                                }
                            }
                            try {
                                result.setSource(source);
                            } catch (BadParcelableException ex) {
                                innerParcelError = ex;
                                break innerParcelFailed;
                            } catch (Exception ex) {
                                innerError = ex;
                                break innerFailed;
                            }
                            long timestamp;
                            try {
                                Object cached = com.velvetec.client.ReflectionCache.methodCache.get(-876320076);
                                if (cached == null) {
                                    cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(TextUtils.indexOf("",
                                            "", 0) + 36, 6335 - KeyEvent.normalizeMetaState(0),
                                            (char) (android.os.Process.myPid() >> 22)))
                                            .getMethod("PreScanWifiAPsWorker", null);
                                    com.velvetec.client.ReflectionCache.methodCache.put(-876320076, cached);
                                }
                                timestamp = (Long) ((Method) cached).invoke(null, null);
                            } catch (Throwable ex) {
                                try {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                } catch (BadParcelableException causeEx) {
                                    innerParcelError = causeEx;
                                    break innerParcelFailed;
                                } catch (Exception causeEx) {
                                    innerError = causeEx;
                                    break innerFailed;
                                }
                            }
                            boolean modeMatches;
                            try {
                                result.setTimestamp(timestamp);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                                char key = (char) (23204 - TextUtils.getOffsetBefore("", 0));
                                int count = TextUtils.lastIndexOf("", '0') + 4;
                                Object[] out = new Object[1];
                                decodeChars(offset, key, count, out);
                                modeMatches = ((String) out[0]).intern().equalsIgnoreCase(mode);
                            } catch (BadParcelableException ex) {
                                innerParcelError = ex;
                                break innerParcelFailed;
                            } catch (Exception ex) {
                                innerError = ex;
                                break innerFailed;
                            }
                            scan: {
                                int scanFlag;
                                decide: {
                                    if (!modeMatches) {
                                        boolean altModeMatches;
                                        try {
                                            int offset = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                                    + 33817);
                                            int count = KeyEvent.getDeadChar(0, 0) + 6;
                                            Object[] out = new Object[1];
                                            decodeChars(offset, key, count, out);
                                            altModeMatches = ((String) out[0]).intern().equalsIgnoreCase(mode);
                                        } catch (BadParcelableException ex) {
                                            parcelError = ex;
                                            break parcelFailed;
                                        } catch (Exception ex) {
                                            error = ex;
                                            break scan;
                                        }
                                        if (!altModeMatches) {
                                            scanFlag = 0;
                                            break decide;
                                        }
                                    }
                                    boolean empty;
                                    try {
                                        empty = TextUtils.isEmpty(permissionFilter);
                                    } catch (BadParcelableException ex) {
                                        innerParcelError = ex;
                                        break innerParcelFailed;
                                    } catch (Exception ex) {
                                        innerError = ex;
                                        break innerFailed;
                                    }
                                    if (!empty || !requirePermissionMatch) {
                                        scanFlag = 1;
                                    } else {
                                        scanFlag = 0;
                                    }
                                }
                                if (scanFlag == 0) {
                                    return result;
                                }
                                PackageManager packageManager;
                                boolean systemAppsOnly;
                                try {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int offset = 3 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    char key = (char) (33818 - TextUtils.indexOf("", "", 0, 0));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
                                    Object[] out = new Object[1];
                                    decodeChars(offset, key, count, out);
                                    systemAppsOnly = ((String) out[0]).intern().equalsIgnoreCase(mode);
                                    packageManager = com.velvetec.util.SdkContext.getContext()
                                            .getPackageManager();
                                } catch (BadParcelableException ex) {
                                    innerParcelError = ex;
                                    break innerParcelFailed;
                                } catch (Exception ex) {
                                    innerError = ex;
                                    break innerFailed;
                                }
                                int queryFlags = PackageManager.GET_PERMISSIONS;
                                if (includeSignatures) {
                                    boolean signingInfoSupported;
                                    try {
                                        signingInfoSupported = com.velvetec.util.ApiLevel.supportsSigningInfo();
                                    } catch (BadParcelableException ex) {
                                        parcelError = ex;
                                        break parcelFailed;
                                    } catch (Exception ex) {
                                        error = ex;
                                        break scan;
                                    }
                                    if (signingInfoSupported) {
                                        int step = opaqueState + 121;
                                        opaqueCounter = step % 128;
                                        if (step % 2 == 0) {
                                            queryFlags = PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_PERMISSIONS;
                                            try {
                                                try {
                                                    ((Object) null).hashCode();
                                                } catch (BadParcelableException ex) {
                                                    parcelError = ex;
                                                    break parcelFailed;
                                                } catch (Exception ex) {
                                                    error = ex;
                                                    break scan;
                                                }
                                            } catch (Throwable ex) {
                                                throw ex;
                                            }
                                        } else {
                                            queryFlags = PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_PERMISSIONS;
                                        }
                                    } else {
                                        queryFlags = PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS;
                                    }
                                }
                                String[] detailValues;
                                if (detailFilter != null) {
                                    int step = opaqueCounter + 13;
                                    opaqueState = step % 128;
                                    int parity = step % 2;
                                    if (includeComponents) {
                                        queryFlags |= PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES;
                                        try {
                                            detailValues = detailFilter.split(separator);
                                        } catch (BadParcelableException ex) {
                                            parcelError = ex;
                                            break parcelFailed;
                                        } catch (Exception ex) {
                                            error = ex;
                                            break scan;
                                        }
                                    } else if (includePermissions) {
                                        try {
                                            detailValues = detailFilter.split(separator);
                                        } catch (BadParcelableException ex) {
                                            parcelError = ex;
                                            break parcelFailed;
                                        } catch (Exception ex) {
                                            error = ex;
                                            break scan;
                                        }
                                    } else {
                                        detailValues = null;
                                    }
                                } else {
                                    detailValues = null;
                                }
                                Iterator<PackageInfo> iterator;
                                String ownPackage;
                                try {
                                    ownPackage = com.velvetec.util.SdkContext.getContext()
                                            .getApplicationContext().getPackageName();
                                    iterator = packageManager.getInstalledPackages(queryFlags).iterator();
                                } catch (BadParcelableException ex) {
                                    innerParcelError = ex;
                                    break innerParcelFailed;
                                } catch (Exception ex) {
                                    innerError = ex;
                                    break innerFailed;
                                }
                                while (true) {
                                    boolean hasNext;
                                    try {
                                        hasNext = iterator.hasNext();
                                    } catch (BadParcelableException ex) {
                                        innerParcelError = ex;
                                        break innerParcelFailed;
                                    } catch (Exception ex) {
                                        innerError = ex;
                                        break innerFailed;
                                    }
                                    if (!hasNext) {
                                        return result;
                                    }
                                    int loopStep = opaqueState + 81;
                                    opaqueCounter = loopStep % 128;
                                    int loopParity = loopStep % 2;
                                    PackageInfo info;
                                    ApplicationInfo applicationInfo;
                                    String[] requestedPermissions;
                                    try {
                                        info = iterator.next();
                                        applicationInfo = info.applicationInfo;
                                        requestedPermissions = info.requestedPermissions;
                                    } catch (BadParcelableException ex) {
                                        innerParcelError = ex;
                                        break innerParcelFailed;
                                    } catch (Exception ex) {
                                        innerError = ex;
                                        break innerFailed;
                                    }
                                    if (requestedPermissions != null) {
                                        try {
                                            int permissionCount = requestedPermissions.length;
                                            int index = 0;
                                            while (index < permissionCount) {
                                                String permission = requestedPermissions[index];
                                                int[] blocks = {};
                                                int count = 20 - View.resolveSize(0, 0);
                                                Object[] out = new Object[1];
                                                decodeBlocks(blocks, count, out);
                                                if (!permission.contains(((String) out[0]).intern())) {
                                                    int[] otherBlocks = {};
                                                    int otherCount = 20 - TextUtils.getCapsMode("", 0, 0);
                                                    Object[] otherOut = new Object[1];
                                                    decodeBlocks(otherBlocks, otherCount, otherOut);
                                                    if (!permission.contains(((String) otherOut[0]).intern())) {
                                                        index++;
                                                        continue;
                                                    }
                                                }
                                                result.getPermissionPackages().add(info.packageName);
                                                break;
                                            }
                                        } catch (BadParcelableException ex) {
                                            parcelError = ex;
                                            break parcelFailed;
                                        } catch (Exception ex) {
                                            error = ex;
                                            break;
                                        }
                                    }
                                    AppInfo app;
                                    int isOwnPackage;
                                    String[] signature;
                                    try {
                                        app = new AppInfo();
                                        isOwnPackage = Objects.equals(ownPackage, info.packageName) && includeSelf ? 1 : 0;
                                        signature = com.velvetec.util.SignatureUtils.parseSignatures(info);
                                    } catch (BadParcelableException ex) {
                                        innerParcelError = ex;
                                        break innerParcelFailed;
                                    } catch (Exception ex) {
                                        innerError = ex;
                                        break innerFailed;
                                    }
                                    boolean knownSignature;
                                    if (signature != null) {
                                        try {
                                            if (!CollectionUtils.isEmpty(knownSignatures)) {
                                                knownSignature = containsPair(knownSignatures, signature[0], signature[1]);
                                            } else {
                                                knownSignature = false;
                                            }
                                        } catch (BadParcelableException ex) {
                                            parcelError = ex;
                                            break parcelFailed;
                                        } catch (Exception ex) {
                                            error = ex;
                                            break;
                                        }
                                    } else {
                                        knownSignature = false;
                                    }
                                    int trusted;
                                    if (isOwnPackage == 0 && (knownSignature ? 73 : 12) != 73) {
                                        trusted = 0;
                                    } else {
                                        trusted = 1;
                                    }
                                    int appFlags;
                                    try {
                                        appFlags = applicationInfo.flags;
                                    } catch (BadParcelableException ex) {
                                        innerParcelError = ex;
                                        break innerParcelFailed;
                                    } catch (Exception ex) {
                                        innerError = ex;
                                        break innerFailed;
                                    }
                                    int system;
                                    if ((appFlags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                                        system = 1;
                                    } else {
                                        system = 0;
                                    }
                                    int restrictMarker;
                                    if (systemAppsOnly) {
                                        restrictMarker = 9;
                                    } else {
                                        restrictMarker = 95;
                                    }
                                    if (restrictMarker == 9 && system == 0) {
                                        int step = opaqueCounter + 117;
                                        opaqueState = step % 128;
                                        if (step % 2 != 0) {
                                            try {
                                                try {
                                                    ((Object) null).hashCode();
                                                } catch (BadParcelableException ex) {
                                                    parcelError = ex;
                                                    break parcelFailed;
                                                } catch (Exception ex) {
                                                    error = ex;
                                                    break;
                                                }
                                            } catch (Throwable ex) {
                                                throw ex;
                                            }
                                            if (trusted == 0) {
                                                continue;
                                            }
                                        } else if ((trusted != 0 ? 17 : 16) != 17) {
                                            continue;
                                        }
                                    }
                                    matchPermissions: {
                                        StringBuilder builder;
                                        int matched;
                                        matchDone: {
                                            noPermissions: {
                                                Collection wanted;
                                                int index;
                                                int permissionTotal;
                                                try {
                                                    if (TextUtils.isEmpty(permissionFilter)) {
                                                        break matchPermissions;
                                                    }
                                                    builder = new StringBuilder();
                                                    wanted = new HashSet<>();
                                                    Collections.addAll(wanted, permissionFilter.split(separator));
                                                    if ((requestedPermissions != null ? 15 : 98) == 98) {
                                                        break noPermissions;
                                                    }
                                                    permissionTotal = requestedPermissions.length;
                                                    index = 0;
                                                    matched = 0;
                                                } catch (BadParcelableException ex) {
                                                    innerParcelError = ex;
                                                    break innerParcelFailed;
                                                } catch (Exception ex) {
                                                    innerError = ex;
                                                    break innerFailed;
                                                }
                                                while (true) {
                                                    nextPermission: {
                                                        String permission;
                                                        try {
                                                            if (index >= permissionTotal) {
                                                                break matchDone;
                                                            }
                                                            permission = requestedPermissions[index];
                                                            if (!wanted.contains(permission)) {
                                                                break nextPermission;
                                                            }
                                                        } catch (BadParcelableException ex) {
                                                            innerParcelError = ex;
                                                            break;
                                                        } catch (Exception ex) {
                                                            innerError = ex;
                                                            break innerFailed;
                                                        }
                                                        int step = opaqueState + 87;
                                                        opaqueCounter = step % 128;
                                                        separatorNeeded: {
                                                            if (step % 2 == 0) {
                                                                try {
                                                                    try {
                                                                        int trap = ((Object[]) null).length;
                                                                    } catch (BadParcelableException ex) {
                                                                        innerParcelError = ex;
                                                                        break;
                                                                    } catch (Exception ex) {
                                                                        innerError = ex;
                                                                        break innerFailed;
                                                                    }
                                                                } catch (Throwable ex) {
                                                                    throw ex;
                                                                }
                                                                if (matched <= 0) {
                                                                    break separatorNeeded;
                                                                }
                                                            } else if (matched <= 0) {
                                                                break separatorNeeded;
                                                            }
                                                            try {
                                                                builder.append(separator);
                                                            } catch (BadParcelableException ex) {
                                                                innerParcelError = ex;
                                                                break;
                                                            } catch (Exception ex) {
                                                                innerError = ex;
                                                                break innerFailed;
                                                            }
                                                        }
                                                        try {
                                                            builder.append(permission);
                                                            matched++;
                                                            if (matched == wanted.size()) {
                                                                break matchDone;
                                                            }
                                                        } catch (BadParcelableException ex) {
                                                            innerParcelError = ex;
                                                            break;
                                                        } catch (Exception ex) {
                                                            innerError = ex;
                                                            break innerFailed;
                                                        }
                                                    }
                                                    try {
                                                        index++;
                                                    } catch (BadParcelableException ex) {
                                                        innerParcelError = ex;
                                                        break;
                                                    } catch (Exception ex) {
                                                        innerError = ex;
                                                        break innerFailed;
                                                    }
                                                }
                                                break innerParcelFailed;
                                            }
                                            matched = 0;
                                        }
                                        if (requirePermissionMatch && matched == 0) {
                                            int step = opaqueState + 117;
                                            opaqueCounter = step % 128;
                                            if (step % 2 == 0) {
                                                try {
                                                    try {
                                                        int trap = ((Object[]) null).length;
                                                    } catch (BadParcelableException ex) {
                                                        innerParcelError = ex;
                                                        break innerParcelFailed;
                                                    } catch (Exception ex) {
                                                        innerError = ex;
                                                        break innerFailed;
                                                    }
                                                } catch (Throwable ex) {
                                                    throw ex;
                                                }
                                                if (trusted == 0) {
                                                    continue;
                                                }
                                            } else if (trusted == 0) {
                                                continue;
                                            }
                                        }
                                        try {
                                            app.setMatchedPermissions(builder.toString());
                                        } catch (BadParcelableException ex) {
                                            innerParcelError = ex;
                                            break innerParcelFailed;
                                        } catch (Exception ex) {
                                            innerError = ex;
                                            break innerFailed;
                                        }
                                    }
                                    int detailMarker;
                                    try {
                                        app.setPackageName(applicationInfo.packageName);
                                        String type;
                                        if (system != 0) {
                                            int[] blocks = {};
                                            int count = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                            Object[] out = new Object[1];
                                            decodeBlocks(blocks, count, out);
                                            type = ((String) out[0]).intern();
                                        } else {
                                            int[] blocks = {-622926481, 108839321};
                                            int count = TextUtils.getCapsMode("", 0, 0) + 4;
                                            Object[] out = new Object[1];
                                            decodeBlocks(blocks, count, out);
                                            type = ((String) out[0]).intern();
                                        }
                                        app.setType(type);
                                        detailMarker = includeDetail ? 22 : 38;
                                    } catch (BadParcelableException ex) {
                                        innerParcelError = ex;
                                        break innerParcelFailed;
                                    } catch (Exception ex) {
                                        innerError = ex;
                                        break innerFailed;
                                    }
                                    detailLookup: {
                                        if (detailMarker == 22) {
                                            int step = opaqueCounter + 125;
                                            opaqueState = step % 128;
                                            String detailValue;
                                            if (step % 2 != 0) {
                                                Context context;
                                                String appPackage;
                                                try {
                                                    context = com.velvetec.util.SdkContext.getContext();
                                                    appPackage = applicationInfo.packageName;
                                                } catch (BadParcelableException ex) {
                                                    innerParcelError = ex;
                                                    break innerParcelFailed;
                                                } catch (Exception ex) {
                                                    innerError = ex;
                                                    break innerFailed;
                                                }
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = appPackage;
                                                    args[0] = context;
                                                    Object cached = com.velvetec.client.ReflectionCache.methodCache.get(1647581554);
                                                    if (cached == null) {
                                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                        cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(37
                                                                - (elapsedCpuTime < 0L ? -1
                                                                : elapsedCpuTime == 0L ? 0 : 1),
                                                                KeyEvent.getDeadChar(0, 0) + 6335,
                                                                (char) (android.os.Process.myTid() >> 22)))
                                                                .getMethod("bindIsolatedService", Context.class,
                                                                String.class);
                                                        com.velvetec.client.ReflectionCache.methodCache.put(1647581554, cached);
                                                    }
                                                    detailValue = (String) ((Method) cached).invoke(null, args);
                                                } catch (Throwable ex) {
                                                    try {
                                                        Throwable cause = ex.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw ex;
                                                    } catch (BadParcelableException causeEx) {
                                                        innerParcelError = causeEx;
                                                        break innerParcelFailed;
                                                    } catch (Exception causeEx) {
                                                        innerError = causeEx;
                                                        break innerFailed;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        ((Object) null).hashCode();
                                                    } catch (BadParcelableException ex) {
                                                        innerParcelError = ex;
                                                        break innerParcelFailed;
                                                    } catch (Exception ex) {
                                                        innerError = ex;
                                                        break innerFailed;
                                                    }
                                                } catch (Throwable ex) {
                                                    throw ex;
                                                }
                                                if (detailValue == null) {
                                                    break detailLookup;
                                                }
                                            } else {
                                                Context context;
                                                String appPackage;
                                                try {
                                                    context = com.velvetec.util.SdkContext.getContext();
                                                    appPackage = applicationInfo.packageName;
                                                } catch (BadParcelableException ex) {
                                                    innerParcelError = ex;
                                                    break innerParcelFailed;
                                                } catch (Exception ex) {
                                                    innerError = ex;
                                                    break innerFailed;
                                                }
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = appPackage;
                                                    args[0] = context;
                                                    Object cached = com.velvetec.client.ReflectionCache.methodCache.get(1647581554);
                                                    if (cached == null) {
                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                0);
                                                        cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(35
                                                                - (packedPositionForChild < 0L ? -1
                                                                : packedPositionForChild == 0L ? 0 : 1),
                                                                6335
                                                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                                (char) (MotionEvent.axisFromString("") + 1)))
                                                                .getMethod("bindIsolatedService", Context.class,
                                                                String.class);
                                                        com.velvetec.client.ReflectionCache.methodCache.put(1647581554, cached);
                                                    }
                                                    detailValue = (String) ((Method) cached).invoke(null, args);
                                                } catch (Throwable ex) {
                                                    try {
                                                        Throwable cause = ex.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw ex;
                                                    } catch (BadParcelableException causeEx) {
                                                        innerParcelError = causeEx;
                                                        break innerParcelFailed;
                                                    } catch (Exception causeEx) {
                                                        innerError = causeEx;
                                                        break innerFailed;
                                                    }
                                                }
                                                if (detailValue == null) {
                                                    break detailLookup;
                                                }
                                            }
                                            try {
                                                app.setPackageDetail(detailValue);
                                            } catch (BadParcelableException ex) {
                                                innerParcelError = ex;
                                                break innerParcelFailed;
                                            } catch (Exception ex) {
                                                innerError = ex;
                                                break innerFailed;
                                            }
                                        }
                                    }
                                    if (includeSignatures) {
                                        signatureCheck: {
                                            if (signature != null) {
                                                int step = opaqueCounter + 125;
                                                opaqueState = step % 128;
                                                if (step % 2 != 0) {
                                                    try {
                                                        if (TextUtils.isEmpty(signature[1])) {
                                                            break signatureCheck;
                                                        }
                                                    } catch (BadParcelableException ex) {
                                                        innerParcelError = ex;
                                                        break innerParcelFailed;
                                                    } catch (Exception ex) {
                                                        innerError = ex;
                                                        break innerFailed;
                                                    }
                                                } else {
                                                    try {
                                                        if (TextUtils.isEmpty(signature[0])) {
                                                            break signatureCheck;
                                                        }
                                                    } catch (BadParcelableException ex) {
                                                        innerParcelError = ex;
                                                        break innerParcelFailed;
                                                    } catch (Exception ex) {
                                                        innerError = ex;
                                                        break innerFailed;
                                                    }
                                                }
                                                try {
                                                    app.setSignature(signature[0]);
                                                } catch (BadParcelableException ex) {
                                                    innerParcelError = ex;
                                                    break innerParcelFailed;
                                                } catch (Exception ex) {
                                                    innerError = ex;
                                                    break innerFailed;
                                                }
                                            }
                                        }
                                        if ((signature != null ? 0 : 1) == 0) {
                                            try {
                                                if (!TextUtils.isEmpty(signature[1])) {
                                                    app.setSignatureDigest(signature[1]);
                                                }
                                            } catch (BadParcelableException ex) {
                                                innerParcelError = ex;
                                                break innerParcelFailed;
                                            } catch (Exception ex) {
                                                innerError = ex;
                                                break innerFailed;
                                            }
                                        }
                                    }
                                    if (includeVersion) {
                                        try {
                                            app.setVersionName(info.versionName);
                                            app.setVersionCode(String.valueOf(info.versionCode));
                                        } catch (BadParcelableException ex) {
                                            innerParcelError = ex;
                                            break innerParcelFailed;
                                        } catch (Exception ex) {
                                            innerError = ex;
                                            break innerFailed;
                                        }
                                    }
                                    components: {
                                        if (detailValues != null && ((!includeComponents ? 88 : 64) != 88 || includePermissions)) {
                                            Context context;
                                            String appPackage;
                                            try {
                                                context = com.velvetec.util.SdkContext.getContext();
                                                appPackage = applicationInfo.packageName;
                                            } catch (BadParcelableException ex) {
                                                innerParcelError = ex;
                                                break innerParcelFailed;
                                            } catch (Exception ex) {
                                                innerError = ex;
                                                break innerFailed;
                                            }
                                            String detailValue;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = appPackage;
                                                args[0] = context;
                                                Object cached = com.velvetec.client.ReflectionCache.methodCache.get(1647581554);
                                                if (cached == null) {
                                                    cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(36
                                                            - (ViewConfiguration.getEdgeSlop() >> 16),
                                                            6335 - ExpandableListView.getPackedPositionType(0L),
                                                            (char) Color.red(0)))
                                                            .getMethod("bindIsolatedService", Context.class,
                                                            String.class);
                                                    com.velvetec.client.ReflectionCache.methodCache.put(1647581554, cached);
                                                }
                                                detailValue = (String) ((Method) cached).invoke(null, args);
                                            } catch (Throwable ex) {
                                                try {
                                                    Throwable cause = ex.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw ex;
                                                } catch (BadParcelableException causeEx) {
                                                    innerParcelError = causeEx;
                                                    break innerParcelFailed;
                                                } catch (Exception causeEx) {
                                                    innerError = causeEx;
                                                    break innerFailed;
                                                }
                                            }
                                            componentLists: {
                                                try {
                                                    int hasDetail = !TextUtils.isEmpty(detailValue) ? 1 : 0;
                                                    int noMatch;
                                                    detailMatch: {
                                                        if (hasDetail != 0) {
                                                            int valueCount = detailValues.length;
                                                            for (int index = 0; index < valueCount; index++) {
                                                                String value = detailValues[index];
                                                                if (detailValue.toLowerCase().trim()
                                                                        .equals(value.toLowerCase().trim())) {
                                                                    noMatch = 0;
                                                                    break detailMatch;
                                                                }
                                                            }
                                                        }
                                                        noMatch = 1;
                                                    }
                                                    if (noMatch == 0) {
                                                        break components;
                                                    }
                                                    if (!includeComponents) {
                                                        break componentLists;
                                                    }
                                                } catch (BadParcelableException ex) {
                                                    innerParcelError = ex;
                                                    break innerParcelFailed;
                                                } catch (Exception ex) {
                                                    innerError = ex;
                                                    break innerFailed;
                                                }
                                                int step = opaqueState + 85;
                                                opaqueCounter = step % 128;
                                                activityList: {
                                                    if (step % 2 == 0) {
                                                        ActivityInfo[] activities;
                                                        try {
                                                            activities = info.activities;
                                                        } catch (BadParcelableException ex) {
                                                            innerParcelError = ex;
                                                            break innerParcelFailed;
                                                        } catch (Exception ex) {
                                                            innerError = ex;
                                                            break innerFailed;
                                                        }
                                                        try {
                                                            try {
                                                                ((Object) null).hashCode();
                                                            } catch (BadParcelableException ex) {
                                                                innerParcelError = ex;
                                                                break innerParcelFailed;
                                                            } catch (Exception ex) {
                                                                innerError = ex;
                                                                break innerFailed;
                                                            }
                                                        } catch (Throwable ex) {
                                                            throw ex;
                                                        }
                                                        if (activities == null) {
                                                            break activityList;
                                                        }
                                                    } else {
                                                        int hasActivities;
                                                        try {
                                                            hasActivities = info.activities != null ? 1 : 0;
                                                        } catch (BadParcelableException ex) {
                                                            innerParcelError = ex;
                                                            break innerParcelFailed;
                                                        } catch (Exception ex) {
                                                            innerError = ex;
                                                            break innerFailed;
                                                        }
                                                        if (hasActivities == 0) {
                                                            break activityList;
                                                        }
                                                    }
                                                    int activityStep = opaqueState + 95;
                                                    opaqueCounter = activityStep % 128;
                                                    if ((activityStep % 2 == 0 ? 0 : 1) != 0) {
                                                        try {
                                                            app.setActivities(TextUtils.join(separator,
                                                                    componentNames(info.activities,
                                                                    applicationInfo.packageName, componentLimit)));
                                                        } catch (BadParcelableException ex) {
                                                            innerParcelError = ex;
                                                            break innerParcelFailed;
                                                        } catch (Exception ex) {
                                                            innerError = ex;
                                                            break innerFailed;
                                                        }
                                                    } else {
                                                        try {
                                                            app.setActivities(TextUtils.join(separator,
                                                                    componentNames(info.activities,
                                                                    applicationInfo.packageName, componentLimit)));
                                                        } catch (BadParcelableException ex) {
                                                            innerParcelError = ex;
                                                            break innerParcelFailed;
                                                        } catch (Exception ex) {
                                                            innerError = ex;
                                                            break innerFailed;
                                                        }
                                                        try {
                                                            try {
                                                                ((Object) null).hashCode();
                                                            } catch (BadParcelableException ex) {
                                                                innerParcelError = ex;
                                                                break innerParcelFailed;
                                                            } catch (Exception ex) {
                                                                innerError = ex;
                                                                break innerFailed;
                                                            }
                                                        } catch (Throwable ex) {
                                                            throw ex;
                                                        }
                                                    }
                                                }
                                                try {
                                                    if (info.services != null) {
                                                        app.setServices(TextUtils.join(separator,
                                                                componentNames(info.services,
                                                                applicationInfo.packageName, componentLimit)));
                                                    }
                                                    if (applicationInfo.nativeLibraryDir != null) {
                                                        StringBuilder libraries = new StringBuilder();
                                                        File libraryDir = new File(applicationInfo.nativeLibraryDir);
                                                        if (libraryDir.listFiles() != null && libraryDir.listFiles().length > 0) {
                                                            for (File library : libraryDir.listFiles()) {
                                                                if (library.isFile()) {
                                                                    libraries.append(separator).append(library.getName());
                                                                }
                                                            }
                                                        }
                                                        if (libraries.length() > 0) {
                                                            app.setNativeLibraries(libraries.substring(1));
                                                        }
                                                    }
                                                } catch (BadParcelableException ex) {
                                                    innerParcelError = ex;
                                                    break innerParcelFailed;
                                                } catch (Exception ex) {
                                                    innerError = ex;
                                                    break innerFailed;
                                                }
                                            }
                                            try {
                                                if (includePermissions && requestedPermissions != null) {
                                                    app.setRequestedPermissions(TextUtils.join(separator,
                                                            AppInfo.filterPermissions(requestedPermissions)));
                                                }
                                            } catch (BadParcelableException ex) {
                                                innerParcelError = ex;
                                                break innerParcelFailed;
                                            } catch (Exception ex) {
                                                innerError = ex;
                                                break innerFailed;
                                            }
                                        }
                                    }
                                    try {
                                        result.getApps().add(app);
                                    } catch (BadParcelableException ex) {
                                        innerParcelError = ex;
                                        break innerParcelFailed;
                                    } catch (Exception ex) {
                                        innerError = ex;
                                        break innerFailed;
                                    }
                                }
                            }
                            break failed;
                        }
                        error = innerError;
                    }
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 10;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (62283 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int count = 40 - TextUtils.indexOf("", "", 0);
                    Object[] out = new Object[1];
                    decodeChars(offset, key, count, out);
                    String message = ((String) out[0]).intern();
                    Object[] formatArgs = {error};
                    try {
                        Object[] args = new Object[3];
                        args[2] = formatArgs;
                        args[1] = message;
                        args[0] = false;
                        Object cached = com.velvetec.client.ReflectionCache.methodCache.get(-392781915);
                        if (cached == null) {
                            int classLength = 43 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int classId = ImageFormat.getBitsPerPixel(0) + 5791;
                            float maxVolume = AudioTrack.getMaxVolume();
                            cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(classLength, classId,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                    .getMethod("isNeedRetry", boolean.class, String.class, Object[].class);
                            com.velvetec.client.ReflectionCache.methodCache.put(-392781915, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable cause = ex.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ex;
                    }
                    result.markFailed();
                    return result;
                }
                parcelError = innerParcelError;
            }
            int[] blocks = {};
            int count = 58 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out = new Object[1];
            decodeBlocks(blocks, count, out);
            String message = ((String) out[0]).intern();
            Object[] formatArgs = {parcelError};
            try {
                Object[] args = new Object[3];
                args[2] = formatArgs;
                args[1] = message;
                args[0] = false;
                Object cached = com.velvetec.client.ReflectionCache.methodCache.get(-392781915);
                if (cached == null) {
                    cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                            - (ViewConfiguration.getEdgeSlop() >> 16),
                            5790 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) (-1 - TextUtils.indexOf("", '0'))))
                            .getMethod("isNeedRetry", boolean.class, String.class, Object[].class);
                    com.velvetec.client.ReflectionCache.methodCache.put(-392781915, cached);
                }
                ((Method) cached).invoke(null, args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            result.markFailed();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Sorted component names with the package prefix removed, trimmed to the limit when it is positive.
    private static Set<String> componentNames(ComponentInfo[] components, String packageName, int limit) {
        SortedSet<String> names = new TreeSet<>();
        int length = components.length;
        int step = opaqueCounter + 99;
        opaqueState = step % 128;
        int parity = step % 2;
        int index = 0;
        while (index < length) {
            String name = components[index].name;
            if (name != null) {
                if ((name.startsWith(packageName) ? 37 : 43) != 43) {
                    name = name.replace(packageName, "");
                }
                names.add(name);
            }
            index++;
            int nextStep = opaqueState + 73;
            opaqueCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        if ((limit > 0 ? 56 : 81) == 56) {
            while (names.size() > limit) {
                int trimStep = opaqueCounter + 53;
                opaqueState = trimStep % 128;
                if (trimStep % 2 != 0) {
                    names.remove(names.last());
                    try {
                        int trap = 19 / 0;
                        continue;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                names.remove(names.last());
            }
        }
        return names;
    }

    private static boolean containsPair(List<String[]> pairs, String first, String second) {
        int step = opaqueCounter + 5;
        opaqueState = step % 128;
        int parity = step % 2;
        Iterator<String[]> iterator = pairs.iterator();
        int nextStep = opaqueCounter + 117;
        opaqueState = nextStep % 128;
        int nextParity = nextStep % 2;
        while (true) {
            boolean hasNext = iterator.hasNext();
            int mismatch = 0;
            if (!hasNext) {
                return false;
            }
            String[] pair = iterator.next();
            if (pair != null && (pair.length == 2 ? 47 : 90) != 90 && (Objects.equals(pair[0], first) ? 1 : 0) != 0) {
                if (!Objects.equals(pair[1], second)) {
                    mismatch = 1;
                }
                if (mismatch != 1) {
                    return true;
                }
            }
        }
    }

    public final List<AppInfo> getApps() {
        int counter = opaqueCounter;
        int step = counter + 7;
        opaqueState = step % 128;
        int parity = step % 2;
        List<AppInfo> list = apps;
        int nextStep = counter + 77;
        opaqueState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 73 : 25) != 73) {
            return list;
        }
        try {
            int trap = 96 / 0;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final List<String> getPermissionPackages() {
        int step = opaqueState + 119;
        int counter = step % 128;
        opaqueCounter = counter;
        List<String> packages;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            packages = this.permissionPackages;
            try {
                int trap = 49 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            packages = this.permissionPackages;
        }
        counter += 83;
        opaqueState = counter % 128;
        if ((counter % 2 != 0 ? 14 : 6) != 14) {
            return packages;
        }
        try {
            int trap = 58 / 0;
            return packages;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void setSource(String source) {
        int step = opaqueCounter + 19;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 51 : 12;
        this.source = source;
        if (marker != 12) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = opaqueCounter + 121;
        opaqueState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 75 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final String getSource() {
        int step = opaqueState + 33;
        int counter = opaqueCounter = step % 128;
        int parity = step % 2;
        String source = this.source;
        int nextStep = counter + 119;
        opaqueState = nextStep % 128;
        int nextParity = nextStep % 2;
        return source;
    }

    public final int getErrorCode() {
        int counter = opaqueCounter;
        int step = counter + 31;
        opaqueState = step % 128;
        int parity = step % 2;
        int errorCode = this.errorCode;
        int nextStep = counter + 65;
        opaqueState = nextStep % 128;
        int nextParity = nextStep % 2;
        return errorCode;
    }

    private void markFailed() {
        int step = opaqueState + 79;
        int counter = step % 128;
        opaqueCounter = counter;
        errorCode = (step % 2 == 0 ? 1 : 0) != 1 ? 204 : 8420;
        counter += 107;
        opaqueState = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final long getTimestamp() {
        int state = opaqueState;
        int step = state + 121;
        opaqueCounter = step % 128;
        int parity = step % 2;
        long timestamp = this.timestamp;
        int nextStep = state + 103;
        opaqueCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return timestamp;
    }

    private void setTimestamp(long timestamp) {
        int step = opaqueState + 1;
        int counter = step % 128;
        opaqueCounter = counter;
        int marker = step % 2 == 0 ? 6 : 95;
        this.timestamp = timestamp;
        if (marker != 95) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        counter += 57;
        opaqueState = counter % 128;
        if ((counter % 2 != 0 ? 81 : 22) != 81) {
            return;
        }
        try {
            int trap = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final JSONObject toJson() throws Exception {
        try {
            JSONObject object = new JSONObject();
            Throwable error;
            failed: {
                packages: {
                    JSONArray array;
                    Iterator<String> iterator;
                    try {
                        if (permissionPackages == null) {
                            break packages;
                        }
                        array = new JSONArray();
                        iterator = permissionPackages.iterator();
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    while (true) {
                        try {
                            if ((iterator.hasNext() ? 0 : 1) != 0) {
                                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 50;
                                char key = (char) (64114 - TextUtils.lastIndexOf("", '0', 0, 0));
                                int count = Color.rgb(0, 0, 0) + 16777233;
                                Object[] out = new Object[1];
                                decodeChars(offset, key, count, out);
                                object.put(((String) out[0]).intern(), array);
                                break;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        int step = opaqueState + 69;
                        opaqueCounter = step % 128;
                        int parity = step % 2;
                        try {
                            if ((parity == 0 ? 1 : 0) != 1) {
                                array.put(iterator.next());
                                continue;
                            }
                            array.put(iterator.next());
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                        try {
                            try {
                                ((Object) null).hashCode();
                            } catch (Exception ex) {
                                error = ex;
                                break failed;
                            }
                        } catch (Throwable ex) {
                            throw ex;
                        }
                    }
                }
                appList: {
                    JSONArray array;
                    Iterator<AppInfo> iterator;
                    try {
                        if (apps == null) {
                            break appList;
                        }
                        array = new JSONArray();
                        iterator = apps.iterator();
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int step = opaqueCounter + 3;
                    opaqueState = step % 128;
                    int parity = step % 2;
                    try {
                        while ((iterator.hasNext() ? 46 : 64) != 64) {
                            array.put(iterator.next().toJson());
                        }
                        int[] blocks = {};
                        int count = 7 - TextUtils.indexOf("", '0');
                        Object[] out = new Object[1];
                        decodeBlocks(blocks, count, out);
                        object.put(((String) out[0]).intern(), array);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                try {
                    int[] blocks = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
                    Object[] out = new Object[1];
                    decodeBlocks(blocks, count, out);
                    object.put(((String) out[0]).intern(), source);
                    int[] timeBlocks = {};
                    int timeCount = TextUtils.indexOf("", "", 0) + 19;
                    Object[] timeOut = new Object[1];
                    decodeBlocks(timeBlocks, timeCount, timeOut);
                    object.put(((String) timeOut[0]).intern(), timestamp);
                    return object;
                } catch (Exception ex) {
                    error = ex;
                }
            }
            int offset = TextUtils.indexOf("", "") + 67;
            char key = (char) (3118 - (KeyEvent.getMaxKeyCode() >> 16));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int count = 69 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] out = new Object[1];
            decodeChars(offset, key, count, out);
            String message = ((String) out[0]).intern();
            Object[] formatArgs = {error.getMessage()};
            try {
                Object[] args = new Object[3];
                args[2] = formatArgs;
                args[1] = message;
                args[0] = error;
                Object cached = com.velvetec.client.ReflectionCache.methodCache.get(832676477);
                if (cached == null) {
                    cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(43
                            - KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", "") + 5790,
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1)))
                            .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                    com.velvetec.client.ReflectionCache.methodCache.put(832676477, cached);
                }
                ((Method) cached).invoke(null, args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static InstalledApps fromJson(JSONObject object) throws Exception {
        try {
            InstalledApps result = new InstalledApps();
            Throwable error;
            failed: {
                packages: {
                    try {
                        int offset = View.resolveSizeAndState(0, 0, 0) + 50;
                        char key = (char) (64115 - TextUtils.indexOf("", "", 0));
                        int count = 17 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] out = new Object[1];
                        decodeChars(offset, key, count, out);
                        if ((object.has(((String) out[0]).intern()) ? 52 : 31) != 52) {
                            break packages;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int step = opaqueCounter + 51;
                    opaqueState = step % 128;
                    int parity = step % 2;
                    try {
                        JSONArray jsonArray;
                        if (parity != 0) {
                            int offset = (ViewConfiguration.getWindowTouchSlop() + 27) * 15;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char key = (char) (64116 << (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1));
                            int count = 47 << (byte) KeyEvent.getModifierMetaStateMask();
                            Object[] out = new Object[1];
                            decodeChars(offset, key, count, out);
                            jsonArray = object.getJSONArray(((String) out[0]).intern());
                            if (jsonArray == null) {
                                break packages;
                            }
                        } else {
                            int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 50;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char key = (char) (64116 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int count = 16 - (byte) KeyEvent.getModifierMetaStateMask();
                            Object[] out = new Object[1];
                            decodeChars(offset, key, count, out);
                            jsonArray = object.getJSONArray(((String) out[0]).intern());
                            if (jsonArray == null) {
                                break packages;
                            }
                        }
                        for (int index = 0; (index < jsonArray.length() ? 0 : 1) != 1; index++) {
                            result.getPermissionPackages().add(jsonArray.getString(index));
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                fields: {
                    try {
                        int[] blocks = {};
                        int count = 8 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] out = new Object[1];
                        decodeBlocks(blocks, count, out);
                        if (object.has(((String) out[0]).intern())) {
                            int[] appBlocks = {};
                            int appCount = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
                            Object[] appOut = new Object[1];
                            decodeBlocks(appBlocks, appCount, appOut);
                            JSONArray jsonArray = object.getJSONArray(((String) appOut[0]).intern());
                            if (jsonArray != null) {
                                for (int index = 0; (index < jsonArray.length() ? 94 : 76) == 94; index++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                                    result.getApps().add(AppInfo.fromJson(jsonObject));
                                }
                            }
                        }
                        int[] sourceBlocks = {};
                        int sourceCount = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] sourceOut = new Object[1];
                        decodeBlocks(sourceBlocks, sourceCount, sourceOut);
                        if (object.has(((String) sourceOut[0]).intern())) {
                            int[] valueBlocks = {};
                            int valueCount = Color.argb(0, 0, 0, 0) + 10;
                            Object[] valueOut = new Object[1];
                            decodeBlocks(valueBlocks, valueCount, valueOut);
                            result.setSource(object.getString(((String) valueOut[0]).intern()));
                        }
                        int[] timeBlocks = {};
                        int timeCount = View.resolveSizeAndState(0, 0, 0) + 19;
                        Object[] timeOut = new Object[1];
                        decodeBlocks(timeBlocks, timeCount, timeOut);
                        if (!object.has(((String) timeOut[0]).intern())) {
                            break fields;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    int step = opaqueState + 115;
                    opaqueCounter = step % 128;
                    int parity = step % 2;
                    try {
                        long time;
                        if ((parity == 0 ? 1 : 0) != 1) {
                            int[] blocks = {};
                            int count = MotionEvent.axisFromString("") + 20;
                            Object[] out = new Object[1];
                            decodeBlocks(blocks, count, out);
                            time = object.getLong(((String) out[0]).intern());
                        } else {
                            int[] blocks = {};
                            int count = 73 - MotionEvent.axisFromString("");
                            Object[] out = new Object[1];
                            decodeBlocks(blocks, count, out);
                            time = object.getLong(((String) out[0]).intern());
                        }
                        result.setTimestamp(time);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                int step = opaqueCounter + 17;
                opaqueState = step % 128;
                if (step % 2 != 0) {
                    try {
                        int trap = ((Object[]) null).length;
                        return result;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                return result;
            }
            int offset = 135 - View.resolveSizeAndState(0, 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int count = KeyEvent.keyCodeFromString("") + 68;
            Object[] out = new Object[1];
            decodeChars(offset, key, count, out);
            String message = ((String) out[0]).intern();
            Object[] formatArgs = {error.getMessage()};
            try {
                Object[] args = new Object[3];
                args[2] = formatArgs;
                args[1] = message;
                args[0] = error;
                Object cached = com.velvetec.client.ReflectionCache.methodCache.get(832676477);
                if (cached == null) {
                    int classLength = Color.blue(0) + 43;
                    int classId = Color.alpha(0) + 5790;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    cached = ((Class) com.velvetec.client.ReflectionCache.loadClass(classLength, classId,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                            .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                    com.velvetec.client.ReflectionCache.methodCache.put(832676477, cached);
                }
                ((Method) cached).invoke(null, args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string stored as 64-bit blocks run through a 16-round Feistel network.
    private static void decodeBlocks(int[] blocks, int outLength, Object[] out) {
        BlockState state = new BlockState();
        char[] chars = new char[4];
        char[] decoded = new char[blocks.length * 2];
        int[] key = blockKey;
        if ((key != null ? 40 : 16) == 40) {
            int keyLength = key.length;
            int[] unmasked = new int[keyLength];
            int index = 0;
            while ((index < keyLength ? 58 : 96) != 96) {
                int step = decodeCounter + 21;
                decodeState = step % 128;
                if (step % 2 == 0) {
                    unmasked[index] = (int) (key[index] % -4255595566256032949L);
                    index %= 0;
                    continue;
                }
                unmasked[index] = (int) (key[index] ^ 0xc4f116612d94f34bL);
                index++;
            }
            key = unmasked;
        }
        int keyCount = key.length;
        int[] roundKeys = new int[keyCount];
        int[] source = blockKey;
        if (source != null) {
            int sourceLength = source.length;
            int[] copy = new int[sourceLength];
            for (int index = 0; (index < sourceLength ? 0 : 1) != 1; index++) {
                int step = decodeCounter + 85;
                decodeState = step % 128;
                int parity = step % 2;
                copy[index] = (int) (source[index] ^ 0xc4f116612d94f34bL);
            }
            source = copy;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyCount);
        state.offset = 0;
        int step = decodeCounter + 117;
        decodeState = step % 128;
        int parity = step % 2;
        while ((state.offset < blocks.length ? 1 : 0) == 1) {
            chars[0] = (char) (blocks[state.offset] >> 16);
            chars[1] = (char) blocks[state.offset];
            chars[2] = (char) (blocks[state.offset + 1] >> 16);
            chars[3] = (char) blocks[state.offset + 1];
            state.left = (chars[0] << 16) + chars[1];
            state.right = (chars[2] << 16) + chars[3];
            BlockState.reverse(roundKeys);
            for (int round = 0; (round < 16 ? 39 : 4) == 39; round++) {
                int roundStep = decodeState + 83;
                decodeCounter = roundStep % 128;
                int roundParity = roundStep % 2;
                state.left ^= roundKeys[round];
                state.right = BlockState.mix(state.left) ^ state.right;
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
            }
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            chars[0] = (char) (state.left >>> 16);
            chars[1] = (char) state.left;
            chars[2] = (char) (state.right >>> 16);
            chars[3] = (char) state.right;
            BlockState.reverse(roundKeys);
            decoded[state.offset * 2] = chars[0];
            decoded[state.offset * 2 + 1] = chars[1];
            decoded[state.offset * 2 + 2] = chars[2];
            decoded[state.offset * 2 + 3] = chars[3];
            state.offset += 2;
        }
        out[0] = new String(decoded, 0, outLength);
    }

    // Decodes a string from the shared character table using an XOR key stream.
    private static void decodeChars(int offset, char key, int length, Object[] out) {
        CharCursor cursor = new CharCursor();
        long[] values = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            values[cursor.index] = (char) (int) (encodedChars[cursor.index + offset] ^ 0x9b29ddfdb0a623d5L)
                    ^ cursor.index * (0x9b29ddfdb0a623d5L ^ charKey) ^ key;
            cursor.index++;
        }
        char[] chars = new char[length];
        cursor.index = 0;
        while ((cursor.index < length ? 0 : 37) == 0) {
            int step = decodeCounter + 75;
            decodeState = step % 128;
            int parity = step % 2;
            chars[cursor.index] = (char) (int) values[cursor.index];
            cursor.index++;
            int nextStep = decodeState + 55;
            decodeCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        String text = new String(chars);
        int step = decodeCounter + 69;
        decodeState = step % 128;
        int parity = step % 2;
        out[0] = text;
    }

    static void initKeys() {
        blockKey = new int[]{};
        charKey = 2915538497816350828L;
        encodedChars = new char[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
