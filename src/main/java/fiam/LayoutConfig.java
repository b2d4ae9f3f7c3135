package fiam;

/** The window of an in-app message: size, window flags, gravity, and whether it animates in. */
public class LayoutConfig {
    public Integer width;
    public Integer height;
    public Integer flags;
    public Integer gravity;
    public boolean animate;
}
