/*
 * Builds the edit's watermark from a cropped picture or from text drawn to a PNG, places it by
 * position index, and hands it to both the param handler and the video editor. Positions 0 to 3
 * are the top-left, top-right, bottom-left and bottom-right corners, and CENTER is the middle;
 * getShowRect turns the position into frame fractions. init records the current watermark as the
 * cancel target, possibly deferring this until the view exists. Each change saves an undo step
 * first, and onCancel restores the old watermark and drops the step. The listener tells the menu
 * whether a watermark exists and handles picking on a tablet.
 */
package com.pelvovik.fragment.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.VirtualVideo;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.WatermarkEx;
import com.pelvovik.R;
import com.pelvovik.activity.CropRotateMirrorActivity;
import com.pelvovik.activity.SelectMediaActivity;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Watermark panel (水印): adds a picture (picked and cropped) or a text as the edit's watermark,
 * shown over the whole video in a corner or the centre, and moves, replaces or deletes it. The
 * menu drives it through {@link #onWatermark()}, {@link #onPosition()}, {@link #onReplace()} and
 * {@link #onDelete()}; the listener tells the menu whether there is a watermark.
 */
public class WatermarkAddFragment extends PanelFragment {
    /**
     * Request codes for the picker and the crop, matched in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 600;
    private static final int REQUEST_CROP = 614;
    private static final int PAGE_PICTURE = 0;
    private static final int PAGE_TEXT = 1;
    private static final int PAGE_POSITION = 2;
    /**
     * Position index of the centre; indexes 0 to 3 are the corners.
     */
    private static final int CENTER = 4;
    /** Width of the watermark, as a fraction of the frame's width. */
    private static final float WIDTH = 0.25f;
    /** Gap to the frame's edge, as a fraction of the frame. */
    private static final float MARGIN = 0.04f;
    /**
     * Text size, in pixels, of the drawn text watermark.
     */
    private static final float TEXT_SIZE = 64f;

    private OnWatermarkListener mWatermarkListener;
    private LinearLayout mLlPages;
    private LinearLayout mLlPosition;
    private EditText mEtText;
    private CollageInfo mOldWatermark;
    /**
     * Default position: top-right.
     */
    private int mPosition = 1;
    /** The panel was opened before it was attached: it takes the edit's watermark when it is. */
    private boolean mNeedInit = false;

    public static WatermarkAddFragment newInstance() {
        return new WatermarkAddFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_watermark_add, container, false);
        // Sure keeps the watermark as it is, closes the panel and tells the menu to go back.
        initHeader(R.string.vemultitrack_watermark, v -> onCancel(), v -> {
            onBack();
            if (mWatermarkListener != null) {
                mWatermarkListener.onBack();
            }
        });
        mLlPages = $(R.id.ll_choices);
        initChoices(mLlPages, getResources().getStringArray(R.array.watermark_pages), this::showPage);
        mLlPosition = $(R.id.ll_position);
        initChoices(mLlPosition, getResources().getStringArray(R.array.watermark_positions), this::setPosition);
        mEtText = $(R.id.et_watermark);
        $(R.id.btn_watermark_text).setOnClickListener(v -> addText());
        if (mNeedInit) {
            initState();
        } else {
            showState();
        }
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the panel again refreshes the page and position, which may have changed
            // through the menu.
            showState();
        }
    }

    public void setWatermarkListener(OnWatermarkListener listener) {
        mWatermarkListener = listener;
    }

    /** The panel opens: what is there now is what cancel goes back to. */
    public void init() {
        mNeedInit = true;
        if (mListener != null) {
            initState();
        }
    }

    private void initState() {
        mNeedInit = false;
        // The watermark present at opening is what cancel returns to; its position is read back
        // from its tag.
        mOldWatermark = mListener.getParamHandler().getWatermark();
        mIsChange = false;
        if (mOldWatermark != null && mOldWatermark.getTag() instanceof Integer) {
            mPosition = (Integer) mOldWatermark.getTag();
        }
        reportOldWatermark();
        showState();
    }

    /** Tells the menu whether the watermark the panel started with is there. */
    private void reportOldWatermark() {
        if (mWatermarkListener != null) {
            if (mOldWatermark != null) {
                mWatermarkListener.onAdd();
            } else {
                mWatermarkListener.onDelete();
            }
        }
    }

    private void showState() {
        if (mLlPosition == null) {
            return;
        }
        checkChoice(mLlPosition, mPosition);
        // Opens on the position page when a watermark exists, and on the text page otherwise.
        showPage(mListener.getParamHandler().getWatermark() != null ? PAGE_POSITION : PAGE_TEXT);
    }

    private void showPage(int page) {
        checkChoice(mLlPages, page);
        $(R.id.ll_text).setVisibility(page == PAGE_TEXT ? View.VISIBLE : View.GONE);
        mLlPosition.setVisibility(page == PAGE_POSITION ? View.VISIBLE : View.GONE);
        // The picture page has no view of its own; choosing it launches the picker straight away.
        if (page == PAGE_PICTURE) {
            onWatermark();
        }
    }

    /** Picks a picture for the watermark: the album on a tablet, the picker and crop on a phone. */
    public void onWatermark() {
        if (SdkEntry.getSdkService().getUIConfig().isPad()) {
            if (mWatermarkListener != null) {
                mWatermarkListener.onAddWatermark();
            }
        } else {
            // The result returns to onActivityResult with REQUEST_PICTURE.
            SelectMediaActivity.addMedia(getActivity(), false, SelectMediaActivity.TYPE_IMAGE, 1, REQUEST_PICTURE);
        }
    }

    /** Shows the positions to put the watermark at. */
    public void onPosition() {
        if (mLlPages != null) {
            showPage(PAGE_POSITION);
        }
    }

    /** Picks another picture in place of the watermark, at the same position. */
    public void onReplace() {
        onWatermark();
    }

    /** Takes the watermark off. */
    public void onDelete() {
        if (mListener.getParamHandler().getWatermark() == null) {
            return;
        }
        // Undo step of kind 10, taken before the watermark changes.
        saveStep(R.string.vemultitrack_watermark, 10);
        setWatermark(null);
        if (mWatermarkListener != null) {
            mWatermarkListener.onDelete();
        }
    }

    /** The watermark's menu level closes: the panel closes with the watermark as it is. */
    public void onBack() {
        close();
    }

    @Override
    protected void close() {
        mIsChange = false;
        mOldWatermark = null;
        // The listener is told only when the panel is visible.
        if (isVisible()) {
            mListener.onSure(false);
        }
    }

    /** The picture picked and cropped: its scene's first media becomes the watermark. */
    public void editWatermark(Scene scene) {
        if (scene == null || scene.getAllMedia().isEmpty()) {
            return;
        }
        saveStep(R.string.vemultitrack_watermark, 10);
        MediaObject media = scene.getAllMedia().get(0);
        // The show rect is computed for the current mPosition before the media is wrapped.
        media.setShowRectF(getShowRect(media));
        CollageInfo watermark = new CollageInfo(media, null, mPosition);
        // The watermark spans the whole edit; the duration is converted from ms to s.
        watermark.fixMediaLine(0, Utils.ms2s(mListener.getDuration()));
        setWatermark(watermark);
        if (mWatermarkListener != null) {
            mWatermarkListener.onAdd();
        }
        if (mLlPages != null) {
            showPage(PAGE_POSITION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or one without data, is ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            ArrayList<String> paths = data.getStringArrayListExtra(SelectMediaActivity.EXTRA_ALBUM_RESULT);
            if (paths != null && !paths.isEmpty()) {
                try {
                    Scene scene = VirtualVideo.createScene();
                    scene.addMedia(new MediaObject(mContext, paths.get(0)));
                    // The picked picture is wrapped in a scene and sent to crop; the crop answers
                    // with REQUEST_CROP.
                    CropRotateMirrorActivity.onCropEdit(getActivity(), scene, false, REQUEST_CROP);
                } catch (InvalidArgumentException e) {
                    onToast(R.string.error_format);
                }
            }
        } else if (requestCode == REQUEST_CROP) {
            editWatermark(data.getParcelableExtra(CropRotateMirrorActivity.EXTRA_SCENE));
        }
    }

    /** The text as a picture: white words with a shadow, on nothing. */
    private void addText() {
        String text = mEtText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            onToast(R.string.watermark_text_hint);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(4, 2, 2, Color.BLACK);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // With a size of 64, the padding is 16 px on each side.
        int padding = (int) (TEXT_SIZE / 4);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width() + padding * 2),
                Math.max(1, bounds.height() + padding * 2), Bitmap.Config.ARGB_8888);
        // Offsetting by the bounds puts the glyphs at the padding; bounds.top is negative, so the
        // baseline lands below the top padding.
        new Canvas(bitmap).drawText(text, padding - bounds.left, padding - bounds.top, paint);
        String path = PathUtils.getTempFileNameForSdcard("watermark", "png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            onToast(R.string.watermark_failed);
            return;
        } finally {
            // The bitmap is recycled whether or not the write succeeded.
            bitmap.recycle();
        }
        try {
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(new MediaObject(mContext, path));
            editWatermark(scene);
        } catch (InvalidArgumentException e) {
            onToast(R.string.watermark_failed);
        }
    }

    private void setPosition(int position) {
        mPosition = position;
        // The position is kept even without a watermark, so the next one added uses it.
        CollageInfo watermark = mListener.getParamHandler().getWatermark();
        if (watermark == null) {
            return;
        }
        saveStep(R.string.vemultitrack_watermark, 10);
        MediaObject media = watermark.getMediaObject();
        media.setShowRectF(getShowRect(media));
        // The watermark is rebuilt with the new position rather than moved in place.
        CollageInfo moved = new CollageInfo(media, null, position);
        moved.fixMediaLine(0, Utils.ms2s(mListener.getDuration()));
        setWatermark(moved);
    }

    /** Where the watermark shows, as fractions of the frame, for its picture's shape. */
    private RectF getShowRect(MediaObject media) {
        // Frame aspect is width over height, or 1 when the container has no height yet.
        float frameAsp = mListener.getContainer().getHeight() > 0
                ? mListener.getContainer().getWidth() / (float) mListener.getContainer().getHeight() : 1f;
        RectF clip = media.getClipRectF();
        float width = clip != null && !clip.isEmpty() ? clip.width() : media.getWidth();
        float height = clip != null && !clip.isEmpty() ? clip.height() : media.getHeight();
        // The height keeps the picture's shape. Example: a 1000×500 picture in a frame with aspect
        // 1.778 gives h = 0.25 × 0.5 × 1.778 ≈ 0.222.
        float h = width > 0 && height > 0 ? WIDTH * height / width * frameAsp : WIDTH;
        // Capped at 0.92 so that both margins still fit.
        h = Math.min(h, 1 - 2 * MARGIN);
        // Example: position 3 gives left = 1 − 0.04 − 0.25 = 0.71 and top = 0.96 − h.
        float left = mPosition == 0 || mPosition == 2 ? MARGIN : mPosition == CENTER ? (1 - WIDTH) / 2 : 1 - MARGIN - WIDTH;
        float top = mPosition == 0 || mPosition == 1 ? MARGIN : mPosition == CENTER ? (1 - h) / 2 : 1 - MARGIN - h;
        return new RectF(left, top, left + WIDTH, top + h);
    }

    private void setWatermark(CollageInfo watermark) {
        mListener.getParamHandler().setWatermark(watermark);
        // The param handler keeps the CollageInfo, while the editor receives a WatermarkEx built
        // from its media.
        mListener.getEditorVideo().setWatermark(watermark == null ? null : new WatermarkEx(watermark.getMediaObject()));
        mListener.getEditor().refresh();
    }

    @Override
    protected void restore() {
        // setPosition may have changed the shared media's rect and mPosition, so the old position
        // is reloaded from the tag and the rect recomputed before putting it back.
        if (mOldWatermark != null && mOldWatermark.getTag() instanceof Integer) {
            mPosition = (Integer) mOldWatermark.getTag();
            MediaObject media = mOldWatermark.getMediaObject();
            media.setShowRectF(getShowRect(media));
        }
        setWatermark(mOldWatermark);
    }

    @Override
    protected void onCancel() {
        // Only when something changed: the old watermark is put back, its undo step dropped and
        // the menu told again.
        if (mIsChange) {
            restore();
            mListener.getParamHandler().onDeleteStep();
            reportOldWatermark();
        }
        close();
    }

    /** Hears the watermark come and go, and asks the menu for the picker and to go back. */
    public interface OnWatermarkListener {
        void onAdd();

        void onAddWatermark();

        void onBack();

        void onDelete();
    }
}
