/*
 * Checks which of a given list of permissions a given package has been granted, and returns
 * suggestion codes for the missing ones. createRequest stores the package name and permissions in
 * a one-time request's input data. doWork reads them back under the same keys, asks the
 * PackageManager about each permission, and returns the codes as an int array.
 */
package com.velvetec.provider.integrationchecker.implworker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.velvetec.internal.Data;
import com.velvetec.internal.WorkData;
import com.velvetec.internal.WorkerParameters;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that the target package holds the permissions the SDK needs and gives the suggestion
 * codes of core/ErrorMessages for what is wrong: 615 (a permission not granted) and 637 (precise
 * location not granted).
 */
public class DetectWrongIntegrationWorker extends Worker {
    /**
     * Both createRequest and doWork use these input-data keys, so renaming one without the other
     * leaves doWork reading null.
     */
    static final String PACKAGE_NAME = "in_check_target";
    static final String PERMISSIONS = "in_check_options";
    static final int PERMISSIONS_NOT_GRANTED = 615;
    static final int PRECISE_LOCATION_NOT_GRANTED = 637;

    public DetectWrongIntegrationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static OneTimeWorkRequest createRequest(Object owner, String packageName, String[] permissions) {
        return new OneTimeWorkRequest.Builder(DetectWrongIntegrationWorker.class)
                .setInputData(new WorkData.Builder().put(PACKAGE_NAME, packageName).put(PERMISSIONS, permissions).build())
                .build();
    }

    @Override
    public Result doWork() {
        String packageName = getInputData().getString(PACKAGE_NAME);
        String[] permissions = getInputData().getStringArray(PERMISSIONS);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        List<Integer> codes = new ArrayList<>();
        // With no permissions array the loop is skipped and the worker still succeeds, returning
        // an empty code array.
        if (permissions != null) {
            for (String permission : permissions) {
                if (packageManager.checkPermission(permission, packageName) != PackageManager.PERMISSION_GRANTED) {
                    // Code 615 is added only once however many permissions are denied, and in the
                    // same pass it always comes before 637. For example, denied CAMERA and
                    // ACCESS_FINE_LOCATION give [615, 637].
                    if (!codes.contains(PERMISSIONS_NOT_GRANTED)) {
                        codes.add(PERMISSIONS_NOT_GRANTED);
                    }
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                        codes.add(PRECISE_LOCATION_NOT_GRANTED);
                    }
                }
            }
        }
        // Copies the boxed list into a primitive array for putIntArray, keeping the order in which
        // the codes were added.
        int[] out = new int[codes.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = codes.get(i);
        }
        // Always returns success, so a denied permission shows up only in the codes and never as a
        // failed work result.
        return Result.success(new Data.Builder().putIntArray("out_suggestion_codes", out).build());
    }
}
