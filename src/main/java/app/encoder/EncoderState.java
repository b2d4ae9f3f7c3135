package app.encoder;

/** Where an encoder is in its life; the PENDING_ states wait for a stop to finish. */
public enum EncoderState {
    CONFIGURED,
    STARTED,
    PAUSED,
    STOPPING,
    PENDING_START,
    PENDING_START_PAUSED,
    PENDING_RELEASE,
    ERROR,
    RELEASED
}
