package cameraconfig;

/** Builds a use case's configuration. */
public interface SettingsBuilder {
    SettingsBundle getConfig();

    UseCaseSettings createSessionLimiter();
}
