/*
 * Declares the bound views and bindable variables of the video download source layout, for a
 * subclass to fill. The constructor takes the five views the subclass has already located and
 * passes the observable field count to ViewDataBinding.
 */
package com.template.cut.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.template.cut.ui.fragment.SourceDownloadVideoStates;
import com.template.cut.ui.fragment.SourceVideoDownloadFragment;
import com.template.cut.widght.IjkVideo;

public abstract class FragmentVideodownloadSourceBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout videoContainer;

	@NonNull
	public final IjkVideo videoPlayer;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView descText;

	@NonNull
	public final TextView actionText;

	/**
	 * No setter is declared here, so how these two variables get assigned depends on the subclass.
	 */
	@Bindable
	public SourceVideoDownloadFragment.ClickProxy mClickProxy;

	@Bindable
	public SourceDownloadVideoStates mState;

	public FragmentVideodownloadSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RelativeLayout videoContainer, IjkVideo videoPlayer, TextView titleText, TextView descText,
			TextView actionText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.videoContainer = videoContainer;
		this.videoPlayer = videoPlayer;
		this.titleText = titleText;
		this.descText = descText;
		this.actionText = actionText;
	}
}
