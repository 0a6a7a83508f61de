/*
 * Checks that DeviceInfo.create copies brand, model, manufacturer and tags from android.os.Build
 * as set through ShadowBuild; fingerprint is not set here, so it must equal whatever
 * Build.FINGERPRINT already holds under Robolectric.
 */
package com.velvetec.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void createReadsTheBuildFields() {
        ShadowBuild.setBrand("Brand");
        ShadowBuild.setModel("Model 7");
        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setTags("release-keys");

        DeviceInfo info = DeviceInfo.create();

        assertEquals("Brand", info.getBrand());
        assertEquals("Model 7", info.getModel());
        assertEquals("Maker", info.getManufacturer());
        assertEquals("release-keys", info.getTags());
        assertEquals(android.os.Build.FINGERPRINT, info.getFingerprint());
    }
}
