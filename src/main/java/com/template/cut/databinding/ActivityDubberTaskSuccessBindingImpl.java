/*
 * Connects the dubber task success layout to a DubberTaskSuccessStates object and a ClickProxy.
 * Setting either variable, or a change in one of four observable fields read from the states, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose masks match, including the included title binding. The eight
 * click listeners all route into _internalCallbackOnClick, which forwards each click by id to
 * whichever ClickProxy is set at that moment. Bit 0x40 marks a full bind and is set only by
 * invalidateAll.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.base.FormatTask;
import com.template.cut.bind.ProgressBarBindingAdapter;
import com.template.cut.ui.activity.DubberTaskSuccessActivity;
import com.template.cut.ui.activity.DubberTaskSuccessStates;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built with an id call back into
 * _internalCallbackOnClick with that id.
 */
public class ActivityDubberTaskSuccessBindingImpl extends ActivityDubberTaskSuccessBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are ten bound views in all. View 0, the root, includes include_base_title, and
        // that layout's binding lands in slot 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This is the included title layout's binding. It receives the title text and the back click,
     * and it is invalidated, flushed and given the lifecycle owner together with this binding.
     */
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final ImageView playImage;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView copyMp3Text;
    @NonNull
    private final TextView downloadMp3Text;
    @NonNull
    private final TextView copyMp4Text;
    @NonNull
    private final TextView downloadMp4Text;
    @NonNull
    private final TextView copyWavText;
    @NonNull
    private final TextView downloadWavText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;

    public ActivityDubberTaskSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects the 10 bound views into an array,
        // indexed the way the constructor below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDubberTaskSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are the four observable fields registered in executeBindings with
        // ids 0 to 3.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker that was used to find this view while the
        // bindings were mapped.
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.playImage = (ImageView) bindings[2];
        this.playImage.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.copyMp3Text = (TextView) bindings[4];
        this.copyMp3Text.setTag(null);
        this.downloadMp3Text = (TextView) bindings[5];
        this.downloadMp3Text.setTag(null);
        this.copyMp4Text = (TextView) bindings[6];
        this.copyMp4Text.setTag(null);
        this.downloadMp4Text = (TextView) bindings[7];
        this.downloadMp4Text.setTag(null);
        this.copyWavText = (TextView) bindings[8];
        this.copyWavText.setTag(null);
        this.downloadWavText = (TextView) bindings[9];
        this.downloadWavText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener carries the id that _internalCallbackOnClick switches on; mCallback1
        // through mCallback8 are ids 1 to 8.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        // Starting with a full invalidation makes the first executeBindings read every field and
        // attach every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x40 is part of every mask tested
                // in executeBindings. For example, 0x40 & 0x52 is nonzero, so every field is
                // reread and every view is set.
                mDirtyFlags = 0x40L;
        }
        // The title binding is invalidated too, because this binding's executeBindings flushes it.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than states or clickProxy, which tells the
        // caller that this layout does not use that variable.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((DubberTaskSuccessStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((DubberTaskSuccessActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable DubberTaskSuccessStates states) {
        this.mStates = states;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new states object causes all four
            // observable fields to be reread and registered again against the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable DubberTaskSuccessActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x20 is in none of the masks, so a new proxy triggers no view updates; clicks
            // read mClickProxy at the moment they happen.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included title binding follows the same lifecycle as this
        // one.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 is title, 1 is
        // playing, 2 is progress and 3 is progress max.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onPlayingChange(fieldId);
            case 2 :
                return onProgressChange(fieldId);
            case 3 :
                return onProgressMaxChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // Only a whole-object notification (BR._all), which an ObservableField sends when it is
        // set, marks the title dirty. Any other property id returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayingChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChange(int fieldId) {
        // Example: setting the progress field sends BR._all and sets 0x4. The next executeBindings
        // then matches only the 0x54 mask, so only the progress is reread and passed to the
        // progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressMaxChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being set then raises new bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DubberTaskSuccessStates states = mStates;
        DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
        String titleValue = null;
        Boolean playingValue = null;
        Integer progressValue = null;
        Integer progressMaxValue = null;

        // 0x51 combines the title bit 0x1, the states bit 0x10 and the full-bind bit 0x40. The
        // same pattern (own bit | 0x10 | 0x40) gives 0x52, 0x54 and 0x58.
        if ((dirtyFlags & 0x51L) != 0) {
                // read states.getTitle()
                ObservableField<String> title = null;
                if (states != null) {
                    title = states.getTitle();
                }
                // Registering again with id 0 moves the listener to the current title field, or
                // removes it when states is null, so a replaced states object no longer drives
                // this view.
                updateRegistration(0, title);
                if (title != null) {
                    // When states is null, titleValue stays null and the title is set to null
                    // below.
                    titleValue = title.get();
                }
        }

        if ((dirtyFlags & 0x52L) != 0) {
                // read states.getMusicPlayerState()
                ObservableField<Boolean> playing = null;
                if (states != null) {
                    playing = states.getMusicPlayerState();
                }
                updateRegistration(1, playing);
                if (playing != null) {
                    playingValue = playing.get();
                }
        }

        if ((dirtyFlags & 0x54L) != 0) {
                // read states.getProgress()
                ObservableField<Integer> progress = null;
                if (states != null) {
                    progress = states.getProgress();
                }
                updateRegistration(2, progress);
                if (progress != null) {
                    progressValue = progress.get();
                }
        }

        if ((dirtyFlags & 0x58L) != 0) {
                // read states.getProgresMax()
                ObservableField<Integer> progressMax = null;
                if (states != null) {
                    progressMax = states.getProgresMax();
                }
                updateRegistration(3, progressMax);
                if (progressMax != null) {
                    progressMaxValue = progressMax.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full bind. They never need replacing, because they
            // dispatch through mClickProxy.
            this.titleBinding.setClickBack(mCallback1);
            this.playImage.setOnClickListener(mCallback2);
            this.copyMp3Text.setOnClickListener(mCallback3);
            this.downloadMp3Text.setOnClickListener(mCallback4);
            this.copyMp4Text.setOnClickListener(mCallback5);
            this.downloadMp4Text.setOnClickListener(mCallback6);
            this.copyWavText.setOnClickListener(mCallback7);
            this.downloadWavText.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no states the play button is
            // unselected and shows icon_play.
            this.playImage.setSelected(safeUnbox(playingValue));
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.playImage.setImageResource(safeUnbox(playingValue) ? R.drawable.icon_pause : R.drawable.icon_play);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The max is set before the progress adapter runs, so the bar already holds its new
            // upper bound when the progress is applied. A null max becomes 0.
            this.progressBar.setMax(safeUnbox(progressMaxValue));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ProgressBarBindingAdapter.setCurrentProgress(this.progressBar, safeUnbox(progressValue));
        }
        // Flushes the title binding now, so the title and back listener just handed to it reach
        // its views in this same pass.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the numbers the listeners were built with: 1 is back, 2 is the play
        // image, and 3 to 8 are the copy and download texts for mp3, mp4 and wav, in that order.
        switch(sourceId) {
            case 1: {
                DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
                // If no ClickProxy is set, the click does nothing.
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.musicButton();
                }
                break;
            }
            case 3: {
                DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.copyMp3();
                }
                break;
            }
            case 4: {
                DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.downloadlMp3();
                }
                break;
            }
            case 5: {
                DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.copyMp4();
                }
                break;
            }
            case 6: {
                DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.downloadMP4();
                }
                break;
            }
            case 7: {
                DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.copyWav();
                }
                break;
            }
            case 8: {
                DubberTaskSuccessActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.downloadWAV();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.getTitle()
        flag 1 (0x2L): states.getMusicPlayerState()
        flag 2 (0x4L): states.getProgress()
        flag 3 (0x8L): states.getProgresMax()
        flag 4 (0x10L): states
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
