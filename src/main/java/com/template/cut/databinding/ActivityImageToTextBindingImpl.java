/*
 * Binds the image-to-text screen's layout to an ImageToTextStates view model and an
 * ImageToTextActivity.ClickProxy. Six observable fields in the view model drive the title bar, the
 * select button's text and enabled state, the progress bar, and the content and content-number
 * texts. Setters and field-change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the fields whose masks
 * match, then writes the matching views. Four numbered click callbacks forward to the click proxy
 * current at click time.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.bind.ContentLoadingProgressBarBindingAdapter;
import com.template.cut.ui.activity.ImageToTextActivity;
import com.template.cut.ui.activity.ImageToTextStates;

public class ActivityImageToTextBindingImpl extends ActivityImageToTextBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for eight bound views, indices 0 to 7. The root at index 0 includes
        // include_base_title, whose binding takes index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // No views are collected by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The included title bar receives the back callback and the title. Its pending work runs at
     * the end of each pass.
     */
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    /**
     * Shows the title-content text, is enabled by the select-image flag, and sends clicks to
     * callback 2, which calls clickProxy.selectImage().
     */
    @NonNull
    private final TextView selectText;
    /**
     * Shown or hidden through ContentLoadingProgressBarBindingAdapter.setShowHide from the
     * progress flag.
     */
    @NonNull
    private final ContentLoadingProgressBar progressBar;
    /**
     * Shows the value of getImageContentAll().
     */
    @NonNull
    private final TextView contentText;
    /**
     * Shows the value of getImageContentAllNumber().
     */
    @NonNull
    private final TextView numberText;
    /**
     * Clicks go to callback 3, which calls clickProxy.clearImageContent().
     */
    @NonNull
    private final TextView clearText;
    /**
     * Clicks go to callback 4, which calls clickProxy.saveCopyImageContent().
     */
    @NonNull
    private final TextView copyText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * The four callbacks carry source ids 1 to 4, which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityImageToTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array whose order matches the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityImageToTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, one for each ObservableField read in executeBindings. No
        // views are passed to the superclass; every view is held in this class's own fields.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.selectText = (TextView) bindings[2];
        this.selectText.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.numberText = (TextView) bindings[5];
        this.numberText.setTag(null);
        this.clearText = (TextView) bindings[6];
        this.clearText.setTag(null);
        this.copyText = (TextView) bindings[7];
        this.copyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Runs last, so the first pass it schedules finds all views and callbacks in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is kept. Every mask below contains 0x100, so the next pass re-reads
                // all six fields and reattaches the four click listeners.
                mDirtyFlags = 0x100L;
        }
        // The included binding tracks its own dirty state, so it is invalidated separately.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel and click ids are accepted; any other id returns false. A value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ImageToTextStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((ImageToTextActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ImageToTextStates viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every field mask from 0x141 to 0x160. A new view model therefore re-reads
            // and re-registers all six observables, and a null one clears their views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ImageToTextActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x80 is in no mask, because the callbacks read mClickProxy only when a click
            // happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 title, 1 title content, 2 select
        // enabled, 3 progress show, 4 content, 5 content number. Returning true schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onTitleContentChange(fieldId);
            case 2 :
                return onSelectEnabledChange(fieldId);
            case 3 :
                return onProgressShowChange(fieldId);
            case 4 :
                return onContentChange(fieldId);
            case 5 :
                return onContentNumberChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // Only BR._all, the id an ObservableField reports when set, marks a change. Each handler
        // below follows the same rule with its own bit, 0x1 through 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleContentChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectEnabledChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressShowChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentNumberChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so changes arriving mid-pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageToTextStates viewModel = mViewModel;
        ImageToTextActivity.ClickProxy clickProxy = mClickProxy;
        String titleValue = null;
        String titleContentValue = null;
        Boolean selectEnabledValue = null;
        Boolean progressShowValue = null;
        String contentValue = null;
        String contentNumberValue = null;

        // Each mask joins one field bit with 0x40 (new view model) and 0x100 (full refresh). For
        // example, 0x141 is 0x100 | 0x40 | 0x1. If only the content field changed, dirtyFlags is
        // 0x10, which matches 0x150 alone, so only contentText is updated.
        if ((dirtyFlags & 0x141L) != 0) {
                // read viewModel.getTitle()
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                // Runs even for a null field, so slot 0 stops listening to a field from an earlier
                // view model.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        if ((dirtyFlags & 0x142L) != 0) {
                // read viewModel.getTitleContent()
                ObservableField<String> titleContent = null;
                if (viewModel != null) {
                    titleContent = viewModel.getTitleContent();
                }
                updateRegistration(1, titleContent);
                if (titleContent != null) {
                    titleContentValue = titleContent.get();
                }
        }

        if ((dirtyFlags & 0x144L) != 0) {
                // read viewModel.getSelectImageEnabled()
                ObservableField<Boolean> selectEnabled = null;
                if (viewModel != null) {
                    selectEnabled = viewModel.getSelectImageEnabled();
                }
                updateRegistration(2, selectEnabled);
                // A null field or view model leaves selectEnabledValue null, which safeUnbox later
                // turns into false and so disables selectText.
                if (selectEnabled != null) {
                    selectEnabledValue = selectEnabled.get();
                }
        }

        if ((dirtyFlags & 0x148L) != 0) {
                // read viewModel.getImageProgressLocalBarisShow()
                ObservableField<Boolean> progressShow = null;
                if (viewModel != null) {
                    progressShow = viewModel.getImageProgressLocalBarisShow();
                }
                updateRegistration(3, progressShow);
                // The flag stays null when the field is missing and is passed on as false.
                if (progressShow != null) {
                    progressShowValue = progressShow.get();
                }
        }

        if ((dirtyFlags & 0x150L) != 0) {
                // read viewModel.getImageContentAll()
                ObservableField<String> content = null;
                if (viewModel != null) {
                    content = viewModel.getImageContentAll();
                }
                updateRegistration(4, content);
                if (content != null) {
                    contentValue = content.get();
                }
        }

        if ((dirtyFlags & 0x160L) != 0) {
                // read viewModel.getImageContentAllNumber()
                ObservableField<String> contentNumber = null;
                if (viewModel != null) {
                    contentNumber = viewModel.getImageContentAllNumber();
                }
                updateRegistration(5, contentNumber);
                if (contentNumber != null) {
                    contentNumberValue = contentNumber.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Click listeners are attached only on a full refresh. They are fixed callbacks that
            // look up the click proxy when clicked.
            this.titleBinding.setClickBack(mCallback1);
            this.selectText.setOnClickListener(mCallback2);
            this.clearText.setOnClickListener(mCallback3);
            this.copyText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // selectText takes its text under mask 0x142 and its enabled state under 0x144. Either
            // can change without rewriting the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectText, titleContentValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.selectText.setEnabled(safeUnbox(selectEnabledValue));
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // safeUnbox passes a null progress flag as false.
            ContentLoadingProgressBarBindingAdapter.setShowHide(this.progressBar, safeUnbox(progressShowValue));
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, contentNumberValue);
        }
        // Runs the title bar's pending work in this pass, so both layouts update together.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids come from the constructor: 1 is the title bar's back click, 2 is selectText,
        // 3 is clearText and 4 is copyText. A click while mClickProxy is null does nothing.
        switch(sourceId) {
            case 1: {
                ImageToTextActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                ImageToTextActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.selectImage();
                }
                break;
            }
            case 3: {
                ImageToTextActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.clearImageContent();
                }
                break;
            }
            case 4: {
                ImageToTextActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.saveCopyImageContent();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle()
        flag 1 (0x2L): viewModel.getTitleContent()
        flag 2 (0x4L): viewModel.getSelectImageEnabled()
        flag 3 (0x8L): viewModel.getImageProgressLocalBarisShow()
        flag 4 (0x10L): viewModel.getImageContentAll()
        flag 5 (0x20L): viewModel.getImageContentAllNumber()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
