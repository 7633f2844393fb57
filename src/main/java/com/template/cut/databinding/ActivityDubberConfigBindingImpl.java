/*
 * Binds the dubber configuration layout to a DubberConfigStates object. Seven of its values feed
 * the hint title, the selected dubber's avatar, nickname and intro, the mood list and its refresh
 * signal, the character count, a clear signal and the input text. Setters and change notifications
 * OR bits into mDirtyFlags and request a rebind; executeBindings takes the bits, re-reads only the
 * matching values and applies them. The input text goes both ways: a built-in watcher writes edits
 * into the states' LiveData, and that LiveData is observed and written back into the EditText. Six
 * click callbacks go to the ClickProxy present at click time.
 */
package com.template.cut.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.R;
import com.template.cut.adapter.MoodAdapter;
import com.template.cut.base.DubberListState;
import com.template.cut.base.DubbingDetailsAudiosState;
import com.template.cut.bind.EditTextBindingAdapter;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.ui.activity.DubberConfigActivity;
import com.template.cut.ui.activity.DubberConfigStates;
import java.util.ArrayList;

/**
 * Implements OnClickListener.Listener so the six click callbacks funnel into
 * _internalCallbackOnClick, distinguished by source id.
 */
public class ActivityDubberConfigBindingImpl extends ActivityDubberConfigBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes. Views without binding expressions are placed by id into the
        // 19-slot array, and the rest are found by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.dubber_config_headerConstrain, 4);
        sViewsWithIds.put(R.id.dubber_config_headerImage, 5);
        sViewsWithIds.put(R.id.dubber_config_headerName, 6);
        sViewsWithIds.put(R.id.dubber_config_headerIntro, 7);
        sViewsWithIds.put(R.id.dubber_config_moodRecycler, 9);
        sViewsWithIds.put(R.id.dubber_config_body_edit, 10);
        sViewsWithIds.put(R.id.dubber_config_body_clear, 11);
        sViewsWithIds.put(R.id.dubber_config_body_leg, 13);
        sViewsWithIds.put(R.id.dubber_config_body_setting, 14);
        sViewsWithIds.put(R.id.dubber_config_body_dubberList, 15);
        sViewsWithIds.put(R.id.dubber_config_body_backGround, 16);
        sViewsWithIds.put(R.id.layout_bottom, 17);
    }
    // views
    @NonNull
    private final TextView introText;
    @NonNull
    private final TextView clearButton;
    @NonNull
    private final TextView settingButton;
    @NonNull
    private final TextView dubberListButton;
    @NonNull
    private final TextView backGroundButton;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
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
    // the typed text goes back into the states
    private final TextWatcher mInputEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            DubberConfigStates states = mStates;
            if (states != null) {
                states.getEditTextString().setValue(s.toString());
            }
        }
    };

    public ActivityDubberConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDubberConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of values this binding may register, ids 0 to 6. The views handed to the
        // base constructor become its fields, including inputEdit (slot 10, the only EditText) and
        // moodList (slot 9, the only RecyclerView).
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find views with binding expressions; views
        // placed through the id map skip this step.
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.hintText.setTag(null);
        // introText, clearButton and the three bottom buttons are kept in this class, not in the
        // base class.
        this.introText = (TextView) bindings[7];
        this.moodLayout.setTag(null);
        this.clearButton = (TextView) bindings[11];
        this.countText.setTag(null);
        this.settingButton = (TextView) bindings[14];
        this.dubberListButton = (TextView) bindings[15];
        this.backGroundButton = (TextView) bindings[16];
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Sets bit 0x400 so the first pass wires the listeners and the watcher and reads every
        // value before any variable is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x400 instead of ORing it in. Every read mask contains that bit,
     * so the next pass re-reads all values and re-attaches the click listeners and the built-in
     * watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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

    /**
     * The mood adapter is set under BR.adapter, not an id of its own. Any id not listed here
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((DubberConfigStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((DubberConfigActivity.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setMoodAdapter((MoodAdapter) variable);
        }
        else if (BR.textWatcher == variableId) {
            setTextWatcher((TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every read mask, so a new states object makes the next pass re-read all
     * seven values and move each registration to it.
     */
    public void setStates(@Nullable DubberConfigStates states) {
        this.mStates = states;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    /**
     * The callbacks read mClickProxy when a click happens, so the new proxy applies from the next
     * click.
     */
    public void setClickProxy(@Nullable DubberConfigActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reattaches the adapter (mask 0x500). It also resubmits the mood list (0x544) and
     * re-sends the notify flag (0x548), so a new adapter starts with the current list.
     */
    public void setMoodAdapter(@Nullable MoodAdapter moodAdapter) {
        this.mMoodAdapter = moodAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x200 hands the new watcher to EditTextBindingAdapter.changeEditListenr on the next
     * pass; a null watcher skips that call.
     */
    public void setTextWatcher(@Nullable TextWatcher textWatcher) {
        this.mTextWatcher = textWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textWatcher);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration id used in executeBindings: 0 title, 1 bean, 2 mood list, 3
     * mood notify, 4 count, 5 clear signal, 6 the input-text LiveData. Returning true makes the
     * base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onBeanChange(fieldId);
            case 2 :
                return onMoodSubmitChange(fieldId);
            case 3 :
                return onMoodNotifyChange(fieldId);
            case 4 :
                return onCountChange(fieldId);
            case 5 :
                return onClearTextChange(fieldId);
            case 6 :
                return onEditTextStringChange(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, BR._all, marks the bit; other property ids return false.
     * The handlers below follow the same rule.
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
    private boolean onBeanChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMoodSubmitChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMoodNotifyChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onClearTextChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The LiveData registered as id 6 maps to bit 0x800 rather than 0x40, because bits 6 to 10
     * already belong to the four variables and the full refresh.
     */
    private boolean onEditTextStringChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the flags and clears them under the lock. For example, typing updates the
     * LiveData and sets only bit 0x800. Only the 0xc40 block matches that bit, so the pass
     * re-reads the text and writes it into inputEdit, while title, bean, mood and count stay
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DubberConfigStates states = mStates;
        DubberConfigActivity.ClickProxy clickProxy = mClickProxy;
        MoodAdapter moodAdapter = mMoodAdapter;
        TextWatcher textWatcher = mTextWatcher;
        String titleValue = null;
        DubberListState beanValue = null;
        String beanAvatarValue = null;
        String beanNicknameValue = null;
        String beanIntroValue = null;
        ArrayList<DubbingDetailsAudiosState> moodSubmitValue = null;
        Boolean moodNotifyValue = null;
        String countValue = null;
        Boolean clearTextValue = null;
        String editTextStringValue = null;

        if ((dirtyFlags & 0x441L) != 0) {
                // read states.getTitle()
                ObservableField<String> title = null;
                if (states != null) {
                    title = states.getTitle();
                }
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        // The bean is read once, and the three blocks below take avatar, nickname and intro from
        // it under the same mask. A null bean leaves all three values null.
        if ((dirtyFlags & 0x442L) != 0) {
                // read states.getBean()
                ObservableField<DubberListState> bean = null;
                if (states != null) {
                    bean = states.getBean();
                }
                updateRegistration(1, bean);
                if (bean != null) {
                    beanValue = bean.get();
                }
        }

        if ((dirtyFlags & 0x442L) != 0) {
                if (beanValue != null) {
                    beanAvatarValue = beanValue.getAvatar();
                }
        }

        if ((dirtyFlags & 0x442L) != 0) {
                if (beanValue != null) {
                    beanNicknameValue = beanValue.getNickname();
                }
        }

        if ((dirtyFlags & 0x442L) != 0) {
                if (beanValue != null) {
                    beanIntroValue = beanValue.getIntro();
                }
        }

        // Mask 0x544 includes the adapter bit, so the current list is read again whenever the
        // adapter is replaced.
        if ((dirtyFlags & 0x544L) != 0) {
                // read states.getMoodSubmit()
                ObservableField<ArrayList<DubbingDetailsAudiosState>> moodSubmit = null;
                if (states != null) {
                    moodSubmit = states.getMoodSubmit();
                }
                updateRegistration(2, moodSubmit);
                if (moodSubmit != null) {
                    moodSubmitValue = moodSubmit.get();
                }
        }

        if ((dirtyFlags & 0x548L) != 0) {
                // read states.getMoodNotify()
                ObservableField<Boolean> moodNotify = null;
                if (states != null) {
                    moodNotify = states.getMoodNotify();
                }
                updateRegistration(3, moodNotify);
                if (moodNotify != null) {
                    moodNotifyValue = moodNotify.get();
                }
        }

        if ((dirtyFlags & 0x450L) != 0) {
                // read states.getTextEditContentCount()
                ObservableField<String> count = null;
                if (states != null) {
                    count = states.getTextEditContentCount();
                }
                updateRegistration(4, count);
                if (count != null) {
                    countValue = count.get();
                }
        }

        if ((dirtyFlags & 0x460L) != 0) {
                // read states.getClearText()
                ObservableField<Boolean> clearText = null;
                if (states != null) {
                    clearText = states.getClearText();
                }
                updateRegistration(5, clearText);
                if (clearText != null) {
                    clearTextValue = clearText.get();
                }
        }
        // updateLiveDataRegistration observes the LiveData only while a lifecycle owner is set on
        // this binding. Without an owner, text changes do not trigger a rebind here.
        if ((dirtyFlags & 0xc40L) != 0) {
                // read states.getEditTextString()
                androidx.lifecycle.MutableLiveData<String> editTextString = null;
                if (states != null) {
                    editTextString = states.getEditTextString();
                }
                updateLiveDataRegistration(6, editTextString);
                if (editTextString != null) {
                    editTextStringValue = editTextString.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // Click listeners and the built-in watcher are attached only on a full refresh, never
            // on later variable or value changes.
            this.backImage.setOnClickListener(mCallback1);
            this.clearButton.setOnClickListener(mCallback2);
            this.settingButton.setOnClickListener(mCallback3);
            this.dubberListButton.setOnClickListener(mCallback4);
            this.backGroundButton.setOnClickListener(mCallback5);
            this.submitText.setOnClickListener(mCallback6);
            this.inputEdit.addTextChangedListener(mInputEditTextWatcher);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, titleValue);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // glideUrls receives null when no bean is present, as do the two text updates below.
            ImageViewBindingAdapter.glideUrls(this.coverImage, beanAvatarValue);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, beanNicknameValue);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, beanIntroValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The adapter is attached before submitList below, so in a pass where both run, the
            // list reaches the new adapter.
            if (moodAdapter != null) RecyclerViewbindingAdapter.setAdapter(this.moodList, moodAdapter);
        }
        if ((dirtyFlags & 0x544L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.moodList, moodSubmitValue);
        }
        if ((dirtyFlags & 0x548L) != 0) {
            // A null notify value unboxes to false before it is passed on.
            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.moodList, safeUnbox(moodNotifyValue));
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The watcher passed in as a variable is separate from the built-in one attached in
            // the full-refresh block.
            if (textWatcher != null) EditTextBindingAdapter.changeEditListenr(this.inputEdit, textWatcher);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Writes the LiveData text back into the field. TextViewBindingAdapter.setText returns
            // early when the text has not changed, so echoing the user's own edit does not rewrite
            // the field or fire the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, editTextStringValue);
        }
        if ((dirtyFlags & 0x460L) != 0) {
            // Runs after the text is written, so when both the text and the clear signal are dirty
            // in one pass, the clear step comes last.
            EditTextBindingAdapter.clearEditText(this.inputEdit, safeUnbox(clearTextValue));
        }
        if ((dirtyFlags & 0x450L) != 0) {
            // The count string is shown as given, and it is null when no states object is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case reads
        // mClickProxy at click time and does nothing when none is set; ids outside 1 to 6 are
        // ignored.
        switch(sourceId) {
            case 1: {
                DubberConfigActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                DubberConfigActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.clearText();
                }
                break;
            }
            case 3: {
                DubberConfigActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.taskSetting();
                }
                break;
            }
            case 4: {
                DubberConfigActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.dubberList();
                }
                break;
            }
            case 5: {
                DubberConfigActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.backGround();
                }
                break;
            }
            case 6: {
                DubberConfigActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.runTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.getTitle()
        flag 1 (0x2L): states.getBean()
        flag 2 (0x4L): states.getMoodSubmit()
        flag 3 (0x8L): states.getMoodNotify()
        flag 4 (0x10L): states.getTextEditContentCount()
        flag 5 (0x20L): states.getClearText()
        flag 6 (0x40L): states
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): moodAdapter
        flag 9 (0x200L): textWatcher
        flag 10 (0x400L): null
        flag 11 (0x800L): states.getEditTextString()
    flag mapping end*/
    //end
}
