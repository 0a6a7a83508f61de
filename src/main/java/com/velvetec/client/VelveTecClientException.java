/*
 * Checked exception the client throws for a null context or a missing listener.
 */
package com.velvetec.client;

public class VelveTecClientException extends Exception {
    public VelveTecClientException(String message) {
        super(message);
    }
}
