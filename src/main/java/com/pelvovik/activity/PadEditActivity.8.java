package com.pelvovik.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditExportHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.RunnablePriority;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.ui.DragLibraryView;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.ui.edit.TimelineView;
import com.pelvovik.utils.CommonStyleUtils;
import com.pelvovik.utils.RestoreShortVideoHelper;
import com.pelvovik.utils.Utils;
import com.alvaza.PlayerControl;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.WatermarkEx;
import java.util.ArrayList;
import java.util.List;

public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector, IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {

    private VirtualVideo mVirtualVideo;
    /**
     * 编辑视频View
     */
    private VirtualVideoView mVirtualVideoView;

    private TimelineView mTimeline;
    private DataGroupView mDataGroupView;
    /**
     * 拖拽添加pip
     */
    private DragLibraryView mDragLibraryView;


    private PreviewFrameLayout mPlayerContainer;
    private TextView mTvProgress;
    private ImageView mBtnPlay;
    private ThumbNailLineGroup mNailLine;
    private ImageView mBtnfastStart;
    private ImageView mBtnfastEnd;

    //对应操作菜单按钮
    private HorizontalEditMenuView mBtnKeyFrame;
    private HorizontalEditMenuView mBtnCopy;
    private HorizontalEditMenuView mBtnSplit;
    private HorizontalEditMenuView mBtnDelete;
    private HorizontalEditMenuView mBtnMorph;
    private ImageView mBtnReset;
    /**
     * 资源列表管理
     */
    private EditDataHandler mEditDataHandler;
    /**
     * 菜单管理
     */
    private EditMenuHandler mEditMenuHandler;
    private EditExportHandler mExportHandler;
    private FrameLayout mLlContainer;

    private List<Scene> mSceneList;

    private LinearLayout mLlDataGroupView;
    private boolean mIsFullScreen;
    private ImageView mBtnFullScreen;
    private ImageView mBtnFullPlay;
    private ImageView mBtnLock;


    private boolean mIsFirstLoad;
    private int mDuration, mCurrentTime;
    private boolean mIsVideoComplete;

    private EditMenuFragment mMenuFragment;

    private boolean mTemplateEnd;
    private int mVideoViewX;
    private int mVideoViewY;

    private boolean mFirstLoad;
    /**
     * 下载的动画列表
     */
    private final ArrayList<AnimInfo> mDownAnimList;

    private int mDownAnimNum;

    /*播放状态*/
    private boolean mIsPlay;
    private TextView mBtnSize;
    private TextView mBtnTemplate;
    private TextView mBtnExport;

    private ExportConfiguration mExportConfig;
    private boolean mTrimIng;
    private boolean mIsPreview;
    private int mPreviewDuration;
    private boolean mIsBackStart;
    private Handler mHandler;
    private boolean isAddMedia;

    /**
     * 检测是否需要恢复模板
     */
    private void initUpgrade() {
        ShortVideoInfoImp shortVideoInfoImp = DraftManager.getInstance().getShortVideoInfoImp();
        // The re-apply request is handled on the next layout pass, so the container has its
        // measured size. The flag is cleared at once so it is not applied again on a later check.
        if (shortVideoInfoImp != null && shortVideoInfoImp.isAfreshApply()) {//重新应用版本更新
            mLlContainer.post(() -> _lambda$initUpgrade$12());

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
        mPlayerContainer.setOnTouchListener((v, event) -> _lambda$initVideo$4(v, event));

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
                    mHandler.removeMessages(26);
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

        mVirtualVideoView.setOnInfoListener((what, extra, obj) -> _lambda$initVideo$5(what, extra, obj));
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
        DraftManager.getInstance().execute(new RunnablePriority(1, () -> _lambda$initialization$28(mediaObject)));
    }


}
