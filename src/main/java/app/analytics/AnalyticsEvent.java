/*
 * Immutable value pairing an event name with a parameter map; equality and hashing both work on
 * the list of name followed by parameters.
 */
package app.analytics;

import util.ListUtils;

import java.util.Map;

public final class AnalyticsEvent {

    public final Map parameters;
    public final String name;

    public AnalyticsEvent(String name, Map parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof AnalyticsEvent)) {
            return false;
        }
        if (this == o) {
            return true;
        }

        // Both events' name and parameters are packed into lists in the same order and handed to a
        // helper for comparison.
        return com.bumptech.glide.d_2.i(
                ListUtils.listOf(this.name, this.parameters),
                ListUtils.listOf(((AnalyticsEvent) o).name, ((AnalyticsEvent) o).parameters));
    }

    @Override
    public String toString() {
        return "AnalyticsEvent(name=" + this.name + ", parameters=" + this.parameters + ")";
    }

    @Override
    public int hashCode() {
        return ListUtils.listOf(this.name, this.parameters).hashCode();
    }
}
