package app.core;

/** One settings configuration sent to Dart, numbered by its generation. */
public final class ConfigGeneration {
    public final int generation;

    public ConfigGeneration(int generation) {
        this.generation = generation;
    }
}
