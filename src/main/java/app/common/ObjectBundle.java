package app.common;

/** Values kept together by position; the users read only the ones they need. */
public final class ObjectBundle {
    public Object second;
    public Object seventh;
}
