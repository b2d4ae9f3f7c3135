// Stands in for a merged class (obfuscated androidx.lifecycle.i_2) that, built with kind 2, is
// Firestore's listen options: a = include document metadata changes, b = include query metadata
// changes, c = wait for sync when online, d = the listen source.
package androidx.lifecycle;

public final class i_2 {

    public final int kind;
    public boolean a;
    public boolean b;
    public boolean c;
    public Object d;

    public i_2(int kind) {
        this.kind = kind;
    }

    /** As a dispatch queue (d holds its runnables): runs the queued runnables in order. */
    @SuppressWarnings("unchecked")
    public void a() {
        java.util.ArrayDeque<Runnable> queue = (java.util.ArrayDeque<Runnable>) d;
        Runnable next;
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }
}
