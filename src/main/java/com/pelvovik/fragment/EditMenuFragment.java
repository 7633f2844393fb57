/*
 * Builds the editor's tool grid from a small state: the menu number, the level, and the flags the
 * editor pushes in. Public calls from the editor change that state and end in render, which clears
 * the grid and adds one view per tool from currentItems. currentItems picks the open group, the
 * selected item's tools (itemTools) or the menu's own tools (menuTools). Tapping a tool either
 * opens its group at level 4 or runs an action that calls OnEditMenuListener, and back steps down
 * one level. No tools show until setListener is called; state set before the view exists is drawn
 * by the first render in onCreateView.
 */
package com.pelvovik.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.listener.OnEditMenuListener;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.ui.HorizontalEditMenuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's main menu, the panel beside the preview: the tools of the menu the editor is in
 * (编辑, 音频, 文字贴纸, 画中画, 特效, 滤镜, 画布, 水印, 涂鸦). It has levels: the menu's own tools
 * (level 2), the tools of the item selected on the timeline (level 3) and a group opened from a
 * tool, such as 动画 or 变速 (level 4). Each tool calls its method of {@link OnEditMenuListener};
 * the editor tells the menu which menu, item and state to show.
 * <p>
 * Opening the main track's tools (编辑) from another menu marks the menu as special: the clip's
 * tools then stand for that menu's level 3, and {@link #resetOriginal()} goes back to it.
 */
public class EditMenuFragment extends BaseFragment {
    /**
     * Menu numbers as the editor passes them; they also index MODES, and 0 in mMenu means no menu
     * is open.
     */
    private static final int MENU_EDIT = 1;
    private static final int MENU_AUDIO = 2;
    private static final int MENU_TEXT = 3;
    private static final int MENU_PIP = 4;
    private static final int MENU_EFFECT = 5;
    private static final int MENU_FILTER = 6;
    private static final int MENU_CANVAS = 7;
    private static final int MENU_WATERMARK = 9;
    private static final int MENU_DOODLE = 10;

    /** The edit mode of each menu, by the menu's number. */
    private static final int[] MODES = {0, 1, 4, 3, 5, 6, 7, 8, 0, 9, 12};

    /**
     * Levels are compared by size, so their order matters: anything from LEVEL_MODE up shows the
     * back button and a title.
     */
    private static final int LEVEL_TOP = 1;
    private static final int LEVEL_MODE = 2;
    private static final int LEVEL_ITEM = 3;
    private static final int LEVEL_GROUP = 4;

    /** The frame ratios of the canvas menu; 0 follows the first media. */
    private static final float[] PROPORTIONS = {0f, 1f, 16f / 9, 9f / 16, 4f / 3, 3f / 4};
    /**
     * Parallel to PROPORTIONS, with the same length and order, since the canvas tools read both
     * arrays with one index.
     */
    private static final int[] PROPORTION_NAMES = {R.string.original, R.string.proportion_1x1,
            R.string.proportion_16x9, R.string.proportion_9x16, R.string.proportion_4x3, R.string.proportion_3x4};

    /**
     * Every tool's action calls this. While it is null currentItems returns nothing, which lets
     * the tool builders use it without null checks.
     */
    private OnEditMenuListener mListener;
    /**
     * Taken from the host activity when it implements the interface; without it the main track has
     * no current media, so its clip tools stay disabled.
     */
    private VideoHandlerListener mVideoListener;
    private TextView mTvTitle;
    private View mBtnBack;
    private GridLayout mGrid;

    private int mMenu;
    private int mLevel = LEVEL_TOP;
    /** The kind of the selected item (a TimeDataInfo type) at level 3. */
    private int mType;
    /** The menu the main track's tools were opened from; 0 when they were not. */
    private int mOriginalMenu;
    /**
     * The group opened at level 4, and in mGroupParent the level it was opened from, which back
     * returns to.
     */
    private Item mGroup;
    private int mGroupParent;
    /** The tool shown highlighted while its panel or picker is open. */
    private int mHighlight;

    /**
     * Editor state kept here only to choose labels and enabled tools; each setter stores its flag
     * and re-renders.
     */
    private boolean mIsMusic;
    private boolean mIsExtractWord;
    private boolean mIsBind;
    private boolean mIsEnding;
    private boolean mIsMorph;
    private boolean mHasWatermark;
    /**
     * The current frame ratio, matched against PROPORTIONS to decide which canvas tool shows
     * checked.
     */
    private float mAsp;
    /**
     * The selected picture-in-picture; when null, the level-3 PIP tools ask the listener for the
     * current one.
     */
    private CollageInfo mCollage;

