/*
 * Receives the geolocation outcome: the raw reply, or an error with its text.
 */
package com.velvetec.client;

public interface VelveTecClientListener {
    void onGeolocationAvailable(String data);

    void onGeolocationFailed(Error error, String data);
}
