package pipeline;

/** The current zoom ratio (mutable; guarded by its own lock by callers). */
public class ZoomStateImpl {

    private float ratio = 1.0F;

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
