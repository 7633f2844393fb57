/*
 * Binding with no layout variables that exposes three dialog views: a close image, an image named
 * qrImage and a content text. The constructor supplies and stores all three once.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPeascodOfficialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView contentText;

  public DialogPeascodOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, ImageView qrImage, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.qrImage = qrImage;
    this.contentText = contentText;
  }
}
