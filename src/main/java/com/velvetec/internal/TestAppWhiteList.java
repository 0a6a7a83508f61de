/*
 * Turns a comma-separated string into a map from each element to TRUE, so a membership test is a
 * key lookup. Null or empty input gives null rather than an empty map. An exception while parsing
 * is passed to a static reporting method found by reflection and cached in ReflectionCache under a
 * numeric key, and null is returned. An exception from that reporter or from the reflection is
 * rethrown unchecked.
 */
package com.velvetec.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.velvetec.client.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

@SuppressWarnings("serial")
public final class TestAppWhiteList extends HashMap<String, Boolean> {

    /**
     * Build white list of testing apps
     *
     * @param str comma-separated white list elements
     * @return application white list, or null if str is null or empty
     */
    public static TestAppWhiteList parse(final String str) {
        try {
            try {
                if ((str != null) && (!str.isEmpty())) {
                    TestAppWhiteList list = new TestAppWhiteList();
                    // Elements are not trimmed: "a, b" stores "a" and " b". Split drops trailing
                    // empty elements but keeps inner ones, so "a,,b" adds an empty key, and
                    // repeated elements collapse into one entry.
                    for (String pkg : str.split(","))
                        list.put(pkg, Boolean.TRUE);
                    return list;
                } else
                    return null;
            } catch (Exception e) {
                Object[] formatArgs = {e.getMessage()};
                try {
                    Object[] invokeArgs = {e, "An exception occurred while parsing white list testing app. Details: {0}", formatArgs};
                    // Reports the exception through a reflectively loaded method, cached by id
                    Object method = ReflectionCache.methods.get(832676477);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 43, 5790 - TextUtils.indexOf("", ""),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                        ReflectionCache.methods.put(832676477, method);
                    }
                    ((Method) method).invoke(null, invokeArgs);
                    return null;
                } catch (Throwable t) {
                    // Method.invoke wraps the reporter's own exception, so its cause is rethrown
                    // in its place.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast lets a checked throwable leave parse without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
