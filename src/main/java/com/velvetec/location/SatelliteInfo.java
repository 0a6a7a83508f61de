/*
 * Copies one GpsSatellite's number, signal, elevation, azimuth and fix use into final fields when
 * constructed, so the values stay as they were read even if the source object changes later.
 */
package com.velvetec.location;

import android.location.GpsSatellite;

/** One satellite of a GPS status update. */
public final class SatelliteInfo {
    public final int prn;
    public final float snr;
    public final float elevation;
    public final float azimuth;
    public final boolean usedInFix;

    public SatelliteInfo(GpsSatellite satellite) {
        this.prn = satellite.getPrn();
        this.snr = satellite.getSnr();
        this.elevation = satellite.getElevation();
        this.azimuth = satellite.getAzimuth();
        this.usedInFix = satellite.usedInFix();
    }
}
