/*
 * Maps a seek bar onto one channel of a colour adjustment config kept in the target's
 * IMediaParamImp, then pushes the change to the player. A target is bound by setPIP,
 * setSceneFilter or setFilterInfo. Each of them clears mIsChange, and showTarget copies the
 * target's current values into mOldValues so that cancel can put them back. The first edit goes
 * through prepare, which takes an undo step or creates or updates a timeline item; every edit then
 * calls apply. For media, apply rebuilds the media's filter list; for a timeline item, it only
 * notifies the listener. restore either deletes an item this session added or writes mOldValues
 * back.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.ExtSeekBar3;
import com.pelvovik.utils.IMediaParamImp;
import com.pelvovik.utils.Utils;

import java.util.List;

/**
 * Adjustment panel (调节): picks an item (brightness, contrast, saturation, sharpness, colour
 * temperature, vignette) and sets it with a bar, on the current scene's media (edit mode 1), a
 * picture-in-picture (mode 5, {@link #setPIP(MediaObject)}) or an adjustment item on the timeline
 * (mode 7, {@link #setFilterInfo(FilterInfo)}; a new one is added at the play position when there
 * is none). The values are kept in the media's or item's IMediaParamImp as a colour adjustment
 * filter. Opened from the filter panel, tabs switch back to it.
 */
public class ToningFragment extends PanelFragment {
    /**
     * Argument key written by newInstance and read back in onAttach.
     */
    private static final String FILTER_AND_TONING = "filter_toning";
    /**
     * Length of a new item, in the same units as getCurrentPosition and getDuration.
     */
    private static final int NEW_ITEM_LENGTH = 3000;

    private LinearLayout mLlItems;
    private ExtSeekBar3 mSbValue;
    private boolean mIsFilterAndToning;
    private FilterFragment.OnClickFASwitch mOnClickFASwitch;
    /**
     * Channel index shown on the bar; it is kept when the target changes, so the panel reopens on
     * the same channel.
     */
    private int mItem = VisualFilterConfig.ColorAdjust.BRIGHTNESS;

    /** The panel adjusts the current scene's media (mode 1). */
    private boolean mUseScene = false;
    private Scene mScene;
    private MediaObject mMedia;
    private FilterInfo mFilterInfo;
    private IMediaParamImp mParam;
    /**
     * Values captured by showTarget, COUNT long, that restore writes back on cancel.
     */
    private float[] mOldValues;
    /**
     * True only when addItem created the item during this session, so restore deletes the item
     * instead of rolling its values back.
     */
    private boolean mIsNewItem = false;

