package observing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentHashMap;

/** A LiveData that follows other LiveData (its sources): each source's observer sets its value. */
public class MediatorHolder extends MutableLiveData {
    public final ConcurrentHashMap<LiveData, androidx.lifecycle.k0> sources = new ConcurrentHashMap<>();

    @Override
    protected void onActive() {
        for (androidx.lifecycle.k0 source : sources.values()) {
            source.a.observeForever(source);
        }
    }

    @Override
    protected void onInactive() {
        for (androidx.lifecycle.k0 source : sources.values()) {
            source.a.removeObserver(source);
        }
    }
}
