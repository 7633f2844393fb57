/*
 * Picks one photo or video for the host IMediaSelector from a six-column grid with no "+" and no
 * long press. Everything loaded is kept in mMedia, and showMedia filters it by mType into the
 * shared MediaAdapter. The mode setters may be called before or after the view exists: showMedia
 * waits for the adapter, and the load callback applies the current filter. pick refuses a video
 * shorter than mReplaceMinTime; anything else goes to onAdd.
 */
package com.pelvovik.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.model.ImageItem;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The tablet editor's media picker over the whole screen, for a picture-in-picture, a replacement,
 * a watermark, a canvas picture, a cover or the music of a video: the device's photos and/or videos
 * from MediaStore. A pick goes to the editor (the {@link IMediaSelector}), which adds it where its
 * edit mode wants it; a replacement video shorter than the clip it replaces is refused.
 */
public class PadCollageFragment extends BaseFragment {
    private static final int TYPE_ALL = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_IMAGE = 2;

    private IMediaSelector mSelector;
    private Runnable mOnClose;
    private PadAlbumFragment.MediaAdapter mAdapter;
    /**
     * Every photo and video loaded, unfiltered; showMedia builds the shown list from it.
     */
    private final ArrayList<ImageItem> mMedia = new ArrayList<>();
    private int mType = TYPE_ALL;
    /** Shortest video a replacement takes, in milliseconds; 0 when any will do. */
    private int mReplaceMinTime;

    public static PadCollageFragment newInstance() {
        return new PadCollageFragment();
    }

    /** What the close button does. */
    public void setOnClick(Runnable onClose) {
        mOnClose = onClose;
    }

    /** Offers photos and videos. */
    public void selectAll() {
        mType = TYPE_ALL;
        // selectAll and setVideo both reset the minimum, so setReplaceMinTime must be called after
        // them.
        mReplaceMinTime = 0;
        showMedia();
    }

    /** Offers only videos (true) or only photos. */
    public void setVideo(boolean video) {
        mType = video ? TYPE_VIDEO : TYPE_IMAGE;
        mReplaceMinTime = 0;
        showMedia();
    }

    /** The picked video replaces a clip of this length (milliseconds) and must not be shorter. */
    public void setReplaceMinTime(int minTime) {
        mReplaceMinTime = minTime;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mSelector = (IMediaSelector) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pad_collage;
    }

    @Override
    public void initView(View rootView) {
        $(R.id.tv_collage_close).setOnClickListener(v -> {
            if (mOnClose != null) {
                mOnClose.run();
            }
        });
        RecyclerView rvCollage = $(R.id.rv_collage);
        rvCollage.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mAdapter = new PadAlbumFragment.MediaAdapter(Glide.with(this), this::pick, null, null);
        rvCollage.setAdapter(mAdapter);
        PadAlbumFragment.loadMedia(getContext(), true, true, items -> {
            mMedia.clear();
            mMedia.addAll(items);
            showMedia();
        });
    }

    private void showMedia() {
        // Before initView there is no adapter; the filter is applied once the media arrive.
        if (mAdapter == null) {
            return;
        }
        List<ImageItem> list = new ArrayList<>();
        for (ImageItem item : mMedia) {
            // For TYPE_VIDEO, isVideo() must be true; for TYPE_IMAGE it must be false; TYPE_ALL
            // keeps all.
            if (mType == TYPE_ALL || item.image.isVideo() == (mType == TYPE_VIDEO)) {
                list.add(item);
            }
        }
        mAdapter.setList(list);
        $(R.id.tv_collage_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void pick(ImageItem item) {
        // With a minimum of 5000 ms a 3000 ms video shows the prompt with Utils.ms2s(5000) and is
        // not added; photos are never refused, and a minimum of 0 refuses nothing.
        if (mReplaceMinTime > 0 && item.image.isVideo() && item.image.getDuration() < mReplaceMinTime) {
            SysAlertDialog.showAutoHideDialog(getContext(), null,
                    getString(R.string.media_time_prompt, Utils.ms2s(mReplaceMinTime)), 0);
            return;
        }
        // Passes false, as the album's "+" does.
        mSelector.onAdd(item, false);
    }
}
