package layout;

/** How items are laid out: columns and spacing in pixels. */
public final class LayoutSpec {
    public final int columns;
    public final int spacing;

    public LayoutSpec(int columns, int spacing) {
        this.columns = columns;
        this.spacing = spacing;
    }
}
