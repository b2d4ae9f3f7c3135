package app.concurrent;

import app.tasks2.TaskRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Runs queued tasks on its backend's threads. A worker (TaskRunnable kind 14) takes the next task
 * under the runner's lock and runs it; a task's queue runs one task at a time.
 */
public final class BackgroundTaskRunner {
    public static final Logger logger = Logger.getLogger(BackgroundTaskRunner.class.getName());

    public abstract static class Task {
        public final String name;
        public TaskQueue queue;

        protected Task(String name) {
            this.name = name;
        }

        public abstract void runOnce();
    }

    public static final class TaskQueue {
        public final String name;
        final List<Task> tasks = new ArrayList<>();
        boolean busy;

        public TaskQueue(String name) {
            this.name = name;
        }
    }

    public static final class Backend {
        public final ThreadPoolExecutor executor;

        public Backend(ThreadPoolExecutor executor) {
            this.executor = executor;
        }
    }

    public final Backend backend;
    private final List<TaskQueue> readyQueues = new ArrayList<>();

    public BackgroundTaskRunner(Backend backend) {
        this.backend = backend;
    }

    public void schedule(TaskQueue queue, Task task) {
        synchronized (this) {
            task.queue = queue;
            queue.tasks.add(task);
            if (!readyQueues.contains(queue)) {
                readyQueues.add(queue);
            }
        }
        backend.executor.execute(new TaskRunnable(this, 14));
    }

    /** The first task of a queue that is not busy, taken off its queue; null when none. */
    public Task nextTask() {
        for (TaskQueue queue : readyQueues) {
            if (!queue.busy && !queue.tasks.isEmpty()) {
                queue.busy = true;
                return queue.tasks.remove(0);
            }
        }
        return null;
    }

    public static void runTask(BackgroundTaskRunner runner, Task task) {
        try {
            task.runOnce();
        } finally {
            synchronized (runner) {
                task.queue.busy = false;
                if (task.queue.tasks.isEmpty()) {
                    runner.readyQueues.remove(task.queue);
                }
            }
        }
    }
}
