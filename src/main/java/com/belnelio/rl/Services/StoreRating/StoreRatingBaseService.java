/*
 * Shows the store review prompt only when the app's rating string resource reads as true. Each
 * request creates a fresh AppRater and passes it the inherited controller.
 */
package com.belnelio.rl.Services.StoreRating;

import com.belnelio.rl.R;
import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Utils.Shared;

public class StoreRatingBaseService extends BaseService
{
    private AppRater _appRater = null;

    private boolean _bIsSupported = false;

    public StoreRatingBaseService()
    {
        String strSupported = Shared.getInstance().GetString(R.string.rating);
        // parseBoolean ignores case and gives false for any other text, so "TRUE" enables rating
        // and "yes" does not.
        _bIsSupported = Boolean.parseBoolean(strSupported);
    }

    private boolean isSupported()
    {
        return _bIsSupported;
    }

    public void DisplayReviewController()
    {
        if (isSupported() == true)
        {
            _appRater = new AppRater();
            _appRater.ShowReviews(_LogicControler);
        }
    }
}
