/*
 * Covers the integration check in two ways. The first test runs DetectWrongIntegrationWorker
 * directly as unique work and receives its WorkInfo through a BaseWorkerProvider observer keyed by
 * the request id; the work must succeed with the single suggestion code 615. The second test goes
 * through IntegrationCheckerWorkerProvider: startCheck returns null while no owner is set, throws
 * UnsupportedOperationException once one is set, and the check count stays 0 in both cases.
 */
package com.velvetec.provider.integrationchecker.implworker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.velvetec.internal.ExistingWorkPolicy;
import com.velvetec.internal.IntegrationCheckRequest;
import com.velvetec.internal.WorkInfo;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkManager;
import com.velvetec.provider.base.BaseWorkerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IntegrationCheckerTest {

    @Test
    public void checkReportsSuggestionCodesToTheObserverOfItsJobId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The request names the app's own package and asks about the INTERNET and CAMERA
        // permissions.
        OneTimeWorkRequest check = DetectWrongIntegrationWorker.createRequest(this, app.getPackageName(),
                new String[]{Manifest.permission.INTERNET, Manifest.permission.CAMERA});
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        BaseWorkerProvider<IntegrationCheckRequest> provider = new BaseWorkerProvider<IntegrationCheckRequest>(app) {
        };
        // The observer key is getId().toString(), the same string getStringId returns elsewhere,
        // so it matches the id the work runs under.
        assertTrue(provider.registerObserver(check.getId().toString(), results::add));

        WorkManager.getInstance(app).beginUniqueWork("DetectWrongIntegrationWorker", ExistingWorkPolicy.REPLACE, check)
                .enqueue();

        // The queue holds plain Objects from the observer, so the first arrival is cast to
        // WorkInfo after waiting up to 10 seconds.
        WorkInfo info = (WorkInfo) results.poll(10, TimeUnit.SECONDS);
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertArrayEquals(new int[]{615}, info.getOutputData().getIntArray("out_suggestion_codes"));
    }

    @Test
    public void checkNeedsAnOwnerAndThenLogsThroughTheHiddenLogger() {
        IntegrationCheckerWorkerProvider checker = IntegrationCheckerWorkerProvider.getInstance(RuntimeEnvironment.getApplication());
        IntegrationCheckRequest request = new IntegrationCheckRequest("pkg", new String[0]);

        // Without an owner, startCheck returns null and the provider has nothing to run.
        assertNull(checker.startCheck(request));
        checker.setOwner(this);
        // The provider's log target is a class whose name is hidden; its look-up fails.
        assertThrows(UnsupportedOperationException.class, () -> checker.startCheck(request));
        // Neither call counted a check, so getCheckCount is still 0.
        assertEquals(0, checker.getCheckCount());
    }
}
