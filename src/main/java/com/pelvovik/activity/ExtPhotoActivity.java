package com.pelvovik.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.model.ExtPicInfo;
import com.pelvovik.utils.PathUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Edits a picture made from text (a title card): its text, text colour and background colour,
 * typed on the picture as it will look. 确定 draws the picture to a new image file and returns RESULT_OK with
 * the image as a media under "extra_media_objects" and the picture's description under
 * "extra_ext_pic_info".
 */
public class ExtPhotoActivity extends BaseActivity {
    public static final String EXTRA_MEDIA = "extra_media_objects";
    public static final String EXTRA_EXT_PIC_INFO = "extra_ext_pic_info";
    /** The colours offered for the text and the background. */
    private static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFFE53935, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF27C4F5, 0xFF3F51B5, 0xFF9C27B0, 0xFFFF4B8C};
    /** The size of a new picture (one that had no image yet), in pixels. */
    private static final int DEFAULT_WIDTH = 1280;
    private static final int DEFAULT_HEIGHT = 720;

    private EditText mEtText;
    private LinearLayout mLlTextColors;
    private LinearLayout mLlBgColors;
    private int mTextColor = COLORS[0];
    private int mBgColor = COLORS[1];
    private ExtPicInfo mInfo;

    /** Opens the text picture to edit (null for a new one). */
    public static void editTextPic(Context context, ExtPicInfo info, int requestCode) {
        Intent intent = new Intent(context, ExtPhotoActivity.class);
        intent.putExtra(EXTRA_EXT_PIC_INFO, info);
        startForResult(context, intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext_photo);
        mInfo = getIntent().getParcelableExtra(EXTRA_EXT_PIC_INFO);
        mEtText = $(R.id.et_text);
        mLlTextColors = $(R.id.ll_text_colors);
        mLlBgColors = $(R.id.ll_bg_colors);
        $(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        $(R.id.tv_sure).setOnClickListener(v -> onSure());
        if (mInfo != null) {
            mEtText.setText(mInfo.getText());
            mTextColor = mInfo.getTextColor();
            mBgColor = mInfo.getBgColor();
        }
        addColors(mLlTextColors, true);
        addColors(mLlBgColors, false);
        showPreview();
    }

    /** One round swatch per colour; the chosen one is ringed. */
    private void addColors(LinearLayout row, boolean text) {
        int size = CoreUtils.dpToPixel(28);
        int margin = CoreUtils.dpToPixel(6);
        for (int color : COLORS) {
            View swatch = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setTag(color);
            swatch.setOnClickListener(v -> {
                if (text) {
                    mTextColor = color;
                } else {
                    mBgColor = color;
                }
                showPreview();
            });
            row.addView(swatch, params);
        }
    }

    private void showPreview() {
        mEtText.setTextColor(mTextColor);
        mEtText.setBackgroundColor(mBgColor);
        markColors(mLlTextColors, mTextColor);
        markColors(mLlBgColors, mBgColor);
    }

    private void markColors(LinearLayout row, int chosen) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View swatch = row.getChildAt(i);
            int color = (Integer) swatch.getTag();
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            shape.setStroke(CoreUtils.dpToPixel(color == chosen ? 3 : 1),
                    color == chosen ? getResources().getColor(R.color.editor_accent) : 0x66FFFFFF);
            swatch.setBackground(shape);
        }
    }

    private void onSure() {
        String text = mEtText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            onToast(R.string.ext_photo_text_empty);
            return;
        }
        String path = PathUtils.getTempFileNameForSdcard("extpic", "png");
        MediaObject media;
        try {
            drawPicture(text, path);
            media = new MediaObject(this, path);
        } catch (IOException | InvalidArgumentException e) {
            onToast(R.string.ext_photo_save_failed);
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_MEDIA, media);
        data.putExtra(EXTRA_EXT_PIC_INFO, new ExtPicInfo(text, mTextColor, mBgColor, path));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Draws the text, centred and wrapped, on the background colour, into a PNG at path; the
     * picture keeps the size of the one it replaces.
     */
    private void drawPicture(String text, String path) throws IOException {
        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        if (mInfo != null && mInfo.getPath() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mInfo.getPath(), options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                width = options.outWidth;
                height = options.outHeight;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBgColor);
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(mTextColor);
        paint.setTextSize(Math.min(width, height) / 8f);
        int textWidth = Math.round(width * 0.85f);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.translate((width - textWidth) / 2f, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException(path);
            }
        } finally {
            bitmap.recycle();
        }
    }
}
