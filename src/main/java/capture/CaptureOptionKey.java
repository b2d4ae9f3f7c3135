package capture;

/** A capture request option's key, by the request key's name. */
public final class CaptureOptionKey {
    public final String name;
    public final Object token;

    public CaptureOptionKey(String name, Object token) {
        this.name = name;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CaptureOptionKey && ((CaptureOptionKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
