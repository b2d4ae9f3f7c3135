package app.misc;

import app.measurement.Flags;
import app.measurement.MeasurementRuntime;

/** What an upload controller is built from: the runtime it serves and its flag reader. */
public final class ControllerConfig {
    public final MeasurementRuntime runtime;
    public final Flags.Source flagReader;

    public ControllerConfig(MeasurementRuntime runtime, Flags.Source flagReader) {
        this.runtime = runtime;
        this.flagReader = flagReader;
    }
}
