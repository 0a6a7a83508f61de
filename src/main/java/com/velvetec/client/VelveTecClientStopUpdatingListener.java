/*
 * Callback that takes an error and a text when updating stops.
 */
package com.velvetec.client;

public interface VelveTecClientStopUpdatingListener {
    void onStopUpdating(Error error, String data);
}
