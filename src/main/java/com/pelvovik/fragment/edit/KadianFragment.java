/*
 * Edits the mark list of one SoundInfo in place. The point action toggles a mark near the play
 * position, and the clear action empties the list. After each change the button label and the
 * count are redrawn and the listener is told. While mIsChange is false, an action first copies the
 * list and takes an undo step, so restore can put that copy back. The play position is read from
 * the listener when the view is created or shown, and is updated by onGetCurrentPosition as it
 * moves.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvovik.R;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.timedata.TimeDataInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Beat panel (卡点): puts a beat mark on the selected audio at the play position, or takes off the
 * mark there, and clears all its marks. Marks are seconds of the timeline, kept in order.
 */
public class KadianFragment extends PanelFragment {
    /** How near the play position a mark counts as being there, in seconds. */
    private static final float NEAR = 0.1f;
    /**
     * Index of the add/delete button among the choices. Any other index is the clear choice.
     */
    private static final int ACTION_POINT = 0;

    private LinearLayout mLlActions;
    private TextView mTvCount;
    private SoundInfo mSoundInfo;
    private ArrayList<Float> mOldMarks;
    private float mPosition;

    public static KadianFragment newInstance() {
        return new KadianFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_kadian, v -> onCancel(), v -> onSure());
        mLlActions = $(R.id.ll_choices);
        mTvCount = $(R.id.tv_value_label);
        $(R.id.ll_value).setVisibility(View.VISIBLE);
        $(R.id.sb_value).setVisibility(View.GONE);
        initChoices(mLlActions, new String[]{getString(R.string.add_point), getString(R.string.kadian_clear)}, this::onAction);
        // getCurrentPosition returns milliseconds. Dividing by 1000f gives seconds, the unit the
        // marks are kept in, so 2500 becomes 2.5.
        mPosition = mListener.getCurrentPosition() / 1000f;
        showMarks();
        return mRoot;
    }

    @Override
    protected void onShown() {
        mPosition = mListener.getCurrentPosition() / 1000f;
        showMarks();
    }

    /** The timeline item of the audio to mark. */
    public void setTimeDataInfo(TimeDataInfo info) {
        // A null item, or one that is not an audio item, leaves the panel with no target, and the
        // actions then do nothing.
        Object data = info == null ? null : info.getData();
        mSoundInfo = data instanceof SoundInfo ? (SoundInfo) data : null;
        // A new target starts unchanged, so its first action takes a fresh copy of the list and a
        // new undo step.
        mIsChange = false;
        showMarks();
    }

    /** The play position moved, in seconds: the point button adds or deletes there. */
    public void onGetCurrentPosition(float position) {
        mPosition = position;
        showMarks();
    }

    private int findMark(ArrayList<Float> marks) {
        for (int i = 0; i < marks.size(); i++) {
            // A mark must be strictly nearer than NEAR. With the play position at 2.5, a mark at
            // 2.45 matches and one at 2.6 does not. The first match in list order is returned.
            if (Math.abs(marks.get(i) - mPosition) < NEAR) {
                return i;
            }
        }
        return -1;
    }

    private void showMarks() {
        // Both the view and a bound audio item are needed. Until both exist this does nothing.
        if (mLlActions == null || mSoundInfo == null) {
            return;
        }
        ArrayList<Float> marks = mSoundInfo.getTimeList();
        ((TextView) mLlActions.getChildAt(ACTION_POINT)).setText(findMark(marks) >= 0 ? R.string.delete_point : R.string.add_point);
        mTvCount.setText(getString(R.string.kadian_count, marks.size()));
    }

    private void onAction(int action) {
        // Passing -1 leaves no choice checked, so the choices act as buttons rather than as a
        // selection.
        checkChoice(mLlActions, -1);
        if (mSoundInfo == null) {
            return;
        }
        ArrayList<Float> marks = mSoundInfo.getTimeList();
        // Clearing an empty list does nothing and records no undo step.
        if (action != ACTION_POINT && marks.isEmpty()) {
            return;
        }
        if (!mIsChange) {
            // The copy is taken before any change is made, and it is what restore puts back.
            mOldMarks = new ArrayList<>(marks);
            saveStep(R.string.edit_menu_kadian, 4);
        }
        if (action == ACTION_POINT) {
            int index = findMark(marks);
            if (index >= 0) {
                marks.remove(index);
            } else {
                // The new mark is appended and the sort puts it in place, so 1.0, 3.0 plus 2.0
                // becomes 1.0, 2.0, 3.0.
                marks.add(mPosition);
                Collections.sort(marks);
            }
        } else {
            marks.clear();
        }
        onMarksChanged();
    }

    private void onMarksChanged() {
        showMarks();
        // Tells the editor the marks changed, then redraws the timeline group.
        mListener.onKadian();
        mListener.freshDataGroup();
    }

    @Override
    protected void restore() {
        // Refills the SoundInfo's own list in place. This needs a change to have been made,
        // because mOldMarks is set only by the first action.
        mSoundInfo.getTimeList().clear();
        mSoundInfo.getTimeList().addAll(mOldMarks);
        onMarksChanged();
    }

    @Override
    protected void close() {
        // Drops the copy so that it cannot be restored onto a later target.
        mOldMarks = null;
        super.close();
    }
}
