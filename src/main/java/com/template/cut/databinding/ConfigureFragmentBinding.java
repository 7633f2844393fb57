/*
 * Exposes the configure fragment's eleven child views (the prompt edit field, several text
 * actions, a photo image and four lists) as public final fields, together with the bound
 * CreationViewModel in mVm. A concrete subclass finds the views, passes them to this constructor
 * and implements setVm; getVm returns whatever was last set, or null.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.template.cut.ui.creation.CreationViewModel;

/**
 * Binding of layout/configure_fragment.
 */
public abstract class ConfigureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView randomText;

  @NonNull
  public final EditText promptEdit;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final RecyclerView exampleList;

  @NonNull
  public final TextView selectPhotoView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final RecyclerView scaleList;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final RecyclerView artistList;

  @Bindable
  protected CreationViewModel mVm;

  /**
   * Six of the parameters are TextView or RecyclerView. Their order must match what the subclass
   * passes, because a swap compiles but leaves fields pointing at the wrong views.
   */
  public ConfigureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView randomText,
      EditText promptEdit,
      TextView clearText,
      TextView countText,
      TextView refreshText,
      RecyclerView exampleList,
      TextView selectPhotoView,
      ImageView photoImage,
      RecyclerView scaleList,
      RecyclerView styleList,
      RecyclerView artistList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.randomText = randomText;
    this.promptEdit = promptEdit;
    this.clearText = clearText;
    this.countText = countText;
    this.refreshText = refreshText;
    this.exampleList = exampleList;
    this.selectPhotoView = selectPhotoView;
    this.photoImage = photoImage;
    this.scaleList = scaleList;
    this.styleList = styleList;
    this.artistList = artistList;
  }

  /**
   * Only the concrete binding decides how a new view model reaches the views.
   */
  public abstract void setVm(@Nullable CreationViewModel vm);

  @Nullable
  public CreationViewModel getVm() {
    return mVm;
  }
}
