package app.measurement;

/** Tracks the app's events; holds the observer of registered triggers while one runs. */
public final class EventTracker extends MeasurementRuntime.Component {
    public TriggerTask triggerObserver;

    EventTracker(MeasurementRuntime runtime) {
        super(runtime);
        initialized = true;
    }
}
