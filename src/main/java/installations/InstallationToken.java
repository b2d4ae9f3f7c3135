package installations;

/** A Firebase installation's auth token and when it expires. */
public final class InstallationToken {
    public final String token;
    public final long expiresInSecs;

    public InstallationToken(String token, long expiresInSecs) {
        this.token = token;
        this.expiresInSecs = expiresInSecs;
    }
}