    public void setListener(OnEditMenuListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof VideoHandlerListener) {
            mVideoListener = (VideoHandlerListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_menu, container, false);
        mTvTitle = $(R.id.tv_menu_title);
        mBtnBack = $(R.id.tv_menu_back);
        mBtnBack.setOnClickListener(v -> onBackPressed());
        mGrid = $(R.id.grid_menu);
        // render does nothing while mGrid is null, so this first call draws whatever menu and
        // flags were set before the view existed.
        render();
        return mRoot;
    }

    /** Shows the tools of a menu (1 编辑, 2 音频, 3 文字贴纸, 4 画中画, 5 特效, 6 滤镜, 7 画布, 9 水印, 10 涂鸦). */
    public void onClickMenu(int menu) {
        // The mark is set only when leaving another open menu at level 2 or deeper. In menu 4 at
        // level 3, onClickMenu(1) stores 4 and opens the clip tools at level 3. From no menu, or
        // from the edit menu itself, mOriginalMenu is left as it is.
        if (menu == MENU_EDIT && mMenu > 0 && mMenu != MENU_EDIT && mLevel >= LEVEL_MODE) {
            mOriginalMenu = mMenu;
        }
        // With the mark set, the edit menu opens straight at level 3; any other menu clears the
        // mark inside show.
        show(menu, menu == MENU_EDIT && mOriginalMenu > 0 ? LEVEL_ITEM : LEVEL_MODE);
    }

    /** Shows a menu and uses the tool at subIndex in it. */
    public void onClickMenu(int menu, int subIndex) {
        onClickMenu(menu);
        List<Item> items = currentItems();
        // The tool is picked from the list just shown. An out-of-range index or a disabled tool
        // does nothing, and a group tool opens its group.
        if (subIndex >= 0 && subIndex < items.size() && items.get(subIndex).enabled) {
            onClickItem(items.get(subIndex));
        }
    }

    /** Uses the shown tool with this view id (R.id.btn_doodle, R.id.btn_effects). */
    public void onMenu(int id) {
        // Only the tools of the level now shown are searched, and only the new-effect and
        // new-doodle tools carry a view id, so other ids find nothing.
        for (Item item : currentItems()) {
            if (item.id == id && item.enabled) {
                onClickItem(item);
                return;
            }
        }
    }

    /** Shows the level-2 tools of an edit mode. */
    public void onClickModeLevel2(int mode) {
        int menu = menuOf(mode);
        // A mode with no menu (menuOf returns 0) leaves the panel unchanged.
        if (menu > 0) {
            show(menu, menu == MENU_EDIT && mOriginalMenu > 0 ? LEVEL_ITEM : LEVEL_MODE);
        }
    }

    /** Shows the tools of the item of kind type selected in an edit mode. */
    public void onClickModeLevel3(int mode, int type) {
        int menu = menuOf(mode);
        if (menu > 0) {
            // mType is set only when the mode maps to a menu, so an unknown mode keeps the
            // previous item kind.
            mType = type;
            show(menu, LEVEL_ITEM);
        }
    }

    /** Shows the tools of the item of kind type selected in a menu. */
    public void setCurrentMenu(int menu, int type) {
        // There is no mode mapping here: menu is a menu number, and a non-edit menu clears the
        // special mark in show.
        mType = type;
        show(menu, LEVEL_ITEM);
    }

    /** The level shown: 1 none, 2 the menu's tools, 3 the selected item's, 4 a group of tools. */
    public int getCurrentMenu() {
        // Returns the level, not the menu number.
        return mLevel;
    }

    /** Sets the level; level 1 leaves every menu, and the special mark with it. */
    public void setCurrentLevel(int level) {
        if (level <= LEVEL_TOP) {
            mMenu = 0;
            mOriginalMenu = 0;
        }
        // The open group is not cleared. Level 4 set with no group shows the menu's own tools,
        // because currentItems then falls through to menuTools.
        mLevel = level;
        render();
    }

    /** Whether the main track's tools stand for the level 3 of another menu. */
    public boolean isSpecialMark() {
        return mOriginalMenu > 0;
    }

