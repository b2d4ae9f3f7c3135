package app.work;

/** A unit of background work, run by execute. */
public interface BackgroundJob {
    void execute();
}
