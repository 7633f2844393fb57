/*
 * Connects the video generation form to a VideoGenerationFragment.ClickProxy. Eight views get
 * click listeners with source ids 1 to 8, and _internalCallbackOnClick maps each id to one proxy
 * method: selecting a video, clearing or parsing the link, downloading, clearing the title or
 * subtitle, or changing the count. The text fields, check boxes, cover and count text get no
 * binding here. Setters set dirty bits and request a rebind, and executeBindings attaches the
 * listeners only when the full-rebind bit 0x4 is set. The proxy is read when a click happens, so
 * it can be swapped or set to null at any time.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

/**
 * Binds the video generation form: the picker, the parse, copy-free buttons, the clear icons and the
 * count buttons go to the ClickProxy; the fragment fills and reads the fields itself.
 */
public class FragmentVideoGenerationBindingImpl extends FragmentVideoGenerationBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds only the views marked for binding and none through
     * included layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView22;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags: one bit per observed field and variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVideoGenerationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 23 slots. The public views take slots 1 to 5, 7, 9 to 11, 13 to 15, 17 to 19 and
        // 21, and the gaps are the private click views. The casts below therefore depend on each
        // view keeping its slot in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentVideoGenerationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.template.cut.widght.MyEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each lookup tag is cleared once the view is held. setRootTag then ties this binding to
        // the root so it can be found again from that view.
        this.mboundView0.setTag(null);
        this.layoutLocal.setTag(null);
        this.ivCover.setTag(null);
        this.tvSelectHint.setTag(null);
        this.layoutLink.setTag(null);
        this.etLink.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.layoutLinkHint.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.layoutResult.setTag(null);
        this.textCopy.setTag(null);
        this.btnCopy.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.etTitle.setTag(null);
        this.ivClear.setTag(null);
        this.etSubtitle.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.cbSubtitleOn.setTag(null);
        this.cbCutMusic.setTag(null);
        this.cbCutSticker.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.tvCount.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        setRootTag(root);
        // Source ids pair with views in executeBindings: 1 is layoutLocal, 2 slot 6, 3 slot 8, 4
        // slot 12, 5 ivClear, 6 slot 16, 7 slot 20 and 8 slot 22. The switch in
        // _internalCallbackOnClick uses the same numbering.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        // Runs after every field is assigned, so the pass it schedules finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit, which is the one bit executeBindings tests.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.VideoGenerationViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.fragment.VideoGenerationFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.template.cut.ui.activity.VideoGenerationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1, so a new view model changes no view. The
            // rebind request only clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.template.cut.ui.fragment.VideoGenerationFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x2 is not tested either. The new proxy is used because clicks read mClickProxy
            // when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so bits a setter sets during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.VideoGenerationViewModel viewModel = this.mViewModel;
        com.template.cut.ui.fragment.VideoGenerationFragment.ClickProxy clickProxy = this.mClickProxy;
        // Example: construction leaves 0x4, so all eight listeners are attached. A later
        // setViewModel leaves 0x1, and 0x1 & 0x4 is zero, so no view is touched. The listeners are
        // fixed objects, so attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutLocal.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView12.setOnClickListener(mCallback4);
            this.ivClear.setOnClickListener(mCallback5);
            this.mboundView16.setOnClickListener(mCallback6);
            this.mboundView20.setOnClickListener(mCallback7);
            this.mboundView22.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The proxy is read once into a local, so the null check and the call see the same proxy
        // even if setClickProxy runs meanwhile. With no proxy set, every click is dropped.
        com.template.cut.ui.fragment.VideoGenerationFragment.ClickProxy clickProxyLocal = this.mClickProxy;
        switch(sourceId) {
            // Id 1 comes from layoutLocal and id 5 from ivClear; the other ids come from the
            // private slot views.
            case 1:
                if (clickProxyLocal != null) {
                    clickProxyLocal.selectVideo();
                }
                break;
            case 2:
                if (clickProxyLocal != null) {
                    clickProxyLocal.clearLink();
                }
                break;
            case 3:
                if (clickProxyLocal != null) {
                    clickProxyLocal.analysisLink();
                }
                break;
            case 4:
                if (clickProxyLocal != null) {
                    clickProxyLocal.downloadOriginalLinkVideo();
                }
                break;
            case 5:
                if (clickProxyLocal != null) {
                    clickProxyLocal.clearTitle();
                }
                break;
            case 6:
                if (clickProxyLocal != null) {
                    clickProxyLocal.clearSubtitle();
                }
                break;
            // Ids 7 and 8 only ask the proxy to lower or raise the count, and no bound on the
            // count is checked here.
            case 7:
                if (clickProxyLocal != null) {
                    clickProxyLocal.subtractCount();
                }
                break;
            case 8:
                if (clickProxyLocal != null) {
                    clickProxyLocal.addCount();
                }
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
