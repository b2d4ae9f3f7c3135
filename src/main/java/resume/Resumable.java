package resume;

/** A suspended computation, resumed with a value or an error. */
public interface Resumable {
    void resume(Object value);

    void resumeWithException(Throwable error);
}
