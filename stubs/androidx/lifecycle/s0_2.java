/*
 * Stand-in for androidx.lifecycle.s0_2, an obfuscated class of the app's build (no published jar has
 * it): the process's lifecycle owner: a counts the started activities, b the resumed ones, c and d
 * note that pause and stop were sent, f is the lifecycle that the events move.
 */
package androidx.lifecycle;

public final class s0_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final Registry f = new Registry();

    /** The process's lifecycle: the state each event moves it to. */
    public static final class Registry {
        public Lifecycle.State state = Lifecycle.State.INITIALIZED;

        public void f(Lifecycle.Event event) {
            state = event.getTargetState();
        }
    }
}
