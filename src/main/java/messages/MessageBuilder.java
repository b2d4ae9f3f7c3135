package messages;

import app.rollout.RolloutAssignment;
import app.rollout.RolloutsState;

import app.config.ConfigContainer;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.ConfigClientException;

/** Turns a config's rollout metadata into the rollouts state subscribers get: one assignment per affected parameter. */
public final class MessageBuilder {

    public RolloutsState toRolloutsState(ConfigContainer config) throws ConfigClientException {
        HashSet<RolloutAssignment> assignments = new HashSet<>();
        JSONArray rollouts = config.rolloutMetadata;
        try {
            for (int i = 0; i < rollouts.length(); i++) {
                JSONObject rollout = rollouts.getJSONObject(i);
                JSONArray keys = rollout.getJSONArray("affectedParameterKeys");
                for (int k = 0; k < keys.length(); k++) {
                    String key = keys.getString(k);
                    String value = config.configs.optString(key, null);
                    assignments.add(new RolloutAssignment(rollout.getString("rolloutId"), rollout.getString("variantId"), key,
                            value == null ? "" : value, config.templateVersion));
                }
            }
        } catch (JSONException e) {
            throw new ConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
        }
        return new RolloutsState(assignments);
    }
}
