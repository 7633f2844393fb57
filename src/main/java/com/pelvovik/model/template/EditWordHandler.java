/*
 * Offers one entry point per caption kind, and each opens the same dialog through showInput with
 * the text to edit. On confirm the keyboard is hidden and the text goes to the caption holder.
 * remeasure then sizes the caption to the preview container, seeks the editor to the listener's
 * position and redraws it. Cancel only hides the keyboard. The listener is asked for the
 * container, editor and position at the moment of confirm, so these may differ from when the
 * dialog opened.
 */
package com.pelvovik.model.template;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alvaza.VirtualVideoView;
import com.alvaza.models.caption.CaptionExtObject;
import com.pelvovik.R;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;

/**
 * Lets the user retype a template's text: an input with the current text, and on confirm the
 * caption takes the new text, is measured again in the preview's size and the preview redraws at
 * the current position.
 */
public class EditWordHandler {
    private final Activity mActivity;
    private final ViewGroup mRoot;
    private final OnWordListener mListener;

    /**
     * @param root the screen's root view, whose window the keyboard belongs to
     */
    public EditWordHandler(Activity activity, ViewGroup root, OnWordListener listener) {
        mActivity = activity;
        mRoot = root;
        mListener = listener;
    }

    public void editWord(WordInfo info) {
        if (info == null) {
            return;
        }
        showInput(info.getText(), text -> {
            info.setText(text);
            remeasure(info.getCaptionObject());
        });
    }

    public void editWordExt(WordInfoExt info) {
        if (info == null) {
            return;
        }
        showInput(info.getText(), text -> {
            info.setText(text);
            remeasure(info.getCaption());
            // After the text is set and the caption measured, the effect is reapplied on the
            // caption item without a second measure.
            info.refresh(false);
        });
    }

    public void editWordTemplate(WordTemplateInfo info) {
        if (info == null) {
            return;
        }
        // Starts from the hint while the user has typed nothing, so a template with hint text
        // never opens the dialog empty.
        String current = info.getText() == null ? info.getHintText() : info.getText();
        showInput(current, text -> {
            info.setText(text);
            remeasure(info.getCaption());
        });
    }

    private void remeasure(CaptionExtObject caption) {
        FrameLayout container = mListener.getContainer();
        // A container that has not been laid out yet reports a size of 0. In that case the caption
        // keeps its previous parent size and is only measured again.
        if (container != null && container.getWidth() > 0 && container.getHeight() > 0) {
            caption.setParentSize(container.getWidth(), container.getHeight());
        }
        caption.refreshMeasuring();
        VirtualVideoView editor = mListener.getEditor();
        if (editor != null) {
            // Converts milliseconds to seconds, for example 2500 to 2.5; seeking before refresh
            // redraws the frame at the current position.
            editor.seekTo(mListener.getPosition() / 1000f);
            editor.refresh();
        }
    }

    private void showInput(String text, OnText onText) {
        EditText input = new EditText(mActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setText(text);
        // Puts the cursor after the last character.
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(mActivity)
                .setView(input)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    hideInput();
                    onText.onText(input.getText().toString());
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> hideInput())
                .show();
    }

    private void hideInput() {
        InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hides the keyboard using the root view's window token.
            manager.hideSoftInputFromWindow(mRoot.getWindowToken(), 0);
        }
    }

    private interface OnText {
        void onText(String text);
    }

    /** What the handler needs from the template screen. */
    public interface OnWordListener {
        FrameLayout getContainer();

        VirtualVideoView getEditor();

        /** The preview's current position, in milliseconds. */
        int getPosition();
    }
}
