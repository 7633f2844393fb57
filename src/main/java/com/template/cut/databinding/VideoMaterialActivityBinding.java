/*
 * Declares the typed handle for the material screen. The video player and an animated image are
 * public final fields, and the view model and the click proxy are bindable values that the
 * concrete subclass stores and reacts to. Only these two views are public; every other view is
 * private to the subclass.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.VideoMaterialActivity;
import com.template.cut.ui.activity.VideoMaterialViewModel;
import com.template.cut.widght.CommonVideoPlayer;

/**
 * A product's materials: its video plays, the counts of video and audio materials, their
downloads, and the loading cover while they come.
 */
public abstract class VideoMaterialActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonVideoPlayer videoPlayer;

    @NonNull
    public final ImageView ivAnimated;

    /**
     * Supplies the goods data, the counts and the loading flag. When it is null, every count shows
     * 0 and the loading cover is hidden.
     */
    @Bindable
    protected VideoMaterialViewModel mViewModel;

    @Bindable
    protected VideoMaterialActivity.ClickProxy mClick;

    protected VideoMaterialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonVideoPlayer videoPlayer, ImageView ivAnimated) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.ivAnimated = ivAnimated;
    }

    public abstract void setViewModel(@Nullable VideoMaterialViewModel viewModel);

    @Nullable
    public VideoMaterialViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClick(@Nullable VideoMaterialActivity.ClickProxy click);

    @Nullable
    public VideoMaterialActivity.ClickProxy getClick() {
        return mClick;
    }
}
