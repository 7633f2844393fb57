/*
 * Drives the canvas panel of a video editor, where the current scene's background is set to a
 * solid color, an image style or a blurred copy of the scene's own first media, or copied to every
 * scene. Settings for each scene live in an ExtSceneParam stored as that scene's tag, and each
 * change is pushed to the editor through updateScene on the host. The host context must implement
 * VideoHandlerListener, which supplies the scenes, the editor, the player controls and the undo
 * step handler. Style images are fetched from a URL by SortModelEx and shown after two fixed
 * entries. switchScene clears the cached scene and calls restore, which re-reads the current scene
 * and syncs the color strip, blur bar and style list to its saved settings. setMode picks which of
 * the three panels is visible.
 */
package com.pelvovik.fragment.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.adapter.ImageAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.listener.OnCollaageListener;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.ImageBean;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.ColorDragView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * 画布
 */
public class CanvasFragment extends BaseFragment {
    /**
     * Host callbacks, taken by casting the context in onAttach; nearly every handler here calls
     * through it without a null check.
     */
    private VideoHandlerListener mListener;
    private HorizontalScrollView mHsvColor;
    private TextView mTvTitle;
    private LinearLayout mLlColor;
    private RelativeLayout mRlStyle;
    private LinearLayout mLlBlur;
    private ColorDragView mCdsColor;
    private RecyclerView mRvStyle;
    private ImageAdapter mImgAdapter;
    private ExtSeekBar2 mSbBlur;
    /**
     * Address of the style image list, read from the arguments under DATA_URL; if it is empty,
     * loadData shows an error and no request is made.
     */
    private String mDataUrl;
    private CustomLoadingView mLoadingView;
    private int mMode = 0; // 0 颜色  1 样式  2 模糊
    private SortModelEx mSortModel;
    /**
     * Style list as shown: index 0 is the "none" entry, index 1 opens the local image picker,
     * index 2 may hold an image the user picked (its file URL starts with "/"), and fetched
     * entries follow.
     */
    private ArrayList<ImageBean> mImageList = new ArrayList<>();
    /**
     * Scene being edited plus its parameter record; mParam is the same object as the scene's tag,
     * so its setters change the scene's saved state directly.
     */
    private Scene mScene;
    private ExtSceneParam mParam;
    /**
     * mBlurMedia is the blurred background copy built from mMediaObject, the scene's first media;
     * setting it to null makes the next blur drag build a fresh copy.
     */
    private MediaObject mBlurMedia, mMediaObject;
    private final static int LOADING_SUCCESS = 23;
    /**
     * Ensures only one undo step is saved per showing of the panel; onHiddenChanged clears it when
     * the panel is shown again.
     */
    private boolean mIsChange = false;
    private boolean isPad = false;
    private OnCollaageListener OnCollaageListener;

    /**
     * Factory that stores the style list URL in the arguments so onAttach can read it back.
     */
    public static CanvasFragment newInstance(String data) {
        CanvasFragment fragment = new CanvasFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA_URL, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement VideoHandlerListener.
        mListener = (VideoHandlerListener) context;
        if (getArguments() != null) {
            mDataUrl = getArguments().getString(DATA_URL);
        }
    }

