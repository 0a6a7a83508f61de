package com.velvetec.util;

/** The object whose two no-argument methods MethodInvokerTask calls by reflection. */
public interface TaskTarget {
}
