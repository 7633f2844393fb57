/*
 * Lets the user fill a template with their own media, captions and music, preview the result, and
 * then export it or save it as a draft. Startup runs on a worker thread: it copies the template's
 * scenes, builds the slot list and the caption list, and may ask whether reversed clips should be
 * reversed again before replace() swaps the chosen media into mSceneList. The preview is built in
 * stages. preLoad and build make a first preview, resetTemplate restores captions and fetches
 * missing caption animations, and loadVideo builds the full preview with music. Picker, crop and
 * recorder screens return through onActivityResult and edit the same scene list before each
 * rebuild.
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
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.pelvovik.R;
import com.pelvovik.adapter.ReplaceMediaAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkEntryHandler;
import com.pelvovik.fragment.VolumeNewFragment;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.edit.MusicFragment;
import com.pelvovik.handler.ExportHandler;
import com.pelvovik.handler.ReverseHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditExportHandler;
import com.pelvovik.listener.VideoListener;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.manager.TemplateManager;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.VideoObjectPack;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.template.EditWordHandler;
import com.pelvovik.model.template.LockingType;
import com.pelvovik.model.template.ReplaceMedia;
import com.pelvovik.model.template.ReplaceType;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.model.template.TemplateUtils;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.LoadingDialog;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.RestoreShortVideoHelper;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.helper.TemplateSegmentRestoreHelper;
import com.alvaza.PlayerControl;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.WatermarkEx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 使用模板界面
 */
@SuppressLint("NotifyDataSetChanged")
public class TemplateUseActivity extends BaseActivity implements VideoListener {

    private TabLayout mTabMenu;
    private LinearLayout mLlMenuMusic;
    private FrameLayout mLlContainer;
    private PreviewFrameLayout mPreview;
    /**
     * mSbTime maps its progress linearly onto mDuration. mSbOriginalVolume sets the mix factor of
     * the first media in the scene under the playhead.
     */
    private ExtSeekBar2 mSbTime, mSbOriginalVolume;
    private ImageView mBtnPlay;
    private TextView mTvProgress, mTvTotalTime, mTvMusicName;
    /**
     * Covers the original-volume bar when the current scene's first media is an image or has no
     * audio, as decided in onProgress.
     */
    private View mMaskVolume;

    private RecyclerView mRvMedia;
    /**
     * The adapter shows either mMediaList or mSubList, depending on the selected tab. Its checked
     * index and getCurrentMedia() decide which slot the replace, crop, recorder, volume and result
     * handlers work on.
     */
    private ReplaceMediaAdapter mReplaceMediaAdapter;

    private LoadingDialog mLoadingDialog;
    private VirtualVideoView mVirtualVideoView;

    /**
     * Preview aspect ratio taken from the template in initData. It is also the target ratio used
     * by getClipRectF and the ratio passed to the crop screen.
     */
    private float mAspectRatio;
    /**
     * Preview timeline. build and loadVideo reset and refill it, and onDestroy releases it.
     */
    private VirtualVideo mVirtualVideo;
    private PopupWindow mPopMenu;
    /**
     * Fragment currently shown in ll_menu_fragment. It becomes null only when hideFragment's
     * slide-out animation ends; while the container is visible and this is null, back presses are
     * ignored.
     */
    private BaseFragment mCurrentFragment;
    private MusicFragment mMusicFragment;
    private VolumeNewFragment mVolumeFragment;

    private EditDataHandler mDataHandler;
    private EditExportHandler mExportHandler;
    private EditWordHandler mWordHandler;

    /**
     * Set only by the export-guide broadcast and passed to ExportHandler.onExport. A plain export
     * click leaves it false.
     */
    private boolean mWithWatermark = false;

    /**
     * These flags decide which tabs initMenu adds. mIsText and mIsDraft come from the template
     * base in init. mIsMusic is recomputed in init's onEnd and is true only when the data handler
     * holds exactly one music track.
     */
    private boolean mIsText = true;
    private boolean mIsMusic = true;
    private boolean mIsDraft = true;
    /**
     * Total preview length in milliseconds. initData first sets it from the template, and
     * onPlayerPrepared replaces it with the built preview's length.
     */
    private int mDuration = 0;

    /**
     * Slot entries shown on the edit tab. init fills the list with copies of the template entries
     * and sorts it so watermark entries come last and the rest follow by timeline start.
     */
    private final ArrayList<ReplaceMedia> mMediaList = new ArrayList<>();// 资源替换
    /**
     * Caption entries built from three caption sources. Each entry's position indexes the source
     * list it came from, not this list, which is sorted by start time.
     */
    private final ArrayList<ReplaceMedia> mSubList = new ArrayList<>();// 字幕替换
    /**
     * Working scene list: the template scenes plus an optional ending scene. replaceScene swaps
     * entries by index, and every preview, export and draft build reads this list.
     */
    private final ArrayList<Scene> mSceneList = new ArrayList<>();
    /**
     * mDefaultSoundInfo is the template's single music track. mLoadingSoundInfo is the working
     * copy that the music panel edits and that addDataSource and onDraft use.
     */
    private SoundInfo mDefaultSoundInfo, mLoadingSoundInfo;

    private String mEndingPath;
    /**
     * Draft id read in onDraft's onEnd and returned to the caller under the key draft_edit.
     */
    private int mId;
    /**
     * First set by initData when any slot's original clip is marked reversed. After the prompt it
     * records the user's choice, and reverseMedia does nothing while it is false.
     */
    private boolean mIsReverse = false;

    /**
     * Slot list from TemplateManager carrying the media chosen per slot. replace() applies it, the
     * reverse walk may swap entries' media, and onCrop and onRecorder find the untouched slot in
     * it through isSame.
     */
    private ArrayList<ReplaceMedia> mReplaceList;
    /**
     * mIsFirstBuild marks the first build after replace(), so that onPlayerPrepared starts
     * resetTemplate once. mReplaceEnd marks the rebuild after restoration, so that
     * onPlayerPrepared posts MSG_INIT and MSG_PLAY once.
     */
    private boolean mIsFirstBuild = false;
    private boolean mReplaceEnd = false;
    /**
     * Caption in and out animations that are not yet on disk, collected in resetTemplate.
     * mDownAnimNum counts entries that are present, finished, failed or cancelled until it reaches
     * the list size.
     */
    private final ArrayList<AnimInfo> mDownAnimList = new ArrayList<>();
    private int mDownAnimNum = 0;

    /**
     * Opens this screen for a result with a fade transition. The template must already be set in
     * TemplateManager, because init reads it from there and closes the screen when it is null.
     */
    public static void newInstance(Activity context, int requestCode) {
        Intent intent = new Intent(context, TemplateUseActivity.class);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_use);

        AppConfiguration.fixAspectRatio(this);
        // init runs from onPermissionsSuccess, not from here, so no view or handler field is set
        // yet when onCreate returns.
        checkPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops pending MSG_INIT and MSG_PLAY messages, so they cannot run against the view and
        // timeline released below.
        mHandler.removeCallbacksAndMessages(null);

        if (mVirtualVideoView != null) {
            mVirtualVideoView.cleanUp();
            mVirtualVideoView = null;
        }

        if (mVirtualVideo != null) {
            mVirtualVideo.release();
            mVirtualVideo = null;
        }

        AnalyzerManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Playback stops whenever the screen leaves the foreground, and a leftover loading dialog
        // is closed with it.
        videoPause();
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code routes to its own result handler. Music results are forwarded only
        // when the music fragment has already been created by onClickMusic.
        if (requestCode == REQUEST_COMMUNITY_REPLACE) {
            onResultReplace(resultCode, data);
        } else if (requestCode == REQUEST_COMMUNITY_TRIM) {
            onResultTrim(resultCode, data);
        } else if (requestCode == REQUEST_INTERCEPT_CROP) {
            onResultInterceptCrop(resultCode, data);
        } else if (requestCode == REQUEST_RECORDER) {
            onResultRecorder(resultCode, data);
        } else if (requestCode == REQUEST_MUSIC) {
            if (mMusicFragment != null) {
                mMusicFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPermissionsSuccess() {
        init();
    }

    @Override
    public void onBackPressed() {
        // While a panel fragment is open, the back press goes to that fragment first. Otherwise it
        // goes to the export handler, then to the popup menu, and only then closes the screen.
        if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
            if (mCurrentFragment == null) {
                return;
            }
            // A return of 0 means the fragment did not consume the press, so the panel slides out.
            if (mCurrentFragment.onBackPressed() == 0) {
                hideFragment();
            }
        } else {
            if (mExportHandler != null) {
                // 0 means the export panel did not consume the press. An open popup menu is then
                // closed and the screen stays; the next press finishes.
                if (mExportHandler.onBackPressed() == 0) {
                    if (mPopMenu != null && mPopMenu.isShowing()) {
                        mPopMenu.dismiss();
                        mPopMenu = null;
                        return;
                    }
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    private void init() {
        TemplateInfo templateInfo = TemplateManager.getInstance().getTemplateInfo();
        // Without a template there is nothing to fill, so the screen backs out at once.
        if (templateInfo == null) {
            onBackPressed();
            return;
        }

        mReplaceList = TemplateManager.getInstance().getAllMediaList();

        showLoading(getString(R.string.recovery_template));
        int textNeed = templateInfo.getBase().mTextNeed;
        // With no caption slots and no draft option, the whole bottom menu is hidden and the tab
        // flags keep their default true values.
        if (textNeed <= 0 && !templateInfo.getBase().mIsDraft) {
            $(R.id.ll_menu).setVisibility(View.GONE);
        } else {
            mIsText = textNeed > 0;
            mIsDraft = templateInfo.getBase().mIsDraft;
        }

        // initView must run before initHandler and the player listener, because both read views
        // bound there, such as ll_root, mTvTotalTime and mLlContainer.
        initView();

        AnalyzerManager.getInstance().init(this);
        initHandler();

        mVirtualVideo = new VirtualVideo();
        mVirtualVideoView.setOnPlaybackListener(new PlayerControl.PlayerListener() {

            @Override
            public void onPlayerPrepared() {
                $(R.id.mask).setVisibility(View.GONE);

                // The player reports seconds; Utils.s2ms turns them into milliseconds, the unit
                // every timeline field here uses.
                mDuration = Utils.s2ms(mVirtualVideoView.getDuration());
                mTvTotalTime.setText(getTime(mDuration));

                // Each time the preview is prepared, the watermark line is reset to span 0 up to
                // the current length and re-applied to the timeline.
                CollageInfo collageInfo = mDataHandler.getWatermark();
                if (collageInfo != null) {
                    collageInfo.fixMediaLine(0, Utils.ms2s(mDuration));
                    mVirtualVideo.setWatermark(new WatermarkEx(collageInfo.getMediaObject()));
                }

                // Second stage of startup. After loadVideo following resetTemplate, captions and
                // stickers are refreshed 200 ms later through MSG_INIT, and playback starts at 500
                // ms through MSG_PLAY. Earlier MSG_INIT messages are dropped first.
                if (mReplaceEnd) {
                    mReplaceEnd = false;
                    mHandler.removeMessages(MSG_INIT);
                    mHandler.sendEmptyMessageDelayed(MSG_INIT, 200);
                    mHandler.sendEmptyMessageDelayed(MSG_PLAY, 500);
                }

                // First stage. The build started by replace() via preLoad triggers caption and
                // sticker restoration exactly once.
                if (mIsFirstBuild) {
                    mIsFirstBuild = false;
                    resetTemplate();
                }
            }

            @Override
            public void onGetCurrentPosition(float position) {
                onProgress(Utils.s2ms(position));
            }

            @Override
            public void onPlayerCompletion() {
                // At the end, playback rewinds to 0 and the play button shows the play icon again.
                videoPause();
                onSeekTo(0, false);
                onProgress(Utils.s2ms(0));
            }

        });

        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {

            @Override
            public void onBackground() {
                // The ending clip is copied out of the app assets only when it is not already at
                // this path. initData reads the same field to decide whether an ending scene can
                // be added.
                mEndingPath = PathUtils.getAssetFileNameForSdcard("ending", ".mp4");
                AssetManager assetManager = getAssets();
                if (!FileUtils.isExist(mEndingPath)) {
                    CoreUtils.assetRes2File(assetManager, "ending.mp4", mEndingPath);
                }

                initData(templateInfo);

                // Null entries are skipped. A slot's cover is the path of its current media, and
                // the edit tab receives media.copy() of each entry rather than the entry itself.
                for (ReplaceMedia media : mReplaceList) {
                    if (media == null) {
                        continue;
                    }

                    if (media.getMediaObject() != null) {
                        media.setCover(media.getMediaObject().getMediaPath());
                    }

                    mMediaList.add(media.copy());
                }

                // Watermark entries sort after everything else; the rest sort by timeline start.
                // For example, starts of 3000, 0 and 1500 become 0, 1500, 3000.
                Collections.sort(mMediaList, (source, target) -> {
                    if (source == null || target == null) {
                        return 0;
                    }

                    if (source.getMediaType() == ReplaceType.TypeWater) {
                        return 1;
                    }
                    if (target.getMediaType() == ReplaceType.TypeWater) {
                        return -1;
                    }

                    return source.getTimeLineStart() - target.getTimeLineStart();
                });

                // Each caption source becomes TypeWord entries numbered from 0 within that source.
                // A tapped entry reads back its caption through getWordInfo, getWordNewInfo or
                // getWordTemplateInfo with this number. The cover is the first media of the scene
                // playing at the caption's start.
                ArrayList<WordInfo> wordInfos = mDataHandler.getWordList();
                if (wordInfos != null && wordInfos.size() > 0) {
                    int position = 0;
                    for (WordInfo info : wordInfos) {
                        ReplaceMedia model = new ReplaceMedia(ReplaceType.TypeWord);
                        model.setWordInfo(info);
                        model.setTimeLineStart((int) info.getStart());
                        // Only this source's duration passes through Utils.s2ms. The other two
                        // sources hand their duration to the model unchanged.
                        model.setDuration(Utils.s2ms(info.getDuration()));
                        model.setPosition(position);
                        model.setCover(getIndexScene((int) info.getStart()).getAllMedia().get(0).getMediaPath());
                        mSubList.add(model);
                        position++;
                    }
                }
                ArrayList<WordInfoExt> wordNewInfos = mDataHandler.getWordNewList();
                if (wordNewInfos != null && wordNewInfos.size() > 0) {
                    int position = 0;
                    for (WordInfoExt info : wordNewInfos) {
                        ReplaceMedia model = new ReplaceMedia(ReplaceType.TypeWord);
                        model.setWordInfoExt(info);
                        model.setTimeLineStart(info.getStart());
                        model.setDuration(info.getDuration());
                        model.setPosition(position);
                        model.setCover(getIndexScene(info.getStart()).getAllMedia().get(0).getMediaPath());
                        mSubList.add(model);
                        position++;
                    }
                }

                ArrayList<WordTemplateInfo> wordTemplateInfos = mDataHandler.getWordTemplateList();
                if (wordTemplateInfos != null && wordTemplateInfos.size() > 0) {
                    int position = 0;
                    for (WordTemplateInfo info : wordTemplateInfos) {
                        ReplaceMedia model = new ReplaceMedia(ReplaceType.TypeWord);
                        model.setWordInfoTemplate(info);
                        model.setTimeLineStart(info.getStart());
                        model.setDuration(info.getDuration());
                        model.setPosition(position);
                        model.setCover(getIndexScene(info.getStart()).getAllMedia().get(0).getMediaPath());
                        mSubList.add(model);
                        position++;
                    }
                }

                // Captions from all three sources are merged into one timeline order. For example,
                // starts 4000, 500 and 2000 are shown as 500, 2000, 4000.
                Collections.sort(mSubList, (source, target) -> {
                    if (source == null || target == null) {
                        return 0;
                    }
                    return source.getTimeLineStart() - target.getTimeLineStart();
                });

            }

            @Override
            public void onEnd() {
                super.onEnd();

                // Runs after the worker finishes, so the scene list, aspect ratio and both entry
                // lists are complete here. The edit tab is shown first.
                mPreview.setAspectRatio(mAspectRatio);
                onSwitchMenu(0);

                // The music tab exists only for exactly one template track. That track becomes the
                // default, and its copy becomes the working track.
                mIsMusic = mDataHandler.getMusicInfoList().size() == 1;
                if (mIsMusic) {
                    mDefaultSoundInfo = mDataHandler.getMusicInfoList().get(0);
                    mLoadingSoundInfo = mDefaultSoundInfo.copy();
                    // deleteMusic(0) removes the track from the data handler. The preview, export
                    // and draft then get music only through mLoadingSoundInfo.
                    mDataHandler.deleteMusic(0);
                    mTvMusicName.setText(mLoadingSoundInfo.getName());
                }

                initMenu();

                // Templates with reversed clips ask first. Otherwise the chosen media are applied
                // straight away.
                if (mIsReverse) {
                    hideLoading();
                    onReverseShowAlert();
                } else {
                    replace();
                }

            }

        });
    }

    /**
     * Runs on the worker thread from init. It fills mSceneList, checks whether any scene or
     * picture-in-picture slot with media has an original clip whose VideoOb pack is marked
     * reversed, appends the ending, and stores the ratio and duration.
     */
    private void initData(TemplateInfo templateInfo) {
        ShortVideoInfoImp shortInfo = templateInfo.getShortInfoImp();
        ArrayList<CollageInfo> collageInfos = shortInfo.getCollageInfos();
        mSceneList.addAll(shortInfo.getSceneList());

        // 是否包含倒放的资源
        for (ReplaceMedia media : mReplaceList) {
            if (media.getMediaObject() == null) {
                continue;
            }
            int position = media.getPosition();
            MediaObject object;
            if (media.getMediaType() == ReplaceType.TypeScene) {
                // Slots whose position falls outside the scene or collage list, or whose original
                // media has no VideoOb tag, do not count toward the reverse check.
                if (position < 0 || position >= mSceneList.size()) {
                    continue;
                }
                List<MediaObject> list = mSceneList.get(position).getAllMedia();
                if (list == null || list.size() <= 0) {
                    continue;
                }
                object = list.get(0);
            } else if (media.getMediaType() == ReplaceType.TypePip) {
                if (position < 0 || position >= collageInfos.size()) {
                    continue;
                }
                object = collageInfos.get(position).getMediaObject();
            } else {
                continue;
            }
            VideoOb videoOb = (VideoOb) object.getTag();
            if (videoOb == null) {
                continue;
            }
            VideoObjectPack pack = videoOb.getVideoObjectPack();
            if (pack == null || !pack.isReverse) {
                continue;
            }
            mIsReverse = true;
            break;
        }

        // The ending clip becomes one more scene at the end and is registered with the data
        // handler. If it cannot be opened, the template simply plays without it.
        if (shortInfo.isEnding() && FileUtils.isExist(mEndingPath)) {
            try {
                MediaObject ending = new MediaObject(this, mEndingPath);
                mDataHandler.initEnding(ending);
                Scene scene = VirtualVideo.createScene();
                scene.addMedia(ending);
                mSceneList.add(scene);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }

        mDataHandler.setShortVideoInfo(shortInfo);
        mAspectRatio = shortInfo.getProportionAsp();
        mDuration = Utils.s2ms(shortInfo.getDuration());
    }

    private void initHandler() {
        // The data handler's listener only supplies the player, timeline, current time and scene
        // list. Its change callbacks are empty; this screen rebuilds the preview itself in
        // onRefresh.
        mDataHandler = new EditDataHandler(this, null, null);
        mDataHandler.setListener(new EditDataHandler.OnChangeDataListener() {
            @Override
            public FrameLayout getContainer() {
                return null;
            }

            @Override
            public int getCurrentTime() {
                return Utils.s2ms(mVirtualVideoView.getCurrentPosition());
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
            public List<Scene> getSceneList() {
                return mSceneList;
            }

            @Override
            public boolean isMenuShow() {
                return false;
            }

            @Override
            public void onChange(boolean isSelected) {

            }

            @Override
            public void onFreshCover() {

            }

            @Override
            public void onRefresh(boolean seek) {

            }

            @Override
            public void onSeekTo(int ms, boolean isStart) {

            }

            @Override
            public void onSelectData(int type) {

            }

            @Override
            public void onUndoReduction(int type, boolean isSelected) {

            }

            @Override
            public void pipInvalidate() {

            }

            @Override
            public void setAsp(float asp) {

            }

            @Override
            public void setSceneList(ArrayList<Scene> sceneList) {

            }

            @Override
            public void updateDate(TimeDataInfo data, int time) {

            }
        });

        mExportHandler = new EditExportHandler(this, getSupportFragmentManager(), $(R.id.ll_root));

        $(R.id.btn_size).setVisibility(View.VISIBLE);
        // With a custom export guide, the SDK host opens its own page and answers through the
        // msg_export broadcast handled by mReceiver. Otherwise the export handler's current config
        // is used at once.
        $(R.id.btnExport).setOnClickListener(view -> {
            if (SdkEntry.getSdkService().getExportConfig().isUseCustomExportGuide()) {  //用于打开客户自定义的导出引导页并设置导出分辨率及帧率
                // The receiver is registered on each click and unregisters itself in onReceive, so
                // it handles one answer per click.
                LocalBroadcastManager.getInstance(TemplateUseActivity.this).registerReceiver(mReceiver, new IntentFilter("msg_export"));
                SdkEntryHandler.getInstance().onExportClick(TemplateUseActivity.this);
            } else {
                exportVideo(mExportHandler.getConfig());
            }
        });

        // Caption editing draws into mLlContainer over the player and uses the current playhead
        // time as its position.
        mWordHandler = new EditWordHandler(this, $(R.id.ll_root), new EditWordHandler.OnWordListener() {
            @Override
            public FrameLayout getContainer() {
                return mLlContainer;
            }

            @Override
            public VirtualVideoView getEditor() {
                return mVirtualVideoView;
            }

            @Override
            public int getPosition() {
                return getCurrentPosition();
            }
        });

    }

    /**
     * The edit tab is always first; text, music and draft tabs follow only when their flags are
     * set. For example, with no captions but one music track, the tabs are edit and music. Tags,
     * not indexes, decide what a selection does.
     */
    private void initMenu() {
        mTabMenu = $(R.id.tabMenu);
        TabLayout.Tab tab = mTabMenu.newTab();
        tab.setTag("edit");
        tab.setText(getString(R.string.template_edit));
        mTabMenu.addTab(tab);

        if (mIsText) {
            tab = mTabMenu.newTab();
            tab.setTag("text");
            tab.setText(getString(R.string.template_word));
            mTabMenu.addTab(tab);
        }

        if (mIsMusic) {
            tab = mTabMenu.newTab();
            tab.setTag("music");
            tab.setText(getString(R.string.template_music));
            mTabMenu.addTab(tab);
        }

        if (mIsDraft) {
            tab = mTabMenu.newTab();
            tab.setTag("draft");
            tab.setText(getString(R.string.template_draft));
            mTabMenu.addTab(tab);
        }

        // The tab bar is hidden when edit would be its only tab.
        mTabMenu.setVisibility((mIsText || mIsMusic || mIsDraft) ? View.VISIBLE : View.GONE);

        mTabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String type = (String) tab.getTag();
                if ("edit".equals(type)) {
                    onSwitchMenu(0);
                } else if ("text".equals(type)) {
                    onSwitchMenu(1);
                } else if ("music".equals(type)) {
                    onSwitchMenu(2);
                } else if ("draft".equals(type)) {
                    // The draft tab does not switch the panel; it asks for confirmation and then
                    // saves a draft.
                    onShowEditAlert();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

    }

    /**
     * 0 shows slot entries, 1 shows caption entries, and 2 shows the music panel over the list.
     * The music panel is hidden first in every case.
     */
    private void onSwitchMenu(int type) {
        mLlMenuMusic.setVisibility(View.GONE);
        if (type == 0) {
            mReplaceMediaAdapter.addStyles(mMediaList);
        } else if (type == 1) {
            mReplaceMediaAdapter.addStyles(mSubList);
        } else if (type == 2) {
            mLlMenuMusic.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        $(R.id.btnClose).setOnClickListener(view -> onBackPressed());
        mVirtualVideoView = $(R.id.vvp_video);
        mPreview = $(R.id.preview);
        mLlContainer = $(R.id.linear_container);
        mLlMenuMusic = $(R.id.menuMusic);
        mBtnPlay = $(R.id.btn_full_play);
        mTvProgress = $(R.id.tv_current_time);
        mTvTotalTime = $(R.id.tv_total_time);
        mSbTime = $(R.id.sb_time);

        mBtnPlay.setOnClickListener(view -> play());
        mSbTime.setHidePrompt();
        mSbTime.setProgress(0);
        mSbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // User drags map linearly onto the preview length. For example, progress 25 of
                    // a maximum of 100 with mDuration 8000 seeks to 2000 ms.
                    onSeekTo((int) (1f * progress / mSbTime.getMax() * mDuration), false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A tap on the media area first closes an open popup. Otherwise it clears the list
        // selection by checking -1.
        $(R.id.rl_media).setOnClickListener(view -> {
            if (mPopMenu != null && mPopMenu.isShowing()) {
                mPopMenu.dismiss();
                mPopMenu = null;
                return;
            }
            mReplaceMediaAdapter.setChecked(-1);
        });
        mRvMedia = $(R.id.rv_media);
        mReplaceMediaAdapter = new ReplaceMediaAdapter(this, Glide.with(this));
        mRvMedia.setAdapter(mReplaceMediaAdapter);
        mRvMedia.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The first tap on an entry only seeks to it. A second tap on the already checked,
        // unlocked entry opens the caption editor or the slot menu.
        mReplaceMediaAdapter.setListener((view, position, info) -> {
            videoPause();

            ReplaceType type = info.getMediaType();
            int index = info.getPosition();

            if (type == ReplaceType.TypeWord) {
                if (position == mReplaceMediaAdapter.getChecked() && !info.isLocking()) {
                    // The entry's position indexes the caption source it was built from, so each
                    // kind reads from its own data handler list.
                    if (info.isWordExt()) {
                        mWordHandler.editWordExt(mDataHandler.getWordNewInfo(index));
                    } else if (info.isWordTemplate()) {
                        mWordHandler.editWordTemplate(mDataHandler.getWordTemplateInfo(index));
                    } else {
                        mWordHandler.editWord(mDataHandler.getWordInfo(index));
                    }
                } else {
                    // A seek of 0 or less is ignored, so captions without a positive seek time do
                    // not move the playhead.
                    int seek = info.getSeek();
                    if (seek > 0) {
                        onSeekTo(seek, false);
                    }
                }
                return;
            }

            if (position == mReplaceMediaAdapter.getChecked() && !info.isLocking()) {
                // The volume button in the menu is enabled only when the slot currently holds a
                // video.
                showMenu(view, info.getMediaObject().getMediaType() == MediaType.MEDIA_VIDEO_TYPE);
                return;
            }

            if (type == ReplaceType.TypeScene) {
                // Scene slots seek to their scene's start, as computed by getIndexTime;
                // picture-in-picture slots seek to the collage start.
                int[] times = getIndexTime(index);
                onSeekTo(times[0], false);
            } else if (type == ReplaceType.TypePip) {
                CollageInfo collageInfo = mDataHandler.getCollageInfo(index);
                if (collageInfo != null) {
                    onSeekTo((int) collageInfo.getStart(), false);
                }
            }

        });

        ((ExtSeekBar2) $(R.id.sb_volume)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Music volume is written to both the working and the default track, so
                    // restoring the default music keeps the chosen level. Until music exists, the
                    // bar has no effect.
                    if (mLoadingSoundInfo != null) {
                        mLoadingSoundInfo.setMixFactor(progress);
                        mDefaultSoundInfo.setMixFactor(progress);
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

        mSbOriginalVolume = $(R.id.sb_original_volume);
        mSbOriginalVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Original volume applies to the first media of the scene under the playhead,
                    // which onProgress tracks.
                    getCurrentScene().getAllMedia().get(0).setMixFactor(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mTvMusicName = $(R.id.tvMusicName);
        mMaskVolume = $(R.id.maskOrigin);

        $(R.id.btnDefaultMusic).setOnClickListener(view -> {
            // Restores a fresh copy of the template track, so earlier path, name or level changes
            // to the working copy are dropped, and then rebuilds the preview.
            mLoadingSoundInfo = mDefaultSoundInfo.copy();
            mTvMusicName.setText(mLoadingSoundInfo.getName());
            onRefresh();

        });

        $(R.id.btnReplaceMusic).setOnClickListener(view -> onClickMusic());

    }

    private void onClickMusic() {
        videoPause();
        // The music fragment is created once and then reused, keeping its listener for later
        // openings.
        if (mMusicFragment == null) {
            UIConfiguration config = SdkEntry.getSdkService().getUIConfig();
            mMusicFragment = MusicFragment.newInstance(config.soundTypeUrl, config.soundUrl, config.mCloudAuthorizationInfo);
            mMusicFragment.setMusicListener(new MusicFragment.OnMusicListener() {
                @Override
                public void onAddMusic(SoundInfo soundInfo) {
                    // Only path and name are taken from the picked sound, so the working track
                    // keeps its other settings, such as the mix level set on the volume bar.
                    mLoadingSoundInfo.setPath(soundInfo.getPath());
                    mLoadingSoundInfo.setName(soundInfo.getName());
                    mLoadingSoundInfo.recycle();

                    mTvMusicName.setText(soundInfo.getName());
                    onRefresh();

                    hideFragment();

                }

                @Override
                public void onCancel() {
                    hideFragment();
                }

            });
        }
        changeFragment(mMusicFragment);
    }

    /**
     * Hides the current panel fragment, shows the given one in ll_menu_fragment and slides the
     * container in. Commits allow state loss, so calls made after state saving do not throw.
     */
    private void changeFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (mCurrentFragment != null) {
            fm.beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }
        // A fragment that is not added is removed first and then added and shown in one
        // transaction. An added one is only shown again.
        if (!fragment.isAdded()) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            fm.beginTransaction().add(R.id.ll_menu_fragment, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        findViewById(R.id.ll_menu_fragment).setVisibility(View.VISIBLE);
        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        findViewById(R.id.ll_menu_fragment).startAnimation(slideIn);
        findViewById(R.id.ll_menu_fragment).setClickable(true);

        mCurrentFragment = fragment;
    }

    /**
     * Walks the running sum of scene lengths until it reaches the position. With scenes of 2000,
     * 3000 and 1500 ms, position 4000 passes 2000 and stops at 5000, giving index 1. A position of
     * 0 is replaced by the playhead position.
     */
    private int getCurrentIndex(int position) {
        int ret = 0;
        int time = 0;
        int length = mSceneList.size();

        if (position == 0) {
            position = getCurrentPosition();
        }

        while (ret < length) {
            time += Utils.s2ms(mSceneList.get(ret).getDuration());
            if (position <= time) {
                break;
            }
            ret++;
        }

        // Positions past the end clamp to the last scene. With an empty scene list the result is
        // -1.
        return Math.min(ret, length - 1);
    }

    /**
     * Returns the start and end in milliseconds of the scene at the clamped index. With scenes of
     * 2000, 3000 and 1500 ms, index 1 gives {2000, 5000}, and index 7 is clamped to 2, giving
     * {5000, 6500}.
     */
    private int[] getIndexTime(int index) {
        index = Math.max(0, Math.min(index, mSceneList.size() - 1));
        int time = 0;
        for (int i = 0; i < index; i++) {
            time += Utils.s2ms(mSceneList.get(i).getDuration());
        }
        return new int[]{time, time + Utils.s2ms(mSceneList.get(index).getDuration())};
    }

    /**
     * Returns the scene whose running end reaches the time, so a time exactly on a boundary
     * belongs to the earlier scene.
     */
    public Scene getIndexScene(int time) {
        int total = 0;
        for (Scene scene : mSceneList) {
            total += Utils.s2ms(scene.getDuration());
            if (time <= total) {
                return scene;
            }
        }

        // Times past the total length fall back to the first scene, not the last.
        return mSceneList.get(0);
    }

    public Scene getCurrentScene() {
        int index = getCurrentIndex(getCurrentPosition());
        return mSceneList.get(index);
    }

    /**
     * Centers the popup horizontally over the anchor, keeping it 20 px from a screen edge when
     * centering would overflow. For example, an anchor at x 100 with width 120 has its center at
     * 160. A 400 px popup needs 200 px on each side, so it is placed at left 20.
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);

        final int anchorHeight = anchorView.getHeight();
        final int anchorWidth = anchorView.getWidth();

        int screenWidth = CoreUtils.getMetrics().widthPixels;

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();

        final int windowLeft;
        if ((anchorLoc[0] + (anchorWidth / 2)) < (contentWidth / 2)) {
            windowLeft = 20;
        } else if ((screenWidth - anchorLoc[0] - (anchorWidth / 2)) < (contentWidth / 2)) {
            windowLeft = screenWidth - contentWidth - 20;
        } else {
            windowLeft = anchorLoc[0] + (anchorWidth / 2) - (contentWidth / 2);
        }
        // The top sits one popup height plus half the anchor height above the anchor's top.
        // showMenu raises it a further 6 dp.
        final int windowTop = anchorLoc[1] - windowHeight - anchorHeight / 2;
        windowPos[0] = windowLeft;
        windowPos[1] = windowTop;
        return windowPos;
    }

    @Override
    public boolean isPlaying() {
        return mVirtualVideoView != null && mVirtualVideoView.isPlaying();
    }

    @Override
    public void onVideoPause() {
        videoPause();
    }

    private void play() {
        if (isPlaying()) {
            videoPause();
        } else {
            videoStart();
        }
    }

    private void videoPause() {
        // Both views are null until init runs, and onPause may arrive before that, so a missing
        // view is a no-op.
        if (mVirtualVideoView == null || mBtnPlay == null) {
            return;
        }
        mVirtualVideoView.pause();
        mBtnPlay.setImageResource(R.drawable.btn_edit_play);
    }

    private void videoStart() {
        mVirtualVideoView.start();
        mBtnPlay.setImageResource(R.drawable.btn_edit_pause);
    }

    private void videoStop() {
        if (mVirtualVideoView != null) {
            mVirtualVideoView.stop();
        }
        mBtnPlay.setImageResource(R.drawable.btn_edit_play);
    }

    @Override
    public int getCurrentPosition() {
        if (mVirtualVideoView != null) {
            return Utils.s2ms(mVirtualVideoView.getCurrentPosition());
        }
        return 0;
    }

    @Override
    public void onSeekTo(int msec, boolean isShow) {
        // Only the player seek is clamped to 0 to mDuration. onProgress receives the requested
        // value and clamps its label itself.
        int seek = Math.max(0, Math.min(msec, mDuration));
        if (mVirtualVideoView != null) {
            mVirtualVideoView.seekTo(Utils.ms2s(seek));
        }

        onProgress(msec);
    }

    /**
     * Updates the time label and seek bar. When the template has music, it also follows scene
     * changes under the playhead: it shows or hides the original-volume mask and moves the list
     * selection.
     */
    private void onProgress(int msec) {
        mTvProgress.setText(getTime(Math.max(0, Math.min(msec, mDuration))));

        mSbTime.setProgress((int) (1f * msec / mDuration * mSbTime.getMax()));

        if (mDefaultSoundInfo != null) {
            int index = getCurrentIndex(getCurrentPosition());
            // mIndex caches the last scene, so this block runs once per scene change. Its initial
            // value of -1 forces the first update.
            if (mIndex != index) {
                mIndex = index;

                MediaObject object = mSceneList.get(index).getAllMedia().get(0);
                ReplaceType type = null;

                if (object.getMediaType() == MediaType.MEDIA_IMAGE_TYPE || !object.isHasAudio()) {
                    mMaskVolume.setVisibility(View.VISIBLE);
                } else {
                    mMaskVolume.setVisibility(View.GONE);
                    mSbOriginalVolume.setProgress(object.getMixFactor());
                }

                // Finds the mMediaList entry that is the mIndex-th scene entry. For list [scene,
                // pip, scene, scene] and mIndex 1, the second scene entry is at i 2, so the
                // checked item is 2.
                int position = -1;
                for (int i = 0; i < mMediaList.size(); i++) {
                    type = mMediaList.get(i).getMediaType();
                    if (type == ReplaceType.TypeScene) {
                        position++;

                        if (position >= mIndex) {
                            position = i;
                            break;
                        }
                    }
                }
                mReplaceMediaAdapter.setChecked(position);
                mRvMedia.scrollToPosition(mReplaceMediaAdapter.getChecked());
            }
        }

    }

    private void onShowEditAlert() {
        // The confirming button runs onDraft; cancelling or tapping outside only closes the
        // dialog.
        Dialog mDialog = SysAlertDialog.createAlertDialog(
                this,
                getString(R.string.dialog_tips),
                getString(R.string.edit_draft),
                getString(R.string.cancel),
                R.color.confirm_exits,
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.sure),
                R.color.cancel,
                (dialog, which) -> {
                    dialog.dismiss();
                    onDraft();
                },
                false,
                null);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    private void showMenu(View view, boolean isVideo) {
        // Any open popup is dismissed first, so at most one menu exists at a time.
        if (mPopMenu != null) {
            mPopMenu.dismiss();
            mPopMenu = null;
        }

        if (view == null) {
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_use_menu, null);
        mPopMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each menu action runs first and then closes the popup and clears mPopMenu.
        contentView.findViewById(R.id.btn_replace).setOnClickListener(view1 -> {
            onReplace();
            mPopMenu.dismiss();
            mPopMenu = null;
        });
        contentView.findViewById(R.id.btn_crop).setOnClickListener(view1 -> {
            onCrop();
            mPopMenu.dismiss();
            mPopMenu = null;
        });

        contentView.findViewById(R.id.btn_recorder).setEnabled(true);
        contentView.findViewById(R.id.btn_recorder).setOnClickListener(view1 -> {
            onRecorder();
            mPopMenu.dismiss();
            mPopMenu = null;
        });

        if (isVideo) {
            contentView.findViewById(R.id.btn_volume).setOnClickListener(view1 -> {
                onVolume();
                mPopMenu.dismiss();
                mPopMenu = null;
            });
        } else {
            // Images and other non-video slots keep the volume button visible but disabled, with
            // no click action.
            contentView.findViewById(R.id.btn_volume).setEnabled(false);
        }
        mPopMenu.setAnimationStyle(R.style.vemultitrack_popup);
        mPopMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopMenu.setOutsideTouchable(true);
        mPopMenu.setFocusable(true);
        int[] positon = calculatePopWindowPos(view, contentView);
        positon[1] -= CoreUtils.dip2px(this, 6);
        mPopMenu.showAtLocation(view, Gravity.TOP | Gravity.START, positon[0], positon[1]);
    }

    /**
     * The slot's locking type decides which kind of media the picker offers. The slot duration is
     * passed along, and the result returns through REQUEST_COMMUNITY_REPLACE.
     */
    private void onReplace() {
        ReplaceMedia model = mReplaceMediaAdapter.getCurrentMedia();
        if (model == null || model.isLocking()) {
            return;
        }

        if (model.getLockingType() == LockingType.LockingImage) {
            SelectMediaActivity.replaceMedia(this, SelectMediaActivity.TYPE_IMAGE, false, model.getDuration(), REQUEST_COMMUNITY_REPLACE);
        } else if (model.getLockingType() == LockingType.LockingVideo) {
            SelectMediaActivity.replaceMedia(this, SelectMediaActivity.TYPE_VIDEO, false, model.getDuration(), REQUEST_COMMUNITY_REPLACE);
        } else if (model.getLockingType() == LockingType.LockingNone) {
            SelectMediaActivity.replaceMedia(this, SelectMediaActivity.TYPE_ALL, false, model.getDuration(), REQUEST_COMMUNITY_REPLACE);
        }
    }

    /**
     * Gathers the slot's current media and the template's original media for it, and opens the
     * crop screen. The result comes back through onResultInterceptCrop.
     */
    private void onCrop() {
        ReplaceMedia model = mReplaceMediaAdapter.getCurrentMedia();
        if (model == null || model.isLocking()) {
            return;
        }

        ReplaceType type = model.getMediaType();
        int index = model.getPosition();
        MediaObject object = null;

        if (type == ReplaceType.TypeScene) {
            if (index < 0 || index >= mSceneList.size()) {
                return;
            }
            object = mSceneList.get(index).getAllMedia().get(0);
        } else if (type == ReplaceType.TypePip) {
            CollageInfo collageInfo = mDataHandler.getCollageInfo(index);
            if (collageInfo == null) {
                return;
            }
            object = collageInfo.getMediaObject();
        } else if (type == ReplaceType.TypeWater) {
            CollageInfo collageInfo = mDataHandler.getWatermark();
            if (collageInfo == null) {
                return;
            }
            object = collageInfo.getMediaObject();
        }

        if (object == null) {
            onToast(getString(R.string.unknown_mistake));
            return;
        }

        MediaObject dst = null;
        for (ReplaceMedia replace : mReplaceList) {
            // dst is a copy of the untouched slot from mReplaceList, matched through isSame, and
            // gives the crop screen the template's own framing.
            if (model.isSame(replace)) {
                dst = replace.getMediaObject().copy();
                break;
            }
        }

        if (dst == null) {
            onToast(getString(R.string.unknown_mistake));
            return;
        }

        // The crop screen receives a copy with in and out animations zeroed and effects, mask and
        // animation list removed, so it shows the bare clip. The copy is wrapped in its own scene.
        MediaObject src = object.copy();
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(src);
        src.setAnimation(2, 0, 0);
        src.setAnimation(1, 0, 0);
        src.setEffectInfos(null);
        src.setMaskObject(null);
        src.setAnimationList(null);
        InterceptAndCropActivity.newInstance(this, src, Utils.s2ms(src.getDurationNoneSpeed()), dst, mAspectRatio, mLlContainer.getWidth(), mLlContainer.getHeight(), REQUEST_INTERCEPT_CROP);

    }

    /**
     * Opens the recorder for the current slot. A video.mp4 already saved in the template folder is
     * passed along when it can be opened.
     */
    private void onRecorder() {
        ReplaceMedia model = mReplaceMediaAdapter.getCurrentMedia();
        if (model == null || model.isLocking()) {
            return;
        }

        ReplaceMedia replace = null;
        for (ReplaceMedia replaceMedia : mReplaceList) {
            if (model.isSame(replaceMedia)) {
                replace = replaceMedia.copy();
                break;
            }
        }

        if (replace == null) {
            onToast(getString(R.string.unknown_mistake));
            return;
        }

        // Slots locked to images get audio type 2 and duration 0, slots locked to video get type
        // 1, and unlocked slots get type 0. Both of the last two pass the slot duration. Any other
        // locking type opens nothing.
        int audioType;
        int duration;
        if (replace.getLockingType() == LockingType.LockingImage) {
            audioType = 2;
            duration = 0;
        } else if (replace.getLockingType() == LockingType.LockingVideo) {
            audioType = 1;
            duration = replace.getDuration();
        } else if (replace.getLockingType() == LockingType.LockingNone) {
            audioType = 0;
            duration = replace.getDuration();
        } else {
            return;
        }

        String dir = TemplateManager.getInstance().getTemplateInfo().getPath();
        String saveFile = PathUtils.getFilePath(dir, "video.mp4");
        MediaObject obj = null;
        if (FileUtils.isExist(saveFile)) {
            try {
                obj = new MediaObject(saveFile);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
        RecorderNewActivity.onTemplate(this, obj, audioType, duration, REQUEST_RECORDER);

    }

    private void onVolume() {
        // The volume fragment is created once. Its listener pauses playback on request and closes
        // the panel on confirm.
        if (mVolumeFragment == null) {
            mVolumeFragment = VolumeNewFragment.newInstance();
            mVolumeFragment.setListener(new VolumeNewFragment.OnVolumeListener() {
                @Override
                public void onPause() {
                    onVideoPause();
                }

                @Override
                public void onSure() {
                    hideFragment();
                }
            });
        }

        ReplaceMedia model = mReplaceMediaAdapter.getCurrentMedia();
        if (model == null || model.isLocking()) {
            return;
        }

        ReplaceType type = model.getMediaType();
        int index = model.getPosition();
        // Only scene and picture-in-picture slots can have their volume edited; a watermark slot
        // returns without opening the panel.
        if (type == ReplaceType.TypeScene) {
            if (index < 0 || index >= mSceneList.size()) {
                return;
            }
            mVolumeFragment.setScene(mSceneList.get(index));
        } else if (type == ReplaceType.TypePip) {
            CollageInfo collageInfo = mDataHandler.getCollageInfo(index);
            if (collageInfo == null) {
                return;
            }
            mVolumeFragment.setCollageInfo(collageInfo);
        } else {
            return;
        }

        changeFragment(mVolumeFragment);

    }

    /**
     * Slides the panel out and, once the animation ends, hides the fragment, clears
     * mCurrentFragment and hides the container. onBackPressed keeps routing to the panel until
     * then.
     */
    private void hideFragment() {
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
        $(R.id.ll_menu_fragment).startAnimation(slideOut);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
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
    }

    private void onShowReplaceAlert(MediaObject object, ReplaceMedia replace) {
        Dialog mDialog = SysAlertDialog.createAlertDialog(this,
                getString(R.string.dialog_tips),
                getString(R.string.replace_group_other),
                getString(R.string.cancel),
                R.color.confirm_exits,
                (dialog, which) -> {
                    // The cancel button replaces only this slot. A true result means replaceMedia
                    // stopped or handed the work to a reverse callback, which refreshes by itself.
                    if (replaceMedia(object, replace)) {
                        return;
                    }
                    mReplaceMediaAdapter.notifyDataSetChanged();
                    onRefresh();
                    mVirtualVideoView.refresh();
                    dialog.dismiss();
                },
                getString(R.string.sure),
                R.color.cancel,
                (dialog, which) -> {
                    // The confirming button replaces every slot in the same group with its own
                    // copy of the new media.
                    replaceGroupMedia(object, replace.getGroup());
                    dialog.dismiss();
                },
                false,
                null);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    private void onShowCropAlert(ReplaceMedia replace, RectF crop, RectF clip, int angle, float start) {
        Dialog mDialog = SysAlertDialog.createAlertDialog(this,
                getString(R.string.dialog_tips),
                getString(R.string.replace_group_other_crop),
                getString(R.string.cancel),
                R.color.confirm_exits,
                (dialog, which) -> {
                    // Cancel crops only this slot; a false result means the slot could not be
                    // found, and nothing is refreshed.
                    if (!cropMedia(replace, crop, clip, angle, start)) {
                        return;
                    }
                    mReplaceMediaAdapter.notifyDataSetChanged();
                    onRefresh();
                    mVirtualVideoView.refresh();
                    dialog.dismiss();
                },
                getString(R.string.sure),
                R.color.cancel,
                (dialog, which) -> {
                    cropGroupMedia(crop, clip, angle, start, replace.getGroup());
                    dialog.dismiss();
                },
                false,
                null);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    private void showLoading(String progress) {
        // A single non-cancelable dialog is created lazily and reused. Later calls only change its
        // text.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLoadingDialog.setProgress(progress);
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 资源替换
     */
    private void replace() {
        // Applies every unlocked template slot that holds media to the working data: scenes,
        // picture-in-picture entries and the watermark. It then starts the first build.
        showLoading(getString(R.string.replacing_resources));
        mVirtualVideoView.setBackgroundColor(Color.BLACK);
        mVirtualVideoView.setPreviewAspectRatio(mAspectRatio);

        ArrayList<CollageInfo> collageInfos = mDataHandler.getCollageList();
        CollageInfo watermark = mDataHandler.getWatermark();
        for (ReplaceMedia model : mReplaceList) {
            if (model.getMediaObject() == null || model.isLocking()) {
                continue;
            }
            int position = model.getPosition();
            if (model.getMediaType() == ReplaceType.TypeScene) {
                replaceScene(model.getMediaObject(), position);
            } else if (model.getMediaType() == ReplaceType.TypePip) {
                // Positions outside the collage list are skipped. replaceScene checks scene
                // positions itself.
                if (position < 0 || position >= collageInfos.size()) {
                    continue;
                }
                replaceCollage(model.getMediaObject(), collageInfos.get(position));
            } else if (model.getMediaType() == ReplaceType.TypeWater) {
                // The watermark copies the template watermark's settings and then takes the new
                // media in place.
                if (watermark != null) {
                    replaceMedia(model.getMediaObject(), watermark.getMediaObject());
                    watermark.setMedia(model.getMediaObject(), null);
                }
            }
        }

        // Lets the first onPlayerPrepared start resetTemplate.
        mIsFirstBuild = true;
        preLoad();
    }

    /**
     * Builds a fresh scene in place of the one at index. The scene carries the new media, which
     * first takes on the old media's settings, along with the old background settings and
     * transition. Null media or an index out of range leaves the list unchanged.
     */
    private void replaceScene(MediaObject object, int index) {
        if (object == null) {
            return;
        }
        if (index < 0 || index >= mSceneList.size()) {
            return;
        }
        List<MediaObject> list = mSceneList.get(index).getAllMedia();
        if (list == null || list.size() <= 0) {
            return;
        }

        MediaObject media = list.get(0);
        replaceMedia(object, media);

        Scene scene = mSceneList.get(index);
        ExtSceneParam param1 = (ExtSceneParam) scene.getTag();
        Scene temp = VirtualVideo.createScene();

        ExtSceneParam param = new ExtSceneParam();
        if (param1 != null) {
            param.setBgBlur(param1.getBgBlur());
            param.setBgPath(param1.getBgPath());
            param.setColor(param1.getColor());
        } else {
            param.setBgBlur(-1);
            param.setBgPath(null);
            param.setColor(0);
        }
        temp.setTag(param);
        // A background built from the scene's own media is rebuilt from the new media, blurred
        // with the stored level and sized to the word layout. Otherwise a background file is kept
        // as it is, or the plain color is kept.
        if (scene.getBackground() != null
                && (scene.getBackground().getMediaPath()).equals(media.getMediaPath())) {

            try {
                MediaObject mediaObject = new MediaObject(object.getMediaPath());
                Utils.backgroundBlur(
                        object,
                        mediaObject,
                        param.getBgBlur(),
                        mVirtualVideoView.getWordLayout().getWidth(),
                        mVirtualVideoView.getWordLayout().getHeight());
                temp.setBackground(mediaObject);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (!TextUtils.isEmpty(param.getBgPath())) {
                temp.setBackground(scene.getBackground());
            } else {
                temp.setBackground(scene.getBackgroundColor());
            }
        }
        temp.setTransition(scene.getTransition());
        temp.addMedia(object.copy());
        mSceneList.set(index, temp);
    }

    /**
     * Puts new media into a picture-in-picture entry, keeping its time line, and points the
     * matching clip-range effects at the new copy.
     */
    private void replaceCollage(MediaObject object, CollageInfo collageInfo) {
        if (object == null || collageInfo == null) {
            return;
        }
        MediaObject media = collageInfo.getMediaObject();
        replaceMedia(object, media);
        // The clip is cut to the template slot's length or its own length, whichever is shorter.
        // For example, a 3 s slot and a 10 s clip give 0 to 3 s.
        object.setTimeRange(0, Math.min(media.getDuration(), object.getIntrinsicDuration()));
        if (object.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            object.setClearImageDefaultAnimation(true);
        }
        MediaObject copy = object.copy();

        // start and end are read before setMedia, so the entry keeps its original place on the
        // timeline. They are then applied again in seconds.
        long start = collageInfo.getStart();
        long end = collageInfo.getEnd();
        collageInfo.setMedia(copy, null);
        collageInfo.updateLineTime(Utils.ms2s(start), Utils.ms2s(end));

        ArrayList<EffectInfo> infos = mDataHandler.getEffectList();
        if (infos != null && infos.size() > 0) {
            EffectsTag tag;
            for (EffectInfo info : infos) {
                // Only effects with apply range 0 whose picture-in-picture media has the old path
                // are moved over. An untagged effect is tagged with this collage's id; a tagged
                // one moves only when the ids match. This keeps collages that share a file apart.
                if (info.getApplyRange() != 0) {
                    continue;
                }
                if (info.getPIPMediaobject() == null) {
                    continue;
                }
                if (!info.getPIPMediaobject().getMediaPath().equals(media.getMediaPath())) {
                    continue;
                }
                tag = (EffectsTag) info.getTag();
                if (tag == null) {
                    tag = new EffectsTag();
                    tag.setPipId(collageInfo.getId());
                    info.setTag(tag);
                    info.setPIPMediaobject(copy);
                } else {
                    if (collageInfo.getId() == tag.getPipId()) {
                        info.setPIPMediaobject(copy);
                    }
                }
            }
        }
    }

    /**
     * Every grouped slot gets its own copy of the new media, and the preview is rebuilt once at
     * the end.
     */
    private void replaceGroupMedia(MediaObject object, int group) {
        ArrayList<ReplaceMedia> list = mReplaceMediaAdapter.getGroupMedia(group);
        if (list == null || list.size() <= 0) {
            return;
        }
        for (ReplaceMedia model : list) {
            replaceMedia(object.copy(), model);
        }
        mReplaceMediaAdapter.notifyDataSetChanged();
        onRefresh();
        mVirtualVideoView.refresh();
    }

    private void cropGroupMedia(RectF crop, RectF clip, int angle, float start, int group) {
        ArrayList<ReplaceMedia> list = mReplaceMediaAdapter.getGroupMedia(group);
        if (list == null || list.size() <= 0) {
            return;
        }
        for (ReplaceMedia model : list) {
            cropMedia(model, crop, clip, angle, start);
        }

        mReplaceMediaAdapter.notifyDataSetChanged();
        onRefresh();
        mVirtualVideoView.refresh();
    }

    // 剪辑
    private boolean cropMedia(ReplaceMedia model, RectF crop, RectF clip, int angle, float start) {
        // Applies a crop-screen result to one slot and returns false only when the slot cannot be
        // found.
        int index = model.getPosition();
        ReplaceType type = model.getMediaType();
        if (type == ReplaceType.TypeScene) {
            if (index < 0 || index >= mSceneList.size()) {
                return false;
            }
            MediaObject object = mSceneList.get(index).getAllMedia().get(0);
            if (crop != null) {
                // The crop arrives as fractions of the media size. For example, a crop of 0.1 to
                // 0.9 on a 1000 px wide media gives a clip from 100 to 900 px.
                object.setClipRectF(new RectF(crop.left * object.getWidth(), crop.top * object.getHeight(), crop.right * object.getWidth(), crop.bottom * object.getHeight()));
            } else {
                object.setClipRectF(null);
            }
            if (object.isShowByRectF()) {
                object.setShowRectF(clip);
            }
            object.setShowAngle(angle);
            if (object.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                // Video slots also take the chosen start and keep their unsped length. For
                // example, start 2 s with a 3 s length gives 2 s to 5 s. A start of -1 comes from
                // a result without trim_start.
                object.setTimeRange(start, start + object.getDurationNoneSpeed());
            }
        } else if (type == ReplaceType.TypePip) {
            CollageInfo collageInfo = mDataHandler.getCollageInfo(index);
            if (collageInfo == null) {
                return false;
            }
            MediaObject object = collageInfo.getMediaObject();
            if (crop != null) {
                object.setClipRectF(new RectF(crop.left * object.getWidth(), crop.top * object.getHeight(), crop.right * object.getWidth(), crop.bottom * object.getHeight()));
            } else {
                object.setClipRectF(null);
            }
            if (object.isShowByRectF()) {
                object.setShowRectF(clip);
            }
            object.setShowAngle(angle);
            if (object.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                object.setTimeRange(start, start + object.getDurationNoneSpeed());
            }
        } else if (type == ReplaceType.TypeWater) {
            CollageInfo collageInfo = mDataHandler.getWatermark();
            if (collageInfo == null) {
                return false;
            }
            MediaObject object = collageInfo.getMediaObject();
            if (crop != null) {
                object.setClipRectF(new RectF(crop.left * object.getWidth(), crop.top * object.getHeight(), crop.right * object.getWidth(), crop.bottom * object.getHeight()));
            } else {
                object.setClipRectF(null);
            }
            if (object.isShowByRectF()) {
                object.setShowRectF(clip);
            }
            object.setShowAngle(angle);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the caller must not refresh: the slot is missing, the type is unknown, or
     * reversing was started, in which case the callback refreshes by itself. Returns false after a
     * direct replacement and thumbnail update.
     */
    private boolean replaceMedia(MediaObject object, ReplaceMedia replace) {
        int index = replace.getPosition();
        ReplaceType type = replace.getMediaType();
        if (type == ReplaceType.TypeScene) {
            Scene scene = mSceneList.get(index);
            if (scene == null || scene.getAllMedia() == null) {
                return true;
            }
            MediaObject media = scene.getAllMedia().get(0);
            // For scenes, the reverse check reads the scene's current media; for
            // picture-in-picture slots it reads the slot's own media.
            if (reverseMedia(media, object, new ReverseHandler.IReverseFailedCallback() {
                @Override
                public void onResult(MediaObject mediaObject) {
                    if (mediaObject != null) {
                        replaceScene(mediaObject, index);

                        //刷新缩略图
                        mReplaceMediaAdapter.replace(mediaObject);

                        onRefresh();
                        mVirtualVideoView.refresh();

                    }
                }

                @Override
                public void onFailed() {
                    onToast(getString(R.string.loading_error));
                }

            })) {
                return true;
            }

            replaceScene(object, index);

        } else if (type == ReplaceType.TypePip) {
            CollageInfo collageInfo = mDataHandler.getCollageInfo(index);
            if (collageInfo == null) {
                return true;
            }
            if (reverseMedia(replace.getMediaObject(), object, new ReverseHandler.IReverseFailedCallback() {
                @Override
                public void onResult(MediaObject mediaObject) {
                    if (mediaObject != null) {
                        replaceCollage(mediaObject, collageInfo);

                        //刷新缩略图
                        mReplaceMediaAdapter.replace(mediaObject);
                        onRefresh();
                        mVirtualVideoView.refresh();

                    }
                }

                @Override
                public void onFailed() {
                    onToast(getString(R.string.loading_error));
                }

            })) {
                return true;
            }

            replaceCollage(object, collageInfo);

        } else if (type == ReplaceType.TypeWater) {
            CollageInfo collageInfo = mDataHandler.getWatermark();
            if (collageInfo == null) {
                return true;
            }

            replaceMedia(object, collageInfo.getMediaObject());
            collageInfo.setMedia(object, null);

        } else {
            return true;
        }

        //刷新缩略图
        mReplaceMediaAdapter.replace(replace, object);
        return false;
    }

    /**
     * Copies the template media's look, audio, speed, animations and trim length onto the new
     * object, so the new object plays in the template's place. Null on either side does nothing.
     */
    private void replaceMedia(MediaObject object, MediaObject media) {
        if (object == null || media == null) {
            return;
        }

        boolean isImage = object.getMediaType() == MediaType.MEDIA_IMAGE_TYPE;

        object.setEffectInfos(media.getEffectInfos());
        ArrayList<EffectInfo> infos = object.getEffectInfos();
        if (infos != null && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                EffectInfo info = infos.get(i);
                EffectsTag tag = (EffectsTag) info.getTag();
                // 定格特效需重新注册，注册失败则移除
                if (tag != null && "\u5b9a\u683c".equals(tag.getEffectType())) {
                    int id = TemplateUtils.registeredEffect(tag.getLocalPath());
                    // An id of 0 means registration failed, so the effect is removed and i is
                    // stepped back to read the element that shifted into its place.
                    if (id != 0) {
                        info.setFilterId(id);
                    } else {
                        infos.remove(i);
                        i--;
                    }
                }
            }
            object.setEffectInfos(infos);
        }

        object.setAlpha(media.getAlpha());
        object.setShowAngle(media.getShowAngle());
        object.setFlipType(media.getFlipType());

        object.setMusicNsLevel(media.getMusicNsLevel());
        object.setMixFactor(media.getMixFactor());
        object.setMusicFilterType(media.getMusicFilterType(), media.getPitch());

        object.setAudioFadeIn(media.getAudioFadeIn());
        object.setAudioFadeOut(media.getAudioFadeOut());

        object.setSpeed(media.getSpeed(), media.getSpeedHoldPitch());
        object.setSpeed(media.getSpeedCurvePoints());
        object.setMaskObject(media.getMaskObject());

        object.setBlendParameters(media.getBlendParameters());
        object.setChromaKey(media.getChromaKey());
        object.setBlendEnabled(media.isBlendEnabled());

        List<AnimationGroup> animationGroups = media.getAnimGroupList();
        if (animationGroups != null && animationGroups.size() > 0) {
            object.setAnimationList(animationGroups.get(0).getAnimationObjectList());
        }

        try {
            object.changeFilterList(media.getFilterList());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }

        // The new media plays from 0 for the template's unsped length. Images get that length as
        // their intrinsic duration too.
        object.setTimeRange(0, media.getDurationNoneSpeed());

        if (isImage) {
            object.setIntrinsicDuration(media.getDurationNoneSpeed());
        }

        // The clip rect is computed by getClipRectF from the template's clip or show rect, and the
        // show rect or four corner points are copied as the template used them.
        object.setClipRectF(getClipRectF(object.getWidth(), object.getHeight(), media.getClipRectF(), media.getShowRectF()));
        if (media.isShowByRectF()) {
            object.setShowRectF(new RectF(media.getShowRectF()));
        } else {
            object.setShowPointFs(media.getLt(), media.getRt(), media.getLb(), media.getRb());
        }

        // 保留基本参数
        VideoOb videoOb = (VideoOb) media.getTag();
        if (videoOb != null) {
            // A fresh VideoOb built from the new media's trim points carries the template's
            // parameters, animations, segment and face settings.
            VideoOb ob = new VideoOb(object.getTrimStart(), object.getTrimEnd(), object.getTrimStart(), object.getTrimEnd(), object.getTrimStart(), object.getTrimEnd(), 0, null, 1);
            object.setTag(ob);
            ob.setMediaParamImp(videoOb.getMediaParamImp());
            ob.setInAnimInfo(videoOb.getInAnimInfo());
            ob.setOutAnimInfo(videoOb.getOutAnimInfo());
            ob.setGroupAnimInfo(videoOb.getGroupAnimInfo());
            ob.setSegment(videoOb.getSegment());
            ob.setFaceAdjust(videoOb.getBigEyes(), videoOb.getFaceLift());
            ob.setBeautyFaceInfo(videoOb.getBeautyFaceInfo());
            AnimInfo animInfo = ob.getGroupAnimInfo();
            // A group animation takes slot 1 alone; otherwise the in animation goes to slot 1 and
            // the out animation to slot 2.
            if (animInfo != null) {
                object.setAnimation(1, animInfo.getAnimId(), animInfo.getAnimDuration());
            } else {
                animInfo = ob.getInAnimInfo();
                if (animInfo != null) {
                    object.setAnimation(1, animInfo.getAnimId(), animInfo.getAnimDuration());
                }
                animInfo = ob.getOutAnimInfo();
                if (animInfo != null) {
                    object.setAnimation(2, animInfo.getAnimId(), animInfo.getAnimDuration());
                }
            }

            VideoObjectPack pack = videoOb.getVideoObjectPack();
            // A reversed template clip gives the new media a reverse pack with its own trim range
            // and the template pack's type.
            if (pack != null && pack.isReverse) {
                pack = new VideoObjectPack(null, true, object.getTrimStart(), object.getTrimEnd());
                pack.setType(videoOb.getVideoObjectPack().type);
                ob.setVideoObjectPack(pack);
            }

        }
    }

    // 按原裁剪区域或目标比例居中计算裁剪区域
    private RectF getClipRectF(int width, int height, RectF clip, RectF show) {
        float w = width;
        float h = height;
        float asp = 1f * w / h;
        RectF rectF;
        // Keeps the old clip's shape, centered. For a 1920x1080 media and a square clip, clipAsp 1
        // is below 1.78, so the result is 1080 wide at left 420: (420, 0, 1500, 1080).
        if (clip != null && !clip.isEmpty()) {
            float clipAsp = clip.width() / clip.height();
            if (clipAsp > asp) {
                float newHeight = w / clipAsp;
                float top = (h - newHeight) / 2;
                rectF = new RectF(0, top, w, newHeight + top);
            } else {
                float newWidth = clipAsp * h;
                float left = (w - newWidth) / 2;
                rectF = new RectF(left, 0, newWidth + left, h);
            }
        } else {
            float targetAsp = mAspectRatio;
            if (show != null && !show.isEmpty()) {
                targetAsp *= show.width() / show.height();
            }
            // Without a clip, the preview ratio times the show rect's ratio is the target. For a
            // 1080x1920 media with target 1, the offset is (1 - 0.5625) * 1080 / 1.125 = 420,
            // giving (0, 420, 1080, 1500). A target of 0 or less gives an empty rect.
            if (targetAsp > 0) {
                if (targetAsp > asp) {
                    float offset = (targetAsp - asp) * w / (targetAsp * asp * 2);
                    rectF = new RectF(0, offset, w, h - offset);
                } else {
                    float offset = (asp - targetAsp) * h / 2;
                    rectF = new RectF(offset, 0, w - offset, h);
                }
            } else {
                rectF = new RectF();
            }
        }
        return rectF;
    }

    /**
     * Returns true only when reversing was started. That requires the user to have chosen reversal
     * and srcObj to carry a reversed VideoObjectPack; dstObj then goes to ReverseHandler with the
     * pack's type.
     */
    private boolean reverseMedia(MediaObject srcObj, MediaObject dstObj, ReverseHandler.IReverseFailedCallback callback) {
        if (!mIsReverse) {
            return false;
        }

        if (srcObj == null || dstObj == null || callback == null) {
            return false;
        }

        VideoOb media = (VideoOb) srcObj.getTag();
        if (media == null) {
            return false;
        }
        VideoObjectPack info = media.getVideoObjectPack();
        if (info == null || !info.isReverse) {
            return false;
        }

        ReverseHandler handler = new ReverseHandler(this);
        handler.reverseMedia(dstObj, info.type, callback);
        return true;

    }

    /**
     * One step of the reverse walk for scene entries. position is advanced first, so both the
     * callback and the plain path continue with the next entry, and finalPosition - 1 is the entry
     * handled now.
     */
    private void reverseScene(int position, ReplaceMedia media) {
        int index = media.getPosition();

        position++;
        int finalPosition = position;
        if (index < 0 || index >= mSceneList.size()) {
            reverse(position);
        } else {
            List<MediaObject> objects = mSceneList.get(index).getAllMedia();
            if (objects == null || objects.size() <= 0) {
                reverse(position);
            } else {
                if (reverseMedia(objects.get(0), media.getMediaObject(), new ReverseHandler.IReverseFailedCallback() {
                    @Override
                    public void onResult(MediaObject mediaObject) {
                        if (mediaObject != null) {
                            // The reversed media replaces the slot's media in mReplaceList, which
                            // replace() applies when the walk ends. A failed reverse keeps the
                            // original media and still continues.
                            mReplaceList.get(finalPosition - 1).setMediaObject(mediaObject);
                        }
                        reverse(finalPosition);
                    }

                    @Override
                    public void onFailed() {
                        reverse(finalPosition);
                    }

                })) {

                } else {
                    reverse(position);
                }
            }
        }
    }

    /**
     * The same walk step for picture-in-picture entries. The reverse check reads the media of the
     * collage itself.
     */
    private void reverseCollage(int position, ReplaceMedia replace) {
        int index = replace.getPosition();

        position++;
        int finalPosition = position;

        ArrayList<CollageInfo> collageInfos = mDataHandler.getCollageList();
        if (index < 0 || index >= collageInfos.size()) {
            reverse(position);
        } else {
            List<MediaObject> objects = Collections.singletonList(collageInfos.get(index).getMediaObject());
            if (objects == null || objects.size() <= 0) {
                reverse(position);
            } else {
                if (reverseMedia(objects.get(0), replace.getMediaObject(), new ReverseHandler.IReverseFailedCallback() {
                    @Override
                    public void onResult(MediaObject mediaObject) {
                        if (mediaObject != null) {
                            mReplaceList.get(finalPosition - 1).setMediaObject(mediaObject);
                        }
                        reverse(finalPosition);
                    }

                    @Override
                    public void onFailed() {
                        reverse(finalPosition);
                    }

                })) {

                } else {
                    reverse(position);
                }
            }
        }
    }

    /**
     * Walks mReplaceList one entry at a time, and reaching the end starts replace(). Entries that
     * are neither scenes nor picture-in-picture are skipped. Entries without media are skipped as
     * well.
     */
    private void reverse(int position) {
        // Each call handles one entry and moves on, either directly or from a reverse callback.
        // Passing the end runs replace() once.
        if (position < 0) {
            return;
        }

        if (position >= mReplaceList.size()) {
            replace();
            return;
        }

        ReplaceMedia replace = mReplaceList.get(position);
        if (replace.getMediaObject() == null) {
            reverse(position + 1);
            return;
        }
        if (replace.getMediaType() == ReplaceType.TypeScene) {
            reverseScene(position, replace);
        } else if (replace.getMediaType() == ReplaceType.TypePip) {
            reverseCollage(position, replace);
        } else {
            reverse(position + 1);
        }
    }

    /**
     * Cancel applies the media without reversing. The other button reverses the slots whose
     * template clips were reversed, walking from entry 0 before replacing.
     */
    private void onReverseShowAlert() {
        Dialog mDialog = SysAlertDialog.createAlertDialog(this,
                getString(R.string.dialog_tips),
                getString(R.string.use_reverse_prompt),
                getString(R.string.cancel),
                R.color.confirm_exits,
                (dialog, which) -> {
                    dialog.dismiss();
                    mIsReverse = false;
                    replace();
                },
                getString(R.string.edit_menu_upside_down),
                R.color.cancel,
                (dialog, which) -> {
                    dialog.dismiss();
                    mIsReverse = true;
                    reverse(0);
                },
                false,
                null);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Saves the current edit as a draft. DraftManager reads scenes, data and container size
     * through the listener, and onEnd marks the draft as a template to re-apply, stores the
     * working music, and returns its id.
     */
    private void onDraft() {
        DraftManager.getInstance().setListener(new DraftManager.OnDraftListener() {
            @Override
            public List<Scene> getScene() {
                return mSceneList;
            }

            @Override
            public EditDataHandler getHandler() {
                return mDataHandler;
            }

            @Override
            public VirtualVideoView getEditor() {
                return mVirtualVideoView;
            }

            @Override
            public int getHeight() {
                return mLlContainer.getHeight();
            }

            @Override
            public int getWidth() {
                return mLlContainer.getWidth();
            }

            @Override
            public void onEnd() {
                mId = DraftManager.getInstance().getShortVideoInfoImp().getId();
                DraftManager.getInstance().getShortVideoInfoImp().setTemplate(true);
                DraftManager.getInstance().getShortVideoInfoImp().setAfreshApply(true);
                if (mLoadingSoundInfo != null) {
                    ArrayList<SoundInfo> infos = new ArrayList<>();
                    infos.add(mLoadingSoundInfo);
                    DraftManager.getInstance().getShortVideoInfoImp().setMusicInfos(infos);
                }
                DraftManager.getInstance().update(DraftManager.getInstance().getShortVideoInfoImp());
                DraftManager.getInstance().onExit();

                Intent intent = new Intent();
                intent.putExtra("draft_edit", mId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Clearing the short info comes before the forced save starts.
        DraftManager.getInstance().setShortInfo(null);
        DraftManager.getInstance().onSaveDraftAllCompulsory();
    }

    /**
     * Fills a timeline for preview or export: scenes first, then media analysis, then the
     * remaining data from the data handler, then the working music. A music track that fails to
     * load is logged and left out.
     */
    private void addDataSource(VirtualVideo virtualVideo, boolean isExport) {
        for (Scene scene : mSceneList) {
            virtualVideo.addScene(scene);
        }

        AnalyzerManager.getInstance().extraMedia(mSceneList, isExport);
        DataManager.loadPreview(virtualVideo, mDataHandler, 0, isExport);

        if (mLoadingSoundInfo != null) {
            try {
                virtualVideo.addMusic(mLoadingSoundInfo.getMusic());
            } catch (InvalidArgumentException e) {
                Log.e(TAG, "addDataSource: " + e);
            }
        }

    }

    private void exportVideo(VideoConfig config) {
        // Closes the export panel, cancels a pending auto-play, and pauses before exporting. On
        // success the output path is returned under edit_result.
        mExportHandler.onBackPressed();
        mHandler.removeMessages(MSG_PLAY);
        onVideoPause();

        new ExportHandler(this, new ExportHandler.ExportStatueCallBack() {
            @Override
            public void onSuccess(String path) {
                Intent intent = new Intent();
                intent.putExtra("edit_result", path);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
                onToast(getString(R.string.export_canceled));
                // After a cancelled export, the preview is rebuilt at the current position.
                onRefresh();
            }

            @Override
            public void addData(VirtualVideo virtualVideo) {
                addDataSource(virtualVideo, true);
            }

        }).onExport(mWithWatermark, config, false);
    }

    /**
     * The first picked path becomes the new media, and nothing is replaced if it cannot be loaded.
     * Grouped slots ask whether to replace the whole group.
     */
    private void onResultReplace(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("album_result");
            if (paths == null || paths.size() <= 0) {
                return;
            }
            MediaObject object = null;
            try {
                object = new MediaObject(paths.get(0));
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            if (object == null) {
                return;
            }
            ReplaceMedia replace = mReplaceMediaAdapter.getCurrentMedia();
            if (replace == null) {
                return;
            }

            // Grouped slots ask whether to replace the whole group. A true result from
            // replaceMedia skips the refresh here.
            if (replace.getGroup() > 0) {
                onShowReplaceAlert(object, replace);
            } else {
                if (replaceMedia(object, replace)) {
                    return;
                }
                mReplaceMediaAdapter.notifyDataSetChanged();
                onRefresh();
                mVirtualVideoView.refresh();
            }

        }
    }

    /**
     * Rebuilds the preview and returns to the playhead position. The position is read before
     * loadVideo resets the player.
     */
    private void onRefresh() {
        int seek = getCurrentPosition();
        onProgress(seek);
        videoPause();

        loadVideo();
        onSeekTo(seek, false);
    }

    /**
     * Applies a trim result's range to the current slot's media and swaps its thumbnail. A slot
     * that is neither a scene nor a collage, or one that is out of range, is left alone.
     */
    private void onResultTrim(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            Scene scene = data.getParcelableExtra("intent_extra_scene");
            if (scene == null) {
                return;
            }
            MediaObject object = scene.getAllMedia().get(0);
            ReplaceMedia media = mReplaceMediaAdapter.getCurrentMedia();
            if (media == null) {
                return;
            }
            int index = media.getPosition();

            ReplaceType type = media.getMediaType();
            if (type == ReplaceType.TypeScene) {
                if (index < 0 || index >= mSceneList.size()) {
                    return;
                }
                mSceneList.get(index).getAllMedia().get(0).setTimeRange(object.getTrimStart(), object.getTrimEnd());
            } else if (type == ReplaceType.TypePip) {
                CollageInfo collageInfo = mDataHandler.getCollageInfo(index);
                if (collageInfo == null) {
                    return;
                }
                collageInfo.getMediaObject().setTimeRange(object.getTrimStart(), object.getTrimEnd());
            } else {
                return;
            }

            mReplaceMediaAdapter.replace(object);

            onRefresh();
            mVirtualVideoView.refresh();

        }
    }

    private void onResultInterceptCrop(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // trim_start defaults to -1 and angle to 0. A null crop clears the clip rect in
            // cropMedia.
            float start = data.getFloatExtra("trim_start", -1);
            RectF clip = data.getParcelableExtra("show");
            RectF crop = data.getParcelableExtra("crop");
            int angle = data.getIntExtra("angle", 0);
            ReplaceMedia replace = mReplaceMediaAdapter.getCurrentMedia();
            if (replace == null) {
                return;
            }

            if (replace.getGroup() > 0) {
                onShowCropAlert(replace, crop, clip, angle, start);
            } else {
                if (!cropMedia(replace, crop, clip, angle, start)) {
                    return;
                }
                mReplaceMediaAdapter.notifyDataSetChanged();
                onRefresh();
                mVirtualVideoView.refresh();
            }

        }
    }

    private void onResultRecorder(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("media_path_list");
            if (result != null && result.size() > 0) {
                // The first recorded path becomes the new media. If it cannot be opened, object
                // stays null, and replaceMedia's media-to-media step ignores null.
                MediaObject object = null;
                try {
                    object = new MediaObject(result.get(0));
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
                ReplaceMedia replace = mReplaceMediaAdapter.getCurrentMedia();
                if (replace == null) {
                    return;
                }

                if (replace.getGroup() > 0) {
                    onShowReplaceAlert(object, replace);
                } else {
                    if (replaceMedia(object, replace)) {
                        return;
                    }
                    mReplaceMediaAdapter.notifyDataSetChanged();
                    onRefresh();
                    mVirtualVideoView.refresh();
                }

            }

        }
    }

    /**
     * Restores segment data for scenes and collages on a worker thread, then builds the first
     * preview.
     */
    private void preLoad() {
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            @Override
            public void onBackground() {
                TemplateSegmentRestoreHelper helper = new TemplateSegmentRestoreHelper();
                ArrayList<CollageInfo> collageInfos = mDataHandler.getCollageList();
                helper.resetore(mSceneList, collageInfos);
            }

            @Override
            public void onEnd() {
                super.onEnd();

                build();
            }

        });
    }

    /**
     * First preview with scenes only: no music, and no data from the data handler, unlike
     * loadVideo.
     */
    private void build() {
        mVirtualVideoView.reset();
        mVirtualVideo.reset();

        mVirtualVideoView.setBackgroundColor(Color.BLACK);
        mVirtualVideoView.setPreviewAspectRatio(mAspectRatio);
        for (Scene scene : mSceneList) {
            mVirtualVideo.addScene(scene);
        }

        try {
            mVirtualVideo.build(mVirtualVideoView);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 500 ms after the first prepare and then, on a worker thread, restores template
     * captions and other data at the container's size. It also collects caption animations that
     * still need downloading.
     */
    private void resetTemplate() {
        mLlContainer.postDelayed(() -> ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {

            @Override
            public void onBackground() {
                int width = mLlContainer.getWidth();
                int height = mLlContainer.getHeight();

                RestoreShortVideoHelper helper = new RestoreShortVideoHelper();
                helper.restoreTemplate(TemplateUseActivity.this, mVirtualVideo, mVirtualVideoView, mDataHandler, mSceneList, width, height);

                ArrayList<WordInfoExt> wordList = mDataHandler.getWordNewList();
                if (wordList != null && wordList.size() > 0) {
                    for (WordInfoExt item : wordList) {
                        // 收集未下载的文字动画
                        AnimInfo info = item.getRecoverInAnim();
                        if (info != null && !info.isDownloaded()) {
                            mDownAnimList.add(info);
                        }
                        info = item.getRecoverOutAnim();
                        if (info != null && !info.isDownloaded()) {
                            mDownAnimList.add(info);
                        }
                    }
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                mReplaceEnd = true;

                // Animations are downloaded only with a network connection. Otherwise the count is
                // cleared, downAnimEnd compares 0 against the list size, and it finishes only when
                // nothing was collected.
                if (mDownAnimList.size() > 0 && CoreUtils.checkNetworkInfo(TemplateUseActivity.this) != 0) {
                    downAnim();
                } else {
                    mDownAnimNum = 0;
                    downAnimEnd();
                }

            }
        }), 500);

    }

    private void downAnim() {
        // Files already on disk count at once. Each missing one downloads as a zip under its
        // animation path, and every outcome adds one to the count.
        mLoadingDialog.setProgress(getString(R.string.dialog_download_ing));
        mDownAnimNum = 0;
        for (int n = 0; n < mDownAnimList.size(); n++) {
            AnimInfo local = mDownAnimList.get(n);
            if (FileUtils.isExist(local.getLocalFilePath())) {
                mDownAnimNum++;
            } else {
                String zipFile = PathUtils.getAnimPath(local.getInternetFile()) + ".zip";
                // The loop index is the download id, so the callback can find its AnimInfo again
                // with mDownAnimList.get(id).
                new DownLoadUtils(this, n, local.getInternetFile(), zipFile).DownFile(new IDownListener() {
                    @Override
                    public void onProgress(long id, int progress) {

                    }

                    @Override
                    public void Finished(long id, String file) {
                        AnimInfo info = mDownAnimList.get((int) id);
                        try {
                            FileUtils.unzip(file, info.getLocalFilePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        FileUtils.deleteAll(file);
                        info.setDownloaded(true);

                        mDownAnimNum++;
                        downAnimEnd();
                    }

                    @Override
                    public void Canceled(long id) {
                        mDownAnimNum++;
                        downAnimEnd();
                    }

                    @Override
                    public void onFailed(long id, int error) {
                        mDownAnimNum++;
                        downAnimEnd();
                    }

                });
            }
        }

        // Covers the case where every file was already present. Only the call that brings the
        // count up to the list size continues.
        downAnimEnd();

    }

    /**
     * Once all downloads have ended, the recovered caption animations are registered and applied
     * again. The full preview is then built and the loading dialog closes.
     */
    private void downAnimEnd() {
        if (mDownAnimNum >= mDownAnimList.size()) {
            ArrayList<WordInfoExt> wordList = mDataHandler.getWordNewList();
            for (WordInfoExt item : wordList) {
                // 重置文字动画
                AnimInfo info = item.getRecoverInAnim();
                AnimInfo info2 = item.getRecoverOutAnim();
                if (info != null || info2 != null) {
                    if (info != null) {
                        TemplateUtils.registeredAnim(info);
                    }
                    if (info2 != null) {
                        TemplateUtils.registeredAnim(info2);
                    }
                    item.setAnim(info, info2, item.getAnimGroup());
                }
            }

            loadVideo();
            hideLoading();
        }
    }

    /**
     * Full preview rebuild: resets both player and timeline, then fills them through addDataSource
     * with scenes, data handler content and music.
     */
    private void loadVideo() {
        mVirtualVideoView.reset();
        mVirtualVideo.reset();

        mVirtualVideoView.setBackgroundColor(Color.BLACK);
        mVirtualVideoView.setPreviewAspectRatio(mAspectRatio);
        addDataSource(mVirtualVideo, false);

        try {
            mVirtualVideo.build(mVirtualVideoView);
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public EditDataHandler getParamHandler() {
        return mDataHandler;
    }

    /**
     * Request codes used with startActivityForResult and matched in onActivityResult.
     */
    private static final int REQUEST_COMMUNITY_REPLACE = 607;
    private static final int REQUEST_COMMUNITY_TRIM = 619;
    private static final int REQUEST_INTERCEPT_CROP = 620;
    private static final int REQUEST_RECORDER = 621;
    private static final int REQUEST_MUSIC = 617;

    private static final int MSG_INIT = 10001;
    private static final int MSG_PLAY = 10002;
    /**
     * MSG_INIT re-registers and refreshes captions that have a font size and restores sticker
     * animations on the timeline before redrawing. MSG_PLAY toggles playback. Returning false lets
     * the handler's own handleMessage run as well.
     */
    private final Handler mHandler = new Handler(msg -> {
        if (msg.what == MSG_INIT) {
            ArrayList<WordTemplateInfo> list = mDataHandler.getWordTemplateList();
            if (list != null && list.size() > 0) {
                for (WordTemplateInfo item : list) {
                    if (item.isFontSize()) {
                        item.registeredCaption();
                        item.getCaption().refresh(false, true);
                    }
                }
            }
            ArrayList<WordInfoExt> wordNewList = mDataHandler.getWordNewList();
            if (wordNewList != null && wordNewList.size() > 0) {
                for (WordInfoExt item : wordNewList) {
                    if (item.isFontSize()) {
                        item.registeredCaption();
                        item.getCaption().refresh(false, true);
                    }
                }
            }
            // sticker
            ArrayList<StickerInfo> list1 = mDataHandler.getStickerInfo();
            if (list1 != null && list1.size() > 0) {
                for (StickerInfo info : list1) {
                    // 恢复表情动画
                    info.recoverAnimation(mVirtualVideo);
                }
            }

            mVirtualVideoView.refresh();
        } else if (msg.what == MSG_PLAY) {
            play();
        }

        return false;
    });

    private int mIndex = -1;

    /**
     * Receives the answer from the host's export guide. The watermark flag defaults to true when
     * absent.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "msg_export")) {
                mWithWatermark = intent.getBooleanExtra("msg_export_watermark", true);
                boolean isCustom = intent.getBooleanExtra("msg_export_config", false);
                LocalBroadcastManager.getInstance(TemplateUseActivity.this).unregisterReceiver(mReceiver);

                VideoConfig config;
                // A custom answer uses the export handler's config. Otherwise a config is built
                // from the SDK export settings and the data handler's aspect ratio.
                if (isCustom) {
                    config = mExportHandler.getConfig();
                } else {
                    config = new VideoConfig();
                    ExportConfiguration configuration = SdkEntry.getSdkService().getExportConfig();
                    config.setAspectRatio(configuration.getVideoMinSide(), mDataHandler.getAsp());
                    config.setVideoEncodingBitRate(configuration.getVideoBitRateBps());
                    config.setVideoFrameRate(configuration.getVideoFrameRate());
                    config.setBackgroundColor(Color.BLUE);
                }

                exportVideo(config);
            }
        }
    };

}
