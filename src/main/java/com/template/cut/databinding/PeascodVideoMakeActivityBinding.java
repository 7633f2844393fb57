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
 * An official video to copy: the player (j) with its preview (g), time (h) and audio (i)
buttons, the text, and the way to make one.
 */
public abstract class PeascodVideoMakeActivityBinding extends ViewDataBinding {
    @NonNull
    public final FirstVideoIjk j;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView i;

    @Bindable
    protected PeascodVideoMakeViewModel mVm;

    @Bindable
    protected PeascodVideoMakeActivity.ClickProxy mClick;

    protected PeascodVideoMakeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FirstVideoIjk j, TextView h, TextView g, TextView i) {
        super(_bindingComponent, _root, _localFieldCount);
        this.j = j;
        this.h = h;
        this.g = g;
        this.i = i;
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
