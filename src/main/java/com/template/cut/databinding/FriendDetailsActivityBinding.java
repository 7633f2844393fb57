/*
 * Base binding for the friend details screen. It holds the root and content layouts, the details
 * list and the included title bar's own binding, plus bindable view model and adapter references
 * that the subclass assigns. The constructor stores the four located views after passing the field
 * count to ViewDataBinding.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.adapter.DistriViewDataAdapter;
import com.template.cut.ui.activity.FriendDetailsViewModel;

public abstract class FriendDetailsActivityBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final LinearLayoutCompat contentLayout;

	@NonNull
	public final RecyclerView detailsList;

	@NonNull
	public final IncludeBaseTitleBinding titleBinding;

	@Bindable
	public FriendDetailsViewModel mViewModel;

	@Bindable
	public DistriViewDataAdapter mAdapter;

	public FriendDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout, LinearLayoutCompat contentLayout, RecyclerView detailsList,
			IncludeBaseTitleBinding titleBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.detailsList = detailsList;
		this.titleBinding = titleBinding;
	}
}
