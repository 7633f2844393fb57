/*
 * Declares the team screen binding: a back ImageView, a FrameLayout and a bindable TeamAViewModel.
 * A subclass supplies the two views through the protected constructor and implements setVm to
 * store the model in mVm. getVm returns that field, which is null until the model is set.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.TeamAViewModel;

/**
 * The team page: a back button over the team fragment's frame.
 */
public abstract class TeamActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final FrameLayout flTeamLayout;

    @Bindable
    protected TeamAViewModel mVm;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass will use.
     */
    protected TeamActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, FrameLayout flTeamLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.flTeamLayout = flTeamLayout;
    }

    public abstract void setVm(@Nullable TeamAViewModel vm);

    @Nullable
    public TeamAViewModel getVm() {
        return mVm;
    }
}
