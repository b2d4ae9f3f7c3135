package kc;

/**
 * Checks a location request's priority: high accuracy (100), balanced (102), low power (104) or
 * passive (105).
 */
public final class PriorityCheck {

    private PriorityCheck() {
    }

    public static void validate(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
