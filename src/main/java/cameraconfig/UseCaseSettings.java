package cameraconfig;

/** A use case's configuration, read through its settings. */
public class UseCaseSettings {
    public static final SettingKey CAPTURE_TYPE_OPTION = new SettingKey("camerax.core.useCase.captureType");

    public final SettingsBundle config;

    public UseCaseSettings(SettingsBundle config) {
        this.config = config;
    }

    public CaptureKind getCaptureType() {
        return (CaptureKind) config.retrieve(CAPTURE_TYPE_OPTION, null);
    }
}
