/*
 * Gives the editor's panels their common plumbing: the context saved at attach, the root view, and
 * an isRunning flag kept in step with resume, pause and hide. It also provides view lookup by id,
 * toasts, the shared header with title, cancel and sure, and rows of single-choice text buttons.
 * Subclasses must inflate into mRoot before calling $ or initHeader, since both look views up
 * there. onBackPressed and switchScene are the hooks the host calls; by default the first lets the
 * host close the panel and the second ignores the change.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.R;
import com.pelvovik.utils.SysAlertDialog;

/**
 * Base of the editor's menu panels: the host shows and hides them in its panel area, passes them
 * the back key and tells them when the scene under the play position changes. A panel runs
 * (isRunning) while it is shown and resumed.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Named after the concrete subclass, not this base.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Set in onAttach; until then onToast drops its message.
     */
    protected Context mContext;
    /**
     * Set by the subclass when it inflates; $ and everything built on it need it.
     */
    protected View mRoot;
    /** The panel's name, as its page is known to the host. */
    protected String mPageName;
    /**
     * The host shows and hides this panel, so hiding it stops it; a page of a pager (false) runs
     * while it is resumed.
     */
    protected boolean mHideFragment = true;
    /**
     * True only while the panel is resumed and, for a panel that is shown and hidden, not hidden.
     */
    protected boolean isRunning = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager page runs on resume alone; a shown-and-hidden panel must also be visible, since
        // a hidden fragment can still be resumed.
        isRunning = !mHideFragment || !isHidden();
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mHideFragment) {
            // Showing a panel that is not yet resumed leaves it stopped; onResume sets the flag
            // later.
            isRunning = !hidden && isResumed();
        }
    }

    /** The view with this id in the panel's layout. */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        // The cast is unchecked: asking for the wrong view type throws a ClassCastException at the
        // caller's assignment.
        return (T) mRoot.findViewById(id);
    }

    /**
     * The back key, or the panel's close: 0 when the host is to close the panel (it confirms the
     * panel's change), anything else when the panel closed itself or keeps the key.
     */
    public int onBackPressed() {
        return 0;
    }

    /**
     * The scene under the play position changed. A panel that edits the current scene takes the
     * new one; the others keep what they show.
     */
    public void switchScene() {
        // A panel that does not edit the scene keeps what it shows.
    }

    protected void onToast(String msg) {
        if (mContext != null) {
            // Without a context the message is dropped instead of shown.
            SysAlertDialog.showAutoHideDialog(mContext, null, msg, 0);
        }
    }

    protected void onToast(int msgId) {
        if (mContext != null) {
            onToast(mContext.getString(msgId));
        }
    }

    /** Sets the title of the panel's header and what its cancel and sure buttons do. */
    protected void initHeader(int titleId, View.OnClickListener onCancel, View.OnClickListener onSure) {
        ((TextView) $(R.id.tvTitle)).setText(titleId);
        // Both buttons take whatever listener the panel passes, so cancel and sure behave
        // differently in each panel.
        $(R.id.btnCancel).setOnClickListener(onCancel);
        $(R.id.btnSure).setOnClickListener(onSure);
    }

    /** Fills the row with one text choice per name; a click checks it and passes on its index. */
    protected void initChoices(ViewGroup row, String[] names, OnChoiceListener listener) {
        // Old choices are removed, so calling this again rebuilds the row instead of adding to it.
        row.removeAllViews();
        // Sizes are given in dp and turned into pixels for this screen.
        int padding = CoreUtils.dpToPixel(12);
        int margin = CoreUtils.dpToPixel(6);
        for (int i = 0; i < names.length; i++) {
            TextView choice = new TextView(row.getContext());
            choice.setText(names[i]);
            choice.setTextSize(13);
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(padding, 0, padding, 0);
            choice.setBackgroundResource(R.drawable.vemultitrack_bg_button);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, CoreUtils.dpToPixel(32));
            params.setMargins(margin, margin, margin, margin);
            // A final copy of the index for the click lambda.
            final int index = i;
            choice.setOnClickListener(v -> {
                // The row is marked before the listener runs, so the listener sees the new choice
                // checked.
                checkChoice(row, index);
                listener.onChoice(index);
            });
            row.addView(choice, params);
        }
        // A new row starts with nothing checked; the caller checks a starting value with
        // checkChoice.
        checkChoice(row, -1);
    }

    /** Marks the choice at index (none for -1) as the checked one of the row. */
    protected void checkChoice(ViewGroup row, int index) {
        // An index outside the row, such as -1, unchecks every child.
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // Only the checked child is selected; its text takes the accent color and the others
            // are white.
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(ContextCompat.getColor(row.getContext(),
                        i == index ? R.color.editor_accent : R.color.white));
            }
        }
    }

    /** Hears which choice of a row was picked. */
    protected interface OnChoiceListener {
        void onChoice(int index);
    }
}
