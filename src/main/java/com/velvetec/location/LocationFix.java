/*
 * Holds one position built up from NMEA sentences. NmeaParser's sentence parsers call the setters
 * for the fields their sentence carries, then parse calls finishSentence. Fields from different
 * sentences therefore add up, and each field keeps its last value until another sentence sets it.
 */
package com.velvetec.location;

/**
 * The position that NMEA sentences are parsed into: each parsed sentence sets its fields, then
 * finishSentence() counts it.
 */
public final class LocationFix {
    private float latitude;
    private float longitude;
    private float fixTime;
    private int fixQuality;
    private float altitude;
    private float speed;
    private float bearing;
    /**
     * Counts every sentence that passed parse's prefix check and split into tokens, whether a
     * parser accepted it or not.
     */
    private int sentences;

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setFixTime(float fixTime) {
        this.fixTime = fixTime;
    }

    public void setFixQuality(int fixQuality) {
        this.fixQuality = fixQuality;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void finishSentence() {
        sentences++;
    }
}
