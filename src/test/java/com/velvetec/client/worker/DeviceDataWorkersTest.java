package com.velvetec.client.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Handler;
import android.os.Looper;

import com.velvetec.internal.ContextProvider;
import com.velvetec.internal.WorkInfo;
import com.velvetec.internal.WorkManagerImpl;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataWorkersTest {
    private WorkManagerImpl manager;

    @Before
    public void setUp() {
        ContextProvider.setContext(RuntimeEnvironment.getApplication());
        manager = (WorkManagerImpl) WorkManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private WorkInfo run(OneTimeWorkRequest request) throws InterruptedException {
        BlockingQueue<WorkInfo> seen = new LinkedBlockingQueue<>();
        manager.getWorkInfosForTag(request.getStringId()).observe((observable, info) -> {
            if (((WorkInfo) info).getState().isFinished()) {
                seen.add((WorkInfo) info);
            }
        });
        manager.beginWith(request).enqueue();
        WorkInfo info = seen.poll(10, TimeUnit.SECONDS);
        assertNotNull("the work did not finish", info);
        return info;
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
}
