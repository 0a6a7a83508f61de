/*
 * parse turns the "steps" JSON array into a set of integers. Each of the fourteen accessors then
 * tests only whether its own number, from 1 to 14, is in that set. Numbers outside 1 to 14 are
 * kept but never read by any accessor.
 */
package com.velvetec.internal;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The step switches of PreCollectDeviceDataWorker, read from JSON such as {"steps":[1,2,9]}:
 * each number listed switches its step on (9 is the my-IP step). A null or empty string gives
 * null; a string that is not such JSON throws IllegalArgumentException.
 */
public final class DeviceDataConfig {
    /**
     * Being a set, duplicates such as [1,1] collapse, and the order of the listed numbers does not
     * matter.
     */
    private final Set<Integer> steps = new HashSet<>();

    public static DeviceDataConfig parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        DeviceDataConfig config = new DeviceDataConfig();
        try {
            // optJSONArray yields null when "steps" is absent or not an array, so {} gives a
            // config with every step off rather than an error. Text that is not a JSON object,
            // such as "[1]", throws here.
            JSONArray steps = new JSONObject(json).optJSONArray("steps");
            for (int i = 0; steps != null && i < steps.length(); i++) {
                // An element that is not numeric, such as true, makes getInt throw. That ends the
                // parse with no config returned.
                config.steps.add(steps.getInt(i));
            }
        } catch (JSONException e) {
            // Wrapping the checked JSONException lets callers of parse avoid declaring it while
            // still seeing the cause.
            throw new IllegalArgumentException(e);
        }
        return config;
    }

    public boolean isFirstStepEnabled() {
        return steps.contains(1);
    }

    public boolean isSecondStepEnabled() {
        return steps.contains(2);
    }

    public boolean isThirdStepEnabled() {
        return steps.contains(3);
    }

    public boolean isFourthStepEnabled() {
        return steps.contains(4);
    }

    public boolean isFifthStepEnabled() {
        return steps.contains(5);
    }

    public boolean isSixthStepEnabled() {
        return steps.contains(6);
    }

    public boolean isSeventhStepEnabled() {
        return steps.contains(7);
    }

    public boolean isEighthStepEnabled() {
        return steps.contains(8);
    }

    public boolean isNinthStepEnabled() {
        return steps.contains(9);
    }

    public boolean isTenthStepEnabled() {
        return steps.contains(10);
    }

    public boolean isEleventhStepEnabled() {
        return steps.contains(11);
    }

    public boolean isTwelfthStepEnabled() {
        return steps.contains(12);
    }

    public boolean isThirteenthStepEnabled() {
        return steps.contains(13);
    }

    public boolean isFourteenthStepEnabled() {
        return steps.contains(14);
    }
}
