package com.velvetec.devicedata.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
public class PreCollectDeviceDataWorkerTest {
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

    /** The empty config is skipped with a log line; that line goes to the hidden logger, which fails the work. */
    @Test
    public void emptyConfigFailsAtTheHiddenLogger() throws Exception {
        WorkInfo info = run(PreCollectDeviceDataWorker.createWorkRequest(""));

        assertEquals(WorkInfo.State.FAILED, info.getState());
        assertNull(info.getOutputData());
    }

    /** Step 1 reads DeviceInfo, whose own string table is emptied: the work fails before it stores. */
    @Test
    public void firstStepFailsAtTheDeviceInfoTableAndStoresNothing() throws Exception {
        WorkInfo info = run(PreCollectDeviceDataWorker.createWorkRequest("{\"steps\":[1,2]}"));

        assertEquals(WorkInfo.State.FAILED, info.getState());
        assertNull(info.getOutputData());
        DataStorage storage = StorageProvider.get(DataStorage.Type.Memory);
        assertNull(storage.get("device_info"));
        assertNull(storage.get("sim_info"));
    }
}
