/*
 * Connects the consult layout's views to a HelpCenterViewModel, a click proxy and a list adapter.
 * Setters and observable changes only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads the help info and submit list from
 * the view model, and updates only the views whose masks match: the QR image and phone label, the
 * list's adapter and items, and, on a full refresh, the click listeners. Clicks reach the current
 * click proxy through a switch on each listener's source id. Every access to the flags is
 * synchronized on the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.adapter.DistriViewDataAdapter;
import com.template.cut.ui.fragment.DistrDataStates;
import com.template.cut.base.HelpInfo;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.ui.activity.ConsultActivity;
import com.template.cut.ui.activity.HelpCenterViewModel;
import java.util.ArrayList;

public class ConsultActivityBindingImpl extends ConsultActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_look_more_goods, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView qrImage;
    @NonNull
    private final TextView addWxText;
    @NonNull
    private final TextView copyWxText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final RecyclerView rankList;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ConsultActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-slot array. This private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConsultActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. Slot 0 watches the help info field and slot 1
        // the submit list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.tvCount.setTag(null);
        this.qrImage = (ImageView) bindings[3];
        this.qrImage.setTag(null);
        this.addWxText = (TextView) bindings[4];
        this.addWxText.setTag(null);
        this.copyWxText = (TextView) bindings[5];
        this.copyWxText.setTag(null);
        this.phoneText = (TextView) bindings[6];
        this.phoneText.setTag(null);
        this.rankList = (RecyclerView) bindings[7];
        this.rankList.setTag(null);
        // Clearing each view's tag removes the marker mapBindings used to find it. setRootTag then
        // links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Schedules the first full bind. That pass is the only one, until the next invalidateAll,
        // that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, because 0x20 is in every mask used
                // in executeBindings. For example, 0x20 & 0x25, 0x20 & 0x30 and 0x20 & 0x36 are
                // all nonzero, so every view is rebound and any pending partial bits are covered.
                mDirtyFlags = 0x20L;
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
        if (BR.consultViewModel == variableId) {
            setConsultViewModel((HelpCenterViewModel) variable);
        }
        else if (BR.consultClickProxy == variableId) {
            setConsultClickProxy((ConsultActivity.ClickProxy) variable);
        }
        else if (BR.consultAdapter == variableId) {
            setConsultAdapter((DistriViewDataAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConsultViewModel(@Nullable HelpCenterViewModel consultViewModel) {
        // The field is stored before the flag so that the pass requested below reads the new
        // model. Flag 0x4 falls in both 0x25 and 0x36, so both observables are re-read and
        // re-registered against the new model.
        this.mConsultViewModel = consultViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.consultViewModel);
        super.requestRebind();
    }
    public void setConsultClickProxy(@Nullable ConsultActivity.ClickProxy consultClickProxy) {
        // Flag 0x8 is in no view mask, so a new proxy changes no view. The listeners read
        // mConsultClickProxy at click time, so they use the new proxy anyway.
        this.mConsultClickProxy = consultClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.consultClickProxy);
        super.requestRebind();
    }
    public void setConsultAdapter(@Nullable DistriViewDataAdapter consultAdapter) {
        // Flag 0x10 falls only in 0x30 and 0x36. The adapter is reattached and the current submit
        // list passed again, while the QR image and phone label are left as they are.
        this.mConsultAdapter = consultAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.consultAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHelpInfoChange(fieldId);
            case 1 :
                return onSubmitChange(fieldId);
        }
        return false;
    }
    private boolean onHelpInfoChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitChange(int fieldId) {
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
            // The flags are copied and zeroed inside the lock. A change that arrives during this
            // pass therefore sets fresh bits and gets its own rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpCenterViewModel consultViewModel = mConsultViewModel;
        ConsultActivity.ClickProxy consultClickProxy = mConsultClickProxy;
        DistriViewDataAdapter consultAdapter = mConsultAdapter;
        HelpInfo helpInfoValue = null;
        String qrCodeValue = null;
        String phoneValue = null;
        ArrayList<DistrDataStates> submitValue = null;

        // 0x25 combines the help-info field (0x1), the view model (0x4) and a full refresh (0x20).
        // With a null view model, helpInfo stays null, and updateRegistration(0, null) drops any
        // listener left on an earlier model's field.
        if ((dirtyFlags & 0x25L) != 0) {
                // read consultViewModel.getHelpInfo()
                ObservableField<HelpInfo> helpInfo = null;
                if (consultViewModel != null) {
                    helpInfo = consultViewModel.getHelpInfo();
                }
                updateRegistration(0, helpInfo);
                if (helpInfo != null) {
                    helpInfoValue = helpInfo.get();
                }
        }

        if ((dirtyFlags & 0x25L) != 0) {
                if (helpInfoValue != null) {
                    qrCodeValue = helpInfoValue.getWxQRCode();
                }
        }

        if ((dirtyFlags & 0x25L) != 0) {
                if (helpInfoValue != null) {
                    phoneValue = helpInfoValue.getPhone();
                }
        }

        // 0x36 combines the submit field (0x2), the view model (0x4), the adapter (0x10) and a
        // full refresh (0x20). Including the adapter bit means a newly set adapter always receives
        // the current list.
        if ((dirtyFlags & 0x36L) != 0) {
                // read consultViewModel.getSubmit()
                ObservableField<ArrayList<DistrDataStates>> submit = null;
                if (consultViewModel != null) {
                    submit = consultViewModel.getSubmit();
                }
                updateRegistration(1, submit);
                if (submit != null) {
                    submitValue = submit.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.phoneText.setOnClickListener(mCallback2);
            this.copyWxText.setOnClickListener(mCallback3);
            this.addWxText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ImageViewBindingAdapter.glideUrlNoCrop(this.qrImage, qrCodeValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // With a null or empty phone, the label is the fixed text alone. With phone "123", it
            // becomes the fixed text, a space, then "123".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneValue == null || phoneValue.isEmpty() ? "拨打电话" : "拨打电话 " + phoneValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null adapter is skipped, so the list keeps whatever adapter it already had. When
            // both masks match, the adapter is set before the list is submitted.
            if (consultAdapter != null) RecyclerViewbindingAdapter.setAdapter(this.rankList, consultAdapter);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // submitValue is null here when the model, its field or the field's value is null.
            RecyclerViewbindingAdapter.submitList(this.rankList, submitValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ConsultActivity.ClickProxy consultClickProxy = mConsultClickProxy;
                if (consultClickProxy != null) {
                    consultClickProxy.back();
                }
                break;
            }
            case 2: {
                ConsultActivity.ClickProxy consultClickProxy = mConsultClickProxy;
                if (consultClickProxy != null) {
                    consultClickProxy.callPhone();
                }
                break;
            }
            case 3: {
                ConsultActivity.ClickProxy consultClickProxy = mConsultClickProxy;
                if (consultClickProxy != null) {
                    consultClickProxy.copyWX();
                }
                break;
            }
            case 4: {
                ConsultActivity.ClickProxy consultClickProxy = mConsultClickProxy;
                if (consultClickProxy != null) {
                    consultClickProxy.toQYWx();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): consultViewModel.getHelpInfo()
        flag 1 (0x2L): consultViewModel.getSubmit()
        flag 2 (0x4L): consultViewModel
        flag 3 (0x8L): consultClickProxy
        flag 4 (0x10L): consultAdapter
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
