package audio;

/** The states of an audio source, in order. */
public enum AudioSourceState {
    CONFIGURED,
    STARTED,
    RELEASED
}
