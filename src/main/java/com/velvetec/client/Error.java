package com.velvetec.client;

/**
 * The SDK's error codes, as core/ErrorMessages keys their texts; NONE marks no error.
 */
public enum Error {
    NONE(0),
    UNEXPECTED(600),
    NETWORK_CONNECTION(602),
    SERVER_COMMUNICATION(603);

    private final int code;

    Error(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
