/*
 * Keeps the attached Context in mContext from onAttach on, and offers $ lookups in mRoot, which
 * the subclass must assign itself.
 */
package com.pelvovik.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the editor's panels that build their own view into {@link #mRoot}: it keeps the context
 * the panel is attached to and lets the panel find its views.
 */
public class BaseV4Fragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View mRoot;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /** The view with this id in the panel's view. */
    public <T extends View> T $(int id) {
        // Needs mRoot to have been set by the subclass first.
        return mRoot.findViewById(id);
    }
}
