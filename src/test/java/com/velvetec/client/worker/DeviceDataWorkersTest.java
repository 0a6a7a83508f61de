package com.velvetec.client.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Handler;
import android.os.Looper;

import com.velvetec.devicedata.worker.PreCollectDeviceDataWorker;
import com.velvetec.internal.ContextProvider;
import com.velvetec.internal.DataStorage;
import com.velvetec.internal.StorageProvider;
import com.velvetec.internal.WorkInfo;
import com.velvetec.internal.WorkManagerImpl;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkManager;
import com.velvetec.platform.workmanager.WorkManagerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataWorkersTest {
    private WorkManagerImpl manager;

    @Before
    public void setUp() {
        ContextProvider.setContext(RuntimeEnvironment.getApplication());
        manager = (WorkManagerImpl) WorkManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private WorkInfo run(OneTimeWorkRequest request) throws InterruptedException {
        manager.beginWith(request).enqueue();
        return WorkManagerTest.finished(manager, request.getStringId());
    }

    /** The settings getter and then the failure log both go to hidden classes, so the work fails. */
    @Test
    public void collectOtherDataFailsAtTheHiddenSettingsAndLogger() throws Exception {
        WorkInfo info = run(CollectOtherDataWorker.createRequest(new Object()));

        assertEquals(WorkInfo.State.FAILED, info.getState());
        assertNull(info.getOutputData());
    }

    @Test
    public void collectRootDataFailsAtTheHiddenSettingsAndLogger() throws Exception {
        WorkInfo info = run(CollectRootDataWorker.createWorkRequest(new Object(), "root", 0));

        assertEquals(WorkInfo.State.FAILED, info.getState());
        assertNull(info.getOutputData());
    }

    /** Its input key is a hidden string, so the request is not built and nothing runs. */
    @Test
    public void preScanWifiRequestFailsAtItsHiddenInputKey() {
        assertThrows(UnsupportedOperationException.class,
                () -> PreScanWifiAPsWorker.scheduleNow(new Handler(Looper.getMainLooper()), "prescan"));
    }

    /** The empty config is skipped with a log line; that line goes to the hidden logger, which fails the work. */
    @Test
    public void preCollectWithAnEmptyConfigFailsAtTheHiddenLogger() throws Exception {
        WorkInfo info = run(PreCollectDeviceDataWorker.createWorkRequest(""));

        assertEquals(WorkInfo.State.FAILED, info.getState());
        assertNull(info.getOutputData());
    }

    /** Step 1 reads DeviceInfo, whose own string table is emptied: the work fails before it stores. */
    @Test
    public void preCollectFirstStepFailsAtTheDeviceInfoTableAndStoresNothing() throws Exception {
        WorkInfo info = run(PreCollectDeviceDataWorker.createWorkRequest("{\"steps\":[1,2]}"));

        assertEquals(WorkInfo.State.FAILED, info.getState());
        assertNull(info.getOutputData());
        DataStorage storage = StorageProvider.get(DataStorage.Type.Memory);
        assertNull(storage.get("device_info"));
        assertNull(storage.get("sim_info"));
    }
}
