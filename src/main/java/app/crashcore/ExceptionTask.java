package app.crashcore;

/** Records a non-fatal error on the reporter. */
public final class ExceptionTask implements Runnable {

    private final ReporterCore core;
    private final Throwable error;
    private final int kind;

    public ExceptionTask(ReporterCore core, Throwable error, int kind) {
        this.core = core;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.nonFatalErrors.add(error);
    }
}
