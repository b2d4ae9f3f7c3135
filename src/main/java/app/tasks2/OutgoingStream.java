package app.tasks2;

/** A call's stream to the server once its headers are known. */
public interface OutgoingStream {
    void writeMessage(Object message);

    void halfClose();
}
