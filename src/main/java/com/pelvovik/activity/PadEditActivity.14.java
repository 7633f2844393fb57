package com.pelvovik.activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.api.SdkEntryHandler;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.fragment.edit.CropFragment;
import com.pelvovik.handler.EditActivityHelper;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditExportHandler;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.IEditHelper;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.ImageItem;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.DragLibraryView;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.LoadingDialog;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.PopLockHelper;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;
import com.alvaza.AlvaZa;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频编辑界面，内含视频播放 / pause等按钮+时间轴+编辑操作
 */
public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector
        , IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {

    private EditMenuFragment mMenuFragment;  //编辑管理器
    private EditMenuHandler mEditMenuHandler;
    private CropFragment mCropFragment;
    private ExportSelect mExportSelect;

    private RelativeLayout llExport;
    private RelativeLayout rlNovice;

    private List<Scene> mSceneList;//场景集合
    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;
    private IEditHelper mIEditHelper;
    private RelativeLayout ll_gallery;
    private ImageView mBtnLock;

    private ThumbNailLineGroup mNailLine;
    private EditDragMediaView mDragMediaView;
    private DragLibraryView mDragLibraryView;
    private ThumbHorizontalScrollView mHsvTime;
    private DataGroupView mDataGroupView;
    private LinearLayout mLlDataGroupView;

    private EditDataHandler mEditDataHandler;
    private EditExportHandler mExportHandler;

    private boolean mIsDirectExample;   //是否直接生成案例

    private ExportConfiguration mExportConfig;

    private boolean mIsReplace; //是否是替换
    private int mReplaceMinTime;
    private LoadingDialog mLoadingDialog;

    private int mDuration; //主要用来存储视频总时长
    private long mTime;
    private int mIndex;

    private boolean mIsFullScreen;
    private boolean mTrimIng;
    private boolean isProportion;

    private final BroadcastReceiver mReceiver;

    private boolean mIsPlay; //是否临时播放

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
        } else if (requestCode == 605) {
            onAddMedia(resultCode, data);
        } else if (requestCode == 604) {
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
        } else if (requestCode == 618) {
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
                        initCrop(3, scene, false);
                    } else if (mode == 10) {
                        Scene scene = VirtualVideo.createScene();
                        scene.addMedia(mediaObject);
                        initCrop(4, scene, false);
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
                PopLockHelper popLockHelper = new PopLockHelper();
                popLockHelper.showLock(this, mDragMediaView, mBtnLock);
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
                    setMorphBtn((MediaObject) getCurrentScene().getAllMedia().get(0));
                    mMenuFragment.setRotateEnabled((MediaObject) getCurrentScene().getAllMedia().get(0));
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


    public enum ExportSelect {
        DEFAULT_EXPORT,
        TEMPLATE_EXPORT,
        EXAMPLE_EXPORT,
        EDIT_COVER,
        EXPORT_GIF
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


}
