package cardinal;

/** Which 3-D Secure service the SDK talks to: the test one or the live one. */
public enum CardinalEnvironment {
    SANDBOX,
    LIVE
}
