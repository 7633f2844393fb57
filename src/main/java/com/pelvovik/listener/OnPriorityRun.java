/*
 * The work a prioritised task carries, run when its turn comes.
 */
package com.pelvovik.listener;

/**
 * The work of a prioritised task (RunnablePriority).
 */
public interface OnPriorityRun {
    void run();
}
