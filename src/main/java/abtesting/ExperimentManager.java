package abtesting;

import java.util.ArrayList;
import java.util.List;

/** Keeps the experiments this install takes part in; needs analytics to report them to. */
public final class ExperimentManager {
    private final Object analytics;
    private final List<ExperimentPayload> active = new ArrayList<>();

    public ExperimentManager(Object analytics) {
        this.analytics = analytics;
    }

    public void initialize() throws ExperimentException {
        if (analytics == null) {
            throw new ExperimentException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    /** Replaces the active experiments with the list given. */
    public synchronized void setActive(List<ExperimentPayload> experiments) throws ExperimentException {
        initialize();
        active.clear();
        active.addAll(experiments);
    }

    public synchronized List<ExperimentPayload> getActive() {
        return new ArrayList<>(active);
    }
}
