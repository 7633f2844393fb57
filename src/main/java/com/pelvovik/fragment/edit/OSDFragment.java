/*
 * Adds a new mask area to the timeline, or edits a given one, and keeps a draggable frame over the
 * preview in step with it. start() either builds a new MOInfo in addArea() or loads the given one
 * in edit(), which saves its rect, style and name for cancel. Drags and kind choices go through
 * onChange(), which takes one undo step for an existing area. applyArea() then hands the kind and
 * rect to the engine object and the param handler. endEdit() commits and clears the current area,
 * and close() hides the frame and hands control back to the host.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.DewatermarkObject;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.mvp.model.MOFragmentModel;
import com.pelvovik.ui.edit.EditDragView;
import com.pelvovik.utils.Utils;

import java.util.List;

/**
 * Blur and mosaic panel: adds an area that blurs, pixelates (打码) or removes a watermark from part
 * of the frame for 3 s from the play position, or edits the area given with
 * {@link #setCurrentInfo(MOInfo)}. A frame over the preview moves and sizes the area; the row picks
 * its kind.
 */
public class OSDFragment extends BaseFragment {
    /** The area kinds of the row, in its order. */
    private static final DewatermarkObject.Type[] TYPES = {
            DewatermarkObject.Type.blur, DewatermarkObject.Type.mosaic, DewatermarkObject.Type.watermark};
    /**
     * Length in ms of a new area. It is cut short when the video ends first, not counting the
     * theme's last part.
     */
    private static final int NEW_AREA_LENGTH = 3000;

    private VideoHandlerListener mListener;
    private LinearLayout mLlKinds;
    private EditDragView mDragView;
    /**
     * Picks the kind of the next added area; setKind keeps it in step with the last kind chosen.
     */
    private boolean mIsMosaic = false;
    private MOInfo mCurrentInfo;
    /**
     * True while the current area was created in this showing. Cancel then removes it, and
     * onChange takes no undo step for it.
     */
    private boolean mIsAdd = false;
    /**
     * Set by the first change to an existing area, so only one undo step is taken and cancel knows
     * to restore.
     */
    private boolean mIsChange = false;
    /**
     * Rect, style and name of the area as edit() found it, put back on cancel.
     */
    private RectF mOldRect;
    private int mOldStyle;
    private String mOldName;

