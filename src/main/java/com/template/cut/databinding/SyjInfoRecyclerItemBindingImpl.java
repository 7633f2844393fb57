/*
 * Binds one row of the ranked video list from an info bean: the item's cover, title and formatted
 * rank, and the author's avatar and nickname. The info, its item or its author may each be null,
 * and any missing part sends null to its views. Nothing is observed, so the row refreshes only
 * when setInfo is called or everything is invalidated.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;

/**
 * One ranked video: rank number (set by the adapter), cover, title, heat, author avatar and name.
 */
public class SyjInfoRecyclerItemBindingImpl extends SyjInfoRecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.TextView rankText;

    public SyjInfoRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are found by binding tags alone: 0 is the root, 1 to 4 are the views held by
        // the base class, 5 is the nickname and 6 is the rank.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SyjInfoRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.imageFirst.setTag(null);
        this.textSecond.setTag(null);
        this.imageSecond.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.rankText = (android.widget.TextView) bindings[6];
        this.rankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for full invalidation and passes the 0x3 mask, so the first pass
                // fills every view of the row.
                mDirtyFlags = 0x2L;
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
        // The layout variable id is dataBean. The value must be an SYJInfoBean or the cast throws.
        if (BR.dataBean == variableId) {
            setInfo((com.template.cut.base.SYJInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.template.cut.base.SYJInfoBean info) {
        this.mInfo = info;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so a new bean rebinds all five views together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock so that a setInfo arriving during the
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        com.template.cut.base.SYJInfoBean info = mInfo;
        // Example: setInfo sets 0x1 and invalidateAll sets 0x2. Either one ANDed with 0x3 is
        // non-zero, and there is no finer split, so all views are rewritten at once.
        if ((dirtyFlags & 0x3L) != 0) {
            com.template.cut.base.SYJItemBean item = info != null ? info.getItem() : null;
            com.template.cut.base.SYJAuthorBean author = info != null ? info.getAuthor() : null;
            // The app's binding adapters get the values from getCover and getAvatar. A missing
            // item or author passes null to them.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.imageFirst, item != null ? item.getCover() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, item != null ? item.getTitle() : null);
            // The rank text comes from the item's formatted rank, not from the row position.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, item != null ? item.getFormatRank() : null);
            com.template.cut.bind.ImageViewBindingAdapter.glideheaderUrls(this.imageSecond, author != null ? author.getAvatar() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, author != null ? author.getNickname() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
