package com.pelvovik.activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.fragment.PadCollageFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.OnCollaageListener;
import com.pelvovik.listener.SegmentReverseCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.model.timedata.TimeDataSticker;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.DataTimeLineView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.helper.SegmentReverseHelper;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import java.util.ArrayList;
import java.util.List;

public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener,
        IMediaSelector, IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {

    private HorizontalEditMenuView mBtnMorph, mBtnCopy, mBtnDelete;
    private EditMenuHandler mEditMenuHandler;
    private EditDragHandler mDragHandler;
    private EditDataHandler mEditDataHandler;
    private EditKeyframeHandler mKeyframeHandler;
    private EditMenuFragment mMenuFragment;
    private EditDragMediaView mDragMediaView;
    private List<Scene> mSceneList;
    private VirtualVideo mVirtualVideo;
    private DataGroupView mDataGroupView;
    private DataTimeLineView mDataLine;
    private ThumbHorizontalScrollView mHsvTime;
    private boolean mIsReplace;
    private int mIndex;
    private boolean mIsPlaying;
    private LinearLayout llStart;
    private LinearLayout llEnd;
    private LinearLayout mLlDataGroupView;
    private PadCollageFragment mCollageFragment;
    private VirtualVideoView mVirtualVideoView;
    private ThumbNailLineGroup mNailLine;
    private RelativeLayout ll_gallery;
    private int mCurrentTime;
    private OnCollaageListener collaageListener;
    private Handler mHandler;
    private FrameLayout mLlContainer;
    private int mDuration;
    private int mReplaceMinTime;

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
                    mHandler.removeMessages(29);
                    mHandler.sendEmptyMessage(29);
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
                    initCrop(2, null, false);
                }
            }

            @Override
            public void onPIPCrop(Scene scene, boolean isBackground, int position) {
                initCrop(1, scene, isBackground);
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
                        (MediaObject) getCurrentScene().getAllMedia().get(0));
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
                if (data.getType() == 3002) {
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
                } else if (data.getType() == 3001) {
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
}
