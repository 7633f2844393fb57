/*
 * Wraps a callback as a Runnable that sorts by its priority, highest first, and runs the callback
 * when run.
 */
package com.pelvovik.model;

import com.pelvovik.listener.OnPriorityRun;

/**
 * A task for the draft worker with a priority: a higher priority runs first.
 */
public class RunnablePriority implements Runnable, Comparable<RunnablePriority> {
    private final int priority;
    private final OnPriorityRun run;

    public RunnablePriority(int priority, OnPriorityRun run) {
        this.priority = priority;
        this.run = run;
    }

    @Override
    public void run() {
        run.run();
    }

    @Override
    public int compareTo(RunnablePriority other) {
        // The arguments are swapped to reverse the order: with priorities 5 and 1, compare gives
        // -1, so 5 comes first.
        return Integer.compare(other.priority, priority);
    }
}
