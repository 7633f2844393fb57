// Stand-in for the video engine's (com.alvaza) worker threads: a fixed pool for ordinary work and
// an unbounded one for work that must not wait; a ThreadPoolRunnable works in the background and
// then ends on the main thread.
package com.alvaza.base.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), threads("ThreadPoolUtils"));
    private static final ExecutorService POOL_EX = Executors.newCachedThreadPool(threads("ThreadPoolUtils-ex"));

    public static void execute(ThreadPoolRunnable runnable) {
        POOL.execute(() -> run(runnable));
    }

    public static void executeEx(ThreadPoolRunnable runnable) {
        POOL_EX.execute(() -> run(runnable));
    }

    public static void executeEx(Runnable runnable) {
        POOL_EX.execute(runnable);
    }

    private static void run(ThreadPoolRunnable runnable) {
        runnable.onBackground();
        MAIN.post(runnable::onEnd);
    }

    private static ThreadFactory threads(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Work done on a pool thread, then ended on the main thread. */
    public abstract static class ThreadPoolRunnable {
        /** Runs on a pool thread. */
        public abstract void onBackground();

        /** Runs on the main thread once onBackground has returned; nothing by default. */
        public void onEnd() {
        }
    }
}
