/*
 * Wires the home screen's back image and four entry texts to a click proxy, while the video list
 * is left for the screen to fill. Construction maps the seven views out of the layout, clears
 * their tags, creates one numbered listener per clickable view and calls invalidateAll, and the
 * first executeBindings then attaches those listeners. Each listener routes back into
 * _internalCallbackOnClick, which reads mClick at tap time, so swapping the proxy later needs no
 * rebind of the listeners.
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
 * The entries call the click proxy; the list is filled by the screen.
 */
public class PeascodActivityBindingImpl extends PeascodActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_video is the only view found by id rather than by tag, and it lands at slot 6 of the
        // bindings array.
        sViewsWithIds.put(R.id.rv_video, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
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

    public PeascodActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the back image, 2 to 5 the entry texts and 6 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PeascodActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing in this layout is observed for changes, so
        // onFieldChange never receives a slot to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view; setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.tvToAiTxt.setTag(null);
        this.tvToMake.setTag(null);
        this.tvToMyRecord.setTag(null);
        this.tvSoundCloning.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x4 rather than ORing it in; 0x4 is the only bit
                // that executeBindings acts on here.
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
        if (BR.vm == variableId) {
            setVm((com.template.cut.ui.activity.PeascodViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.template.cut.ui.activity.PeascodActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.template.cut.ui.activity.PeascodViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x1 drives no view update in executeBindings; it keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable com.template.cut.ui.activity.PeascodActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setter running at the
            // same time adds its bit to the fresh mDirtyFlags and the next pass picks it up
            // instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.template.cut.ui.activity.PeascodViewModel vm = mVm;
        com.template.cut.ui.activity.PeascodActivity.ClickProxy click = mClick;
        // Listeners are set only on a full invalidation. Setting vm (0x1) or click (0x2) alone
        // skips this block, because the callbacks look up mClick when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.tvToAiTxt.setOnClickListener(mCallback2);
            this.tvToMake.setOnClickListener(mCallback3);
            this.tvToMyRecord.setOnClickListener(mCallback4);
            this.tvSoundCloning.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Every case copies mClick into a local and does nothing when it is null, so taps
            // before setClick, or after it is set to null, are ignored.
            case 1: {
                com.template.cut.ui.activity.PeascodActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.back();
                }
                break;
            }
            case 2: {
                com.template.cut.ui.activity.PeascodActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.toAiTxt();
                }
                break;
            }
            case 3: {
                com.template.cut.ui.activity.PeascodActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.toAiVideo();
                }
                break;
            }
            case 4: {
                com.template.cut.ui.activity.PeascodActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.toMyRecord();
                }
                break;
            }
            case 5: {
                com.template.cut.ui.activity.PeascodActivity.ClickProxy click = mClick;
                if (click != null) {
                    click.toSoundCloning();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
