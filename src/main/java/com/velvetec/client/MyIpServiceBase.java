package com.velvetec.client;

/** The base of the myip service; it adds nothing that its users call. */
public abstract class MyIpServiceBase {
}
