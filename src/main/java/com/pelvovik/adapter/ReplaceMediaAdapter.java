/*
 * Lists a template's slots in the shared MediaHolder views, keeping its own slot list and checked
 * index. A tap reports the slot to the listener first and checks it afterwards, so while the
 * listener runs, getChecked still gives the earlier slot and a tap on the checked slot can be told
 * apart from a new pick. replace puts a media into a slot, uses the media's path as its cover and
 * redraws that row, and getGroupMedia gathers the slots of one group.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.models.MediaObject;
import com.bumptech.glide.RequestManager;
import com.pelvovik.model.template.ReplaceMedia;
import com.pelvovik.utils.DateTimeUtils;

import java.util.ArrayList;

/**
 * The slots of a template in use: each slot's cover, its length and whether it is locked. The
 * checked slot is the one being replaced, cropped or edited.
 */
public class ReplaceMediaAdapter extends MediaListAdapter {
    private final RequestManager mGlide;
    private final ArrayList<ReplaceMedia> mList = new ArrayList<>();
    /**
     * -1 means no slot is checked; getCurrentMedia checks the range, but setChecked stores any
     * value.
     */
    private int mChecked = -1;
    private OnReplaceListener mListener;

    public ReplaceMediaAdapter(Context context, RequestManager glide) {
        mGlide = glide;
    }

    public void setListener(OnReplaceListener listener) {
        mListener = listener;
    }

    /** Shows the given slots, none checked. */
    public void addStyles(ArrayList<ReplaceMedia> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // The check is reset because old positions do not apply to the new slots.
        mChecked = -1;
        notifyDataSetChanged();
    }

    public void setChecked(int position) {
        mChecked = position;
        // Redraws every row, so the previously checked row loses its selection and edit label.
        notifyDataSetChanged();
    }

    public int getChecked() {
        return mChecked;
    }

    /** The checked slot, or null. */
    public ReplaceMedia getCurrentMedia() {
        return mChecked >= 0 && mChecked < mList.size() ? mList.get(mChecked) : null;
    }

    /** The slots of a group, which take the same media. */
    public ArrayList<ReplaceMedia> getGroupMedia(int group) {
        ArrayList<ReplaceMedia> list = new ArrayList<>();
        for (ReplaceMedia media : mList) {
            // Groups are compared by int value; a group with no slots gives an empty list, never
            // null.
            if (media.getGroup() == group) {
                list.add(media);
            }
        }
        return list;
    }

    /** Puts the media into the checked slot. */
    public void replace(MediaObject media) {
        ReplaceMedia current = getCurrentMedia();
        if (current != null) {
            replace(current, media);
        }
    }

    /** Puts the media into the given slot. */
    public void replace(ReplaceMedia replace, MediaObject media) {
        if (replace == null || media == null) {
            return;
        }
        replace.setMediaObject(media);
        // The media's own path becomes the cover, so the row shows the new media once it is
        // redrawn.
        replace.setCover(media.getMediaPath());
        // indexOf relies on equals; a slot that is not in this list still receives the media, but
        // no row is redrawn.
        int position = mList.indexOf(replace);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
        ReplaceMedia media = mList.get(position);
        boolean checked = position == mChecked;
        holder.itemView.setSelected(checked);
        mGlide.load(media.getCover()).into(holder.ivCover);
        holder.tvDuration.setText(DateTimeUtils.stringForTimeSM(media.getDuration()));
        holder.ivLock.setVisibility(media.isLocking() ? View.VISIBLE : View.GONE);
        // The edit label shows only on the checked slot and only when it is unlocked.
        holder.tvEdit.setVisibility(checked && !media.isLocking() ? View.VISIBLE : View.GONE);
        // This list never shows a delete button.
        holder.ivDelete.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bind, since rows can
            // move after binding.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            if (mListener != null) {
                // Runs before setChecked, so during the call getChecked still returns the previous
                // slot.
                mListener.onItemClick(v, index, mList.get(index));
            }
            // A tap on the slot that is already checked causes no redraw.
            if (index != mChecked) {
                setChecked(index);
            }
        });
    }

    /** A tap on a slot, before it becomes the checked one (a tap on the checked slot opens it). */
    public interface OnReplaceListener {
        void onItemClick(View view, int position, ReplaceMedia info);
    }
}
