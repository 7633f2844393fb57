package com.pelvovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.pad.Callback;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.MediaAnimParam;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.DataTimeLineView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.AnimUtil;
import com.pelvovik.utils.Utils;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.utils.MiscUtils;
import java.util.ArrayList;
import java.util.List;

public class PadEditActivity extends BaseActivity implements View.OnClickListener, VideoHandlerListener, IMediaSelector, IStateCallBack, MediaListAdapter.IAdapterListener, ILoading, Callback {


    /**
     * 画幅
     */
    private boolean isProportion;
    private int mDuration;

    private VirtualVideoView mVirtualVideoView;

    private View mContent;
    private FrameLayout mLlContainer;
    private TextView mTvTotalTime;
    private List<Scene> mSceneList;
    /**
     * 当前编辑的视频索引
     */
    private int mIndex = 0;

    private EditDataHandler mEditDataHandler;
    private EditMenuHandler mEditMenuHandler;
    private EditMenuFragment mMenuFragment;
    private EditDragHandler mDragHandler;
    private EditKeyframeHandler mKeyframeHandler;

    /**
     * 合成列表
     */
    private PadCollageFragment mCollageFragment;

    /**
     * 滑动标记
     */
    private int mTranslateIndex;

    /**
     * 图片编辑框
     */
    private EditDragMediaView mDragMediaView;


    private LinearLayout llStart;
    private LinearLayout llEnd;
    private RelativeLayout ll_gallery;


    private HorizontalEditMenuView mBtnSplit;
    private HorizontalEditMenuView mBtnCopy;
    private HorizontalEditMenuView mBtnDelete;
    private HorizontalEditMenuView mBtnMorph;

    private boolean mIsFullScreen;

    private ThumbNailLineGroup mNailLine;

    private DataTimeLineView mDataLine;

    private DataGroupView mDataGroupView;

    private boolean mIsLeft;

    private ExtSeekBar2 mSbTime;

