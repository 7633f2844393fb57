/*
 * Connects the copy-writing layout to a CopyWritingStates object, whose eleven observable fields
 * drive the tab indicator, pane visibility, progress bars, button enabling, result visibility and
 * two result lists. Eight click listeners and a text watcher send user actions back. Setters and
 * field notifications only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads just the fields whose masks match and pushes the values
 * into views. Bit 0x20000 means a full refresh: invalidateAll sets it, every read mask contains
 * it, and it is the only path that wires listeners.
 */
package com.template.cut.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.adapter.CopyWritingAdapter;
import com.template.cut.adapter.CopyWritingMagicAdapter;
import com.template.cut.base.ChangeTextInner2State;
import com.template.cut.bind.ContentLoadingProgressBarBindingAdapter;
import com.template.cut.bind.EditTextBindingAdapter;
import com.template.cut.bind.MagicIndicatorBindAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.ui.activity.CopyWritingActivity;
import com.template.cut.ui.activity.CopyWritingRequest;
import com.template.cut.ui.activity.CopyWritingStates;
import java.util.List;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements OnClickListener.Listener so all eight view listeners funnel into one method,
 * _internalCallbackOnClick, distinguished only by their source id.
 */
public class ActivityCopyWritingBindingImpl extends ActivityCopyWritingBinding implements OnClickListener.Listener {

