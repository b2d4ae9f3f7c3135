package playback;

/** Scratch holder for one period of a timeline: its uid and the window it belongs to. */
public class PeriodInfo {

    public Object uid;
    public int windowIndex;
}
