/*
 * Abstract base of the render screen's binding. It keeps the layout's root, the stroke image view
 * and two title text views, plus the bindable RenderStates and RenderRequest fields that the
 * subclass binds. The constructor only stores what it receives, and the subclass looks the views
 * up and passes them in.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.activity.RenderRequest;
import com.template.cut.ui.activity.RenderStates;
import com.template.cut.ui.view.ImagViewStroke;

public abstract class ActivityRenderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImagViewStroke strokeImage;

  @NonNull
  public final TextView exportTitle;

  @NonNull
  public final TextView renderTitle;

  @Bindable
  public RenderStates mStates;

  @Bindable
  public RenderRequest mRequest;

  public ActivityRenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImagViewStroke strokeImage, TextView exportTitle,
      TextView renderTitle) {
    // _localFieldCount sizes the superclass's table of observed fields, and
    // ActivityRenderBindingImpl passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.strokeImage = strokeImage;
    this.exportTitle = exportTitle;
    this.renderTitle = renderTitle;
  }
}
