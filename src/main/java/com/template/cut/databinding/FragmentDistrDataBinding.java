/*
 * Declares two bindable variables, a data adapter and a data request, for a layout. It holds no
 * view fields of its own.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.adapter.DistriViewDataAdapter;
import com.template.cut.ui.fragment.DistrFragmentDataRequest;

public abstract class FragmentDistrDataBinding extends ViewDataBinding {

    @Bindable
    public DistriViewDataAdapter mDataAdapter;
    @Bindable
    public DistrFragmentDataRequest mDataRequest;

    /**
     * Passes the local observable field count straight through to ViewDataBinding.
     */
    public FragmentDistrDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
