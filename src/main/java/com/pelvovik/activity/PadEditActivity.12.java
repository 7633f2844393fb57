package com.pelvovik.activity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.MediaAnimHandler;
import com.pelvovik.handler.ReverseHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.template.TemplateUtils;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.BackgroundView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.AudioView;
import com.pelvovik.ui.edit.CenterlineView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.DataTimeLineView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.ui.edit.TimelineView;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import java.util.ArrayList;
import java.util.List;

public class PadEditActivity extends BaseActivity implements
        View.OnClickListener, VideoHandlerListener, IMediaSelector, IStateCallBack
        , MediaListAdapter.IAdapterListener, ILoading, Callback {

    private FrameLayout mLlContainer;
    private VirtualVideoView mVirtualVideoView;
    private TextView mTvPrompt;

    private LinearLayout mRlTimeline;
    private CenterlineView mCenterlineView;
    private AudioView mAudioView; //音乐的 view
    private DataTimeLineView mDataLine; //关键帧的 view
    private TimelineView mTimeline;
    private ThumbNailLineGroup mNailLine; //缩略图的 view

    //调整收尾段view
    private LinearLayout mLlDataGroupView;
    private DataGroupView mDataGroupView;
    private ImageView mIvStart;
    private ImageView mIvEnd;
    private ImageView mIvSplit;
    private ImageView mIvSplit1;
    private LinearLayout llStart; //控制更换左边收尾段view 的 linearlayout
    private LinearLayout llEnd;// 控制更换右边收尾段的 linearlayout

    //滚动变化
    private ThumbHorizontalScrollView mHsvTime; //包含着以上2看的滚动条
    private ExtSeekBar2 mSbTime; //滑动条控制播放的进度

    //底部的 view
    private HorizontalEditMenuView mBtnMorph;

    private boolean mIsLeft; //true 左边收尾段 false右边收尾段

    private EditMenuFragment mMenuFragment; //控制 底部工具栏的显示

    private BackgroundView mBackgroundView;

    //全局的常量
    private int mDuration; //总时长

    private boolean mIsFullScreen;
    private boolean mIsVideoComplete; //是否视屏完成了

    //各种handler 的执行器
    private EditMenuHandler mEditMenuHandler; //管理底部子菜单的view的处理
    private EditDataHandler mEditDataHandler; //关键帧的控制处理器
    private EditDragHandler mDragHandler; //缩略图显示的拖动

    private boolean mIsExit; //是否退出了
    private boolean mIsPlay; //是否播放了

    private int mVideoViewX;
    private int mVideoViewY;

    private int mLastMode; //最近的编辑模式
    private int mMaxTime;
    private boolean mIsPreview; //是否已经导出预览了
    private Handler mHandler; //控制Seekbar 的滚动
    private List<Scene> mSceneList;
    private int mIndex;

    private boolean isLinearContainer;

    /** 草稿箱 */
    private void onExitDraft() {
        mIsExit = true;
        showLoading(getString(R.string.isDrafting));
        DraftManager.getInstance().onSaveDraftAll();
    }


    /**
     * Saves an undo step first, so switching between rectangle and four-point display can be
     * reverted.
     */
    private void onMorph() {
        mEditDataHandler.onSaveStep(getString(R.string.edit_menu_morph), 1);
        final MediaObject mediaObject = getCurrentScene().getAllMedia().get(0);
        // Clears the second animation list before the display mode changes, and the thumbnail line
        // is redrawn to drop its markers.
        mediaObject.setAnimationList_2(null);
        mNailLine.refresh();
        // In rectangle mode, the rectangle is turned into four corner points (top-left, top-right,
        // bottom-left, bottom-right). An empty rectangle is first filled with the size that fits
        // the container.
        if (mediaObject.isShowByRectF()) {
            RectF rectF = mediaObject.getShowRectF();
            if (rectF.isEmpty()) {
                rectF.set(MediaAnimHandler.getShowRectF(mediaObject, mLlContainer.getWidth(), mLlContainer.getHeight()));
            }
            mediaObject.setShowPointFs(new PointF(rectF.left, rectF.top),
                    new PointF(rectF.right, rectF.top),
                    new PointF(rectF.left, rectF.bottom),
                    new PointF(rectF.right, rectF.bottom));
        } else {
            // In point mode, the current show rectangle is written back through the setter.
            mediaObject.setShowRectF(mediaObject.getShowRectF());
        }
        mediaObject.refresh();
        getEditor().refresh();
        // The menu is told the mode the clip is in after the switch. Point mode is reported as
        // true.
        mMenuFragment.morph(!mSceneList.get(mIndex).getAllMedia().get(0).isShowByRectF());
        dragMedia(true);
    }

    private void onProgress(int progress) {
        // Clamp first so scrolling and the seek bar never get a position outside 0..mDuration,
        // even when callers pass a raw value.
        progress = Math.max(0, Math.min(progress, mDuration)); //都不能超过 mDuration
        setprogress(progress);
        // While playing, the playback callbacks drive the scroll view themselves, so the timeline
        // and seek bar are only moved here when playback is stopped.
        if (!mIsPlay) {
            mHsvTime.appScrollTo(mHsvTime.getScrollX(progress), false);
            if (mIsFullScreen) {
                // The seek bar has its own range, so the time is scaled by its max. For example,
                // 5000 ms of 20000 ms with a max of 100 gives 25.
                mSbTime.setProgress((int) (progress * 1.0F / mDuration * mSbTime.getMax()));
            }
        }
    }

    private void onReplace(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only the first selected album path is used. An empty or missing list does
                // nothing.
                ArrayList<String> pathList = data.getStringArrayListExtra("album_result");
                if (pathList != null && pathList.size() > 0) {
                    MediaObject mediaObject = null;
                    try {
                        mediaObject = new MediaObject(pathList.get(0));
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                    // If MediaObject creation fails, null is passed on.
                    onReplace(mediaObject);
                }
            }
        }
    }


    private void play() {
        if (isPlaying()) {
            onVideoPause();
        } else {
            onVideoStart();
            setPreview(false);
        }
    }

    /**
     * Restores the editing overlays hidden during playback. The drag overlays are shown again only
     * for edit modes 1 and 5.
     */
    private void recoverVideo() {
        if(isLinearContainer){
            $(R.id.linear_container).setVisibility(View.VISIBLE);
        }
        if (mIsPlay) {
            mIsPlay = false;
            loadVideo(false, false);
            if (mEditDataHandler.getEditMode() == 1) {
                $(R.id.drag_media).setVisibility(View.VISIBLE);
            } else if (mEditDataHandler.getEditMode() == 5) {
                $(R.id.drag_pip).setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshUI(boolean isNormal) {
        mDataLine.invalidate();
        mNailLine.invalidate();
        mAudioView.invalidate();
        // The data group view is restarted only for a normal refresh or when it is already
        // visible.
        if (isNormal || mLlDataGroupView.getVisibility() == View.VISIBLE) {
            mDataGroupView.start(mEditDataHandler,null);
        }
    }

    /**
     * Copies the edit state of mediaOb onto oldMediaOb: effects, audio, speed, mask, filters,
     * animation, clip and show rectangles. Nothing happens if either is null.
     */
    private void replaceMedia(MediaObject oldMediaOb, MediaObject mediaOb) {
        if (oldMediaOb == null || mediaOb == null) {
            return;
        }
        boolean isImage = false;

        if (oldMediaOb.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            isImage = true;
        }

        //将之前的效果和梦幻删除，添加原有的
        oldMediaOb.setEffectInfos(mediaOb.getEffectInfos());
        ArrayList<EffectInfo> infos = oldMediaOb.getEffectInfos();
        //重新注册定格效果，注册失败则移除
        if (infos != null && infos.size() > 0) {
            for (int index = 0; index < infos.size(); index++) {
                EffectInfo info = infos.get(index);
                EffectsTag tag = (EffectsTag) info.getTag();
                if (tag != null && "定格".equals(tag.getEffectType())) {
                    int registeredEffect = TemplateUtils.registeredEffect(tag.getLocalPath());
                    if (registeredEffect != 0) {
                        info.setFilterId(registeredEffect);
                    } else {
                        // The effect is removed when registration returns 0. The index steps back
                        // so the element that moved into this slot is not skipped.
                        infos.remove(index);
                        index--;
                    }
                }
            }
            oldMediaOb.setEffectInfos(infos);
        }

        oldMediaOb.setAlpha(mediaOb.getAlpha());
        oldMediaOb.setShowAngle(mediaOb.getShowAngle());
        oldMediaOb.setFlipType(mediaOb.getFlipType());
        oldMediaOb.setMusicNsLevel(mediaOb.getMusicNsLevel());
        oldMediaOb.setMixFactor(mediaOb.getMixFactor());

        oldMediaOb.setMusicFilterType(mediaOb.getMusicFilterType(), mediaOb.getPitch());
        oldMediaOb.setAudioFadeIn(mediaOb.getAudioFadeIn());
        oldMediaOb.setAudioFadeOut(mediaOb.getAudioFadeOut());
        oldMediaOb.setSpeed(mediaOb.getSpeed(), mediaOb.getSpeedHoldPitch());
        // Both speed setters are called, so the curve points are applied after the plain speed and
        // pitch setting.
        oldMediaOb.setSpeed(mediaOb.getSpeedCurvePoints());
        oldMediaOb.setMaskObject(mediaOb.getMaskObject());
        oldMediaOb.setBlendParameters(mediaOb.getBlendParameters());
        oldMediaOb.setChromaKey(mediaOb.getChromaKey());
        List<AnimationGroup> animationGroups = mediaOb.getAnimGroupList();
        if (animationGroups != null && animationGroups.size() > 0) {
            // Only the first animation group's object list is carried over.
            oldMediaOb.setAnimationList_2(animationGroups.get(0).getAnimationObjectList());
        }
        try {
            oldMediaOb.changeFilterList(mediaOb.getFilterList());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }

        // The time range covers the full unsped length of the new media. Images also need their
        // intrinsic duration set, because they have no natural length.
        oldMediaOb.setTimeRange(0, mediaOb.getDurationNoneSpeed());
        if (isImage) {
            oldMediaOb.setIntrinsicDuration(mediaOb.getDuration());
        }
        RectF rectF = mediaOb.getClipRectF();
        // Keeps the old clip's aspect ratio but fits it to the new media, as large as possible and
        // centred. For example, new media 1920x1080 with a square clip gives h=1080, w=1080 and
        // x=420, so the rect is (420,0,1500,1080).
        if (rectF != null && !rectF.isEmpty()) {
            float asp = rectF.width() / rectF.height();
            float asp2 = oldMediaOb.getWidth() * 1.0F / oldMediaOb.getHeight();
            if (asp > asp2) {
                float w = oldMediaOb.getWidth();
                float h = w / asp;
                float y = (oldMediaOb.getHeight() - h) / 2; //居中
                rectF = new RectF(0, y, w, y + h);
            } else {
                float h = oldMediaOb.getHeight();
                float w = h * asp;
                float x = (oldMediaOb.getWidth() - w) / 2; //居中
                rectF = new RectF(x, 0, x + w, h);
            }
        } else {
            // With no clip, the target ratio is the edit aspect ratio multiplied by the show
            // rectangle's ratio, if that rectangle is non-empty.
            float asp = mEditDataHandler.getAsp();
            RectF showRectF = mediaOb.getShowRectF();
            if (showRectF != null && !showRectF.isEmpty()) {
                asp *= showRectF.width() / showRectF.height();
            }
            if (asp > 0) {
                float asp2 = oldMediaOb.getWidth() * 1.0F / oldMediaOb.getHeight();
                if (asp > asp2) {
                    // Crops top and bottom so the remaining height gives ratio asp. For example,
                    // media 1080x1920 (asp2 0.5625) with asp 1: top = 1080*0.4375/1.125 = 420,
                    // which keeps 1080 of height.
                    float top = oldMediaOb.getWidth()
                            * (asp - asp2) / (2 * asp * asp2); //宽度不超标，高度超标，高度需要减去超出部分
                    rectF = new RectF(0, top, oldMediaOb.getWidth(), oldMediaOb.getHeight() - top);
                } else {
                    // Crops left and right symmetrically. For example, media 1920x1080 (asp2 about
                    // 1.778) with asp 1: left = 1080*0.778/2 = 420, which keeps a width of 1080.
                    float left = oldMediaOb.getHeight() * (asp2 - asp) / 2;
                    rectF = new RectF(left, 0, oldMediaOb.getWidth() - left, oldMediaOb.getHeight());
                }
            } else {
                // A non-positive ratio gives an empty clip rectangle.
                rectF = new RectF();
            }
        }

        oldMediaOb.setClipRectF(rectF);

        oldMediaOb.setShowRectF(new RectF(mediaOb.getShowRectF()));

        // A new tag is built from the old object's trim values, so the copied animation and face
        // settings line up with the new trim. The animations are then applied: a group animation
        // takes slot 1 alone; otherwise the in animation goes to slot 1 and the out animation to
        // slot 2.
        VideoOb videoOb = (VideoOb) mediaOb.getTag();
        if (videoOb != null) {
            VideoOb newVideoOb = new VideoOb(oldMediaOb.getTrimStart(),
                    oldMediaOb.getTrimEnd(),
                    oldMediaOb.getTrimStart(),
                    oldMediaOb.getTrimEnd(),
                    oldMediaOb.getTrimStart(),
                    oldMediaOb.getTrimEnd(), 0, null, 1);
            oldMediaOb.setTag(newVideoOb);
            newVideoOb.setInAnimInfo(videoOb.getInAnimInfo());
            newVideoOb.setOutAnimInfo(videoOb.getOutAnimInfo());
            newVideoOb.setGroupAnimInfo(videoOb.getGroupAnimInfo());
            newVideoOb.setSegment(videoOb.getSegment());
            newVideoOb.setFaceAdjust(videoOb.getBigEyes(), videoOb.getFaceLift());
            newVideoOb.setBeautyFaceInfo(videoOb.getBeautyFaceInfo());
            AnimInfo animInfo = newVideoOb.getGroupAnimInfo();
            if (animInfo != null) {
                oldMediaOb.setAnimation_2(1, animInfo.getAnimId(), animInfo.getAnimDuration());
            } else {
                animInfo = newVideoOb.getInAnimInfo();
                if (animInfo != null) {
                    oldMediaOb.setAnimation_2(1, animInfo.getAnimId(), animInfo.getAnimDuration());
                }
                animInfo = newVideoOb.getOutAnimInfo();
                if (animInfo != null) {
                    oldMediaOb.setAnimation_2(2, animInfo.getAnimId(), animInfo.getAnimDuration());
                }

            }


        }

    }

    private void replacePIP(int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only the first path is used. An empty list would fail on get(0), and a failed
            // MediaObject leaves the PIP untouched.
            ArrayList<String> pathList = data.getStringArrayListExtra("album_result");
            if (pathList == null) {
                return;
            }
            MediaObject mediaObject = null;
            try {
                mediaObject = new MediaObject(pathList.get(0));
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            if (mediaObject == null) {
                return;
            }
            replacePIP(mediaObject);
        }
    }


    private void resetHome() {
        recoverVideo();
        if ($(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
            hideMenuFragment(false);
        }
        mMenuFragment = mEditMenuHandler.getMenuFragment();
        // A positive mode from the menu means a sub-mode is restored instead of a full reset to
        // the home UI.
        int mode = mMenuFragment.resetOriginal();
        if (mode > 0) {
            mEditDataHandler.setEditMode(mode);
            mNailLine.setIndex(-1);
            dragMedia(false);
        } else {
            resetHomeUI();
        }

    }

    private void resetHomeUI() {
        setViewVisibility(R.id.hsv_menu, true);
        // Resets everything to mode 0: clears the selection and max time, rebuilds the timeline
        // width from mDuration, and cancels the pending message 27.
        mLastMode = 0;
        mEditDataHandler.setEditMode(0);
        dragMedia(false);
        mEditMenuHandler.onSelectPIP(-1);
        mLlContainer.removeAllViews();
        mLlContainer.setVisibility(View.VISIBLE);
        mAudioView.setVisibility(View.VISIBLE);
        mAudioView.invalidate();

        setBtnSelect();
        mNailLine.setIndex(-1);
        mNailLine.setHideHandle(false);
        $(R.id.paint_view).setVisibility(View.GONE);
        mLlDataGroupView.setVisibility(View.GONE);
        mMaxTime = 0;
        setThumbWidth(mDuration);
        controlBtnStatue(true);

        if ($(R.id.ll_menu).getVisibility() == View.VISIBLE) {
            mEditMenuHandler.padHideMenu();
        }
        setEditModeUI(EditValueUtils.LINE_HEIGHT, 0);
        refreshUI(false);
        mDragHandler.onSave();
        showHideTopBar(null);
        mHandler.removeMessages(27);
        mTvPrompt.setVisibility(View.GONE);
        mDataLine.setIndex(-1);
    }

    private void reverseVideo(final Scene scene) {
        // Does nothing unless mIndex points to an existing scene.
        if (mIndex<0||mIndex>=mSceneList.size()){
            return;
        }
        ReverseHandler handler = new ReverseHandler(this);
        handler.reverseVideo(scene, scene2 -> _lambda$reverseVideo$17(scene,scene2));

    }

    private void seekAndScroll(int position) {
        seekTo(position);
        onProgress(position);
    }

    private void seekTo(int progress) {
        // Any seek also clears the completion flag, so the next play does not treat the video as
        // finished.
        progress = Math.max(0, Math.min(progress, mDuration));
        if (mVirtualVideoView != null) {
            mVirtualVideoView.seekTo(Utils.ms2s(progress));
        }
        mIsVideoComplete = false;
    }

    private void setBgRect(Scene scene) {
        MediaObject mediaObject = scene.getAllMedia().get(0);
        // The screen position of the video view is read once and cached. A cached X of 0 causes it
        // to be read again.
        if (mVideoViewX == 0) {
            int[] location = new int[2];
            mVirtualVideoView.getLocationOnScreen(location);
            mVideoViewX = location[0];
            mVideoViewY = location[1];
        }
        // The media is fitted to the view height and centred horizontally. For example, a view
        // 1000x500 with media 1920x1080 gives scale about 0.463, w about 889 and x about 55.
        float scal = mVirtualVideoView.getHeight() * 1.0F / mediaObject.getHeight();
        float w = mediaObject.getWidth() * scal;
        float x = (mVirtualVideoView.getWidth() - w) / 2;
        mBackgroundView.setRect((int) (mVideoViewX + x), mVideoViewY, (int) w, mVirtualVideoView.getHeight());
    }

    private void setBtnEnabled(boolean enable) {

        ((HorizontalEditMenuView) $(R.id.rb_edit)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_audio)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_texts)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_sticker)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_pip)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_doodle)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_watermark)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_effect)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_filter)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_proportion)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_background)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_adjust)).setEnabled(enable);
        ((HorizontalEditMenuView) $(R.id.rb_cover)).setEnabled(enable);
    }

    private void setEditModeUI(int showAB, int mode) {
        // Special-mark menus keep their own centreline and line layout, so nothing is changed.
        if (mMenuFragment.isSpecialMark()) {
            return;
        }
        // Both setMode overloads are called: visibility of the data group first, then the mode
        // number.
        mCenterlineView.setMode(mLlDataGroupView.getVisibility() == View.VISIBLE);
        // If the data line is shown, the divider is hidden, and the reverse.
        mCenterlineView.setMode(mode);

        if (showAB == EditValueUtils.LINE_HEIGHT) {
            mDataLine.setVisibility(View.VISIBLE);
            $(R.id.division).setVisibility(View.GONE);//分割线
        } else {
            mDataLine.setVisibility(View.GONE);
            $(R.id.division).setVisibility(View.VISIBLE);
        }
    }

    private void setHandleBtn(TimeDataInfo timeDataInfo, boolean isStart) {
        if (isStart) {
            // The start and split buttons are only usable when there is room before the item or
            // the playhead. The end buttons are usable only when there is room before mDuration.
            if (timeDataInfo.getTimelineStart() > 0) {
                mIvStart.setEnabled(true);
            } else {
                mIvStart.setEnabled(false);
            }
            if (getCurrentPosition() > 0) {
                mIvSplit.setEnabled(true);
            } else {
                mIvSplit.setEnabled(false);
            }
        } else {
            if (timeDataInfo.getTimelineEnd() < mDuration) {
                mIvEnd.setEnabled(true);
            } else {
                mIvEnd.setEnabled(false);
            }
            if (getCurrentPosition() < mDuration) {
                mIvSplit1.setEnabled(true);
            } else {
                mIvSplit1.setEnabled(false);
            }
        }
    }

    private void setMorphBtn(MediaObject mediaObject) {
        if (mediaObject.isShowByRectF()) {
            mBtnMorph.setEnabled(true);
            mBtnMorph.setSelected(false);
        } else {
            mBtnMorph.setSelected(true);
        }
    }

    private void setPreview(boolean isPreview) {
        mIsPreview = isPreview;
        if (!isPreview) {
            mDragHandler.onPreview(false);
        }
    }

    private void setSettingBtn(boolean isLeft) {
        mIsLeft = isLeft;
        if (isLeft) {
            llStart.setVisibility(View.VISIBLE);
            llEnd.setVisibility(View.GONE);
        } else {
            llStart.setVisibility(View.GONE);
            llEnd.setVisibility(View.VISIBLE);
        }
    }

    private void setThumbWidth(int duration) {
        // The timeline is never shorter than mMaxTime when that is set.
        if (duration < mMaxTime && mMaxTime > 0) {
            duration = mMaxTime;
        }
        //取屏幕长边减去菜单宽度
        final int widthPixels;
        // Uses the longer screen side, so the width is the same in either orientation.
        if(CoreUtils.getMetrics().widthPixels< CoreUtils.getMetrics().heightPixels){
            widthPixels=CoreUtils.getMetrics().heightPixels- EditValueUtils.EDIT_MENU_WIDTH;
        }else {
            widthPixels=CoreUtils.getMetrics().widthPixels- EditValueUtils.EDIT_MENU_WIDTH;
        }
        // Width grows by THUMB_WIDTH per ITEM_TIME, rounded up. A duration of 2.5 items gives
        // ceil(2.5*THUMB_WIDTH). The extra widthPixels of padding lets both ends scroll to the
        // centre line.
        int dtWidth = (int) (Math.ceil(duration * 1.0F / Utils.s2ms(EditValueUtils.ITEM_TIME) * EditValueUtils.THUMB_WIDTH));
        int width = widthPixels + dtWidth;
        mHsvTime.setDuration(duration);
        mHsvTime.setLineWidth(dtWidth);

        // All stacked timeline rows get the same width, so their positions match pixel for pixel.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRlTimeline.getLayoutParams();
        lp.width = width;
        mRlTimeline.setLayoutParams(lp);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mTimeline.getLayoutParams();
        lp2.width = width;
        mTimeline.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) mNailLine.getLayoutParams();
        lp3.width = width;
        mNailLine.setLayoutParams(lp3);
        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) mAudioView.getLayoutParams();
        lp4.width = width;
        mAudioView.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) mLlDataGroupView.getLayoutParams();
        lp5.width = width;
        mLlDataGroupView.setLayoutParams(lp5);

        LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) mDataGroupView.getLayoutParams();
        lp6.width = width;
        mDataGroupView.setLayoutParams(lp6);


        // The data line uses mDuration rather than the extended duration, so it can be shorter
        // than the other rows when mMaxTime is larger.
        int dataLineWidth = (int) Math.ceil(Utils.ms2s(mDuration) / EditValueUtils.ITEM_TIME * EditValueUtils.THUMB_WIDTH) + widthPixels;
        mDataLine.setWidth(dataLineWidth);
    }


}
