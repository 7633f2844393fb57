/*
 * Lists every caption of the edit, sorted by start time, each with a text field whose typing is
 * written straight into the caption and the player. showList rebuilds the list from the host's
 * parameter handler whenever the view is made or shown again, and onGetCurrentPosition marks the
 * caption under the play position. The first change saves one undo step, and mOldTexts remembers
 * each changed caption's earlier text. Cancel writes those texts back and deletes the step, while
 * confirm keeps them. Both clear the map and report through the host's onSure.
 */
package com.pelvovik.fragment.subtitle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.base.lib.utils.InputUtls;
import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.utils.DateTimeUtils;
import com.pelvovik.utils.TextChanged;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Batch edit (批量编辑) of the captions: every caption of the edit in a list, by its start, with its
 * text to change in place; the caption under the play position is marked. 样式 of a row hands the
 * caption to the listener, which opens it in the text panel. 取消 takes the texts back; the changes
 * make one undo step.
 */
public class SubtitleBacthEditFragment extends BaseFragment {
    /**
     * The host activity, cast in onAttach; every list and undo operation goes through it.
     */
    private VideoHandlerListener mListener;
    private EditDragHandler mDragHandler;
    private OnItemClickListener mOnItemClickListener;
    private View mLlLock;
    private RecyclerView mRvList;
    /**
     * A sorted copy of the handler's list, but the captions in it are the same objects, so setText
     * changes the edit itself.
     */
    private final ArrayList<WordInfoExt> mList = new ArrayList<>();
    /** The texts the changed captions had when the list opened. */
    private final Map<WordInfoExt, String> mOldTexts = new HashMap<>();
    /**
     * Index in mList of the caption under the play position, or -1 for none; the adapter colours
     * that row's time.
     */
    private int mCurrent = -1;

    public static SubtitleBacthEditFragment newInstance() {
        return new SubtitleBacthEditFragment();
    }

    public void setDragHandler(EditDragHandler dragHandler) {
        mDragHandler = dragHandler;
    }

    /** The panel rows of the editor: the lock bar hides while the list shows. */
    public void setLlText(View llMenuFragment, View llLock) {
        mLlLock = llLock;
    }