    /**
     * Root slot 0 contains include_base_title, whose binding object lands in slot 1 of the array
     * that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views that carry no binding expression by their id. Here slot 2 is the indicator, 4
     * the link EditText, 6, 9 and 16 the analysis and copy buttons, 12 the local pane and 13 the
     * add button; every other slot is found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the slot count, and it must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copyWritingMagic, 2);
        sViewsWithIds.put(R.id.copyWritingLink, 4);
        sViewsWithIds.put(R.id.copyWriting_botton, 6);
        sViewsWithIds.put(R.id.copyWriting_copy_button, 9);
        sViewsWithIds.put(R.id.copyWriting_local_const, 12);
        sViewsWithIds.put(R.id.copyWriting_local_add, 13);
        sViewsWithIds.put(R.id.copyWriting_copy_local_button, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    @NonNull
    private final MagicIndicator magicIndicator;
    @NonNull
    private final LinearLayout linkPane;
    @NonNull
    private final TextView clearLinkText;
    @NonNull
    private final TextView analysisButton;
    @NonNull
    private final ContentLoadingProgressBar netProgressBar;
    @NonNull
    private final LinearLayout netResultLayout;
    @NonNull
    private final TextView copyNetButton;
    @NonNull
    private final TextView clearNetText;
    @NonNull
    private final RecyclerView netRecycler;
    @NonNull
    private final LinearLayout localPane;
    @NonNull
    private final TextView localAddButton;
    @NonNull
    private final ContentLoadingProgressBar localProgressBar;
    @NonNull
    private final LinearLayout localResultLayout;
    @NonNull
    private final TextView copyLocalButton;
    @NonNull
    private final TextView clearLocalText;
    @NonNull
    private final RecyclerView localRecycler;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each callback is built in the constructor with its own source id from 1 to 8, and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    // the link text goes back into the states as the user types
    private final TextWatcher mLinkEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs after every change to the link field, including changes made in code; with no vm
        // set the text is dropped. Nothing in this binding reads editTextString back into the
        // field, so the copy flows one way only.
        @Override
        public void afterTextChanged(Editable s) {
            // Reads mVm once into a local so the null check and the write use the same object even
            // if setVm runs in between.
            CopyWritingStates vm = mVm;
            if (vm != null) {
                vm.getEditTextString().setValue(s.toString());
            }
        }
    };

    /**
     * mapBindings walks the view tree and fills a 19-slot array using view tags, the id map and
     * the include list; the private constructor then picks typed views out of that array.
     */
    public ActivityCopyWritingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCopyWritingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable fields this binding may register, and it matches
        // registration ids 0 to 10 in executeBindings. Slot 4 is the link EditText, which becomes
        // the public linkEdit in the base class.
        super(bindingComponent, root, 11
            , (EditText) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find views with binding expressions. Views
        // placed through sViewsWithIds, such as slots 2, 6 and 13, skip this step.
        this.mboundView0.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        // Makes the title binding a child of this one; its bindings still run explicitly through
        // executeBindingsOn at the end of each pass here.
        setContainedBinding(this.titleBinding);
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.linkPane = (LinearLayout) bindings[3];
        this.linkPane.setTag(null);
        this.clearLinkText = (TextView) bindings[5];
        this.clearLinkText.setTag(null);
        this.analysisButton = (TextView) bindings[6];
        this.netProgressBar = (ContentLoadingProgressBar) bindings[7];
        this.netProgressBar.setTag(null);
        this.netResultLayout = (LinearLayout) bindings[8];
        this.netResultLayout.setTag(null);
        this.copyNetButton = (TextView) bindings[9];
        this.clearNetText = (TextView) bindings[10];
        this.clearNetText.setTag(null);
        this.netRecycler = (RecyclerView) bindings[11];
        this.netRecycler.setTag(null);
        this.localPane = (LinearLayout) bindings[12];
        this.localAddButton = (TextView) bindings[13];
        this.localProgressBar = (ContentLoadingProgressBar) bindings[14];
        this.localProgressBar.setTag(null);
        this.localResultLayout = (LinearLayout) bindings[15];
        this.localResultLayout.setTag(null);
        this.copyLocalButton = (TextView) bindings[16];
        this.clearLocalText = (TextView) bindings[17];
        this.clearLocalText.setTag(null);
        this.localRecycler = (RecyclerView) bindings[18];
        this.localRecycler.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        // Sets the full-refresh bit so the first pass wires every listener and reads every field,
        // even before any variable has been set.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x20000 instead of ORing it in. Because every read mask contains
     * that bit, the next pass re-reads all eleven fields and re-attaches listeners. The included
     * title binding is invalidated as well, so it refreshes in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included title binding has its
     * own pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter. Any id this layout does not declare leaves everything
     * unchanged and returns false, so a caller can tell the variable does not belong here. A value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CopyWritingStates) variable);
        }
        else if (BR.request == variableId) {
            setRequest((CopyWritingRequest) variable);
        }
        else if (BR.click == variableId) {
            setClick((CopyWritingActivity.ClickProxy) variable);
        }
        else if (BR.adapteFilter == variableId) {
            setAdapteFilter((CopyWritingMagicAdapter) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((CopyWritingAdapter) variable);
        }
        else if (BR.localAdapter == variableId) {
            setLocalAdapter((CopyWritingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is part of every vm-field mask. Swapping the states object therefore makes the
     * next pass re-read all eleven fields and move each registration over to the new object. The
     * rebind is requested here, not run inline.
     */
    public void setVm(@Nullable CopyWritingStates vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setRequest(@Nullable CopyWritingRequest request) {
        this.mRequest = request;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.request);
        super.requestRebind();
    }
    /**
     * The listeners read mClick only when a click happens, so a new proxy takes effect from the
     * next click without rebinding any view.
     */
    public void setClick(@Nullable CopyWritingActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 re-runs MagicIndicatorBindAdapter.bind with the new adapter on the next pass.
     * Setting null skips that call, and the indicator is left as it was.
     */
    public void setAdapteFilter(@Nullable CopyWritingMagicAdapter adapteFilter) {
        this.mAdapteFilter = adapteFilter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.adapteFilter);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 reattaches the net adapter (mask 0x28000) and also resubmits the net list (mask
     * 0x28880). A freshly set adapter therefore receives the list the states already hold, without
     * waiting for the list field to change.
     */
    public void setAdapter(@Nullable CopyWritingAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 does the same for the local list, through masks 0x30000 and 0x30900.
     */
    public void setLocalAdapter(@Nullable CopyWritingAdapter localAdapter) {
        this.mLocalAdapter = localAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.localAdapter);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included title binding observes under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable notifies. localFieldId is the id given to
     * updateRegistration in executeBindings: 0 title, 1 tab index, 2 clear signal, 3 and 4
     * progress bars, 5 and 6 enable flags, 7 and 8 lists, 9 and 10 result visibility. Returning
     * true makes the base class request a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onChangeIndexChange(fieldId);
            case 2 :
                return onClearTextChange(fieldId);
            case 3 :
                return onNetProgressChange(fieldId);
            case 4 :
                return onLocalProgressChange(fieldId);
            case 5 :
                return onButtonEnabledChange(fieldId);
            case 6 :
                return onLocalEnabledChange(fieldId);
            case 7 :
                return onNetListChange(fieldId);
            case 8 :
                return onLocalListChange(fieldId);
            case 9 :
                return onShowNetChange(fieldId);
            case 10 :
                return onShowLocalChange(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change notification, BR._all, which ObservableField.set sends, marks bit
     * 0x1; any other property id is ignored and returns false. The ten handlers below follow the
     * same rule, with bits 0x2 through 0x400 in registration order.
     */
    private boolean onTitleChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives three things at once: the indicator selection and the visibility of both
     * panes.
     */
    private boolean onChangeIndexChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onClearTextChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNetProgressChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocalProgressChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonEnabledChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocalEnabledChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 causes the net result list to be read again and resubmitted to the net
     * RecyclerView.
     */
    private boolean onNetListChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocalListChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowNetChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowLocalChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the flags and clears them under the lock, so a change that arrives while
     * views are being updated sets fresh bits and causes another pass instead of being lost. Each
     * read block runs when its own bit, the vm bit 0x800 or the full bit 0x20000 is set. For
     * example, a title change alone gives 0x1, which matches 0x20801 and none of the other masks,
     * so only the title is re-read and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CopyWritingStates vm = mVm;
        CopyWritingRequest request = mRequest;
        CopyWritingActivity.ClickProxy click = mClick;
        CopyWritingMagicAdapter adapteFilter = mAdapteFilter;
        CopyWritingAdapter adapter = mAdapter;
        CopyWritingAdapter localAdapter = mLocalAdapter;
        String titleValue = null;
        Integer changeIndexValue = null;
        Boolean clearTextValue = null;
        Boolean netProgressValue = null;
        Boolean localProgressValue = null;
        Boolean buttonEnabledValue = null;
        Boolean localEnabledValue = null;
        List<ChangeTextInner2State> netListValue = null;
        List<ChangeTextInner2State> localListValue = null;
        Boolean showNetValue = null;
        Boolean showLocalValue = null;

        // With no vm the field stays null, and updateRegistration(0, null) drops any listener left
        // on the previous states' title, so an old states object stops driving this view.
        if ((dirtyFlags & 0x20801L) != 0) {
                // read vm.getTitle()
                ObservableField<String> title = null;
                if (vm != null) {
                    title = vm.getTitle();
                }
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        // The tab index is read here once and used by three separate view updates further down.
        if ((dirtyFlags & 0x20802L) != 0) {
                // read vm.getChangeIndex()
                ObservableField<Integer> changeIndex = null;
                if (vm != null) {
                    changeIndex = vm.getChangeIndex();
                }
                updateRegistration(1, changeIndex);
                if (changeIndex != null) {
                    changeIndexValue = changeIndex.get();
                }
        }

        if ((dirtyFlags & 0x20804L) != 0) {
                // read vm.getClearText()
                ObservableField<Boolean> clearText = null;
                if (vm != null) {
                    clearText = vm.getClearText();
                }
                updateRegistration(2, clearText);
                if (clearText != null) {
                    clearTextValue = clearText.get();
                }
        }

        // The net and local progress fields have separate registrations, so one tab's loading
        // state never re-reads the other's.
        if ((dirtyFlags & 0x20808L) != 0) {
                // read vm.getContentLoadProgressNetBarisShow()
                ObservableField<Boolean> netProgress = null;
                if (vm != null) {
                    netProgress = vm.getContentLoadProgressNetBarisShow();
                }
                updateRegistration(3, netProgress);
                if (netProgress != null) {
                    netProgressValue = netProgress.get();
                }
        }

        if ((dirtyFlags & 0x20810L) != 0) {
                // read vm.getContentLoadProgressLocalBarisShow()
                ObservableField<Boolean> localProgress = null;
                if (vm != null) {
                    localProgress = vm.getContentLoadProgressLocalBarisShow();
                }
                updateRegistration(4, localProgress);
                if (localProgress != null) {
                    localProgressValue = localProgress.get();
                }
        }

        if ((dirtyFlags & 0x20820L) != 0) {
                // read vm.getButtonEnabled()
                ObservableField<Boolean> buttonEnabled = null;
                if (vm != null) {
                    buttonEnabled = vm.getButtonEnabled();
                }
                updateRegistration(5, buttonEnabled);
                if (buttonEnabled != null) {
                    buttonEnabledValue = buttonEnabled.get();
                }
        }

        if ((dirtyFlags & 0x20840L) != 0) {
                // read vm.getLocalSelectVideoEnabled()
                ObservableField<Boolean> localEnabled = null;
                if (vm != null) {
                    localEnabled = vm.getLocalSelectVideoEnabled();
                }
                updateRegistration(6, localEnabled);
                if (localEnabled != null) {
                    localEnabledValue = localEnabled.get();
                }
        }

        // Mask 0x28880 also contains the adapter bit 0x8000, so the net list is read even when
        // only the net adapter changed.
        if ((dirtyFlags & 0x28880L) != 0) {
                // read vm.getCopyAdapterSubmit()
                ObservableField<List<ChangeTextInner2State>> netList = null;
                if (vm != null) {
                    netList = vm.getCopyAdapterSubmit();
                }
                updateRegistration(7, netList);
                if (netList != null) {
                    netListValue = netList.get();
                }
        }

        // Mask 0x30900 contains the local adapter bit 0x10000 for the same reason.
        if ((dirtyFlags & 0x30900L) != 0) {
                // read vm.getCopyAdapterLocalVideoSubmit()
                ObservableField<List<ChangeTextInner2State>> localList = null;
                if (vm != null) {
                    localList = vm.getCopyAdapterLocalVideoSubmit();
                }
                updateRegistration(8, localList);
                if (localList != null) {
                    localListValue = localList.get();
                }
        }

        if ((dirtyFlags & 0x20a00L) != 0) {
                // read vm.getShowLinkRecyclerview()
                ObservableField<Boolean> showNet = null;
                if (vm != null) {
                    showNet = vm.getShowLinkRecyclerview();
                }
                updateRegistration(9, showNet);
                if (showNet != null) {
                    showNetValue = showNet.get();
                }
        }

        if ((dirtyFlags & 0x20c00L) != 0) {
                // read vm.getShowLinkLocalRecyclerview()
                ObservableField<Boolean> showLocal = null;
                if (vm != null) {
                    showLocal = vm.getShowLinkLocalRecyclerview();
                }
                updateRegistration(10, showLocal);
                if (showLocal != null) {
                    showLocalValue = showLocal.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
            // Listeners are wired only on the full-refresh bit, which the constructor sets through
            // invalidateAll; later variable or field changes never touch them. Callback 1 becomes
            // the back action of the included title.
            this.titleBinding.setClickBack(mCallback1);
            this.clearLinkText.setOnClickListener(mCallback2);
            this.analysisButton.setOnClickListener(mCallback3);
            this.copyNetButton.setOnClickListener(mCallback4);
            this.clearNetText.setOnClickListener(mCallback5);
            this.localAddButton.setOnClickListener(mCallback6);
            this.copyLocalButton.setOnClickListener(mCallback7);
            this.clearLocalText.setOnClickListener(mCallback8);
            this.linkEdit.addTextChangedListener(mLinkEditTextWatcher);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            // When there is no vm or the title field is empty, null is passed to the title binding
            // as is.
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            // With a null adapter the bind call is skipped entirely, and the indicator is not
            // touched in this pass.
            if (adapteFilter != null) MagicIndicatorBindAdapter.bind(this.magicIndicator, adapteFilter, false);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            // The boxed index is passed on as it is, possibly null, unlike the two pane checks
            // below, which unbox it.
            MagicIndicatorBindAdapter.changeTitle(this.magicIndicator, changeIndexValue);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            // safeUnbox turns a null index into 0, so with no vm the link pane shows. Index 1
            // shows only the local pane, and any other value, such as 2, hides both panes.
            this.linkPane.setVisibility(safeUnbox(changeIndexValue) == 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x20802L) != 0) {
            this.localPane.setVisibility(safeUnbox(changeIndexValue) == 1 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            // A null clear signal unboxes to false before it is handed to clearEditText.
            EditTextBindingAdapter.clearEditText(this.linkEdit, safeUnbox(clearTextValue));
        }
        if ((dirtyFlags & 0x20820L) != 0) {
            // A null flag unboxes to false, so the analysis button stays disabled until the states
            // hold true.
            this.analysisButton.setEnabled(safeUnbox(buttonEnabledValue));
        }
        if ((dirtyFlags & 0x20808L) != 0) {
            ContentLoadingProgressBarBindingAdapter.setShowHide(this.netProgressBar, safeUnbox(netProgressValue));
        }
        if ((dirtyFlags & 0x20a00L) != 0) {
            // The net result layout is visible only when the field holds true; null or false gives
            // GONE.
            this.netResultLayout.setVisibility(safeUnbox(showNetValue) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            // Attaching the adapter comes before submitList below, so when both bits are set in
            // one pass the list is handed to the new adapter.
            if (adapter != null) RecyclerViewbindingAdapter.setAdapter(this.netRecycler, adapter);
        }
        if ((dirtyFlags & 0x28880L) != 0) {
            // Called even when the list is null, for example when no vm is set.
            RecyclerViewbindingAdapter.submitList(this.netRecycler, netListValue);
        }
        if ((dirtyFlags & 0x20840L) != 0) {
            // Like the analysis button, the add-video button is disabled when its flag is null.
            this.localAddButton.setEnabled(safeUnbox(localEnabledValue));
        }
        if ((dirtyFlags & 0x20810L) != 0) {
            ContentLoadingProgressBarBindingAdapter.setShowHide(this.localProgressBar, safeUnbox(localProgressValue));
        }
        if ((dirtyFlags & 0x20c00L) != 0) {
            // The local result layout follows the same rule as the net one: shown only for true.
            this.localResultLayout.setVisibility(safeUnbox(showLocalValue) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // As with the net list, the local adapter is attached before its list is submitted in
            // the same pass.
            if (localAdapter != null) RecyclerViewbindingAdapter.setAdapter(this.localRecycler, localAdapter);
        }
        if ((dirtyFlags & 0x30900L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.localRecycler, localListValue);
        }
        // Runs the title binding's pending work last, after setTitle and setClickBack have been
        // applied to it in this pass.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case reads
        // mClick at click time and does nothing when no proxy is set, and any id outside 1 to 8 is
        // ignored.
        switch(sourceId) {
            case 1: {
                CopyWritingActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.back();
                }
                break;
            }
            case 2: {
                CopyWritingActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.clearLink();
                }
                break;
            }
            case 3: {
                CopyWritingActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.analysisLink();
                }
                break;
            }
            case 4: {
                CopyWritingActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.saveCopyNetLink();
                }
                break;
            }
            case 5: {
                CopyWritingActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.clearNetContent();
                }
                break;
            }
            case 6: {
                CopyWritingActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.selectLocalVideo();
                }
                break;
            }
            case 7: {
                CopyWritingActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.saveCopyLocalLink();
                }
                break;
            }
            case 8: {
                CopyWritingActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.clearLocalContent();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getTitle()
        flag 1 (0x2L): vm.getChangeIndex()
        flag 2 (0x4L): vm.getClearText()
        flag 3 (0x8L): vm.getContentLoadProgressNetBarisShow()
        flag 4 (0x10L): vm.getContentLoadProgressLocalBarisShow()
        flag 5 (0x20L): vm.getButtonEnabled()
        flag 6 (0x40L): vm.getLocalSelectVideoEnabled()
        flag 7 (0x80L): vm.getCopyAdapterSubmit()
        flag 8 (0x100L): vm.getCopyAdapterLocalVideoSubmit()
        flag 9 (0x200L): vm.getShowLinkRecyclerview()
        flag 10 (0x400L): vm.getShowLinkLocalRecyclerview()
        flag 11 (0x800L): vm
        flag 12 (0x1000L): request
        flag 13 (0x2000L): click
        flag 14 (0x4000L): adapteFilter
        flag 15 (0x8000L): adapter
        flag 16 (0x10000L): localAdapter
        flag 17 (0x20000L): null
    flag mapping end*/
    //end
}
