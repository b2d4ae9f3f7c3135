package config;

/** Gives a named setting's text, or the default given. */
public interface ConfigSource {
    String getDefaultString(String key, String def);
}
