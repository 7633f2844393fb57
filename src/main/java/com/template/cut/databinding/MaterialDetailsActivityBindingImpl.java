/*
 * Binds a course's title, subtitle, actual price and original price into the detail page, and
 * sends two clicks to the click proxy. Each variable owns one dirty bit: vm 0x1, click 0x2, detail
 * 0x4, and 0x8 marks a full rebind. executeBindings rewrites the texts when detail or a full
 * rebind is pending. It attaches the two click listeners only on a full rebind. Those listeners
 * look up mClick when the click happens, so a proxy set later is still the one that receives the
 * call.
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
 * Binds the course detail; back and "look at the resource" go to the click proxy.
 */
public class MaterialDetailsActivityBindingImpl extends MaterialDetailsActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id at these slots; the others come from
        // binding tags. All seventeen slots must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.tl_detail_label, 2);
        sViewsWithIds.put(R.id.nsv_detail, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.rv_detail_pic, 11);
        sViewsWithIds.put(R.id.rv_material_catalogue, 13);
        sViewsWithIds.put(R.id.rv_recommend, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView lookText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public MaterialDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indices 0 to 16: the root, then the views in the order mapBindings
        // assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MaterialDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public views are passed up in the order the abstract constructor declares them,
        // taken from slots 2, 3, 4 and 7 to 15.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // The root, back image, title, subtitle and look text are kept privately, since only this
        // class binds them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.price.setTag(null);
        this.originalPrice.setTag(null);
        this.vipPrice.setTag(null);
        this.detailSection.setTag(null);
        this.catalogueSection.setTag(null);
        this.recommendSection.setTag(null);
        this.lookText = (android.widget.TextView) bindings[16];
        this.lookText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the listeners exist, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Both masks in executeBindings include 0x8, so
                // the texts and the listeners are all applied on the next pass.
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
        // Three ids are accepted; BR.dataBean goes to setDetail. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.template.cut.ui.fragment.material.MaterialDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.template.cut.ui.fragment.material.MaterialDetailActivity.ClickProxy) variable);
        }
        else if (BR.dataBean == variableId) {
            setDetail((com.template.cut.base.MaterialCollegeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.template.cut.ui.fragment.material.MaterialDetailViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x1 marks vm; ORing keeps other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable com.template.cut.ui.fragment.material.MaterialDetailActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // Bit 0x2 marks click. 0x2 matches neither mask, so no view is rebound, but the
            // listeners read the new proxy on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setDetail(@Nullable com.template.cut.base.MaterialCollegeCourseBean detail) {
        this.mDetail = detail;
        synchronized(this) {
            // Bit 0x4 marks detail, which the 0xc mask includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataBean);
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
            // Read and reset happen under one lock, so bits set during the bind are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.fragment.material.MaterialDetailViewModel vm = mVm;
        com.template.cut.ui.fragment.material.MaterialDetailActivity.ClickProxy click = mClick;
        com.template.cut.base.MaterialCollegeCourseBean detail = mDetail;
        // The mask 0xc covers detail (0x4) and a full rebind (0x8). For example, setDetail gives
        // 0x4 & 0xc = 0x4, so the four texts are rewritten. Since 0x4 & 0x8 = 0, the listeners are
        // left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null detail sets all four texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detail != null ? detail.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, detail != null ? detail.getSubtitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, detail != null ? detail.getActualPrice() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, detail != null ? detail.getOriginalPrice() : null);
        }
        // The listeners are fixed objects, so attaching them on a full rebind is enough; later
        // setter calls do not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.lookText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The proxy is read when the click happens; if it is null, the click does nothing.
                com.template.cut.ui.fragment.material.MaterialDetailActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.back();
                }
                break;
            }
            case 2: {
                // Same null check as the back click: no proxy means no action.
                com.template.cut.ui.fragment.material.MaterialDetailActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.lookResource();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): detail
        flag 3 (0x8L): null
    flag mapping end*/
}
