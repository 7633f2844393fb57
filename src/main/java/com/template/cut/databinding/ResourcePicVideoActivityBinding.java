/*
 * Abstract holder for the resource viewer. It keeps the zoomable photo view, the video player and
 * the included title binding as final public fields, plus two bindable values: the view model and
 * a ClickProxy. The subclass constructor supplies the views once, and its setters for both values
 * also mark the binding dirty. The getters here just return the current value, which is null until
 * set.
 */
package com.template.cut.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.template.cut.ui.resource.ResourcePicVideoActivity;
import com.template.cut.ui.resource.ResourcePicVideoViewModel;
import com.template.cut.widght.CommonVideoPlayer;

/**
 * A downloaded resource opened: a picture to zoom or a video to play.
 */
public abstract class ResourcePicVideoActivityBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final CommonVideoPlayer videoPlayer;

    @NonNull
    public final IncludeBaseTitleBinding includeTitle;

    @Bindable
    protected ResourcePicVideoViewModel mResourcePicVideoVm;

    @Bindable
    protected ResourcePicVideoActivity.ClickProxy mClickProxy;

    /**
     * The included title arrives as a binding object rather than a view, so callers reach its own
     * fields and setters through it.
     */
    protected ResourcePicVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView, CommonVideoPlayer videoPlayer, IncludeBaseTitleBinding includeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.videoPlayer = videoPlayer;
        this.includeTitle = includeTitle;
    }

    public abstract void setResourcePicVideoVm(@Nullable ResourcePicVideoViewModel resourcePicVideoVm);

    @Nullable
    public ResourcePicVideoViewModel getResourcePicVideoVm() {
        return mResourcePicVideoVm;
    }

    public abstract void setClickProxy(@Nullable ResourcePicVideoActivity.ClickProxy clickProxy);

    @Nullable
    public ResourcePicVideoActivity.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
