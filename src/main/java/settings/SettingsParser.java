package settings;

import config.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds settings from one version of the settings JSON. */
public interface SettingsParser {
    Settings2 parse(AppInfo appInfo, JSONObject json) throws JSONException;
}
