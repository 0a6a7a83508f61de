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

    public abstract Object collect(Context context);

    protected abstract String getTagName() throws UnsupportedEncodingException;

    /** Puts data into the DataStorage this collector was created with, under its tag name, and returns it. */
    protected final Object store(Object data) {
        try {
            ((DataStorage) config).put(getTagName(), data);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    /** An element named by getTagName whose text is the data as a string. */
    protected Element toElement(Object data) {
        try {
            Element element = XmlDocuments.newDocument().createElement(getTagName());
            element.setTextContent(String.valueOf(data));
            return element;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
