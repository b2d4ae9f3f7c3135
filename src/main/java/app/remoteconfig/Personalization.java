package app.remoteconfig;

import app.inject.ComponentProvider;

import java.util.HashMap;
import java.util.Map;

/** Logs personalization choices to analytics, each choice once per config key. */
public final class Personalization {

    /** Gives the analytics logger once analytics is available. */
    public final ComponentProvider analyticsProvider;
    /** The choice id last logged, by config key. */
    public final Map<String, String> loggedChoiceIds = new HashMap<>();

    public Personalization(ComponentProvider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}
