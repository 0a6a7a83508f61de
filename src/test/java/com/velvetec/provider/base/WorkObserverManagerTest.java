/*
 * Checks that BaseWorkerProvider.cancelAll cancels the work it observes and drops its observers.
 * An empty anonymous subclass registers an observer under the request's string id, and a separate
 * WorkManager observer on the "IntervalWarmUpLocationProvidersWorker" tag records every state of
 * the work. After the request is enqueued and cancelAll returns true, the test waits for a
 * finished state, which must be CANCELLED. The provider's observer must then receive nothing
 * within 200 ms.
 */
package com.velvetec.provider.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.velvetec.internal.WorkInfo;
import com.velvetec.internal.WorkManagerImpl;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkManager;
import com.velvetec.provider.predict.worker.IntervalWarmUpLocationProvidersWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkObserverManagerTest {

    @Test
    public void cancelAllCancelsTheObservedWorkAndDropsItsObservers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OneTimeWorkRequest request = IntervalWarmUpLocationProvidersWorker.createRequest(
                new Handler(Looper.getMainLooper()), 60_000, 20_000);
        BlockingQueue<Object> seen = new LinkedBlockingQueue<>();
        BaseWorkerProvider<Object> provider = new BaseWorkerProvider<Object>(app) {
        };
        assertTrue(provider.registerObserver(request.getStringId(), seen::add));
        BlockingQueue<WorkInfo> states = new LinkedBlockingQueue<>();
        WorkManagerImpl manager = (WorkManagerImpl) WorkManager.getInstance(app);
        manager.getWorkInfosForTag("IntervalWarmUpLocationProvidersWorker").observe((o, info) -> states.add((WorkInfo) info));
        manager.beginWith(request).enqueue();

        assertTrue(provider.cancelAll());

        WorkInfo info;
        // Skips states that are not finished, stopping at the first finished one or after a
        // 10-second wait with no new state.
        do {
            info = states.poll(10, TimeUnit.SECONDS);
        } while (info != null && !info.getState().isFinished());
        assertEquals(WorkInfo.State.CANCELLED, info.getState());
        // A short poll is enough here: any call that still reached the provider's observer would
        // land in the queue.
        assertNull(seen.poll(200, TimeUnit.MILLISECONDS));
    }
}
