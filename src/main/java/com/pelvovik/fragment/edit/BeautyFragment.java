package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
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
public class BeautyFragment extends BaseFragment {
    private VideoHandlerListener mListener;
    private ExtSeekBar2 mSbFirst;
    private ExtSeekBar2 mSbSecond;
    private boolean mIsBeauty = true;
    private CollageInfo mCollageInfo;
    private Scene mScene;
    private MediaObject mMedia;
    private VideoOb mVideoOb;
    private List<VisualFilterConfig> mOldFilters;
    private VisualFilterConfig.SkinBeauty mOldBeauty;
    private float mOldBigEyes;
    private float mOldFaceLift;
    private boolean mIsChange = false;

    public static BeautyFragment newInstance() {
        return new BeautyFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_beauty, container, false);
        $(R.id.btnCancel).setOnClickListener(v -> onCancel());
        $(R.id.btnSure).setOnClickListener(v -> onSure());
        mSbFirst = $(R.id.sb_first);
        mSbSecond = $(R.id.sb_second);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    apply();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mListener.onVideoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                apply();
            }
        };
        mSbFirst.setMax(100);
        mSbSecond.setMax(100);
        mSbFirst.setOnSeekBarChangeListener(listener);
        mSbSecond.setOnSeekBarChangeListener(listener);
        if (mCollageInfo == null) {
            switchScene();
        } else {
            showTarget();
        }
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showTarget();
        }
    }

    /** Whether the panel sets the skin (美颜) rather than the face shape (美型). */
    public void setmIsBeauty(boolean isBeauty) {
        mIsBeauty = isBeauty;
        showTarget();
    }

    /** The picture-in-picture to beautify. */
    public void setPIPObject(CollageInfo info) {
        mCollageInfo = info;
        mScene = null;
        setMedia(info == null ? null : info.getMediaObject());
    }

    @Override
    public void switchScene() {
        if (mCollageInfo != null || mListener == null || mIsChange) {
            return;
        }
        mScene = mListener.getCurrentScene();
        setMedia(mScene == null ? null : mScene.getAllMedia().get(0));
    }

    private void setMedia(MediaObject media) {
        mMedia = media;
        mIsChange = false;
        mVideoOb = null;
        if (media != null) {
            if (media.getTag() instanceof VideoOb) {
                mVideoOb = (VideoOb) media.getTag();
            } else {
                mVideoOb = new VideoOb(media);
                media.setTag(mVideoOb);
            }
        }
        showTarget();
    }

    private void showTarget() {
        if (mMedia == null || mSbFirst == null) {
            return;
        }
        ((TextView) $(R.id.tvTitle)).setText(mIsBeauty ? R.string.edit_menu_beauty : R.string.edit_menu_beauty_face);
        ((TextView) $(R.id.tv_first_label)).setText(mIsBeauty ? R.string.beauty_smoothing : R.string.beauty_big_eyes);
        ((TextView) $(R.id.tv_second_label)).setText(mIsBeauty ? R.string.beauty_whitening : R.string.beauty_face_lift);
        mOldFilters = new ArrayList<>(mMedia.getFilterList());
        mOldBeauty = mVideoOb.getBeautyFaceInfo();
        mOldBigEyes = mVideoOb.getBigEyes();
        mOldFaceLift = mVideoOb.getFaceLift();
        if (mIsBeauty) {
            mSbFirst.setProgress(mOldBeauty == null ? 0 : Math.round(mOldBeauty.getSmoothing() * 100));
            mSbSecond.setProgress(mOldBeauty == null ? 0 : Math.round(mOldBeauty.getWhitening() * 100));
        } else {
            mSbFirst.setProgress(Math.round(mOldBigEyes * 100));
            mSbSecond.setProgress(Math.round(mOldFaceLift * 100));
        }
    }

    private void apply() {
        if (mMedia == null) {
            return;
        }
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(mIsBeauty ? R.string.edit_menu_beauty : R.string.edit_menu_beauty_face),
                    mCollageInfo != null ? 5 : 1);
        }
        float first = mSbFirst.getProgress() / 100f;
        float second = mSbSecond.getProgress() / 100f;
        if (mIsBeauty) {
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
        if (mVideoOb.getBigEyes() > 0 || mVideoOb.getFaceLift() > 0) {
            filters.add(new VisualFilterConfig.FaceAdjustment(mVideoOb.getBigEyes(), mVideoOb.getFaceLift()));
        }
        setFilters(filters);
    }

    private void setFilters(List<VisualFilterConfig> filters) {
        try {
            mMedia.changeFilterList(filters);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        if (mCollageInfo != null) {
            DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
        } else if (mScene != null) {
            mListener.getEditorVideo().updateScene(mScene);
        }
        mListener.getEditor().refresh();
    }

    private void onCancel() {
        if (mIsChange) {
            mVideoOb.setBeautyFaceInfo(mOldBeauty);
            mVideoOb.setFaceAdjust(mOldBigEyes, mOldFaceLift);
            setFilters(mOldFilters);
            mListener.getParamHandler().onDeleteStep();
        }
        close();
    }

    private void onSure() {
        close();
    }

    private void close() {
        mIsChange = false;
        mCollageInfo = null;
        mScene = null;
        mMedia = null;
        mVideoOb = null;
        mListener.onSure(false);
    }

    @Override
    public int onBackPressed() {
        onSure();
        return -1;
    }
}
