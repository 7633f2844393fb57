package com.pelvovik.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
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
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.ImageItem;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.DragLibraryView;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.AudioView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.DataTimeLineView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.EditThreadPoolUtils;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.GlideCacheUtil;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.ThumbNailDownUtils;
import com.pelvovik.utils.ThumbNailPIPDownUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.WeakDataHolder;
import com.pelvovik.utils.cache.ThumbNailCache;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import java.util.ArrayList;
import java.util.List;

public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector, IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {

    private boolean mIsFullScreen;
    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;
    private UIConfiguration mUIConfig;
    private String mTempRecfile;
    private SparseArray<PreviewPositionListener> mPositionListenerList;

    private View mContent;
    private RelativeLayout mRlFullScreen;
    private LinearLayout llStart;
    private LinearLayout llEnd;
    private HorizontalEditMenuView mBtnSplit;
    private HorizontalEditMenuView mBtnCopy;
    private HorizontalEditMenuView mBtnDelete;

    private ThumbNailLineGroup mNailLine;
    private DataGroupView mDataGroupView;
    private DataTimeLineView mDataLine;
    private ImageView mImageCv;

    private TextView mTvProgress;
    private ImageView mBtnPlay;
    private ImageView mBtnFullPlay;
    private AudioView mAudioView;
    private int mDuration;
    private int mIndex;

    private EditMenuHandler mEditMenuHandler;
    private EditDataHandler mEditDataHandler;
    private EditMenuFragment mMenuFragment;
    private EditDragHandler mDragHandler;
    private EffectInfo mFreezeInfo;

    private boolean isExportVideo;
    private boolean mIsPlaying;
    private List<Scene> mSceneList;
    private Handler mHandler;
    private EditDragMediaView mDragMediaView;
    private DragLibraryView mDragLibraryView;
    private int mLastMode;
    private boolean mIsPreview;
    private boolean mIsBackStart;
    private int mCurrentTime;
    private int mPreviewDuration;
    private int mTranslateIndex;
    private boolean mIsLeft;
    private long mTime;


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
                msgPosition.what = 25;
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
                            msgPosition.what = 25;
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
            String durationStr = getTime(Math.max(0, Math.min(getCurrentPosition(), mDuration))) + "/" + getTime(mDuration);
            mTvProgress.setText(durationStr);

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
        mHandler.removeMessages(26);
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
                mHandler.removeMessages(32);
                mHandler.sendEmptyMessageDelayed(32,1500);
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
            mHandler.removeMessages(26);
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


}
