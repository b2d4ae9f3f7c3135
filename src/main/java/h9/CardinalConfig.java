package h9;

import org.json.JSONArray;

import g9.CardinalEnvironment;
import g9.RequestType;
import g9.UiType;

/**
 * The SDK core's configuration: environment, the challenge screens the app accepts (uiTypes holds
 * g9.UiType values, all by default; requestType native / HTML / both), the SDK app key (filled in
 * at configure when empty) and the network timeout in milliseconds.
 */
public final class CardinalConfig {
    public CardinalEnvironment environment = CardinalEnvironment.STAGING;
    public JSONArray uiTypes = allUiTypes();
    public RequestType requestType = RequestType.BOTH;
    public String appKey;
    public int timeout = 8000;

    private static JSONArray allUiTypes() {
        JSONArray types = new JSONArray();
        for (UiType type : UiType.values()) {
            types.put(type);
        }
        return types;
    }
}
