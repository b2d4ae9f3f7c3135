package cameraconfig;

/** A use case's configuration: settings by key. */
public interface SettingsBundle {
    /** The setting's value, or the fallback when it is not set. */
    Object retrieve(SettingKey key, Object fallback);
}
