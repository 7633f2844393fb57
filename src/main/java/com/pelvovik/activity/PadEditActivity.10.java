package com.pelvovik.activity;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.listener.IEditHelper;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.PreviewListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import java.util.ArrayList;
import java.util.List;

public class PadEditActivity extends BaseActivity
        implements View.OnClickListener,    // 按钮点击事件
        VideoHandlerListener,               // 预览的监听
        IMediaSelector,
        IStateCallBack,
        MediaListAdapter.IAdapterListener,
        ILoading, Callback {

    //*****************************************预览播放区
    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;     // 预览窗口
    private FrameLayout mLlContainer;

    //*****************************************时间轴编辑区
    private ThumbNailLineGroup mNailLine;           // 缩略图显示区
    private EditDragMediaView mDragMediaView;       // 缩略图可拖动容器
    private DataGroupView mDataGroupView;           // 标签栏
    private EditDragHandler mDragHandler;
    private EditDataHandler mEditDataHandler;       //数据类
    private EditMenuHandler mEditMenuHandler;       //底部菜单命令

    private int mDuration;                  // 总时长
    private int mIndex;                     // 当前选择的是谁
    private List<Scene> mSceneList;
    //*****************************************辅助变量
    private String mEndingPath;
    private IEditHelper mIEditHelper;

    private TextView mTvPrompt;
    private RelativeLayout mRlFullScreen;
    private LinearLayout mLlDataGroupView;
    private ImageView mImageCv;

    private UIConfiguration mUIConfig;
    private EffectInfo mFreezeInfo; // 定格

    private EditMenuFragment mMenuFragment;// 底部菜单
    private ExportSelect mExportSelect;
    private boolean mTemplateMenu;
    private SparseArray<PreviewPositionListener> mPositionListenerList; //进度监听
    //************************************
    private Handler mHandler;

    private void _lambda$initialization$27(ShortVideoInfoImp info) {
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
        mDragMediaView.post(() -> _lambda$initialization$26());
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
                    mHandler.sendEmptyMessageDelayed(31, 100);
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
    private void _lambda$initialization$28(MediaObject mediaObject) {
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
        runOnUiThread(() -> _lambda$initialization$27(info));
    }

    private static void _lambda$initv$7(ViewStub stubEditGuide1, View inflated) {
        AppConfiguration.setFirstEdit(true);
        stubEditGuide1.setVisibility(View.GONE);
    }

    private void _lambda$replacePIP$21() {
        if (null != mDataGroupView && mEditDataHandler.getEditMode() == 5) {
            runOnUiThread(() -> _lambda$replacePIP$20());
        }
    }

    /**
     * Swaps the reversed copy into the current slot, carrying over the old scene's background
     * settings and filters so the reverse keeps its look.
     */
    private void _lambda$reverseVideo$17(Scene scene, final Scene copy) { //回调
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
                    // This colour is applied to the scene passed in rather than to the copy that
                    // replaces it.
                    scene.setBackground(color);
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
    private void _lambda$reverseVideo$18(final CollageInfo collageInfo, MediaObject copy) {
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
        if (what == 33) {
            setprogress(getCurrentPosition());
        } else if (what == 32) {
            mImageCv.setVisibility(View.GONE);
        } else if (what == 24) {
            hideLoading();
            onRefresh(true);
        } else if (what == 25) {// 定格返回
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
        } else if (what == 26) {
            mRlFullScreen.setVisibility(View.GONE);
        } else if (what == 27) {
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
        } else if (what == 28) {
            if (mLlDataGroupView.getVisibility() == View.VISIBLE) {
                TimeDataInfo<Object> info = mDataGroupView.getCurrentData();// 取当前选择的控件
                // The selection id is kept across the rebuild so the same item stays selected; 0
                // is used when nothing was selected.
                int id = info != null ? info.getId() : 0;
                mDataGroupView.start(mEditDataHandler, null);
                mDataGroupView.setSelectId(id);
            }
        } else if (what == 29) {// 刷新封面
            if (mNailLine != null)
                mNailLine.freshCoverBitmap();
        } else if (what == 31) {
            captureCover();
        } else if (what == 31) {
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
        ArrayList<MediaObject> mediaObjects = data.getParcelableArrayListExtra("extra_media_list");
        onAddMedia(mediaObjects, data);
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
            mHandler.removeMessages(28);
            mHandler.sendEmptyMessage(28);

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

    public enum ExportSelect {
        DEFAULT_EXPORT,
        TEMPLATE_EXPORT,
        EXAMPLE_EXPORT,
        EDIT_COVER,
        EXPORT_GIF
    }

}
