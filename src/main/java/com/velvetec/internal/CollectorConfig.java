package com.velvetec.internal;

/** What a collector is created with (the device-data settings of the chain that runs it). */
public class CollectorConfig {
}
