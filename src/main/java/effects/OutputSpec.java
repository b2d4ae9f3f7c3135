package effects;

/** Describes one output stream of a node (its format). */
public class OutputSpec {

    public final int format;

    public OutputSpec(int format) {
        this.format = format;
    }
}
