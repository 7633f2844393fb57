/*
 * Edits a WordInfo's text, colour and horizontal alignment in place, one page of the panel at a
 * time. setStatue binds the subtitle, and showWord saves its text, colour and alignment for
 * restore() and fills the views. Each edit goes through prepare(), which takes the shared undo
 * step, and then refresh() lays out the caption again and redraws the editor. Closing hides the
 * keyboard, shows the lock row again and lets the drag handler save.
 */
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionItem;
import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.model.WordInfo;
import com.pelvovik.ui.ColorDragView;
import com.pelvovik.utils.TextChanged;

/**
 * Subtitle panel for a plain subtitle ({@link WordInfo}): its pages set the text, the text colour
 * and the alignment. The menu entry picks the page: 1 the colour, 4 the alignment, the others the
 * text.
 */
public class SubtitleFragment extends PanelFragment {
    /**
     * Positions in the page row.
     */
    private static final int PAGE_TEXT = 0;
    private static final int PAGE_COLOR = 1;
    private static final int PAGE_ALIGN = 2;
    /**
     * Menu entry values that open a page other than text.
     */
    private static final int MENU_COLOR = 1;
    private static final int MENU_ALIGN = 4;

    private EditDragHandler mDragHandler;
    private View mLlMenuFragment;
    private View mLlLock;
    private LinearLayout mLlPages;
    private LinearLayout mLlAlign;
    private EditText mEtWord;
    private ColorDragView mColorView;
    private WordInfo mWordInfo;
    private int mMenuType;
    private boolean mShowInput;
    /**
     * True while showWord writes the text, so that write is not taken as a user change.
     */
    private boolean mIsBinding = false;
    /**
     * Text, colour and alignment as found on show; cancel puts them back.
     */
    private String mOldText;
    private int mOldColor;
    private int mOldAlign;

