/*
 * Edits a video built from a template as a book of pages, where each Scene in mSceneList is one
 * page. The video is previewed in a VirtualVideoView, and the screen also handles text overlays,
 * adding and deleting pages, page-turn previews, draft saving and export. Startup runs onCreate,
 * then checkPermission, then init. init wires views and handlers, then on a worker thread loads
 * the template scenes, an optional ending clip and the page-turn transition before loadVideo
 * builds the timeline. The first onPlayerPrepared runs resetTemplate, which restores the text
 * data, binds it to pages by scene identifier and rebuilds the video once more. Every later edit
 * changes mSceneList and the shared EditDataHandler and then calls onRefresh, which rebuilds the
 * whole timeline and seeks back; a page turn plays as a short muted preview during which
 * mIsPreview blocks most UI actions.
 */
package com.pelvovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.PageAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkEntryHandler;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.subtitle.SubtitleNewFragment;
import com.pelvovik.handler.BookDragHandler;
import com.pelvovik.handler.ExportHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.listener.PreviewListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.TemplateManager;
import com.pelvovik.manager.TransitionManager;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.PageInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.TransitionInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.model.template.TemplateUtils;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.LoadingDialog;
import com.pelvovik.ui.edit.EditAllDragView;
import com.pelvovik.ui.edit.EditDragView;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.GlideCacheUtil;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.RestoreShortVideoHelper;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;
import com.pelvovik.viewmodel.BookViewModel;
import com.alvaza.PlayerControl;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.InputUtls;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.WatermarkEx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BookVideoActivity extends BaseActivity implements VideoHandlerListener {

    /**
     * Launches this screen for a result with a fade transition. On success the caller gets
     * RESULT_OK with either the exported path under "edit_result" or the draft id under
     * "draft_edit".
     */
    public static void newInstance(Activity activity, int REQUEST_CODE) {
        activity.startActivityForResult(new Intent(activity, BookVideoActivity.class), REQUEST_CODE);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Created in init. Its play LiveData drives the play button icon, and onVideoStart,
     * onVideoPause and onVideoStop set its draft status.
     */
    private BookViewModel mBookViewModel;


    /**
     * Holds every overlay (texts, template texts, stickers, filters, effects, music, collages) and
     * shifts their timelines when pages are added or removed. The same instance is passed to
     * DataManager, to drafts and, through addDataSource, to export.
     */
    private EditDataHandler mDataHandler;
    /**
     * Timeline model that loadVideo rebuilds from mSceneList. It is released and nulled in
     * onDestroy.
     */
    private VirtualVideo mVirtualVideo = new VirtualVideo();
    private VirtualVideoView mVirtualVideoView;
    /**
     * Edits one text at a time while the subtitle menu is open. mBookDragHandler shows every text
     * of the current page while the menu is closed. addWord, editWord and hideFragment switch
     * between mDragView and mDragAllView to match.
     */
    private EditDragHandler mDragHandler;
    private PreviewFrameLayout mPreview;
    private EditDragView mDragView;
    private EditAllDragView mDragAllView;

    private FrameLayout mLlContainer;
    private ImageView mBtnStart;

    private BaseFragment mCurrentFragment;
    private SubtitleNewFragment mSubtitleNewFragment;
    private LoadingDialog mLoadingDialog;
    /**
     * Draft id taken in onDraft and returned under "draft_edit".
     */
    private int mId;
    /**
     * Preview width/height ratio from the template. It is read on the worker thread in init and
     * applied in that task's onEnd.
     */
    private float mAspectRatio;

    private String mExportPath = null;
    private BookDragHandler mBookDragHandler;//书籍相关数据处理
    private TextView mBtnPreviousPage;//上一页
    private TextView mBtnNextPage;//下一页
    private Button mBtnDeletePage;//删除页
    private Button mBtnAddPage;//新增页
    private TextView mTvShowPage;//数量显示
    private String mEndingPath;//结尾
    private PageAdapter mPageAdapter;//封面适配器
    /**
     * Page-turn transition loaded in init and copied onto the source page whenever a page is
     * added. It is null when loading reported an error, and added pages then get no transition.
     */
    private Transition mTransitionInfo;//翻页特效

    /**
     * Set just before the first timeline build so that only the first onPlayerPrepared runs
     * resetTemplate. It is cleared there before resetTemplate reloads the video.
     */
    private boolean mIsFirstBuild = false;//是否是第一次添加到时间线
    /**
     * Pages in play order. The same list instance is handed to the data handler and the draft
     * listener, and every index and time helper here walks it.
     */
    private final ArrayList<Scene> mSceneList = new ArrayList();//数据
    /**
     * Read and reset to 0 by the next onPlayerPrepared after onRefresh rebuilds the timeline. This
     * way the page-turn preview for an add (1) or a delete (2) starts only once the new timeline
     * is ready.
     */
    private int mModifyModel = 0;//修改模型,0：没有模型,1:增加,2:减少
    /**
     * Index passed to turnPage on that prepare. For an add it is the source page; for a delete it
     * is one past the page to land on.
     */
    private int mModifyIndex = 0;//增加或者减少的索引
    /**
     * Expected total length in ms after an add or delete. onClickModifyPage moves the playhead
     * back when the old position lies beyond it.
     */
    private int mMaxDuration = 0;//新增去了的最大值

    /**
     * 导出广播
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Registered only in onClickExportVideo when a custom export guide is used. It unregisters
        // itself on the first "msg_export", so one click starts at most one export. The watermark
        // is drawn only when both the extra (default true) and the export config allow it.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "msg_export")) {
                boolean watermark = intent.getBooleanExtra("msg_export_watermark", true);
                LocalBroadcastManager.getInstance(BookVideoActivity.this).unregisterReceiver(mReceiver);
                VideoConfig videoConfig = getVideoConfig();

                ExportConfiguration exportConfig = SdkEntry.getSdkService().getExportConfig();
                exportVideo((watermark && exportConfig.isWatermark()), videoConfig);
            }
        }
    };

    /**
     * 预览播放
     */
    private boolean mIsPreview = false;
    /**
     * Preview window: mPreviewDuration is the progress in ms at which onProgress ends a preview,
     * and mCurrentTime is the position to return to afterwards.
     */
    private int mPreviewDuration = 0;
    private int mCurrentTime = 0;

    /**
     * 进度条监听集合
     */
    private final SparseArray<PreviewPositionListener> mPositionListenerList = new SparseArray<>();


    /**
     * The real setup starts here. onCreate only asks for permissions, so views, handlers and the
     * video are created once they are granted.
     */
    @Override
    public void onPermissionsSuccess() {
        init();
    }

    private void init() {
        // Without a selected template there is nothing to edit, so the screen closes before any
        // view or handler is set up.
        final TemplateInfo templateInfo = TemplateManager.getInstance().getTemplateInfo();
        if (templateInfo == null) {
            onBackPressed();
            return;
        }
        mBookViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(BookViewModel.class);
        // The loading dialog stays up through the first prepare and is finally dismissed at the
        // end of resetTemplate.
        showLoading(getString(R.string.recovery_template));
        AnalyzerManager.getInstance().init(this);
        // Order matters here. initHandler reads mDragView and mDragAllView set by initView, and
        // initVideo must assign the player view before loadVideo uses it.
        initView();
        initHandler();
        initVideo();
        initViewModel();
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                // Worker thread. It copies the bundled ending clip to storage only when the file
                // is not there yet, so later launches reuse the copy.
                String materialEndingPath = PathUtils.getAssetFileNameForSdcard("ending", ".mp4");
                mEndingPath = materialEndingPath;
                // 解压已带资源
                {
                    AssetManager assets = getAssets();
                    if (!FileUtils.isExist(materialEndingPath)) {
                        String fxName = "ending.mp4";
                        CoreUtils.assetRes2File(assets, fxName, materialEndingPath);
                    }
                }

                ShortVideoInfoImp shortVideoInfoImp = templateInfo.getShortInfoImp();
                // Scenes are appended to the shared list here, before loadVideo reads it in onEnd.
                mSceneList.addAll(shortVideoInfoImp.getSceneList());
                // The ending becomes one extra page at the end only when the template asks for it
                // and the copied file exists. A clip that MediaObject rejects is logged and left
                // out.
                if (shortVideoInfoImp.isEnding() && FileUtils.isExist(materialEndingPath)) {
                    try {
                        MediaObject object = new MediaObject(BookVideoActivity.this, materialEndingPath);
                        mDataHandler.initEnding(object);
                        Scene createScene = VirtualVideo.createScene();
                        createScene.addMedia(object);
                        mSceneList.add(createScene);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
                mAspectRatio = shortVideoInfoImp.getProportionAsp();
                mDataHandler.setShortVideoInfo(shortVideoInfoImp);
                String sceneTrasitionName = "asset://turnPages.zip";

                // The transition archive is unpacked into the effects directory only when the
                // target path is missing. If unzip throws, s keeps the target path, and the
                // outcome is checked through isIsError below.
                String s = PathUtils.getFilePath(PathUtils.getRdEffects(), String.valueOf(-304685168));
                if (!FileUtils.isExist(s)) {
                    try {
                        s = FileUtils.unzip(BookVideoActivity.this, sceneTrasitionName, s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                TransitionInfo transitionInfo = new TransitionInfo(sceneTrasitionName, null, "翻页", s, 0L);
                transitionInfo.setJson();//设置下是否是json
                mTransitionInfo = TransitionManager.getInstance().fixTransition(BookVideoActivity.this, transitionInfo, transitionInfo.getId());
                if (mTransitionInfo.isIsError()) {
                    mTransitionInfo = null;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Runs on the main thread after the worker finishes, so the aspect ratio and the
                // first build see the filled scene list.
                mPreview.setAspectRatio(mAspectRatio);
                mIsFirstBuild = true;
                loadVideo();
            }
        });
    }

    private void initViewModel() {
        // The icon follows play state except during page-turn previews, which must not flip the
        // button.
        mBookViewModel.getPlayLiveData().observe(this, b -> {
            if (mIsPreview) {
                return;
            }
            if (b) {
                mBtnStart.setImageResource(R.drawable.btn_edit_pause);
            } else {
                mBtnStart.setImageResource(R.drawable.btn_edit_play);
            }
        });
    }

    private void initHandler() {
        // The change listener is set right away so data changes reach this activity's onRefresh.
        mDataHandler = new EditDataHandler(this, null, null);
        mDataHandler.setListener(mOnChangeDataListener);

        // Both drag handlers share the same input area and guide view. Only one of the two drag
        // views is visible at a time.
        mDragHandler = new EditDragHandler(this, $(R.id.ll_input), false);
        mDragHandler.setDragView(mDragView, $(R.id.dbl_view));
        mDragHandler.setFrameListener(new EditDragHandler.OnEditFrameListener() {
            @Override
            public void onClickPosition(float relativeX, float relativeY) {

            }

            @Override
            public void onDelete() {
                // Deleting from the single-text editor removes the caption objects and the data
                // entry. The menu then closes only if the open fragment does not consume the back
                // action, that is, returns 0.
                if (mDragHandler.mWordInfoExt != null) {
                    mDragHandler.mWordInfoExt.getCaption().removeListLiteObject();
                    mDataHandler.deleteWordNewInfo(mDragHandler.mWordInfoExt);
                }

                int result = 0;
                if ($(R.id.fragment).getVisibility() == View.VISIBLE) {
                    if (mCurrentFragment != null) {
                        result = mCurrentFragment.onBackPressed();
                    }
                }
                if (result == 0) {
                    mVirtualVideoView.refresh();
                    mDragHandler.onSave();
                    // onSure(false) clears the image cache and hides the menu. Hiding the menu
                    // also brings back the all-texts view scoped to the current page.
                    onSure(false);
                    InputUtls.hideKeyboard($(R.id.et_subtitle));
                }
            }

            @Override
            public void onEdit(boolean isVideo) {
                // Reopens keyboard input only when the subtitle menu is already on screen and the
                // fragment exists.
                if (isVideo) {
                    if (($(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) && mSubtitleNewFragment != null) {
                        mSubtitleNewFragment.showInput();
                    }
                }
            }

            @Override
            public void onFreshData() {

            }

            @Override
            public void onKeyframe(boolean isOK) {

            }
        });

        mBookDragHandler = new BookDragHandler(this, $(R.id.ll_input));
        mBookDragHandler.setDragView(mDragAllView, $(R.id.dbl_view));
        mBookDragHandler.setFrameListener(new BookDragHandler.OnEditFrameListener() {
            @Override
            public void onClickPosition(float relativeX, float relativeY) {
                // Taps on the video are hit-tested against the texts visible at the playhead in
                // onClickVideo.
                onClickVideo(relativeX, relativeY);
            }

            @Override
            public void onDelete(int id) {
                // The id is looked up first among WordInfoExt entries, then among template texts.
                // result only becomes true in the first loop, so the page range is sent again to
                // mBookDragHandler only after a WordInfoExt removal. The preview refreshes in both
                // cases.
                boolean result = false;
                for (WordInfoExt info : mDataHandler.getWordNewList()) {
                    if (info.getId() == id) {
                        result = true;
                        info.getCaption().removeListLiteObject();
                        mDataHandler.deleteWordNewInfo(info);
                        break;
                    }
                }
                if (!result) {
                    for (WordTemplateInfo info : mDataHandler.getWordTemplateList()) {
                        if (info.getId() == id) {
                            info.getCaption().removeListLiteObject();
                            mDataHandler.deleteWordTemplateInfo(info);
                            break;
                        }
                    }
                }
                if (result) {
                    int[] indexTime = getIndexTime();
                    mBookDragHandler.setData(indexTime[0], indexTime[1]);
                }
                mVirtualVideoView.refresh();
            }

            @Override
            public void onEdit(int where) {
                // A negative index means nothing was hit, so no editor opens.
                if (where >= 0) {
                    editWord(where);
                }
            }
        });
    }


    /**
     * Bridges EditDataHandler to this activity. It exposes the shared scene list, the editor
     * objects and the current time in ms, forwards refresh and seek requests, and does nothing for
     * the other callbacks.
     */
    private final EditDataHandler.OnChangeDataListener mOnChangeDataListener = new EditDataHandler.OnChangeDataListener() {
        @Override
        public void onUndoReduction(int action, boolean isAdd) {

        }

        @Override
        public void onRefresh(boolean isSpecial) {
            BookVideoActivity.this.onRefresh();
        }

        @Override
        public void onFreshCover() {

        }

        @Override
        public boolean isMenuShow() {
            return false;
        }

        @Override
        public void updateDate(TimeDataInfo timeDataInfo, int index) {

        }

        @Override
        public void pipInvalidate() {

        }

        @Override
        public void onSelectData(int index) {

        }

        @Override
        public void setSceneList(ArrayList<Scene> list) {

        }

        @Override
        public void setAsp(float asp) {

        }

        @Override
        public int getCurrentTime() {

            // The player reports seconds; this returns milliseconds, as the data handler expects.
            return Utils.s2ms(mVirtualVideoView.getCurrentPosition());
        }

        @Override
        public List<Scene> getSceneList() {
            return mSceneList;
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
        public FrameLayout getContainer() {
            return mLlContainer;
        }

        @Override
        public void onSeekTo(int position, boolean seek) {
            BookVideoActivity.this.onSeekTo(position, seek);
        }

        @Override
        public void onChange(boolean isSpecial) {

        }
    };


    /**
     * 打开视频
     */
    private void loadVideo() {
        // Rebuilds from scratch. Both model and view are reset, so each call re-adds all scenes
        // and overlays, and the player fires onPlayerPrepared again.
        mVirtualVideo.reset();
        mVirtualVideoView.reset();
        mVirtualVideoView.setBackgroundColor(Color.BLACK);
        mVirtualVideoView.setPreviewAspectRatio(mAspectRatio);
        addDataSource(mVirtualVideo);
        try {
            // A build in an invalid state is only logged, and the view keeps no new timeline.
            mVirtualVideo.build(mVirtualVideoView);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置提交数据
     *
     * @param mVirtualVideo
     */
    private void addDataSource(VirtualVideo mVirtualVideo) {
        // ExportHandler also calls this with its own VirtualVideo, so the export receives the same
        // scenes and overlays as the preview.
        for (int i = 0; i < mSceneList.size(); i++) {
            mVirtualVideo.addScene(mSceneList.get(i));
        }
        AnalyzerManager.getInstance().extraMedia(mSceneList, false);
        // Music gets a zero line and trim time and has repeat enabled before loading. onDraft
        // instead sets the line to the full duration before saving.
        for (SoundInfo info : mDataHandler.getMusicInfoList()) {
            info.setLineTime(0, 0);
            info.setTrimTime(0, 0);
            info.getMusic().setEnableRepeat(true);
        }
        DataManager.loadPreview(mVirtualVideo, mDataHandler, 0, false);

    }

    private void initView() {
        $(R.id.btnClose).setOnClickListener(v -> onBackPressed());
        $(R.id.btnExport).setOnClickListener(v -> onClickExportVideo());
        //辅助线
        mDragView = $(R.id.dragView);
        mDragAllView = $(R.id.dragAllView);

        mBtnStart = $(R.id.btn_play);
        // During a page-turn preview the button does nothing. The preview then ends only in
        // onProgress, on completion, or when something pauses playback.
        mBtnStart.setOnClickListener(v -> {
            if (mIsPreview) {
                //如果是预览,则取消操作
                return;
            }
            if (mVirtualVideoView.isPlaying()) {
                onVideoPause();
            } else {
                onVideoStart();
            }
        });
        //上一页
        mBtnPreviousPage = $(R.id.btnPreviousPage);
        mBtnNextPage = $(R.id.btnNextPage);
        mBtnDeletePage = $(R.id.btnDeletePage);
        mBtnAddPage = $(R.id.btnAddPage);
        mTvShowPage = $(R.id.tvPage);
        // Page and add/delete buttons go through onClickTurnPage and onClickModifyPage. Both of
        // these ignore taps during a preview.
        mBtnPreviousPage.setOnClickListener(v -> onClickTurnPage(false));
        mBtnNextPage.setOnClickListener(v -> onClickTurnPage(true));
        mBtnDeletePage.setOnClickListener(v -> onClickModifyPage(false));
        mBtnAddPage.setOnClickListener(v -> onClickModifyPage(true));


        mLlContainer = $(R.id.linear_container);

        //页面列表
        RecyclerView rvScene = $(R.id.rvScene);
        mPageAdapter = new PageAdapter(this, Glide.with(this));
        rvScene.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvScene.setAdapter(mPageAdapter);
        // Tapping the current page opens the editor for its first WordInfoExt whose start lies in
        // the page range. Tapping another page plays the turn from its neighbour. For example,
        // with current page 4 and a tap on 1, turnPage(false, 2) runs, which lands on page 1 and
        // shows only the turn between pages 1 and 2.
        mPageAdapter.setOnItemClickListener((index, info) -> {
            if (mIsPreview) {
                return;
            }
            onVideoPause();
            showTurnPage(index, false);
            // The current page comes from the playhead after pausing, not from the adapter's
            // checked item.
            int currentIndex = getIndex(Utils.ms2s(getCurrentPosition()));
            if (currentIndex == index) {
                //选择页面
                int[] indexTime = getIndexTime(currentIndex);
                //只获取时间段的id
                ArrayList<WordInfoExt> arrayList = mDataHandler.getWordNewList();
                for (int i = 0; i < arrayList.size(); i++) {
                    WordInfoExt wordInfoExt = arrayList.get(i);
                    if (wordInfoExt.getStart() >= indexTime[0] && wordInfoExt.getStart() < indexTime[1]) {
                        editWord(i);
                        break;
                    }
                }
            } else if (currentIndex > index) {
                //点击播放左翻
                turnPage(false, index + 1);
            } else {
                //点击播放右翻
                turnPage(true, index - 1);
            }
        });
        //草稿箱
        $(R.id.btn_draft).setOnClickListener(v -> {
            // Saving a draft and adding text are both blocked while a page-turn preview plays.
            if (isNoPreview()) {
                onShowAlert();
            }
        });
        //新增
        $(R.id.btn_add).setOnClickListener(v -> {

            if (isNoPreview()) {
                addWord();
            }
        });
    }

    /**
     * 设置视频
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initVideo() {
        mVirtualVideoView = $(R.id.vvp_video);
        // Player events drive the screen. Prepare finishes builds and any pending page change,
        // completion ends playback and any preview, and position ticks feed onProgress in ms.
        mVirtualVideoView.setOnPlaybackListener(new PlayerControl.PlayerListener() {
                                                    @Override
                                                    public void onPlayerPrepared() {
                                                        // The mask covers the view until a build is ready.
                                                        // The editing duration is updated on every rebuild.
                                                        $(R.id.mask).setVisibility(View.GONE);
                                                        mDataHandler.setEditingVideoDuration(Utils.s2ms(mVirtualVideoView.getDuration()));

                                                        // The watermark is stretched over the whole current
                                                        // duration on each prepare, so it still matches
                                                        // after pages are added or removed.
                                                        CollageInfo waterMark = mDataHandler.getWatermark();
                                                        if (null != waterMark) {
                                                            waterMark.fixMediaLine(0,
                                                                    mVirtualVideoView.getDuration());
                                                            mVirtualVideo.setWatermark(new WatermarkEx(
                                                                    waterMark.getMediaObject()));
                                                        }
                                                        notifyPrepared();
                                                        // Only the first build runs resetTemplate. The flag
                                                        // is cleared first so the reload at the end of
                                                        // resetTemplate does not start it again.
                                                        if (mIsFirstBuild) {
                                                            hideLoading();
                                                            mIsFirstBuild = false;
                                                            resetTemplate();
                                                            onProgress(0);
                                                        }
                                                        //如果模板生成成功，只有在预览视频增删后才会去调用
                                                        if (mModifyModel == 1) {
                                                            //增加页
                                                            turnPage(true, mModifyIndex);
                                                        } else if (mModifyModel == 2) {
                                                            //删除成功
                                                            turnPage(false, mModifyIndex);
                                                        }
                                                        // Cleared so that later rebuilds, such as after text
                                                        // edits or a cancelled export, do not repeat the
                                                        // page turn.
                                                        mModifyModel = 0;
                                                    }

                                                    @Override
                                                    public void onPlayerCompletion() {
                                                        // Completion also leaves preview mode, so a preview
                                                        // that runs into the end of the video still unlocks
                                                        // the UI.
                                                        onVideoPause();
                                                        setPreview(false);
                                                        notifyCompletion();
                                                    }

                                                    @Override
                                                    public void onGetCurrentPosition(float position) {
                                                        onProgress(Utils.s2ms(position));
                                                    }
                                                }
        );

        mPreview = $(R.id.pfl_video);
    }


    @Override
    public int getSceneNum() {
        return mSceneList.size();
    }

    /**
     * Finds the page at a time in seconds by adding each scene's getTimeLineDuation until the sum
     * passes time. For example, pages of 3 s, 4 s and 2 s with time 5.0 give sums 3 then 7, so the
     * result is index 1. A time at or past the end gives the last index, and an empty list gives
     * -1.
     */
    public int getIndex(float time) {
        float total = 0;
        for (int i = 0; i < mSceneList.size(); i++) {
            total += mSceneList.get(i).getTimeLineDuation();
            if (total > time) {
                return i;
            }
        }
        return mSceneList.size() - 1;
    }

    @Override
    public int[] getIndexTime() {
        // Time range of the page under the playhead.
        return getIndexTime(getCurrentIndex());
    }

    /**
     * 通过轨道上的位置获取下标,播放的时间段
     *
     * @param index
     * @return
     */
    private int[] getIndexTime(int index) {
        // Range in ms of a page, with the index clamped to valid values and the sums built from
        // Scene.getDuration rather than getTimeLineDuation as in getIndex. For example, durations
        // 3 s and 4 s with index 1 give {3000, 7000}. At least one scene must exist, since the
        // clamp still reads index 0.
        int target = Math.max(0, Math.min(index, mSceneList.size() - 1));
        int countTime = 0;
        for (int i = 0; i < target; i++) {
            Scene scene = mSceneList.get(i);
            int duration = Utils.s2ms(scene.getDuration());
            countTime += duration;
        }
        int duration = Utils.s2ms(mSceneList.get(target).getDuration());
        return new int[]{countTime, (countTime + duration)};
    }

    public VideoConfig getVideoConfig() {
        // Export size comes from the configured minimum side and the ratio of the video currently
        // loaded in the player.
        ExportConfiguration exportConfig = SdkEntry.getSdkService().getExportConfig();
        VideoConfig videoConfig = new VideoConfig();
        videoConfig.setAspectRatio(exportConfig.getVideoMinSide(), getPreviewAsp());
        videoConfig.setVideoEncodingBitRate(exportConfig.getVideoBitRateBps());
        videoConfig.setVideoFrameRate(exportConfig.getVideoFrameRate());
        videoConfig.setBackgroundColor(Color.BLUE);
        return videoConfig;
    }

    /**
     * 导出控制器
     */
    private void onClickExportVideo() {
        // Playback is stopped and preview mode left before any export path runs.
        onVideoStop();

        ExportConfiguration exportConfig = SdkEntry.getSdkService().getExportConfig();
        // With a custom guide, the host app decides through its "msg_export" broadcast, which the
        // receiver waits for. Otherwise the export starts at once using the configured watermark
        // flag.
        if (exportConfig.isUseCustomExportGuide()) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("msg_export"));
            SdkEntryHandler.getInstance().onExportClick(this);
        } else {
            exportVideo(exportConfig.isWatermark(), getVideoConfig());
        }
    }

    /**
     * 执行导出
     */
    private void exportVideo(boolean watermark, VideoConfig videoConfig) {
        onVideoStop();
        // ExportHandler pulls data through addData. Cancel shows a toast and reloads the preview,
        // while success returns the path to the caller and closes this screen.
        new ExportHandler(this, new ExportHandler.ExportStatueCallBack() {
            @Override
            public void addData(VirtualVideo backWork) {
                addDataSource(backWork);
            }

            @Override
            public void onCancel() {
                onToast(getString(R.string.export_canceled));
                onRefresh(true);
            }

            @Override
            public void onSuccess(String exportPath) {
                mExportPath = exportPath;
                setResult(RESULT_OK, new Intent().putExtra("edit_result", exportPath));
                finish();
            }

        }).onExport(watermark, videoConfig, false);
    }

    @Override
    public void registerPositionListener(PreviewPositionListener listener) {
        // Listeners are keyed by hashCode. Registering one twice, or two with equal hash codes,
        // keeps a single entry, and unregistering removes by that same key.
        if (mPositionListenerList != null) {
            mPositionListenerList.append(listener.hashCode(), listener);
        }
    }

    @Override
    public void unregisterPositionListener(PreviewPositionListener listener) {
        if (mPositionListenerList != null) {
            mPositionListenerList.remove(listener.hashCode());
        }
    }

    /**
     * 获取进度
     *
     * @param progress
     */
    private void onProgress(int progress) {
        // Ignored until the player reports a positive duration, that is, before the first prepare.
        if (mVirtualVideoView.getDuration() <= 0) {
            return;
        }
        // Ends a page-turn preview once playback reaches the window end. onVideoPause clears
        // mIsPreview before onSeekTo calls back into this method, so the nested call does not end
        // the preview a second time.
        if (mIsPreview && progress >= mPreviewDuration) {
            // 取消预览阶段效果。
            onVideoPause();
            onSeekTo(mCurrentTime, false);
            // Restores the full original and music volume that onPreview muted.
            mVirtualVideo.setOriginalMixFactor(100);
            mVirtualVideo.setMusicMixFactor(100);

            // The reversed flag set by a backward turn is cleared on the page at the return point,
            // and the scene is pushed to the model. Normal playback then runs that transition
            // forwards again.
            Scene scene = mSceneList.get(getIndex(Utils.ms2s(mCurrentTime)));
            Transition transition = scene.getTransition();
            if (transition != null && transition.isReverse()) {
                transition.setReverse(false);
                mVirtualVideo.updateScene(scene);
            }
        }
        notifyPosition(progress);

        // The page indicator follows the playhead only outside previews, so the target page picked
        // by turnPage stays shown meanwhile.
        if (isNoPreview()) {
            //非预览模式才能去设置翻页
            showTurnPage(getCurrentIndex(), true);
        }
    }

    /**
     * 重新加载并回到当前位置
     */
    private void onRefresh() {
        // Full reload that keeps the position: progress is read before pause and rebuild, then
        // restored by seeking.
        int progress = getCurrentPosition();
        onProgress(progress);
        onVideoPause();
        loadVideo();
        onSeekTo(progress, false);
    }

    @Override
    public void onRefresh(boolean isSpecial) {
        onRefresh();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while previewing. With the menu open it closes the menu only if the
        // fragment returns 0; otherwise the activity finishes.
        if (isNoPreview()) {
            if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                if (mCurrentFragment != null && mCurrentFragment.onBackPressed() == 0) {
                    hideFragment();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mVirtualVideoView != null) {
            mVirtualVideoView.refresh();
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses playback, which also ends any preview, and drops the loading
        // dialog.
        super.onPause();
        onVideoPause();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player view and the model are released and nulled. getCurrentPosition and isPlaying
        // check for null and return 0 and false afterwards.
        if (mVirtualVideoView != null) {
            mVirtualVideoView.cleanUp();
            mVirtualVideoView = null;
        }
        if (mVirtualVideo != null) {
            mVirtualVideo.release();
            mVirtualVideo = null;
        }

        if (mDragHandler != null) {
            mDragHandler.release();
        }
        if (mBookDragHandler != null) {
            mBookDragHandler.release();
        }
        AnalyzerManager.getInstance().release();
    }

    @Override
    public int getCurrentPosition() {
        // Position in ms, or 0 once the view has been released.
        if (mVirtualVideoView != null) {
            return Utils.s2ms(mVirtualVideoView.getCurrentPosition());
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return (mVirtualVideoView != null && mVirtualVideoView.isPlaying());
    }

    @Override
    public void onVideoStart() {
        mVirtualVideoView.start();
        mBookViewModel.setDraftStatue(true);

    }

    @Override
    public void onVideoPause() {
        // Pausing always ends preview mode and reports the new play state to PreviewListener
        // listeners.
        mVirtualVideoView.pause();
        mBookViewModel.setDraftStatue(false);
        notifyPlayPause();
        setPreview(false);
    }

    /**
     * 预览该视频片段
     *
     * @param currentTime
     * @param seekTime
     * @param previewTime 预览时间
     */
    @Override
    public void onPreview(int currentTime, int seekTime, int previewTime) {
        // Starts a preview in steps. It pauses first, which clears any earlier preview, then
        // stores where to return and when to stop, mutes both audio sources, and plays from
        // seekTime. onProgress undoes all of this when progress reaches previewTime.
        onVideoPause();
        mCurrentTime = currentTime;
        mPreviewDuration = previewTime;
        setPreview(true);

        mVirtualVideo.setOriginalMixFactor(0);
        mVirtualVideo.setMusicMixFactor(0);
        onSeekTo(seekTime, false);
        onVideoStart();
    }

    private void onVideoStop() {
        // Same as onVideoPause except that the player is stopped; used before export.
        mVirtualVideoView.stop();
        mBookViewModel.setDraftStatue(false);

        notifyPlayPause();
        setPreview(false);
    }

    @Override
    public boolean isNoPreview() {
        return !mIsPreview;
    }


    @Override
    public void onSeekTo(int progress, boolean lazy) {
        if (mVirtualVideoView != null) {
            // Seeks in seconds and then reports the position through onProgress. When
            // getDuration() is 0, before any prepare, the raw time is used.
            float seek = Math.min(Utils.ms2s(progress), getDuration());
            if (getDuration() == 0) {
                seek = Utils.ms2s(progress);
            }
            mVirtualVideoView.seekTo(seek);
            onProgress(progress);
        }
    }


    @Override
    public void onSure(boolean isSure) {
        // Image cache is cleared before the menu closes.
        GlideCacheUtil.getInstance().clearImageAllCache(this);//清除glide的缓存
        hideFragment();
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
    public FrameLayout getContainer() {
        return mLlContainer;
    }

    @Override
    public boolean isCanAdd(int type) {
        return true;
    }

    @Override
    public void addMedia(String path) {

    }

    @Override
    public void onKadian() {

    }

    @Override
    public void onSpeed(boolean addMusic, int[] speed) {

    }

    @Override
    public void freshDataGroup() {

    }

    @Override
    public void onTransition(ArrayList<Transition> arrayList) {

    }

    @Override
    public void onOriginalMixFactor() {

    }

    @Override
    public void updateName(int type, String name) {

    }

    @Override
    public void onChangeEffectFilter() {

    }

    @Override
    public void onSelectData(int index) {

    }

    @Override
    public void onEditSelectData(int index) {

    }


    @Override
    public boolean isBind() {
        return true;
    }

    @Override
    public void onEffect(EffectInfo info, String path, int id) {

    }

    @Override
    public boolean onFreeze(EffectInfo info, String time, boolean isTime) {
        return false;
    }

    @Override
    public Scene getCurrentScene() {
        // Page under the playhead.
        return mSceneList.get(getCurrentIndex());
    }

    @Override
    public List<Scene> getSceneList() {
        return mSceneList;
    }

    private float getPreviewAsp() {
        // Ratio of the loaded video's pixel size, used for the export aspect ratio.
        return mVirtualVideoView.getVideoWidth() * 1.0f / mVirtualVideoView.getVideoHeight();
    }

    @Override
    public List<CollageInfo> getCollageList() {
        return mDataHandler.getCollageList();
    }

    @Override
    public void setAsp(float asp) {
    }

    @Override
    public int getDuration() {
        return Utils.s2ms(mVirtualVideoView.getDuration());
    }

    /**
     * 视频预览前
     *
     * @param preview
     */
    private void setPreview(boolean preview) {
        // mDragHandler is told about every change of preview state.
        this.mIsPreview = preview;
        mDragHandler.onPreview(preview);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only layout, aspect fixing and the permission request happen here; init waits for
        // onPermissionsSuccess.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vemultitrack_book_video_layout);
        //适配
        AppConfiguration.fixAspectRatio(this);
        checkPermission();
    }

    @Override
    public int getCurrentIndex() {
        return getIndex(Utils.ms2s(getCurrentPosition()));
    }

    @Override
    public EditDataHandler getParamHandler() {
        return mDataHandler;
    }


    /**
     * 创建对话框
     */
    private void onShowAlert() {
        // Cancel only dismisses the dialog. Confirm saves a draft and closes the screen.
        Dialog mAlertDialog = SysAlertDialog.createAlertDialog(this, getString(R.string.dialog_tips), getString(R.string.edit_draft),
                getString(R.string.cancel), R.color.confirm_exits, (di, which) -> di.dismiss(),
                getString(R.string.sure), R.color.cancel, (di, which) -> {
                    di.dismiss();
                    onDraft();
                }, false, null);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
    }

    private void onDraft() {
        //设置音乐时间线
        for (SoundInfo info : mDataHandler.getMusicInfoList()) {
            // In the saved draft, music spans the whole video.
            info.setLineTime(0, getDuration());
        }
        DraftManager.getInstance().setListener(new DraftManager.OnDraftListener() {
            @Override
            public void onEnd() {
                mId = DraftManager.getInstance().getShortVideoInfoImp().getId();
                DraftManager.getInstance().getShortVideoInfoImp().setTemplate(true);
                DraftManager.getInstance().getShortVideoInfoImp().setAfreshApply(true);//数据异常的时候,重新应用模板
                DraftManager.getInstance().update(DraftManager.getInstance().getShortVideoInfoImp());//提交下更新
                DraftManager.getInstance().onExit();
                Intent result = new Intent();
                result.putExtra("draft_edit", mId);
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public List<Scene> getScene() {
                return mSceneList;
            }

            @Override
            public VirtualVideoView getEditor() {
                return mVirtualVideoView;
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
            public EditDataHandler getHandler() {
                return mDataHandler;
            }
        });
        //保存
        DraftManager.getInstance().setShortInfo(null);//重置下
        // The manager's short info is cleared first. The forced save then reads scenes, editor,
        // container size and handler through the listener set above.
        DraftManager.getInstance().onSaveDraftAllCompulsory();
    }

    /**
     * 新增文字
     */
    private void addWord() {
        // Any text being edited is saved before a blank subtitle editor opens.
        mDragHandler.onSave();
        mDragView.setVisibility(View.VISIBLE);
        mDragAllView.setVisibility(View.GONE);
        // The subtitle fragment is created once and shared with editWord.
        if (mSubtitleNewFragment == null) {
            UIConfiguration uiConfig = SdkEntry.getSdkService().getUIConfig();
            mSubtitleNewFragment = SubtitleNewFragment.newInstance(
                    uiConfig.mResTypeUrl, uiConfig.subUrl, uiConfig.fontUrl, uiConfig.mMinVerSub, false);
            mSubtitleNewFragment.setLlText($(R.id.ll_menu_fragment), null);
            mSubtitleNewFragment.setDragHandler(mDragHandler);
        }
        changeFragment(mSubtitleNewFragment);
    }

    /**
     * 编辑文字
     *
     * @param indexof 已点击单个为下标
     */
    private void editWord(int indexof) {
        // Selects the WordInfoExt at that index in the single-text handler. An index with no match
        // leaves mWordInfoExt null, and nothing opens.
        mDragHandler.edit(indexof, EditDragHandler.TYPE_WORD_EXT);
        if (mDragHandler.mWordInfoExt == null) {
            //找不到下标所对应的实体类
            return;
        }
        mDragView.setVisibility(View.VISIBLE);
        mDragAllView.setVisibility(View.GONE);
        if (mSubtitleNewFragment == null) {
            UIConfiguration uiConfig = SdkEntry.getSdkService().getUIConfig();
            mSubtitleNewFragment = SubtitleNewFragment.newInstance(
                    uiConfig.mResTypeUrl, uiConfig.subUrl, uiConfig.fontUrl, uiConfig.mMinVerSub, false);
            mSubtitleNewFragment.setLlText($(R.id.ll_menu_fragment), null);
            mSubtitleNewFragment.setDragHandler(mDragHandler);
        }
        mSubtitleNewFragment.setCurrentInfo(mDragHandler.mWordInfoExt, SubtitleNewFragment.MenuType.STYLE, true);
        // If the menu is already open, only the input is reopened instead of adding the fragment
        // again.
        if ($(R.id.ll_menu_fragment).getVisibility() == View.GONE) {
            changeFragment(mSubtitleNewFragment);
        } else {
            mSubtitleNewFragment.showInput();
        }
    }

    /**
     * 移动fragment
     *
     * @param fragment
     */
    private void changeFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The previous fragment is hidden, not removed, so it can be shown again later.
        if (mCurrentFragment != null) {
            fragmentManager.beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }

        // A fragment not yet added is first removed and then added to the menu container and
        // shown. One that is already added is just shown.
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragmentManager.beginTransaction().add(R.id.ll_menu_fragment, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        // Container visibility is what the rest of this class checks to know whether the menu is
        // open.
        findViewById(R.id.ll_menu_fragment).setVisibility(View.VISIBLE);
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        findViewById(R.id.ll_menu_fragment).startAnimation(mAnimation);
        findViewById(R.id.ll_menu_fragment).setClickable(true);
        mCurrentFragment = fragment;
    }

    /**
     * 隐藏fragment
     */
    private void hideFragment() {
        // The fragment and container are hidden only when the slide-out ends, so mCurrentFragment
        // stays set while it animates.
        mDataHandler.setEditMode(0);
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
        $(R.id.ll_menu_fragment).startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mCurrentFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
                }
                mCurrentFragment = null;
                findViewById(R.id.ll_menu_fragment).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Meanwhile the edit is saved at once, and the all-texts view comes back, limited to the
        // current page.
        setPreview(false);
        mDragHandler.onSave();
        mDragView.setVisibility(View.GONE);
        mDragAllView.setVisibility(View.VISIBLE);
        int[] indexTime = getIndexTime();
        mBookDragHandler.setData(indexTime[0], indexTime[1]);
    }

    /**
     * 显示对话框
     *
     * @param message
     */
    private void showLoading(String message) {
        // The dialog is created once and cannot be cancelled; later calls only update its message.
        if (mLoadingDialog == null) {
            LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            mLoadingDialog = loadBuilder.create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLoadingDialog.setProgress(message);
    }

    /**
     * 隐藏对话框
     */
    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Also cancels the shared loading dialog of SysAlertDialog.
        SysAlertDialog.cancelLoadingDialog();
    }

    private void notifyPrepared() {
        if (mPositionListenerList == null) {
            return;
        }
        // Only PreviewListener subtypes get prepared, play/pause and completion events. Plain
        // position listeners receive positions alone.
        for (int i = 0; i < mPositionListenerList.size(); i++) {
            PreviewPositionListener listener = mPositionListenerList.valueAt(i);
            if (listener instanceof PreviewListener) {
                ((PreviewListener) listener).onPrepared();
            }
        }
    }

    private void notifyPosition(int position) {
        if (mPositionListenerList == null) {
            return;
        }
        for (int i = 0; i < mPositionListenerList.size(); i++) {
            mPositionListenerList.valueAt(i).onGetPosition(position);
        }
    }

    private void notifyPlayPause() {
        if (mPositionListenerList == null) {
            return;
        }
        for (int i = 0; i < mPositionListenerList.size(); i++) {
            PreviewPositionListener listener = mPositionListenerList.valueAt(i);
            if (listener instanceof PreviewListener) {
                ((PreviewListener) listener).onPlayPause(isPlaying());
            }
        }
    }

    private void notifyCompletion() {
        if (mPositionListenerList == null) {
            return;
        }
        for (int i = 0; i < mPositionListenerList.size(); i++) {
            PreviewPositionListener listener = mPositionListenerList.valueAt(i);
            if (listener instanceof PreviewListener) {
                ((PreviewListener) listener).onCompletion();
            }
        }
    }

    //新增修改相关


    /**
     * 增删页
     *
     * @param isAd true 表示新增
     */
    private void onClickModifyPage(boolean isAd) {
        // Add duplicates the current page right after it, with its texts, stickers, filters and
        // effects. Delete removes the current page and its bound texts. Both then rebuild the
        // timeline and let onPlayerPrepared play the turn to the affected page.
        if (isNoPreview()) {
            onVideoPause();
            int currentIndex = getCurrentIndex();
            int[] indexTime = getIndexTime(currentIndex);
            int nextPoi = 0;
            if (isAd) {
                //新建固定段
                Scene scene = mSceneList.get(currentIndex);
                //确定相同位置
                Scene newScene = scene.copy();
                // The copy gets its own identifier so texts bind to it apart from the source page.
                // Next, everything after the current page's end is shifted by the copy's length
                // before any copy is inserted, so copies placed there are not shifted twice. For
                // example, page {3000, 7000} with a 4 s copy moves later data by 4000 ms and puts
                // the copies at 7000 to 11000.
                newScene.identifier = Utils.getRandom();
                //更新时间线
                mDataHandler.addOffsetTime(indexTime[1], getDuration(), Utils.s2ms(newScene.getDuration()));

                // The turn is set on the source page, whose transition plays between it and the
                // next page, the new copy.
                if (mTransitionInfo != null) {
                    //添加全局翻页
                    scene.setTransition(mTransitionInfo.copy());
                }
                //所有的时间文字位于该分段中，相同位置
                if (mDataHandler.getWordNewList().size() > 0) {
                    // Texts bound to the source page by identifier are duplicated with new ids and
                    // caption ids, timed over the new page's range and bound to it. They are
                    // collected first and added after the loop, so the list does not change while
                    // it is iterated.
                    Iterator<WordInfoExt> iterator = mDataHandler.getWordNewList().iterator();
                    ArrayList<WordInfoExt> addList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        WordInfoExt next = iterator.next();
                        String idSrc = next.getIdentifierScene();
                        if (!TextUtils.isEmpty(idSrc)) {
                            boolean tempBind = idSrc.equals(scene.identifier);
                            if (tempBind) {
                                //指定时间线上添加
                                WordInfoExt dst = next.copy();
                                dst.setId(Utils.getId());
                                dst.getCaption().setId(UUID.randomUUID().toString());
                                dst.setTimeline(indexTime[1], indexTime[1] + Utils.s2ms(newScene.getDuration()));
                                dst.setApplyScene(newScene, true);
                                addList.add(dst);
                            }
                        }

                    }

                    if (addList.size() > 0) {
                        for (WordInfoExt info : addList) {
                            info.setChecked(false);
                            mDataHandler.addWordNewInfo(info, false);
                        }
                    }
                }


                // Template texts bound to the source page are duplicated the same way.
                if (mDataHandler.getWordTemplateList().size() > 0) {
                    Iterator<WordTemplateInfo> iterator = mDataHandler.getWordTemplateList().iterator();
                    ArrayList<WordTemplateInfo> addList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        WordTemplateInfo next = iterator.next();
                        String idSrc = next.getIdentifierScene();
                        if (!TextUtils.isEmpty(idSrc)) {
                            boolean tempBind = idSrc.equals(scene.identifier);
                            if (tempBind) {
                                //指定时间线上添加
                                WordTemplateInfo dst = next.copy();
                                dst.setId(Utils.getId());
                                dst.getCaption().setId(UUID.randomUUID().toString());
                                dst.setTimeline(indexTime[1], indexTime[1] + Utils.s2ms(newScene.getDuration()));
                                dst.setApplyScene(newScene, true);
                                addList.add(dst);
                            }
                        }
                    }

                    if (addList.size() > 0) {
                        for (WordTemplateInfo info : addList) {
                            info.setChecked(false);
                            mDataHandler.addWordTemplateInfo(info, false);
                        }
                    }
                }


                // Stickers, filters and effects are matched by start time inside the current page,
                // not by identifier, and each copy is offset by the new page's length. For
                // example, a sticker at 4000 on page {3000, 7000} with a 4 s copy yields one at
                // 8000, inside the new page.
                if (mDataHandler.getStickerInfo().size() > 0) {
                    ArrayList<StickerInfo> stickerInfoList = new ArrayList<>();
                    for (StickerInfo info : mDataHandler.getStickerInfo()) {
                        if (info.getStart() >= indexTime[0] && info.getStart() < indexTime[1]) {
                            StickerInfo dst = info.copy();
                            dst.offset(Utils.s2ms(newScene.getDuration()));
                            stickerInfoList.add(dst);
                        }
                    }

                    if (stickerInfoList.size() > 0) {
                        for (StickerInfo info : stickerInfoList) {
                            mDataHandler.addSticker(info, false);
                        }
                    }
                }

                if (mDataHandler.getFilterList().size() > 0) {
                    ArrayList<FilterInfo> filterList = new ArrayList<>();
                    //更新时间线下的滤镜信息
                    for (FilterInfo info : mDataHandler.getFilterList()) {
                        if (info.getStartTime() >= indexTime[0] && info.getStartTime() < indexTime[1]) {
                            FilterInfo dst = info.copy();
                            dst.offset(Utils.s2ms(newScene.getDuration()));
                            filterList.add(dst);
                        }
                    }

                    if (filterList.size() > 0) {
                        for (FilterInfo info : filterList) {
                            mDataHandler.addFilterInfo(info, true);
                        }
                    }
                }

                if (mDataHandler.getEffectList().size() > 0) {
                    ArrayList<EffectInfo> filterList = new ArrayList<>();
                    //更新时间线下的特效信息
                    for (EffectInfo info : mDataHandler.getEffectList()) {
                        if (info.getStartTime() >= indexTime[0] && info.getStartTime() < indexTime[1]) {
                            EffectInfo dst = info.copy();
                            dst.offset(Utils.s2ms(newScene.getDuration()));
                            filterList.add(dst);
                        }
                    }

                    if (filterList.size() > 0) {
                        for (EffectInfo info : filterList) {
                            mDataHandler.addEffect(info, false);
                        }
                    }
                }

                nextPoi = currentIndex + 1;
                // Inserted right after the source page and only after all copies are made, so the
                // indices and times above still refer to the old list.
                mSceneList.add(nextPoi, newScene);

                //模型重新建立播放
                mModifyModel = 1;

                // On the next prepare this makes turnPage(true, currentIndex) run, turning onto
                // the new page.
                mModifyIndex = currentIndex;

                //设置最大时长
                mDataHandler.setEditingVideoDuration(Utils.s2ms(mVirtualVideoView.getDuration() + newScene.getDuration()));
                // New total length. For example, 20000 ms plus a 4 s page gives 24000.
                mMaxDuration = getDuration() + Utils.s2ms(newScene.getDuration());
            } else {
                //删除
                //必须要有两页
                if (mSceneList.size() <= 1) {
                    // The last remaining page cannot be deleted.
                    return;
                }
                // Later data is shifted by the negative page length; for example, deleting {3000,
                // 7000} moves what follows by -4000 ms.
                mDataHandler.deleteOffsetTime(indexTime[0], indexTime[1], indexTime[1], getDuration(), indexTime[0] - indexTime[1]);
                ArrayList<CollageInfo> collageInfoArrayList = mDataHandler.getCollageList();
                if (collageInfoArrayList != null && collageInfoArrayList.size() > 0) {
                    for (int i = 0; i < collageInfoArrayList.size(); i++) {
                        CollageInfo info = collageInfoArrayList.get(i);
                        // Collages starting inside the page are removed, and i steps back to
                        // revisit the slot they left. Collages starting after it move earlier by
                        // the page length in seconds.
                        if (info.getStart() >= indexTime[0] && info.getStart() < indexTime[1]) {
                            //去除在范围内的贴图和字幕数据
                            collageInfoArrayList.remove(info);
                            i--;
                        } else if (info.getStart() >= indexTime[1] && info.getStart() < getDuration()) {
                            //将该范围结束之后的数据移动到前面去
                            info.offset(Utils.ms2s(indexTime[0] - indexTime[1]));
                        }
                    }
                }

                // Texts bound to the removed page's identifier are dropped through the iterator.
                Scene remove = mSceneList.remove(currentIndex);
                if (remove != null) {
                    //移除该区域内所有的文字
                    if (mDataHandler.getWordNewList().size() > 0) {
                        Iterator<WordInfoExt> iterator = mDataHandler.getWordNewList().iterator();
                        while (iterator.hasNext()) {
                            WordInfoExt next = iterator.next();
                            String idSrc = next.getIdentifierScene();
                            if (!TextUtils.isEmpty(idSrc)) {
                                boolean tempBind = idSrc.equals(remove.identifier);
                                if (tempBind) {
                                    //移除该数据
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    if (mDataHandler.getWordTemplateList().size() > 0) {
                        Iterator<WordTemplateInfo> iterator = mDataHandler.getWordTemplateList().iterator();
                        while (iterator.hasNext()) {
                            WordTemplateInfo next = iterator.next();
                            String idSrc = next.getIdentifierScene();
                            if (!TextUtils.isEmpty(idSrc)) {
                                boolean tempBind = idSrc.equals(remove.identifier);
                                if (tempBind) {
                                    //移除该数据
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    mMaxDuration = getDuration() - Utils.s2ms(remove.getDuration());
                }
                // The playhead should end up on the page before the deleted one, or on page 0.
                // mModifyIndex is one past that page because turnPage(false, i) turns to i - 1.
                nextPoi = Math.max(currentIndex - 1, 0);
                //模型重新建立播放
                mModifyModel = 2;
                mModifyIndex = nextPoi + 1;
            }

            // Position is read before the rebuild. If it now lies past the new length, the
            // playhead moves to the start of page currentIndex - 1, or to 0 when currentIndex is 0
            // or 1.
            int tempCurrentTime = getCurrentPosition();
            onRefresh();
            //设置下一页
            if (tempCurrentTime > mMaxDuration) {
                if (currentIndex > 1) {
                    int[] time = getIndexTime(currentIndex - 1);
                    onSeekTo(time[0], false);
                } else {
                    onSeekTo(0, false);
                }
            }

            // Indicator and page list are refreshed from the edited scene list.
            showTurnPage(nextPoi, true);
            showModifyPage();
        }
    }

    /**
     * 翻页,自动翻页
     *
     * @param isForward
     */
    private void onClickTurnPage(boolean isForward) {
        if (isNoPreview()) {
            onVideoPause();
            // Buttons turn relative to the page under the playhead.
            turnPage(isForward, getCurrentIndex());
        }
    }

    private void turnPage(boolean isForward, int currentIndex) {
        // Plays a 1 s window, 500 ms either side of the boundary between the current and target
        // pages, as a muted preview, then parks on the target page. Forward uses the end of
        // currentIndex. Backward uses the end of the target page and marks its transition reversed
        // so the turn plays backwards; onProgress clears the flag afterwards.
        int tempTime = 0;
        int startPoi = 0;
        int endPoi = 0;
        int nextPoi = currentIndex;
        Scene tempScene = null;

        if (isForward) {
            //翻页应该回到下一个时间线的位置上
            int[] indexTime = getIndexTime(currentIndex);
            startPoi = indexTime[1] - 500;
            endPoi = indexTime[1] + 500;
            nextPoi = Math.min(currentIndex + 1, mSceneList.size());//向前1秒,并且尾部不能减
        } else {
            //翻页应该回到上一个时间线的位置上
            nextPoi = Math.max(currentIndex - 1, 0);//向后1秒，并且头部不能加
            int[] indexTime = getIndexTime(nextPoi);
            startPoi = indexTime[1] - 500;
            endPoi = indexTime[1] + 500;

            Scene scene = mSceneList.get(nextPoi);
            Transition tempTransition = scene.getTransition();
            if (tempTransition != null) {
                tempTransition.setReverse(true);
                mVirtualVideo.updateScene(scene);
            }
        }
        //更新数据
        int[] indexTime = getIndexTime(nextPoi);
        // Landing point is 50 ms into the target page. When the page before it has a transition,
        // it is instead half that transition's length, capped at the target page's duration; for
        // example, a target start of 3000 with a 1 s transition gives 3500.
        tempTime = indexTime[0] + 50;
        tempScene = mSceneList.get(nextPoi);
        if (nextPoi > 0) {
            Scene lastScene = mSceneList.get(nextPoi - 1);
            Transition tempTransition = lastScene.getTransition();
            if (tempTransition != null) {
                float duration = tempTransition.getDuration();
                duration = Math.min(duration / 2f, tempScene.getDuration());
                tempTime = indexTime[0] + Utils.s2ms(duration);
            }
        }
        showTurnPage(nextPoi, false);
        //预览
        if (mSceneList.size() > 1) {
            // With a single page there is nothing to turn to, so only the indicator is updated.
            onPreview(tempTime, startPoi, endPoi);
        }
    }

    /**
     * 左右滚动
     *
     * @param index 当前的位置
     */
    private void showTurnPage(int index, boolean isCheck) {
        // No updates during a preview, so the page chosen by turnPage stays highlighted until it
        // ends.
        if (mIsPreview) {
            return;
        }
        int size = mSceneList.size();
        // Shows the 1-based page number out of the total. Previous is hidden on the first page and
        // next on the last, and both are hidden when there is only one page.
        mTvShowPage.setText(getString(R.string.vemultitrack_current_page, index + 1, size));
        if (size > 1) {
            //显示上一页，下一页
            if (index <= 0) {
                mBtnPreviousPage.setVisibility(View.INVISIBLE);
                mBtnNextPage.setVisibility(View.VISIBLE);
            } else if (index >= size - 1) {
                mBtnPreviousPage.setVisibility(View.VISIBLE);
                mBtnNextPage.setVisibility(View.INVISIBLE);
            } else {
                mBtnPreviousPage.setVisibility(View.VISIBLE);
                mBtnNextPage.setVisibility(View.VISIBLE);
            }
        } else {
            mBtnPreviousPage.setVisibility(View.INVISIBLE);
            mBtnNextPage.setVisibility(View.INVISIBLE);
        }
        // With isCheck, mBookDragHandler is limited to texts in this page's time range.
        if (isCheck && index != mPageAdapter.getItemCount()) {
            int[] indexTime = getIndexTime(index);
            mBookDragHandler.setData(indexTime[0], indexTime[1]);
        }
        mPageAdapter.setChecked(index);
    }

    /**
     * 展示页显示
     */
    private void showModifyPage() {
        //将封面相关的字幕和文字等都显示
        ArrayList<PageInfo> pageInfoArrayList = new ArrayList<>();
        // One PageInfo per scene, carrying the texts bound to it by identifier. Scenes without an
        // identifier get no texts.
        for (Scene scene : mSceneList) {
            PageInfo info = new PageInfo(scene);
            String idf = scene.identifier;
            if (TextUtils.isEmpty(idf)) {
                pageInfoArrayList.add(info);
                continue;
            }

            //设置封面下的文字
            ArrayList<WordInfoExt> wordList = mDataHandler.getWordNewList();
            if (wordList.size() > 0) {
                ArrayList<WordInfoExt> list = new ArrayList<>();
                for (WordInfoExt wordInfoExt : wordList) {
                    String src = wordInfoExt.getIdentifierScene();
                    if (idf.equals(src)) {
                        list.add(wordInfoExt);
                    }
                }
                info.addWordList(list);
            }
            ArrayList<WordTemplateInfo> wordTemplateList = mDataHandler.getWordTemplateList();
            if (wordTemplateList.size() > 0) {
                ArrayList<WordTemplateInfo> list = new ArrayList<>();
                for (WordTemplateInfo wordInfoExt : wordTemplateList) {
                    String src = wordInfoExt.getIdentifierScene();
                    if (idf.equals(src)) {
                        list.add(wordInfoExt);
                    }
                }
                info.addWordTemplateList(list);
            }
            pageInfoArrayList.add(info);
        }
        mPageAdapter.addDataList(pageInfoArrayList);
        // Delete and the counter appear only with more than one page; add is always shown.
        if (mSceneList.size() > 1) {
            mBtnDeletePage.setVisibility(View.VISIBLE);
            mBtnAddPage.setVisibility(View.VISIBLE);
            mTvShowPage.setVisibility(View.VISIBLE);
        } else {
            mBtnDeletePage.setVisibility(View.GONE);
            mBtnAddPage.setVisibility(View.VISIBLE);
            mTvShowPage.setVisibility(View.GONE);
        }

    }

    /**
     * 恢复模板,文字数据
     */
    private void resetTemplate() {
        // Posted 500 ms later on the container, then run on a worker thread. The background part
        // reads the container's size and restores the template data into the handler, scenes and
        // player.
        mLlContainer.postDelayed(() -> ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                int cacheWidth = mLlContainer.getWidth();
                int cacheHeight = mLlContainer.getHeight();
                RestoreShortVideoHelper restoreShortVideoHelper = new RestoreShortVideoHelper();//恢复模板
                restoreShortVideoHelper.restoreTemplate(BookVideoActivity.this, mVirtualVideo, mVirtualVideoView, mDataHandler,
                        mSceneList, cacheWidth, cacheHeight);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                //再次添加字体动画
                for (WordInfoExt infoExt : mDataHandler.getWordNewList()) {
                    AnimInfo inAnimInfo = infoExt.getRecoverInAnim();
                    AnimInfo outAnimInfo = infoExt.getRecoverOutAnim();
                    // Texts without any recovered animation keep what they already have.
                    if (inAnimInfo == null && outAnimInfo == null) {
                        continue;
                    }
                    if (inAnimInfo != null) {
                        TemplateUtils.registeredAnim(inAnimInfo);
                    }
                    if (outAnimInfo != null) {
                        TemplateUtils.registeredAnim(outAnimInfo);
                    }
                    infoExt.setAnim(inAnimInfo, outAnimInfo, infoExt.getAnimGroup());
                }
                // Binding by identifier runs only after restoreTemplate has filled the text lists.
                for (Scene scene : mSceneList) {
                    for (WordInfoExt infoExt : mDataHandler.getWordNewList()) {
                        if (infoExt.isBindScene()) {
                            if (infoExt.getIdentifierScene().equals(scene.identifier)) {
                                infoExt.setApplyScene(scene, true);
                            }
                        }
                    }
                    //绑定具体的动画
                    for (WordTemplateInfo infoExt : mDataHandler.getWordTemplateList()) {
                        if (infoExt.isBindScene()) {
                            if (infoExt.getIdentifierScene().equals(scene.identifier)) {
                                infoExt.setApplyScene(scene, true);
                            }
                        }
                    }
                }
                // The page list and page 0 selection come from the bound data. Then the video is
                // rebuilt so the bindings take effect, and the loading dialog finally closes.
                showModifyPage();// 加载进来才加载绑定
                showTurnPage(0, true);

                //绑定过后,退出，再重新生成
                loadVideo();
                hideLoading();
            }
        }), 500);
    }

    /**
     * 点击视频画面，选中对应的文字
     */
    private void onClickVideo(float x, float y) {
        // Hit-testing runs only while the menu is closed. Template texts are tried before
        // WordInfoExt entries, each list from its end, so the last drawn text wins.
        if ($(R.id.ll_menu_fragment).getVisibility() == View.GONE) {
            ArrayList<WordTemplateInfo> templateInfoArrayList = mDataHandler.getWordTemplateList();
            int size = templateInfoArrayList.size();
            for (int k = size - 1; k >= 0; k--) {
                WordTemplateInfo wordTemplateInfo = templateInfoArrayList.get(k);
                // Only texts visible at the playhead are considered.
                if (wordTemplateInfo.getStart() <= getCurrentPosition() && wordTemplateInfo.getEnd() >= getCurrentPosition()) {
                    RectF showRectF = wordTemplateInfo.getShowRectF();
                    float angle = wordTemplateInfo.getAngle();
                    Matrix matrix = new Matrix();
                    // The tap is normalised to 0..1 of the preview size and rotated by -angle
                    // around the text's centre, which undoes the text's rotation so a plain
                    // rectangle test applies. For example, a tap at 540,960 on a 1080x1920 preview
                    // becomes 0.5,0.5.
                    matrix.setRotate(-angle, showRectF.centerX(), showRectF.centerY());
                    float[] input = new float[2];
                    float[] dst = new float[2];
                    input[0] = x / mPreview.getWidth();
                    input[1] = y / mPreview.getHeight();
                    matrix.mapPoints(dst, input);
                    if (showRectF.contains(dst[0], dst[1])) {
                        onVideoPause();
                        // Selects the hit text in mBookDragHandler with code 3001 for template
                        // texts; WordInfoExt hits below pass 3002.
                        mBookDragHandler.setCheckedIndex(k, 3001);
                        return;
                    }
                }
            }
            ArrayList<WordInfoExt> wordInfoExtArrayList = mDataHandler.getWordNewList();
            size = wordInfoExtArrayList.size();
            for (int k = size - 1; k >= 0; k--) {
                WordInfoExt wordInfoExt = wordInfoExtArrayList.get(k);
                if (wordInfoExt.getStart() <= getCurrentPosition() && wordInfoExt.getEnd() >= getCurrentPosition()) {
                    RectF showRectF = wordInfoExt.getShowRectF();
                    float angle = wordInfoExt.getAngle();
                    Matrix matrix = new Matrix();
                    matrix.setRotate(-angle, showRectF.centerX(), showRectF.centerY());
                    float[] input = new float[2];
                    float[] dst = new float[2];
                    input[0] = x / mPreview.getWidth();
                    input[1] = y / mPreview.getHeight();
                    matrix.mapPoints(dst, input);

                    if (showRectF.contains(dst[0], dst[1])) {
                        onVideoPause();
                        mBookDragHandler.setCheckedIndex(k, 3002);
                        return;
                    }
                }
            }
        }
    }
}
