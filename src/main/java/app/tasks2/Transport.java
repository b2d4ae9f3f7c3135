package app.tasks2;

/** A transport that is started when it is needed. */
public interface Transport {
    void start();
}
