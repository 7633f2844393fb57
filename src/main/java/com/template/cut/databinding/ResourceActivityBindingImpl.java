/*
 * Binds the resources screen. It watches three observable fields on the view model (the yes list,
 * the no list and a background flag) and the included title binding. Each observable change or
 * setter call ORs a bit into mDirtyFlags. executeBindings then copies and clears the flags and
 * recomputes only what the set bits need. That includes the per-list count texts, the list
 * submissions, the combined total, the background view's visibility, the adapters, and the title
 * setup done on a full rebind. A single click listener forwards the title's back click to the
 * current click proxy.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.ResourceListAdapter;
import com.template.cut.ui.resource.ResourceViewModel;

@SuppressWarnings("unchecked")
public class ResourceActivityBindingImpl extends ResourceActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots, of which slot 0 (the root) includes the title layout at slot 7.
        // mapBindings inflates that included layout into a nested binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"include_base_title"}
            , new int[] {7}
            , new int[] {com.template.cut.R.layout.include_base_title});
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView yesCountText;
    @NonNull
    public final android.widget.TextView noCountText;
    @NonNull
    public final android.view.View bgView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickBackListener;

    public ResourceActivityBindingImpl(@Nullable DataBindingComponent boundComponent, @NonNull View root) {
        // Slots 0 to 6 are this layout's own views, and slot 7 holds the included title binding.
        this(boundComponent, root, mapBindings(boundComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ResourceActivityBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        // Four local observable ids: 0 is the included title, 1 the yes list, 2 the background
        // flag and 3 the no list. They must match the ids used in updateRegistration and
        // onFieldChange.
        super(boundComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.yesCountText = (android.widget.TextView) bindings[3];
        this.yesCountText.setTag(null);
        this.noCountText = (android.widget.TextView) bindings[5];
        this.noCountText.setTag(null);
        this.bgView = (android.view.View) bindings[6];
        this.bgView.setTag(null);
        this.yesRecycler.setTag(null);
        this.noRecycler.setTag(null);
        // Registers the included title as a child, so its changes raise local field 0 and its
        // lifecycle follows this binding.
        setContainedBinding(this.includeTitle);
        this.totalText.setTag(null);
        setRootTag(root);
        // listeners
        mClickBackListener = new OnClickListener(this, 1);
        // Runs after the listener exists, so the first rebind hands a non-null back listener to
        // the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so a full invalidation rebuilds
                // every view in one pass.
                mDirtyFlags = 0x100L;
        }
        // The included title must be invalidated as well, because its own flags are separate from
        // this binding's.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here, since this binding's
        // executeBindings runs it.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable names (vm, yes, no and click) differ from the setter names, so
        // callers must use these BR ids.
        if (BR.vm == variableId) {
            setViewModel((com.template.cut.ui.resource.ResourceViewModel) variable);
        }
        else if (BR.yes == variableId) {
            setYesAdapter((com.template.cut.adapter.ResourceListAdapter) variable);
        }
        else if (BR.no == variableId) {
            setNoAdapter((com.template.cut.adapter.ResourceListAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.resource.ResourceActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ResourceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the list, background and total masks, so a new view model re-reads
            // every observable it owns.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setYesAdapter(@Nullable ResourceListAdapter YesAdapter) {
        this.mYesAdapter = YesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.yes);
        super.requestRebind();
    }
    public void setNoAdapter(@Nullable ResourceListAdapter NoAdapter) {
        this.mNoAdapter = NoAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.no);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.template.cut.ui.resource.ResourceActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // executeBindings tests no mask containing 0x80, so a new click proxy triggers no view
            // update; the click callback reads the field directly.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title can observe LiveData in step with this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the number given to updateRegistration or setContainedBinding. An id
        // outside 0 to 3 reports that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.template.cut.databinding.IncludeBaseTitleBinding) object, fieldId);
            case 1 :
                return onChangeYesList((com.template.cut.reform.State<java.util.List<com.template.cut.base.ResourceBean>>) object, fieldId);
            case 2 :
                return onChangeBgView((com.template.cut.reform.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNoList((com.template.cut.reform.State<java.util.List<com.template.cut.base.ResourceBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTitle(com.template.cut.databinding.IncludeBaseTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) is acted on, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeYesList(com.template.cut.reform.State<java.util.List<com.template.cut.base.ResourceBean>> YesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks the yes list dirty; the count text, list submission and total masks
                    // all include 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBgView(com.template.cut.reform.State<java.lang.Boolean> BgView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoList(com.template.cut.reform.State<java.util.List<com.template.cut.base.ResourceBean>> NoList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset atomically, so a change raised during this pass sets a
            // bit that a later pass will handle.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int includeTitleViewVISIBLEViewGONE = 0;
        java.util.List yesListGet = null;
        java.util.List noListGet = null;
        com.template.cut.ui.resource.ResourceViewModel viewModel = mViewModel;
        int intYesListSizeInteger = 0;
        java.lang.String stringTotalInteger = null;
        int totalCount = 0;
        java.lang.String stringYes = null;
        boolean bgViewGet = false;
        java.lang.String stringNoInteger = null;
        com.template.cut.adapter.ResourceListAdapter yesAdapter = mYesAdapter;
        com.template.cut.adapter.ResourceListAdapter noAdapter = mNoAdapter;
        int intNoListSize = 0;

        // 0x11e combines the yes list, background flag, no list, view model and full-rebind bits,
        // that is, everything derived from the view model.
        if ((dirtyFlags & 0x11eL) != 0) {


            // Both lists are read whenever either list, the view model or a full rebind is
            // flagged. This keeps the total a sum of current sizes even when only one list
            // changed.
            if ((dirtyFlags & 0x11aL) != 0) {
                ObservableField viewModelYesList = null;
                ObservableField viewModelNoList = null;

                    if (viewModel != null) {
                        // read viewModel.yesList
                        viewModelYesList = viewModel.getYesList();
                        // read viewModel.noList
                        viewModelNoList = viewModel.getNoList();
                    }
                    // Re-registering moves each observer to the view model's current fields. A
                    // null field drops the old observer, so stale fields stop raising changes.
                    updateRegistration(1, viewModelYesList);
                    updateRegistration(3, viewModelNoList);

                    if (viewModelYesList != null) {
                        // read viewModel.yesList.get()
                        yesListGet = (java.util.List) viewModelYesList.get();
                    }
                    if (viewModelNoList != null) {
                        // read viewModel.noList.get()
                        noListGet = (java.util.List) viewModelNoList.get();
                    }
                    if (yesListGet != null) {
                        // read viewModel.yesList.get().size()
                        intYesListSizeInteger = yesListGet.size();
                    }
                    // A null list counts as size 0, so a missing list still yields valid count and
                    // total texts.
                    if (noListGet != null) {
                        // read viewModel.noList.get().size()
                        intNoListSize = noListGet.size();
                    }
                // Example: with 3 yes items, stringYes becomes the prefix followed by 3, and the
                // no text below is built the same way from the no list's size.
                if((dirtyFlags & 0x112L) != 0) {

                        // read ("已下载") + (viewModel.yesList.get().size())
                        stringYes = ("已下载") + (intYesListSizeInteger);
                }
                // Only rebuilt when the no list, the view model or a full rebind is flagged.
                if((dirtyFlags & 0x118L) != 0) {

                        // read ("未下载") + (viewModel.noList.get().size())
                        stringNoInteger = ("未下载") + (intNoListSize);
                }
                    // read (viewModel.yesList.get().size()) + (viewModel.noList.get().size())
                    totalCount = (intYesListSizeInteger) + (intNoListSize);

                    // read ("共") + (total) + ("个文件")
                    stringTotalInteger = ("共") + (totalCount) + ("个文件");
            }

            if ((dirtyFlags & 0x114L) != 0) {
                ObservableField viewModelBgView = null;

                    if (viewModel != null) {
                        // read viewModel.bgView
                        viewModelBgView = viewModel.getBgView();
                    }
                    // Local field id 2 routes later changes of this field to onChangeBgView, which
                    // sets the 0x4 bit.
                    updateRegistration(2, viewModelBgView);

                    // read viewModel.bgView.get()
                    bgViewGet = ViewDataBinding.safeUnbox(viewModelBgView != null ? (java.lang.Boolean) viewModelBgView.get() : null);
                // The branch bits 0x200 and 0x400 are set in the local copy only and are not
                // tested again.
                if((dirtyFlags & 0x114L) != 0) {
                    if(bgViewGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read bgView.get() ? View.VISIBLE : View.GONE
                    includeTitleViewVISIBLEViewGONE = ((bgViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The yes count text and yes list are pushed together, so the visible count always matches
        // the submitted list.
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesCountText, stringYes);
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.yesRecycler, yesListGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noCountText, stringNoInteger);
            com.template.cut.bind.RecyclerViewbindingAdapter.submitList(this.noRecycler, noListGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // A null field or a null value unboxes to false, which hides the background view with
            // GONE.
            this.bgView.setVisibility(includeTitleViewVISIBLEViewGONE);
        }
        // The adapter is installed only for a yes-adapter change or a full rebind. That is
        // independent of submitList, which can run earlier in the same pass.
        if ((dirtyFlags & 0x120L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.yesRecycler, yesAdapter);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            com.template.cut.bind.RecyclerViewbindingAdapter.setAdapter(this.noRecycler, noAdapter);
        }
        // The back listener and the title text are pushed only on a full rebind, because neither
        // depends on any variable.
        if ((dirtyFlags & 0x100L) != 0) {

            this.includeTitle.setClickBack(mClickBackListener);
            this.includeTitle.setTitle("资料包");
        }
        // With 3 yes and 2 no items, the total text reads 共5个文件.
        if ((dirtyFlags & 0x11aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, stringTotalInteger);
        }
        // Runs last, so the included title applies the listener and title just set in this same
        // pass.
        executeBindingsOn(includeTitle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickProxy
        com.template.cut.ui.resource.ResourceActivity.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // sourceId is ignored because only one listener, with id 1, is created. A null proxy makes
        // the click a no-op.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {
            // The proxy is read at click time, so the latest one set is the one called.
            clickProxy.back();
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): yesList
        flag 2 (0x4L): bgView
        flag 3 (0x8L): noList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): yesAdapter
        flag 6 (0x40L): noAdapter
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): null
        flag 9 (0x200L): bgView.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): bgView.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
