package com.velvetec.core;

/** One sensor reading kept by SampleHistory. */
public final class SensorSample {
    public float[] values;
    public long timestamp;
}
