/*
 * Binds the material purchase screen to a BuyMaterialViewModel and a click proxy. It sends the
 * view model's title to an included title bar, and the fields of its material bean to the cover
 * image, the subtitle and four price text views. Every change to an input ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears that mask under the
 * lock, and recomputes only the groups whose mask overlaps it. Two observable fields are watched
 * through listener slots 0 (title) and 1 (bean), and clicks from three views pass through one
 * callback, keyed by id, to the click proxy.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.template.cut.base.MaterialCollegeCourseBean;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.ui.fragment.material.BuyMaterialActivity;
import com.template.cut.ui.fragment.material.BuyMaterialViewModel;

public class BuyMaterialActivityBindingImpl extends BuyMaterialActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. Slot 0 is the root, and the include_base_title layout
        // inside it is bound into slot 1 as a child binding rather than as a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // This is null because every bound view is found by its binding tag; no extra views are
        // looked up by id only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Child binding for the title bar. Invalidation, pending-state checks and the lifecycle owner
     * are all forwarded to it, so it stays in step with this binding.
     */
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView buyText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each listener carries a fixed id (1 back, 2 VIP layout, 3 buy text) that
     * _internalCallbackOnClick switches on. The listeners are created once and attached only
     * during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public BuyMaterialActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 10 entries indexed by
        // binding slot, which the private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BuyMaterialActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch at once. Slots 4 to 8
        // hold the views that the base class exposes as public fields.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view has been
        // mapped.
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Registers the include as a child, so it is rebound together with this binding.
        setContainedBinding(this.titleBinding);
        this.coverImage = (ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.tvPrice.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.layoutSvip.setTag(null);
        this.tvVipPrice.setTag(null);
        this.tvVipOriginalPrice.setTag(null);
        this.buyText = (TextView) bindings[9];
        this.buyText.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Called last, so every view and listener is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x10. The title and bean groups still run because
                // their masks, 0x15 and 0x16, both contain 0x10; the listener wiring runs only on
                // this bit.
                mDirtyFlags = 0x10L;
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
        // Pending work in the title bar counts as pending here, because it is executed from this
        // binding's executeBindings.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not use. A caller that sets the same id
        // on several bindings can therefore tell which one accepted it.
        if (BR.mVM == variableId) {
            setMVM((BuyMaterialViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((BuyMaterialActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMVM(@Nullable BuyMaterialViewModel mVM) {
        this.mMVM = mVM;
        synchronized(this) {
            // Bit 0x4 is in both masks, 0x15 and 0x16. Swapping the view model therefore rereads
            // the title and the bean and re-registers both listener slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mVM);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable BuyMaterialActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings. The click handlers read mClickProxy
            // when a click happens, so a new proxy takes effect without rebinding any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateRegistration: 0 is the title field
        // and 1 is the bean field.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onBeanChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // An ObservableField reports set() as BR._all. Any other field id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBeanChange(int fieldId) {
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets fresh bits for the next pass, instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyMaterialViewModel mVM = mMVM;
        BuyMaterialActivity.ClickProxy clickProxy = mClickProxy;
        String titleValue = null;
        MaterialCollegeCourseBean beanValue = null;
        String coverValue = null;
        String subtitleValue = null;
        String priceValue = null;
        String originalPriceValue = null;
        String vipPriceValue = null;

        // 0x15 combines the title field 0x1, the view model 0x4 and the full rebind 0x10. For
        // example, a title set() leaves 0x1; since 0x1 & 0x15 is nonzero the title is reread,
        // while 0x1 & 0x16 is zero so the bean blocks are skipped.
        if ((dirtyFlags & 0x15L) != 0) {
                // read mVM.getTitle()
                ObservableField<String> title = null;
                if (mVM != null) {
                    title = mVM.getTitle();
                }
                // Moves listener slot 0 onto the current field and drops any field from an older
                // view model. With a null view model the slot is just cleared and titleValue stays
                // null.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        // 0x16 combines the bean field 0x2, the view model 0x4 and the full rebind 0x10.
        if ((dirtyFlags & 0x16L) != 0) {
                // read mVM.getMaterialBean()
                ObservableField<MaterialCollegeCourseBean> bean = null;
                if (mVM != null) {
                    bean = mVM.getMaterialBean();
                }
                updateRegistration(1, bean);
                if (bean != null) {
                    beanValue = bean.get();
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
                // With no bean, every derived value stays null, so the cover and all the text
                // views are reset instead of keeping their old content.
                if (beanValue != null) {
                    coverValue = beanValue.getCover();
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
                if (beanValue != null) {
                    subtitleValue = beanValue.getSubtitle();
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
                if (beanValue != null) {
                    priceValue = beanValue.getActualPrice();
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
                if (beanValue != null) {
                    originalPriceValue = beanValue.getOriginalPrice();
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
                if (beanValue != null) {
                    vipPriceValue = beanValue.getGoodsVipPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners are fixed objects, so they are attached only on a full rebind and
            // never on a partial one.
            this.titleBinding.setClickBack(mCallback1);
            this.layoutSvip.setOnClickListener(mCallback2);
            this.buyText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null title is passed through to the title bar unchanged.
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ImageViewBindingAdapter.glideUrls(this.coverImage, coverValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, originalPriceValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, vipPriceValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The VIP original price shows the same originalPrice value as tvOriginalPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipOriginalPrice, originalPriceValue);
        }
        // Runs the title bar's own pending bindings after setTitle and setClickBack, so its views
        // reflect them in this same pass.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // Reads the proxy at click time. A click that arrives before setClickProxy, or
                // after the proxy is set to null, does nothing.
                BuyMaterialActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                BuyMaterialActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toVip();
                }
                break;
            }
            case 3: {
                BuyMaterialActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.buyGoods();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mVM.getTitle()
        flag 1 (0x2L): mVM.getMaterialBean()
        flag 2 (0x4L): mVM
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
