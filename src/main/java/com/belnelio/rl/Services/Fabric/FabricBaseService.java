package com.belnelio.rl.Services.Fabric;

import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Utils.Json;
import com.google.firebase.analytics.FirebaseAnalytics;


public class FabricBaseService extends BaseService {
    protected FirebaseAnalytics _mFirebaseAnalytics = null;
    public FabricBaseService() {
        // Built from the main activity's application context, so the activity must exist before
        // this service.
        _mFirebaseAnalytics = FirebaseAnalytics.getInstance(_LogicControler.GetMainActivity().getApplicationContext());
    }

    public void AddFBEvents(Json json) {

        json.GetVal(FabricServiceConstants.FB_EV_NAME);
        json.GetGrupKeys(FabricServiceConstants.FB_KEYS);
    }

    public void AddEvent(String error, String screenName, String screenWhy)
    {

    }
}
