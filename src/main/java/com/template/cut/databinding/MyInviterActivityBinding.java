/*
 * Abstract binding for an inviter screen that keeps six view references, including a ViewPager2
 * and a MagicIndicator, plus three bindable variables: a view model, a click proxy and user
 * details. Setting those variables and applying them to the views is left to a subclass.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.ui.activity.MyInviterActivity;
import com.template.cut.ui.activity.MyInviterViewModel;
import com.template.cut.ui.activity.UserDetailData;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MyInviterActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ShapeableImageView avatarImage;
    /**
     * These three fields start null and are filled by a subclass; anything that binds from them
     * has to cope with null before they are set.
     */
    @Bindable
    public MyInviterViewModel mViewModel;
    @Bindable
    public MyInviterActivity.ClickProxy mClickProxy;
    @Bindable
    public UserDetailData mUserDetail;
    /**
     * Takes views already located by the subclass in parameter order and assigns each to the
     * matching final field. No argument is checked for null.
     */
    public MyInviterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ViewPager2 viewPager, TextView nameText,
        ConstraintLayout infoLayout, MagicIndicator magicIndicator,
        ShapeableImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.magicIndicator = magicIndicator;
        this.avatarImage = avatarImage;
    }
}