    /**
     * Leaves the main track's tools for the menu they were opened from.
     *
     * @return the edit mode of that menu, or 0 when there is none (the menu is left altogether)
     */
    public int resetOriginal() {
        // Without a mark there is no menu to return to, so the panel drops to level 1 with no menu
        // and makes no listener call.
        if (mOriginalMenu <= 0) {
            mMenu = 0;
            mLevel = LEVEL_TOP;
            render();
            return 0;
        }
        // For example, a mark of 4 reopens menu 4 at level 2 and returns MODES[4], which is 5.
        int menu = mOriginalMenu;
        mOriginalMenu = 0;
        show(menu, LEVEL_MODE);
        return modeOf(menu);
    }

    /** Shows the main track's tools again, for the current clip. */
    public void onClickEdit() {
        // Keeps level 3 while the mark is set, so the clip tools go on standing in for the other
        // menu's item tools.
        show(MENU_EDIT, mOriginalMenu > 0 ? LEVEL_ITEM : LEVEL_MODE);
    }

    /** Shows the tools of the selected caption; isExtractWord: it was recognised from the audio. */
    public void padMenu3Text(boolean isExtractWord) {
        mIsExtractWord = isExtractWord;
        // The kind is always set to TYPE_WORD_EXT, so itemTools shows the full caption tool set
        // for every caption passed here.
        mType = TimeDataInfo.TYPE_WORD_EXT;
        show(MENU_TEXT, LEVEL_ITEM);
    }

    /** Shows the tools of the selected audio; isMusic adds the music's own (卡点, 人声淡化). */
    public void padMenu3Audio(boolean isMusic) {
        mIsMusic = isMusic;
        show(MENU_AUDIO, LEVEL_ITEM);
    }

    /** Shows the tools of the selected picture-in-picture. */
    public void onClickPIPThree() {
        // The collage is fetched now; itemTools asks the listener again only if this came back
        // null.
        mCollage = mListener != null ? mListener.getCurrentCollage() : null;
        show(MENU_PIP, LEVEL_ITEM);
    }

    /** The picture-in-picture selected: its media decides which tools apply. */
    public void editPIPEnabled(CollageInfo info) {
        mCollage = info;
        render();
    }

    /** The picker of a new picture-in-picture opened (true) or closed. */
    public void onClickPIP(boolean open) {
        // The highlight is keyed by the tool's text, so it survives re-renders until the matching
        // close call.
        highlight(R.string.menu_add_pip, open);
    }

    /** The panel of a new doodle opened (true) or closed. */
    public void onClickDoodle(boolean open) {
        highlight(R.string.menu_new_doodle, open);
    }

    /** The panel of a new effect opened (true) or closed. */
    public void onClickEffect(boolean open) {
        highlight(R.string.menu_new_effect, open);
    }

    /** The panel over the menu closed: no tool is highlighted any more. */
    public void showPadMenu() {
        // Clears whichever tool was highlighted, not just one kind, and makes the panel visible
        // again.
        mHighlight = 0;
        if (mRoot != null) {
            mRoot.setVisibility(View.VISIBLE);
        }
        render();
    }

    /** The unified setting dialog closed. */
    public void setUnifiedSettingBtn() {
        highlight(R.string.menu_unified_setting, false);
    }

    /** Back from the selected item's tools to the menu's. */
    public void onCancelThree() {
        // Under the special mark the clip tools stay on screen, but the listener is still told.
        if (mLevel >= LEVEL_ITEM && mOriginalMenu <= 0) {
            mGroup = null;
            show(mMenu, LEVEL_MODE);
        }
        if (mListener != null) {
            mListener.onCancelThree();
        }
    }

    /** The edit's data changed: the tools are shown again for it. */
    public void fresh() {
        render();
    }

    /** The original sound changed: 关闭原声 / 开启原声 follow it. */
    public void setVolume() {
        // Re-rendering reads the clip's mix factor again, which picks the mute or unmute label in
        // clipTools.
        render();
    }

    /** The frame ratio changed. */
    public void setAsp(float asp) {
        mAsp = asp;
        render();
    }

    /** A watermark was added (true) or removed. */
    public void watermark(boolean hasWatermark) {
        mHasWatermark = hasWatermark;
        render();
    }

    /** Whether the selected caption is bound to its scene. */
    public void setTextBind(boolean isBind) {
        mIsBind = isBind;
        render();
    }

