package eventchannel;

/**
 * Sends the events of an event channel to Dart.
 */
public interface EventSink {

    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