    /**
     * Hides the loading view when LOADING_SUCCESS arrives; loadData posts it 500 ms after a list
     * loads, and onDestroy clears and nulls this handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case LOADING_SUCCESS:
                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Tablet mode picks the pad layout here and a five-column grid for the style list in init.
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_canvas, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_canvas, container, false);
        }
        // The confirm button ends editing the same way as back, through onSure(false).
        $(R.id.btnSure).setOnClickListener(v -> onBackPressed());
        initView();
        init();
        return mRoot;
    }

    private void initView() {
        mTvTitle = $(R.id.tvTitle);
        mLlColor = $(R.id.ll_color);
        mRlStyle = $(R.id.rl_style);
        mLlBlur = $(R.id.ll_blur);

        mHsvColor = $(R.id.hsv_color);
        mCdsColor = $(R.id.color);

        mRvStyle = $(R.id.rv_style);

        mSbBlur = $(R.id.sb_blur);
        // Removes the blur: clears the scene background, marks blur as off with -1 and resets the
        // slider.
        $(R.id.btn_blur_none).setOnClickListener(view -> {
            mBlurMedia = null;
            mParam.setBgBlur(-1);
            mScene.setBackground(null);
            mListener.getEditorVideo().updateScene(mScene);
            mSbBlur.setProgress(0);
        });

        mCdsColor.setShowSelect(true);
        $(R.id.btnApplyAll).setVisibility(View.VISIBLE);

        // Copies the current panel's setting to every scene in the host's list, creating a
        // parameter record for any scene whose tag is not already one.
        $(R.id.btnApplyAll).setOnClickListener(v -> {
            mListener.onVideoPause();
            if (mScene == null) {
                // switchScene re-reads the current scene through restore, so mScene and mParam are
                // set before the loop.
                switchScene();
            }
            List<Scene> list = mListener.getSceneList();
            ExtSceneParam param;
            Object obj;
            if (mMode == 0) {
                final int c = mScene.getBackgroundColor();
                for (Scene scene2 : list) {
                    obj = scene2.getTag();
                    if (obj instanceof ExtSceneParam) {
                        param = (ExtSceneParam) obj;
                    } else {
                        param = new ExtSceneParam();
                        scene2.setTag(param);
                    }
                    param.setColor(c);
                    scene2.setBackground(c);
                    mListener.getEditorVideo().updateScene(scene2);
                }
            } else if (mMode == 1) {
                // The same MediaObject instance becomes the background of every scene; if the
                // current scene has no image background, every scene's background and settings are
                // cleared instead.
                MediaObject mediaObject = mScene.getBackground();
                if (mediaObject != null) {
                    mediaObject.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                    for (Scene scene2 : list) {
                        obj = scene2.getTag();
                        if (obj instanceof ExtSceneParam) {
                            param = (ExtSceneParam) obj;
                        } else {
                            param = new ExtSceneParam();
                            scene2.setTag(param);
                        }
                        param.setBgPath(mediaObject.getMediaPath());
                        scene2.setBackground(mediaObject);
                        mListener.getEditorVideo().updateScene(scene2);
                    }
                } else {
                    for (Scene scene2 : list) {
                        obj = scene2.getTag();
                        if (obj instanceof ExtSceneParam) {
                            param = (ExtSceneParam) obj;
                        } else {
                            param = new ExtSceneParam();
                            scene2.setTag(param);
                        }
                        scene2.setBackground(null);
                        param.setBgBlur(-1);
                        param.setBgPath(null);
                        param.setColor(-1);
                        mListener.getEditorVideo().updateScene(scene2);
                    }
                }
            } else if (mMode == 2) {
                // Converts the slider to a fraction, e.g. progress 30 of max 100 gives 0.3, and
                // uses it for every scene.
                final float blur = mSbBlur.getProgress() * 1.0f / mSbBlur.getMax();

                for (Scene scene2 : list) {
                    obj = scene2.getTag();
                    if (obj instanceof ExtSceneParam) {
                        param = (ExtSceneParam) obj;
                    } else {
                        param = new ExtSceneParam();
                        scene2.setTag(param);
                    }
                    param.setBgBlur(blur);
                    try {
                        // Each scene gets its own blurred copy of its own first media. The
                        // exception is caught inside the loop, so a scene that fails is skipped
                        // and the rest are still processed.
                        MediaObject mediaObject = scene2.getAllMedia().get(0);
                        MediaObject blurMedia = new MediaObject(getContext(), mediaObject.getMediaPath());
                        Utils.backgroundBlur(mediaObject, blurMedia, param.getBgBlur(), mListener.getContainer().getWidth(),
                                mListener.getContainer().getHeight());
                        scene2.setBackground(blurMedia);
                        mListener.getEditorVideo().updateScene(scene2);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // Dropped so the next drag on the current scene builds a new blurred copy instead
                // of changing one that was replaced above.
                mBlurMedia = null;
            }

            onToast(getString(R.string.set_to_all));
        });

        mLoadingView = $(R.id.loading);
        // Retry fetches the first page again when a model exists; returning false when it does
        // not.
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
    }

    /**
     * Loads the host's current scene and its first media, and attaches a fresh parameter record if
     * the scene's tag is not one; if there is no listener or no scene, the fields keep their old
     * values.
     */
    private void getCurrentScene() {
        if (null == mListener) {
            return;
        }

        mScene = mListener.getCurrentScene();
        if (null == mScene) {
            return;
        }

        mMediaObject = mScene.getAllMedia().get(0);
        Object object = mScene.getTag();
        if (object instanceof ExtSceneParam) {
            mParam = (ExtSceneParam) object;
        } else {
            mParam = new ExtSceneParam();
            mScene.setTag(mParam);
        }
    }

