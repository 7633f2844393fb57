/*
 * Connects the first screen's layout to a FirstActivityState and a FirstActivity.ClickProxy, and
 * drives a FirstVideoIjk player through IjkBindingAdapter. Four observable fields read from the
 * state (videoUrl, ijkStart, ijkStop and ijkDestory) are registered with ids 0 to 3. When one of
 * them changes, or a variable is set, a bit is ORed into mDirtyFlags and a rebind is requested.
 * executeBindings clears the bits and calls only the adapters whose masks match, while three click
 * listeners forward to the current ClickProxy by id.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.template.cut.R;
import com.template.cut.bind.IjkBindingAdapter;
import com.template.cut.ui.activity.FirstActivity;
import com.template.cut.ui.activity.FirstActivityState;
import com.template.cut.widght.FirstVideoIjk;

public class ActivityFirstBindingImpl extends ActivityFirstBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts and keeps no extra view ids, so mapBindings only
        // collects its five bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView goText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The player view and the two texts in slots 1, 3 and 4 go to the parent constructor; only
        // the root and goText are held in this class.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (FirstVideoIjk) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        this.goText = (TextView) bindings[2];
        this.goText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // The full invalidation makes the first pass load the video, apply the ijkStop and
        // ijkDestory values and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask below, so this single bit reruns every read and every
                // adapter call.
                mDirtyFlags = 0x40L;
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
        // The state is bound under BR.firstactivitystate and the proxy under BR.click; any other
        // id returns false.
        if (BR.firstactivitystate == variableId) {
            setState((FirstActivityState) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((FirstActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable FirstActivityState state) {
        this.mState = state;
        synchronized(this) {
            // 0x10 is part of every read mask, so a new state rereads and registers again all four
            // of its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.firstactivitystate);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable FirstActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // No mask contains 0x20. A new proxy needs no view update, because clicks look up
            // mClickProxy when they happen.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls in executeBindings. Each handler reacts
        // only to BR._all and returns false for any other property id.
        switch (localFieldId) {
            case 0 :
                return onVideoUrlChange(fieldId);
            case 1 :
                return onIjkStartChange(fieldId);
            case 2 :
                return onIjkStopChange(fieldId);
            case 3 :
                return onIjkDestoryChange(fieldId);
        }
        return false;
    }
    private boolean onVideoUrlChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIjkStartChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIjkStopChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIjkDestoryChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made while binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirstActivityState state = mState;
        FirstActivity.ClickProxy clickProxy = mClickProxy;
        String videoUrlValue = null;
        Boolean ijkStartValue = null;
        Boolean ijkStopValue = null;
        Boolean ijkDestoryValue = null;

        // videoUrl and ijkStart share the mask 0x53 (0x1 | 0x2 | 0x10 | 0x40) because ijkUrl takes
        // both, so a change to either field rereads both.
        if ((dirtyFlags & 0x53L) != 0) {
                // read state.getVideoUrl()
                ObservableField<String> videoUrl = null;
                if (state != null) {
                    videoUrl = state.getVideoUrl();
                }
                // Registering again with id 0 follows the current state. With a null state the
                // field is unregistered and videoUrlValue stays null.
                updateRegistration(0, videoUrl);
                if (videoUrl != null) {
                    videoUrlValue = videoUrl.get();
                }
        }

        // Example: setting ijkStart raises 0x2, and 0x2 & 0x53 is nonzero, so the url and the
        // start flag are read again. Meanwhile 0x2 & 0x54 and 0x2 & 0x58 are both 0, so the
        // ijkStop and ijkDe adapters are not called.
        if ((dirtyFlags & 0x53L) != 0) {
                // read state.getIjkStart()
                ObservableField<Boolean> ijkStart = null;
                if (state != null) {
                    ijkStart = state.getIjkStart();
                }
                updateRegistration(1, ijkStart);
                if (ijkStart != null) {
                    ijkStartValue = ijkStart.get();
                }
        }

        if ((dirtyFlags & 0x54L) != 0) {
                // read state.getIjkStop()
                ObservableField<Boolean> ijkStop = null;
                if (state != null) {
                    ijkStop = state.getIjkStop();
                }
                updateRegistration(2, ijkStop);
                if (ijkStop != null) {
                    ijkStopValue = ijkStop.get();
                }
        }

        if ((dirtyFlags & 0x58L) != 0) {
                // read state.getIjkDestory()
                ObservableField<Boolean> ijkDestory = null;
                if (state != null) {
                    ijkDestory = state.getIjkDestory();
                }
                updateRegistration(3, ijkDestory);
                if (ijkDestory != null) {
                    ijkDestoryValue = ijkDestory.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Click listeners are set only on a full bind, because they dispatch through
            // mClickProxy and never need replacing.
            this.goText.setOnClickListener(mCallback1);
            this.firstText.setOnClickListener(mCallback2);
            this.secondText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            // safeUnbox maps a null ijkStart to false, while the url is passed exactly as read,
            // including null.
            IjkBindingAdapter.ijkUrl(this.videoView, videoUrlValue, safeUnbox(ijkStartValue));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The ijkStop and ijkDestory values are passed as Boolean without unboxing, so a null
            // state or field reaches the adapter as null.
            IjkBindingAdapter.ijkStop(this.videoView, ijkStopValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            IjkBindingAdapter.ijkDe(this.videoView, ijkDestoryValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids follow the order the listeners were built in: 1 sends goText to go, 2 sends
        // firstText to toCut, and 3 sends secondText to noTips. If no proxy is set, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                FirstActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.go();
                }
                break;
            }
            case 2: {
                FirstActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.toCut();
                }
                break;
            }
            case 3: {
                FirstActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.noTips();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.getVideoUrl()
        flag 1 (0x2L): state.getIjkStart()
        flag 2 (0x4L): state.getIjkStop()
        flag 3 (0x8L): state.getIjkDestory()
        flag 4 (0x10L): state
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
