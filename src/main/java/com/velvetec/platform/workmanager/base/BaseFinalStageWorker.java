package com.velvetec.platform.workmanager.base;

import android.content.Context;

import com.velvetec.internal.WorkerParameters;
import com.velvetec.platform.logger.Logger;
import com.velvetec.platform.workmanager.Worker;

/**
 * Final worker of a chain: logs its id and input data and passes the input through.
 */
public class BaseFinalStageWorker extends Worker {

    public BaseFinalStageWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {

        String log = "BaseFinalStageWorker with jobID : " + getId();
        // Logs the id with the full input data, which is then returned unchanged as output.
        Logger.log(log + " and Data :" + getInputData());

        return Result.success(getInputData());
    }

}
