package com.pelvovik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.R;

/**
 * The "apply to all texts" sheet: the user picks what of the current text is copied to the
 * others (style, position, rotation reset, animation, size), or cancels.
 */
public class UnifiedSettingDialog extends Dialog {

    /** Hears the picked item (1 style, 2 position, 3 rotation, 4 animation, 5 size) or cancel. */
    public interface OnClickListener {
        void onCancel();

        void onSure(int type);
    }

    private static final int[] ITEMS = {
            R.string.unified_style, R.string.unified_position, R.string.unified_rotation,
            R.string.unified_anim, R.string.unified_size
    };

    private UnifiedSettingDialog(Context context, OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF2A2A2A);
        background.setCornerRadius(CoreUtils.dpToPixel(12));
        layout.setBackground(background);
        for (int i = 0; i < ITEMS.length; i++) {
            final int type = i + 1;
            layout.addView(IdentifyDialog.createButton(context, ITEMS[i], v -> {
                if (listener != null) {
                    listener.onSure(type);
                }
            }));
        }
        layout.addView(IdentifyDialog.createButton(context, R.string.cancel, v -> cancel()));
        setContentView(layout);
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new GradientDrawable());
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builds an UnifiedSettingDialog. */
    public static class Builder {
        private final Context mContext;
        private OnClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }

        public UnifiedSettingDialog create() {
            return new UnifiedSettingDialog(mContext, mListener);
        }
    }
}
