/*
 * Shows and picks the cover of an edit on the tablet panel. The arguments stored by newInstance
 * are read back in onAttach. initView wires the buttons and sizes the cover to the frame ratio
 * once the layout is measured. Each way of choosing a cover (takeFrame, setCoverPath) replaces
 * mCoverInfo, sets mChanged and redraws through showCover. Sure reports mCoverInfo only when
 * mChanged is set, so confirming without a choice hands the listener null, just as cancel does.
 * takeFrame reads the play position and the current scene from the host activity.
 */
package com.pelvovik.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvovik.R;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.io.File;

/**
 * The tablet editor's cover panel (设置封面): shows the cover in the edit's frame ratio and lets the
 * user take the frame at the play position, a photo from the album (picked and cropped by the
 * editor, then handed back by {@link #setCoverPath(String)}) or crop the photo again. 确定 hands the
 * chosen cover to the listener, 取消 hands it none.
 */
public class PadCoverFragment extends BaseFragment {
    private static final String ARG_DRAFT_ID = "draft_id";
    private static final String ARG_ASP = "asp";
    private static final String ARG_COVER = "cover";

    /**
     * Receives the button actions; every button checks it for null, so a panel without a listener
     * ignores clicks.
     */
    private CoverOnClicklistener mListener;
    private VideoHandlerListener mVideoListener;
    /**
     * The cover on show; it starts from the arguments and is replaced by a new object on each
     * choice.
     */
    private MediaCoverInfo mCoverInfo;
    /**
     * Set once a cover is chosen in this panel and never cleared here; it decides whether sure
     * reports mCoverInfo or null.
     */
    private boolean mChanged;
    private int mDraftId;
    /**
     * Width over height of the edit's frame; 0 or less makes fitCover fill the panel's inner area.
     */
    private float mAsp;
    private ImageView mIvCover;

