package tasks;

/** A flag that a task runner raises. */
public class TaskFlags {
    public boolean flagged;
}
