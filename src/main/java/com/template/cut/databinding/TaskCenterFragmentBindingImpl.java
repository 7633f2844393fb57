/*
 * Wires four menu text views to the screen's click proxy and exposes the other task center views.
 * The constructor maps a ten-slot view array (root at 0, the four menus at 1 to 4, id-mapped views
 * at 5 to 9), creates one click listener per menu and calls invalidateAll so the first
 * executeBindings attaches them. Setting the click proxy marks flag 0x1 and schedules a rebind,
 * but listeners are attached only under the invalidate-all bit 0x4.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.BR;

import com.template.cut.generated.callback.OnClickListener;

import com.template.cut.R;

/**
 * Binds the four menu text views to click listeners carrying source ids 1 to 4. Clicks are routed
 * through _internalCallbackOnClick, so the proxy is read when a click happens, not when listeners
 * are attached.
 */
public class TaskCenterFragmentBindingImpl extends TaskCenterFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 5 to 9; slots 1 to 4, the menus, have no entry here, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.iv_course_top, 5);
        sViewsWithIds.put(R.id.tv_cut_help, 6);
        sViewsWithIds.put(R.id.ll_course_center_menu, 7);
        sViewsWithIds.put(R.id.tv_task_title, 8);
        sViewsWithIds.put(R.id.rv_task, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView menuOne;
    @NonNull
    public final android.widget.TextView menuTwo;
    @NonNull
    public final android.widget.TextView menuThree;
    @NonNull
    public final android.widget.TextView menuFour;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerFour;
    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;
    @Nullable
    public final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;

    public TaskCenterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must cover the highest slot used, 9, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TaskCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means nothing is registered for change callbacks,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayoutCompat) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and each menu view have their tags reset to null once the view array is built.
        this.rootLayout.setTag(null);
        this.menuOne = (android.widget.TextView) bindings[1];
        this.menuOne.setTag(null);
        this.menuTwo = (android.widget.TextView) bindings[2];
        this.menuTwo.setTag(null);
        this.menuThree = (android.widget.TextView) bindings[3];
        this.menuThree.setTag(null);
        this.menuFour = (android.widget.TextView) bindings[4];
        this.menuFour.setTag(null);
        // Ties the root view back to this binding so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        clickListenerFour = new OnClickListener(this, 4);
        clickListenerTwo = new OnClickListener(this, 2);
        clickListenerThree = new OnClickListener(this, 3);
        clickListenerOne = new OnClickListener(this, 1);
        // Runs after the field initializer, so it replaces the all-ones starting value with 0x4;
        // the first executeBindings then takes the 0x4 branch and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x4 is set; the clickProxy bit 0x1 is left clear.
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
        // Accepts the BR ids for clickProxy and viewModel; any other id returns false and leaves
        // both fields unchanged.
        if (BR.clickProxy == variableId) {
            setClickProxy((com.template.cut.ui.fragment.TaskCenterFragment.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value given for viewModel has another
            // type.
            setViewModel((com.template.cut.ui.fragment.TaskCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.template.cut.ui.fragment.TaskCenterViewModel ViewModel) {
        // Stores the view model only: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }
    public void setClickProxy(@Nullable com.template.cut.ui.fragment.TaskCenterFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Marks flag 0x1 under the lock; executeBindings tests only 0x4, so this rebind just
            // clears the flag and leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding for BR.clickProxy are told the value changed.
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
        synchronized(this) {
            // Copying and zeroing under the lock keeps any flag set while the rest of this method
            // runs for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners go on only after an invalidateAll, as at construction; a proxy change alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.menuOne.setOnClickListener(clickListenerOne);
            this.menuTwo.setOnClickListener(clickListenerTwo);
            this.menuThree.setOnClickListener(clickListenerThree);
            this.menuFour.setOnClickListener(clickListenerFour);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener, and any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // Reads the field once into a local so the null check and the call use the same
                // reference; with no proxy set the click does nothing.
                com.template.cut.ui.fragment.TaskCenterFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.toMenuOne();
                }
                break;
            }
            case 2: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                com.template.cut.ui.fragment.TaskCenterFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    // Cases 2 to 4 follow case 1, each calling the proxy method for its own menu.
                    clickProxy.toMenuTwo();
                }
                break;
            }
            case 3: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                com.template.cut.ui.fragment.TaskCenterFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.toMenuThree();
                }
                break;
            }
            case 4: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                com.template.cut.ui.fragment.TaskCenterFragment.ClickProxy clickProxy = mClickProxy;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.toMenuFour();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
