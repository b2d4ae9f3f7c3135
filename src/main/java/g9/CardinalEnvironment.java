package g9;

/** Which 3-D Secure service the SDK core talks to. */
public enum CardinalEnvironment {
    STAGING,
    PRODUCTION
}
