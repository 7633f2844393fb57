/*
 * Keeps the voice setting dialog in step with a view model that exposes four String and four
 * Integer observable fields, plus four seek bar listeners and a ClickProxy. Each setter stores its
 * value, sets one dirty bit and requests a rebind; a change inside an observed field arrives
 * through onFieldChange and sets that field's bit instead. executeBindings takes and clears the
 * bits under the lock, then re-reads and re-registers only the fields whose masks match. It then
 * pushes texts, progress values and listeners to the views. Header clicks go through three
 * callbacks to _internalCallbackOnClick, which reads the ClickProxy at the moment of the click.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

/**
 * Binds the voice setting dialog: each seek bar shows its position from the view model and reports
 * to its listener; the value texts follow the view model; the header buttons go to the ClickProxy.
 */
public class DialogVoiceSettingBindingImpl extends DialogVoiceSettingBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header text views at indices 2 to 4. They receive mCallback1 to mCallback3, and only on a
     * full rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The four seek bars sit at indices 6, 8, 10 and 12. executeBindings pairs them, in that
     * order, with the yusu, yinLiang, yuDiao and yinYue progress fields and with speedListener,
     * volumeListener, toneListener and musicListener.
     */
    @NonNull
    private final android.widget.SeekBar mboundView6;
    @NonNull
    private final android.widget.SeekBar mboundView8;
    @NonNull
    private final android.widget.SeekBar mboundView10;
    /**
     * Value text for yuDiao at index 11. The yinYue text is at index 13, and the other two value
     * texts are volumeLabel and valueText from the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.SeekBar mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogVoiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 bindings: the root at 0 and views 1 to 13 in layout order. Any index change must be
        // mirrored in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, one per view model field. These slots match
        // updateRegistration ids 0 to 7 and are routed back through onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.optionsLayout.setTag(null);
        this.mboundView6 = (android.widget.SeekBar) bindings[6];
        this.mboundView6.setTag(null);
        this.volumeLabel.setTag(null);
        this.mboundView8 = (android.widget.SeekBar) bindings[8];
        this.mboundView8.setTag(null);
        this.valueText.setTag(null);
        this.mboundView10 = (android.widget.SeekBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.SeekBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        // Each click listener is built with this binding as its Listener and an id that
        // _internalCallbackOnClick switches on: 1 for back, 2 for defualt, 3 for save. They exist
        // before invalidateAll, so the first executeBindings can attach them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 is bit 14, which every mask in executeBindings contains, so a full rebind
            // re-reads all fields and reattaches all listeners. The assignment also replaces any
            // bits already set instead of adding to them.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched against the BR constants one at a time. A value of the wrong type throws
        // ClassCastException at its cast, and an unknown id returns false.
        if (BR.voiceViewModel == variableId) {
            setViewModel((com.template.cut.dialog.DialogVoiceSettingViewModel) variable);
        }
        else if (BR.voiceClickProxy == variableId) {
            setClickProxy((com.template.cut.dialog.DubbingVoiceSettingDialog.ClickProxy) variable);
        }
        else if (BR.yuSu == variableId) {
            setYusu((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.yinLiang == variableId) {
            setYinliang((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.yuDiao == variableId) {
            setYudiao((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.yinYue == variableId) {
            setYinyue((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A new view model sets bit 0x100, which every field mask includes. As a result, all eight
     * fields are re-read from the new model and their registrations are moved off the old one.
     */
    public void setViewModel(@Nullable com.template.cut.dialog.DialogVoiceSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.voiceViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears in no mask in executeBindings. Clicks read clickProxy when they happen, so
     * a new proxy takes effect without touching any view.
     */
    public void setClickProxy(@Nullable com.template.cut.dialog.DubbingVoiceSettingDialog.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.voiceClickProxy);
        super.requestRebind();
    }
    /**
     * Each listener setter owns one bit (0x400, 0x800, 0x1000 or 0x2000), and only its own seek
     * bar's listener mask tests that bit.
     */
    @Override
    public void setYusu(@Nullable android.widget.SeekBar.OnSeekBarChangeListener SpeedListener) {
        this.speedListener = SpeedListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.yuSu);
        super.requestRebind();
    }
    @Override
    public void setYinliang(@Nullable android.widget.SeekBar.OnSeekBarChangeListener VolumeListener) {
        this.volumeListener = VolumeListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.yinLiang);
        super.requestRebind();
    }
    @Override
    public void setYudiao(@Nullable android.widget.SeekBar.OnSeekBarChangeListener ToneListener) {
        this.toneListener = ToneListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.yuDiao);
        super.requestRebind();
    }
    @Override
    public void setYinyue(@Nullable android.widget.SeekBar.OnSeekBarChangeListener MusicListener) {
        this.musicListener = MusicListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.yinYue);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids 0 to 3 are the String texts and 4 to 7 are the Integer progress values,
        // matching the ids passed to updateRegistration. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onYusuTextChange(fieldId);
            case 1 :
                return onYinLiangTextChange(fieldId);
            case 2 :
                return onYuDiaoTextChange(fieldId);
            case 3 :
                return onYinYueTextChange(fieldId);
            case 4 :
                return onYusuProgressChange(fieldId);
            case 5 :
                return onYinLiangProgressChange(fieldId);
            case 6 :
                return onYuDiaoProgressChange(fieldId);
            case 7 :
                return onYinYueProgressChange(fieldId);
        }
        return false;
    }
    private boolean onYusuTextChange(int fieldId) {
        // Only a whole-object change (BR._all), which is what an ObservableField raises on set,
        // marks the text dirty. Returning true tells the base class to request a rebind, while any
        // other fieldId leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onYinLiangTextChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onYuDiaoTextChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onYinYueTextChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onYusuProgressChange(int fieldId) {
        // The progress fields follow the same rule, with bits 0x10 to 0x80 matching slot ids 4 to
        // 7.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onYinLiangProgressChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onYuDiaoProgressChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onYinYueProgressChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change signalled while the views are
        // being updated sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every branch below sees the same view model and
        // listeners.
        com.template.cut.dialog.DialogVoiceSettingViewModel viewModel = this.viewModel;
        com.template.cut.dialog.DubbingVoiceSettingDialog.ClickProxy clickProxy = this.clickProxy;
        android.widget.SeekBar.OnSeekBarChangeListener speedListener = this.speedListener;
        android.widget.SeekBar.OnSeekBarChangeListener volumeListener = this.volumeListener;
        android.widget.SeekBar.OnSeekBarChangeListener toneListener = this.toneListener;
        android.widget.SeekBar.OnSeekBarChangeListener musicListener = this.musicListener;
        java.lang.String yusuText = null;
        java.lang.String yinLiangText = null;
        java.lang.String yuDiaoText = null;
        java.lang.String yinYueText = null;
        java.lang.Integer yusuProgress = null;
        java.lang.Integer yinLiangProgress = null;
        java.lang.Integer yuDiaoProgress = null;
        java.lang.Integer yinYueProgress = null;

        // Mask 0x4101 means full rebind, view model or the yusuText field itself. Example: the
        // view model sets yusuText, onYusuTextChange sets 0x1, and only this block and the
        // volumeLabel update run, because 0x1 misses 0x4102 and every other mask.
        if ((dirtyFlags & 0x4101L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> yusuTextField = viewModel != null ? viewModel.getYusuText() : null;
            // Registering slot 0 on the current field, or on null when there is no view model,
            // drops any listener on a previous field. After that, changes to a replaced field no
            // longer mark this binding dirty.
            updateRegistration(0, yusuTextField);
            // With no view model or no field, the text stays null and is passed to the view as
            // null.
            if (yusuTextField != null) {
                yusuText = yusuTextField.get();
            }
        }

        if ((dirtyFlags & 0x4102L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> yinLiangTextField = viewModel != null ? viewModel.getYinLiangText() : null;
            updateRegistration(1, yinLiangTextField);
            if (yinLiangTextField != null) {
                yinLiangText = yinLiangTextField.get();
            }
        }

        if ((dirtyFlags & 0x4104L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> yuDiaoTextField = viewModel != null ? viewModel.getYuDiaoText() : null;
            updateRegistration(2, yuDiaoTextField);
            if (yuDiaoTextField != null) {
                yuDiaoText = yuDiaoTextField.get();
            }
        }

        if ((dirtyFlags & 0x4108L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> yinYueTextField = viewModel != null ? viewModel.getYinYueText() : null;
            updateRegistration(3, yinYueTextField);
            if (yinYueTextField != null) {
                yinYueText = yinYueTextField.get();
            }
        }

        // The progress fields repeat the same pattern on slots 4 to 7 with bits 0x10 to 0x80. A
        // null Integer stays null here and becomes 0 only when it is applied.
        if ((dirtyFlags & 0x4110L) != 0) {
            androidx.databinding.ObservableField<java.lang.Integer> yusuProgressField = viewModel != null ? viewModel.getYusuProgress() : null;
            updateRegistration(4, yusuProgressField);
            if (yusuProgressField != null) {
                yusuProgress = yusuProgressField.get();
            }
        }

        if ((dirtyFlags & 0x4120L) != 0) {
            androidx.databinding.ObservableField<java.lang.Integer> yinLiangProgressField = viewModel != null ? viewModel.getYinLiangProgress() : null;
            updateRegistration(5, yinLiangProgressField);
            if (yinLiangProgressField != null) {
                yinLiangProgress = yinLiangProgressField.get();
            }
        }

        if ((dirtyFlags & 0x4140L) != 0) {
            androidx.databinding.ObservableField<java.lang.Integer> yuDiaoProgressField = viewModel != null ? viewModel.getYuDiaoProgress() : null;
            updateRegistration(6, yuDiaoProgressField);
            if (yuDiaoProgressField != null) {
                yuDiaoProgress = yuDiaoProgressField.get();
            }
        }

        if ((dirtyFlags & 0x4180L) != 0) {
            androidx.databinding.ObservableField<java.lang.Integer> yinYueProgressField = viewModel != null ? viewModel.getYinYueProgress() : null;
            updateRegistration(7, yinYueProgressField);
            if (yinYueProgressField != null) {
                yinYueProgress = yinYueProgressField.get();
            }
        }
        // Views are written only after every field has been read, and each write uses the same
        // mask as its read, so no value is applied unless it was read in this pass.
        if ((dirtyFlags & 0x4101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeLabel, yusuText);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, yinLiangText);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, yuDiaoText);
        }
        if ((dirtyFlags & 0x4108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, yinYueText);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            // A null or missing progress becomes 0, which also keeps null from being unboxed.
            this.mboundView6.setProgress(yusuProgress != null ? yusuProgress : 0);
        }
        // On the first bind, progress is set before any listener is attached, so that initial
        // setProgress reaches no listener. Later progress updates do reach the attached listener,
        // reported with fromUser false.
        if ((dirtyFlags & 0x4400L) != 0) {
            this.mboundView6.setOnSeekBarChangeListener(speedListener);
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            this.mboundView8.setProgress(yinLiangProgress != null ? yinLiangProgress : 0);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            this.mboundView8.setOnSeekBarChangeListener(volumeListener);
        }
        if ((dirtyFlags & 0x4140L) != 0) {
            this.mboundView10.setProgress(yuDiaoProgress != null ? yuDiaoProgress : 0);
        }
        // 0x5000 is full rebind plus the toneListener bit, and 0x6000 below is full rebind plus
        // the musicListener bit.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.mboundView10.setOnSeekBarChangeListener(toneListener);
        }
        if ((dirtyFlags & 0x4180L) != 0) {
            this.mboundView12.setProgress(yinYueProgress != null ? yinYueProgress : 0);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mboundView12.setOnSeekBarChangeListener(musicListener);
        }
        // The click listeners are fixed objects created in the constructor, so they are attached
        // only on a full rebind.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // clickProxy is read once per click, and when no proxy is set the click does nothing.
        com.template.cut.dialog.DubbingVoiceSettingDialog.ClickProxy clickProxyLocal = this.clickProxy;
        // sourceId is the id given to each callback in the constructor, and ids other than 1 to 3
        // are ignored.
        switch(sourceId) {
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.back();
                }
                break;
            case 2:
                if (clickProxyLocal != null) {
                    clickProxyLocal.defualt();
                }
                break;
            case 3:
                if (clickProxyLocal != null) {
                    clickProxyLocal.save();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getYusuText()
        flag 1 (0x2L): viewModel.getYinLiangText()
        flag 2 (0x4L): viewModel.getYuDiaoText()
        flag 3 (0x8L): viewModel.getYinYueText()
        flag 4 (0x10L): viewModel.getYusuProgress()
        flag 5 (0x20L): viewModel.getYinLiangProgress()
        flag 6 (0x40L): viewModel.getYuDiaoProgress()
        flag 7 (0x80L): viewModel.getYinYueProgress()
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): clickProxy
        flag 10 (0x400L): speedListener
        flag 11 (0x800L): volumeListener
        flag 12 (0x1000L): toneListener
        flag 13 (0x2000L): musicListener
        flag 14 (0x4000L): null
    flag mapping end*/
}
