package config;

/** Marks what a configuration's values are written into. */
public interface ConfigSink {
}
