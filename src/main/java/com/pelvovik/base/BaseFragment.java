/*
 * Gives panels a common creation path. onCreateView inflates the layout from getLayoutId, hands
 * the root to initView and keeps it in mRoot for $ lookups. onBackPressed lets a host ask a panel
 * before handling the back key itself.
 */
package com.pelvovik.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the editor's panels that the SDK hands to a host: it inflates the panel's layout, lets
 * the panel find its views and asks it first about the back key.
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected View mRoot;

    /** The panel's layout. */
    public abstract int getLayoutId();

    /** Finds and sets up the panel's views once its layout is inflated. */
    public abstract void initView(View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        mRoot = inflater.inflate(getLayoutId(), container, false);
        initView(mRoot);
        return mRoot;
    }

    /** The view with this id in the panel's layout. */
    public <T extends View> T $(int id) {
        // Only valid after onCreateView has set mRoot; before that, mRoot is null.
        return mRoot.findViewById(id);
    }

    /**
     * The back key: 0 when the panel used it, -1 when the host should handle it.
     */
    public int onBackPressed() {
        return -1;
    }
}
