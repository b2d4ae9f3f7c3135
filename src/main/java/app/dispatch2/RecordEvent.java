package app.dispatch2;

/** An event of a recording, sent to the recording's listener. */
public class RecordEvent {
}
