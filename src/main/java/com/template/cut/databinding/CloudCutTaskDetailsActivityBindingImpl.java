/*
 * Binds the cloud cut task details screen. The screen has a title bar with a fixed title, a cover,
 * several text views and four RecyclerViews whose adapters and item lists come from bindable
 * variables and from the view model. Setters and two watched observable fields (task details in
 * slot 0, works list in slot 1) OR bits into mDirtyFlags. executeBindings reads and clears that
 * mask under the lock and runs only the blocks whose mask overlaps it. For each list the adapter
 * is attached before the items are submitted, and six click listeners pass through one callback,
 * keyed by id, to the click proxy.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.adapter.CloudCutTaskDetailsAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsLimitAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsRewardAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsWorksAdapter;
import com.template.cut.base.CloudCutTaskDetailsBean;
import com.template.cut.base.CloudCutTaskDetailsCommissionBean;
import com.template.cut.base.CloudCutTaskDetailsItemBean;
import com.template.cut.base.CloudCutTaskDetailsPeopleBean;
import com.template.cut.base.CloudCutTaskDetailsWorksBean;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.ui.cloudcut.CloudCutTaskDetailsActivity;
import com.template.cut.ui.cloudcut.CloudCutTaskDetailsViewModel;
import com.template.cut.utils.FlowLayout;
import java.util.ArrayList;
import java.util.List;

public class CloudCutTaskDetailsActivityBindingImpl extends CloudCutTaskDetailsActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eighteen binding slots. Slot 0 is the root, and the include_base_title layout
        // inside it is bound into slot 1 as a child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final ShapeableImageView coverImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView copyLinkText;
    @NonNull
    private final TextView diskText;
    @NonNull
    private final TextView detailTitleText;
    @NonNull
    private final RecyclerView detailsList;
    @NonNull
    private final RecyclerView rewardList;
    @NonNull
    private final RecyclerView limitList;
    @NonNull
    private final RecyclerView worksList;
    @NonNull
    private final TextView shareText;
    @NonNull
    private final TextView cardText;
    @NonNull
    private final TextView submitText;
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

    public CloudCutTaskDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CloudCutTaskDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Up to 2 observable fields are watched at once. Slots 4 to 7 are the four views the base
        // class exposes.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (FlowLayout) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Registers the title bar as a child, so it is rebound together with this binding.
        setContainedBinding(this.titleBinding);
        this.coverImage = (ShapeableImageView) bindings[2];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.tvCommission.setTag(null);
        this.tvRedPacket.setTag(null);
        this.tvNotice.setTag(null);
        this.flowLayout.setTag(null);
        this.copyLinkText = (TextView) bindings[8];
        this.copyLinkText.setTag(null);
        this.diskText = (TextView) bindings[9];
        this.diskText.setTag(null);
        this.detailTitleText = (TextView) bindings[10];
        this.detailTitleText.setTag(null);
        this.detailsList = (RecyclerView) bindings[11];
        this.detailsList.setTag(null);
        this.rewardList = (RecyclerView) bindings[12];
        this.rewardList.setTag(null);
        this.limitList = (RecyclerView) bindings[13];
        this.limitList.setTag(null);
        this.worksList = (RecyclerView) bindings[14];
        this.worksList.setTag(null);
        this.shareText = (TextView) bindings[15];
        this.shareText.setTag(null);
        this.cardText = (TextView) bindings[16];
        this.cardText.setTag(null);
        this.submitText = (TextView) bindings[17];
        this.submitText.setTag(null);
        // Stores this binding on the root view, so a lookup from the root returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Called after every view and listener is assigned, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so the whole screen is recomputed, and the fixed listeners and title are set.
                mDirtyFlags = 0x100L;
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
        // The title bar's pending work counts here because executeBindings runs it.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model arrives under the variable id cloudCutTaskDetailsVM. Any id not listed
        // here returns false.
        if (BR.cloudCutTaskDetailsVM == variableId) {
            setViewModel((CloudCutTaskDetailsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((CloudCutTaskDetailsActivity.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((CloudCutTaskDetailsAdapter) variable);
        }
        else if (BR.limitAdapter == variableId) {
            setLimitAdapter((CloudCutTaskDetailsLimitAdapter) variable);
        }
        else if (BR.rewardAdapter == variableId) {
            setRewardAdapter((CloudCutTaskDetailsRewardAdapter) variable);
        }
        else if (BR.worksAdapter == variableId) {
            setWorksAdapter((CloudCutTaskDetailsWorksAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CloudCutTaskDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is part of every mask that reads from the view model (0x175 and 0x186). A new
            // view model therefore rereads both fields and re-registers both listener slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cloudCutTaskDetailsVM);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable CloudCutTaskDetailsActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x8 is in no mask. Clicks read mClickProxy when they happen, so no view needs
            // rebinding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setAdapter(@Nullable CloudCutTaskDetailsAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // 0x10 is in 0x110, which attaches this adapter, and in 0x115, which resubmits the
            // details items to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLimitAdapter(@Nullable CloudCutTaskDetailsLimitAdapter limitAdapter) {
        this.mLimitAdapter = limitAdapter;
        synchronized(this) {
            // 0x20 is in 0x120, which attaches this adapter, and in 0x125, which resubmits the
            // people list to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.limitAdapter);
        super.requestRebind();
    }
    public void setRewardAdapter(@Nullable CloudCutTaskDetailsRewardAdapter rewardAdapter) {
        this.mRewardAdapter = rewardAdapter;
        synchronized(this) {
            // 0x40 is in 0x140, which attaches this adapter, and in 0x145, which resubmits the
            // commission list to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.rewardAdapter);
        super.requestRebind();
    }
    public void setWorksAdapter(@Nullable CloudCutTaskDetailsWorksAdapter worksAdapter) {
        this.mWorksAdapter = worksAdapter;
        synchronized(this) {
            // 0x80 is in 0x180, which attaches this adapter, and in 0x186, which rereads the works
            // field and resubmits it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.worksAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots passed to updateRegistration: 0 is the task details field and 1
        // is the works list field.
        switch (localFieldId) {
            case 0 :
                return onDetailsChange(fieldId);
            case 1 :
                return onWorksChange(fieldId);
        }
        return false;
    }
    private boolean onDetailsChange(int fieldId) {
        // Only BR._all, which is how an ObservableField reports set(), marks the field dirty.
        // Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWorksChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps bits set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudCutTaskDetailsViewModel viewModel = mViewModel;
        CloudCutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
        CloudCutTaskDetailsAdapter adapter = mAdapter;
        CloudCutTaskDetailsLimitAdapter limitAdapter = mLimitAdapter;
        CloudCutTaskDetailsRewardAdapter rewardAdapter = mRewardAdapter;
        CloudCutTaskDetailsWorksAdapter worksAdapter = mWorksAdapter;
        CloudCutTaskDetailsBean detailsValue = null;
        String coverValue = null;
        String titleValue = null;
        String detailTitleValue = null;
        List<CloudCutTaskDetailsItemBean> itemsValue = null;
        List<CloudCutTaskDetailsCommissionBean> commissionValue = null;
        List<CloudCutTaskDetailsPeopleBean> peopleValue = null;
        ArrayList<CloudCutTaskDetailsWorksBean> worksValue = null;

        // 0x175 is 0x100|0x40|0x20|0x10|0x4|0x1, so the details field is read whenever anything
        // that uses it changes, including the three adapters whose items come from it. For
        // example, setting only limitAdapter leaves 0x20, which passes this mask and 0x125, so
        // peopleValue is computed. It fails 0x105, so the cover and the texts are left alone.
        if ((dirtyFlags & 0x175L) != 0) {
                // read viewModel.getTaskDetails()
                ObservableField<CloudCutTaskDetailsBean> details = null;
                if (viewModel != null) {
                    details = viewModel.getTaskDetails();
                }
                // Moves listener slot 0 onto the current details field and drops the field of any
                // earlier view model. A null field just clears the slot.
                updateRegistration(0, details);
                if (details != null) {
                    detailsValue = details.get();
                }
        }

        // 0x105 is the details field, the view model and the full rebind. Adapter changes never
        // touch the cover or the title texts.
        if ((dirtyFlags & 0x105L) != 0) {
                if (detailsValue != null) {
                    coverValue = detailsValue.getCover();
                }
        }

        if ((dirtyFlags & 0x105L) != 0) {
                if (detailsValue != null) {
                    titleValue = detailsValue.getTitle();
                }
        }

        if ((dirtyFlags & 0x105L) != 0) {
                if (detailsValue != null) {
                    detailTitleValue = detailsValue.getDetailTitle();
                }
        }

        // 0x115 adds the details adapter bit 0x10.
        if ((dirtyFlags & 0x115L) != 0) {
                if (detailsValue != null) {
                    itemsValue = detailsValue.getDetails();
                }
        }

        // The commission config feeds the reward list; 0x145 includes the reward adapter bit 0x40.
        if ((dirtyFlags & 0x145L) != 0) {
                if (detailsValue != null) {
                    commissionValue = detailsValue.getCommissionConf();
                }
        }

        // The people config feeds the limit list; 0x125 includes the limit adapter bit 0x20.
        if ((dirtyFlags & 0x125L) != 0) {
                if (detailsValue != null) {
                    peopleValue = detailsValue.getPeopleConf();
                }
        }

        // 0x186 is 0x100|0x80|0x4|0x2. The works list is a separate field in slot 1, so a change
        // to the details (0x1) does not reread it.
        if ((dirtyFlags & 0x186L) != 0) {
                // read viewModel.getWorksList()
                ObservableField<ArrayList<CloudCutTaskDetailsWorksBean>> works = null;
                if (viewModel != null) {
                    works = viewModel.getWorksList();
                }
                updateRegistration(1, works);
                if (works != null) {
                    worksValue = works.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // The listeners are fixed objects, so they are attached only on a full rebind.
            this.titleBinding.setClickBack(mCallback1);
            this.shareText.setOnClickListener(mCallback2);
            this.cardText.setOnClickListener(mCallback3);
            this.diskText.setOnClickListener(mCallback4);
            this.copyLinkText.setOnClickListener(mCallback5);
            this.submitText.setOnClickListener(mCallback6);
            // The title is a constant string, so it too is set only on a full rebind.
            this.titleBinding.setTitle("任务详情");
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ImageViewBindingAdapter.glideUrls(this.coverImage, coverValue);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitleText, detailTitleValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // A null adapter is skipped, so clearing this variable leaves the previous adapter
            // attached to the list.
            if (adapter != null) RecyclerViewbindingAdapter.setAdapter(this.detailsList, adapter);
        }
        if ((dirtyFlags & 0x115L) != 0) {
            // Runs after the adapter block in the same pass, so a newly attached adapter receives
            // the current items. When there are no details, null is passed on.
            RecyclerViewbindingAdapter.submitList(this.detailsList, itemsValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            if (rewardAdapter != null) RecyclerViewbindingAdapter.setAdapter(this.rewardList, rewardAdapter);
        }
        if ((dirtyFlags & 0x145L) != 0) {
            // The reward list shows the commission config of the details.
            RecyclerViewbindingAdapter.submitList(this.rewardList, commissionValue);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            if (limitAdapter != null) RecyclerViewbindingAdapter.setAdapter(this.limitList, limitAdapter);
        }
        if ((dirtyFlags & 0x125L) != 0) {
            // The limit list shows the people config of the details.
            RecyclerViewbindingAdapter.submitList(this.limitList, peopleValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            if (worksAdapter != null) RecyclerViewbindingAdapter.setAdapter(this.worksList, worksAdapter);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            // Both a change to the works field (0x2) and a new works adapter (0x80) resubmit this
            // list.
            RecyclerViewbindingAdapter.submitList(this.worksList, worksValue);
        }
        // Runs the title bar's pending bindings after its click handler and title are set.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The ids are 1 back, 2 share, 3 card, 4 disk, 5 copy link and 6 submit, as assigned in
        // the constructor.
        switch(sourceId) {
            case 1: {
                // The proxy is read at click time, and a null proxy makes the click do nothing.
                CloudCutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                CloudCutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.share();
                }
                break;
            }
            case 3: {
                CloudCutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toMyCard();
                }
                break;
            }
            case 4: {
                CloudCutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toBaiDuDisk();
                }
                break;
            }
            case 5: {
                CloudCutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.copyLinkToDY();
                }
                break;
            }
            case 6: {
                CloudCutTaskDetailsActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.submitTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTaskDetails()
        flag 1 (0x2L): viewModel.getWorksList()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): adapter
        flag 5 (0x20L): limitAdapter
        flag 6 (0x40L): rewardAdapter
        flag 7 (0x80L): worksAdapter
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
