package common;

/** A call run against a connected service client, answering through the given callback. */
public interface AuthHeadersProvider {
    void accept(Object client, Object callback);
}
