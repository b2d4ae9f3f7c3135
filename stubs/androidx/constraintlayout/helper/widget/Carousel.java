/*
 * Stand-in for androidx.constraintlayout.helper.widget.Carousel as the app's build names its
 * members (o: the motion layout it drives, n: the current index); the published class keeps these
 * private under other names.
 */
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public interface Motion {
        void setProgress(float progress);
    }

    public Motion o;
    public int n;
}
