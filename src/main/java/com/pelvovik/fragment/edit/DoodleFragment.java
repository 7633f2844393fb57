/*
 * Drives a DoodleView owned by the host. It passes the board the chosen colour and stroke width
 * and pauses playback while the panel is shown. On sure it renders the board into a PNG and adds
 * it as a new GraffitiInfo starting at the play position. The host must pass the board with
 * setDoodleView before the panel shows and must implement VideoHandlerListener. Every way out
 * clears and hides the board. Back counts as sure, so a drawing is kept, not lost.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.GraffitiInfo;
import com.pelvovik.ui.ColorDragView;
import com.pelvovik.ui.DoodleView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Doodle panel (涂鸦): the doodle board over the preview takes strokes in the colour and width
 * picked here; undo takes off the last stroke. Sure keeps the drawing as a picture shown over the
 * video for 3 s from the play position (a doodle item of the timeline).
 */
public class DoodleFragment extends BaseFragment {
    /**
     * In milliseconds, like the play position it is added to.
     */
    private static final int NEW_DOODLE_LENGTH = 3000;
    /**
     * In dp; the width bar shows this value less 1.
     */
    private static final int DEFAULT_WIDTH = 4;

    private VideoHandlerListener mListener;
    private DoodleView mDoodleView;
    private ColorDragView mColorView;
    private int mColor = Color.WHITE;
    private int mWidth = DEFAULT_WIDTH;

    public static DoodleFragment newInstance() {
        return new DoodleFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement VideoHandlerListener fails here with a
        // ClassCastException.
        mListener = (VideoHandlerListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_doodle, container, false);
        initHeader(R.string.edit_menu_doodle, v -> onCancel(), v -> onSure());
        mColorView = $(R.id.color_drag);
        mColorView.setShowSelect(true);
        mColorView.setColorChangedListener((color, position) -> {
            // A transparent pick is ignored, so the board never paints invisibly.
            if (color == Color.TRANSPARENT) {
                return;
            }
            mColor = color;
            if (mDoodleView != null) {
                mDoodleView.setPaintColor(color);
            }
        });
        ExtSeekBar2 sbWidth = $(R.id.sb_value);
        sbWidth.setMax(30);
        sbWidth.setMinValue(1);
        sbWidth.setProportion(1);
        // Progress p means a width of p + 1 dp, so the default 4 shows as progress 3.
        sbWidth.setProgress(mWidth - 1);
        sbWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mWidth = progress + 1;
                if (mDoodleView != null) {
                    mDoodleView.setPaintWidth(CoreUtils.dpToPixel(mWidth));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mListener.onVideoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Repeats the last progress; the board already has the width from
                // onProgressChanged.
                mWidth = seekBar.getProgress() + 1;
            }
        });
        $(R.id.btn_revoke).setOnClickListener(v -> {
            if (mDoodleView != null) {
                mDoodleView.revoke();
            }
        });
        $(R.id.btn_clear).setOnClickListener(v -> {
            if (mDoodleView != null) {
                mDoodleView.clear();
            }
        });
        showBoard();
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again, the board is reset to an empty one. Hidden, it is cleared and hidden
        // without saving.
        if (!hidden) {
            showBoard();
        } else if (mDoodleView != null) {
            mDoodleView.clear();
            mDoodleView.setVisibility(View.GONE);
        }
    }

    /** The doodle board over the preview. */
    public void setDoodleView(DoodleView doodleView) {
        mDoodleView = doodleView;
    }

    private void showBoard() {
        // Needs both the board and the view. Without the board, nothing shows until it is passed
        // and the panel is shown again.
        if (mDoodleView == null || mColorView == null) {
            return;
        }
        mListener.onVideoPause();
        // Each showing starts empty, so strokes from an earlier visit are gone.
        mDoodleView.clear();
        mDoodleView.setPaintColor(mColor);
        mDoodleView.setPaintWidth(CoreUtils.dpToPixel(mWidth));
        mDoodleView.setVisibility(View.VISIBLE);
        // Scrolls the palette so the selected colour is in view.
        int scroll = mColorView.setSelectColor(mColor);
        ((HorizontalScrollView) $(R.id.hsv_color)).scrollTo(scroll, 0);
    }

    /** The drawing as a picture file of the board's size, or null when it could not be kept. */
    private String saveDrawing() {
        // A board not laid out yet gives no picture, and sure then only closes.
        if (mDoodleView.getWidth() <= 0 || mDoodleView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(mDoodleView.getWidth(), mDoodleView.getHeight(), Bitmap.Config.ARGB_8888);
        mDoodleView.draw(new Canvas(bitmap));
        String path = PathUtils.getTempFileNameForSdcard("doodle", "png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Recycled in every case, after compress has written the file or failed.
            bitmap.recycle();
        }
    }

    private void onSure() {
        if (mDoodleView != null && !mDoodleView.isEmpty()) {
            String path = saveDrawing();
            if (path != null) {
                int start = mListener.getCurrentPosition();
                // Capped before the theme's closing part. For example, at 10000 ms of 60000 with a
                // theme of 2000, end is min(13000, 58000) = 13000. At 57000 it is 58000, shorter
                // than 3 s.
                int end = Math.min(start + NEW_DOODLE_LENGTH, mListener.getDuration() - mListener.getParamHandler().getThemeLast());
                GraffitiInfo info = new GraffitiInfo(Utils.getId(), path, start, end);
                // The undo step is recorded before the list changes, so undo removes the new item.
                mListener.getParamHandler().onSaveStep(getString(R.string.edit_menu_doodle), 12);
                mListener.getParamHandler().getGraffitiList().add(info);
                mListener.getParamHandler().onChange(false);
                mListener.onRefresh(true);
                // The new item is selected at once by its id.
                mListener.onSelectData(info.getId());
            }
        }
        // Closes whether or not a drawing was kept.
        close();
    }

    private void onCancel() {
        close();
    }

    private void close() {
        if (mDoodleView != null) {
            mDoodleView.clear();
            mDoodleView.setVisibility(View.GONE);
        }
        mListener.onSure(false);
    }

    @Override
    public int onBackPressed() {
        onSure();
        return -1;
    }
}
