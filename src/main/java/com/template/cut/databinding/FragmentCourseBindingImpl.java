/*
 * Binds a course screen's request object and adapter to its layout. The request's topHeight
 * becomes top padding on both the root and the recycler view, and the list inside its courseStates
 * result is submitted to the recycler view. Setters and change callbacks mark bits in mDirtyFlags
 * and request a rebind; executeBindings snapshots those bits and updates only the matching views.
 * Local id 0 watches the topHeight observable field and id 1 watches the courseStates LiveData.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.cut.R;

public class FragmentCourseBindingImpl extends FragmentCourseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One view is found by its id rather than by a tag: course_fragment_title lands in slot 2
        // of the three-slot array and becomes the image view passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_fragment_title, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: topHeight (id 0) and courseStates (id 1).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so the first pass sets the padding, the adapter and
                // the list.
                mDirtyFlags = 0x10L;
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
        // BR.viewModel maps to the request setter and BR.adapter to the adapter setter; any other
        // id returns false.
        if (BR.viewModel == variableId) {
            setRequest((com.template.cut.ui.fragment.CourseRequest) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.template.cut.adapter.CourseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequest(@Nullable com.template.cut.ui.fragment.CourseRequest Request) {
        this.request = Request;
        synchronized(this) {
            // Bit 0x4 belongs to both the 0x15 and 0x16 masks, so a new request re-reads topHeight
            // and courseStates; the adapter is not reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.courseRequest);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.template.cut.adapter.CourseAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.courseAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 marks bit 0x1 (topHeight) and case 1 marks bit 0x2 (courseStates), each only when
        // fieldId is BR._all.
        switch (localFieldId) {
            case 0 :
                return onTopHeightChanged((com.template.cut.reform.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onResultChanged((com.kunminx.architecture.domain.message.MutableResult<com.template.cut.request.ResponseResult<java.util.List<com.template.cut.base.CourseBean>>>) object, fieldId);
        }
        return false;
    }
    public final boolean onTopHeightChanged(com.template.cut.reform.State<java.lang.Integer> RequestTopHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onResultChanged(com.kunminx.architecture.domain.message.MutableResult<com.template.cut.request.ResponseResult<java.util.List<com.template.cut.base.CourseBean>>> RequestCourseStates, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        // request.courseStates
        androidx.lifecycle.LiveData<com.template.cut.request.ResponseResult<java.util.List<com.template.cut.base.CourseBean>>> requestCourseStates = null;
        // request.topHeight
        androidx.databinding.ObservableField<java.lang.Integer> requestTopHeight = null;
        // adapter
        com.template.cut.adapter.CourseAdapter adapter = this.adapter;
        // request.topHeight.get()
        int requestTopHeightGet = 0;
        // request
        com.template.cut.ui.fragment.CourseRequest request = this.request;
        // request.courseStates.value
        com.template.cut.request.ResponseResult<java.util.List<com.template.cut.base.CourseBean>> requestCourseStatesValue = null;
        java.util.List<com.template.cut.base.CourseBean> requestCourseStatesValueDataList = null;

        if ((dirtyFlags & 0x15L) != 0) {


                if (request != null) {
                    // read request.topHeight
                    requestTopHeight = request.getTopHeight();
                }
                updateRegistration(0, requestTopHeight);


                // read request.topHeight.get()
                requestTopHeightGet = androidx.databinding.ViewDataBinding.safeUnbox(requestTopHeight != null ? requestTopHeight.get() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {


                if (request != null) {
                    // read request.courseStates
                    requestCourseStates = request.getCourseStates();
                }
                // LiveData uses its own registration, and its changes reach onFieldChange only
                // once the binding has a lifecycle owner.
                updateLiveDataRegistration(1, requestCourseStates);


                if (requestCourseStates != null) {
                    // read request.courseStates.value
                    requestCourseStatesValue = requestCourseStates.getValue();
                }

                // The result's getData is the list that gets submitted. A null at any step
                // (request, LiveData or value) leaves it null.
                if (requestCourseStatesValue != null) {
                    // read request.courseStates.value.getDataList()
                    requestCourseStatesValueDataList = requestCourseStatesValue.getData();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: topHeight holding 48 gives paddingTop 48 on both the root layout and the
            // recycler view.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, (float) requestTopHeightGet);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, (float) requestTopHeightGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Applied before submitList in the same pass, so on a full rebind the list goes to a
            // recycler view that already has this adapter.
            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.mboundView1, requestCourseStatesValueDataList);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request.topHeight
        flag 1 (0x2L): request.courseStates
        flag 2 (0x4L): request
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
