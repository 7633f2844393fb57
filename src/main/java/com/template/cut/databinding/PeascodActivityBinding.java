/*
 * Declares the home-screen binding that a subclass completes. The four entry TextViews and the
 * RecyclerView are resolved once and exposed as final public fields, while the view model and
 * click proxy live in protected bindable fields. The setters are abstract, so storing a value and
 * scheduling a rebind is left to the implementing class. The getters hand back whatever that class
 * last stored, which is null until a setter runs.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.ui.activity.PeascodActivity;
import com.template.cut.ui.activity.PeascodViewModel;

/**
 * The digital-human home: the AI text, video, records and voice-cloning entries, and the
official videos.
 */
public abstract class PeascodActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvToAiTxt;

    @NonNull
    public final TextView tvToMake;

    @NonNull
    public final TextView tvToMyRecord;

    @NonNull
    public final TextView tvSoundCloning;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected PeascodViewModel mVm;

    @Bindable
    protected PeascodActivity.ClickProxy mClick;

    /**
     * Receives views that the subclass has already looked up and cast; _localFieldCount goes
     * straight to ViewDataBinding, which reserves that many observed-field slots.
     */
    protected PeascodActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvToAiTxt, TextView tvToMake, TextView tvToMyRecord, TextView tvSoundCloning, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvToAiTxt = tvToAiTxt;
        this.tvToMake = tvToMake;
        this.tvToMyRecord = tvToMyRecord;
        this.tvSoundCloning = tvSoundCloning;
        this.recyclerView = recyclerView;
    }

    /**
     * An implementation must write vm into mVm, because getVm reads only that field.
     */
    public abstract void setVm(@Nullable PeascodViewModel vm);

    @Nullable
    public PeascodViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable PeascodActivity.ClickProxy click);

    @Nullable
    public PeascodActivity.ClickProxy getClick() {
        return mClick;
    }
}
