/*
 * Declares the typed handle for the text-generation screen. The input field, its count, the length
 * label and seek bar, and the result text are final fields. The view model and the click proxy are
 * bindable values that the concrete subclass stores and reacts to.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.TxtGenerationActivity;
import com.template.cut.ui.activity.TxtGenerationViewModel;

/**
 * AI copy writing: the request and its length, the times left, the answer and copy.
 */
public abstract class TxtGenerationActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvInputCount;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final SeekBar sbLength;

    @NonNull
    public final TextView tvChatResult;

    /**
     * Read by executeBindings for the remaining and total counts. When it is null, both counts
     * show as 0.
     */
    @Bindable
    protected TxtGenerationViewModel mViewModel;

    /**
     * The subclass reads this at click time, so a null proxy makes the four buttons do nothing.
     */
    @Bindable
    protected TxtGenerationActivity.ClickProxy mClickProxy;

    protected TxtGenerationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, TextView tvInputCount, TextView tvLength, SeekBar sbLength, TextView tvChatResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvInputCount = tvInputCount;
        this.tvLength = tvLength;
        this.sbLength = sbLength;
        this.tvChatResult = tvChatResult;
    }

    public abstract void setViewModel(@Nullable TxtGenerationViewModel viewModel);

    @Nullable
    public TxtGenerationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable TxtGenerationActivity.ClickProxy clickProxy);

    @Nullable
    public TxtGenerationActivity.ClickProxy getClickProxy() {
        return mClickProxy;
    }
}
