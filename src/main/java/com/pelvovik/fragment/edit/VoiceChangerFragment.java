/*
 * Gives ChoicePanelFragment its values as (type, pitch) pairs: it reads and writes them on a
 * MediaObject or a SoundInfo, and maps a row index to a pair and back again.
 */
package com.pelvovik.fragment.edit;

import android.util.Pair;

import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;

/**
 * Voice changer panel (变声): a row of voices (original, uncle, girl, ...) sets the voice change and
 * pitch of an audio item ({@link #setMusic(SoundInfo)}), a picture-in-picture
 * ({@link #setCollageInfo(CollageInfo)}) or the current scene's media. A value is the voice's type
 * and its pitch.
 */
public class VoiceChangerFragment extends ChoicePanelFragment<Pair<Integer, Float>> {
    /** The pitch factor of each voice of the row; a voice's type is its place in the row. */
    private static final float[] PITCHES = {1f, 0.8f, 1.5f, 0.9f, 1.25f, 0.6f, 1.8f, 1f, 1f};

    public VoiceChangerFragment() {
        super(R.string.edit_menu_voice_changer);
    }

    public static VoiceChangerFragment newInstance() {
        return new VoiceChangerFragment();
    }

    @Override
    protected void onCreateChoices() {
        showChoices(getResources().getStringArray(R.array.voice_changer_names));
    }

    /** The audio item whose voice is changed. */
    public void setMusic(SoundInfo info) {
        setSoundInfo(info);
    }

    @Override
    protected Pair<Integer, Float> get(MediaObject media) {
        return Pair.create(media.getMusicFilterType(), media.getPitch());
    }

    @Override
    protected Pair<Integer, Float> get(SoundInfo info) {
        return Pair.create(info.getMusicFilterType(), info.getPitch());
    }

    @Override
    protected void set(MediaObject media, Pair<Integer, Float> voice) {
        media.setMusicFilterType(voice.first, voice.second);
    }

    @Override
    protected void set(SoundInfo info, Pair<Integer, Float> voice) {
        info.setMusicFilterType(voice.first, voice.second);
    }

    @Override
    protected Pair<Integer, Float> valueAt(int index) {
        // The index is used as the type and PITCHES supplies its pitch; for example, index 2 gives
        // (2, 1.5).
        return Pair.create(index, PITCHES[index]);
    }

    @Override
    protected int indexOf(Pair<Integer, Float> voice, int count) {
        // A type out of range, including a negative one, falls back to the first choice. The pitch
        // is not compared, and count is unused.
        return voice.first >= 0 && voice.first < PITCHES.length ? voice.first : 0;
    }
}
