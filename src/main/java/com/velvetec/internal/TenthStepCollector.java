/*
 * Reads processor data through CpuInfo.read, passing the detailed flag fixed at construction, and
 * returns what the inherited store makes of it, under the tag "cpu".
 */
package com.velvetec.internal;

import android.content.Context;

import com.velvetec.core.CpuInfo;

/** Step 10: the processor, with /proc/cpuinfo when detailed (core CpuInfo). */
public final class TenthStepCollector extends DataCollector {
    /**
     * Set once by the constructor, so every collect call on this instance reads at the same level
     * of detail.
     */
    private final boolean detailed;

    public TenthStepCollector(DataStorage storage, boolean detailed) {
        super(storage);
        this.detailed = detailed;
    }

    @Override
    public final Object collect(Context context) {
        return store(CpuInfo.read(context, detailed));
    }

    @Override
    protected final String getTagName() {
        return "cpu";
    }
}
