package eventchannel;

/**
 * Starts and stops the events of an event channel when Dart listens or cancels.
 */
public interface StreamHandler {

    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
