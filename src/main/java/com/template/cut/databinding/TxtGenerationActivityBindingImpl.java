/*
 * Drives the text-generation screen from a view model and a click proxy. setViewModel and
 * setClickProxy store their value and set a dirty bit. executeBindings then reads the view model's
 * two counters, registers them as observed fields 0 and 1, and writes one label that combines
 * them. onFieldChange turns later counter changes into dirty bits and another pass. The four
 * clickable views share one dispatch method, _internalCallbackOnClick, keyed by the callback
 * number given in the constructor.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;

/**
 * Shows the times left; the buttons call the click proxy.
 */
public class TxtGenerationActivityBindingImpl extends TxtGenerationActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 3, 4, 6, 7 and 9. The remaining slots 0, 1, 2, 5, 8 and 10
        // hold the root and the views found by layout tag, giving 11 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_dialog_content, 3);
        sViewsWithIds.put(R.id.tv_input_num, 4);
        sViewsWithIds.put(R.id.tv_text_num, 6);
        sViewsWithIds.put(R.id.sb_text_num, 7);
        sViewsWithIds.put(R.id.tv_chat_result, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView timesText;
    @NonNull
    private final android.widget.TextView clearText;
    @NonNull
    private final android.widget.TextView generateText;
    @NonNull
    private final android.widget.TextView copyText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public TxtGenerationActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TxtGenerationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, matching the counters registered as 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.timesText = (android.widget.TextView) bindings[2];
        this.timesText.setTag(null);
        this.clearText = (android.widget.TextView) bindings[5];
        this.clearText.setTag(null);
        this.generateText = (android.widget.TextView) bindings[8];
        this.generateText.setTag(null);
        this.copyText = (android.widget.TextView) bindings[10];
        this.copyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener, including mCallback1 above, carries a fixed number that
        // _internalCallbackOnClick switches on: 1 back, 2 clear, 3 generate, 4 copy. Renumbering
        // one side without the other sends clicks to the wrong action.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit here, the highest of the five bits in the flag
                // mapping.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.template.cut.ui.activity.TxtGenerationViewModel) variable);
        }
        else if (BR.proxy == variableId) {
            // The click proxy is exposed to the layout under the name proxy, so callers must use
            // BR.proxy.
            setClickProxy((com.template.cut.ui.activity.TxtGenerationActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.activity.TxtGenerationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.template.cut.ui.activity.TxtGenerationActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // No branch in executeBindings tests 0x8, because the listeners read mClickProxy when
            // clicked. Swapping the proxy changes what the buttons do without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the times counter and 1 is
        // the total counter.
        switch (localFieldId) {
            case 0 :
                return onViewModelTimesNumChange(fieldId);
            case 1 :
                return onViewModelTotalNumChange(fieldId);
        }
        return false;
    }
    private boolean onViewModelTimesNumChange(int fieldId) {
        // Only a whole-object change (BR._all) marks the counter dirty. Other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelTotalNumChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.TxtGenerationViewModel viewModel = mViewModel;
        com.template.cut.ui.activity.TxtGenerationActivity.ClickProxy clickProxy = mClickProxy;
        com.template.cut.reform.State<java.lang.Integer> viewModelTimesNum = null;
        java.lang.Integer viewModelTimesNumGet = null;
        com.template.cut.reform.State<java.lang.Integer> viewModelTotalNum = null;
        java.lang.Integer viewModelTotalNumGet = null;

        // 0x15 joins the times bit 0x1, the view-model bit 0x4 and the full-refresh bit 0x10. When
        // any of them is set, the times counter is fetched again and its registration renewed.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTimesNum()
                viewModelTimesNum = viewModel.getTimesNum();
            }
            // Registering a null counter drops any listener on the previous counter, so a replaced
            // view model no longer raises bits in this binding.
            updateRegistration(0, viewModelTimesNum);
            if (viewModelTimesNum != null) {
                viewModelTimesNumGet = viewModelTimesNum.get();
            }
        }

        // 0x16 joins the total bit 0x2 with the view-model and full-refresh bits. When any of them
        // is set, the total is fetched again and its registration renewed.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTotalNum()
                viewModelTotalNum = viewModel.getTotalNum();
            }
            updateRegistration(1, viewModelTotalNum);
            if (viewModelTotalNum != null) {
                viewModelTotalNumGet = viewModelTotalNum.get();
            }
        }
        // 0x17 is the union of both counter masks. safeUnbox turns a missing count into 0, so with
        // no view model the label reads its fixed prefix followed by 0/0.
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timesText, "\u5269\u4f59\u6b21\u6570\uff1a" + ViewDataBinding.safeUnbox(viewModelTimesNumGet) + "/" + ViewDataBinding.safeUnbox(viewModelTotalNumGet));
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.clearText.setOnClickListener(mCallback2);
            this.generateText.setOnClickListener(mCallback3);
            this.copyText.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mClickProxy to a local before the null check, so one read serves both
        // the test and the call.
        switch(sourceId) {
            case 1: {
                com.template.cut.ui.activity.TxtGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.TxtGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.clearTxt();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.TxtGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toGeneration();
                }
                break;
            }
            case 4: {
                com.template.cut.ui.activity.TxtGenerationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.copyTxtResult();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTimesNum()
        flag 1 (0x2L): viewModel.getTotalNum()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
