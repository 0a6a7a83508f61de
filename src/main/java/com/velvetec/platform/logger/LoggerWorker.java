/*
 * Carries a batch of log lines and a target file path through work input data, then writes them
 * when the scheduled work runs. createRequest stores four keys and doWork reads the same keys
 * back. doWork sends the lines to an encrypted writer or a plain writer depending on the stored
 * flag. Any exception is printed and logged through PlatformLog, and the work still returns
 * success.
 */
package com.velvetec.platform.logger;

import android.content.Context;

import com.velvetec.internal.EncryptedLogWriter;
import com.velvetec.internal.ContextProvider;
import com.velvetec.internal.PlainLogWriter;
import com.velvetec.internal.WorkData;
import com.velvetec.internal.WorkerParams;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;

public class LoggerWorker extends Worker {

    /**
     * The append flag is always stored as true here, so the default used when reading it back
     * never applies to requests built by this method.
     */
    public static OneTimeWorkRequest createRequest(String filePath, String[] internalLogs, boolean isEncrypted) {
        WorkData.Builder builder = new WorkData.Builder()
                .put("log_file_name_key", filePath)
                .put("logs_key", internalLogs)
                .put("is_append_key", Boolean.TRUE)
                .put("is_encrypted_key",isEncrypted);

        WorkData inputData = builder.build();
        return new OneTimeWorkRequest.Builder(LoggerWorker.class)
                .setInputData(inputData)
                .build();
    }

    public LoggerWorker(Context context, WorkerParams workerParams) {
        super(context, workerParams);
    }

    @Override
    public Worker.Result doWork() {
        WorkData inputData = this.getInputData();
        try {
            String filePath = inputData.getString("log_file_name_key");
            String[] internalLogs = inputData.getStringArray("logs_key");
            // These defaults only matter for input built elsewhere: a missing append flag means
            // append, and a missing encryption flag means plain text.
            boolean isAppend = inputData.getBoolean("is_append_key", true);
            boolean isEncrypted = inputData.getBoolean("is_encrypted_key", false);

            // Uses the context held by ContextProvider, not the one passed to the constructor.
            Context context = ContextProvider.getContext();
            if(isEncrypted) {
                EncryptedLogWriter.getInstance(context)
                        .write(context, filePath, isAppend, internalLogs);
            } else {
                // The plain writer gets no append flag, so isAppend has effect only on the
                // encrypted path.
                PlainLogWriter.write(context, filePath, internalLogs);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            PlatformLog.exception(ex.getMessage());
        }
        return Result.success();
    }
}