    private void init() {
        // Picking a color replaces any image or blur background; bgBlur -1 and bgPath null record
        // that only the color applies.
        mCdsColor.setColorChangedListener((color, keycode) -> {
            if (!mIsChange) {
                mIsChange = true;
                // Saves an undo step before the first change, so the whole session can be undone
                // as one step.
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_canvas), 1);
            }
            if (mScene == null) {
                switchScene();
            }
            mListener.onVideoPause();
            mScene.setBackground(color);
            mBlurMedia = null;
            mParam.setBgBlur(-1);
            mParam.setBgPath(null);
            mParam.setColor(color);
            mListener.getEditorVideo().updateScene(mScene);
            onPrompt();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (isPad) {
            // Five columns in the pad layout, otherwise a single horizontal row.
            mRvStyle.setLayoutManager(new GridLayoutManager(mContext, 5, LinearLayoutManager.VERTICAL, false));
        } else {
            mRvStyle.setLayoutManager(linearLayoutManager);
        }
        mImgAdapter = new ImageAdapter(getContext(), Glide.with(this));
        // Repeat clicks let a tap on an entry that is already selected apply it again, e.g. after
        // its download finishes.
        mImgAdapter.setEnableRepeatClick(true);
        mImgAdapter.setOnItemClickListener(new OnItemClickListener<ImageBean>() {
            @Override
            public void onItemClick(int position, ImageBean obj) {
                // Playback state is read before pausing, so the "none" and style branches can
                // resume it afterwards.
                boolean playIng = mListener.getEditor().isPlaying();
                if (mScene == null) {
                    // switchScene pauses the video itself, which is why the pause is called only
                    // in the other branch.
                    switchScene();
                } else {
                    mListener.onVideoPause();
                }
                // Entry 0 clears the background and records white as the color, with no image and
                // no blur.
                if (position == 0) {
                    mScene.setBackground(null);
                    mBlurMedia = null;
                    mParam.setBgBlur(-1);
                    mParam.setBgPath(null);
                    mParam.setColor(Color.WHITE);
                    mListener.getEditorVideo().updateScene(mScene);
                    if (playIng) {
                        mListener.onVideoStart();
                    }
                } else if (position == 1) {
                    if (isPad && OnCollaageListener != null) {
                        OnCollaageListener.onCanvasStyle();
                    } else {
                        // Opens the picker for one image with request code 602; the chosen path
                        // comes back through onActivityResult to setCanvasPath.
                        SelectMediaActivity.addMedia(getContext(), true, SelectMediaActivity.TYPE_IMAGE, 1, 602);
                    }
                } else if (isRunning) {
                    if (!mIsChange) {
                        mIsChange = true;
                        mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_canvas), 1);
                    }
                    // If the image is not on disk yet, the tap only starts its download and
                    // returns without changing the scene or resuming playback.
                    if (!FileUtils.isExist(obj.getLocalPath())) {
                        mImgAdapter.startDown(position);
                        return;
                    }
                    try {
                        final String url = obj.getLocalPath();
                        MediaObject mediaObject = new MediaObject(getContext(), url);
                        // Expanding fit makes the image fill the frame while keeping its aspect
                        // ratio.
                        mediaObject.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                        mScene.setBackground(mediaObject);
                        mBlurMedia = null;
                        mParam.setBgBlur(-1);
                        mParam.setColor(Color.WHITE);
                        mParam.setBgPath(mediaObject.getMediaPath());
                        mListener.getEditorVideo().updateScene(mScene);
                        onPrompt();
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                    if (playIng) {
                        mListener.onVideoStart();
                    }
                }
            }
        });
        mRvStyle.setAdapter(mImgAdapter);
        loadData();

