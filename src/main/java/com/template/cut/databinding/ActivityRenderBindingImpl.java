/*
 * Binds the render screen's stroke image and tip text to three observable fields of a RenderStates
 * object: image URL, progress and tip text. setStates and field callbacks set bits in mDirtyFlags.
 * executeBindings then re-reads only the changed fields, moves listeners onto them and updates the
 * matching view. The request object set through setVariable is only stored and is never read while
 * binding.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.cut.R;

public class ActivityRenderBindingImpl extends ActivityRenderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two title views have ids but no expressions, so they are only looked up into slots 3
        // and 4. Slot 0 is the root, 1 the stroke image and 2 the id-less tip text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.render_title, 3);
        sViewsWithIds.put(R.id.export_title, 4);
    }
    @NonNull
    public final android.widget.TextView mboundView2;

    public ActivityRenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityRenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed fields: id 0 image URL, 1 progress, 2 tip text. Note that
        // bindings[4] goes to exportTitle and bindings[3] to renderTitle, following the parameter
        // order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.template.cut.ui.view.ImagViewStroke) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.strokeImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x20, which each mask in executeBindings
        // contains, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The states object arrives under the goodsDetails id and the request under render. Any
        // other id returns false and changes nothing.
        if (BR.goodsDetails == variableId) {
            setStates((com.template.cut.ui.activity.RenderStates) variable);
        }
        else if (BR.render == variableId) {
            setRequest((com.template.cut.ui.activity.RenderRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequest(@Nullable com.template.cut.ui.activity.RenderRequest Request) {
        // This sets no dirty bit and requests no rebind.
        this.mRequest = Request;
    }
    public void setStates(@Nullable com.template.cut.ui.activity.RenderStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new states object refreshes all three
            // views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.renderStates);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other local ids return false, and each handler marks its field dirty only for BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesImageUrl((com.template.cut.reform.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatesProgress((com.template.cut.reform.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStatesShowtipList((com.template.cut.reform.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesImageUrl(com.template.cut.reform.State<java.lang.String> StatesImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesProgress(com.template.cut.reform.State<java.lang.Integer> StatesProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesShowtipList(com.template.cut.reform.State<java.lang.String> StatesShowtipList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so changes made during the pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> statesProgress = null;
        androidx.databinding.ObservableField<java.lang.String> statesShowtipList = null;
        com.template.cut.ui.activity.RenderStates states = mStates;
        int statesProgressGetInt0 = 0;
        java.lang.String statesImageUrlGet = null;
        java.lang.String statesShowtipListGet = null;
        androidx.databinding.ObservableField<java.lang.String> statesImageUrl = null;

        // Example: a progress change sets 0x2, so only the 0x2a block runs. 0x2 & 0x29 and 0x2 &
        // 0x2c are zero, which leaves the image and the tip text alone.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                if (states != null) {
                    // read states.imageUrl
                    statesImageUrl = states.getImageUrl();
                }
                // This is called even with a null field, so the listener on local id 0 follows
                // whichever field the current states object has.
                updateRegistration(0, statesImageUrl);


                if (statesImageUrl != null) {
                    // read states.imageUrl.get()
                    statesImageUrlGet = statesImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (states != null) {
                    // read states.progress
                    statesProgress = states.getProgress();
                }
                updateRegistration(1, statesProgress);


                // read safeUnbox(states.progress.get())
                statesProgressGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(statesProgress != null ? statesProgress.get() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (states != null) {
                    // read states.showtipList
                    statesShowtipList = states.getShowtipList();
                }
                updateRegistration(2, statesShowtipList);


                if (statesShowtipList != null) {
                    // read states.showtipList.get()
                    statesShowtipListGet = statesShowtipList.get();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // If states, the field or its value is null, null is passed to the image adapter.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.strokeImage, statesImageUrlGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.template.cut.ui.activity.ImageViewStrokeBindAdapter.setProgressStorke(this.strokeImage, statesProgressGetInt0);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The tip view is the id-less slot 2 view, and a null text is passed straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statesShowtipListGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.imageUrl
        flag 1 (0x2L): states.progress
        flag 2 (0x4L): states.showtipList
        flag 3 (0x8L): states
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
