package pipeline;

/** One step of a pipeline: turns its input into its output. */
public interface Step {
    Object apply(Object obj);
}
