package loader;

/** The current value of a source that its observers are refreshed with. */
public class SourceState {

    public volatile Object value;

    public SourceState(Object value) {
        this.value = value;
    }
}
