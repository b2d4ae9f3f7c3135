package app.crashcore;

/** Sets a key on the reporter: kind 0 a custom key, kind 1 an internal one. */
public final class KeyValueTask implements Runnable {

    private final ReporterCore core;
    private final String key;
    private final String value;
    private final int kind;

    public KeyValueTask(ReporterCore core, String key, String value, int kind) {
        this.core = core;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        (kind == 1 ? core.internalKeys : core.customKeys).put(key, value);
    }
}
