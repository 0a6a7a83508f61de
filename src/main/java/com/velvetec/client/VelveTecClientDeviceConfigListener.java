package com.velvetec.client;

import java.util.Set;

public interface VelveTecClientDeviceConfigListener {
    /** Returns true when the app lets the request go on although location services are off. */
    boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> disabled);
}
