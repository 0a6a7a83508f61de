/*
 * Keeps the myip transactions of the client. beginTransaction adds a random id to a shared list of
 * pending ids and writes a 17-field metadata file for it in the background, updateIpDetails
 * rewrites its host, interval and timeout fields, and notifyIpFailure stores the error fields,
 * tells the listener, drops the id from the pending list and ten seconds later starts pushIpLog.
 * pushIpLog uploads each finished log with its metadata and deletes both once the server has
 * replied with any code but NETWORK_CONNECTION. Calls into other classes go through methods found
 * by reflection and cached in ReflectionCache.methodCache, and their exceptions come out unchanged
 * through rethrow.
 */
package com.velvetec.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.core.Constants;
import com.velvetec.core.StatusReport;
import com.velvetec.internal.CancellableTask;
import com.velvetec.internal.LogUploader;
import com.velvetec.internal.StringCipher;
import com.velvetec.internal.TaskExecutor;
import com.velvetec.util.SdkContext;
import com.velvetec.util.FileStore;
import com.velvetec.util.LogFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;

public final class MyIpService extends MyIpServiceBase {

    /**
     * Static counters shared by every instance; many methods advance them modulo 128.
     */
    static int opCounter = 1;
    static int opCursor = 0;
    private final int maxPending;
    private static int rotateIndexA = 0;
    private static int rotateIndexB = 1;
    /**
     * Combined with a fixed constant to form the key that decryptString passes to
     * StringCipher.decode and uses in its character mixing.
     */
    private static long xorKey = 1370672519531412332L;
    /**
     * Optional callback for myip status notification.
     */
    private VelveTecClientIpChangeListener ipListener;

    /**
     * The target myip URL (hostname) to be requested.
     */
    String currentHost;

    /**
     * The Ping interval for the myip request.
     */
    String intervalValue;

    /**
     * The Ping timeout value.
     */
    String timeoutValue;

    /**
     * The URL to which the myip logs are pushed.
     */
    String serviceUrl;

    /**
     * Ids of transactions still running; their log files are neither pruned by beginTransaction
     * nor uploaded by pushIpLog.
     */
    List<String> pendingIds;

    public MyIpService() {
        this.maxPending = 14;
        // Synchronized because background tasks read it while callers add and remove ids.
        pendingIds = Collections.synchronizedList(new ArrayList<String>());
    }