    public static ToningFragment newInstance(boolean isFilterAndToning) {
        ToningFragment fragment = new ToningFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FILTER_AND_TONING, isFilterAndToning);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments the flag stays false and the filter tab row stays hidden.
        if (getArguments() != null) {
            mIsFilterAndToning = getArguments().getBoolean(FILTER_AND_TONING);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_toning, container, false);
        initHeader(R.string.vemultitrack_adjust, v -> onCancel(), v -> onSure());
        // The row that switches to the filter panel is shown only on a phone, and only when the
        // panel was opened from the filter panel.
        if (mIsFilterAndToning && !SdkEntry.getSdkService().getUIConfig().isPad()) {
            $(R.id.ll_fa).setVisibility(View.VISIBLE);
            $(R.id.tv_filter).setOnClickListener(v -> {
                if (mOnClickFASwitch != null) {
                    // The item may still be null here if nothing has been changed yet.
                    mOnClickFASwitch.onFilter(mFilterInfo);
                }
            });
        }
        mLlItems = $(R.id.ll_choices);
        initChoices(mLlItems, getResources().getStringArray(R.array.toning_names), this::selectItem);
        mSbValue = $(R.id.sb_toning);
        // Starting a drag pauses playback; both the progress change and the stop write the value,
        // mapped through toValue.
        listenBar(mSbValue, mListener::onVideoPause, p -> setValue(toValue(p)), p -> setValue(toValue(p)));
        $(R.id.btnReset).setOnClickListener(v -> reset());
        // If setSceneFilter ran before the listener existed, no media could be bound then, so the
        // scene is bound now; otherwise the target already set is shown.
        if (mUseScene && mMedia == null) {
            bindScene();
        } else {
            showTarget();
        }
        return mRoot;
    }

    public void setOnClickFASwitch(FilterFragment.OnClickFASwitch onClickFASwitch) {
        mOnClickFASwitch = onClickFASwitch;
    }

    /** The picture-in-picture's media to adjust (mode 5). */
    public void setPIP(MediaObject media) {
        mUseScene = false;
        mScene = null;
        mFilterInfo = null;
        setMedia(media);
    }

    /** Adjusts the current scene's media (mode 1). */
    public void setSceneFilter() {
        mFilterInfo = null;
        mUseScene = true;
        // Clearing the media lets onCreateView tell that the scene binding is still pending.
        mMedia = null;
        if (mListener != null) {
            bindScene();
        }
    }

    private void bindScene() {
        mScene = mListener.getCurrentScene();
        // Only the scene's first media is adjusted.
        setMedia(mScene == null ? null : mScene.getAllMedia().get(0));
    }

    /** The adjustment item of the timeline to edit (mode 7). */
    public void setFilterInfo(FilterInfo info) {
        mUseScene = false;
        mScene = null;
        mMedia = null;
        mFilterInfo = info;
        mIsChange = false;
        mIsNewItem = false;
        // A null item means there is no adjustment item yet; prepare adds one at the first change.
        mParam = info == null ? null : info.getMediaParamImp();
        showTarget();
    }

    /** The filter item the filter panel was editing when it switched here (mode 7). */
    public void setFilterAndToninginfo(FilterInfo info) {
        setFilterInfo(info);
    }

    @Override
    public void switchScene() {
        // Once something has been changed, scene switches are no longer followed, so the undo step
        // and mOldValues stay tied to the scene they were taken from.
        if (mUseScene && mListener != null && !mIsChange) {
            bindScene();
        }
    }

    private void setMedia(MediaObject media) {
        mMedia = media;
        mIsChange = false;
        mIsNewItem = false;
        mParam = null;
        if (media != null) {
            VideoOb videoOb;
            // A VideoOb already on the tag is reused, so the parameters survive between openings;
            // otherwise a new one is attached to the media.
            if (media.getTag() instanceof VideoOb) {
                videoOb = (VideoOb) media.getTag();
            } else {
                videoOb = new VideoOb(media);
                media.setTag(videoOb);
            }
            mParam = videoOb.getMediaParamImp();
            if (mParam == null) {
                mParam = new IMediaParamImp();
                videoOb.setMediaParamImp(mParam);
            }
        }
        showTarget();
    }

    private VisualFilterConfig.ColorAdjust getAdjust() {
        return mParam == null ? null : mParam.getAdjustConfig();
    }

    @Override
    protected void showTarget() {
        // Before the view exists there is nothing to show; onCreateView calls this again later.
        if (mSbValue == null) {
            return;
        }
        VisualFilterConfig.ColorAdjust adjust = getAdjust();
        // The array starts as all zeros, so a target without a config is restored to 0 on every
        // channel.
        mOldValues = new float[VisualFilterConfig.ColorAdjust.COUNT];
        if (adjust != null) {
            for (int i = 0; i < mOldValues.length; i++) {
                mOldValues[i] = adjust.getValue(i);
            }
        }
        selectItem(mItem);
    }

    /**
     * Sharpen and vignette run from 0 to 1; every other channel runs from -1 to 1.
     */
    private static boolean isSigned(int item) {
        return item != VisualFilterConfig.ColorAdjust.SHARPEN && item != VisualFilterConfig.ColorAdjust.VIGNETTE;
    }

    private float toValue(int progress) {
        // Signed: progress 150 gives 0.5 and progress 0 gives -1. Unsigned: progress 40 gives 0.4.
        return isSigned(mItem) ? (progress - 100) / 100f : progress / 100f;
    }

    private void selectItem(int item) {
        mItem = item;
        checkChoice(mLlItems, item);
        VisualFilterConfig.ColorAdjust adjust = getAdjust();
        float value = adjust == null ? 0 : adjust.getValue(item);
        if (isSigned(item)) {
            // For signed channels the mark sits at the middle of a 0–200 bar; a value of -0.25
            // becomes progress 75.
            mSbValue.setMax(200);
            mSbValue.setLeftValue(0.5f);
            mSbValue.setProgress(Math.round(value * 100) + 100);
        } else {
            mSbValue.setMax(100);
            mSbValue.setLeftValue(0);
            mSbValue.setProgress(Math.round(value * 100));
        }
    }

    /** Takes the undo step of the first change and makes sure there is something to adjust. */
    private boolean prepare() {
        // Only the first change of a session does the setup below.
        if (!mIsChange) {
            if (mMedia != null) {
                // The undo step's kind is 1 when a scene is bound and 5 for a picture-in-picture.
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_toning), mScene != null ? 1 : 5);
            } else if (mListener.getParamHandler().getEditMode() == 7) {
                if (mFilterInfo == null) {
                    // addItem sets both mParam and mFilterInfo.
                    addItem();
                } else {
                    mListener.getParamHandler().updateFilter(mFilterInfo, true);
                }
            } else {
                // There is neither media nor an adjustment item to edit, so mIsChange stays false
                // and the value is dropped.
                return false;
            }
            mIsChange = true;
        }
        // This happens for a bound item that has no parameters yet.
        if (mParam == null) {
            mParam = new IMediaParamImp();
            mFilterInfo.setMediaParamImp(mParam);
        }
        if (mParam.getAdjustConfig() == null) {
            mParam.setAdjustConfig(new VisualFilterConfig.ColorAdjust());
        }
        // The item's lookup config is replaced only when it is empty or already a colour
        // adjustment, so any other kind of config is kept.
        if (mFilterInfo != null && (mFilterInfo.getLookupConfig() == null
                || mFilterInfo.getLookupConfig() instanceof VisualFilterConfig.ColorAdjust)) {
            mFilterInfo.setLookupConfig(mParam.getAdjustConfig());
        }
        return true;
    }

    /** A new adjustment item from the play position, 3 s long or up to the end. */
    private void addItem() {
        mParam = new IMediaParamImp();
        mParam.setAdjustConfig(new VisualFilterConfig.ColorAdjust());
        mFilterInfo = new FilterInfo(mParam.getAdjustConfig(), -1, "0");
        mFilterInfo.setMediaParamImp(mParam);
        mFilterInfo.setName(getString(R.string.vemultitrack_adjust));
        int start = mListener.getCurrentPosition();
        // The end is clipped before the theme's tail. Example: start 10000, duration 12000 and
        // theme last 500 give an end of 11500.
        mFilterInfo.setLineTime(start, Math.min(start + NEW_ITEM_LENGTH,
                mListener.getDuration() - mListener.getParamHandler().getThemeLast()));
        mListener.getParamHandler().addFilterInfo(mFilterInfo, true);
        mIsNewItem = true;
        // On a tablet the new item is also selected.
        if (SdkEntry.getSdkService().getUIConfig().isPad()) {
            mListener.onEditSelectData(mFilterInfo.getId());
        }
    }

    private void setValue(float value) {
        if (!prepare()) {
            return;
        }
        // After prepare, mParam and its adjust config are never null.
        mParam.getAdjustConfig().setValue(mItem, value);
        apply();
    }

    private void reset() {
        // Skips when isNone reports nothing to reset, so no undo step is taken.
        if (getAdjust() == null || getAdjust().isNone() || !prepare()) {
            return;
        }
        for (int i = 0; i < VisualFilterConfig.ColorAdjust.COUNT; i++) {
            mParam.getAdjustConfig().setValue(i, 0);
        }
        // Rereads the channel so the bar moves to 0.
        selectItem(mItem);
        apply();
    }

    private void apply() {
        if (mMedia != null) {
            // The list is rebuilt from the parameters, then the media's skin beauty, face
            // adjustment and chroma key filters are added back, so that adjusting does not drop
            // them.
            List<VisualFilterConfig> filters = Utils.getFilterList(mParam);
            for (VisualFilterConfig config : mMedia.getFilterList()) {
                if (config instanceof VisualFilterConfig.SkinBeauty || config instanceof VisualFilterConfig.FaceAdjustment
                        || config instanceof VisualFilterConfig.ChromaKey) {
                    filters.add(config);
                }
            }
            try {
                mMedia.changeFilterList(filters);
            } catch (InvalidArgumentException e) {
                // A rejected filter list is only logged, and the refresh still runs.
                e.printStackTrace();
            }
            if (mScene != null) {
                // For a scene, the background blur is recomputed before the scene is pushed to the
                // video editor.
                Utils.backgroundBlur(mScene);
                mListener.getEditorVideo().updateScene(mScene);
            }
            mListener.getEditor().refresh();
        } else if (mFilterInfo != null) {
            // For an item, the listener reloads the effect filters.
            mListener.onChangeEffectFilter();
        }
    }

    @Override
    protected void restore() {
        // An item created in this session is removed entirely rather than reset.
        if (mIsNewItem) {
            mListener.getParamHandler().deleteFilterInfo(mFilterInfo);
            mListener.onChangeEffectFilter();
        } else {
            for (int i = 0; i < mOldValues.length; i++) {
                mParam.getAdjustConfig().setValue(i, mOldValues[i]);
            }
            apply();
        }
    }

    @Override
    protected void close() {
        // Drops every target so that the next opening binds afresh.
        mIsNewItem = false;
        mUseScene = false;
        mScene = null;
        mMedia = null;
        mFilterInfo = null;
        mParam = null;
        super.close();
    }
}
