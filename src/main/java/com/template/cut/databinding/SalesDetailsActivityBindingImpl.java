/*
 * Concrete binding for a sale details layout. It observes one bean state on the view model and
 * fills a title text, a cover image and a price line from that bean. It also sets a fixed screen
 * title and wires the back, copy and download clicks to the click proxy. Setters and state changes
 * OR bits into mDirtyFlags, and executeBindings clears them under the lock, applying only the
 * blocks their masks hit. Bit 0x8 comes only from invalidateAll and drives the fixed wiring.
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
 * A picture-and-text item: pictures, title, copy text, the goods and their price; copy and
 * download go to the click proxy.
 */
public class SalesDetailsActivityBindingImpl extends SalesDetailsActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, with the included title inflated into slot 8 under the root at slot 0; the
        // copy and download texts are slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {8},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        // Only the banner is found by id without an expression; it still reaches the base class
        // from slot 1.
        sViewsWithIds.put(R.id.banner, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView copyText;
    @NonNull
    private final android.widget.TextView downloadText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public SalesDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SalesDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the only observed object is the bean state registered
        // in slot 0.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        this.shapeImage.setTag(null);
        this.thirdText.setTag(null);
        this.copyText = (android.widget.TextView) bindings[6];
        this.copyText.setTag(null);
        this.downloadText = (android.widget.TextView) bindings[7];
        this.downloadText.setTag(null);
        setContainedBinding(this.baseTitle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set. It is in mask 0xb and in the fixed mask 0x8, so the next
                // pass refills the bean views and rewires every click.
                mDirtyFlags = 0x8L;
        }
        baseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable ids differ from the setter names: BR.sale routes to setViewModel and
        // BR.click to setClickProxy. Any other id returns false.
        boolean variableSet = true;
        if (BR.sale == variableId) {
            setViewModel((com.template.cut.ui.sale.SalesDetailsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.sale.SalesDetailsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.sale.SalesDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new view model causes its bean state to be re-read and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sale);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.sale.SalesDetailsActivity.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x4 is in no mask, because the proxy is only read when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelPicTxtSubmitChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelPicTxtSubmitChange(int fieldId) {
        // Only a whole-object notification (BR._all) marks the bean dirty; a per-property change
        // does not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits atomically keeps a change made during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.sale.SalesDetailsViewModel viewModel = this.viewModel;
        com.template.cut.ui.sale.SalesDetailsActivity.ClickProxy clickProxy = this.clickProxy;
        com.template.cut.reform.State<com.template.cut.base.PicTxtBean> viewModelPicTxtSubmit = null;
        com.template.cut.base.PicTxtBean viewModelPicTxtSubmitGet = null;

        // 0xb combines bean 0x1, view model 0x2 and full 0x8. A change of the state alone (0x1)
        // reaches this block; a change of the click proxy alone (0x4) does not.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getPicTxtSubmit()
                viewModelPicTxtSubmit = viewModel.getPicTxtSubmit();
            }
            // This passes null when there is no view model or state, which stops observation of
            // the old state in slot 0.
            updateRegistration(0, viewModelPicTxtSubmit);
            if (viewModelPicTxtSubmit != null) {
                viewModelPicTxtSubmitGet = viewModelPicTxtSubmit.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no bean, every target gets null: both texts receive null and glideUrls receives
            // a null URL.
            com.template.cut.base.PicTxtBean bean = viewModelPicTxtSubmitGet;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, bean != null ? bean.getTitle() : null);
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.shapeImage, bean != null ? bean.getCommodityCover() : null);
            // The price line joins an escaped symbol, the formatted price, a fixed escaped label,
            // the same symbol and the formatted profit. It is built only when the bean exists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, bean != null ? "\u00a5" + bean.getFormatPrice() + "  \u4f63\u91d1\u00a5" + bean.getFormatProfit() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The fixed title and the click wiring depend on no variable, so they run only on a
            // full invalidation.
            this.baseTitle.setTitle("\u56fe\u6587\u8be6\u60c5");
            this.baseTitle.setClickBack(mCallback1);
            this.copyText.setOnClickListener(mCallback2);
            this.downloadText.setOnClickListener(mCallback3);
        }
        // Flushes the included title so that the title and back callback set above take effect in
        // this pass.
        executeBindingsOn(baseTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1, 2 and 3 are the back, copy and download callbacks built in the constructor. Each
        // case reads the current proxy and does nothing if it is null.
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.sale.SalesDetailsActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.sale.SalesDetailsActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.copyTxt();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.sale.SalesDetailsActivity.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.downloadFile();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPicTxtSubmit()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): null
    flag mapping end*/
}