    /**
     * Registers one {@link VelveTecClientIpChangeListener} for myip callbacks.
     *
     * @param listener The change listener to be registered.
     * @see VelveTecClientIpChangeListener
     */
    public final void setIpListener(VelveTecClientIpChangeListener listener) {
        int i = opCursor + 83;
        opCounter = i % 128;
        int i2 = i % 2;
        // Only one listener is held; a later call replaces it, and null leaves the notify methods
        // with nobody to tell.
        this.ipListener = listener;
        int i3 = opCursor + 79;
        opCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 'H' : (char) 29) == 29) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Creates a new uuid for a new myip transaction, adds it to the pending transactions
     * and stores the transaction metadata in a background task.
     *
     * @param userId        The user id, or null.
     * @param licenseId     The license id.
     * @param configuredUrl The URL to which the myip logs are pushed.
     * @return the new transaction uuid.
     */
    protected final synchronized String beginTransaction(String userId, String licenseId, String configuredUrl) {
        int i = opCursor + 19;
        opCounter = i % 128;
        int i1 = i % 2;
        // The id is added to the pending list before any file exists, so the pruning in the task
        // below cannot remove its log.
        String uuid = UUID.randomUUID().toString();
        pendingIds.add(uuid);
        this.serviceUrl = configuredUrl;
        // An empty configured URL is replaced by a default that decryptString produces.
        if ((TextUtils.isEmpty(this.serviceUrl) ? '0' : ']') != ']') {
            int i2 = opCounter + 21;
            opCursor = i2 % 128;
            int i3 = i2 % 2;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int keyIndex = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decryptString("", keyIndex, decoded);
            this.serviceUrl = ((String) decoded[0]).intern();
        }
        // The called methods are resolved by reflection and cached.
        try {
            Object[] args = {true, uuid};
            // The number is this call's cache key; the first call resolves the method through
            // findClass and getMethod and stores it, and later calls reuse it.
            Object method = ReflectionCache.methodCache.get(-272711334);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.findClass(41 - (KeyEvent.getMaxKeyCode() >> 16),
                        TextUtils.indexOf("", "") + 5833,
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                        .getMethod("ResultCallback", boolean.class, String.class);
                ReflectionCache.methodCache.put(-272711334, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Method.invoke wraps the called method's exception in InvocationTargetException; its
            // cause is rethrown so the caller sees the original, and other failures, such as a
            // missing method, are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        // The same cached ResultCallback(String) entry is used here and in the other methods to
        // pass a text about the transaction.
        String startMessage = "Start MyIP transaction:" + uuid;
        try {
            Object[] args = {startMessage};
            Object method = ReflectionCache.methodCache.get(-367165986);
            if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class<?>) ReflectionCache.findClass(41
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        5834 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)))
                        .getMethod("ResultCallback", String.class);
                ReflectionCache.methodCache.put(-367165986, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Constants.LOCALE);
        // Timestamps in the metadata are formatted in UTC, whatever the device's time zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Context context = SdkContext.getContext();
        StatusReport deviceInfo;
        try {
            Object[] args = {context};
            Object method = ReflectionCache.methodCache.get(-1201180627);
            if (method == null) {
                int classIndex = 35 - TextUtils.lastIndexOf("", '0', 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class<?>) ReflectionCache.findClass(classIndex,
                        6336 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) TextUtils.indexOf("", "", 0)))
                        .getMethod("DisabledIndoorGeolocationException", Context.class);
                ReflectionCache.methodCache.put(-1201180627, method);
            }
            // The returned StatusReport supplies the device text stored in field 13.
            deviceInfo = (StatusReport) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        String info = deviceInfo.getInfo();
        // The metadata file holds these 17 entries in this order, and pushIpLog sends them to the
        // server by position.
        String[] fields = new String[17];
        fields[0] = uuid;
        // A null userId gives 'V', so the field becomes USER_NA; any other id is stored as given.
        fields[1] = (userId == null ? 'V' : '^') != 'V' ? userId : "USER_NA";
        fields[2] = licenseId;
        fields[3] = "Android 2.15.0";
        fields[4] = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        fields[5] = "";
        // Placeholders for interval and timeout; updateIpDetails later passes these same texts to
        // updateField together with the real values.
        fields[6] = "PING_INTERVAL_NA";
        fields[7] = "TIMEOUT_NA";
        try {
            Object method = ReflectionCache.methodCache.get(1954102045);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.findClass((android.os.Process.myTid() >> 22) + 36,
                        6335 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                        .getMethod("setX", (Class<?>[]) null);
                ReflectionCache.methodCache.put(1954102045, method);
            }
            ((Object[]) fields)[8] = ((Method) method).invoke(null, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        try {
            Object method = ReflectionCache.methodCache.get(1692346697);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.findClass(36 - View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 6335,
                        (char) TextUtils.indexOf("", "")))
                        .getMethod("ResultCallback", (Class<?>[]) null);
                ReflectionCache.methodCache.put(1692346697, method);
            }
            ((Object[]) fields)[9] = ((Method) method).invoke(null, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        Object[] decoded = new Object[1];
        decryptString("", ViewConfiguration.getMinimumFlingVelocity() >> 16, decoded);
        // Field 10 is a fixed text produced by decryptString.
        fields[10] = ((String) decoded[0]).intern();
        // MSG_NA and the later _NA texts are placeholders that storeErrorResult passes again, with
        // real values, on failure.
        fields[11] = "MSG_NA";
        fields[12] = "";
        fields[13] = info;
        fields[14] = "APP_STATUS_NA";
        fields[15] = "CONNECTION_TYPE_NA";
        fields[16] = "CONNECTION_STATUS_NA";
        MyIpService worker = this;
        // The fields become the task's params; writing and pruning run off the caller's thread, so
        // beginTransaction can return the id before the file exists.
        TaskExecutor.getInstance().execute(new CancellableTask<String>(fields) {
            @Override
            public final CancellableTask.Result doInBackground() {
                if (SdkContext.getContext() != null) {
                    try {
                        // A failed write is ignored, leaving the transaction without metadata;
                        // pushIpLog then deletes its log file.
                        FileStore.write(SdkContext.getContext(),
                                new StringBuilder("geocomplymyipmetadata_").append(uuid).toString(), params);
                    } catch (Exception unused) {
                    }
                    try {
                        // listFiles returns null when the directory cannot be read, in which case
                        // nothing is pruned.
                        File[] listFiles = SdkContext.getContext().getFilesDir().listFiles();
                        if (listFiles != null) {
                            // A TreeSet keeps the LogFile entries sorted and drops duplicates, so
                            // first() is the smallest in LogFile's ordering.
                            TreeSet logFiles = new TreeSet();
                            for (File file : listFiles) {
                                String currentFileName = file.getName();
                                if (currentFileName.contains("geocomplymyiplog_")) {
                                    // The part after the underscore is the transaction id, and
                                    // logs of ids still pending are left out of the set.
                                    if (!worker.pendingIds.contains(currentFileName.split("_")[1])) {
                                        logFiles.add(new LogFile(currentFileName));
                                    }
                                }
                            }
                            // Keeps at most 10 logs of finished transactions.
                            while (logFiles.size() > 10) {
                                // With 13 finished logs the loop runs three times, each time
                                // taking the first element of the set.
                                File oldest = (LogFile) logFiles.first();
                                String oldestName = oldest.getName();
                                // Both files of that transaction go, so no metadata file is left
                                // without its log.
                                FileStore.delete(SdkContext.getContext(), oldestName);
                                FileStore.delete(SdkContext.getContext(),
                                        oldestName.replace("geocomplymyiplog_", "geocomplymyipmetadata_"));
                                logFiles.remove(oldest);
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return null;
            }
        }.setName(new StringBuilder("storeIpMetadata@").append(toString()).toString()));
        int i4 = opCursor + 35;
        opCounter = i4 % 128;
        int i5 = i4 % 2;
        return uuid;
    }

    /**
     * Writes the failure details into the transaction's metadata file field by field, between a
     * start and an end message; without a context nothing is written or sent.
     */
    private static void storeErrorResult(int code, String message, long cost, String uuid, int interval, float timeout, String host, boolean foreground, String connType, boolean connectionStatus) {
        Context context = SdkContext.getContext();
        if ((context != null ? '@' : '0') != '0') {
            String storeMessage = "Store error code for MyIp transaction:" + uuid;
            try {
                Object[] args = {storeMessage};
                Object method = ReflectionCache.methodCache.get(-367165986);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.findClass(Drawable.resolveOpacity(0, 0) + 41,
                            ExpandableListView.getPackedPositionType(0L) + 5833,
                            (char) (48 - AndroidCharacter.getMirror('0'))))
                            .getMethod("ResultCallback", String.class);
                    ReflectionCache.methodCache.put(-367165986, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            try {
                Object[] decoded = new Object[1];
                decryptString("", Color.red(0), decoded);
                // Each setField call names the metadata file, a field marker and the new value as
                // text.
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, ((String) decoded[0]).intern(), String.valueOf(code));
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "MSG_NA", message);
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "", String.valueOf(cost));
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "", host);
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "PING_INTERVAL_NA", String.valueOf(interval));
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "TIMEOUT_NA", String.valueOf(timeout));
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "USER_NA", "");
                boolean appStatus;
                // foreground false gives 5 and appStatus false, while true gives 'C' and appStatus
                // true, so the stored value always equals foreground.
                if ((foreground ? 'C' : 5) == 5) {
                    int i2 = opCounter + 59;
                    opCursor = i2 % 128;
                    appStatus = false;
                } else {
                    appStatus = true;
                }
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "APP_STATUS_NA", String.valueOf(appStatus));
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "CONNECTION_TYPE_NA", connType);
                FileStore.setField(context, "geocomplymyipmetadata_" + uuid, "CONNECTION_STATUS_NA", String.valueOf(connectionStatus));
            } catch (Exception e) {
                // A failing setField skips the ones after it; the exception and its message go to
                // a cached logging method, and the end message is still sent.
                Object[] details = {e.getMessage()};
                try {
                    Object[] args = new Object[3];
                    args[2] = details;
                    args[1] = "An exception occurred while parsing error code to string. Details: {0}";
                    args[0] = e;
                    Object method = ReflectionCache.methodCache.get(-196565165);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.findClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 5833,
                                (char) (48 - AndroidCharacter.getMirror('0'))))
                                .getMethod("setY", Throwable.class, String.class, Object[].class);
                        ReflectionCache.methodCache.put(-196565165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e1);
                }
            }
            // The end message is sent whether or not the fields could be written.
            String endMessage = "End MyIp transaction " + uuid;
            try {
                Object[] args = {endMessage};
                Object method = ReflectionCache.methodCache.get(-367165986);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.findClass(40 - TextUtils.indexOf("", '0', 0, 0),
                            Color.blue(0) + 5833, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                            .getMethod("ResultCallback", String.class);
                    ReflectionCache.methodCache.put(-367165986, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            int i4 = opCursor + 45;
            opCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        int i6 = opCounter + 91;
        opCursor = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Drops the id from the pending list, after which pushIpLog and the pruning in
     * beginTransaction treat its files as finished; List.remove does nothing for an id that is not
     * there.
     */
    private void removePending(String uuid) {
        int i = opCursor + 81;
        opCounter = i % 128;
        if ((i % 2 == 0 ? '0' : '\'') == '0') {
            this.pendingIds.remove(uuid);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.pendingIds.remove(uuid);
        }
        int i2 = opCounter + 75;
        opCursor = i2 % 128;
        if ((i2 % 2 == 0 ? 'Q' : '%') == 'Q') {
            return;
        }
        try {
            int i3 = 87 / 0;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Pushes the stored myip log files of the given transaction in a background task.
     * Files whose push failed with a network connection error are kept.
     *
     * @param files         The target files to be pushed.
     * @param transactionId The transaction whose files are pushed.
     */
    public final void pushIpLog(File[] files, String transactionId) {
        int i = opCursor + 21;
        opCounter = i % 128;
        int i1 = i % 2;
        // Without a context the push is not scheduled at all.
        if (SdkContext.getContext() != null) {
            // params[0] holds the transaction id; only file names containing it are considered.
            TaskExecutor.getInstance().execute(new CancellableTask<String>(new String[]{transactionId}) {
                /**
                 * The files to be pushed.
                 */
                private File[] files;

                // Returns the task itself so the call can be chained with setName and setTimeout.
                final CancellableTask setFiles(File[] fileArr) {
                    this.files = fileArr;
                    return this;
                }

                /**
                 * Concurrent background task for pushing myip log files.
                 */
                @Override
                public final CancellableTask.Result doInBackground() {
                    // Any exception not handled inside the loop ends the whole run without a
                    // trace.
                    try {
                        // The context is read once and used for the whole run.
                        Context context = SdkContext.getContext();
                        long currentTimeMillis = System.currentTimeMillis();
                        int transactionFileCount = 0;
                        File[] fileArr = this.files;
                        if (fileArr != null) {
                            int length = fileArr.length;
                            int index = 0;
                            while (index < length) {
                                String name = fileArr[index].getName();
                                if (name.contains(this.params[0]) && name.contains("geocomplymyip")) {
                                    transactionFileCount++;
                                }
                                index++;
                            }
                        }
                        if (transactionFileCount != 0) {
                            int i4 = transactionFileCount / 2;
                        }
                        // A null files array throws here and ends the task through the outer
                        // catch.
                        File[] listFiles = this.files;
                        int length2 = listFiles.length;
                        for (int i = 0; i < length2; i++) {
                            File file = listFiles[i];
                            if (!file.getName().contains(this.params[0])) {
                                continue;
                            }
                            String currentFileName = file.getName();
                            // Only log files start an upload; the matching metadata file name is
                            // built from the id.
                            if (!currentFileName.contains("geocomplymyiplog_")) {
                                continue;
                            }
                            // UUIDs contain hyphens but no underscore, so for a name like
                            // prefix_ab12-cd34 the second part is the whole id ab12-cd34.
                            String currentTransactionId = currentFileName.split("_")[1];
                            String metaLogFileName = "geocomplymyipmetadata_" + currentTransactionId;
                            // A transaction is uploaded only when both of its files exist and it
                            // is no longer pending.
                            if (!FileStore.exists(context, metaLogFileName) || !FileStore.exists(context, currentFileName)
                                    || pendingIds.contains(currentTransactionId)) {
                                // Removes a log or metadata file left without its counterpart.
                                if (!FileStore.exists(context, metaLogFileName) && FileStore.exists(context, currentFileName)) {
                                    FileStore.delete(context, currentFileName);
                                    continue;
                                }
                                if (FileStore.exists(context, metaLogFileName) && !FileStore.exists(context, currentFileName)) {
                                    FileStore.delete(context, metaLogFileName);
                                    continue;
                                }
                                // Everything else in this branch, including a pending transaction
                                // with both files, is left for a later push.
                                if (pendingIds.contains(currentTransactionId) && currentFileName.contains("geocomplymyiplog_")
                                        || FileStore.exists(context, currentFileName)) {
                                    continue;
                                }
                                currentFileName.contains("geocomplymyiplog_");
                                continue;
                            }
                            String[] body;
                            try {
                                Object[] args = {context, currentFileName};
                                Object method = ReflectionCache.methodCache.get(1138842545);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.findClass(41 - KeyEvent.normalizeMetaState(0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5833,
                                            (char) (-1 - android.os.Process.getGidForName(""))))
                                            .getMethod("setY", Context.class, String.class);
                                    ReflectionCache.methodCache.put(1138842545, method);
                                }
                                // The log content comes back as an array and is sent after the 17
                                // metadata entries.
                                body = (String[]) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            // The metadata array must hold at least 17 entries here; a missing or
                            // shorter one throws and ends the task for all remaining files through
                            // the outer catch.
                            String[] fileContent = FileStore.read(context, metaLogFileName);
                            if (!TextUtils.isEmpty(serviceUrl)) {
                                // appendType adds the type parameter; the entries go in the order
                                // beginTransaction wrote them.
                                Object response = new LogUploader(context).upload(MyIpService.appendType(serviceUrl), fileContent[0], fileContent[1], fileContent[2], fileContent[3], fileContent[4], fileContent[5], fileContent[6], fileContent[7], fileContent[8], fileContent[9], fileContent[10], fileContent[11], fileContent[12], fileContent[13], fileContent[14], fileContent[15], fileContent[16], body);
                                // A null response keeps both files for a later push.
                                if (response != null) {
                                    try {
                                        try {
                                            JSONObject jSONObject = new JSONObject((String) response);
                                            // A reply without a numeric code gives -1 and leads to
                                            // deletion like any other code.
                                            int currentCode = jSONObject.optInt("code", -1);
                                            // Keeps the files for a later push on a network error.
                                            if (currentCode == Error.NETWORK_CONNECTION.getCode()) {
                                                continue;
                                            }
                                        } catch (JSONException e) {
                                            // A reply that is not a JSON object still leads to
                                            // deletion of both files after the trace is printed.
                                            e.printStackTrace();
                                        }
                                        // Any code other than NETWORK_CONNECTION, for example 603,
                                        // ends here with both files deleted.
                                        FileStore.delete(context, currentFileName);
                                        FileStore.delete(context, metaLogFileName);
                                    } catch (Exception e2) {
                                        // A failure while deleting is only logged through a cached
                                        // method, and the loop goes on.
                                        String errorText = e2.toString();
                                        try {
                                            Object[] args = {errorText};
                                            Object method = ReflectionCache.methodCache.get(-183526030);
                                            if (method == null) {
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40;
                                                int classOffset = 5832 - TextUtils.lastIndexOf("", '0', 0);
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                                method = ((Class<?>) ReflectionCache.findClass(classIndex, classOffset,
                                                        (char) ((packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1) + 1)))
                                                        .getMethod("setX", String.class);
                                                ReflectionCache.methodCache.put(-183526030, method);
                                            }
                                            ((Method) method).invoke(null, args);
                                        } catch (Throwable e3) {
                                            Throwable cause = e3.getCause();
                                            if (cause != null) {
                                                throw rethrow(cause);
                                            }
                                            throw rethrow(e3);
                                        }
                                    }
                                }
                                continue;
                            }
                            TextUtils.isEmpty(serviceUrl);
                            // With no URL to upload to, files whose metadata has at least 14
                            // entries or whose first entry is still pending are kept; others, and
                            // a metadata file that could not be read, are deleted.
                            if (fileContent != null && (fileContent.length >= 14 || pendingIds.contains(fileContent[0]))) {
                                continue;
                            }
                            FileStore.delete(context, currentFileName);
                            FileStore.delete(context, metaLogFileName);
                        }
                        long currentTimeMillis2 = (System.currentTimeMillis() - currentTimeMillis) / 1000;
                    } catch (Exception unused) {
                    }
                    return null;
                }
            }.setFiles(files).setName(new StringBuilder("PushIpLog@").append(toString()).toString()).setTimeout(30000));
            int i2 = opCursor + 95;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Updates the myip detail including the target host and the pinging interval.
     *
     * @param currentHost The myip target host.
     * @param interval    The pinging interval.
     * @param timeout     The pinging timeout.
     * @param currentId   The current myip uuid transaction.
     */
    protected final synchronized void updateIpDetails(final String currentHost, final int interval, final float timeout, final String currentId) {
        // Logged first, before it is known whether the transaction's metadata file exists.
        Object[] details = {currentHost, interval, timeout};
        try {
            Object[] args = new Object[3];
            args[2] = details;
            args[1] = "updateMyIpDetails, host:{0}, interval:{1}, timeout:{2}";
            args[0] = false;
            Object method = ReflectionCache.methodCache.get(2118103730);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.findClass(40 - TextUtils.indexOf("", '0'),
                        5833 - View.combineMeasuredStates(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1)))
                        .getMethod("setY", boolean.class, String.class, Object[].class);
                ReflectionCache.methodCache.put(2118103730, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        String metaLogFileName = "geocomplymyipmetadata_" + currentId;
        // Without a metadata file nothing changes, not even the instance fields.
        if (FileStore.exists(SdkContext.getContext(), metaLogFileName)) {
            String previousHost;
            // previousHost is passed to updateField along with the new host: the last host set by
            // this method, or empty on the first call.
            if (TextUtils.isEmpty(this.currentHost)) {
                int i2 = opCounter + 107;
                opCursor = i2 % 128;
                int i3 = i2 % 2;
                previousHost = "";
            } else {
                previousHost = this.currentHost;
                int i2 = opCounter + 13;
                opCursor = i2 % 128;
                int i3 = i2 % 2;
            }
            // The fields are set now but the task reads them when it runs, so two quick calls can
            // both write the later values.
            this.currentHost = currentHost;
            // Interval and timeout are kept as text; for example 30 and 2.5f become "30" and
            // "2.5".
            this.intervalValue = String.valueOf(interval);
            this.timeoutValue = String.valueOf(timeout);
            if ((SdkContext.getContext() != null ? 10 : 29) != 29) {
                // Only scheduled when a context exists; failures inside the task are ignored.
                TaskExecutor.getInstance().execute(new CancellableTask<Void>(new Void[0]) {
                    @Override
                    public final CancellableTask.Result doInBackground() {
                        try {
                            FileStore.updateField(SdkContext.getContext(), new StringBuilder("geocomplymyipmetadata_").append(currentId).toString(), previousHost, MyIpService.this.currentHost);
                            FileStore.updateField(SdkContext.getContext(), new StringBuilder("geocomplymyipmetadata_").append(currentId).toString(), "PING_INTERVAL_NA", MyIpService.this.intervalValue);
                            FileStore.updateField(SdkContext.getContext(), new StringBuilder("geocomplymyipmetadata_").append(currentId).toString(), "TIMEOUT_NA", MyIpService.this.timeoutValue);
                        } catch (Exception unused) {
                        }
                        return null;
                    }
                }.setName(new StringBuilder("updateMyIpDetails@").append(toString()).toString()));
            }
        }
    }

    /**
     * Deletes both files of one transaction at once; does nothing without a context.
     */
    public static void clearIpFiles(String currentId) {
        int i = opCounter + 25;
        opCursor = i % 128;
        Context context;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            context = SdkContext.getContext();
            if (context == null) {
                return;
            }
        } else {
            context = SdkContext.getContext();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (context == null) {
                return;
            }
        }
        int i1 = opCounter + 81;
        opCursor = i1 % 128;
        int i2 = i1 % 2;
        // Log and metadata files share the id after their prefixes.
        FileStore.delete(context, "geocomplymyiplog_" + currentId);
        FileStore.delete(context, "geocomplymyipmetadata_" + currentId);
    }

    /**
     * Notifies the registered {@link VelveTecClientIpChangeListener} about a myip success.
     */
    public final void notifyIpSuccess(String currentId) {
        int i = opCursor + 125;
        opCounter = i % 128;
        if ((i % 2 == 0 ? '@' : 'A') == 'A') {
            String message = "".concat(String.valueOf(currentId));
            try {
                Object[] args = {message};
                Object method = ReflectionCache.methodCache.get(-367165986);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.findClass(ExpandableListView.getPackedPositionType(0L) + 41,
                            5832 - TextUtils.indexOf("", '0', 0, 0), (char) View.MeasureSpec.getSize(0)))
                            .getMethod("ResultCallback", String.class);
                    ReflectionCache.methodCache.put(-367165986, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            // With no listener registered the method ends after logging.
            if ((this.ipListener != null ? '/' : 'Z') == 'Z') {
                int i2 = opCursor + 49;
                opCounter = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        } else {
            String message = "".concat(String.valueOf(currentId));
            try {
                Object[] args = {message};
                Object method = ReflectionCache.methodCache.get(-367165986);
                if (method == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class<?>) ReflectionCache.findClass(42
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 5833,
                            (char) (Color.rgb(0, 0, 0) + 16777216)))
                            .getMethod("ResultCallback", String.class);
                    ReflectionCache.methodCache.put(-367165986, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            VelveTecClientIpChangeListener listener = this.ipListener;
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (listener == null) {
                int i2 = opCursor + 49;
                opCounter = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        }
        // Reached only with a listener set; it receives the id of the successful transaction.
        this.ipListener.onMyIpSuccess(currentId);
        int i2 = opCounter + 3;
        opCursor = i2 % 128;
        int i3 = i2 % 2;
        int i4 = opCursor + 49;
        opCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Notifies the registered {@link VelveTecClientIpChangeListener} about a myip failure.
     */
    public final void notifyIpFailure(final int code, final String message, final long cost, final String uuid, final int interval, final float timeout, String host, boolean foreground, String connType, boolean connectionStatus) {
        // For code 615, message denied, cost 1200 and foreground true the logged text is 615,
        // denied, 1200, foreground = true.
        String failureMessage = new StringBuilder("").append(code).append(", ").append(message).append(", ").append(cost).append(", foreground = ").append(foreground).toString();
        try {
            Object[] args = {failureMessage};
            Object method = ReflectionCache.methodCache.get(-367165986);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.findClass(41 - Color.alpha(0),
                        TextUtils.indexOf("", "", 0) + 5833, (char) View.resolveSize(0, 0)))
                        .getMethod("ResultCallback", String.class);
                ReflectionCache.methodCache.put(-367165986, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        // The failure is stored before the listener is called, so the metadata is complete before
        // the push scheduled below.
        storeErrorResult(code, message, cost, uuid, interval, timeout, host, foreground, connType, connectionStatus);
        // The listener is read once into a local, so a concurrent setIpListener cannot change it
        // between the check and the call.
        VelveTecClientIpChangeListener listener = this.ipListener;
        // A null listener gives '@', which selects the branch that only logs that no listener was
        // set.
        int i = listener == null ? '@' : 'T';
        if ((i != 'T' ? '\f' : '8') != '8') {
            try {
                Object[] args = {"Operator did not set the VelveTecClientIpChangeListener"};
                Object method = ReflectionCache.methodCache.get(-367165986);
                if (method == null) {
                    int classIndex = 41 - View.resolveSizeAndState(0, 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class<?>) ReflectionCache.findClass(classIndex,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5832,
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                            .getMethod("ResultCallback", String.class);
                    ReflectionCache.methodCache.put(-367165986, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
        } else {
            int i2 = opCursor + 113;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
            // The listener gets code, message and cost; the other details only go to the metadata
            // file.
            listener.onMyIpFailure(code, message, cost);
        }
        // Removed from pending before the delayed push, so pushIpLog will upload this transaction.
        removePending(uuid);
        MyIpService worker = this;
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one; the push starts after 10000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Context context = SdkContext.getContext();
                if (context != null) {
                    // The files of the whole directory are passed; pushIpLog keeps only those
                    // naming this uuid.
                    worker.pushIpLog(context.getFilesDir().listFiles(), uuid);
                }
            }
        }, 10000L);
        int i4 = opCounter + 51;
        opCursor = i4 % 128;
        int i5 = i4 % 2;
    }


    /**
     * Adds type=myiplog: base becomes base?type=myiplog, base?a=1 becomes base?a=1&type=myiplog,
     * and a URL already containing ?type=myiplog is returned unchanged.
     */
    static String appendType(String url) {
        int i = opCursor + 97;
        opCounter = i % 128;
        int i1 = i % 2;
        if (!url.contains("?type=myiplog")) {
            if (url.contains("?")) {
                url = new StringBuilder().append(url).append("&type=myiplog").toString();
            } else {
                url = new StringBuilder().append(url).append("?type=myiplog").toString();
                int i3 = opCounter + 125;
                opCursor = i3 % 128;
                int i4 = i3 % 2;
            }
        }
        int i5 = opCounter + 23;
        opCursor = i5 % 128;
        int i6 = i5 % 2;
        return url;
    }

    /**
     * Decodes an encoded string and stores the result in objArr[0].
     */
    private static void decryptString(String encoded, int i, Object[] out) {
        Object chars;
        if (encoded != null) {
            int i2 = rotateIndexB + 63;
            rotateIndexA = i2 % 128;
            if ((i2 % 2 != 0 ? (char) 2 : 'J') != 'J') {
                chars = encoded.toCharArray();
                try {
                    int i3 = 27 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                chars = encoded.toCharArray();
            }
        } else {
            chars = encoded;
        }
        char[] input = (char[]) chars;
        StringCipher cipher = new StringCipher();
        // StringCipher.decode gets the key made from xorKey, the encoded characters and the
        // caller's index.
        char[] decoded = StringCipher.decode(xorKey ^ 0xfd2d512a23d846b8L, input, i);
        cipher.index = 4;
        // From position 4 on, each character is mixed with one of the first four characters,
        // chosen by position modulo 4, and with its offset times the key.
        while ((cipher.index < decoded.length ? '/' : (char) 19) == '/') {
            int i4 = rotateIndexA + 63;
            rotateIndexB = i4 % 128;
            int i5 = i4 % 2;
            cipher.offset = cipher.index - 4;
            decoded[cipher.index] = (char) (int) (decoded[cipher.index] ^ decoded[cipher.index % 4]
                    ^ cipher.offset * (xorKey ^ 0xfd2d512a23d846b8L));
            cipher.index++;
        }
        // The first four characters serve only as mixing material and are left out of the result.
        out[0] = new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves
        // unchanged; the RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
