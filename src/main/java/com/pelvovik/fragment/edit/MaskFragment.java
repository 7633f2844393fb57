/*
 * A mask editor for a picture-in-picture item (CollageInfo) or for the first media of the current
 * scene: the user picks a mask shape and tunes feather, edge size, edge color and inversion.
 * onCreateView builds the controls, and reset loads the target's MaskObject into the fields and
 * widgets. initMaskView then puts a MaskView overlay over the preview container, mapped onto the
 * media's show rectangle. Every edit (overlay drag, seek bars, color picker, invert button) goes
 * through changeMask or setMask and is written as a keyframe by EditKeyframeHandler. The
 * "portrait" mask is different: it sets an image path on the MaskObject directly. As playback
 * moves, onGetPosition interpolates the stored keyframes so the overlay follows the current time.
 * onAttach must run before onCreateView, because mListener is used from the first line.
 */
package com.pelvovik.fragment.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.adapter.MaskAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.handler.edit.EditKeyframeHandler;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.manager.MaskManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.ExtSceneParam;
import com.pelvovik.model.MaskInfo;
import com.pelvovik.ui.ColorDragView;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.mask.MaskRender;
import com.pelvovik.ui.mask.MaskView;
import com.pelvovik.utils.UriUtils;
import com.pelvovik.utils.Utils;
import com.alvaza.BaseVirtual;
import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives preview playback positions through onGetPosition once registered in onCreateView; the
 * registration is removed in onDestroy.
 */
public class MaskFragment extends BaseFragment implements PreviewPositionListener {
    /**
     * Host activity cast in onAttach; every editor, container and undo operation in this fragment
     * goes through it.
     */
    private VideoHandlerListener mListener;
    private RecyclerView mRvMask;
    private TextView mTvPosition;
    private TextView mTvThickness;
    private MaskAdapter mMaskAdapter;
    private ExtSeekBar2 mBarEmergence;
    private ExtSeekBar2 mBarThickness;
    private MaskView mMaskView;
    private CollageInfo mCollageInfo;
    private MediaObject mMediaObject;
    /**
     * Mask being edited, shared by the adapter click handler, portrait segmentation and keyframe
     * interpolation; reset takes it from the target media or creates a default one.
     */
    private MaskObject mMaskObject;
    private Scene mScene;

    private EditKeyframeHandler mKeyframeHandler;
    /**
     * Shows at most one decimal digit, e.g. 0.3 becomes "0.3" and 0.0 becomes "0".
     */
    private final DecimalFormat mFormat = new DecimalFormat("#.#");

    /**
     * Feather value derived from the emergence bar as progress / 100 * MAX_EMERGENCE, and copied
     * into every keyframe setMask writes.
     */
    private float mFeather = 0.0f;
    private float mEdgeSize = 0.0f;

    /**
     * Edge color as an ARGB int; reset sets it to black for a newly created mask.
     */
    private int mEdgeColor = 0;
    private ColorDragView mCdsColor;
    private LinearLayout mLlColor;
    private LinearLayout mLlSize;
    private LinearLayout mLlEmergence;
    /**
     * With a maximum of 1, both bars map progress 0..100 onto 0.0..1.0.
     */
    private static final int MAX_THICKNESS = 1;
    private static final int MAX_EMERGENCE = 1;

