/*
 * Declares what the video make screen's binding holds. The player, time, preview and record-play
 * views are public final fields that the subclass constructor fills once, and the view model and
 * click proxy are bindable fields. Subclasses implement setVm and setClick to store these and
 * schedule a rebind; the getters only return the last stored value, which may be null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.PeascodVideoMakeActivity;
import com.template.cut.ui.activity.PeascodVideoMakeViewModel;
import com.template.cut.widght.FirstVideoIjk;

/**
 * An official video to copy: the player with its preview, time and audio
buttons, the text, and the way to make one.
 */
public abstract class PeascodVideoMakeActivityBinding extends ViewDataBinding {
    @NonNull
    public final FirstVideoIjk videoPlayer;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final TextView tvVideoPreview;

    @NonNull
    public final TextView tvRecordPlay;

    @Bindable
    protected PeascodVideoMakeViewModel mVm;

    @Bindable
    protected PeascodVideoMakeActivity.ClickProxy mClick;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the four views must
     * already be mapped from _root.
     */
    protected PeascodVideoMakeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FirstVideoIjk videoPlayer, TextView tvVideoTime, TextView tvVideoPreview, TextView tvRecordPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.tvVideoTime = tvVideoTime;
        this.tvVideoPreview = tvVideoPreview;
        this.tvRecordPlay = tvRecordPlay;
    }

    public abstract void setVm(@Nullable PeascodVideoMakeViewModel vm);

    @Nullable
    public PeascodVideoMakeViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable PeascodVideoMakeActivity.ClickProxy click);

    @Nullable
    public PeascodVideoMakeActivity.ClickProxy getClick() {
        return mClick;
    }
}
