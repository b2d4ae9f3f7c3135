package stores;

import com.google.firebase.firestore.m0_2;

/** The store used when the settings ask for a persistent cache. */
public final class PrimaryStore {
    public final m0_2 settings;

    public PrimaryStore(m0_2 settings) {
        this.settings = settings;
    }
}
