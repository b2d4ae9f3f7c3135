package settings;

/** The tokens of a signed-in user. */
public class AuthSettings {
    public final String accessToken;
    public final String idToken;

    public AuthSettings(String accessToken, String idToken) {
        this.accessToken = accessToken;
        this.idToken = idToken;
    }
}
