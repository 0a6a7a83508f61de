package com.velvetec.location;

import java.util.Map;

/** The satellites and the time to first fix at one moment. */
public final class SatelliteSnapshot {
    public final int timeToFirstFix;
    public final Map<Integer, SatelliteInfo> satellites;

    SatelliteSnapshot(int timeToFirstFix, Map<Integer, SatelliteInfo> satellites) {
        this.timeToFirstFix = timeToFirstFix;
        this.satellites = satellites;
    }
}
