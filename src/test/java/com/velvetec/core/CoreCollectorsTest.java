/*
 * Checks that the core collectors turn Android system state into their own value objects, using
 * Robolectric shadows in place of real services. Each test first arranges shadow state (a camera,
 * an installed package, output devices or settings values), then calls the collector's static
 * read, list or collect method with the application and compares the result with what was
 * arranged. The tests share only the application field, and Robolectric gives each test a fresh
 * one, so state set up in one test does not reach another.
 */
package com.velvetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.provider.Settings;

import com.velvetec.internal.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreCollectorsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cameraInfoListsEachCameraWithItsFacing() {
        // The characteristics carry only LENS_FACING, set to back, and are registered as camera
        // "0", so list must return exactly one entry with that id and facing.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);

        List<CameraInfo> cameras = CameraInfo.list(app);

        assertEquals(1, cameras.size());
        assertEquals("0", cameras.get(0).getId());
        // getLensFacing is compared with a boxed Integer, so the expected constant is wrapped with
        // Integer.valueOf.
        assertEquals(Integer.valueOf(CameraCharacteristics.LENS_FACING_BACK), cameras.get(0).getLensFacing());
    }

    @Test
    public void playServicesAreReadOnlyWhenInstalled() {
        // Before installPackage the shadow package manager has no package of that name, so read
        // reports it as not installed.
        assertFalse(PlayServicesInfo.read(app).isInstalled());

        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.versionName = "24.1";
        // The package is installed under the Play services package name with versionName "24.1",
        // which read must then report.
        shadowOf(app.getPackageManager()).installPackage(services);

        PlayServicesInfo info = PlayServicesInfo.read(app);
        assertTrue(info.isInstalled());
        assertEquals("24.1", info.getVersionName());
    }

    @Test
    public void cpuInfoReadsDetailsOnlyWhenAsked() {
        // With false, cores must equal the JVM's available processor count and no details are
        // read; with true only a non-null details value is checked, not its content.
        CpuInfo plain = CpuInfo.read(app, false);
        assertEquals(Runtime.getRuntime().availableProcessors(), plain.getCores());
        assertNull(plain.getDetails());
        assertTrue(CpuInfo.read(app, true).getDetails() != null);
    }

    @Test
    public void contextInfoReadsTheAppsPackage() {
        ContextInfo info = ContextInfo.collect(app);
        assertEquals(app.getPackageName(), info.getPackageName());
        assertEquals(app.getApplicationInfo().targetSdkVersion, info.getTargetSdkVersion());
    }

    @Test
    public void audioOutputsListTheOutputDevices() {
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        // The speaker is set as the only output device, so list must yield one entry of that type.
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setOutputDevices(Collections.singletonList(speaker));

        List<AudioOutputInfo> outputs = AudioOutputInfo.list(app);

        assertEquals(1, outputs.size());
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, outputs.get(0).getType());
    }

    @Test
    public void deviceEntryAndFallbackIdReadTheSettings() {
        Settings.Global.putString(app.getContentResolver(), Settings.Global.DEVICE_NAME, "Kitchen tablet");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // getFallbackValue takes no context argument, so the application is set on ContextProvider
        // before the call; the two settings above are written first through the shadowed content
        // resolver.
        ContextProvider.setContext(app);

        assertEquals("Kitchen tablet", DeviceEntry.read(app).getName());
        assertEquals("a1b2c3", FallbackDeviceId.getFallbackValue());
    }

    @Test
    public void sectionInfoReadsTheBaseApk() {
        SectionInfo info = SectionInfo.read(app);
        assertEquals(app.getApplicationInfo().sourceDir, info.getBaseSection());
        // The test application has no split APKs, so the splits come back as an empty array rather
        // than null.
        assertEquals(0, info.getSplitSections().length);
    }
}
