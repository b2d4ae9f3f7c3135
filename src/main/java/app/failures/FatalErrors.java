package app.failures;

import app.crashcore.ReporterCore;

import crashreport.CrashReporter;

/** Records an error as fatal: the report the app would write when it crashes. */
public final class FatalErrors {

    private FatalErrors() {
    }

    public static void raise(Throwable error) {
        ReporterCore core = CrashReporter.getInstance().core;
        core.workers.common.submit(() -> core.fatalErrors.add(error));
    }
}
