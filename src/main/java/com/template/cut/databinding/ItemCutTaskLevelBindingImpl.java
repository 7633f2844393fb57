/*
 * Shows one task level. setLevel stores the level, sets bit 0x1 and requests a rebind, and
 * executeBindings writes the level's title, formatted amount and needed-people text into three
 * text views. sViewsWithIds is null, so all four views, the root included, are found by their
 * tags. Their references are kept in this class rather than the parent.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCutTaskLevelBindingImpl extends ItemCutTaskLevelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final android.widget.TextView needPeopleView;

    public ItemCutTaskLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root layout at 0 and the title, amount and
        // needed-people views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCutTaskLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable is watched and onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[2];
        this.amountView.setTag(null);
        this.needPeopleView = (android.widget.TextView) bindings[3];
        this.needPeopleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; the constructor calls this so the views are set
                // once even before any level arrives.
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
        // The level is registered under BR.item.
        if (BR.item == variableId) {
            setLevel((com.template.cut.base.CutTaskLevelsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevel(@Nullable com.template.cut.base.CutTaskLevelsBean Level) {
        this.mLevel = Level;
        synchronized(this) {
            // Bit 0x1 marks the level as changed, and the OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setters use means a change made during binding
            // keeps its bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.template.cut.base.CutTaskLevelsBean level = this.mLevel;
        java.lang.String levelNeedPeopleText = null;
        java.lang.String levelFormatAmount = null;
        java.lang.String levelNeedPeople = null;
        java.lang.String levelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: after setLevel the flags are 0x1, and 0x1 & 0x3 is nonzero; with a null
                // level the title and amount stay null.
                if (level != null) {
                    // read level.formatAmount
                    levelFormatAmount = level.getFormatAmount();
                    // read level.needPeopleStr
                    levelNeedPeople = level.getNeedPeopleStr();
                    // read level.title
                    levelTitle = level.getTitle();
                }

                // read ("") + (levelNeedPeople)
                levelNeedPeopleText = ("") + (levelNeedPeople);
        }
        // The needed-people view receives the text joined to an empty string. A null needPeopleStr
        // therefore shows as the four letters null, while the title and amount views receive null
        // directly.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, levelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, levelFormatAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.needPeopleView, levelNeedPeopleText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level
        flag 1 (0x2L): null
    flag mapping end*/
}
