package app.encoder;

import app.core.StateObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** A state others observe: its current value and each observer with the executor it is told on. */
public final class ObserverRegistry {

    public final Map<StateObserver, Executor> observers = new HashMap<>();
    public Object currentValue;

    public ObserverRegistry(Object initialValue) {
        this.currentValue = initialValue;
    }
}
