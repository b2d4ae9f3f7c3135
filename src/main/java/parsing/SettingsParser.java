package parsing;

import org.json.JSONException;
import org.json.JSONObject;

import settings.Settings2;

/**
 * Turns the settings JSON (as cached or fetched) into settings.
 */
public interface SettingsParser {
    Settings2 parse(JSONObject json) throws JSONException;
}
