/*
 * Holds the payment-finished screen's disk-name, copy-code, open-disk and guide views, plus three
 * bindable variables: the payment view model, the click proxy and the course bean. A subclass
 * implements the three setters, each storing its value and scheduling a rebind. The getters return
 * whatever was last set, including null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.base.MaterialCollegeCourseBean;
import com.template.cut.ui.fragment.material.PaymentFinishActivity;
import com.template.cut.ui.fragment.material.PaymentViewModel;

/**
 * After payment: the cloud-disk file and its code, a guide page, and the way to service.
 */
public abstract class PaymentFinishActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDiskName;

    @NonNull
    public final TextView tvCopyDiskCode;

    @NonNull
    public final TextView tvOpenBdDisk;

    @NonNull
    public final WebView wvGuide;

    @Bindable
    protected PaymentViewModel mPaymentVm;

    /**
     * Read at click time, so a proxy set after the views are bound still receives clicks.
     */
    @Bindable
    protected PaymentFinishActivity.ClickProxy mClickProxy;

    /**
     * Source of the disk share whose file name and code are shown in tvDiskName and
     * tvCopyDiskCode.
     */
    @Bindable
    protected MaterialCollegeCourseBean mBean;

    protected PaymentFinishActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDiskName, TextView tvCopyDiskCode, TextView tvOpenBdDisk, WebView wvGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDiskName = tvDiskName;
        this.tvCopyDiskCode = tvCopyDiskCode;
        this.tvOpenBdDisk = tvOpenBdDisk;
        this.wvGuide = wvGuide;
    }

    public abstract void setPaymentVm(@Nullable PaymentViewModel paymentVm);

    @Nullable
    public PaymentViewModel getPaymentVm() {
        return mPaymentVm;
    }

    public abstract void setClickProxy(@Nullable PaymentFinishActivity.ClickProxy clickProxy);

    @Nullable
    public PaymentFinishActivity.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    public abstract void setBean(@Nullable MaterialCollegeCourseBean bean);

    @Nullable
    public MaterialCollegeCourseBean getBean() {
        return mBean;
    }
}