    /** Whether the selected template caption is bound to its scene. */
    public void setTextTemplateBind(boolean isBind) {
        mIsBind = isBind;
        render();
    }

    /** The clip's media: a media placed by four corner points can't be turned. */
    public void setRotateEnabled(MediaObject media) {
        // Null media counts as not morphed, and so does media shown by its rectangle.
        mIsMorph = media != null && !media.isShowByRectF();
        render();
    }

    /** Whether the clip is placed by four corner points (morphed). */
    public void morph(boolean isMorph) {
        mIsMorph = isMorph;
        render();
    }

    /** Whether the clip being edited is the ending, which can only be deleted. */
    public void editEnding(boolean isEnding) {
        // For the main track, an ending clip disables every clip tool but delete; see clipTools.
        mIsEnding = isEnding;
        render();
    }

    @Override
    public void switchScene() {
        // Only the edit menu's tools depend on the current scene's media, so other menus skip the
        // rebuild.
        if (mMenu == MENU_EDIT) {
            render();
        }
    }

    /** The play position, in seconds. */
    public void onGetCurrentPosition(float position) {
        if (mListener != null) {
            mListener.onGetCurrentPosition(position);
        }
    }

    @Override
    public int onBackPressed() {
        // Level 4 returns to the level the group was opened from. Level 3 goes through
        // onCancelThree, level 2 closes the menu and calls onCancel, and at level 1 nothing
        // changes.
        if (mLevel == LEVEL_GROUP) {
            mLevel = mGroupParent;
            mGroup = null;
            render();
            if (mListener != null) {
                mListener.onCancelFour();
            }
        } else if (mLevel == LEVEL_ITEM) {
            onCancelThree();
        } else if (mLevel == LEVEL_MODE) {
            mMenu = 0;
            mLevel = LEVEL_TOP;
            render();
            if (mListener != null) {
                mListener.onCancel();
            }
        }
        // The same value is returned on every path.
        return -1;
    }

    /**
     * Turning off clears the highlight only if this tool holds it, so closing one panel can't
     * unhighlight another tool.
     */
    private void highlight(int textId, boolean on) {
        if (on) {
            mHighlight = textId;
        } else if (mHighlight == textId) {
            mHighlight = 0;
        }
        render();
    }

    /**
     * Every change of menu or level made through this method also drops an open group, and clears
     * the special mark unless the edit menu is shown.
     */
    private void show(int menu, int level) {
        if (menu != MENU_EDIT) {
            mOriginalMenu = 0;
        }
        mMenu = menu;
        mLevel = level;
        mGroup = null;
        render();
    }

    private void render() {
        if (mGrid == null) {
            return;
        }
        // The grid is rebuilt from scratch on every call, so views and click listeners always
        // match the current state and flags.
        mGrid.removeAllViews();
        mBtnBack.setVisibility(mLevel >= LEVEL_MODE ? View.VISIBLE : View.GONE);
        // The title is the group's name at level 4, the menu's name at levels 2 and 3, and empty
        // at level 1.
        if (mLevel == LEVEL_GROUP && mGroup != null) {
            mTvTitle.setText(mGroup.text);
        } else if (mLevel >= LEVEL_MODE) {
            mTvTitle.setText(titleOf(mMenu));
        } else {
            mTvTitle.setText(null);
        }
        for (Item item : currentItems()) {
            addItem(item);
        }
    }

    /** The tools of the level shown. */
    private List<Item> currentItems() {
        if (mLevel == LEVEL_GROUP && mGroup != null) {
            // Arrays.asList gives a fixed-size view of the group array, which callers only read.
            return Arrays.asList(mGroup.group);
        }
        // Level 1 and a missing listener both give no tools; this guard is why the tool builders
        // below can call mListener freely.
        if (mLevel < LEVEL_MODE || mListener == null) {
            return new ArrayList<>();
        }
        return mLevel == LEVEL_ITEM ? itemTools() : menuTools();
    }

