package priority;

import event.Priority;

/** A priority's stored number: its position in Priority. */
public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static Priority fromValue(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
