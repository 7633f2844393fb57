/*
 * Binding for a tips dialog with an icon and a content text, plus string variables for title and
 * content. Both strings are set through abstract setters, so a subclass decides how they reach the
 * views. Neither string has a getter here.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShortVideoTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  @Bindable
  public String mTitle;

  @Bindable
  public String mContent;

  public DialogShortVideoTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentText = contentText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setContent(@Nullable String content);
}
