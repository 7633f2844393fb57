/*
 * Fills a verification card row from the bound info bean: the avatar URL through glideheaderUrls,
 * the nickname, the fan count with a text prefix, and a status label chosen from the creator
 * status. setInfoBean and invalidateAll set dirty bits and request a rebind. executeBindings
 * snapshots and clears the bits, reads all four values (all null when there is no bean) and writes
 * every view in one pass.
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
import com.template.cut.BR;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.base.DouYinInfoBean;
import com.template.cut.bind.ImageViewBindingAdapter;

public class CloudCutVerityCardRecyclerItemBindingImpl extends CloudCutVerityCardRecyclerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because all five views carry binding tags in the layout, so mapBindings
        // finds them by tag without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ShapeableImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView fansText;

    public CloudCutVerityCardRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the avatar, 2 the name, 3 the fans text and 4 the status
        // text. Only slot 4 goes to the base class, because only statusText is public.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CloudCutVerityCardRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage = (ShapeableImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.fansText = (TextView) bindings[3];
        this.fansText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: every branch in executeBindings tests mask 0x3, which
                // includes this bit.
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
        // Returns false for any id but infoBean, so callers know the variable was not accepted.
        if (BR.infoBean == variableId) {
            setInfoBean((DouYinInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfoBean(@Nullable DouYinInfoBean infoBean) {
        this.mInfoBean = infoBean;
        synchronized(this) {
            // The bean is stored before the bit is raised, so the pass that follows reads the new
            // bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.infoBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bean show only after
        // setInfoBean is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so an update arriving mid-pass raises a new bit
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        DouYinInfoBean infoBean = mInfoBean;
        String avatarValue = null;
        String nicknameValue = null;
        // The count and status are boxed, so a missing bean leaves them null; the branches below
        // handle that null separately.
        Integer fansValue = null;
        Integer statusValue = null;

        // Example: after setInfoBean only, the flags are 0x1, and 0x1 & 0x3 = 1, so every value is
        // re-read and every view rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                // read infoBean.getAvatar()
                if (infoBean != null) {
                    avatarValue = infoBean.getAvatar();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read infoBean.getNickname()
                if (infoBean != null) {
                    nicknameValue = infoBean.getNickname();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read infoBean.getFanCount()
                if (infoBean != null) {
                    fansValue = infoBean.getFanCount();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read infoBean.getCreatorStatus()
                if (infoBean != null) {
                    statusValue = infoBean.getCreatorStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.glideheaderUrls(this.avatarImage, avatarValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nicknameValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null count gives an empty string. Otherwise the fixed prefix and a space come
            // before the number, so a count of 120 shows as the prefix followed by 120.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, fansValue == null ? "" : "粉丝 " + fansValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into 0, so a missing bean or null status shows the second
            // label. Only the value 2 picks the first label; for example 1 or 0 both show the
            // second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, safeUnbox(statusValue) == 2 ? "认证成功" : "认证中");
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
