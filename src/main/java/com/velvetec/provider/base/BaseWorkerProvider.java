package com.velvetec.provider.base;

import android.content.Context;

/**
 * WorkObserverManager under the name the providers extend: registerObserver is observeWork.
 */
public abstract class BaseWorkerProvider<T> extends WorkObserverManager<T> {

    public BaseWorkerProvider(Context context) {
        super(context);
    }

    public final boolean registerObserver(String request, WorkObserver observer) {
        return observeWork(request, observer::onChanged);
    }
}
