/*
 * Abstract data-binding base for a user-details friends list. It holds an avatar image and a title
 * text view, plus bindable request and adapter fields and two SmartRefreshLayout listener fields.
 * Subclasses must implement the load-more and refresh listener setters.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.DetailsFriendsAdapter;
import com.template.cut.ui.fragment.UserDetailsFriendsRequest;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class FragmentDetailsFriendsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView title;



    public FragmentDetailsFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatar = avatar;
        this.title = title;
    }



    /**
     * Takes a load-more listener, the same type as the listener field, while the refresh setter
     * below matches listener2's type.
     */
    public abstract void setDetailsFriendsLoadMore(@Nullable OnLoadMoreListener listener);

    public abstract void setDetailsFriendsRefresh(@Nullable OnRefreshListener listener);

    @Bindable
    public UserDetailsFriendsRequest request;
    @Bindable
    public OnLoadMoreListener listener;
    /**
     * Named listener2 but typed as the refresh listener, whereas listener holds the load-more one.
     */
    @Bindable
    public OnRefreshListener listener2;
    @Bindable
    public DetailsFriendsAdapter adapter;



}