    /**
     * @param draftId     the draft whose cover picture shows while no cover was chosen
     * @param asp         width-to-height ratio of the edit's frame
     * @param coverInfo   the cover chosen so far, or null
     * @param requestCode the code of the editor's cover screen; the panel answers through its
     *                    listener instead
     */
    public static PadCoverFragment newInstance(int draftId, float asp, MediaCoverInfo coverInfo, int requestCode) {
        PadCoverFragment fragment = new PadCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DRAFT_ID, draftId);
        bundle.putFloat(ARG_ASP, asp);
        // A null cover is stored as null and comes back as null in onAttach, so the draft's cover
        // picture shows.
        bundle.putParcelable(ARG_COVER, coverInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCoverOnClicklistener(CoverOnClicklistener listener) {
        mListener = listener;
    }

    /** The photo picked and cropped for the cover. */
    public void setCoverPath(String path) {
        // A null path leaves both the cover and mChanged as they were.
        if (path == null) {
            return;
        }
        // The second argument is the video flag, as in takeFrame; a photo is never a video frame,
        // so its time is 0.
        mCoverInfo = new MediaCoverInfo(path, false, 0, true);
        mChanged = true;
        // Before initView has run, showCover does nothing; initView shows this cover later.
        showCover();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without a VideoHandlerListener host, mVideoListener stays null and takeFrame does
        // nothing.
        if (context instanceof VideoHandlerListener) {
            mVideoListener = (VideoHandlerListener) context;
        }
        Bundle bundle = getArguments();
        // The null check keeps a cover already set by setCoverPath from being overwritten by the
        // original arguments when the fragment is attached again.
        if (bundle != null && mCoverInfo == null) {
            mDraftId = bundle.getInt(ARG_DRAFT_ID);
            mAsp = bundle.getFloat(ARG_ASP);
            mCoverInfo = bundle.getParcelable(ARG_COVER);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pad_cover;
    }

    @Override
    public void initView(View rootView) {
        mIvCover = $(R.id.iv_cover);
        // Cancel hands null even after a choice, so the listener keeps the cover it had.
        $(R.id.tv_cover_cancel).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSure(null);
            }
        });
        $(R.id.tv_cover_sure).setOnClickListener(v -> {
            if (mListener != null) {
                // With no choice made in this panel, sure also hands null.
                mListener.onSure(mChanged ? mCoverInfo : null);
            }
        });
        $(R.id.tv_cover_frame).setOnClickListener(v -> takeFrame());
        $(R.id.tv_cover_album).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAddPhoto();
            }
        });
        $(R.id.tv_cover_edit).setOnClickListener(v -> {
            // A video-frame cover or no cover ignores the click; showCover disables the button in
            // the same cases.
            if (mListener != null && mCoverInfo != null && !mCoverInfo.isCoverVideo()) {
                mListener.onEditPhoto(mCoverInfo.getPath());
            }
        });
        FrameLayout frame = $(R.id.fl_cover);
        // post waits until the frame has been laid out, since getWidth and getHeight are 0 before
        // that; fitCover also returns early on a zero size.
        frame.post(() -> fitCover(frame));
        showCover();
    }

    /** Sizes the cover to the edit's frame ratio inside the panel. */
    private void fitCover(FrameLayout frame) {
        // The inner area excludes the padding, so the cover never covers it.
        int width = frame.getWidth() - frame.getPaddingLeft() - frame.getPaddingRight();
        int height = frame.getHeight() - frame.getPaddingTop() - frame.getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Without a ratio, the inner area's own ratio is used, so the cover fills it.
        float asp = mAsp > 0 ? mAsp : width * 1f / height;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvCover.getLayoutParams();
        // Fit by width when the height that follows fits: an 800x600 area with asp 16/9 gives
        // 800x450; with asp 1 the height would be 800 > 600, so the else branch gives 600x600.
        if (width / asp <= height) {
            params.width = width;
            params.height = Math.round(width / asp);
        } else {
            params.width = Math.round(height * asp);
            params.height = height;
        }
        mIvCover.setLayoutParams(params);
    }

    /** The frame of the edit at the play position becomes the cover. */
    private void takeFrame() {
        // No scene when there is no host or it has no scenes; the first media of the current scene
        // supplies the cover.
        Scene scene = mVideoListener != null && mVideoListener.getSceneNum() > 0 ? mVideoListener.getCurrentScene() : null;
        if (scene == null || scene.getAllMedia().isEmpty()) {
            return;
        }
        MediaObject media = scene.getAllMedia().get(0);
        boolean video = media.getMediaType() == MediaType.MEDIA_VIDEO_TYPE;
        float time = 0;
        if (video) {
            int[] range = mVideoListener.getIndexTime();
            // range[0] is the scene's start, so the offset is the play position within the scene,
            // clamped to 0 and converted by Utils.ms2s. For example, a position of 5000 with
            // range[0] 3000 gives an offset of 2000 ms, which is added to the media's trim start.
            // A missing range gives offset 0.
            int offset = range != null && range.length > 0 ? mVideoListener.getCurrentPosition() - range[0] : 0;
            time = media.getTrimStart() + Utils.ms2s(Math.max(0, offset));
        }
        // For a picture, time stays 0 and the cover is the picture itself.
        mCoverInfo = new MediaCoverInfo(media.getMediaPath(), video, time, true);
        mChanged = true;
        showCover();
    }

    private void showCover() {
        if (mIvCover == null) {
            return;
        }
        // Re-cropping is offered for a photo cover only.
        $(R.id.tv_cover_edit).setEnabled(mCoverInfo != null && !mCoverInfo.isCoverVideo());
        if (mCoverInfo != null && mCoverInfo.getPath() != null) {
            // Glide's frameOf takes microseconds, so the time in seconds is scaled by 1,000,000:
            // 2.5 s gives 2,500,000.
            RequestOptions options = mCoverInfo.isCoverVideo()
                    ? RequestOptions.frameOf(Math.round(mCoverInfo.getTime() * 1000000.0))
                    : new RequestOptions();
            Glide.with(this).load(mCoverInfo.getPath()).apply(options).into(mIvCover);
        } else {
            // With no cover chosen, the draft's saved cover picture shows if its file exists;
            // otherwise the view keeps what it had.
            File draftCover = new File(PathUtils.getDraftCover(mDraftId));
            if (draftCover.isFile()) {
                Glide.with(this).load(draftCover).into(mIvCover);
            }
        }
    }

    /** What the cover panel asks of the editor. */
    public interface CoverOnClicklistener {
        /** Pick a photo for the cover; it comes back by {@link #setCoverPath(String)}. */
        void onAddPhoto();

        /** Crop the cover photo again. */
        void onEditPhoto(String path);

        /** The panel closes; info is the new cover, or null when the cover stays as it was. */
        void onSure(MediaCoverInfo info);
    }
}
