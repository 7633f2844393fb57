/*
 * Binds the invitation screen's layout to InvitationStates and an InvitationActivity.ClickProxy,
 * and also accepts an InvitationRequest variable. Five observable fields in the states feed the
 * title, a code string, a code image URL, the user's avatar and nickname, and the bottom action
 * text. Setters and field callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, re-reads the matching fields, derives the head URL and nickname
 * from the user info, and updates only views whose masks match. Three numbered click callbacks
 * forward to the current click proxy.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.R;
import com.template.cut.base.UserInfoState;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.ui.activity.InvitationActivity;
import com.template.cut.ui.activity.InvitationRequest;
import com.template.cut.ui.activity.InvitationStates;

public class ActivityInvitationBindingImpl extends ActivityInvitationBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten bound views, indices 0 to 9, with include_base_title's binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_base_title"},
            new int[] {1},
            new int[] {R.layout.include_base_title});
        // These four views are found by id rather than by binding tag. They fill indices 3 to 6,
        // which the constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invitaion_title, 3);
        sViewsWithIds.put(R.id.user_detail_image, 4);
        sViewsWithIds.put(R.id.tv_user_account_total, 5);
        sViewsWithIds.put(R.id.tv_copy_disk_code, 6);
    }
    // views
    @Nullable
    private final IncludeBaseTitleBinding titleBinding;
    /**
     * Held here rather than in the superclass. Its click goes to callback 2, which calls
     * clickProxy.goToInvite().
     */
    @NonNull
    private final TextView inviteText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * The three callbacks carry source ids 1 to 3 for _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array in the order the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4, one per ObservableField in the states. The superclass
        // receives every view except the include at index 1 and inviteText at index 8.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.titleBinding = (IncludeBaseTitleBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.createBmp.setTag(null);
        this.iconView.setTag(null);
        this.inviteText = (TextView) bindings[8];
        this.inviteText.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Runs last, so the first pass it schedules finds every view and callback ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is kept. All masks contain 0x100, so the next pass re-reads every
                // field and reattaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own dirty state and must be invalidated separately.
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
        // Pending work in the title bar also counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the invitationRequest, invitationStates and clickProxy ids and returns false for
        // any other. A wrong-typed value fails at the cast.
        boolean variableSet = true;
        if (BR.invitationRequest == variableId) {
            setRequest((InvitationRequest) variable);
        }
        else if (BR.invitationStates == variableId) {
            setStates((InvitationStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((InvitationActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequest(@Nullable InvitationRequest request) {
        this.mRequest = request;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.invitationRequest);
        super.requestRebind();
    }
    public void setStates(@Nullable InvitationStates states) {
        this.mStates = states;
        synchronized(this) {
            // 0x40 is in every field mask, so replacing the states re-reads and re-registers all
            // five observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.invitationStates);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable InvitationActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // 0x80 is in no mask, because the callbacks read mClickProxy at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar shares this screen's lifecycle owner.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match updateRegistration: 0 title, 1 code, 2 code URL, 3 user info, 4 bottom
        // text. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChange(fieldId);
            case 1 :
                return onCodeChange(fieldId);
            case 2 :
                return onCodeUrlChange(fieldId);
            case 3 :
                return onUserInfoChange(fieldId);
            case 4 :
                return onBottomTextChange(fieldId);
        }
        return false;
    }
    private boolean onTitleChange(int fieldId) {
        // Only BR._all, the id an ObservableField reports when set, counts as a change. The
        // handlers below repeat this rule with bits 0x2 through 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCodeUrlChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserInfoChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomTextChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Copying and clearing happen under one lock, so changes arriving mid-pass are kept
            // for a later pass.
            mDirtyFlags = 0;
        }
        InvitationRequest request = mRequest;
        InvitationStates states = mStates;
        InvitationActivity.ClickProxy clickProxy = mClickProxy;
        String titleValue = null;
        String codeValue = null;
        String codeUrlValue = null;
        UserInfoState userInfoValue = null;
        String userHeadValue = null;
        String userNameValue = null;
        String bottomTextValue = null;

        // 0x141 is full refresh 0x100, new states 0x40 or title field 0x1. If only the code field
        // changed, dirtyFlags is 0x2, which matches 0x142 alone, so only codeView is rewritten.
        if ((dirtyFlags & 0x141L) != 0) {
                // read states.getTitle()
                ObservableField<String> title = null;
                if (states != null) {
                    title = states.getTitle();
                }
                // Runs even for a null field, so slot 0 stops listening to a field from earlier
                // states.
                updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
        }

        if ((dirtyFlags & 0x142L) != 0) {
                // read states.getCode()
                ObservableField<String> code = null;
                if (states != null) {
                    code = states.getCode();
                }
                updateRegistration(1, code);
                if (code != null) {
                    codeValue = code.get();
                }
        }

        if ((dirtyFlags & 0x144L) != 0) {
                // read states.getCodeUrl()
                ObservableField<String> codeUrl = null;
                if (states != null) {
                    codeUrl = states.getCodeUrl();
                }
                updateRegistration(2, codeUrl);
                if (codeUrl != null) {
                    codeUrlValue = codeUrl.get();
                }
        }

        if ((dirtyFlags & 0x148L) != 0) {
                // read states.getUserInfoState()
                ObservableField<UserInfoState> userInfo = null;
                if (states != null) {
                    userInfo = states.getUserInfoState();
                }
                // Slot 3 observes only the field holding the UserInfoState. Only a set on that
                // field or new states refreshes the avatar and name, because nothing inside
                // UserInfoState is registered.
                updateRegistration(3, userInfo);
                if (userInfo != null) {
                    userInfoValue = userInfo.get();
                }
        }

        if ((dirtyFlags & 0x148L) != 0) {
                // With no user info, the head URL and nickname both stay null and are passed on as
                // null.
                if (userInfoValue != null) {
                    userHeadValue = userInfoValue.getHeadUrl();
                }
        }

        if ((dirtyFlags & 0x148L) != 0) {
                if (userInfoValue != null) {
                    userNameValue = userInfoValue.getNickName();
                }
        }

        if ((dirtyFlags & 0x150L) != 0) {
                // read states.getBottomText()
                ObservableField<String> bottomText = null;
                if (states != null) {
                    bottomText = states.getBottomText();
                }
                updateRegistration(4, bottomText);
                if (bottomText != null) {
                    bottomTextValue = bottomText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full refresh. They look up the click proxy when
            // clicked.
            this.titleBinding.setClickBack(mCallback1);
            this.inviteText.setOnClickListener(mCallback2);
            this.actionView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The title string feeds both the included title bar and titleView, under the same
            // mask.
            this.titleBinding.setTitle(titleValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The avatar and name share mask 0x148 because both come from the one user info value.
            ImageViewBindingAdapter.glideheaderUrls(this.avatarView, userHeadValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userNameValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, codeValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // The code image URL goes to ImageViewBindingAdapter.glideUrlNoCrop under 0x144,
            // separately from the code text under 0x142.
            ImageViewBindingAdapter.glideUrlNoCrop(this.iconView, codeUrlValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // actionView shows the bottom text and also carries callback 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, bottomTextValue);
        }
        // Runs the title bar's pending work in this pass, so both layouts update together.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids come from the constructor: 1 is the title bar's back click, 2 is inviteText
        // and 3 is actionView. A click while mClickProxy is null does nothing.
        switch(sourceId) {
            case 1: {
                InvitationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.back();
                }
                break;
            }
            case 2: {
                InvitationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.goToInvite();
                }
                break;
            }
            case 3: {
                InvitationActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.synthesisAndShare();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.getTitle()
        flag 1 (0x2L): states.getCode()
        flag 2 (0x4L): states.getCodeUrl()
        flag 3 (0x8L): states.getUserInfoState()
        flag 4 (0x10L): states.getBottomText()
        flag 5 (0x20L): request
        flag 6 (0x40L): states
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
