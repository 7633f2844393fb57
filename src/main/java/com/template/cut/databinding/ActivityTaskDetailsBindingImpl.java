/*
 * Binds the task details layout, with its nested title bar, to a state holder, an image adapter
 * and a click proxy. Setters and observable changes OR bits into a shared dirty mask.
 * executeBindings takes and clears that mask, re-reads only the values whose bits are set, and
 * pushes them into the views. The three ObservableFields (title, task details, image list) occupy
 * local field slots 0 to 2, so a later set() on any of them marks its bit and schedules another
 * pass. Clicks from six views go through numbered callbacks to one dispatcher that forwards to the
 * current click proxy.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.adapter.TaskDetailsImageAdapter;
import com.template.cut.base.HomeTaskImageStates;
import com.template.cut.base.HomeTaskState;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.ui.activity.TaskDetailsActivity;
import com.template.cut.ui.activity.TaskDetailsStates;
import java.util.List;

/**
 * Implements the listener interface itself, so every numbered callback created in the constructor
 * calls back into _internalCallbackOnClick.
 */
public class ActivityTaskDetailsBindingImpl extends ActivityTaskDetailsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 binding slots: 0 is the root, 1 the title bar include, 2 to 6 and 11 are views found
        // by id, and 7 to 10 and 12 are views found by binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 0 (the root) contains the include_base_title layout, which mapBindings places at
        // slot 1 as a nested binding rather than a plain view.
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // Maps each view id to its slot in the bindings array; views absent from this table are
        // located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_details_img, 2);
        sViewsWithIds.put(R.id.task_details_title, 3);
        sViewsWithIds.put(R.id.task_details_shoujia, 4);
        sViewsWithIds.put(R.id.task_details_yueshou, 5);
        sViewsWithIds.put(R.id.tv_task_details_intro, 6);
        sViewsWithIds.put(R.id.rv_task_details, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nested title bar binding; invalidation, pending checks, lifecycle owner and execution are
     * all forwarded to it so it stays in step with this binding.
     */
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView taskTitleText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView soldText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView videoText;
    @NonNull
    private final TextView linkText;
    @NonNull
    private final TextView publishTitleText;
    @NonNull
    private final TextView copyTitleText;
    @NonNull
    private final RecyclerView imageList;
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

    /**
     * mapBindings walks the inflated tree once and fills the 13-slot array from the include table,
     * the id table and binding tags; the private constructor then casts each slot.
     */
    public ActivityTaskDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTaskDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration (title, details, image
        // list); slot 12 becomes the tvGotoTikTok field declared on the base class.
        super(bindingComponent, root, 3
            , (TextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Registers the title bar as a child binding so it is tied to this binding's lifecycle.
        setContainedBinding(this.titleBinding);
        this.coverImage = (ImageView) bindings[2];
        this.taskTitleText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[4];
        this.soldText = (TextView) bindings[5];
        this.descriptionText = (TextView) bindings[6];
        this.videoText = (TextView) bindings[7];
        this.videoText.setTag(null);
        this.linkText = (TextView) bindings[8];
        this.linkText.setTag(null);
        this.publishTitleText = (TextView) bindings[9];
        this.publishTitleText.setTag(null);
        this.copyTitleText = (TextView) bindings[10];
        this.copyTitleText.setTag(null);
        this.imageList = (RecyclerView) bindings[11];
        this.tvGotoTikTok.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source ids 1 to 6 map, in the dispatcher, to back, video source, save link, save publish
        // title, save title and the jump view.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Leaves only the full-refresh bit 0x40 set, so the first executeBindings writes every
        // value and attaches all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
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
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((TaskDetailsStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((TaskDetailsActivity.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((TaskDetailsImageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of the title, details and image-list masks, so swapping the state holder
     * re-reads all three and moves their observer registrations to the new holder's fields.
     */
    public void setVm(@Nullable TaskDetailsStates vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in no mask in executeBindings, because the dispatcher reads mClickProxy at
     * click time; a new proxy takes effect without rebinding any view.
     */
    public void setClickProxy(@Nullable TaskDetailsActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reinstalls the adapter through mask 0x60 and, through mask 0x6c, resubmits the
     * current image list, so the new adapter receives the data.
     */
    public void setAdapter(@Nullable TaskDetailsImageAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onDetailsChange(fieldId);
            case 2 :
                return onSubmitChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // ObservableField.set notifies with BR._all, so a whole-value change sets bit 0x1; any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsChange(int fieldId) {
        // Same rule as for the title: only a whole-value change sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitChange(int fieldId) {
        // Same rule: only a whole-value change sets bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        TaskDetailsStates vm = mVm;
        TaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
        TaskDetailsImageAdapter adapter = mAdapter;
        String titleValue = null;
        HomeTaskState detailsValue = null;
        String coverValue = null;
        String taskTitleValue = null;
        String descriptionValue = null;
        Integer priceValue = null;
        Integer soldValue = null;
        List<HomeTaskImageStates> submitValue = null;

        // 0x49 combines the title bit 0x1, the vm bit 0x8 and the full-refresh bit 0x40.
        if ((dirtyFlags & 0x49L) != 0) {
                // read vm.getTitle()
                ObservableField<String> title = null;
                if (vm != null) {
                    title = vm.getTitle();
                }
                // Moves slot 0's listener to the current field; with no vm the field is null, the
                // old registration is dropped and titleValue stays null.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        // 0x4a combines the details bit 0x2, vm 0x8 and full refresh 0x40.
        if ((dirtyFlags & 0x4aL) != 0) {
                // read vm.getTaskDetails()
                ObservableField<HomeTaskState> details = null;
                if (vm != null) {
                    details = vm.getTaskDetails();
                }
                updateRegistration(1, details);
                if (details != null) {
                    detailsValue = details.get();
                }
        }

        // The five derived reads share mask 0x4a, so they run only when detailsValue was re-read
        // this pass; each stays null when there is no vm or no details.
        if ((dirtyFlags & 0x4aL) != 0) {
                if (detailsValue != null) {
                    coverValue = detailsValue.getCover();
                }
        }

        if ((dirtyFlags & 0x4aL) != 0) {
                if (detailsValue != null) {
                    taskTitleValue = detailsValue.getTitle();
                }
        }

        if ((dirtyFlags & 0x4aL) != 0) {
                if (detailsValue != null) {
                    descriptionValue = detailsValue.getDescription();
                }
        }

        if ((dirtyFlags & 0x4aL) != 0) {
                if (detailsValue != null) {
                    priceValue = detailsValue.getSellingPrice();
                }
        }

        if ((dirtyFlags & 0x4aL) != 0) {
                if (detailsValue != null) {
                    soldValue = detailsValue.getSoldVolume();
                }
        }

        // 0x6c combines submit 0x4, vm 0x8, adapter 0x20 and full refresh 0x40.
        if ((dirtyFlags & 0x6cL) != 0) {
                // read vm.getSubmit()
                ObservableField<List<HomeTaskImageStates>> submit = null;
                if (vm != null) {
                    submit = vm.getSubmit();
                }
                updateRegistration(2, submit);
                if (submit != null) {
                    submitValue = submit.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only when the full-refresh bit is set, as after construction.
            // They never need replacing because dispatch reads mClickProxy at click time.
            this.titleBinding.setClickBack(mCallback1);
            this.videoText.setOnClickListener(mCallback2);
            this.linkText.setOnClickListener(mCallback3);
            this.publishTitleText.setOnClickListener(mCallback4);
            this.copyTitleText.setOnClickListener(mCallback5);
            this.tvGotoTikTok.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Receives null when no details are loaded.
            ImageViewBindingAdapter.glideUrls(this.coverImage, coverValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitleText, taskTitleValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Price is in hundredths: 1999 becomes 1999 / 100.0 = 19.99, and "%.2f" gives "19.99"
            // after the fixed prefix. Locale.US keeps the decimal separator a dot whatever the
            // device locale; a null price clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceValue == null ? "" : "售价:￥" + String.format(java.util.Locale.US, "%.2f", priceValue / 100.0));
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // A null sold count shows an empty string; otherwise the count follows the fixed
            // prefix, so 42 shows the prefix and "42".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldText, soldValue == null ? "" : "已出售" + soldValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null adapter leaves whatever adapter the RecyclerView already has in place instead
            // of clearing it.
            if (adapter != null) RecyclerViewbindingAdapter.setAdapter(this.imageList, adapter);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // Runs even when submitValue is null, passing null through to submitList.
            RecyclerViewbindingAdapter.submitList(this.imageList, submitValue);
        }
        // Runs last, so the title bar applies the setTitle and setClickBack values given to it
        // earlier in this pass.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                TaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                TaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.videoSoucre();
                }
                break;
            }
            case 3: {
                TaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.saveLink();
                }
                break;
            }
            case 4: {
                TaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.savePublishTitle();
                }
                break;
            }
            case 5: {
                TaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.saveTitle();
                }
                break;
            }
            case 6: {
                TaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.gotoTikTok();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getTitle()
        flag 1 (0x2L): vm.getTaskDetails()
        flag 2 (0x4L): vm.getSubmit()
        flag 3 (0x8L): vm
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): adapter
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
