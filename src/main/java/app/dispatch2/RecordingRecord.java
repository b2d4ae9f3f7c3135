package app.dispatch2;

import androidx.core.util.Consumer;

/** A recording's listener for its events (TaggedRunnable kind 2 delivers one). */
public class RecordingRecord {

    public final Consumer<RecordEvent> eventListener;

    public RecordingRecord(Consumer<RecordEvent> eventListener) {
        this.eventListener = eventListener;
    }
}
