package callbacks;

/** Runs a callback on a switch map. */
public interface CallbackHandler {
    Object invokeCallback(CardinalSwitchMap argument);
}