    public static OSDFragment newInstance() {
        return new OSDFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement VideoHandlerListener, or this cast throws.
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_choice, container, false);
        initHeader(R.string.edit_menu_osd, v -> onCancel(), v -> onSure());
        mLlKinds = $(R.id.ll_choices);
        initChoices(mLlKinds, getResources().getStringArray(R.array.osd_names), this::setKind);
        // Creating the view starts editing, because onHiddenChanged only fires on later changes of
        // the hidden state.
        start();
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            start();
        } else {
            // Hiding commits an area that is still being edited rather than dropping it.
            if (mCurrentInfo != null) {
                endEdit();
            }
            hideDragView();
        }
    }

    /** Whether a new area pixelates (true) or blurs. */
    public void setMosaic(boolean mosaic) {
        mIsMosaic = mosaic;
    }

    /**
     * The area to edit; null adds a new one when the panel shows. While the panel shows, the area
     * being edited is kept and the given one is edited.
     */
    public void setCurrentInfo(MOInfo info) {
        // Switching to another area while visible commits the previous one first. Passing the same
        // area again does not end it.
        if (isVisible() && mCurrentInfo != null && mCurrentInfo != info) {
            endEdit();
        }
        mCurrentInfo = info;
        // The new area counts as existing and unchanged, so its first change takes an undo step.
        mIsAdd = false;
        mIsChange = false;
        // When the panel is hidden the area is only stored, and start() edits it on the next show.
        if (isVisible() && info != null) {
            edit(info);
        }
    }

    /** Keeps the area being edited and adds another one, while the panel stays open. */
    public void onPadAdd(boolean mosaic) {
        mIsMosaic = mosaic;
        if (mCurrentInfo != null) {
            endEdit();
        }
        addArea();
    }

    private void start() {
        if (mCurrentInfo == null) {
            addArea();
        } else {
            edit(mCurrentInfo);
        }
    }

    private void addArea() {
        MOInfo info = new MOInfo();
        try {
            // A failure to bind the area to the editor's video is printed, and the area is still
            // added.
            info.getObject().setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        info.setId(Utils.getRandomId());
        // Starts 1 ms before the play position and never below 0. At 5000 ms the area spans 4999
        // to 7999, unless duration minus getThemeLast() comes sooner.
        int start = Math.max(mListener.getCurrentPosition() - 1, 0);
        int end = Math.min(start + NEW_AREA_LENGTH, mListener.getDuration() - mListener.getParamHandler().getThemeLast());
        info.setTimelineRange(start, end, true);
        info.setType(TimeDataInfo.TYPE_MASK);
        DewatermarkObject.Type type = mIsMosaic ? DewatermarkObject.Type.mosaic : DewatermarkObject.Type.blur;
        FrameLayout container = mListener.getContainer();
        // Default rects come from MOFragmentModel sized to the container and are indexed by the
        // type's ordinal, so that list must follow DewatermarkObject.Type's order.
        List<MOFragmentModel.MOModel> models = new MOFragmentModel(container.getWidth(), container.getHeight()).getData();
        RectF rect = models.get(type.ordinal()).getRectF();
        // The style id stores the type's ordinal, which kindIndex and edit() map back to a row
        // position.
        info.setStyleId(type.ordinal());
        info.setName(kindName(type));
        info.setShowRectF(rect);
        try {
            info.getObject().setMORectF(type, rect);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        // Registers the mask and selects it in the host before edit() shows its frame.
        mListener.getParamHandler().addMack(info, true);
        mListener.onSelectData(info.getId());
        mCurrentInfo = info;
        mIsAdd = true;
        edit(info);
    }

    private String kindName(DewatermarkObject.Type type) {
        // Takes the row label at the type's position in TYPES, so R.array.osd_names must follow
        // the same order. A type not in TYPES falls back to the panel title.
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                return getResources().getStringArray(R.array.osd_names)[i];
            }
        }
        return getString(R.string.edit_menu_osd);
    }

    private void edit(MOInfo info) {
        mListener.onVideoPause();
        // Copies the rect so the saved rect stays apart from the area's own rect object.
        mOldRect = new RectF(info.getShowRectF());
        mOldStyle = info.getStyleId();
        mOldName = info.getName();
        // Checks the row entry whose type ordinal equals the style id; nothing is checked if no
        // type matches.
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].ordinal() == info.getStyleId()) {
                checkChoice(mLlKinds, i);
            }
        }
        showDragView(info.getShowRectF());
    }

    private void showDragView(RectF rectF) {
        FrameLayout container = mListener.getContainer();
        // The frame is built once and reused. Its listener reads mCurrentInfo when each event
        // comes, so it follows whichever area is current.
        if (mDragView == null) {
            mDragView = new EditDragView(mContext, null);
            mDragView.setListener(new EditDragView.OnDragListener() {
                @Override
                public boolean onRectChange(RectF rect, float degree) {
                    if (mCurrentInfo != null) {
                        onChange();
                        // Stores the rect as fractions of the container: left 270 in a 1080-wide
                        // container gives 0.25. showDragView scales it back to pixels.
                        mCurrentInfo.setShowRectF(new RectF(rect.left / getWidth(), rect.top / getHeight(),
                                rect.right / getWidth(), rect.bottom / getHeight()));
                    }
                    return true;
                }

                @Override
                public float getHeight() {
                    return mListener.getContainer().getHeight();
                }

                @Override
                public float getWidth() {
                    return mListener.getContainer().getWidth();
                }

                @Override
                public void onTouchDown() {
                    mListener.onVideoPause();
                }

                @Override
                public void onTouchUp() {
                    // The engine object gets the new rect only when the finger lifts, not on every
                    // move.
                    applyArea();
                }

                @Override
                public void onClick(boolean inside, float x, float y) {
                    mListener.onVideoPause();
                }

                @Override
                public void onAlign(int align) {
                    // The area's frame has no align button.
                }

                @Override
                public void onDelete() {
                    // The area's frame has no delete button.
                }

                @Override
                public void onEdit() {
                    // The area's frame has no edit button.
                }

                @Override
                public void onClickOther(int count) {
                    mListener.onVideoPause();
                }
            });
            // Delete, align and edit controls are off, which is why their callbacks below do
            // nothing.
            mDragView.setCtrRotation(true);
            mDragView.setCtrDelete(false);
            mDragView.setCtrAlign(false);
            mDragView.setCtrEdit(false);
            mDragView.setControl(false);
            mDragView.setEnabledAngle(false);
            mDragView.setEnabledProportion(true);
            mDragView.setShowArea(false);
        }
        // Moves the frame into the current container when it sits in another parent, since a view
        // can have only one parent.
        if (mDragView.getParent() != container) {
            if (mDragView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mDragView.getParent()).removeView(mDragView);
            }
            container.addView(mDragView);
        }
        // Scales the stored fractions to container pixels, the inverse of onRectChange, with angle
        // 0.
        mDragView.setData(new RectF(rectF.left * container.getWidth(), rectF.top * container.getHeight(),
                rectF.right * container.getWidth(), rectF.bottom * container.getHeight()), 0);
        mDragView.setVisibility(View.VISIBLE);
    }

    private void onChange() {
        // An added area, or one already changed in this showing, takes no further undo step.
        if (!mIsChange && !mIsAdd) {
            mListener.getParamHandler().onSaveStep(getString(R.string.edit_menu_osd), 9);
        }
        mIsChange = true;
    }

    private void setKind(int index) {
        // A choice made with no current area does nothing.
        if (mCurrentInfo == null) {
            return;
        }
        onChange();
        DewatermarkObject.Type type = TYPES[index];
        // Keeps the kind of the next added area in step with the last choice.
        mIsMosaic = type == DewatermarkObject.Type.mosaic;
        mCurrentInfo.setStyleId(type.ordinal());
        mCurrentInfo.setName(kindName(type));
        // Tells the host the new name so its list shows the kind.
        mListener.updateName(mCurrentInfo.getId(), mCurrentInfo.getName());
        applyArea();
    }

    /** Hands the area's kind and place to its engine object. */
    private void applyArea() {
        if (mCurrentInfo == null) {
            return;
        }
        try {
            // Maps the stored style id back to a type through kindIndex before handing it to the
            // engine.
            mCurrentInfo.getObject().setMORectF(TYPES[kindIndex(mCurrentInfo.getStyleId())], mCurrentInfo.getShowRectF());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        mListener.getParamHandler().updateMask(mCurrentInfo);
    }

    private static int kindIndex(int styleId) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].ordinal() == styleId) {
                return i;
            }
        }
        // A style id that matches no kind maps to the first kind, blur.
        return 0;
    }

    /** Keeps the edited area: it takes effect on the player and the frame goes. */
    private void endEdit() {
        // Applies the last rect and kind first. Then it sets the area's own range again, leaves
        // the engine's edit mode with true, and updates the handler with the final state.
        applyArea();
        mCurrentInfo.setTimelineRange(mCurrentInfo.getStart(), mCurrentInfo.getEnd(), true);
        mCurrentInfo.getObject().quitEditCaptionMode(true);
        mListener.getParamHandler().updateMask(mCurrentInfo);
        // Clears the current area so a later setCurrentInfo or hide does not end it twice.
        mCurrentInfo = null;
        mIsAdd = false;
        mIsChange = false;
    }

    private void hideDragView() {
        if (mDragView != null) {
            mDragView.setVisibility(View.GONE);
            if (mDragView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mDragView.getParent()).removeView(mDragView);
            }
        }
    }

    private void onCancel() {
        if (mCurrentInfo != null) {
            // An area added in this showing is taken out of the mask list and its edit mode is
            // left with false. Its undo step is then dropped.
            if (mIsAdd) {
                mListener.getParamHandler().getMaskList().remove(mCurrentInfo);
                mCurrentInfo.getObject().quitEditCaptionMode(false);
                mListener.getParamHandler().onDeleteStep();
                mListener.freshDataGroup();
            } else if (mIsChange) {
                mCurrentInfo.setShowRectF(mOldRect);
                mCurrentInfo.setStyleId(mOldStyle);
                mCurrentInfo.setName(mOldName);
                mListener.updateName(mCurrentInfo.getId(), mOldName);
                endEdit();
                mListener.getParamHandler().onDeleteStep();
            }
        }
        close();
    }

    private void onSure() {
        if (mCurrentInfo != null) {
            endEdit();
        }
        close();
    }

    private void close() {
        // Resets the state here too, because cancelling an added area never runs endEdit.
        mCurrentInfo = null;
        mIsAdd = false;
        mIsChange = false;
        hideDragView();
        mListener.getEditor().refresh();
        mListener.onSure(false);
    }

    @Override
    public int onBackPressed() {
        onSure();
        // Back behaves like sure, so the current area is kept; -1 goes back to the caller.
        return -1;
    }
}