    private void addItem(Item item) {
        HorizontalEditMenuView view = new HorizontalEditMenuView(mContext);
        view.setId(item.id);
        view.setText(item.text);
        view.setTextSize(11);
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        view.setDrawables(R.drawable.vemultitrack_ic_menu);
        view.setEnabled(item.enabled);
        // A tool is drawn marked either by its own checked state or because its text matches the
        // highlighted tool.
        view.setBackground(item.checked || item.text == mHighlight);
        view.setOnClickListener(v -> onClickItem(item));
        // A column weight of 1 with zero width makes the columns share the grid's width evenly;
        // each cell is 64 dp high.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = CoreUtils.dpToPixel(64);
        mGrid.addView(view, params);
    }

    private void onClickItem(Item item) {
        // A group tool opens its group and remembers the level it came from; a plain tool runs its
        // action. Group entries have no group of their own, so groups are only one level deep.
        if (item.group != null) {
            mGroupParent = mLevel;
            mGroup = item;
            mLevel = LEVEL_GROUP;
            render();
        } else if (item.action != null) {
            item.action.run();
        }
    }

    /** The tools of the menu itself (level 2). */
    private List<Item> menuTools() {
        OnEditMenuListener l = mListener;
        List<Item> list = new ArrayList<>();
        switch (mMenu) {
            case MENU_EDIT:
                // The edit menu shows the current clip's tools at level 2 as well as at level 3.
                return clipTools(currentSceneMedia(), false);
            case MENU_AUDIO:
                list.add(item(R.string.menu_music, l::onMusicMany));
                list.add(item(R.string.edit_menu_sound_effects, l::onSoundEffects));
                list.add(item(R.string.menu_record, l::onAudio));
                list.add(item(R.string.menu_extract_music, l::onExtractMusic));
                break;
            case MENU_TEXT:
                EditDataHandler data = paramHandler();
                list.add(item(R.string.menu_new_text, l::onNewText));
                list.add(item(R.string.menu_subtitle_template, l::onSubtitleTemplate));
                list.add(item(R.string.edit_menu_sticker, l::onNewSticker));
                // The recognition tools are offered when no EditDataHandler is available or its
                // getShowAIIdentify value is 0.
                if (data == null || data.getShowAIIdentify() == 0) {
                    list.add(item(R.string.edit_menu_identify_subtitles, l::onIdentifySubtitles));
                    list.add(item(R.string.menu_identify_lyrics, l::onIdentifyLyrics));
                }
                // Batch edit is enabled only when the handler exists and getWordNewList holds
                // captions.
                list.add(item(R.string.menu_batch_edit, data != null && !data.getWordNewList().isEmpty(), l::onBatchEdit));
                break;
            case MENU_PIP:
                list.add(item(R.string.menu_add_pip, l::onNewPIP));
                break;
            case MENU_EFFECT:
                // This tool and the new-doodle tool carry view ids so that onMenu can find them.
                list.add(new Item(R.id.btn_effects, R.string.menu_new_effect, true, false, l::onNewEffect, null));
                list.add(item(R.string.edit_menu_particle, l::particle));
                break;
            case MENU_FILTER:
                list.add(item(R.string.menu_new_filter, l::onNewFilter));
                list.add(item(R.string.menu_new_adjust, l::onNewAdjust));
                break;
            case MENU_CANVAS:
                for (int i = 0; i < PROPORTIONS.length; i++) {
                    // The loop-local copy lets each lambda keep its own ratio. A tool shows
                    // checked when mAsp is within 0.01 of its ratio, so an mAsp of 0.5625 checks
                    // only 9:16.
                    float proportion = PROPORTIONS[i];
                    list.add(new Item(View.NO_ID, PROPORTION_NAMES[i], true, Math.abs(proportion - mAsp) < 0.01f,
                            () -> l.onProportion(proportion), null));
                }
                list.add(item(R.string.edit_menu_canvas_color, l::onCanvasColor));
                list.add(item(R.string.edit_menu_canvas_blurry, l::onCanvasBlurry));
                list.add(item(R.string.edit_menu_canvas_style, l::onCanvasStyle));
                break;
            case MENU_WATERMARK:
                list.add(item(R.string.edit_menu_mosaic, l::onMosaic));
                list.add(item(R.string.menu_blur, l::onBlur));
                list.add(item(R.string.menu_dewatermark, l::onDeleteWatermark));
                // With a watermark present, its edit, position, replace and delete tools show;
                // without one, only the add tool.
                if (mHasWatermark) {
                    list.add(item(R.string.menu_watermark, l::onWatermark));
                    list.add(item(R.string.menu_watermark_position, l::onWatermarkPosition));
                    list.add(item(R.string.edit_menu_replace, l::onWatermarkReplace));
                    list.add(item(R.string.edit_menu_delete, l::onDelete));
                } else {
                    list.add(item(R.string.menu_add_watermark, l::onAddWatermark));
                }
                break;
            case MENU_DOODLE:
                list.add(new Item(R.id.btn_doodle, R.string.menu_new_doodle, true, false, l::onNewDoodle, null));
                break;
            default:
                break;
        }
        return list;
    }

