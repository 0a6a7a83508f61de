/*
 * Holds satellite state that a listener feeds in. onStatusEvent stores the time to first fix when
 * the event is the first-fix event. getSatellites and snapshot hand out copies of the satellite
 * map, so readers never see later writes. reset empties the map and sets the time back to 0.
 */
package com.velvetec.location;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the satellites and the time to first fix from GPS status events; a listener feeds it.
 */
class SatelliteStatusTracker implements SatelliteStatusSource {
    GpsStatus gpsStatus;
    boolean satelliteUpdatesSuppressed;
    boolean statusFlag;
    long statusInterval;
    int timeToFirstFix;
    /**
     * A ConcurrentHashMap, so a copy can be taken while another thread writes.
     */
    final Map<Integer, SatelliteInfo> satellites = new ConcurrentHashMap<>();

    void onStatusEvent(LocationManager locationManager, int status, int timeToFirstFix) {
        // Any other event code leaves the stored time as it was.
        if (status == GpsStatus.GPS_EVENT_FIRST_FIX) {
            this.timeToFirstFix = timeToFirstFix;
        }
    }

    void onSatelliteStatus(LocationManager locationManager, GnssStatus status) {
    }

    void onNmea(String nmea) {
    }

    @Override
    public Map<Integer, SatelliteInfo> getSatellites() {
        // A fresh HashMap each call, so the caller may change it freely.
        return new HashMap<>(satellites);
    }

    @Override
    public void reset() {
        satellites.clear();
        timeToFirstFix = 0;
    }

    @Override
    public SatelliteSnapshot snapshot() {
        return new SatelliteSnapshot(timeToFirstFix, getSatellites());
    }
}
