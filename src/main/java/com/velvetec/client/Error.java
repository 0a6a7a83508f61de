package com.velvetec.client;

/**
 * The SDK's error codes, as core/ErrorMessages keys their texts; NONE marks no error.
 */
public enum Error {
    NONE(0),
    UNEXPECTED(600),
    NETWORK_CONNECTION(602),
    SERVER_COMMUNICATION(603),
    INVALID_LICENSE_FORMAT(606),
    UNAUTHORIZED_CLIENT_LICENSE(607),
    LOCATION_SERVICES_DISABLED(611),
    GEOLOCATION_IN_PROGRESS(614),
    PERMISSIONS_NOT_GRANTED(615);

    private final int code;

    Error(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