    /** The tools of the selected item (level 3). */
    private List<Item> itemTools() {
        OnEditMenuListener l = mListener;
        List<Item> list = new ArrayList<>();
        switch (mMenu) {
            case MENU_EDIT:
                return clipTools(currentSceneMedia(), false);
            case MENU_PIP:
                // Uses the collage stored by onClickPIPThree or editPIPEnabled, falling back to
                // the listener's current one.
                CollageInfo collage = mCollage != null ? mCollage : l.getCurrentCollage();
                return clipTools(collage != null ? collage.getMediaObject() : null, true);
            case MENU_AUDIO:
                list.add(item(R.string.edit_menu_volume, l::onVolume));
                list.add(speedGroup(true));
                list.add(item(R.string.edit_menu_voice_changer, l::onVoiceChanger));
                list.add(item(R.string.edit_menu_noise, l::onNoise));
                list.add(item(R.string.edit_menu_equalizer, l::onEqualizer));
                if (mIsMusic) {
                    list.add(item(R.string.edit_menu_kadian, l::onKadian));
                    list.add(item(R.string.edit_menu_audio_dilute, l::onAudioDilute));
                }
                break;
            case MENU_TEXT:
                // The item kind set by padMenu3Text, setCurrentMenu or onClickModeLevel3 chooses
                // the caption tools; an unknown kind gets only the shared split, copy and delete.
                if (mType == TimeDataInfo.TYPE_WORD_EXT) {
                    list.add(item(R.string.edit_menu_edit, l::onTextStyle));
                    list.add(item(R.string.menu_text_style, l::onTextColor));
                    list.add(item(R.string.menu_text_flower, l::onTextFlower));
                    list.add(item(R.string.menu_text_align, l::onTextAlign));
                    list.add(item(R.string.edit_menu_anim, () -> l.onTextAnim(true)));
                    list.add(item(R.string.menu_text_to_speech, l::onTextToSpeech));
                    list.add(item(mIsBind ? R.string.edit_menu_binding_un : R.string.edit_menu_binding, l::onRole));
                    list.add(item(R.string.menu_unified_setting, () -> {
                        highlight(R.string.menu_unified_setting, true);
                        l.onUnifiedSetting();
                    }));
                    if (mIsExtractWord) {
                        list.add(item(R.string.menu_batch_edit, l::onBatchEdit));
                    }
                } else if (mType == TimeDataInfo.TYPE_WORD_TEMPLATE) {
                    list.add(item(R.string.edit_menu_edit, l::onEdit));
                    list.add(item(R.string.menu_text_to_speech, l::onTemplateTextToSpeech));
                    list.add(item(mIsBind ? R.string.edit_menu_binding_un : R.string.edit_menu_binding, l::onRole));
                } else if (mType == TimeDataInfo.TYPE_STICKER) {
                    list.add(item(R.string.edit_menu_edit, l::onEdit));
                    list.add(item(R.string.edit_menu_anim, l::onAnim));
                    list.add(item(R.string.edit_menu_mirror, l::onMirrorH));
                } else if (mType == TimeDataInfo.TYPE_WORD) {
                    list.add(item(R.string.edit_menu_edit, l::onTextStyle));
                    list.add(item(R.string.edit_menu_delete, l::onDelete));
                    // Plain captions return early with their own delete, skipping the shared
                    // split, copy and delete below.
                    return list;
                }
                break;
            case MENU_EFFECT:
                list.add(item(R.string.edit_menu_edit, l::onEdit));
                list.add(item(R.string.edit_menu_role, l::onRole));
                break;
            case MENU_FILTER:
                list.add(item(R.string.edit_menu_filter, l::onFilter));
                list.add(item(R.string.menu_adjust, l::onAdjust));
                break;
            case MENU_WATERMARK:
                list.add(item(R.string.edit_menu_edit, l::onEdit));
                break;
            // A doodle gets only the shared tools.
            case MENU_DOODLE:
                break;
            default:
                // Menus without item tools, such as the canvas or no menu at all, fall back to the
                // level-2 list.
                return menuTools();
        }
        // Every kind that breaks out of the switch ends with split, copy and delete.
        list.add(item(R.string.edit_menu_split, l::onSplit));
        list.add(item(R.string.edit_menu_copy, l::onCopy));
        list.add(item(R.string.edit_menu_delete, l::onDelete));
        return list;
    }

