package cameraconfig;

import cameraimpl.OptionSet;

/** A configuration read through its options. */
public abstract class ReadableConfig {
    public final OptionSet config;

    protected ReadableConfig(OptionSet config) {
        this.config = config;
    }
}
