package com.landalio.rl.android;

import com.landalio.runtime.CollectionOptions;

import java.util.Collection;
import java.util.HashSet;

/**
 * What to collect and where to send it, as built by {@link Builder}.
 */
public final class LandaLioCollector {

    private final CollectionOptions options;
    private final ILandaLioChunkConnector chunkConnector;

    private LandaLioCollector(CollectionOptions options, ILandaLioChunkConnector chunkConnector) {
        this.options = options;
        this.chunkConnector = chunkConnector;
    }

    public static Builder builder() {
        return new Builder();
    }

    public CollectionOptions getOptions() {
        return options;
    }

    public ILandaLioChunkConnector getChunkConnector() {
        return chunkConnector;
    }

    public static final class Builder {

        private final CollectionOptions options = new CollectionOptions(true);
        private ILandaLioChunkConnector chunkConnector;

        private Builder() {
        }

        /** Sends the data to the connector in chunks, one every chunksFrequency milliseconds. */
        public Builder sendInChunks(ILandaLioChunkConnector connector, long chunksFrequency) {
            this.chunkConnector = connector;
            options.setChunksFrequency(chunksFrequency);
            return this;
        }

        public Builder setAdvancedConfig(long bhsOptions, boolean excludeData) {
            options.setBhsOptions(bhsOptions, excludeData);
            return this;
        }

        public Builder disableDeviceDataCollection() {
            options.disableDeviceData();
            return this;
        }

        public Builder disableLocationCollection() {
            options.disableLocationData();
            return this;
        }

        public Builder disableContextDataCollection() {
            options.disableContextData();
            return this;
        }

        public Builder disableTouchDataCollection() {
            options.disableTouchData();
            return this;
        }

        public Builder disableKeyboardDataCollection() {
            options.disableKeyboardData();
            return this;
        }

        public Builder withIncludedActivities(Collection<String> activities) {
            options.setIncludedActivities(new HashSet<>(activities));
            return this;
        }

        public Builder withoutSendingActivities(Collection<String> activities) {
            options.setNoSendingActivities(new HashSet<>(activities));
            return this;
        }

        public Builder useAnonymousMaskedCollection() {
            options.enableAnonymousMasked();
            return this;
        }

        public Builder withMaskedFields(Collection<String> fields) {
            options.setMaskedFields(new HashSet<>(fields));
            return this;
        }

        public Builder enableInjectJavascriptCollector() {
            options.enableJavascriptInjection();
            return this;
        }

        public Builder withWebFieldIdentifierAttribute(String attribute) {
            options.setWebFieldIdentifierAttribute(attribute);
            return this;
        }

        public LandaLioCollector build() {
            return new LandaLioCollector(options, chunkConnector);
        }
    }
}
