/*
 * Abstract binding for the material detail page. It exposes twelve views as public final fields
 * and declares three bindable variables: a view model, a click proxy and a course bean. The
 * concrete binding passes the views into the constructor once and implements the three setters.
 * The getters here only return the stored fields. Screen code reaches the views through these
 * fields and changes the variables through the setters, each of which schedules a rebind.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.template.cut.base.MaterialCollegeCourseBean;
import com.template.cut.ui.fragment.material.MaterialDetailActivity;
import com.template.cut.ui.fragment.material.MaterialDetailViewModel;
import com.youth.banner.Banner;

/**
 * A course or material's page: banner, prices, and the detail, catalogue and recommended
sections that the tabs scroll to.
 */
public abstract class MaterialDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView vipPrice;

    @NonNull
    public final LinearLayout detailSection;

    @NonNull
    public final RecyclerView picList;

    @NonNull
    public final LinearLayout catalogueSection;

    @NonNull
    public final RecyclerView catalogueList;

    @NonNull
    public final LinearLayout recommendSection;

    @NonNull
    public final RecyclerView materialList;

    @Bindable
    protected MaterialDetailViewModel mVm;

    @Bindable
    protected MaterialDetailActivity.ClickProxy mClick;

    @Bindable
    protected MaterialCollegeCourseBean mDetail;

    /**
     * The views must be passed in exactly this parameter order; the concrete binding takes them
     * from binding slots 2, 3, 4 and 7 to 15 to match.
     */
    protected MaterialDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, NestedScrollView scrollView, Banner banner, TextView price, TextView originalPrice, TextView vipPrice, LinearLayout detailSection, RecyclerView picList, LinearLayout catalogueSection, RecyclerView catalogueList, LinearLayout recommendSection, RecyclerView materialList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.scrollView = scrollView;
        this.banner = banner;
        this.price = price;
        this.originalPrice = originalPrice;
        this.vipPrice = vipPrice;
        this.detailSection = detailSection;
        this.picList = picList;
        this.catalogueSection = catalogueSection;
        this.catalogueList = catalogueList;
        this.recommendSection = recommendSection;
        this.materialList = materialList;
    }

    /**
     * Implemented by the concrete binding, which stores the value, sets the variable's dirty bit
     * and requests a rebind.
     */
    public abstract void setVm(@Nullable MaterialDetailViewModel vm);

    @Nullable
    public MaterialDetailViewModel getVm() {
        return mVm;
    }

    /**
     * The stored proxy is the one the concrete binding reads when a click arrives.
     */
    public abstract void setClick(@Nullable MaterialDetailActivity.ClickProxy click);

    @Nullable
    public MaterialDetailActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Setting the detail marks the texts for rewriting on the next bind.
     */
    public abstract void setDetail(@Nullable MaterialCollegeCourseBean detail);

    @Nullable
    public MaterialCollegeCourseBean getDetail() {
        return mDetail;
    }
}
