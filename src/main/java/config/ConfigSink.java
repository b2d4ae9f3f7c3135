package config;

/** A configuration flag as its holder hands it out: getValue gives the flag's current value. */
public interface ConfigSink {
    Object getValue();
}
