/*
 * Holds one fixed pool of three daemon threads behind a singleton, created only when first needed.
 * execute builds the pool again after recycler, so callers need not call init first. All methods
 * synchronize on the instance, so creating the pool and shutting it down never overlap.
 */
package com.pelvovik.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker threads of an editor session (thumbnails, frames): started when the editor opens
 * and stopped when it closes.
 */
public class EditThreadPoolUtils {
    private static final EditThreadPoolUtils INSTANCE = new EditThreadPoolUtils();
    private static final int THREADS = 3;
    private ExecutorService mExecutor;

    public static EditThreadPoolUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (mExecutor == null || mExecutor.isShutdown()) {
            // Daemon threads do not keep the process alive. Every thread is named "edit".
            mExecutor = Executors.newFixedThreadPool(THREADS, task -> {
                Thread thread = new Thread(task, "edit");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    /** Runs the task on the session's threads (starting them when needed). */
    public synchronized void execute(Runnable task) {
        init();
        mExecutor.execute(task);
    }

    /** Stops the session's threads; tasks not yet started are dropped. */
    public synchronized void recycler() {
        if (mExecutor != null) {
            // shutdownNow also interrupts running tasks. Setting the field to null lets the next
            // execute build a fresh pool.
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }
}
