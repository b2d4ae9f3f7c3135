package media;

/** A media job that can be finished. */
public interface MediaTask {
    void finish() throws Exception;
}