        // Syncs the slider and color strip only if a scene is already cached; otherwise restore
        // does this after the list loads or on switchScene.
        if (mScene != null) {
            mSbBlur.post(() -> mSbBlur.setProgress((int) (mParam.getBgBlur() * mSbBlur.getMax())));
            mHsvColor.smoothScrollTo(mCdsColor.setSelectColor(mParam.getColor()), 0);
        }
        mSbBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // ready is false while a blurred copy is being built; time marks when the last one
            // finished, and changes are skipped for 500 ms after that.
            private boolean ready = true;
            private long time = 0;

            float blu;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (null == mScene) {
                    switchScene();
                }
                if (fromUser) {
                    // Progress is divided by 100, e.g. 40 gives 0.4, while the end of the drag
                    // divides by the slider's max.
                    blu = progress / 100f;
                    try {
                        // The first move builds the blurred copy; later moves only change the
                        // filter strength on it, which avoids rebuilding the background on every
                        // tick.
                        if (mBlurMedia == null) {
                            ready = false;
                            mBlurMedia = new MediaObject(getContext(), mMediaObject.getMediaPath());
                            mScene.setBackground(mBlurMedia);
                            Utils.backgroundBlur(mMediaObject, mBlurMedia, blu, mListener.getContainer().getWidth(),
                                    mListener.getContainer().getHeight(), false);
                            mListener.getEditorVideo().updateScene(mScene);
                            time = System.currentTimeMillis();
                            ready = true;
                        } else {
                            if (ready && System.currentTimeMillis() - time > 500) {
                                // 模糊滤镜
                                mBlurMedia.changeFilter(65548, blu);
                                mParam.setBgBlur(blu);
                            }
                        }
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses for the whole drag and saves an undo step on the first change.
                mListener.onVideoPause();
                if (!mIsChange) {
                    mIsChange = true;
                    mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_canvas), 1);
                }
                onPrompt();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (null == mScene) {
                    switchScene();
                }
                // The final value is always applied and saved here, including bgBlur, which the
                // moves during the drag only update after the 500 ms delay.
                final float blu2 = seekBar.getProgress() * 1.0f / seekBar.getMax();
                try {
                    if (mBlurMedia == null) {
                        ready = false;
                        mBlurMedia = new MediaObject(getContext(), mMediaObject.getMediaPath());
                        mScene.setBackground(mBlurMedia);
                        mParam.setBgBlur(blu2);
                        Utils.backgroundBlur(mMediaObject, mBlurMedia, blu2, mListener.getContainer().getWidth(),
                                mListener.getContainer().getHeight(), false);
                        mListener.getEditorVideo().updateScene(mScene);
                        time = System.currentTimeMillis();
                        ready = true;
                    } else {
                        mBlurMedia.changeFilter(65548, blu2);
                        mParam.setBgBlur(blu2);
                        mParam.setBgPath(null);
                        // Clearing the path and setting the color to -1 records that blur is now
                        // the active background.
                        mParam.setColor(-1);
                    }
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        // Shows the panel for the mode set so far, then defers switchScene until the slider has
        // been laid out so restore runs on a ready view.
        showMenu();
        mSbBlur.post(this::switchScene);
    }


