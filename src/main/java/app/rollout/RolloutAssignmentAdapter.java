package app.rollout;

import encoding.ObjectEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a rollout assignment under the field names its readers expect.
 */
public final class RolloutAssignmentAdapter implements ObjectEncoder {
    public static final RolloutAssignmentAdapter INSTANCE = new RolloutAssignmentAdapter();

    private RolloutAssignmentAdapter() {
    }

    @Override
    public void encode(Object value, JSONObject fields) throws JSONException {
        RolloutAssignment assignment = (RolloutAssignment) value;
        fields.put("rolloutId", assignment.rolloutId);
        fields.put("variantId", assignment.variantId);
        fields.put("parameterKey", assignment.parameterKey);
        fields.put("parameterValue", assignment.parameterValue);
        fields.put("templateVersion", assignment.templateVersion);
    }
}
