package com.velvetec.util;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.velvetec.client.ReflectionCache;

import java.lang.reflect.Method;

public final class MethodInvokerTask implements Runnable {
    private TaskTarget target;

    public MethodInvokerTask(TaskTarget target) {
        this.target = target;
    }

    // Calls two no-argument methods of the target by reflection, caching each looked-up Method.
    @Override
    public final void run() {
        try {
            try {
                Object cached = ReflectionCache.methodCache.get(Integer.valueOf(451056708));
                if (cached == null) {
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    cached = ((Class) ReflectionCache.resolveClass((fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 53,
                            6188 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getDeclaredMethod("setY", new Class[0]);
                    ReflectionCache.methodCache.put(Integer.valueOf(451056708), cached);
                }
                ((Method) cached).invoke(this.target, new Object[0]);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause == null) {
                    throw failure;
                }
                throw cause;
            }
            try {
                Object cached = ReflectionCache.methodCache.get(Integer.valueOf(402045101));
                if (cached == null) {
                    int lookupIndex = 33 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int lookupOffset = 6155 - KeyEvent.getDeadChar(0, 0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    cached = ((Class) ReflectionCache.resolveClass(lookupIndex, lookupOffset,
                            (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1)))
                            .getDeclaredMethod("Api$AnyClient", new Class[0]);
                    ReflectionCache.methodCache.put(Integer.valueOf(402045101), cached);
                }
                ((Method) cached).invoke(this.target, new Object[0]);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause == null) {
                    throw failure;
                }
                throw cause;
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
