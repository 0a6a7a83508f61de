/*
 * RateApp shows the review prompt when rating is enabled, then answers at once with OnCallBack(0)
 * without waiting for the prompt.
 */
package com.belnelio.rl.Services.StoreRating;

public class StoreRatingService extends StoreRatingBaseService
{

    public StoreRatingService()
    {
        _bEnable = true;
        SetValidFunctions(StoreRatingConstants.RATING_INTERFACE_FUNCTIONS);
    }


    public void RateApp()
    {
        DisplayReviewController();
        OnCallBack(0);
    }
}
