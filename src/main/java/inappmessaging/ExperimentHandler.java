package inappmessaging;

import abtesting.ExperimentManager;

/** In-app messaging's link to A/B testing: campaigns' experiments are set active through manager. */
public final class ExperimentHandler {
    public final ExperimentManager manager;

    public ExperimentHandler(ExperimentManager manager) {
        this.manager = manager;
    }
}
