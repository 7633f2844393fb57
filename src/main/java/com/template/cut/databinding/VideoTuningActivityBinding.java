/*
 * Declares the views and bound variables of the video tuning layout. The concrete binding fills
 * the view fields once, in the constructor, and implements the two setters, which also schedule a
 * rebind. The getters return whatever was last passed to a setter, so they return null until
 * setViewModel or setClickProxy has run.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.VideoTuningActivity;
import com.template.cut.ui.activity.VideoTuningViewModel;

/**
 * Video tuning: the canvas background, the chosen video, and a log line per resource it gets
ready (video, canvas, title font, music, stickers).
 */
public abstract class VideoTuningActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView uiBackground;

    @NonNull
    public final TextView videoPath;

    @NonNull
    public final TextView videoLog;

    @NonNull
    public final TextView canvasLog;

    @NonNull
    public final TextView flowerLog;

    @NonNull
    public final TextView musicLog;

    @NonNull
    public final TextView stickerLog;

    @NonNull
    public final TextView videoRes;

    /**
     * Read when bindings run; its tuning progress LiveData drives the progress text.
     */
    @Bindable
    protected VideoTuningViewModel mViewModel;

    /**
     * Receives the back, select and create clicks; while it is null, those clicks do nothing.
     */
    @Bindable
    protected VideoTuningActivity.ClickProxy mClickProxy;

    /**
     * _localFieldCount is the number of observable values the subclass watches; the implementation
     * passes 1, for the tuning progress LiveData.
     */
    protected VideoTuningActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView uiBackground, TextView videoPath, TextView videoLog, TextView canvasLog, TextView flowerLog, TextView musicLog, TextView stickerLog, TextView videoRes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uiBackground = uiBackground;
        this.videoPath = videoPath;
        this.videoLog = videoLog;
        this.canvasLog = canvasLog;
        this.flowerLog = flowerLog;
        this.musicLog = musicLog;
        this.stickerLog = stickerLog;
        this.videoRes = videoRes;
    }

    public abstract void setViewModel(@Nullable VideoTuningViewModel viewModel);

    @Nullable
    public VideoTuningViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable VideoTuningActivity.ClickProxy clickProxy);

    @Nullable
    public VideoTuningActivity.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
