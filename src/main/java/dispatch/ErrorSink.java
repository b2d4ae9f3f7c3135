package dispatch;

import java.util.function.Consumer;

/** Where capture errors are delivered, on the main thread. */
public final class ErrorSink {
    public final Consumer<CaptureError> errorConsumer;

    public ErrorSink(Consumer<CaptureError> errorConsumer) {
        this.errorConsumer = errorConsumer;
    }
}
