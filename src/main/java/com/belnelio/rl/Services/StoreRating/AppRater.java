/*
 * Asks the Play In-App Review API for a review flow and, once that request succeeds, launches the
 * review sheet over the main activity. ShowReviews stores the controller and starts the
 * asynchronous request. Its completion listener hands the ReviewInfo to ShowReviewInfo, which
 * launches the flow. A failed request shows nothing and reports nothing back.
 */
package com.belnelio.rl.Services.StoreRating;

import android.app.Activity;

import com.belnelio.rl.LogicControler;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class AppRater
{

    protected LogicControler _LogicControler = null;

    public void ShowReviews(LogicControler oLogicControler)
    {
        _LogicControler = oLogicControler;

        final Activity activity = _LogicControler.GetMainActivity();

        ReviewManager manager = ReviewManagerFactory.create(activity);

        Task<ReviewInfo> request = manager.requestReviewFlow();

        // Runs when the Play request finishes; only a successful task carries a ReviewInfo that
        // can be launched.
        request.addOnCompleteListener(task ->
        {
            if (task.isSuccessful())
            {

                ReviewInfo reviewInfo = task.getResult();
                ShowReviewInfo(manager, activity, reviewInfo);

            }
        });
    }

    private void ShowReviewInfo(ReviewManager manager, Activity activity, ReviewInfo reviewInfo)
    {
        try
        {

            if (manager != null)
            {

                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);

                if (flow != null)
                {
                    // The launch outcome is not read here, and an exception while launching is
                    // caught without being reported.
                    flow.addOnCompleteListener(_task ->
                    {
                    });
                }
            }
        }
        catch (Exception e)
        {
        }
    }
}
