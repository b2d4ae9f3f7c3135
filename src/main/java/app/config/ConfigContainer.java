package app.config;

import org.json.JSONObject;

/**
 * Fetched remote config values: the configs by key and, by key, the personalization metadata of
 * those a personalization chose.
 */
public final class ConfigContainer {

    public final JSONObject configs;
    public final JSONObject personalizationMetadata;
    /** When the values were fetched. */
    public java.util.Date fetchTime;
    /** The rollouts the values came from: {rolloutId, variantId, affectedParameterKeys} each. */
    public org.json.JSONArray rolloutMetadata = new org.json.JSONArray();
    /** The template version the fetched config carries; 0 when it has none. */
    public long templateVersion;

    public ConfigContainer(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
    }
}
