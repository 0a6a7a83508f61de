package com.velvetec.internal;

/** CipherState under the name the sensor survey's cipher uses: the same fields and primitives. */
public final class BlockCipherState extends CipherState {
}
