package vm;

/** The plugin a completed task's result is forwarded for. */
public interface Owner {
}
