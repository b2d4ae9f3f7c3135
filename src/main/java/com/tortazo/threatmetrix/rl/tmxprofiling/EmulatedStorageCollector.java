package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

public class EmulatedStorageCollector extends BaseCollector {
    public long storageTimestamp;

    public EmulatedStorageCollector(long ce) {
        super(ce);
    }

    @Override
    public BaseCollector.CollectorType getType() {
        return BaseCollector.CollectorType.COLLECTOR_TYPE_TIMESTAMP;
    }

    @Override
    public void collect(CollectionContext collectionContext, Map<String, String> map) throws InterruptedException {
        // Reset first, so a throwing lookup leaves 0, which populate treats as nothing collected.
        this.storageTimestamp = 0;
        this.storageTimestamp = DeviceInfoCollector.getFileTime("/storage/emulated");
    }

    @Override
    public void populate(Map<String, String> map) {
        // A 0 timestamp is never written.
        if (map != null && this.storageTimestamp != 0) {
            map.put(ProfileKey.STORAGE_EMULATED_TIMESTAMP.getKey(), Long.toString(this.storageTimestamp));
        }
    }
}
