package tasks;

/** A listener waiting on a task, kept in a listener registry until it is told. */
public interface TaskListener {
}
