package abtesting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** An experiment as A/B testing keeps it, and in its map form. */
public final class ExperimentPayload {
    private static final String[] REQUIRED = {"experimentId", "variantId", "experimentStartTime"};

    public final String name;
    public final String variantId;
    public final String experimentId;
    public final Date startTime;
    public final String triggerEvent;
    public final long triggerTimeoutMillis;

    public ExperimentPayload(String name, String variantId, String experimentId, Date startTime, String triggerEvent, long triggerTimeoutMillis) {
        this.name = name;
        this.variantId = variantId;
        this.experimentId = experimentId;
        this.startTime = startTime;
        this.triggerEvent = triggerEvent;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("experimentName", name);
        map.put("variantId", variantId);
        map.put("experimentId", experimentId);
        map.put("experimentStartTime", startTime);
        map.put("triggerEvent", triggerEvent);
        map.put("triggerTimeoutMillis", triggerTimeoutMillis);
        return map;
    }

    /** Fails when a field every experiment needs is missing. */
    public static void validate(Map<String, Object> map) throws ExperimentException {
        for (String key : REQUIRED) {
            if (map.get(key) == null) {
                throw new ExperimentException("The following keys are missing from the experiment info map: " + key);
            }
        }
    }

    public static ExperimentPayload fromMap(Map<String, Object> map) throws ExperimentException {
        validate(map);
        Object timeout = map.get("triggerTimeoutMillis");
        return new ExperimentPayload((String) map.get("experimentName"), (String) map.get("variantId"), (String) map.get("experimentId"),
                (Date) map.get("experimentStartTime"), (String) map.get("triggerEvent"), timeout == null ? 0L : (Long) timeout);
    }
}
