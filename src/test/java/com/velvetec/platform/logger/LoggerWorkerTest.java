/*
 * Checks that two LoggerWorker requests for the same "core_log" file, chained through WorkManager,
 * append their entries in chain order. An observer on the second request's id counts a latch down
 * once it reports SUCCEEDED; it is registered before the chain is enqueued. After the latch, the
 * file must read one, two, three, so the second worker's lines come after the first's.
 */
package com.velvetec.platform.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvetec.internal.ContextProvider;
import com.velvetec.internal.WorkInfo;
import com.velvetec.internal.WorkManagerImpl;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkManager;
import com.velvetec.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoggerWorkerTest {

    @Test
    public void loggedEntriesReachTheirFileThroughTheWorkManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.setContext(app);
        OneTimeWorkRequest first = LoggerWorker.createRequest("core_log", new String[]{"one"}, false);
        OneTimeWorkRequest second = LoggerWorker.createRequest("core_log", new String[]{"two", "three"}, false);

        CountDownLatch done = new CountDownLatch(1);
        ((WorkManagerImpl) WorkManager.getInstance(app)).getWorkInfosForTag(second.getStringId()).observe((o, info) -> {
            if (((WorkInfo) info).getState() == WorkInfo.State.SUCCEEDED) {
                done.countDown();
            }
        });
        WorkManager.getInstance(app).beginWith(first).then(second).enqueue();

        // Waits at most 10 seconds; if the second request never reports SUCCEEDED the await
        // returns false and the test fails here.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("one", "two", "three"), FileUtil.readLines(app, "core_log"));
    }
}
