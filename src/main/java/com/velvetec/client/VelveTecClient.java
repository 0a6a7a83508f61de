package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.velvetec.internal.ContextProvider;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's public client: holds the request fields and runs a geolocation request.
 */
public class VelveTecClient implements IVelveTecClient {
    private static VelveTecClient instance;

    private final Context context;
    private final Map<String, String> customFields = new HashMap<>();
    private VelveTecClientListener listener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    private String userId, reason, phoneNumber, license;
    private boolean inProgress;

    private VelveTecClient(Context context) {
        this.context = context;
    }

    public static synchronized VelveTecClient getInstance(Context context) throws VelveTecClientException {
        if (context == null) {
            throw new VelveTecClientException("Context is null");
        }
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
        return lm != null && lm.isProviderEnabled(type == LocationServiceType.GPS_LOCATION
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
    }

    /** Checks the request as the SDK's error codes say; each refusal reaches onGeolocationFailed. */
    @Override
    public synchronized void requestGeolocation() throws VelveTecClientException {
        if (listener == null) {
            throw new VelveTecClientException("No event listener");
        }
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
            // Not built yet: the device-data chain through the work manager (part 3's workers) and the
            // submission through util/HttpClient belong here; until then the request fails as such.
            listener.onGeolocationFailed(Error.UNEXPECTED, "Geolocation submission is not built yet");
        }
    }

    private boolean locationServicesAccepted() {
        Set<LocationServiceType> off = EnumSet.noneOf(LocationServiceType.class);
        for (LocationServiceType t : LocationServiceType.values()) {
            if (!isLocationServicesEnabled(t)) off.add(t);
        }
        return off.size() < LocationServiceType.values().length
                || (deviceConfigListener != null && deviceConfigListener.onLocationServicesDisabled(off));
    }
}