    /** Hears 样式 of a row: the position and its caption. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement VideoHandlerListener fails here with a
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_subtitle_batch_edit, container, false);
        initHeader(R.string.menu_batch_edit, v -> onCancel(), v -> onSure());
        mRvList = $(R.id.rv_batch_edit);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(new WordAdapter());
        // First fill of the list; onHiddenChanged refills it each time the fragment is shown
        // again.
        showList();
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showList();
        }
    }

    /** The play position moved (seconds): the caption shown there is marked and scrolled to. */
    @SuppressLint("NotifyDataSetChanged")
    public void onGetCurrentPosition(float position) {
        // Seconds become milliseconds. A caption covers both its start and its end, so at 2000 ms
        // the captions 0–2000 and 2000–4000 both match, and the first in start order wins.
        int ms = Utils.s2ms(position);
        int current = -1;
        for (int i = 0; i < mList.size(); i++) {
            WordInfoExt info = mList.get(i);
            if (ms >= info.getStart() && ms <= info.getEnd()) {
                current = i;
                break;
            }
        }
        // Rows are rebound only when the marked caption changes, so a steady stream of positions
        // during playback redraws nothing. Before onCreateView there is no list to update.
        if (current != mCurrent && mRvList != null) {
            mCurrent = current;
            mRvList.getAdapter().notifyDataSetChanged();
            if (current >= 0) {
                mRvList.scrollToPosition(current);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showList() {
        // Runs only once the view exists; onCreateView calls it itself after setting up the
        // adapter.
        if (mRoot == null) {
            return;
        }
        if (mDragHandler != null) {
            // The drag handler saves before the captions are read into the list.
            mDragHandler.onSave();
        }
        if (mLlLock != null) {
            mLlLock.setVisibility(View.GONE);
        }
        mList.clear();
        mList.addAll(mListener.getParamHandler().getWordNewList());
        // Only the copy is sorted; the handler's order is left alone. List.sort is stable, so
        // captions with equal starts keep the handler's order.
        mList.sort((a, b) -> Integer.compare(a.getStart(), b.getStart()));
        mRvList.getAdapter().notifyDataSetChanged();
        $(R.id.tv_batch_edit_empty).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // The host's position is in milliseconds, converted to seconds because
        // onGetCurrentPosition takes seconds.
        onGetCurrentPosition(Utils.ms2s(mListener.getCurrentPosition()));
    }

    private void setText(WordInfoExt info, String text) {
        // An empty map means nothing has changed since the list opened or was last closed, so
        // exactly one undo step is saved per session, just before the first text change.
        if (mOldTexts.isEmpty()) {
            mListener.getParamHandler().onSaveStep(getString(R.string.menu_batch_edit), EditDragHandler.TYPE_WORD_EXT);
        }
        // Only the first old text is kept, so typing several times in one row still lets cancel
        // restore the text the caption had at the start.
        if (!mOldTexts.containsKey(info)) {
            mOldTexts.put(info, info.getText());
        }
        info.setText(text);
        // True remeasures the caption, since new text can change its size.
        info.refresh(true);
        mListener.getEditor().refresh();
    }

    private void onCancel() {
        // With no changes no undo step was saved, so none is deleted.
        if (!mOldTexts.isEmpty()) {
            for (Map.Entry<WordInfoExt, String> entry : mOldTexts.entrySet()) {
                entry.getKey().setText(entry.getValue());
                entry.getKey().refresh(true);
            }
            // Removes the step saved by the first setText.
            mListener.getParamHandler().onDeleteStep();
            mListener.getEditor().refresh();
        }
        close(false);
    }

    private void onSure() {
        // The host is told the panel was used only if some text changed.
        close(!mOldTexts.isEmpty());
    }

    private void close(boolean isUse) {
        InputUtls.hideKeyboard(mRvList);
        // Clearing the map makes the next session save its own undo step.
        mOldTexts.clear();
        if (mLlLock != null) {
            mLlLock.setVisibility(View.VISIBLE);
        }
        mListener.onSure(isUse);
    }

    @Override
    public int onBackPressed() {
        // Back keeps the changes, the same as confirm.
        onSure();
        return -1;
    }

    /** The captions, each with its start time, its text to edit and its 样式 button. */
    private class WordAdapter extends RecyclerView.Adapter<WordHolder> {
        @NonNull
        @Override
        public WordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WordHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_subtitle_batch_edit_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WordHolder holder, int position) {
            WordInfoExt info = mList.get(position);
            WordInfoExt previous = holder.info;
            // Null while binding so the text listener in WordHolder ignores the setText below;
            // otherwise binding would count as an edit and save an undo step.
            holder.info = null;
            holder.tvTime.setText(DateTimeUtils.stringForTimeSM(info.getStart()));
            holder.tvTime.setTextColor(ContextCompat.getColor(mContext,
                    position == mCurrent ? R.color.editor_accent : R.color.editor_text_dim));
            // The field is rewritten only when the row now shows another caption or is not
            // focused, so a rebind from onGetCurrentPosition does not reset the field being typed
            // in.
            if (previous != info || !holder.etText.hasFocus()) {
                holder.etText.setText(info.getText());
            }
            holder.info = info;
            holder.tvStyle.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Reports the row's current position at tap time together with the caption it
                    // was bound to.
                    mOnItemClickListener.onItemClick(holder.getBindingAdapterPosition(), info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    private class WordHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final EditText etText;
        final TextView tvStyle;
        /** The caption the row edits; null while the row is being bound. */
        WordInfoExt info;

        WordHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_batch_time);
            etText = itemView.findViewById(R.id.et_batch_text);
            tvStyle = itemView.findViewById(R.id.tv_batch_style);
            TextChanged.listen(etText, text -> {
                // Skips changes while the row is being bound and text equal to the caption's own,
                // so setting the same text never saves an undo step.
                if (info != null && !text.equals(info.getText())) {
                    setText(info, text);
                }
            });
        }
    }
}
