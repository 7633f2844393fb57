/*
 * Abstract binding for the video preview screen. It exposes the tags list, the included title, the
 * make text and the video player, plus the bindable view model and click proxy that the
 * implementation reads when it binds.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.template.cut.ui.activity.PeascodVideoPreviewActivity;
import com.template.cut.ui.activity.PeascodVideoPreviewViewModel;
import com.template.cut.widght.FirstVideoIjk;

public abstract class PeascodVideoPreviewActivityBinding extends ViewDataBinding {


        @NonNull
        public final RecyclerView tagsRecycler;

        @NonNull
        public final IncludeBaseTitleBinding titleInclude;

        @NonNull
        public final TextView makeText;

        @NonNull
        public final FirstVideoIjk videoPlayer;

        @Bindable
        public PeascodVideoPreviewViewModel mViewModel;
        @Bindable
        public PeascodVideoPreviewActivity.ClickProxy mClickProxy;

        /**
         * The implementation supplies the views already cast from its mapped bindings array. The
         * title include is itself a binding, not a view.
         */
        public PeascodVideoPreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView tagsRecycler
            , IncludeBaseTitleBinding titleInclude
            , TextView makeText
            , FirstVideoIjk videoPlayer) {
            super(_bindingComponent, _root, _localFieldCount);
            this.tagsRecycler = tagsRecycler;
            this.titleInclude = titleInclude;
            this.makeText = makeText;
            this.videoPlayer = videoPlayer;
        }

}
