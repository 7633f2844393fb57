package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.equalizer.Equalizer;
import com.pelvovik.model.equalizer.EqualizerItem;
import com.pelvovik.model.equalizer.EqualizerManager;
import com.pelvovik.model.equalizer.EqualizerResponse;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.PathUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Equalizer panel (均衡器): a row of presets, none and those of the resource server (kind
 * "equalizer", each a zip whose config.json {@link EqualizerManager} reads), sets the gains of the
 * ten equalizer bands (31 Hz to 16 kHz) of an audio item ({@link #setSoundInfo(SoundInfo)}), a
 * picture-in-picture ({@link #setCollageInfo(CollageInfo)}) or the current scene's media.
 */
public class EqualizerFragment extends MediaPanelFragment {
    private static final String TYPE = "equalizer";

    /** The presets' names and band gains in dB, in the row's order; the first is none (flat, null). */
    private final ArrayList<String> mNames = new ArrayList<>();
    private final ArrayList<float[]> mPresets = new ArrayList<>();
    private SortModel mSortModel;
    private LinearLayout mLlPresets;
    private float[] mOldGains;

    public static EqualizerFragment newInstance() {
        return new EqualizerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_equalizer, v -> onCancel(), v -> onSure());
        mLlPresets = $(R.id.ll_choices);
        mNames.clear();
        mPresets.clear();
        mNames.add(getString(R.string.vemultitrack_none));
        mPresets.add(null);
        showPresets();
        loadPresets();
        return mRoot;
    }

    private void showPresets() {
        initChoices(mLlPresets, mNames.toArray(new String[0]), this::setPreset);
        showTargetOrScene();
    }

    /** The server's presets, each downloaded and unpacked once, join the row. */
    private void loadPresets() {
        mSortModel = new SortModel(getContext(), null, SdkEntry.getSdkService().getUIConfig().getEffectUrl(), TYPE,
                new SortModel.DataCallBack() {
                    @Override
                    public void onFailed(String msg) {
                        onToast(msg);
                    }

                    @Override
                    public void onData(List<?> list, String category) {
                        unpack(list);
                    }
                });
        mSortModel.getEffectsData("", null);
    }

    private void unpack(List<?> list) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<float[]> presets = new ArrayList<>();
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                for (Object item : list) {
                    EffectFilterInfo info = (EffectFilterInfo) item;
                    String dir = PathUtils.getEqualizerPath(info.getFile());
                    try {
                        if (!PathUtils.fileExists(dir)) {
                            FileUtils.unzip(mContext, info.getFile(), dir);
                        }
                    } catch (IOException e) {
                        continue;
                    }
                    EqualizerResponse response = new EqualizerResponse(info.getResourceId(), info.getName(), info.getFile());
                    response.setLocalPath(dir);
                    Equalizer equalizer = EqualizerManager.getInstance().parsingConfig(response);
                    if (equalizer != null) {
                        names.add(info.getName());
                        presets.add(gains(equalizer));
                    }
                }
            }

            @Override
            public void onEnd() {
                if (!isAdded() || presets.isEmpty()) {
                    return;
                }
                mNames.addAll(names);
                mPresets.addAll(presets);
                showPresets();
            }
        });
    }

    private static float[] gains(Equalizer equalizer) {
        EqualizerItem[] bands = equalizer.getEq();
        float[] gains = new float[bands.length];
        for (int i = 0; i < bands.length; i++) {
            gains[i] = bands[i].getGain();
        }
        return gains;
    }

    /** The audio item whose equalizer is set. */
    public void setSoundInfo(SoundInfo info) {
        bindSound(info);
    }

    /** The picture-in-picture whose equalizer is set. */
    public void setCollageInfo(CollageInfo info) {
        bindCollage(info);
    }

    @Override
    protected void showTarget() {
        if (mMedia != null) {
            mOldGains = mMedia.getEqualizer();
        } else if (mSoundInfo != null) {
            mOldGains = mSoundInfo.getEqualizer();
        } else {
            return;
        }
        if (mLlPresets != null) {
            int index = -1;
            for (int i = 0; i < mPresets.size(); i++) {
                if (Arrays.equals(mPresets.get(i), mOldGains)) {
                    index = i;
                    break;
                }
            }
            checkChoice(mLlPresets, index);
        }
    }

    private void setPreset(int index) {
        if (mMedia == null && mSoundInfo == null) {
            return;
        }
        saveStep(R.string.edit_menu_equalizer);
        apply(mPresets.get(index));
    }

    private void apply(float[] gains) {
        if (mMedia != null) {
            mMedia.setEqualizer(gains);
            applyMedia();
        } else if (mSoundInfo != null) {
            mSoundInfo.setEqualizer(gains);
        }
    }

    @Override
    protected void restore() {
        apply(mOldGains);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSortModel != null) {
            mSortModel.recycle();
        }
    }
}
