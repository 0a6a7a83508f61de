package com.velvetec.client;

/**
 * The SDK client's public surface; VelveTecClient implements it.
 */
public interface IVelveTecClient {
    enum LocationServiceType { GPS_LOCATION, WIFI_AND_MOBILE_NETWORK_LOCATION }

    boolean isLocationServicesEnabled(LocationServiceType type);

    void requestGeolocation() throws VelveTecClientException;
}
