/*
 * Comma-separated list of the callable method names for the rating service.
 */
package com.belnelio.rl.Services.StoreRating;

public class StoreRatingConstants
{

    public static final String RATING_INTERFACE_FUNCTIONS =
            "RateApp"
            ;
}
