/*
 * Runs scheduled tasks on a thread pool that can be paused. pause and resume set a flag under a
 * shared lock, and beforeExecute reads that flag on the worker just before each task runs,
 * interrupting that worker if the flag is set. close shuts the pool down and blocks until it
 * terminates, and resume also wakes every thread waiting on the lock's condition.
 */
package com.landalio.runtime;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPool extends ScheduledThreadPoolExecutor implements AutoCloseable {

    public static int modulusA = 2;
    public static int modulusB = (4 + 2) / 6;
    public static int stateA = 98;
    public static int stateB;

    /**
     * Guarded by lock: pause and resume write it, and beforeExecute reads it.
     */
    private boolean paused;
    private ReentrantLock lock = new ReentrantLock();
    private Condition resumed = lock.newCondition();

    public static int sixteen(){
        return (9 * 2) - two();
    }

    public static int zero(){
        return 0;
    }

    public static int two(){
        return (1 * 4) - 2;
    }

    public PausableThreadPool(int corePoolSize) {
        super(corePoolSize);
    }

    // Tasks started while the pool is paused get their thread interrupted.
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        lock.lock();
        try {
            if (paused) {
                // A paused task is not held back. Interrupting the worker is the only effect, so a
                // task that never checks its interrupt status still runs to completion.
                t.interrupt();
            }

            // This static counter update has no effect on whether the worker is interrupted.
            if((stateA + modulusB) * stateA % two() != stateB){
                stateA = (4 * 8) - 7;
                stateB = sixteen();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void close() {
        if (!this.equals(ForkJoinPool.commonPool())) {
            boolean terminated = this.isTerminated();
            if (!terminated) {
                this.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until the pool terminates. The first interruption
                // escalates to shutdownNow, and any later interruption is ignored while waiting
                // continues.
                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the caller's interrupt status, which was cleared when
                // InterruptedException was thrown.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public void pause() {
        lock.lock();
        try {
            paused = true;
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {

            paused = false;

            if(((stateA + modulusB) * stateA) % modulusA != zero()) {
                stateA = sixteen();
                stateB = 23;
            }

            // Wakes every thread waiting on resumed. It must run while lock is held, as Condition
            // requires.
            resumed.signalAll();

        } finally {
            lock.unlock();
        }
    }

}
