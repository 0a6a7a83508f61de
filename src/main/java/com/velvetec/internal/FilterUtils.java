package com.velvetec.internal;

/** The skip rule of a CollectionFilter; a null filter skips nothing. */
public final class FilterUtils {
    private FilterUtils() {
    }

    public static boolean shouldSkip(CollectionFilter filter, String group, String name) {
        return filter != null && (filter.skipped.contains(group) || filter.skipped.contains(group + "." + name));
    }
}
