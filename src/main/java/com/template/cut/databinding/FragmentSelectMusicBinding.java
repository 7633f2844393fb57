/*
 * Abstract binding base for the music selection layout; the constructor keeps its ImageView and
 * passes the observer slot count on to ViewDataBinding. The adapter and the request are public
 * bindable fields with no setters here. The refresh and load-more listeners each pair a public
 * field with an abstract setter that a subclass implements.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.BackMusicAdapter;
import com.template.cut.ui.fragment.SelectMusicFragmentRequest;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class FragmentSelectMusicBinding extends ViewDataBinding {

        @Bindable
        public BackMusicAdapter backMusicAdapter;
        @NonNull
        public final ImageView imageView;
        @Bindable
        public SelectMusicFragmentRequest selectMusicFragmentRequest;

    /**
     * Declared abstract so that code holding this base type can hand in a listener, while the
     * subclass decides how the field is stored and when to rebind.
     */
    public abstract void setBackMusicFragmentDataGoodsRefresh(@Nullable OnRefreshListener goodsRefresh);

    @Bindable
    public OnRefreshListener goodsRefresh;

    public abstract void setBackMusicFragmentDataGoodsLoadMore(@Nullable OnLoadMoreListener goodsLoadMore);

    @Bindable
    public OnLoadMoreListener goodsLoadMore;


    public FragmentSelectMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         android.widget.ImageView imageView
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
     }
}
