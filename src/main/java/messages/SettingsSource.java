package messages;

/** Where an in-app message's settings come from: its action URL. */
public interface SettingsSource {
    String getActionUrl();
}
