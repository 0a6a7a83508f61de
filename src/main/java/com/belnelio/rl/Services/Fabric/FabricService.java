package com.belnelio.rl.Services.Fabric;

public class FabricService extends FabricBaseService {
    public FabricService() {

        super();
        _bEnable = true;

        SetValidFunctions(
                FabricServiceConstants.FABRIC_INTERFACE_FUNCTIONS);
    }
    /**
     * Always replies with callback type 0 after AddFBEvents.
     */
    public void AddEvents() {
        AddFBEvents(_json);
        OnCallBack(0);
    }
}
