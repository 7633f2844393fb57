package com.pelvovik.activity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.handler.EditMenuHandler;
import com.pelvovik.handler.ReverseHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.model.ExtPicInfo;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.model.timedata.TimeDataSticker;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.LoadingDialog;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.AnimUtil;
import com.pelvovik.utils.DateTimeUtils;
import com.pelvovik.utils.ThumbNailPIPDownUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.utils.MiscUtils;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 推块式sdk 可高度定制 编辑功能
 */
public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector, IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {

    /**
     * Shown only when its visibility is VISIBLE does updateItem push the selection into
     * mDataGroupView.
     */
    private LinearLayout mLlDataGroupView;

    private EditMenuFragment mMenuFragment;

    private VirtualVideo mVirtualVideo;
    private VirtualVideoView mVirtualVideoView;
    private EditDragMediaView mDragMediaView;
    //当前片段的下标
    private int mIndex;

    private Handler mHandler;

    //所有片段
    private List<Scene> mSceneList;
    //拼接后在时间轴的显示
    private ThumbNailLineGroup mNailLine;

    private BaseVirtual.Size mNewSize;

    private DataGroupView mDataGroupView;

    private EditDataHandler mEditDataHandler;

    private EditMenuHandler mEditMenuHandler;


    private ImageView mIvSplit;
    private ImageView mIvSplit1;
    //所有片段的总时长
    private int mDuration;

    //当前进度条的时间
    private int mCurrentTime;

    private boolean mIsPreview;


    private LoadingDialog mLoadingDialog;


    private EditKeyframeHandler mKeyframeHandler;

    /**
     * One-shot flag: setSettingBtn calls setHandleBtn once when it is set, then clears it.
     */
    private boolean mHandle;
    private boolean mIsLeft;

    private RelativeLayout llExport;


    /**
     * Keyed by listener.hashCode(), so two listeners with equal hash codes overwrite each other,
     * and unregistering removes whichever one holds that key.
     */
    private SparseArray<PreviewPositionListener> mPositionListenerList;

    private FrameLayout mLlContainer;

    private EditDragHandler mDragHandler;
    private ThumbHorizontalScrollView mHsvTime;

    /**
     * 注册播放位置监听
     *
     * @param listener
     */
    @Override
    public void registerPositionListener(PreviewPositionListener listener) {
        // Registration is silently dropped while the listener table has not been created.
        if (mPositionListenerList != null)
            mPositionListenerList.append(listener.hashCode(), listener);
    }

    /**
     * 反注册播放位置监听
     *
     * @param listener
     */
    @Override
    public void unregisterPositionListener(PreviewPositionListener listener) {
        if (mPositionListenerList != null)
            mPositionListenerList.remove(listener.hashCode());
    }


    @Override
    public void setAsp(float asp) {
        // Playback is paused even when the ratio is unchanged and the method returns early.
        onVideoPause();
        if (asp == mEditDataHandler.getAsp())//如果一样不用变
            return;
        // The undo step is recorded before the reload so it captures the state with the old ratio.
        onSaveStep(getString(R.string.prompt_adjust), 2);
        fixDataSourceAfterReload(asp);
    }

    @Override
    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(PadEditActivity.this)
                    .setCancelable(false).setCanceledOnTouchOutside(false).create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLoadingDialog.setProgress(msg);
    }

    @Override
    public void updateItem(int index) {
        if (mLlDataGroupView != null && mLlDataGroupView.getVisibility() == View.VISIBLE)
            mDataGroupView.setSelectId(index, false);
    }

    @Override
    public void updateName(int curIndex, String name) {
        TimeDataInfo data = mDataGroupView.getCurrentData(curIndex);
        // In edit mode 3 only sticker entries react to a name change, by re-rendering their
        // bitmap; other modes rename the timeline entry.
        if (mEditDataHandler.getEditMode() == 3) {
            if (data instanceof TimeDataSticker)
                mEditDataHandler.getBitmap(name, data);
        } else {
            // With no data at position 0 there is nothing to rename.
            if (data == null && curIndex == 0)
                return;
            mDataGroupView.updateName(data, curIndex, name);
        }
    }

    private void onRefresh(boolean suspend, int currentTime) {
        onVideoPause();
        loadVideo(!suspend, false);
        // Clamp the restore position to the end of the last scene, since the refresh may have
        // shortened the timeline; getIndexTime(i) returns {start, end} in ms.
        int duration = getIndexTime(mSceneList.size() - 1)[1];
        seekAndScroll(currentTime > duration ? duration : currentTime);
    }

    private void editPIP(Scene scene) {
        mEditDataHandler.onSaveStep(getString(R.string.edit_menu_crop), 5);
        // The picture-in-picture copies crop, angle and flip from the scene's first media, used as
        // reference.
        MediaObject bg = scene.getAllMedia().get(0);
        MediaObject media = mEditDataHandler.getCollageInfo(mDataGroupView.getCurrentData().getIndex()
        ).getMediaObject();
        VideoOb bgVideoOb = (VideoOb) bg.getTag();
        if (bgVideoOb != null) {
            VideoOb videoOb = (VideoOb) media.getTag();
            if (videoOb != null)
                videoOb.setCropMode(bgVideoOb.getCropMode());
            else
                media.setTag(bgVideoOb);
        }
        // Clearing the animation list keeps old animations from being applied to the new crop.
        media.setAnimationList_2(null);
        media.setClipRectF(bg.getClipRectF());
        RectF rectF = bg.getClipRectF();
        RectF showRectF = media.getShowRectF();
        float pr = rectF.width() / rectF.height();
        // When the crop ratio differs from the shown ratio, the shown box is rebuilt centred at
        // 60% of the container width. Example: container 1000x500, pr 2 gives bottom =
        // 1000*0.6/2/500 = 0.6, so the box is (0.2,0.2)-(0.8,0.8).
        if (pr != showRectF.width() / showRectF.height()) {
            RectF dstRectF = new RectF(0, 0, 0.6f, 0.6f);
            float w = dstRectF.width();
            dstRectF.bottom = mLlContainer.getWidth() * w / (pr + 0f) / mLlContainer.getHeight();
            float width = dstRectF.width();
            float height = dstRectF.height();
            dstRectF.set((1.0f - width) / 2f, (1.0f - height) / 2f, (1.0f + width) / 2f, (1.0f + height) / 2f);
            media.setShowRectF(dstRectF);
        }
        if (media.getShowAngle() != bg.getShowAngle()) {
            media.setShowAngle(bg.getShowAngle());
            // A keyframe is added only when the angle changes, and the drag frame turns the
            // opposite way to match the preview.
            mKeyframeHandler.addKeyframePIP(mEditDataHandler.getCollageInfo(
                    mDataGroupView.getCurrentData().getIndex()), true);
            mDragMediaView.setAngle(-media.getShowAngle());
        }
        if (bg.getFlipType() != media.getFlipType()) {
            media.setFlipType(bg.getFlipType());
        }
        media.refresh();
        mEditMenuHandler.onSelectPIP(mDataGroupView.getCurrentData().getIndex());
        onSaveDraft(5);
    }

    private void onAddMedia(final ArrayList<MediaObject> mediaList, final Intent data) {
        if (mediaList == null)
            return;
        onSaveStep(getString(R.string.edit_menu_add_media), 36);
        mEditDataHandler.setShowAIIdentify(0);
        int size = mediaList.size();
        int index = getCurrentIndex();
        // End time and total length are read before any insert, because addOffsetTime needs the
        // timeline as it was.
        int currentDuration = getIndexTime(index)[1];
        int duration = mDuration;
        // Out-of-range index means append after the last scene.
        if (index < 0 || index >= mSceneList.size()) {
            index = mSceneList.size();
        }
        ArrayList<Scene> sceneList = new ArrayList<>();
        // Without an ending scene the new media goes after the current scene rather than before
        // it. When an ending exists, it stays last.
        if (mEditDataHandler.getEnding() == null && index != mSceneList.size())
            ++index;
        int time = 0;
        for (int i = 0; i < size; i++) {
            MediaObject object = mediaList.get(i);
            if (mEditDataHandler.isMute())
                object.setMixFactor(0);
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(object);
            fixScene(scene);
            sceneList.add(scene);
            time += Utils.s2ms(scene.getDuration());
            // Inserting at index+i keeps the picked order of the media in a contiguous block.
            mSceneList.add(index + i, scene);
            if (data != null) {
                // Only the ext-pic flag 1 carries extra picture info from the intent; every other
                // value is treated as plain media.
                int isExtPic = data.getIntExtra("extra_media_objects_ext_isextpic", 0);
                if (isExtPic == 1) {
                    ExtPicInfo picInfo = data.getParcelableExtra("extra_ext_pic_info");
                    addVideoObToMedia(scene.getAllMedia().get(0), isExtPic, picInfo);
                } else
                    addVideoObToMedia(scene.getAllMedia().get(0), isExtPic, null);
            } else
                addVideoObToMedia(scene.getAllMedia().get(0), 0, null);
        }

        mNailLine.addSceneList(sceneList, index);
        mCurrentTime = getIndexTime(index)[0];
        mNailLine.startLoadPicture(1);
        mEditDataHandler.addOffsetTime(currentDuration, duration, time);
        // Remove before send so several adds in a row post only one message 28.
        mHandler.removeMessages(28);
        mHandler.sendEmptyMessage(28);
        onRefresh(true);
        // The seek is posted so it runs after the scroll view has laid out the new thumbnails.
        mHsvTime.post(() -> _lambda$onAddMedia$22());
        onSaveDraft(1);
    }

    private void reverseVideo(final CollageInfo collageInfo) {
        if (collageInfo == null)
            return;
        new ReverseHandler(PadEditActivity.this).reverseVideo(collageInfo.getMediaObject(), it ->
                _lambda$reverseVideo$18(collageInfo, it));
    }

    @Override
    public int[] getIndexTime() {
        return getIndexTime(mIndex);
    }

    private void replacePIP(MediaObject media) {
        CollageInfo collageInfo = mEditDataHandler.getCollageInfo(mDataGroupView.getCurrentData().getIndex());
        int mediaId, size;
        MediaObject mediaObject = collageInfo.getMediaObject();
        mediaId = mediaObject.getId();
        // The old media's id is kept because effects with no tag are matched to this
        // picture-in-picture by that id.
        replaceMedia(media, mediaObject);
        // The collage is removed from the player before its media changes, then inserted again
        // after the update.
        DataManager.removeCollage(mVirtualVideo, collageInfo);
        // The new media is cut to the shorter of the old clip's length and its own full length, so
        // it never runs past its source.
        media.setTimeRange(0, Math.min(mediaObject.getDuration(), media.getIntrinsicDuration()));
        if (media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE)
            media.setClearImageDefaultAnimation(true);
        // The timeline start and end are saved before setMedia and then applied again, so the slot
        // keeps its place on the timeline.
        long s = collageInfo.getStart(), e = collageInfo.getEnd();
        collageInfo.setMedia(media, null);
        collageInfo.updateLineTime(Utils.ms2s(s), Utils.ms2s(e));
        collageInfo.getMediaObject().refresh();
        DataManager.upInsertCollage(mVirtualVideo, collageInfo);
        ThumbNailPIPDownUtils.getInstance().addCollageInfo(PadEditActivity.this, mEditDataHandler.getCollageList(),
                mDataGroupView.getCurrentData().getIndex(), () -> _lambda$replacePIP$21());
        ArrayList<EffectInfo> effectList = mEditDataHandler.getEffectList();
        if (effectList != null && effectList.size() > 0) {
            boolean isChange = false;
            // Effects with a tag are matched by collage id and untagged ones by media id. The
            // filter is rebuilt only if some effect changed.
            for (EffectInfo info : effectList) {
                MediaObject object = info.getPIPMediaobject();
                if (object != null) {
                    EffectsTag tag = (EffectsTag) info.getTag();
                    if (tag == null) {
                        if (object.getId() == mediaId) {
                            info.setPIPMediaobject(media);
                            isChange = true;
                        }
                    } else if (tag.getPipId() == collageInfo.getId()) {
                        info.setPIPMediaobject(media);
                        isChange = true;
                    }
                }
            }
            if (isChange) {
                onChangeEffectFilter();
            }
        }
        // The selection is saved and restored around start(), because restarting the group view
        // would lose it.
        size = mDataGroupView.getIndex();
        mDataGroupView.start(mEditDataHandler, null);
        mDataGroupView.setIndex(size);
        mEditMenuHandler.onSelectPIP(size);
    }

    private void editCover(MediaCoverInfo coverInfo) {
        if (coverInfo == null)
            return;
        onSaveStep(getString(R.string.prompt_cover), 13);
        mEditDataHandler.setCover(coverInfo);
        mNailLine.freshCoverBitmap();
        onSaveDraft(13);
    }

    /**
     * 获取当前片段的下标
     *
     * @param currentTime
     * @return
     */
    private int getCurrentIndex(final int currentTime) {
        int count = mSceneList.size();
        int index = 0, time = currentTime;
        // A time of 0 falls back to the scroll progress, so a zero argument does not always mean
        // the first scene.
        if (time == 0 && mHsvTime.getProgress() != 0)
            time = mHsvTime.getProgress();
        int duration = 0;
        for (; index < count; index++) {
            Scene scene = mSceneList.get(index);
            duration += Utils.s2ms(scene.getDuration());
            // The boundary time belongs to the earlier scene. Example: scenes of 2000 and 3000 ms,
            // time 2000 gives index 0.
            if (time <= duration) {
                break;
            }
        }
        // Times past the end clamp to the last scene. An empty list returns -1.
        return Math.min(index, count - 1);
    }

    private void onReplace(MediaObject media) {
        if (media == null || mIndex < 0 || mIndex >= mSceneList.size())
            return;
        MediaObject old = mSceneList.get(mIndex).getAllMedia().get(0);
        replaceMedia(media, old);
        Scene scene = mSceneList.get(mIndex);
        ExtSceneParam tag = (ExtSceneParam) scene.getTag();
        Scene sc = VirtualVideo.createScene();

        ExtSceneParam param = new ExtSceneParam();
        if (tag != null) {
            param.setBgBlur(tag.getBgBlur());
            param.setBgPath(tag.getBgPath());
            param.setColor(tag.getColor());
        } else {
            param.setBgBlur(-1);
            param.setBgPath(null);
            param.setColor(Color.TRANSPARENT);
        }

        sc.setTag(param);

        // When the background was made from the old clip itself, a new blurred background is built
        // from the replacement. Otherwise the image background or the color is carried over.
        if (scene.getBackground() != null && scene.getBackground().getMediaPath().equals(old.getMediaPath())) {//背景与视频是同一个
            try {
                MediaObject bg = new MediaObject(media.getMediaPath());
                param.setBgPath(bg.getMediaPath());
                Utils.backgroundBlur(media, bg, param.getBgBlur(), mLlContainer.getWidth(), mLlContainer.getHeight());
                sc.setBackground(bg);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(param.getBgPath())) {
            sc.setBackground(scene.getBackground());
        } else {
            sc.setBackground(scene.getBackgroundColor());
        }


        sc.addMedia(media);
        sc.setTransition(scene.getTransition());
        onSaveStep(getString(R.string.edit_menu_replace), 36);
        // The duration change in ms shifts every item after this scene. Example: 5 s replaced by 3
        // s gives -2000.
        int offset = Utils.s2ms(media.getDuration() - old.getDuration());
        int[] arr = getIndexTime(mIndex);
        mEditDataHandler.offsetTime(arr[0], arr[1], offset, arr[1], getDuration(), offset);
        // The scene is swapped only after offsetTime has read the old scene's bounds.
        mSceneList.set(mIndex, sc);

        addVideoObToMedia(sc.getAllMedia().get(0), 0, null);
        mNailLine.replace(mIndex, sc);
        onRefresh(true);
        resetHome();
        onSaveDraft(1);
    }

    private void setSettingBtn(int currentTime) {
        TimeDataInfo info = mDataGroupView.getCurrentData();
        if (info == null)
            return;
        if (mHandle) {
            setHandleBtn(info, mIsLeft);
            mHandle = false;
        } else {
            if (mIsLeft) {
                // Split is disabled within 100 ms of the item's end, or at the very start when the
                // item starts at 0, so neither part ends up empty.
                if (currentTime >= info.getTimelineEnd() - 100 || info.getTimelineStart() == 0 && currentTime == 0) {
                    mIvSplit.setEnabled(false);
                } else {
                    mIvSplit.setEnabled(true);
                }
            } else {
                // The right split is disabled within 100 ms of the item's start, or at the
                // timeline end when the item reaches it.
                if (currentTime <= info.getTimelineStart() + 100 || currentTime == mDuration && info.getTimelineEnd() == mDuration) {
                    mIvSplit1.setEnabled(false);
                } else {
                    mIvSplit1.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.isloading));
    }

    /**
     * 裁剪后重新计算片段的显示区域
     *
     * @param scene
     */
    private void onCrop(final Scene scene) {
        if (scene == null)
            return;
        mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_crop));
        MediaObject media = scene.getAllMedia().get(0);
        float w, h;
        RectF rectF = media.getClipRectF();
        // With no crop rectangle set, the whole media size gives the aspect ratio.
        if (rectF == null || rectF.isEmpty()) {
            w = media.getWidth();
            h = media.getHeight();
        } else {
            w = rectF.width();
            h = rectF.height();
        }
        float pr = w / h;
        media.setAnimationList_2(null);
        RectF dRectF = new RectF();
        float vas = mVirtualVideoView.getPreviewAspectRatio();
        // A fixed 1000-unit width only sets the preview aspect for fixShowRectF. Example: ratio
        // 16/9 gives height 562.
        int width = 1000;
        int height = (int) (width / vas);
        MiscUtils.fixShowRectF(pr, width, height, dRectF);
        // Media rotated to landscape get a null show rect instead of the computed one.
        media.setShowRectF(media.checkIsLandRotate() ? null : dRectF);

        Object oTag = scene.getTag();
        if (oTag instanceof ExtSceneParam) {
            ExtSceneParam sceneParam = (ExtSceneParam) oTag;
            MediaObject background = scene.getBackground();
            // A blurred background (blur not -1) has to follow the media's trim, crop, angle and
            // flip, or it falls out of step.
            if (sceneParam.getBgBlur() != -1 && background != null) {
                background.setTimeRange(media.getTrimStart(), media.getTrimEnd());
                background.setClipRectF(rectF);
                background.setShowAngle(Utils.getBGShowAngle(media.getShowAngle()));
                background.setFlipType(media.getFlipType());
            }
        }
        mSceneList.set(mIndex, scene);
        mNailLine.onChange(scene, mIndex);
        // The bounds check covers only the animation refresh; the set above has already used
        // mIndex unchecked.
        if (mIndex >= 0 && mIndex < mSceneList.size())
            AnimUtil.afreshBinAnim(this, mSceneList.get(mIndex), mVirtualVideoView.getVideoWidth(), mVirtualVideoView.getVideoHeight());
        mMenuFragment.setCurrentLevel(1);
        resetHome();
        onRefresh(true);
        onSaveDraft(1);
    }

    /**
     * 在后台线程创建缩略图
     *
     * @param duration
     * @param scene
     */
    private void createThumb(float duration, Scene scene) {
        ThreadPoolUtils.executeEx(() -> {
            _lambda$createThumb$19(scene, duration);
        });
    }

    public static void importTemplate(Activity activity, int type) {
        newInstance(activity, true, false, null, type);
    }

    private static void _lambda$captureCover$16() {
        DraftManager.getInstance().captureCover();
    }

    private void _lambda$fixContainerAspRatio$13() {
        mDragHandler.prepared();
    }

    private void _lambda$fixDataSourceAfterReload$14() {
        mHandler.sendEmptyMessage(24);
    }

    private static boolean _lambda$initVideo$5(int what, int arg1, Object obj) {
        return false;
    }

    private void _lambda$initialization$26() {
        dragMedia(false);
    }

    private static void _lambda$initv$6(View view) {
    }

    private void _lambda$initv$8(View view) {
        llExport.setVisibility(View.GONE);
    }

    private boolean _lambda$new$0(Message msg) {
        message(msg);
        return false;
    }

    private void _lambda$onAddMedia$22() {
        seekAndScroll(mCurrentTime);
    }

    private void _lambda$replacePIP$20() {
        mDataGroupView.invalidate();
    }

    private MediaObject mediaScale(MediaObject media) {
        MediaObject scaled = Utils.scaleMediaObject(media);
        // Returns the scaled copy when Utils made one, otherwise the original object.
        return scaled != media ? scaled : media;
    }

    private void onClickModeLevel3(int mode, int value) {
        mMenuFragment.onClickModeLevel3(mode, value);
    }

    private void onDeleteStep() {
        mEditDataHandler.onDeleteStep();
    }

    private void onSaveDraft(int mode) {
        mEditDataHandler.onSaveDraft(mode);
    }

    private void onSaveStep(String name, int mode) {
        mEditDataHandler.onSaveStep(name, mode);
    }

    public static void selectMedia(Activity activity, boolean isMulti, ArrayList<Scene> scenes, int type) {
        newInstance(activity, false, isMulti, scenes, type);
    }

    private void setBtnSelect() {
        ((HorizontalEditMenuView) $(R.id.rb_proportion)).setBackground(false);
    }

    private void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    private void setSize(int width, int height) {
        mNewSize.set(width, height);
    }

    @Override
    public void addMedia(String path) {
    }

    @Override
    public List<CollageInfo> getCollageList() {
        return mEditDataHandler.getCollageList();
    }

    @Override
    public FrameLayout getContainer() {
        return mLlContainer;
    }

    @Override
    public EditDragHandler getDragHandler() {
        return mDragHandler;
    }

    @Override
    public int getDuration() {
        return mDuration;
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
    public int getNum() {
        return 0;
    }

    @Override
    public EditDataHandler getParamHandler() {
        return mEditDataHandler;
    }

    @Override
    public List<Scene> getSceneList() {
        return mSceneList;
    }

    @Override
    public int getSceneNum() {
        return mSceneList.size();
    }

    @Override
    public String getTime(int time) {
        return DateTimeUtils.stringForMillisecondTime(time, true, true);
    }

    @Override
    public boolean isAppend() {
        return false;
    }

    @Override
    public boolean isBind() {
        return false;
    }

    @Override
    public boolean isHideText() {
        return false;
    }

    @Override
    public boolean isNoPreview() {
        return !mIsPreview;
    }

    @Override
    public boolean isPlaying() {
        return mVirtualVideoView != null && mVirtualVideoView.isPlaying();
    }

    @Override
    public boolean isShowAddBtn() {
        return false;
    }

    @Override
    public void onEdit(int index) {
    }

    @Override
    public void onImport(boolean isImport) {
    }

    @Override
    public void onKadian() {
    }

    @Override
    public void onOriginalMixFactor() {
        mNailLine.setMute(mEditDataHandler.isMute());
    }

    @Override
    public void onPermissionsSuccess() {
        init();
    }

    @Override
    public void onRefreshCount() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CropType {
    }

    public enum ExportSelect {
        DEFAULT_EXPORT,
        TEMPLATE_EXPORT,
        EXAMPLE_EXPORT,
        EDIT_COVER,
        EXPORT_GIF
    }


}
