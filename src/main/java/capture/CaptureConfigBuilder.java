package capture;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects capture request options. A value set again replaces the earlier one unless the earlier
 * one was REQUIRED and the new one is only OPTIONAL.
 */
public final class CaptureConfigBuilder {
    public final Map<CaptureOptionKey, Object> values = new HashMap<>();
    public final Map<CaptureOptionKey, CaptureOption> priorities = new HashMap<>();

    public static CaptureConfigBuilder create() {
        return new CaptureConfigBuilder();
    }

    public void setOption(CaptureOptionKey key, CaptureOption priority, Object value) {
        CaptureOption existing = priorities.get(key);
        if (existing == CaptureOption.REQUIRED && priority == CaptureOption.OPTIONAL) {
            return;
        }
        values.put(key, value);
        priorities.put(key, priority);
    }
}
