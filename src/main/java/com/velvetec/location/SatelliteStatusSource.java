package com.velvetec.location;

import java.util.Map;

/** A source of the satellites seen in the last status update. */
public interface SatelliteStatusSource {
    Map<Integer, SatelliteInfo> getSatellites();

    void reset();

    SatelliteSnapshot snapshot();
}
