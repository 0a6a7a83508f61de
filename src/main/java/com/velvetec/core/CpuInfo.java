/*
 * Gathers processor facts: the core count from the runtime and the supported ABIs from Build. When
 * detailed is true, it also parses key-value pairs from /proc/cpuinfo. Without detail, details
 * stays null rather than empty.
 */
package com.velvetec.core;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The processor: core count and ABIs, and when detailed, the fields of /proc/cpuinfo. */
public final class CpuInfo {
    private int cores;
    private String[] abis;
    private Map<String, String> details;

    public static CpuInfo read(Context context, boolean detailed) {
        CpuInfo info = new CpuInfo();
        info.cores = Runtime.getRuntime().availableProcessors();
        info.abis = Build.SUPPORTED_ABIS;
        if (detailed) {
            info.details = new LinkedHashMap<>();
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int colon = line.indexOf(':');
                    // colon > 0 skips lines with no colon and lines that start with one, which
                    // would give an empty key.
                    if (colon > 0) {
                        // Repeated keys, such as one block per core, keep only the last value, at
                        // the first occurrence's position in the LinkedHashMap.
                        info.details.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            } catch (IOException e) {
                // Without /proc/cpuinfo only the count and ABIs are known.
            }
        }
        return info;
    }

    public int getCores() {
        return cores;
    }

    public String[] getAbis() {
        return abis;
    }

    public Map<String, String> getDetails() {
        return details;
    }
}
