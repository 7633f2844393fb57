/*
 * Builds in code a dialog with a title, a radio group of sound sources, a checkbox and two
 * buttons, and reports the choice to an OnClickListener. Each source button's view id is its type
 * constant, so the checked id read on confirm is the type itself. Music and recordings are shown
 * but disabled when the builder says there are none, and own sound is checked at the start.
 * Neither button closes the dialog itself; that is left to the listener.
 */
package com.pelvovik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.R;

/**
 * The subtitle recognition dialog: the user picks which sound to recognise (the clips' own
 * sound, the music, the recordings or all of them; music and recordings only when there are
 * some) and whether recognised subtitles are hidden, then starts or cancels.
 */
public class IdentifyDialog extends Dialog {

    /** Type of the clips' own sound (scenes and picture-in-picture). */
    private static final int TYPE_ORIGINAL = 1;
    /** Type of the background music. */
    private static final int TYPE_MUSIC = 2;
    /** Type of the recordings. */
    private static final int TYPE_RECORDER = 3;
    /** Type of all sound. */
    private static final int TYPE_ALL = 4;

    /** Hears the choice. */
    public interface OnClickListener {
        /**
         * type is one of the TYPE_ constants and hideCompleted is the checkbox state.
         */
        void onSure(int type, boolean hideCompleted);

        void onCancel();
    }

    private IdentifyDialog(Context context, boolean hasAudio, boolean hasRecorder, OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = CoreUtils.dpToPixel(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF2A2A2A);
        background.setCornerRadius(CoreUtils.dpToPixel(12));
        layout.setBackground(background);

        TextView title = new TextView(context);
        title.setText(R.string.edit_menu_identify_subtitles);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        RadioGroup group = new RadioGroup(context);
        group.setPadding(0, padding / 2, 0, padding / 2);
        // Added in this order. The ids 1 to 4 double as the types, so they must stay distinct from
        // any other id in the group.
        addOption(group, TYPE_ORIGINAL, R.string.identify_original, true);
        addOption(group, TYPE_MUSIC, R.string.identify_music, hasAudio);
        addOption(group, TYPE_RECORDER, R.string.identify_recorder, hasRecorder);
        addOption(group, TYPE_ALL, R.string.identify_all, true);
        // Checks by id, which works because addOption set each id to its type. Own sound is always
        // enabled, so it is a valid default.
        group.check(TYPE_ORIGINAL);
        layout.addView(group);

        CheckBox hide = new CheckBox(context);
        hide.setText(R.string.identify_hide_completed);
        hide.setTextColor(Color.WHITE);
        hide.setButtonTintList(ColorStateList.valueOf(0xFFFFCC00));
        layout.addView(hide);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, padding, 0, 0);
        buttons.addView(createButton(context, R.string.cancel, v -> {
            if (listener != null) {
                listener.onCancel();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(createButton(context, R.string.sure, v -> {
            if (listener != null) {
                // Returns the type directly. One button starts checked and a RadioGroup cannot be
                // unchecked by tapping, so the id is not -1 here.
                listener.onSure(group.getCheckedRadioButtonId(), hide.isChecked());
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
        // Cancelling the dialog, for example with the back key, also ends in onCancel. The caller
        // therefore hears onCancel both from the cancel button and from cancelling, and onSure
        // only from the confirm button.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new GradientDrawable());
            window.setLayout(CoreUtils.dpToPixel(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static void addOption(RadioGroup group, int type, int text, boolean enabled) {
        RadioButton button = new RadioButton(group.getContext());
        // The id is the type, so the group's checked id can be handed on as it is. A disabled
        // button cannot be checked by the user and its text is greyed.
        button.setId(type);
        button.setText(text);
        button.setTextColor(enabled ? Color.WHITE : Color.GRAY);
        button.setButtonTintList(ColorStateList.valueOf(0xFFFFCC00));
        button.setEnabled(enabled);
        group.addView(button);
    }

    private static TextView createButton(Context context, int text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        int padding = CoreUtils.dpToPixel(10);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /** Builds an IdentifyDialog. */
    public static class Builder {
        private final Context mContext;
        private boolean mHasAudio;
        private boolean mHasRecorder;
        private OnClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /** Whether there is background music to recognise. */
        public Builder setHasAudio(boolean hasAudio) {
            mHasAudio = hasAudio;
            return this;
        }

        /** Whether there are recordings to recognise. */
        public Builder setHasRecorder(boolean hasRecorder) {
            mHasRecorder = hasRecorder;
            return this;
        }

        public Builder setListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }

        public IdentifyDialog create() {
            return new IdentifyDialog(mContext, mHasAudio, mHasRecorder, mListener);
        }
    }
}
