package streamsharing;

import cameraconfig.SettingsBundle;
import cameraconfig.UseCaseSettings;

/** The configuration of the shared stream use case. */
public final class SharedStreamSettings extends UseCaseSettings {
    public SharedStreamSettings(SettingsBundle config) {
        super(config);
    }
}
