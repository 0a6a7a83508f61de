package com.velvetec.internal;

import java.util.HashSet;
import java.util.Set;

/** The device-data features (e.g. "battery_info") that a setting switches on. */
public final class FeatureConfig {
    public final Set<String> enabled = new HashSet<>();
}
