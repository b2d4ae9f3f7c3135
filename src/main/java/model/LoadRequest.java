package model;

import com.bumptech.glide.load.data.e_2;

import keys.CacheKey;

/** One way to load a model: the key of its source and the fetcher that gets the data. */
public final class LoadRequest {
    public final CacheKey sourceKey;
    public final e_2 fetcher;

    public LoadRequest(CacheKey sourceKey, e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
