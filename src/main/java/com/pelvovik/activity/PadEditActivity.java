package com.pelvovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.fragment.NoviceTutorialFragment;
import com.pelvovik.fragment.PadAlbumFragment;
import com.pelvovik.fragment.PadCollageFragment;
import com.pelvovik.fragment.PadCoverFragment;
import com.pelvovik.fragment.edit.CropFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.handler.edit.EditExportHandler;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.IEditHelper;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.OnCollaageListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.ExtPicInfo;
import com.pelvovik.model.GraffitiInfo;
import com.pelvovik.model.ImageItem;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.RunnablePriority;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.ui.BackgroundView;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.DragLibraryView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.LoadingDialog;
import com.pelvovik.ui.edit.AudioView;
import com.pelvovik.ui.edit.CenterlineView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.DataTimeLineView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.ui.edit.TimelineView;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.helper.PipHelper;
import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import com.pelvovik.handler.ExportHandler;
import com.pelvovik.handler.MediaAnimHandler;
import com.pelvovik.model.MediaAnimParam;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.mvp.model.AnimationModel;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.PathUtils;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.Trailer;
import com.alvaza.models.caption.CaptionLiteObject;
import java.io.IOException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.pelvovik.manager.TemplateManager;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.utils.EditThreadPoolUtils;
import com.pelvovik.utils.ThumbNailPIPDownUtils;
import com.pelvovik.utils.WeakDataHolder;
import com.pelvovik.utils.cache.ThumbNailCache;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.models.AspectRatioFitMode;
import android.widget.SeekBar;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.ui.edit.EditDragView;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.AnimationGroup;
import com.alvaza.utils.MiscUtils;
import android.util.Log;
import com.pelvovik.listener.SegmentReverseCallBack;
import com.pelvovik.model.timedata.TimeDataSticker;
import com.pelvovik.utils.helper.SegmentReverseHelper;
import com.alvaza.models.FlipType;
import com.alvaza.base.cache.GalleryImageFetcher;
import com.alvaza.base.cache.ImageCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import com.pelvovik.listener.OnPriorityRun;
import com.pelvovik.ui.edit.EditZoomRelativeLayout;
import com.alvaza.models.Transition;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import com.pelvovik.utils.CommonStyleUtils;
import com.pelvovik.utils.RestoreShortVideoHelper;
import com.alvaza.PlayerControl;
import com.alvaza.models.WatermarkEx;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Message;
import com.pelvovik.handler.StickerExportHandler;
import com.pelvovik.mvp.model.ProportionFragmentModel;
import com.pelvovik.utils.BitmapUtils;
import android.app.Activity;
import com.pelvovik.listener.PreviewListener;
import com.pelvovik.utils.AnimUtil;
import com.pelvovik.handler.ReverseHandler;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.model.template.TemplateUtils;
import android.widget.Toast;
import com.pelvovik.model.VideoObjectPack;
import com.alvaza.exception.InvalidStateException;
import android.content.IntentFilter;
import android.os.Bundle;
import com.pelvovik.api.SdkEntryHandler;
import com.pelvovik.handler.EditActivityHelper;
import com.pelvovik.utils.PopLockHelper;
import com.alvaza.AlvaZa;
import com.pelvovik.utils.GlideCacheUtil;
import com.pelvovik.utils.ThumbNailDownUtils;
import android.graphics.Color;
import com.pelvovik.utils.DateTimeUtils;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener
        , IMediaSelector, IStateCallBack
        , MediaListAdapter.IAdapterListener, ILoading
        , Callback {

    public enum ExportSelect {
        DEFAULT_EXPORT,//默认
        TEMPLATE_EXPORT,//模板
        EXAMPLE_EXPORT,
        EDIT_COVER,//拼图-封面
        EXPORT_GIF
    }

    private static final int CROP_ADD_WATER = 4;
    private static final int CROP_COVER = 3;
    private static final int CROP_MAIN = 2;
    private static final int CROP_PIP = 1;
    private static final String EXTRA_EXAMPLE_EXPORT = "example_export";
    private static final String EXTRA_EXAMPLE_IMPORT = "example_import";
    private PadCoverFragment coverFragment; //控制更换左边收尾段view 的 linearlayout
    private LinearLayout llEnd;
    private RelativeLayout llExport;
    private LinearLayout llStart;
    private RelativeLayout ll_gallery;
    private AudioView mAudioView; //控制 底部工具栏的显示

    private BackgroundView mBackgroundView;
    private HorizontalEditMenuView mBtnCopy;
    private HorizontalEditMenuView mBtnDelete;
    private TextView mBtnExport;

    //全屏播放时的播放控件
    private ImageView mBtnFullPlay;
    private ImageView mBtnFullScreen;
    private LinearLayout mBtnGif;

    //对应操作菜单按钮
    private HorizontalEditMenuView mBtnKeyFrame;
    private ImageView mBtnLock; //滑动条控制播放的进度

    //底部的 view
    private HorizontalEditMenuView mBtnMorph;
    private ImageView mBtnPlay;
    private ImageView mBtnReset;
    private TextView mBtnSize;
    private HorizontalEditMenuView mBtnSplit;
    private TextView mBtnTemplate;
    private LinearLayout mBtnVideo;
    private ImageView mBtnfastEnd;
    private ImageView mBtnfastStart;
    private CenterlineView mCenterlineView;

    /**
     * 合成列表
     */
    private PadCollageFragment mCollageFragment;
    private View mContent;
    private CropFragment mCropFragment;       // 缩略图可拖动容器
    private DataGroupView mDataGroupView; //音乐的 view
    private DataTimeLineView mDataLine;
    private DragBorderLineView mDragBorderView;           // 标签栏
    private EditDragHandler mDragHandler;
    /**
     * 拖拽添加pip
     */
    private DragLibraryView mDragLibraryView;           // 缩略图显示区
    private EditDragMediaView mDragMediaView;
    /**
     * 资源列表管理
     */
    private EditDataHandler mEditDataHandler;
    /**
     * 菜单管理
     */
    private EditMenuHandler mEditMenuHandler;
    //*****************************************辅助变量
    private String mEndingPath;
    private EditExportHandler mExportHandler;
    private EffectInfo mFreezeInfo;// 控制更换右边收尾段的 linearlayout

    //滚动变化
    private ThumbHorizontalScrollView mHsvTime;
    private IEditHelper mIEditHelper;
    private ImageView mImageCv;                  // 总时长
    private int mIndex;
    private ImageView mIvEnd;
    private ImageView mIvNovice;
    private ImageView mIvSplit;
    private ImageView mIvSplit1;
    private ImageView mIvStart;
    private EditKeyframeHandler mKeyframeHandler;     // 预览窗口
    private FrameLayout mLlContainer; //缩略图的 view

    //调整收尾段view
    private LinearLayout mLlDataGroupView;
    private LoadingDialog mLoadingDialog; // 定格

    private EditMenuFragment mMenuFragment;

    //*****************************************时间轴编辑区
    private ThumbNailLineGroup mNailLine;
    private BaseVirtual.Size mNewSize;
    private NoviceTutorialFragment mNoviceTutorialFragment;
    private PadAlbumFragment mPadAlbumFragment;
    /**
     * 重编播放布局
     */
    private PreviewFrameLayout mPlayerContainer; //是否是替换
    private int mReplaceMinTime;
    private RelativeLayout mRlFullScreen;
    private LinearLayout mRlTimeline; //包含着以上2看的滚动条
    private ExtSeekBar2 mSbTime;
    private ViewStub mStubCrop;
    private TemplateInfo mTemplateInfo; //主要用来存储视频总时长
    private long mTime; //关键帧的 view
    private TimelineView mTimeline;
    private TextView mTvCurrentTime;
    private TextView mTvProgress;
    private TextView mTvPrompt;
    private HorizontalEditMenuView mTvProportion;
    private TextView mTvTotalTime; //是否播放了

    private int mVideoViewX;
    private int mVideoViewY;

    //*****************************************预览播放区
    private VirtualVideo mVirtualVideo;
    /**
     * 编辑视频View
     */
    private VirtualVideoView mVirtualVideoView;
    private RelativeLayout rlCover;
    private RelativeLayout rlNovice;
    private final boolean mIsLock;

    /**
     * 动画处理
     */
    private final ArrayList<AnimInfo> mDownAnimList;
    private final int RELOAD;
    private final int FREEZE;
    private final int FULLSCREEN;
    private final int HIDE_PROMPT;
    private final int FRESH_DATA;
    private final int FRESH_COVER;
    private final int ADD_COVER;
    private final int ADD_CV;
    private final int REFRESH_TIME;
    private final int REFRESH;
    private UIConfiguration mUIConfig;   //是否直接生成案例

    private ExportConfiguration mExportConfig;
    private String mTempRecfile;       //底部菜单命令

    private int mDuration; //最近的编辑模式
    private int mMaxTime;
    private float mPreviewAsp;                     // 当前选择的是谁
    private List<Scene> mSceneList;

    /**
     * 滑动标记
     */
    private int mTranslateIndex; //总时长

    private boolean mIsFullScreen;
    private String mExportPath; //缩略图显示的拖动

    private boolean mIsExit;
    private boolean mIsHideMenu;
    private boolean mTrimIng;
    private boolean mIsPrompt;
    private boolean mIsTrim;
    private boolean mIsVideoComplete;
    private boolean mIsPlaying;

    /*播放状态*/
    private boolean mIsPlay;
    private int mLastMode;
    private boolean mIsFirstLoad;// 底部菜单
    private ExportSelect mExportSelect;
    private boolean mTemplateMenu;
    private boolean mIsDirectExample;
    private boolean mIsTemplateImport;
    private int mDownAnimNum;
    private boolean mTemplateEnd;
    private final BroadcastReceiver mReceiver;
    private float mLastLinePx;

    /**
     * 单点解决变形动画编辑
     */
    private int nFrameIndex;
    private boolean mIsPreview;
    private int mPreviewDuration;

    //当前进度条的时间
    private int mCurrentTime;
    private boolean mIsBackStart; //进度监听
    //************************************
    private Handler mHandler;


    /**
     * Keyed by listener.hashCode(), so two listeners with equal hash codes overwrite each other,
     * and unregistering removes whichever one holds that key.
     */
    private SparseArray<PreviewPositionListener> mPositionListenerList;
    private boolean mIsLeft;

    /**
     * One-shot flag: setSettingBtn calls setHandleBtn once when it is set, then clears it.
     */
    private boolean mHandle;


    /**
     * 画幅
     */
    private boolean isProportion;
    private boolean isExportVideo;
    private boolean mIsReplace;
    private boolean isAddMedia;
    private boolean isLinearContainer;
    private boolean mFirstLoad;
    private OnCollaageListener collaageListener;

    public PadEditActivity() {
        mIsLock = true;
        mDownAnimList = new ArrayList<>();
        RELOAD = 24;
        FREEZE = 25;
        FULLSCREEN = 26;
        HIDE_PROMPT = 27;
        FRESH_DATA = 28;
        FRESH_COVER = 29;
        ADD_COVER = 31;
        ADD_CV = 32;
        REFRESH_TIME = 33;
        REFRESH = 34;
        mUIConfig = null;
        mExportConfig = null;
        mTempRecfile = null;
        mDuration = 0;
        mMaxTime = 0;
        mPreviewAsp = 0.0F;
        mSceneList = new ArrayList<>();
        mTranslateIndex = -1;
        mIsFullScreen = false;
        mExportPath = null;
        mIsExit = false;
        mIsHideMenu = false;
        mTrimIng = false;
        mIsPrompt = false;
        mIsTrim = false;
        mIsVideoComplete = false;
        mIsPlaying = false;
        mIsPlay = false;
        mLastMode = 0;
        mIsFirstLoad = true;
        mExportSelect = ExportSelect.DEFAULT_EXPORT;
        mTemplateMenu = false;
        mIsDirectExample = false;
        mIsTemplateImport = false;
        mDownAnimNum = 0;
        mTemplateEnd = false;
        // 接收导出请求的广播
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals(intent.getAction(), "msg_export")) {
                    // The watermark is applied only when the broadcast asks for it (defaulting to
                    // true) and the export configuration also enables it.
                    boolean withWatermark = intent.getBooleanExtra("msg_export_watermark", true);
                    boolean useHandlerConfig = intent.getBooleanExtra("msg_export_config", false);
                    // The receiver unregisters itself before exporting, so one registration
                    // handles at most one export request.
                    LocalBroadcastManager.getInstance(PadEditActivity.this).unregisterReceiver(mReceiver);
                    VideoConfig config;
                    if (useHandlerConfig) {
                        config = mExportHandler.getConfig();
                    } else {
                        // Without the handler's config, a fresh one is built from the SDK export
                        // settings. The aspect ratio follows the current preview ratio,
                        // mPreviewAsp.
                        config = new VideoConfig();
                        ExportConfiguration exportConfig = SdkEntry.getSdkService().getExportConfig();
                        config.setAspectRatio(exportConfig.getVideoMinSide(), mPreviewAsp);
                        config.setVideoEncodingBitRate(exportConfig.getVideoBitRateBps());
                        config.setVideoFrameRate(exportConfig.getVideoFrameRate());
                        config.setBackgroundColor(Color.BLUE);
                    }
                    exportVideo(withWatermark && mExportConfig.isWatermark(), config, false);
                }
            }
        };
        mLastLinePx = 0.0F;
        nFrameIndex = 0;
        mIsPreview = false;
        mPreviewDuration = 0;
        mCurrentTime = 0;
        mIsBackStart = false;
        // Handler messages are dispatched on the thread that creates the activity. The message
        // codes are the constants 24 to 34 set above.
        mHandler = new Handler(message -> onHandlerMessage(message));
        mPositionListenerList = new SparseArray<>();
        mIsLeft = false;
        mHandle = false;
        isProportion = false;
        isExportVideo = false;
        mIsReplace = false;
        isAddMedia = false;
        isLinearContainer = false;
        mFirstLoad = false;
        collaageListener = new OnCollaageListener() {
            @Override
            public void onAddWatermark() {
                ll_gallery.setVisibility(View.VISIBLE);
                setBgRect(getCurrentScene());
                mCollageFragment.setVideo(false);
            }

            @Override
            public void onCanvasStyle() {
                ll_gallery.setVisibility(View.VISIBLE);
                setBgRect(getCurrentScene());
                mCollageFragment.setVideo(false);
            }

            @Override
            public void onExtractMusic() {
                ll_gallery.setVisibility(View.VISIBLE);
                setBgRect(getCurrentScene());
                mCollageFragment.setVideo(true);
            }

            @Override
            public void setPipAlbumVisibility() {
                // Hides the gallery only if it is currently visible, and leaves its state alone
                // otherwise.
                if (ll_gallery.getVisibility() == View.VISIBLE) {
                    ll_gallery.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * 提取媒体的音频作为配乐
     */
    private void addAudio(MediaObject object) {
        String mediaPath = object.getMediaPath();
        // Media with no audio track stops here after a toast, and no music entry is added.
        if (!object.isHasAudio()) {
            onToast(getString(R.string.video_no_audio));
            return;
        }
        // The file name is taken as everything after the last '/'. A path with no '/' gives
        // lastIndexOf -1, so the whole path is kept.
        String name = mediaPath.substring(mediaPath.lastIndexOf("/") + 1);
        SoundInfo info = new SoundInfo();
        info.setName(name);
        info.setTrimStart(0);
        info.setTrimEnd(Utils.s2ms(object.getDuration()));
        int progress = mHsvTime.getProgress();
        info.setStart(progress);
        // The music end is the cursor position plus the trimmed length, clamped to the total
        // duration. For example, a cursor at 8000 ms, a 5000 ms audio track and a duration of
        // 10000 ms give an end of 10000 ms.
        int end = progress + info.getTrimEnd() - info.getTrimStart();
        int duration = mDuration;
        info.setEnd(end > duration ? duration : end);
        info.setId(Utils.getRandomId());
        info.setPath(mediaPath);
        mEditDataHandler.addMusic(info, true);
        onRefresh(false);
    }

    /**
     * 添加画中画
     */
    private void addCollage(MediaObject object, int startTime) {
        object.setShowRectF(PipHelper.getDefaultShowRectF(mLlContainer, object));
        object.setBlendEnabled(true);
        // The PIP may not run past the end of the last scene: the space left is the last scene's
        // end time minus startTime, in ms converted to seconds. For example, an end of 20000 ms
        // with a start of 15000 ms caps a 10 s clip at 5 s.
        float maxDuration = Utils.ms2s(getIndexTime(mSceneList.size() - 1)[1] - startTime);
        object.setTimeRange(0.0F, Math.min(object.getIntrinsicDuration(), maxDuration));
        if (object.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            object.setClearImageDefaultAnimation(true);
        }
        float start = Utils.ms2s(startTime);
        // The timeline range is expressed in seconds, starting at startTime and lasting the
        // clipped duration set just above.
        object.setTimelineRange(start, object.getDuration() + start);
        CollageInfo info = new CollageInfo(object, null, null);
        mEditDataHandler.addCollage(info, true);
        // The collage is registered in the edit data first and then inserted into the live
        // VirtualVideo, so the preview shows it before it gets selected.
        DataManager.upInsertCollage(mVirtualVideo, info);
        mEditDataHandler.setEditMode(5);
        showHideTopBar(getString(R.string.edit_menu_pip));
        editMode();
        onSelectData(info.getId());
    }

    private void addDataSource(VirtualVideo video, boolean reload) {
        float totalDuration = 0.0F;
        // Scenes are added in list order and their durations are summed in seconds. The ending
        // caption placement below depends on this total.
        for (Scene scene : mSceneList) {
            video.addScene(scene);
            scene.getAllMedia().get(0).setClearImageDefaultAnimation(true);
            totalDuration += scene.getDuration();
        }
        DataManager.loadPreview(video, mEditDataHandler, 0, reload);
        AnalyzerManager.getInstance().extraMedia(mSceneList, reload);
        // 片尾文字放在最后一段
        if (mEditDataHandler.getEnding() != null && mEditDataHandler.getEndingText() != null) {
            mEditDataHandler.getEndingText().getCaptionObject()
                    .setTimelineRange(totalDuration - EditValueUtils.ENDING_TIME, totalDuration);
        }
    }

    private void addMediaKeyframe(boolean keyframeFlag) {
        if (mIndex >= 0 && mKeyframeHandler != null) {
            // With an ending present, the last scene is the ending itself and takes no keyframes.
            if (mEditDataHandler.getEnding() != null && mIndex >= mSceneList.size() - 1) {
                return;
            }
            if (mIndex >= mSceneList.size()) {
                return;
            }
            MediaObject object = mSceneList.get(mIndex).getAllMedia().get(0);
            int[] indexTime = getIndexTime(mIndex);
            // When adding without the keyframe flag and the media has an empty show rect while
            // displaying by rect, the core rect is copied in first, so the keyframe records a real
            // position.
            if (!keyframeFlag && object.getShowRectF().isEmpty() && object.isShowByRectF()) {
                object.setShowRectF(object.getCoreShowRectF());
            }
            mKeyframeHandler.addKeyframeMedia(object, indexTime, keyframeFlag);
            mKeyframeHandler.setMediaProgress(getCurrentPosition(), object, indexTime, mDragMediaView);
            mNailLine.freshKeyframe(mIndex);
            // Keyframe changes are saved to the draft right away.
            onSaveDraft(1);
        }
    }

    private void addVideoObToMedia(MediaObject object, int index, ExtPicInfo info) {
        // A VideoOb tag is attached only once. A media that already carries a tag keeps it, so
        // repeated calls do not reset its trim values.
        if (object.getTag() == null) {
            object.setTag(new VideoOb(object.getTrimStart(), object.getTrimEnd(), object.getTrimStart(),
                    object.getTrimEnd(), object.getTrimStart(), object.getTrimEnd(), index, info, 1));
        }
    }

    private MediaObject aeMediaLimitCheck(ImageItem item) {
        MediaObject object = null;
        try {
            // Returns null when the media cannot be opened. The user sees an auto-hide dialog, so
            // callers must check for null.
            object = new MediaObject(this, item.image.getDataPath());
        } catch (InvalidArgumentException e) {
            SysAlertDialog.showAutoHideDialog(this, null, getString(R.string.unsupport_video_o_photo), 0);
        }
        return object;
    }

    private void captureCover() {
        MediaCoverInfo coverInfo = mEditDataHandler.getCoverInfo();
        // A cover is captured in the background only when cover info exists and has not been
        // changed by the user, so a custom cover is never overwritten.
        if (coverInfo != null && !coverInfo.isChange()) {
            DraftManager.getInstance().execute(new RunnablePriority(5, () -> captureDraftCover()));
        }
    }

    /**
     * 当前时间点是否点中涂鸦
     */
    private boolean clickJudgeDoodle(boolean switchMenu) {
        ArrayList<GraffitiInfo> graffitiList = mEditDataHandler.getGraffitiList();
        // Searches from the last graffiti backwards so the newest one wins when several cover the
        // current time. Only time is checked, not the tap position, so any tap inside a graffiti's
        // time range selects it.
        for (int i = graffitiList.size() - 1; i >= 0; i--) {
            GraffitiInfo info = graffitiList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                if (switchMenu) {
                    onClickMenu($(R.id.rb_doodle));
                }
                onVideoPause();
                mDataGroupView.start(mEditDataHandler, null);
                mDataGroupView.setSelectId(info.getId());
                return true;
            }
        }
        return false;
    }

    /**
     * 是否点中片尾文字，点击坐标按旋转角度反向映射后判断
     */
    private boolean clickJudgeEnding(float x, float y) {
        if (mEditDataHandler.getEnding() != null
                && getCurrentPosition() >= mDuration - Utils.s2ms(mEditDataHandler.getEnding().getDuration())) {
            WordInfo endingText = mEditDataHandler.getEndingText();
            RectF displayRectF = endingText.getCaptionObject().getCaptionDisplayRectF();
            Matrix matrix = new Matrix();
            // Rotates the tap point by the negative of the caption's angle around the caption's
            // centre, so that a hit test against the unrotated display rect matches what is drawn
            // on screen. The point is first normalised to the 0..1 range of the player container,
            // for example x=540 on a 1080-wide container gives 0.5.
            matrix.setRotate(-endingText.getRotateAngle(), displayRectF.centerX(), displayRectF.centerY());
            float[] point = new float[2];
            matrix.mapPoints(point, new float[]{x / mPlayerContainer.getWidth(), y / mPlayerContainer.getHeight()});
            if (displayRectF.contains(point[0], point[1])) {
                onVideoPause();
                mDragHandler.edit(0, EditDragHandler.TYPE_ENDING);
                return true;
            }
        }
        return false;
    }

    private boolean clickJudgeMASK(float x, float y, boolean switchMenu) {
        ArrayList<MOInfo> maskList = mEditDataHandler.getMaskList();
        // Searches from the last mask backwards, so the most recently added overlapping mask is
        // selected. Masks are tested without rotation, against their plain normalised show rect.
        for (int i = maskList.size() - 1; i >= 0; i--) {
            MOInfo info = maskList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                RectF showRectF = info.getShowRectF();
                float[] point = {x / mPlayerContainer.getWidth(), y / mPlayerContainer.getHeight()};
                if (showRectF.contains(point[0], point[1])) {
                    if (switchMenu) {
                        onClickMenu($(R.id.rb_watermark));
                    }
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    onVideoPause();
                    return true;
                }
            }
        }
        return false;
    }

    private boolean clickJudgePIP(float x, float y, boolean switchMenu) {
        ArrayList<CollageInfo> collageList = mEditDataHandler.getCollageList();
        // Walks from the end of the list so that when items overlap, the one added last is the one
        // selected.
        for (int i = collageList.size() - 1; i >= 0; i--) {
            CollageInfo info = collageList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                RectF showRectF = info.getMediaObject().getShowRectF();
                Matrix matrix = new Matrix();
                // Same inverse-rotation hit test as the ending caption: a PIP rotated by 30
                // degrees is tested by turning the tap by -30 degrees around the rect centre, then
                // checking the unrotated show rect in normalised coordinates.
                matrix.setRotate(-info.getMediaObject().getAngle(), showRectF.centerX(), showRectF.centerY());
                float[] point = new float[2];
                matrix.mapPoints(point, new float[]{x / mPlayerContainer.getWidth(), y / mPlayerContainer.getHeight()});
                if (showRectF.contains(point[0], point[1])) {
                    if (switchMenu) {
                        onClickMenu($(R.id.rb_pip));
                    }
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 点击判断
     */
    private boolean clickJudgeText(float nowX, float nowY, final boolean isMenu) {
        ArrayList<StickerInfo> mStickerInfoList = mEditDataHandler.getStickerInfo();
        /**
         * 判断是否在贴纸部分
         */
        for (int i = mStickerInfoList.size() - 1; i >= 0; i--) {
            StickerInfo info = mStickerInfoList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                RectF showRectF = info.getRectOriginal();
                Matrix matrix = new Matrix();
                // The touch point is rotated back by the item's angle around its center, so an
                // upright rectangle can be tested against a rotated item.
                matrix.setRotate(-info.getRotateAngle(), showRectF.centerX(), showRectF.centerY());
                float[] pts = new float[2];
                matrix.mapPoints(pts, new float[]{nowX, nowY});
                if (showRectF.contains((int) pts[0], (int) pts[1])) {
                    if (isMenu)
                        onClickMenu($(R.id.rb_sticker));
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        /**
         * 判断是否在字幕部分
         */
        ArrayList<WordInfo> mWordInfoList = mEditDataHandler.getWordList();
        for (int i = mWordInfoList.size() - 1; i >= 0; i--) {
            WordInfo info = mWordInfoList.get(i);
            // Captions that are already being edited are skipped.
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()
                    && !info.getCaptionObject().isEdit()) {
                RectF showRectF = info.getCaptionObject().getCaptionDisplayRectF();
                Matrix matrix = new Matrix();
                matrix.setRotate(-info.getRotateAngle(), showRectF.centerX(), showRectF.centerY());
                float[] pts = new float[2];
                // Caption and template rectangles are in normalized 0..1 coordinates, so the touch
                // point is divided by the container size before the test. Sticker rectangles are
                // compared in pixels.
                matrix.mapPoints(pts, new float[]{nowX / mPlayerContainer.getWidth(), nowY / mPlayerContainer.getHeight()});
                if (showRectF.contains(pts[0], pts[1])) {
                    if (isMenu)
                        onClickMenu($(R.id.rb_texts));
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        /**
         * 判断是否在字幕模板部分
         */
        ArrayList<WordTemplateInfo> mWordTemplateList = mEditDataHandler.getWordTemplateList();
        for (int i = mWordTemplateList.size() - 1; i >= 0; i--) {
            WordTemplateInfo info = mWordTemplateList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                RectF showRectF = info.getShowRectF();
                Matrix matrix = new Matrix();
                matrix.setRotate(-info.getAngle(), showRectF.centerX(), showRectF.centerY());
                float[] pts = new float[2];
                matrix.mapPoints(pts, new float[]{nowX / mPlayerContainer.getWidth(), nowY / mPlayerContainer.getHeight()});
                if (showRectF.contains(pts[0], pts[1])) {
                    if (isMenu)
                        onClickMenu($(R.id.rb_texts));
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        /**
         * 判断是否在新字幕部分
         */
        ArrayList<WordInfoExt> mWordNewList = mEditDataHandler.getWordNewList();
        for (int i = mWordNewList.size() - 1; i >= 0; i--) {
            WordInfoExt info = mWordNewList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                RectF showRectF = info.getShowRectF();
                Matrix matrix = new Matrix();
                matrix.setRotate(-info.getAngle(), showRectF.centerX(), showRectF.centerY());
                float[] pts = new float[2];
                matrix.mapPoints(pts, new float[]{nowX / mPlayerContainer.getWidth(), nowY / mPlayerContainer.getHeight()});
                if (showRectF.contains(pts[0], pts[1])) {
                    if (isMenu)
                        onClickMenu($(R.id.rb_texts));
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 隐藏操作
     *
     * @param isGone true-隐藏
     */
    private void closeOperation(boolean isGone) {
        if (isGone) {
            $(R.id.setting_bg).setVisibility(View.VISIBLE);
            $(R.id.setting_bg).setEnabled(false);
            $(R.id.btnExport).setVisibility(View.GONE);
            $(R.id.btnTemplate).setVisibility(View.GONE);
            $(R.id.btn_size).setVisibility(View.GONE);
        } else {
            $(R.id.setting_bg).setVisibility(View.GONE);
            $(R.id.setting_bg).setEnabled(true);
            $(R.id.btnExport).setVisibility(View.VISIBLE);
            $(R.id.btnTemplate).setVisibility(View.VISIBLE);
            $(R.id.btn_size).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制关键帧按键状态
     *
     * @param isEnable true，可以控制BTN
     */
    private void controlBtnStatue(boolean isEnable) {
        final int nowMode = mEditDataHandler.getEditMode();
        if (nowMode == 1)
            mBtnKeyFrame.setEnabled(isEnable);
        // Key-frame UI stays as it is only in modes 1, 3 and 5; in any other mode it is turned
        // off.
        if (nowMode != 1 && nowMode != 3
                && nowMode != 5) {
            keyframeStatue(false);
        }
    }

    /**
     * 删除场景
     * 1.当牵涉到首尾帧，因为视频至少有2个场景所以删除场景的时候至少要保留一个非首尾帧。
     * 2.没有首尾帧。删除的时候至少保留一屏
     */
    private void deleteScene() {
        setIndex(mNailLine.getIndex());
        if (isIndex())
            return;

        /**
         * 删除的是尾帧
         */
        if (mIndex == mSceneList.size() - 1
                && mEditDataHandler.getEnding() != null) {
            mSceneList.remove(mIndex);
            mNailLine.removeEnding();
            mEditDataHandler.setEnding(null);
            resetHome();
            onRefresh(true);
            onSeekTo(mDuration - 50, true);
            return;

        }
        /**
         * 必须至少有2个场景或者删除尾帧
         */
        if ((mSceneList.size() > 1 && mEditDataHandler.getEnding() == null)
                || (mEditDataHandler.getEnding() != null && mSceneList.size() > 2)) {
            onSaveStep(getString(R.string.edit_menu_delete), 36);
            // 调整其他数据节点
            int[] ints = getIndexTime(mIndex);
            // Data placed after the removed scene is shifted earlier by the scene's length, which
            // is ints[0] - ints[1] and negative. This must happen while the old times are still
            // valid, before the scene is removed.
            mEditDataHandler.deleteOffsetTime(ints[0], ints[1], ints[1], mDuration, ints[0] - ints[1]);
            mSceneList.remove(mIndex);
            mNailLine.delete(mIndex);
            boolean lastIndex = true;
            // When the last scene is deleted, the selection moves to the previous scene, skipping
            // the ending if there is one. The seek then lands 50 ms before that scene's end
            // instead of 50 ms after its start.
            if (mIndex > mSceneList.size() - 1) {
                if (mEditDataHandler.getEnding() == null) {
                    mIndex = mSceneList.size() - 1;
                } else {
                    mIndex = mSceneList.size() - 2;
                }

                lastIndex = false;
            }
            onRefresh(true);
            mNailLine.setIndex(mIndex);
            onClickEdit(false);
            seekAndScroll(lastIndex ? getIndexTime(mIndex)[0] + 50 : getIndexTime(mIndex)[1] - 50);
            onSaveDraft(1);
            if (mIndex == 0) {
                mHandler.sendEmptyMessageDelayed(ADD_COVER, 10L);
            }
            mHandler.removeMessages(FRESH_DATA);
            mHandler.sendEmptyMessage(FRESH_DATA);
        } else {
            onToast(getString(R.string.error_delete_only));
        }
    }

    /**
     * 下载动画
     */
    private void downAnim() {
        showLoading();
        // This counts finished items whether they were already on disk, downloaded, failed or
        // canceled. downAnimEnd runs its work only once every item has been counted.
        mDownAnimNum = 0;
        for (int i = 0; i < mDownAnimList.size(); i++) {
            final AnimInfo info = mDownAnimList.get(i);
            // If every file already exists, no callback ever fires and downAnimEnd is never called
            // from this loop, so loading stays visible.
            if (FileUtils.isExist(info.getLocalFilePath())) {
                mDownAnimNum++;
                continue;
            }
            String outFile = PathUtils.getDownloadZip(info.getInternetFile());
            // The list position is passed as the download id so that Finished can look up the
            // matching AnimInfo.
            DownLoadUtils mDownLoadUtils = new DownLoadUtils(this, i, info.getInternetFile(), outFile);
            mDownLoadUtils.DownFile(new IDownListener() {

                @Override
                public void onProgress(long id, int nProgress) {/*进度*/}

                @Override
                public void onFailed(long id, int nErrorCode) {
                    mDownAnimNum++;
                    downAnimEnd();
                }

                @Override
                public void Finished(long id, String filePathName) {
                    AnimInfo info = mDownAnimList.get((int) id);
                    try {
                        // An unzip error is only logged, but the item is still marked as
                        // downloaded and counted.
                        FileUtils.unzip(filePathName, info.getLocalFilePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    FileUtils.deleteAll(filePathName);
                    info.setDownloaded(true);

                    // 下载完成
                    mDownAnimNum++;
                    downAnimEnd();
                }

                @Override
                public void Canceled(long id) {
                    /**下载取消*/
                    mDownAnimNum++;
                    downAnimEnd();
                }
            });
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void downAnimEnd() {
        // This runs after every callback. When all files are present, the recovered in and out
        // animations are registered before they are attached to each new caption.
        if (mDownAnimNum >= mDownAnimList.size()) {
            AnimationModel animationModel = new AnimationModel(this);
            for (WordInfoExt info : mEditDataHandler.getWordNewList()) {
                AnimInfo inAnim = info.getRecoverInAnim();
                AnimInfo outAnim = info.getRecoverOutAnim();
                if (inAnim == null && outAnim == null)
                    continue;
                if (inAnim != null) {
                    animationModel.registered(inAnim);
                }
                if (outAnim != null) {
                    animationModel.registered(outAnim);
                }
                info.setAnim(inAnim, outAnim, info.getAnimGroup());
                info.refresh(false);
            }
            /**
             * 恢复草稿数据
             */
            if (DraftManager.getInstance().getShortVideoInfoImp().isBackupRecover())
                onRefresh(true);
            hideLoading();
        }
    }

    /**
     * 显示或隐藏画面拖动编辑
     */
    private void dragMedia(boolean visible) {
        if (visible) {
            keyframeStatue(true);
            mBtnLock.setVisibility(View.VISIBLE);
            mDragMediaView.setVisibility(View.VISIBLE);

            // The drag view may be larger than the preview container; half the difference in size
            // centers it over the preview.
            float tranX = (mDragMediaView.getWidth() - mLlContainer.getWidth()) / 2f;
            float tranY = (mDragMediaView.getHeight() - mLlContainer.getHeight()) / 2f;
            // Only the first media of the current scene is edited by dragging.
            MediaObject mMediaObject = getCurrentScene().getAllMedia().get(0);
            mDragMediaView.setTranX(tranX, tranY);
            /**
             * 有动画时按动画初始化，否则按显示区域初始化
             */
            if (mMediaObject.getAnimGroupList() != null && mMediaObject.getAnimGroupList().size() > 0) {
                initDragViewByAnim(mMediaObject);
            } else {
                initDragViewByRect(mMediaObject);
            }
        } else {
            keyframeStatue(false);
            llStart.setVisibility(View.GONE);
            llEnd.setVisibility(View.GONE);
            mBtnMorph.setEnabled(false);
            mBtnLock.setVisibility(View.GONE);
            mDragMediaView.setVisibility(View.GONE);
            mDragMediaView.reset();
        }
    }

    /**
     * 编辑封面
     *
     * @param resultCode 返回码
     * @param data       返回数据
     */
    private void editCover(int resultCode, Intent data) {
        setViewVisibility(R.id.hsv_menu, true);
        // This restores the edit mode saved before the cover editor opened and then clears the
        // saved value.
        mEditDataHandler.setEditMode(mLastMode);
        mLastMode = 0;
        // A result code of -1 is Activity.RESULT_OK.
        if (resultCode == Activity.RESULT_OK && data != null) {
            MediaCoverInfo info = data.getParcelableExtra("extra_cover");
            editCover(info);
        }
    }

    /**
     * 切换到编辑模式
     */
    private void editMode() {
        mDataGroupView.setStartY();
        mAudioView.setVisibility(View.GONE);
        mLlDataGroupView.setVisibility(View.VISIBLE);
        mDataGroupView.start(mEditDataHandler, null);
        setEditModeUI(EditValueUtils.LINE_HEIGHT / 2, 1);
        mNailLine.setIndex(-1);
    }

    /**
     * 画中画编辑
     */
    private void editPIP(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Scene pipScene = data.getParcelableExtra("intent_extra_scene");
            if (pipScene == null)
                return;
            editPIP(pipScene);
        }
    }

    /**
     * 文字转图片
     */
    private void editTextImage(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            MediaObject media = data.getParcelableExtra("extra_media_objects");
            if (media == null)
                return;
            // The new image media keeps the trim range of the returned media for every range field
            // and replaces the scene at mIndex in place.
            VideoOb ob = new VideoOb(media.getTrimStart(), media.getTrimEnd(), media.getTrimStart(), media.getTrimEnd(), media.getTrimStart(), media.getTrimEnd(), 1, (ExtPicInfo) data.getParcelableExtra("extra_ext_pic_info"), 1);

            Scene editScene = VirtualVideo.createScene();
            media.setTag(ob);
            editScene.addMedia(media);
            mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_add_media));
            mSceneList.set(mIndex, editScene);
            mNailLine.replace(mIndex, editScene);
            onRefresh(true);
            resetHome();
            onSaveDraft(1);
        }
    }

    /**
     * 导出模板
     */
    private void exportExample() {
        mExportHandler.onBackPressed();
        stop();
        // The preview size comes from the caption layout so that template positions can be mapped
        // back.
        int width = mVirtualVideoView.getWordLayout().getWidth();
        int height = mVirtualVideoView.getWordLayout().getHeight();

        ExportHandler handler = new ExportHandler(this);
        ShortVideoInfoImp info = DraftManager.getInstance().getShortVideoInfoImp();
        info.setPreviewSize(width, height);
        handler.exportTemplate(info, mExportHandler.getExportInfo(), new ExportHandler.ExportTemplateListener() {
            @Override
            public void onFailure(String errorMsg) {
                runOnUiThread(() -> {
                    hideLoading();
                    onRefresh(true);
                    onToast(errorMsg);
                });
            }

            @Override
            public void onSuccess(TemplateInfo info) {
                runOnUiThread(() -> {
                    // The previous template files are deleted before the new path is saved, so
                    // only one template is kept.
                    FileUtils.deleteAll(AppConfiguration.getTemplatePath());
                    hideLoading();
                    onToast(getString(R.string.save_template_complete));
                    AppConfiguration.setTemplatePath(info.getPath());
                    onBackPressed();
                });
            }
        });
    }

    /**
     * 导出视频
     *
     * @param isGif        是否导出图片
     * @param exportConfig 导出参数
     * @param multipleOut  是否分级输出
     */
    private void exportVideo(boolean isGif, VideoConfig exportConfig, boolean multipleOut) {
        mExportHandler.onBackPressed();
        stop();
        // This flag is set while exporting and cleared on cancel or on success.
        isExportVideo = true;
        new ExportHandler(this, new ExportHandler.ExportStatueCallBack() {

            @Override
            public void addData(VirtualVideo vv) {
                addDataSource(vv, true);
                CaptionLiteObject mCover = mEditDataHandler.getCover();
                // A cover is added as the ending media only when it was changed and a cover
                // caption exists.
                if (mEditDataHandler.getCoverInfo().isChange() && mCover != null) {
                    MediaObject cover = mEditDataHandler.getCoverInfo().getMediaCover(mEditDataHandler.getAsp());
                    vv.setEndMedia(cover);
                }
                // The trailer is added only when its file exists.
                if (FileUtils.isExist(mExportConfig.trailerPath)) {
                    vv.setTrailer(new Trailer(mExportConfig.trailerPath, mExportConfig.trailerDuration, mExportConfig.trailerFadeDuration));
                }
            }

            @Override
            public void onCancel() {
                isExportVideo = false;
                onToast(getString(R.string.export_canceled));
                onRefresh(true);
            }

            @Override
            public void onSuccess(String exportPath) {
                isExportVideo = false;
                mExportPath = exportPath;

                onExitDraft();
            }
        }).onExport(false, exportConfig, multipleOut);
    }


    /**
     * 提取音频
     */
    private void extractMusic(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("album_result");
            if (result == null) {
                return;
            }
            MediaObject object;
            try {
                // Only the first selected file is used.
                object = new MediaObject(result.get(0));
                String path = object.getMediaPath();
                if (!object.isHasAudio()) {
                    onToast(getString(R.string.video_no_audio));
                    return;
                }
                String name = path.substring(path.lastIndexOf("/") + 1);
                SoundInfo mSoundInfo = new SoundInfo();
                mSoundInfo.setName(name);
                mSoundInfo.setTrimStart(0);
                mSoundInfo.setTrimEnd(Utils.s2ms(object.getDuration()));
                mSoundInfo.setStart(getCurrentPosition());
                int end = getCurrentPosition()
                        + mSoundInfo.getTrimEnd() - mSoundInfo.getTrimStart();
                // The sound starts at the playhead and its end is capped at the total duration, so
                // a 10 s clip at 55 s in a 60 s video ends at 60 s.
                mSoundInfo.setEnd(end > mDuration ? mDuration : end);
                mSoundInfo.setId(Utils.getRandomId());
                mSoundInfo.setPath(path);

                mEditDataHandler.addMusic(mSoundInfo, true);
                onRefresh(false);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修复动画坐标
     *
     * @param nowAngle 角度
     * @param nowRect  当前位置
     */
    @SuppressWarnings("ConstantConditions")
    private void fixAnimPointF(float nowAngle, RectF nowRect) {
        // This returns early when mIndex is out of range, such as -1 after editMode clears the
        // selection.
        if (mIndex < 0 || mIndex >= mSceneList.size()) {
            return;
        }
        final int viewWidth, viewHeight;
        viewWidth = mLlContainer.getWidth();
        viewHeight = mLlContainer.getHeight();
        //修复动画预览 适应简单数据
        final MediaObject media = mSceneList.get(mIndex).getAllMedia().get(0);
        VideoOb ob = (VideoOb) media.getTag();
        MediaAnimParam tmpParam;

        // Media with no animation parameters simply takes the new angle, negated, and the new
        // display rectangle.
        if (ob == null || (tmpParam = ob.getAnimParam()) == null) {
            media.setShowAngle((int) -nowAngle);
            media.setShowRectF(nowRect);
            return;
        }

        List<MediaAnimParam.IFrame> mIFrameList = tmpParam.getList();
        int nSize = mIFrameList.size();
        //因为真实得角度得修改与逆向得，为了复用fixAnimPointFs得参数得准确性，需要就对效果触发时候得数据
        //当时前预览坐标
        MediaAnimParam.IFrame mIFrame = mIFrameList.get(nFrameIndex);
        final AnimationObject anim = mIFrame.getAnimationObject().copy();
        int left = (int) (anim.getLt().x * viewWidth);
        int top = (int) (anim.getLt().y * viewHeight);
        int right = (int) (anim.getRb().x * viewWidth);
        // The frame's normalized corner points are scaled to container pixels, rotated back by the
        // frame's own angle about their center, and used as the reference rectangle for the offset
        // below.
        int bottom = (int) (anim.getRb().y * viewHeight);

        float angle = mIFrame.getAngle();
        Point mLT = new Point(left, top);
        Point mRB = new Point(right, bottom);
        PointF mCenterFPointF = new PointF((mLT.x + mRB.x) * .5f, (mLT.y + mRB.y) * .5f);

        Matrix mMatrix = new Matrix();
        mMatrix.setRotate(-angle, mCenterFPointF.x, mCenterFPointF.y);
        float lts[] = new float[2];
        float rbs[] = new float[2];
        float ltf[] = {mLT.x, mLT.y};
        float rbf[] = {mRB.x, mRB.y};
        mMatrix.mapPoints(lts, ltf);
        mMatrix.mapPoints(rbs, rbf);
        Rect mLTRect = new Rect((int) lts[0], (int) lts[1], (int) rbs[0], (int) rbs[1]);

        // The new angle is the change from the frame's recorded angle, added to the media's
        // current show angle; for example, a current angle of 30, a frame angle of 10 and a show
        // angle of 5 give 25.
        float nNewAngle = nowAngle - angle + media.getShowAngle();

        // The scale is the new width in pixels over mLastLinePx; for example, a 1000 px container
        // with a width of 0.5 and mLastLinePx of 250 gives 2.0. mLastLinePx must be non-zero here,
        // or the scale becomes infinite.
        float nScale = viewWidth * nowRect.width() / mLastLinePx;

        // The offsets are the pixel distance from the reference rectangle's center to the new
        // center, and are applied to every frame so the whole animation moves together.
        int mPadOffsetX = (int) (viewWidth * nowRect.centerX() - mLTRect.centerX());
        int mPadOffsetY = (int) (viewHeight * nowRect.centerY() - mLTRect.centerY());
        List<AnimationObject> mList = new ArrayList<>();
        for (int j = 0; j < nSize; j++) {
            MediaAnimParam.IFrame mDstFrame = mIFrameList.get(j);
            // Each frame is copied before it is adjusted, so the stored frames keep their original
            // points and can be reused on the next call.
            AnimationObject mSrc = mDstFrame.getAnimationObject().copy();
            float mSrcAngle = MediaAnimHandler.fixAnimPointFs(j, mSrc, mPadOffsetX, mPadOffsetY, viewWidth, viewHeight, nNewAngle, mDstFrame.getAngle(), nScale);
            mDstFrame.setDstAngle(mSrcAngle);
            mList.add(mSrc);
        }
        media.setAnimationList(mList);
    }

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
        mPlayerContainer.postDelayed(() -> prepareDragHandler(), 100);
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
            mLlContainer.postDelayed(() -> refitScenesToSize(width, height, isImage1), 200);
        } else {
            mHandler.sendEmptyMessage(RELOAD);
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
                mHandler.removeMessages(REFRESH_TIME);
                mHandler.sendEmptyMessage(REFRESH_TIME);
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
        initViews();
        setBtnEnabled(false);
        AppConfiguration.setIsFirstSubApplyAll(true);
        AppConfiguration.setIsFirstCanvasCover(true);
        initHandler();
        mContent = $(android.R.id.content);
        mNewSize = new BaseVirtual.Size(0, 0);
        mEndingPath = PathUtils.getAssetFileNameForSdcard("ending", ".mp4");
        ThreadPoolUtils.executeEx(this::copyEndingClipFromAssets);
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
                    initCrop(CROP_COVER, scene, false);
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
        if (type == CROP_PIP) {
            mCropFragment = CropFragment.onCropEdit(scene, isImage);
        } else if (type == CROP_MAIN) {
            mCropFragment = CropFragment.onCropEdit(getCurrentScene(),
                    mVirtualVideoView.getVideoWidth() * 1.0f / mVirtualVideoView.getVideoHeight(), Utils.ms2s(getCurrentPosition() - getIndexTime(mIndex)[0]), mDragMediaView.isLockAngle());
        } else if (type == CROP_COVER) {
            mCropFragment = CropFragment.onCropCover(scene, true, Boolean.TRUE,
                    mVirtualVideoView.getVideoWidth() * 1.0f / mVirtualVideoView.getVideoHeight());
        } else if (type == CROP_ADD_WATER) {
            mCropFragment = CropFragment.onCropCover(scene, true, Boolean.FALSE, 0);
        }
        mCropFragment.setOnClickListener((scene1, action) -> onCropFinished(type, scene1, action));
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

    private void initDragMedia() {

        mDragMediaView = $(R.id.drag_media);

        mDragBorderView = $(R.id.dbl_view);

        mEditMenuHandler.setDragBorderView(mDragBorderView);

        EditDragView mDragView = $(R.id.drag_sticker);
        mDragHandler.setDragView(mDragView, mDragBorderView);

        mDragHandler.setFrameListener(new EditDragHandler.OnEditFrameListener() {
            @Override
            public void onClickPosition(float x, float y) {
                if (!onClickVideo(x, y)) {
                    onSelectData(-1);
                }
            }

            @Override
            public void onEdit(boolean isText) {
                if (isText) {
                    mEditMenuHandler.onEditText(true);
                } else {
                    mEditMenuHandler.onEditSticker();
                }
            }

            @Override
            public void onDelete() {
                onClickDelete();
            }

            @Override
            public void onFreshData() {
                mDataGroupView.invalidate();
            }

            @Override
            public void onKeyframe(boolean enable) {
                mBtnKeyFrame.setEnabled(enable);
            }
        });

        mDragMediaView.setListener(new EditDragMediaView.OnDragListener() {
            //提醒误差范围
            public final int TOLERANCE_PIXEL = CoreUtils.dpToPixel(6);
            public final int TOLERANCE_TIME = 1000;//ms

            public final RectF mShowRectF = new RectF();

            //水平线是否已经绘制   没有就震动
            public boolean mDrawHor = false;
            public boolean mDrawVer = false;

            public long mHorTime = 0;
            public long mVerTime = 0;

            @Override
            public void onDown() {
                mEditDataHandler.onSaveMediaStep(getString(R.string.prompt_adjust_show));
                mDrawHor = mDrawVer = false;
                onVideoPause();
            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onClick(float x, float y) {

            }

            @Override
            public boolean onRectChange(RectF rect, float angle) {
                //显示的区域
                mShowRectF.set(rect.left / mLlContainer.getWidth(), rect.top / mLlContainer.getHeight()
                        , rect.right / mLlContainer.getWidth(), rect.bottom / mLlContainer.getHeight());

                boolean refresh = true;
                PointF center = mDragMediaView.getCenter();
                boolean drawHor = Math.abs(center.x - mDragMediaView.getWidth() / 2) < TOLERANCE_PIXEL;
                // Snapping to the horizontal centre only holds while the centre stays within
                // TOLERANCE_PIXEL and the last time outside the band is under TOLERANCE_TIME ago;
                // once the user keeps dragging inside the band for a second, the snap releases so
                // fine moves near the centre remain possible.
                if (drawHor && System.currentTimeMillis() - mHorTime < TOLERANCE_TIME) {
                    //水平有线
                    mShowRectF.set((1 - mShowRectF.width()) / 2, mShowRectF.top, (1 + mShowRectF.width()) / 2, mShowRectF.bottom);

                    float left = mShowRectF.left * mLlContainer.getWidth();
                    float top = mShowRectF.top * mLlContainer.getHeight();
                    float right = mShowRectF.right * mLlContainer.getWidth();
                    float bottom = mShowRectF.bottom * mLlContainer.getHeight();
                    mDragMediaView.setMoveShowRect(left, top, right, bottom);
                    // Returning false tells the drag view not to apply its own rect, because
                    // setMoveShowRect already placed the snapped one.
                    refresh = false;
                } else {
                    // Refreshed on every non-snapping event, so the timer measures time since the
                    // centre entered the band.
                    mHorTime = System.currentTimeMillis();
                }

                mDragBorderView.drawHorLine(drawHor);

                // Same snapping rule on the vertical axis, checked independently so both axes can
                // snap in one move.
                boolean drawVer = Math.abs(center.y - mDragMediaView.getHeight() / 2) < TOLERANCE_PIXEL;
                if (drawVer && System.currentTimeMillis() - mVerTime < TOLERANCE_TIME) {
                    mShowRectF.set(mShowRectF.left, (1 - mShowRectF.height()) / 2, mShowRectF.right, (1 + mShowRectF.height()) / 2);

                    float left = mShowRectF.left * mLlContainer.getWidth();
                    float top = mShowRectF.top * mLlContainer.getHeight();
                    float right = mShowRectF.right * mLlContainer.getWidth();
                    float bottom = mShowRectF.bottom * mLlContainer.getHeight();
                    mDragMediaView.setMoveShowRect(left, top, right, bottom);
                    refresh = false;
                } else {
                    mVerTime = System.currentTimeMillis();
                }

                mDragBorderView.drawVerLine(drawVer);

                // Vibrates only on the transition into a guide line, not on every move while it
                // stays shown.
                if ((drawHor && !mDrawHor) || (drawVer && !mDrawVer)) {
                    Utils.vibration(PadEditActivity.this);
                }

                mDrawHor = drawHor;
                mDrawVer = drawVer;

                // Runs after snapping so the scene receives the snapped rect, not the raw finger
                // position.
                setData(angle);

                return refresh;
            }

            /**
             * 设置实时角度和坐标
             */
            private void setData(float angle) {
                // mIndex may be -1 when nothing is selected; every write to the scene is skipped
                // then.
                if (mIndex >= 0 && mIndex < mSceneList.size()) {
                    Scene scene = mSceneList.get(mIndex);
                    // Only the first media of the scene is edited here.
                    MediaObject video = scene.getAllMedia().get(0);
                    List<AnimationGroup> groupList = video.getAnimGroupList();
                    // With keyframes present the rect and angle go through fixAnimPointF instead
                    // of being written straight to the media, which would be overwritten by the
                    // animation.
                    if (groupList != null && groupList.size() > 0) {
                        //有关键帧
                        fixAnimPointF(angle, mShowRectF);
                    } else {
                        // Angle is negated: the drag view and the media use opposite rotation
                        // directions. The int cast drops the fraction.
                        video.setShowAngle((int) -angle);
                        video.setShowRectF(mShowRectF);
                    }

                    Object tag = scene.getTag();
                    ExtSceneParam param;
                    if (tag instanceof ExtSceneParam) {
                        param = (ExtSceneParam) tag;
                        // Background blur is redrawn only when the scene already carries an
                        // ExtSceneParam; a fresh param is created first and used from the next
                        // change on.
                        Utils.backgroundBlur(video, scene.getBackground(), param.getBgBlur(), getWidth(), getHeight());
                    } else {
                        param = new ExtSceneParam();
                        scene.setTag(param);
                    }

                    param.setAngle((int) -angle);
                    param.setMediaShowRectF(mShowRectF);

                    if (groupList != null && groupList.size() > 0) {
                        // times holds the scene's start (and end) in the timeline, used to place
                        // the keyframe at the current position.
                        int[] times = getIndexTime(mIndex);
                        //放入 关键帧
                        mKeyframeHandler.addKeyframeMedia(video, times, true);
                        mKeyframeHandler.setMediaProgress(getCurrentPosition(), video, times, mDragMediaView);

                        //更新缩略图
                        mNailLine.freshKeyframe(mIndex);
                    } else {
                        // Without keyframes the media must be refreshed for the new rect to show.
                        video.refresh();
                    }
                }
            }

            @Override
            public float getWidth() {
                return mLlContainer.getWidth();
            }

            @Override
            public float getHeight() {
                return mLlContainer.getHeight();
            }

            @Override
            public boolean onPointFChange(ArrayList<PointF> pointFS, float angle) {
                // Needs at least four corners in order lt, rt, lb, rb; fewer, or no selection,
                // returns false and nothing changes.
                if (mIndex >= 0 && mIndex < mSceneList.size() && pointFS != null && pointFS.size() >= 4) {
                    PointF lt = pointFS.get(0);
                    PointF rt = pointFS.get(1);
                    PointF lb = pointFS.get(2);
                    PointF rb = pointFS.get(3);

                    Scene scene = mSceneList.get(mIndex);
                    MediaObject video = scene.getAllMedia().get(0);
                    // The media takes corners in the same lt, rt, lb, rb order. Each is divided by
                    // the container size to get fractions.
                    video.setShowPointFs(
                            new PointF(lt.x / mLlContainer.getWidth(), lt.y / mLlContainer.getHeight()),
                            new PointF(rt.x / mLlContainer.getWidth(), rt.y / mLlContainer.getHeight()),
                            new PointF(lb.x / mLlContainer.getWidth(), lb.y / mLlContainer.getHeight()),
                            new PointF(rb.x / mLlContainer.getWidth(), rb.y / mLlContainer.getHeight())
                    );

                    video.setShowAngle((int) -angle);

                    Object tag = scene.getTag();
                    ExtSceneParam param;
                    if (tag instanceof ExtSceneParam) {
                        param = (ExtSceneParam) tag;
                        Utils.backgroundBlur(video, scene.getBackground(), param.getBgBlur(), getWidth(), getHeight());
                    } else {
                        param = new ExtSceneParam();
                        scene.setTag(param);
                    }
                    // Unlike onRectChange, no media show rect is saved to the param here, only the
                    // angle.
                    param.setAngle((int) -angle);

                    List<AnimationGroup> animGroupList = video.getAnimGroupList();
                    if (animGroupList != null && animGroupList.size() > 0) {
                        int[] times = getIndexTime(mIndex);
                        //放入 关键帧
                        mKeyframeHandler.addKeyframeMedia(video, times, true);
                        mKeyframeHandler.setMediaProgress(getCurrentPosition(), video, times, mDragMediaView);

                        //更新缩略图
                        mNailLine.freshKeyframe(mIndex);
                    } else {
                        video.refresh();
                    }

                    return true;
                }

                return false;
            }

            @Override
            public void onTouchUp() {
                // Guide lines hide on release regardless of snap state.
                mDragBorderView.drawHorLine(false);
                mDragBorderView.drawVerLine(false);
                //松开放入草稿箱
                onSaveDraft(1);
                addMediaKeyframe(true);
            }
        });
    }

    private void initDragViewByAnim(MediaObject mediaObject) {
        int videoWidth, videoHeight;
        videoWidth = mLlContainer.getWidth();
        videoHeight = mLlContainer.getHeight();

        int[] indexTime = getIndexTime(mIndex);
        // Playback position relative to the scene start, in seconds, to compare with keyframe
        // atTime values.
        float atTime = MiscUtils.ms2s(getCurrentPosition() - indexTime[0]);

        Object tag = mediaObject.getTag();
        if (tag instanceof VideoOb) {
            VideoOb videoOb = (VideoOb) tag;
            MediaAnimParam animParam = videoOb.getAnimParam();
            if (animParam != null) {

                int count = animParam.getList().size();

                // Stops at the first frame later than atTime; the field nFrameIndex keeps the
                // result for later use.
                for (nFrameIndex = 0; nFrameIndex < count; nFrameIndex++) {
                    MediaAnimParam.IFrame frame = animParam.getList().get(nFrameIndex);
                    float atTime1 = frame.getAnimationObject().getAtTime();
                    if (atTime1 > atTime) {
                        break;
                    }
                }

                // Steps back to the last frame at or before atTime and clamps into 0..count-1.
                // Example: frames at 0, 1, 2 s and atTime 1.5 s break at 2, giving index 1; atTime
                // before the first frame gives 0.
                nFrameIndex = Math.max(0, Math.min(count - 1, nFrameIndex - 1));
                //4点坐标
                MediaAnimParam.IFrame frame = animParam.getList().get(nFrameIndex);
                float angle = frame.getDstAngle();

                AnimationGroup animationGroup = mediaObject.getAnimGroupList().get(0);

                // Assumes the first animation group has an object for each frame in animParam.
                AnimationObject object = animationGroup.getAnimationObjectList().get(nFrameIndex);

                PointF ltPointF = new PointF(object.getLt().x * videoWidth, object.getLt().y * videoHeight);
                PointF rbPointF = new PointF(object.getRb().x * videoWidth, object.getRb().y * videoHeight);

                PointF centerL = new PointF((ltPointF.x + rbPointF.x) * 0.5f, (ltPointF.y + rbPointF.y) * 0.5f);
                Matrix m = new Matrix();
                // Corners are rotated back by -angle around the rect centre to get the unrotated
                // rect the drag view expects together with the angle.
                m.setRotate(-angle, centerL.x, centerL.y);
                float[] ListdstLt = new float[2];
                float[] ListdstRb = new float[2];
                float[] listleftTop = new float[]{ltPointF.x, ltPointF.y};
                float[] listleftBottom = new float[]{rbPointF.x, rbPointF.y};
                m.mapPoints(ListdstLt, listleftTop);
                m.mapPoints(ListdstRb, listleftBottom);

                RectF rectF = new RectF(ListdstLt[0], ListdstLt[1], ListdstRb[0], ListdstRb[1]);
                object = frame.getAnimationObject();

                ltPointF = new PointF(object.getLt().x * videoWidth, object.getLt().y * videoHeight);
                rbPointF = new PointF(object.getRb().x * videoWidth, object.getRb().y * videoHeight);

                centerL = new PointF((ltPointF.x + rbPointF.x) * 0.5f, (ltPointF.y + rbPointF.y) * 0.5f);
                m = new Matrix();
                // The second pass uses the frame's own object and getAngle, and only its width is
                // kept, in mLastLinePx.
                m.setRotate(-frame.getAngle(), centerL.x, centerL.y);
                ListdstLt = new float[2];
                ListdstRb = new float[2];
                listleftTop = new float[]{ltPointF.x, ltPointF.y};
                listleftBottom = new float[]{rbPointF.x, rbPointF.y};
                m.mapPoints(ListdstLt, listleftTop);
                m.mapPoints(ListdstRb, listleftBottom);

                Rect srcRect = new Rect(((int) ListdstLt[0]), ((int) ListdstLt[1]), ((int) ListdstRb[0]), ((int) ListdstRb[1]));

                mLastLinePx = srcRect.width();

                // The angle passed is relative to the media's base show angle.
                mDragMediaView.setData(rectF, angle - mediaObject.getShowAngle());

            } else {
                //关键帧初始化
                List<AnimationGroup> groupList = mediaObject.getAnimGroupList();
                // With keyframes but no animParam, the drag view is placed by setprogress at the
                // current position instead.
                if (groupList != null && groupList.size() > 0) {
                    //有关键帧， 初始化进度
                    int progress = getCurrentPosition();
                    setprogress(progress);
                    return;
                }

                if (mediaObject.isShowByRectF()) {
                    RectF showRectF = mediaObject.getShowRectF();
                    // An empty show rect is replaced by the full container (0,0,1,1) and written
                    // back so the media and drag view agree.
                    if (showRectF.isEmpty()) {
                        showRectF = new RectF(0, 0, 1f, 1f);
                        mediaObject.setShowRectF(showRectF);
                        mediaObject.refresh();
                    }
                    RectF rect = new RectF(showRectF.left * videoWidth, showRectF.top * videoHeight
                            , showRectF.right * videoWidth, showRectF.bottom * videoHeight);

                    mDragMediaView.setData(rect, -mediaObject.getShowAngle());
                } else {
                    //四点坐标
                    ArrayList<PointF> pointFs = new ArrayList<>();
                    // Corners are scaled from fractions to container pixels in lt, rt, rb, lb
                    // order.
                    pointFs.add(new PointF(mediaObject.getLt().x * videoWidth, mediaObject.getLt().y * videoHeight));
                    pointFs.add(new PointF(mediaObject.getRt().x * videoWidth, mediaObject.getRt().y * videoHeight));
                    pointFs.add(new PointF(mediaObject.getRb().x * videoWidth, mediaObject.getRb().y * videoHeight));
                    pointFs.add(new PointF(mediaObject.getLb().x * videoWidth, mediaObject.getLb().y * videoHeight));

                    mDragMediaView.setData(pointFs, -mediaObject.getShowAngle());
                }
            }
        }

    }

    private void initDragViewByRect(MediaObject mediaObject) {
        int videoWidth, videoHeight;

        videoWidth = mLlContainer.getWidth();
        videoHeight = mLlContainer.getHeight();

        if (mediaObject.isShowByRectF()) {
            // The rect computed by MediaAnimHandler is used only to test emptiness; a non-empty
            // stored show rect takes precedence over it.
            RectF showRectF = MediaAnimHandler.getShowRectF(mediaObject, videoWidth, videoHeight);
            if (showRectF.isEmpty()) {
                showRectF = new RectF(0, 0, 1f, 1f);
                mediaObject.setShowRectF(showRectF);
                mediaObject.refresh();
            } else {
                RectF showRectF2 = mediaObject.getShowRectF();
                if (showRectF2 != null && !showRectF2.isEmpty()) {
                    showRectF = showRectF2;
                }
            }
            RectF rect = new RectF(showRectF.left * videoWidth, showRectF.top * videoHeight
                    , showRectF.right * videoWidth, showRectF.bottom * videoHeight);

            mDragMediaView.setData(rect, -mediaObject.getShowAngle());
        } else {
            //四点坐标
            ArrayList<PointF> pointFs = new ArrayList<>();
            pointFs.add(new PointF(mediaObject.getLt().x * videoWidth, mediaObject.getLt().y * videoHeight));
            pointFs.add(new PointF(mediaObject.getRt().x * videoWidth, mediaObject.getRt().y * videoHeight));
            pointFs.add(new PointF(mediaObject.getRb().x * videoWidth, mediaObject.getRb().y * videoHeight));
            pointFs.add(new PointF(mediaObject.getLb().x * videoWidth, mediaObject.getLb().y * videoHeight));

            mDragMediaView.setData(pointFs, -mediaObject.getShowAngle());
        }

    }

    private void initFullScreen() {
        mBtnFullPlay.setOnClickListener(v -> onFullScreenPlay(v));

        $(R.id.btn_full).setOnClickListener(v -> onExitFullScreen(v));

        mSbTime.setHidePrompt();
        mSbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public boolean play = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Maps seek bar progress to a time in ms: progress 250 of max 1000 with a
                    // 20000 ms duration seeks to 5000.
                    seekTo((int) (progress * 1.0f / mSbTime.getMax() * mDuration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Remembers whether playback was running so it resumes only if it was playing
                // before the drag.
                play = isPlaying();
                onVideoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (play) {
                    onVideoStart();
                }
                if (isPlaying()) {
                    //再次移除
                    mHandler.removeMessages(FULLSCREEN);
                    mHandler.sendEmptyMessageDelayed(FULLSCREEN, 5000);
                }
            }
        });

        $(R.id.ll_full_screen).setOnClickListener(v -> toggleFullScreenControls(v));
    }

    private void initGallery() {
        mBackgroundView = $(R.id.bg_view);
        ll_gallery = $(R.id.ll_gallery);

        if (mCollageFragment == null) {
            mCollageFragment = PadCollageFragment.newInstance();
        }

        mCollageFragment.setOnClick(() -> closeGallery());

        // Removing the fragment first keeps the same instance from being added twice when this
        // runs again; both commits allow state loss so they do not throw after state is saved.
        getSupportFragmentManager().beginTransaction().remove(mCollageFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(R.id.ll_collage, mCollageFragment).show(mCollageFragment).commitAllowingStateLoss();
    }

    private void initHandler() {
        mEditDataHandler = new EditDataHandler(this, $(R.id.btn_undo), $(R.id.btn_reduction));
        mEditDataHandler.setListener(new EditDataHandler.OnChangeDataListener() {
            @Override
            public void onSeekTo(int progress, boolean isFromUser) {
                PadEditActivity.this.onSeekTo(progress, isFromUser);
            }

            @Override
            public VirtualVideoView getEditor() {
                return mVirtualVideoView;
            }

            @Override
            public VirtualVideo getEditorVideo() {
                return mVirtualVideo;
            }

            @Override
            public int getCurrentTime() {
                return getCurrentPosition();
            }

            @Override
            public boolean isMenuShow() {
                // This always returns true. When the menu fragment is visible it is closed first,
                // the selection is cleared and pending drag changes are saved.
                boolean b = $(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE;
                if (b) {
                    mMenuFragment.showPadMenu();
                    hideMenuFragment(true);
                    mDataLine.setIndex(-1);
                    mDragHandler.onSave();
                    mMenuFragment.onClickModeLevel2(mEditDataHandler.getEditMode());
                }
                return true;
            }

            @Override
            public void onSelectData(int index) {
                PadEditActivity.this.onSelectData(index);
            }

            @Override
            public void updateDate(TimeDataInfo data, int extraData) {
                if (mLlDataGroupView.getVisibility() == View.VISIBLE) {
                    if (data == null || extraData < 0)
                        mDataGroupView.invalidate();
                    else
                        mDataGroupView.setDataItem(data, extraData);
                }
            }

            @Override
            public void pipInvalidate() {
                // Mode 5 is the picture-in-picture (collage) mode. The invalidate is posted to the
                // UI thread because this callback may arrive from elsewhere.
                if (mDataGroupView != null && mEditDataHandler.getEditMode() == 5)
                    runOnUiThread(() -> mDataGroupView.invalidate());
            }

            @Override
            public void onUndoReduction(int type, boolean changeAudio) {
                if (changeAudio) {
                    mDataGroupView.setIndex(-1);
                    mDataLine.setIndex(-1);
                    onClickDataIndex(-1, -1);
                    onVideoPause();
                } else {
                    onFreshTotalTime();
                    refreshUI(false);
                    if (mLlDataGroupView.getVisibility() == View.VISIBLE) {
                        mDataGroupView.start(mEditDataHandler, null);
                    }
                    // Type 1 refreshes synchronously and type 2 refreshes asynchronously. Any
                    // other type only redraws the player.
                    if (type == 1)
                        onRefresh(true);
                    else if (type == 2)
                        onRefresh(false);
                    else
                        mVirtualVideoView.refresh();
                }

            }

            @Override
            public void onRefresh(boolean sync) {
                Log.e(TAG, "onRefresh: " + sync);
                PadEditActivity.this.onRefresh(sync);
            }

            @Override
            public void onChange(boolean isFirst) {
                if (mLlDataGroupView != null && mLlDataGroupView.getVisibility() == View.VISIBLE) {
                    mDataGroupView.start(mEditDataHandler, null);
                }
            }

            @Override
            public void onFreshCover() {
                if (mNailLine != null) {
                    // Any queued message 29 is dropped before a new one is sent, so bursts of
                    // cover refreshes collapse into a single pending refresh.
                    mHandler.removeMessages(FRESH_COVER);
                    mHandler.sendEmptyMessage(FRESH_COVER);
                }
            }

            @Override
            public FrameLayout getContainer() {
                return mLlContainer;
            }

            @Override
            public List<Scene> getSceneList() {
                return mSceneList;
            }

            @Override
            public void setSceneList(ArrayList<Scene> sceneList) {
                boolean sizeLock = mDragMediaView.isLockSize();
                boolean angleLock = mDragMediaView.isLockAngle();
                // Parameters carry over only when the new list has the same number of scenes and a
                // size or angle lock is on. A different scene count means the index pairing
                // between old and new lists is meaningless.
                boolean isSameSize = mSceneList.size() == sceneList.size();
                boolean isRest = isSameSize && (sizeLock || angleLock);
                if (isRest) {
                    /*
                     * 记忆当前媒体参数信息
                     */
                    for (int i = 0; i < sceneList.size(); i++) {
                        Scene scene = sceneList.get(i);
                        MediaObject mediaObject = scene.getAllMedia().get(0);
                        MediaObject oldMo = mSceneList.get(i).getAllMedia().get(0);
                        if (mediaObject != null && oldMo != null) {
                            String mediaPath = mediaObject.getMediaPath();
                            // This dereferences the new media's path, so a media object with a
                            // null path would throw here.
                            if (!mediaPath.equals(oldMo.getMediaPath())) {
                                break;
                            }

                            Object object = scene.getTag();
                            ExtSceneParam sceneParam;
                            if (object instanceof ExtSceneParam) {
                                sceneParam = (ExtSceneParam) object;
                            } else {
                                sceneParam = new ExtSceneParam();
                                scene.setTag(sceneParam);
                            }

                            // The new media's own angle and rect are recorded first. A lock below
                            // then overwrites one or both with the old scene's values.
                            sceneParam.setAngle(mediaObject.getShowAngle());
                            sceneParam.setMediaShowRectF(mediaObject.getShowRectF());

                            if (sizeLock) {
                                mediaObject.setShowRectF(oldMo.getShowRectF());
                                if (mediaObject.getAnimGroupList() != null && mediaObject.getAnimGroupList().size() > 0) {
                                    fixAnimPointF(mediaObject.getAngle(), oldMo.getShowRectF());
                                } else {
                                    mediaObject.setShowRectF(oldMo.getShowRectF());
                                }
                                mediaObject.refresh();
                                sceneParam.setMediaShowRectF(oldMo.getShowRectF());
                            }

                            if (angleLock) {
                                int showAngle = oldMo.getShowAngle();
                                mediaObject.setShowAngle(showAngle);
                                sceneParam.setAngle(showAngle);

                                MediaObject background = scene.getBackground();
                                float bgBlur = sceneParam.getBgBlur();
                                // The background's show angle follows the media's only when a
                                // blurred background exists, meaning bgBlur is not -1.
                                if (bgBlur != -1 && background != null) {
                                    background.setShowAngle(Utils.getBGShowAngle(showAngle));
                                }
                            }
                        }
                    }
                }
                // The list is refilled in place rather than reassigned, so every holder of the
                // same mSceneList reference sees the new scenes.
                mSceneList.clear();
                mSceneList.addAll(sceneList);
                // The drag overlay is shown only in edit mode 1, which is the main-track media
                // mode used throughout this class.
                dragMedia(mEditDataHandler.getEditMode() == 1);
                if (mEditDataHandler.getEditMode() == 1) {
                    resetHome();
                }
                mNailLine.undoReduction(sceneList);
            }

            @Override
            public void setAsp(float asp) {
                onVideoPause();
                fixDataSourceAfterReload(asp);
                if (mMenuFragment != null)
                    mMenuFragment.setAsp(mEditDataHandler.getAsp());
            }
        });

        mEditMenuHandler = new EditMenuHandler(this, $(R.id.ll_root), mEditDataHandler, getSupportFragmentManager(), new EditMenuHandler.OnMenuHandleListener() {

            /**
             * Whether the media is turned to landscape (shown angle near 90 or 270 degrees)
             */
            private boolean isLand(MediaObject mediaObject) {
                int angle = mediaObject.getShowAngle() % 360;
                return Math.abs(angle - 90) <= 45 || Math.abs(angle - 270) <= 45;
            }

            @Override
            public boolean isCanAdd() {
                return PadEditActivity.this.isCanAdd(getCurrentPosition());
            }

            @Override
            public void onCopy() {
                onClickCopy();
            }

            @Override
            public void changeFragment() {
                controlBtnStatue(false);
            }

            @Override
            public void onDelete() {
                onClickDelete();
            }

            @Override
            public void onBack() {
                if (ll_gallery.getVisibility() == View.VISIBLE) {
                    ll_gallery.setVisibility(View.GONE);
                }
                mBtnMorph.setDrawables(R.drawable.pad_ic_morph);
                mBtnMorph.setEnabled(false);
                resetHome();
            }

            @Override
            public void onSplit() {
                onClickSplit();
            }

            @Override
            public void onUpsideDown() {
                spindleUpsideDown();
            }

            @Override
            public void onMorph() {
                PadEditActivity.this.onMorph();
            }

            @Override
            public void onEditMode() {
                setEditModeUI(EditValueUtils.LINE_HEIGHT / 2, 1);
            }

            @Override
            public void audioSeparate() {

            }

            @Override
            public DataGroupView getDataView() {
                return mDataGroupView;
            }

            @Override
            public EditDragHandler getDragHandle() {
                return mDragHandler;
            }

            @Override
            public void onKeyframe(boolean isKey) {
                keyframeStatue(isKey);
                mBtnDelete.setEnabled(true);
                mBtnCopy.setEnabled(true);
            }

            @Override
            public void onReplace() {
                ll_gallery.setVisibility(View.VISIBLE);
                setBgRect(getCurrentScene());
                MediaObject mediaObject = null;
                if (mEditDataHandler.getEditMode() == 5) {
                    mediaObject = getCurrentCollage().getMediaObject();
                } else if (mEditDataHandler.getEditMode() == 1) {
                    mediaObject = getCurrentScene().getAllMedia().get(0);
                }
                if (mediaObject == null)
                    return;
                mIsReplace = true;
                boolean isVideo = mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE;
                // For a video, the replacement must be at least as long as the current clip, in
                // milliseconds. Images carry no minimum.
                if (isVideo) {
                    mCollageFragment.setVideo(true);
                    mReplaceMinTime = Utils.s2ms(mediaObject.getDuration());
                    mCollageFragment.setReplaceMinTime(Utils.s2ms(mediaObject.getDuration()));
                } else {
                    mCollageFragment.setVideo(false);
                }
            }

            @Override
            public void hideDrag() {
                PadEditActivity.this.dragMedia(false);
            }

            @Override
            public Object getCurrent() {
                TimeDataInfo<Object> data = mDataGroupView.getCurrentData();
                if (data == null) {
                    return null;
                }
                // When the playhead is outside the selected item's range, it is moved 50 ms inside
                // the nearest edge so the item is visible while being edited. For example, an item
                // spanning 2000–5000 with the playhead at 6000 seeks to 4950.
                if (getCurrentPosition() < data.getTimelineStart()) {
                    seekAndScroll(data.getTimelineStart() + 50);
                } else if (getCurrentPosition() > data.getTimelineEnd()) {
                    seekAndScroll(data.getTimelineEnd() - 50);
                }
                // Type 9 items are backed by the drag handler, so its pending edits are saved
                // before the data is returned.
                if (data.getType() == 9) {
                    mDragHandler.onSave();
                }
                return mDataGroupView.getCurrentData().getData();
            }

            @Override
            public CollageInfo getCurrentCollage() {
                TimeDataInfo<Object> data = mDataGroupView.getCurrentData();
                if (data == null) {
                    return null;
                }
                return mEditDataHandler.getCollageInfo(data.getIndex());
            }

            @Override
            public Object getCurrentTimeData() {
                TimeDataInfo<Object> data = mDataGroupView.getCurrentData();
                if (data == null) {
                    return null;
                }
                if (getCurrentPosition() < data.getTimelineStart()) {
                    seekAndScroll(data.getTimelineStart() + 50);
                } else if (getCurrentPosition() > data.getTimelineEnd()) {
                    seekAndScroll(data.getTimelineEnd() - 50);
                }
                // This is the same clamping as getCurrent, but types 999 also trigger a drag save,
                // and the wrapper TimeDataInfo is returned rather than its payload.
                if (data.getType() == 9 || data.getType() == 999) {
                    mDragHandler.onSave();
                }
                return mDataGroupView.getCurrentData();
            }

            @Override
            public void onRotate() {
                if (mDragMediaView.isLockAngle()) {
                    onToast(getString(R.string.locking_angle_prompt));
                    return;
                }
                // A rotation is ignored when no valid scene is selected. Each call adds 90 degrees
                // to the show angle with no wrap, so the value grows, for example 0, 90, 180, 270,
                // 360, and later reads reduce it modulo 360.
                if (mIndex < 0 || mIndex >= mSceneList.size()) {
                    return;
                }
                mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_rotate));
                Scene scene = mSceneList.get(mIndex);
                MediaObject mediaObject = scene.getAllMedia().get(0);
                mediaObject.setShowAngle(mediaObject.getShowAngle() + 90);
                mediaObject.refresh();
                // The drag overlay takes the negated angle, so its rotation direction is opposite
                // to the media's.
                mDragMediaView.setAngle(-mediaObject.getShowAngle());
                ExtSceneParam sceneParam;
                Object object = scene.getTag();
                if (object instanceof ExtSceneParam) {
                    sceneParam = (ExtSceneParam) object;

                    MediaObject background = scene.getBackground();
                    float bgBlur = sceneParam.getBgBlur();
                    if (bgBlur != -1 && background != null) {
                        background.setShowAngle(Utils.getBGShowAngle(mediaObject.getShowAngle()));
                        mVirtualVideo.updateScene(scene);
                    }
                } else {
                    sceneParam = new ExtSceneParam();
                    scene.setTag(sceneParam);
                }
                sceneParam.setAngle(mediaObject.getShowAngle());

                // The order matters here: the angle is set and the background updated before the
                // keyframe is captured and the draft is saved.
                addMediaKeyframe(true);
                onSaveDraft(1);
                dragMedia(true);
            }

            @Override
            public void onCrop() {
                if (mDragMediaView.isLockSize()) {
                    onToast(getString(R.string.locking_size_prompt));
                } else {
                    initCrop(CROP_MAIN, null, false);
                }
            }

            @Override
            public void onPIPCrop(Scene scene, boolean isBackground, int position) {
                initCrop(CROP_PIP, scene, isBackground);
            }

            @Override
            public void onProportionChanged(float asp) {
                onVideoPause();
                // An unchanged aspect ratio returns before any undo step is saved, so no empty
                // step is recorded.
                if (asp == mEditDataHandler.getAsp()) {
                    return;
                }
                onSaveStep(getString(R.string.prompt_adjust), 2);
                fixDataSourceAfterReload(asp);
            }

            @Override
            public void onMirror(boolean isHorizontal) {
                TimeDataInfo<Object> data = mDataGroupView.getCurrentData();

                // Horizontal mirroring of a selected sticker only toggles between horizontal flip
                // and none, and it returns before any scene media is touched. Vertical mirroring
                // of a sticker falls through to the current scene.
                if (isHorizontal && (Object) data instanceof TimeDataSticker) {
                    mEditDataHandler.onSaveStep(getString(R.string.edit_menu_mirror), 31);
                    StickerInfo stickerInfo = ((TimeDataSticker) (Object) data).getData();
                    if (stickerInfo.getFlipType() != FlipType.FLIP_TYPE_HORIZONTAL) {
                        stickerInfo.setFlipType(FlipType.FLIP_TYPE_HORIZONTAL);
                    } else {
                        stickerInfo.setFlipType(FlipType.FLIP_TYPE_NONE);
                    }
                    data.apply(false);
                    return;
                }

                if (mIndex < 0 || mIndex >= mSceneList.size()) {
                    return;
                }
                mEditDataHandler.onSaveMediaStep(getString(isHorizontal ? R.string.mirror_hor : R.string.mirror_ver));
                Scene scene = mSceneList.get(mIndex);
                MediaObject mediaObject = scene.getAllMedia().get(0);

                // When the media is turned to landscape, the screen's horizontal axis is the
                // media's vertical axis, so the requested axis is swapped. The XOR toggles the
                // horizontal component of the flip when exactly one of "landscape" and "horizontal
                // request" is true, and toggles the vertical component otherwise.
                if (isLand(mediaObject) ^ isHorizontal) {
                    // These four branches toggle the horizontal bit of the flip state while
                    // keeping the vertical bit. NONE and HORIZONTAL swap with each other, and
                    // VERTICAL and VERTICAL_HORIZONTAL swap with each other.
                    if (FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL == mediaObject.getFlipType()) {
                        mediaObject.setFlipType(FlipType.FLIP_TYPE_VERTICAL);
                    } else if (FlipType.FLIP_TYPE_HORIZONTAL == mediaObject.getFlipType()) {
                        mediaObject.setFlipType(FlipType.FLIP_TYPE_NONE);
                    } else if (FlipType.FLIP_TYPE_VERTICAL == mediaObject.getFlipType()) {
                        mediaObject.setFlipType(FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL);
                    } else {
                        mediaObject.setFlipType(FlipType.FLIP_TYPE_HORIZONTAL);
                    }
                } else {
                    // These four branches toggle the vertical bit while keeping the horizontal
                    // bit.
                    if (FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL == mediaObject.getFlipType()) {
                        mediaObject.setFlipType(FlipType.FLIP_TYPE_HORIZONTAL);
                    } else if (FlipType.FLIP_TYPE_VERTICAL == mediaObject.getFlipType()) {
                        mediaObject.setFlipType(FlipType.FLIP_TYPE_NONE);
                    } else if (FlipType.FLIP_TYPE_HORIZONTAL == mediaObject.getFlipType()) {
                        mediaObject.setFlipType(FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL);
                    } else {
                        mediaObject.setFlipType(FlipType.FLIP_TYPE_VERTICAL);
                    }
                }
                Object object = scene.getTag();
                if (object instanceof ExtSceneParam) {
                    ExtSceneParam sceneParam = (ExtSceneParam) object;

                    MediaObject background = scene.getBackground();
                    float bgBlur = sceneParam.getBgBlur();
                    // A bgBlur of -1 means the scene has no blurred background. Otherwise the
                    // background copies the new flip so it stays aligned with the media in front
                    // of it.
                    if (bgBlur != -1 && background != null) {
                        background.setFlipType(mediaObject.getFlipType());
                        mVirtualVideo.updateScene(scene);
                    }
                }

                mediaObject.refresh();
                onSaveDraft(1);
            }

            @Override
            public void onSegmentPerson() {
                onSaveStep(getString(R.string.edit_menu_keying), 1);
                AnalyzerManager.getInstance().keyingSegment(PadEditActivity.this,
                        getCurrentScene().getAllMedia().get(0));
            }

            @Override
            public float getNextDuration() {
                // This returns -1 when the current scene is the last one or beyond it.
                return mIndex >= mSceneList.size() - 1 ? -1 : mSceneList.get(mIndex + 1).getDuration();
            }

            @Override
            public void onSwitch(boolean isMainVideo) {
                if (isMainVideo) {
                    TimeDataInfo<Object> data = mDataGroupView.getCurrentData();
                    if (data == null) {
                        return;
                    }
                    onSaveStep(getString(R.string.prompt_switch_spindle), 38);
                    CollageInfo collageInfo = mEditDataHandler.getCollageInfo(data.getIndex());
                    mMenuFragment.onClickMenu(4);
                    mEditDataHandler.deleteCollage(collageInfo, false);
                    mEditMenuHandler.onDeletePIP();
                    int index = getCurrentIndex();
                    // With an ending present, the index is clamped to the last scene, presumably
                    // so the inserted scene is not placed after the ending.
                    if (mEditDataHandler.getEnding() != null && index >= mSceneList.size() - 1) {
                        index = mSceneList.size() - 1;
                    }
                    int[] time = getIndexTime(index);
                    int offTime;
                    // The PIP clip is inserted at whichever boundary of the current scene is
                    // nearer the playhead. For example, in a scene spanning 4000–8000 with the
                    // playhead at 5000, 1000 < 2000, so it goes in before the scene at 4000. At
                    // 7000 it goes in after, at 8000, and the index moves up by one.
                    if (getCurrentPosition() - time[0] < (time[1] - time[0]) / 2) {
                        offTime = time[0];
                    } else {
                        offTime = time[1];
                        index++;
                    }
                    int mainStart = 0, oldTime = mDuration;
                    ArrayList<Scene> sceneList = new ArrayList<>();
                    MediaObject mediaObject = collageInfo.getMediaObject().copy();
                    boolean hide = !collageInfo.isVisible();
                    // A hidden PIP keeps its visibility and real alpha in its VideoOb tag, then
                    // gets alpha 0 as a main scene. The alpha is set to 1 first so the stored
                    // value is 1 and not the hidden 0.
                    if (hide) {
                        mediaObject.setAlpha(1);
                        VideoOb mediaOb = (VideoOb) mediaObject.getTag();
                        if (mediaOb == null) {
                            mediaOb = VideoOb.createVideoOb(mediaObject.getMediaPath());
                            mediaObject.setTag(mediaOb);
                        }
                        mediaOb.setVisible(!hide);
                        mediaOb.setAlpha(mediaObject.getAlpha());
                        mediaObject.setAlpha(0);
                    }
                    // A range of 0,0 appears to reset the media to its full length. The scene's
                    // duration then gives mainStart, the amount by which later items are shifted.
                    mediaObject.setTimelineRange(0, 0);
                    Scene scene = VirtualVideo.createScene();
                    scene.addMedia(mediaObject);
                    fixScene(scene);
                    sceneList.add(scene);
                    mainStart += Utils.s2ms(scene.getDuration());

                    mSceneList.add(index, scene);
                    VideoOb mediaOb = (VideoOb) mediaObject.getTag();
                    if (mediaOb != null) {
                        addVideoObToMedia(scene.getAllMedia().get(0), mediaOb.isExtPic, mediaOb.getExtpic());
                    } else {
                        addVideoObToMedia(scene.getAllMedia().get(0), 0, null);
                    }
                    mNailLine.addSceneList(sceneList, index);
                    mCurrentTime = getIndexTime(index)[0];
                    mNailLine.startLoadPicture(1);
                    mEditDataHandler.addOffsetTime(offTime, oldTime, mainStart);
                    mHsvTime.post(() -> seekAndScroll(mCurrentTime));
                } else {
                    setIndex(mNailLine.getIndex());
                    if (isIndex()) {
                        return;
                    }
                    onSaveStep(getString(R.string.prompt_switch_pip), 39);
                    boolean flag = false;
                    // Turning a main scene into a PIP needs at least two main scenes, or three
                    // when an ending scene exists, so the main track is never left empty.
                    if (mSceneList.size() > 1 && mEditDataHandler.getEnding() == null) {
                        flag = true;
                    } else if (mEditDataHandler.getEnding() != null && mSceneList.size() > 2) {
                        flag = true;
                    }
                    if (!flag) {
                        onToast(getString(R.string.error_switch));
                        return;
                    }
                    int[] time = getIndexTime(mIndex);
                    // Items after the removed scene move left by its length. For a scene spanning
                    // 3000–7000, the shift is 3000 - 7000 = -4000.
                    mEditDataHandler.offsetTime(time[0], time[1], 0, time[1], mDuration, time[0] - time[1]);
                    Scene scene = mSceneList.remove(mIndex);
                    mNailLine.delete(mIndex);
                    resetHome();
                    seekAndScroll(mIndex > 0 ? getIndexTime(mIndex - 1)[1] : 0);

                    MediaObject mediaObject = scene.getAllMedia().get(0).copy();
                    // The copied media keeps the removed scene's old timeline slot, converted from
                    // milliseconds to seconds, so the PIP plays where the scene used to.
                    mediaObject.setTimelineRange(Utils.ms2s(time[0]), Utils.ms2s(time[1]));
                    CollageInfo info = new CollageInfo(mediaObject, null, null);

                    // An alpha of 0 marks a hidden main scene, so the PIP is created invisible,
                    // with its real alpha recorded on the CollageInfo.
                    if (scene.getAllMedia().get(0).getAlpha() == 0) {
                        mediaObject.setAlpha(1);
                        info.setVisible(false);
                        info.setAlpha(mediaObject.getAlpha());
                        mediaObject.setAlpha(0);
                    }
                    mEditDataHandler.addCollage(info, false);
                }
                refreshUI(false);
                onRefresh(true);
                onSaveDraft(1);
            }

            @Override
            public void onMute() {
                int mode = mEditDataHandler.getEditMode();
                if (mode == 1) {
                    if (mIndex < 0 || mIndex >= mSceneList.size())
                        return;
                    onSaveStep(getString(R.string.prompt_adjust_volume), 1);
                    MediaObject mediaObject = mSceneList.get(mIndex).getAllMedia().get(0);
                    VideoOb mediaOb = (VideoOb) mediaObject.getTag();
                    if (mediaOb == null) {
                        mediaOb = VideoOb.createVideoOb(mediaObject.getMediaPath());
                        mediaObject.setTag(mediaOb);
                    }
                    // Mute toggles on mix factor. Muting sets it to 0. Unmuting restores the value
                    // stored on the VideoOb, treating a stored 0 as 100 so that unmuting is never
                    // silent.
                    if (mediaObject.getMixFactor() > 0) {
                        mediaObject.setMixFactor(0);
                        mEditDataHandler.setFactor(0);
                    } else {
                        if (mediaOb.getMixFactor() == 0) {
                            mediaOb.setMixFactor(100);
                        }
                        mediaObject.setMixFactor(mediaOb.getMixFactor());
                        mEditDataHandler.setFactor(100);
                        mEditDataHandler.setMute(false);
                    }
                    onOriginalMixFactor();
                    onSaveDraft(1);
                } else if (mode == 5) {
                    TimeDataInfo<Object> data = mDataGroupView.getCurrentData();
                    if (data == null)
                        return;
                    CollageInfo collageInfo = mEditDataHandler.getCollageInfo(data.getIndex());
                    if (collageInfo != null) {
                        final MediaObject mediaObject = collageInfo.getMediaObject();
                        VideoOb tagObject = (VideoOb) mediaObject.getTag();
                        if (tagObject == null) {
                            tagObject = VideoOb.createVideoOb(mediaObject.getMediaPath());
                            mediaObject.setTag(tagObject);
                        }
                        if (mediaObject.getMixFactor() > 0) {
                            mediaObject.setMixFactor(0);
                        } else {
                            mediaObject.setMixFactor(tagObject.getMixFactor());
                        }
                    }
                    if (mIsPlaying) {
                        onVideoStart();
                    }
                    onSaveDraft(1);
                }
                if (mMenuFragment == null) {
                    mMenuFragment = mEditMenuHandler.getMenuFragment();
                }
                if (mMenuFragment != null) {
                    mMenuFragment.setVolume();
                }
            }

            @Override
            public void onRole() {
                TimeDataInfo<Object> data = mDataGroupView.getCurrentData();
                if (data == null) {
                    return;
                }
                if (data.getType() == TimeDataInfo.TYPE_WORD_EXT) {
                    WordInfoExt wordInfoExt = (WordInfoExt) data.getData();
                    String saveStepMode = mEditDataHandler.getSaveStepMode();
                    // If the last undo step was a binding step, pressing again removes that step
                    // instead of stacking a second one. Otherwise the step is labelled by whether
                    // the caption is bound already.
                    if (saveStepMode != null
                            && saveStepMode.indexOf(getResources().getString(R.string.edit_menu_binding)) != -1) {
                        mEditDataHandler.onDeleteStep();
                    } else if (wordInfoExt.getCaption().getApplyScene() != null) {
                        mEditDataHandler.onSaveStep(getResources().getString(R.string.edit_menu_binding_un), 3002);
                    } else {
                        mEditDataHandler.onSaveStep(getResources().getString(R.string.edit_menu_binding), 3002);
                    }
                    // The caption is bound to the scene under its start time, not the scene under
                    // the playhead.
                    int index = getCurrentIndex(Utils.s2ms(wordInfoExt.getCaption().getStartTimeline()));
                    wordInfoExt.setApplyScene(mSceneList.get(index), false);
                    PadEditActivity.this.onRefresh(true);
                    mEditDataHandler.onSaveDraft(3002);
                } else if (data.getType() == TimeDataInfo.TYPE_WORD_TEMPLATE) {
                    WordTemplateInfo templateInfo = (WordTemplateInfo) data.getData();
                    String saveStepMode = mEditDataHandler.getSaveStepMode();
                    if (saveStepMode != null
                            && saveStepMode.indexOf(getResources().getString(R.string.edit_menu_binding)) != -1) {
                        mEditDataHandler.onDeleteStep();
                    } else if (templateInfo.getCaption().getApplyScene() != null) {
                        mEditDataHandler.onSaveStep(getResources().getString(R.string.edit_menu_binding_un), 3001);
                    } else {
                        mEditDataHandler.onSaveStep(getResources().getString(R.string.edit_menu_binding), 3001);
                    }
                    int index = getCurrentIndex(Utils.s2ms(templateInfo.getCaption().getStartTimeline()));
                    templateInfo.setApplyScene(mSceneList.get(index), false);
                    PadEditActivity.this.onRefresh(true);
                    mEditDataHandler.onSaveDraft(3001);
                }
            }

            @Override
            public void onThreeToTwo() {
                if (ll_gallery.getVisibility() == View.VISIBLE) {
                    ll_gallery.setVisibility(View.GONE);
                }
                if (PadEditActivity.this.$(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                    PadEditActivity.this.hideMenuFragment(false);
                }
                // In special-mark mode, the full selection state is cleared and the edit mode is
                // reset. Otherwise the selection is cleared only outside mode 1.
                if (mMenuFragment.isSpecialMark()) {
                    PadEditActivity.this.dragMedia(false);
                    mEditDataHandler.setEditMode(mMenuFragment.resetOriginal());
                    PadEditActivity.this.keyframeStatue(false);
                    mDataGroupView.setIndex(-1);
                    mNailLine.setIndex(-1);
                    mDataLine.setIndex(-1);
                } else {
                    if (mEditDataHandler.getEditMode() != 1) {
                        PadEditActivity.this.keyframeStatue(false);
                        mDataGroupView.setIndex(-1);
                        mNailLine.setIndex(-1);
                        mDataLine.setIndex(-1);
                        llStart.setVisibility(View.GONE);
                        llEnd.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFourToThree() {

            }

            @Override
            public void onReset() {
                PadEditActivity.this.keyframeStatue(true);
            }

            @Override
            public void onSegmentReverse(SegmentReverseCallBack callBack) {
                onSaveStep(getString(R.string.edit_menu_segment_reverse), 1);
                MediaObject mediaObject = getCurrentScene().getAllMedia().get(0);
                SegmentReverseHelper.reverse(mediaObject, PadEditActivity.this, PadEditActivity.this,
                        segmentReverseResult -> {
                            if (segmentReverseResult)
                                callBack.onResult(mediaObject);
                        });
            }
        }, collaageListener, this, false);

        ((EditDragMediaView) $(R.id.drag_pip)).setDrawButton(false);
        mKeyframeHandler = new EditKeyframeHandler(this);
        mDragHandler = new EditDragHandler(this, $(R.id.ll_input), false);
    }

    /**
     * Thumbnails share a named cache that may use a tenth of the memory cache. The grid item
     * dimensions give the decode size.
     */
    private void initImageFetcher() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "video_thumbnails");
        cacheParams.setMemCacheSizePercent(0.10f);

        GalleryImageFetcher mImageFetcher = new GalleryImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_width), getResources().getDimensionPixelSize(R.dimen.video_list_grid_item_height));
        mImageFetcher.setLoadingImage(R.drawable.ve_default);
        mImageFetcher.addImageCache(this, cacheParams);

        mDragLibraryView.setGalleryImageFetcher(mImageFetcher);
    }

    private void initNovice() {
        if (mNoviceTutorialFragment == null) {
            mNoviceTutorialFragment = NoviceTutorialFragment.newInstance();
            mNoviceTutorialFragment.setOnClickClose(new NoviceTutorialFragment.OnClickClose() {
                @Override
                public void onClose() {
                    rlNovice.setVisibility(View.GONE);
                    // Allowing state loss lets the close tap remove the tutorial even after the
                    // activity state has been saved, where a plain commit would throw.
                    getSupportFragmentManager().beginTransaction().remove(mNoviceTutorialFragment).commitAllowingStateLoss();
                }
            });
        }
        // Removing before adding keeps the fragment from being added twice when initNovice runs
        // again on the reused instance. Without it, a second call would try to add a fragment that
        // is already attached.
        getSupportFragmentManager().beginTransaction().remove(mNoviceTutorialFragment).commitAllowingStateLoss();

        getSupportFragmentManager().beginTransaction().add(R.id.rlNovice, mNoviceTutorialFragment).show(mNoviceTutorialFragment).commitAllowingStateLoss();
    }

    private ShortVideoInfoImp initTemplate(TemplateInfo templateInfo){
        mExportConfig = SdkEntry.getSdkService().getExportConfig();
        mUIConfig = SdkEntry.getSdkService().getUIConfig();

        //设置预览比例
        mPreviewAsp = templateInfo.getWidth() * 1.0f / templateInfo.getHeight();
        // The template duration is converted from seconds to milliseconds, so 3.5 seconds becomes
        // 3500.
        mDuration = Utils.s2ms(templateInfo.getDuration());

        ShortVideoInfoImp info = templateInfo.getShortInfoImp();
        info.setTemplate(true);
        info.setBackupRecover(true);//模板要使用备份中间数据恢复
        // This appends to mSceneList, so the list must already exist, and scenes from an earlier
        // call stay in it.
        mSceneList.addAll(info.getSceneList());
        mEditDataHandler.setShortVideoInfo(info);
        mEditDataHandler.setEditingVideoDuration(Utils.s2ms(templateInfo.getDuration()));
        mEditDataHandler.setAsp(mPreviewAsp);
        mEditDataHandler.setEditingVideoDuration(mDuration);
        DraftManager.getInstance().setShortInfo(info);
        // The info is registered with DraftManager first, and only then moved to the draft and
        // restored.
        info.moveToDraft(this);
        info.restoreData(this);
        return info;
    }

    /**
     * Wires every timeline widget (data line, audio track, thumbnail strip, zoom layer, overlay
     * group) to this activity; mDuration, mSceneList and the handlers must already be set, since
     * this method reads them directly.
     */
    private void initTimeLine() {
        mAudioView.setParamHandler(mEditDataHandler);
        mDataLine.setParamHandler(mEditDataHandler);
        // Reset here; DataGroupView later raises it through onMaxTime, which also widens the
        // thumbnail strip to that time.
        mMaxTime = 0;
        mDataLine.setListener(new DataTimeLineView.OnDataTimeLineListener() {
            @Override
            public ThumbHorizontalScrollView getScroll() {
                return mHsvTime;
            }

            @Override
            public void onClickPIP(TimeDataInfo info) {
                // The menu fragment is fetched lazily on the first PIP click and kept for later
                // callbacks; onClick below calls mMenuFragment without this check, so in edit mode
                // 1 it relies on the fragment having been fetched earlier.
                if (mMenuFragment == null) {
                    mMenuFragment = mEditMenuHandler.getMenuFragment();
                }
                // The horizontal menu is hidden before the PIP menu loads, so the two menus are
                // not shown together.
                findViewById(R.id.hsv_menu).setVisibility(View.INVISIBLE);
                onVideoPause();
                mEditMenuHandler.loadMenu(true);
                onClickMenu($(R.id.rb_pip));
                mDataGroupView.setSelectId(info.getId());
            }

            @Override
            public void onClick() {
                if (mEditDataHandler.getEditMode() == 1) {
                    mMenuFragment.onClickEdit();
                }
                resetHome();
            }
        });
        // setThumbWidth runs before setSceneList, so the strip is sized from mDuration before the
        // scenes are laid out on it.
        mNailLine.setType(0);

        mNailLine.setBtnKeyframe(mBtnKeyFrame);
        mNailLine.setKeyFrame(R.drawable.pad_ic_keyframe_add, R.drawable.pad_ic_keyframe_delete);
        setThumbWidth(mDuration);
        mNailLine.setSceneList(mSceneList);
        mAudioView.setListener(new AudioView.OnAudioListener() {
            @Override
            public void onClick() {
                onClickMenu($(R.id.rb_audio));
            }

            @Override
            public ThumbHorizontalScrollView getScroll() {
                return mHsvTime;
            }

            @Override
            public void onDown() {
                onVideoPause();
            }


            @Override
            public void registerPositionListener(PreviewPositionListener positionListener) {
                PadEditActivity.this.registerPositionListener(positionListener);
            }

            @Override
            public void unregisterPositionListener(PreviewPositionListener positionListener) {
                PadEditActivity.this.unregisterPositionListener(positionListener);
            }
        });

        mCenterlineView.setListener(() -> onTimelineAddMedia());

        mHsvTime.setScrollViewListener((value, isScroll, isPortrait) -> onTimelineScroll(value, isScroll, isPortrait));

        mHsvTime.setGestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap on the time scroll only leaves edit mode 1; returning
                // false lets the scroll view keep handling the event.
                if (mEditDataHandler.getEditMode() == 1) {
                    onVideoPause();
                    resetHome();
                    mBtnMorph.setEnabled(false);
                }
                return false;
            }
        });
        ((EditZoomRelativeLayout)$(R.id.rl_thumbnail)).setListener(new EditZoomRelativeLayout.OnZoomListener() {
            // These fields hold state from onDown so that onZoom can scale from the zoom level and
            // play position at the start of the gesture, not from the value left by the previous
            // onZoom step.
            public int currentTime = 0;
            public float time = 1.0f;
            public TimeDataInfo timeDataInfo;

            @Override
            public void onZoom(double scale) {
                // The per-item time is clamped to 0.1..15 s. For example, with time 2.0 and scale
                // 10, 20 is cut to 15; with scale 0.01, 0.02 is raised to 0.1.
                float itemTime = Math.max(0.1f, Math.min(15f, (float) (time * scale)));
                EditValueUtils.setItemTime(itemTime);
                mNailLine.zoomChange();
                // After the zoom the strip is resized and the position seeked again, so the
                // playhead stays on the same time and not on the same pixel.
                setThumbWidth(mDuration);
                seekAndScroll(currentTime);
                refreshUI(false);
            }

            @Override
            public void onSingleDown() {
                onClickDataIndex(-1, 0);
            }

            @Override
            public void onDown() {
                recoverVideo();
                onVideoPause();
                // Stores the zoom level at gesture start; every later onZoom multiplies from this
                // base value.
                time = EditValueUtils.ITEM_TIME;
                currentTime = getCurrentPosition();
                onClickDataIndex(-1, 0);
                timeDataInfo = mDataGroupView.getCurrentData();
            }

            @Override
            public void onUp() {
                mNailLine.sortEnd();
                // In edit mode 8 the handles stay hidden after the zoom gesture ends.
                if (mEditDataHandler.getEditMode() != 8) {
                    mNailLine.setHideHandle(false);
                }
            }
        });

        mNailLine.setListener(new ThumbNailLineGroup.OnThumbNailListener() {
            public int mOldTime = 0;
            public int mDifferenceTime = 0;

            @Override
            public List<Scene> getSceneList() {
                return mSceneList;
            }

            @Override
            public boolean isShowMenu() {
                return $(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE;
            }

            @Override
            public int getIndexStartTime(int index) {
                return getIndexTime(index)[0];
            }

            @Override
            public void onSeekTo(int time) {
                seekTo(time);
            }

            @Override
            public boolean isCanvasCover() {
                return true;
            }

            @Override
            public void onSaveDraft(int type) {
                PadEditActivity.this.onSaveDraft(type);
            }

            @Override
            public void onScene(int index) {
                recoverVideo();
                // While the edit menu fragment is shown, scene taps are ignored.
                if ($(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                    return;
                }
                onVideoPause();
                setIndex(index);
                if (index != -1) {
                    if (mDataGroupView.getVisibility() == View.VISIBLE) {
                        resetHome();
                        mDataLine.setIndex(-1);
                        // Leaving an open overlay group to select a scene saves the pending drag
                        // state first.
                        mDragHandler.onSave();
                    }
                    mEditMenuHandler.onSelectPIP(-1);
                    mDataGroupView.setIndex(-1);
                    mDataLine.setIndex(-1);
                    mTime = System.currentTimeMillis();
                    onClickEdit(false);
                    mNailLine.setIndex(mIndex);
                } else {
                    if (mEditDataHandler.getEditMode() == 1) {
                        resetHome();
                    } else {
                        // Index -1 outside edit mode 1 reloads the data group and keeps the
                        // current overlay selected; id 0 is used when nothing is selected.
                        int id = 0;
                        TimeDataInfo info = mDataGroupView.getCurrentData();
                        if (info != null) {
                            id = info.getId();
                        }
                        mDataGroupView.start(mEditDataHandler, null);
                        mDataGroupView.setSelectId(id);
                    }
                }
            }

            @Override
            public void onMute(boolean isMute) {
                recoverVideo();
                mEditDataHandler.setMute(isMute);
                if (isMute) {
                    for (Scene scene : mSceneList) {
                        // Only the first media of each scene is muted or restored; scenes are
                        // assumed to hold at least one media, or get(0) throws.
                        MediaObject object = scene.getAllMedia().get(0);
                        object.setMixFactor(0);
                    }
                } else {
                    for (Scene scene : mSceneList) {
                        MediaObject object = scene.getAllMedia().get(0);
                        VideoOb videoOb = (VideoOb) object.getTag();
                        // A media without a VideoOb tag gets one created from its path, so its mix
                        // factor can be restored after unmute.
                        if (videoOb == null) {
                            videoOb = VideoOb.createVideoOb(object.getMediaPath());
                            object.setTag(videoOb);
                        }
                        object.setMixFactor(videoOb.getMixFactor());
                    }
                }
                if (mMenuFragment != null) {
                    mMenuFragment.setVolume();
                }
                onOriginalMixFactor();
            }

            @Override
            public MediaObject getEnding() {
                return mEditDataHandler.getEnding();
            }

            @Override
            public CaptionLiteObject getCover() {
                return mEditDataHandler.getCover();
            }

            @Override
            public void onClickCover() {
                recoverVideo();
                PadEditActivity.this.onClickCover();
            }

            @Override
            public void onEnding() {
                recoverVideo();
                if (mEditDataHandler.getEnding() == null) {
                    // An ending is added only once, and only when the ending file exists;
                    // otherwise the call does nothing.
                    if (!FileUtils.isExist(mEndingPath)) {
                        return;
                    }
                    try {
                        MediaObject mediaObject = new MediaObject(PadEditActivity.this, mEndingPath);
                        if (mEditDataHandler.isMute()) {
                            mediaObject.setMixFactor(0);
                        }
                        Scene scene = VirtualVideo.createScene();
                        scene.addMedia(mediaObject);
                        // The last scene's transition into the ending is capped at 1 (the scene
                        // duration unit used here); mSceneList must not be empty at this point.
                        Transition transition = mSceneList.get(mSceneList.size() - 1).getTransition();
                        if (transition != null && transition.getDuration() > 1) {
                            transition.setDuration(1);
                        }
                        mSceneList.add(scene);
                        mNailLine.addEnding(scene);
                        mEditDataHandler.setEnding(mediaObject);
                        onRefresh(true);

                        if (mDataGroupView != null && mLlDataGroupView.getVisibility() == View.VISIBLE) {
                            mDataGroupView.setEnding();
                        }
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public ThumbHorizontalScrollView getScroll() {
                return mHsvTime;
            }

            @Override
            public ArrayList<Float> getTimeList() {
                return onCaiDian();
            }

            @Override
            public void onLoad(int index, boolean isLoad) {
                if (index < 0 || index >= mSceneList.size()) {
                    return;
                }
                Scene scene = mSceneList.get(index);
                Scene newScene = scene.copy();
                // The preview copy drops its transition and opens the media to its full intrinsic
                // length, so a trim drag can extend past the current cut; an image has no
                // intrinsic length and gets 30 000 (30 s in ms).
                newScene.setTransition(null);
                MediaObject object = newScene.getAllMedia().get(0).copy();
                object.setTimeRange(0, object.getIntrinsicDuration());
                if (object.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                    object.setTimeRange(0, 30 * 1000);
                }
                mVirtualVideo.removeScene(scene);
                mVirtualVideo.addScene(newScene, index);
                // mDuration is recomputed because the swapped scene changes the total length.
                mDuration = Utils.s2ms(mVirtualVideo.getDuration());
                mAudioView.setOffsetLeft(mNailLine.getTrimLeftLength());
            }

            @Override
            public void onLongUp(boolean isLeft, int index) {
                mAudioView.setOffsetLeft(0);
                onVideoPause();
                setIndex(index);
                DraftManager.getInstance().execute(new RunnablePriority(5, () -> {
                    freshFrame(false);
                    int[] position = getIndexTime(mIndex);
                    final int currentTime = getCurrentPosition();
                    if (currentTime >= position[0] && currentTime <= position[1]) {
                        mCurrentTime = currentTime;
                    } else {
                        // When the playhead falls outside the trimmed scene, it is placed 50 ms
                        // inside the edge that was dragged, so the seek lands in that scene and
                        // not in its neighbour.
                        mCurrentTime = isLeft ? position[0] + 50 : position[1] - 50;
                    }
                    loadVideo(false, false);
                    runOnUiThread(() -> {
                        seekAndScroll(mCurrentTime);
                        dragMedia(true);
                        mIsTrim = false;
                    });
                }));
                mDataLine.setHide(false);
            }

            @Override
            public void onLongBegin(int index) {
                recoverVideo();
                dragMedia(false);
                mIsTrim = true;
                mOldTime = getIndexTime(index)[0];
                // The playhead offset inside the dragged scene is kept so that after a reorder the
                // playhead returns to the same spot in the moved scene.
                mDifferenceTime = getCurrentPosition() - mOldTime;
                mDataLine.setHide(true);
            }

            @Override
            public void onLongSort(int index, int oldIndex) {
                recoverVideo();
                onVideoPause();
                setIndex(index);
                if (index == oldIndex) {
                    mIsTrim = false;
                    mDataLine.setHide(false);
                } else {
                    showLoading();
                    // Reordering runs on the draft executor at priority 5; UI work is posted back
                    // with runOnUiThread.
                    DraftManager.getInstance().execute(new RunnablePriority(5, new OnPriorityRun() {
                        @Override
                        public void run() {
                            // this is the anonymous OnPriorityRun, so the lock only serialises
                            // this runnable's own run calls.
                            synchronized (this) {
                                int[] position = getIndexTime(mIndex);
                                int duration = position[1] - position[0];
                                int oldTime = mOldTime;

                                // For example, a scene moved to start 4000 with an old offset of
                                // 700 puts the playhead at 4750.
                                mCurrentTime = position[0] + 50 + mDifferenceTime;
                                // Moving a scene earlier shifts the overlays between its new start
                                // and its old start forward by its duration; moving it later
                                // shifts the overlays between its old end and its new end back by
                                // the duration. In both cases the scene's own overlays shift by
                                // position[0] - oldTime.
                                if (index < oldIndex) {
                                    mEditDataHandler.offsetTime(oldTime, oldTime + duration, position[0] - oldTime, position[0], mOldTime, duration);
                                } else {
                                    mEditDataHandler.offsetTime(oldTime, oldTime + duration, position[0] - oldTime, oldTime + duration, position[1], -duration);
                                }

                                // Removing message 28 first leaves only one such message in the
                                // queue.
                                mHandler.removeMessages(FRESH_DATA);
                                mHandler.sendEmptyMessage(FRESH_DATA);

                                loadVideo(false, false);

                                runOnUiThread(() -> {
                                    onSaveDraft(1);
                                    seekAndScroll(mCurrentTime);
                                });
                            }
                        }
                    }));
                    // captureCover runs right after the reorder is queued, without waiting for it
                    // to finish.
                    captureCover();
                    mDataLine.setHide(false);
                    mIsTrim = false;
                }
            }

            @Override
            public void onTransition(int index) {
                recoverVideo();
                onVideoPause();
                final int scene2Index = index + 1;
                // The last scene has no following scene, so it gets no transition.
                if (scene2Index >= mSceneList.size()) {
                    return;
                }

                mTranslateIndex = index;
                Scene scene = mSceneList.get(index);
                float duration2 = mSceneList.get(scene2Index).getDuration();
                // Each side must be at least 0.2 s long; a next scene of duration 0 is not
                // checked.
                boolean res = scene.getDuration() < 0.2f || (duration2 != 0 && duration2 < 0.2f);
                if (res) {
                    onToast(getString(R.string.video_duration_too_short_to_transition, 0.2F));
                } else {
                    mLastMode = mEditDataHandler.getEditMode();
                    mEditDataHandler.setEditMode(11);
                    // Previewing the transition starts 500 ms before the end of the scene.
                    mCurrentTime = getIndexTime(index)[1] - 500;
                    // Transition limit: half of the smaller of (half this scene) and the next
                    // scene. For 4 s and 3 s this gives min(2, 3) / 2 = 1 s.
                    float sceneDuration = Math.min(scene.getDuration() / 2, duration2) / 2;
                    mEditMenuHandler.transition(sceneDuration, scene.getTransition());
                }

            }

            @Override
            public void registerPositionListener(PreviewPositionListener positionListener) {
                PadEditActivity.this.registerPositionListener(positionListener);
            }

            @Override
            public void unregisterPositionListener(PreviewPositionListener positionListener) {
                PadEditActivity.this.unregisterPositionListener(positionListener);
            }

            @Override
            public void onSaveMediaStep(String method, int step) {
                PadEditActivity.this.onSaveStep(method, step);
            }


        });

        mDataGroupView.setListener(new DataGroupView.OnThumbNailListener() {
            @Override
            public ThumbHorizontalScrollView getScroll() {
                return mHsvTime;
            }

            @Override
            public int getDuration() {
                return mDuration;
            }

            @Override
            public void onMaxTime(int time) {
                mMaxTime = time;
                setThumbWidth(time);
            }

            @Override
            public void setIndex(int index) {
                if (index == -1) {
                    mDragHandler.onSave();
                }
            }

            @Override
            public int getCurrentPosition() {
                return PadEditActivity.this.getCurrentPosition();
            }

            @Override
            public void onSeekTo(int time, boolean b) {
                if (b) {
                    if (!isPlaying()) {
                        mBtnPlay.setImageResource(R.drawable.btn_edit_play);
                    }
                    // A seek from the data group that also scrolls shows the play icon when
                    // playback is stopped.
                    seekAndScroll(time);
                } else {
                    seekTo(time);
                }
                startSeekLoadPicture(true);
            }

            @Override
            public List<Scene> getSceneList() {
                return mSceneList;
            }

            @Override
            public void onChangeTrim() {
                mDataLine.invalidate();
            }

            @Override
            public void onIndex(int index, int groupIndex, int edittype) {
                recoverVideo();
                onClickDataIndex(index, groupIndex);
            }

            @Override
            public void onUp(int index) {
                int mode = mEditDataHandler.getEditMode();
                mHandle = true;
                setprogress(getCurrentPosition());

                // Each edit mode ends the drag-up differently; only mode 9 with no OSD info, and
                // modes not listed here, reach the plain fresh(index).
                if (index < 0) {
                    return;
                } else if (mode == 3) {
                    TimeDataInfo<Object> info = mDataGroupView.getCurrentData();
                    // Type 30 is the type the onEdit callback treats as text; only that overlay
                    // passes its position on to the drag handler.
                    if (info != null && info.getType() == TimeDataInfo.TYPE_WORD) {
                        mDragHandler.onGetPosition(getCurrentPosition());
                    }
                    return;
                } else if (mode == 9) {
                    if (mDragHandler.getOSDtInfo() != null) {
                        return;
                    }
                } else if (mode == 4) {
                    onRefresh(false, index);
                    return;
                } else if (mode == 12) {
                    return;
                } else if (mode == 5) {
                    return;
                } else if (mode == 6 || mode == 7) {
                    onChangeEffectFilter();
                    return;
                }
                mEditDataHandler.fresh(index);


            }

            @Override
            public void onHandle(boolean isShow) {
                int mode = mEditDataHandler.getEditMode();
                if (mode != 4 && mode != 5) {
                    setSettingBtn(isShow);
                }
            }

            @Override
            public void onEdit(TimeDataInfo info) {
                if (info == null) {
                    return;
                }
                int type = info.getType();
                if (type == TimeDataInfo.TYPE_WORD) {
                    mEditMenuHandler.onEditText(true);
                } else if (type == TimeDataInfo.TYPE_STICKER) {
                    mEditMenuHandler.onEditSticker();
                } else if (type == TimeDataInfo.TYPE_WORD_EXT) {
                    mEditMenuHandler.onEditText(true);
                } else if (type == TimeDataInfo.TYPE_WORD_TEMPLATE) {
                    mEditMenuHandler.onEditSubtitleTemplate();
                }
            }

            @Override
            public void onFastMove() {
                // Converts the scroll offset to a time. For example, scrollX 300 with THUMB_WIDTH
                // 100 and ITEM_TIME 1 gives 3 s, shown as 3000 ms.
                int time = Utils.s2ms(mHsvTime.getScrollX() * 1f / EditValueUtils.THUMB_WIDTH * EditValueUtils.ITEM_TIME);
                mTvProgress.setText(getTime(time) + "/" + getTime(mDuration));
            }

            @Override
            public void onChangeLevel() {
                if (mEditDataHandler.getEditMode() == 5) {
                    mEditDataHandler.fresh(getCurrentPosition());
                }
                mVirtualVideoView.refresh();
            }

            @Override
            public void maxLevel(boolean isMax) {
                mCenterlineView.setLevel(isMax);
            }

            @Override
            public void changeWidth(int width) {
                // The group width covers the content length plus one screen width, so both ends
                // can scroll to the centre line. For example, 5000 ms at 1 s per 100 px on a 1080
                // px screen gives 500 + 1080 = 1580.
                int viewWidth = (int) Math.ceil(Utils.ms2s(width) / EditValueUtils.ITEM_TIME * EditValueUtils.THUMB_WIDTH) + CoreUtils.getMetrics().widthPixels;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlDataGroupView.getLayoutParams();
                params.width = viewWidth;
                mLlDataGroupView.setLayoutParams(params);

            }

            @Override
            public void saveDraft(int flag) {
                PadEditActivity.this.onSaveDraft(flag);
            }

            @Override
            public void saveStep(int step) {
                mEditDataHandler.onSaveAdjustStep(step);
            }
        });
    }

    /**
     * 检测是否需要恢复模板
     */
    private void initUpgrade() {
        ShortVideoInfoImp shortVideoInfoImp = DraftManager.getInstance().getShortVideoInfoImp();
        // The re-apply request is handled on the next layout pass, so the container has its
        // measured size. The flag is cleared at once so it is not applied again on a later check.
        if (shortVideoInfoImp != null && shortVideoInfoImp.isAfreshApply()) {//重新应用版本更新
            mLlContainer.post(() -> rescaleCaptionsAndStickersToContainer());

            shortVideoInfoImp.setAfreshApply(false);
        }

        // The backup restore is heavy and runs on a pool thread. Otherwise the existing captions
        // are rebound to the player directly on the calling thread.
        if (shortVideoInfoImp != null && shortVideoInfoImp.isBackupRecover()) {
            ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
                @Override
                public void onBackground() {
                    // These reads run on a pool thread. The container size is read as it stands at
                    // that moment and passed to the restore helper for layout.
                    int width = mLlContainer.getWidth();
                    int height = mLlContainer.getHeight();
                    RestoreShortVideoHelper helper = new RestoreShortVideoHelper();
                    helper.restoreTemplate(PadEditActivity.this, mVirtualVideo, mVirtualVideoView, mEditDataHandler, mSceneList, width, height);

                    //收集下载动画
                    ArrayList<WordInfoExt> wordNewList = mEditDataHandler.getWordNewList();
                    if (wordNewList != null && wordNewList.size() > 0) {
                        for (WordInfoExt wordInfoExt : wordNewList) {
                            AnimInfo inAnim = wordInfoExt.getRecoverInAnim();
                            if (inAnim != null && !inAnim.isDownloaded()) {
                                mDownAnimList.add(inAnim);
                            }
                            AnimInfo outAnim = wordInfoExt.getRecoverOutAnim();
                            if (outAnim != null && !outAnim.isDownloaded()) {
                                mDownAnimList.add(outAnim);
                            }
                        }
                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    // Set only after the background restore finishes. The next onPlayerPrepared
                    // sees it in first(), registers the restored captions and sticker animations,
                    // then clears it so this runs once per restore.
                    mTemplateEnd = true;

                    // Skips the download when no network is reported (check returns 0) or nothing
                    // is pending. The counter is reset and downAnimEnd() is called directly, so
                    // the end-of-restore path still runs.
                    if (mDownAnimList.size() > 0 && CoreUtils.checkNetworkInfo(PadEditActivity.this) != 0) {
                        downAnim();
                    } else {
                        mDownAnimNum = 0;
                        downAnimEnd();
                    }
                }
            });
        } else {
            ArrayList<WordInfoExt> wordNewList = mEditDataHandler.getWordNewList();
            if (wordNewList != null && wordNewList.size() > 0) {
                for (WordInfoExt wordInfoExt : wordNewList) {
                    wordInfoExt.setVirtualVideo(mVirtualVideo, mVirtualVideoView);
                    // Only font-sized captions rebuild their bubble and re-register. All captions
                    // still have their pending animations collected below.
                    if (wordInfoExt.isFontSize()) {
                        wordInfoExt.recoverBubble();
                        wordInfoExt.registeredCaption();
                        wordInfoExt.getCaption().refresh(false, true);
                    }
                    AnimInfo inAnim = wordInfoExt.getRecoverInAnim();
                    if (inAnim != null && !inAnim.isDownloaded()) {
                        mDownAnimList.add(inAnim);
                    }
                    AnimInfo outAnim = wordInfoExt.getRecoverOutAnim();
                    if (outAnim != null && !outAnim.isDownloaded()) {
                        mDownAnimList.add(outAnim);
                    }
                }
            }

            // With no pending animations or no network, the loading view is hidden here. When
            // downAnim() runs instead, hiding it is left to the download path.
            if (mDownAnimList.size() > 0 && CoreUtils.checkNetworkInfo(PadEditActivity.this) != 0) {
                downAnim();
            } else {
                hideLoading();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initVideo() {
        mTvProgress.setTextColor(getResources().getColor(R.color.pad_paly_color_21));
        mPlayerContainer.setOnTouchListener((v, event) -> onPlayerTouch(v, event));

        mVirtualVideo = new VirtualVideo();

        mVirtualVideoView.setOnPlaybackListener(new PlayerControl.PlayerListener() {
            @Override
            public void onPlayerPrepared() {
                // Style sizes are computed from the container after layout, so the measured width
                // and height are used.
                mPlayerContainer.post(() -> CommonStyleUtils.init(mLlContainer.getWidth(), mLlContainer.getHeight()));
                first();
                // While trimming, the prepare callback stops here, after first(). Duration,
                // watermark, thumbnails and the progress text are then left as they were.
                if (mTrimIng) {
                    return;
                }

                mDuration = Utils.s2ms(mVirtualVideoView.getDuration());
                mEditDataHandler.setEditingVideoDuration(mDuration);

                //显示比例
                showProportion();

                // The watermark and thumbnail width are recomputed only when not playing. This
                // avoids resetting them on a prepare that happens during playback.
                if (!mIsPlay) {
                    // Edit mode 10 gets no watermark. In every other mode the watermark line is
                    // stretched from 0 to the full duration in seconds.
                    if (mEditDataHandler.getEditMode() != 10) {
                        CollageInfo collageInfo = mEditDataHandler.getWatermark();
                        if (collageInfo != null) {
                            collageInfo.fixMediaLine(0, Utils.ms2s(mDuration));
                            mVirtualVideo.setWatermark(new WatermarkEx(collageInfo.getMediaObject()));
                        }
                    }
                    setThumbWidth(mDuration);
                }
                /*显示时间*/
                mTvProgress.setText(getTime(getCurrentPosition()) + "/" + getTime(mDuration));
                //多段视频的实现
                mNailLine.startLoadPicture(mSceneList);
                notifyPrepared();
                if (!mIsFirstLoad) {
                    hideLoading();
                }

                // This runs once, on the first prepare that has at least one scene. It gives the
                // drag view the screen rectangle of the displayed video so a dropped pip can be
                // placed over it.
                if (!mFirstLoad && mSceneList.size() > 0) {
                    mFirstLoad = true;
                    MediaObject mediaObject = getCurrentScene().getAllMedia().get(0);
                    // The view's screen position is measured only once. A zero X value is taken to
                    // mean "not yet measured".
                    if (mVideoViewX == 0) {
                        int[] viewLocationS = new int[2];
                        mVirtualVideoView.getLocationOnScreen(viewLocationS);
                        mVideoViewX = viewLocationS[0];
                        mVideoViewY = viewLocationS[1];
                    }

                    // The media is fitted to the view height and centred horizontally. For
                    // example, a 1080x1920 clip in a 540x960 view gives scale 0.5, width 540 and x
                    // offset 0. A 1920x1080 clip in the same view gives scale about 0.889, width
                    // about 1707 and x offset about -583, so the rectangle can start off-screen.
                    float scale = mVirtualVideoView.getHeight() * 1.0f / mediaObject.getHeight();
                    float videoW = mediaObject.getWidth() * scale;
                    float videoX = (mVirtualVideoView.getWidth() - videoW) / 2;
                    mDragLibraryView.setPipMediaRect((int) (mVideoViewX + videoX), mVideoViewY, (int) videoW, mVirtualVideoView.getHeight());
                }
            }

            @Override
            public void onPlayerCompletion() {
                mEditMenuHandler.pauseAudio();

                mBtnPlay.setBackgroundResource(R.drawable.pad_btn_edit_play);
                if (mIsFullScreen) {
                    // Full-screen mode posts message 26 to the handler. It is removed on
                    // completion so the queued message does not run after playback ends.
                    mHandler.removeMessages(FULLSCREEN);
                    mBtnFullPlay.setImageResource(R.drawable.pad_btn_edit_play);
                }

                if (mIsPreview) {
                    // Completion of a preview that started elsewhere restores the original
                    // position before preview mode is turned off.
                    if (mIsBackStart) {
                        seekAndScroll(mCurrentTime);
                        mIsBackStart = false;
                    }
                    setPreview(false);
                }
                notifyCompletion();
            }

            @Override
            public void onGetCurrentPosition(float currentPosition) {
                if (mMenuFragment != null) {
                    mMenuFragment.onGetCurrentPosition(currentPosition);
                }

                int position = Utils.s2ms(currentPosition);
                onProgress(position);
                // During playback only the progress is updated. The scroll sync, preview stop and
                // complete detection below run only when not playing.
                if (mIsPlay) {
                    return;
                }

                AnalyzerManager.getInstance().seekScroll(true);
                // A preview stops once it reaches its duration. If it began from a moved start
                // point, it seeks back to the time saved before the preview.
                if (mIsPreview && position >= mPreviewDuration) {
                    if (mIsBackStart) {
                        seekAndScroll(mCurrentTime);
                        mIsBackStart = false;
                    }

                    onVideoPause();
                }


                // -------------------刻度线-----------------
                mNailLine.startLoadPicture(1);
                // Within 200 ms of the end counts as finished. Reported positions seldom equal the
                // duration exactly.
                if (Math.abs(position - mDuration) < 200) {//基本播放完成了
                    mIsVideoComplete = true;
                }
            }

            @Override
            public boolean onPlayerError(int arg1, int arg2) {
                hideLoading();
                onToast("code:" + arg1 + "  " + getString(R.string.preview_error));
                // An error during the first load closes the screen, because there is nothing yet
                // to edit. Later errors only show the toast.
                if (mIsFirstLoad) {
                    closeOperation(true);
                }
                // Returning true marks the error as handled by this listener.
                return true;
            }

            private void first() {
                if (mTemplateEnd) {
                    mTemplateEnd = false;

                    ArrayList<WordTemplateInfo> wordTemplateList = mEditDataHandler.getWordTemplateList();
                    if (wordTemplateList != null && wordTemplateList.size() > 0) {
                        for (WordTemplateInfo wordTemplateInfo : wordTemplateList) {
                            if (wordTemplateInfo.isFontSize()) {
                                wordTemplateInfo.registeredCaption();
                                wordTemplateInfo.getCaption().refresh(false, true);
                            }
                        }
                    }
                    ArrayList<WordInfoExt> wordNewList = mEditDataHandler.getWordNewList();
                    if (wordNewList != null && wordNewList.size() > 0) {
                        for (WordInfoExt wordInfoExt : wordNewList) {
                            if (wordInfoExt.isFontSize()) {
                                wordInfoExt.registeredCaption();
                                wordInfoExt.getCaption().refresh(false, true);
                            }
                        }
                    }
                    ArrayList<StickerInfo> stickerInfo = mEditDataHandler.getStickerInfo();
                    if (stickerInfo != null && stickerInfo.size() > 0) {
                        for (StickerInfo stickerInfo1 : stickerInfo) {
                            stickerInfo1.recoverAnimation(mVirtualVideo);
                        }
                    }
                    mVirtualVideoView.refresh();
                }

                // initUpgrade() runs only on the very first prepare. The flag is cleared first, so
                // a re-prepare caused by the restore does not restore again.
                if (!mIsFirstLoad) {
                    return;
                }

                mIsFirstLoad = false;
                initUpgrade();
            }
        });

        mVirtualVideoView.setOnInfoListener((what, extra, obj) -> onPlayerInfo(what, extra, obj));
    }

    private void initView() {
        mDataGroupView.setKeyFrame(R.drawable.pad_ic_keyframe_add, R.drawable.pad_ic_keyframe_delete);

        mLlDataGroupView.setVisibility(View.GONE);

        mExportHandler = new EditExportHandler(this, getSupportFragmentManager(), $(R.id.ll_root));

        // The size button is shown only when the export configuration asks for the export dialog.
        $(R.id.btn_size).setVisibility(mExportConfig.isExportDialog() ? View.VISIBLE : View.GONE);
        mBtnExport.setOnClickListener(this);
        mBtnTemplate.setOnClickListener(this);
        $(R.id.btnFullScreen).setOnClickListener(this);
        $(R.id.btn_fast_start).setOnClickListener(this);
        $(R.id.btn_fast_end).setOnClickListener(this);
        mBtnKeyFrame.setOnClickListener(this);
        mBtnCopy.setOnClickListener(this);
        mBtnSplit.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mBtnMorph.setOnClickListener(this);
        mBtnLock.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);
    }

    private void initialization(final MediaObject mediaObject) {
        // The buttons are restyled from their disabled look only on the first added media. The
        // prompt is hidden and the media is queued on every call.
        if (!isAddMedia) {
            isAddMedia = true;
            //等待添加媒体，激活按钮
            mBtnExport.setBackground(getResources().getDrawable(R.drawable.bg_edit_export));
            mBtnExport.setTextColor(getResources().getColor(R.color.black));

            mBtnTemplate.setBackground(getResources().getDrawable(R.drawable.bg_edit_export));
            mBtnTemplate.setTextColor(getResources().getColor(R.color.black));


            mBtnSize.setBackground(getResources().getDrawable(R.drawable.bg_arc_size));
            mBtnSize.setTextColor(getResources().getColor(R.color.white));

            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down);
            mBtnSize.setCompoundDrawables(null, null, drawable, null);

            mBtnPlay.getBackground().setAlpha(255);
            mTvProgress.setTextColor(getResources().getColor(R.color.pad_paly_color));
            mBtnFullScreen.getBackground().setAlpha(255);
            mBtnfastEnd.setVisibility(View.VISIBLE);
            mBtnfastStart.setVisibility(View.VISIBLE);
            mTimeline.setVisibility(View.VISIBLE);
        }
        $(R.id.tv_promptss).setVisibility(View.GONE);
        // The media is handed to the draft manager's executor with priority 1, instead of being
        // processed on the calling thread.
        DraftManager.getInstance().execute(new RunnablePriority(1, () -> loadDraftOrMedia(mediaObject)));
    }

    private void initViews() {
        $(R.id.rb_close).setOnClickListener(this);
        $(R.id.tv_save_and_exit).setOnClickListener(this);
        $(R.id.ll_lock).setVisibility(View.GONE);

        mBtnPlay = $(R.id.btn_play);

        mBtnfastStart = $(R.id.btn_fast_start);
        mBtnfastEnd = $(R.id.btn_fast_end);
        mBtnFullScreen = $(R.id.btnFullScreen);


        mBtnfastEnd.setVisibility(View.GONE);
        mBtnfastStart.setVisibility(View.GONE);
        mBtnFullScreen.getBackground().setAlpha(50);

        mBtnPlay.getBackground().setAlpha(50);
        mBtnPlay.setOnClickListener(this);

        mBtnLock = $(R.id.btn_lock);
        mBtnReset = $(R.id.btn_reset);
        mImageCv = $(R.id.cvToast);

        mBtnExport = $(R.id.btnExport);
        mBtnTemplate = $(R.id.btnTemplate);
        mBtnSize = $(R.id.btn_size);

        mBtnExport.setBackground(getResources().getDrawable(R.drawable.pad_bg_edit_export));
        mBtnExport.setTextColor(getResources().getColor(R.color.pad_bg_color));

        mBtnTemplate.setBackground(getResources().getDrawable(R.drawable.pad_bg_edit_export));
        mBtnTemplate.setTextColor(getResources().getColor(R.color.pad_bg_color));

        mBtnSize.setBackground(getResources().getDrawable(R.drawable.pad_bg_edit_export));
        mBtnSize.setTextColor(getResources().getColor(R.color.pad_bg_color));
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_down_e);
        mBtnSize.setCompoundDrawables(null, null, drawable, null);

        mTvProportion = $(R.id.rb_proportion);
        mRlFullScreen = $(R.id.rl_fu_screen);
        mTvPrompt = $(R.id.tv_prompt);

        mHsvTime = $(R.id.hsv_timeline);
        mRlTimeline = $(R.id.rl_timeline);
        //不用的变量
        mTimeline = $(R.id.timeline);
        mTimeline.setVisibility(View.GONE);

        mCenterlineView = $(R.id.center_line);
        mNailLine = $(R.id.thumbnail);
        mDataLine = $(R.id.dataline);
        mDataGroupView = $(R.id.data_group);
        mLlContainer = $(R.id.linear_container);
        mLlDataGroupView = $(R.id.ll_data_group);

        mBtnKeyFrame = $(R.id.btn_keyframe);
        mDataGroupView.setBtnKeyframe(mBtnKeyFrame);
        mAudioView = $(R.id.audio);

        mBtnCopy = $(R.id.btn_copy);
        mBtnSplit = $(R.id.btn_split);
        mBtnDelete = $(R.id.btn_delete);
        mBtnMorph = $(R.id.btn_morph);

        mIvStart = $(R.id.iv_start);
        mIvEnd = $(R.id.iv_end);
        mIvSplit = $(R.id.iv_split);
        mIvSplit1 = $(R.id.iv_split1);
        llStart = $(R.id.ll_start);
        llEnd = $(R.id.ll_end);
        mIvStart.setOnClickListener(this);
        mIvEnd.setOnClickListener(this);
        mIvSplit.setOnClickListener(this);
        mIvSplit1.setOnClickListener(this);
        mBtnMorph.setEnabled(false);
        mBtnFullPlay = $(R.id.btn_full_play);
        mTvCurrentTime = $(R.id.tv_current_time);
        mTvTotalTime = $(R.id.tv_total_time);
        mSbTime = $(R.id.sb_time);

        mStubCrop = $(R.id.vsCrop);

        rlCover = $(R.id.rl_cover);
        rlCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击，避免传到下层
            }
        });

        mTvProgress = $(R.id.tv_progress);

        mPlayerContainer = $(R.id.pfl_video);
        mVirtualVideoView = $(R.id.vvp_video);

        mDragLibraryView = $(R.id.dragLv);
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
           $(R.id.ll_dialog).setOnClickListener(v -> ignoreGuideDialogClick(v));

           $(R.id.tv_dialog_ok).setOnClickListener(v -> dismissFirstEditGuide(vsTemplateTips, v));

           $(R.id.llTisps).setVisibility(View.GONE);
       }else {
           $(R.id.llTisps).setVisibility(View.VISIBLE);
       }

        rlNovice = $(R.id.rlNovice);
        mIvNovice = $(R.id.ivNovice);
        mIvNovice.setOnClickListener(this);


        llExport = $(R.id.llExport);

        mBtnVideo = $(R.id.tv_video);
        mBtnGif = $(R.id.tv_gif);

        llExport.setOnClickListener(v -> hideExportPanel(v));

        mBtnVideo.setOnClickListener(this);
        mBtnGif.setOnClickListener(this);
    }

    private boolean isIndex() {
        setIndex(mNailLine.getIndex());
        return mIndex < 0 || mIndex >= mSceneList.size();
    }

    private void keyframeStatue(boolean bSelect){
        mBtnKeyFrame.setEnabled(bSelect);
        mBtnCopy.setEnabled(bSelect);
        mBtnSplit.setEnabled(bSelect);
        mBtnDelete.setEnabled(bSelect);
        mBtnReset.setVisibility(bSelect ? View.VISIBLE : View.GONE);
    }


    /**
     * Renders one frame of the scene at the given time to a temp JPEG off the main flow, then
     * reports back through the handler with what 25; the message carries null when the snapshot
     * fails, so the receiver must handle a missing path.
     */
    private void snapshotSceneToFile(Scene scene, float time) {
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
        msg.what = FREEZE;
        msg.obj = filePath;
        mHandler.sendMessage(msg);
    }


    /**
     * Refits every scene's show rect to the new output size before the player resources are
     * rebuilt, so media keep their placement when the size changes.
     */
    private void refitScenesToSize(int srcWidth, int srcHeight,boolean isMorph) {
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
                mEditDataHandler, mVirtualVideo, mVirtualVideoView, () -> notifyReloadDone());
        // For a morph the first media of the current scene drops its second animation list and is
        // pinned by four corner points taken from its show rect.
        if (isMorph){
            MediaObject mediaObject = getCurrentScene().getAllMedia().get(0);
            mediaObject.setAnimationList(null);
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
            mMenuFragment.morph(!mSceneList.get(mIndex).getAllMedia().get(0).isShowByRectF());
        }

    }

    private void copyEndingClipFromAssets() {
        AssetManager assetManager = getAssets();//获得AssetManager对象
        // The ending clip is copied out of the assets only once; later calls reuse the existing
        // file.
        if (!FileUtils.isExist(mEndingPath))
            CoreUtils.assetRes2File(assetManager, "ending.mp4", mEndingPath);
    }

    private void applyCropResult(Scene scene, String coverPath, int mode) {
        // Nothing to apply when the crop screen returned neither a scene nor a cover.
        if (scene == null && coverPath == null)
            return;
        // Mode 1 edits picture-in-picture, 2 crops, 3 sets the cover and 4 adds a watermark; other
        // values are ignored.
        switch (mode) {
            case CROP_PIP:
                editPIP(scene);
                break;
            case CROP_MAIN:
                onCrop(scene);
                break;
            case CROP_COVER:
                coverFragment.setCoverPath(coverPath);
                break;
            case CROP_ADD_WATER:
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
    private void onCropFinished(int resultCode, final Scene scene, final String coverPath) {
        // State loss is allowed because the crop fragment may close after the activity has saved
        // its state; the fragment reference is cleared so a new one is created next time.
        getSupportFragmentManager().beginTransaction().remove(mCropFragment).commitAllowingStateLoss();
        mCropFragment = null;
        mStubCrop.setVisibility(View.GONE);
        // The result is applied 150 ms later, after the crop view is hidden, so the follow-up
        // screen is not opened while the removal is still in progress.
        mHandler.postDelayed(() -> applyCropResult(scene, coverPath, resultCode), 150);

    }

    private void onExitFullScreen(View view) {
        onClickFullScreen();
        // Leaving full screen cancels the pending auto-hide of the controls.
        mHandler.removeMessages(FULLSCREEN);
    }

    private void toggleFullScreenControls(View view) {
        // A tap toggles the full screen controls, but they are only hidden while playing so the
        // play button stays reachable when paused.
        if (mRlFullScreen.getVisibility() == View.VISIBLE) {
            if (isPlaying()) {//视频播放下点击隐藏播放按钮
                mRlFullScreen.setVisibility(View.GONE);
            }
        } else {
            mRlFullScreen.setVisibility(View.VISIBLE);
            if (isPlaying()) {//视频播放下点击出现播放按钮隐藏5S后消失
                mHandler.removeMessages(FULLSCREEN);
                // Message 26 hides the controls after 5 seconds; earlier ones are removed first so
                // each tap restarts the delay.
                mHandler.sendEmptyMessageDelayed(FULLSCREEN, 5000);
            }
        }
    }

    private void onFullScreenPlay(View view) {
        play();
        if (isPlaying()) {//视频播放下播放按钮5S后消失
            mHandler.removeMessages(FULLSCREEN);
            mHandler.sendEmptyMessageDelayed(FULLSCREEN, 5000);
        }
    }

    /**
     * 关闭媒体库
     */
    private void closeGallery() {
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
    private void onTimelineAddMedia() {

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
    private void onTimelineScroll(int min, boolean anim, boolean isDrag) {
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
    private void rescaleCaptionsAndStickersToContainer() {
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
    private boolean onPlayerTouch(View v, MotionEvent ev) {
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

    private void onDraftReady(ShortVideoInfoImp info) {
        initView();
        initTimeLine();
        initDragMedia();
        fixPreviewSize();
        fixContainerAspRatio();
        AppConfiguration.getAppConfig().setEnableBGMode(false);
        AppConfiguration.saveAppConfig();
        for (Scene scene1 : mSceneList) {
            // Only the first media of each scene goes onto the drag track, and get(0) throws if a
            // scene holds no media.
            addVideoObToMedia(scene1.getAllMedia().get(0), 0, null);
        }
        initFullScreen();
        // Posted so the runnable runs after the drag view has been laid out and has a size.
        mDragMediaView.post(() -> hideDragMedia());
        if (null != info) {
            if (info.isEnding()) { // 表示有片尾
                // The ending is added only when its file exists; if MediaObject creation fails the
                // scene list stays unchanged and no ending is shown.
                if (FileUtils.isExist(mEndingPath)) {
                    MediaObject mediaObject = null;
                    try {
                        mediaObject = new MediaObject(this, mEndingPath);
                        mEditDataHandler.initEnding(mediaObject);
                        Scene scene = VirtualVideo.createScene();// 建立场景
                        scene.addMedia(mediaObject);

                        // The ending scene is appended last, so it always follows every user scene
                        // in the list.
                        mSceneList.add(scene);
                        mNailLine.addEnding(scene);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (info.isTemplate()) {
                MediaCoverInfo cover = info.getCoverInfo();
                if (null != cover && cover.isCoverVideo() && !cover.isChange()) {//视频封面
                    // A video cover that has not been changed is captured 100 ms later through
                    // message 31.
                    mHandler.sendEmptyMessageDelayed(ADD_COVER, 100);
                }
                mTemplateMenu = false;
            }
        }
        // The first assignment is overwritten at once, so the template flag ends up set only from
        // hideExportTemplate, whatever the template branch above set it to.
        mTemplateMenu = true;
        mTemplateMenu = !mUIConfig.hideExportTemplate;
        AnalyzerManager.getInstance().init(this);
        loadVideo(false, false);
        setBtnEnabled(true);
        ((TextView) $(R.id.tv_save_and_exit)).setText(getString(R.string.vemultitrack_save_and_exit));
    }

    /**
     * Builds the draft info off the UI thread, then hands it to the UI-thread setup below.
     */
    private void loadDraftOrMedia(MediaObject mediaObject) {
        ShortVideoInfoImp info = initDraft(mediaObject);
        // A draft duration in seconds is converted to milliseconds; with no draft the summed
        // duration of the editing media is used instead.
        int duration = info != null ? Utils.s2ms(info.getDuration()) : getEditingMediasDuration();
        mEditDataHandler.setEditingVideoDuration(duration);
        int videoProportion = mUIConfig.videoProportion;
        // Proportion 0 leaves the aspect ratio unset, 1 keeps 0f, and anything else falls back to
        // 16:9 (1.7777778f) when no ratio was stored.
        if (videoProportion == 0) {
            mEditDataHandler.setProportionStatus(0);
        } else if (videoProportion == 1) {
            if (mEditDataHandler.getAsp() == 0f) {
                mEditDataHandler.setAsp(0f);
            }
            mEditDataHandler.setProportionStatus(1);
        } else {
            if (mEditDataHandler.getAsp() == 0f) {
                mEditDataHandler.setAsp(1.7777778f);
            }
            mEditDataHandler.setProportionStatus(2);
        }
        DraftManager.getInstance().setShortInfo(info);
        runOnUiThread(() -> onDraftReady(info));
    }

    private static void dismissFirstEditGuide(ViewStub stubEditGuide1, View inflated) {
        AppConfiguration.setFirstEdit(true);
        stubEditGuide1.setVisibility(View.GONE);
    }

    private void refreshPipTrack() {
        if (null != mDataGroupView && mEditDataHandler.getEditMode() == 5) {
            runOnUiThread(() -> invalidateDataGroupView());
        }
    }

    /**
     * Swaps the reversed copy into the current slot, carrying over the old scene's background
     * settings and filters so the reverse keeps its look.
     */
    private void onSceneReversed(Scene scene, final Scene copy) { //回调
        if (copy != null) {
            mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_upside_down));
            // The old scene is read by mIndex at callback time, so mIndex must still point to the
            // scene that was reversed.
            final Scene oldScene = mSceneList.get(mIndex);
            Object tag = oldScene.getTag();
            if (tag instanceof ExtSceneParam) {
                ExtSceneParam param = (ExtSceneParam) tag;
                // A fresh ExtSceneParam is made so the copy does not share its tag object with the
                // replaced scene.
                ExtSceneParam param1 = new ExtSceneParam();
                int angle = param.getAngle();
                String bgPath = param.getBgPath();
                int color = param.getColor();
                float bgBlur = param.getBgBlur();
                param1.setAngle(angle);
                param1.setBgPath(bgPath);
                param1.setBgBlur(bgBlur);
                param1.setColor(color);
                copy.setTag(param1);
                MediaObject oldBg = oldScene.getBackground();

                // A value of -1 marks "not set" for blur and color; a blur background is rebuilt
                // from the copy's own media so it matches the reversed clip.
                if (bgBlur != -1 && oldBg != null) {
                    try {
                        MediaObject oldVideo = copy.getAllMedia().get(0);
                        MediaObject bg = new MediaObject(oldVideo.getMediaPath());
                        Utils.backgroundBlur(oldVideo, bg, bgBlur, mLlContainer.getWidth(), mLlContainer.getHeight());
                        copy.setBackground(bg);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                } else if (color != -1) {
                    copy.setBackground(color);
                } else if (!TextUtils.isEmpty(bgPath)) {
                    try {
                        MediaObject bg = new MediaObject(this, bgPath);
                        bg.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                        bg.setAudioMute(true);
                        copy.setBackground(bg);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                copy.getAllMedia().get(0).changeFilterList(oldScene.getAllMedia().get(0).getFilterList());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            // Replacing at the same index keeps the timeline order and every offset before and
            // after the clip unchanged.
            mSceneList.set(mIndex, copy);
            onRefresh(true);
            onSaveDraft(1);
        }
    }

    /**
     * Reverses a picture-in-picture item while keeping its timeline range and filters.
     */
    private void onPipReversed(final CollageInfo collageInfo, MediaObject copy) {
        if (copy != null) {
            onSaveStep(getString(R.string.edit_menu_upside_down), 5);
            MediaObject mediaObject = collageInfo.getMediaObject();
            copy.setTimelineRange(mediaObject.getTimelineFrom(), mediaObject.getTimelineTo());
            try {
                copy.changeFilterList(collageInfo.getMediaObject().getFilterList());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            // The collages are removed from the player before the media is swapped and added back
            // afterwards, so the player holds no reference to the replaced media.
            DataManager.removeCollage(mVirtualVideo, mEditDataHandler.getCollageList());
            collageInfo.setMedia(copy, null);//改变成了复制的
            collageInfo.getMediaObject().refresh();
            DataManager.updateCollage(mVirtualVideo, mEditDataHandler.getCollageList());
            onSaveDraft(5);
        }
    }

    /**
     * Starts the editor for a result; the scenes go in as a parcelable list under
     * "intent_extra_scene".
     */
    public static void newInstance(Activity context, boolean exampleImport, boolean exampleExport, ArrayList<Scene> sceneList, int requestCode) {
        Intent intent = new Intent(context, PadEditActivity.class);
        intent.putParcelableArrayListExtra("intent_extra_scene", sceneList);
        intent.putExtra("example_import", exampleImport);
        intent.putExtra("example_export", exampleExport);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * When the template screen returns without an edit, the draft session is closed and the editor
     * exits with RESULT_CANCELED.
     */
    private void makeTemplate(Intent data) {
        if (TemplateMakeActivity.isEdit(data)) {
            AnalyzerManager.getInstance().init(this);
            onRefresh(true);
        } else {
            DraftManager.getInstance().onExit();
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    /**
     * Dispatches handler messages by their what code; codes without a branch are ignored.
     */
    private void message(Message msg) {
        int what = msg.what;
        if (what == REFRESH_TIME) {
            setprogress(getCurrentPosition());
        } else if (what == ADD_CV) {
            mImageCv.setVisibility(View.GONE);
        } else if (what == RELOAD) {
            hideLoading();
            onRefresh(true);
        } else if (what == FREEZE) {// 定格返回
            String mMediaPath = (String) msg.obj;
            if (!TextUtils.isEmpty(mMediaPath)) {
                int position = getCurrentIndex();
                onSaveStep(getString(R.string.edit_menu_freeze), 37);
                // When the current scene can be split, the 3-second freeze frame goes right after
                // the split point at position + 1.
                if (split(null)) { // 分割当前Scene，增加一个分割
                    MediaObject mediaObject = null;
                    Scene scene = VirtualVideo.createScene();
                    try {
                        mediaObject = new MediaObject(mMediaPath);
                        // Freeze frames are still images shown for 3 seconds with the default
                        // image animation turned off.
                        mediaObject.setIntrinsicDuration(3f);
                        mediaObject.setClearImageDefaultAnimation(true);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                    if (mediaObject != null) {
                        scene.addMedia(mediaObject);
                        mSceneList.add(position + 1, scene);
                        mNailLine.addScene(position + 1, scene);
                        if (mEditDataHandler.getEditMode() != 6) {
                            resetHome();
                        }
                        int[] timeGroup = getIndexTime(position + 1);
                        // Data items after the insert point are shifted by the freeze length, for
                        // example 3000 ms when getDuration returns 3 seconds.
                        mEditDataHandler.addOffsetTime(timeGroup[0], mDuration, Utils.s2ms(mediaObject.getDuration()));
                        ArrayList<EffectInfo> effects = new ArrayList<>();
                        // The freeze effect is reset to a range of 0 to 0 before being attached to
                        // the new media.
                        mFreezeInfo.setTimelineRange(0, 0);
                        effects.add(mFreezeInfo);
                        mediaObject.setEffectInfos(effects);
                        onRefresh(true);
                        seekAndScroll(timeGroup[0]);
                    } else
                        onToast(getString(R.string.error_freeze_failure));
                    onSaveDraft(1);
                } else if (position >= 0 && position < mSceneList.size()) {
                    MediaObject mediaObject = null;
                    Scene scene = VirtualVideo.createScene();
                    try {
                        mediaObject = new MediaObject(mMediaPath);
                        mediaObject.setIntrinsicDuration(3f);
                        mediaObject.setClearImageDefaultAnimation(true);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                    if (mediaObject != null) {
                        int timeGroup[] = getIndexTime(position);
                        scene.addMedia(mediaObject);
                        int time = 0;
                        if (Math.abs(getCurrentPosition() - timeGroup[0]) < 100) { // 说明靠前
                            mSceneList.add(position, scene);
                            mNailLine.addScene(position, scene);
                            time = timeGroup[0];
                        } else {
                            mSceneList.add(position + 1, scene);
                            mNailLine.addScene(position + 1, scene);
                            time = timeGroup[1];
                        }
                        if (mEditDataHandler.getEditMode() != 6) {
                            resetHome();
                        }
                        mEditDataHandler.addOffsetTime(time, mDuration, Utils.s2ms(mediaObject.getDuration()));
                        ArrayList<EffectInfo> effects = new ArrayList<>();
                        mFreezeInfo.setTimelineRange(0, 0);
                        effects.add(mFreezeInfo);
                        mediaObject.setEffectInfos(effects);
                        onRefresh(true);
                        seekAndScroll(time);
                    } else
                        onToast(getString(R.string.error_freeze_failure));
                    onSaveDraft(1);
                }
            }
            // Loading is hidden even when the path is empty or the freeze fails.
            hideLoading();
        } else if (what == FULLSCREEN) {
            mRlFullScreen.setVisibility(View.GONE);
        } else if (what == HIDE_PROMPT) {
            Animation topOutAnim = AnimationUtils.loadAnimation(this, R.anim.top_out);
            mTvPrompt.startAnimation(topOutAnim);
            topOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTvPrompt.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else if (what == FRESH_DATA) {
            if (mLlDataGroupView.getVisibility() == View.VISIBLE) {
                TimeDataInfo<Object> info = mDataGroupView.getCurrentData();// 取当前选择的控件
                // The selection id is kept across the rebuild so the same item stays selected; 0
                // is used when nothing was selected.
                int id = info != null ? info.getId() : 0;
                mDataGroupView.start(mEditDataHandler, null);
                mDataGroupView.setSelectId(id);
            }
        } else if (what == FRESH_COVER) {// 刷新封面
            if (mNailLine != null)
                mNailLine.freshCoverBitmap();
        } else if (what == ADD_COVER) {
            captureCover();
        } else if (what == REFRESH) {
            mVirtualVideoView.refresh();
        }
    }

    private void notifyCompletion() {
        if (mPositionListenerList == null)
            return;
        // Only PreviewListener instances get lifecycle events; plain position listeners receive
        // only positions.
        for (int i = 0; i < mPositionListenerList.size(); i++) {
            PreviewPositionListener mListener = mPositionListenerList.valueAt(i);
            if (mListener instanceof PreviewListener) {
                ((PreviewListener) mListener).onCompletion();
            }
        }
    }

    private void notifyPlayPause() {
        if (mPositionListenerList == null)
            return;
        for (int i = 0; i < mPositionListenerList.size(); i++) {
            PreviewPositionListener mListener = mPositionListenerList.valueAt(i);
            if (mListener instanceof PreviewListener) {
                ((PreviewListener) mListener).onPlayPause(isPlaying());
            }
        }
    }

    private void notifyPosition(int position) {
        if (mPositionListenerList == null)
            return;
        for (int i = 0; i < mPositionListenerList.size(); i++) {
            PreviewPositionListener mListener = mPositionListenerList.valueAt(i);
            mListener.onGetPosition(position);
        }
    }

    private void notifyPrepared() {
        if (mPositionListenerList == null)
            return;
        for (int i = 0; i < mPositionListenerList.size(); i++) {
            PreviewPositionListener mListener = mPositionListenerList.valueAt(i);
            if (mListener instanceof PreviewListener) {
                ((PreviewListener) mListener).onPrepared();
            }
        }
    }

    private void onAddMedia(int resultCode, Intent data) {//增加视频
        // Result code 512 is accepted along with RESULT_OK; any other code or missing data is
        // ignored.
        if (!((resultCode == 512) || (resultCode == Activity.RESULT_OK)))
            return;
        if (data == null)
            return;
        onAddMedia(data.getParcelableArrayListExtra("extra_media_list"), data);
    }

    private void onAddMusic(int resultCode, Intent data) {
        // Music may span from the playhead to the total duration minus the theme tail.
        SoundInfo info = mIEditHelper.toMusic(resultCode, data, getCurrentPosition(), mDuration - mEditDataHandler.getThemeLast());
        if (null != info) {
            mEditDataHandler.addMusic(info, true);
            onRefresh(false);
        }
    }

    /**
     * Collects the beat times of background music first, then of audio tracks, without sorting or
     * removing duplicates.
     */
    private ArrayList<Float> onCaiDian() {
        ArrayList<Float> list = new ArrayList<>();
        ArrayList<SoundInfo> musicList = mEditDataHandler.getMusicInfoList();
        ArrayList<SoundInfo> audios = mEditDataHandler.getAudios();
        for (int i = 0; i < musicList.size(); i++) {
            ArrayList<Float> timeList = musicList.get(i).getTimeList();
            for (int j = 0; j < timeList.size(); j++) {
                list.add(timeList.get(j));
            }
        }
        for (int i = 0; i < audios.size(); i++) {
            ArrayList<Float> timeList = audios.get(i).getTimeList();
            for (int j = 0; j < timeList.size(); j++) {
                list.add(timeList.get(j));
            }
        }
        return list;
    }

    private void onClickAudio() {
        if (mMenuFragment == null)
            mMenuFragment = mEditMenuHandler.getMenuFragment();
        mMenuFragment.onClickMenu(2);
        mEditDataHandler.setEditMode(4);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_audio));
    }

    /**
     * Copy works by edit mode: 5 copies picture-in-picture, 1 copies the current clip, and any
     * other mode copies the selected data item.
     */
    private void onClickCopy() {
        int mode = mEditDataHandler.getEditMode();
        mDragHandler.onSave();
        if (mode == 5) {
            mEditMenuHandler.onPipCopy();
        } else if (mode == 1) {// 在视频片段时进行复制
            mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_copy));
            int timeGroup[] = getIndexTime(mIndex);
            // The copy is inserted at the end of the current clip, so data after that point shifts
            // by the copy's length in milliseconds.
            int insertime = timeGroup[1];// 结束时间
            int timeOut = mDuration;
            Scene copy = getCurrentScene().copy();

            int timeIn = 0 + Utils.s2ms(copy.getDuration());
            mSceneList.add(mIndex + 1, copy);
            mNailLine.addScene(mIndex + 1, copy);
            mEditDataHandler.addOffsetTime(insertime, timeOut, timeIn);
            // Any pending refresh of the data group is dropped so only one refresh runs.
            mHandler.removeMessages(FRESH_DATA);
            mHandler.sendEmptyMessage(FRESH_DATA);

            onRefresh(true);
            timeGroup = getIndexTime(mIndex + 1);
            seekAndScroll(timeGroup[0]);
            onSaveDraft(1);
        } else {// 表示数据的复制
            TimeDataInfo<Object> info = mDataGroupView.getCurrentData(); // 取当前选择的数据
            if (info == null)
                onToast(getString(R.string.unknown_mistake));
            else if (!info.onCopy(mDuration)) // 处理是否可复制
                onToast(getString(R.string.error_copy_no));
        }
    }

    private void onClickCover() {
        // Cover editing is ignored while a menu fragment is open.
        if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE)
            return;
        mExportSelect = ExportSelect.EDIT_COVER;
        // The cover edit starts from the compulsory draft save; mExportSelect tells the save
        // callback what to do next.
        DraftManager.getInstance().onSaveDraftAllCompulsory();//保存所有步骤
    }

    private void onClickDataIndex(int index, int type) {
        int editMode = mEditDataHandler.getEditMode();
        // Mode 1 is scene editing, where a click on an overlay item is ignored here.
        if (editMode == 1) {
            return;
        }
        keyframeStatue(false);
        if (mMenuFragment == null) {
            mMenuFragment = mEditMenuHandler.getMenuFragment();
        }
        // Clearing the thumbnail selection keeps a scene and an overlay item from being selected
        // at the same time.
        mNailLine.setIndex(-1);
        if (index != -1) {
            // Type 0 keeps the current menu level; any other type first asks the menu fragment to
            // reset, and a positive result becomes the new edit mode before the mode is read
            // again.
            if (type != 0) {
                int current = mMenuFragment.resetOriginal();
                if (current > 0) {
                    editMode = current;
                    mEditDataHandler.setEditMode(editMode);
                    dragMedia(false);
                }
            }
            editMode = mEditDataHandler.getEditMode();
            TimeDataInfo<Object> dataInfo = mDataGroupView
                    .getCurrentData();
            // The item may have been cleared by the reset above; nothing is done without a current
            // item.
            if (dataInfo == null) {
                return;
            }
            if (type == 3002) {
                mMenuFragment.padMenu3Text(dataInfo.getIsExtractWord());
            } else if (editMode == 4) {
                mMenuFragment.padMenu3Audio(type == 32
                        || type == 34);
            }
            // Audio (4) and picture-in-picture (5) never show the start/end trim handles in this
            // method.
            if (editMode != 4
                    && editMode != 5) {
                // Midpoint test: if the playhead is at or before the middle of the selected item,
                // the start handle is shown. For an item spanning 1000 to 3000 ms the middle is
                // 2000, so a playhead at 1500 shows the start handle and at 2500 the end handle.
                if ((dataInfo.getTimelineEnd() - dataInfo.getTimelineStart()) / 2
                        + dataInfo.getTimelineStart() >= getCurrentPosition()) {
                    llStart.setVisibility(View.VISIBLE);
                    mIsLeft = true;
                    mDataGroupView.setMove(true, false);
                    llEnd.setVisibility(View.GONE);
                } else {
                    mIsLeft = false;
                    llStart.setVisibility(View.GONE);
                    llEnd.setVisibility(View.VISIBLE);
                    mDataGroupView.setMove(false, true);
                }

                setHandleBtn(dataInfo, mIsLeft);
            }
            if (editMode == 3) {// 文字
                mEditMenuHandler.onEdit(type);
                onClickModeLevel3(editMode, type);
                mDragHandler.edit(dataInfo.getIndex(), type);
            } else if (editMode == 4) {// 音频混音
                onClickModeLevel3(editMode, type);
                keyframeStatue(true);
            } else if (editMode == 5) {// 画中画
                mBtnMorph.setEnabled(true);
                MediaObject scene = getCurrentCollage()
                        .getMediaObject();
                setMorphBtn(scene);
                onClickModeLevel3(editMode, type);
                mMenuFragment.editPIPEnabled(mEditDataHandler.getCollageInfo(index));
                mEditMenuHandler.onSelectPIP(index);
            } else if (editMode == 6) {// 特效
                onClickModeLevel3(editMode, type);
                mEditMenuHandler.onEdit(type);
                mBtnDelete.setEnabled(true);
                mBtnCopy.setEnabled(true);
                mBtnSplit.setEnabled(true);
            } else if (editMode == 7) {// 滤镜
                mMenuFragment.setCurrentMenu(6, dataInfo.getType());
                mEditMenuHandler.onEdit(type);
                mBtnDelete.setEnabled(true);
                mBtnCopy.setEnabled(true);
                mBtnSplit.setEnabled(true);
            } else if (editMode == 12) {// 涂鸦
                mMenuFragment.setCurrentMenu(10, dataInfo.getType());
                mBtnCopy.setEnabled(true);
                mBtnSplit.setEnabled(true);
                mBtnDelete.setEnabled(true);
            } else if (editMode == 9) {// 水印
                mBtnCopy.setEnabled(true);
                mBtnDelete.setEnabled(true);
                mBtnSplit.setEnabled(true);
                mDragHandler.edit(dataInfo.getIndex(), editMode);
                mMenuFragment.setCurrentMenu(9, dataInfo.getType());
            } else if (editMode == 3001) {
                onClickModeLevel3(editMode, type);
                WordTemplateInfo templateInfo = (WordTemplateInfo) dataInfo.getData();
                mMenuFragment.setTextTemplateBind(templateInfo.isBindScene());
            }
        } else {
            // Index -1 deselects: an open sub-menu is closed first, and a back result of 0 commits
            // the pending edit through onSure.
            if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                if (mEditMenuHandler.onBack() == 0) {
                    onSure(false);
                }
                editMode = mEditDataHandler.getEditMode();
                if (editMode == 5) {
                    mMenuFragment.onClickModeLevel2(editMode);
                }
            } else if (mMenuFragment.getCurrentMenu() > 2
                    && mEditDataHandler.getEditMode() == 5) {
                mBtnMorph.setEnabled(false);
                mMenuFragment.onClickModeLevel2(mEditDataHandler.getEditMode());
                mEditMenuHandler.onSelectPIP(-1);
            } else if (mMenuFragment.getCurrentMenu() > 2) {
                mMenuFragment.onClickModeLevel2(mEditDataHandler.getEditMode());
            }
            mDataLine.setIndex(-1);
            mDragHandler.onSave();
            llStart.setVisibility(View.GONE);
            llEnd.setVisibility(View.GONE);

        }
    }

    private void onClickDelete() {
        int editMode = mEditDataHandler.getEditMode();
        // Drag edits are saved before any deletion so the pending change is not lost with the
        // item.
        mDragHandler.onSave();
        if (editMode == 1) {
            deleteScene();
            mBtnMorph.setEnabled(false);
        } else if (editMode == 5) {
            mMenuFragment.onClickMenu(4);
            mEditMenuHandler.onDeletePIP();
            keyframeStatue(false);
            mBtnMorph.setEnabled(false);
        } else {
            // A positive return is the edit mode to return to after the delete; 0 or less keeps
            // the current menu.
            int current = mDataGroupView.delete();
            if (current > 0) {
                if(findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE){
                    if(mEditMenuHandler.onBack() == 0){
                        onSure(false);
                    }
                }
                editMode = current;
                mMenuFragment.onClickMenu(editMode);
            }
            keyframeStatue(false);
        }
        // Deleting a scene or item can change the total length, so the shown time is refreshed in
        // every branch.
        onFreshTotalTime();
    }

    /**
     * 涂鸦
     */
    private void onClickDoodle() {

        mEditDataHandler.setEditMode(12);
        mMenuFragment.onClickMenu(10);
        editMode();

        showHideTopBar(getString(R.string.edit_menu_doodle));

        // With no doodles yet, the doodle sub-menu opens directly so the user can start drawing.
        if (mEditDataHandler.getGraffitiList().size() <= 0) {
            mEditMenuHandler.onLevelMenu(R.id.btn_doodle);
            mMenuFragment.onClickDoodle(true);
        }
    }


    private void onClickEdit(boolean current) {
        mBtnMorph.setEnabled(true);
        // Every scene is read through its first media object, so a scene with no media would throw
        // here.
        setMorphBtn(getCurrentScene().getAllMedia().get(0));
        // In full screen only the morph button state is updated; menus and selection stay
        // untouched.
        if (mIsFullScreen) {
            return;
        }
        if (current) {
            setIndex(getCurrentIndex());
            mNailLine.setIndex(mIndex);
        } else {
            // Holds the start and end time of the scene at mIndex. A playhead on or past either
            // edge is moved 50 ms inside, e.g. 2000 to 5000 becomes a seek to 2050, so the preview
            // shows this scene and not its neighbour.
            int[] time = getIndexTime(mIndex);
            if (getCurrentPosition() <= time[0]) {
                seekAndScroll(time[0] + 50);
            } else if (getCurrentPosition() >= time[1]) {
                seekAndScroll(time[1] - 50);
            }
            if (mMenuFragment == null) {
                mMenuFragment = mEditMenuHandler.getMenuFragment();
            }
            mEditMenuHandler.loadMenu(true);
            mTranslateIndex = mIndex;
        }

        // When an ending exists it is the last entry of mSceneList, so the last index edits the
        // ending, not a normal scene.
        if (mEditDataHandler.getEnding() != null
                && mIndex >= mSceneList.size() - 1) { // 编辑封尾状态
            mMenuFragment.onClickMenu(1);
            mMenuFragment.editEnding(true);
            keyframeStatue(false);
            mBtnDelete.setEnabled(true);
        } else {
            dragMedia(true);
            mMenuFragment.editEnding(false);
            MediaObject mediaObject = mSceneList.get(mIndex).getAllMedia().get(0);
            boolean allowMorph;
            // Morph is only offered for media placed by four corner points, not by a show
            // rectangle.
            if (mediaObject.isShowByRectF()) {
                allowMorph = false;
            } else {
                allowMorph = true;
            }
            mMenuFragment.morph(allowMorph);
            mMenuFragment.onClickMenu(1);
            keyframeStatue(true);
        }
        // Edit mode is set last, after the menu calls above, which read the previous mode.
        mEditDataHandler.setEditMode(1);
        showHideTopBar(getString(R.string.edit_menu_edit));
        showPrompt();

    }

    private void onClickEffect() {
        mEditDataHandler.setEditMode(6);
        mMenuFragment.onClickMenu(5);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_effect));
        if (mEditDataHandler.getEffectList().size() <= 0) {
            mMenuFragment.onMenu(R.id.btn_effects);
            mMenuFragment.onClickEffect(true);
        }
    }

    /**
     * 滤镜
     */
    private void onClickFilter() {
        mEditDataHandler.setEditMode(7);
        mMenuFragment.onClickMenu(6);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_filter));
    }

    /**
     * 全屏
     */
    @SuppressLint("InlinedApi")
    private void onClickFullScreen() {
        if (!mIsFullScreen) {
            // The play state is captured before pausing so playback can resume after the layout
            // switch.
            boolean isPlay = isPlaying();
            mIsFullScreen = true;
            onVideoPause();
            // Any open edit menu is closed and the pending edit committed before the editing
            // chrome is hidden.
            if (mEditDataHandler.getEditMode() != 0) {
                if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                    if(mEditMenuHandler.onBack() == 0){
                        onSure(false);
                    }
                } else if (findViewById(R.id.ll_menu).getVisibility() == View.VISIBLE) {
                    mEditMenuHandler.onBackPressed();
                }
                resetHome();
            }
            if (CoreUtils.hasIceCreamSandwich())
                mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | 0x00001000);
            $(R.id.titlebar_layout).setVisibility(View.GONE);
            $(R.id.rl_play).setVisibility(View.GONE);
            $(R.id.rl_menu).setVisibility(View.GONE);
            $(R.id.rl_menu2).setVisibility(View.GONE);
            $(R.id.fragment).setVisibility(View.GONE);
            $(R.id.hsv_menu).setVisibility(View.GONE);
            $(R.id.ll_full_screen).setVisibility(View.VISIBLE);

            mTvTotalTime.setText(getTime(mDuration));
            // Maps the playhead onto the seek bar. At 3000 of 12000 ms with a max of 1000 the
            // progress is 250. A zero mDuration gives NaN or infinity before the int cast.
            mSbTime.setProgress((int) (getCurrentPosition() * 1.f / mDuration * mSbTime.getMax()));

            if (isPlay)
                onVideoStart();

        } else {
            mIsFullScreen = false;
            $(R.id.btnExport).setVisibility(View.VISIBLE);
            $(R.id.btnTemplate).setVisibility(View.VISIBLE);
            if (CoreUtils.hasIceCreamSandwich())
                mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            $(R.id.titlebar_layout).setVisibility(View.VISIBLE);
            $(R.id.rl_play).setVisibility(View.VISIBLE);
            $(R.id.rl_menu).setVisibility(View.VISIBLE);
            $(R.id.rl_menu2).setVisibility(View.VISIBLE);
            $(R.id.fragment).setVisibility(View.VISIBLE);
            $(R.id.hsv_menu).setVisibility(View.VISIBLE);
            $(R.id.ll_full_screen).setVisibility(View.GONE);
            onVideoPause();
        }
        // The preview is redrawn after each switch because its container size changes.
        mVirtualVideoView.refresh();
    }

    /**
     * 添加关键帧
     */
    private void onClickKeyframe() {
        int editMode = mEditDataHandler.getEditMode();
        TimeDataInfo<Object> dataInfo = mDataGroupView
                .getCurrentData();
        if (editMode == 3) { // 文字
            // Text keyframes are added only with a selected item; subtitles (type 30) are saved as
            // a draft only when their word info exists, other text as type 31.
            if (dataInfo != null) {
                mDragHandler.addKeyframe(false);
                final int type = dataInfo.getType();
                if (type == TimeDataInfo.TYPE_WORD) { // 字幕
                    if (mEditDataHandler.getWordInfo(dataInfo.getIndex()) != null) {
                        onSaveDraft(30);
                    }
                } else {
                    onSaveDraft(31);
                }
            }
            if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                mDataGroupView.invalidate();
            }
        } else if (editMode == 5) {// 画中画
            // Unlike the other branches, dataInfo is not checked for null here.
            if (mEditDataHandler.getCollageInfo(dataInfo.getIndex()) != null)
                mEditMenuHandler.addKeyframe();
        } else if (editMode == 1) { // 编辑
            // The undo step is saved before the keyframe is added so undo restores the state
            // without it.
            mEditDataHandler.onSaveStep((getString(R.string.edit_menu_keyframe)), 1);
            addMediaKeyframe(false);
        } else if (editMode == 4) {// 音频混音
            if (dataInfo != null) {
                mEditDataHandler.onSaveStep((getString(R.string.edit_menu_keyframe)), dataInfo.getType());
                SoundInfo soundInfo = ((SoundInfo) dataInfo
                        .getData());
                mKeyframeHandler.addKeyframeMusic(soundInfo, false);
                onRefresh(false);
                mDataGroupView.invalidate();
            }
        }
    }

    /**
     * 画中画
     */
    private void onClickPIP() {
        mEditDataHandler.setEditMode(5);
        mMenuFragment.onClickMenu(4);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_pip));
        mLlContainer.setVisibility(View.VISIBLE);
        if (mEditDataHandler.getCollageList().size() <= 0) {
            mMenuFragment.onClickPIP(true);
            ll_gallery.setVisibility(View.VISIBLE);
            mCollageFragment.selectAll();
        }


    }

    /**
     * 画幅
     */
    private void onClickProportion() {
        isProportion = true;
        mEditMenuHandler.onProportion();
    }

    /**
     * 恢复默认
     */
    private void onClickReset() {
        int editMode = mEditDataHandler.getEditMode();
        if (editMode == 1 || editMode == 8) { // 编辑
            // Returns when mIndex is out of range, e.g. with no scenes or after deletions.
            if (mIndex < 0 || mIndex >= mSceneList.size()) {
                return;
            }
            // The undo step is recorded before any media values change.
            onSaveStep(getString(R.string.reset), 36);
            Scene scene = mSceneList.get(mIndex);
            MediaObject mediaObject = scene.getAllMedia().get(0);
            // The container size converts normalized 0..1 coordinates into pixels for the drag
            // frame.
            int width = mLlContainer.getWidth();
            int height = mLlContainer.getHeight();
            if (mediaObject.isShowByRectF()) {
                //原始显示区域的动画
                VideoOb videoOb = (VideoOb) (mediaObject.getTag());
                if (videoOb != null) {
                    AnimInfo animInfo = videoOb.getAnimInfo();
                    MediaAnimParam animParam = videoOb.getAnimParam();
                    List<AnimationGroup> list = mediaObject.getAnimGroupList();
                    if (animInfo != null && animParam != null && list != null
                            && list.size() >= 1) {
                        Utils.resetAnimList(this, mediaObject, animParam,
                                mEditDataHandler.getAsp());
                    }
                }
                RectF rect = new RectF();
                RectF clipRectF = mediaObject.getClipRectF();
                float mediaAsp;
                // The aspect ratio comes from the crop rectangle when set, else from the full
                // media size.
                if (clipRectF != null && !clipRectF.isEmpty()) {
                    mediaAsp = clipRectF.width() / clipRectF.height();
                } else {
                    int videoWidth = mediaObject.getWidth();
                    int videoHeight = mediaObject.getHeight();
                    mediaAsp = videoWidth * 1.f / videoHeight;
                }
                //显示的和视频比例不一样的
                float auto_scale_show_ratio = mEditDataHandler.getAsp();
                // Fits the media into the frame with its ratio kept. Media 16:9 (1.78) in a 1:1
                // frame gives tempW 0.5625, so the rectangle runs from 0.21875 to 0.78125
                // vertically at full width. Narrower media is centred horizontally the same way.
                if (mediaAsp > auto_scale_show_ratio) {
                    float tempW = auto_scale_show_ratio / mediaAsp;
                    rect.set(0.0f, (1f - tempW) / 2.0f, 1.0f, (tempW + 1f) / 2.0f);
                } else {
                    float tempH = mediaAsp
                            / auto_scale_show_ratio;

                    rect.set((1f - tempH) / 2.0f, 0.0f, (tempH + 1f) / 2.0f, 1.0f);
                }
                mediaObject.setShowAngle(0);
                mediaObject.setShowRectF(rect);
                mediaObject.refresh();
                ExtSceneParam sceneParam = null;
                Object tag = mSceneList.get(mIndex).getTag();
                // The scene tag is reused when it already holds the extra parameters, else a new
                // one is attached, so the reset rotation and rectangle are kept with the scene.
                if (tag instanceof ExtSceneParam) {
                    sceneParam = (ExtSceneParam) tag;
                } else {
                    sceneParam = new ExtSceneParam();
                    mSceneList.get(mIndex).setTag(sceneParam);
                }
                sceneParam.setAngle(0);
                sceneParam.setMediaShowRectF(rect);
                RectF mRectF = new RectF(rect.left * width, rect.top * height,
                        rect.right * width, rect.bottom * height);
                mDragMediaView.setData(mRectF, 0.0f);
            } else {
                mediaObject.setShowAngle(0);
                // Corner-point media is reset to the four corners of the frame: top-left,
                // top-right, bottom-left, bottom-right.
                mediaObject.setShowPointFs(new PointF(0, 0), new PointF(1, 0),
                        new PointF(0, 1), new PointF(1, 1));
                ArrayList<PointF> arrayList = new ArrayList<PointF>();
                // The drag view takes corners in the order top-left, top-right, bottom-right,
                // bottom-left, which differs from the order given to setShowPointFs.
                arrayList.add(new PointF(mediaObject.getLt().x * width,
                        mediaObject.getLt().y * height));
                arrayList.add(new PointF(mediaObject.getRt().x * width,
                        mediaObject.getRt().y * height));
                arrayList.add(new PointF(mediaObject.getRb().x * width,
                        mediaObject.getRb().y * height));
                arrayList.add(new PointF(mediaObject.getLb().x * width,
                        mediaObject.getLb().y * height));
                mDragMediaView.setData(arrayList, 0.0f);
            }
            // A keyframe is written after the reset so the reset holds at the current time.
            addMediaKeyframe(true);
            onSaveDraft(1);
        } else {
            mEditMenuHandler.onReset();
            mDragHandler.onReset();
        }
    }

    /**
     * 分割
     */
    private void onClickSplit() {
        int editMode = mEditDataHandler.getEditMode();
        if (editMode == 5) { // 画中画
            mEditMenuHandler.onPipSplit();
        } else if (editMode == 1) { // 编辑
            setIndex(mNailLine.getIndex());
            // Only splits when isIndex returns false for the selected scene.
            if (!isIndex()) {
                split(getString(R.string.edit_menu_split));
            }
        } else {
            TimeDataInfo<Object> dataInfo = mDataGroupView
                    .getCurrentData();
            if (dataInfo != null) {
                // Splitting needs at least 100 ms on each side of the playhead. An item from 1000
                // to 3000 can split between 1100 and 2900.
                if ((dataInfo.getTimelineEnd() - getCurrentPosition() < 100)
                        || (getCurrentPosition() - dataInfo
                        .getTimelineStart() < 100)) {
                    onToast(getString(R.string.error_split_no));
                } else {
                    mDragHandler.onSave();
                    onSaveStep((getString(R.string.edit_menu_split)), dataInfo.getType());
                    // If the split fails, the undo step saved just before is removed so no empty
                    // step is left.
                    if (!dataInfo.split()) {
                        onDeleteStep();
                    }
                }
            }
        }
    }

    /**
     * 文字/贴图
     */
    private void onClickTextAndSticker() {
        // Returns without doing anything if the container or handlers are not set up yet.
        if (null != mLlContainer && mEditDataHandler != null
                && mEditMenuHandler != null) {
            mLlContainer.setVisibility(View.VISIBLE);
            mEditDataHandler.setEditMode(3);
            mMenuFragment = mEditMenuHandler.getMenuFragment();
            mMenuFragment.onClickMenu(3);
            editMode();
            showHideTopBar(getString(R.string.text_sticker));
        }
    }

    private boolean onClickVideo(float x, float y) {
        // While a sub-menu is open, clicks on the video are consumed and do nothing else.
        if ($(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
            return true;
        }
        int editMode = mEditDataHandler.getEditMode();
        // Outside edit mode the hit test tries text and stickers, picture in picture, watermark,
        // doodle and last the ending; the first match takes the click.
        if (editMode == 0) {// 不是编辑状态
            // 判断是否在文字和贴图列表中
            if (clickJudgeText(x, y, true)) {
                return true;
            }

            // 判断是否在画中画列表中
            if (clickJudgePIP(x, y, true)) {
                return true;
            }
            // 判断是否在水印列表中
            if (clickJudgeMASK(x, y, true)) {
                return true;
            }
            // 判断是否在涂鸦列表中
            boolean doodle = clickJudgeDoodle(true);
            if (!doodle) {
                return clickJudgeEnding(x, y);
            } else {
                return doodle;
            }
        } else if (editMode == 3) {
            return clickJudgeText(x, y, false);
        } else if (editMode == 5) {// 画中画
            return clickJudgePIP(x, y, false);
        } else if (editMode == 9) {// 水印
            return clickJudgeMASK(x, y, false);
        } else if (editMode == 12) {// 涂鸦
            return clickJudgeDoodle(false);
        }
        return false;
    }

    /**
     * 水印
     */
    private void onClickWatermark() {
        mEditDataHandler.setEditMode(9);
        mLlContainer.setVisibility(View.VISIBLE);
        mMenuFragment.onClickMenu(9);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_mosaic));
    }

    /**
     * 裁剪返回值
     */
    private void onCrop(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                Scene scene = intent
                        .getParcelableExtra("intent_extra_scene");
                if (scene == null) {
                    return;
                }
                MediaObject mediaObject = scene.getAllMedia().get(0);
                RectF clipRectF = mediaObject.getClipRectF();
                float asp = 0f;
                if (clipRectF != null && !clipRectF.isEmpty()) {
                    asp = clipRectF.width() / clipRectF.height();
                } else {
                    asp = (float) mediaObject.getWidth()
                            / (float) mediaObject.getHeight();
                }
                // The old animation list is cleared because it was based on the size before
                // cropping.
                mediaObject.setAnimationList(null);
                float auto_scale_show_ratio = mVirtualVideoView
                        .getPreviewAspectRatio();
                // A width of 1000 is only a reference size for the preview ratio. At 16:9 (1.78)
                // the height is 562, and fixShowRectF fits the new ratio inside it.
                int showWidth = 1000;
                int showHeight = (int) (showWidth / auto_scale_show_ratio);
                RectF rect = new RectF();
                MiscUtils.fixShowRectF(asp, showWidth, showHeight, rect);
                // Media rotated to landscape gets no show rectangle.
                mediaObject.setShowRectF(!mediaObject.checkIsLandRotate() ? rect : null);
                Object tag = scene.getTag();
                if (tag instanceof ExtSceneParam) {// 更改虚化背景
                    ExtSceneParam sceneParam = (ExtSceneParam) tag;
                    MediaObject backgroundMedia = scene.getBackground();
                    // A blurred background (bgBlur not -1) takes the new trim, crop, rotation and
                    // flip so it stays matched to the main media.
                    if (sceneParam.getBgBlur() != -1
                            && backgroundMedia != null) {
                        backgroundMedia.setTimeRange(
                                mediaObject.getTrimStart(),
                                mediaObject.getTrimEnd());
                        backgroundMedia.setClipRectF(clipRectF);
                        backgroundMedia.setShowAngle(Utils.getBGShowAngle(mediaObject.getShowAngle()));
                        backgroundMedia.setFlipType(mediaObject.getFlipType());
                    }
                }
                // The undo step is saved before the cropped scene replaces the old one at mIndex.
                mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_crop));
                mSceneList.set(mIndex, scene);
                mNailLine.onChange(scene, mIndex);
                // mIndex is checked only here; the set call before it throws if mIndex is out of
                // range.
                if (mIndex >= 0 && mIndex < mSceneList.size()) {
                    AnimUtil.afreshBinAnim(this, mSceneList.get(mIndex), mVirtualVideoView.getVideoWidth(), mVirtualVideoView.getVideoHeight());
                }
                mMenuFragment.setCurrentLevel(1);
                resetHome();
                onRefresh(true);
                onSaveDraft(1);
            }
        }
    }

    /** 草稿箱 */
    private void onExitDraft() {
        mIsExit = true;
        showLoading(getString(R.string.isDrafting));
        DraftManager.getInstance().onSaveDraftAll();
    }


    /**
     * Saves an undo step first, so switching between rectangle and four-point display can be
     * reverted.
     */
    private void onMorph() {
        mEditDataHandler.onSaveStep(getString(R.string.edit_menu_morph), 1);
        final MediaObject mediaObject = getCurrentScene().getAllMedia().get(0);
        // Clears the second animation list before the display mode changes, and the thumbnail line
        // is redrawn to drop its markers.
        mediaObject.setAnimationList(null);
        mNailLine.refresh();
        // In rectangle mode, the rectangle is turned into four corner points (top-left, top-right,
        // bottom-left, bottom-right). An empty rectangle is first filled with the size that fits
        // the container.
        if (mediaObject.isShowByRectF()) {
            RectF rectF = mediaObject.getShowRectF();
            if (rectF.isEmpty()) {
                rectF.set(MediaAnimHandler.getShowRectF(mediaObject, mLlContainer.getWidth(), mLlContainer.getHeight()));
            }
            mediaObject.setShowPointFs(new PointF(rectF.left, rectF.top),
                    new PointF(rectF.right, rectF.top),
                    new PointF(rectF.left, rectF.bottom),
                    new PointF(rectF.right, rectF.bottom));
        } else {
            // In point mode, the current show rectangle is written back through the setter.
            mediaObject.setShowRectF(mediaObject.getShowRectF());
        }
        mediaObject.refresh();
        getEditor().refresh();
        // The menu is told the mode the clip is in after the switch. Point mode is reported as
        // true.
        mMenuFragment.morph(!mSceneList.get(mIndex).getAllMedia().get(0).isShowByRectF());
        dragMedia(true);
    }

    private void onProgress(int progress) {
        // Clamp first so scrolling and the seek bar never get a position outside 0..mDuration,
        // even when callers pass a raw value.
        progress = Math.max(0, Math.min(progress, mDuration)); //都不能超过 mDuration
        setprogress(progress);
        // While playing, the playback callbacks drive the scroll view themselves, so the timeline
        // and seek bar are only moved here when playback is stopped.
        if (!mIsPlay) {
            mHsvTime.appScrollTo(mHsvTime.getScrollX(progress), false);
            if (mIsFullScreen) {
                // The seek bar has its own range, so the time is scaled by its max. For example,
                // 5000 ms of 20000 ms with a max of 100 gives 25.
                mSbTime.setProgress((int) (progress * 1.0F / mDuration * mSbTime.getMax()));
            }
        }
    }

    private void onReplace(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only the first selected album path is used. An empty or missing list does
                // nothing.
                ArrayList<String> pathList = data.getStringArrayListExtra("album_result");
                if (pathList != null && pathList.size() > 0) {
                    MediaObject mediaObject = null;
                    try {
                        mediaObject = new MediaObject(pathList.get(0));
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                    // If MediaObject creation fails, null is passed on.
                    onReplace(mediaObject);
                }
            }
        }
    }


    private void play() {
        if (isPlaying()) {
            onVideoPause();
        } else {
            onVideoStart();
            setPreview(false);
        }
    }

    /**
     * Restores the editing overlays hidden during playback. The drag overlays are shown again only
     * for edit modes 1 and 5.
     */
    private void recoverVideo() {
        if(isLinearContainer){
            $(R.id.linear_container).setVisibility(View.VISIBLE);
        }
        if (mIsPlay) {
            mIsPlay = false;
            loadVideo(false, false);
            if (mEditDataHandler.getEditMode() == 1) {
                $(R.id.drag_media).setVisibility(View.VISIBLE);
            } else if (mEditDataHandler.getEditMode() == 5) {
                $(R.id.drag_pip).setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshUI(boolean isNormal) {
        mDataLine.invalidate();
        mNailLine.invalidate();
        mAudioView.invalidate();
        // The data group view is restarted only for a normal refresh or when it is already
        // visible.
        if (isNormal || mLlDataGroupView.getVisibility() == View.VISIBLE) {
            mDataGroupView.start(mEditDataHandler,null);
        }
    }

    /**
     * Copies the edit state of mediaOb onto oldMediaOb: effects, audio, speed, mask, filters,
     * animation, clip and show rectangles. Nothing happens if either is null.
     */
    private void replaceMedia(MediaObject oldMediaOb, MediaObject mediaOb) {
        if (oldMediaOb == null || mediaOb == null) {
            return;
        }
        boolean isImage = false;

        if (oldMediaOb.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            isImage = true;
        }

        //将之前的效果和梦幻删除，添加原有的
        oldMediaOb.setEffectInfos(mediaOb.getEffectInfos());
        ArrayList<EffectInfo> infos = oldMediaOb.getEffectInfos();
        //重新注册定格效果，注册失败则移除
        if (infos != null && infos.size() > 0) {
            for (int index = 0; index < infos.size(); index++) {
                EffectInfo info = infos.get(index);
                EffectsTag tag = (EffectsTag) info.getTag();
                if (tag != null && "定格".equals(tag.getEffectType())) {
                    int registeredEffect = TemplateUtils.registeredEffect(tag.getLocalPath());
                    if (registeredEffect != 0) {
                        info.setFilterId(registeredEffect);
                    } else {
                        // The effect is removed when registration returns 0. The index steps back
                        // so the element that moved into this slot is not skipped.
                        infos.remove(index);
                        index--;
                    }
                }
            }
            oldMediaOb.setEffectInfos(infos);
        }

        oldMediaOb.setAlpha(mediaOb.getAlpha());
        oldMediaOb.setShowAngle(mediaOb.getShowAngle());
        oldMediaOb.setFlipType(mediaOb.getFlipType());
        oldMediaOb.setMusicNsLevel(mediaOb.getMusicNsLevel());
        oldMediaOb.setMixFactor(mediaOb.getMixFactor());

        oldMediaOb.setMusicFilterType(mediaOb.getMusicFilterType(), mediaOb.getPitch());
        oldMediaOb.setAudioFadeIn(mediaOb.getAudioFadeIn());
        oldMediaOb.setAudioFadeOut(mediaOb.getAudioFadeOut());
        oldMediaOb.setSpeed(mediaOb.getSpeed(), mediaOb.getSpeedHoldPitch());
        // Both speed setters are called, so the curve points are applied after the plain speed and
        // pitch setting.
        oldMediaOb.setSpeed(mediaOb.getSpeedCurvePoints());
        oldMediaOb.setMaskObject(mediaOb.getMaskObject());
        oldMediaOb.setBlendParameters(mediaOb.getBlendParameters());
        oldMediaOb.setChromaKey(mediaOb.getChromaKey());
        List<AnimationGroup> animationGroups = mediaOb.getAnimGroupList();
        if (animationGroups != null && animationGroups.size() > 0) {
            // Only the first animation group's object list is carried over.
            oldMediaOb.setAnimationList(animationGroups.get(0).getAnimationObjectList());
        }
        try {
            oldMediaOb.changeFilterList(mediaOb.getFilterList());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }

        // The time range covers the full unsped length of the new media. Images also need their
        // intrinsic duration set, because they have no natural length.
        oldMediaOb.setTimeRange(0, mediaOb.getDurationNoneSpeed());
        if (isImage) {
            oldMediaOb.setIntrinsicDuration(mediaOb.getDuration());
        }
        RectF rectF = mediaOb.getClipRectF();
        // Keeps the old clip's aspect ratio but fits it to the new media, as large as possible and
        // centred. For example, new media 1920x1080 with a square clip gives h=1080, w=1080 and
        // x=420, so the rect is (420,0,1500,1080).
        if (rectF != null && !rectF.isEmpty()) {
            float asp = rectF.width() / rectF.height();
            float asp2 = oldMediaOb.getWidth() * 1.0F / oldMediaOb.getHeight();
            if (asp > asp2) {
                float w = oldMediaOb.getWidth();
                float h = w / asp;
                float y = (oldMediaOb.getHeight() - h) / 2; //居中
                rectF = new RectF(0, y, w, y + h);
            } else {
                float h = oldMediaOb.getHeight();
                float w = h * asp;
                float x = (oldMediaOb.getWidth() - w) / 2; //居中
                rectF = new RectF(x, 0, x + w, h);
            }
        } else {
            // With no clip, the target ratio is the edit aspect ratio multiplied by the show
            // rectangle's ratio, if that rectangle is non-empty.
            float asp = mEditDataHandler.getAsp();
            RectF showRectF = mediaOb.getShowRectF();
            if (showRectF != null && !showRectF.isEmpty()) {
                asp *= showRectF.width() / showRectF.height();
            }
            if (asp > 0) {
                float asp2 = oldMediaOb.getWidth() * 1.0F / oldMediaOb.getHeight();
                if (asp > asp2) {
                    // Crops top and bottom so the remaining height gives ratio asp. For example,
                    // media 1080x1920 (asp2 0.5625) with asp 1: top = 1080*0.4375/1.125 = 420,
                    // which keeps 1080 of height.
                    float top = oldMediaOb.getWidth()
                            * (asp - asp2) / (2 * asp * asp2); //宽度不超标，高度超标，高度需要减去超出部分
                    rectF = new RectF(0, top, oldMediaOb.getWidth(), oldMediaOb.getHeight() - top);
                } else {
                    // Crops left and right symmetrically. For example, media 1920x1080 (asp2 about
                    // 1.778) with asp 1: left = 1080*0.778/2 = 420, which keeps a width of 1080.
                    float left = oldMediaOb.getHeight() * (asp2 - asp) / 2;
                    rectF = new RectF(left, 0, oldMediaOb.getWidth() - left, oldMediaOb.getHeight());
                }
            } else {
                // A non-positive ratio gives an empty clip rectangle.
                rectF = new RectF();
            }
        }

        oldMediaOb.setClipRectF(rectF);

        oldMediaOb.setShowRectF(new RectF(mediaOb.getShowRectF()));

        // A new tag is built from the old object's trim values, so the copied animation and face
        // settings line up with the new trim. The animations are then applied: a group animation
        // takes slot 1 alone; otherwise the in animation goes to slot 1 and the out animation to
        // slot 2.
        VideoOb videoOb = (VideoOb) mediaOb.getTag();
        if (videoOb != null) {
            VideoOb newVideoOb = new VideoOb(oldMediaOb.getTrimStart(),
                    oldMediaOb.getTrimEnd(),
                    oldMediaOb.getTrimStart(),
                    oldMediaOb.getTrimEnd(),
                    oldMediaOb.getTrimStart(),
                    oldMediaOb.getTrimEnd(), 0, null, 1);
            oldMediaOb.setTag(newVideoOb);
            newVideoOb.setInAnimInfo(videoOb.getInAnimInfo());
            newVideoOb.setOutAnimInfo(videoOb.getOutAnimInfo());
            newVideoOb.setGroupAnimInfo(videoOb.getGroupAnimInfo());
            newVideoOb.setSegment(videoOb.getSegment());
            newVideoOb.setFaceAdjust(videoOb.getBigEyes(), videoOb.getFaceLift());
            newVideoOb.setBeautyFaceInfo(videoOb.getBeautyFaceInfo());
            AnimInfo animInfo = newVideoOb.getGroupAnimInfo();
            if (animInfo != null) {
                oldMediaOb.setAnimation(1, animInfo.getAnimId(), animInfo.getAnimDuration());
            } else {
                animInfo = newVideoOb.getInAnimInfo();
                if (animInfo != null) {
                    oldMediaOb.setAnimation(1, animInfo.getAnimId(), animInfo.getAnimDuration());
                }
                animInfo = newVideoOb.getOutAnimInfo();
                if (animInfo != null) {
                    oldMediaOb.setAnimation(2, animInfo.getAnimId(), animInfo.getAnimDuration());
                }

            }


        }

    }

    private void replacePIP(int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only the first path is used. An empty list would fail on get(0), and a failed
            // MediaObject leaves the PIP untouched.
            ArrayList<String> pathList = data.getStringArrayListExtra("album_result");
            if (pathList == null) {
                return;
            }
            MediaObject mediaObject = null;
            try {
                mediaObject = new MediaObject(pathList.get(0));
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            if (mediaObject == null) {
                return;
            }
            replacePIP(mediaObject);
        }
    }


    private void resetHome() {
        recoverVideo();
        if ($(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
            hideMenuFragment(false);
        }
        mMenuFragment = mEditMenuHandler.getMenuFragment();
        // A positive mode from the menu means a sub-mode is restored instead of a full reset to
        // the home UI.
        int mode = mMenuFragment.resetOriginal();
        if (mode > 0) {
            mEditDataHandler.setEditMode(mode);
            mNailLine.setIndex(-1);
            dragMedia(false);
        } else {
            resetHomeUI();
        }

    }

    private void resetHomeUI() {
        setViewVisibility(R.id.hsv_menu, true);
        // Resets everything to mode 0: clears the selection and max time, rebuilds the timeline
        // width from mDuration, and cancels the pending message 27.
        mLastMode = 0;
        mEditDataHandler.setEditMode(0);
        dragMedia(false);
        mEditMenuHandler.onSelectPIP(-1);
        mLlContainer.removeAllViews();
        mLlContainer.setVisibility(View.VISIBLE);
        mAudioView.setVisibility(View.VISIBLE);
        mAudioView.invalidate();

        setBtnSelect();
        mNailLine.setIndex(-1);
        mNailLine.setHideHandle(false);
        $(R.id.paint_view).setVisibility(View.GONE);
        mLlDataGroupView.setVisibility(View.GONE);
        mMaxTime = 0;
        setThumbWidth(mDuration);
        controlBtnStatue(true);

        if ($(R.id.ll_menu).getVisibility() == View.VISIBLE) {
            mEditMenuHandler.padHideMenu();
        }
        setEditModeUI(EditValueUtils.LINE_HEIGHT, 0);
        refreshUI(false);
        mDragHandler.onSave();
        showHideTopBar(null);
        mHandler.removeMessages(HIDE_PROMPT);
        mTvPrompt.setVisibility(View.GONE);
        mDataLine.setIndex(-1);
    }

    private void reverseVideo(final Scene scene) {
        // Does nothing unless mIndex points to an existing scene.
        if (mIndex<0||mIndex>=mSceneList.size()){
            return;
        }
        ReverseHandler handler = new ReverseHandler(this);
        handler.reverseVideo(scene, scene2 -> onSceneReversed(scene,scene2));

    }

    private void seekAndScroll(int position) {
        seekTo(position);
        onProgress(position);
    }

    private void seekTo(int progress) {
        // Any seek also clears the completion flag, so the next play does not treat the video as
        // finished.
        progress = Math.max(0, Math.min(progress, mDuration));
        if (mVirtualVideoView != null) {
            mVirtualVideoView.seekTo(Utils.ms2s(progress));
        }
        mIsVideoComplete = false;
    }

    private void setBgRect(Scene scene) {
        MediaObject mediaObject = scene.getAllMedia().get(0);
        // The screen position of the video view is read once and cached. A cached X of 0 causes it
        // to be read again.
        if (mVideoViewX == 0) {
            int[] location = new int[2];
            mVirtualVideoView.getLocationOnScreen(location);
            mVideoViewX = location[0];
            mVideoViewY = location[1];
        }
        // The media is fitted to the view height and centred horizontally. For example, a view
        // 1000x500 with media 1920x1080 gives scale about 0.463, w about 889 and x about 55.
        float scal = mVirtualVideoView.getHeight() * 1.0F / mediaObject.getHeight();
        float w = mediaObject.getWidth() * scal;
        float x = (mVirtualVideoView.getWidth() - w) / 2;
        mBackgroundView.setRect((int) (mVideoViewX + x), mVideoViewY, (int) w, mVirtualVideoView.getHeight());
    }

    private void setBtnEnabled(boolean enable) {

        ((HorizontalEditMenuView) $(R.id.rb_edit)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_audio)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_texts)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_sticker)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_pip)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_doodle)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_watermark)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_effect)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_filter)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_proportion)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_background)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_adjust)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_cover)).setEnabled(enable);
    }

    private void setEditModeUI(int showAB, int mode) {
        // Special-mark menus keep their own centreline and line layout, so nothing is changed.
        if (mMenuFragment.isSpecialMark()) {
            return;
        }
        // Both setMode overloads are called: visibility of the data group first, then the mode
        // number.
        mCenterlineView.setMode(mLlDataGroupView.getVisibility() == View.VISIBLE);
        // If the data line is shown, the divider is hidden, and the reverse.
        mCenterlineView.setMode(mode);

        if (showAB == EditValueUtils.LINE_HEIGHT) {
            mDataLine.setVisibility(View.VISIBLE);
            $(R.id.division).setVisibility(View.GONE);//分割线
        } else {
            mDataLine.setVisibility(View.GONE);
            $(R.id.division).setVisibility(View.VISIBLE);
        }
    }

    private void setHandleBtn(TimeDataInfo timeDataInfo, boolean isStart) {
        if (isStart) {
            // The start and split buttons are only usable when there is room before the item or
            // the playhead. The end buttons are usable only when there is room before mDuration.
            if (timeDataInfo.getTimelineStart() > 0) {
                mIvStart.setEnabled(true);
            } else {
                mIvStart.setEnabled(false);
            }
            if (getCurrentPosition() > 0) {
                mIvSplit.setEnabled(true);
            } else {
                mIvSplit.setEnabled(false);
            }
        } else {
            if (timeDataInfo.getTimelineEnd() < mDuration) {
                mIvEnd.setEnabled(true);
            } else {
                mIvEnd.setEnabled(false);
            }
            if (getCurrentPosition() < mDuration) {
                mIvSplit1.setEnabled(true);
            } else {
                mIvSplit1.setEnabled(false);
            }
        }
    }

    private void setMorphBtn(MediaObject mediaObject) {
        if (mediaObject.isShowByRectF()) {
            mBtnMorph.setEnabled(true);
            mBtnMorph.setSelected(false);
        } else {
            mBtnMorph.setSelected(true);
        }
    }

    private void setPreview(boolean isPreview) {
        mIsPreview = isPreview;
        if (!isPreview) {
            mDragHandler.onPreview(false);
        }
    }

    private void setSettingBtn(boolean isLeft) {
        mIsLeft = isLeft;
        if (isLeft) {
            llStart.setVisibility(View.VISIBLE);
            llEnd.setVisibility(View.GONE);
        } else {
            llStart.setVisibility(View.GONE);
            llEnd.setVisibility(View.VISIBLE);
        }
    }

    private void setThumbWidth(int duration) {
        // The timeline is never shorter than mMaxTime when that is set.
        if (duration < mMaxTime && mMaxTime > 0) {
            duration = mMaxTime;
        }
        //取屏幕长边减去菜单宽度
        final int widthPixels;
        // Uses the longer screen side, so the width is the same in either orientation.
        if(CoreUtils.getMetrics().widthPixels< CoreUtils.getMetrics().heightPixels){
            widthPixels=CoreUtils.getMetrics().heightPixels- EditValueUtils.EDIT_MENU_WIDTH;
        }else {
            widthPixels=CoreUtils.getMetrics().widthPixels- EditValueUtils.EDIT_MENU_WIDTH;
        }
        // Width grows by THUMB_WIDTH per ITEM_TIME, rounded up. A duration of 2.5 items gives
        // ceil(2.5*THUMB_WIDTH). The extra widthPixels of padding lets both ends scroll to the
        // centre line.
        int dtWidth = (int) (Math.ceil(duration * 1.0F / Utils.s2ms(EditValueUtils.ITEM_TIME) * EditValueUtils.THUMB_WIDTH));
        int width = widthPixels + dtWidth;
        mHsvTime.setDuration(duration);
        mHsvTime.setLineWidth(dtWidth);

        // All stacked timeline rows get the same width, so their positions match pixel for pixel.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRlTimeline.getLayoutParams();
        lp.width = width;
        mRlTimeline.setLayoutParams(lp);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mTimeline.getLayoutParams();
        lp2.width = width;
        mTimeline.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) mNailLine.getLayoutParams();
        lp3.width = width;
        mNailLine.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) mAudioView.getLayoutParams();
        lp4.width = width;
        mAudioView.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) mLlDataGroupView.getLayoutParams();
        lp5.width = width;
        mLlDataGroupView.setLayoutParams(lp5);

        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) mDataGroupView.getLayoutParams();
        lp6.width = width;
        mDataGroupView.setLayoutParams(lp6);


        // The data line uses mDuration rather than the extended duration, so it can be shorter
        // than the other rows when mMaxTime is larger.
        int dataLineWidth = (int) Math.ceil(Utils.ms2s(mDuration) / EditValueUtils.ITEM_TIME * EditValueUtils.THUMB_WIDTH) + widthPixels;
        mDataLine.setWidth(dataLineWidth);
    }

    private void setprogress(int progress) {
        onFreshTotalTime();
        // The displayed position is clamped to 0..mDuration, although the raw progress is still
        // used for the range checks below.
        int current = Math.max(0, Math.min(progress, mDuration));
        StringBuilder durationTime = new StringBuilder(getTime(current));
        durationTime.append("/");
        durationTime.append(getTime(mDuration));
        mTvProgress.setText(durationTime.toString());


        // While playing, only the time label is updated; the button states and keyframes are
        // refreshed only when paused.
        if (mIsPlay)
            return;
        if (mDataGroupView.getIndex() != -1)
            setSettingBtn(progress);

        if (mIsFullScreen)
            mTvCurrentTime.setText(getTime(current));

        int mode = mEditDataHandler.getEditMode();
        // In mode 1 the menus are disabled, or the home screen is restored, once the position
        // leaves the selected scene.
        if (mode == 1) {

            int[] time = getIndexTime(mIndex);
            if ((current < time[0] || current > time[1])) {
                //不在首页时
                if ($(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                    mBtnKeyFrame.setEnabled(false);
                    mBtnSplit.setEnabled(false);

                } else if (!mIsTrim) {
                    resetHome();
                }
            } else {
                // The last scene in the list never has keyframe and split enabled here.
                if (mIndex != -1 && mIndex < mSceneList.size() - 1) {
                    mBtnKeyFrame.setEnabled(true);
                    mBtnSplit.setEnabled(true);
                }

            }
        } else if (mode == 8) {
            int[] time = getIndexTime(mIndex);

            // In mode 8 the selection follows the play position into whichever scene now contains
            // it.
            if (progress < time[0] || progress > time[1]) {
                setIndex(getCurrentIndex());
                dragMedia(true);
                mNailLine.setIndex(mIndex);
                mEditMenuHandler.switchScene();
            }

        } else if (mode == 4) {
            TimeDataInfo info = mDataGroupView.getCurrentData();
            if (info != null) {
                if (progress < info.getTimelineStart() || progress > info.getTimelineEnd()) {
                    keyframeStatue(false);
                } else {
                    mBtnKeyFrame.setEnabled(true);
                    mBtnSplit.setEnabled(true);
                    mBtnCopy.setEnabled(true);
                    mBtnDelete.setEnabled(true);
                }
            } else {
                keyframeStatue(false);
            }
        }
        if (mLlDataGroupView.getVisibility() == View.VISIBLE) {
            mDataGroupView.freshKeyframe(progress);
        }
        notifyPosition(progress);
        // Keyframe progress applies only to a valid scene index and uses that scene's first media.
        if (mKeyframeHandler != null && mIndex >= 0 && mIndex < mSceneList.size())
            mKeyframeHandler.setMediaProgress(progress, mSceneList.get(mIndex).getAllMedia().get(0), getIndexTime(mIndex), mDragMediaView);

    }

    //将当前数据的头或尾延伸到时间线的起点或终点
    private void settingTime(boolean isHead) {
        final TimeDataInfo info = mDataGroupView.getCurrentData();
        if (info == null)
            return;

        mEditDataHandler.onSaveAdjustStep(info.getType());
        int[] mark;
        if (isHead)
            mark = mDataGroupView.judgmentCorrect(isHead, mDataGroupView.getIndex(), 0, info.getTimelineEnd());
        else
            mark = mDataGroupView.judgmentCorrect(isHead, mDataGroupView.getIndex(), info.getTimelineStart(), mDuration);

        info.setTimeLine(mark[0], mark[1]);
        // The vertical extent of the rectangle is set by the level, one PIP_HEIGHT row per level.
        info.setShowRectF(mark[2], info.getLevel() * EditValueUtils.PIP_HEIGHT, mark[3], (info.getLevel() + 1) * EditValueUtils.PIP_HEIGHT);
        info.apply(false);

        onSaveDraft(info.getType());

        mDataGroupView.invalidate();

        setHandleBtn(info, isHead);

        // If the result stops short of the timeline edge, a toast explains that another item
        // blocked the move.
        if (isHead) {
            if (info.getTimelineStart() > 0) {
                Toast.makeText(this, getResources().getString(R.string.vemultitrack_fast_positioning_toast), Toast.LENGTH_LONG).show();
            }
        } else {
            if (info.getTimelineEnd() < mDuration) {
                Toast.makeText(this, getResources().getString(R.string.vemultitrack_fast_positioning_toast), Toast.LENGTH_LONG).show();
            }
        }

    }

    private void showHideTopBar(String type) {
        if (TextUtils.isEmpty(type)) {
            $(R.id.tv_save_and_exit).setVisibility(View.VISIBLE);
            $(R.id.rb_close).setVisibility(View.GONE);

        } else {
            $(R.id.tv_save_and_exit).setVisibility(View.GONE);
            $(R.id.rb_close).setVisibility(View.VISIBLE);
        }
    }

    private void showPrompt() {
        if (mIsPrompt)
            return;
        mIsPrompt = true;
        mTvPrompt.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_in);
        mTvPrompt.startAnimation(animation);
        // Message 27 is rescheduled so the prompt hides 3 seconds after the most recent showing.
        mHandler.removeMessages(HIDE_PROMPT);
        mHandler.sendEmptyMessageDelayed(HIDE_PROMPT, 3000);
    }

    //设置比例状态
    private void showProportion() {
        float asp = mVirtualVideoView.getPreviewAspectRatio();
        // Exact float matching only works with values that come out exactly like these constants,
        // such as 9/16f; any other ratio shows the generic label.
        if (asp == 0.5625F) {
            mTvProportion.setText(getString(R.string.proportion_9x16));
        } else if (asp == 0.75F) {
            mTvProportion.setText(getString(R.string.proportion_3x4));
        } else if (asp == 1.0F) {
            mTvProportion.setText(getString(R.string.proportion_1x1));
        } else if (asp == 1.3333334F) {
            mTvProportion.setText(getString(R.string.proportion_4x3));
        } else if (asp == 1.7777778F) {
            mTvProportion.setText(getString(R.string.proportion_16x9));
        } else
            mTvProportion.setText(getString(R.string.edit_menu_proportion));
        mEditDataHandler.setAsp(asp);
    }

    //(画中画和主轨)视频倒放
    private void spindleUpsideDown() {
        int mode = mEditDataHandler.getEditMode();
        if (mode == 1) {
            Scene scene = getCurrentScene();
            MediaObject obj = scene.getAllMedia().get(0);

            if (obj.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                onVideoPause();
                VideoOb videoOb = (VideoOb) obj.getTag();
                if (videoOb.getVideoObjectPack() == null) {
                    reverseVideo(scene);
                } else {
                    VideoObjectPack pack = videoOb.getVideoObjectPack();
                    VideoOb otherOb = (VideoOb) pack.mediaObject.getTag();
                    if (!pack.isReverse) {
                        // A range reaching outside the span the reversed file covers cannot be
                        // mirrored, so a new reverse is produced instead of reusing the pack.
                        if (videoOb.rStart < pack.originReverseStartTime) {
                            reverseVideo(scene);
                            return;
                        } else if (videoOb.rEnd > pack.originReverseEndTime) {
                            reverseVideo(scene);
                            return;
                        } else {
                            // The pack keeps the other-direction copy; a range mirrors inside the
                            // original reverse window, e.g. window end 10000 and range 2000..5000
                            // give 5000..8000 on the other clip.
                            otherOb.rStart = pack.originReverseEndTime - videoOb.rEnd;
                            otherOb.rEnd = pack.originReverseEndTime - videoOb.rStart;
                        }
                    } else {
                        otherOb.rStart = pack.originReverseEndTime - videoOb.rEnd;
                        otherOb.rEnd = pack.originReverseEndTime - videoOb.rStart;
                    }
                    // The copy becomes the partner of the swapped-in clip; its own pack is cleared
                    // so packs never nest.
                    MediaObject newObj = obj.copy();
                    ((VideoOb) newObj.getTag()).setVideoObjectPack(null);
                    // The swapped-in clip keeps the current playback speed, and its timeline
                    // offsets are the source offsets divided by that speed, e.g. 4000 at speed 2
                    // gives 2000.
                    pack.mediaObject.setSpeed(obj.getSpeed());

                    otherOb.nStart = (int) (otherOb.rStart / pack.mediaObject.getSpeed());
                    otherOb.nEnd = (int) (otherOb.rEnd / pack.mediaObject.getSpeed());

                    otherOb.setCropMode(videoOb.getCropMode());
                    // The flag is inverted so that reversing again swaps back and mirrors against
                    // the same window.
                    otherOb.setVideoObjectPack(new VideoObjectPack(newObj, !pack.isReverse, pack.originReverseStartTime,
                            pack.originReverseEndTime));
                    // Trim offsets are relative to TStart, so the clip's absolute source range
                    // adds it back.
                    pack.mediaObject.setTimeRange(otherOb.rStart + otherOb.TStart,
                            otherOb.rEnd + otherOb.TStart);

                    ReverseHandler.computeShowRect(pack.mediaObject, newObj);

                    Scene newScene = new Scene();
                    newScene.addMedia(pack.mediaObject);
                    newScene.setTransition(scene.getTransition());

                    // The tag of the swapped-in clip has just been given a new pack through
                    // otherOb, and this call clears that pack again.
                    Object rTag = pack.mediaObject.getTag();
                    if (rTag instanceof VideoOb) {
                        ((VideoOb) rTag).setVideoObjectPack(null);
                    }
                    // Background settings are copied onto the new scene because the scene object
                    // is replaced rather than edited.
                    ExtSceneParam param = null;
                    Object tag = scene.getTag();
                    if (tag instanceof ExtSceneParam) {
                        param = (ExtSceneParam) tag;

                        ExtSceneParam param1 = new ExtSceneParam();
                        param1.setAngle(param.getAngle());

                        String bgPath = param.getBgPath();
                        int color = param.getColor();
                        float bgBlur = param.getBgBlur();
                        param1.setBgPath(bgPath);
                        param1.setBgBlur(bgBlur);
                        param1.setColor(color);
                        newScene.setTag(param1);

                        MediaObject bgObj = scene.getBackground();
                        // A blur value other than -1 takes precedence over a colour, and a colour
                        // over a background image; -1 marks "not set".
                        if (bgBlur != -1 && bgObj != null) {
                            try {
                                MediaObject mediaObject = newScene.getAllMedia().get(0);
                                MediaObject object = new MediaObject(mediaObject.getMediaPath());
                                Utils.backgroundBlur(mediaObject, object, bgBlur, mLlContainer.getWidth(), mLlContainer.getHeight());
                                newScene.setBackground(object);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        } else if (color != -1) {
                            newScene.setBackground(color);
                        } else if (!TextUtils.isEmpty(bgPath)) {
                            try {
                                MediaObject object = new MediaObject(this, bgPath);
                                object.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                                object.setAudioMute(true);
                                newScene.setBackground(object);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    // The undo step is saved before the list changes so it captures the state
                    // prior to the reverse.
                    mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_upside_down));
                    mSceneList.set(mIndex, newScene);

                    onRefresh(true);

                    onSaveDraft(1);
                }
            } else {
                onToast(R.string.fix_video);
            }
            return;
        } else if (mode == 5) {
            TimeDataInfo<Object> info = mDataGroupView.getCurrentData();
            if (info == null)
                return;
            CollageInfo curCollage = mEditDataHandler.getCollageInfo(info.getIndex());
            if (curCollage == null)
                return;
            MediaObject obj = curCollage.getMediaObject();
            if (obj.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                onVideoPause();
                VideoOb videoOb = (VideoOb) obj.getTag();
                // Picture-in-picture clips may have no VideoOb yet; one is created so the reverse
                // result can be attached to it.
                if (videoOb == null || videoOb.getVideoObjectPack() == null) {
                    if (videoOb == null) {
                        videoOb = VideoOb.createVideoOb(obj.getMediaPath());
                        obj.setTag(videoOb);
                    }
                    reverseVideo(curCollage);
                } else {
                    VideoObjectPack pack = videoOb.getVideoObjectPack();
                    MediaObject rObj = pack.mediaObject;
                    VideoOb otherOb = (VideoOb) rObj.getTag();
                    if (!pack.isReverse) {
                        if (videoOb.rStart < pack.originReverseStartTime) {
                            reverseVideo(curCollage);
                            return;
                        } else if (videoOb.rEnd > pack.originReverseEndTime) {
                            reverseVideo(curCollage);
                            return;
                        } else {
                            otherOb.rStart = pack.originReverseEndTime - videoOb.rEnd;
                            otherOb.rEnd = pack.originReverseEndTime - videoOb.rStart;
                        }
                    } else {
                        otherOb.rStart = pack.originReverseEndTime - videoOb.rEnd;
                        otherOb.rEnd = pack.originReverseEndTime - videoOb.rStart;
                    }
                    MediaObject newObj = obj.copy();
                    ((VideoOb) newObj.getTag()).setVideoObjectPack(null);
                    rObj.setSpeed(obj.getSpeed());

                    otherOb.nStart = (int) (otherOb.rStart / rObj.getSpeed());
                    otherOb.nEnd = (int) (otherOb.rEnd / rObj.getSpeed());

                    otherOb.setCropMode(videoOb.getCropMode());
                    otherOb.setVideoObjectPack(new VideoObjectPack(newObj, !pack.isReverse, pack.originReverseStartTime,
                            pack.originReverseEndTime));
                    rObj.setTimeRange(otherOb.rStart + otherOb.TStart,
                            otherOb.rEnd + otherOb.TStart);

                    ReverseHandler.computeShowRect(rObj, newObj);

                    Object rTag = rObj.getTag();
                    if (rTag instanceof VideoOb) {
                        ((VideoOb) rTag).setVideoObjectPack(null);
                    }

                    // The reversed clip takes over the timeline position of the clip it replaces.
                    rObj.setTimelineRange(newObj.getTimelineFrom(), newObj.getTimelineTo());

                    // The collage is removed and inserted again so the video picks up the replaced
                    // media.
                    DataManager.removeCollage(mVirtualVideo, curCollage);
                    curCollage.setMedia(rObj, null);
                    curCollage.getMediaObject().refresh();
                    DataManager.upInsertCollage(mVirtualVideo, curCollage);

                    onSaveDraft(5);
                }
            } else {
                onToast(R.string.fix_video);
            }
            return;
        }

    }

    private boolean split(String path) {
        if (mIndex < 0 || mIndex >= mSceneList.size())
            return false;

        Scene curScene = mSceneList.get(mIndex);

        int[] time = getIndexTime(mIndex);
        // A split needs at least 100 ms on both sides of the play position; otherwise either half
        // would be too short.
        if (getCurrentPosition() - time[0] <= 100
                || (time[1] - getCurrentPosition()) <= 100) {
            onToast(getString(R.string.error_split_no));
            return false;
        }
        if (!TextUtils.isEmpty(path)) {
            mEditDataHandler.onSaveMediaStep(path);
        }
        mNailLine.setIndex(mIndex);
        // The cut point is turned from timeline time into source time by multiplying by speed,
        // e.g. 3000 ms into a clip at speed 2 gives 6 s of source.
        float diff = Utils.ms2s(getCurrentPosition() - time[0])
                * curScene.getAllMedia().get(0).getSpeed();
        //裁剪
        Scene newScene = curScene.copy();

        MediaObject obj = curScene.getAllMedia().get(0);
        // The first half loses its transition; the transition stays on the copied second half,
        // which now forms the join with the next scene.
        curScene.setTransition(null);
        MediaObject short1 = newScene.getAllMedia().get(0);
        // Images have no trim range, so their duration is divided instead; the second half gets
        // the scene length minus the cut.
        if (obj.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            obj.setIntrinsicDuration(diff);
            short1.setIntrinsicDuration(Utils.ms2s(time[1] - time[0]) - diff);
        } else {
            obj.setTimeRange(obj.getTrimStart(),
                    obj.getTrimStart() + diff);
            short1.setTimeRange(short1.getTrimStart() + diff, short1.getTrimEnd());
        }
        mKeyframeHandler.splitMedia(obj, short1);
        Object tag = curScene.getTag();
        if (tag instanceof ExtSceneParam) {
            ExtSceneParam param = (ExtSceneParam) tag;
            MediaObject backObj = curScene.getBackground();
            float bgBlur = param.getBgBlur();
            // A blurred background is trimmed in step with its clip, and the second half gets its
            // own copy trimmed to match.
            if (bgBlur != -1 && backObj != null) {
                backObj.setTimeRange(obj.getTrimStart(), obj.getTrimEnd());
                ExtSceneParam extSceneParam = (ExtSceneParam) newScene.getTag();

                if (extSceneParam == null) {
                    extSceneParam = new ExtSceneParam();
                    newScene.setTag(extSceneParam);
                }
                extSceneParam.setBgBlur(bgBlur);

                MediaObject copy = backObj.copy();
                copy.setTimeRange(short1.getTrimStart(), short1.getTrimEnd());
                copy.setAudioMute(true);
                newScene.setBackground(copy);

            }

        }
        Transition transition = newScene.getTransition();
        if (transition != null) {
            // Each transition is limited to half of the scene it ends, because both halves are now
            // shorter.
            transition.setDuration(Math.min(transition.getDuration(), newScene.getDuration() / 2.0F));
            newScene.setTransition(transition);
        }
        if (mIndex > 0) {
            Scene lastScene = mSceneList.get(mIndex - 1);
            Transition lastTransition = lastScene.getTransition();
            if (lastTransition != null) {
                lastTransition.setDuration(Math.min(lastTransition.getDuration(), curScene.getDuration() / 2.0F));
                lastScene.setTransition(lastTransition);
            }
        }

        // The first half stays at mIndex and the second half is inserted right after it, so later
        // indices shift by one.
        mSceneList.set(mIndex, curScene);
        mSceneList.add(mIndex + 1, newScene);
        mNailLine.split(curScene, newScene);

        onRefresh(true);

        onSaveDraft(1);
        return true;
    }

    private void startSeekLoadPicture(boolean open) {
        if (open)
            mNailLine.startLoadPictureSeek();
        else
            mNailLine.startLoadPicture(2);
    }

    private void stop() {
        if (mVirtualVideoView == null)
            return;
        mVirtualVideoView.stop();
        mBtnPlay.setBackgroundResource(R.drawable.pad_btn_edit_play);
    }

    //以当前播放位置裁剪当前数据的头或尾
    private void sttingSplit(boolean isHead) {
        TimeDataInfo<Object> info = mDataGroupView.getCurrentData();
        if (info == null)
            return;

        mEditDataHandler.onSaveAdjustStep(info.getType());
        int[] mark;
        if (isHead) {
            // Trimming leaves at least 100 ms of the item; a cut point closer to the other edge is
            // ignored.
            if (getCurrentPosition() >= info.getTimelineEnd() - 100)
                return;
            mark = mDataGroupView.judgmentCorrect(true, mDataGroupView.getIndex(), getCurrentPosition(), info.getTimelineEnd());
        } else {
            if (getCurrentPosition() < info.getTimelineStart() + 100)
                return;
            mark = mDataGroupView.judgmentCorrect(false, mDataGroupView.getIndex(), info.getTimelineStart(), getCurrentPosition());
        }
        info.setTimeLine(mark[0], mark[1]);

        info.setShowRectF(mark[2], info.getLevel() * EditValueUtils.PIP_HEIGHT, mark[3], (info.getLevel() + 1) * EditValueUtils.PIP_HEIGHT);
        info.apply(false);
        onSaveDraft(info.getType());

        mDataGroupView.invalidate();
        setHandleBtn(info, isHead);

        if (isHead) {
            if (info.getTimelineStart() > getCurrentPosition()) {
                onToast(getResources().getString(R.string.vemultitrack_fast_positioning_toast));
            }
            // The used trim button is disabled, since the play position now sits on the new edge.
            mIvSplit.setEnabled(false);
        } else {
            if (info.getTimelineEnd() < getCurrentPosition()) {
                onToast(getResources().getString(R.string.vemultitrack_fast_positioning_toast));
            }
            mIvSplit1.setEnabled(false);
        }
    }

    private void tempPlay(MediaObject media) {
        mBtnPlay.getBackground().setAlpha(255);
        mTvProgress.setTextColor(getResources().getColor(R.color.pad_paly_color));

        Scene scene = VirtualVideo.createScene();
        scene.addMedia(media);

        if (ll_gallery.getVisibility() == View.VISIBLE)
            setBgRect(scene);
        // The preview is rebuilt with only the given media, which replaces the project timeline
        // for this temporary playback.
        loadVideo(false, true);
        mVirtualVideo.addScene(scene);
        // An aspect ratio of 0 lets the single media choose its own preview shape.
        mVirtualVideoView.setPreviewAspectRatio(0);
        try {
            mVirtualVideo.build(mVirtualVideoView);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
        goneOtherGroup(View.GONE);
        play();
    } //是否临时播放

    @Override
    public int addMediaItem(ImageItem item, boolean isAppend) {
        // Returns 2 when the item fails the media limit check, and 0 after the new single-media
        // scene is appended and the video rebuilt.
        MediaObject mediaObject = aeMediaLimitCheck(item);

        if (mediaObject == null) {
            return 2;//素材错误
        }

        // Each added item becomes its own scene appended to the end of the main track.
        mediaObject = mediaScale(mediaObject);
        // create a scene
        Scene scene = VirtualVideo.createScene();
        // add the mediaObject to scene.
        scene.addMedia(mediaObject);
        // add a scene to virtual video.
        mSceneList.add(scene);
        loadVideo(false, false);
        return 0;
    }

    @Override
    public void clickView(View view) {
        if (mCropFragment != null) {
            mCropFragment.clickView(view);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the library drag view is visible it consumes every touch event, and nothing
        // reaches the normal view hierarchy until it is hidden.
        if (mDragLibraryView.getVisibility() == View.VISIBLE) {
            mDragLibraryView.onTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 由关键帧调整而来，时间轴有数据需要刷新时
     */
    @Override
    public void freshDataGroup() {
        int mode = mEditDataHandler.getEditMode();
        // When the data group timeline is showing, the selected item is refreshed by its concrete
        // type and then reselected by id after the redraw. Otherwise only main-track mode 1
        // refreshes frames and thumbnails.
        if (mDataGroupView != null && mLlDataGroupView.getVisibility() == View.VISIBLE) {
            TimeDataInfo<Object> dataInfo = mDataGroupView.getCurrentData();
            if (dataInfo != null) {
                Object data = dataInfo.getData();
                if (data instanceof CollageInfo) {
                    CollageInfo info = (CollageInfo) data;
                    EditKeyframeHandler.freshMedia(info.getMediaObject());
                } else if (data instanceof StickerInfo) {
                    EditKeyframeHandler.freshSticker((StickerInfo) data);
                } else if (data instanceof WordInfo) {
                    EditKeyframeHandler.freshText((WordInfo) data);
                } else if (data instanceof SoundInfo) {
                    EditKeyframeHandler.freshSound((SoundInfo) data);
                } else if (data instanceof WordInfoExt) {
                    EditKeyframeHandler.freshTextExt((WordInfoExt) data);
                } else if (data instanceof WordTemplateInfo) {
                    EditKeyframeHandler.freshTextTemplate((WordTemplateInfo) data);
                }
            }
            mDataGroupView.invalidate();
            if (dataInfo != null) {
                mDataGroupView.setSelectId(dataInfo.getId());
            }
        } else {
            if (mode == 1) {
                freshFrame(true);
                mNailLine.zoomChange();
            }
        }
    }

    @Override
    public int getCurrentIndex() {
        // The cached mIndex is trusted for at most 200 ms, and only while it is a valid index into
        // mSceneList; otherwise it is recomputed from the playback position. This avoids a lookup
        // on every call during rapid UI updates, but means the result can lag a seek by up to 200
        // ms.
        if (mIndex < 0 || mIndex >= mSceneList.size() || System.currentTimeMillis() - mTime > 200) {
            int index = getCurrentIndex(getCurrentPosition());//当前时间
            mTime = System.currentTimeMillis();
            setIndex(index);
        }
        return mIndex;
    }

    @Override
    public int getCurrentPosition() {
        if (mVirtualVideoView != null) {
            return Utils.s2ms(mVirtualVideoView.getCurrentPosition());
        }
        return 0;
    }

    @Override
    public Scene getCurrentScene() {
        int index = getCurrentIndex();
        // Relies on getCurrentIndex returning a valid index; with an empty mSceneList this get
        // throws.
        return mSceneList.get(index);
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        SysAlertDialog.cancelLoadingDialog();
    }

    @Override
    public boolean isCanAdd(int time) {
        // Negative times are clamped to 0 before the check.
        time = Math.max(time, 0);

        int last = mEditDataHandler.getThemeLast();
        int mediaStart = mDuration - last;
        // Adding is refused inside a guard band before the media end, where media end is the total
        // duration minus the theme's trailing part. The band is 5% of that span, capped at 500 ms.
        // Example: mDuration 20000, last 2000 gives mediaStart 18000, band min(900, 500) = 500, so
        // any time above 17500 is rejected.
        if (time > mediaStart - Math.min(mediaStart / 20, 500)) {
            onToast(R.string.add_failed);
            return false;
        }
        return true;
    }

    /**
     * isSeek only reloads preview data and music into the existing VirtualVideo without rebuilding
     * the player. Otherwise both the player and the VirtualVideo are reset and, unless isUpdate,
     * the data source is re-added and rebuilt. mTrimIng is always cleared first.
     */
    public void loadVideo(boolean isSeek, boolean isUpdate) {
        Log.e(TAG, "loadVideo: " + isSeek + " >" + isUpdate);
        mTrimIng = false;
        if (mVirtualVideo == null) {
            mVirtualVideo = new VirtualVideo();
        }
        if (isSeek) {
            onVideoPause();
            DataManager.loadPreview(mVirtualVideo, mEditDataHandler, 2, false);
            mVirtualVideo.updateMusic(mVirtualVideoView);
            hideLoading();
        } else {


            // Without a player view there is nothing to build into, so only the loading dialog is
            // dismissed.
            if (mVirtualVideoView == null) {
                hideLoading();
                return;
            }
            mVirtualVideoView.reset();
            mVirtualVideo.reset();
            mVirtualVideoView.setBackgroundColor(getResources().getColor(R.color.pad_bg_color));
            // The aspect ratio is fixed after reset and before build so the new build uses the
            // current proportion.
            fixPlayerAspRatio();
            if (!isUpdate) {
                addDataSource(mVirtualVideo, false);

                // A build failure is only printed; the player then stays in its reset state.
                try {
                    mVirtualVideo.build(mVirtualVideoView);
                } catch (InvalidStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 601 with result 113 restarts recording instead of importing media. Request codes
        // not listed here go to the menu handler.
        if (requestCode == 601) {
            //主页点击新建系统进入导入量素材的处理分支
            if (resultCode == 113) {
                SdkEntry.record(this, 601);
            } else {
                onAddMedia(resultCode, data);//直接更新
            }
        } else if (requestCode == EditActivityHelper.REQUEST_ADD_MEDIA) {
            onAddMedia(resultCode, data);
        } else if (requestCode == EditActivityHelper.REQUEST_MUSIC) {
            onAddMusic(resultCode, data);
        } else if (requestCode == 606) {
            onCrop(resultCode, data);
        } else if (requestCode == 607) {
            onReplace(resultCode, data);
        } else if (requestCode == 608) {
            editTextImage(resultCode, data);
        } else if (requestCode == 610) {
            editPIP(resultCode, data);
        } else if (requestCode == 611) {
            replacePIP(resultCode, data);
        } else if (requestCode == 615) {
            editCover(resultCode, data);
        } else if (requestCode == 616) {
            extractMusic(resultCode, data);
        } else if (requestCode == EditActivityHelper.REQUEST_TEMPLATE) {
            makeTemplate(data);
        } else {
            mEditMenuHandler.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onAdd(ImageItem imageItem, boolean isPlay) {
        $(R.id.tv_promptss).setVisibility(View.GONE);

        // isPlay marks a temporary preview of the picked item. play() and onClickMenu call
        // recoverVideo to return to the edited project.
        mIsPlay = isPlay;
        ArrayList<MediaObject> list = new ArrayList<>();
        MediaObject mediaObject = aeMediaLimitCheck(imageItem);

        if (mediaObject == null) // 素材错误
            return;

        if (isPlay) {
            // 临时播放
            tempPlay(mediaObject);
        } else {

            int mode = mEditDataHandler.getEditMode();

            if (mIsReplace) {   // 判断是否是替换
                // 如果替换的素材 小于规定的最小时长
                if (mReplaceMinTime > 0) {
                    if (mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                        if (mediaObject.getDuration() < Utils.ms2s(mReplaceMinTime)) {
                            // 限制需要替换的素材长度
                            onToast(getString(R.string.media_time_prompt, Utils.ms2s(mReplaceMinTime)));
                            return;
                        }
                    }
                }
                int time = mHsvTime.getProgress();
                if (mode == 5) {
                    replacePIP(mediaObject);   // 替换画中画
                    mMenuFragment.onClickPIPThree();    // 界面替换到第三层
                } else if (mode == 1) {
                    onReplace(mediaObject);
                }

                // Replace state is cleared before reloading so the next pick is treated as a
                // normal add.
                mIsReplace = false;
                mReplaceMinTime = 0;
                ll_gallery.setVisibility(View.GONE);
                loadVideo(false, false);
                // The timeline position is captured before the reload and restored afterwards,
                // because loadVideo resets the player.
                mVirtualVideoView.seekTo(Utils.ms2s(time));

            } else {
                // 从素材库添加到当前编辑模式
                if (ll_gallery.getVisibility() == View.VISIBLE || mode == 5) {

                    recoverVideo();
                    int time = mHsvTime.getProgress();
                    if (mMenuFragment == null)
                        mMenuFragment = mEditMenuHandler.getMenuFragment();
                    mMenuFragment.showPadMenu();
                    if (mode == 8 || mode == 1) {
                        mEditMenuHandler.addCanvasPath(mediaObject.getMediaPath());
                    } else if (mode == 5) {
                        ((HorizontalEditMenuView) $(R.id.rb_pip)).setBackground(false);
                        addCollage(mediaObject, time);
                    } else if (mode == 4) {
                        addAudio(mediaObject);
                    } else if (mode == 13) {
                        Scene scene = VirtualVideo.createScene();
                        scene.addMedia(mediaObject);
                        initCrop(CROP_COVER, scene, false);
                    } else if (mode == 10) {
                        Scene scene = VirtualVideo.createScene();
                        scene.addMedia(mediaObject);
                        initCrop(CROP_ADD_WATER, scene, false);
                    }

                    ll_gallery.setVisibility(View.GONE);
                    loadVideo(false, false);
                    mVirtualVideoView.seekTo(Utils.ms2s(time));

                } else {
                    // 多个文件全部在主编辑界面添加
                    if (mSceneList.size() < 1) {
                        initialization(mediaObject);
                    } else {
                        list.add(mediaObject);
                        onAddMedia(list, null);

                        if (mMenuFragment == null)
                            mMenuFragment = mEditMenuHandler.getMenuFragment();

                        mMenuFragment.fresh();
                    }
                }
            }

        }
    }


    @Override
    public void onBackPressed() {
        // With an empty project, back simply closes the screen.
        if (mSceneList.size() < 1) {
            finish();
            return;
        }
        // Back unwinds the UI one level at a time: second-level menu, then first-level menu, then
        // full screen, then exit handling.
        if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) { // 二级
            int ret = mEditMenuHandler.onBack();
            if (ret == 0) {
                onSure(false);
            }
        } else if (findViewById(R.id.ll_menu).getVisibility() == View.VISIBLE) { // 一级
            if (ll_gallery.getVisibility() == View.VISIBLE) {
                ll_gallery.setVisibility(View.GONE);
            }
            if (mEditDataHandler.getEditMode() == 5) {
                mMenuFragment.onClickPIP(false);
            }
            mEditMenuHandler.onBackPressed();
        } else {
            if (mIsFullScreen) {
                onClickFullScreen();
                return;
            }
            int ret = mExportHandler.onBackPressed();
            if (ret == 0) {
                // In direct-example mode the draft is deleted rather than kept, and the result is
                // returned as OK.
                if (mIsDirectExample) {
                    ShortVideoInfoImp imp = DraftManager.getInstance().getShortVideoInfoImp();
                    if (imp != null) {
                        DraftManager.getInstance().delete(imp.getId());
                        imp.deleteData();
                    }
                    DraftManager.getInstance().onExit();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    onExitDraft();
                }
            }
        }
    }

    @Override
    public void onChangeEffectFilter() {
        if (mVirtualVideo != null) {
            // Effects are cleared and reloaded as a whole set rather than patched individually.
            mVirtualVideo.clearEffects(mVirtualVideoView);
            ArrayList<EffectInfo> effectAndFilter = mEditDataHandler.getEffectAndFilter();
            if (effectAndFilter != null && effectAndFilter.size() > 0) {
                DataManager.loadEffects(mVirtualVideo, effectAndFilter);
            }
            mVirtualVideo.updateEffects(mVirtualVideoView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rb_close) {
            onBackPressed();
        } else if (id == R.id.tv_save_and_exit) {
            onBackPressed();
        } else if (id == R.id.btnTemplate) {
            mExportSelect = ExportSelect.TEMPLATE_EXPORT;
            DraftManager.getInstance().onSaveDraftAll();
        } else if (id == R.id.btnExport) {
            if (mSceneList.size() < 1) {
                return;
            }
            // 导出选择
            stop();
            llExport.setVisibility(View.VISIBLE);
            // Rough size estimate: bit rate times duration. mDuration is in ms, so dividing by
            // 1000 gives seconds and by 8 gives bytes per bit. Example: 4,000,000 bit/s for 10000
            // ms gives 4,000,000 * 10000 / 1000 / 8 = 5,000,000. The same figure is shown for both
            // the video and GIF options.
            int mbs = (int) (mExportHandler.getExportInfo().getBitRate() * mDuration / 1000f / 8);
            ((TextView) $(R.id.tv_video_size)).setText(getString(R.string.export_file_size_about, mbs));
            ((TextView) $(R.id.tv_gif_size)).setText(getString(R.string.export_file_size_about, mbs));
        } else if (id == R.id.tv_video) {
            if (mIsDirectExample) {
                mExportSelect = ExportSelect.EXAMPLE_EXPORT;
                DraftManager.getInstance().onSaveDraftAll();
            } else {
                mExportSelect = ExportSelect.DEFAULT_EXPORT;

                if (mExportConfig.isUseCustomExportGuide()) {
                    // The receiver listens for "msg_export" only when the custom export guide is
                    // used, and it is registered on every such click.
                    LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                            new IntentFilter("msg_export"));
                    SdkEntryHandler.getInstance().onExportClick(this); //自定义导出引导
                } else {
                    exportVideo(mExportConfig.isWatermark(), mExportHandler.getConfig(), false);
                }
            }
            llExport.setVisibility(View.GONE);
        } else if (id == R.id.tv_gif) {
            exportVideo(mExportConfig.isWatermark(), mExportHandler.getConfig(), true);
            llExport.setVisibility(View.GONE);
        } else if (id == R.id.btn_export_template) {
            mExportSelect = ExportSelect.TEMPLATE_EXPORT;
            DraftManager.getInstance().onSaveDraftAll();
        } else if (id == R.id.btnFullScreen) {
            onClickFullScreen();
        } else {
            int mode = mEditDataHandler.getEditMode();
            if (id == R.id.btn_play) {
                if (mDuration < 1) {
                    return;
                }
                // Pressing play while in mode 11 first leaves that mode as if backing out, then
                // sets the mode to 0.
                if (mode == 11) {
                    int ret = mEditMenuHandler.onBack();
                    if (ret == 0) {
                        onSure(false);
                    }
                    mEditDataHandler.setEditMode(0);
                }
                if (mIsPlay && ll_gallery.getVisibility() == View.GONE) {  // 恢复视频
                    recoverVideo();
                }
                play();
            } else if (id == R.id.btn_fast_start) {
                onVideoPause();
                if (mode == 1) {
                    // The 50 ms offset keeps the seek inside the current clip rather than on its
                    // boundary with a neighbour.
                    seekAndScroll(getIndexTime(mNailLine.getIndex())[0] + 50);
                } else {
                    TimeDataInfo<Object> info = mDataGroupView.getCurrentData();
                    if (info != null) {
                        seekAndScroll(info.getTimelineStart());
                    }else{
                        seekAndScroll(0);
                    }
                }
            } else if (id == R.id.btn_fast_end) {
                onVideoPause();
                if (mode == 1) {
                    seekAndScroll(getIndexTime(mNailLine.getIndex())[1] - 50);
                } else {
                    TimeDataInfo<Object> info = mDataGroupView.getCurrentData();
                    if (info != null) {
                        seekAndScroll(info.getTimelineEnd());
                    }else{
                        seekAndScroll(mDuration);
                    }
                }
            } else if (id == R.id.btn_lock) {
                new PopLockHelper().showLock(this, mDragMediaView, mBtnLock);
            } else if (id == R.id.btn_reset) {  // 恢复
                onClickReset();
            } else if (id == R.id.btn_keyframe) {  // 关键帧
                onClickKeyframe();
            } else if (id == R.id.btn_split) {  // 分割
                onClickSplit();
            } else if (id == R.id.btn_copy) {  // 复制
                onClickCopy();
            } else if (id == R.id.btn_delete) { // 删除
                onClickDelete();
            } else if (id == R.id.btn_morph) {   // 变形
                if (mEditDataHandler.getEditMode() == 1) {
                    onMorph();
                    // Assumes the current scene holds at least one media object and that its first
                    // item is a MediaObject.
                    setMorphBtn(getCurrentScene().getAllMedia().get(0));
                    mMenuFragment.setRotateEnabled(getCurrentScene().getAllMedia().get(0));
                } else if (mEditDataHandler.getEditMode() == 5) {
                    mEditMenuHandler.onPipMorph();
                    CollageInfo info = getCurrentCollage();
                    if (info != null) {
                        setMorphBtn(info.getMediaObject());
                        mMenuFragment.setRotateEnabled(info.getMediaObject());
                    }
                }
            } else if (id == R.id.iv_start) {
                settingTime(true);
            } else if (id == R.id.iv_split) {  //调整分割线
                sttingSplit(true);
            } else if (id == R.id.iv_end) {
                settingTime(false);
            } else if (id == R.id.iv_split1) {  //调整分割线
                sttingSplit(false);
            } else if (id == R.id.ivNovice) {  //新手引导
                rlNovice.setVisibility(View.VISIBLE);
                initNovice();
            }
        }
    }

    public void onClickMenu(View view) {
        recoverVideo();
        setBtnSelect();

        int id = view.getId();
        // Cover and proportion do not reload the menu.
        if (id != R.id.rb_cover && id != R.id.rb_proportion) {
            mEditMenuHandler.loadMenu(true);
        }

        mMenuFragment = mEditMenuHandler.getMenuFragment();
        if (mMenuFragment == null) {
            return;
        }

        // Leaving the proportion menu for any other menu hides its layout.
        if (isProportion && id != R.id.rb_proportion) {  //比例布局的隐藏处理
            isProportion = false;
            hideMenuFragment(false);
        }

        if (ll_gallery.getVisibility() == View.VISIBLE && id != R.id.rb_pip) {
            ll_gallery.setVisibility(View.GONE);
        }

        // Resetting mTime forces the next getCurrentIndex call to recompute the index.
        mTime = 0;

        mDragMediaView.setVisibility(View.GONE);
        $(R.id.drag_pip).setVisibility(View.GONE);
        // Playback is paused before the new menu mode is entered.
        onVideoPause();   // 先暂停视频

        if (id == R.id.rb_edit) {           // 编辑
            findViewById(R.id.ll_menu).setVisibility(View.VISIBLE);
            onClickEdit(true);   // 主轨编辑
        } else if (id == R.id.rb_audio) {    // 音频
            onClickAudio();
        } else if (id == R.id.rb_texts) {  //文本
            onClickTextAndSticker();
        } else if (id == R.id.rb_sticker) { //贴纸
            onClickTextAndSticker();
        } else if (id == R.id.rb_pip) {  //画中画
            onClickPIP();
        } else if (id == R.id.rb_watermark) {  //水印
            onClickWatermark();
        } else if (id == R.id.rb_effect) {  //特效
            onClickEffect();
        } else if (id == R.id.rb_filter) {  //滤镜
            onClickFilter();
        } else if (id == R.id.rb_proportion) {  //比例
            ((HorizontalEditMenuView) $(R.id.rb_proportion)).setBackground(true);
            onClickProportion();
        } else if (id == R.id.rb_background) {  //画布
            setIndex(getCurrentIndex());
            mNailLine.setIndex(mIndex);
            mNailLine.setHideHandle(true);
            mMenuFragment.onClickMenu(7);
            mEditDataHandler.setEditMode(8); //设置当前的编辑模式为画布 （8为画布）
            dragMedia(true);
            showHideTopBar(getString(R.string.edit_menu_background));

            keyframeStatue(false);
            showPrompt();

        } else if (id == R.id.rb_adjust) {  //调整
            onClickFilter();
        } else if (id == R.id.rb_doodle) {  //涂鸦
            onClickDoodle();
        } else if (id == R.id.rb_cover) { //封面
            onClickCover();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "PadEditActivity";
        // The editor cannot run without an initialized AlvaZa, so the screen closes immediately.
        if (!AlvaZa.isInitialized()) {
            Log.e(TAG, "onCreate: AlvaZa not initialized!");
            finish();
            return;
        }

        setContentView(R.layout.activity_pad_edit);

        // 初始化帮助
        mIEditHelper = new EditActivityHelper();

        // 修复比例
        AppConfiguration.fixAspectRatio(this);
        // 检查权限
        checkPermission();

    }


    /**
     * 清空缓存
     */
    @Override
    public void onDestroy() {
        // Teardown order: player view, then engine, then temp files, handlers, shared caches and
        // views.
        super.onDestroy();
        // mHandler is dereferenced without a check, so it must be set before the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mVirtualVideoView != null) {
            mVirtualVideoView.cleanUp();
            mVirtualVideoView = null;
        }
        if (mVirtualVideo != null) {
            mVirtualVideo.release();
            mVirtualVideo = null;
        }
        if (mUIConfig != null) {
            PathUtils.cleanTempFilesByPrefix("reverse");
            if (!TextUtils.isEmpty(mTempRecfile)) {
                FileUtils.deleteAll(mTempRecfile);
                mTempRecfile = null;
            }
        }

        if (mEditMenuHandler != null) {
            mEditMenuHandler.release();
        }
        if (mEditDataHandler != null) {
            mEditDataHandler.release();
        }
        if (mDragHandler != null) {
            mDragHandler.release();
        }
        // The shared item time scale is reset to its default for the next editor session.
        EditValueUtils.setItemTime(1.0F);


        WeakDataHolder.getInstance().clear();
        if (mDragMediaView != null) {
            mDragMediaView.recycler();
        }

        EditThreadPoolUtils.getInstance().recycler();
        ThumbNailCache.getInstance().recycler();

        ThumbNailDownUtils.getInstance().recycler();
        ThumbNailPIPDownUtils.getInstance().recycler();

        DraftManager.getInstance().onExit();

        if (mNailLine != null) {
            mNailLine.recycler();
        }

        if (mDataGroupView != null) {
            mDataGroupView.recycler();
        }

        if (mAudioView != null) {
            mAudioView.release();
        }
        if (mPositionListenerList != null) {
            mPositionListenerList.clear();
            mPositionListenerList = null;
        }

        AnalyzerManager.getInstance().release();
    }

    @Override
    public void onEditSelectData(int id) {
        // Id -1 clears the selection and returns to the main menu.
        if(id==-1){
            mDataGroupView.setSelectIndex(-1);
            mDataLine.setIndex(-1);
            mDragHandler.onSave();
            mMenuFragment.showPadMenu();
            return;
        }
        int index = mDataGroupView.setSelectIndex(id);
        int editMode = mEditDataHandler.getEditMode();
        if (index != -1) {
            TimeDataInfo<Object> dataInfo = mDataGroupView.getCurrentData();
            if (dataInfo == null)
                return;
            // Modes 4 and 5 never show the trim handles.
            if (editMode != 4 && editMode != 5) {
                // Integer midpoint of the clip; comparing it to the playhead decides whether the
                // start or the end handle is offered.
                int center = dataInfo.getTimelineStart() + (dataInfo.getTimelineEnd() - dataInfo.getTimelineStart()) / 2;
                int currentPostion = getCurrentPosition();
                if (center >= currentPostion) {
                    llStart.setVisibility(View.VISIBLE);
                    mIsLeft = true;
                    mDataGroupView.setMove(true, false);
                    llEnd.setVisibility(View.GONE);
                } else {
                    llStart.setVisibility(View.GONE);
                    llEnd.setVisibility(View.VISIBLE);
                    mIsLeft = false;
                    mDataGroupView.setMove(false, true);
                }
                setHandleBtn(dataInfo, mIsLeft);
            }

             // For text modes the stored data is cast by mode, so mode and data type must stay
             // paired or the cast throws.
             if (editMode == 3002) {
                 WordInfoExt wordInfoExt = (WordInfoExt) dataInfo.getData();
                 mMenuFragment.setTextBind(wordInfoExt.isBindScene());
             } else if (editMode == 3001) {
                 WordTemplateInfo wordTemplateInfo = (WordTemplateInfo) dataInfo.getData();
                 mMenuFragment.setTextTemplateBind(wordTemplateInfo.isBindScene());
             } else if (editMode == 3) {
                mDragHandler.edit(dataInfo.getIndex(), dataInfo.getType());
            } else if (editMode == 7) {
                mBtnDelete.setEnabled(true);
                mBtnCopy.setEnabled(true);
                mBtnSplit.setEnabled(true);

            } else if (editMode == 9){
                mDragHandler.edit(dataInfo.getIndex(), editMode);
            }else{
                mDragHandler.edit(dataInfo.getIndex(), editMode);
            }


        }

    }


    @Override
    public void onEffect(EffectInfo effectInfo, String path, int pos) {
        // Leaving a running preview first returns the playhead to where the preview started.
        if (mIsPreview) {
            onVideoPause();
            seekAndScroll(mCurrentTime);
            setPreview(false);
        }
        // Negative positions are ignored after any preview has been stopped.
        if (pos < 0) {
            return;
        }
        // A null effect means a freeze frame is being made at pos: with no path a thumbnail is
        // generated from the current scene, otherwise the path is handed to the handler as message
        // 25.
        if (effectInfo == null) {
            seekAndScroll(pos);
            if (TextUtils.isEmpty(path)) {
                showLoading();
                setIndex(getCurrentIndex());
                int[] temps = getIndexTime(mIndex);
                float relTime = Utils.ms2s(getCurrentPosition() - temps[0]);
                Scene scene = mSceneList.get(mIndex);
                createThumb(relTime, scene.copy());

            } else {
                Message msgPosition = Message.obtain();
                msgPosition.what = FREEZE;
                msgPosition.obj = path;
                mHandler.sendMessage(msgPosition);
            }
        }else {
            // Filter id -1 is applied without a timed preview.
            if (effectInfo.getFilterId() == -1) {
                mVirtualVideo.clearEffects(mVirtualVideoView);
                ArrayList<EffectInfo> effectInfoList = mEditDataHandler.getEffectAndFilter();
                effectInfoList.add(effectInfo);
                DataManager.loadEffects(mVirtualVideo, effectInfoList);
                mVirtualVideo.updateEffects(mVirtualVideoView);

            } else {
                // Effect previews last at least one second and end relative to the playhead:
                // mPreviewDuration becomes an absolute end time after the addition below.
                mPreviewDuration = Utils.s2ms(effectInfo.getEndTime() - effectInfo.getStartTime());
                mPreviewDuration = Math.max(1000, mPreviewDuration);
                mVirtualVideo.clearEffects(mVirtualVideoView);
                ArrayList<EffectInfo> effectInfoList = mEditDataHandler.getEffectAndFilter();
                effectInfoList.add(effectInfo);
                DataManager.loadEffects(mVirtualVideo, effectInfoList);
                mVirtualVideo.updateEffects(mVirtualVideoView);
                setPreview(true);
                mCurrentTime = getCurrentPosition();
                mIsBackStart = true;
                mPreviewDuration += mCurrentTime;
                onVideoStart();
            }
        }

    }

    @Override
    public boolean onFreeze(EffectInfo effectInfo, String path, boolean isPreview) {
        onVideoPause();
        if (isPreview) {
            if (mIsBackStart || mIsPreview) {
                seekAndScroll(mCurrentTime);
                mIsBackStart = false;
                setPreview(false);
            }
            if (mVirtualVideo != null) {
                mVirtualVideo.clearEffects(mVirtualVideoView);
                ArrayList<EffectInfo> effectInfoList = mEditDataHandler.getEffectAndFilter();
                if (effectInfo != null) {
                    effectInfoList.add(effectInfo);
                }
                DataManager.loadEffects(mVirtualVideo, effectInfoList);
                mVirtualVideo.updateEffects(mVirtualVideoView);
            }

            mCurrentTime = getCurrentPosition();
            setPreview(true);
            // Freeze previews always run three seconds from the playhead.
            mPreviewDuration = mCurrentTime + 3000;
            mIsBackStart = true;
            seekAndScroll(mCurrentTime);
            onVideoStart();
            return true;
        } else if (effectInfo == null) {
            if (mVirtualVideo != null) {
                mVirtualVideo.clearEffects(mVirtualVideoView);
                ArrayList<EffectInfo> effectInfoList = mEditDataHandler.getEffectAndFilter();
                // Effects are reloaded only when the list is non-empty, but updateEffects still
                // runs so cleared effects take hold.
                if (effectInfoList!=null&&effectInfoList.size() > 0) {
                    DataManager.loadEffects(mVirtualVideo, effectInfoList);
                }
                mVirtualVideo.updateEffects(mVirtualVideoView);
            }
            return true;
        } else {
            mFreezeInfo = effectInfo;
            if (mEditDataHandler.getEditMode() == 1) {
                if (mIndex >= 0 && mIndex < mSceneList.size()) {
                    Scene scene = getCurrentScene();
                    int [] temp=getIndexTime(mIndex);
                    // A freeze needs a scene longer than one second and a playhead more than 500
                    // ms from both scene edges; otherwise a toast is shown and false returned.
                    if (scene.getDuration() > 1f && getCurrentPosition()-temp[0]>500&&temp[1]-getCurrentPosition()>500) {
                        mNailLine.setIndex(mIndex);
                        if (TextUtils.isEmpty(path)) {
                            showLoading();
                            float relTime = Utils.ms2s(getCurrentPosition() - temp[0]);
                            Scene scene3 = mSceneList.get(mIndex);
                            createThumb(relTime, scene3.copy());
                        } else {
                            Message msgPosition = Message.obtain();
                            msgPosition.what = FREEZE;
                            msgPosition.obj = path;
                            mHandler.sendMessage(msgPosition);
                        }
                        return true;
                    } else {
                        onToast(getString(R.string.error_freeze_no));
                        return false;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }

    public void onFreshTotalTime() {
        if (mVirtualVideoView == null) {
            return;
        }

        float time = mVirtualVideoView.getDuration();
        int duration = Utils.s2ms(time);
        // A zero duration is ignored so a not-yet-loaded video does not reset the timeline.
        if (duration != 0 && duration != mDuration) {
            mDuration = duration;
            mEditDataHandler.setEditingVideoDuration(mDuration);
            if (mEditDataHandler.getEnding() != null) {
                WordInfo wordInfo = mEditDataHandler.getEndingText();
                if (wordInfo != null) {
                    // The ending text is pinned to the last ENDING_TIME seconds of the new
                    // duration.
                    wordInfo.setTimelineRange(mDuration - Utils.s2ms(EditValueUtils.ENDING_TIME), mDuration, true);
                }
            }
            setThumbWidth(mDuration);
            // The shown position is clamped into 0..mDuration.
            mTvProgress.setText(getTime(Math.max(0, Math.min(getCurrentPosition(), mDuration))) + "/" + getTime(mDuration));

        }
    }

    public void onLevelMenu(View v) {
        onVideoPause();
        mEditMenuHandler.onLevelMenu(v.getId());

    }

    @Override
    public void onLongView(ImageItem imageItem, MotionEvent event, int[] pos) {
        mNailLine.setTips(false);
        mDragLibraryView.setVisibility(View.VISIBLE);
        mDragLibraryView.setItem(imageItem, pos);
        if (mSceneList.size() > 0) {
            mDragLibraryView.setDrawPip(true);
        }
        mDragLibraryView.dispatchTouchEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVideoPause();
        // Message 26 is removed because it is only posted while in full screen playback.
        mHandler.removeMessages(FULLSCREEN);
        ThumbNailCache.getInstance().flush();
    }

    @Override
    public void onPreview(int start, int pos, int pre) {
        onVideoPause();

        setPreview(true);
        // A negative start means the preview does not jump back when it ends.
        if (start < 0) {
            mIsBackStart = false;
        } else {
            mIsBackStart = true;
            mCurrentTime = start;
        }
        mPreviewDuration = pre;
        seekAndScroll(pos);
        onVideoStart();
    }

    @Override
    public void onRefresh(boolean isUse) {
        onRefresh(isUse, getCurrentPosition());

    }

    @SuppressLint("InlinedApi")
    @Override
    public void onResume() {
        super.onResume();
        if (mIsFullScreen) {
            mRlFullScreen.setVisibility(View.VISIBLE);
            mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
        // Returning from export reloads the project once.
        if (isExportVideo) {
            isExportVideo = false;
            onRefresh(true);
        }


        if (mVirtualVideoView != null) {
            mVirtualVideoView.refresh();
        }
    }

    @Override
    public void onSeekTo(int pos, boolean isScroll) {

        if (isScroll) {
            seekAndScroll(pos);
        } else {
            seekTo(pos);
        }
        startSeekLoadPicture(true);
    }

    @Override
    public void onSelectData(int id) {
        mDataGroupView.setSelectId(id);
        if (mEditDataHandler.getEditMode() == 5) {
            TimeDataInfo<Object> timeDataInfo = mDataGroupView.getCurrentData();
            if (timeDataInfo != null) {
                mEditMenuHandler.onSelectPIP(timeDataInfo.getIndex());
            }
        }
    }

    @Override
    public void onSpeed(boolean isPlaying, int[] intArray) {
        onVideoPause();
        if (isPlaying) {
            int index = mDataGroupView.getIndex();
            mDataGroupView.update(index);
            notifyPosition(getCurrentPosition());
        } else {
            freshFrame(false);
            mNailLine.refresh();
        }

        // A range is previewed only when its start is before its end; otherwise only the total
        // time is refreshed.
        if (intArray != null && intArray[0] < intArray[1]) {
            onPreview(-1, intArray[0], intArray[1]);
        } else {
            onFreshTotalTime();
        }
    }

    @Override
    public void onSure(boolean isUse) {
        Log.e(TAG, "onSure===>: ");
        setBtnSelect();
        if (mMenuFragment==null) {
            mMenuFragment=mEditMenuHandler.getMenuFragment();
        }
        mMenuFragment.showPadMenu();
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        hideMenuFragment(false);
        int curMode = mEditDataHandler.getEditMode();
        if (curMode == 7) {
            mDataGroupView.setSelectIndex(-1);
        } else if (curMode == 11) {
            mEditDataHandler.setEditMode(mLastMode);
            mLastMode = 0;
            onVideoPause();
            seekAndScroll(mCurrentTime);
            setIndex(-1);
            mNailLine.setIndex(mIndex);
        } else if (curMode == 10) {
            mEditDataHandler.setEditMode(9);
        } else if (curMode == 6) {
            if (isUse) {
                onRefresh(true);
            } else {
                onChangeEffectFilter();
            }

            mDataGroupView.getCurrentData();
            refreshUI(true);

        } else if (curMode == 5) {
            int index = mDataGroupView.getIndex();
            setprogress(getCurrentPosition());
            mEditMenuHandler.onSelectPIP(index);
            refreshUI(true);
            mDataGroupView.setIndex(index);
            if (mMenuFragment != null) {
                mMenuFragment.setVolume();
            }
            // mMenuFragment is used here without the null check made just above.
            mMenuFragment.onClickPIP(false);
        } else if (curMode == 3) {
            if (isUse) {
                mImageCv.setVisibility(View.VISIBLE);
                // The pending hide of mImageCv is replaced so it stays visible a full 1.5 s.
                mHandler.removeMessages(ADD_CV);
                mHandler.sendEmptyMessageDelayed(ADD_CV,1500);
            }
            refreshUI(true);
            mMenuFragment.onCancelThree();
            mDragHandler.onSave();
        } else if (curMode == 9) {
            mMenuFragment.onCancelThree();
        } else if (curMode == 4) {
            onRefresh(false);
        } else if (curMode == 1){
            dragMedia(true);
            notifyPosition(getCurrentPosition());
            mMenuFragment.onClickEdit();
        }else if (curMode == 300){
            refreshUI(true);
            mMenuFragment.onCancelThree();
        }

        // Mode is re-read because the branches above may have changed it.
        int editMode = mEditDataHandler.getEditMode();
        if (editMode != 8) {
            mNailLine.setHideHandle(false);
        }
        if (editMode != 1 && editMode != 8
                && editMode != 5 && editMode != 4) {
            keyframeStatue(false);
        }

        if (editMode == 1) {
            if (mMenuFragment  != null) {
                mMenuFragment.setVolume();
            }
            setEditModeUI(EditValueUtils.LINE_HEIGHT, 0);
        }

        mVirtualVideoView.refresh();
        onSaveDraft(editMode);
        controlBtnStatue(true);
        llStart.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
    }

    @Override
    public void onTransition(ArrayList<Transition> list) {
        onVideoPause();
        Transition transition;
        mPreviewDuration = 0;
        float time = 0;
        if (list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                if (i < mSceneList.size()) {
                    transition = list.get(i);
                    Scene scene = mSceneList.get(i);
                    // The first scene may use up to half its length; each later scene gets what
                    // the previous transition left, then both are capped by half the next scene.
                    time = time == 0 ? scene.getDuration() / 2 : scene.getDuration() - time;
                    float dur = transition.getDuration();
                    if (i + 1 < mSceneList.size()) {
                        Scene scene2 = mSceneList.get(i + 1);
                        time = Math.min(time, scene2.getDuration() / 2);
                        dur = Math.min(time, dur);
                    } else {
                        dur = Math.min(time, dur);
                    }
                    // the duration used here limits the next scene's transition
                    time = dur;
                    transition.setDuration(dur);
                    scene.setTransition(list.get(i));
                    mVirtualVideo.updateScene(scene);
                    // Only the transition at mTranslateIndex sets the preview length; the others
                    // are just applied to the timeline.
                    mPreviewDuration = i == mTranslateIndex ? Utils.s2ms(transition.getDuration()) : mPreviewDuration;

                } else {
                    break;
                }
            }
        } else {
            transition = list.get(0);
            // An out-of-range index falls back to the scene under the playhead so the get below
            // cannot throw.
            if (mTranslateIndex < 0 || mTranslateIndex >= mSceneList.size()) {
                mTime = 0;
                mTranslateIndex = getCurrentIndex();
            }
            Scene scene = mSceneList.get(mTranslateIndex);
            // A single transition is capped at half its own scene's duration.
            transition.setDuration(Math.min(transition.getDuration(), scene.getDuration() / 2));
            scene.setTransition(list.get(0));
            mVirtualVideo.updateScene(scene);
            mPreviewDuration = Utils.s2ms(transition.getDuration());
        }

        // The preview covers the transition twice over with a floor of 1500 ms, e.g. a 0.4 s
        // transition gives 800 ms, raised to 1500.
        mPreviewDuration = Math.max(1500, mPreviewDuration * 2);
        // Element 1 is taken as the end time of the scene whose outgoing transition is previewed,
        // so the preview is centred on that cut.
        int index = getIndexTime(mTranslateIndex)[1];

        index = index - mPreviewDuration / 2;

        // mPreviewDuration now holds an absolute end time, not a length: with a cut at 10000 ms
        // and 1500 ms it runs from 9200 to 10800.
        mPreviewDuration = index + 50 + mPreviewDuration;
        mCurrentTime = index - 50;
        setPreview(true);

        seekAndScroll(mCurrentTime);
        onVideoStart();

    }

    @Override
    public void onVideoPause() {
        if (mVirtualVideoView == null) {
            return;
        }
        // The playing state is recorded before pausing so callers can tell if playback was
        // running.
        mIsPlaying = isPlaying();
        mEditMenuHandler.pauseAudio();
        mVirtualVideoView.pause();
        mBtnPlay.setBackgroundResource(R.drawable.pad_btn_edit_play);
        if (mIsFullScreen) {
            mHandler.removeMessages(FULLSCREEN);
            mBtnFullPlay.setImageResource(R.drawable.pad_btn_edit_play);
        }
        notifyPlayPause();
    }

    @Override
    public void onVideoStart() {
        // Starting within 100 ms of the end rewinds to zero first.
        if (Math.abs(getCurrentPosition() - mDuration) < 100) {
            seekAndScroll(0);
        }
        mVirtualVideoView.start();
        mBtnPlay.setBackgroundResource(R.drawable.pad_btn_edit_pause);
        if (mIsFullScreen) {
            mBtnFullPlay.setImageResource(R.drawable.pad_btn_edit_pause);
        }
        notifyPlayPause();
    }

    /**
     * 注册播放位置监听
     *
     * @param listener
     */
    @Override
    public void registerPositionListener(PreviewPositionListener listener) {
        // Registration is silently dropped while the listener table has not been created.
        if (mPositionListenerList != null)
            mPositionListenerList.append(listener.hashCode(), listener);
    }

    /**
     * 反注册播放位置监听
     *
     * @param listener
     */
    @Override
    public void unregisterPositionListener(PreviewPositionListener listener) {
        if (mPositionListenerList != null)
            mPositionListenerList.remove(listener.hashCode());
    }


    @Override
    public void setAsp(float asp) {
        // Playback is paused even when the ratio is unchanged and the method returns early.
        onVideoPause();
        if (asp == mEditDataHandler.getAsp())//如果一样不用变
            return;
        // The undo step is recorded before the reload so it captures the state with the old ratio.
        onSaveStep(getString(R.string.prompt_adjust), 2);
        fixDataSourceAfterReload(asp);
    }

    @Override
    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(PadEditActivity.this)
                    .setCancelable(false).setCanceledOnTouchOutside(false).create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLoadingDialog.setProgress(msg);
    }

    @Override
    public void updateItem(int index) {
        if (mLlDataGroupView != null && mLlDataGroupView.getVisibility() == View.VISIBLE)
            mDataGroupView.setSelectId(index, false);
    }

    @Override
    public void updateName(int curIndex, String name) {
        TimeDataInfo data = mDataGroupView.getCurrentData(curIndex);
        // In edit mode 3 only sticker entries react to a name change, by re-rendering their
        // bitmap; other modes rename the timeline entry.
        if (mEditDataHandler.getEditMode() == 3) {
            if (data instanceof TimeDataSticker)
                mEditDataHandler.getBitmap(name, data);
        } else {
            // With no data at position 0 there is nothing to rename.
            if (data == null && curIndex == 0)
                return;
            mDataGroupView.updateName(data, curIndex, name);
        }
    }

    private void onRefresh(boolean suspend, int currentTime) {
        onVideoPause();
        loadVideo(!suspend, false);
        // Clamp the restore position to the end of the last scene, since the refresh may have
        // shortened the timeline; getIndexTime(i) returns {start, end} in ms.
        int duration = getIndexTime(mSceneList.size() - 1)[1];
        seekAndScroll(currentTime > duration ? duration : currentTime);
    }

    private void editPIP(Scene scene) {
        mEditDataHandler.onSaveStep(getString(R.string.edit_menu_crop), 5);
        // The picture-in-picture copies crop, angle and flip from the scene's first media, used as
        // reference.
        MediaObject bg = scene.getAllMedia().get(0);
        MediaObject media = mEditDataHandler.getCollageInfo(mDataGroupView.getCurrentData().getIndex()
        ).getMediaObject();
        VideoOb bgVideoOb = (VideoOb) bg.getTag();
        if (bgVideoOb != null) {
            VideoOb videoOb = (VideoOb) media.getTag();
            if (videoOb != null)
                videoOb.setCropMode(bgVideoOb.getCropMode());
            else
                media.setTag(bgVideoOb);
        }
        // Clearing the animation list keeps old animations from being applied to the new crop.
        media.setAnimationList(null);
        media.setClipRectF(bg.getClipRectF());
        RectF rectF = bg.getClipRectF();
        RectF showRectF = media.getShowRectF();
        float pr = rectF.width() / rectF.height();
        // When the crop ratio differs from the shown ratio, the shown box is rebuilt centred at
        // 60% of the container width. Example: container 1000x500, pr 2 gives bottom =
        // 1000*0.6/2/500 = 0.6, so the box is (0.2,0.2)-(0.8,0.8).
        if (pr != showRectF.width() / showRectF.height()) {
            RectF dstRectF = new RectF(0, 0, 0.6f, 0.6f);
            float w = dstRectF.width();
            dstRectF.bottom = mLlContainer.getWidth() * w / (pr + 0f) / mLlContainer.getHeight();
            float width = dstRectF.width();
            float height = dstRectF.height();
            dstRectF.set((1.0f - width) / 2f, (1.0f - height) / 2f, (1.0f + width) / 2f, (1.0f + height) / 2f);
            media.setShowRectF(dstRectF);
        }
        if (media.getShowAngle() != bg.getShowAngle()) {
            media.setShowAngle(bg.getShowAngle());
            // A keyframe is added only when the angle changes, and the drag frame turns the
            // opposite way to match the preview.
            mKeyframeHandler.addKeyframePIP(mEditDataHandler.getCollageInfo(
                    mDataGroupView.getCurrentData().getIndex()), true);
            mDragMediaView.setAngle(-media.getShowAngle());
        }
        if (bg.getFlipType() != media.getFlipType()) {
            media.setFlipType(bg.getFlipType());
        }
        media.refresh();
        mEditMenuHandler.onSelectPIP(mDataGroupView.getCurrentData().getIndex());
        onSaveDraft(5);
    }

    private void onAddMedia(final ArrayList<MediaObject> mediaList, final Intent data) {
        if (mediaList == null)
            return;
        onSaveStep(getString(R.string.edit_menu_add_media), 36);
        mEditDataHandler.setShowAIIdentify(0);
        int size = mediaList.size();
        int index = getCurrentIndex();
        // End time and total length are read before any insert, because addOffsetTime needs the
        // timeline as it was.
        int currentDuration = getIndexTime(index)[1];
        int duration = mDuration;
        // Out-of-range index means append after the last scene.
        if (index < 0 || index >= mSceneList.size()) {
            index = mSceneList.size();
        }
        ArrayList<Scene> sceneList = new ArrayList<>();
        // Without an ending scene the new media goes after the current scene rather than before
        // it. When an ending exists, it stays last.
        if (mEditDataHandler.getEnding() == null && index != mSceneList.size())
            ++index;
        int time = 0;
        for (int i = 0; i < size; i++) {
            MediaObject object = mediaList.get(i);
            if (mEditDataHandler.isMute())
                object.setMixFactor(0);
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(object);
            fixScene(scene);
            sceneList.add(scene);
            time += Utils.s2ms(scene.getDuration());
            // Inserting at index+i keeps the picked order of the media in a contiguous block.
            mSceneList.add(index + i, scene);
            if (data != null) {
                // Only the ext-pic flag 1 carries extra picture info from the intent; every other
                // value is treated as plain media.
                int isExtPic = data.getIntExtra("extra_media_objects_ext_isextpic", 0);
                if (isExtPic == 1) {
                    ExtPicInfo picInfo = data.getParcelableExtra("extra_ext_pic_info");
                    addVideoObToMedia(scene.getAllMedia().get(0), isExtPic, picInfo);
                } else
                    addVideoObToMedia(scene.getAllMedia().get(0), isExtPic, null);
            } else
                addVideoObToMedia(scene.getAllMedia().get(0), 0, null);
        }

        mNailLine.addSceneList(sceneList, index);
        mCurrentTime = getIndexTime(index)[0];
        mNailLine.startLoadPicture(1);
        mEditDataHandler.addOffsetTime(currentDuration, duration, time);
        // Remove before send so several adds in a row post only one message 28.
        mHandler.removeMessages(FRESH_DATA);
        mHandler.sendEmptyMessage(FRESH_DATA);
        onRefresh(true);
        // The seek is posted so it runs after the scroll view has laid out the new thumbnails.
        mHsvTime.post(() -> seekToCurrentTime());
        onSaveDraft(1);
    }

    private void reverseVideo(final CollageInfo collageInfo) {
        if (collageInfo == null)
            return;
        new ReverseHandler(PadEditActivity.this).reverseVideo(collageInfo.getMediaObject(), it ->
                onPipReversed(collageInfo, it));
    }

    @Override
    public int[] getIndexTime() {
        return getIndexTime(mIndex);
    }

    private void replacePIP(MediaObject media) {
        CollageInfo collageInfo = mEditDataHandler.getCollageInfo(mDataGroupView.getCurrentData().getIndex());
        int mediaId, size;
        MediaObject mediaObject = collageInfo.getMediaObject();
        mediaId = mediaObject.getId();
        // The old media's id is kept because effects with no tag are matched to this
        // picture-in-picture by that id.
        replaceMedia(media, mediaObject);
        // The collage is removed from the player before its media changes, then inserted again
        // after the update.
        DataManager.removeCollage(mVirtualVideo, collageInfo);
        // The new media is cut to the shorter of the old clip's length and its own full length, so
        // it never runs past its source.
        media.setTimeRange(0, Math.min(mediaObject.getDuration(), media.getIntrinsicDuration()));
        if (media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE)
            media.setClearImageDefaultAnimation(true);
        // The timeline start and end are saved before setMedia and then applied again, so the slot
        // keeps its place on the timeline.
        long s = collageInfo.getStart(), e = collageInfo.getEnd();
        collageInfo.setMedia(media, null);
        collageInfo.updateLineTime(Utils.ms2s(s), Utils.ms2s(e));
        collageInfo.getMediaObject().refresh();
        DataManager.upInsertCollage(mVirtualVideo, collageInfo);
        ThumbNailPIPDownUtils.getInstance().addCollageInfo(PadEditActivity.this, mEditDataHandler.getCollageList(),
                mDataGroupView.getCurrentData().getIndex(), () -> refreshPipTrack());
        ArrayList<EffectInfo> effectList = mEditDataHandler.getEffectList();
        if (effectList != null && effectList.size() > 0) {
            boolean isChange = false;
            // Effects with a tag are matched by collage id and untagged ones by media id. The
            // filter is rebuilt only if some effect changed.
            for (EffectInfo info : effectList) {
                MediaObject object = info.getPIPMediaobject();
                if (object != null) {
                    EffectsTag tag = (EffectsTag) info.getTag();
                    if (tag == null) {
                        if (object.getId() == mediaId) {
                            info.setPIPMediaobject(media);
                            isChange = true;
                        }
                    } else if (tag.getPipId() == collageInfo.getId()) {
                        info.setPIPMediaobject(media);
                        isChange = true;
                    }
                }
            }
            if (isChange) {
                onChangeEffectFilter();
            }
        }
        // The selection is saved and restored around start(), because restarting the group view
        // would lose it.
        size = mDataGroupView.getIndex();
        mDataGroupView.start(mEditDataHandler, null);
        mDataGroupView.setIndex(size);
        mEditMenuHandler.onSelectPIP(size);
    }

    private void editCover(MediaCoverInfo coverInfo) {
        if (coverInfo == null)
            return;
        onSaveStep(getString(R.string.prompt_cover), 13);
        mEditDataHandler.setCover(coverInfo);
        mNailLine.freshCoverBitmap();
        onSaveDraft(13);
    }

    /**
     * 获取当前片段的下标
     *
     * @param currentTime
     * @return
     */
    private int getCurrentIndex(final int currentTime) {
        int count = mSceneList.size();
        int index = 0, time = currentTime;
        // A time of 0 falls back to the scroll progress, so a zero argument does not always mean
        // the first scene.
        if (time == 0 && mHsvTime.getProgress() != 0)
            time = mHsvTime.getProgress();
        int duration = 0;
        for (; index < count; index++) {
            Scene scene = mSceneList.get(index);
            duration += Utils.s2ms(scene.getDuration());
            // The boundary time belongs to the earlier scene. Example: scenes of 2000 and 3000 ms,
            // time 2000 gives index 0.
            if (time <= duration) {
                break;
            }
        }
        // Times past the end clamp to the last scene. An empty list returns -1.
        return Math.min(index, count - 1);
    }

    private void onReplace(MediaObject media) {
        if (media == null || mIndex < 0 || mIndex >= mSceneList.size())
            return;
        MediaObject old = mSceneList.get(mIndex).getAllMedia().get(0);
        replaceMedia(media, old);
        Scene scene = mSceneList.get(mIndex);
        ExtSceneParam tag = (ExtSceneParam) scene.getTag();
        Scene sc = VirtualVideo.createScene();

        ExtSceneParam param = new ExtSceneParam();
        if (tag != null) {
            param.setBgBlur(tag.getBgBlur());
            param.setBgPath(tag.getBgPath());
            param.setColor(tag.getColor());
        } else {
            param.setBgBlur(-1);
            param.setBgPath(null);
            param.setColor(Color.TRANSPARENT);
        }

        sc.setTag(param);

        // When the background was made from the old clip itself, a new blurred background is built
        // from the replacement. Otherwise the image background or the color is carried over.
        if (scene.getBackground() != null && scene.getBackground().getMediaPath().equals(old.getMediaPath())) {//背景与视频是同一个
            try {
                MediaObject bg = new MediaObject(media.getMediaPath());
                param.setBgPath(bg.getMediaPath());
                Utils.backgroundBlur(media, bg, param.getBgBlur(), mLlContainer.getWidth(), mLlContainer.getHeight());
                sc.setBackground(bg);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(param.getBgPath())) {
            sc.setBackground(scene.getBackground());
        } else {
            sc.setBackground(scene.getBackgroundColor());
        }


        sc.addMedia(media);
        sc.setTransition(scene.getTransition());
        onSaveStep(getString(R.string.edit_menu_replace), 36);
        // The duration change in ms shifts every item after this scene. Example: 5 s replaced by 3
        // s gives -2000.
        int offset = Utils.s2ms(media.getDuration() - old.getDuration());
        int[] arr = getIndexTime(mIndex);
        mEditDataHandler.offsetTime(arr[0], arr[1], offset, arr[1], getDuration(), offset);
        // The scene is swapped only after offsetTime has read the old scene's bounds.
        mSceneList.set(mIndex, sc);

        addVideoObToMedia(sc.getAllMedia().get(0), 0, null);
        mNailLine.replace(mIndex, sc);
        onRefresh(true);
        resetHome();
        onSaveDraft(1);
    }

    private void setSettingBtn(int currentTime) {
        TimeDataInfo info = mDataGroupView.getCurrentData();
        if (info == null)
            return;
        if (mHandle) {
            setHandleBtn(info, mIsLeft);
            mHandle = false;
        } else {
            if (mIsLeft) {
                // Split is disabled within 100 ms of the item's end, or at the very start when the
                // item starts at 0, so neither part ends up empty.
                if (currentTime >= info.getTimelineEnd() - 100 || info.getTimelineStart() == 0 && currentTime == 0) {
                    mIvSplit.setEnabled(false);
                } else {
                    mIvSplit.setEnabled(true);
                }
            } else {
                // The right split is disabled within 100 ms of the item's start, or at the
                // timeline end when the item reaches it.
                if (currentTime <= info.getTimelineStart() + 100 || currentTime == mDuration && info.getTimelineEnd() == mDuration) {
                    mIvSplit1.setEnabled(false);
                } else {
                    mIvSplit1.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.isloading));
    }

    /**
     * 裁剪后重新计算片段的显示区域
     *
     * @param scene
     */
    private void onCrop(final Scene scene) {
        if (scene == null)
            return;
        mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_crop));
        MediaObject media = scene.getAllMedia().get(0);
        float w, h;
        RectF rectF = media.getClipRectF();
        // With no crop rectangle set, the whole media size gives the aspect ratio.
        if (rectF == null || rectF.isEmpty()) {
            w = media.getWidth();
            h = media.getHeight();
        } else {
            w = rectF.width();
            h = rectF.height();
        }
        float pr = w / h;
        media.setAnimationList(null);
        RectF dRectF = new RectF();
        float vas = mVirtualVideoView.getPreviewAspectRatio();
        // A fixed 1000-unit width only sets the preview aspect for fixShowRectF. Example: ratio
        // 16/9 gives height 562.
        int width = 1000;
        int height = (int) (width / vas);
        MiscUtils.fixShowRectF(pr, width, height, dRectF);
        // Media rotated to landscape get a null show rect instead of the computed one.
        media.setShowRectF(media.checkIsLandRotate() ? null : dRectF);

        Object oTag = scene.getTag();
        if (oTag instanceof ExtSceneParam) {
            ExtSceneParam sceneParam = (ExtSceneParam) oTag;
            MediaObject background = scene.getBackground();
            // A blurred background (blur not -1) has to follow the media's trim, crop, angle and
            // flip, or it falls out of step.
            if (sceneParam.getBgBlur() != -1 && background != null) {
                background.setTimeRange(media.getTrimStart(), media.getTrimEnd());
                background.setClipRectF(rectF);
                background.setShowAngle(Utils.getBGShowAngle(media.getShowAngle()));
                background.setFlipType(media.getFlipType());
            }
        }
        mSceneList.set(mIndex, scene);
        mNailLine.onChange(scene, mIndex);
        // The bounds check covers only the animation refresh; the set above has already used
        // mIndex unchecked.
        if (mIndex >= 0 && mIndex < mSceneList.size())
            AnimUtil.afreshBinAnim(this, mSceneList.get(mIndex), mVirtualVideoView.getVideoWidth(), mVirtualVideoView.getVideoHeight());
        mMenuFragment.setCurrentLevel(1);
        resetHome();
        onRefresh(true);
        onSaveDraft(1);
    }

    /**
     * 在后台线程创建缩略图
     *
     * @param duration
     * @param scene
     */
    private void createThumb(float duration, Scene scene) {
        ThreadPoolUtils.executeEx(() -> {
            snapshotSceneToFile(scene, duration);
        });
    }

    public static void importTemplate(Activity activity, int type) {
        newInstance(activity, true, false, null, type);
    }

    private static void captureDraftCover() {
        DraftManager.getInstance().captureCover();
    }

    private void prepareDragHandler() {
        mDragHandler.prepared();
    }

    private void notifyReloadDone() {
        mHandler.sendEmptyMessage(RELOAD);
    }

    private static boolean onPlayerInfo(int what, int arg1, Object obj) {
        return false;
    }

    private void hideDragMedia() {
        dragMedia(false);
    }

    private static void ignoreGuideDialogClick(View view) {
    }

    private void hideExportPanel(View view) {
        llExport.setVisibility(View.GONE);
    }

    private boolean onHandlerMessage(Message msg) {
        message(msg);
        return false;
    }

    private void seekToCurrentTime() {
        seekAndScroll(mCurrentTime);
    }

    private void invalidateDataGroupView() {
        mDataGroupView.invalidate();
    }

    private MediaObject mediaScale(MediaObject media) {
        MediaObject scaled = Utils.scaleMediaObject(media);
        // Returns the scaled copy when Utils made one, otherwise the original object.
        return scaled != media ? scaled : media;
    }

    private void onClickModeLevel3(int mode, int value) {
        mMenuFragment.onClickModeLevel3(mode, value);
    }

    private void onDeleteStep() {
        mEditDataHandler.onDeleteStep();
    }

    private void onSaveDraft(int mode) {
        mEditDataHandler.onSaveDraft(mode);
    }

    private void onSaveStep(String name, int mode) {
        mEditDataHandler.onSaveStep(name, mode);
    }

    public static void selectMedia(Activity activity, boolean isMulti, ArrayList<Scene> scenes, int type) {
        newInstance(activity, false, isMulti, scenes, type);
    }

    private void setBtnSelect() {
        ((HorizontalEditMenuView) $(R.id.rb_proportion)).setBackground(false);
    }

    private void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    private void setSize(int width, int height) {
        mNewSize.set(width, height);
    }

    @Override
    public void addMedia(String path) {
    }

    @Override
    public List<CollageInfo> getCollageList() {
        return mEditDataHandler.getCollageList();
    }

    @Override
    public FrameLayout getContainer() {
        return mLlContainer;
    }

    @Override
    public EditDragHandler getDragHandler() {
        return mDragHandler;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public VirtualVideoView getEditor() {
        return mVirtualVideoView;
    }

    @Override
    public VirtualVideo getEditorVideo() {
        return mVirtualVideo;
    }

    @Override
    public int getNum() {
        return 0;
    }

    @Override
    public EditDataHandler getParamHandler() {
        return mEditDataHandler;
    }

    @Override
    public List<Scene> getSceneList() {
        return mSceneList;
    }

    @Override
    public int getSceneNum() {
        return mSceneList.size();
    }

    @Override
    public String getTime(int time) {
        return DateTimeUtils.stringForMillisecondTime(time, true, true);
    }

    @Override
    public boolean isAppend() {
        return false;
    }

    @Override
    public boolean isBind() {
        return false;
    }

    @Override
    public boolean isHideText() {
        return false;
    }

    @Override
    public boolean isNoPreview() {
        return !mIsPreview;
    }

    @Override
    public boolean isPlaying() {
        return mVirtualVideoView != null && mVirtualVideoView.isPlaying();
    }

    @Override
    public boolean isShowAddBtn() {
        return false;
    }

    @Override
    public void onEdit(int index) {
    }

    @Override
    public void onImport(boolean isImport) {
    }

    @Override
    public void onKadian() {
    }

    @Override
    public void onOriginalMixFactor() {
        mNailLine.setMute(mEditDataHandler.isMute());
    }

    @Override
    public void onPermissionsSuccess() {
        init();
    }

    @Override
    public void onRefreshCount() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CropType {
    }
}
