/*
 * Lets the user tune the beauty of one media with two bars. Each bar runs 0 to 100 and is read as
 * a fraction. The values are stored on the media's VideoOb, which is created and attached as the
 * media's tag when it is missing. They are then turned into the media's filter list, replacing any
 * earlier skin-beauty and face-adjustment filters. showTarget records the filter list and the
 * VideoOb values each time a target is shown, so restore can put them back on cancel. The mode
 * flag decides which pair of values the two bars edit.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.R;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtSeekBar2;

import java.util.ArrayList;
import java.util.List;

/**
 * Beauty panel: as 美颜 two bars set the skin smoothing and whitening, as 美型 the bigger eyes and
 * slimmer face, each 0 to 100, of the current scene's media or of a picture-in-picture
 * ({@link #setPIPObject(CollageInfo)}). The settings are kept on the media's VideoOb and applied as
 * the media's skin beauty and face adjustment filters.
 */
public class BeautyFragment extends MediaPanelFragment {
    private ExtSeekBar2 mSbFirst;
    private ExtSeekBar2 mSbSecond;
    /**
     * Starts on the skin pair; setmIsBeauty flips it and re-reads the bars for the other pair.
     */
    private boolean mIsBeauty = true;
    private VideoOb mVideoOb;
    /**
     * mOldFilters and the three values below are recorded by showTarget and read only by restore,
     * which sets all of them back whatever the mode.
     */
    private List<VisualFilterConfig> mOldFilters;
    private VisualFilterConfig.SkinBeauty mOldBeauty;
    private float mOldBigEyes;
    private float mOldFaceLift;

    public static BeautyFragment newInstance() {
        return new BeautyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_beauty, container, false);
        $(R.id.btnCancel).setOnClickListener(v -> onCancel());
        $(R.id.btnSure).setOnClickListener(v -> onSure());
        mSbFirst = $(R.id.sb_first);
        mSbSecond = $(R.id.sb_second);
        mSbFirst.setMax(100);
        mSbSecond.setMax(100);
        // The first callback pauses playback. Both of the others re-apply, so every change
        // rebuilds the filters from both bars together.
        listenBar(mSbFirst, mListener::onVideoPause, p -> apply(), p -> apply());
        listenBar(mSbSecond, mListener::onVideoPause, p -> apply(), p -> apply());
        showTargetOrScene();
        return mRoot;
    }

    @Override
    protected void onShown() {
        showTarget();
    }

    /** Whether the panel sets the skin (美颜) rather than the face shape (美型). */
    public void setmIsBeauty(boolean isBeauty) {
        mIsBeauty = isBeauty;
        showTarget();
    }

    /** The picture-in-picture to beautify. */
    public void setPIPObject(CollageInfo info) {
        bindCollage(info);
    }

    @Override
    protected void bindMedia(MediaObject media) {
        // Cleared first, so a null media leaves no VideoOb from the previous target behind.
        mVideoOb = null;
        if (media != null) {
            // Reusing the tag keeps the values from earlier visits to the same media. A new
            // VideoOb is stored as the tag so later visits find it.
            if (media.getTag() instanceof VideoOb) {
                mVideoOb = (VideoOb) media.getTag();
            } else {
                mVideoOb = new VideoOb(media);
                media.setTag(mVideoOb);
            }
        }
        // mVideoOb is set before the base class takes the media.
        super.bindMedia(media);
    }

    @Override
    protected void showTarget() {
        // Before the view exists the bars are null and nothing is recorded. The record is taken on
        // a later show, from onCreateView's showTargetOrScene or from onShown.
        if (mMedia == null || mSbFirst == null) {
            return;
        }
        ((TextView) $(R.id.tvTitle)).setText(mIsBeauty ? R.string.edit_menu_beauty : R.string.edit_menu_beauty_face);
        ((TextView) $(R.id.tv_first_label)).setText(mIsBeauty ? R.string.beauty_smoothing : R.string.beauty_big_eyes);
        ((TextView) $(R.id.tv_second_label)).setText(mIsBeauty ? R.string.beauty_whitening : R.string.beauty_face_lift);
        // Copied, so the record keeps the list as it was even while apply hands the media new
        // lists.
        mOldFilters = new ArrayList<>(mMedia.getFilterList());
        mOldBeauty = mVideoOb.getBeautyFaceInfo();
        mOldBigEyes = mVideoOb.getBigEyes();
        mOldFaceLift = mVideoOb.getFaceLift();
        if (mIsBeauty) {
            // Values are stored as 0..1 and shown as 0..100. For example, a smoothing of 0.37
            // shows as 37. With no SkinBeauty stored, both bars show 0.
            mSbFirst.setProgress(mOldBeauty == null ? 0 : Math.round(mOldBeauty.getSmoothing() * 100));
            mSbSecond.setProgress(mOldBeauty == null ? 0 : Math.round(mOldBeauty.getWhitening() * 100));
        } else {
            mSbFirst.setProgress(Math.round(mOldBigEyes * 100));
            mSbSecond.setProgress(Math.round(mOldFaceLift * 100));
        }
    }

    /**
     * Rebuilds the whole list on each call: it keeps every filter that is not skin beauty or face
     * adjustment, then adds the current ones. Repeated calls therefore never stack duplicates.
     */
    private void apply() {
        if (mMedia == null) {
            return;
        }
        // The undo step, named by the mode, is recorded before anything is changed.
        saveStep(mIsBeauty ? R.string.edit_menu_beauty : R.string.edit_menu_beauty_face);
        // For example, a bar at 45 gives 0.45.
        float first = mSbFirst.getProgress() / 100f;
        float second = mSbSecond.getProgress() / 100f;
        if (mIsBeauty) {
            // Both bars at 0 stores null, so no skin-beauty filter is added below.
            mVideoOb.setBeautyFaceInfo(first > 0 || second > 0 ? new VisualFilterConfig.SkinBeauty(first, second) : null);
        } else {
            mVideoOb.setFaceAdjust(first, second);
        }
        List<VisualFilterConfig> filters = new ArrayList<>();
        for (VisualFilterConfig config : mMedia.getFilterList()) {
            if (!(config instanceof VisualFilterConfig.SkinBeauty) && !(config instanceof VisualFilterConfig.FaceAdjustment)) {
                filters.add(config);
            }
        }
        if (mVideoOb.getBeautyFaceInfo() != null) {
            filters.add(mVideoOb.getBeautyFaceInfo());
        }
        // Added while either value is above 0. For example, big eyes 0.2 with face lift 0 still
        // adds a FaceAdjustment.
        if (mVideoOb.getBigEyes() > 0 || mVideoOb.getFaceLift() > 0) {
            filters.add(new VisualFilterConfig.FaceAdjustment(mVideoOb.getBigEyes(), mVideoOb.getFaceLift()));
        }
        setFilters(filters);
    }

    private void setFilters(List<VisualFilterConfig> filters) {
        try {
            // A rejected list is only logged. The preview is refreshed anyway with whatever the
            // media kept.
            mMedia.changeFilterList(filters);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        applyMedia();
    }

    @Override
    protected void restore() {
        // Both pairs are put back, not only the one the current mode edits.
        mVideoOb.setBeautyFaceInfo(mOldBeauty);
        mVideoOb.setFaceAdjust(mOldBigEyes, mOldFaceLift);
        setFilters(mOldFilters);
    }

    @Override
    protected void close() {
        mVideoOb = null;
        super.close();
    }
}
