/*
 * Shows and hides a loading dialog, with or without a message.
 */
package com.pelvovik.listener;

/**
 * Shows and hides the editor's loading dialog while a long task (reverse, segmentation, export)
 * runs.
 */
public interface ILoading {
    void showLoading();

    void showLoading(String msg);

    void hideLoading();
}
