package campaignproto;

/** The dismiss type as the campaign analytics event records it. */
public enum DismissCode {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
