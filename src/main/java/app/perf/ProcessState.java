package app.perf;

/** The app's process state while a trace ran. */
public enum ProcessState {
    FOREGROUND_BACKGROUND
}
