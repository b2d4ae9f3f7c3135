package priority;

import event.Priority;

/** A priority's stored number: its position in Priority. */
public final class PriorityCodes {
    private PriorityCodes() {
    }

    /** The stored value of a priority: its position, as fromValue reads it. */
    public static int toValue(Priority priority) {
        return priority.ordinal();
    }

    public static Priority fromValue(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
