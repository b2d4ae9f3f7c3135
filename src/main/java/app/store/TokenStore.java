package app.store;

/** The user's id as set by the app (kind 28): held by its controller's token cache. */
public final class TokenStore {
    public final TokenController controller;

    public TokenStore(TokenController controller) {
        this.controller = controller;
    }
}
