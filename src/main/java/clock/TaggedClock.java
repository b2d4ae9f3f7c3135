package clock;

import com.google.firebase.perf.util.Timer;

/** A clock (one of several kinds, told apart by its tag) that hands out timers started now. */
public class TaggedClock {

    public final int tag;

    public TaggedClock(int tag) {
        this.tag = tag;
    }

    public Timer now() {
        return new Timer();
    }
}
