/*
 * Binds the dubber details screen: one voice's name, intro, demo text, avatar, a rating badge, a
 * favourite icon, two RecyclerViews and an included title bar, with three click routes back to a
 * click proxy. Setters and changes to the seven observables in the states object each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the observables whose bits are set, and updates only the views that depend on them. Clicks
 * go through three numbered listeners into _internalCallbackOnClick, which forwards them to
 * whatever click proxy is set at that moment.
 */
package com.template.cut.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shape.ShapeBindingAdapter;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.adapter.DubbingDetailsFootAdapter;
import com.template.cut.adapter.MoodAdapter;
import com.template.cut.base.ClassificationIdList;
import com.template.cut.base.DubberListState;
import com.template.cut.base.DubbingDetailsAudiosState;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.bind.RecyclerViewbindingAdapter;
import com.template.cut.reform.State;
import com.template.cut.ui.activity.DubberDetailsActivity;
import com.template.cut.ui.activity.DubberDetailsStates;

import java.util.ArrayList;

public class ActivityDubberDetailsBindingImpl extends ActivityDubberDetailsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in the bindings array; slot 0, the root, holds the include_base_title
        // layout, and its binding is placed in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title"},
            new int[] {11},
            new int[] {R.layout.include_base_title});
        // These two views are found by their ids and placed in slots 12 and 13 of the bindings
        // array, apart from the views located by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dubbing_details_constraint_header, 12);
        sViewsWithIds.put(R.id.dubbing_detals_foot_title, 13);
    }
    @Nullable
    public final IncludeBaseTitleBinding includeBaseTitle;
    @NonNull
    public final TextView useButton;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final RecyclerView moodRecycler;
    @NonNull
    public final RecyclerView footRecycler;
    /**
     * Three fixed listeners built once in the constructor; ids 3, 1 and 2 pick the use, back and
     * favourite branch in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Maps the inflated root into a fourteen-slot array and hands it to the constructor below,
     * which pulls each view out of its slot.
     */
    public ActivityDubberDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityDubberDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable fields this binding watches, which matches the ids 0 to
        // 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[12]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            );
        // Clearing the tags that were used to find the views leaves each view's tag free for other
        // code once binding has finished.
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.durationText.setTag(null);
        this.playImage.setTag(null);
        this.nameText.setTag(null);
        // The title bar is a nested binding; registering it as contained lets it share this
        // binding's lifecycle and rebind scheduling.
        this.includeBaseTitle = (IncludeBaseTitleBinding) bindings[11];
        setContainedBinding(this.includeBaseTitle);
        this.useButton = (TextView) bindings[10];
        this.useButton.setTag(null);
        this.collectIcon = (ImageView) bindings[5];
        this.collectIcon.setTag(null);
        this.moodRecycler = (RecyclerView) bindings[8];
        this.moodRecycler.setTag(null);
        this.footRecycler = (RecyclerView) bindings[9];
        this.footRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings pass fills in every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x800 is the full-refresh bit, and every mask checked in executeBindings includes it, so
        // this one bit forces every branch to run. The included title is invalidated too, because
        // it has its own flags.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending while this binding has any dirty bit set, or while the included title
     * binding has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable set by id to its typed setter; BR.vm feeds setStates. It returns false for
     * any id this layout does not declare, and a wrong value type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.moodAdapter == variableId) {
            setMoodAdapter((MoodAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setStates((DubberDetailsStates) variable);
        }
        else if (BR.footAdapter == variableId) {
            setFootAdapter((DubbingDetailsFootAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((DubberDetailsActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own dirty bit and schedules a rebind: 0x80 for the
     * mood adapter, 0x100 for the states, 0x200 for the foot adapter and 0x400 for the click
     * proxy.
     */
    public void setMoodAdapter(@Nullable MoodAdapter MoodAdapter) {
        this.mMoodAdapter = MoodAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.moodAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every states-derived mask (0x901 through 0x940), so replacing the states
     * object re-reads all seven of its observables and moves the registrations over to the new
     * ones.
     */
    public void setStates(@Nullable DubberDetailsStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setFootAdapter(@Nullable DubbingDetailsFootAdapter FootAdapter) {
        this.mFootAdapter = FootAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.footAdapter);
        super.requestRebind();
    }
    /**
     * No branch in executeBindings tests 0x400; a new proxy takes effect because each click reads
     * mClickProxy at the moment it happens.
     */
    public void setClickProxy(@Nullable DubberDetailsActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included title, so its bindings follow the same lifecycle as
        // this screen.
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration for that observable, and its dirty bit is
     * 1 << id; for example, a change to collection (id 4) sets 0x10. Unknown ids return false, so
     * they cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesTitle((State<String>) object, fieldId);
            case 1 :
                return onChangeStatesNotifyFootRecycler((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesSubmit((State<ArrayList<DubbingDetailsAudiosState>>) object, fieldId);
            case 3 :
                return onChangeStatesBean((State<DubberListState>) object, fieldId);
            case 4 :
                return onChangeStatesCollection((State<Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesNotifyRecycler((State<Boolean>) object, fieldId);
            case 6 :
                return onChangeStatesFootSubmit((State<ArrayList<ClassificationIdList>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesTitle(State<String> States, int fieldId) {
        // Only a whole-value change (BR._all) marks the title dirty; any other field id returns
        // false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesNotifyFootRecycler(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSubmit(State<ArrayList<DubbingDetailsAudiosState>> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesNotifyRecycler(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesBean(State<DubberListState> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesCollection(State<Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFootSubmit(State<ArrayList<ClassificationIdList>> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and then zeroed under the lock, so any change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so a setter running during the pass cannot mix an
        // old value and a new value within one pass.
        MoodAdapter moodAdapter = mMoodAdapter;
        DubberDetailsStates states = mStates;
        DubbingDetailsFootAdapter footAdapter = mFootAdapter;
        ObservableField<String> statesTitle = null;
        String statesTitleGetValue = null;
        ObservableField<Boolean> statesNotifyFootRecycler = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesNotifyFootRecyclerGetValue = false;
        ObservableField<ArrayList<DubbingDetailsAudiosState>> statesSubmit = null;
        ArrayList<DubbingDetailsAudiosState> statesSubmitGetValue = null;
        ObservableField<DubberListState> statesBean = null;
        DubberListState statesBeanGetValue = null;
        String statesBeanNickname = null;
        int statesBeanRate = 0;
        String statesBeanIntro = null;
        String statesBeanAvatar = null;
        String statesBeanDemoText = null;
        boolean statesBeanRateEqual2 = false;
        boolean statesBeanRateEqual1 = false;
        ObservableField<Boolean> statesCollection = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesCollectionGetValue = false;
        Drawable statesCollectionIconCollectClickDrawable = null;
        ObservableField<Boolean> statesNotifyRecycler = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesNotifyRecyclerGetValue = false;
        ObservableField<ArrayList<ClassificationIdList>> statesFootSubmit = null;
        ArrayList<ClassificationIdList> statesFootSubmitGetValue = null;
        Drawable statesBeanRateEqual1IconADubbingDrawable = null;
        Drawable statesBeanRateDrawable = null;

        // 0x97f covers the full-refresh bit, the states bit and all seven observable bits; when
        // only an adapter or the click proxy changed, none of the observables are read.
        if ((dirtyFlags & 0x97fL) != 0) {


            // 0x901 is full refresh, states replaced, or title changed. With states null,
            // statesTitle stays null, updateRegistration drops any earlier listener for id 0, and
            // the title is set to null.
            if ((dirtyFlags & 0x901L) != 0) {
                    if (states != null) {
                        // read states.title
                        statesTitle = states.getTitle();
                    }
                    // This re-registers id 0 on the current observable, so a states object that
                    // returns a new title observable is still watched.
                    updateRegistration(0, statesTitle);


                    if (statesTitle != null) {
                        // read states.title.get()
                        statesTitleGetValue = statesTitle.get();
                    }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                    if (states != null) {
                        // read states.notifyFootRecycler
                        statesNotifyFootRecycler = states.getNotifyFootRecycler();
                    }
                    updateRegistration(1, statesNotifyFootRecycler);


                    // read safeUnbox(states.notifyFootRecycler.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesNotifyFootRecyclerGetValue = ViewDataBinding.safeUnbox(statesNotifyFootRecycler != null ? statesNotifyFootRecycler.get() : null);
            }
            if ((dirtyFlags & 0x904L) != 0) {
                    if (states != null) {
                        // read states.submit
                        statesSubmit = states.getSubmit();
                    }
                    updateRegistration(2, statesSubmit);


                    if (statesSubmit != null) {
                        // read states.submit.get()
                        statesSubmitGetValue = statesSubmit.get();
                    }
            }
            if ((dirtyFlags & 0x908L) != 0) {
                    if (states != null) {
                        // read states.bean
                        statesBean = states.getBean();
                    }
                    updateRegistration(3, statesBean);


                    if (statesBean != null) {
                        // read states.bean.get()
                        statesBeanGetValue = statesBean.get();
                    }


                    // With no bean, the text and avatar values stay null and the rate stays 0, so
                    // the texts and avatar receive null and the rate badge ends up empty.
                    if (statesBeanGetValue != null) {
                        statesBeanNickname = statesBeanGetValue.getNickname();
                        statesBeanRate = statesBeanGetValue.getRate();
                        statesBeanIntro = statesBeanGetValue.getIntro();
                        statesBeanAvatar = statesBeanGetValue.getAvatar();
                        statesBeanDemoText = statesBeanGetValue.getDemoText();
                    }


                    // read states.bean.get().rate == 2
                    statesBeanRateEqual2 = (statesBeanRate) == (2);
                // The result of rate == 2 is kept as bit 0x8000 or 0x4000 in the local flags; only
                // 0x4000 (rate not 2) lets the rate == 1 test run further down.
                if((dirtyFlags & 0x908L) != 0) {
                    if(statesBeanRateEqual2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x910L) != 0) {
                    if (states != null) {
                        // read states.collection
                        statesCollection = states.getCollection();
                    }
                    updateRegistration(4, statesCollection);


                    // read safeUnbox(states.collection.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesCollectionGetValue = ViewDataBinding.safeUnbox(statesCollection != null ? statesCollection.get() : null);
                if((dirtyFlags & 0x910L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxStatesCollectionGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read states.collection.get() ? @drawable/icon_collect_click_sel : @drawable/icon_collect_click_del
                    if (androidxDatabindingViewDataBindingSafeUnboxStatesCollectionGetValue) {
                        statesCollectionIconCollectClickDrawable = AppCompatResources.getDrawable(collectIcon.getContext(), R.drawable.icon_collect_click_sel);
                    }
                    else {
                        statesCollectionIconCollectClickDrawable = AppCompatResources.getDrawable(collectIcon.getContext(), R.drawable.icon_collect_click_del);
                    }
            }
            if ((dirtyFlags & 0x920L) != 0) {
                    if (states != null) {
                        // read states.notifyRecycler
                        statesNotifyRecycler = states.getNotifyRecycler();
                    }
                    updateRegistration(5, statesNotifyRecycler);


                    // read safeUnbox(states.notifyRecycler.get())
                    androidxDatabindingViewDataBindingSafeUnboxStatesNotifyRecyclerGetValue = ViewDataBinding.safeUnbox(statesNotifyRecycler != null ? statesNotifyRecycler.get() : null);
            }
            if ((dirtyFlags & 0x940L) != 0) {
                    if (states != null) {
                        // read states.footSubmit
                        statesFootSubmit = states.getFootSubmit();
                    }
                    updateRegistration(6, statesFootSubmit);


                    if (statesFootSubmit != null) {
                        // read states.footSubmit.get()
                        statesFootSubmitGetValue = statesFootSubmit.get();
                    }
            }
        }

        // Only reached when rate is not 2, so the cheaper icon is looked up only when the premium
        // one does not apply.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read states.bean.get().rate == 1
                statesBeanRateEqual1 = (statesBeanRate) == (1);
            if((dirtyFlags & 0x4000L) != 0) {
                if(statesBeanRateEqual1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // Any rate other than 1 leaves this drawable null.
                if (statesBeanRateEqual1) {
                    statesBeanRateEqual1IconADubbingDrawable = AppCompatResources.getDrawable(playImage.getContext(), R.drawable.icon_a_dubbing);
                }
        }
        // Example: rate 2 gives icon_super_dubbing; rate 1 goes through 0x4000 and gives
        // icon_a_dubbing; rate 3, or a missing bean (rate 0), gives null, which clears the play
        // image.
        if ((dirtyFlags & 0x908L) != 0) {
                // read states.bean.get().rate == 2 ? @drawable/icon_super_dubbing : (rate == 1 ? @drawable/icon_a_dubbing : null)
                statesBeanRateDrawable = statesBeanRateEqual2 ? AppCompatResources.getDrawable(playImage.getContext(), R.drawable.icon_super_dubbing) : statesBeanRateEqual1IconADubbingDrawable;
        }

        // Shape settings and click listeners never change, so they are applied only on a full
        // refresh, normally just once after construction.
        if ((dirtyFlags & 0x800L) != 0) {
            ShapeBindingAdapter.applyShape(this.headerLayout, 0, -394497, 0, 0.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            // The back callback is handed to the included title through its setClickBack variable,
            // not set on one of this layout's views directly.
            this.includeBaseTitle.setClickBack(mCallback1);
            this.useButton.setOnClickListener(mCallback3);
            ShapeBindingAdapter.applyShape(this.useButton, 0, -42164, 0, 0.0F, 0.0F, 0.0F, 50.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            this.collectIcon.setOnClickListener(mCallback2);
        }
        // The bean's fields and the rate drawable, all computed in the 0x908 branches above, are
        // written to their views together.
        if ((dirtyFlags & 0x908L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, statesBeanDemoText);
            ImageViewBindingAdapter.glideUrls(this.avatarImage, statesBeanAvatar);
            TextViewBindingAdapter.setText(this.durationText, statesBeanIntro);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playImage, statesBeanRateDrawable);
            TextViewBindingAdapter.setText(this.nameText, statesBeanNickname);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.includeBaseTitle.setTitle(statesTitleGetValue);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectIcon, statesCollectionIconCollectClickDrawable);
        }
        // 0x880 means a full refresh or a new mood adapter. The adapter is set before the notify
        // and submit calls on the same RecyclerView run in this pass.
        if ((dirtyFlags & 0x880L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.moodRecycler, moodAdapter);
        }
        // The boolean passed here comes from notifyRecycler, with null treated as false.
        if ((dirtyFlags & 0x920L) != 0) {
            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.moodRecycler, androidxDatabindingViewDataBindingSafeUnboxStatesNotifyRecyclerGetValue);
        }
        // The submit list goes to moodRecycler; footSubmit goes to footRecycler further down.
        if ((dirtyFlags & 0x904L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.moodRecycler, statesSubmitGetValue);
        }
        // 0xa00 means a full refresh or a new foot adapter (0x200).
        if ((dirtyFlags & 0xa00L) != 0) {
            RecyclerViewbindingAdapter.setAdapter(this.footRecycler, footAdapter);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            RecyclerViewbindingAdapter.notifyCurrentListChanged(this.footRecycler, androidxDatabindingViewDataBindingSafeUnboxStatesNotifyFootRecyclerGetValue);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            RecyclerViewbindingAdapter.submitList(this.footRecycler, statesFootSubmitGetValue);
        }
        // Runs the included title's pending bindings last, so the title set above reaches its
        // views in this same pass.
        executeBindingsOn(includeBaseTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DubberDetailsActivity.ClickProxy clickProxy = mClickProxy;
        boolean clickProxyJavaLangObjectNull = false;
        boolean clickProxyJavaLangObjectNull1 = false;
        boolean clickProxyJavaLangObjectNull2 = false;



        // sourceId is the number each listener was built with in the constructor. When the proxy
        // is null, the click does nothing.
        switch(sourceId) {
            case 1: {

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {

                clickProxyJavaLangObjectNull1 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull1) {
                    clickProxy.changeCollection();
                }
                break;
            }
            case 3: {

                clickProxyJavaLangObjectNull2 = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull2) {
                    clickProxy.use();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
