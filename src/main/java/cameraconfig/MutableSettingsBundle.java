package cameraconfig;

import java.util.LinkedHashMap;
import java.util.Map;

/** A configuration that can still be changed. */
public class MutableSettingsBundle implements SettingsBundle {
    final Map<SettingKey, Object> values = new LinkedHashMap<>();

    @Override
    public Object retrieve(SettingKey key, Object fallback) {
        return values.containsKey(key) ? values.get(key) : fallback;
    }

    public void insert(SettingKey key, Object value) {
        values.put(key, value);
    }
}