    /**
     * @param typeUrl, subUrl, fontUrl where the styled captions' lists come from; a plain subtitle
     *                 takes none of them
     */
    public static SubtitleFragment newInstance(String typeUrl, String subUrl, String fontUrl) {
        return new SubtitleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_subtitle, container, false);
        initHeader(R.string.edit_menu_subtitle, v -> onCancel(), v -> onSure());
        mLlPages = $(R.id.ll_choices);
        initChoices(mLlPages, getResources().getStringArray(R.array.subtitle_pages), this::showPage);
        mLlAlign = $(R.id.ll_align);
        initChoices(mLlAlign, getResources().getStringArray(R.array.subtitle_aligns), this::setAlign);
        mEtWord = $(R.id.et_word);
        // Setting the text from code fires this listener too, hence the binding guard.
        TextChanged.listen(mEtWord, text -> {
            if (!mIsBinding) {
                setText(text);
            }
        });
        mColorView = $(R.id.color_drag);
        mColorView.setShowSelect(true);
        // Only the colour is used; the position is ignored.
        mColorView.setColorChangedListener((color, position) -> setColor(color));
        showWord();
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showWord();
        } else {
            // Hiding shows the lock row again, which showWord hid.
            hideKeyboard();
            if (mLlLock != null) {
                mLlLock.setVisibility(View.VISIBLE);
            }
        }
    }

    /** The panel rows of the editor: the lock bar hides while the subtitle is edited. */
    public void setLlText(View llMenuFragment, View llLock) {
        mLlMenuFragment = llMenuFragment;
        mLlLock = llLock;
    }

    public void setDragHandler(EditDragHandler dragHandler) {
        mDragHandler = dragHandler;
    }

    /**
     * @param dialogInputShow whether the text page opens with the keyboard
     * @param menuType        the menu entry that opened the panel
     * @param info            the subtitle to edit
     */
    public void setStatue(boolean dialogInputShow, int menuType, WordInfo info) {
        mShowInput = dialogInputShow;
        mMenuType = menuType;
        // A different subtitle starts a fresh change so its first edit takes its own undo step;
        // the same subtitle keeps the flag.
        if (info != mWordInfo) {
            mIsChange = false;
        }
        mWordInfo = info;
        // If the view is not created yet, showWord returns early and onCreateView shows the
        // subtitle later.
        showWord();
    }

    /** Opens the text page with the keyboard, once the panel is laid out. */
    public void postShowInput() {
        // Posting waits for layout before the keyboard opens. With no view yet, the request is
        // kept in mShowInput for showWord.
        View anchor = mLlMenuFragment != null ? mLlMenuFragment : mRoot;
        if (anchor == null) {
            mShowInput = true;
            return;
        }
        anchor.post(() -> {
            showPage(PAGE_TEXT);
            showKeyboard();
        });
    }

    private CaptionItem getItem() {
        // Needs a bound WordInfo.
        return mWordInfo.getCaptionObject().getCaptionItem();
    }

    private void showWord() {
        if (mWordInfo == null || mEtWord == null) {
            return;
        }
        mOldText = mWordInfo.getText();
        mOldColor = getItem().getTextColor();
        mOldAlign = getItem().getAlignmentHor();
        mIsBinding = true;
        mEtWord.setText(mOldText);
        // Puts the cursor at the end of the text.
        mEtWord.setSelection(mEtWord.getText().length());
        mIsBinding = false;
        // The colour view returns the x scroll that brings the selected swatch into sight.
        int scroll = mColorView.setSelectColor(mOldColor);
        ((HorizontalScrollView) $(R.id.hsv_color)).scrollTo(scroll, 0);
        // The alignment value is used directly as the row index, so the align choices must follow
        // the caption's alignment values.
        checkChoice(mLlAlign, mOldAlign);
        if (mLlLock != null) {
            mLlLock.setVisibility(View.GONE);
        }
        showPage(mMenuType == MENU_COLOR ? PAGE_COLOR : mMenuType == MENU_ALIGN ? PAGE_ALIGN : PAGE_TEXT);
        // The flag is cleared here, so later showings open without the keyboard unless asked
        // again.
        if (mShowInput) {
            mShowInput = false;
            postShowInput();
        }
    }

    private void showPage(int page) {
        checkChoice(mLlPages, page);
        mEtWord.setVisibility(page == PAGE_TEXT ? View.VISIBLE : View.GONE);
        $(R.id.hsv_color).setVisibility(page == PAGE_COLOR ? View.VISIBLE : View.GONE);
        mLlAlign.setVisibility(page == PAGE_ALIGN ? View.VISIBLE : View.GONE);
        // Other pages hide the keyboard; the text page leaves it as it is.
        if (page != PAGE_TEXT) {
            hideKeyboard();
        }
    }

    private void showKeyboard() {
        mEtWord.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no input service is returned, nothing is shown.
        if (imm != null) {
            imm.showSoftInput(mEtWord, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mEtWord != null) {
            imm.hideSoftInputFromWindow(mEtWord.getWindowToken(), 0);
        }
    }

    private boolean prepare() {
        if (mWordInfo == null) {
            return false;
        }
        saveStep(R.string.prompt_adjust_subtitle, 3);
        return true;
    }

    private void setText(String text) {
        if (prepare()) {
            mWordInfo.setText(text);
            // Text and alignment change the caption's size, so they measure again; a colour change
            // does not.
            refresh(true);
        }
    }

    private void setColor(int color) {
        if (prepare()) {
            getItem().setTextColor(color);
            refresh(false);
        }
    }

    private void setAlign(int align) {
        if (prepare()) {
            // The vertical alignment is kept as it was.
            getItem().setAlignment(align, getItem().getAlignmentVer());
            refresh(true);
        }
    }

    private void refresh(boolean remeasure) {
        CaptionExtObject caption = mWordInfo.getCaptionObject();
        caption.refresh(remeasure, true);
        mListener.getEditor().refresh();
    }

    @Override
    protected void restore() {
        // Needs the bound subtitle, which close clears only after cancel has restored it.
        mWordInfo.setText(mOldText);
        getItem().setTextColor(mOldColor);
        getItem().setAlignment(mOldAlign, getItem().getAlignmentVer());
        refresh(true);
    }

    @Override
    protected void close() {
        hideKeyboard();
        // Dropped so the next setStatue binds afresh.
        mWordInfo = null;
        if (mLlLock != null) {
            mLlLock.setVisibility(View.VISIBLE);
        }
        if (mDragHandler != null) {
            // The drag handler saves before the host is told the panel is done.
            mDragHandler.onSave();
        }
        super.close();
    }
}
