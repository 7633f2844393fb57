/*
 * Declares an abstract binding that holds a title text, an options layout, a label and a value
 * text view handed in by the generated constructor. It exposes bindable slots for a click proxy, a
 * view model and four SeekBar listeners, which a generated subclass applies to the views.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.dialog.DialogVoiceSettingViewModel;
import com.template.cut.dialog.DubbingVoiceSettingDialog;

public abstract class DialogVoiceSettingBinding extends ViewDataBinding {
    /**
     * The views come from the subclass after layout mapping. localFieldCount is the number of
     * observable fields that subclass can register.
     */
    public DialogVoiceSettingBinding(Object bindingComponent, View root, int
        localFieldCount, TextView titleText, LinearLayoutCompat optionsLayout, TextView volumeLabel,
        TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.optionsLayout = optionsLayout;
        this.volumeLabel = volumeLabel;
        this.valueText = valueText;
    }

    /**
     * Each of the four abstract setters takes a SeekBar listener and accepts null. The concrete
     * subclass decides which field and views each one updates.
     */
    public abstract void setYudiao(@Nullable SeekBar.OnSeekBarChangeListener value);

    public abstract void setYinyue(@Nullable SeekBar.OnSeekBarChangeListener value);

    public abstract void setYinliang(@Nullable SeekBar.OnSeekBarChangeListener value);

    public abstract void setYusu(@Nullable SeekBar.OnSeekBarChangeListener value);

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    @NonNull
    public final TextView volumeLabel;

    @NonNull
    public final TextView valueText;

    /**
     * The bindable fields are plain public references, so assigning one directly calls no setter
     * and marks nothing for rebinding.
     */
    @Bindable
    public DubbingVoiceSettingDialog.ClickProxy clickProxy;

    @Bindable
    public DialogVoiceSettingViewModel viewModel;

    @Bindable
    public SeekBar.OnSeekBarChangeListener volumeListener;

    @Bindable
    public SeekBar.OnSeekBarChangeListener speedListener;

    @Bindable
    public SeekBar.OnSeekBarChangeListener musicListener;

    @Bindable
    public SeekBar.OnSeekBarChangeListener toneListener;
}
