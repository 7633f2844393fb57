/*
 * Lets the user choose a canvas background for the editor's current scene, from a downloaded style
 * list or from an image picked on the device, and sets the transparency of the scene's first media
 * object. onAttach takes the host as VideoHandlerListener and reads the data URL argument.
 * onCreateView binds the views and the seek bar, then builds the horizontal image list and starts
 * loading. Loaded items go into mImageList behind a fixed local entry at index 0 that opens the
 * picker. A picked path comes back through onActivityResult into setCanvasPath, which sets it as
 * mScene's background and hands mScene to the editor.
 */
package com.pelvovik.demo.musicvideo.fragemnt.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.adapter.ImageAdapter;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.ImageBean;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.VideoOb;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * mScene is filled from the listener when an item is tapped or the seek bar first moves, so later
 * edits go to the scene that was current at that point.
 */
public class BackgroundFragment extends BaseFragment {
    private TextView mTvTitle;
    private VideoHandlerListener mListener;
    private CustomLoadingView mLoadingView;
    private RecyclerView mRvStyle;
    private ExtSeekBar2 mExtSb;
    private ImageAdapter mImgAdapter;
    private SortModelEx mSortModel;
    private Scene mScene;
    private int mMode = 0;
    private String mDataUrl;
    private ArrayList<ImageBean> mImageList = new ArrayList<>();
    private static final int LOADING_SUCCESS = 23;
    private static final String DATA_URL = "data_url";
    /**
     * Hides the loading view when LOADING_SUCCESS arrives; onDestroy sets this field to null, so
     * code that posts to it must check for null first.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == LOADING_SUCCESS && mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
            return false;
        }
    });

    public static BackgroundFragment newInstance(String url) {
        BackgroundFragment editFragment = new BackgroundFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA_URL, url);
        editFragment.setArguments(bundle);
        return editFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("album_result");
            if (paths != null && paths.size() > 0) {
                setCanvasPath(paths.get(0));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the hosting activity implements
        // VideoHandlerListener.
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_background, container, false);
        // Confirming and going back both end in mListener.onSure(false) through onBackPressed.
        $(R.id.btnSure).setOnClickListener(view -> onBackPressed());
        initView();
        init();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImgAdapter != null) {
            mImgAdapter.closeDown();
        }
        if (mHandler != null) {
            // Pending LOADING_SUCCESS messages are dropped so none run after the fragment is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mSortModel != null) {
            mSortModel.recycle();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the loading view appears only if no list data has
        // loaded yet.
        if (!hidden) {
            if (mImageList != null && mImageList.size() > 0) {
                mLoadingView.setVisibility(View.GONE);
            } else {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvStyle.setLayoutManager(layoutManager);
        mImgAdapter = new ImageAdapter(getContext(), Glide.with(this));
        mImgAdapter.setEnableRepeatClick(true);
        mImgAdapter.setOnItemClickListener(new OnItemClickListener<ImageBean>() {
            @Override
            public void onItemClick(int position, ImageBean data) {
                mListener.onVideoPause();
                // mScene is refreshed before either branch, so a picker result handled later by
                // setCanvasPath targets the scene that was current at this tap.
                getCurrentScene();
                // Position 0 is the fixed local entry added in onData, so tapping it opens the
                // picker instead of applying a style.
                if (position == 0) {
                    boolean multi = true;
                    int num_max = 1;
                    int activity_result_id = 602;
                    SelectMediaActivity.addMedia(getContext(), multi, SelectMediaActivity.TYPE_IMAGE, num_max, activity_result_id);
                } else {
                    if (!isRunning)
                        return;
                    // A style that is not on disk yet is downloaded first; the user taps it again
                    // after the download to apply it.
                    if (!FileUtils.isExist(data.getLocalPath())) {
                        mImgAdapter.startDown(position);
                        return;
                    }
                    // A remote style replaces scene 0 of the host's list with a new scene that
                    // holds only this image, spanning 0 to the listener's duration, and then asks
                    // for a refresh.
                    Scene scene = VirtualVideo.createScene();
                    try {
                        MediaObject object = new MediaObject(getContext(), data.getLocalPath());
                        object.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                        object.setTimelineRange(0.0f, mListener.getDuration());
                        scene.addMedia(object);
                        mListener.getSceneList().set(0, scene);
                        mListener.onRefresh(false);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mRvStyle.setAdapter(mImgAdapter);
        loadData();
        mTvTitle.setText(getText(R.string.edit_menu_canvas_style));
    }

    private void initView() {
        mTvTitle = $(R.id.tvTitle);
        mRvStyle = $(R.id.rv_style);
        mLoadingView = $(R.id.loading);
        mExtSb = $(R.id.sb_transparency);
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public boolean reloadLoading() {
                if (mSortModel != null) {
                    mSortModel.getBackgroundData("0");
                    return true;
                }
                return false;
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
        mExtSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Maps the bar position to an alpha in 0..1, for example progress 50 with a
                    // max of 100 gives 0.5.
                    float transparency = 1.0f * progress / mExtSb.getMax();
                    if (mScene == null) {
                        mScene = mListener.getCurrentScene();
                    }
                    MediaObject object = mScene.getAllMedia().get(0);
                    VideoOb ob = (VideoOb) object.getTag();
                    // When the first media carries a VideoOb tag that is not visible, alpha is
                    // stored on that tag and not on the media object.
                    boolean isAnimSticker = ob != null && !ob.isVisible();
                    if (isAnimSticker) {
                        ob.setAlpha(transparency);
                    } else {
                        object.setAlpha(transparency);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Sets the starting bar position from the same alpha the listener writes, for example an
        // alpha of 0.5 with a max of 100 gives progress 50; the setProgress call is posted, so it
        // runs later on the UI thread.
        MediaObject object = mListener.getCurrentScene().getAllMedia().get(0);
        VideoOb ob = (VideoOb) object.getTag();
        boolean isAnimSticker = ob != null && !ob.isVisible();
        float transparency = isAnimSticker ? ob.getAlpha() : object.getAlpha();
        mExtSb.post(() -> mExtSb.setProgress((int) (transparency * mExtSb.getMax())));
    }


    private void loadData() {
        // With no URL nothing is requested, and the error is shown at once with the second
        // argument false.
        if (TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
            return;
        }
        mSortModel = new SortModelEx(getContext(), null, mDataUrl, null, new SortModel.DataCallBack() {
            @Override
            public void onData(List newList, String json) {
                if (mImageList == null) {
                    mImageList = new ArrayList<>();
                } else {
                    mImageList.clear();
                }
                // Index 0 is always this local entry, so list positions start at 1 for loaded
                // items.
                mImageList.add(new ImageBean("res://drawable-xhdpi/" + R.drawable.bg_style_local, R.drawable.bg_style_local));
                mImageList.addAll(newList);
                mImgAdapter.addAll(mImageList, -1);
                // A size of 2 or less means at most one item came back, for example one item gives
                // a size of 2 and is treated as failure.
                if (mImageList.size() <= 2) {
                    onFailed(BackgroundFragment.this.getString(R.string.data_null));
                } else if (mHandler == null) {
                    mLoadingView.setVisibility(View.GONE);
                } else {
                    mHandler.removeMessages(LOADING_SUCCESS);
                    // Any earlier pending hide is removed, so repeated loads only ever leave one
                    // hide queued, which runs after 500 ms.
                    mHandler.sendEmptyMessageDelayed(LOADING_SUCCESS, 500);
                }
            }

            @Override
            public void onFailed(String error) {
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.loadError(error);
            }
        });
        mSortModel.getBackgroundData("0");
    }

    /**
     * Adds or replaces the picked image in the list and sets it as the background of mScene, muted
     * and in expanding aspect-fit mode.
     */
    public void setCanvasPath(String path) {
        ImageBean bean = new ImageBean(path, path);
        bean.setLocalPath(path);
        // Index 2 holds the user's picked image. A URL starting with "/" marks an earlier pick,
        // which is replaced instead of adding another. A shorter list gets the pick appended.
        String url = mImageList.size() > 2 ? mImageList.get(2).getFileUrl() : "";
        if (url != null && url.startsWith("/")) {
            mImageList.set(2, bean);
        } else {
            // With only the local entry present (size 1), the pick goes in at index 1.
            mImageList.add(Math.min(2, mImageList.size()), bean);
        }
        mImgAdapter.addAll(mImageList, 1);
        // mScene is used below without a null check, so it has to be set by this point.
        if (mScene == null) {
            switchScene();
        }
        try {
            MediaObject object = new MediaObject(getContext(), path);
            object.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
            object.setAudioMute(true);
            mScene.setBackground(object);
            mListener.getEditorVideo().updateScene(mScene);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    private void getCurrentScene() {
        if (mListener == null) {
            return;
        }
        mScene = mListener.getCurrentScene();
    }

    @Override
    public int onBackPressed() {
        mListener.onSure(false);
        return -1;
    }
}
