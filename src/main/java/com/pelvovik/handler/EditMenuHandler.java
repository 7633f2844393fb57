/*
 * Routes taps from the main edit menu to secondary editing panels and shows each one in a shared
 * container, choosing what to bind to it from the edit mode held by EditDataHandler and the object
 * the OnMenuHandleListener host reports as current. Most panels are created on first use, cached
 * in fields and shown through changeFragment. That method hides the previous panel, adds or shows
 * the target and records it as mCurrentFragment, so back presses, activity results and scene
 * switches can be forwarded to it. Text recognition, PIP dragging and cutout helpers built in the
 * constructor call back here to open panels or refresh the menu. The class also builds PIP media
 * from picker results, inserts mask items through a drag view, and copies one subtitle's style,
 * position, animation or size to the others. release unregisters the position listener and drops
 * the cached panels.
 */
package com.pelvovik.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvovik.R;
import com.pelvovik.activity.CropRotateMirrorActivity;
import com.pelvovik.activity.ExtPhotoActivity;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.demo.picture.model.SubtitleInfo;
import com.pelvovik.fragment.EditMenuFragment;
import com.pelvovik.fragment.edit.AlphaFragment;
import com.pelvovik.fragment.edit.AnimNewFragment;
import com.pelvovik.fragment.edit.AudioDiluteFragment;
import com.pelvovik.fragment.edit.AudioFragment;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.edit.BeautyFragment;
import com.pelvovik.fragment.edit.BlurryFragment;
import com.pelvovik.fragment.edit.BooksStyleFragment;
import com.pelvovik.fragment.edit.CanvasFragment;
import com.pelvovik.fragment.edit.CutoutFragment;
import com.pelvovik.fragment.edit.DoodleFragment;
import com.pelvovik.fragment.edit.EffectsFragment;
import com.pelvovik.fragment.edit.EqualizerFragment;
import com.pelvovik.fragment.edit.FilterFragment;
import com.pelvovik.fragment.edit.FreezeFragment;
import com.pelvovik.fragment.edit.KadianFragment;
import com.pelvovik.fragment.edit.LevelFragment;
import com.pelvovik.fragment.edit.MaskFragment;
import com.pelvovik.fragment.edit.MixedModeFragment;
import com.pelvovik.fragment.edit.MusicFragment;
import com.pelvovik.fragment.edit.NoiseFragment;
import com.pelvovik.fragment.edit.OSDFragment;
import com.pelvovik.fragment.edit.PictureDurationFragment;
import com.pelvovik.fragment.edit.ProportionFragment;
import com.pelvovik.fragment.edit.RoleFragment;
import com.pelvovik.fragment.edit.SoundFragment;
import com.pelvovik.fragment.edit.SpeedCurveFragment;
import com.pelvovik.fragment.edit.SpeedFragment;
import com.pelvovik.fragment.edit.StickerAnimFragment;
import com.pelvovik.fragment.edit.StickerFragment;
import com.pelvovik.fragment.edit.SubtitleFragment;
import com.pelvovik.fragment.edit.SubtitleTemplateFragment;
import com.pelvovik.fragment.edit.ToningFragment;
import com.pelvovik.fragment.edit.TransitionFragment;
import com.pelvovik.fragment.edit.VoiceChangerFragment;
import com.pelvovik.fragment.edit.VolumeFragment;
import com.pelvovik.fragment.edit.WatermarkAddFragment;
import com.pelvovik.fragment.particle.ParticleFragment;
import com.pelvovik.fragment.subtitle.SubtitleBacthEditFragment;
import com.pelvovik.fragment.subtitle.SubtitleNewFragment;
import com.pelvovik.fragment.subtitle.TextToSpeechFragment;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.handler.edit.EditPIPHandler;
import com.pelvovik.handler.edit.EditTextHandler;
import com.pelvovik.handler.edit.MediaCutoutHandler;
import com.pelvovik.listener.ILoading;
import com.pelvovik.listener.OnCollaageListener;
import com.pelvovik.listener.OnEditMenuListener;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.SegmentReverseCallBack;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.listener.VideoMenuHandlerListener;
import com.pelvovik.manager.AnalyzerManager;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.flower.Flower;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.mvp.model.MOFragmentModel;
import com.pelvovik.ui.ColorpickerView;
import com.pelvovik.ui.DoodleView;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.dialog.IdentifyDialog;
import com.pelvovik.ui.dialog.UnifiedSettingDialog;
import com.pelvovik.ui.edit.DataGroupView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.ui.edit.EditDragView;
import com.pelvovik.ui.edit.ThumbNailLineGroup;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.helper.SegmentReverseHelper;
import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主菜单页面(菜单编辑)处理逻辑
 */
public class EditMenuHandler  implements VideoMenuHandlerListener, PreviewPositionListener {
    private static final String TAG = "EditMenuHandler";

    private final Context mContext; //上下文
    private final VideoHandlerListener mVideoListener; //'监听'控制主类
    /**
     * Host callback that supplies the selected object, the drag handler and the data view, and
     * performs main-track operations; most menu actions hand off to it when the edit mode is not
     * 5.
     */
    private final OnMenuHandleListener mListener;//'监听'菜单页面回调

    /**
     * The field has the same simple name as its type, so expressions such as
     * OnCollaageListener.onAddWatermark() resolve to this instance field rather than to a static
     * member of the interface.
     */
    private final OnCollaageListener OnCollaageListener;
    private final ILoading mILoading;  //加载动画

    //页面相关
    private EditMenuFragment mMenuFragment;//主菜单 Fragment
    /**
     * Set only by the three-argument changeFragment and cleared by hideFragment and release; null
     * means no secondary panel is showing, and onBack then returns 0.
     */
    private BaseFragment mCurrentFragment;    //当前显示的 Fragment
    /**
     * On phones its bottom margin is raised to 74dp while the watermark panel is open and set back
     * to 0 when that level is cancelled.
     */
    private RelativeLayout mLlContainer;    //Fragment 显示的容器

    private final FragmentManager mManager; //Fragment 管理器
    private final View mRoot; //root 根视图
    private final EditDataHandler mEditDataHandler;
    private final EditTextHandler mTextHandler;
    private final EditPIPHandler mPIPHandler;
    private final MediaCutoutHandler mCutoutHandler;
    /**
     * When true, addCollage sets a zero mix factor on each newly added media and runs person
     * segmentation on it.
     */
    private boolean isPIP;
    /**
     * Read once from the SDK UI configuration; it chooses between showing things in-page with
     * slide animations and launching separate activities, and between the pad and phone animation
     * sets.
     */
    private final boolean isPad;

    //加载彩条缩略图
    private ThumbNailLineGroup mNailLine;
    /**
     * Supplied through setDragBorderView and handed to the mask panel on every onMask call; it
     * stays null until that setter runs.
     */
    private DragBorderLineView mDragBorderLineView;

    private final UIConfiguration mUIConfig;
    /**
     * Message code posted to mHandler so the container's bottom margin is restored 100ms after the
     * watermark level is cancelled.
     */
    private final int mMsgRestore = 20;
    /**
     * Created by initHandle in the constructor and set to null by release; onCancelThree falls
     * back to restoring the margin directly when it is null.
     */
    private Handler mHandler;
    ///////////各个二级菜单
    private IdentifyDialog mIdentifyDialog;
    private TransitionFragment mTransitionFragment; //转场
    private FilterFragment mFilterFragment;//滤镜
    private AlphaFragment mAlphaFragment; //透明度
    private StickerFragment mStickerFragment; //贴纸
    private StickerAnimFragment mStickerAnimFragment;//贴纸动画
    private SubtitleFragment mSubtitleFragment; //老字幕
    private SubtitleNewFragment mSubtitleNewFragment;//新字幕
    /**
     * The three canvas fields hold separate CanvasFragment instances, and each is given its own
     * fixed mode value (2, 0 or 1) every time it is opened.
     */
    private CanvasFragment mCanvasFragmentBlurry;//背景模糊
    private CanvasFragment mCanvasFragmentColor; //背景色
    private CanvasFragment mCanvasFragmentStyle;//背景样式
    private WatermarkAddFragment mWatermarkAddFragment;
    private EffectsFragment mEffectsFragment;//特效
    private DoodleFragment mDoodleFragment;//涂鸦
    private BeautyFragment mBeautyFragment; //美颜
    private BlurryFragment mBlurryFragment; //模糊
    private BooksStyleFragment mBooksStyleFragment;
    private CutoutFragment mCutoutFragment;//抠图
    private KadianFragment mKadianFragment; //卡点
    private SpeedFragment mSpeedFragment;//变速
    private FreezeFragment mFreezeFragment; //定格
    private ToningFragment mToningFragment; //调节
    private MusicFragment mMusicFragment;   //音乐
    private SoundFragment mSoundFragment;//音效
    private VolumeFragment mVolumeFragment; //音量
    private VoiceChangerFragment mVoiceChangerFragment;//变声
    private AudioFragment mAudioFragment;//录音
    private SubtitleTemplateFragment mSubtitleTemplateFragment;//字幕模板
    private TextToSpeechFragment mTextToSpeechFragment;//文字转语音
    private AudioDiluteFragment mDiluteFragment;//人声淡化
    private SubtitleBacthEditFragment mBacthEditFragment; //字幕批量编辑界面

    private SpeedCurveFragment mSpeedCurveFragment;//曲线变速
    /**
     * onClickAnim keeps one instance per animation type (1 in, 2 out, 3 group), so each panel
     * keeps its own state between openings.
     */
    private AnimNewFragment mAnimNewFragmentIn, mAnimNewFragmentOut, mAnimNewFragmentGroup;//新动画
    private MixedModeFragment mMixedModeFragment;


    private PictureDurationFragment mPictureDurationFragment;//照片时长
    private OSDFragment mOSDFragment;//模糊，马赛克，一些结构
    private MaskFragment mMaskFragment;//遮罩
    private ParticleFragment mParticleFragment;//粒子效果
    /**
     * Colour picker overlay shown over the preview during cutout with the source bitmap; colours
     * picked on it go to mCutoutFragment.
     */
    private ColorpickerView mCpvColor;
    /**
     * True while the cutout overlay is up; onGetPosition, the PIP onFresh callback and
     * onCancelFour clear it.
     */
    private boolean mIsCutout = false;
    private ProportionFragment mProportionFragment;
    private RoleFragment mRoleFragment;
    private NoiseFragment mNoiseFragment;
    private EqualizerFragment mEqualizerFragment;
    private LevelFragment mLevelFragment;
    private UnifiedSettingDialog mUnifiedSettingDialog;
    /**
     * Mask item that addImp is creating; the drag view listener and endOSD write its normalised
     * show rectangle.
     */
    private MOInfo mCurrentInfo;

    /**
     * Style models for mask items, filled by addImp from MOFragmentModel sized to the preview
     * container whenever it holds fewer than three entries; getMOModel searches it by type.
     */
    private List<MOFragmentModel.MOModel> mModelList = new ArrayList<>();

