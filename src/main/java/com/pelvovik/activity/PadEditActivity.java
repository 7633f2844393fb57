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

public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector,
        IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {

    public enum ExportSelect {
        DEFAULT_EXPORT,
        TEMPLATE_EXPORT,
        EXAMPLE_EXPORT,
        EDIT_COVER,
        EXPORT_GIF
    }

    private static final int CROP_ADD_WATER = 4;
    private static final int CROP_COVER = 3;
    private static final int CROP_MAIN = 2;
    private static final int CROP_PIP = 1;
    private static final String EXTRA_EXAMPLE_EXPORT = "example_export";
    private static final String EXTRA_EXAMPLE_IMPORT = "example_import";
    private PadCoverFragment coverFragment;
    private LinearLayout llEnd;
    private RelativeLayout llExport;
    private LinearLayout llStart;
    private RelativeLayout ll_gallery;
    private AudioView mAudioView;
    private BackgroundView mBackgroundView;
    private HorizontalEditMenuView mBtnCopy;
    private HorizontalEditMenuView mBtnDelete;
    private TextView mBtnExport;
    private ImageView mBtnFullPlay;
    private ImageView mBtnFullScreen;
    private LinearLayout mBtnGif;
    private HorizontalEditMenuView mBtnKeyFrame;
    private ImageView mBtnLock;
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
    private PadCollageFragment mCollageFragment;
    private View mContent;
    private CropFragment mCropFragment;
    private DataGroupView mDataGroupView;
    private DataTimeLineView mDataLine;
    private DragBorderLineView mDragBorderView;
    private EditDragHandler mDragHandler;
    private DragLibraryView mDragLibraryView;
    private EditDragMediaView mDragMediaView;
    private EditDataHandler mEditDataHandler;
    private EditMenuHandler mEditMenuHandler;
    private String mEndingPath;
    private EditExportHandler mExportHandler;
    private EffectInfo mFreezeInfo;
    private ThumbHorizontalScrollView mHsvTime;
    private IEditHelper mIEditHelper;
    private ImageView mImageCv;
    private int mIndex;
    private ImageView mIvEnd;
    private ImageView mIvNovice;
    private ImageView mIvSplit;
    private ImageView mIvSplit1;
    private ImageView mIvStart;
    private EditKeyframeHandler mKeyframeHandler;
    private FrameLayout mLlContainer;
    private LinearLayout mLlDataGroupView;
    private LoadingDialog mLoadingDialog;
    private EditMenuFragment mMenuFragment;
    private ThumbNailLineGroup mNailLine;
    private BaseVirtual.Size mNewSize;
    private NoviceTutorialFragment mNoviceTutorialFragment;
    private PadAlbumFragment mPadAlbumFragment;
    /**
     * 重编播放布局
     */
    private PreviewFrameLayout mPlayerContainer;
    private int mReplaceMinTime;
    private RelativeLayout mRlFullScreen;
    private LinearLayout mRlTimeline;
    private ExtSeekBar2 mSbTime;
    private ViewStub mStubCrop;
    private TemplateInfo mTemplateInfo;
    private long mTime;
    private TimelineView mTimeline;
    private TextView mTvCurrentTime;
    private TextView mTvProgress;
    private TextView mTvPrompt;
    private HorizontalEditMenuView mTvProportion;
    private TextView mTvTotalTime;
    private int mVideoViewX;
    private int mVideoViewY;
    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;
    private RelativeLayout rlCover;
    private RelativeLayout rlNovice;
    private final boolean mIsLock;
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
    private UIConfiguration mUIConfig;
    private ExportConfiguration mExportConfig;
    private String mTempRecfile;
    private int mDuration;
    private int mMaxTime;
    private float mPreviewAsp;
    private List<Scene> mSceneList;
    private int mTranslateIndex;
    private boolean mIsFullScreen;
    private String mExportPath;
    private boolean mIsExit;
    private boolean mIsHideMenu;
    private boolean mTrimIng;
    private boolean mIsPrompt;
    private boolean mIsTrim;
    private boolean mIsVideoComplete;
    private boolean mIsPlaying;
    private boolean mIsPlay;
    private int mLastMode;
    private boolean mIsFirstLoad;
    private ExportSelect mExportSelect;
    private boolean mTemplateMenu;
    private boolean mIsDirectExample;
    private boolean mIsTemplateImport;
    private int mDownAnimNum;
    private boolean mTemplateEnd;
    private final BroadcastReceiver mReceiver;
    private float mLastLinePx;
    private int nFrameIndex;
    private boolean mIsPreview;
    private int mPreviewDuration;
    private int mCurrentTime;
    private boolean mIsBackStart;
    private Handler mHandler;
    private SparseArray<PreviewPositionListener> mPositionListenerList;
    private boolean mIsLeft;
    private boolean mHandle;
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
                        config.setBackgroundColor(-16776961);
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
        mHandler = new Handler(message -> _lambda$new$0(message));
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
            ((MediaObject) scene.getAllMedia().get(0)).setClearImageDefaultAnimation(true);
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
            MediaObject object = (MediaObject) mSceneList.get(mIndex).getAllMedia().get(0);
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
            DraftManager.getInstance().execute(new RunnablePriority(5, () -> _lambda$captureCover$16()));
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
                mDragHandler.edit(0, 14);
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
}
