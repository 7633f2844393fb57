/*
 * Edits one caption through tabs: a text field, a style child fragment, a word-art grid and an
 * animation child fragment, each writing straight into the caption and refreshing the player.
 * setCurrentInfo picks the caption and the page. showInfo binds them once the view exists and is
 * shown, adding a new caption at the play position when none was picked. Every change passes
 * prepare, which saves one undo step before the first change to an existing caption. onSure keeps
 * everything, while onCancel removes a new caption or puts back the copy taken on opening. Both
 * then run finishEdit and close.
 */
package com.pelvovik.fragment.subtitle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.VirtualVideoView;
import com.alvaza.base.lib.utils.InputUtls;
import com.alvaza.models.caption.CaptionItem;
import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.handler.edit.EditDragHandler;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.model.PresetStyle;
import com.pelvovik.model.TtfInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.flower.Flower;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.utils.TextChanged;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The text panel (文字) of a caption: the text is typed at the top, and the pages below set its
 * style (colour, outline, shadow, label, alignment, spacing, font: {@link SubtitleStyleFragment}),
 * its word-art (花字) and its animation ({@link SubtitleAnimFragment}). Shown without a caption it
 * adds a new one at the play position. 确定 keeps the changes, 取消 takes them back (a new caption
 * is removed); the edit's undo gets one step for them.
 */
