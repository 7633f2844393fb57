package com.pelvovik.activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.fragment.PadCoverFragment;
import com.pelvovik.fragment.edit.CropFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.MediaAnimHandler;
import com.pelvovik.handler.StickerExportHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.listener.IEditHelper;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.ImageItem;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfo;
import com.pelvovik.mvp.model.ProportionFragmentModel;
import com.pelvovik.ui.DragLibraryView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.AudioView;
import com.pelvovik.ui.edit.CenterlineView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.DataTimeLineView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.ui.edit.TimelineView;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PadEditActivity extends BaseActivity implements View.OnClickListener,
        VideoHandlerListener, IMediaSelector, IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {
    private ViewStub mStubCrop;
    private CropFragment mCropFragment;
    private VirtualVideoView mVirtualVideoView;
    private EditMenuHandler mEditMenuHandler;
    private EditDataHandler mEditDataHandler;
    private List<Scene> mSceneList;
    private VirtualVideo mVirtualVideo;
    private IEditHelper mIEditHelper;
    private EditMenuFragment mMenuFragment;
    private boolean mIsVideoComplete;
    private RelativeLayout mRlFullScreen;
    private HorizontalEditMenuView mTvProportion;
    private ImageView mBtnPlay, mBtnFullScreen;
    private ImageView mBtnReset, mBtnLock, mBtnFullPlay, mImageCv;
    private ImageView mBtnfastStart, mBtnfastEnd;
    private TextView mTvProgress, mTvPrompt, mTvCurrentTime, mTvTotalTime;
    private ThumbHorizontalScrollView mHsvTime;
    private LinearLayout mRlTimeline;
    private TimelineView mTimeline;
    private BaseVirtual.Size mNewSize;
    private CenterlineView mCenterlineView;
    private RelativeLayout rlCover;
    private ThumbNailLineGroup mNailLine;
    private DataTimeLineView mDataLine;
    private DataGroupView mDataGroupView;
    private FrameLayout mLlContainer;
    private LinearLayout mLlDataGroupView;
    private HorizontalEditMenuView mBtnKeyFrame, mBtnCopy, mBtnSplit, mBtnDelete;
    private HorizontalEditMenuView mBtnMorph;
    private AudioView mAudioView;
    private ExtSeekBar2 mSbTime;
    private ImageView mIvStart, mIvEnd, mIvSplit, mIvSplit1;
    private LinearLayout llStart,llEnd;
    private ImageView mIvNovice;
    private RelativeLayout rlNovice;
    private PadCoverFragment coverFragment;
    private RelativeLayout llExport;
    private LinearLayout mBtnVideo,mBtnGif;
    private UIConfiguration mUIConfig;
    private DragLibraryView mDragLibraryView;
    private PreviewFrameLayout mPlayerContainer;
    private Handler mHandler;
    private RelativeLayout ll_gallery;

    private void initv() {
        $(R.id.rb_close).setOnClickListener(this);
        $(R.id.tv_save_and_exit).setOnClickListener(this);
        $(R.id.ll_lock).setVisibility(View.GONE);

        mBtnPlay = (ImageView) $(R.id.btn_play);

        mBtnfastStart = (ImageView) $(R.id.btn_fast_start);
        mBtnfastEnd = (ImageView)  $(R.id.btn_fast_end);
        mBtnFullScreen = (ImageView)  $(R.id.btnFullScreen);


        mBtnfastEnd.setVisibility(View.GONE);
        mBtnfastStart.setVisibility(View.GONE);
        mBtnFullScreen.getBackground().setAlpha(50);

        mBtnPlay.getBackground().setAlpha(50);
        mBtnPlay.setOnClickListener(this);

        mBtnLock = (ImageView) $(R.id.btn_lock);
        mBtnReset = (ImageView) $(R.id.btn_reset);
        mImageCv = (ImageView) $(R.id.cvToast);

        mBtnExport = (TextView) $(R.id.btnExport);
        mBtnTemplate = (TextView) $(R.id.btnTemplate);
        mBtnSize = (TextView) $(R.id.btn_size);

        mBtnExport.setBackground(getResources().getDrawable(R.drawable.pad_bg_edit_export));
        mBtnExport.setTextColor(getResources().getColor(R.color.pad_bg_color));

        mBtnTemplate.setBackground(getResources().getDrawable(R.drawable.pad_bg_edit_export));
        mBtnTemplate.setTextColor(getResources().getColor(R.color.pad_bg_color));

        mBtnSize.setBackground(getResources().getDrawable(R.drawable.pad_bg_edit_export));
        mBtnSize.setTextColor(getResources().getColor(R.color.pad_bg_color));
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_down_e);
        mBtnSize.setCompoundDrawables(null, null, drawable, null);

        mTvProportion = (HorizontalEditMenuView) $(R.id.rb_proportion);
        mRlFullScreen = (RelativeLayout) $(R.id.rl_fu_screen);
        mTvPrompt = (TextView) $(R.id.tv_prompt);

        mHsvTime = (ThumbHorizontalScrollView) $(R.id.hsv_timeline);
        mRlTimeline = (LinearLayout) $(R.id.rl_timeline);
        //不用的变量
        mTimeline = (TimelineView) $(R.id.timeline);
        mTimeline.setVisibility(View.GONE);

        mCenterlineView = (CenterlineView) $(R.id.center_line);
        mNailLine = (ThumbNailLineGroup) $(R.id.thumbnail);
        mDataLine = (DataTimeLineView) $(R.id.dataline);
        mDataGroupView = (DataGroupView) $(R.id.data_group);
        mLlContainer = (FrameLayout) $(R.id.linear_container);
        mLlDataGroupView = (LinearLayout) $(R.id.ll_data_group);

        mBtnKeyFrame = (HorizontalEditMenuView) $(R.id.btn_keyframe);
        mDataGroupView.setBtnKeyframe(mBtnKeyFrame);
        mAudioView = (AudioView) $(R.id.audio);

        mBtnCopy = (HorizontalEditMenuView) $(R.id.btn_copy);
        mBtnSplit = (HorizontalEditMenuView) $(R.id.btn_split);
        mBtnDelete = (HorizontalEditMenuView) $(R.id.btn_delete);
        mBtnMorph = (HorizontalEditMenuView) $(R.id.btn_morph);

        mIvStart = (ImageView)$(R.id.iv_start);
        mIvEnd = (ImageView)$(R.id.iv_end);
        mIvSplit = (ImageView)$(R.id.iv_split);
        mIvSplit1 = (ImageView)$(R.id.iv_split1);
        llStart = (LinearLayout)$(R.id.ll_start);
        llEnd = (LinearLayout)$(R.id.ll_end);
        mIvStart.setOnClickListener(this);
        mIvEnd.setOnClickListener(this);
        mIvSplit.setOnClickListener(this);
        mIvSplit1.setOnClickListener(this);
        mBtnMorph.setEnabled(false);
        mBtnFullPlay = (ImageView) $(R.id.btn_full_play);
        mTvCurrentTime = (TextView) $(R.id.tv_current_time);
        mTvTotalTime = (TextView) $(R.id.tv_total_time);
        mSbTime = (ExtSeekBar2) $(R.id.sb_time);

        mStubCrop = (ViewStub) $(R.id.vsCrop);

        rlCover = (RelativeLayout)$(R.id.rl_cover);
        rlCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击，避免传到下层
            }
        });

        mTvProgress = (TextView) $(R.id.tv_progress);

        mPlayerContainer = (PreviewFrameLayout) $(R.id.pfl_video);
        mVirtualVideoView = (VirtualVideoView) $(R.id.vvp_video);

        mDragLibraryView = (DragLibraryView) $(R.id.dragLv);
        mDragLibraryView.setItemOnClickListener(new DragLibraryView.ItemOnClickListener() {
            @Override
            public void onUp(final ImageItem item,boolean isPip) {
                if (mMenuFragment == null) {
                    mMenuFragment = mEditMenuHandler.getMenuFragment();
                }
                mDragLibraryView.setVisibility(View.GONE);
                if (item == null) {
                    if (mSceneList.size() < 1) {
                        mNailLine.setTips(true);
                    }
                } else {
                    ll_gallery.setVisibility(View.GONE);
                    MediaObject mediaObject = aeMediaLimitCheck(item);
                    mNailLine.setTips(false);
                    if (isPip){
                        mLlContainer.setVisibility(View.VISIBLE);
                        mEditDataHandler.setEditMode(5);
                        if (mMenuFragment == null) {
                            mMenuFragment = mEditMenuHandler.getMenuFragment();
                        }
                        mMenuFragment.onClickMenu(4);
                        editMode();
                        showHideTopBar(getString(R.string.edit_menu_pip));
                        addCollage(mediaObject,mHsvTime.getProgress());
                        mEditMenuHandler.loadMenu(true);
                    } else {
                        if (mSceneList.size() < 1) {
                            showLoading();
                            initialization(mediaObject);
                        } else {
                            ArrayList<MediaObject> list = new ArrayList<>();
                            list.add(mediaObject);
                            onAddMedia(list, null);
                            mMenuFragment.fresh();
                        }
                    }
                }
            }
        });
        keyframeStatue(false);

       if (!AppConfiguration.isFirstEdit()){
           final ViewStub vsTemplateTips  = (ViewStub) findViewById(R.id.vStubFirstLayout);
           vsTemplateTips.inflate();
           $(R.id.ll_dialog).setOnClickListener(v -> _lambda$initv$6(v));

           $(R.id.tv_dialog_ok).setOnClickListener(v -> _lambda$initv$7(vsTemplateTips, v));

           $(R.id.llTisps).setVisibility(View.GONE);
       }else {
           $(R.id.llTisps).setVisibility(View.VISIBLE);
       }

        rlNovice = (RelativeLayout) $(R.id.rlNovice);
        mIvNovice = (ImageView) $(R.id.ivNovice);
        mIvNovice.setOnClickListener(this);


        llExport = (RelativeLayout) $(R.id.llExport);

        mBtnVideo = (LinearLayout) $(R.id.tv_video);
        mBtnGif = (LinearLayout) $(R.id.tv_gif);

        llExport.setOnClickListener(v -> _lambda$initv$8(v));

        mBtnVideo.setOnClickListener(this);
        mBtnGif.setOnClickListener(this);
    }

    private boolean isIndex() {
        setIndex(mNailLine.getIndex());
        return mIndex < 0 || mIndex >= mSceneList.size();
    }

    private int mReplaceMinTime;
    private boolean mIsReplace;

    private void keyframeStatue(boolean bSelect){
        mBtnKeyFrame.setEnabled(bSelect);
        mBtnCopy.setEnabled(bSelect);
        mBtnSplit.setEnabled(bSelect);
        mBtnDelete.setEnabled(bSelect);
        mBtnReset.setVisibility(bSelect ? View.VISIBLE : View.GONE);
    }

    private String mEndingPath;
    private int mIndex;
    private TextView mBtnSize;
    private TextView mBtnTemplate;
    private TextView mBtnExport;


    /**
     * Renders one frame of the scene at the given time to a temp JPEG off the main flow, then
     * reports back through the handler with what 25; the message carries null when the snapshot
     * fails, so the receiver must handle a missing path.
     */
    private void _lambda$createThumb$19(Scene scene, float time) {
        int Width = SdkEntry.getSdkService().getExportConfig().getVideoMinSide();
        float asp = mEditDataHandler.getAsp();

        // The export minimum side is kept as the short edge: for a landscape ratio the width is
        // scaled up, e.g. min side 720 and asp 16/9 gives width 1280 and height 720; for portrait
        // or square the width stays 720 and the height grows.
        if (asp > 1f) {
            Width *= asp;
        }
        // Division by asp assumes a positive aspect ratio; an asp of zero would make the height
        // overflow the int cast.
        int Height = (int) (Width / asp);
        Bitmap bitmap = Bitmap.createBitmap(Width, Height, Bitmap.Config.ARGB_8888);
        VirtualVideo virtualVideo = new VirtualVideo();
        virtualVideo.addScene(scene);
        String filePath = null;
        if (virtualVideo.getSnapshot(this, time, bitmap, true)) {
            filePath = PathUtils.getTempFileNameForSdcard("temp_ding_ge", "jpg");
            BitmapUtils.saveBitmapToFile(bitmap, filePath);
        }
        // The bitmap is recycled whether or not the snapshot succeeded, after it has been written,
        // so it must not be used past this point.
        bitmap.recycle();
        Message msg= Message.obtain();
        msg.what = 25;
        msg.obj = filePath;
        mHandler.sendMessage(msg);
    }


    /**
     * Refits every scene's show rect to the new output size before the player resources are
     * rebuilt, so media keep their placement when the size changes.
     */
    private void _lambda$fixDataSourceAfterReload$15(int srcWidth, int srcHeight,boolean isMorph) {
        int[] showSize = new int[]{srcWidth, srcHeight};
        int[] containerSize = new int[]{mLlContainer.getWidth(), mLlContainer.getHeight()};
        ProportionFragmentModel mDataModel = new ProportionFragmentModel();
        int sceneList = mSceneList.size();
        for (int i = 0; i < sceneList; i++) {
            mDataModel.fixMediaShowRectF(this, mSceneList.get(i),
                    showSize, containerSize);
        }
        // The output aspect comes from the fitted show size, e.g. 1920 by 1080 gives 1.777; a zero
        // height here would give an infinite ratio.
        float asp = 1.0f * showSize[0] / showSize[1];

        Utils.onFixResources(asp, containerSize, mNewSize,
                mEditDataHandler, mVirtualVideo, mVirtualVideoView, () -> _lambda$fixDataSourceAfterReload$14());
        // For a morph the first media of the current scene drops its second animation list and is
        // pinned by four corner points taken from its show rect.
        if (isMorph){
            MediaObject mediaObject = getCurrentScene().getAllMedia().get(0);
            mediaObject.setAnimationList_2(null);
            mNailLine.refresh();
            RectF anim1 = mediaObject.getShowRectF();
            // An empty show rect means no placement was set yet, so one is derived from the
            // container size before the corners are read.
            if (anim1.isEmpty()){
                anim1.set(MediaAnimHandler.getShowRectF(mediaObject, mLlContainer.getWidth(), mLlContainer.getHeight()));
            }
            mediaObject.setShowPointFs(new PointF(anim1.left , anim1.top),
                    new PointF(anim1.right ,anim1.top),
                    new PointF(anim1.left , anim1.bottom),
                    new PointF(anim1.right ,anim1.bottom ));
            mediaObject.refresh();
            getEditor().refresh();
            // Morph is only offered when the media at mIndex is not positioned by its rect; mIndex
            // must be a valid scene index here.
            mMenuFragment.morph(!((MediaObject)mSceneList.get(mIndex).getAllMedia().get(0)).isShowByRectF());
        }

    }

    private void _lambda$init$1() {
        AssetManager assetManager = getAssets();//获得AssetManager对象
        // The ending clip is copied out of the assets only once; later calls reuse the existing
        // file.
        if (!FileUtils.isExist(mEndingPath))
            CoreUtils.assetRes2File(assetManager, "ending.mp4", mEndingPath);
    }

    private void _lambda$initCrop$24(Scene scene, String coverPath, int mode) {
        // Nothing to apply when the crop screen returned neither a scene nor a cover.
        if (scene == null && coverPath == null)
            return;
        // Mode 1 edits picture-in-picture, 2 crops, 3 sets the cover and 4 adds a watermark; other
        // values are ignored.
        switch (mode) {
            case 1:
                editPIP(scene);
                break;
            case 2:
                onCrop(scene);
                break;
            case 3:
                coverFragment.setCoverPath(coverPath);
                break;
            case 4:
                mEditMenuHandler.addWatermark(scene);
                break;
            default:
                break;
        }

    }

    /**
     * 完成操作.
     *  @param resultCode
     *            操作类型
     * @param scene
     *            场景
     * @param coverPath
     *            封面图
     */
    private void _lambda$initCrop$25(int resultCode, final Scene scene, final String coverPath) {
        // State loss is allowed because the crop fragment may close after the activity has saved
        // its state; the fragment reference is cleared so a new one is created next time.
        getSupportFragmentManager().beginTransaction().remove(mCropFragment).commitAllowingStateLoss();
        mCropFragment = null;
        mStubCrop.setVisibility(View.GONE);
        // The result is applied 150 ms later, after the crop view is hidden, so the follow-up
        // screen is not opened while the removal is still in progress.
        mHandler.postDelayed(() -> _lambda$initCrop$24(scene, coverPath, resultCode), 150);

    }

    private void _lambda$initFullScreen$10(View view) {
        onClickFullScreen();
        // Leaving full screen cancels the pending auto-hide of the controls.
        mHandler.removeMessages(26);
    }

    private void _lambda$initFullScreen$11(View view) {
        // A tap toggles the full screen controls, but they are only hidden while playing so the
        // play button stays reachable when paused.
        if (mRlFullScreen.getVisibility() == View.VISIBLE) {
            if (isPlaying()) {//视频播放下点击隐藏播放按钮
                mRlFullScreen.setVisibility(View.GONE);
            }
        } else {
            mRlFullScreen.setVisibility(View.VISIBLE);
            if (isPlaying()) {//视频播放下点击出现播放按钮隐藏5S后消失
                mHandler.removeMessages(26);
                // Message 26 hides the controls after 5 seconds; earlier ones are removed first so
                // each tap restarts the delay.
                mHandler.sendEmptyMessageDelayed(26, 5000);
            }
        }
    }

    private void _lambda$initFullScreen$9(View view) {
        play();
        if (isPlaying()) {//视频播放下播放按钮5S后消失
            mHandler.removeMessages(26);
            mHandler.sendEmptyMessageDelayed(26, 5000);
        }
    }

    /**
     * 关闭媒体库
     */
    private void _lambda$initGallery$23() {
        if (mMenuFragment == null) {
            mMenuFragment = mEditMenuHandler.getMenuFragment();
        }
        // Closing the gallery also ends any pending replace request and its minimum duration.
        mMenuFragment.showPadMenu();
        mMenuFragment.onClickPIP(false);
        mIsReplace = false;
        mReplaceMinTime = 0;
        ll_gallery.setVisibility(View.GONE);
    }


    /**
     * 添加媒体素材文件
     */
    private void _lambda$initTimeLine$2() {

        // Adding media is blocked while the menu fragment is open.
        if (($(R.id.ll_menu_fragment)).getVisibility() == View.VISIBLE)
            return;

        onVideoPause();
        // The selector is asked for at most 99 minus the current scene count items, so the total
        // stays at 99 scenes.
        mIEditHelper.addMedia(this, mUIConfig, getSceneNum(), 99 - mSceneList.size());

    }


    /**
     * Called on timeline scrolls; anim marks a scroll started by the user, which stops playback
     * and restores the normal preview first.
     */
    private void _lambda$initTimeLine$3(int min, boolean anim, boolean isDrag) {
        if (anim) {
            setPreview(false);
            onVideoPause();
            recoverVideo();
            if (mMenuFragment != null){
                mMenuFragment.onGetCurrentPosition(mHsvTime.getProgress() / 1000f);
            }
        }
        if (!anim)
            AnalyzerManager.getInstance().seekScroll(isDrag);
        int seekTime = mHsvTime.getProgress();
        if (!isPlaying()) {
            // Right after playback ends the scroll that rewinds the timeline must not seek again,
            // so the flag is only cleared once.
            if (mIsVideoComplete) {//视频播放完成，保持《播放位置为结尾或开头》
                mIsVideoComplete = false;
            } else {
                //拖动时只加载画面，不seek
                if (!isDrag)
                    seekTo(seekTime);
                startSeekLoadPicture(isDrag);
            }
        }else {
            mIsVideoComplete = false;
        }

        if (!isPlaying())
            setprogress(seekTime);
    }

    /**
     * 当切换尺寸分辨率时，将字幕、贴纸矫正，不能因为切换尺寸导致字幕、贴纸走样等.
     */
    private void _lambda$initUpgrade$12() {
        // Captions and stickers are rescaled from the container size they were placed in to the
        // current container size, so a ratio change does not distort them.
        int width = mLlContainer.getWidth();
        int height = mLlContainer.getHeight();
        float diff = 1f;
        /* 字幕 */
        for (WordInfo word : mEditDataHandler.getWordList()) {
            try {
                Point parent = word.getCaptionObject().getParentSize();
                // Sizes of 10 pixels or less are treated as not yet laid out and skip the rescale;
                // the caption is still reattached and applied.
                if (parent != null && parent.x > 10 && parent.y > 10 && width > 10
                        && height > 10) {// 计算比例差距
                    float diffWidth = (width * 1.0f) / parent.x;
                    float diffHeight = (height * 1.0f) / parent.y;
                    // Captions take the smaller of the two ratios so they keep their shape, e.g.
                    // parent 1000 by 500 into 800 by 800 gives 0.8.
                    diff = Math.min(diffWidth, diffHeight);
                    word.getCaptionObject().offSetScale(diff);
                }
                word.getCaptionObject().setVirtualVideo(mVirtualVideo, mVirtualVideoView);
                word.getCaptionObject().apply();
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
        /* 贴纸 */
        final ArrayList<StickerInfo> mStickerList = mEditDataHandler.getStickerInfo();
        if (mStickerList != null && mStickerList.size() > 0) {
            for (StickerInfo stickerInfo : mStickerList) {
                // Each sticker is removed from the video before its rect is rescaled, and all are
                // exported again afterwards so none is drawn twice.
                stickerInfo.removeListLiteObject(mVirtualVideo);
                RectF rectF = new RectF(stickerInfo.getRectOriginal());
                // Sticker rects are scaled per axis, e.g. left 100 in a 1000 wide parent becomes
                // 80 in an 800 wide container.
                rectF.left = (rectF.left / stickerInfo.getParentWidth()) * width;
                rectF.top = (rectF.top / stickerInfo.getParentHeight()) * height;
                rectF.right = (rectF.right / stickerInfo.getParentWidth()) * width;
                rectF.bottom = (rectF.bottom / stickerInfo.getParentHeight())
                        * height;
                stickerInfo.setRectOriginal(rectF);
                stickerInfo.setParent(width, height);
            }
            new StickerExportHandler(this, mStickerList, width, height)
                    .export(mVirtualVideo);
        }

    }

    /**
     * 点击视频
     *
     * @return
     */
    private boolean _lambda$initVideo$4(View v, MotionEvent ev) {
        int nPointerCount = ev.getPointerCount();
        switch (nPointerCount) {
            case 1:
                onClickVideo(ev.getX(), ev.getY());
                break;

            default:
                break;
        }
        return false;
    }



}
