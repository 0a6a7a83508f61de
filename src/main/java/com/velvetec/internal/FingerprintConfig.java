package com.velvetec.internal;

/** CollectionFilter under the name CollectOtherDataWorker uses; settings hand out this type. */
public class FingerprintConfig extends CollectionFilter {
}
