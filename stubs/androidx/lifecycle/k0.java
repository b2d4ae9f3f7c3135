// Stands in for lifecycle-livedata's obfuscated MediatorLiveData source (k0): a source LiveData
// (a) and the observer (b) its changes go to. Not in the served jar under this name.
package androidx.lifecycle;

public final class k0 implements Observer {
    public final LiveData a;
    public final Observer b;
    private int version = -1;

    public k0(LiveData a, Observer b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onChanged(Object value) {
        int current = a.getVersion();
        if (version != current) {
            version = current;
            b.onChanged(value);
        }
    }
}
