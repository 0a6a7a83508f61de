/*
 * Enumerates the device's cameras through the system CameraManager and records each id with its
 * lens facing and sensor orientation, read from its characteristics. Instances are built only by
 * list. The getters return the stored values, which stay null when a characteristic is not
 * reported.
 */
package com.velvetec.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.List;

/** A camera of the device, as CameraManager lists it. */
public final class CameraInfo {
    private String id;
    private Integer lensFacing;
    private Integer sensorOrientation;

    public static List<CameraInfo> list(Context context) {
        List<CameraInfo> cameras = new ArrayList<>();
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Without a camera service, the result is an empty list rather than null.
        if (cameraManager == null) {
            return cameras;
        }
        try {
            // Cameras are added in the order getCameraIdList gives their ids. A failure on one id
            // ends the loop, so later ids are dropped.
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                CameraInfo camera = new CameraInfo();
                camera.id = cameraId;
                camera.lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                camera.sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                cameras.add(camera);
            }
        } catch (CameraAccessException | RuntimeException e) {
            // An unavailable camera service leaves the cameras read so far.
        }
        return cameras;
    }

    public String getId() {
        return id;
    }

    public Integer getLensFacing() {
        return lensFacing;
    }

    public Integer getSensorOrientation() {
        return sensorOrientation;
    }
}
