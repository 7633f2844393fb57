/*
 * Declares the abstract binding for a short video details layout. It exposes a pay-period text,
 * three RecyclerViews, a PhotoView and the included title to screen code. It holds seven bindable
 * variables: the view model, five list adapters and a click proxy. The setters are left to the
 * concrete subclass, which marks each one dirty and schedules a rebind; the getters return the
 * stored values, which are null until a setter runs.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.template.cut.adapter.CloudCutTaskDetailsAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsLimitAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsRewardAdapter;
import com.template.cut.adapter.CloudCutTaskDetailsWorksAdapter;
import com.template.cut.adapter.ShortVideoPicAdapter;
import com.template.cut.ui.activity.ShortVideoDetailsActivity;
import com.template.cut.ui.activity.ShortVideoDetailsViewModel;

/**
 * A short-drama task: cover, reward and time, payment period, product and settlement, demands,
materials, the cloud-disk share, published works, and a full-screen picture preview.
 */
public abstract class ShortVideoDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPayPeriod;

    @NonNull
    public final RecyclerView demandList;

    @NonNull
    public final RecyclerView materialList;

    @NonNull
    public final RecyclerView worksList;

    /**
     * Shows the view model's selected image; a click on it calls the click proxy's
     * lookImageCancel.
     */
    @NonNull
    public final PhotoView imagePreview;

    @NonNull
    public final IncludeBaseTitleBinding includeTitle;

    @Bindable
    protected ShortVideoDetailsViewModel mViewModel;

    /**
     * Installed on demandList, which also receives the task's other demands.
     */
    @Bindable
    protected CloudCutTaskDetailsAdapter mTaskAdapter;

    @Bindable
    protected CloudCutTaskDetailsLimitAdapter mLimitAdapter;

    @Bindable
    protected CloudCutTaskDetailsRewardAdapter mRewardAdapter;

    /**
     * Installed on worksList, which receives the view model's works state.
     */
    @Bindable
    protected CloudCutTaskDetailsWorksAdapter mWorksAdapter;

    /**
     * Installed on materialList, which receives the task's materials.
     */
    @Bindable
    protected ShortVideoPicAdapter mPicAdapter;

    @Bindable
    protected ShortVideoDetailsActivity.ClickProxy mClickProxy;

    /**
     * Takes views the subclass has already resolved from its binding array, in this parameter
     * order. _localFieldCount is the number of observable states the subclass tracks, which is
     * three in ShortVideoDetailsActivityBindingImpl.
     */
    protected ShortVideoDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPayPeriod, RecyclerView demandList, RecyclerView materialList, RecyclerView worksList, PhotoView imagePreview, IncludeBaseTitleBinding includeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPayPeriod = tvPayPeriod;
        this.demandList = demandList;
        this.materialList = materialList;
        this.worksList = worksList;
        this.imagePreview = imagePreview;
        this.includeTitle = includeTitle;
    }

    /**
     * Implementations accept null; a null view model sends null to every state-driven text, list
     * and image on the next rebind.
     */
    public abstract void setViewModel(@Nullable ShortVideoDetailsViewModel viewModel);

    @Nullable
    public ShortVideoDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTaskAdapter(@Nullable CloudCutTaskDetailsAdapter taskAdapter);

    @Nullable
    public CloudCutTaskDetailsAdapter getTaskAdapter() {
        return mTaskAdapter;
    }

    public abstract void setLimitAdapter(@Nullable CloudCutTaskDetailsLimitAdapter limitAdapter);

    @Nullable
    public CloudCutTaskDetailsLimitAdapter getLimitAdapter() {
        return mLimitAdapter;
    }

    public abstract void setRewardAdapter(@Nullable CloudCutTaskDetailsRewardAdapter rewardAdapter);

    @Nullable
    public CloudCutTaskDetailsRewardAdapter getRewardAdapter() {
        return mRewardAdapter;
    }

    public abstract void setWorksAdapter(@Nullable CloudCutTaskDetailsWorksAdapter worksAdapter);

    @Nullable
    public CloudCutTaskDetailsWorksAdapter getWorksAdapter() {
        return mWorksAdapter;
    }

    public abstract void setPicAdapter(@Nullable ShortVideoPicAdapter picAdapter);

    @Nullable
    public ShortVideoPicAdapter getPicAdapter() {
        return mPicAdapter;
    }

    /**
     * The proxy is read on each click, so replacing it affects only later clicks.
     */
    public abstract void setClickProxy(@Nullable ShortVideoDetailsActivity.ClickProxy clickProxy);

    @Nullable
    public ShortVideoDetailsActivity.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
