package loading;

import com.bumptech.glide.load.data.e_2;

import keys.CacheKey;

/** Told how a data fetch ended, or that the load must run again. */
public interface FetcherCallback {
    void reschedule(Reschedule reason);

    void onDataFetcherReady(CacheKey sourceKey, Object data, e_2 fetcher, int dataSource, CacheKey attemptedKey);

    void onDataFetcherFailed(CacheKey attemptedKey, Exception e, e_2 fetcher, int dataSource);
}
