/*
 * Binds the AI image record screen. The title bar gets a fixed title and a back handler, and the
 * two text tabs get click listeners. Each click goes through one shared callback, which uses the
 * source id to decide whether to call back() or changeVideoType(0 or 1) on the click proxy. View
 * updates are written only after invalidation, because the executeBindings pass tests just the
 * invalidate-all bit. The click proxy is read each time a click happens.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;
import com.template.cut.ui.creation.AiImgRecordActivity;
import com.template.cut.ui.creation.AiImgRecordViewModel;

public class AiImgRecordActivityBindingImpl extends AiImgRecordActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 and 2 the text tabs, 3 the included title binding inside
        // the root, and 4 the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {3},
            new int[] {R.layout.include_base_title});
        // The pager has no binding expression, so mapBindings finds it by its id, vp_record, and
        // stores it in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_record, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback9;

    public AiImgRecordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AiImgRecordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for one observable slot, slot 0, which
        // onFieldChange maps to the title binding.
        super(bindingComponent, root, 1
            , (IncludeBaseTitleBinding) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeBaseTitle);
        this.backText.setTag(null);
        this.myWorksText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Runs after the three callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that executeBindings tests, so every view update waits for
                // this invalidation.
                mDirtyFlags = 0x8L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than these two returns false and leaves both variables unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.aiImgRecordVm == variableId) {
            setViewModel((AiImgRecordViewModel) variable);
        }
        else if (BR.aiImgRecordClick == variableId) {
            setClickProxy((AiImgRecordActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model. It sets no flag and requests no rebind, and executeBindings does
     * not read it.
     */
    public void setViewModel(@Nullable AiImgRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Bit 0x4 is not part of the 0x8 mask that executeBindings tests. The proxy takes effect
     * because the click callback reads it at click time.
     */
    public void setClickProxy(@Nullable AiImgRecordActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.aiImgRecordClickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBaseTitle((IncludeBaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the whole included binding changes (BR._all). Any other field id is
     * ignored.
     */
    public final boolean onChangeIncludeBaseTitle(IncludeBaseTitleBinding IncludeBaseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during this pass lead to another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The title, the back handler and both tab listeners are fixed, so they are set only on
        // full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includeBaseTitle.setClickBack(mCallback9);
            this.includeBaseTitle.setTitle("我的创作");
            this.backText.setOnClickListener(mCallback10);
            this.myWorksText.setOnClickListener(mCallback11);
        }
        // Applies the included binding's pending title and click handler in the same pass.
        executeBindingsOn(includeBaseTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The source id chooses the action: 1 calls back(), 2 calls changeVideoType(0) and 3 calls
        // changeVideoType(1). With no proxy set, the click is ignored.
        switch(sourceId) {
            case 2: {
                boolean clickProxyJavaLangObjectNull = false;
                AiImgRecordActivity.ClickProxy clickProxy = mClickProxy;
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.changeVideoType(0);
                }
                break;
            }
            case 3: {
                AiImgRecordActivity.ClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.changeVideoType(1);
                }
                break;
            }
            case 1: {
                boolean clickProxyJavaLangObjectNull = false;
                AiImgRecordActivity.ClickProxy clickProxy = mClickProxy;
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.back();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBaseTitle
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
