package app.crashcore;

/** Adds a line to the reporter's log, stamped with the milliseconds since the reporter started. */
public final class LogTask implements Runnable {

    private final ReporterCore core;
    private final long elapsed;
    private final String message;
    private final int kind;

    public LogTask(ReporterCore core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.log.add(elapsed + " " + message);
    }
}
