package com.velvetec.internal;

/** What beginUniqueWork does with unfinished work under the same name: REPLACE cancels it. */
public enum ExistingWorkPolicy {
    REPLACE
}
