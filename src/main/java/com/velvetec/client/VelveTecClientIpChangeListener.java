package com.velvetec.client;

/** Hears how a myip transaction ended. */
public interface VelveTecClientIpChangeListener {
    void onMyIpSuccess(String transactionId);

    void onMyIpFailure(int code, String message, long cost);
}
