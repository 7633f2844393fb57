/*
 * Base binding for a dubber row. It holds the seven views found by id and the bound
 * DubberListState. Storing a new state and scheduling the view update are left to the subclass
 * setter.
 */
package com.template.cut.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one dubber row: avatar, name, mood count, level, intro, the sample button and "use".
 */
public abstract class ItemDubbingDubberListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView headerImage;

    @NonNull
    public final android.widget.TextView nicknameText;

    @NonNull
    public final android.widget.TextView moodSizeText;

    @NonNull
    public final android.widget.ImageView levelImage;

    @NonNull
    public final android.widget.TextView introText;

    @NonNull
    public final android.widget.ImageView playerImage;

    @NonNull
    public final android.widget.TextView useText;

    /**
     * Written only by the subclass setter. It stays null until a state is set, and becomes null
     * again if null is set.
     */
    @Bindable
    protected com.template.cut.base.DubberListState mDubberState;

    /**
     * The view references are final and set once here, so a caller can keep them, for example for
     * click handling.
     */
    protected ItemDubbingDubberListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView headerImage, android.widget.TextView nicknameText, android.widget.TextView moodSizeText, android.widget.ImageView levelImage, android.widget.TextView introText, android.widget.ImageView playerImage, android.widget.TextView useText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.nicknameText = nicknameText;
        this.moodSizeText = moodSizeText;
        this.levelImage = levelImage;
        this.introText = introText;
        this.playerImage = playerImage;
        this.useText = useText;
    }

    /**
     * The Impl subclass stores the state, marks it dirty, notifies BR.item listeners and requests
     * a rebind.
     */
    public abstract void setDubberState(@Nullable com.template.cut.base.DubberListState dubberState);

    /**
     * Returns the state last passed to the setter, which may be null.
     */
    @Nullable
    public com.template.cut.base.DubberListState getDubberState() {
        return mDubberState;
    }
}
