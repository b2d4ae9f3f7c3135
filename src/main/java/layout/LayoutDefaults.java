package layout;

/** The layout used when none is given. */
public final class LayoutDefaults {
    public static final LayoutSpec DEFAULT_SPEC = new LayoutSpec(1, 0);

    private LayoutDefaults() {
    }
}
