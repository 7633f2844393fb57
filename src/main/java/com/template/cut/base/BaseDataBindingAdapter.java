/*
 * Drives a RecyclerView list with data binding for up to two layouts: view type 0 inflates
 * getLayoutResId with binding B, and any other type inflates getLayoutResId2 with B2.
 * onCreateViewHolder inflates the row and wires its click handlers, which look up the current item
 * by adapter position when pressed. onBindViewHolder passes the row's stored binding and item to
 * onBindItem or onBindItem2, then flushes the binding. The item-click listener, child-click
 * listener and child ids are read when a holder is created, so set them before rows first appear.
 */
package com.template.cut.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

//意义:支持多任务单任务适配器
@SuppressWarnings({"all"})
public abstract class BaseDataBindingAdapter<M, B extends ViewDataBinding, B2 extends ViewDataBinding> extends
        ListAdapter<M, RecyclerView.ViewHolder> {


    // Ids of child views that get the child click handler; duplicates are dropped and the order of
    // adding is kept.
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    private OnItemClickListener<M> mOnItemClickListener;
    private ItemChildClickListener<M> mOnItemClickChildListener;
    private ItemLongClickListener<M> mOnItemLongClickListener;
    public Context mContext;

    //ListAdapter 保证集合的更新和数据加载不会阻塞,使用 DiffUtil.ItemCallback 来确保集合的更新做到最小刷新。
    // DiffUtil 是一个工具类，ItemCallback 可以作为参数传递给 AsyncListDiffer 或 ListAdapter 以便对其内部的两个列表进行最小范围更新。
    //初始化列表
    public BaseDataBindingAdapter(Context mContext, @NonNull DiffUtil.ItemCallback<M> itemCallback) {
        super(itemCallback);
        this.mContext = mContext;

    }

    /**
     * 意义:添加需要点击事件的view
     */
    public void addChildClickViewIds(@IdRes int... viewId) {
        // Ids added after holders exist do not reach those holders, since the set is read only in
        // onCreateViewHolder.
        for (int i = 0; i < viewId.length; i++) {
            childClickViewIds.add(viewId[i]);
        }
    }


    /**
     * 意义:父类接管回调处理
     */
    public abstract void onBindItem(B holder, M item, RecyclerView.ViewHolder viewHolders, int position);

    // Binds rows whose type is not 0; the default does nothing, so those rows stay unbound unless
    // overridden.
    public void onBindItem2(B2 holder, M item, RecyclerView.ViewHolder viewHolders, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unless getItemViewType is overridden, every row is type 0 and goes to onBindItem.
        if (holder.getItemViewType() == 0) {

            // getBinding returns the binding made in onCreateViewHolder, or null if the row has
            // none; a null is passed to onBindItem as is.
            B binding = DataBindingUtil.getBinding(holder.itemView);
            //将viewholder实例传入
            onBindItem(binding, getItem(position), holder, position);
            if (binding != null) {
                binding.executePendingBindings();
            }
        } else {
            B2 binding2 = DataBindingUtil.getBinding(holder.itemView);
            //将viewholder实例传入
            onBindItem2(binding2, getItem(position), holder, position);
            if (binding2 != null)
                binding2.executePendingBindings();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        // Type 0 uses getLayoutResId, every other type getLayoutResId2; attachToParent is false
        // because RecyclerView adds the row itself.
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false);

        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId2(viewType), parent, false);

        }
        BaseBindingViewHolder holder = new BaseBindingViewHolder(binding.getRoot());
        // 不为空时，添加点击效果
        if (mOnItemClickListener != null) {
            // Attached only if a listener was set before this holder was made.
            holder.itemView.setOnClickListener((View view) -> {
                // The position is read at click time, so a moved row reports its current index;
                // NO_POSITION means the row is leaving or not yet placed, and the click is
                // dropped.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(view, getItem(adapterPosition), adapterPosition);
            });
        }
        // Needs both a child listener and at least one id; an id not found in this layout is
        // skipped.
        if (mOnItemClickChildListener != null && childClickViewIds.size() != 0) {
            for (Integer id : getChildClickViewIds()) {
                View view = holder.itemView.findViewById(id);
                if (view != null) {
                    if (!view.getRootView().isClickable()) {
                        view.getRootView().setClickable(true);
                    }
                    view.setOnClickListener((View v) -> {
                        int adapterPosition = holder.getBindingAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mOnItemClickChildListener.onItemChildClick(holder.itemView, v, getItem(adapterPosition), adapterPosition);

                    });
                }

            }
        }
        // Unlike the other handlers, this one is always attached and checks the listener when
        // pressed, so it may be set at any time; with no listener it returns false and the press
        // is not consumed.
        holder.itemView.setOnLongClickListener((View view) -> {
            if (mOnItemLongClickListener != null) {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return true;
                }
                mOnItemLongClickListener.onItemLongClick(getItem(adapterPosition), adapterPosition);
                return true;
            }
            return false;
        });
        return holder;
    }


    /**
     * getLayoutResId
     *
     * @return layout资源id
     */
    @LayoutRes
    public abstract int getLayoutResId(int viewType);

    // Reached from onCreateViewHolder for every type other than 0, so a subclass with a second
    // type must override it or creating that row throws.
    @LayoutRes
    public int getLayoutResId2(int viewType) {
        //手动抛异常.强制子类重写
        throw new NullPointerException("要用到这个方法请重写这个方法哦");
    }

    // Returns the live set, so changes made through it affect holders created later.
    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    //提交完成后再提交一份列表副本,为 null 时提交空列表
    @Override
    public void submitList(@Nullable List<M> list) {
        // The copy is a new list object, so ListAdapter diffs again, finding no changes when
        // contents match; afterwards the adapter holds the copy rather than the caller's list.
        super.submitList(list, () -> super.submitList(list == null ? new ArrayList<>() : new ArrayList<>(list)));
    }

    //item点击监听
    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //子view点击监听
    public void setOnItemClidListener(ItemChildClickListener<M> onItemClickListener) {
        // Child clicks also need ids from addChildClickViewIds.
        this.mOnItemClickChildListener = onItemClickListener;

    }

    //item长按监听
    public void setOnItemLongClickListener(ItemLongClickListener<M> onItemClickListener) {
        this.mOnItemLongClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<M> {
        /**
         * item 点击事件
         */
        void onItemClick(@NonNull View view, M item, int position);
    }

    public interface ItemChildClickListener<M> {
        /**
         * 子 view 点击事件
         */
        void onItemChildClick(View itemView, @NonNull View view, M item, int position);
    }

    public interface ItemLongClickListener<M> {
        /**
         * item 长按事件
         */
        void onItemLongClick(M item, int position);
    }

    //绑定viewholder,传入 binding 的根 view
    public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        public BaseBindingViewHolder(View root) {
            super(root);
        }

    }

}