    /**
     * Argument key shared by newInstance and onAttach.
     */
    private static final String DATA_URL = "data_url";

    /**
     * Requests the style list; the callback builds mImageList and calls restore, so the selection
     * matches the scene once data arrives.
     */
    private void loadData() {
        if (TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
        } else {
            mSortModel = new SortModelEx(getContext(), null, mDataUrl, null, new SortModel.DataCallBack() {
                @Override
                public void onData(List data, String des) {
                    if (mImageList == null) {
                        mImageList = new ArrayList<>();
                    } else {
                        mImageList.clear();
                    }

                    // Two fixed entries point at local drawables, so they do not need a download.
                    int color = R.drawable.none_gray;
                    mImageList.add(new ImageBean("res://drawable-xhdpi/" + color, color));
                    int style = R.drawable.bg_style_local;
                    mImageList.add(new ImageBean("res://drawable-xhdpi/" + style, style));

                    mImageList.addAll(data);
                    mImgAdapter.addAll(mImageList, 0);
                    // Two or fewer items means the server returned no styles, which is shown as an
                    // error.
                    if (mImageList.size() <= 2) {
                        onFailed(getString(R.string.data_null));
                    } else {
                        restore();
                        // The handler is null after onDestroy, so the loading view is hidden at
                        // once rather than through a delayed message.
                        if (mHandler == null) {
                            mLoadingView.setVisibility(View.GONE);
                        } else {
                            mHandler.removeMessages(LOADING_SUCCESS);
                            mHandler.sendEmptyMessageDelayed(LOADING_SUCCESS, 500);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.loadError(error);
                }
            });

            // Requests the first page, with key "0", as the reload action does.
            mSortModel.getBackgroundData("0");
        }

        // The loading view belongs only to the style panel, so it is hidden for the other modes.
        if (mMode != 1) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the canvas tip once: the config flag is cleared as soon as the toast is shown.
     */
    private void onPrompt() {
        if (AppConfiguration.isCanvasCover()) {
            AppConfiguration.setIsFirstCanvasCover(false);
            onToast(getString(R.string.prompt_canvas));
        }
    }

    /**
     * Syncs the UI to the current scene: slider from bgBlur, color strip from color, and the style
     * list from bgPath. It returns early if there is no scene.
     */
    private void restore() {
        getCurrentScene();
        if (mScene == null || mParam == null) {
            return;
        }
        // Posted so the slider has its max and layout before the progress is set, e.g. bgBlur 0.5
        // with max 100 gives 50.
        mSbBlur.post(() -> mSbBlur.setProgress((int) (mParam.getBgBlur() * mSbBlur.getMax())));

        mHsvColor.smoothScrollTo(mCdsColor.setSelectColor(mParam.getColor()), 0);

        if (mImageList.size() > 0) {
            String path = mParam.getBgPath();
            int position;
            // With no image path, any local image slot at index 2 is removed and the "none" entry
            // is selected.
            if (TextUtils.isEmpty(path)) {
                if (mImageList.size() > 2) {
                    if (mImageList.get(2).getFileUrl().startsWith("/")) {
                        mImageList.remove(2);
                        mImgAdapter.addAll(mImageList, 0);
                    }
                }
                position = 0;
                mImgAdapter.setChecked(position);
                mRvStyle.scrollToPosition(position);
            } else {
                // A result of 0 is handled as no match in the list, so the saved path is added as
                // a local entry at index 2.
                position = mImgAdapter.setCheck(path);
                if (mImageList.size() > 2) {
                    if (position == 0) {
                        ImageBean bean = new ImageBean(path, path);
                        bean.setLocalPath(path);
                        if (mImageList.get(2).getFileUrl().startsWith("/")) {
                            mImageList.set(2, bean);
                        } else {
                            mImageList.add(2, bean);
                        }
                        position = 2;
                    } else if (position > 2) {
                        if (mImageList.get(2).getFileUrl().startsWith("/")) {
                            mImageList.remove(2);
                            position--;
                        }
                    }
                } else {
                    // The list has only the two fixed entries, so the path is appended and lands
                    // at index 2.
                    ImageBean bean = new ImageBean(path, path);
                    bean.setLocalPath(path);
                    mImageList.add(bean);
                    position = mImageList.size() - 1;
                }
                mImgAdapter.addAll(mImageList, position);
                mRvStyle.scrollToPosition(position);
            }

        }
    }

    /**
     * Shows the panel for mMode and sets its title; any other mode hides all three panels and
     * leaves the title as it was.
     */
    private void showMenu() {
        if (mMode == 0) {
            mLlColor.setVisibility(View.VISIBLE);
            mRlStyle.setVisibility(View.GONE);
            mLlBlur.setVisibility(View.GONE);
            mTvTitle.setText(getText(R.string.edit_menu_canvas_color));
        } else if (mMode == 1) {
            mLlColor.setVisibility(View.GONE);
            mRlStyle.setVisibility(View.VISIBLE);
            mLlBlur.setVisibility(View.GONE);
            mTvTitle.setText(getText(R.string.edit_menu_canvas_style));
        } else if (mMode == 2) {
            mLlColor.setVisibility(View.GONE);
            mRlStyle.setVisibility(View.GONE);
            mLlBlur.setVisibility(View.VISIBLE);
            mTvTitle.setText(getText(R.string.edit_menu_canvas_blurry));
        } else {
            mLlColor.setVisibility(View.GONE);
            mRlStyle.setVisibility(View.GONE);
            mLlBlur.setVisibility(View.GONE);
        }
    }

    @Override
    public int onBackPressed() {
        mListener.onSure(false);
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths != null && paths.size() > 0) {
                    setCanvasPath(paths.get(0));
                }
            }
        }
    }