public class SubtitleNewFragment extends BaseFragment implements SubtitleStyleFragment.StyleListener,
        SubtitleAnimFragment.AnimListener {
    /**
     * Bundle keys for the values newInstance stores and onAttach reads back.
     */
    private static final String ARG_TYPE_URL = "type_url";
    private static final String ARG_SUB_URL = "sub_url";
    private static final String ARG_FONT_URL = "font_url";
    private static final String ARG_HIDE_ANIM = "hide_anim";
    /** Length of a new caption, in milliseconds. */
    private static final int NEW_DURATION = 3000;

    /**
     * The host activity, cast in onAttach; caption lists, player, undo steps and closing all go
     * through it.
     */
    private VideoHandlerListener mListener;
    private EditDragHandler mDragHandler;
    private OnBacthEdit mOnBacthEdit;
    private View mLlMenuFragment;
    private View mLlLock;
    private View mFixedView;

    private String mTypeUrl;
    private String mSubUrl;
    private String mFontUrl;
    private boolean mHideAnim;

    private EditText mEtText;
    private LinearLayout mLlTabs;
    private RecyclerView mRvFlower;
    private SubtitleStyleFragment mStyleFragment;
    private SubtitleAnimFragment mAnimFragment;
    /**
     * The tabs in order; tab i opens mPages.get(i), and ANIM is missing when mHideAnim is set.
     */
    private final ArrayList<MenuType> mPages = new ArrayList<>();
    /**
     * Word-art styles from loadFlowers; grid row i + 1 shows mFlowers.get(i).
     */
    private final ArrayList<Flower> mFlowers = new ArrayList<>();
    /**
     * Non-null once loading has started, which stops loadFlowers from starting again. It is reset
     * to null on failure so the next visit retries, and it is recycled in onDestroy.
     */
    private SortModel mFlowerModel;

    /**
     * The caption being edited. finishEdit clears it, and the next showInfo then adds a new
     * caption unless setCurrentInfo supplies one.
     */
    private WordInfoExt mInfo;
    /** The caption as it was when the panel opened, for 取消. */
    private WordInfoExt mBackup;
    /**
     * The page showInfo opens; ALIGN has no tab and opens STYLE.
     */
    private MenuType mMenuType = MenuType.INPUT;
    /**
     * Set by setCurrentInfo, or by showInput before a view exists; showInfo acts on it once and
     * clears it.
     */
    private boolean mShowInput;
    /**
     * The caption was added by addWord, so cancel removes it instead of restoring a copy.
     */
    private boolean mIsNew;
    /**
     * prepare has run for the current caption, so no further undo step is saved and confirm
     * reports the panel as used.
     */
    private boolean mIsChange;
    private boolean mIsBacthEdit;
    /**
     * True while showInfo fills the text field, so the text listener does not treat it as typing.
     */
    private boolean mIsBinding;

    /**
     * @param typeUrl  where the animations' categories come from
     * @param subUrl   where the word-art styles come from
     * @param fontUrl  where the fonts come from
     * @param minVer   least version of the caption resources taken
     * @param hideAnim the panel offers no animation page
     */
    public static SubtitleNewFragment newInstance(String typeUrl, String subUrl, String fontUrl, int minVer, boolean hideAnim) {
        SubtitleNewFragment fragment = new SubtitleNewFragment();
        // Values travel as arguments, not fields, so the fragment gets them back when the system
        // recreates it.
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE_URL, typeUrl);
        bundle.putString(ARG_SUB_URL, subUrl);
        bundle.putString(ARG_FONT_URL, fontUrl);
        bundle.putBoolean(ARG_HIDE_ANIM, hideAnim);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (VideoHandlerListener) context;
        Bundle bundle = getArguments();
        // Without arguments the addresses stay null, and with no word-art address loadFlowers
        // never loads.
        if (bundle != null) {
            mTypeUrl = bundle.getString(ARG_TYPE_URL);
            mSubUrl = bundle.getString(ARG_SUB_URL);
            mFontUrl = bundle.getString(ARG_FONT_URL);
            mHideAnim = bundle.getBoolean(ARG_HIDE_ANIM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_subtitle_new, container, false);
        initHeader(R.string.template_word, v -> onCancel(), v -> onSure());
        mEtText = $(R.id.et_subtitle_new);
        TextChanged.listen(mEtText, text -> {
            // Typing writes into the caption at once; prepare returns false when there is no
            // caption, so text typed then is dropped.
            if (!mIsBinding && prepare()) {
                mInfo.setText(text);
                refresh(true);
            }
        });
        $(R.id.tv_subtitle_batch).setOnClickListener(v -> {
            // Ends the edit without close, so the host is not told, then hands over to the batch
            // edit.
            finishEdit();
            if (mOnBacthEdit != null) {
                mOnBacthEdit.onBacth();
            }
        });
        mRvFlower = $(R.id.rv_subtitle_flower);
        // Word-art grid, four per row.
        mRvFlower.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvFlower.setAdapter(new FlowerAdapter());
        mLlTabs = $(R.id.ll_subtitle_tabs);
        // onCreateView can run again for the same instance, and without the clear the tabs would
        // be added twice.
        mPages.clear();
        mPages.add(MenuType.INPUT);
        mPages.add(MenuType.STYLE);
        mPages.add(MenuType.FLOWER);
        if (!mHideAnim) {
            mPages.add(MenuType.ANIM);
        }
        String[] names = new String[mPages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(mPages.get(i).mName);
        }
        // The tab index maps back to its page through mPages.
        initChoices(mLlTabs, names, index -> showPage(mPages.get(index)));
        showInfo();
        return mRoot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFlowerModel != null) {
            // Stops the word-art loader along with the fragment.
            mFlowerModel.recycle();
        }
    }

    /** The panel rows of the editor: the lock bar hides while a caption is edited. */
    public void setLlText(View llMenuFragment, View llLock) {
        mLlMenuFragment = llMenuFragment;
        mLlLock = llLock;
    }

    public void setDragHandler(EditDragHandler dragHandler) {
        mDragHandler = dragHandler;
    }

    /** The panel keeps the height of this view (the editor's menu area). */
    public void setFixedHeight(View view) {
        mFixedView = view;
    }

    /** Whether the panel was opened from the batch edit, to which it goes back when it closes. */
    public void setIsBacthEdit(boolean isBacthEdit) {
        mIsBacthEdit = isBacthEdit;
        // The batch button is hidden while the panel was opened from the batch edit.
        showBatchButton();
    }

    public void setOnBacthEdit(OnBacthEdit onBacthEdit) {
        mOnBacthEdit = onBacthEdit;
        showBatchButton();
    }

    /**
     * The caption to edit and the page to open.
     *
     * @param dialogInputShow whether the keyboard opens
     */
    public void setCurrentInfo(WordInfoExt info, MenuType menuType, boolean dialogInputShow) {
        // Only a different caption resets the backup and flags. Passing the same caption again
        // keeps the copy for cancel and the record that its undo step was saved.
        if (info != mInfo) {
            mInfo = info;
            // The copy is taken before any change, so onCancel can put it back.
            mBackup = info != null ? info.copy() : null;
            mIsNew = false;
            mIsChange = false;
        }
        mMenuType = menuType != null ? menuType : MenuType.INPUT;
        mShowInput = dialogInputShow;
        // With no view or while hidden, showInfo runs later from onCreateView or onHiddenChanged.
        if (mRoot != null && !isHidden()) {
            showInfo();
        }
    }

    /** Opens the text page with the keyboard. */
    public void showInput() {
        View anchor = mLlMenuFragment != null ? mLlMenuFragment : mRoot;
        if (anchor == null) {
            mShowInput = true;
            return;
        }
        // Posted so the page switch and the keyboard come after the current layout pass.
        anchor.post(() -> {
            showPage(MenuType.INPUT);
            InputUtls.showInput(mEtText);
        });
    }

    /** Keeps the changes and closes the panel. */
    public void onSure() {
        // Read before finishEdit clears the flags.
        boolean isUse = mIsNew || mIsChange;
        finishEdit();
        close(isUse);
    }

    @Override
    public int onBackPressed() {
        // Back keeps the changes, the same as confirm.
        onSure();
        return -1;
    }

    private void onCancel() {
        if (mInfo != null) {
            EditDataHandler data = mListener.getParamHandler();
            if (mIsNew) {
                // A new caption is taken out of the player and the list, and the last undo step is
                // deleted.
                mInfo.getCaption().removeListLiteObject();
                data.deleteWordNewInfo(mInfo);
                data.onDeleteStep();
            } else if (mIsChange && mBackup != null) {
                // A changed caption is swapped for the copy taken on opening, at the same index.
                // The copy is registered with the player after the edited one is removed. If the
                // caption is no longer in the list, only the undo step is deleted.
                ArrayList<WordInfoExt> list = data.getWordNewList();
                int index = list.indexOf(mInfo);
                if (index >= 0) {
                    mInfo.getCaption().removeListLiteObject();
                    mBackup.setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
                    mBackup.registeredCaption();
                    list.set(index, mBackup);
                }
                // Removes the step prepare saved before the first change.
                data.onDeleteStep();
            }
            mListener.getEditor().refresh();
        }
        finishEdit();
        close(false);
    }

    /** Ends the editing of the caption; the panel stays. */
    private void finishEdit() {
        // Runs on confirm, cancel and the switch to batch edit; the panel itself stays open.
        InputUtls.hideKeyboard(mEtText);
        if (mDragHandler != null) {
            mDragHandler.onSave();
        }
        if (mLlLock != null) {
            mLlLock.setVisibility(View.VISIBLE);
        }
        mInfo = null;
        mBackup = null;
        mIsNew = false;
        mIsChange = false;
    }

    private void close(boolean isUse) {
        // A panel opened from the batch edit always returns there, whatever isUse is. Otherwise
        // the host is told whether anything changed.
        if (mIsBacthEdit && mOnBacthEdit != null) {
            mOnBacthEdit.onBacth();
        } else {
            mListener.onSure(isUse);
        }
    }

    /** Shows the caption (a new one when none was given) on the page asked for. */
    private void showInfo() {
        if (mRoot == null) {
            return;
        }
        if (mInfo == null) {
            addWord();
        }
        // Before layout the height is 0, so the minimum height is copied only once the menu area
        // has been measured.
        if (mFixedView != null && mFixedView.getHeight() > 0) {
            mRoot.setMinimumHeight(mFixedView.getHeight());
        }
        if (mLlLock != null) {
            mLlLock.setVisibility(View.GONE);
        }
        mIsBinding = true;
        String text = mInfo.getText();
        // A new caption shows an empty field even though initDefault gave it the hint text, so the
        // user types from empty. The cursor goes to the end.
        mEtText.setText(mIsNew || TextUtils.isEmpty(text) ? "" : text);
        mEtText.setSelection(mEtText.getText().length());
        mIsBinding = false;
        // The child pages exist only after their first visit, and here they are rebound to the
        // caption shown now.
        if (mStyleFragment != null) {
            mStyleFragment.reset(mInfo);
            mStyleFragment.setStyleLastCheck(mInfo.getStyleId());
        }
        if (mAnimFragment != null) {
            mAnimFragment.setInfo(mInfo);
        }
        mRvFlower.getAdapter().notifyDataSetChanged();
        showBatchButton();
        showPage(mMenuType == MenuType.ALIGN ? MenuType.STYLE : mMenuType);
        // Cleared before showInput so later showInfo calls do not open the keyboard again.
        if (mShowInput) {
            mShowInput = false;
            showInput();
        }
    }

    /** Adds a new caption at the play position (over the scene when captions are bound to scenes). */
    private void addWord() {
        EditDataHandler data = mListener.getParamHandler();
        WordInfoExt info = new WordInfoExt();
        info.initDefault(getString(R.string.please_sub_hint));
        info.setId(Utils.getId());
        FrameLayout container = mListener.getContainer();
        if (container != null) {
            info.setParentSize(container.getWidth(), container.getHeight());
        }
        // With captions bound to scenes, the new one joins the current scene and takes the two
        // times getIndexTime returns.
        if (mListener.isBind() && mListener.getSceneNum() > 0) {
            info.setApplyScene(mListener.getCurrentScene(), true);
            int[] time = mListener.getIndexTime();
            info.setTimeline(time[0], time[1]);
        } else {
            int start = mListener.getCurrentPosition();
            // The caption lasts NEW_DURATION but stops before the theme's last part. With position
            // 5000, length 60000 and theme last 2000, end = min(8000, 58000) = 8000. At 57000, end
            // = 58000. At 58500, end would fall before start, so it becomes 58501, just 1 ms long.
            int end = Math.min(start + NEW_DURATION, mListener.getDuration() - data.getThemeLast());
            info.setTimeline(start, Math.max(end, start + 1));
        }
        // Registered with the player before it is added to the list.
        info.setVirtualVideo(mListener.getEditorVideo(), mListener.getEditor());
        info.registeredCaption();
        data.addWordNewInfo(info, true);
        mInfo = info;
        mBackup = null;
        // No backup, because cancel removes a new caption instead of restoring it.
        mIsNew = true;
        mIsChange = false;
        if (mDragHandler != null) {
            // The drag handler edits the new caption at its index in the list.
            mDragHandler.edit(data.getWordNewList().indexOf(info), EditDragHandler.TYPE_WORD_EXT);
        }
        mListener.onSelectData(info.getId());
        mListener.getEditor().refresh();
    }

    private void showBatchButton() {
        if (mRoot != null) {
            // The batch button shows only outside the batch edit, with an opener set and a caption
            // whose isExtractWord is true.
            $(R.id.tv_subtitle_batch).setVisibility(!mIsBacthEdit && mOnBacthEdit != null
                    && mInfo != null && mInfo.isExtractWord() ? View.VISIBLE : View.GONE);
        }
    }

    private void showPage(MenuType page) {
        // A page with no tab, ALIGN or an ANIM that is hidden, falls back to the text page at tab
        // 0.
        int index = mPages.indexOf(page);
        if (index < 0) {
            page = MenuType.INPUT;
            index = 0;
        }
        checkChoice(mLlTabs, index);
        if (page != MenuType.INPUT) {
            InputUtls.hideKeyboard(mEtText);
        }
        // The word-art grid is a view of this panel, not a child fragment.
        mRvFlower.setVisibility(page == MenuType.FLOWER ? View.VISIBLE : View.GONE);
        if (page == MenuType.FLOWER) {
            loadFlowers();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Children are made on first visit and afterwards only shown or hidden, so they keep their
        // state across tab switches.
        if (page == MenuType.STYLE && mStyleFragment == null) {
            mStyleFragment = SubtitleStyleFragment.newInstance(mFontUrl);
            mStyleFragment.setListener(this);
            mStyleFragment.reset(mInfo);
            mStyleFragment.setStyleLastCheck(mInfo.getStyleId());
            transaction.add(R.id.fl_subtitle_child, mStyleFragment);
        }
        if (page == MenuType.ANIM && mAnimFragment == null) {
            mAnimFragment = SubtitleAnimFragment.newInstance(mTypeUrl, SdkEntry.getSdkService().getUIConfig().getEffectUrl());
            mAnimFragment.setAnimListener(this);
            mAnimFragment.setInfo(mInfo);
            transaction.add(R.id.fl_subtitle_child, mAnimFragment);
        }
        showChild(transaction, mStyleFragment, page == MenuType.STYLE);
        showChild(transaction, mAnimFragment, page == MenuType.ANIM);
        // Allows commits after state is saved, at the cost of losing this page change if the state
        // is later restored.
        transaction.commitAllowingStateLoss();
    }

    private static void showChild(FragmentTransaction transaction, Fragment child, boolean show) {
        if (child != null) {
            if (show) {
                transaction.show(child);
            } else {
                transaction.hide(child);
            }
        }
    }

    private void loadFlowers() {
        // Loads at most once per loader, and never without an address.
        if (mFlowerModel != null || TextUtils.isEmpty(mSubUrl)) {
            return;
        }
        mFlowerModel = new SortModel(mContext, null, mSubUrl, "flower", new SortModel.DataCallBack() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onData(List<?> list, String category) {
                mFlowers.clear();
                // Keeps only Flower items from the loaded list.
                for (Object item : list) {
                    if (item instanceof Flower) {
                        mFlowers.add((Flower) item);
                    }
                }
                mRvFlower.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                onToast(msg);
                // Cleared so that opening the word-art page again retries the load.
                mFlowerModel = null;
            }
        });
        mFlowerModel.getFlower("");
    }

    /** Records the undo step before the first change of a caption that was there before. */
    private boolean prepare() {
        // Without a caption nothing is written and no undo step is saved.
        if (mInfo == null) {
            return false;
        }
        // Saves the undo step before the first change to an existing caption. A new caption saves
        // none here, since cancel removes it entirely.
        if (!mIsChange && !mIsNew) {
            mListener.getParamHandler().onSaveStep(getString(R.string.prompt_adjust_subtitle), EditDragHandler.TYPE_WORD_EXT);
        }
        mIsChange = true;
        return true;
    }

    private CaptionItem item() {
        // Only called after prepare returned true, so mInfo is not null.
        return mInfo.getCaptionItem();
    }

    private void refresh(boolean remeasure) {
        // Remeasure is true for changes that can change the text's size (text, bold, italic, font,
        // spacing, alignment, preset) and false for colour-only changes. The drag handler then
        // updates for the play position.
        mInfo.refresh(remeasure);
        mListener.getEditor().refresh();
        if (mDragHandler != null) {
            mDragHandler.onGetPosition(mListener.getCurrentPosition());
        }
    }

    @Override
    public void onAlign(int alignmentHorizontal, int alignmentVerTical) {
        if (prepare()) {
            // A negative horizontal value keeps the current one, so onAlign(-1, v) changes only
            // the vertical alignment.
            item().setAlignment(alignmentHorizontal < 0 ? item().getAlignmentHor() : alignmentHorizontal, alignmentVerTical);
            refresh(true);
        }
    }

    @Override
    public void onAlpha(float alphaValue) {
        if (prepare()) {
            item().setAlpha(alphaValue);
            refresh(false);
        }
    }

    @Override
    public boolean isFlower() {
        // Lets the style page know whether the caption has word-art.
        return mInfo != null && mInfo.getFlower() != null;
    }

    @Override
    public void onColor(int color) {
        if (prepare()) {
            item().setTextColor(color);
            refresh(false);
        }
    }

    @Override
    public void onBold(boolean isBold) {
        if (prepare()) {
            item().setBold(isBold);
            refresh(true);
        }
    }

    @Override
    public void onItalic(boolean isItalic) {
        if (prepare()) {
            item().setItalic(isItalic);
            refresh(true);
        }
    }

    @Override
    public void onUnderline(boolean isLine) {
        if (prepare()) {
            item().setUnderline(isLine);
            refresh(false);
        }
    }

    @Override
    public void onPreset(PresetStyle s) {
        if (prepare()) {
            CaptionItem item = item();
            // A preset replaces any word-art and records its own id.
            mInfo.setStyleId(s.getId());
            mInfo.setFlower(null);
            item.setTextColor(s.getTextColor());
            // The outline is on only when the preset's stroke is above 0; its colour and width are
            // set either way.
            item.setOutline(s.getStrokeValue() > 0);
            item.setOutlineColor(s.getStrokeColor());
            item.setOutlineWidth(s.getStrokeValue());
            item.setBackgroundColor(s.getLabel());
            if (s.getShadowValue() > 0) {
                // The shadow gets radius 0, distance from the preset's shadow value and angle 0,
                // in the same argument order as onShadow.
                item.setShadow(s.getShadowColor(), 0, s.getShadowValue(), 0);
            } else {
                item.setShadow(false);
            }
            item.setAlpha(s.getAlpha());
            item.setBold(s.isBold());
            item.setItalic(s.isItalic());
            refresh(true);
        }
    }

    @Override
    public void onTtf(TtfInfo info) {
        if (prepare()) {
            // A null font passes a null path to the caption.
            item().setFontFile(info != null ? info.local_path : null);
            refresh(true);
        }
    }

    @Override
    public void onStroke(int color, float value) {
        if (prepare()) {
            // The outline is on only for a non-transparent colour with a width above 0, but the
            // colour and width are stored in every case.
            item().setOutline(color != Color.TRANSPARENT && value > 0);
            item().setOutlineColor(color);
            item().setOutlineWidth(value);
            refresh(false);
        }
    }

    @Override
    public void onShadow(int color, float radius, float distance, float angle, float alpha) {
        if (prepare()) {
            // Transparent turns the shadow off, and its alpha is set only when the shadow is on.
            if (color == Color.TRANSPARENT) {
                item().setShadow(false);
            } else {
                item().setShadow(color, radius, distance, angle);
                item().setShadowAlpha(alpha);
            }
            refresh(false);
        }
    }

    @Override
    public void onSpacing(float wordKerning, float lineSpacing) {
        if (prepare()) {
            item().setWordKerning(wordKerning);
            item().setLineSpacing(lineSpacing);
            refresh(true);
        }
    }

    @Override
    public void onLabel(int color) {
        if (prepare()) {
            item().setBackgroundColor(color);
            refresh(false);
        }
    }

    @Override
    public VirtualVideoView getEditor() {
        return mListener.getEditor();
    }

    @Override
    public void previewAnim(int animType, AnimInfo inAnim, AnimInfo outAnim, AnimInfo groupAnim) {
        if (prepare()) {
            // Stores the animations, then asks the host to preview the caption's span from start
            // to end.
            mInfo.setAnim(inAnim, outAnim, groupAnim);
            refresh(false);
            mListener.onPreview(-1, mInfo.getStart(), mInfo.getEnd());
        }
    }

    @Override
    public void onVideoPause() {
        mListener.onVideoPause();
    }

    @Override
    public void changKokColor(int color) {
        if (prepare()) {
            // The colour is stored on the caption and on its caption item.
            mInfo.setKokColor(color);
            item().setKtvColor(color);
            refresh(false);
        }
    }

    private void setFlower(Flower flower) {
        if (prepare()) {
            mInfo.setFlower(flower != null ? flower.copy() : null);
            refresh(false);
            // Rebinds the grid so the check mark moves to the chosen entry.
            mRvFlower.getAdapter().notifyDataSetChanged();
        }
    }

    /** The word-art styles, after a first "none" entry; the caption's own shows checked. */
    private class FlowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pad_album_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Row 0 is "none" and the rest shift by one: row 3 shows mFlowers.get(2).
            Flower flower = position == 0 ? null : mFlowers.get(position - 1);
            ImageView ivCover = holder.itemView.findViewById(R.id.iv_media);
            TextView tvName = holder.itemView.findViewById(R.id.tv_media_duration);
            TextView tvCheck = holder.itemView.findViewById(R.id.tv_media_add);
            if (flower != null) {
                Glide.with(SubtitleNewFragment.this).load(flower.getCover()).into(ivCover);
                tvName.setText(flower.getName());
            } else {
                ivCover.setImageDrawable(null);
                tvName.setText(R.string.subtitle_new_none);
            }
            Flower current = mInfo != null ? mInfo.getFlower() : null;
            // "None" is checked when the caption has no word-art; any other row is checked when
            // its id matches the caption's.
            boolean checked = flower == null ? current == null
                    : current != null && TextUtils.equals(current.getId(), flower.getId());
            tvCheck.setText("✓");
            tvCheck.setVisibility(checked ? View.VISIBLE : View.GONE);
            // Tapping row 0 passes null, which clears the word-art.
            holder.itemView.setOnClickListener(v -> setFlower(flower));
        }

        @Override
        public int getItemCount() {
            // One extra row for the "none" entry.
            return mFlowers.size() + 1;
        }
    }

    /** The pages of the panel, as the editor's menu numbers them (1 to 5). */
    public enum MenuType {
        /**
         * The declaration order matters, because valueOf(int) picks by position.
         */
        STYLE(R.string.menu_text_style),
        INPUT(R.string.subtitle_new_input),
        FLOWER(R.string.menu_text_flower),
        ALIGN(R.string.menu_text_align),
        ANIM(R.string.edit_menu_anim);

        private final int mName;

        MenuType(int name) {
            mName = name;
        }

        /** The page of a menu number: 1 style, 2 text, 3 word-art, 4 alignment, 5 animation. */
        public static MenuType valueOf(int menuType) {
            MenuType[] types = values();
            // For example, 3 gives FLOWER, while 0 or 6 falls back to INPUT.
            return menuType >= 1 && menuType <= types.length ? types[menuType - 1] : INPUT;
        }
    }

    /** Opens the batch edit of the captions. */
    public interface OnBacthEdit {
        void onBacth();
    }
}
