/*
 * Binds the creation-result layout to a task record and a click proxy, alongside a view model
 * variable. No observables are watched, so views refresh only when a setter or invalidateAll marks
 * bits in mDirtyFlags. executeBindings then loads the task's image and description into the image
 * view and tip text. On a full refresh it also attaches five click listeners, which route by
 * source id to the proxy's finish, view-image, close-image, rebuild and download actions.
 */
package com.template.cut.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.BR;
import com.template.cut.generated.callback.OnClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.norbevex.basal.widget.CenterTextView;
import com.template.cut.R;
import com.template.cut.base.TaskDetailsBean;
import com.template.cut.bind.ImageViewBindingAdapter;
import com.template.cut.ui.creation.CreationResultActivity;
import com.template.cut.ui.creation.CreationResultViewModel;

public class CreationResultActivityBindingImpl extends CreationResultActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are located by layout id and stored at slots 5 and 6. Every other slot
        // comes from the layout's binding markers.
        sViewsWithIds.put(R.id.tv_result_title, 5);
        sViewsWithIds.put(R.id.rv_task_details, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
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

    public CreationResultActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots. The private constructor casts each one to the view type the base
        // class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CreationResultActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (PhotoView) bindings[14]
            , (ImageView) bindings[15]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (CenterTextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (CenterTextView) bindings[13]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.animationView.setTag(null);
        this.resultLayout.setTag(null);
        this.imageView.setTag(null);
        this.tipText.setTag(null);
        this.shareImage.setTag(null);
        this.shareText.setTag(null);
        this.retryText.setTag(null);
        this.saveText.setTag(null);
        this.photoView.setTag(null);
        this.closeImage.setTag(null);
        // Clearing the tags removes the markers mapBindings used, and setRootTag links the root
        // view to this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Triggers the first full pass, which is the only one, until the next invalidateAll, that
        // attaches the five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Both masks used below (0x8 and 0xc) include it, so
                // every view is rebound.
                mDirtyFlags = 0x8L;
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
            setViewModel((CreationResultViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((CreationResultActivity.ClickProxy) variable);
        }
        else if (BR.task == variableId) {
            setTask((TaskDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreationResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable CreationResultActivity.ClickProxy clickProxy) {
        // Flag 0x2 is in no view mask. The listeners read mClickProxy at click time, so a new
        // proxy takes effect without a view update.
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setTask(@Nullable TaskDetailsBean task) {
        // Flag 0x4 falls in mask 0xc, so the image and tip text are refreshed. The task is a plain
        // object with no registration, so later changes to its fields show only after another
        // setTask or invalidateAll.
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreationResultViewModel viewModel = mViewModel;
        CreationResultActivity.ClickProxy clickProxy = mClickProxy;
        TaskDetailsBean task = mTask;
        String imageValue = null;
        String descriptionValue = null;

        // 0xc is the task bit (0x4) plus a full refresh (0x8). With a null task, both the image
        // and description values stay null and are still passed to their views.
        if ((dirtyFlags & 0xcL) != 0) {
                // read task.getImage()
                if (task != null) {
                    imageValue = task.getImage();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // read task.getDescription()
                if (task != null) {
                    descriptionValue = task.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback2);
            this.closeImage.setOnClickListener(mCallback3);
            this.retryText.setOnClickListener(mCallback4);
            this.saveText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.glideUrls(this.imageView, imageValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, descriptionValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // If no proxy is set, a click does nothing. The proxy is read fresh for every click.
        switch(sourceId) {
            case 1: {
                CreationResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.finishPage();
                }
                break;
            }
            case 2: {
                CreationResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.lookImage();
                }
                break;
            }
            case 3: {
                CreationResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.lookImageCancel();
                }
                break;
            }
            case 4: {
                CreationResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.rebuildPainting();
                }
                break;
            }
            case 5: {
                CreationResultActivity.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.downloadPicture();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickProxy
        flag 2 (0x4L): task
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
