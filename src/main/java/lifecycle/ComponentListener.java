package lifecycle;

/** What a component is attached to. */
public interface ComponentListener {
}
