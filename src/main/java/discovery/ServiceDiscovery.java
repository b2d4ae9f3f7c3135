package discovery;

import android.net.Uri;

import org.json.JSONObject;

/** An OpenID Connect discovery document: the JSON it was read from and its endpoints. */
public final class ServiceDiscovery {
    public static final Field AUTHORIZATION_ENDPOINT = new Field("authorization_endpoint", true);
    public static final Field TOKEN_ENDPOINT = new Field("token_endpoint", false);
    public static final Field REGISTRATION_ENDPOINT = new Field("registration_endpoint", false);

    public final JSONObject docJson;

    public ServiceDiscovery(JSONObject docJson) throws MissingFieldException {
        if (docJson == null) {
            throw new NullPointerException("discovery doc cannot be null");
        }
        this.docJson = docJson;
        if (get(AUTHORIZATION_ENDPOINT) == null) {
            throw new MissingFieldException(AUTHORIZATION_ENDPOINT.key);
        }
    }

    /** The field's value as a Uri, or null when the document has none. */
    public Object get(Field field) {
        if (!docJson.has(field.key) || docJson.isNull(field.key)) {
            return null;
        }
        return Uri.parse(docJson.optString(field.key));
    }

    /** A URI field of the document. */
    public static final class Field {
        public final String key;
        public final boolean required;

        Field(String key, boolean required) {
            this.key = key;
            this.required = required;
        }
    }
}