    private void onClickDataIndex(int index, int type) {
        int editMode = mEditDataHandler.getEditMode();
        // Mode 1 is scene editing, where a click on an overlay item is ignored here.
        if (editMode == 1) {
            return;
        }
        keyframeStatue(false);
        if (mMenuFragment == null) {
            mMenuFragment = mEditMenuHandler.getMenuFragment();
        }
        // Clearing the thumbnail selection keeps a scene and an overlay item from being selected
        // at the same time.
        mNailLine.setIndex(-1);
        if (index != -1) {
            // Type 0 keeps the current menu level; any other type first asks the menu fragment to
            // reset, and a positive result becomes the new edit mode before the mode is read
            // again.
            if (type != 0) {
                int current = mMenuFragment.resetOriginal();
                if (current > 0) {
                    editMode = current;
                    mEditDataHandler.setEditMode(editMode);
                    dragMedia(false);
                }
            }
            editMode = mEditDataHandler.getEditMode();
            TimeDataInfo<Object> dataInfo = mDataGroupView
                    .getCurrentData();
            // The item may have been cleared by the reset above; nothing is done without a current
            // item.
            if (dataInfo == null) {
                return;
            }
            if (type == 3002) {
                mMenuFragment.padMenu3Text(dataInfo.getIsExtractWord());
            } else if (editMode == 4) {
                mMenuFragment.padMenu3Audio(type == 32
                        || type == 34);
            }
            // Audio (4) and picture-in-picture (5) never show the start/end trim handles in this
            // method.
            if (editMode != 4
                    && editMode != 5) {
                // Midpoint test: if the playhead is at or before the middle of the selected item,
                // the start handle is shown. For an item spanning 1000 to 3000 ms the middle is
                // 2000, so a playhead at 1500 shows the start handle and at 2500 the end handle.
                if ((dataInfo.getTimelineEnd() - dataInfo.getTimelineStart()) / 2
                        + dataInfo.getTimelineStart() >= getCurrentPosition()) {
                    llStart.setVisibility(View.VISIBLE);
                    mIsLeft = true;
                    mDataGroupView.setMove(true, false);
                    llEnd.setVisibility(View.GONE);
                } else {
                    mIsLeft = false;
                    llStart.setVisibility(View.GONE);
                    llEnd.setVisibility(View.VISIBLE);
                    mDataGroupView.setMove(false, true);
                }

                setHandleBtn(dataInfo, mIsLeft);
            }
            if (editMode == 3) {// 文字
                mEditMenuHandler.onEdit(type);
                onClickModeLevel3(editMode, type);
                mDragHandler.edit(dataInfo.getIndex(), type);
            } else if (editMode == 4) {// 音频混音
                onClickModeLevel3(editMode, type);
                keyframeStatue(true);
            } else if (editMode == 5) {// 画中画
                mBtnMorph.setEnabled(true);
                MediaObject scene = (MediaObject) getCurrentCollage()
                        .getMediaObject();
                setMorphBtn(scene);
                onClickModeLevel3(editMode, type);
                mMenuFragment.editPIPEnabled(mEditDataHandler.getCollageInfo(index));
                mEditMenuHandler.onSelectPIP(index);
            } else if (editMode == 6) {// 特效
                onClickModeLevel3(editMode, type);
                mEditMenuHandler.onEdit(type);
                mBtnDelete.setEnabled(true);
                mBtnCopy.setEnabled(true);
                mBtnSplit.setEnabled(true);
            } else if (editMode == 7) {// 滤镜
                mMenuFragment.setCurrentMenu(6, dataInfo.getType());
                mEditMenuHandler.onEdit(type);
                mBtnDelete.setEnabled(true);
                mBtnCopy.setEnabled(true);
                mBtnSplit.setEnabled(true);
            } else if (editMode == 12) {// 涂鸦
                mMenuFragment.setCurrentMenu(10, dataInfo.getType());
                mBtnCopy.setEnabled(true);
                mBtnSplit.setEnabled(true);
                mBtnDelete.setEnabled(true);
            } else if (editMode == 9) {// 水印
                mBtnCopy.setEnabled(true);
                mBtnDelete.setEnabled(true);
                mBtnSplit.setEnabled(true);
                mDragHandler.edit(dataInfo.getIndex(), editMode);
                mMenuFragment.setCurrentMenu(9, dataInfo.getType());
            } else if (editMode == 3001) {
                onClickModeLevel3(editMode, type);
                WordTemplateInfo templateInfo = (WordTemplateInfo) dataInfo.getData();
                mMenuFragment.setTextTemplateBind(templateInfo.isBindScene());
            }
        } else {
            // Index -1 deselects: an open sub-menu is closed first, and a back result of 0 commits
            // the pending edit through onSure.
            if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                if (mEditMenuHandler.onBack() == 0) {
                    onSure(false);
                }
                editMode = mEditDataHandler.getEditMode();
                if (editMode == 5) {
                    mMenuFragment.onClickModeLevel2(editMode);
                }
            } else if (mMenuFragment.getCurrentMenu() > 2
                    && mEditDataHandler.getEditMode() == 5) {
                mBtnMorph.setEnabled(false);
                mMenuFragment.onClickModeLevel2(mEditDataHandler.getEditMode());
                mEditMenuHandler.onSelectPIP(-1);
            } else if (mMenuFragment.getCurrentMenu() > 2) {
                mMenuFragment.onClickModeLevel2(mEditDataHandler.getEditMode());
            }
            mDataLine.setIndex(-1);
            mDragHandler.onSave();
            llStart.setVisibility(View.GONE);
            llEnd.setVisibility(View.GONE);

        }
    }

    private void onClickDelete() {
        int editMode = mEditDataHandler.getEditMode();
        // Drag edits are saved before any deletion so the pending change is not lost with the
        // item.
        mDragHandler.onSave();
        if (editMode == 1) {
            deleteScene();
            mBtnMorph.setEnabled(false);
        } else if (editMode == 5) {
            mMenuFragment.onClickMenu(4);
            mEditMenuHandler.onDeletePIP();
            keyframeStatue(false);
            mBtnMorph.setEnabled(false);
        } else {
            // A positive return is the edit mode to return to after the delete; 0 or less keeps
            // the current menu.
            int current = mDataGroupView.delete();
            if (current > 0) {
                if(findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE){
                    if(mEditMenuHandler.onBack() == 0){
                        onSure(false);
                    }
                }
                editMode = current;
                mMenuFragment.onClickMenu(editMode);
            }
            keyframeStatue(false);
        }
        // Deleting a scene or item can change the total length, so the shown time is refreshed in
        // every branch.
        onFreshTotalTime();
    }

    /**
     * 涂鸦
     */
    private void onClickDoodle() {

        mEditDataHandler.setEditMode(12);
        mMenuFragment.onClickMenu(10);
        editMode();

        showHideTopBar(getString(R.string.edit_menu_doodle));

        // With no doodles yet, the doodle sub-menu opens directly so the user can start drawing.
        if (mEditDataHandler.getGraffitiList().size() <= 0) {
            mEditMenuHandler.onLevelMenu(R.id.btn_doodle);
            mMenuFragment.onClickDoodle(true);
        }
    }


    private void onClickEdit(boolean current) {
        mBtnMorph.setEnabled(true);
        // Every scene is read through its first media object, so a scene with no media would throw
        // here.
        setMorphBtn((MediaObject) getCurrentScene().getAllMedia().get(0));
        // In full screen only the morph button state is updated; menus and selection stay
        // untouched.
        if (mIsFullScreen) {
            return;
        }
        if (current) {
            setIndex(getCurrentIndex());
            mNailLine.setIndex(mIndex);
        } else {
            // Holds the start and end time of the scene at mIndex. A playhead on or past either
            // edge is moved 50 ms inside, e.g. 2000 to 5000 becomes a seek to 2050, so the preview
            // shows this scene and not its neighbour.
            int[] time = getIndexTime(mIndex);
            if (getCurrentPosition() <= time[0]) {
                seekAndScroll(time[0] + 50);
            } else if (getCurrentPosition() >= time[1]) {
                seekAndScroll(time[1] - 50);
            }
            if (mMenuFragment == null) {
                mMenuFragment = mEditMenuHandler.getMenuFragment();
            }
            mEditMenuHandler.loadMenu(true);
            mTranslateIndex = mIndex;
        }

        // When an ending exists it is the last entry of mSceneList, so the last index edits the
        // ending, not a normal scene.
        if (mEditDataHandler.getEnding() != null
                && mIndex >= mSceneList.size() - 1) { // 编辑封尾状态
            mMenuFragment.onClickMenu(1);
            mMenuFragment.editEnding(true);
            keyframeStatue(false);
            mBtnDelete.setEnabled(true);
        } else {
            dragMedia(true);
            mMenuFragment.editEnding(false);
            MediaObject mediaObject = mSceneList.get(mIndex).getAllMedia().get(0);
            boolean allowMorph;
            // Morph is only offered for media placed by four corner points, not by a show
            // rectangle.
            if (mediaObject.isShowByRectF()) {
                allowMorph = false;
            } else {
                allowMorph = true;
            }
            mMenuFragment.morph(allowMorph);
            mMenuFragment.onClickMenu(1);
            keyframeStatue(true);
        }
        // Edit mode is set last, after the menu calls above, which read the previous mode.
        mEditDataHandler.setEditMode(1);
        showHideTopBar(getString(R.string.edit_menu_edit));
        showPrompt();

    }

    private void onClickEffect() {
        mEditDataHandler.setEditMode(6);
        mMenuFragment.onClickMenu(5);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_effect));
        if (mEditDataHandler.getEffectList().size() <= 0) {
            mMenuFragment.onMenu(R.id.btn_effects);
            mMenuFragment.onClickEffect(true);
        }
    }

    /**
     * 滤镜
     */
    private void onClickFilter() {
        mEditDataHandler.setEditMode(7);
        mMenuFragment.onClickMenu(6);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_filter));
    }

    /**
     * 全屏
     */
    @SuppressLint("InlinedApi")
    private void onClickFullScreen() {
        if (!mIsFullScreen) {
            // The play state is captured before pausing so playback can resume after the layout
            // switch.
            boolean isPlay = isPlaying();
            mIsFullScreen = true;
            onVideoPause();
            // Any open edit menu is closed and the pending edit committed before the editing
            // chrome is hidden.
            if (mEditDataHandler.getEditMode() != 0) {
                if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                    if(mEditMenuHandler.onBack() == 0){
                        onSure(false);
                    }
                } else if (findViewById(R.id.ll_menu).getVisibility() == View.VISIBLE) {
                    mEditMenuHandler.onBackPressed();
                }
                resetHome();
            }
            if (CoreUtils.hasIceCreamSandwich())
                mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | 0x00001000);
            $(R.id.titlebar_layout).setVisibility(View.GONE);
            $(R.id.rl_play).setVisibility(View.GONE);
            $(R.id.rl_menu).setVisibility(View.GONE);
            $(R.id.rl_menu2).setVisibility(View.GONE);
            $(R.id.fragment).setVisibility(View.GONE);
            $(R.id.hsv_menu).setVisibility(View.GONE);
            $(R.id.ll_full_screen).setVisibility(View.VISIBLE);

            mTvTotalTime.setText(getTime(mDuration));
            // Maps the playhead onto the seek bar. At 3000 of 12000 ms with a max of 1000 the
            // progress is 250. A zero mDuration gives NaN or infinity before the int cast.
            mSbTime.setProgress((int) (getCurrentPosition() * 1.f / mDuration * mSbTime.getMax()));

            if (isPlay)
                onVideoStart();

        } else {
            mIsFullScreen = false;
            $(R.id.btnExport).setVisibility(View.VISIBLE);
            $(R.id.btnTemplate).setVisibility(View.VISIBLE);
            if (CoreUtils.hasIceCreamSandwich())
                mContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            $(R.id.titlebar_layout).setVisibility(View.VISIBLE);
            $(R.id.rl_play).setVisibility(View.VISIBLE);
            $(R.id.rl_menu).setVisibility(View.VISIBLE);
            $(R.id.rl_menu2).setVisibility(View.VISIBLE);
            $(R.id.fragment).setVisibility(View.VISIBLE);
            $(R.id.hsv_menu).setVisibility(View.VISIBLE);
            $(R.id.ll_full_screen).setVisibility(View.GONE);
            onVideoPause();
        }
        // The preview is redrawn after each switch because its container size changes.
        mVirtualVideoView.refresh();
    }

    /**
     * 添加关键帧
     */
    private void onClickKeyframe() {
        int editMode = mEditDataHandler.getEditMode();
        TimeDataInfo<Object> dataInfo = mDataGroupView
                .getCurrentData();
        if (editMode == 3) { // 文字
            // Text keyframes are added only with a selected item; subtitles (type 30) are saved as
            // a draft only when their word info exists, other text as type 31.
            if (dataInfo != null) {
                mDragHandler.addKeyframe(false);
                final int type = dataInfo.getType();
                if (type == 30) { // 字幕
                    if (mEditDataHandler.getWordInfo(dataInfo.getIndex()) != null) {
                        onSaveDraft(30);
                    }
                } else {
                    onSaveDraft(31);
                }
            }
            if (findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
                mDataGroupView.invalidate();
            }
        } else if (editMode == 5) {// 画中画
            // Unlike the other branches, dataInfo is not checked for null here.
            if (mEditDataHandler.getCollageInfo(dataInfo.getIndex()) != null)
                mEditMenuHandler.addKeyframe();
        } else if (editMode == 1) { // 编辑
            // The undo step is saved before the keyframe is added so undo restores the state
            // without it.
            mEditDataHandler.onSaveStep((getString(R.string.edit_menu_keyframe)), 1);
            addMediaKeyframe(false);
        } else if (editMode == 4) {// 音频混音
            if (dataInfo != null) {
                mEditDataHandler.onSaveStep((getString(R.string.edit_menu_keyframe)), dataInfo.getType());
                SoundInfo soundInfo = ((SoundInfo) dataInfo
                        .getData());
                mKeyframeHandler.addKeyframeMusic(soundInfo, false);
                onRefresh(false);
                mDataGroupView.invalidate();
            }
        }
    }

    /**
     * 画中画
     */
    private void onClickPIP() {
        mEditDataHandler.setEditMode(5);
        mMenuFragment.onClickMenu(4);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_pip));
        mLlContainer.setVisibility(View.VISIBLE);
        if (mEditDataHandler.getCollageList().size() <= 0) {
            mMenuFragment.onClickPIP(true);
            ll_gallery.setVisibility(View.VISIBLE);
            mCollageFragment.selectAll();
        }


    }

    /**
     * 画幅
     */
    private void onClickProportion() {
        isProportion = true;
        mEditMenuHandler.onProportion();
    }

    /**
     * 恢复默认
     */
    private void onClickReset() {
        int editMode = mEditDataHandler.getEditMode();
        if (editMode == 1 || editMode == 8) { // 编辑
            // Returns when mIndex is out of range, e.g. with no scenes or after deletions.
            if (mIndex < 0 || mIndex >= mSceneList.size()) {
                return;
            }
            // The undo step is recorded before any media values change.
            onSaveStep(getString(R.string.reset), 36);
            Scene scene = mSceneList.get(mIndex);
            MediaObject mediaObject = scene.getAllMedia().get(0);
            // The container size converts normalized 0..1 coordinates into pixels for the drag
            // frame.
            int width = mLlContainer.getWidth();
            int height = mLlContainer.getHeight();
            if (mediaObject.isShowByRectF()) {
                //原始显示区域的动画
                VideoOb videoOb = (VideoOb) (mediaObject.getTag());
                if (videoOb != null) {
                    AnimInfo animInfo = videoOb.getAnimInfo();
                    MediaAnimParam animParam = videoOb.getAnimParam();
                    List<AnimationGroup> list = mediaObject.getAnimGroupList();
                    if (animInfo != null && animParam != null && list != null
                            && list.size() >= 1) {
                        Utils.resetAnimList(this, mediaObject, animParam,
                                mEditDataHandler.getAsp());
                    }
                }
                RectF rect = new RectF();
                RectF clipRectF = mediaObject.getClipRectF();
                float mediaAsp;
                // The aspect ratio comes from the crop rectangle when set, else from the full
                // media size.
                if (clipRectF != null && !clipRectF.isEmpty()) {
                    mediaAsp = clipRectF.width() / clipRectF.height();
                } else {
                    int videoWidth = mediaObject.getWidth();
                    int videoHeight = mediaObject.getHeight();
                    mediaAsp = videoWidth * 1.f / videoHeight;
                }
                //显示的和视频比例不一样的
                float auto_scale_show_ratio = mEditDataHandler.getAsp();
                // Fits the media into the frame with its ratio kept. Media 16:9 (1.78) in a 1:1
                // frame gives tempW 0.5625, so the rectangle runs from 0.21875 to 0.78125
                // vertically at full width. Narrower media is centred horizontally the same way.
                if (mediaAsp > auto_scale_show_ratio) {
                    float tempW = auto_scale_show_ratio / mediaAsp;
                    rect.set(0.0f, (1f - tempW) / 2.0f, 1.0f, (tempW + 1f) / 2.0f);
                } else {
                    float tempH = mediaAsp
                            / auto_scale_show_ratio;

                    rect.set((1f - tempH) / 2.0f, 0.0f, (tempH + 1f) / 2.0f, 1.0f);
                }
                mediaObject.setShowAngle(0);
                mediaObject.setShowRectF(rect);
                mediaObject.refresh();
                ExtSceneParam sceneParam = null;
                Object tag = mSceneList.get(mIndex).getTag();
                // The scene tag is reused when it already holds the extra parameters, else a new
                // one is attached, so the reset rotation and rectangle are kept with the scene.
                if (tag instanceof ExtSceneParam) {
                    sceneParam = (ExtSceneParam) tag;
                } else {
                    sceneParam = new ExtSceneParam();
                    mSceneList.get(mIndex).setTag(sceneParam);
                }
                sceneParam.setAngle(0);
                sceneParam.setMediaShowRectF(rect);
                RectF mRectF = new RectF(rect.left * width, rect.top * height,
                        rect.right * width, rect.bottom * height);
                mDragMediaView.setData(mRectF, 0.0f);
            } else {
                mediaObject.setShowAngle(0);
                // Corner-point media is reset to the four corners of the frame: top-left,
                // top-right, bottom-left, bottom-right.
                mediaObject.setShowPointFs(new PointF(0, 0), new PointF(1, 0),
                        new PointF(0, 1), new PointF(1, 1));
                ArrayList<PointF> arrayList = new ArrayList<PointF>();
                // The drag view takes corners in the order top-left, top-right, bottom-right,
                // bottom-left, which differs from the order given to setShowPointFs.
                arrayList.add(new PointF(mediaObject.getLt().x * width,
                        mediaObject.getLt().y * height));
                arrayList.add(new PointF(mediaObject.getRt().x * width,
                        mediaObject.getRt().y * height));
                arrayList.add(new PointF(mediaObject.getRb().x * width,
                        mediaObject.getRb().y * height));
                arrayList.add(new PointF(mediaObject.getLb().x * width,
                        mediaObject.getLb().y * height));
                mDragMediaView.setData(arrayList, 0.0f);
            }
            // A keyframe is written after the reset so the reset holds at the current time.
            addMediaKeyframe(true);
            onSaveDraft(1);
        } else {
            mEditMenuHandler.onReset();
            mDragHandler.onReset();
        }
    }

    /**
     * 分割
     */
    private void onClickSplit() {
        int editMode = mEditDataHandler.getEditMode();
        if (editMode == 5) { // 画中画
            mEditMenuHandler.onPipSplit();
        } else if (editMode == 1) { // 编辑
            setIndex(mNailLine.getIndex());
            // Only splits when isIndex returns false for the selected scene.
            if (!isIndex()) {
                split(getString(R.string.edit_menu_split));
            }
        } else {
            TimeDataInfo<Object> dataInfo = mDataGroupView
                    .getCurrentData();
            if (dataInfo != null) {
                // Splitting needs at least 100 ms on each side of the playhead. An item from 1000
                // to 3000 can split between 1100 and 2900.
                if ((dataInfo.getTimelineEnd() - getCurrentPosition() < 100)
                        || (getCurrentPosition() - dataInfo
                        .getTimelineStart() < 100)) {
                    onToast(getString(R.string.error_split_no));
                } else {
                    mDragHandler.onSave();
                    onSaveStep((getString(R.string.edit_menu_split)), dataInfo.getType());
                    // If the split fails, the undo step saved just before is removed so no empty
                    // step is left.
                    if (!dataInfo.split()) {
                        onDeleteStep();
                    }
                }
            }
        }
    }

    /**
     * 文字/贴图
     */
    private void onClickTextAndSticker() {
        // Returns without doing anything if the container or handlers are not set up yet.
        if (null != mLlContainer && mEditDataHandler != null
                && mEditMenuHandler != null) {
            mLlContainer.setVisibility(View.VISIBLE);
            mEditDataHandler.setEditMode(3);
            mMenuFragment = mEditMenuHandler.getMenuFragment();
            mMenuFragment.onClickMenu(3);
            editMode();
            showHideTopBar(getString(R.string.text_sticker));
        }
    }

    private boolean onClickVideo(float x, float y) {
        // While a sub-menu is open, clicks on the video are consumed and do nothing else.
        if ($(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
            return true;
        }
        int editMode = mEditDataHandler.getEditMode();
        // Outside edit mode the hit test tries text and stickers, picture in picture, watermark,
        // doodle and last the ending; the first match takes the click.
        if (editMode == 0) {// 不是编辑状态
            // 判断是否在文字和贴图列表中
            if (clickJudgeText(x, y, true)) {
                return true;
            }

            // 判断是否在画中画列表中
            if (clickJudgePIP(x, y, true)) {
                return true;
            }
            // 判断是否在水印列表中
            if (clickJudgeMASK(x, y, true)) {
                return true;
            }
            // 判断是否在涂鸦列表中
            boolean doodle = clickJudgeDoodle(true);
            if (!doodle) {
                return clickJudgeEnding(x, y);
            } else {
                return doodle;
            }
        } else if (editMode == 3) {
            return clickJudgeText(x, y, false);
        } else if (editMode == 5) {// 画中画
            return clickJudgePIP(x, y, false);
        } else if (editMode == 9) {// 水印
            return clickJudgeMASK(x, y, false);
        } else if (editMode == 12) {// 涂鸦
            return clickJudgeDoodle(false);
        }
        return false;
    }

    /**
     * 水印
     */
    private void onClickWatermark() {
        mEditDataHandler.setEditMode(9);
        mLlContainer.setVisibility(View.VISIBLE);
        mMenuFragment.onClickMenu(9);
        editMode();
        showHideTopBar(getString(R.string.edit_menu_mosaic));
    }

    /**
     * 裁剪返回值
     */
    private void onCrop(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                Scene scene = intent
                        .getParcelableExtra("intent_extra_scene");
                if (scene == null) {
                    return;
                }
                MediaObject mediaObject = scene.getAllMedia().get(0);
                RectF clipRectF = mediaObject.getClipRectF();
                float asp = 0f;
                if (clipRectF != null && !clipRectF.isEmpty()) {
                    asp = clipRectF.width() / clipRectF.height();
                } else {
                    asp = (float) mediaObject.getWidth()
                            / (float) mediaObject.getHeight();
                }
                // The old animation list is cleared because it was based on the size before
                // cropping.
                mediaObject.setAnimationList_2(null);
                float auto_scale_show_ratio = mVirtualVideoView
                        .getPreviewAspectRatio();
                // A width of 1000 is only a reference size for the preview ratio. At 16:9 (1.78)
                // the height is 562, and fixShowRectF fits the new ratio inside it.
                int showWidth = 1000;
                int showHeight = (int) (showWidth / auto_scale_show_ratio);
                RectF rect = new RectF();
                MiscUtils.fixShowRectF(asp, showWidth, showHeight, rect);
                // Media rotated to landscape gets no show rectangle.
                mediaObject.setShowRectF(!mediaObject.checkIsLandRotate() ? rect : null);
                Object tag = scene.getTag();
                if (tag instanceof ExtSceneParam) {// 更改虚化背景
                    ExtSceneParam sceneParam = (ExtSceneParam) tag;
                    MediaObject backgroundMedia = scene.getBackground();
                    // A blurred background (bgBlur not -1) takes the new trim, crop, rotation and
                    // flip so it stays matched to the main media.
                    if (sceneParam.getBgBlur() != -1
                            && backgroundMedia != null) {
                        backgroundMedia.setTimeRange(
                                mediaObject.getTrimStart(),
                                mediaObject.getTrimEnd());
                        backgroundMedia.setClipRectF(clipRectF);
                        backgroundMedia.setShowAngle(Utils.getBGShowAngle(mediaObject.getShowAngle()));
                        backgroundMedia.setFlipType(mediaObject.getFlipType());
                    }
                }
                // The undo step is saved before the cropped scene replaces the old one at mIndex.
                mEditDataHandler.onSaveMediaStep(getString(R.string.edit_menu_crop));
                mSceneList.set(mIndex, scene);
                mNailLine.onChange(scene, mIndex);
                // mIndex is checked only here; the set call before it throws if mIndex is out of
                // range.
                if (mIndex >= 0 && mIndex < mSceneList.size()) {
                    AnimUtil.afreshBinAnim(this, mSceneList.get(mIndex), mVirtualVideoView.getVideoWidth(), mVirtualVideoView.getVideoHeight());
                }
                mMenuFragment.setCurrentLevel(1);
                resetHome();
                onRefresh(true);
                onSaveDraft(1);
            }
        }
    }


}
