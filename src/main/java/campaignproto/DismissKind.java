package campaignproto;

/** How the user dismissed an in-app message. */
public enum DismissKind {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
