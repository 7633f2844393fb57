/*
 * Generic undoable single-choice panel. Subclasses give the choice names through showChoices and
 * map between a row index and a value V with valueAt and indexOf. They also read and write that
 * value on a media or a SoundInfo with get and set. showTarget remembers the target's value. pick
 * records an undo step and writes the chosen value. restore writes the remembered value back. A
 * bound media always takes precedence over a bound sound.
 */
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;

/**
 * Base of the panels where a row of choices sets one sound setting of an audio item
 * ({@link #setSoundInfo(SoundInfo)}), a picture-in-picture ({@link #setCollageInfo(CollageInfo)})
 * or the current scene's media: a choice takes the undo step and sets its value; cancel puts back
 * the value the target had when it showed.
 *
 * @param <V> the setting's value
 */
public abstract class ChoicePanelFragment<V> extends MediaPanelFragment {
    /**
     * Used both as the header title and as the name of every undo step this panel records.
     */
    private final int mTitleId;
    private LinearLayout mLlChoices;
    private V mOldValue;

    /** titleId names the panel and its undo step. */
    protected ChoicePanelFragment(int titleId) {
        mTitleId = titleId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(mTitleId, v -> onCancel(), v -> onSure());
        mLlChoices = $(R.id.ll_choices);
        // showTargetOrScene is reached only through showChoices, so a subclass that never calls it
        // shows no target and checks no choice.
        onCreateChoices();
        return mRoot;
    }

    /** Fills the row, by {@link #showChoices(String[])}. */
    protected abstract void onCreateChoices();

    /** Shows the row's choices by name and checks the target's. */
    protected void showChoices(String[] names) {
        initChoices(mLlChoices, names, this::pick);
        showTargetOrScene();
    }

    /** The audio item whose setting is set. */
    public void setSoundInfo(SoundInfo info) {
        bindSound(info);
    }

    /** The picture-in-picture whose setting is set. */
    public void setCollageInfo(CollageInfo info) {
        bindCollage(info);
    }

    @Override
    protected void showTarget() {
        // The media is tested first, so a panel holding both a media and a sound edits only the
        // media.
        if (mMedia != null) {
            mOldValue = get(mMedia);
        } else if (mSoundInfo != null) {
            mOldValue = get(mSoundInfo);
        } else {
            return;
        }
        if (mLlChoices != null) {
            // indexOf receives the row's choice count. A value with no matching choice comes back
            // as -1.
            checkChoice(mLlChoices, indexOf(mOldValue, mLlChoices.getChildCount()));
        }
    }

    private void pick(int index) {
        // With no target, a tap changes nothing and records no undo step.
        if (mMedia == null && mSoundInfo == null) {
            return;
        }
        saveStep(mTitleId);
        apply(valueAt(index));
    }

    private void apply(V value) {
        // Only a media change needs applyMedia to refresh the preview. A SoundInfo is just set.
        if (mMedia != null) {
            set(mMedia, value);
            applyMedia();
        } else if (mSoundInfo != null) {
            set(mSoundInfo, value);
        }
    }

    @Override
    protected void restore() {
        // Goes through apply, so a cancel refreshes the preview the same way a pick does.
        apply(mOldValue);
    }

    protected abstract V get(MediaObject media);

    protected abstract V get(SoundInfo info);

    protected abstract void set(MediaObject media, V value);

    protected abstract void set(SoundInfo info, V value);

    /** The value of the row's choice at index. */
    protected abstract V valueAt(int index);

    /** The choice of the row (of count) that shows value, -1 for none. */
    protected abstract int indexOf(V value, int count);
}
