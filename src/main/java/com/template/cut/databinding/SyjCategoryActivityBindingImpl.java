/*
 * Wires the category screen's layout to its view model and click proxy through the Android Data
 * Binding library. The constructors map five views from the inflated layout into fields, create
 * one click listener, and call invalidateAll so the first executeBindings pass attaches that
 * listener to the back image. Dirty bits in mDirtyFlags, read and written under
 * synchronized(this), record pending work. Setters and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears them in one step. A back-image click is forwarded
 * to the current ClickProxy's back(), if one is set.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;
import com.template.cut.ui.activity.SyjCategoryActivity;
import com.template.cut.ui.activity.SyjCategoryViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SyjCategoryActivityBindingImpl extends SyjCategoryActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are found by view id; slots 0 and 1 are located
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.magic_syj, 3);
        sViewsWithIds.put(R.id.vp_syj, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backImage;
    @Nullable
    public final View.OnClickListener backClickListener;

    public SyjCategoryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SyjCategoryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MagicIndicator) bindings[3]
            , (ViewPager2) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate this view during mapping, which leaves the view's tag
        // free.
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, and it is the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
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
        if (BR.syjCategoryVm == variableId) {
            setViewModel((SyjCategoryViewModel) variable);
        }
        else if (BR.syjCategoryClick == variableId) {
            setClickProxy((SyjCategoryActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SyjCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setClickProxy(@Nullable SyjCategoryActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // executeBindings tests only bit 0x4, so this bit changes no view; the new proxy still
            // takes effect because the click callback reads mClickProxy when each click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.syjCategoryClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by another thread after this point
            // stay in mDirtyFlags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(backClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The proxy is read at click time, so a proxy set after binding is used; a null proxy
        // makes the click a no-op.
        SyjCategoryActivity.ClickProxy clickProxy = mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;

        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
            clickProxy.back();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
