package stores;

import com.google.firebase.firestore.m0_2;

/** The in-memory store used when the settings ask for no persistence. */
public final class FallbackStore {
    public final m0_2 settings;

    public FallbackStore(m0_2 settings) {
        this.settings = settings;
    }
}
