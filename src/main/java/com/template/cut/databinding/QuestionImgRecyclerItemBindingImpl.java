/*
 * Binds one image item: the root ImageView is loaded from mImageUrl. The URL can be set through
 * setImageUrl or through setVariable with the item id. Either path ORs in a dirty bit and requests
 * a rebind, and then executeBindings reads the URL once and passes it to the Glide-backed adapter.
 * Because invalidateAll runs in the constructor, the first pass loads the image even if no URL has
 * been set yet.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class QuestionImgRecyclerItemBindingImpl extends QuestionImgRecyclerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id'd views, so mapBindings finds the single root view through its
        // binding tag alone.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView imageView;

    public QuestionImgRecyclerItemBindingImpl(@Nullable DataBindingComponent boundComponent, @NonNull View root) {
        // A single slot, which holds the root ImageView.
        this(boundComponent, root, mapBindings(boundComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public QuestionImgRecyclerItemBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        super(boundComponent, root, 0
            );
        this.imageView = (android.widget.ImageView) bindings[0];
        // Removes the binding tag once the view has been captured.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and it falls inside the 0x3 mask tested in
                // executeBindings.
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
        // The layout exposes the URL under the variable name item, so BR.item routes here even
        // though the setter is named for the image URL.
        if (BR.item == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        // The field is written before the flag is set, so the rebind that follows always sees the
        // new URL.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // ORing keeps any pending full-rebind bit, so an invalidateAll that is still pending
            // is not lost.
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
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass raises a fresh flag and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // Runs for either a URL change (0x1) or a full rebind (0x2). A null URL is still passed to
        // glideUrls, which decides what to show in that case.
        if ((dirtyFlags & 0x3L) != 0) {

            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.imageView, imageUrl);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
