/*
 * Lists the device's current audio outputs as small snapshots holding an id, a type and a product
 * name. Each call to list queries AudioManager again, and the returned objects are never updated
 * afterwards.
 */
package com.velvetec.core;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/** An audio output device, as AudioManager lists it. */
public final class AudioOutputInfo {
    private int id;
    private int type;
    private String productName;

    public static List<AudioOutputInfo> list(Context context) {
        // The list keeps the order in which AudioManager returns the devices.
        List<AudioOutputInfo> outputs = new ArrayList<>();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager gives an empty list rather than null.
        if (audioManager == null) {
            return outputs;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            AudioOutputInfo output = new AudioOutputInfo();
            output.id = device.getId();
            output.type = device.getType();
            // String.valueOf keeps the name non-null; a null product name becomes the text "null".
            output.productName = String.valueOf(device.getProductName());
            outputs.add(output);
        }
        return outputs;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getProductName() {
        return productName;
    }
}
