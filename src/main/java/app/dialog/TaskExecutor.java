/*
 * Lazily created shared thread pool for background Runnables; execute builds the pool on first
 * use, and shutdown discards it so the next execute builds a new one.
 */
package app.dialog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public BlockingQueue<Runnable> queue;
    public ThreadPoolExecutor executor;

    public static TaskExecutor instance;
    public static int poolSize;

    public TaskExecutor() {
        this.queue = new LinkedBlockingQueue<>();
        this.poolSize = Runtime.getRuntime().availableProcessors();
        // Core and maximum size both equal the processor count and the queue is unbounded, so
        // extra tasks wait in the queue instead of adding threads, and the 10 second keep-alive
        // never retires one.
        this.executor = new ThreadPoolExecutor(poolSize, poolSize, 10, TimeUnit.SECONDS, queue);
    }

    /**
     * Not synchronized with execute; shutdown lets queued tasks finish but rejects new ones on
     * this pool.
     */
    public static void shutdown() {
        if (instance != null) {
            instance.executor.shutdown();
            instance = null;
        }
    }

    public static synchronized void execute(Runnable runnable) {
        if (instance == null) {
            instance = new TaskExecutor();
        }

        instance.executor.execute(runnable);
    }
}