    /**
     * Order matters here: the fields are assigned first, loadMenu(false) creates and commits the
     * menu fragment with the menu hidden, initVew binds the picker and container views that later
     * callbacks use, and initHandle prepares the margin-restore handler. Only after that are the
     * text, PIP and cutout helpers wired to callbacks that touch those views.
     */
    public EditMenuHandler(Context context, View root, EditDataHandler editDataHandler, FragmentManager manager,
                           OnMenuHandleListener menuHandleListener, OnCollaageListener listener, ILoading loading, boolean isPIP) {
        this.isPIP = isPIP;
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        mContext = context;
        mILoading = loading;
        // The context must also implement VideoHandlerListener; otherwise this cast throws
        // ClassCastException and the handler is never built.
        mVideoListener = (VideoHandlerListener) context;
        OnCollaageListener = listener;
        mRoot = root;
        mEditDataHandler = editDataHandler;
        mManager = manager;
        mListener = menuHandleListener;
        mUIConfig = SdkEntry.getSdkService().getUIConfig();
        loadMenu(false);
        initVew();
        initHandle();

        mTextHandler = new EditTextHandler(mContext, mVideoListener);
        mTextHandler.setListener(new EditTextHandler.OnTextListener() {
            @Override
            public void onHideAI(int state) {
                mEditDataHandler.setShowAIIdentify(state);
                mMenuFragment.fresh();
            }

            @Override
            public void onSuccess(ArrayList<WordInfo> list, ArrayList<WordInfoExt> listExt, boolean isClear) {
                // Records an undo step before any subtitle list changes, so the recognised result
                // can be reverted as one step.
                mEditDataHandler.onSaveStep(mContext.getString(R.string.edit_menu_identify_subtitles), 3002);
                // With isClear, both the old WordInfo list and the new-style word list are emptied
                // before the results are added; without it, the recognised words are appended to
                // the existing subtitles.
                if (isClear) {
                    mEditDataHandler.deleteAllWord();
                    mEditDataHandler.deleteWordNewAll();
                }
                mEditDataHandler.addWordInfoList(list);
                mEditDataHandler.addWordNewInfoList(listExt);
                // Resets the recognition state to 0, then refreshes the menu and the editor so the
                // new subtitles render.
                mEditDataHandler.setShowAIIdentify(0);
                mMenuFragment.fresh();
                mVideoListener.getEditor().refresh();
            }
        });

        mPIPHandler = new EditPIPHandler(mContext, true, mVideoListener);
        // The drag view, its border line and the lock button come from the root layout, so the
        // root must contain these ids.
        mPIPHandler.setDrag((EditDragMediaView) mRoot.findViewById(R.id.drag_pip),
                (DragBorderLineView) mRoot.findViewById(R.id.dbl_view),
                (ImageView) mRoot.findViewById(R.id.btn_lock_pip));
        mPIPHandler.setListener(new EditPIPHandler.OnPIPHandlerListener() {
            @Override
            public void onCutout(Bitmap bitmap) {
                // Uses the current collage's show angle and show rectangle, together with the
                // container's pixel size, so the picker overlay lines up with the PIP on screen.
                if (mCutoutFragment == null) {
                    mCutoutFragment = CutoutFragment.newInstance();
                }
                MediaObject mediaObject = ((CollageInfo) mListener.getCurrent()).getMediaObject();
                mCpvColor.setOriginalDrawable(bitmap, mediaObject.getShowAngle(), mediaObject.getShowRectF(),
                        mVideoListener.getContainer().getWidth(), mVideoListener.getContainer().getHeight());
                mCpvColor.setVisibility(View.VISIBLE);
                // setShowZoom is posted so it runs after the picker, now made visible, has been
                // laid out.
                mCpvColor.post(() -> mCpvColor.setShowZoom(true));
                mIsCutout = true;
                mCutoutFragment.setObject(((CollageInfo) mListener.getCurrent()).getMediaObject());
                changeFragment(mCutoutFragment);
            }

            @Override
            public void onFresh() {
                mIsCutout = false;
                mPIPHandler.dragPIPMedia(-1);
                mMenuFragment.onClickMenu(4);
            }

            @Override
            public void onFreshView() {
                mVideoListener.freshDataGroup();
            }

            @Override
            public void onKeyframe(boolean keyframe) {
                mListener.onKeyframe(keyframe);
            }
        });
        // Hides the PIP drag view only after the root's next layout pass, by posting to it.
        mRoot.findViewById(R.id.drag_pip).post(() -> mRoot.findViewById(R.id.drag_pip).setVisibility(View.GONE));
        // Registers for playback progress so onGetPosition is called; release unregisters it.
        mVideoListener.registerPositionListener(this);

        mCutoutHandler = new MediaCutoutHandler(mContext, mVideoListener);
        // Main-track cutout works on the first media of the current scene, hides the host's drag
        // frame and calls setShowZoom directly rather than posting it as the PIP path does.
        mCutoutHandler.setListener(bitmap -> {
            if (mCutoutFragment == null) {
                mCutoutFragment = CutoutFragment.newInstance();
            }
            // get(0) requires the current scene to hold at least one media object.
            MediaObject object = mVideoListener.getCurrentScene().getAllMedia().get(0);
            mCpvColor.setOriginalDrawable(bitmap, object.getShowAngle(), object.getShowRectF(),
                    mVideoListener.getContainer().getWidth(), mVideoListener.getContainer().getHeight());
            mCpvColor.setVisibility(View.VISIBLE);
            mCpvColor.setShowZoom(true);
            mIsCutout = true;
            mListener.hideDrag();
            mCutoutFragment.setObject(object);
            changeFragment(mCutoutFragment);
        });
    }

    @Override
    public void addWatermark(Scene scene) {
        if (mWatermarkAddFragment != null) {
            mWatermarkAddFragment.editWatermark(scene);
        }
    }

    /**
     * 事件监听
     */
    private final OnEditMenuListener mMenuListener = new OnEditMenuListener() {
        @Override
        public boolean isMorph() {

            if (mEditDataHandler.getEditMode() == 5) {
                if (mListener.getCurrentCollage() != null) {
                    return mListener.getCurrentCollage().getMediaObject().isShowByRectF();
                } else {
                    return false;
                }
            } else if (mEditDataHandler.getEditMode() == 1) {
                return mVideoListener.getCurrentScene().getAllMedia().get(0).isShowByRectF();
            } else {
                return false;
            }
        }

        @Override
        public void onAddWatermark() {

            if (isPad) {
                // True when no panel is showing, when a different panel is current, or when the
                // OSD panel is current but hidden.
                if (mCurrentFragment == null || (mCurrentFragment != mOSDFragment || !mOSDFragment.isVisible())) {
                    EditDragHandler dragHandle = mListener.getDragHandle();
                    if (dragHandle.mMOInfo != null) {
                        dragHandle.onSave();
                        mEditDataHandler.onChange(true);
                    }
                }
            }

            if (mWatermarkAddFragment == null) {
                mWatermarkAddFragment = WatermarkAddFragment.newInstance();
            }
            mWatermarkAddFragment.setWatermarkListener(new WatermarkAddFragment.OnWatermarkListener() {

                @Override
                public void onAdd() {
                    mMenuFragment.watermark(true);
                }

                @Override
                public void onAddWatermark() {
                    OnCollaageListener.onAddWatermark();
                }

                @Override
                public void onBack() {
                    mMenuFragment.onBackPressed();
                }

                @Override
                public void onDelete() {
                    mMenuFragment.watermark(false);
                }
            });

            // Mode 10 is the value that onCancelThree and onDelete test to route actions to the
            // watermark panel.
            mEditDataHandler.setEditMode(10);
            mWatermarkAddFragment.init();

            if (!isPad) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlContainer.getLayoutParams();
                layoutParams.bottomMargin = CoreUtils.dip2px(mContext, 74);
                mLlContainer.setLayoutParams(layoutParams);
            }

            changeFragment(mWatermarkAddFragment);
        }

        @Override
        public void onAdjust() {
            if (mToningFragment == null) {
                mToningFragment = ToningFragment.newInstance(false);
                // The switch callback ignores a request for the panel that is already current;
                // otherwise it swaps to the other panel through changAdjust or changeFilter. It is
                // installed only when the panel is first created.
                mToningFragment.setOnClickFASwitch(new FilterFragment.OnClickFASwitch() {
                    @Override
                    public void onAdjust(FilterInfo filterInfo) {
                        if (mCurrentFragment instanceof ToningFragment)
                            return;
                        changAdjust(filterInfo);
                    }

                    @Override
                    public void onFilter(FilterInfo filterInfo) {
                        if (mCurrentFragment instanceof FilterFragment)
                            return;
                        changeFilter(filterInfo);
                    }
                });
            }
            if (mEditDataHandler.getEditMode() == 5) {
                if (mListener.getCurrent() == null)
                    return;
                CollageInfo info = (CollageInfo) mListener.getCurrent();
                mToningFragment.setPIP(info.getMediaObject());
            } else if (mEditDataHandler.getEditMode() == 7) {
                FilterInfo filterInfo;
                if (mListener.getCurrent() != null) {
                    filterInfo = (FilterInfo) mListener.getCurrent();
                    if (filterInfo.getMediaParamImp() != null) {
                        mToningFragment.setFilterInfo(filterInfo);
                    }
                } else if (isPad) {
                    return;
                }

            } else if (mEditDataHandler.getEditMode() == 1) {
                mListener.onEditMode();
                mToningFragment.setSceneFilter();
            }
            changeFragment(mToningFragment);
        }

        @Override
        public void onAlpha() {
            if (mAlphaFragment == null) {
                mAlphaFragment = AlphaFragment.newInstance();
            }
            if (mEditDataHandler.getEditMode() == 5) {
                mAlphaFragment.setPip((CollageInfo) mListener.getCurrent());
            } else {
                mAlphaFragment.switchScene();
            }
            changeFragment(mAlphaFragment);
        }

