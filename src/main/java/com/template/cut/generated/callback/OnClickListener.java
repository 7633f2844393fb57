/*
 * Holds a Listener and a fixed source id. onClick passes the id and the clicked view back, and the
 * Listener chooses the action by switching on the id.
 */
package com.template.cut.generated.callback;

import android.view.View;

/**
 * The click listener that a binding class sets on its views: each click goes back to the binding
 * with the number the binding gave this listener, so one callback serves all of its views.
 */
public class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The id is fixed at construction, so the listener instance, not the View argument, tells
        // which view was clicked.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
