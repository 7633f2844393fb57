/*
 * Base binding for the goods video examples screen. It holds eleven located views, among them the
 * included title bar's binding, and five bindable variables: the view model, the click proxy, the
 * adapter and the refresh and load-more listeners. Callers install the two listeners through the
 * abstract setters, and the subclass decides how they reach the views.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.adapter.GoodsVideoExamplesAdapter;
import com.template.cut.ui.activity.GoodsVideoExamplesActivity;
import com.template.cut.ui.activity.GoodsVideoExamplesViewModel;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class GoodsVideoExamplesActivityBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final TextView actionText;

	@NonNull
	public final ShapeableImageView coverImage;

	@NonNull
	public final RecyclerView examplesList;

	@NonNull
	public final IncludeBaseTitleBinding titleBinding;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final TextView countText;

	@Bindable
	public GoodsVideoExamplesViewModel mViewModel;

	@Bindable
	public GoodsVideoExamplesActivity.ClickProxy mClickProxy;

	@Bindable
	public GoodsVideoExamplesAdapter mAdapter;

	/**
	 * The abstract setExamplesLoadMore and setExamplesRefresh below are the setters declared for
	 * these two listener types.
	 */
	@Bindable
	public OnLoadMoreListener mLoadMoreHandler;

	@Bindable
	public OnRefreshListener mRefreshHandler;

	/**
	 * Each view argument is stored unchanged in the field of the same name; _localFieldCount goes
	 * to ViewDataBinding.
	 */
	public GoodsVideoExamplesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView imageView, TextView titleText,
			TextView emptyText, TextView actionText, ShapeableImageView coverImage, RecyclerView examplesList,
			IncludeBaseTitleBinding titleBinding, TextView priceText, TextView countText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.imageView = imageView;
		this.titleText = titleText;
		this.emptyText = emptyText;
		this.actionText = actionText;
		this.coverImage = coverImage;
		this.examplesList = examplesList;
		this.titleBinding = titleBinding;
		this.priceText = priceText;
		this.countText = countText;
	}

	public abstract void setExamplesLoadMore(@Nullable OnLoadMoreListener loadMoreHandler);

	public abstract void setExamplesRefresh(@Nullable OnRefreshListener refreshHandler);
}
