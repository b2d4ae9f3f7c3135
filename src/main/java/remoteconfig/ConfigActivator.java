package remoteconfig;

import configdata.ConfigStore;

import java.util.concurrent.Executor;

/** Makes the fetched configs the active ones; activatedConfigs holds the active container. */
public final class ConfigActivator {
    public final ConfigStore activatedConfigs;
    public final ConfigStore fetchedConfigs;
    public final Executor executor;

    public ConfigActivator(ConfigStore activatedConfigs, ConfigStore fetchedConfigs, Executor executor) {
        this.activatedConfigs = activatedConfigs;
        this.fetchedConfigs = fetchedConfigs;
        this.executor = executor;
    }
}
