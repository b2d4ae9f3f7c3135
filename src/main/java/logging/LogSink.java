package logging;

/** Where the engine's log lines go. */
public interface LogSink {
}