    /** The tools of a clip of the main track, or of a picture-in-picture (pip). */
    private List<Item> clipTools(MediaObject media, boolean pip) {
        OnEditMenuListener l = mListener;
        // on is false without media and for the main track's ending clip. Delete needs only media,
        // so an ending keeps just delete enabled.
        boolean on = media != null && !(mIsEnding && !pip);
        boolean video = on && media.getMediaType() == MediaType.MEDIA_VIDEO_TYPE;
        boolean image = on && !video;
        // A picture-in-picture's morph state comes from its own media, the main track's from morph
        // and setRotateEnabled. A morphed clip shows the morph tool checked and rotation disabled.
        boolean morph = pip ? on && !media.isShowByRectF() : mIsMorph;
        List<Item> list = new ArrayList<>();
        list.add(item(R.string.edit_menu_split, on, l::onSplit));
        list.add(item(R.string.edit_menu_copy, on, l::onCopy));
        list.add(item(R.string.edit_menu_delete, media != null, l::onDelete));
        list.add(item(R.string.edit_menu_replace, on, l::onReplace));
        list.add(item(R.string.edit_menu_crop, on, l::onCrop));
        list.add(item(R.string.edit_menu_rotate, on && !morph, l::onRotate));
        list.add(item(R.string.edit_menu_mirror, on, l::onMirrorH));
        list.add(item(R.string.menu_mirror_v, on, l::onMirrorV));
        list.add(new Item(View.NO_ID, R.string.edit_menu_morph, on, morph, l::onMorph, null));
        list.add(speedGroup(video));
        if (!pip) {
            // Reverse playback is offered only on the main track.
            list.add(item(R.string.edit_menu_upside_down, video, l::onUpsideDown));
        }
        list.add(item(R.string.edit_menu_freeze, video, l::onFreeze));
        list.add(item(R.string.edit_menu_picture_duration, image, l::onPictureDuration));
        // The animation tool opens a group of in, out and combined animations instead of running
        // an action.
        list.add(new Item(View.NO_ID, R.string.edit_menu_anim, on, false, null, new Item[]{
                item(R.string.edit_menu_anim_in, l::onInAnim),
                item(R.string.edit_menu_anim_out, l::onOutAnim),
                item(R.string.edit_menu_anim_group, l::onGroupAnim)}));
        list.add(item(R.string.edit_menu_filter, on, l::onFilter));
        list.add(item(R.string.menu_adjust, on, l::onAdjust));
        list.add(item(R.string.edit_menu_beauty, on, () -> l.onBeauty(true)));
        list.add(item(R.string.edit_menu_alpha, on, l::onAlpha));
        list.add(item(R.string.edit_menu_blurry, on, l::onBlurry));
        list.add(item(R.string.edit_menu_mask, on, l::onMask));
        if (pip) {
            list.add(item(R.string.edit_menu_mixed_mode, on, l::onMixedMode));
        }
        list.add(item(R.string.edit_menu_keying, on, l::onCutout));
        list.add(item(R.string.edit_menu_segment_person, on, l::onSegmentPerson));
        // The callback re-renders once reverse segmentation reports back, so the tools reflect its
        // result.
        list.add(item(R.string.edit_menu_segment_reverse, on, () -> l.onSegmentReverse(result -> render())));
        list.add(item(R.string.edit_menu_volume, video, l::onVolume));
        // Short-circuiting keeps media non-null here. A mix factor of 0 or below counts as muted
        // and swaps the label to unmute.
        boolean muted = video && media.getMixFactor() <= 0;
        list.add(item(muted ? R.string.timeline_unmute : R.string.timeline_mute, video, l::onMute));
        list.add(item(R.string.edit_menu_noise, video, l::onNoise));
        if (pip) {
            list.add(item(R.string.edit_menu_voice_changer, video, l::onVoiceChanger));
            list.add(item(R.string.edit_menu_equalizer, video, l::onEqualizer));
            list.add(item(R.string.edit_menu_level, on, l::onLevel));
            list.add(item(R.string.menu_switch_spindle, on, l::onSwitchSpindle));
        } else {
            list.add(item(R.string.menu_audio_separate, video, l::audioSeparate));
            list.add(item(R.string.menu_switch_pip, on, l::onSwitchPIP));
            list.add(item(R.string.menu_transition, on, l::onTransition));
            // The picture-text tool appears only for an enabled clip whose tag is a VideoOb with a
            // non-null extpic.
            if (on && media.getTag() instanceof VideoOb && ((VideoOb) media.getTag()).getExtpic() != null) {
                list.add(item(R.string.menu_text_picture, l::onText));
            }
        }
        return list;
    }

