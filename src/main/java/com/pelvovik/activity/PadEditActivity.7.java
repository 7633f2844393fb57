package com.pelvovik.activity;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelvovik.listener.OnPriorityRun;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.RunnablePriority;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.AudioView;
import com.pelvovik.ui.edit.CenterlineView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.DataTimeLineView;
import com.pelvovik.ui.edit.EditZoomRelativeLayout;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.alvaza.models.caption.CaptionLiteObject;
import java.util.ArrayList;
import java.util.List;

public class PadEditActivity extends BaseActivity implements View.OnClickListener,
        VideoHandlerListener, IMediaSelector, IStateCallBack,
        MediaListAdapter.IAdapterListener, ILoading, Callback {
    private HorizontalEditMenuView mBtnMorph;
    private HorizontalEditMenuView mBtnKeyFrame;

    private LinearLayout mLlDataGroupView;
    private DataGroupView mDataGroupView;
    private AudioView mAudioView;
    private ThumbNailLineGroup mNailLine;
    private ThumbHorizontalScrollView mHsvTime;
    private TextView mTvProgress;
    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;
    private ImageView mBtnPlay;
    private CenterlineView mCenterlineView;
    private DataTimeLineView mDataLine;
    private EditMenuFragment mMenuFragment;
    private EditMenuHandler mEditMenuHandler;

    private int mDuration;

    private int mIndex;
    private boolean mIsTrim;
    private int mMaxTime;
    private EditDragHandler mDragHandler;
    private EditDataHandler mEditDataHandler;

    private List<Scene> mSceneList;
    private String mEndingPath;
    private long mTime;
    private int mTranslateIndex;
    private int mLastMode;
    private int mCurrentTime;
    private Handler mHandler;
    private boolean mHandle;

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

        mCenterlineView.setListener(() -> _lambda$initTimeLine$2());

        mHsvTime.setScrollViewListener((value, isScroll, isPortrait) -> _lambda$initTimeLine$3(value, isScroll, isPortrait));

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
                                mHandler.removeMessages(28);
                                mHandler.sendEmptyMessage(28);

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
                    if (info != null && info.getType() == 30) {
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
                if (type == 30) {
                    mEditMenuHandler.onEditText(true);
                } else if (type == 31) {
                    mEditMenuHandler.onEditSticker();
                } else if (type == 3002) {
                    mEditMenuHandler.onEditText(true);
                } else if (type == 3001) {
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
}
