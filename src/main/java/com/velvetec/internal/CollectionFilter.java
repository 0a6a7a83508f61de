package com.velvetec.internal;

import java.util.HashSet;
import java.util.Set;

/**
 * Which fingerprint sections are left out: skipped holds a group ("cpu") or a group and name
 * ("cpu.cpu"); skipOptional leaves out the sections read with their option (e.g. detailed).
 */
public class CollectionFilter {
    public final Set<String> skipped = new HashSet<>();
    public boolean skipOptional;
}
