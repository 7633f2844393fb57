/*
 * Fixes the base adapter's two layouts at construction, so subclasses only supply the bind
 * methods.
 */
package com.template.cut.base;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

public abstract class MoreTypeDataBindingAdapter<M, B extends ViewDataBinding, B2 extends ViewDataBinding> extends
        BaseDataBindingAdapter<M, B, B2> {

    // 视图类型对一个布局文件
    private final int layoutRes;
    private final int layoutRes2;

    public MoreTypeDataBindingAdapter(Context context, int layoutRes, int layoutRes2, @NonNull DiffUtil.ItemCallback<M> itemCallback) {
        super(context, itemCallback);
        this.layoutRes = layoutRes;
        this.layoutRes2 = layoutRes2;
    }

    /**
     * viewType is ignored; the base class calls this only for type 0 and getLayoutResId2 for every
     * other type, so each type maps to one layout.
     */
    @Override
    @LayoutRes
    public int getLayoutResId(int viewType) {
        return layoutRes;
    }

    @Override
    public int getLayoutResId2(int viewType) {
        return layoutRes2;
    }
}
