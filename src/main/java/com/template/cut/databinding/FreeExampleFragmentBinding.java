/*
 * Base binding for the free examples layout: holds the examples list and its refresh layout, both
 * located by the subclass, plus a bindable CreationViewModel reference. The constructor only
 * stores the views after passing the field count to ViewDataBinding.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.template.cut.ui.creation.CreationViewModel;

public abstract class FreeExampleFragmentBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView examplesList;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@Bindable
	public CreationViewModel mViewModel;

	public FreeExampleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView examplesList, SmartRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.examplesList = examplesList;
		this.refreshLayout = refreshLayout;
	}
}
