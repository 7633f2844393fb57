/*
 * Abstract holder for the phone-login screen. It keeps direct references to the back icon, the
 * phone and code inputs, the get-code and two login texts, and the agreement row with its check
 * box and text. It also holds the bindable view model. The views are handed in once by the
 * subclass constructor and are final, so screen code reads them straight from these fields. setVm
 * is left to the subclass, which also marks the binding dirty.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.template.cut.ui.activity.PhoneLoginViewModel;

/**
 * Phone login: number, verification code and its button, the agreement check, login buttons.
 */
public abstract class PhoneLoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvOneClickLogin;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Written only through setVm in the subclass. getVm reads it back and returns null until a
     * model has been set.
     */
    @Bindable
    protected PhoneLoginViewModel mVm;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots this
     * binding may register. The views must already be found by the caller, in the order of the
     * parameters.
     */
    protected PhoneLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, EditText etPhone, EditText etCode, TextView tvGetCode, TextView tvLogin, TextView tvOneClickLogin, LinearLayout llAgreement, CheckBox cbAgreement, TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvOneClickLogin = tvOneClickLogin;
        this.llAgreement = llAgreement;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
    }

    public abstract void setVm(@Nullable PhoneLoginViewModel vm);

    @Nullable
    public PhoneLoginViewModel getVm() {
        return mVm;
    }
}
