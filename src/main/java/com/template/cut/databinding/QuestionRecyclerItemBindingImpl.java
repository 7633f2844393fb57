/*
 * Binds one question row from a QuestionBean. setQuestion, or setVariable with the item id, stores
 * the bean and flags it dirty. executeBindings then reads the bean's cover and question text. The
 * cover is loaded through Glide and hidden when the cover string is empty, and the title is set
 * from the question text. The first full rebind from the constructor runs the same path with
 * whatever bean is present, including null.
 */
package com.template.cut.databinding;

import com.template.cut.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.base.QuestionBean;

@SuppressWarnings("unchecked")
public class QuestionRecyclerItemBindingImpl extends QuestionRecyclerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;

    public QuestionRecyclerItemBindingImpl(@Nullable DataBindingComponent boundComponent, @NonNull View root) {
        // Three slots: root 0, cover 1 (passed to the base class) and title text 2.
        this(boundComponent, root, mapBindings(boundComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public QuestionRecyclerItemBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        super(boundComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // cover was assigned by the base constructor, so its tag can only be cleared after super
        // returns.
        this.cover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind flag; it is covered by the same 0x3 mask as a question change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable is named item, so the adapter must bind it under BR.item for the
        // bean to reach setQuestion.
        if (BR.item == variableId) {
            setQuestion((com.template.cut.base.QuestionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable QuestionBean Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Marks the question as changed; executeBindings tests this bit together with 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear happens under the lock, so a question set midway through a pass
            // is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionCover = null;
        com.template.cut.base.QuestionBean question = mQuestion;
        int questionCoverIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String questionQuestion = null;
        boolean questionCoverIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the cover and the text null, which yields a visible cover
                // view and null title text.
                if (question != null) {
                    // read question.cover
                    questionCover = question.getCover();
                    // read question.question
                    questionQuestion = question.getQuestion();
                }


                // read question.cover != null ? question.cover.isEmpty() : false
                questionCoverIsEmpty = questionCover != null ? questionCover.isEmpty() : false;
            // The two visibility-branch bits are recorded in the local copy only; nothing later
            // reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(questionCoverIsEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // read question.cover != null ? (question.cover.isEmpty() ? View.GONE : View.VISIBLE) : View.VISIBLE
                questionCoverIsEmptyViewGONEViewVISIBLE = ((questionCoverIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a cover of "" gives isEmpty true, so the cover is GONE. A null cover gives
        // false, so it is VISIBLE. Any non-empty URL is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL is passed even when it is empty or null, so glideUrls is still called for a
            // hidden cover.
            com.template.cut.bind.ImageViewBindingAdapter.glideUrls(this.cover, questionCover);
            this.cover.setVisibility(questionCoverIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, questionQuestion);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
        flag 2 (0x4L): question.cover != null ? (question.cover.isEmpty() ? View.GONE : View.VISIBLE) : View.VISIBLE
        flag 3 (0x8L): question.cover != null ? (question.cover.isEmpty() ? View.GONE : View.VISIBLE) : View.VISIBLE
    flag mapping end*/
}
