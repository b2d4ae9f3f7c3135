package cameraconfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A configuration fixed once made. */
public final class ImmutableSettingsBundle implements SettingsBundle {
    private final Map<SettingKey, Object> values;

    private ImmutableSettingsBundle(Map<SettingKey, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** A fixed copy of the settings as they are now. */
    public static ImmutableSettingsBundle from(MutableSettingsBundle bundle) {
        return new ImmutableSettingsBundle(bundle.values);
    }

    @Override
    public Object retrieve(SettingKey key, Object fallback) {
        return values.containsKey(key) ? values.get(key) : fallback;
    }
}
