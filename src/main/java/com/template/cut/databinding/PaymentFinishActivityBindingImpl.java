/*
 * Fills the payment-finished screen from the course bean's disk share and routes four clicks
 * (back, copy code, open disk, service) to the click proxy. Three setters and invalidateAll set
 * bits in a four-bit mask and request a rebind. executeBindings takes and clears the mask under
 * the lock, writes the file name and the prefixed code when the bean or full-refresh bit is set,
 * and attaches the four fixed listeners on a full refresh. Each listener carries an id that
 * _internalCallbackOnClick maps to one proxy method.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;

/**
 * Binds the bought course's disk share; copy, open and service go to the click proxy.
 */
public class PaymentFinishActivityBindingImpl extends PaymentFinishActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the disk name and the guide carry ids, in slots 2 and 5; the remaining views are
        // found by their tags.
        sViewsWithIds.put(R.id.tv_disk_name, 2);
        sViewsWithIds.put(R.id.wv_guide, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView serviceText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public PaymentFinishActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: root, back arrow, disk name, copy code, open disk, guide and
        // service.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentFinishActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.tvCopyDiskCode.setTag(null);
        this.tvOpenBdDisk.setTag(null);
        this.serviceText = (android.widget.TextView) bindings[6];
        this.serviceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies in both tested masks (0xc and 0x8), so the
                // first pass writes the texts and attaches the listeners.
                mDirtyFlags = 0x8L;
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
        if (BR.paymentVm == variableId) {
            setPaymentVm((com.template.cut.ui.fragment.material.PaymentViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.fragment.material.PaymentFinishActivity.ClickProxy) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.template.cut.base.MaterialCollegeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentVm(@Nullable com.template.cut.ui.fragment.material.PaymentViewModel paymentVm) {
        this.mPaymentVm = paymentVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentVm);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.fragment.material.PaymentFinishActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x2 marks the proxy. No view needs rewriting for it, because each click reads
            // mClickProxy at the moment it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    public void setBean(@Nullable com.template.cut.base.MaterialCollegeCourseBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // 0x4 marks the bean; together with 0x8 it forms the 0xc test for the disk texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.material.PaymentViewModel paymentVm = mPaymentVm;
        com.template.cut.ui.fragment.material.PaymentFinishActivity.ClickProxy clickProxy = mClickProxy;
        com.template.cut.base.MaterialCollegeCourseBean bean = mBean;
        // 0xc = 0x8 | 0x4: full refresh or new bean. A null bean, or a bean with no pan, gives
        // null for both texts.
        if ((dirtyFlags & 0xcL) != 0) {
            com.template.cut.base.Pan pan = bean != null ? bean.getPan() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiskName, pan != null ? pan.getFileName() : null);
            // The code text is a fixed prefix followed by pan.getCode(). String concatenation
            // turns a null code into the word null after the prefix, while a null pan passes null
            // instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCopyDiskCode, pan != null ? "\u63d0\u53d6\u7801\uff1a" + pan.getCode() : null);
        }
        // The listeners never change, so they are attached only on a full refresh; later setter
        // calls leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.tvCopyDiskCode.setOnClickListener(mCallback2);
            this.tvOpenBdDisk.setOnClickListener(mCallback3);
            this.serviceText.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads the proxy at click time and does nothing if none is set.
                com.template.cut.ui.fragment.material.PaymentFinishActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.fragment.material.PaymentFinishActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.copyDisk();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.fragment.material.PaymentFinishActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.openBD();
                }
                break;
            }
            case 4: {
                com.template.cut.ui.fragment.material.PaymentFinishActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.service();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentVm
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
