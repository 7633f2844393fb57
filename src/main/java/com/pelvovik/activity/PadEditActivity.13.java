package com.pelvovik.activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.ReverseHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.VideoObjectPack;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import java.util.List;

public class PadEditActivity extends BaseActivity implements View.OnClickListener,
        VideoHandlerListener, IMediaSelector, IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {

    private TextView mTvCurrentTime, mTvPrompt;
    private TextView mTvProgress;
    private ImageView mBtnPlay;
    private HorizontalEditMenuView mTvProportion;

    private LinearLayout mLlDataGroupView;
    private RelativeLayout ll_gallery;

    private DataGroupView mDataGroupView;
    private ThumbNailLineGroup mNailLine;
    private EditDragMediaView mDragMediaView;

    private EditDataHandler mEditDataHandler;
    private EditMenuHandler mEditMenuHandler;
    private EditKeyframeHandler mKeyframeHandler;

    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;

    private List<Scene> mSceneList;

    private HorizontalEditMenuView mBtnKeyFrame, mBtnSplit, mBtnCopy, mBtnDelete;
    private ImageView mIvSplit, mIvSplit1;

    private boolean mIsPlay, mIsFullScreen;
    private boolean mIsPrompt;
    private boolean mIsTrim;


    private int mDuration;
    private int mIndex;
    private Handler mHandler;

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

    private FrameLayout mLlContainer;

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
        mHandler.removeMessages(27);
        mHandler.sendEmptyMessageDelayed(27, 3000);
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
        float diff = Utils.ms2s((int) (getCurrentPosition() - time[0]))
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
    }
}
