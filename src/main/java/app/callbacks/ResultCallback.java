package app.callbacks;

/** A callback told of a result: {@link futures.ResultCallback} of any value. */
public interface ResultCallback extends futures.ResultCallback<Object> {
}
