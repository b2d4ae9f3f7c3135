package g9;

/** Which challenge screens the app accepts: native ones, HTML ones, or both. */
public enum RequestType {
    NATIVE,
    HTML,
    BOTH
}
