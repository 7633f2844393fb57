/*
 * Declares the video generation form's named views and its two layout variables, a
 * VideoGenerationViewModel and a VideoGenerationFragment.ClickProxy, for code that fills and reads
 * the form directly. The concrete subclass finds the views and passes them through the constructor
 * in a fixed order. It also implements both setters, which store into mViewModel and mClickProxy,
 * and the getters return those fields as last set. Views that only take clicks are held by the
 * subclass and are not exposed here.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the video generation form: local video picker or link input with its parsed result, the
 * titles, the options and the count.
 */
public abstract class FragmentVideoGenerationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutLocal;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvSelectHint;

    @NonNull
    public final android.widget.LinearLayout layoutLink;

    /**
     * This field is a com.template.cut.widght.MyEditText rather than a plain EditText, so the
     * subclass must cast its mapped view to that type.
     */
    @NonNull
    public final com.template.cut.widght.MyEditText etLink;

    @NonNull
    public final android.widget.LinearLayout layoutLinkHint;

    @NonNull
    public final android.widget.LinearLayout layoutResult;

    @NonNull
    public final android.widget.TextView textCopy;

    @NonNull
    public final android.widget.TextView btnCopy;

    @NonNull
    public final android.widget.EditText etTitle;

    @NonNull
    public final android.widget.ImageView ivClear;

    @NonNull
    public final android.widget.EditText etSubtitle;

    @NonNull
    public final android.widget.CheckBox cbSubtitleOn;

    @NonNull
    public final android.widget.CheckBox cbCutMusic;

    @NonNull
    public final android.widget.CheckBox cbCutSticker;

    @NonNull
    public final android.widget.TextView tvCount;

    /**
     * Written only by the subclass's setViewModel; null until a view model is set.
     */
    @Bindable
    protected com.template.cut.ui.activity.VideoGenerationViewModel mViewModel;

    @Bindable
    protected com.template.cut.ui.fragment.VideoGenerationFragment.ClickProxy mClickProxy;

    /**
     * Each argument goes to the field of the same name. The order must match the order in which
     * the subclass casts its mapped views, or a cast fails.
     */
    protected FragmentVideoGenerationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutLocal, android.widget.ImageView ivCover, android.widget.TextView tvSelectHint, android.widget.LinearLayout layoutLink, com.template.cut.widght.MyEditText etLink, android.widget.LinearLayout layoutLinkHint, android.widget.LinearLayout layoutResult, android.widget.TextView textCopy, android.widget.TextView btnCopy, android.widget.EditText etTitle, android.widget.ImageView ivClear, android.widget.EditText etSubtitle, android.widget.CheckBox cbSubtitleOn, android.widget.CheckBox cbCutMusic, android.widget.CheckBox cbCutSticker, android.widget.TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLocal = layoutLocal;
        this.ivCover = ivCover;
        this.tvSelectHint = tvSelectHint;
        this.layoutLink = layoutLink;
        this.etLink = etLink;
        this.layoutLinkHint = layoutLinkHint;
        this.layoutResult = layoutResult;
        this.textCopy = textCopy;
        this.btnCopy = btnCopy;
        this.etTitle = etTitle;
        this.ivClear = ivClear;
        this.etSubtitle = etSubtitle;
        this.cbSubtitleOn = cbSubtitleOn;
        this.cbCutMusic = cbCutMusic;
        this.cbCutSticker = cbCutSticker;
        this.tvCount = tvCount;
    }

    public abstract void setViewModel(@Nullable com.template.cut.ui.activity.VideoGenerationViewModel viewModel);

    @Nullable
    public com.template.cut.ui.activity.VideoGenerationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable com.template.cut.ui.fragment.VideoGenerationFragment.ClickProxy clickProxy);

    /**
     * Returns null before setClickProxy runs. Click dispatch reads mClickProxy directly, so this
     * getter is not on that path.
     */
    @Nullable
    public com.template.cut.ui.fragment.VideoGenerationFragment.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
