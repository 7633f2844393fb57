/*
 * Binds drafts to item_draft rows and routes taps to an OnDraftRecyclerListener in one of two
 * modes. In normal mode a tap edits, the cover plays and the more button shows; in multi-select a
 * tap toggles the row in mChoice. The caller drives the mode: a long press only asks through
 * onClickMultiple and then relies on setMultipleChoice. Since choices name positions, they refer
 * to the current order of mList and no longer match the same drafts if addData changes that order.
 */
package com.pelvovik.demo.draft;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The draft list: each draft's cover, name and, in the detailed style, when it was saved and its
 * length. A tap edits a draft (or, in multi-select, chooses it); a long press starts multi-select;
 * the cover plays it and the more button opens its menu. The choice is kept as positions (text).
 */
public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DraftHolder> {
    /** Style showing the save time and length under the name. */
    private static final int STYLE_DETAIL = 1;

    private final RequestManager mGlide;
    private final int mStyle;
    private final ArrayList<IShortVideoInfo> mList = new ArrayList<>();
    /**
     * Holds positions as strings such as "0" and "3". With String keys, remove(key) removes by
     * value, where a List<Integer> could be taken as removal by index.
     */
    private final ArrayList<String> mChoice = new ArrayList<>();
    /**
     * Read at bind time and in every click handler, so a change needs a rebind; setMultipleChoice
     * triggers one.
     */
    private boolean mMultipleChoice;
    private OnDraftRecyclerListener mListener;

    /**
     * @param style 1 shows the save time and length of each draft, any other value only its name
     */
    public DraftAdapter(Context context, int style, RequestManager glide) {
        mStyle = style;
        mGlide = glide;
    }

    public void setListener(OnDraftRecyclerListener listener) {
        mListener = listener;
    }

    /** Shows the given drafts. */
    public void addData(List<IShortVideoInfo> list) {
        // The items are copied into mList, so later changes to the caller's list do not show until
        // addData is called again; mChoice is left as it is.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /** Turns multi-select on (with an empty choice) or off (the choice is kept for the caller). */
    public void setMultipleChoice(boolean multipleChoice) {
        mMultipleChoice = multipleChoice;
        if (multipleChoice) {
            // Clearing happens only on entry, so the last choice stays readable through
            // getChoicePosition after multi-select is turned off.
            mChoice.clear();
        }
        notifyDataSetChanged();
    }

    /** The chosen positions, as text. */
    public List<String> getChoicePosition() {
        // This is the live list, not a copy, so a caller changing it changes the adapter's choice
        // without a refresh.
        return mChoice;
    }

    public void setChoicePosition(List<String> choice) {
        mChoice.clear();
        mChoice.addAll(choice);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public DraftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DraftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DraftHolder holder, int position) {
        IShortVideoInfo info = mList.get(position);
        holder.tvName.setText(info.getName());
        // Both rows depend only on the fixed style, so all items look alike, and any style other
        // than 1 hides them.
        holder.tvTime.setVisibility(mStyle == STYLE_DETAIL ? View.VISIBLE : View.GONE);
        holder.tvDuration.setVisibility(mStyle == STYLE_DETAIL ? View.VISIBLE : View.GONE);
        holder.tvTime.setText(DateTimeUtils.getDate(info.getUpdateTime()));
        holder.tvDuration.setText(DateTimeUtils.stringForTime(info.getDuration()));
        mGlide.load(info.getCover()).into(holder.ivCover);
        holder.ivChoice.setVisibility(mMultipleChoice ? View.VISIBLE : View.GONE);
        // Selection is checked by position text, e.g. position 4 shows as chosen when mChoice
        // holds "4".
        holder.ivChoice.setSelected(mChoice.contains(String.valueOf(position)));
        holder.ivMore.setVisibility(mMultipleChoice ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time instead of using the bound position, which may be
            // out of date after items move. NO_POSITION means the row is no longer in the adapter.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || mListener == null) {
                return;
            }
            if (mMultipleChoice) {
                String key = String.valueOf(index);
                // remove returns false when the key was absent, so one tap unchooses a chosen item
                // or chooses an unchosen one.
                if (!mChoice.remove(key)) {
                    mChoice.add(key);
                }
                // Only this row is rebound to update its check mark, and then the listener is told
                // the choice changed.
                notifyItemChanged(index);
                mListener.onClickChoice();
            } else {
                mListener.onClickEdit(index, false);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int index = holder.getAdapterPosition();
            // In multi-select a long press is not consumed and does nothing here.
            if (index == RecyclerView.NO_POSITION || mListener == null || mMultipleChoice) {
                return false;
            }
            // The listener is called before the key is added, because turning multi-select on
            // through setMultipleChoice(true) clears mChoice. In this order the pressed item, e.g.
            // position 2, ends up chosen.
            mListener.onClickMultiple();
            mChoice.add(String.valueOf(index));
            // A full refresh is needed because every row must show its check box and hide its more
            // button.
            notifyDataSetChanged();
            mListener.onClickChoice();
            return true;
        });
        holder.ivCover.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Playing is offered only outside multi-select.
            if (index != RecyclerView.NO_POSITION && mListener != null && !mMultipleChoice) {
                mListener.onClickPlay(index);
            }
        });
        holder.ivMore.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // The more button is hidden in multi-select, so in practice this fires only in normal
            // mode.
            if (index != RecyclerView.NO_POSITION && mListener != null) {
                mListener.onClickMore(index);
            }
        });
    }

    /**
     * Finds the row's views once per created holder, so binding does no lookups.
     */
    static class DraftHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvName;
        final TextView tvTime;
        final TextView tvDuration;
        final ImageView ivChoice;
        final ImageView ivMore;

        DraftHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            ivChoice = itemView.findViewById(R.id.iv_choice);
            ivMore = itemView.findViewById(R.id.iv_more);
        }
    }

    /** Taps on the draft list. */
    public interface OnDraftRecyclerListener {
        /** The choice changed in multi-select. */
        void onClickChoice();

        /** A draft is to be edited; multiple is false (in multi-select a tap chooses instead). */
        void onClickEdit(int position, boolean multiple);

        /** The more button of a draft. */
        void onClickMore(int position);

        /** A long press asks for multi-select (the caller turns it on). */
        void onClickMultiple();

        /** The cover of a draft: play it. */
        void onClickPlay(int position);
    }
}
