package lifecycle;

/** Hears a component being attached to its listener and detached from its controller. */
public interface ComponentObserver {
    void onAttach(ComponentListener listener);

    void onDetach(ComponentController controller);
}
