package common;

import api.ApiOptions;

/**
 * Options of the telemetry API: api names the API the telemetry is sent for, or is null.
 */
public final class TelemetryOptions implements ApiOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
