package com.pelvovik.activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvovik.R;
import com.pelvovik.adapter.MediaListAdapter;
import com.pelvovik.handler.ExportHandler;
import com.pelvovik.handler.MediaAnimHandler;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditExportHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.IMediaSelector;
import com.pelvovik.listener.IStateCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.manager.ExportConfiguration;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.ExtPicInfo;
import com.pelvovik.model.MediaAnimParam;
import com.pelvovik.model.MediaCoverInfo;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.template.TemplateInfo;
import com.pelvovik.mvp.model.AnimationModel;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.AudioView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.AppConfiguration;
import com.pelvovik.utils.EditValueUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.caption.CaptionLiteObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑界面
 */
public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector,
        IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {
    private PreviewFrameLayout mPlayerContainer;
    private FrameLayout mLlContainer;
    private EditDataHandler mEditDataHandler;
    private EditExportHandler mExportHandler;
    private VirtualVideoView mVirtualVideoView;
    private DataGroupView mDataGroupView;
    private LinearLayout mLlDataGroupView;

    private AudioView mAudioView;

    private int mIndex;
    private List<Scene> mSceneList;
    private ThumbNailLineGroup mNailLine;
    private EditDragMediaView mDragMediaView;
    private HorizontalEditMenuView mBtnKeyFrame;

    private float mLastLinePx;
    private int mLastMode;
    private int mDuration;

    private String mExportPath;
    private boolean isExportVideo;

    private Handler mHandler;

    /**
     * 动画处理
     */
    private final ArrayList<AnimInfo> mDownAnimList;
    private int mDownAnimNum;

    private ExportConfiguration mExportConfig;

    /**
     * 单点解决变形动画编辑
     */
    private int nFrameIndex;
    private ImageView mBtnLock;
    private HorizontalEditMenuView mBtnMorph;
    private LinearLayout llStart;
    private LinearLayout llEnd;

    /**
     * 点击判断
     */
    private boolean clickJudgeText(float nowX, float nowY, final boolean isMenu) {
        ArrayList<StickerInfo> mStickerInfoList = mEditDataHandler.getStickerInfo();
        /**
         * 判断是否在贴纸部分
         */
        for (int i = mStickerInfoList.size() - 1; i >= 0; i--) {
            StickerInfo info = mStickerInfoList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                RectF showRectF = info.getRectOriginal();
                Matrix matrix = new Matrix();
                // The touch point is rotated back by the item's angle around its center, so an
                // upright rectangle can be tested against a rotated item.
                matrix.setRotate(-info.getRotateAngle(), showRectF.centerX(), showRectF.centerY());
                float[] pts = new float[2];
                matrix.mapPoints(pts, new float[]{nowX, nowY});
                if (showRectF.contains((int) pts[0], (int) pts[1])) {
                    if (isMenu)
                        onClickMenu($(R.id.rb_sticker));
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        /**
         * 判断是否在字幕部分
         */
        ArrayList<WordInfo> mWordInfoList = mEditDataHandler.getWordList();
        for (int i = mWordInfoList.size() - 1; i >= 0; i--) {
            WordInfo info = mWordInfoList.get(i);
            // Captions that are already being edited are skipped.
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()
                    && !info.getCaptionObject().isEdit()) {
                RectF showRectF = info.getCaptionObject().getCaptionDisplayRectF();
                Matrix matrix = new Matrix();
                matrix.setRotate(-info.getRotateAngle(), showRectF.centerX(), showRectF.centerY());
                float[] pts = new float[2];
                // Caption and template rectangles are in normalized 0..1 coordinates, so the touch
                // point is divided by the container size before the test. Sticker rectangles are
                // compared in pixels.
                matrix.mapPoints(pts, new float[]{nowX / mPlayerContainer.getWidth(), nowY / mPlayerContainer.getHeight()});
                if (showRectF.contains(pts[0], pts[1])) {
                    if (isMenu)
                        onClickMenu($(R.id.rb_texts));
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        /**
         * 判断是否在字幕模板部分
         */
        ArrayList<WordTemplateInfo> mWordTemplateList = mEditDataHandler.getWordTemplateList();
        for (int i = mWordTemplateList.size() - 1; i >= 0; i--) {
            WordTemplateInfo info = mWordTemplateList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                RectF showRectF = info.getShowRectF();
                Matrix matrix = new Matrix();
                matrix.setRotate(-info.getAngle(), showRectF.centerX(), showRectF.centerY());
                float[] pts = new float[2];
                matrix.mapPoints(pts, new float[]{nowX / mPlayerContainer.getWidth(), nowY / mPlayerContainer.getHeight()});
                if (showRectF.contains(pts[0], pts[1])) {
                    if (isMenu)
                        onClickMenu($(R.id.rb_texts));
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        /**
         * 判断是否在新字幕部分
         */
        ArrayList<WordInfoExt> mWordNewList = mEditDataHandler.getWordNewList();
        for (int i = mWordNewList.size() - 1; i >= 0; i--) {
            WordInfoExt info = mWordNewList.get(i);
            if (info.getStart() <= getCurrentPosition() && info.getEnd() >= getCurrentPosition()) {
                RectF showRectF = info.getShowRectF();
                Matrix matrix = new Matrix();
                matrix.setRotate(-info.getAngle(), showRectF.centerX(), showRectF.centerY());
                float[] pts = new float[2];
                matrix.mapPoints(pts, new float[]{nowX / mPlayerContainer.getWidth(), nowY / mPlayerContainer.getHeight()});
                if (showRectF.contains(pts[0], pts[1])) {
                    if (isMenu)
                        onClickMenu($(R.id.rb_texts));
                    onVideoPause();
                    mDataGroupView.start(mEditDataHandler, null);
                    mDataGroupView.setSelectId(info.getId());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 隐藏操作
     *
     * @param isGone true-隐藏
     */
    private void closeOperation(boolean isGone) {
        if (isGone) {
            $(R.id.setting_bg).setVisibility(View.VISIBLE);
            $(R.id.setting_bg).setEnabled(false);
            $(R.id.btnExport).setVisibility(View.GONE);
            $(R.id.btnTemplate).setVisibility(View.GONE);
            $(R.id.btn_size).setVisibility(View.GONE);
        } else {
            $(R.id.setting_bg).setVisibility(View.GONE);
            $(R.id.setting_bg).setEnabled(true);
            $(R.id.btnExport).setVisibility(View.VISIBLE);
            $(R.id.btnTemplate).setVisibility(View.VISIBLE);
            $(R.id.btn_size).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制关键帧按键状态
     *
     * @param isEnable true，可以控制BTN
     */
    private void controlBtnStatue(boolean isEnable) {
        final int nowMode = mEditDataHandler.getEditMode();
        if (nowMode == 1)
            mBtnKeyFrame.setEnabled(isEnable);
        // Key-frame UI stays as it is only in modes 1, 3 and 5; in any other mode it is turned
        // off.
        if (nowMode != 1 && nowMode != 3
                && nowMode != 5) {
            keyframeStatue(false);
        }
    }

    /**
     * 删除场景
     * 1.当牵涉到首尾帧，因为视频至少有2个场景所以删除场景的时候至少要保留一个非首尾帧。
     * 2.没有首尾帧。删除的时候至少保留一屏
     */
    private void deleteScene() {
        setIndex(mNailLine.getIndex());
        if (isIndex())
            return;

        /**
         * 删除的是尾帧
         */
        if (mIndex == mSceneList.size() - 1
                && mEditDataHandler.getEnding() != null) {
            mSceneList.remove(mIndex);
            mNailLine.removeEnding();
            mEditDataHandler.setEnding(null);
            resetHome();
            onRefresh(true);
            onSeekTo(mDuration - 50, true);
            return;

        }
        /**
         * 必须至少有2个场景或者删除尾帧
         */
        if ((mSceneList.size() > 1 && mEditDataHandler.getEnding() == null)
                || (mEditDataHandler.getEnding() != null && mSceneList.size() > 2)) {
            onSaveStep(getString(R.string.edit_menu_delete), 36);
            // 调整其他数据节点
            int[] ints = getIndexTime(mIndex);
            // Data placed after the removed scene is shifted earlier by the scene's length, which
            // is ints[0] - ints[1] and negative. This must happen while the old times are still
            // valid, before the scene is removed.
            mEditDataHandler.deleteOffsetTime(ints[0], ints[1], ints[1], mDuration, ints[0] - ints[1]);
            mSceneList.remove(mIndex);
            mNailLine.delete(mIndex);
            boolean lastIndex = true;
            // When the last scene is deleted, the selection moves to the previous scene, skipping
            // the ending if there is one. The seek then lands 50 ms before that scene's end
            // instead of 50 ms after its start.
            if (mIndex > mSceneList.size() - 1) {
                if (mEditDataHandler.getEnding() == null) {
                    mIndex = mSceneList.size() - 1;
                } else {
                    mIndex = mSceneList.size() - 2;
                }

                lastIndex = false;
            }
            onRefresh(true);
            mNailLine.setIndex(mIndex);
            onClickEdit(false);
            seekAndScroll(lastIndex ? getIndexTime(mIndex)[0] + 50 : getIndexTime(mIndex)[1] - 50);
            onSaveDraft(1);
            if (mIndex == 0) {
                mHandler.sendEmptyMessageDelayed(31, 10L);
            }
            mHandler.removeMessages(28);
            mHandler.sendEmptyMessage(28);
        } else {
            onToast(getString(R.string.error_delete_only));
        }
    }

    /**
     * 下载动画
     */
    private void downAnim() {
        showLoading();
        // This counts finished items whether they were already on disk, downloaded, failed or
        // canceled. downAnimEnd runs its work only once every item has been counted.
        mDownAnimNum = 0;
        for (int i = 0; i < mDownAnimList.size(); i++) {
            final AnimInfo info = mDownAnimList.get(i);
            // If every file already exists, no callback ever fires and downAnimEnd is never called
            // from this loop, so loading stays visible.
            if (FileUtils.isExist(info.getLocalFilePath())) {
                mDownAnimNum++;
                continue;
            }
            String outFile = PathUtils.getDownloadZip(info.getInternetFile());
            // The list position is passed as the download id so that Finished can look up the
            // matching AnimInfo.
            DownLoadUtils mDownLoadUtils = new DownLoadUtils(this, i, info.getInternetFile(), outFile);
            mDownLoadUtils.DownFile(new IDownListener() {

                @Override
                public void onProgress(long id, int nProgress) {/*进度*/}

                @Override
                public void onFailed(long id, int nErrorCode) {
                    mDownAnimNum++;
                    downAnimEnd();
                }

                @Override
                public void Finished(long id, String filePathName) {
                    AnimInfo info = mDownAnimList.get((int) id);
                    try {
                        // An unzip error is only logged, but the item is still marked as
                        // downloaded and counted.
                        FileUtils.unzip(filePathName, info.getLocalFilePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    FileUtils.deleteAll(filePathName);
                    info.setDownloaded(true);

                    // 下载完成
                    mDownAnimNum++;
                    downAnimEnd();
                }

                @Override
                public void Canceled(long id) {
                    /**下载取消*/
                    mDownAnimNum++;
                    downAnimEnd();
                }
            });
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void downAnimEnd() {
        // This runs after every callback. When all files are present, the recovered in and out
        // animations are registered before they are attached to each new caption.
        if (mDownAnimNum >= mDownAnimList.size()) {
            AnimationModel animationModel = new AnimationModel(this);
            for (WordInfoExt info : mEditDataHandler.getWordNewList()) {
                AnimInfo inAnim = info.getRecoverInAnim();
                AnimInfo outAnim = info.getRecoverOutAnim();
                if (inAnim == null && outAnim == null)
                    continue;
                if (inAnim != null) {
                    animationModel.registered(inAnim);
                }
                if (outAnim != null) {
                    animationModel.registered(outAnim);
                }
                info.setAnim(inAnim, outAnim, info.getAnimGroup());
                info.refresh(false);
            }
            /**
             * 恢复草稿数据
             */
            if (DraftManager.getInstance().getShortVideoInfoImp().isBackupRecover())
                onRefresh(true);
            hideLoading();
        }
    }

    /**
     * 显示或隐藏画面拖动编辑
     */
    private void dragMedia(boolean visible) {
        if (visible) {
            keyframeStatue(true);
            mBtnLock.setVisibility(View.VISIBLE);
            mDragMediaView.setVisibility(View.VISIBLE);

            // The drag view may be larger than the preview container; half the difference in size
            // centers it over the preview.
            float tranX = (mDragMediaView.getWidth() - mLlContainer.getWidth()) / 2f;
            float tranY = (mDragMediaView.getHeight() - mLlContainer.getHeight()) / 2f;
            // Only the first media of the current scene is edited by dragging.
            MediaObject mMediaObject = getCurrentScene().getAllMedia().get(0);
            mDragMediaView.setTranX(tranX, tranY);
            /**
             * 有动画时按动画初始化，否则按显示区域初始化
             */
            if (mMediaObject.getAnimGroupList() != null && mMediaObject.getAnimGroupList().size() > 0) {
                initDragViewByAnim(mMediaObject);
            } else {
                initDragViewByRect(mMediaObject);
            }
        } else {
            keyframeStatue(false);
            llStart.setVisibility(View.GONE);
            llEnd.setVisibility(View.GONE);
            mBtnMorph.setEnabled(false);
            mBtnLock.setVisibility(View.GONE);
            mDragMediaView.setVisibility(View.GONE);
            mDragMediaView.reset();
        }
    }

    /**
     * 编辑封面
     *
     * @param resultCode 返回码
     * @param data       返回数据
     */
    private void editCover(int resultCode, Intent data) {
        setViewVisibility(R.id.hsv_menu, true);
        // This restores the edit mode saved before the cover editor opened and then clears the
        // saved value.
        mEditDataHandler.setEditMode(mLastMode);
        mLastMode = 0;
        // A result code of -1 is Activity.RESULT_OK.
        if (resultCode == -1 && data != null) {
            MediaCoverInfo info = data.getParcelableExtra("extra_cover");
            editCover(info);
        }
    }

    /**
     * 切换到编辑模式
     */
    private void editMode() {
        mDataGroupView.setStartY();
        mAudioView.setVisibility(View.GONE);
        mLlDataGroupView.setVisibility(View.VISIBLE);
        mDataGroupView.start(mEditDataHandler, null);
        setEditModeUI(EditValueUtils.LINE_HEIGHT / 2, 1);
        mNailLine.setIndex(-1);
    }

    /**
     * 画中画编辑
     */
    private void editPIP(int resultCode, Intent data) {
        if (resultCode == -1 && data != null) {
            Scene pipScene = data.getParcelableExtra("intent_extra_scene");
            if (pipScene == null)
                return;
            editPIP(pipScene);
        }
    }

    /**
     * 文字转图片
     */
    private void editTextImage(int resultCode, Intent data) {
        if (resultCode == -1 && data != null) {
            MediaObject media = data.getParcelableExtra("extra_media_objects");
            if (media == null)
                return;
            // The new image media keeps the trim range of the returned media for every range field
            // and replaces the scene at mIndex in place.
            VideoOb ob = new VideoOb(media.getTrimStart(), media.getTrimEnd(), media.getTrimStart(), media.getTrimEnd(), media.getTrimStart(), media.getTrimEnd(), 1, (ExtPicInfo) data.getParcelableExtra("extra_ext_pic_info"), 1);

            Scene editScene = VirtualVideo.createScene();
            media.setTag(ob);
            editScene.addMedia(media);
            mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_add_media));
            mSceneList.set(mIndex, editScene);
            mNailLine.replace(mIndex, editScene);
            onRefresh(true);
            resetHome();
            onSaveDraft(1);
        }
    }

    /**
     * 导出模板
     */
    private void exportExample() {
        mExportHandler.onBackPressed();
        stop();
        // The preview size comes from the caption layout so that template positions can be mapped
        // back.
        int width = mVirtualVideoView.getWordLayout().getWidth();
        int height = mVirtualVideoView.getWordLayout().getHeight();

        ExportHandler handler = new ExportHandler(this);
        ShortVideoInfoImp info = DraftManager.getInstance().getShortVideoInfoImp();
        info.setPreviewSize(width, height);
        handler.exportTemplate(info, mExportHandler.getExportInfo(), new ExportHandler.ExportTemplateListener() {
            @Override
            public void onFailure(String errorMsg) {
                runOnUiThread(() -> {
                    hideLoading();
                    onRefresh(true);
                    onToast(errorMsg);
                });
            }

            @Override
            public void onSuccess(TemplateInfo info) {
                runOnUiThread(() -> {
                    // The previous template files are deleted before the new path is saved, so
                    // only one template is kept.
                    FileUtils.deleteAll(AppConfiguration.getTemplatePath());
                    hideLoading();
                    onToast(getString(R.string.save_template_complete));
                    AppConfiguration.setTemplatePath(info.getPath());
                    onBackPressed();
                });
            }
        });
    }

    /**
     * 导出视频
     *
     * @param isGif        是否导出图片
     * @param exportConfig 导出参数
     * @param multipleOut  是否分级输出
     */
    private void exportVideo(boolean isGif, VideoConfig exportConfig, boolean multipleOut) {
        mExportHandler.onBackPressed();
        stop();
        // This flag is set while exporting and cleared on cancel or on success.
        isExportVideo = true;
        new ExportHandler(this, new ExportHandler.ExportStatueCallBack() {

            @Override
            public void addData(VirtualVideo vv) {
                addDataSource(vv, true);
                CaptionLiteObject mCover = mEditDataHandler.getCover();
                // A cover is added as the ending media only when it was changed and a cover
                // caption exists.
                if (mEditDataHandler.getCoverInfo().isChange() && mCover != null) {
                    MediaObject cover = mEditDataHandler.getCoverInfo().getMediaCover(mEditDataHandler.getAsp());
                    vv.setEndMedia(cover);
                }
                // The trailer is added only when its file exists.
                if (FileUtils.isExist(mExportConfig.trailerPath)) {
                    vv.setTrailer(new Trailer(mExportConfig.trailerPath, mExportConfig.trailerDuration, mExportConfig.trailerFadeDuration));
                }
            }

            @Override
            public void onCancel() {
                isExportVideo = false;
                onToast(getString(R.string.export_canceled));
                onRefresh(true);
            }

            @Override
            public void onSuccess(String exportPath) {
                isExportVideo = false;
                mExportPath = exportPath;

                onExitDraft();
            }
        }).onExport(false, exportConfig, multipleOut);
    }


    /**
     * 提取音频
     */
    private void extractMusic(int resultCode, Intent data) {
        if (resultCode == -1 && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("album_result");
            if (result == null) {
                return;
            }
            MediaObject object;
            try {
                // Only the first selected file is used.
                object = new MediaObject(result.get(0));
                String path = object.getMediaPath();
                if (!object.isHasAudio()) {
                    onToast(getString(R.string.video_no_audio));
                    return;
                }
                String name = path.substring(path.lastIndexOf("/") + 1);
                SoundInfo mSoundInfo = new SoundInfo();
                mSoundInfo.setName(name);
                mSoundInfo.setTrimStart(0);
                mSoundInfo.setTrimEnd(Utils.s2ms(object.getDuration()));
                mSoundInfo.setStart(getCurrentPosition());
                int end = getCurrentPosition()
                        + mSoundInfo.getTrimEnd() - mSoundInfo.getTrimStart();
                // The sound starts at the playhead and its end is capped at the total duration, so
                // a 10 s clip at 55 s in a 60 s video ends at 60 s.
                mSoundInfo.setEnd(end > mDuration ? mDuration : end);
                mSoundInfo.setId(Utils.getRandomId());
                mSoundInfo.setPath(path);

                mEditDataHandler.addMusic(mSoundInfo, true);
                onRefresh(false);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修复动画坐标
     *
     * @param nowAngle 角度
     * @param nowRect  当前位置
     */
    @SuppressWarnings("ConstantConditions")
    private void fixAnimPointF(float nowAngle, RectF nowRect) {
        // This returns early when mIndex is out of range, such as -1 after editMode clears the
        // selection.
        if (mIndex < 0 || mIndex >= mSceneList.size()) {
            return;
        }
        final int viewWidth, viewHeight;
        viewWidth = mLlContainer.getWidth();
        viewHeight = mLlContainer.getHeight();
        //修复动画预览 适应简单数据
        final MediaObject media = mSceneList.get(mIndex).getAllMedia().get(0);
        VideoOb ob = (VideoOb) media.getTag();
        MediaAnimParam tmpParam;

        // Media with no animation parameters simply takes the new angle, negated, and the new
        // display rectangle.
        if (ob == null || (tmpParam = ob.getAnimParam()) == null) {
            media.setShowAngle((int) -nowAngle);
            media.setShowRectF(nowRect);
            return;
        }

        List<MediaAnimParam.IFrame> mIFrameList = tmpParam.getList();
        int nSize = mIFrameList.size();
        //因为真实得角度得修改与逆向得，为了复用fixAnimPointFs得参数得准确性，需要就对效果触发时候得数据
        //当时前预览坐标
        MediaAnimParam.IFrame mIFrame = mIFrameList.get(nFrameIndex);
        final AnimationObject anim = mIFrame.getAnimationObject().copy();
        int left = (int) (anim.getLt().x * viewWidth);
        int top = (int) (anim.getLt().y * viewHeight);
        int right = (int) (anim.getRb().x * viewWidth);
        // The frame's normalized corner points are scaled to container pixels, rotated back by the
        // frame's own angle about their center, and used as the reference rectangle for the offset
        // below.
        int bottom = (int) (anim.getRb().y * viewHeight);

        float angle = mIFrame.getAngle();
        Point mLT = new Point(left, top);
        Point mRB = new Point(right, bottom);
        PointF mCenterFPointF = new PointF((mLT.x + mRB.x) * .5f, (mLT.y + mRB.y) * .5f);

        Matrix mMatrix = new Matrix();
        mMatrix.setRotate(-angle, mCenterFPointF.x, mCenterFPointF.y);
        float lts[] = new float[2];
        float rbs[] = new float[2];
        float ltf[] = {mLT.x, mLT.y};
        float rbf[] = {mRB.x, mRB.y};
        mMatrix.mapPoints(lts, ltf);
        mMatrix.mapPoints(rbs, rbf);
        Rect mLTRect = new Rect((int) lts[0], (int) lts[1], (int) rbs[0], (int) rbs[1]);

        // The new angle is the change from the frame's recorded angle, added to the media's
        // current show angle; for example, a current angle of 30, a frame angle of 10 and a show
        // angle of 5 give 25.
        float nNewAngle = nowAngle - angle + media.getShowAngle();

        // The scale is the new width in pixels over mLastLinePx; for example, a 1000 px container
        // with a width of 0.5 and mLastLinePx of 250 gives 2.0. mLastLinePx must be non-zero here,
        // or the scale becomes infinite.
        float nScale = viewWidth * nowRect.width() / mLastLinePx;

        // The offsets are the pixel distance from the reference rectangle's center to the new
        // center, and are applied to every frame so the whole animation moves together.
        int mPadOffsetX = (int) (viewWidth * nowRect.centerX() - mLTRect.centerX());
        int mPadOffsetY = (int) (viewHeight * nowRect.centerY() - mLTRect.centerY());
        List<AnimationObject> mList = new ArrayList<>();
        for (int j = 0; j < nSize; j++) {
            MediaAnimParam.IFrame mDstFrame = mIFrameList.get(j);
            // Each frame is copied before it is adjusted, so the stored frames keep their original
            // points and can be reused on the next call.
            AnimationObject mSrc = mDstFrame.getAnimationObject().copy();
            float mSrcAngle = MediaAnimHandler.fixAnimPointFs(j, mSrc, mPadOffsetX, mPadOffsetY, viewWidth, viewHeight, nNewAngle, mDstFrame.getAngle(), nScale);
            mDstFrame.setDstAngle(mSrcAngle);
            mList.add(mSrc);
        }
        media.setAnimationList_2(mList);
    }
}
