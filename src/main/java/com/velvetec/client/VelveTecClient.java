/*
 * Runs a geolocation request for the app through one shared client. Callers set a listener and the
 * request fields, then call requestGeolocation, which checks them in a fixed order and starts a
 * work chain that collects device data. Once the chain finishes, its output is merged into
 * deviceData. A JSON body is then posted from the main thread to the URL held in a system
 * property. The inProgress flag is set when the chain starts and cleared by finish or by a
 * successful reply, so a second request during that time is refused.
 */
package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velvetec.client.worker.CollectOtherDataWorker;
import com.velvetec.client.worker.CollectRootDataWorker;
import com.velvetec.core.ErrorMessages;
import com.velvetec.devicedata.worker.PreCollectDeviceDataWorker;
import com.velvetec.internal.ContextProvider;
import com.velvetec.internal.WorkInfo;
import com.velvetec.platform.workmanager.WorkContinuation;
import com.velvetec.platform.workmanager.WorkManager;
import com.velvetec.util.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's public client: holds the request fields and runs a geolocation request.
 */
public class VelveTecClient implements IVelveTecClient {
    /** The setting (a system property) that holds the geolocation server's submission URL. */
    public static final String SERVER_URL_SETTING = "velvetec.geolocation.url";
    /**
     * Message code that the submission reports through messageWhat for its reply.
     */
    private static final int GEOLOCATION_REPLY = 1;
    /**
     * Handed to Submission.start; 30000 ms is 30 seconds.
     */
    private static final int TIMEOUT_MS = 30000;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static VelveTecClient instance;

    private final Context context;
    /**
     * getCustomFields returns this map itself, so callers add entries to it directly; it is sent
     * as custom_fields.
     */
    private final Map<String, String> customFields = new HashMap<>();
    /** The collected device data that goes into the submission; the device-data chain fills it. */
    private final Map<String, Object> deviceData = new HashMap<>();
    private VelveTecClientListener listener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    /**
     * Only license and reason are checked before a request; userId and phoneNumber may stay null.
     */
    private String userId, reason, phoneNumber, license;
    /**
     * Set before the work chain starts and cleared by finish or by a successful reply.
     */
    private boolean inProgress;

    private VelveTecClient(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances. Later calls with
     * another context update ContextProvider but keep the first instance and its context.
     */
    public static synchronized VelveTecClient getInstance(Context context) throws VelveTecClientException {
        if (context == null) {
            throw new VelveTecClientException("Context is null");
        }
        // Falls back to the given context when getApplicationContext returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ContextProvider.setContext(app);
        if (instance == null) {
            instance = new VelveTecClient(app);
        }
        return instance;
    }

    public void setEventListener(VelveTecClientListener listener) { this.listener = listener; }

    public void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener listener) { deviceConfigListener = listener; }

    public void setUserId(String userId) { this.userId = userId; }

    public void setGeolocationReason(String reason) { this.reason = reason; }

    public void setUserPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public void setLicense(String license) { this.license = license; }

    public Map<String, String> getCustomFields() { return customFields; }

    @Override
    public boolean isLocationServicesEnabled(LocationServiceType type) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS maps to GPS_PROVIDER and every other type to NETWORK_PROVIDER; a null
        // LocationManager gives false.
        return lm != null && lm.isProviderEnabled(type == LocationServiceType.GPS_LOCATION
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
    }