    private Item speedGroup(boolean enabled) {
        // The method references bind mListener when the group is built, so this must only run
        // while the listener is set.
        return new Item(View.NO_ID, R.string.edit_menu_speed, enabled, false, null, new Item[]{
                item(R.string.menu_speed_conventional, mListener::onSpeedConventional),
                item(R.string.edit_menu_speed_curve, mListener::onSpeedCurve)});
    }

    private MediaObject currentSceneMedia() {
        // Null when there is no video listener, no scene, or an empty scene; otherwise the first
        // media of the current scene.
        Scene scene = mVideoListener != null && mVideoListener.getSceneNum() > 0 ? mVideoListener.getCurrentScene() : null;
        return scene != null && !scene.getAllMedia().isEmpty() ? scene.getAllMedia().get(0) : null;
    }

    private EditDataHandler paramHandler() {
        return mVideoListener != null ? mVideoListener.getParamHandler() : null;
    }

    private static Item item(int text, Runnable action) {
        return new Item(View.NO_ID, text, true, false, action, null);
    }

    private static Item item(int text, boolean enabled, Runnable action) {
        return new Item(View.NO_ID, text, enabled, false, action, null);
    }

    private static int titleOf(int menu) {
        switch (menu) {
            case MENU_EDIT:
                return R.string.edit_menu_edit;
            case MENU_AUDIO:
                return R.string.edit_menu_audio;
            case MENU_TEXT:
                return R.string.text_sticker;
            case MENU_PIP:
                return R.string.edit_menu_pip;
            case MENU_EFFECT:
                return R.string.edit_menu_effect;
            case MENU_FILTER:
                return R.string.edit_menu_filter;
            case MENU_CANVAS:
                return R.string.edit_menu_background;
            case MENU_WATERMARK:
                return R.string.menu_watermark;
            default:
                return R.string.edit_menu_doodle;
        }
    }

    /** The edit mode of a menu. */
    private static int modeOf(int menu) {
        // Out-of-range menus give 0; for example modeOf(2) is 4 and modeOf(10) is 12.
        return menu > 0 && menu < MODES.length ? MODES[menu] : 0;
    }

    /** The menu of an edit mode (3001 and 3002 are the captions of the text menu, 10 the watermark). */
    private static int menuOf(int mode) {
        // The two caption modes and mode 10 are mapped by hand. Other modes take the first menu
        // whose MODES entry matches, so mode 9 gives 9 and mode 12 gives 10, while 0 never
        // matches.
        if (mode == TimeDataInfo.TYPE_WORD_TEMPLATE || mode == TimeDataInfo.TYPE_WORD_EXT) {
            return MENU_TEXT;
        }
        if (mode == 10) {
            return MENU_WATERMARK;
        }
        for (int menu = 1; menu < MODES.length; menu++) {
            if (MODES[menu] == mode && mode > 0) {
                return menu;
            }
        }
        return 0;
    }

    /** A tool: its name, whether it can be used, whether it shows checked, and what it does. */
    private static final class Item {
        /**
         * id is View.NO_ID except where onMenu must find the tool; text is a string resource that
         * also serves as the highlight key.
         */
        final int id;
        final int text;
        final boolean enabled;
        final boolean checked;
        final Runnable action;
        /** The tools a group opens instead of an action. */
        final Item[] group;

        Item(int id, int text, boolean enabled, boolean checked, Runnable action, Item[] group) {
            this.id = id;
            this.text = text;
            this.enabled = enabled;
            this.checked = checked;
            this.action = action;
            this.group = group;
        }
    }
}
