/*
 * Immutable band value: frequency and gain are fixed at construction, so changing a gain means
 * making a new item.
 */
package com.pelvovik.model.equalizer;

/**
 * A band of an equalizer: its frequency in Hz and its gain in dB (up to
 * {@link EqualizerManager#MAX_GAIN} either way).
 */
public class EqualizerItem {
    private int frequency;
    private float gain;

    public EqualizerItem(int frequency, float gain) {
        this.frequency = frequency;
        this.gain = gain;
    }

    public int getFrequency() {
        return frequency;
    }

    public float getGain() {
        return gain;
    }
}