    /**
     * Applies a picked local image: it fills or replaces the local slot at index 2, selects it,
     * and sets it as a muted background with expanding fit.
     */
    public void setCanvasPath(String path) {
        if (!mIsChange) {
            mIsChange = true;
            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_canvas), 1);
        }
        ImageBean bean = new ImageBean(path, path);
        bean.setLocalPath(path);
        if (mImageList.size() > 2 && mImageList.get(2).getFileUrl().startsWith("/")) {
            mImageList.set(2, bean);
        } else {
            mImageList.add(2, bean);
        }
        mImgAdapter.addAll(mImageList, 2);
        if (mScene == null) {
            switchScene();
        }
        try {
            MediaObject object = new MediaObject(getContext(), path);
            object.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
            object.setAudioMute(true);
            mScene.setBackground(object);
            mBlurMedia = null;
            mParam.setBgBlur(-1);
            mParam.setBgPath(path);
            mParam.setColor(Color.WHITE);
            mListener.getEditorVideo().updateScene(mScene);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        onPrompt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImgAdapter != null) {
            mImgAdapter.closeDown();
        }

        if (mHandler != null) {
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
        if (!hidden) {
            mIsChange = false;
            if (mMode == 1) {
                if (mImageList != null && mImageList.size() > 0) {
                    mLoadingView.setVisibility(View.GONE);
                } else {
                    mLoadingView.setVisibility(View.VISIBLE);
                }
            } else {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The panel is redrawn only once the views exist and the fragment is added; before that,
     * init's showMenu call uses the stored mode.
     */
    public void setMode(int mode) {
        mMode = mode;
        if (mTvTitle != null && isAdded()) {
            showMenu();
        }
    }

    @Override
    public void switchScene() {
        mBlurMedia = null;
        mScene = null;
        if (mSbBlur != null) {
            mListener.onVideoPause();
            restore();
        }
    }

    /**
     * Used in tablet mode so entry 1 hands the style choice to this listener instead of opening
     * the picker.
     */
    public void setOnCollageListener(OnCollaageListener OnCollaageListener) {
        this.OnCollaageListener = OnCollaageListener;
    }
}
