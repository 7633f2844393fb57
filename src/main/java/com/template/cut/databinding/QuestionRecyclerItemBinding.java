/*
 * Declares the binding for a question list item: a cover image view fixed at construction and a
 * bindable question bean. The subclass derives the cover URL, the cover's visibility and the title
 * text from that bean.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.template.cut.base.QuestionBean;

public abstract class QuestionRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView cover;

  @Bindable
  public QuestionBean mQuestion;

  public QuestionRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView cover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
  }

  /**
   * Implementations must mark the binding dirty so that the item redraws on the next frame.
   */
  public abstract void setQuestion(@Nullable QuestionBean question);

    @Nullable
    public QuestionBean getQuestion() {
        return mQuestion;
    }
}
