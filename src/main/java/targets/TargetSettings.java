package targets;

import cameraconfig.SettingKey;

/** The settings naming a use case's target. */
public final class TargetSettings {
    public static final SettingKey TARGET_CLASS = new SettingKey("camerax.core.target.class");
    public static final SettingKey TARGET_NAME = new SettingKey("camerax.core.target.name");

    private TargetSettings() {
    }
}
