/*
 * Reorders the edit's list of pictures-in-picture in place around one selected item, then hands
 * the whole list back to the engine's video. A move works out a target index clamped to the ends
 * of the list, and returns early when the item would not move. Otherwise, on the first change, it
 * copies the old order and takes an undo step, then removes the item and inserts it at the target.
 * restore puts the copied order back through the same applyOrder path.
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
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;

import java.util.ArrayList;

/**
 * Layer panel (层级): moves a picture-in-picture to the top, one up, one down or to the bottom of
 * the pictures-in-picture. The order of the edit's list is the order they are drawn in, the last
 * on top. The listener hears the moved item's id, to redraw the timeline's rows.
 */
public class LevelFragment extends PanelFragment {
    /**
     * Row choice indices. Any other index, the fourth choice, moves the item to the bottom.
     */
    private static final int TOP = 0;
    private static final int UP = 1;
    private static final int DOWN = 2;

    private LinearLayout mLlActions;
    private TextView mTvLevel;
    private CollageInfo mCollageInfo;
    private OnLevelListener mLevelListener;
    /**
     * The order before the first move, kept for restore. It is null until then and again after
     * close.
     */
    private ArrayList<CollageInfo> mOldOrder;

    public static LevelFragment newInstance() {
        return new LevelFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_level, v -> onCancel(), v -> onSure());
        mLlActions = $(R.id.ll_choices);
        mTvLevel = $(R.id.tv_value_label);
        $(R.id.ll_value).setVisibility(View.VISIBLE);
        $(R.id.sb_value).setVisibility(View.GONE);
        initChoices(mLlActions, getResources().getStringArray(R.array.level_names), this::move);
        showLevel();
        return mRoot;
    }

    @Override
    protected void onShown() {
        showLevel();
    }

    /** The picture-in-picture to move; picking another one on the timeline keeps the panel open. */
    public void setCollageInfo(CollageInfo info) {
        mCollageInfo = info;
        showLevel();
    }

    public void setLevelListener(OnLevelListener listener) {
        mLevelListener = listener;
    }

    private void showLevel() {
        if (mTvLevel == null || mCollageInfo == null) {
            return;
        }
        ArrayList<CollageInfo> list = mListener.getParamHandler().getCollageList();
        // indexOf is zero-based, so the item at index 0 of 3 shows as 1 of 3, which is the bottom.
        mTvLevel.setText(getString(R.string.level_show, list.indexOf(mCollageInfo) + 1, list.size()));
    }

    private void move(int action) {
        checkChoice(mLlActions, -1);
        if (mCollageInfo == null) {
            return;
        }
        ArrayList<CollageInfo> list = mListener.getParamHandler().getCollageList();
        int index = list.indexOf(mCollageInfo);
        // An item that is not in the list is not moved.
        if (index < 0) {
            return;
        }
        int target;
        // Worked example with 4 items and the selection at index 1: top gives 3, up gives 2, down
        // gives 0 and bottom gives 0. At index 3, up clamps to 3 and the move stops at the check
        // below.
        if (action == TOP) {
            target = list.size() - 1;
        } else if (action == UP) {
            target = Math.min(index + 1, list.size() - 1);
        } else if (action == DOWN) {
            target = Math.max(index - 1, 0);
        } else {
            target = 0;
        }
        // When the item would not move, there is no undo step and no redraw.
        if (target == index) {
            return;
        }
        if (!mIsChange) {
            // The copy is made before the remove and add below change the list.
            mOldOrder = new ArrayList<>(list);
            saveStep(R.string.edit_menu_level, 5);
        }
        // The item is removed, then added at the target. For example, moving index 1 to 3 in
        // [A,B,C,D] gives [A,C,D,B]. The target counts in the final list, which has the same size
        // as before.
        list.remove(index);
        list.add(target, mCollageInfo);
        applyOrder(list);
    }

    private void applyOrder(ArrayList<CollageInfo> list) {
        // Every picture-in-picture is removed from the video and added again in list order, so the
        // engine takes up the new order.
        DataManager.removeCollage(mListener.getEditorVideo(), list);
        DataManager.updateCollage(mListener.getEditorVideo(), list);
        mListener.getEditor().refresh();
        showLevel();
        // The listener is optional and hears the move only when it has been set.
        if (mLevelListener != null && mCollageInfo != null) {
            mLevelListener.onLevel(mCollageInfo.getId());
        }
    }

    @Override
    protected void restore() {
        ArrayList<CollageInfo> list = mListener.getParamHandler().getCollageList();
        // Refilled in place, because the list from getCollageList is the one that moves change.
        // This needs a move to have been made, since mOldOrder is set only then.
        list.clear();
        list.addAll(mOldOrder);
        applyOrder(list);
    }

    @Override
    protected void close() {
        // Cleared so the next opening copies the order afresh.
        mOldOrder = null;
        super.close();
    }

    /** Hears that a picture-in-picture moved to another layer. */
    public interface OnLevelListener {
        void onLevel(long id);
    }
}
