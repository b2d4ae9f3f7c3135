package app.pair;

/** An in-app message's action: its URL and its button, either may be null. */
public final class InAppMessage {
    public final String actionUrl;
    public final ButtonModel button;

    public InAppMessage(String actionUrl, ButtonModel button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }
}