        @Override
        public void onAnim() {
            if (mStickerAnimFragment == null) {
                mStickerAnimFragment = StickerAnimFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl());
            }
            mStickerAnimFragment.setStickerInfo((StickerInfo) mListener.getCurrent());
            changeFragment(mStickerAnimFragment);
        }

        @Override
        public void onAudio() {
            OnCollaageListener.setPipAlbumVisibility();
            if (mListener.isCanAdd()) {
                if (mAudioFragment == null) {
                    mAudioFragment = AudioFragment.newInstance();
                }
                mAudioFragment.setOnAudioListener(new AudioFragment.OnAudioListener() {

                    @Override
                    public void onStartRecord() {
                    }

                    @Override
                    public void onStopRecord(boolean add) {
                    }
                });
                changeFragment(mAudioFragment);
            }
        }

        @Override
        public void onAudioDilute() {
            if (mDiluteFragment == null) {
                mDiluteFragment = AudioDiluteFragment.newInstance();
            }
            mDiluteFragment.setSoundInfo((SoundInfo) mListener.getCurrent());
            changeFragment(mDiluteFragment);
        }

        @Override
        public void onBeauty(boolean isBeauty) {
            if (mBeautyFragment == null) {
                mBeautyFragment = BeautyFragment.newInstance();
            }
            if (mEditDataHandler.getEditMode() == 5) {
                mBeautyFragment.setPIPObject((CollageInfo) mListener.getCurrent());
            } else {
                mBeautyFragment.switchScene();
                mListener.onEditMode();
            }
            mBeautyFragment.setmIsBeauty(isBeauty);
            changeFragment(mBeautyFragment);
        }

        @Override
        public void onBlur() {
            if (mListener.isCanAdd()) {
                if (mCurrentFragment != null && mCurrentFragment == mOSDFragment && mOSDFragment.isVisible()) {
                    mOSDFragment.setMosaic(false);
                    mEditDataHandler.setEditMode(9);
                    mOSDFragment.onPadAdd(false);
                } else {
                    if (mOSDFragment == null) {
                        mOSDFragment = OSDFragment.newInstance();
                    }
                    mOSDFragment.setCurrentInfo(null);
                    mOSDFragment.setMosaic(false);
                    mEditDataHandler.setEditMode(9);
                    changeFragment(mOSDFragment);
                }
            } else {
                Log.e(TAG, "onMosaic: " + mOSDFragment);
            }
        }

        @Override
        public void onBlurry() {
            if (mBlurryFragment == null) {
                mBlurryFragment = BlurryFragment.newInstance();
            }
            switch (mEditDataHandler.getEditMode()) {
                case 1:
                    mBlurryFragment.switchScene();
                    break;
                case 5:
                    mBlurryFragment.setCollage(mListener.getCurrentCollage());
                    break;
            }
            changeFragment(mBlurryFragment);
        }

        @Override
        public void onCancel() {
            loadMenu(false);
            if (mListener != null) {
                mListener.onBack();
            }
        }

        @Override
        public void onCancelFour() {
            if (mListener != null) {
                mListener.onFourToThree();
            }
            mIsCutout = false;
        }

        @Override
        public void onCancelThree() {
            if (mListener != null) {
                mListener.onThreeToTwo();
                int mode = mEditDataHandler.getEditMode();
                if (mode == 5) {
                    mPIPHandler.dragPIPMedia(-1);
                } else if (mode == 10) {
                    if (mWatermarkAddFragment != null && mCurrentFragment instanceof WatermarkAddFragment) {
                        mWatermarkAddFragment.onBack();
                    }
                    if (mHandler != null) {
                        mHandler.removeMessages(mMsgRestore);
                        mHandler.sendEmptyMessageDelayed(mMsgRestore, 100);
                    } else if (!isPad) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlContainer.getLayoutParams();
                        layoutParams.bottomMargin = CoreUtils.dip2px(mContext, 0);
                        mLlContainer.setLayoutParams(layoutParams);
                    }
                }
            }
        }

        @Override
        public void onCanvasBlurry() {
            if (mCanvasFragmentBlurry == null) {
                mCanvasFragmentBlurry = CanvasFragment.newInstance(mUIConfig.backgroundUrl);
            }
            mCanvasFragmentBlurry.setMode(2);
            mCanvasFragmentBlurry.switchScene();
            changeFragment(mCanvasFragmentBlurry);
        }

        @Override
        public void onCanvasColor() {
            if (mCanvasFragmentColor == null) {
                mCanvasFragmentColor = CanvasFragment.newInstance(mUIConfig.backgroundUrl);
            }
            mCanvasFragmentColor.setMode(0);
            mCanvasFragmentColor.switchScene();
            changeFragment(mCanvasFragmentColor);
        }

        @Override
        public void onCanvasStyle() {
            if (mCanvasFragmentStyle == null) {
                mCanvasFragmentStyle = CanvasFragment.newInstance(mUIConfig.backgroundUrl);
            }
            mCanvasFragmentStyle.setMode(1);
            mCanvasFragmentStyle.switchScene();
            // The style panel gets the collage listener here; results for request code 602 come
            // back through onActivityResult to this same instance.
            mCanvasFragmentStyle.setOnCollageListener(OnCollaageListener);
            changeFragment(mCanvasFragmentStyle);
        }

        @Override
        public void onCopy() {
            if (mEditDataHandler.getEditMode() == 5) {
                if (!mPIPHandler.onCopy()) {
                    onToast(mContext.getString(R.string.error_copy_no));
                }
            } else {
                mListener.onCopy();
            }
        }

        @Override
        public void onCrop() {
            switch (mEditDataHandler.getEditMode()) {
                case 1:
                    mListener.onCrop();
                    break;
                case 5:
                    if (mListener.getCurrent() == null) {
                        return;
                    }
                    Scene scene = VirtualVideo.createScene();
                    try {
                        MediaObject mo = ((CollageInfo) mListener.getCurrent()).getMediaObject();
                        MediaObject newMo = new MediaObject(mo.getMediaPath());
                        newMo.setClipRectF(mo.getClipRectF());
                        newMo.setClipRect(mo.getClipRect());
                        if (mo.getTag() != null) {
                            newMo.setTag(mo.getTag());
                        }
                        scene.addMedia(newMo);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                    if (mPIPHandler.isLockSize()) {
                        onToast(mContext.getString(R.string.locking_size_prompt));
                    } else {
                        if (isPad) {
                            mListener.onPIPCrop(scene, mPIPHandler.isLockAngle(), 610);
                        } else {
                            CropRotateMirrorActivity.onCropEdit(mContext, scene, mPIPHandler.isLockAngle(), 610);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onCutout() {
            switch (mEditDataHandler.getEditMode()) {
                case 1:
                    mCutoutHandler.onCutout(mVideoListener.getCurrentScene().getAllMedia().get(0));
                    break;
                case 5:
                    if (mListener.getCurrent() == null) {
                        return;
                    }
                    mPIPHandler.onCutout(((CollageInfo) mListener.getCurrent()).getMediaObject());
                    break;
            }
        }

        @Override
        public void onDelete() {
            if (mWatermarkAddFragment != null && mCurrentFragment instanceof WatermarkAddFragment && mEditDataHandler.getEditMode() == 10) {
                mWatermarkAddFragment.onDelete();
            } else {
                mListener.onDelete();
            }
        }

        @Override
        public void onDeleteWatermark() {
            mEditDataHandler.setEditMode(9);
            addOSD();
        }

        @Override
        public void onEdit() {
            switch (mEditDataHandler.getEditMode()) {
                case 3:
                    Object object = mListener.getCurrent();
                    if (object instanceof StickerInfo) {
                        onEditSticker();
                    } else if (object instanceof WordTemplateInfo) {
                        onEditSubtitleTemplate();
                    }
                    break;
                case 9:
                    if (mOSDFragment == null) {
                        mOSDFragment = OSDFragment.newInstance();
                    }
                    MOInfo mOInfo = (MOInfo) mListener.getCurrent();
                    mEditDataHandler.setEditMode(9);
                    if (mOInfo.getName().contains(mContext.getString(R.string.osd_rb_osd))) {
                        return;
                    } else {
                        // The mosaic flag comes from comparing the item's style id with the
                        // ordinal of the mosaic type.
                        mOSDFragment.setMosaic(mOInfo.getStyleId() == DewatermarkObject.Type.mosaic.ordinal());
                        mOSDFragment.setCurrentInfo(mOInfo);
                        changeFragment(mOSDFragment);
                    }
                    break;
                case 6:
                    if (mEffectsFragment == null) {
                        mEffectsFragment = EffectsFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl(), mUIConfig.mMinVerEffect);
                    }
                    mEffectsFragment.setEffectInfo((EffectInfo) mListener.getCurrent());
                    changeFragment(mEffectsFragment);
                    break;
            }
        }

        @Override
        public void onEqualizer() {
            if (mEqualizerFragment == null) {
                mEqualizerFragment = EqualizerFragment.newInstance();
            }
            switch (mEditDataHandler.getEditMode()) {
                case 4:
                    mEqualizerFragment.setSoundInfo((SoundInfo) mListener.getCurrent());
                    break;
                case 5:
                    mEqualizerFragment.setCollageInfo(mListener.getCurrentCollage());
                    break;
            }
            changeFragment(mEqualizerFragment);
        }

        @Override
        public void onExtractMusic() {
            if (isPad) {
                OnCollaageListener.onExtractMusic();
            } else {
                SelectMediaActivity.extractMusic(mContext, 616);
            }
        }

        @Override
        public void onFilter() {
            if (isPad) {
                if (mFilterFragment == null) {
                    mFilterFragment = FilterFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.filterUrl, mUIConfig.mMinVerFilter, false);
                }
                switch (mEditDataHandler.getEditMode()) {
                    case 5:
                        mFilterFragment.setPipObject(((CollageInfo) mListener.getCurrent()).getMediaObject());
                        break;
                    case 7:
                        mFilterFragment.setFilterInfo((FilterInfo) mListener.getCurrent());
                        break;
                    case 1:
                        mListener.onEditMode();
                        break;
                }
                changeFragment(mFilterFragment);
            } else {
                changeFilter(null);
            }
        }

        @Override
        public void onFreeze() {
            if (mEditDataHandler.getEditMode() == 5) {
                if (!mPIPHandler.onFreeze()) {
                    onToast(mContext.getString(R.string.error_freeze_no));
                }
            } else {
                addFreeze();
            }
        }

        @Override
        public void onGetCurrentPosition(float duration) {
            int editMode = mEditDataHandler.getEditMode();

            if (mBacthEditFragment != null && editMode == 3) {
                mBacthEditFragment.onGetCurrentPosition(duration);
            } else if (mKadianFragment != null && editMode == 4) {
                mKadianFragment.onGetCurrentPosition(duration);
            }
        }

        @Override
        public void onHideFragment() {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_to_right);
            mRoot.findViewById(R.id.ll_menu_fragment).startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideFragment();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        @Override
        public void onIdentifyLyrics() {
            saveSub();
            if (mEditDataHandler.getMusicList().size() > 0) {
                mTextHandler.aiIdentifyLyrics(mEditDataHandler.getMusicInfoList());
            } else {
                onToast(mContext.getString(R.string.error_identify_lyrics_no));
            }
        }

        @Override
        public void onIdentifySubtitles() {
            saveSub();
            if (mVideoListener.getSceneList() == null) {
                onToast(mContext.getString(R.string.error_scene_none));
            } else {
                if (mEditDataHandler.isMute()) {
                    onToast(mContext.getString(R.string.auto_prompt));
                } else {
                    onIdentifyDialog();
                }
            }
        }

        @Override
        public void onKadian() {
            if (mKadianFragment == null) {
                mKadianFragment = KadianFragment.newInstance();
            }
            if (mListener.getCurrent() != null) {
                mKadianFragment.setTimeDataInfo((TimeDataInfo) mListener.getCurrentTimeData());
            }
            changeFragment(mKadianFragment);
        }

        @Override
        public void onLevel() {
            if (mLevelFragment == null) {
                mLevelFragment = LevelFragment.newInstance();
            }
            mLevelFragment.setCollageInfo((CollageInfo) mListener.getCurrent());
            mLevelFragment.setLevelListener(id -> {
                int index = -1;
                ArrayList<CollageInfo> infoList = mEditDataHandler.getCollageList();
                for (int i = 0; i < infoList.size(); i++) {
                    if (infoList.get(i).getId() == id) {
                        index = i;
                        break;
                    }
                }
                DataGroupView dataView = mListener.getDataView();
                if (dataView != null) {
                    dataView.start(mEditDataHandler, null);
                    dataView.setIndex(index);
                }
            });
            changeFragment(mLevelFragment);
        }

        @Override
        public void onMask() {
            int mode = mEditDataHandler.getEditMode();
            if (mMaskFragment == null) {
                mMaskFragment = MaskFragment.newInstance();
            }
            mMaskFragment.setDragBorderLineView(mDragBorderLineView);
            if (mode == 1) {
                mMaskFragment.switchScene();
                mListener.hideDrag();
                mListener.onEditMode();
                changeFragment(mMaskFragment);
            } else if (mode == 5) {
                mPIPHandler.hideDragView();
                mMaskFragment.setCollageInfo((CollageInfo) mListener.getCurrent());
                changeFragment(mMaskFragment);
            }
        }

        @Override
        public void onMirrorH() {
            if (mEditDataHandler.getEditMode() == 5) {
                mPIPHandler.onFlipHorizontal();
            } else {
                mListener.onMirror(true);
            }
        }

        @Override
        public void onMirrorV() {
            switch (mEditDataHandler.getEditMode()) {
                case 1:
                    mListener.onMirror(false);
                    break;
                case 5:
                    mPIPHandler.onFlipVertical();
                    break;
            }
        }

        @Override
        public void onMixedMode() {
            if (mMixedModeFragment == null) {
                mMixedModeFragment = MixedModeFragment.newInstance();
            }
            if (mListener.getCurrent() == null) {
                return;
            }
            mMixedModeFragment.setMediaObject(((CollageInfo) mListener.getCurrent()).getMediaObject());
            changeFragment(mMixedModeFragment);
            mVideoListener.getParamHandler().onSaveStep(mContext.getString(R.string.edit_menu_mixed_mode), 5);
        }

        @Override
        public void onMorph() {
            if (mEditDataHandler.getEditMode() == 5) {
                onPipMorph();
            } else {
                mListener.onMorph();
            }
        }

        @Override
        public void onMosaic() {
            if (mListener.isCanAdd()) {
                if (mCurrentFragment != null && mCurrentFragment == mOSDFragment && mOSDFragment.isVisible()) {
                    mOSDFragment.setMosaic(true);
                    mEditDataHandler.setEditMode(9);
                    mOSDFragment.onPadAdd(true);
                } else {
                    if (mOSDFragment == null) {
                        mOSDFragment = OSDFragment.newInstance();
                    }
                    mOSDFragment.setCurrentInfo(null);
                    mOSDFragment.setMosaic(true);
                    mEditDataHandler.setEditMode(9);
                    changeFragment(mOSDFragment);
                }

            } else {
                Log.e(TAG, "onMosaic: " + mOSDFragment);
            }
        }

        @Override
        public void onMusicMany() {
            if (mListener.isCanAdd()) {
                if (mMusicFragment == null) {
                    mMusicFragment = MusicFragment.newInstance(mUIConfig.soundTypeUrl, mUIConfig.soundUrl, mUIConfig.mCloudAuthorizationInfo);
                }
                OnCollaageListener.setPipAlbumVisibility();
                if (isPad) {
                    changeFragment(mMusicFragment);
                } else {
                    changeFragment(mMusicFragment, true, false);
                }
            }
        }

        @Override
        public void onNewSticker() {
            saveSub();
            addSticker();
        }

        @Override
        public void onNoise() {
            if (mNoiseFragment == null) {
                mNoiseFragment = NoiseFragment.newInstance();
            }
            int editMode = mEditDataHandler.getEditMode();
            if (editMode == 5) {
                mNoiseFragment.setCollageInfo((CollageInfo) mListener.getCurrent());
            } else if (editMode == 4) {
                mNoiseFragment.setSoundInfo((SoundInfo) mListener.getCurrent());
            } else {
                mListener.onEditMode();
            }
            changeFragment(mNoiseFragment);
        }

        @Override
        public void onPictureDuration() {
            if (mPictureDurationFragment == null) {
                mPictureDurationFragment = PictureDurationFragment.newInstance();
            }
            if (mEditDataHandler.getEditMode() == 5) {
                if (mListener.getCurrent() == null)
                    return;
                mPictureDurationFragment.setCollageInfo((CollageInfo) mListener.getCurrent());
            } else if (mEditDataHandler.getEditMode() == 1) {
                mPictureDurationFragment.switchScene();
            } else {
                return;
            }
            changeFragment(mPictureDurationFragment);
        }

        @Override
        public void onProportion(float proportion) {
            if (mListener != null) {
                mListener.onProportionChanged(proportion);
            }
        }

        @Override
        public void onReplace() {
            if (isPad) {
                mListener.onReplace();
            } else {
                switch (mEditDataHandler.getEditMode()) {
                    case 1:
                        mListener.onReplace();
                        break;
                    case 5:
                        MediaObject object = ((CollageInfo) mListener.getCurrent()).getMediaObject();
                        boolean isVideo = object.getMediaType() == MediaType.MEDIA_VIDEO_TYPE;
                        if (isVideo) {
                            SelectMediaActivity.replaceMedia(mContext, SelectMediaActivity.TYPE_VIDEO, false, Utils.s2ms(object.getDuration()), 611);
                        } else {
                            SelectMediaActivity.replaceMedia(mContext, SelectMediaActivity.TYPE_IMAGE, false, 611);
                        }
                        break;
                }
            }
        }

        @Override
        public void onRole() {
            int mode = mEditDataHandler.getEditMode();
            if (mode == 3) {
                mListener.onRole();
            } else if (mode == 6) {
                if (mEffectsFragment != null) {
                    mEffectsFragment.onSave();
                }
                if (mRoleFragment == null) {
                    mRoleFragment = RoleFragment.newInstance();
                }
                mRoleFragment.setEffectInfo((EffectInfo) mListener.getCurrent());
                changeFragment(mRoleFragment);
            }
        }

        @Override
        public void onRotate() {
            switch (mEditDataHandler.getEditMode()) {
                case 1:
                    mListener.onRotate();
                    break;
                case 5:
                    mPIPHandler.setAngle();
                    break;
            }
        }

        @Override
        public void onSegmentPerson() {
            if (mEditDataHandler.getEditMode() == 5) {
                MediaObject mo = mPIPHandler.getPipMedia();
                if (mo != null) {
                    mVideoListener.getParamHandler().onSaveStep(mContext.getString(R.string.edit_menu_segment_person), 5);
                    AnalyzerManager.getInstance().keyingSegment(mContext,mo);
                    mVideoListener.getParamHandler().onSaveDraft(5);
                }
            } else {
                mListener.onSegmentPerson();
            }
        }

        @Override
        public void onSegmentReverse(SegmentReverseCallBack segmentReverseCallBack) {
            if (mEditDataHandler.getEditMode() == 5) {
                MediaObject object = mPIPHandler.getPipMedia();
                if (object != null) {
                    mVideoListener.getParamHandler().onSaveStep(mContext.getString(R.string.edit_menu_segment_reverse), 5);
                    SegmentReverseHelper.reverse(object, mVideoListener, mILoading, result -> {
                        if (result) {
                            segmentReverseCallBack.onResult(object);
                            mVideoListener.getParamHandler().onSaveDraft(5);
                        }
                    });
                }
            } else {
                mListener.onSegmentReverse(segmentReverseCallBack);
            }
        }

        @Override
        public void onSoundEffects() {
            OnCollaageListener.setPipAlbumVisibility();
            if (mListener.isCanAdd()) {
                if (mSoundFragment == null) {
                    mSoundFragment = SoundFragment.newInstance(mUIConfig.soundTypeUrl, mUIConfig.soundUrl);
                }
                changeFragment(mSoundFragment);
            }
        }

        @Override
        public void onSpeedConventional() {
            if (mSpeedFragment == null) {
                mSpeedFragment = SpeedFragment.newInstance();
            }
            int mode = mVideoListener.getParamHandler().getEditMode();
            if (mode == 5) {
                mSpeedFragment.setPIPObject((CollageInfo) mListener.getCurrent());
            } else if (mode == 4) {
                mSpeedFragment.setSound((SoundInfo) mListener.getCurrent());
            } else {
                mSpeedFragment.switchScene();
                mListener.onEditMode();
            }
            mSpeedFragment.setDuration();
            changeFragment(mSpeedFragment);
        }

        @Override
        public void onSpeedCurve() {
            if (mSpeedCurveFragment == null) {
                mSpeedCurveFragment = SpeedCurveFragment.newInstance();
            }
            if (mEditDataHandler.getEditMode() == 5) {
                if (mListener.getCurrent() == null)
                    return;
                mSpeedCurveFragment.setCollageInfo((CollageInfo) mListener.getCurrent());
            } else if (mEditDataHandler.getEditMode() == 4) {
                if (mListener.getCurrent() == null)
                    return;
                mSpeedCurveFragment.setSoundInfo((SoundInfo) mListener.getCurrent());
            }
            mListener.hideDrag();
            changeFragment(mSpeedCurveFragment);
        }

        @Override
        public void onSplit() {
            if (mEditDataHandler.getEditMode() == 5) {
                if (mPIPHandler.onSplit()) {
                    mPIPHandler.dragPIPMedia(-1);
                    mMenuFragment.onClickMenu(4);
                } else {
                    onToast(mContext.getString(R.string.error_split_no));
                }
            } else {
                mListener.onSplit();
            }
        }

        @Override
        public void onSubtitleTemplate() {
            saveSub();
            onEditSubtitleTemplate();
        }

        @Override
        public void onTemplateTextToSpeech() {
            WordTemplateInfo info = (WordTemplateInfo) mListener.getCurrent();
            onClickTextToSpeech(null, info);
        }

        @Override
        public void onText() {
            VideoOb videoOb = (VideoOb) mVideoListener.getCurrentScene().getAllMedia().get(0).getTag();
            ExtPhotoActivity.editTextPic(mContext, videoOb.getExtpic(), 608);
        }


        @Override
        public void onTextToSpeech() {
            WordInfoExt info = (WordInfoExt) mListener.getCurrent();
            onClickTextToSpeech(info, null);
        }

        @Override
        public void onTransition() {
            float maxDuration = mListener.getNextDuration();
            Scene scene = mVideoListener.getCurrentScene();
            if (maxDuration < 0.2f || scene.getDuration() < 0.2f) {
                onToast(mContext.getString(R.string.no_add_transition));
            } else {
                transition(Math.min(scene.getDuration() / 2, maxDuration) / 2, scene.getTransition());
            }
        }

        @Override
        public void onVoiceChanger() {
            if (mVoiceChangerFragment == null) {
                mVoiceChangerFragment = VoiceChangerFragment.newInstance();
            }
            int mode = mEditDataHandler.getEditMode();
            if (mode == 4) {
                mVoiceChangerFragment.setMusic((SoundInfo) mListener.getCurrent());
            } else if (mode == 5) {
                mVoiceChangerFragment.setCollageInfo((CollageInfo) mListener.getCurrent());
            }
            changeFragment(mVoiceChangerFragment);
        }

        @Override
        public void onVolume() {
            if (mVolumeFragment == null) {
                mVolumeFragment = VolumeFragment.newInstance();
            }
            int mode = mEditDataHandler.getEditMode();
            if (mode == 5) {
                if (mListener.getCurrent() == null)
                    return;
                mVolumeFragment.setMode(mode, (CollageInfo) mListener.getCurrent());
            } else {
                if (mode == 1) {
                    mListener.onEditMode();
                }
                mVolumeFragment.setMode(mode, (SoundInfo) mListener.getCurrent());
            }
            changeFragment(mVolumeFragment);
        }

        @Override
        public void onWatermark() {
            if (mWatermarkAddFragment != null) {
                mWatermarkAddFragment.onWatermark();
            }
        }

        @Override
        public void onWatermarkPosition() {
            if (mWatermarkAddFragment != null) {
                mWatermarkAddFragment.onPosition();
            }
        }

        @Override
        public void onWatermarkReplace() {
            if (mWatermarkAddFragment != null) {
                mWatermarkAddFragment.onReplace();
            }
        }

        @Override
        public void particle() {
            if (mParticleFragment == null) {
                mParticleFragment = ParticleFragment.newInstance();
            }
            changeFragment(mParticleFragment);
        }

        @Override
        public void audioSeparate() {
            mListener.audioSeparate();
        }

        @Override
        public CollageInfo getCurrentCollage() {
            return mListener.getCurrentCollage();
        }

        @Override
        public void onBatchEdit() {
            onBatch(true);
        }

        @Override
        public void onGroupAnim() {
            onClickAnim(3);
        }

        @Override
        public void onInAnim() {
            onClickAnim(1);
        }

        @Override
        public void onMute() {
            mListener.onMute();
        }

        @Override
        public void onNewAdjust() {
            addAdjust();
        }

        @Override
        public void onNewDoodle() {
            addDoodle();
        }

        @Override
        public void onNewEffect() {
            addEffect();
        }

        @Override
        public void onNewFilter() {
            addFilter();
        }

        @Override
        public void onNewPIP() {
            addPIP();
        }

        @Override
        public void onNewText() {
            addText();
        }

        @Override
        public void onOutAnim() {
            onClickAnim(2);
        }

        @Override
        public void onSwitchPIP() {
            mListener.onSwitch(false);
        }

        @Override
        public void onSwitchSpindle() {
            mListener.onSwitch(true);
        }

        @Override
        public void onTextAlign() {
            onClickText(4);
        }

        @Override
        public void onTextAnim(boolean isAnim) {
            if (isAnim) {
                onClickText(5);
            }
        }

        @Override
        public void onTextColor() {
            onClickText(1);
        }

        @Override
        public void onTextFlower() {
            onClickText(3);
        }

        @Override
        public void onTextStyle() {
            onEditText(false);
        }

        @Override
        public void onUnifiedSetting() {
            onUnifiedSettingDialog();
        }

        @Override
        public void onUpsideDown() {
            mListener.onUpsideDown();
        }
    };


    /**
     * 添加画中画
     */
    private void addCollage(int resultCode, Intent data) {
        // Acts only on an OK result whose "album_result" list is non-empty, and uses only the
        // first path. The show rectangle keeps the media's aspect ratio while taking 60% of the
        // container in the limiting dimension. For a 1080x1920 container and 1920x1080 media, f =
        // (0.6 / 1.778) * 0.5625 = 0.19, giving left 0.2, right 0.8, top 0.405 and bottom 0.595.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("album_result");
            if (list != null && list.size() > 0) {
                try {
                    MediaObject mo = new MediaObject(list.get(0));

                    FrameLayout container = mVideoListener.getContainer();
                    float svWidth = container.getWidth();
                    float svHeight = container.getHeight();
                    float svRatio = svWidth * 1.0f / svHeight;

                    float moRatio = mo.getWidth() * 1.0f / mo.getHeight();
                    float normalFloat = 0.6f;
                    // A container wider than the media fixes height at 0.6 and scales width by
                    // moRatio / svRatio; otherwise width is fixed at 0.6 and height scaled the
                    // other way.
                    if (svRatio > moRatio) {
                        float f = moRatio * normalFloat / svRatio;
                        mo.setShowRectF(new RectF((1 - f) / 2, (1 - normalFloat) / 2, (1 + f) / 2, (1 + normalFloat) / 2));
                    } else {
                        float f = (normalFloat / moRatio) * svRatio;
                        mo.setShowRectF(new RectF((1 - normalFloat) / 2, (1 - f) / 2, (1 + normalFloat) / 2, (1 + f) / 2));
                    }
                    mo.setBlendEnabled(true);

                    // Seconds left from the playhead to the end, minus the theme's closing part.
                    // With 10000ms total, 1000ms theme tail and playhead at 6000ms, surplus is 3s,
                    // so a 10s clip is trimmed to 0–3s; zero or less adds nothing.
                    float surplus = Utils.ms2s(mVideoListener.getDuration() - mVideoListener.getParamHandler().getThemeLast() - mVideoListener.getCurrentPosition());
                    if (surplus <= 0) {
                        return;
                    }
                    mo.setTimeRange(0, Math.min(mo.getIntrinsicDuration(), surplus));

                    /*画中画、主轨画面默认无动画*/
                    if (mo.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                        mo.setClearImageDefaultAnimation(true);
                    }

                    // The PIP starts at the playhead and lasts its trimmed duration on the
                    // timeline.
                    float time = Utils.ms2s(mVideoListener.getCurrentPosition());
                    mo.setTimelineRange(time, mo.getDuration() + time);

                    CollageInfo info = new CollageInfo(mo, null, null);
                    // Adds to the parameter handler, inserts into the editor video, then selects
                    // the new item by id, in that order.
                    mVideoListener.getParamHandler().addCollage(info, true);
                    DataManager.upInsertCollage(mVideoListener.getEditorVideo(), info);
                    mVideoListener.onSelectData(info.getId());

                    // The undo step reuses the person-segmentation label, and segmentation runs on
                    // the new media.
                    if (isPIP) {
                        Log.e(TAG, "editPIP: 画中画数据添加");
                        mo.setMixFactor(0);
                        mEditDataHandler.onSaveStep(mContext.getString(R.string.edit_menu_segment_person), 1);
                        AnalyzerManager.getInstance().keyingSegment(mContext,mo);
                    }

                    // On pad the menu is shown again with the slide-in animation after the PIP is
                    // added.
                    if (isPad) {
                        mRoot.findViewById(R.id.ll_menu).setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_from_right);
                        mRoot.findViewById(R.id.ll_menu).startAnimation(animation);
                    }
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 二级菜单应用样式
     */
    private void applyAllStyle(WordInfoExt currentWord, ArrayList<WordInfoExt> list) {
        // Copies the current subtitle's style id, flower and caption formatting onto every other
        // entry in the list, skipping null entries and the entry with the same id. A loading
        // dialog is shown around the loop.
        if (list == null || list.size() <= 0) {
            return;
        }

        Context context = mContext;
        SysAlertDialog.showLoadingDialog(context, context.getString(R.string.isloading), false, null);
        CaptionItem captionW = currentWord.getCaptionItem();

        for (int i = 0; i < list.size(); i++) {
            WordInfoExt infoExt = list.get(i);
            if (infoExt == null) {
                continue;
            }
            if (infoExt.getId() == currentWord.getId()) {
                continue;
            }

            infoExt.setStyleId(currentWord.getStyleId());
            CaptionExtObject captionExt = infoExt.getCaption();

            // Each entry is bound to the editor's video and editor before its style is changed.
            infoExt.setVirtualVideo(mVideoListener.getEditorVideo(), mVideoListener.getEditor());

            Flower flower = currentWord.getFlower();
            if (flower != null) {
                // Each entry gets its own flower copy; with no flower on the source, flowers are
                // removed from the others.
                infoExt.setFlower(flower.copy());
            } else {
                infoExt.setFlower(null);
            }

            CaptionItem captionItem = captionExt.getCaptionItem();

            captionItem.setFontFile(captionW.getFontFile());
            captionItem.setUnderline(captionW.isUnderline());
            captionItem.setAlignment(captionW.getAlignmentHor(), captionW.getAlignmentVer());
            captionItem.setLineSpacing(captionW.getLineSpacing());
            captionItem.setWordKerning(captionW.getWordKerning());
            captionItem.setBold(captionW.isBold());
            captionItem.setItalic(captionW.isItalic());

            // Text colour is copied only when the source has no flower; with a flower, each
            // entry's own colour is left unchanged.
            if (flower == null) {
                captionItem.setTextColor(captionW.getTextColor());
            }

            captionItem.setAlpha(captionW.getAlpha());

            captionItem.setBackgroundColor(captionW.getBackgroundColor());

            captionItem.setOutline(captionW.isOutline());
            captionItem.setOutlineColor(captionW.getOutlineColor());
            captionItem.setOutlineWidth(captionW.getOutlineWidth());

            // With a shadow on the source, colour, radius, distance, angle and alpha are copied;
            // otherwise shadow is turned off on the target.
            if (captionW.isShadow()) {
                captionItem.setShadow(captionW.getShadowColor(), captionW.getShadowRadius(), captionW.getShadowDistance(), captionW.getShadowAngle());
                captionItem.setShadowAlpha(captionW.getShadowAlpha());
            } else {
                captionItem.setShadow(false);
            }

            // The caption effect is rebuilt before the entry itself is refreshed.
            captionItem.refreshEffect();
            infoExt.refresh(true);
        }

        SysAlertDialog.cancelLoadingDialog();
    }


    /**
     * 三级菜单 整体调节 滤镜 动作切换调节处理逻辑
     */
    private void changAdjust(FilterInfo info) {
        // Reached from the filter panel's switch button. The flag info != null reaches newInstance
        // only when the panel is first created, later calls reuse the instance. The mode-based
        // binding matches onAdjust except that mode 7 with nothing selected still shows the panel.
        // A non-null info is then passed on so the filter carries over, and the panel is shown
        // without animation.
        if (mToningFragment == null) {
            mToningFragment = ToningFragment.newInstance(info != null);
            mToningFragment.setOnClickFASwitch(new FilterFragment.OnClickFASwitch() {
                @Override
                public void onAdjust(FilterInfo filterInfo) {
                    if (mCurrentFragment instanceof ToningFragment)
                        return;
                    changAdjust(filterInfo);
                }

                @Override
                public void onFilter(FilterInfo filterInfo) {
                    if (mCurrentFragment instanceof FilterFragment)
                        return;
                    changeFilter(filterInfo);
                }
            });
        }

        if (mEditDataHandler.getEditMode() == 5) {
            if (mListener.getCurrent() == null)
                return;
            CollageInfo info1 = (CollageInfo) mListener.getCurrent();
            mToningFragment.setPIP(info1.getMediaObject());
        } else if (mEditDataHandler.getEditMode() == 7) {
            FilterInfo filterInfoInfo;
            if (mListener.getCurrent() != null) {
                filterInfoInfo=(FilterInfo) mListener.getCurrent();
                if (filterInfoInfo.getMediaParamImp() != null) {
                    mToningFragment.setFilterInfo( filterInfoInfo);
                }
            }

        } else if (mEditDataHandler.getEditMode() == 1) {
            mListener.onEditMode();
            mToningFragment.setSceneFilter();
        }
        if (info != null) {
            mToningFragment.setFilterAndToninginfo(info);
        }
        changeFragment(mToningFragment, true, false);//切换，false 无动画
    }

    /**
     * 三级菜单 滤镜 动作切换 滤镜调节处理逻辑
     */
    private void changeFilter(FilterInfo filterInfoInfo) {
        // Binds by mode like onFilter. The animation flag is the inverse of whether a filter was
        // passed: a switch from the toning panel shows without animation, and a plain open from
        // the phone menu animates. In mode 5 the cast requires a selected collage.
        if (mFilterFragment == null) {
            mFilterFragment = FilterFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.filterUrl, mUIConfig.mMinVerFilter, filterInfoInfo != null);
            mFilterFragment.setOnClickFASwitch(new FilterFragment.OnClickFASwitch() {
                @Override
                public void onAdjust(FilterInfo filterInfo) {
                    if (mCurrentFragment instanceof ToningFragment)
                        return;
                    changAdjust(filterInfo);
                }

                @Override
                public void onFilter(FilterInfo filterInfo) {
                    if (mCurrentFragment instanceof FilterFragment)
                        return;
                }
            });
        }
        int mode = mEditDataHandler.getEditMode();
        if (mode == 5) {
            mFilterFragment.setPipObject(((CollageInfo) mListener.getCurrent()).getMediaObject());
        } else if (mode == 7) {
            mFilterFragment.setFilterInfo((FilterInfo) mListener.getCurrent());
        } else if (mode == 1) {
            mListener.onEditMode();
        }
        if (filterInfoInfo != null) {
            mFilterFragment.setFilterAndToninginfo(filterInfoInfo);
        }

        changeFragment(mFilterFragment, true, !(filterInfoInfo != null));
    }

    /**
     * 二级菜单，切换处理逻辑
     */
    private void changeFragment(BaseFragment target) {
        // The freeze panel's data is saved whenever another call arrives while it is current, even
        // when the target is the same panel. A null target, or the panel that is already current,
        // causes no switch and no animation, though any binding done by the caller still applies.
        if (mCurrentFragment != null && mCurrentFragment instanceof FreezeFragment) {
            ((FreezeFragment) mCurrentFragment).saveData();
        }
        if (target != null && mCurrentFragment != target) {
            changeFragment(target, true, true);
        }
    }

    /**
     * OSD 保存备份
     */
    private void endOSD() {
        // Converts the drag view's pixel rectangle into 0–1 fractions of the container: left 270
        // in a 1080-wide container becomes 0.25. It then leaves caption edit mode, hides the drag
        // view, clears the container and updates the mask in the parameter handler.
        RectF showRect = mDragView.getShowRect();
        RectF rectF = new RectF(showRect.left / mVideoListener.getContainer().getWidth(),
                showRect.top / mVideoListener.getContainer().getHeight(),
                showRect.right / mVideoListener.getContainer().getWidth(),
                showRect.bottom / mVideoListener.getContainer().getHeight());
        mCurrentInfo.setShowRectF(rectF);
        mCurrentInfo.getObject().quitEditCaptionMode(true);
        mDragView.setVisibility(View.GONE);
        mVideoListener.getContainer().removeAllViews();
        mVideoListener.getParamHandler().updateMask(mCurrentInfo);
    }

    /**
     * 比例坐标转换为像素坐标
     */
    private void fixClipPx(RectF rectF) {
        // Converts a 0–1 rectangle to container pixels in place, the reverse of endOSD, so the
        // caller must pass a copy it owns.
        rectF.left *= mVideoListener.getContainer().getWidth();
        rectF.top *= mVideoListener.getContainer().getHeight();
        rectF.right *= mVideoListener.getContainer().getWidth();
        rectF.bottom *= mVideoListener.getContainer().getHeight();

    }

    /**
     * Created lazily by addOSD through initDragView and reused afterwards.
     */
    private EditDragView mDragView;


    /**
     * OSD 添加
     */
    private void addOSD() {
        // The container is emptied only when it is attached to a parent, then the drag view is
        // added before addImp places the new item.
        if (mDragView == null) {
            initDragView();
        }
        FrameLayout container = mVideoListener.getContainer();
        if (container != null) {
            if (container.getParent() != null) {
                container.removeAllViews();
            }
            container.addView(mDragView);
        }
        addImp();
    }


    /**
     * OSD处理
     */
    private void addImp() {
        // Creates a mask item at the playhead with a random id. The range is clamped: start =
        // max(position - 1, 0) and end = min(start + 3000, duration - theme tail), so a playhead
        // at 9000ms in a 10000ms project without a tail gives 8999–10000.
        mCurrentInfo = new MOInfo();

        try {
            mCurrentInfo.getObject().setVirtualVideo(mVideoListener.getEditorVideo(), mVideoListener.getEditor());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        mCurrentInfo.setId(Utils.getRandomId());
        int start = Math.max(mVideoListener.getCurrentPosition() - 1, 0);
        int end = Math.min(start + 3000, mVideoListener.getDuration() - mVideoListener.getParamHandler().getThemeLast());

        mCurrentInfo.setTimelineRange(start, end, false);
        FrameLayout container = mVideoListener.getContainer();

        // Style models are rebuilt from the container size whenever fewer than three are held,
        // because the model at index 2 is read next.
        if (mModelList.size() < 3) {
            mModelList = new MOFragmentModel(container.getWidth(), container.getHeight()).getData();
        }
        MOFragmentModel.MOModel model = mModelList.get(2);
        mCurrentInfo.setName(mContext.getString(R.string.osd_rb_osd));
        mCurrentInfo.setType(TimeDataInfo.TYPE_MASK);
        mCurrentInfo.setStyleId(model.getType().ordinal());
        // Positions the drag view from the chosen style before the item is added, so endOSD can
        // read a rectangle back from it.
        setCommonStyleImp(mCurrentInfo.getStyleId(), mCurrentInfo);
        mCurrentInfo.getObject().quitEditCaptionMode(true);
        mVideoListener.getEditor().refresh();
        // Adds the item, then endOSD writes the rectangle back and removes the drag view, and only
        // then is the item selected.
        mEditDataHandler.addMack(mCurrentInfo, true);
        endOSD();
        mVideoListener.onSelectData(mCurrentInfo.getId());

    }

    /**
     * OSD  通过输入类型，获取对应的数据模型
     */
    private MOFragmentModel.MOModel getMOModel(int type) {
        // Linear search by type ordinal; with no match it falls back to the first model, so the
        // list must not be empty.
        for (int i = 0, size = mModelList.size(); i < size; i++) {
            MOFragmentModel.MOModel model = mModelList.get(i);
            if (model.getType().ordinal() == type) {
                return model;
            }
        }
        return mModelList.get(0);
    }


    /**
     * OSD  视图变化
     */
    private void initDragView() {
        // Only rectangle changes are handled: each is converted to container fractions and stored
        // on the current item; the other drag callbacks do nothing.
        mDragView = new EditDragView(mContext, null);
        mDragView.setListener(new EditDragView.OnDragListener() {
            @Override
            public boolean onRectChange(RectF rect, float degree) {
                RectF rectF = new RectF(rect.left / getWidth(), rect.top / getHeight(), rect.right / getWidth(), rect.bottom / getHeight());
                if (mCurrentInfo != null) {
                    mCurrentInfo.setShowRectF(rectF);
                    mCurrentInfo.getObject().quitEditCaptionMode(true);
                } else {
                    Log.e(TAG, "onRectChange: " + rectF);
                }
                return true;
            }

            @Override
            public float getHeight() {
                return mVideoListener.getContainer().getHeight();
            }

            @Override
            public float getWidth() {
                return mVideoListener.getContainer().getWidth();
            }

            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
            }

            @Override
            public void onClick(boolean b, float x, float y) {
            }

            @Override
            public void onAlign(int align) {
            }

            @Override
            public void onDelete() {
            }

            @Override
            public void onEdit() {
            }

            @Override
            public void onClickOther(int i) {
            }
        });
        // Allows rotation and free proportion but no delete, align or edit controls, and disables
        // angle changes and the show-area outline.
        mDragView.setCtrRotation(true);
        mDragView.setCtrDelete(false);
        mDragView.setCtrAlign(false);
        mDragView.setCtrEdit(false);
        mDragView.setControl(false);
        mDragView.setEnabledAngle(false);
        mDragView.setEnabledProportion(true);
        mDragView.setShowArea(false);
    }


    /**
     * 二级菜单，初始化时间线、预览窗口
     */
    private void initVew() {
        // Binds the thumbnail line, colour picker and panel container; colours picked go to the
        // cutout panel while any panel is current.
        mNailLine = mRoot.findViewById(R.id.thumbnail);
        mCpvColor = mRoot.findViewById(R.id.color_picker);
        mLlContainer = mRoot.findViewById(R.id.fragment);
        mCpvColor.setListener(color -> {
            if (mCurrentFragment != null) {
                mCutoutFragment.setColor(color);
            }
        });
    }

    /**
     * 延迟恢复容器底部边距
     */
    private void initHandle() {
        // The callback restores the margin only on phones and returns false, so the Handler's own
        // handleMessage still runs. The Handler binds to the looper of the thread that builds this
        // object.
        mHandler = new Handler(msg -> {
            if (msg.what == mMsgRestore && !isPad) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlContainer.getLayoutParams();
                layoutParams.bottomMargin = CoreUtils.dip2px(mContext, 0);
                mLlContainer.setLayoutParams(layoutParams);
            }
            return false;
        });
    }

    /**
     * 二级菜单，切换动作处理
     */
    private void onAnim(AnimNewFragment fragment, int type) {
        // The type is set before the binding. Mode 5 needs a selected collage and hides the PIP
        // drag view; other modes hide the host drag frame and enter scene edit.
        fragment.setAnimType(type);
        if (mEditDataHandler.getEditMode() == 5) {
            CollageInfo info = (CollageInfo) mListener.getCurrent();
            if (info == null)
                return;
            mPIPHandler.hideDragView();

            fragment.setCollageInfo(info);
            changeFragment(fragment);
        } else {
            mListener.hideDrag();
            mListener.onEditMode();
            changeFragment(fragment);
        }
    }


    /**
     * 二级菜单，批量编辑界面
     */
    private void onBatch(boolean isCancel) {
        // The panel is created and wired once. Tapping an item makes the drag handler edit that
        // subtitle and opens the text panel with menu type 2 and no input dialog.
        if (mBacthEditFragment == null) {
            mBacthEditFragment = SubtitleBacthEditFragment.newInstance();
            mBacthEditFragment.setDragHandler(mListener.getDragHandle());
            mBacthEditFragment.setLlText(mRoot.findViewById(R.id.ll_menu_fragment),
                    mRoot.findViewById(R.id.ll_lock));
            mBacthEditFragment.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object o) {
                    EditDragHandler dragHandler = mListener.getDragHandle();
                    WordInfoExt infoExt = (WordInfoExt) o;
                    dragHandler.editNewWord(infoExt);
                    onText(infoExt, 2, false, false);
                }
            });
        }
        changeFragment(mBacthEditFragment);
    }


    /**
     * 二级菜单，添加动作处理
     */
    private void onClickAnim(int type) {
        // Types other than 1, 2 and 3 do nothing.
        if (type == 2) {
            if (mAnimNewFragmentOut == null) {
                mAnimNewFragmentOut = AnimNewFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl());
            }
            onAnim(mAnimNewFragmentOut, type);
        } else if (type == 1) {
            if (mAnimNewFragmentIn == null) {
                mAnimNewFragmentIn = AnimNewFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl());
            }
            onAnim(mAnimNewFragmentIn, type);
        } else if (type == 3) {
            if (mAnimNewFragmentGroup == null) {
                mAnimNewFragmentGroup = AnimNewFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl());
            }
            onAnim(mAnimNewFragmentGroup, type);
        }
    }


    /**
     * 二级菜单，点击文字转语音处理
     */
    private void onClickTextToSpeech(WordInfoExt info, WordTemplateInfo edit) {
        // Looks in the fictitious voice list for a sound whose id equals the word's id, or else
        // the template's id; soundInfo stays null when neither matches or both arguments are null.
        if (mTextToSpeechFragment == null) {
            mTextToSpeechFragment = TextToSpeechFragment.newInstance();
        }

        ArrayList<SoundInfo> cvList = mEditDataHandler.getFictitiousCvList();
        SoundInfo soundInfo = null;
        if (info != null) {
            for (int i = 0; i < cvList.size(); i++) {
                SoundInfo cv = cvList.get(i);
                if (cv.getId() == info.getId()) {
                    soundInfo = cv;
                    break;
                }
            }

        } else if (edit != null) {
            for (int i = 0; i < cvList.size(); i++) {
                SoundInfo cv = cvList.get(i);
                if (edit.getId() == cv.getId()) {
                    soundInfo = cv;
                    break;
                }
            }
        }

        mTextToSpeechFragment.setText(edit, info, soundInfo);
        changeFragment(mTextToSpeechFragment);
    }


    /**
     * 二级菜单，识别对话框
     */
    private void onIdentifyDialog() {
        // The recorder and audio options are enabled by whether recorded audio and music lists are
        // non-empty.
        mIdentifyDialog = new IdentifyDialog.Builder(mContext)
                .setHasRecorder(mEditDataHandler.getAudios().size() > 0)
                .setHasAudio(mEditDataHandler.getMusicList().size() > 0)
                .setListener(new IdentifyDialog.OnClickListener() {
                    @Override
                    public void onSure(int type, boolean hideCompleted) {
                        mIdentifyDialog.dismiss();
                        ArrayList<Scene> scenes = new ArrayList<>();
                        ArrayList<CollageInfo> collages = new ArrayList<>();
                        ArrayList<SoundInfo> musics = new ArrayList<>();

                        // Type 1 sends copies of scenes and collages, 2 music, 3 recorded audio,
                        // and any other type all four. Each list holds the copy() of every item,
                        // and the music and audio lists are skipped when null or empty.
                        if (type == 1) {
                            List<Scene> list = mVideoListener.getSceneList();
                            for (Scene temp : list) {
                                scenes.add(temp.copy());
                            }

                            ArrayList<CollageInfo> dataList = mEditDataHandler.getCollageList();
                            for (CollageInfo temp : dataList) {
                                collages.add(temp.copy());
                            }
                        } else if (type == 2) {
                            ArrayList<SoundInfo> dataList = mEditDataHandler.getMusicInfoList();
                            if (dataList != null && dataList.size() > 0) {
                                for (SoundInfo temp : dataList) {
                                    musics.add(temp.copy());
                                }
                            }
                        } else if (type == 3) {
                            ArrayList<SoundInfo> dataList = mEditDataHandler.getAudios();
                            if (dataList != null && dataList.size() > 0) {
                                for (SoundInfo temp : dataList) {
                                    musics.add(temp.copy());
                                }
                            }
                        } else {
                            List<Scene> list = mVideoListener.getSceneList();
                            for (Scene temp : list) {
                                scenes.add(temp.copy());
                            }

                            ArrayList<CollageInfo> dataList = mEditDataHandler.getCollageList();
                            for (CollageInfo temp : dataList) {
                                collages.add(temp.copy());
                            }

                            ArrayList<SoundInfo> musicsList = mEditDataHandler.getMusicInfoList();
                            if (musicsList != null && musicsList.size() > 0) {
                                for (SoundInfo temp : musicsList) {
                                    musics.add(temp.copy());
                                }
                            }

                            ArrayList<SoundInfo> audioList = mEditDataHandler.getAudios();
                            if (audioList != null && audioList.size() > 0) {
                                for (SoundInfo temp : audioList) {
                                    musics.add(temp.copy());
                                }
                            }
                        }

                        // The hide-completed choice from the dialog is passed through unchanged.
                        boolean isConceal = hideCompleted;
                        mTextHandler.aiIdentifySubtitles(scenes, collages, musics, isConceal);
                    }

                    @Override
                    public void onCancel() {
                        mIdentifyDialog.dismiss();
                    }
                })
                .create();
        mIdentifyDialog.show();
    }

    /**
     * 二级菜单，文字处理
     */
    private void onText(WordInfoExt info, int menuType, boolean dialogInputShow, boolean showBacth) {
        // The panel is built and wired once. The batch callback is replaced on every call, and
        // batch editing is enabled when showBacth is false. The host is reset before the panel is
        // shown.
        if (mSubtitleNewFragment == null) {
            mSubtitleNewFragment = SubtitleNewFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.subUrl, mUIConfig.fontUrl, mUIConfig.mMinVerSub, false);
            mSubtitleNewFragment.setLlText(mRoot.findViewById(R.id.ll_menu_fragment), mRoot.findViewById(R.id.ll_lock));
            mSubtitleNewFragment.setDragHandler(mListener.getDragHandle());
            mSubtitleNewFragment.setFixedHeight(mRoot.findViewById(R.id.rl_menu));
        }
        mSubtitleNewFragment.setOnBacthEdit(new SubtitleNewFragment.OnBacthEdit() {
            @Override
            public void onBacth() {
                onBatch(false);
            }
        });
        mSubtitleNewFragment.setIsBacthEdit(!showBacth);
        mSubtitleNewFragment.setCurrentInfo(info, SubtitleNewFragment.MenuType.valueOf(menuType), dialogInputShow);
        mListener.onReset();
        changeFragment(mSubtitleNewFragment);
    }

    /**
     * 整体调节弹框
     */
    private void onUnifiedSettingDialog() {
        // Both buttons reset the menu's unified-setting button. Confirming does nothing and only
        // dismisses when no subtitle is selected or the new-style list is empty.
        mUnifiedSettingDialog = new UnifiedSettingDialog.Builder(mContext)
                .setListener(new UnifiedSettingDialog.OnClickListener() {
                    @Override
                    public void onCancel() {
                        mMenuFragment.setUnifiedSettingBtn();
                        mUnifiedSettingDialog.dismiss();
                    }

                    @Override
                    public void onSure(int type) {
                        mMenuFragment.setUnifiedSettingBtn();
                        WordInfoExt current = (WordInfoExt) mListener.getCurrent();
                        ArrayList<WordInfoExt> dataList = mEditDataHandler.getWordNewList();
                        if (current == null || dataList.size() < 1) {
                            mUnifiedSettingDialog.dismiss();
                            return;
                        }

                        if (type == 1) {//整体样式
                            applyAllStyle(current, dataList);
                        } else if (type == 2) {//整体位置
                            // Moves the centre of every other subtitle to the centre of the
                            // current one's show rectangle.
                            for (int i = 0; i < dataList.size(); i++) {
                                WordInfoExt wordInfoExt = dataList.get(i);
                                if (wordInfoExt.getId() == current.getId()) {
                                    continue;
                                }

                                wordInfoExt.getCaption().setCenter(new PointF(current.getCaption().getShowRectF().centerX(), current.getCaption().getShowRectF().centerY()));
                                wordInfoExt.refresh(false);
                            }
                        } else if (type == 3) {//旋转
                            // Rotation resets only the current subtitle and the drag frame to 0
                            // degrees; the others are not touched.
                            current.setAngle(0);
                            current.refresh(false);
                            mListener.getDragHandle().mDragView.setAngle(0);
                        } else if (type == 4) {//动画
                            for (int i = 0; i < dataList.size(); i++) {
                                WordInfoExt wordInfoExt = dataList.get(i);
                                if (wordInfoExt.getId() == current.getId()) {
                                    continue;
                                }
                                // Each target gets copies of the in, out and group animations, its
                                // key animations emptied, the source's normal animation set, and
                                // its advanced animations cleared and then copied entry by entry
                                // from the source.
                                AnimInfo animInfoIn = current.getAnimIn();
                                AnimInfo animInfoOut = current.getAnimOut();
                                AnimInfo animInfoGroup = current.getAnimGroup();
                                wordInfoExt.setAnim(animInfoIn == null ? null : animInfoIn.copy(), animInfoOut == null ? null : animInfoOut.copy(), animInfoGroup == null ? null : animInfoGroup.copy());

                                CaptionExtObject captionExt = wordInfoExt.getCaption();
                                captionExt.setKeyAnimate(new ArrayList<>());

                                captionExt.setNormalAnimate(current.getCaption().getNormalAnimate());

                                wordInfoExt.resetAdvanceAnim();
                                HashMap<Integer, AnimInfo> list = current.getAnimList();
                                if (list.size() > 0) {
                                    for (Map.Entry<Integer, AnimInfo> entry : list.entrySet()) {
                                        int key = entry.getKey();
                                        AnimInfo animInfo = entry.getValue();
                                        AnimInfo animInfoCopy = animInfo == null ? null : animInfo.copy();
                                        wordInfoExt.setAdvanceAnim(key, animInfoCopy);
                                    }
                                }
                                wordInfoExt.refresh(false);
                            }
                        } else if (type == 5) {//大小
                            for (int i = 0; i < dataList.size(); i++) {
                                WordInfoExt wordInfoExt = dataList.get(i);
                                if (wordInfoExt.getId() == current.getId()) {
                                    continue;
                                }
                                // Copies only the text size from the current subtitle to every
                                // other one.
                                wordInfoExt.setTextSize(current.getTextSize());
                                wordInfoExt.refresh(false);
                            }
                        }
                        mUnifiedSettingDialog.dismiss();
                    }
                })
                .create();
        mUnifiedSettingDialog.setCanceledOnTouchOutside(true);
        mUnifiedSettingDialog.show();
    }


    /**
     * 保存当前字幕
     */
    private void saveSub() {
        // When the selected object is a SubtitleInfo, the edit is committed through the current
        // panel's onSure.
        Object object = mListener.getCurrent();
        if (object != null && object instanceof SubtitleInfo) {
            ((SubtitleNewFragment) mCurrentFragment).onSure();
        }
    }

    /**
     * OSD 马塞克
     */
    private void setCommonStyleImp(int type, MOInfo mOInfo) {
        // With an empty show rectangle, the model's default rectangle and type are applied to the
        // item; otherwise the existing rectangle is kept and only the type changes. The rectangle
        // is then turned into pixels and shown on the drag view at angle 0.
        MOFragmentModel.MOModel model = getMOModel(type);

        RectF rectF = mOInfo.getShowRectF();

        RectF showRectF;
        if (rectF.isEmpty()) {
            showRectF = new RectF(model.getRectF());
            try {
                mOInfo.getObject().setMORectF(model.getType(), model.getRectF());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }

        } else {
            try {
                mOInfo.getObject().setMOType(model.getType());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
            showRectF = new RectF(rectF);
        }
        fixClipPx(showRectF);
        mDragView.setData(showRectF, 0);
        mDragView.setVisibility(View.VISIBLE);
    }


    /**
     * 二级菜单调节，显示
     */
    @Override
    public void addAdjust() {
        // Shows the adjust panel with whatever it was last bound to; the switch callbacks are
        // installed only when it is first created.
        if (mToningFragment == null) {
            mToningFragment = ToningFragment.newInstance(false);
            mToningFragment.setOnClickFASwitch(new FilterFragment.OnClickFASwitch() {
                @Override
                public void onAdjust(FilterInfo filterInfo) {
                    if (mCurrentFragment instanceof ToningFragment)
                        return;
                    changAdjust(filterInfo);
                }

                @Override
                public void onFilter(FilterInfo filterInfo) {
                    if (mCurrentFragment instanceof FilterFragment)
                        return;
                    changeFilter(filterInfo);
                }
            });
        }
        changeFragment(mToningFragment);
    }


    /**
     * 二级菜单书本，显示
     */
    public void addBooksStyle() {
        if (mBooksStyleFragment == null) {
            mBooksStyleFragment= BooksStyleFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl());
        }
        changeFragment(mBooksStyleFragment);

    }


    /**
     * 二级菜单，设置路径
     */
    @Override
    public void addCanvasPath(String path) {
        // Ignored until the style canvas panel exists.
        if (mCanvasFragmentStyle != null) {
            mCanvasFragmentStyle.setCanvasPath(path);
        }
    }

    /**
     * 二级菜单 添加涂鸦
     */
    @Override
    public void addDoodle() {
        // The doodle view is looked up and handed to the panel on every call.
        if (mDoodleFragment == null) {
            mDoodleFragment = DoodleFragment.newInstance();
        }
        DoodleView mDoodleView = mRoot.findViewById(R.id.doodleView);
        mDoodleFragment.setDoodleView(mDoodleView);
        changeFragment(mDoodleFragment);
    }

    /**
     * 二级菜单 特效
     */
    @Override
    public void addEffect() {
        if (mEffectsFragment == null) {
            mEffectsFragment = EffectsFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl(), mUIConfig.mMinVerEffect);
        }
        changeFragment(mEffectsFragment);
    }

    /**
     * 二级菜单 滤镜
     */
    @Override
    public void addFilter() {
        // If the filter panel is already the visible current panel, a new filter item is added to
        // it instead of reopening it.
        if (mCurrentFragment != null && mCurrentFragment == mFilterFragment && mFilterFragment.isVisible()) {
            mFilterFragment.addItem();
        } else {
            if (mFilterFragment == null) {
                mFilterFragment = FilterFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.filterUrl, mUIConfig.mMinVerFilter, false);
                mFilterFragment.setOnClickFASwitch(new FilterFragment.OnClickFASwitch() {
                    @Override
                    public void onAdjust(FilterInfo filterInfo) {
                        changAdjust(filterInfo);
                    }

                    @Override
                    public void onFilter(FilterInfo filterInfo) {
                        if (mCurrentFragment instanceof FilterFragment)
                            return;
                    }
                });
            }
            changeFragment(mFilterFragment);
        }
    }

    /**
     * 二级菜单 定格
     */
    @Override
    public void addFreeze() {
        if (mFreezeFragment == null) {
            mFreezeFragment = FreezeFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl());
        }
        mListener.hideDrag();
        changeFragment(mFreezeFragment);
    }

    /**
     * 关键帧
     */
    @Override
    public void addKeyframe() {
        // The loading dialog is shown and cancelled around a call made on the same thread.
        if (mPIPHandler != null) {
            SysAlertDialog.showLoadingDialog(mContext, R.string.loading);
            mPIPHandler.addKeyframe(false);
            SysAlertDialog.cancelLoadingDialog();
        }
    }

    /**
     * 二级菜单 画中画
     */
    @Override
    public void addPIP() {
        // Pad shows the in-page gallery; phones launch the picker with request code 609, which
        // onActivityResult routes to addCollage.
        if (isPad) {
            mRoot.findViewById(R.id.ll_gallery).setVisibility(View.VISIBLE);
        } else {
            SelectMediaActivity.addCollage(mContext, 609);
        }
    }

    /**
     * 二级菜单 贴纸
     */
    @Override
    public void addSticker() {
        if (mStickerFragment == null) {
            mStickerFragment = StickerFragment.newInstance(mUIConfig.soundTypeUrl, mUIConfig.stickerUrl, mUIConfig.mMinVerSticker);
        }
        // The drag handler is set again every time the sticker panel opens.
        mStickerFragment.setDragHandler(mListener.getDragHandle());
        changeFragment(mStickerFragment);
    }

    /**
     * 二级菜单 文字
     */
    @Override
    public void addText() {
        // Text can be added only when the host allows it; the host is reset before the panel is
        // shown.
        if (mListener.isCanAdd()) {
            if (mSubtitleNewFragment == null) {
                mSubtitleNewFragment = SubtitleNewFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.subUrl, mUIConfig.fontUrl, mUIConfig.mMinVerSub, false);
                mSubtitleNewFragment.setLlText(mRoot.findViewById(R.id.ll_menu_fragment), mRoot.findViewById(R.id.ll_lock));
                mSubtitleNewFragment.setDragHandler(mListener.getDragHandle());
                mSubtitleNewFragment.setFixedHeight(mRoot.findViewById(R.id.rl_menu));
            }
            mListener.onReset();
            changeFragment(mSubtitleNewFragment);
        }
    }

    /**
     * 隐藏二级菜单
     */
    public void hideFragment() {
        // Hides the current panel, calls onPause on it directly on pad, then clears the current
        // panel and hides the container.
        if (mCurrentFragment != null) {
            mManager.beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }
        if (isPad) {
            if (mCurrentFragment != null) {
                mCurrentFragment.onPause();
            }
        }
        mCurrentFragment = null;
        mRoot.findViewById(R.id.ll_menu_fragment).setVisibility(View.GONE);
    }

    /**
     * 主菜单显示
     */
    @Override
    public void loadMenu(boolean isShow) {
        // The menu fragment is created and committed only once, and after release it is created
        // again on the next call. Pad shows or hides it with slide animations; phones just toggle
        // visibility.
        if (mMenuFragment == null) {
            mMenuFragment = new EditMenuFragment();
            mMenuFragment.setListener(mMenuListener);
            FragmentTransaction transaction = mManager.beginTransaction();
            transaction.replace(R.id.ll_menu, mMenuFragment);
            transaction.commit();
        }

        int index = isShow ? View.VISIBLE : View.GONE;
        if (mRoot != null) {
            if (isPad) {
                if (isShow) {
                    padShowMenu();
                } else {
                    padHideMenu();
                }
            } else {
                mRoot.findViewById(R.id.ll_menu).setVisibility(index);
            }
        }
    }

    /**
     * 从上一回调返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 600 and 614 go to the watermark panel, 602 to the style canvas panel, 609
        // to addCollage and 617 to the music panel; anything else goes to the current panel.
        // Results for panels that do not exist yet are dropped.
        if (requestCode == 600 || requestCode == 614) {
            if (mWatermarkAddFragment != null) {
                mWatermarkAddFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 602) {
            if (mCanvasFragmentStyle != null) {
                mCanvasFragmentStyle.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 609) {
            addCollage(resultCode, data);
        } else if (requestCode == 617) {
            if (mMusicFragment != null) {
                mMusicFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (mCurrentFragment != null) {
                mCurrentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public int onBack() {
        // Returns the current panel's back result, or 0 when no panel is showing.
        if (mCurrentFragment != null) {
            return mCurrentFragment.onBackPressed();
        }
        return 0;
    }

    /**
     * '菜单编辑'二级菜单
     */
    public void onClickText(int status) {
        onClickText(status, false);
    }

    /**
     * '菜单编辑'二级菜单
     * 编辑(贴纸、文字模板、文字、默认工具)
     */
    public void onEdit(int statue) {
        // In mode 3 the values 31, 3002 and 3001 open the sticker, text and template editors.
        // Modes 9 and 6 behave like the menu listener's onEdit. In mode 7, 35 opens the adjust
        // panel and any other value opens the filter panel.
        int editMode = mEditDataHandler.getEditMode();
        if (editMode == 3) { //文字
            if (statue == 31) {
                onEditSticker();
            } else if (statue == 3002) {
                onClickText(1);
            } else if (statue == 3001) {
                onEditSubtitleTemplate();
            }

        } else if (editMode == 9) {
            if (mOSDFragment == null) {
                mOSDFragment = OSDFragment.newInstance();
            }
            MOInfo mImp = (MOInfo) mListener.getCurrent();
            mEditDataHandler.setEditMode(9);
            if (mImp.getName().contains(mContext.getString(R.string.osd_rb_osd))) {
                return;
            } else {
                mOSDFragment.setMosaic(mImp.getStyleId() == DewatermarkObject.Type.mosaic.ordinal());
                mOSDFragment.setCurrentInfo(mImp);
                changeFragment(mOSDFragment);//生成 Fragment
            }

        } else if (editMode == 6) {
            if (mEffectsFragment == null) {
                mEffectsFragment = EffectsFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl(), mUIConfig.mMinVerEffect);
            }
            mEffectsFragment.setEffectInfo((EffectInfo) mListener.getCurrent());
            changeFragment(mEffectsFragment);
        } else if (editMode == 7) {
            if (statue == 35) {
                if (mToningFragment == null) {
                    mToningFragment = ToningFragment.newInstance(false);
                    mToningFragment.setOnClickFASwitch(new FilterFragment.OnClickFASwitch() {
                        @Override
                        public void onAdjust(FilterInfo filterInfo) {
                            if (mCurrentFragment instanceof ToningFragment)
                                return;
                            changAdjust(filterInfo);
                        }

                        @Override
                        public void onFilter(FilterInfo filterInfo) {
                            if (mCurrentFragment instanceof FilterFragment)
                                return;
                            changeFilter(filterInfo);
                        }
                    });
                }
                // The mode is still 7 here, so only the filter branch applies: it returns with
                // nothing selected and binds the filter only when it has media parameters.
                if (mEditDataHandler.getEditMode() == 5) {
                    if (mListener.getCurrent() == null)
                        return;
                    CollageInfo info = (CollageInfo) mListener.getCurrent();
                    mToningFragment.setPIP(info.getMediaObject());
                } else if (mEditDataHandler.getEditMode() == 7) {
                    if (mListener.getCurrent() == null)
                        return;
                    FilterInfo filterInfo = (FilterInfo) mListener.getCurrent();
                    if (filterInfo.getMediaParamImp() != null) {
                        mToningFragment.setFilterInfo(filterInfo);
                    }

                } else if (mEditDataHandler.getEditMode() == 1) {
                    mListener.onEditMode();
                    mToningFragment.setSceneFilter();
                }
                changeFragment(mToningFragment);
            } else {
                if (mFilterFragment == null) {
                    mFilterFragment = FilterFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.filterUrl, mUIConfig.mMinVerFilter, false);
                    mFilterFragment.setOnClickFASwitch(new FilterFragment.OnClickFASwitch() {
                        @Override
                        public void onAdjust(FilterInfo filterInfo) {
                            changAdjust(filterInfo);
                        }

                        @Override
                        public void onFilter(FilterInfo filterInfo) {
                            if (mCurrentFragment instanceof FilterFragment)
                                return;
                        }
                    });
                }
                mFilterFragment.setFilterInfo((FilterInfo) mListener.getCurrent());
                changeFragment(mFilterFragment);
            }
        }

    }


    /**
     * 二级菜单，编辑贴纸
     */
    public void onEditSticker() {
        if (mStickerFragment == null) {
            mStickerFragment = StickerFragment.newInstance(mUIConfig.soundTypeUrl, mUIConfig.stickerUrl, mUIConfig.mMinVerSticker);
        }
        // The selected object is cast to StickerInfo, and the host is reset before the panel is
        // shown.
        mStickerFragment.onEditSticker((StickerInfo) mListener.getCurrent());
        mStickerFragment.setDragHandler(mListener.getDragHandle());

        mListener.onReset();
        changeFragment(mStickerFragment);
    }

    /**
     * 二级菜单，编辑字幕模板
     */
    public void onEditSubtitleTemplate() {
        // The drag handler is set only when the panel is first created. Binding and the host reset
        // happen only when the selection is a WordTemplateInfo, but the panel is shown either way.
        if (mSubtitleTemplateFragment == null) {
            mSubtitleTemplateFragment = SubtitleTemplateFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.getEffectUrl());
            mSubtitleTemplateFragment.setDragHandler(mListener.getDragHandle());
        }

        Object object = mListener.getCurrent();
        if (object instanceof WordTemplateInfo) {
            mSubtitleTemplateFragment.onEditWordTemplate((WordTemplateInfo) object);
            mListener.onReset();
        }
        changeFragment(mSubtitleTemplateFragment);
    }

    @Override
    public void onEditText(boolean dialogInputShow) {
        // With a panel already visible, the current subtitle panel is asked to show its input;
        // otherwise the text panel is opened with menu type 2.
        if (mRoot.findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
            if (mCurrentFragment != null && mCurrentFragment instanceof SubtitleFragment) {
                mSubtitleFragment.postShowInput();
            } else if (mCurrentFragment != null && mCurrentFragment instanceof SubtitleNewFragment) {
                mSubtitleNewFragment.showInput();
            }
        } else {
            onClickText(2, dialogInputShow);
        }
    }

    /**
     * 播放进度回调
     */
    @Override
    public void onGetPosition(int duration) {
        // Mode 5 passes progress to the PIP handler. In modes 5 and 1, progress during cutout
        // hides the picker, clears the flag and confirms through onSure(false). Other modes only
        // hide a visible picker.
        int mode = mEditDataHandler.getEditMode();
        if (mode == 5) {
            if (mPIPHandler != null) {
                mPIPHandler.onProgress(duration);
                if(mIsCutout ) {
                    mCpvColor.setVisibility(View.GONE);
                    mIsCutout = false;
                    mVideoListener.onSure(false);
                }
            }
        } else if (mode == 1) {
            if(mIsCutout ){
                mCpvColor.setVisibility(View.GONE);
                mIsCutout = false;
                mVideoListener.onSure(false);
            }
        } else {
            if (mCpvColor.getVisibility() == View.VISIBLE) {
                mCpvColor.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLevelMenu(int index) {
        // Both overloads forward to the menu fragment, which must not have been released.
        mMenuFragment.onMenu(index);
    }

    @Override
    public void onLevelMenu(int index, int subIndex) {
        mMenuFragment.onClickMenu(index, subIndex);
    }

    /***
     * 画中画、复制
     */
    public void onPipCopy() {
        if (!mPIPHandler.onCopy()) {
            onToast(mContext.getString(R.string.error_copy_no));
        }
    }


    /**
     * 画中画、分割
     */
    public void onPipSplit() {
        // A successful split deselects the PIP and reopens menu item 4; a failure shows a toast.
        if (mPIPHandler.onSplit()) {
            mPIPHandler.dragPIPMedia(-1);
            mMenuFragment.onClickMenu(4);
        } else {
            onToast(mContext.getString(R.string.error_split_no));
        }
    }


    /**
     * 比例显示到预览
     */
    @Override
    public void onProportion() {
        if (mProportionFragment == null) {
            mProportionFragment = ProportionFragment.newInstance();
        }
        changeFragment(mProportionFragment);
    }


    /**
     * 选中哪一个画中画，点击其他位置，则去除
     */
    @Override
    public void onSelectPIP(int index) {
        // After selecting, an open level panel is rebound to the new selection.
        if (mPIPHandler != null) {
            mPIPHandler.dragPIPMedia(index);

            if (mCurrentFragment instanceof LevelFragment) {
                if (mLevelFragment != null) {
                    mLevelFragment.setCollageInfo((CollageInfo) mListener.getCurrent());
                }
            }
        }
    }

    /**
     * 隐藏菜单
     */
    public void padHideMenu() {
        // The menu is set to GONE only when the slide-out ends, so it stays drawn while it
        // animates.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_right_to_left);
        mRoot.findViewById(R.id.ll_menu).startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRoot.findViewById(R.id.ll_menu).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void padShowMenu() {
        // The menu is made visible before the slide-in starts so the animation is drawn.
        mRoot.findViewById(R.id.ll_menu).setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_left_from_right);
        mRoot.findViewById(R.id.ll_menu).startAnimation(animation);
    }


    //暂停录音
    @Override
    public void pauseAudio() {
        if (mAudioFragment != null) {
            mAudioFragment.pause();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Releases the helpers and stops position callbacks, then drops the cached panels so later
        // use creates new ones. Pending margin messages are removed, and with mHandler null,
        // onCancelThree takes its direct path.
        mPIPHandler.release();
        mCutoutHandler.release();
        mVideoListener.unregisterPositionListener(this);

        mCurrentFragment = null;
        mMenuFragment = null;
        mAlphaFragment = null;
        mCanvasFragmentBlurry = null;
        mCanvasFragmentColor = null;
        mCanvasFragmentStyle = null;
        mTransitionFragment = null;
        mWatermarkAddFragment = null;
        mSoundFragment = null;
        mVolumeFragment = null;
        mVoiceChangerFragment = null;
        mAudioFragment = null;
        mSubtitleFragment = null;
        mFilterFragment = null;
        mSpeedFragment = null;
        mBeautyFragment = null;
        mToningFragment = null;
        mKadianFragment = null;
        mOSDFragment = null;
        mEffectsFragment = null;
        mDoodleFragment = null;
        mStickerFragment = null;
        mMixedModeFragment = null;
        mCutoutFragment = null;
        mDiluteFragment = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 切换场景后刷新当前菜单
     */
    @Override
    public void switchScene() {
        // Acts only while a panel is visible: mode 1 refreshes the current panel and the menu, and
        // mode 8 refreshes only the current panel.
        if (mRoot.findViewById(R.id.ll_menu_fragment).getVisibility() == View.VISIBLE) {
            if (mEditDataHandler.getEditMode() == 1) {
                mCurrentFragment.switchScene();
                mMenuFragment.switchScene();
            } else if (mEditDataHandler.getEditMode() == 8) {
                mCurrentFragment.switchScene();
            }
        }
    }

    /**
     * 转场
     */
    @Override
    public void transition(float maxDuration, Transition transition) {
        // Passes the maximum duration and the scene's current transition before showing the panel.
        if (mTransitionFragment == null) {
            mTransitionFragment = TransitionFragment.newInstance(mUIConfig.transitionUrl, mUIConfig.mResTypeUrl, mUIConfig.mMinVerTransition);
        }
        mTransitionFragment.setMax(maxDuration, transition);
        changeFragment(mTransitionFragment);
    }

    /**
     * 点击文字处理事件
     */
    private void onClickText(int menuType, boolean dialogInputShow) {
        // A WordInfo selection opens the old subtitle panel; any other selection is cast to
        // WordInfoExt and opens the new panel with batch editing shown.
        Object object = mListener.getCurrent();
        if (object instanceof WordInfo) {
            if (mSubtitleFragment == null) {
                mSubtitleFragment = SubtitleFragment.newInstance(mUIConfig.mResTypeUrl, mUIConfig.subUrl, mUIConfig.fontUrl);
            }
            mSubtitleFragment.setLlText(mRoot.findViewById(R.id.ll_menu_fragment), mRoot.findViewById(R.id.ll_lock));
            mSubtitleFragment.setStatue(dialogInputShow, menuType, (WordInfo) mListener.getCurrent());
            mSubtitleFragment.setDragHandler(mListener.getDragHandle());
            mListener.onReset();
            changeFragment(mSubtitleFragment);
        } else {
            WordInfoExt info = (WordInfoExt) mListener.getCurrent();
            onText(info, menuType, dialogInputShow, true);
        }
    }

    /**
     * 切换二级菜单
     */
    private void changeFragment(BaseFragment fragment, boolean clickable, boolean anim) {
        // Hides the current panel, then either adds the target to the container, after a separate
        // remove transaction, or shows it if already added. commitAllowingStateLoss lets these
        // commits run after state is saved, at the risk of losing them. Afterwards it sets the
        // animation and clickability, hides the thumbnail handle, records the panel as current and
        // notifies the host.
        if (fragment == null) {
            return;
        }
        if (mCurrentFragment != null) {
            mManager.beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }
        if (!fragment.isAdded()) {
            mManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            mManager.beginTransaction().add(R.id.ll_menu_fragment, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            mManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        mRoot.findViewById(R.id.ll_menu_fragment).setVisibility(View.VISIBLE);
        if (anim) {
            // Pad slides in from the side; phones slide up from the bottom.
            Animation animation = isPad ? AnimationUtils.loadAnimation(mContext, R.anim.slide_right_from_left)
                    : AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_bottom);
            mRoot.findViewById(R.id.ll_menu_fragment).startAnimation(animation);
        }
        mRoot.findViewById(R.id.ll_menu_fragment).setClickable(clickable);
        mNailLine.setHideHandle(true);
        mCurrentFragment = fragment;
        mListener.changeFragment();
    }

    private void onToast(String msg) {
        // Shows the message in a dialog that hides itself.
        SysAlertDialog.showAutoHideDialog(mContext, null, msg, 0);
    }

    /**
     * Contract the editing screen implements for this handler; getCurrent returns an object whose
     * type depends on the mode, cast here to CollageInfo in mode 5, SoundInfo in mode 4,
     * FilterInfo in mode 7, MOInfo in mode 9 and EffectInfo in mode 6.
     */
    public interface OnMenuHandleListener {
        CollageInfo getCurrentCollage();

        /***
         * 点击应用取消回调到视频编辑页
         */
        void onBack();

        /***
         * 切换到视频编辑页
         */
        void onThreeToTwo();

        /**
         * Called when cancelling from the deepest level, alongside clearing the cutout flag.
         */
        void onFourToThree();

        /***
         * 添加是否都能用到的接口
         */
        boolean isCanAdd();

        /***
         * 重置数据
         */
        void onReset();

        /***
         * 隐藏拖拽框
         */
        void hideDrag();

        /***
         * 改变右侧的菜单
         */
        void changeFragment();

        /***
         * 对应视频编辑页功能
         */
        void onCopy();

        void onSplit();

        Object getCurrent();

        /**
         * Used only by the beat panel, which casts the result to TimeDataInfo.
         */
        Object getCurrentTimeData();

        /***
         * 对应进入编辑进行特殊处理
         */
        void onEditMode();

        /***
         * 对应翻转镜像
         */
        void onMirror(boolean isMirror);

        void onSegmentPerson();

        void onSegmentReverse(SegmentReverseCallBack segmentReverseCallBack);

        /***
         * 对应裁剪（画面编辑）
         * @param scene
         * @param isLock
         * @param code
         */
        void onPIPCrop(Scene scene, boolean isLock, int code);

        /***
         * 对应裁剪（画面编辑）
         */
        void onCrop();

        /**
         * Receives the ratio chosen in the menu's proportion action.
         */
        void onProportionChanged(float proportion_standard);

        void onReplace();

        /***
         * 对应旋转（画面编辑）
         */
        void onRotate();

        void onRole();

        /**
         * true comes from the switch-spindle entry and false from the switch-PIP entry.
         */
        void onSwitch(boolean b);

        /***
         * 对应添加或关闭遮罩，变形
         */
        void onMorph();

        /**
         * Receives the keyframe state reported by the PIP handler.
         */
        void onKeyframe(boolean isKeyframe);

        EditDragHandler getDragHandle();

        /**
         * May return null; onLevel checks for that before using it.
         */
        DataGroupView getDataView();

        void onDelete();

        /***
         * 抽离视频中的音频
         */
        void audioSeparate();

        void onMute();
        /**
         *  多场景时长
         */
        float getNextDuration();

        void onUpsideDown();
    }

    @Override
    public EditMenuFragment getMenuFragment() {
        // Returns null after release.
        return mMenuFragment;
    }

    @Override
    public void onBackPressed() {
        // Goes to the main menu fragment; onBack handles the secondary panel instead.
        mMenuFragment.onBackPressed();
    }

    @Override
    public void onDeletePIP() {
        mPIPHandler.onDeleteMix();
    }

    public void onPipMorph() {
        mPIPHandler.onMorph();
    }

    @Override
    public void onReset() {
        mPIPHandler.onReset();
    }


    public void setDragBorderView(DragBorderLineView dragBorderLineView) {
        // Must be called before onMask for the mask panel to receive a border view.
        mDragBorderLineView = dragBorderLineView;
    }

}
