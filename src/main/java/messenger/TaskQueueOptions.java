package messenger;

/**
 * How a background task queue runs its tasks: one at a time in order (serial), or at once.
 */
public final class TaskQueueOptions {
    private boolean isSerial = true;

    public boolean getIsSerial() {
        return isSerial;
    }

    public TaskQueueOptions setIsSerial(boolean isSerial) {
        this.isSerial = isSerial;
        return this;
    }
}
