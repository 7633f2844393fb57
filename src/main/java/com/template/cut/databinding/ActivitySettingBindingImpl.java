/*
 * Binds the settings screen: three text values from a SettingViewModel, and seven clickable rows
 * or buttons that forward to a SettingActivity.ClickProxy. Setters and observable handlers OR bits
 * into mDirtyFlags and request a rebind. executeBindings then clears the flags under the lock and
 * reapplies only what the set bits cover. The cacheText, version and title observables are
 * registered under local ids 0, 1 and 2, so their changes return through onFieldChange. The
 * included title layout gets its title and back callback from here and is executed at the end of
 * each pass.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import shape.ShapeBindingAdapter;

/**
 * Bits of mDirtyFlags: 0x1 cacheText, 0x2 version, 0x4 title, 0x8 the view model itself, 0x10 the
 * click proxy, 0x20 a full invalidation. Every value mask also holds 0x8 and 0x20, so replacing
 * the view model or invalidating refreshes all three texts.
 */
public class  ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has sixteen slots: 0 to 8 are tagged views, 9 is the included title
        // binding and 10 to 15 are the icon images found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {9},
            new int[] {com.template.cut.R.layout.include_base_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The six icons have ids but no expressions; the array constructor passes them to the base
        // binding from these indices.
        sViewsWithIds.put(com.template.cut.R.id.setting_icon_about, 10);
        sViewsWithIds.put(com.template.cut.R.id.setting_icon_version, 11);
        sViewsWithIds.put(com.template.cut.R.id.setting_icon_cache, 12);
        sViewsWithIds.put(com.template.cut.R.id.setting_icon_user, 13);
        sViewsWithIds.put(com.template.cut.R.id.setting_icon_pri, 14);
        sViewsWithIds.put(com.template.cut.R.id.setting_icon_exit, 15);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @Nullable
    public final com.template.cut.databinding.IncludeBaseTitleBinding mboundView01;
    /**
     * Shows viewModel.version, set under mask 0x2a.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    /**
     * Shows viewModel.cacheText, set under mask 0x29.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    /**
     * Gets a fixed text colour and shape on full invalidation, and sends its clicks to unlogin.
     */
    @NonNull
    public final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the sixteen-slot array from the inflated tree before the array constructor reads
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable ids, matching the updateRegistration ids 0 to 2 and
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the bound views, once those views are
        // kept in fields.
        this.RootView.setTag(null);
        this.mboundView01 = (com.template.cut.databinding.IncludeBaseTitleBinding) bindings[9];
        // Links the include as a child binding, so its rebind requests go through this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 5);
        // Replaces the initial -1 with 0x20, so the first pass wires every listener, applies the
        // styling and sets all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 is part of every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The include has its own flags and must be invalidated on its own.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings finishes by running it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the viewModel and click ids; any other id leaves everything unchanged and
        // returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.SettingViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.template.cut.ui.activity.SettingActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three value masks, so a new view model, or null, makes the next pass
     * re-read and re-register all three observables. With null, every text becomes null.
     */
    public void setViewModel(@Nullable com.template.cut.ui.activity.SettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings checks 0x10. A new proxy still takes effect, because the click
     * handler reads mClickProxy at the moment of the click.
     */
    public void setClickProxy(@Nullable com.template.cut.ui.activity.SettingActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheText((com.template.cut.reform.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersion((com.template.cut.reform.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.template.cut.reform.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets the bit, so other field ids return false and request no rebind.
     */
    public final boolean onChangeViewModelCacheText(com.template.cut.reform.State<java.lang.String> ViewModelCacheText, int fieldId) {
        // Only BR._all marks the bit. Other field ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for version, bit 0x2.
     */
    public final boolean onChangeViewModelVersion(com.template.cut.reform.State<java.lang.String> ViewModelVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for title, bit 0x4.
     */
    public final boolean onChangeViewModelTitle(com.template.cut.reform.State<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change arriving mid-pass sets new
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCacheTextJavaLangStringCacheText = null;
        com.template.cut.reform.State<java.lang.String> viewModelCacheText = null;
        com.template.cut.reform.State<java.lang.String> viewModelVersion = null;
        com.template.cut.reform.State<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelVersionJavaLangStringVersion = null;
        java.lang.String viewModelTitleJavaLangStringTitle = null;
        // Read once, so the whole pass uses one view model.
        com.template.cut.ui.activity.SettingViewModel viewModel = mViewModel;

        // 0x2f is the three value bits with 0x8 and 0x20, so a click-proxy change alone (0x10)
        // reads nothing. Example: a version change gives 0x2, which passes here and then enters
        // only the 0x2a block.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel.cacheText
                viewModelCacheText = (viewModel != null) ? viewModel.getCacheText() : null;
                // updateRegistration moves the listener for id 0 from any earlier observable to
                // this one, so a replaced State stops triggering rebinds.
                updateRegistration(0, viewModelCacheText);
                // read viewModel.cacheText.get()
                viewModelCacheTextJavaLangStringCacheText = (viewModelCacheText != null) ? viewModelCacheText.get() : null;
            }
            // A null view model or a null State leaves the version text null.
            if ((dirtyFlags & 0x2aL) != 0) {
                // read viewModel.version
                viewModelVersion = (viewModel != null) ? viewModel.getVersion() : null;
                updateRegistration(1, viewModelVersion);
                // read viewModel.version.get()
                viewModelVersionJavaLangStringVersion = (viewModelVersion != null) ? viewModelVersion.get() : null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                updateRegistration(2, viewModelTitle);
                // read viewModel.title.get()
                viewModelTitleJavaLangStringTitle = (viewModelTitle != null) ? viewModelTitle.get() : null;
            }
        }
        // Only invalidateAll sets 0x20. Listener ids: 1 is back on the include, 2 is aboutMine on
        // mboundView1, 3 is clear on mboundView3, 4 and 5 are privacy on mboundView5 and
        // mboundView6, 6 is unlogin1 on mboundView7, and 7 is unlogin on mboundView8.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView01.setClickBack(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
            this.mboundView8.setTextColor(0xffff0505);
            ShapeBindingAdapter.applyShape(this.mboundView8, 0, 0xfff3f4f6, 0, 0f, 0f, 0f, 12f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, null, null, null, null);
        }
        // The header title follows viewModel.title.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView01.setTitle(viewModelTitleJavaLangStringTitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVersionJavaLangStringVersion);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCacheTextJavaLangStringCacheText);
        }
        // Runs the include's pending bindings last, so the title and back callback set above apply
        // in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.template.cut.ui.activity.SettingActivity.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // clickProxy was copied from mClickProxy once at entry; if it is null, every source id
        // does nothing.
        switch(sourceId) {
            // Source 2 comes from mboundView1.
            case 2: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.aboutMine();
                }
                break;
            }
            // Source 7 comes from mboundView8.
            case 7: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.unlogin();
                }
                break;
            }
            // Source 3 comes from mboundView3.
            case 3: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.clear();
                }
                break;
            }
            // Source 1 is the include's back control.
            case 1: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.back();
                }
                break;
            }
            // Source 6 comes from mboundView7.
            case 6: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.unlogin1();
                }
                break;
            }
            // Sources 5 and 4 both call privacy with the clicked view, so the handler receives
            // mboundView6 or mboundView5 respectively.
            case 5: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.privacy(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.privacy(callbackArg_0);
                }
                break;
            }
        }
    }

}
