package app.store;

/** Owns the token cache. */
public final class TokenController {
    public final TokenCache tokenCache;

    public TokenController(TokenCache tokenCache) {
        this.tokenCache = tokenCache;
    }
}
