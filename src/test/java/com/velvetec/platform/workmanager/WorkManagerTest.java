/*
 * Tests the WorkManager implementation's chaining, combining, retry, failure handling and
 * unique-work replacement with three small Worker classes. AppendWorker extends a "trace" string
 * so output passed on as the next input shows run order and thread; RetryWorker counts its runs in
 * a static counter; FailingWorker throws. Every test enqueues through the manager fetched in
 * setUp, then blocks in finished, which observes WorkInfos for a tag or request id and returns the
 * first finished one. finished is public and static because other test classes call it too.
 */
package com.velvetec.platform.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.velvetec.internal.Data;
import com.velvetec.internal.ExistingWorkPolicy;
import com.velvetec.internal.WorkInfo;
import com.velvetec.internal.WorkManagerImpl;
import com.velvetec.internal.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerTest {
    /** Appends its letter to the "trace" it gets, and "main" if it runs on the main thread. */
    public static class AppendWorker extends Worker {
        public AppendWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            // The first worker in a chain gets no "trace" input, since append only puts "letter",
            // so null is treated as empty: a then b yields "a", then "ab".
            String trace = getInputData().getString("trace");
            String letter = getInputData().getString("letter");
            // A run on the main looper adds "main" to the trace, so the chain test's expected
            // "abc" also shows that no step ran on the main thread.
            boolean main = Looper.myLooper() == Looper.getMainLooper();
            return Result.success(new Data.Builder()
                    .putString("trace", (trace == null ? "" : trace) + letter + (main ? "main" : "")).build());
        }
    }

    /** Asks to be run again until its third run. */
    public static class RetryWorker extends Worker {
        /**
         * Static, so the count holds across every run of the worker whatever instance runs it; the
         * retry test resets it to 0 before enqueueing.
         */
        static final AtomicInteger runs = new AtomicInteger();

        public RetryWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            // Runs 1 and 2 return retry and run 3 returns success, so a request that succeeds has
            // run exactly three times.
            return runs.incrementAndGet() < 3 ? Result.retry() : Result.success();
        }
    }

    public static class FailingWorker extends Worker {
        public FailingWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            // The exception is thrown out of doWork instead of a failure result being returned;
            // the tests expect the manager to record that as FAILED.
            throw new IllegalStateException("broken");
        }
    }

    private WorkManagerImpl manager;

    @Before
    public void setUp() {
        manager = (WorkManagerImpl) WorkManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Only "letter" is set, so any "trace" the worker sees must come from the previous step's
     * output.
     */
    private static OneTimeWorkRequest append(String letter) {
        return new OneTimeWorkRequest.Builder(AppendWorker.class)
                .setInputData(new Data.Builder().putString("letter", letter).build()).build();
    }

    /** The first finished WorkInfo of the work with this tag or id, waited for up to 10 s. */
    public static WorkInfo finished(WorkManagerImpl manager, String tag) throws InterruptedException {
        BlockingQueue<WorkInfo> seen = new LinkedBlockingQueue<>();
        // Callbacks may arrive on another thread, so finished states go through a blocking queue;
        // the observer stays registered after the helper returns.
        manager.getWorkInfosForTag(tag).observe((observable, info) -> {
            if (((WorkInfo) info).getState().isFinished()) {
                seen.add((WorkInfo) info);
            }
        });
        // Waits up to 10 seconds for a finished state; a timeout leaves info null and fails the
        // assertion with the tag in its message.
        WorkInfo info = seen.poll(10, TimeUnit.SECONDS);
        assertTrue("no finished WorkInfo for " + tag, info != null);
        return info;
    }

    @Test
    public void chainRunsInOrderOffTheMainThreadWithEachOutputAsNextInput() throws Exception {
        OneTimeWorkRequest last = append("c");
        // a, b and c run as one chain, each output feeding the next, so the last step's output is
        // "abc".
        manager.beginWith(append("a")).then(append("b")).then(last).enqueue();

        WorkInfo info = finished(manager, last.getStringId());
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertEquals("abc", info.getOutputData().getString("trace"));
    }

    @Test
    public void combinedChainsHandTheirMergedOutputOn() throws Exception {
        WorkContinuation left = manager.beginWith(new OneTimeWorkRequest.Builder(AppendWorker.class)
                .setInputData(new Data.Builder().putString("letter", "l").build()).build());
        WorkContinuation right = manager.beginWith(new OneTimeWorkRequest.Builder(AppendWorker.class)
                .setInputData(new Data.Builder().putString("letter", "r").build()).build());
        OneTimeWorkRequest last = append("z");
        // z gets the merged outputs of the l and r chains. The merge keeps a single "trace" value,
        // so z's trace has length 2 and ends in z; which of l or r comes first is not checked.
        WorkContinuation.combine(Arrays.asList(left, right)).then(last).enqueue();

        Data output = finished(manager, last.getStringId()).getOutputData();
        assertTrue(output.getString("trace").endsWith("z"));
        assertEquals(2, output.getString("trace").length());
    }

    @Test
    public void retriedWorkRunsAgainUntilItSucceeds() throws Exception {
        RetryWorker.runs.set(0);
        // The tag "retry" lets finished look the work up by tag instead of by request id.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RetryWorker.class).addTag("retry").build();
        manager.beginWith(request).enqueue();

        assertEquals(WorkInfo.State.SUCCEEDED, finished(manager, "retry").getState());
        assertEquals(3, RetryWorker.runs.get());
    }

    @Test
    public void failedWorkFailsTheWorkAfterIt() throws Exception {
        OneTimeWorkRequest failing = new OneTimeWorkRequest.Builder(FailingWorker.class).build();
        OneTimeWorkRequest next = append("n");
        manager.beginWith(failing).then(next).enqueue();

        assertEquals(WorkInfo.State.FAILED, finished(manager, failing.getStringId()).getState());
        // next never runs; it must still end FAILED because the step before it failed.
        assertEquals(WorkInfo.State.FAILED, finished(manager, next.getStringId()).getState());
    }

    @Test
    public void uniqueWorkReplacesTheEarlierWorkOfItsName() throws Exception {
        // The 30-second delay keeps the first request waiting, so it is still pending when the
        // second is enqueued under the same name with REPLACE, and it ends CANCELLED.
        OneTimeWorkRequest first = new OneTimeWorkRequest.Builder(AppendWorker.class)
                .setInitialDelay(30, TimeUnit.SECONDS).build();
        manager.beginUniqueWork("unique", ExistingWorkPolicy.REPLACE, first).enqueue();
        OneTimeWorkRequest second = append("s");
        manager.beginUniqueWork("unique", ExistingWorkPolicy.REPLACE, second).enqueue();

        assertEquals(WorkInfo.State.CANCELLED, finished(manager, first.getStringId()).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, finished(manager, second.getStringId()).getState());
    }
}
