/*
 * Builds the equalizer choice row for ChoicePanelFragment. The none entry is shown at once. The
 * server's list is then fetched through SortModel, and each preset is unpacked and parsed on a
 * worker thread before the row is redrawn with the presets appended. mNames and mPresets are
 * parallel lists, so one row index picks both a label and a gain array. valueAt and indexOf map
 * between that index and the float[] value the base class reads and writes through the get and set
 * overrides, which reach either a MediaObject or a SoundInfo.
 */
package com.pelvovik.fragment.edit;

import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.models.MediaObject;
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
public class EqualizerFragment extends ChoicePanelFragment<float[]> {
    private static final String TYPE = "equalizer";

    /** The presets' names and band gains in dB, in the row's order; the first is none (flat, null). */
    private final ArrayList<String> mNames = new ArrayList<>();
    /**
     * Always the same length as mNames, and entry i of each list belongs to row choice i. Between
     * calls to onCreateChoices both lists only grow by appending, so an index already chosen keeps
     * pointing at the same preset.
     */
    private final ArrayList<float[]> mPresets = new ArrayList<>();
    /**
     * Held so that onDestroyView can recycle the request. It stays null if loadPresets never ran.
     */
    private SortModel mSortModel;

    public EqualizerFragment() {
        super(R.string.edit_menu_equalizer);
    }

    public static EqualizerFragment newInstance() {
        return new EqualizerFragment();
    }

    @Override
    protected void onCreateChoices() {
        // Both lists are cleared before they are refilled, so a panel whose choices are created
        // again does not list none and the presets twice.
        mNames.clear();
        mPresets.clear();
        // Index 0 is always none with a null value. indexOf also matches it when the target has no
        // equalizer, because Arrays.equals treats two nulls as equal.
        mNames.add(getString(R.string.vemultitrack_none));
        mPresets.add(null);
        // The row is shown with only none first, so the panel can be used before the network
        // answers.
        showPresets();
        loadPresets();
    }

    private void showPresets() {
        showChoices(mNames.toArray(new String[0]));
    }

    /** The server's presets, each downloaded and unpacked once, join the row. */
    private void loadPresets() {
        // Only the effect address is given, with null in the category-address place, and the
        // result arrives in onData below.
        mSortModel = new SortModel(getContext(), null, SdkEntry.getSdkService().getUIConfig().getEffectUrl(), TYPE,
                new SortModel.DataCallBack() {
                    @Override
                    public void onFailed(String msg) {
                        // A failed fetch only shows the message. The row keeps what it already
                        // has, which is at least none.
                        onToast(msg);
                    }

                    @Override
                    public void onData(List<?> list, String category) {
                        // Every item is cast to EffectFilterInfo on the worker thread, so the list
                        // must hold only that type.
                        unpack(list);
                    }
                });
        // Starts the request. The results come back through the callback above.
        mSortModel.getEffectsData("", null);
    }

    private void unpack(List<?> list) {
        // Results are collected into local lists first and merged only in onEnd. The fields that
        // the row reads are therefore never written from the worker thread.
        ArrayList<String> names = new ArrayList<>();
        ArrayList<float[]> presets = new ArrayList<>();
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                for (Object item : list) {
                    EffectFilterInfo info = (EffectFilterInfo) item;
                    // The unpack folder is derived from the preset's file. A folder that already
                    // exists is reused, so each zip is unpacked only once.
                    String dir = PathUtils.getEqualizerPath(info.getFile());
                    try {
                        if (!PathUtils.fileExists(dir)) {
                            FileUtils.unzip(mContext, info.getFile(), dir);
                        }
                    } catch (IOException e) {
                        // A preset whose zip fails to unpack is left out, and the remaining
                        // presets still load.
                        continue;
                    }
                    // The manager reads the config from the unpacked folder. A null result drops
                    // the preset without any message.
                    EqualizerResponse response = new EqualizerResponse(info.getResourceId(), info.getName(), info.getFile());
                    response.setLocalPath(dir);
                    Equalizer equalizer = EqualizerManager.getInstance().parsingConfig(response);
                    if (equalizer != null) {
                        // The name and the gains are added together so that the two local lists
                        // stay in step.
                        names.add(info.getName());
                        presets.add(gains(equalizer));
                    }
                }
            }

            @Override
            public void onEnd() {
                // The fragment may have been detached while the worker ran, and in that case
                // nothing is touched. An empty result leaves the row as it is, with no redraw.
                if (!isAdded() || presets.isEmpty()) {
                    return;
                }
                // The new presets are appended after the ones already there, so indices that are
                // already shown keep their meaning.
                mNames.addAll(names);
                mPresets.addAll(presets);
                showPresets();
            }
        });
    }

    /**
     * Copies each band's gain in the config's order. The array length follows the config: a
     * ten-band config gives a float[10].
     */
    private static float[] gains(Equalizer equalizer) {
        EqualizerItem[] bands = equalizer.getEq();
        float[] gains = new float[bands.length];
        for (int i = 0; i < bands.length; i++) {
            gains[i] = bands[i].getGain();
        }
        return gains;
    }

    @Override
    protected float[] get(MediaObject media) {
        return media.getEqualizer();
    }

    @Override
    protected float[] get(SoundInfo info) {
        return info.getEqualizer();
    }

    @Override
    protected void set(MediaObject media, float[] gains) {
        media.setEqualizer(gains);
    }

    @Override
    protected void set(SoundInfo info, float[] gains) {
        info.setEqualizer(gains);
    }

    @Override
    protected float[] valueAt(int index) {
        // Index 0 gives null, which stands for none.
        return mPresets.get(index);
    }

    @Override
    protected int indexOf(float[] gains, int count) {
        // Compares contents, not references, so an array holding a preset's values finds that
        // preset's row even when it is a different object. If two presets share the same gains,
        // the first one wins. Gains that match no preset give -1.
        for (int i = 0; i < mPresets.size(); i++) {
            if (Arrays.equals(mPresets.get(i), gains)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroyView() {
        // The request is released when the view goes away. It is null if no request was made.
        super.onDestroyView();
        if (mSortModel != null) {
            mSortModel.recycle();
        }
    }
}
