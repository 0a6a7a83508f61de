/*
 * Wraps the list returned by AudioOutputInfo.list as the collected value and turns it into an XML
 * element tagged "audio_output". toElement expects that same List, makes a fresh Document, and
 * passes both to a static builder method that is looked up by reflection on first use and then
 * reused from ReflectionCache. Any failure, including the builder's own exception, leaves
 * toElement without being wrapped in a new exception.
 */
package com.velvetec.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;

import com.velvetec.client.ReflectionCache;
import com.velvetec.core.AudioOutputInfo;

import java.lang.reflect.Method;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class AudioOutputCollector extends DataCollector {
    @Override
    protected final Element toElement(Object obj) {
        try {
            List list = (List) obj;
            Document document = XmlDocuments.newDocument();
            try {
                // The array positions must follow the parameter order given to getMethod, Document
                // first and List second, even though index 1 is filled first.
                Object[] args = new Object[2];
                args[1] = list;
                args[0] = document;
                // The builder method is resolved once by reflection and cached.
                Object method = ReflectionCache.cache.get(75910511);
                if (method == null) {
                    // Color.blue(0) and Color.red(0) are both 0, so classId is 51 and the char
                    // argument is '\0'. Thread CPU time is never below zero, so the ternary yields
                    // 1 and the second argument is 6371.
                    int classId = 51 - Color.blue(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    method = ((Class) ReflectionCache.loadClass(classId,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 6370,
                            (char) Color.red(0))).getMethod("ResultCallback", Document.class, List.class);
                    ReflectionCache.cache.put(75910511, method);
                }
                // The receiver is null because the looked-up method is static.
                return (Element) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // A failure inside the builder arrives wrapped, and its cause is rethrown so
                // callers see the builder's own exception. A lookup failure with no cause is
                // rethrown as it is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none, and its
            // return type lets the call sit after "throw".
            throw sneakyThrow(thrown);
        }
    }

    public AudioOutputCollector(CollectorConfig config) {
        super(config);
    }

    @Override
    public final Object collect(Context context) {
        return AudioOutputInfo.list(context);
    }

    @Override
    protected final String getTagName() {
        return "audio_output";
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
