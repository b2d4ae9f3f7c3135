package tasks;

/**
 * A message delivery waiting on a dispatcher.
 */
public interface QueuedTask extends Runnable {
}
