package com.velvetec.internal;

/** The checks CollectOtherDataWorker makes on its feature and fingerprint settings. */
public final class ConfigChecks {
    private ConfigChecks() {
    }

    public static boolean isFeatureEnabled(FeatureConfig config, String feature) {
        return config != null && config.enabled.contains(feature);
    }

    public static boolean isSkipped(FingerprintConfig config, String group, String name) {
        return FilterUtils.shouldSkip(config, group, name);
    }

    /** A section read with its option on is also skipped when the filter leaves out optional reads. */
    public static boolean isSkippedWithOption(FingerprintConfig config, String group, String name, boolean option) {
        return isSkipped(config, group, name) || option && config != null && config.skipOptional;
    }

    public static boolean isSkippedWithFlag(FingerprintConfig config, String group, String name, boolean flag) {
        return isSkippedWithOption(config, group, name, flag);
    }
}
