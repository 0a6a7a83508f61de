package com.velvetec.internal;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import org.w3c.dom.Element;

/**
 * A collector of one kind of device data: collect reads it, toElement writes it as an XML
 * element named by getTagName.
 */
public abstract class DataCollector {
    protected final CollectorConfig config;

    public DataCollector(CollectorConfig config) {
        this.config = config;
    }

    protected abstract Element toElement(Object data);

    abstract Object collect(Context context);

    protected abstract String getTagName() throws UnsupportedEncodingException;
}
