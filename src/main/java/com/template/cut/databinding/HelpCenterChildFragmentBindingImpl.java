/*
 * Binds the help-center child layout: it observes the view model's result LiveData and submits the
 * list inside the current response to the RecyclerView. setViewModel and LiveData changes only set
 * dirty bits and request a rebind. executeBindings then reads the chain from view model to result,
 * value and data, and pushes that data to the list. The refresh layout is only looked up by id and
 * has no expression here.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.kunminx.architecture.domain.message.MutableResult;
import com.template.cut.R;
import com.template.cut.base.QuestionBean;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.request.ResponseResult;
import com.template.cut.ui.fragment.HelpCenterChildViewModel;

import java.util.ArrayList;

public class HelpCenterChildFragmentBindingImpl extends HelpCenterChildFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The refresh layout has an id but no expression, so it takes the
        // fixed slot 2 of the 3-entry bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_question, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HelpCenterChildFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HelpCenterChildFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching the single LiveData registration at id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x4, which the 0x7 mask in executeBindings includes, so the next pass
     * is a full one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setViewModel((HelpCenterChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 1 (0x2); the next pass fetches the result LiveData from the new view model and
     * moves the observer onto it.
     */
    public void setViewModel(@Nullable HelpCenterChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.helpCenterChildViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResult((MutableResult<ResponseResult<ArrayList<QuestionBean>>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) marks flag 0; any other property id returns false.
     */
    public final boolean onChangeResult(MutableResult<ResponseResult<ArrayList<QuestionBean>>> ViewModelResult, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpCenterChildViewModel viewModel = mViewModel;
        java.util.ArrayList viewModelResultDataJavaUtilArrayListVal = null;
        LiveData viewModelResult = null;
        ResponseResult viewModelResultGetValue = null;

        // Any of the three bits triggers the same work, because a new result, a new view model and
        // a full invalidation all need the chain re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelResult = viewModel.getResult();
                }
                // Observes the result LiveData in slot 0. The data binding library starts
                // observing only once a lifecycle owner is set on this binding, and a null
                // argument drops any earlier observer.
                updateLiveDataRegistration(0, viewModelResult);

                if (viewModelResult != null) {
                    viewModelResultGetValue = (ResponseResult) viewModelResult.getValue();
                }

                // A null view model, LiveData, current value or data leaves the list local null,
                // and that null is what submitList receives.
                if (viewModelResultGetValue != null) {
                    viewModelResultDataJavaUtilArrayListVal = (java.util.ArrayList) viewModelResultGetValue.getData();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.recyclerView, viewModelResultDataJavaUtilArrayListVal);
        }
    }
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x4 before the
     * first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.result
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