    /** Checks the request as the SDK's error codes say; each refusal reaches onGeolocationFailed. */
    @Override
    public synchronized void requestGeolocation() throws VelveTecClientException {
        // Throws instead of reporting, since there is no listener to report to.
        if (listener == null) {
            throw new VelveTecClientException("No event listener");
        }
        // Checks run in this order and only the first failure is reported; for example, an empty
        // license plus a missing permission gives INVALID_LICENSE_FORMAT only. An empty reason
        // passes, because only null is tested.
        if (inProgress) {
            listener.onGeolocationFailed(Error.GEOLOCATION_IN_PROGRESS, "Geolocation in progress");
        } else if (license == null || license.isEmpty()) {
            listener.onGeolocationFailed(Error.INVALID_LICENSE_FORMAT, "Invalid license format");
        } else if (reason == null) {
            listener.onGeolocationFailed(Error.UNEXPECTED, "Geolocation reason is missing");
        } else if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            listener.onGeolocationFailed(Error.PERMISSIONS_NOT_GRANTED, "Permissions not granted");
        } else if (!locationServicesAccepted()) {
            listener.onGeolocationFailed(Error.LOCATION_SERVICES_DISABLED,
                    "Operator cancels request because location service is disabled");
        } else {
            // Set before the chain starts, so a call made while collection runs sees a request in
            // progress.
            inProgress = true;
            collectDeviceData();
        }
    }

    /** Runs the device-data chain through the SDK's work manager, then submits what its workers put out. */
    private void collectDeviceData() {
        // Drops data left over from an earlier request.
        deviceData.clear();
        // The pre-collect request runs first; the two collect requests come after it.
        WorkContinuation chain = WorkManager.getInstance(context)
                .beginWith(PreCollectDeviceDataWorker.createWorkRequest(null))
                .then(Arrays.asList(CollectOtherDataWorker.createRequest(this),
                        CollectRootDataWorker.createWorkRequest(this, reason, 0)));
        // Stops a second submission when the observer fires again after every item has finished.
        AtomicBoolean submitted = new AtomicBoolean();
        chain.getWorkInfosLiveData().observe((observable, value) -> {
            List<WorkInfo> infos = (List<WorkInfo>) value;
            for (WorkInfo info : infos) {
                // Waits until every listed item has finished.
                if (!info.getState().isFinished()) {
                    return;
                }
            }
            // Submits only when the list holds exactly two entries.
            if (infos.size() == 2 && submitted.compareAndSet(false, true)) {
                for (WorkInfo info : infos) {
                    if (info.getOutputData() != null) {
                        // Entries later in the list overwrite earlier ones that use the same key.
                        deviceData.putAll(info.getOutputData().getKeyValueMap());
                    }
                }
                // Submits on the main thread.
                new Handler(Looper.getMainLooper()).post(this::submit);
            }
        });
        chain.enqueue();
    }

    /** Posts the request with deviceData to the geolocation server; the reply reaches the listener. */
    private void submit() {
        String url = System.getProperty(SERVER_URL_SETTING);
        // A missing or empty URL fails with SERVER_COMMUNICATION and no text, so the default
        // message is used.
        if (url == null || url.isEmpty()) {
            finish(Error.SERVER_COMMUNICATION, null);
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so an unset userId or phone number
            // is left out of the body.
            body.put("license", license).put("user_id", userId).put("reason", reason)
                    .put("phone_number", phoneNumber).put("custom_fields", new JSONObject(customFields))
                    .put("device_data", new JSONObject(deviceData));
        } catch (JSONException e) {
            finish(Error.UNEXPECTED, e.getMessage());
            return;
        }
        Submission submission = new Submission(body.toString());
        submission.setUrl(url);
        // Routes the reply to onReply on the main looper.
        submission.start(new Handler(Looper.getMainLooper(), this::onReply), TIMEOUT_MS);
    }

    /** Maps the server's reply (or HttpClient's error code) to the listener's outcome. */
    private boolean onReply(Message message) {
        // A null reply means the request failed; arg1 then carries the error code, which errorOf
        // maps.
        String reply = (String) message.obj;
        if (reply == null) {
            finish(errorOf(message.arg1), null);
            return true;
        }
        try {
            JSONObject json = new JSONObject(reply);
            // optInt gives 0 when code is missing or not numeric.
            int code = json.optInt("code");
            if (code == Error.NONE.getCode()) {
                inProgress = false;
                // Passes the raw reply text to the listener, not the parsed object.
                listener.onGeolocationAvailable(reply);
            } else {
                // Uses null as the fallback so that finish supplies the default message.
                finish(errorOf(code), json.optString("message", null));
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is treated as a server communication failure.
            finish(Error.SERVER_COMMUNICATION, null);
        }
        // Returning true tells the Handler that the message was handled.
        return true;
    }

    private void finish(Error error, String text) {
        // Cleared before the listener runs, so the listener can start a new request from
        // onGeolocationFailed.
        inProgress = false;
        // A null or empty text is replaced by the first default message for the error's code.
        listener.onGeolocationFailed(error, text != null && !text.isEmpty() ? text
                : ErrorMessages.DEFAULT_ERROR_MESSAGES.get(error.getCode())[0]);
    }

    /**
     * Matches by code but skips NONE, so an unknown code, or NONE's own code, gives UNEXPECTED.
     */
    private static Error errorOf(int code) {
        for (Error error : Error.values()) {
            if (error != Error.NONE && error.getCode() == code) return error;
        }
        return Error.UNEXPECTED;
    }

    /** The submission: HttpClient's request, sent as a POST of the JSON body. */
    private static final class Submission extends HttpClient {
        private final String body;

        Submission(String body) {
            this.body = body;
        }

        @Override
        protected int messageWhat() {
            return GEOLOCATION_REPLY;
        }

        @Override
        protected void execute() {
            new RequestTask<String>() {
                @Override
                public Object doInBackground(Object[] params) {
                    try {
                        return super.doInBackground(params);
                    } catch (UnsupportedOperationException hiddenLog) {
                        // A failed request sets HttpClient's error, then logs through the resolver, whose
                        // names are hidden; the error is reported as when that log returns.
                        return null;
                    }
                }

                @Override
                protected URLConnection openConnection(String json, URL url) throws IOException {
                    URLConnection connection = super.openConnection(json, url);
                    // Uses the inherited timeout as the connect timeout.
                    connection.setConnectTimeout(timeout);
                    // postJson writes the JSON body onto the connection.
                    return postJson(connection, json);
                }
            }.execute(body);
        }
    }

    private boolean locationServicesAccepted() {
        // Collects every location service type that is switched off.
        Set<LocationServiceType> off = EnumSet.noneOf(LocationServiceType.class);
        for (LocationServiceType t : LocationServiceType.values()) {
            if (!isLocationServicesEnabled(t)) off.add(t);
        }
        // Passes when at least one type is still on. When every type is off, the device-config
        // listener decides, and without a listener the result is false.
        return off.size() < LocationServiceType.values().length
                || (deviceConfigListener != null && deviceConfigListener.onLocationServicesDisabled(off));
    }
}