    /**
     * Toggled by the invert button and copied into keyframes by setMask and into the portrait mask
     * by portraitSegmentation.
     */
    private boolean mIsInverse = false;
    /**
     * Set by any edit; onBackPressed deletes the undo step saved on entry when it is still false,
     * and onHiddenChanged clears it after reloading.
     */
    private boolean mIsChange = false;
    /**
     * True when the target media is not shown by a rectangle (isShowByRectF is false); it enables
     * showCollage placement and restoring the corner points on exit.
     */
    private boolean mIsShowPointF = false;
    /**
     * Chooses both the inflated layout and the number of grid rows in initRecycler.
     */
    private boolean isPad = false;
    private DragBorderLineView mDragBorderLineView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Read before inflating so the matching layout is chosen.
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_mask, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_mask, container, false);
        }
        // Needs mListener from onAttach; from now on onGetPosition can arrive, and it returns
        // early until a target and a mask view exist.
        mListener.registerPositionListener(this);
        View v_sure = $(R.id.btnSure);
        // The confirm button finishes through the same path as back.
        v_sure.setOnClickListener(view -> onBackPressed());
        TextView tvTitle = $(R.id.tvTitle);

        tvTitle.setText(R.string.edit_menu_mask);
        // The layout's apply-all button is reused as the invert toggle; it stays disabled until a
        // mask other than the first is chosen.
        tvInverse = $(R.id.btnApplyAll);
        tvInverse.setVisibility(View.VISIBLE);
        tvInverse.setText(getString(R.string.reverse));
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_mask_intercept, null);
        if (null != drawable) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvInverse.setCompoundDrawables(drawable, null, null, null);
        tvInverse.setEnabled(false);
        // Flipping inversion re-applies the mask at once through changeMask.
        tvInverse.setOnClickListener(view -> {
            mIsInverse = !mIsInverse;
            changeMask();
        });
        init();
        return mRoot;
    }

    /**
     * A portrait mask with an image path is re-applied by segmentation on the media itself; every
     * other mask gets a keyframe with time -1 that carries only the current feather, edge and
     * invert values, filled in by setMask.
     */
    private void changeMask() {
        mIsChange = true;
        if (mMaskObject != null && !TextUtils.isEmpty(mMaskObject.getMediaPath())) {
            portraitSegmentation(mMaskObject.getMediaPath());
        } else {
            MaskObject.KeyFrame keyFrame = new MaskObject.KeyFrame();
            keyFrame.setAtTime(-1);
            setMask(keyFrame);
        }

    }

    /**
     * 初始化
     */
    private void init() {
        // Saves an undo step on entry, with a code that depends on the target type; onBackPressed
        // deletes it again if nothing was changed.
        if (null != mCollageInfo) {
            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 5);
        } else if (null != mMediaObject) {
            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 1);
        }
        mKeyframeHandler = new EditKeyframeHandler(mListener);
        mLlEmergence = $(R.id.ll_emergence);
        mLlSize = $(R.id.ll_size);
        mLlColor = $(R.id.ll_color);
        // The views and the adapter must exist before reset, which returns early while mRvMask is
        // null.
        initView();
        initRecycler();
        // Does nothing unless setCollageInfo has already turned on point display.
        showCollage(mCollageInfo);

        reset();
    }

    /**
     * Reuses one MaskView across calls. Each call empties the container so the overlay is its only
     * child, then maps the checked mask's render onto the media's normalized show rectangle, the
     * container's pixel rectangle and the negated display angle.
     */
    private void initMaskView() {
        FrameLayout container = mListener.getContainer();

        if (mMaskView == null) {
            container.removeAllViews();
            mMaskView = new MaskView(getContext(), null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMaskView.setLayoutParams(layoutParams);
            mMaskView.setListener(new MaskView.OnMaskListener() {
                @Override
                public void onChange(MaskObject.KeyFrame keyFrame) {
                    mIsChange = true;
                    setMask(keyFrame);
                }

                @Override
                public void onDown() {
                   // Touching the overlay pauses playback.
                   mListener.onVideoPause();
                }
            });
            container.addView(mMaskView);
        } else {
            container.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMaskView.setLayoutParams(layoutParams);
            container.addView(mMaskView);
        }
        // If the checked item has no render, the MaskView is given a null render.
        MaskInfo maskInfo = mMaskAdapter.getItem(mMaskAdapter.getChecked());
        if (maskInfo != null) {
            MaskRender render = maskInfo.getMaskRender();

            if (render != null) {
                RectF rectF = new RectF();
                int angle;
                if (mCollageInfo != null) {
                    rectF.set(mCollageInfo.getMediaObject().getShowRectF());
                    angle = -mCollageInfo.getMediaObject().getShowAngle();
                } else {
                    RectF showRectF = mMediaObject.getShowRectF();
                    // Without a show rectangle, a centered letterbox rectangle is derived in 0..1
                    // units. For example, 16:9 media (1.778) in a square container gives scale
                    // 1/1.778 = 0.5625 and margin 0.219, so the rectangle is (0, 0.219, 1, 0.781).
                    // 9:16 media gives (0.219, 0, 0.781, 1).
                    if (showRectF == null || showRectF.isEmpty()) {
                        float mediaRatio = mMediaObject.getWidth() * 1.0f / mMediaObject.getHeight();
                        float screenWidth = container.getWidth();
                        float screenHeight = container.getHeight();
                        float containerRatio = screenWidth * 1.0f / screenHeight;
                        float scale = 0;
                        if (mediaRatio > containerRatio) {
                            scale = containerRatio / mediaRatio;
                            scale = (1 - scale) / 2;
                            showRectF = new RectF(0, scale, 1, 1 - scale);
                        } else {
                            scale = mediaRatio / containerRatio;
                            scale = (1 - scale) / 2;
                            showRectF = new RectF(scale, 0, 1 - scale, 1);
                        }

                    }
                    rectF.set(showRectF);
                    angle = -mMediaObject.getShowAngle();
                }
                // The render receives the normalized media area, the container size in pixels and
                // the rotation, so it can convert between the two spaces.
                render.init(rectF, new RectF(0, 0, container.getWidth(), container.getHeight()), angle);
                // mDragBorderLineView is only passed on if setDragBorderLineView ran before this
                // call.
                render.setDragBorderLineView(mDragBorderLineView);
            }
            mMaskView.setMaskRender(render);
        }
    }

    private void initRecycler() {
        if (isPad) {
            // Pad layouts show two horizontal rows of masks; other layouts show one.
            mRvMask.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        } else {
            mRvMask.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        }
        mMaskAdapter = new MaskAdapter(Glide.with(this), mContext);
        mRvMask.setAdapter(mMaskAdapter);
        // On a mask click, the controls are hidden first and then re-shown by position: any mask
        // past the first gets the invert button and the feather bar, and positions 4 and 7 also
        // get the size and color rows.
        mMaskAdapter.setOnItemClickListener((position, item) -> {
            mIsChange = true;
            mLlEmergence.setVisibility(View.GONE);
            mLlSize.setVisibility(View.GONE);
            mLlColor.setVisibility(View.GONE);
            if (position > 0) {
                tvInverse.setEnabled(true);
                mLlEmergence.setVisibility(View.VISIBLE);
            } else {
                tvInverse.setEnabled(false);
            }
            if (position == 4 || position == 7) {
                mLlSize.setVisibility(View.VISIBLE);
                mLlColor.setVisibility(View.VISIBLE);
            }
            // A registered id of 0 means the mask has not been registered yet, so MaskManager
            // initialises it for this MaskObject; otherwise the known id is reused. This needs
            // mMaskObject to have been set by reset.
            String name = MaskManager.getInstance().getName(position);
            mMaskObject.setName(name);
            int registered = MaskManager.getInstance().getRegistered(name);
            if (registered == 0) {
                Context ctx = getContext();
                if (null != ctx) {
                    MaskManager.getInstance().init(ctx, name, mMaskObject);
                }
            } else {
                mMaskObject.setMaskId(registered);
            }
            // The overlay is rebuilt before its keyframe is read, so the keyframe comes from the
            // newly chosen render.
            initMaskView();
            // Portrait opens the image picker, and its result arrives in onActivityResult; any
            // other mask clears the image path so that changeMask takes the keyframe route.
            if ("portrait".equals(name)) {
                selectedMedia();
            } else {
                mMaskObject.setMediaPath(null);
            }
            MaskObject.KeyFrame keyFrame = mMaskView.getKeyFrame();

            if (keyFrame != null) {
                if (null != mMaskObject) {
                    // Keeps the mask object's current size in the keyframe that is about to be
                    // written.
                    keyFrame.setSize(mMaskObject.getSize());
                }
                setMask(keyFrame);
            } else {
                MaskObject.KeyFrame maskframe = new MaskObject.KeyFrame();
                maskframe.setAtTime(-1);
                setMask(maskframe);

            }
            // Refreshes the overlay to the current playback time after the change.
            onGetPosition(mListener.getCurrentPosition());
        });
        // Items are added after the click listener is set.
        mMaskAdapter.addAll(MaskManager.getInstance().getMaskList());

    }

    private TextView tvInverse;

    private void initView() {
        mRvMask = $(R.id.mask_type);
        mTvPosition = $(R.id.tv_emergence);
        mTvThickness = $(R.id.tv_thickness);
        mBarEmergence = $(R.id.sbar_emergence);
        mBarEmergence.setHidePrompt();
        mBarEmergence.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mFeather = 1.0f * progress / 100 * MAX_EMERGENCE;
                    mTvPosition.setText(getValue(mFeather));
                    changeMask();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        mBarThickness = $(R.id.sbar_thickness);
        mBarThickness.setHidePrompt();
        mBarThickness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Same mapping as the feather bar: progress 50 gives an edge size of 0.5.
                    mEdgeSize = 1.0f * progress / 100 * MAX_THICKNESS;
                    mTvThickness.setText(getValue(mEdgeSize));
                    changeMask();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        mCdsColor = $(R.id.color);
        mCdsColor.setShowSelect(true);
        // Every color callback reapplies the mask, whatever the value of isDown.
        mCdsColor.setColorChangedListener((color, isDown) -> {
            mEdgeColor = color;
            changeMask();
        });

    }

    /**
     * Request code for the image picker started in selectedMedia and checked in onActivityResult.
     */
    private static final int CODE_FOR_IMAGE = 200;

    /**
     * Applies a portrait mask directly to the target media instead of through the keyframe
     * handler. The target is the collage's media, or else the scene's first media. A content URI
     * is turned into an absolute path, the current invert, edge and feather values are copied in,
     * and the media is refreshed.
     */
    private void portraitSegmentation(String path) {
        MediaObject object = null;
        if (mCollageInfo != null) {
            object = mCollageInfo.getMediaObject();
        } else if (mScene != null) {
            object = mScene.getAllMedia().get(0);
        }
        if (object == null) {
            // With no collage and no scene there is nothing to mask.
            return;
        }
        if (UriUtils.isUri(path)) {
            path = UriUtils.getAbsolutePath(getContext(), path);
        }
        if (mMaskObject == null) {
            // With no existing mask object, a new one is created around the image path and named
            // "portrait".
            mMaskObject = new MaskObject(path);
            mMaskObject.setName("portrait");
        } else {
            mMaskObject.setMediaPath(path);
        }
        mMaskObject.setInvert(mIsInverse).setEdgeColor(mEdgeColor)
                .setEdgeSize(mEdgeSize).setFeather(mFeather);
        object.setMaskObject(mMaskObject);
        object.refresh();


    }

    /**
     * In point display, places the collage media in a centered rectangle that spans 60% of the
     * container along its limiting side. For a square container and media of ratio 2.0: v1 = 0.3,
     * v2 = 0.3, v3 = 0.35, giving (0.2, 0.35, 0.8, 0.65), i.e. 0.6 wide by 0.3 high.
     */
    private void showCollage(CollageInfo collageInfo) {
        if (collageInfo == null || !mIsShowPointF || mListener == null) {
            return;
        }
        // This local shadows the field, so only the collage's media is changed here.
        MediaObject mMediaObject = collageInfo.getMediaObject();

        FrameLayout container = mListener.getContainer();
        float width = container.getWidth();
        float height = container.getHeight();
        float containerRatio = width * 1.0f / height;
        float mediaRatio = mMediaObject.getWidth() * 1.0f / mMediaObject.getHeight();
        if (containerRatio > mediaRatio) {
            float v1 = mediaRatio * 0.6f;
            float v2 = v1 / containerRatio;
            float v3 = (1 - v2) / 2;
            mMediaObject.setShowRectF(new RectF(v3, 0.2f, (v2 + 1) / 2, 0.8f));
        } else {
            float v1 = 0.6f / mediaRatio;
            float v2 = v1 * containerRatio;
            float v3 = (1 - v2) / 2;
            mMediaObject.setShowRectF(new RectF(0.2f, v3, 0.8f, (v2 + 1) / 2));
        }
        // Writes the repositioned collage back into the editor.
        DataManager.upInsertCollage(mListener.getEditorVideo(), collageInfo);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_FOR_IMAGE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only the first path of "album_result" is used.
                ArrayList<String> pathList = data.getStringArrayListExtra("album_result");
                if (pathList != null && pathList.size() > 0) {
                    String photoPath = pathList.get(0);
                    portraitSegmentation(photoPath);
                }
            } else {
                // If the picker is cancelled and the mask has no image yet, the mask is renamed
                // "none" and an empty keyframe is written, so no portrait mask remains.
                if (null != mMaskObject && mMaskObject.getMediaPath() == null) {
                    mMaskObject.setName("none");
                    MaskObject.KeyFrame maskframe = new MaskObject.KeyFrame();
                    maskframe.setAtTime(-1);
                    setMask(maskframe);
                }
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement VideoHandlerListener, otherwise this cast throws
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
    }

    @Override
    public int onBackPressed() {
        // Drops the undo step saved on entry when the user changed nothing.
        if (!mIsChange) {
            mListener.getParamHandler().onDeleteStep();
        }
        if (mIsShowPointF) {
            if (mCollageInfo != null) {
                MediaObject mediaObject = mCollageInfo.getMediaObject();
                // In point display, the corner getters are fed back into setShowPointFs so the
                // media is again laid out by its four points.
                mediaObject.setShowPointFs(mediaObject.getLt(), mediaObject.getRt(),
                        mediaObject.getLb(), mediaObject.getRb());
                DataManager.upInsertCollage(mListener.getEditorVideo(), mCollageInfo);
            } else if (mMediaObject != null) {
                mMediaObject.setShowPointFs(mMediaObject.getLt(), mMediaObject.getRt(),
                        mMediaObject.getLb(), mMediaObject.getRb());
                mMediaObject.refresh();
            }
        }
        // Removes the overlay from the preview and drops the target references, so the next visit
        // must set a target again.
        mListener.getContainer().removeAllViews();
        if (mMaskView != null) {
            mMaskView = null;
        }
        mCollageInfo = null;
        mMediaObject = null;
        mListener.onSure(false);
        // Returns -1 after onSure(false).
        return -1;
    }

    /**
     * Loads the target's mask into the fields and widgets. With no target, it asks switchScene for
     * the scene's first media; switchScene calls reset again only if a scene exists.
     */
    private void reset() {
        if (mRvMask == null) {
            return;
        }
        if (mCollageInfo == null && mMediaObject == null) {
            switchScene();
            return;
        }
        if (mCollageInfo != null) {
            mMaskObject = mCollageInfo.getMediaObject().getMaskObject();
        } else {
            mMaskObject = mMediaObject.getMaskObject();
        }
        if (mMaskObject == null) {
            // A new mask defaults to the first list entry at size 0.4 x 0.4, black edge, no
            // feather and no edge, and is attached to the target at once.
            mMaskObject = new MaskObject();
            String name = MaskManager.getInstance().getName(0);
            mMaskObject.setMaskId(MaskManager.getInstance().getRegistered(name));
            mMaskObject.setName(name);
            mMaskObject.setSize(0.4f, 0.4f);
            mMaskAdapter.setChecked(0);
            if (mCollageInfo != null) {
                mCollageInfo.getMediaObject().setMaskObject(mMaskObject);
            } else {
                mMediaObject.setMaskObject(mMaskObject);
            }
            mEdgeColor = Color.BLACK;
            mFeather = 0;
            mEdgeSize = 0;

        } else {
            String name = mMaskObject.getName();
            int registered = MaskManager.getInstance().getRegistered(name);
            // A saved mask name is re-registered the same way as in the click handler, and its
            // list index becomes the checked item.
            if (registered == 0) {
                Context ctx = getContext();
                if (null != ctx) {
                    MaskManager.getInstance().init(ctx, name, mMaskObject);
                }
            } else {
                mMaskObject.setMaskId(registered);
            }

            mMaskAdapter.setChecked(MaskManager.getInstance().getIndex(name));

            mEdgeColor = mMaskObject.getEdgeColor();
            mFeather = mMaskObject.getFeather();
            mEdgeSize = mMaskObject.getEdgeSize();

        }
        int checkedIndex = mMaskAdapter.getChecked();
        mRvMask.scrollToPosition(checkedIndex);
        mIsInverse = mMaskObject.isInvert();
        // Converts the values back to progress, e.g. feather 0.3 gives 30; setProgress is not from
        // the user, so no mask is written.
        mBarEmergence.setProgress((int) (mFeather / MAX_EMERGENCE * 100));

        mBarThickness.setProgress((int) (mEdgeSize / MAX_THICKNESS * 100));
        mTvPosition.setText(getValue(mFeather));
        mTvThickness.setText(getValue(mEdgeSize));
        mCdsColor.setSelectColor(mEdgeColor);

        mLlEmergence.setVisibility(View.GONE);
        mLlSize.setVisibility(View.GONE);
        mLlColor.setVisibility(View.GONE);
        // Same visibility rules as the click handler, keyed on the checked index.
        if (mMaskObject != null && checkedIndex != 0) {
            mLlEmergence.setVisibility(View.VISIBLE);
        }
        if (mMaskObject != null && (checkedIndex == 4 || checkedIndex == 7)) {
            mLlSize.setVisibility(View.VISIBLE);
            mLlColor.setVisibility(View.VISIBLE);

        }

        // The overlay is built last so it uses the checked item chosen above.
        initMaskView();

        onGetPosition(mListener.getCurrentPosition());
    }

    /**
     * Fills the keyframe with the current invert, edge and feather values and stores it through
     * EditKeyframeHandler, as a picture-in-picture keyframe for a collage or a media keyframe at
     * the listener's index time.
     */
    private void setMask(MaskObject.KeyFrame keyFrame) {
        if (keyFrame == null) {
            return;
        }
        keyFrame.setInvert(mIsInverse).setEdgeColor(mEdgeColor)
                .setEdgeSize(mEdgeSize).setFeather(mFeather);
        mIsChange = true;
        if (mCollageInfo != null) {
            mKeyframeHandler.addKeyframePIP(mCollageInfo, keyFrame, true);
        } else if (null != mMediaObject) {
            // An empty show rectangle is replaced by the core one before the keyframe is added.
            if (mMediaObject.getShowRectF().isEmpty()) {
                RectF coreShowRectF = mMediaObject.getCoreShowRectF();
                mMediaObject.setShowRectF(coreShowRectF);
            }
            mKeyframeHandler.addKeyFrameMedia(mMediaObject, keyFrame, mListener.getIndexTime(), true);

            // When the scene background uses the same media path, its blur is redone with the
            // scene's blur value and the container size, so it matches the masked media.
            if (null != mScene && null != mScene.getBackground() && mScene.getBackground().getMediaPath().equals(mMediaObject.getMediaPath())) {
                Object tag = mScene.getTag();
                if (tag instanceof ExtSceneParam) {
                    ExtSceneParam sceneParam = (ExtSceneParam) tag;
                    Utils.backgroundBlur(mMediaObject, mScene.getBackground(), sceneParam.getBgBlur()
                            , mListener.getContainer().getWidth(), mListener.getContainer().getHeight());
                }
            }
        }

    }

    @Override
    public void onGetPosition(int position) {
        // isRunning comes from the base fragment; while it is false, positions are ignored.
        if (!isRunning) {
            return;
        }
        if (mCollageInfo == null && mMediaObject == null) {
            mListener.getContainer().removeAllViews();
            return;
        }
        if (mMaskView == null || mMaskObject == null) {
            return;
        }
        // Media keyframes are timed from the start of the media's index time; collage keyframes
        // are timed from the collage start. For example, start 2000, end 5000 and position 3500
        // give a relative time of 1500 ms.
        if (mCollageInfo == null) {
            int[] indexTime = mListener.getIndexTime();
            calculationKeyframe(position - indexTime[0], mMaskObject.getFrameList());
        } else {
            if (mCollageInfo.getStart() <= position && mCollageInfo.getEnd() >= position) {
                mMaskView.setHide(false);
                int[] indexTime = new int[]{(int) mCollageInfo.getStart(), (int) mCollageInfo.getEnd()};
                calculationKeyframe(position - indexTime[0], mMaskObject.getFrameList());
            } else {
                // Outside the collage's time range the overlay is hidden rather than updated.
                mMaskView.setHide(true);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        mListener.unregisterPositionListener(this);
    }

    /**
     * 计算关键帧
     */
    private void calculationKeyframe(int atMsTime, List<MaskObject.KeyFrame> keyFrames) {
        // With no keyframes, the overlay shows the mask object's own geometry together with the
        // current edge and feather fields.
        if (keyFrames == null || keyFrames.size() <= 0) {
            MaskObject.KeyFrame kf = new MaskObject.KeyFrame();
            kf.setSize(mMaskObject.getSize()).setAngle(mMaskObject.getAngle())
                    .setCornerRadius(mMaskObject.getCornerRadius())
                    .setPointFList(mMaskObject.getPointFList())
                    .setEdgeSize(mEdgeSize).setEdgeColor(mEdgeColor).setFeather(mFeather)
                    .setCenter(mMaskObject.getCenter());
            mMaskView.setKeyframe(kf);
            return;
        }
        // Assumes the list is in time order: preKeyFrame ends as the last frame at or before the
        // time converted by Utils.ms2s, and nextKeyFrame as the first after it. If even the first
        // frame is later, both are that frame and it is shown unchanged.
        MaskObject.KeyFrame preKeyFrame = keyFrames.get(0);
        MaskObject.KeyFrame nextKeyFrame = null;
        for (MaskObject.KeyFrame keyFrame : keyFrames) {
            if (keyFrame.getAtTime() <= Utils.ms2s(atMsTime)) {
                preKeyFrame = keyFrame;
            } else {
                nextKeyFrame = keyFrame;
                break;
            }
        }

        if (nextKeyFrame == null || nextKeyFrame == preKeyFrame) {
            mMaskView.setKeyframe(preKeyFrame);
            return;
        }
        // Linear fraction between the two frames, e.g. frames at 1 and 3 with a converted time of
        // 2 give 0.5. A fraction outside 0..1 leaves the overlay as it was.
        float percent = (Utils.ms2s(atMsTime) - preKeyFrame.getAtTime()) / (nextKeyFrame.getAtTime() - preKeyFrame.getAtTime());
        if (percent < 0 || percent > 1) {
            return;
        }
        MaskObject.KeyFrame keyFrame = new MaskObject.KeyFrame();
        BaseVirtual.SizeF nextSize = nextKeyFrame.getSize();
        BaseVirtual.SizeF preSize = preKeyFrame.getSize();
        // Size, angle, center, corner radius, feather and edge size are each interpolated as pre +
        // (next - pre) * percent.
        keyFrame.setSize(preSize.getWidth() + (nextSize.getWidth() - preSize.getWidth()) * percent,
                preSize.getHeight() + (nextSize.getHeight() - preSize.getHeight()) * percent);
        float preAngle = preKeyFrame.getAngle();
        keyFrame.setAngle(preAngle + (nextKeyFrame.getAngle() - preAngle) * percent);

        PointF preCenter = preKeyFrame.getCenter();
        PointF nextCenter = nextKeyFrame.getCenter();
        keyFrame.setCenter(preCenter.x + (nextCenter.x - preCenter.x) * percent, preCenter.y + (nextCenter.y - preCenter.y) * percent);
        //圆角
        float preCornerRadius = preKeyFrame.getCornerRadius();
        float mCornerRadius = preCornerRadius + (nextKeyFrame.getCornerRadius() - preCornerRadius) * percent;
        keyFrame.setCornerRadius(mCornerRadius);

        float preFeather = preKeyFrame.getFeather();
        float feather = preFeather + (nextKeyFrame.getFeather() - preFeather) * percent;
        keyFrame.setFeather(feather);

        // Inversion is not interpolated; it comes from the earlier frame, and the edge color comes
        // from the current field.
        keyFrame.setInvert(preKeyFrame.isInvert());

        float preEdgeSize = preKeyFrame.getEdgeSize();
        float edgeSize = preEdgeSize + (nextKeyFrame.getEdgeSize() - preEdgeSize) * percent;
        keyFrame.setEdgeSize(edgeSize);
        keyFrame.setEdgeColor(mEdgeColor);
        List<PointF> pointFList = preKeyFrame.getPointFList();
        List<PointF> pointFList1 = nextKeyFrame.getPointFList();
//        如果原日关键帧的自定义顶点数据不为空，那么，就新的按照比例计算
        if (pointFList != null && pointFList.size() >= 4 && pointFList1 != null && pointFList1.size() >= 4) {
            List<PointF> mpointFList = new ArrayList<>();
            PointF preF = pointFList.get(0);
            PointF nextF = pointFList1.get(0);
            mpointFList.add(new PointF(preF.x + (nextF.x - preF.x) * percent,
                    preF.y + (nextF.y - preF.y) * percent));

            PointF preF1 = pointFList.get(1);
            PointF nextF1 = pointFList1.get(1);
            mpointFList.add(new PointF(preF1.x + (nextF1.x - preF1.x) * percent,
                    preF1.y + (nextF1.y - preF1.y) * percent));


            PointF preF2 = pointFList.get(2);
            PointF nextF2 = pointFList1.get(2);
            mpointFList.add(new PointF(preF2.x + (nextF2.x - preF2.x) * percent,
                    preF2.y + (nextF2.y - preF2.y) * percent));


            PointF preF3 = pointFList.get(3);
            PointF nextF3 = pointFList1.get(3);
            mpointFList.add(new PointF(preF3.x + (nextF3.x - preF3.x) * percent,
                    preF3.y + (nextF3.y - preF3.y) * percent));

            keyFrame.setPointFList(mpointFList);
        } else if (pointFList != null && pointFList.size() >= 4) {
            keyFrame.setPointFList(pointFList);
        } else {
            keyFrame.setPointFList(pointFList1);
        }
        mMaskView.setKeyframe(keyFrame);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            // Reloads from the target each time the fragment is shown, then clears the change flag
            // so a new visit starts unchanged.
            reset();
            mIsChange = false;
        }
    }

    public void setCollageInfo(CollageInfo collageInfo) {
        if (null != mListener) {
            // The undo step is only saved once the fragment is attached. collageInfo must be
            // non-null, since its media is read next.
            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 5);
        }
        mCollageInfo = collageInfo;
        mIsShowPointF = !mCollageInfo.getMediaObject().isShowByRectF();
        showCollage(collageInfo);
    }

    /**
     * Targets the first media of the current scene. An undo step is saved only when no media
     * target was set yet. In point display the media's show rectangle is cleared and the media
     * refreshed before reset loads its mask.
     */
    @Override
    public void switchScene() {
        super.switchScene();
        mScene = null;
        mIsShowPointF = false;
        if (mListener != null) {
            if (mMediaObject == null) {
                mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_mask), 1);
            }
            mScene = mListener.getCurrentScene();
            if (mScene != null) {
                mMediaObject = mScene.getAllMedia().get(0);
                mIsShowPointF = !mMediaObject.isShowByRectF();
                if (mIsShowPointF) {
                    mMediaObject.setShowRectF(null);
                    mMediaObject.refresh();
                }
                reset();
            }

        }

    }

    private String getValue(float d) {
        return mFormat.format(d);
    }

    public static MaskFragment newInstance() {
        return new MaskFragment();
    }

    /**
     * Opens the image picker for the portrait mask, and its result returns with CODE_FOR_IMAGE.
     */
    private void selectedMedia() {
        SelectMediaActivity.addCollage(getContext(), CODE_FOR_IMAGE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Must be called before initMaskView for the border view to reach the render.
     */
    public void setDragBorderLineView(DragBorderLineView mDragBorderLineView) {
        this.mDragBorderLineView = mDragBorderLineView;
    }
}
