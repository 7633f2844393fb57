package com.pelvovik.manager;

import com.alvaza.VirtualVideoView;
import com.alvaza.models.Scene;
import com.pelvovik.handler.edit.EditDataHandler;

import java.util.List;

/**
 * The editor's drafts: it asks the screen that edits (the listener) for what to keep.
 */
public class DraftManager {
    private static final DraftManager INSTANCE = new DraftManager();
    private OnDraftListener mListener;

    public static DraftManager getInstance() {
        return INSTANCE;
    }

    public void setListener(OnDraftListener listener) {
        mListener = listener;
    }

    public OnDraftListener getListener() {
        return mListener;
    }

    /** Ends the draft session of the current screen. */
    public void onExit() {
        if (mListener != null) {
            mListener.onEnd();
        }
        mListener = null;
    }

    public interface OnDraftListener {
        int getWidth();

        int getHeight();

        EditDataHandler getHandler();

        VirtualVideoView getEditor();

        void onEnd();

        List<Scene> getScene();
    }
}
