/*
 * Maps a noise suppression level to a choice row. The level stored on the media or the audio item
 * is the same number as the choice's position in the row. The get and set hooks read and write
 * that number through getMusicNsLevel or getNoiseLevel.
 */
package com.pelvovik.fragment.edit;

import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;

/**
 * Noise reduction panel (降噪): a row of levels (off, weak, medium, strong) sets the noise
 * suppression of an audio item ({@link #setSoundInfo(SoundInfo)}), a picture-in-picture
 * ({@link #setCollageInfo(CollageInfo)}) or the current scene's media.
 */
public class NoiseFragment extends ChoicePanelFragment<Integer> {

    public NoiseFragment() {
        super(R.string.edit_menu_noise);
    }

    public static NoiseFragment newInstance() {
        return new NoiseFragment();
    }

    @Override
    protected void onCreateChoices() {
        showChoices(getResources().getStringArray(R.array.noise_level_names));
    }

    @Override
    protected Integer get(MediaObject media) {
        return media.getMusicNsLevel();
    }

    @Override
    protected Integer get(SoundInfo info) {
        return info.getNoiseLevel();
    }

    @Override
    protected void set(MediaObject media, Integer level) {
        media.setMusicNsLevel(level);
    }

    @Override
    protected void set(SoundInfo info, Integer level) {
        info.setNoiseLevel(level);
    }

    @Override
    protected Integer valueAt(int index) {
        // The level is the choice's position in the row, so the first choice gives 0 and the
        // second gives 1.
        return index;
    }

    @Override
    protected int indexOf(Integer level, int count) {
        // Clamps a stored level to the last choice, so a level of 5 with 4 choices checks index 3.
        return Math.min(level, count - 1);
    }
}
