package campaigns;

/** An experiment a campaign runs: which variant this install is in, and what starts it. */
public final class ExperimentRecord {
    private final String name;
    private final String variant;
    private final String experimentId;
    private final long startTimeMillis;
    private final String triggerEvent;
    private final long triggerTimeout;

    public ExperimentRecord(String name, String variant, String experimentId, long startTimeMillis, String triggerEvent, long triggerTimeout) {
        this.name = name;
        this.variant = variant;
        this.experimentId = experimentId;
        this.startTimeMillis = startTimeMillis;
        this.triggerEvent = triggerEvent;
        this.triggerTimeout = triggerTimeout;
    }

    public String getName() {
        return name;
    }

    public String getVariant() {
        return variant;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getTriggerEvent() {
        return triggerEvent;
    }

    public long getTriggerTimeout() {
        return triggerTimeout;
    }

    @Override
    public String toString() {
        return "ExperimentRecord{" + experimentId + "/" + variant + "}";
    }
}
