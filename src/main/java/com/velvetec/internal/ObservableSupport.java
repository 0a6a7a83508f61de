package com.velvetec.internal;

import java.util.Observable;
import java.util.Observer;

/** Observable values of the work manager. */
public final class ObservableSupport {
    private ObservableSupport() {
    }

    /**
     * Holds the latest value and hands each new one to its observers; an observer added later
     * gets the latest value at once.
     */
    public static class ObservableData<T> extends Observable {
        private T value;

        public synchronized void observe(Observer observer) {
            addObserver(observer);
            if (value != null) {
                observer.update(this, value);
            }
        }

        public synchronized void post(T value) {
            this.value = value;
            setChanged();
            notifyObservers(value);
        }

        public synchronized T getValue() {
            return value;
        }
    }
}
