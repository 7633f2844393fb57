package com.pelvovik.activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.PadAlbumFragment;
import com.pelvovik.fragment.PadCollageFragment;
import com.pelvovik.fragment.PadCoverFragment;
import com.pelvovik.fragment.edit.CropFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.ExportHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditExportHandler;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.IEditHelper;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.TemplateManager;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.EditThreadPoolUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.ThumbNailPIPDownUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.WeakDataHolder;
import com.pelvovik.utils.cache.ThumbNailCache;
import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import java.util.ArrayList;
import java.util.List;

/**
 * Pad editor screen. It owns the scene list, the preview player and the album, collage, cover and
 * crop fragments, and it reacts to draft-save completion according to mExportSelect.
 */
public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector, IStateCallBack
        , MediaListAdapter.IAdapterListener, ILoading, Callback {

    private PreviewFrameLayout mPlayerContainer;
    private FrameLayout mLlContainer;
    private VirtualVideoView mVirtualVideoView;

    private View mContent;
    private EditDragMediaView mDragMediaView;

    private EditDataHandler mEditDataHandler;
    private EditMenuHandler mEditMenuHandler;
    private EditKeyframeHandler mKeyframeHandler;
    private DataGroupView mDataGroupView;

    private IEditHelper mIEditHelper;
    private ViewStub mStubCrop;
    private CropFragment mCropFragment;

    private PadAlbumFragment mPadAlbumFragment;
    private PadCollageFragment mCollageFragment;

    private UIConfiguration mUIConfig;
    private ExportConfiguration mExportConfig;

    private float mPreviewAsp;
    private BaseVirtual.Size mNewSize;
    private List<Scene> mSceneList;
    private TemplateInfo mTemplateInfo;

    private boolean mIsExit;
    private String mEndingPath;

    private EditExportHandler mExportHandler;
    private String mExportPath;
    private int mIndex;

    private boolean isLinearContainer;

    private boolean mIsHideMenu;
    private ExportSelect mExportSelect;

    private int mLastMode;
    private RelativeLayout rlCover;
    private PadCoverFragment coverFragment;
    private RelativeLayout ll_gallery;
    private boolean mTemplateMenu;
    private boolean mIsDirectExample;
    private boolean mIsTemplateImport;
    private Handler mHandler;

    private void fixContainerAspRatio() {
        float mAsp = mEditDataHandler.getAsp();
        // An aspect ratio of 0 means follow the media, so the container takes the ratio of the
        // computed output size, for example 1080x1920 gives 0.5625.
        if (mAsp == 0) {
            mPlayerContainer.setAspectRatio(mNewSize.getWidth() * 1.0f / mNewSize.getHeight());
        } else {
            mPlayerContainer.setAspectRatio(mAsp);
        }
        // The follow-up runs 100 ms later so the container can lay itself out with the new ratio
        // first.
        mPlayerContainer.postDelayed(() -> _lambda$fixContainerAspRatio$13(), 100);
    }

    private void fixDataSourceAfterReload(float newAsp) {
        // 判断是否是一张图片
        boolean isImage1 = !mSceneList.get(0).getAllMedia().get(0).isShowByRectF();
        float lastAsp = mEditDataHandler.getAsp();
        mEditDataHandler.setAsp(newAsp);
        // The new ratio is saved to the draft before the preview size is recomputed.
        onSaveDraft(2);
        // The container size is read before resizing and passed to the delayed refresh.
        int width = mLlContainer.getWidth();
        int height = mLlContainer.getHeight();
        // 修复分辨率
        fixPreviewSize();
        // 比例为0且媒体横向旋转时交换宽高
        if (mEditDataHandler.getAsp() == 0f) {
            int showAngle = mSceneList.get(0).getAllMedia().get(0).getShowAngle();
            // With a follow-media ratio and a landscape rotation, width and height are swapped, so
            // 1920x1080 becomes 1080x1920 with a preview ratio of 0.5625.
            if (showAngle != 0 && mSceneList.get(0).getAllMedia().get(0).checkIsLandRotate()) {
                setSize(mNewSize.height, mNewSize.width);
                mPreviewAsp = mNewSize.width / (mNewSize.height * 1.0f);
            }
        }
        // 修复预览区域比例
        fixContainerAspRatio();
        // 比例变化时延迟刷新预览
        if (Math.abs(newAsp - lastAsp) > 0.01f) {
            showLoading();
            mLlContainer.postDelayed(() -> _lambda$fixDataSourceAfterReload$15(width, height, isImage1), 200);
        } else {
            mHandler.sendEmptyMessage(24);
        }
    }

    /**
     * 清除图片默认动画、隐藏背景并保持原比例
     *
     * @param scene
     */
    private void fixScene(Scene scene) {
        for (MediaObject mediaObject : scene.getAllMedia()) {
            mediaObject.setClearImageDefaultAnimation(true);
            mediaObject.setBackgroundVisiable(false);
            mediaObject.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO);
        }
    }

    private void fixPlayerAspRatio() {
        float mAsp = mEditDataHandler.getAsp();
        if (mAsp != 0) {
            mVirtualVideoView.setPreviewAspectRatio(mAsp);
        } else {
            mVirtualVideoView.setPreviewAspectRatio(mPreviewAsp);
        }
    }

    /**
     * 修复分辨率
     */
    private void fixPreviewSize() {
        // The height of 0 asks getMediaObjectOutSize to fill in the size from the maximum preview
        // edge and the ratio.
        mNewSize.set(mVirtualVideoView.getPreviewMaxWH(), 0);
        mPreviewAsp = BaseVirtual.getMediaObjectOutSize(mSceneList, mEditDataHandler.getAsp(), mNewSize);
    }

    private void freshFrame(boolean isAll) {
        if (isAll) {
            for (Scene scene : mSceneList) {
                // Only the first media of each scene is refreshed, so every scene must hold at
                // least one media.
                EditKeyframeHandler.freshMedia(scene.getAllMedia().get(0));
            }
        } else {
            // The index is range-checked here because mIndex can be out of range. Message 33 is
            // removed before it is sent so that repeated refreshes merge into one.
            if (mIndex >= 0 && mIndex < mSceneList.size() && mKeyframeHandler != null) {
                EditKeyframeHandler.freshMedia(mSceneList.get(mIndex).getAllMedia().get(0));
                mHandler.removeMessages(33);
                mHandler.sendEmptyMessage(33);
            }
        }
    }

    private CollageInfo getCurrentCollage() {
        TimeDataInfo<Object> data = mDataGroupView.getCurrentData();
        // The current data is assumed to be a CollageInfo. Null is returned when nothing is
        // selected.
        return data != null ? (CollageInfo) data.getData() : null;
    }

    private int getEditingMediasDuration() {
        int duration = 0;
        int count = mSceneList.size();
        for (int i = 0; i < count; i++) {
            duration += Utils.s2ms(mSceneList.get(i).getDuration());
        }
        return duration;
    }

    private int[] getIndexTime(int index) {
        // The index is clamped to the valid range. For durations of 2 s and 3 s, index 1 gives
        // {2000, 5000} in ms. The scene list must not be empty.
        index = Math.max(0, Math.min(index, mSceneList.size() - 1));
        int startTime = 0;
        for (int i = 0; i < index; i++) {
            startTime += Utils.s2ms(mSceneList.get(i).getDuration());
        }
        int time = Utils.s2ms(mSceneList.get(index).getDuration());
        return new int[]{startTime, (startTime + time)};
    }

    private void goneOtherGroup(int index) {
        if (!isLinearContainer) {
            // The visibility of linear_container is recorded once, before it is hidden, so it can
            // be restored later.
            isLinearContainer = $(R.id.linear_container).getVisibility() == View.VISIBLE;
        }
        $(R.id.drag_media).setVisibility(View.GONE);
        $(R.id.drag_pip).setVisibility(View.GONE);
        $(R.id.linear_container).setVisibility(View.GONE);

    }

    private void hideMenuFragment(boolean isCompile) {
        // If the menu is already gone, nothing happens. mIsHideMenu stays true until the slide-out
        // animation ends and the fragment is hidden.
        if ($(R.id.ll_menu_fragment).getVisibility() == View.GONE) return;
        setPreview(false);
        mIsHideMenu = true;
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.slide_left_to_right);
        $(R.id.ll_menu_fragment).startAnimation(
                animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mEditMenuHandler.hideFragment();
                mIsHideMenu = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void init() {
        initv();
        setBtnEnabled(false);
        AppConfiguration.setIsFirstSubApplyAll(true);
        AppConfiguration.setIsFirstCanvasCover(true);
        initHandler();
        mContent = $(android.R.id.content);
        mNewSize = new BaseVirtual.Size(0, 0);
        mEndingPath = PathUtils.getAssetFileNameForSdcard("ending", ".mp4");
        ThreadPoolUtils.executeEx(this::_lambda$init$1);
        ThumbNailCache.getInstance().init(PathUtils.getRdThumbNail());
        ThumbNailPIPDownUtils.getInstance().init(this);
        EditThreadPoolUtils.getInstance().init();
        DraftManager.getInstance().setListener(new DraftManager.OnDraftListener() {
            @Override
            public void onEnd() {
                // When leaving, an empty export path means the user quit: toast that the draft was
                // saved and finish with RESULT_CANCELED. Otherwise the draft was saved before
                // export, so move on to the result screen.
                if (mIsExit) {// 退出
                    runOnUiThread(() -> {
                        DraftManager.getInstance().onExit();
                        hideLoading();
                        if (TextUtils.isEmpty(mExportPath)) {
                            onToast(getString(R.string.auto_save_draft));
                            setResult(RESULT_CANCELED);
                            finish();
                        } else {
                            ExportHandler.gotoNext(PadEditActivity.this, mExportPath);
                        }
                    });
                } else if (mExportSelect == ExportSelect.TEMPLATE_EXPORT) {// 导出模板
                    runOnUiThread(() -> mIEditHelper.onTemplate(PadEditActivity.this, mExportHandler.getExportInfo()));
                } else if (mExportSelect == ExportSelect.EXAMPLE_EXPORT) {// 导出示例
                    // exportExample is called straight from the callback thread, and only the
                    // loading view is posted to the UI thread.
                    runOnUiThread(() -> showLoading());
                    exportExample();
                } else if (mExportSelect == ExportSelect.EDIT_COVER) {// 打开封面面板
                    runOnUiThread(() -> {
                        // The current mode is remembered so it can be restored when the cover
                        // panel closes. Mode 13 is used while the cover panel is open.
                        mLastMode = mEditDataHandler.getEditMode();
                        mEditDataHandler.setEditMode(13);
                        initCover(DraftManager.
                                getInstance().getShortVideoInfoImp().getId(), mEditDataHandler.getAsp(), mEditDataHandler.getCoverInfo());
                    });
                }
                // Reset after every draft-save callback, so a later save that was not started for
                // export, cover or template does not repeat that action.
                mExportSelect = ExportSelect.DEFAULT_EXPORT;
            }

            @Override
            public int getWidth() {
                return mLlContainer.getWidth();
            }

            @Override
            public int getHeight() {
                return mLlContainer.getHeight();
            }

            @Override
            public List<Scene> getScene() {
                return mSceneList;
            }

            @Override
            public EditDataHandler getHandler() {
                return mEditDataHandler;
            }

            @Override
            public VirtualVideoView getEditor() {
                return mVirtualVideoView;
            }
        });
        Intent intent = getIntent();
        mIsDirectExample = intent.getBooleanExtra("example_export", false);
        mIsTemplateImport = intent.getBooleanExtra("example_import", false);
        // The template menu is shown only for a normal edit, not for a direct example export or a
        // template import.
        mTemplateMenu = !mIsDirectExample && !mIsTemplateImport;
        if (mIsTemplateImport) {
            mTemplateInfo = TemplateManager.getInstance().getTemplateInfo();
            // A template import with no template available has nothing to edit, so the screen
            // closes.
            if (mTemplateInfo == null) {
                finish();
                return;
            }
        }
        initVideo();
        initAlbum();
        initGallery();
        initImageFetcher();
        int draftId = intent.getIntExtra("intent_extra_short_id", -1);
        ArrayList<Scene> sceneList = intent.getParcelableArrayListExtra("intent_extra_scene");
        // initialization runs only when there is a draft id or a scene list in the intent.
        // Otherwise the screen waits for media to be picked.
        if (draftId != -1 || sceneList != null) {
            initialization(null);
        }
    }

    private void initAlbum() {
        if (mPadAlbumFragment == null)
            mPadAlbumFragment = new PadAlbumFragment();
        // Removing the fragment before adding it keeps it from being added twice when init runs
        // again. commitAllowingStateLoss lets this run after state has been saved.
        getSupportFragmentManager().beginTransaction().remove(mPadAlbumFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(R.id.ll_album, mPadAlbumFragment).show(mPadAlbumFragment).commitAllowingStateLoss();
    }

    private void initCover(int id, float asp, MediaCoverInfo coverInfo) {
        if (coverFragment == null) {
            coverFragment = PadCoverFragment.newInstance(id, asp, coverInfo, 615);
        }
        coverFragment.setCoverOnClicklistener(new PadCoverFragment.CoverOnClicklistener() {
            @Override
            public void onAddPhoto() {
                ll_gallery.setVisibility(View.VISIBLE);
                setBgRect(getCurrentScene());
                mCollageFragment.setVideo(false);
            }

            @Override
            public void onEditPhoto(String path) {
                Scene scene = VirtualVideo.createScene();
                try {
                    scene.addMedia(new MediaObject(path));
                    // 3: 裁剪封面
                    initCrop(3, scene, false);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSure(MediaCoverInfo info) {
                editCover(info);
                getSupportFragmentManager().beginTransaction().remove(coverFragment).commitAllowingStateLoss();
                coverFragment = null;
                rlCover.setVisibility(View.GONE);
                setBtnSelect();
            }

        });
        rlCover.setVisibility(View.VISIBLE);
        // The cover fragment is reused if it already exists, so it is removed first and then added
        // again. onSure releases it by setting coverFragment to null.
        getSupportFragmentManager().beginTransaction().remove(coverFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(R.id.ll_cover, coverFragment).show(coverFragment).commitAllowingStateLoss();
    }

    private void initCrop(int type, Scene scene, boolean isImage) {
        mStubCrop.setVisibility(View.VISIBLE);
        // Crop types are 1 for media, 2 for the current scene at the play offset within it, 3 for
        // a cover at the video ratio and 4 for a cover with a free ratio. Any other type leaves
        // mCropFragment as it was.
        if (type == 1) {
            mCropFragment = CropFragment.onCropEdit(scene, isImage);
        } else if (type == 2) {
            mCropFragment = CropFragment.onCropEdit(getCurrentScene(),
                    mVirtualVideoView.getVideoWidth() * 1.0f / mVirtualVideoView.getVideoHeight(), Utils.ms2s(getCurrentPosition() - getIndexTime(mIndex)[0]), mDragMediaView.isLockAngle());
        } else if (type == 3) {
            mCropFragment = CropFragment.onCropCover(scene, true, Boolean.TRUE,
                    mVirtualVideoView.getVideoWidth() * 1.0f / mVirtualVideoView.getVideoHeight());
        } else if (type == 4) {
            mCropFragment = CropFragment.onCropCover(scene, true, Boolean.FALSE, 0);
        }
        mCropFragment.setOnClickListener((scene1, action) -> _lambda$initCrop$25(type, scene1, action));
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_crop, mCropFragment).commitAllowingStateLoss();
    }

    private ShortVideoInfoImp initDraft(MediaObject mediaObject) {
        if (mIsTemplateImport) {
            return initTemplate(mTemplateInfo);
        }
        Intent intent = getIntent();
        int draftId = intent.getIntExtra("intent_extra_short_id", -1);
        ShortVideoInfoImp data = null;
        // A draft id that is given but not found closes the screen and returns null.
        if (draftId != -1) {
            data = DraftManager.getInstance().queryOne(draftId);
            if (data == null) {
                finish();
                return null;
            }
            data.restoreData(PadEditActivity.this);
        }
        if (data != null) {
            ArrayList<Scene> scenes = intent.getParcelableArrayListExtra("intent_extra_scene");
            // Scenes from the intent take priority, then those in WeakDataHolder, and the draft's
            // own scenes are used last.
            if (scenes == null) {
                scenes = (ArrayList<Scene>) WeakDataHolder.getInstance().getData("intent_extra_scene");
            }
            if (scenes != null) {
                mSceneList = scenes;
            } else {
                mSceneList.clear();
                mSceneList.addAll(data.getSceneList());
            }
            mEditDataHandler.setShortVideoInfo(data);
            mExportConfig = data.getExportConfiguration();
            mUIConfig = data.getUIConfiguration();
            // If the draft lacks either configuration, both are replaced with the SDK defaults and
            // written back to the draft.
            if (mUIConfig == null || mExportConfig == null) {
                mExportConfig = SdkEntry.getSdkService().getExportConfig();
                mUIConfig = SdkEntry.getSdkService().getUIConfig();
                data.setUIConfiguration(mUIConfig);
                data.setExportConfiguration(mExportConfig);
            }
        } else {
            if (mediaObject != null) {
                Scene scene = VirtualVideo.createScene();
                scene.addMedia(mediaObject);
                // A single media becomes a one-scene list added to the existing mSceneList.
                mSceneList.add(scene);
            } else {
                mSceneList = intent.getParcelableArrayListExtra("intent_extra_scene");
                if (mSceneList == null) {
                    //noinspection unchecked
                    mSceneList = (ArrayList<Scene>) WeakDataHolder.getInstance().getData("intent_extra_scene");
                }
            }
            // A ratio of 0 when no proportion extra is given means follow the media.
            mEditDataHandler.setAsp(intent.getFloatExtra("extra_media_proportion", 0));
            mExportConfig = SdkEntry.getSdkService().getExportConfig();
            mUIConfig = SdkEntry.getSdkService().getUIConfig();
        }
        return data;
    }

    public enum ExportSelect {
        DEFAULT_EXPORT,//默认
        TEMPLATE_EXPORT,//模板
        EXAMPLE_EXPORT,
        EDIT_COVER,//拼图-封面
        EXPORT_GIF
    }
}
