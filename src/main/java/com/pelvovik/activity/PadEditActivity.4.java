package com.pelvovik.activity;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.fragment.PadCollageFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.MediaAnimHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.MediaAnimParam;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.BackgroundView;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.EditDragView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.Utils;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.utils.MiscUtils;
import java.util.ArrayList;
import java.util.List;

public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener
        , IMediaSelector, IStateCallBack
        , MediaListAdapter.IAdapterListener, ILoading
        , Callback {

    private Handler mHandler;

    private RelativeLayout ll_gallery;
    private FrameLayout mLlContainer;

    private HorizontalEditMenuView mBtnKeyFrame;
    private DataGroupView mDataGroupView;

    private EditDragMediaView mDragMediaView;
    private DragBorderLineView mDragBorderView;

    //全屏播放时的播放控件
    private ImageView mBtnFullPlay;
    private ExtSeekBar2 mSbTime;

    private EditDragHandler mDragHandler;

    private BackgroundView mBackgroundView;

    private ThumbNailLineGroup mNailLine;

    private int mDuration;

    private List<Scene> mSceneList;

    private int mIndex;
    private EditDataHandler mEditDataHandler;

    private EditMenuHandler mEditMenuHandler;

    private PadCollageFragment mCollageFragment;

    private EditKeyframeHandler mKeyframeHandler;

    private void initDragMedia() {

        mDragMediaView = $(R.id.drag_media);

        mDragBorderView = $(R.id.dbl_view);

        mEditMenuHandler.setDragBorderView(mDragBorderView);

        EditDragView mDragView = $(R.id.drag_sticker);
        mDragHandler.setDragView(mDragView, mDragBorderView);

        mDragHandler.setFrameListener(new EditDragHandler.OnEditFrameListener() {
            @Override
            public void onClickPosition(float x, float y) {
                if (!onClickVideo(x, y)) {
                    onSelectData(-1);
                }
            }

            @Override
            public void onEdit(boolean isText) {
                if (isText) {
                    mEditMenuHandler.onEditText(true);
                } else {
                    mEditMenuHandler.onEditSticker();
                }
            }

            @Override
            public void onDelete() {
                onClickDelete();
            }

            @Override
            public void onFreshData() {
                mDataGroupView.invalidate();
            }

            @Override
            public void onKeyframe(boolean enable) {
                mBtnKeyFrame.setEnabled(enable);
            }
        });

        mDragMediaView.setListener(new EditDragMediaView.OnDragListener() {
            //提醒误差范围
            public final int TOLERANCE_PIXEL = CoreUtils.dpToPixel(6);
            public final int TOLERANCE_TIME = 1000;//ms

            public final RectF mShowRectF = new RectF();

            //水平线是否已经绘制   没有就震动
            public boolean mDrawHor = false;
            public boolean mDrawVer = false;

            public long mHorTime = 0;
            public long mVerTime = 0;

            @Override
            public void onDown() {
                mEditDataHandler.onSaveMediaStep(getString(R.string.prompt_adjust_show));
                mDrawHor = mDrawVer = false;
                onVideoPause();
            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onClick(float x, float y) {

            }

            @Override
            public boolean onRectChange(RectF rect, float angle) {
                //显示的区域
                mShowRectF.set(rect.left / mLlContainer.getWidth(), rect.top / mLlContainer.getHeight()
                        , rect.right / mLlContainer.getWidth(), rect.bottom / mLlContainer.getHeight());

                boolean refresh = true;
                PointF center = mDragMediaView.getCenter();
                boolean drawHor = Math.abs(center.x - mDragMediaView.getWidth() / 2) < TOLERANCE_PIXEL;
                // Snapping to the horizontal centre only holds while the centre stays within
                // TOLERANCE_PIXEL and the last time outside the band is under TOLERANCE_TIME ago;
                // once the user keeps dragging inside the band for a second, the snap releases so
                // fine moves near the centre remain possible.
                if (drawHor && System.currentTimeMillis() - mHorTime < TOLERANCE_TIME) {
                    //水平有线
                    mShowRectF.set((1 - mShowRectF.width()) / 2, mShowRectF.top, (1 + mShowRectF.width()) / 2, mShowRectF.bottom);

                    float left = mShowRectF.left * mLlContainer.getWidth();
                    float top = mShowRectF.top * mLlContainer.getHeight();
                    float right = mShowRectF.right * mLlContainer.getWidth();
                    float bottom = mShowRectF.bottom * mLlContainer.getHeight();
                    mDragMediaView.setMoveShowRect(left, top, right, bottom);
                    // Returning false tells the drag view not to apply its own rect, because
                    // setMoveShowRect already placed the snapped one.
                    refresh = false;
                } else {
                    // Refreshed on every non-snapping event, so the timer measures time since the
                    // centre entered the band.
                    mHorTime = System.currentTimeMillis();
                }

                mDragBorderView.drawHorLine(drawHor);

                // Same snapping rule on the vertical axis, checked independently so both axes can
                // snap in one move.
                boolean drawVer = Math.abs(center.y - mDragMediaView.getHeight() / 2) < TOLERANCE_PIXEL;
                if (drawVer && System.currentTimeMillis() - mVerTime < TOLERANCE_TIME) {
                    mShowRectF.set(mShowRectF.left, (1 - mShowRectF.height()) / 2, mShowRectF.right, (1 + mShowRectF.height()) / 2);

                    float left = mShowRectF.left * mLlContainer.getWidth();
                    float top = mShowRectF.top * mLlContainer.getHeight();
                    float right = mShowRectF.right * mLlContainer.getWidth();
                    float bottom = mShowRectF.bottom * mLlContainer.getHeight();
                    mDragMediaView.setMoveShowRect(left, top, right, bottom);
                    refresh = false;
                } else {
                    mVerTime = System.currentTimeMillis();
                }

                mDragBorderView.drawVerLine(drawVer);

                // Vibrates only on the transition into a guide line, not on every move while it
                // stays shown.
                if ((drawHor && !mDrawHor) || (drawVer && !mDrawVer)) {
                    Utils.vibration(PadEditActivity.this);
                }

                mDrawHor = drawHor;
                mDrawVer = drawVer;

                // Runs after snapping so the scene receives the snapped rect, not the raw finger
                // position.
                setData(angle);

                return refresh;
            }

            /**
             * 设置实时角度和坐标
             */
            private void setData(float angle) {
                // mIndex may be -1 when nothing is selected; every write to the scene is skipped
                // then.
                if (mIndex >= 0 && mIndex < mSceneList.size()) {
                    Scene scene = mSceneList.get(mIndex);
                    // Only the first media of the scene is edited here.
                    MediaObject video = scene.getAllMedia().get(0);
                    List<AnimationGroup> groupList = video.getAnimGroupList();
                    // With keyframes present the rect and angle go through fixAnimPointF instead
                    // of being written straight to the media, which would be overwritten by the
                    // animation.
                    if (groupList != null && groupList.size() > 0) {
                        //有关键帧
                        fixAnimPointF(angle, mShowRectF);
                    } else {
                        // Angle is negated: the drag view and the media use opposite rotation
                        // directions. The int cast drops the fraction.
                        video.setShowAngle((int) -angle);
                        video.setShowRectF(mShowRectF);
                    }

                    Object tag = scene.getTag();
                    ExtSceneParam param;
                    if (tag instanceof ExtSceneParam) {
                        param = (ExtSceneParam) tag;
                        // Background blur is redrawn only when the scene already carries an
                        // ExtSceneParam; a fresh param is created first and used from the next
                        // change on.
                        Utils.backgroundBlur(video, scene.getBackground(), param.getBgBlur(), getWidth(), getHeight());
                    } else {
                        param = new ExtSceneParam();
                        scene.setTag(param);
                    }

                    param.setAngle((int) -angle);
                    param.setMediaShowRectF(mShowRectF);

                    if (groupList != null && groupList.size() > 0) {
                        // times holds the scene's start (and end) in the timeline, used to place
                        // the keyframe at the current position.
                        int[] times = getIndexTime(mIndex);
                        //放入 关键帧
                        mKeyframeHandler.addKeyframeMedia(video, times, true);
                        mKeyframeHandler.setMediaProgress(getCurrentPosition(), video, times, mDragMediaView);

                        //更新缩略图
                        mNailLine.freshKeyframe(mIndex);
                    } else {
                        // Without keyframes the media must be refreshed for the new rect to show.
                        video.refresh();
                    }
                }
            }

            @Override
            public float getWidth() {
                return mLlContainer.getWidth();
            }

            @Override
            public float getHeight() {
                return mLlContainer.getHeight();
            }

            @Override
            public boolean onPointFChange(ArrayList<PointF> pointFS, float angle) {
                // Needs at least four corners in order lt, rt, lb, rb; fewer, or no selection,
                // returns false and nothing changes.
                if (mIndex >= 0 && mIndex < mSceneList.size() && pointFS != null && pointFS.size() >= 4) {
                    PointF lt = pointFS.get(0);
                    PointF rt = pointFS.get(1);
                    PointF lb = pointFS.get(2);
                    PointF rb = pointFS.get(3);

                    Scene scene = mSceneList.get(mIndex);
                    MediaObject video = scene.getAllMedia().get(0);
                    // The media takes corners in lt, rt, rb, lb order, so the last two are swapped
                    // from the incoming list. Each is divided by the container size to get
                    // fractions.
                    video.setShowPointFs(
                            new PointF(lt.x / mLlContainer.getWidth(), lt.y / mLlContainer.getHeight()),
                            new PointF(rt.x / mLlContainer.getWidth(), rt.y / mLlContainer.getHeight()),
                            new PointF(rb.x / mLlContainer.getWidth(), rb.y / mLlContainer.getHeight()),
                            new PointF(lb.x / mLlContainer.getWidth(), lb.y / mLlContainer.getHeight())
                    );

                    video.setShowAngle((int) -angle);

                    Object tag = scene.getTag();
                    ExtSceneParam param;
                    if (tag instanceof ExtSceneParam) {
                        param = (ExtSceneParam) tag;
                        Utils.backgroundBlur(video, scene.getBackground(), param.getBgBlur(), getWidth(), getHeight());
                    } else {
                        param = new ExtSceneParam();
                        scene.setTag(param);
                    }
                    // Unlike onRectChange, no media show rect is saved to the param here, only the
                    // angle.
                    param.setAngle((int) -angle);

                    List<AnimationGroup> animGroupList = video.getAnimGroupList();
                    if (animGroupList != null && animGroupList.size() > 0) {
                        int[] times = getIndexTime(mIndex);
                        //放入 关键帧
                        mKeyframeHandler.addKeyframeMedia(video, times, true);
                        mKeyframeHandler.setMediaProgress(getCurrentPosition(), video, times, mDragMediaView);

                        //更新缩略图
                        mNailLine.freshKeyframe(mIndex);
                    } else {
                        video.refresh();
                    }

                    return true;
                }

                return false;
            }

            @Override
            public void onTouchUp() {
                // Guide lines hide on release regardless of snap state.
                mDragBorderView.drawHorLine(false);
                mDragBorderView.drawVerLine(false);
                //松开放入草稿箱
                onSaveDraft(1);
                addMediaKeyframe(true);
            }
        });
    }

    private void initDragViewByAnim(MediaObject mediaObject) {
        int videoWidth, videoHeight;
        videoWidth = mLlContainer.getWidth();
        videoHeight = mLlContainer.getHeight();

        int[] indexTime = getIndexTime(mIndex);
        // Playback position relative to the scene start, in seconds, to compare with keyframe
        // atTime values.
        float atTime = MiscUtils.ms2s(getCurrentPosition() - indexTime[0]);

        Object tag = mediaObject.getTag();
        if (tag instanceof VideoOb) {
            VideoOb videoOb = (VideoOb) tag;
            MediaAnimParam animParam = videoOb.getAnimParam();
            if (animParam != null) {

                int count = animParam.getList().size();

                // Stops at the first frame later than atTime; the field nFrameIndex keeps the
                // result for later use.
                for (nFrameIndex = 0; nFrameIndex < count; nFrameIndex++) {
                    MediaAnimParam.IFrame frame = animParam.getList().get(nFrameIndex);
                    float atTime1 = frame.getAnimationObject().getAtTime();
                    if (atTime1 > atTime) {
                        break;
                    }
                }

                // Steps back to the last frame at or before atTime and clamps into 0..count-1.
                // Example: frames at 0, 1, 2 s and atTime 1.5 s break at 2, giving index 1; atTime
                // before the first frame gives 0.
                nFrameIndex = Math.max(0, Math.min(count - 1, nFrameIndex - 1));
                //4点坐标
                MediaAnimParam.IFrame frame = animParam.getList().get(nFrameIndex);
                float angle = frame.getDstAngle();

                AnimationGroup animationGroup = mediaObject.getAnimGroupList().get(0);

                // Assumes the first animation group has an object for each frame in animParam.
                AnimationObject object = animationGroup.getAnimationObjectList().get(nFrameIndex);

                PointF ltPointF = new PointF(object.getLt().x * videoWidth, object.getLt().y * videoHeight);
                PointF rbPointF = new PointF(object.getRb().x * videoWidth, object.getRb().y * videoHeight);

                PointF centerL = new PointF((ltPointF.x + rbPointF.x) * 0.5f, (ltPointF.y + rbPointF.y) * 0.5f);
                Matrix m = new Matrix();
                // Corners are rotated back by -angle around the rect centre to get the unrotated
                // rect the drag view expects together with the angle.
                m.setRotate(-angle, centerL.x, centerL.y);
                float[] ListdstLt = new float[2];
                float[] ListdstRb = new float[2];
                float[] listleftTop = new float[]{ltPointF.x, ltPointF.y};
                float[] listleftBottom = new float[]{rbPointF.x, rbPointF.y};
                m.mapPoints(ListdstLt, listleftTop);
                m.mapPoints(ListdstRb, listleftBottom);

                RectF rectF = new RectF(ListdstLt[0], ListdstLt[1], ListdstRb[0], ListdstRb[1]);
                object = frame.getAnimationObject();

                ltPointF = new PointF(object.getLt().x * videoWidth, object.getLt().y * videoHeight);
                rbPointF = new PointF(object.getRb().x * videoWidth, object.getRb().y * videoHeight);

                centerL = new PointF((ltPointF.x + rbPointF.x) * 0.5f, (ltPointF.y + rbPointF.y) * 0.5f);
                m = new Matrix();
                // The second pass uses the frame's own object and getAngle, and only its width is
                // kept, in mLastLinePx.
                m.setRotate(-frame.getAngle(), centerL.x, centerL.y);
                ListdstLt = new float[2];
                ListdstRb = new float[2];
                listleftTop = new float[]{ltPointF.x, ltPointF.y};
                listleftBottom = new float[]{rbPointF.x, rbPointF.y};
                m.mapPoints(ListdstLt, listleftTop);
                m.mapPoints(ListdstRb, listleftBottom);

                Rect srcRect = new Rect(((int) ListdstLt[0]), ((int) ListdstLt[1]), ((int) ListdstRb[0]), ((int) ListdstRb[1]));

                mLastLinePx = srcRect.width();

                // The angle passed is relative to the media's base show angle.
                mDragMediaView.setData(rectF, angle - mediaObject.getShowAngle());

            } else {
                //关键帧初始化
                List<AnimationGroup> groupList = mediaObject.getAnimGroupList();
                // With keyframes but no animParam, the drag view is placed by setprogress at the
                // current position instead.
                if (groupList != null && groupList.size() > 0) {
                    //有关键帧， 初始化进度
                    int progress = getCurrentPosition();
                    setprogress(progress);
                    return;
                }

                if (mediaObject.isShowByRectF()) {
                    RectF showRectF = mediaObject.getShowRectF();
                    // An empty show rect is replaced by the full container (0,0,1,1) and written
                    // back so the media and drag view agree.
                    if (showRectF.isEmpty()) {
                        showRectF = new RectF(0, 0, 1f, 1f);
                        mediaObject.setShowRectF(showRectF);
                        mediaObject.refresh();
                    }
                    RectF rect = new RectF(showRectF.left * videoWidth, showRectF.top * videoHeight
                            , showRectF.right * videoWidth, showRectF.bottom * videoHeight);

                    mDragMediaView.setData(rect, -mediaObject.getShowAngle());
                } else {
                    //四点坐标
                    ArrayList<PointF> pointFs = new ArrayList<>();
                    // Corners are scaled from fractions to container pixels in lt, rt, rb, lb
                    // order.
                    pointFs.add(new PointF(mediaObject.getLt().x * videoWidth, mediaObject.getLt().y * videoHeight));
                    pointFs.add(new PointF(mediaObject.getRt().x * videoWidth, mediaObject.getRt().y * videoHeight));
                    pointFs.add(new PointF(mediaObject.getRb().x * videoWidth, mediaObject.getRb().y * videoHeight));
                    pointFs.add(new PointF(mediaObject.getLb().x * videoWidth, mediaObject.getLb().y * videoHeight));

                    mDragMediaView.setData(pointFs, -mediaObject.getShowAngle());
                }
            }
        }

    }

    private float mLastLinePx;
    private int nFrameIndex;

    private void initDragViewByRect(MediaObject mediaObject) {
        int videoWidth, videoHeight;

        videoWidth = mLlContainer.getWidth();
        videoHeight = mLlContainer.getHeight();

        if (mediaObject.isShowByRectF()) {
            // The rect computed by MediaAnimHandler is used only to test emptiness; a non-empty
            // stored show rect takes precedence over it.
            RectF showRectF = MediaAnimHandler.getShowRectF(mediaObject, videoWidth, videoHeight);
            if (showRectF.isEmpty()) {
                showRectF = new RectF(0, 0, 1f, 1f);
                mediaObject.setShowRectF(showRectF);
                mediaObject.refresh();
            } else {
                RectF showRectF2 = mediaObject.getShowRectF();
                if (showRectF2 != null && !showRectF2.isEmpty()) {
                    showRectF = showRectF2;
                }
            }
            RectF rect = new RectF(showRectF.left * videoWidth, showRectF.top * videoHeight
                    , showRectF.right * videoWidth, showRectF.bottom * videoHeight);

            mDragMediaView.setData(rect, -mediaObject.getShowAngle());
        } else {
            //四点坐标
            ArrayList<PointF> pointFs = new ArrayList<>();
            pointFs.add(new PointF(mediaObject.getLt().x * videoWidth, mediaObject.getLt().y * videoHeight));
            pointFs.add(new PointF(mediaObject.getRt().x * videoWidth, mediaObject.getRt().y * videoHeight));
            pointFs.add(new PointF(mediaObject.getRb().x * videoWidth, mediaObject.getRb().y * videoHeight));
            pointFs.add(new PointF(mediaObject.getLb().x * videoWidth, mediaObject.getLb().y * videoHeight));

            mDragMediaView.setData(pointFs, -mediaObject.getShowAngle());
        }

    }

    private void initFullScreen() {
        mBtnFullPlay.setOnClickListener(v -> _lambda$initFullScreen$9(v));

        $(R.id.btn_full).setOnClickListener(v -> _lambda$initFullScreen$10(v));

        mSbTime.setHidePrompt();
        mSbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public boolean play = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Maps seek bar progress to a time in ms: progress 250 of max 1000 with a
                    // 20000 ms duration seeks to 5000.
                    seekTo((int) (progress * 1.0f / mSbTime.getMax() * mDuration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Remembers whether playback was running so it resumes only if it was playing
                // before the drag.
                play = isPlaying();
                onVideoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (play) {
                    onVideoStart();
                }
                if (isPlaying()) {
                    //再次移除
                    mHandler.removeMessages(26);
                    mHandler.sendEmptyMessageDelayed(26, 5000);
                }
            }
        });

        $(R.id.ll_full_screen).setOnClickListener(v -> _lambda$initFullScreen$11(v));
    }

    private void initGallery() {
        mBackgroundView = $(R.id.bg_view);
        ll_gallery = $(R.id.ll_gallery);

        if (mCollageFragment == null) {
            mCollageFragment = PadCollageFragment.newInstance();
        }

        mCollageFragment.setOnClick(() -> _lambda$initGallery$23());

        // Removing the fragment first keeps the same instance from being added twice when this
        // runs again; both commits allow state loss so they do not throw after state is saved.
        getSupportFragmentManager().beginTransaction().remove(mCollageFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(R.id.ll_collage, mCollageFragment).show(mCollageFragment).commitAllowingStateLoss();
    }
}
