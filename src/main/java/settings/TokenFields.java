package settings;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The fields of a token response that are read as its own; any other is an additional parameter.
 */
public final class TokenFields {
    public static final HashSet<String> builtInParameters = new HashSet<>(Arrays.asList(
            "token_type", "access_token", "expires_at", "expires_in", "refresh_token", "id_token", "scope",
            "risk_visitor_id"));

    private TokenFields() {
    }
}
