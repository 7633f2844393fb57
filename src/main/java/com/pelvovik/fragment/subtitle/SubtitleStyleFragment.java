/*
 * Hosts a subtitle styling panel. It edits text color and opacity, stroke, shadow, label color,
 * alignment, bold, italic and underline, spacing, preset styles and font, and reports each change
 * to a StyleListener. onAttach reads the font URL argument and onCreateView picks a pad or phone
 * layout. initView then binds the controls, and init builds the presets and font list before
 * applying any pending caption through reset. The style values live in fields shared by the color
 * picker, the single seek bar and the shadow and spacing bars, and mStatue, set by switchUI,
 * decides which field the picker and seek bar write.
 */
package com.pelvovik.fragment.subtitle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.PresetAdapter;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.handler.edit.EditTTFHandler;
import com.pelvovik.model.PresetStyle;
import com.pelvovik.model.TtfInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.ui.ColorDragView;
import com.pelvovik.ui.ExtSeekBar2;
import com.pelvovik.ui.ExtSeekBar3;
import com.alvaza.models.caption.CaptionItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * <p>文字样式fragment
 */
public class SubtitleStyleFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the font URL and onAttach reads it back.
     */
    private static final String PARAM_TTF_URL = "param_ttf_url";
    private ImageView mBtnColorNone;//没有颜色按钮
    private LinearLayout mLlColor;
    private LinearLayout mLlSeekBar;
    private TextView mTvSeekBarValue;//seekbar的数值
    private LinearLayout mLlSpacing;
    public LinearLayout mLabel;
    private LinearLayout mLlShadow;
    private LinearLayout mLlBoldItalic;
    private ExtSeekBar2 mSeekBar;
    private ImageView mBtnBold;
    private ImageView mBtnItalic;
    private ImageView mUnderline;
    private HorizontalScrollView mHsvColor;
    private ColorDragView mColorView;
    private RecyclerView mRvPreset;
    private RecyclerView mRvTTF;

    private ArrayList<PresetStyle> mPresetStyles;

    private EditTTFHandler mTTFHandler;

    private TextView mTvRadius;//阴影半径
    private ExtSeekBar2 mBarRadius;
    private TextView mTvDistance;//阴影距离
    private ExtSeekBar2 mBarDistance;
    private TextView mTvAngle;//阴影角度
    private ExtSeekBar2 mBarAngle;

    private TextView mTvAlpha;//阴影透明度
    private ExtSeekBar2 mBarAlpha;

    private TextView mTvLineSpacing;//行间距
    private ExtSeekBar3 mBarLineSpacing;
    private TextView mTvWordKerning;//字间距
    private ExtSeekBar3 mBarWordKerning;

    private RadioButton mRbText;//功能菜单
    private RadioButton mRbStroke;
    private RadioButton mRbShadow;
    private RadioButton mRbLabel;
    private RadioButton mRbAlign;
    private RadioButton mRbSpacing;

    private StyleListener mListener;


    private int mStrokeColor;//描边颜色
    private float mStrokeValue;//描边
    private int mShadowColor;
    private float mShadowRadius;//阴影半径
    private float mShadowDistance;//阴影距离
    private float mShadowAngle;//阴影角度
    private float mShadowAlpha;//阴影透明度
    private int mLabelColor;//标签
    private int mTextColor;//文本文字颜色
    /**
     * Text opacity from 0 to 1; starts fully opaque and is shown on the shared seek bar as a
     * percent while the text menu is open.
     */
    private float mAlphaValue = 1f;//透明

    /**
     * Line spacing from -1 to 1 as mapped by the spacing bar: negative values come from progress
     * below 10, positive ones from progress above it.
     */
    private float mLineSpacing;
    private float mWordKerning;

    private Drawable mDrawable;
    /**
     * Resource id of the menu whose panel is showing; 0 matches no button, so the next switchUI
     * call redraws even for the same id.
     */
    private int mCurrentId;

    /**
     * Which menu the shared color picker, none-color button and main seek bar currently write to.
     */
    private MenuType mStatue = MenuType.TEXT;
    private boolean mIsBold = false;
    private boolean mIsItalic = false;
    private boolean mIsUnderline = false;

    /**
     * Passed to both spacing bars through setLeftValue.
     */
    private static final float LEFT_VALUE = 0.1f;
    /**
     * Caption passed to reset before the views and font handler exist; init applies it once they
     * are built.
     */
    private WordInfoExt mWordInfoExt;

    /**
     * Font URL read from the arguments in onAttach and handed to EditTTFHandler in init.
     */
    private String mTtfUrl = null;

    /**
     * Set in onCreateView from the SDK UI config; picks the layout and keeps the label panel
     * hidden on pads.
     */
    private boolean isPad = false;
    private PresetAdapter presetAdapter;
    /**
     * Preset position to mark as checked, -1 by default; kept so initPreset can apply a value set
     * by setStyleLastCheck before the adapter existed.
     */
    private int mStyleId=-1;

    /**
     * Must run after initView, since it uses the radio buttons and the preset and font lists
     * looked up there. It marks the text menu active directly and records rb_text as current, so
     * switchUI ignores a tap on the text button until something resets mCurrentId.
     */
    private void init() {
        // The indicator needs bounds from its minimum size, because setCompoundDrawables draws
        // nothing for a drawable without bounds.
        mDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.prompt_point_white, null);
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        }
        mRbText.setChecked(true);
        mRbText.setCompoundDrawables(null, null, null, mDrawable);
        mCurrentId = R.id.rb_text;

        initPreset();
        // The font handler is only built when the fragment has a context; without it mTTFHandler
        // stays null and reset keeps storing its argument instead of applying it.
        Context context = getContext();
        if (context != null) {
            mTTFHandler = new EditTTFHandler(context, mTtfUrl, mRvTTF, true);
            // A pick whose local path equals the default font string is reported as onTtf(null)
            // and the selection is moved back to position 0; any other pick is passed on as is.
            // Nothing is reported when no listener is set.
            mTTFHandler.setListener((ttfInfo, position) -> {
                if (mListener != null) {
                    String ttf_default = mContext.getString(R.string.default_ttf);
                    if (ttfInfo.local_path.equals(ttf_default)) {
                        mListener.onTtf(null);
                        mTTFHandler.setChecked(0);
                    } else {
                        mListener.onTtf(ttfInfo);
                    }
                }
            });
            mTTFHandler.freshData();
        }
        // Applies a caption stored by an earlier reset call; when none was stored, reset(null)
        // returns at once.
        reset(mWordInfoExt);
    }

    /**
     * Lays the presets out as a single horizontal row. The click callback's first value is treated
     * as an index into mPresetStyles and its second is not used.
     */
    private void initPreset() {
        mRvPreset.setLayoutManager(new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        presetAdapter = new PresetAdapter(Glide.with(this));
        mRvPreset.setAdapter(presetAdapter);
        presetAdapter.setOnItemClickListener((v, item) -> {
            preset(v);
        });

        // Eighteen presets; their order defines the index preset() receives, so inserting an entry
        // shifts every later index. The last constructor argument counts 1 to 18 along the list,
        // and entries with a float argument use the longer constructor.
        mPresetStyles = new ArrayList<>();

        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_1, Color.parseColor("#ffffff"), Color.parseColor("#000000"), 2f, 1));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_2, Color.parseColor("#000000"), Color.parseColor("#ffffff"), 2f, 2));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_3, Color.parseColor("#f8dd4a"), Color.parseColor("#000000"), 2f, 3));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_4, Color.parseColor("#ffffff"), Color.parseColor("#ed7667"), 5f, 4));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_5, Color.parseColor("#c1dcf8"), Color.parseColor("#000000"), 5f, 5));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_6, Color.parseColor("#ac5125"), Color.parseColor("#ffffff"), 5f, 6));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_7, Color.parseColor("#efe1ac"), Color.parseColor("#4a4238"), 5f, 7));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_8, Color.parseColor("#ecc5bc"), Color.parseColor("#510b06"), 5f, 8));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_9, Color.parseColor("#ffffff"), Color.parseColor("#000000"), 9));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_10, Color.parseColor("#000000"), Color.parseColor("#ffffff"), 10));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_11, Color.parseColor("#000000"), Color.parseColor("#ffde00"), 11));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_12, Color.parseColor("#ffffff"), Color.parseColor("#a74f59"), 12));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_13, Color.parseColor("#69f0ae"), Color.parseColor("#000000"), 13));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_14, Color.parseColor("#ffd9e8"), Color.parseColor("#ff619d"), 5f, 14));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_15, Color.parseColor("#c0f1f5"), Color.parseColor("#037cff"), 5f, 15));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_16, Color.parseColor("#c3cf47"), Color.parseColor("#3c5c37"), 5f, 16));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_17, Color.parseColor("#90c2cd"), Color.parseColor("#465773"), 5f, 17));
        mPresetStyles.add(new PresetStyle(R.drawable.subtitle_preset_18, Color.parseColor("#fffff0"), Color.parseColor("#ff1837"), 5f, 18));
        // setLastCheck then applies mStyleId, which setStyleLastCheck may have set before this
        // adapter existed.
        presetAdapter.addAll(mPresetStyles, -1);
        presetAdapter.setLastCheck(mStyleId);
    }

    /**
     * Looks up every control and wires its listener; it must run before init and before any
     * switchUI or resetUI call, which use these fields.
     */
    private void initView() {
        // 对齐：水平 0左 1中 2右，-1 保持不变；垂直 0上 1中 2下
        $(R.id.iv_align_left).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAlign(0, 0);
            }
        });
        $(R.id.iv_align_center).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAlign(1, 1);
            }
        });
        $(R.id.iv_align_right).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAlign(2, 2);
            }
        });
        $(R.id.iv_align_up).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAlign(-1, 0);
            }
        });
        $(R.id.iv_align_middle).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAlign(-1, 1);
            }
        });
        $(R.id.iv_align_down).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAlign(-1, 2);
            }
        });

        mRbText = $(R.id.rb_text);
        mRbStroke = $(R.id.rb_stroke);
        mRbShadow = $(R.id.rb_shadow);
        mRbLabel = $(R.id.rb_label);
        mRbAlign = $(R.id.rb_align);
        mRbSpacing = $(R.id.rb_spacing);
        // All six menu buttons go through switchUI, which ignores a tap on the menu that is
        // already current.
        mRbText.setOnClickListener(v -> switchUI(R.id.rb_text));
        mRbStroke.setOnClickListener(v -> switchUI(R.id.rb_stroke));
        mRbShadow.setOnClickListener(v -> switchUI(R.id.rb_shadow));
        mRbLabel.setOnClickListener(v -> switchUI(R.id.rb_label));
        mRbAlign.setOnClickListener(v -> switchUI(R.id.rb_align));
        mRbSpacing.setOnClickListener(v -> switchUI(R.id.rb_spacing));

        mBtnColorNone = $(R.id.btn_color_none);
        mLlColor = $(R.id.ll_color);
        // Sets the color of the section named by mStatue to transparent, reports it with that
        // section's other current values, and moves the picker's selection to transparent. In
        // ALIGN or SPACING no field changes, but the picker selection is still cleared.
        mBtnColorNone.setOnClickListener(v -> {
            if (mStatue == MenuType.TEXT) {
                mTextColor = Color.TRANSPARENT;
                if (mListener != null)
                    mListener.onColor(Color.TRANSPARENT);
            } else if (mStatue == MenuType.STROKE) {
                mStrokeColor = Color.TRANSPARENT;
                if (mListener != null)
                    mListener.onStroke(Color.TRANSPARENT, mStrokeValue);
            } else if (mStatue == MenuType.SHADOW) {
                mShadowColor = Color.TRANSPARENT;
                if (mListener != null)
                    mListener.onShadow(Color.TRANSPARENT, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
            } else if (mStatue == MenuType.LABEL) {
                mLabelColor = Color.TRANSPARENT;
                if (mListener != null)
                    mListener.onLabel(Color.TRANSPARENT);
            }
            mColorView.setSelectColor(Color.TRANSPARENT);
        });

        mLlBoldItalic = $(R.id.ll_bold_italic);
        mBtnBold = $(R.id.btn_bold);
        mBtnItalic = $(R.id.btn_italic);
        mUnderline = $(R.id.btn_underline);
        // Each toggle flips its flag, mirrors it in the button's selected state and reports the
        // new value; resetUI later restores the selected states from the same flags.
        mBtnBold.setOnClickListener(v -> {
            mIsBold = !mIsBold;
            mBtnBold.setSelected(mIsBold);
            if (mListener != null)
                mListener.onBold(mIsBold);
        });
        mBtnItalic.setOnClickListener(v -> {
            mIsItalic = !mIsItalic;
            mBtnItalic.setSelected(mIsItalic);
            if (mListener != null)
                mListener.onItalic(mIsItalic);
        });
        mUnderline.setOnClickListener(v -> {
            mIsUnderline = !mIsUnderline;
            mUnderline.setSelected(mIsUnderline);
            if (mListener != null)
                mListener.onUnderline(mIsUnderline);
        });

        mLlSeekBar = $(R.id.ll_seekbar);
        mTvSeekBarValue = $(R.id.tv_bar_value);
        mSeekBar = $(R.id.seekbar);
        mSeekBar.setHidePrompt();
        // The one seek bar serves two menus: in TEXT it sets text opacity and in STROKE the stroke
        // width, both as progress/100 (progress 37 gives 0.37). Its label follows every change,
        // including setProgress calls from switchUI, while the fields and the listener change only
        // on user drags.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvSeekBarValue.setText(String.format(Locale.CHINA, "%d%%", progress));
                if (fromUser) {
                    float f2 = progress / 100f;
                    if (mStatue == MenuType.STROKE) {
                        mStrokeValue = f2;
                        // A stroke width of exactly 0 is replaced by 0.0001, so a drag never
                        // reports a width of zero.
                        mStrokeValue = mStrokeValue == 0 ? 0.0001f : mStrokeValue;
                        if (mListener != null)
                            mListener.onStroke(mStrokeColor, mStrokeValue);
                    } else if (mStatue == MenuType.TEXT) {
                        mAlphaValue = f2;
                        if (mListener != null)
                            mListener.onAlpha(mAlphaValue);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mHsvColor = $(R.id.hsv_color);
        mColorView = $(R.id.color);
        mColorView.setShowSelect(true);
        // setSelectColor marks the color in the picker, and its result is used as the horizontal
        // offset the palette scrolls to.
        mHsvColor.smoothScrollTo(mColorView.setSelectColor(mTextColor), 0);
        // A picked color goes to the field of the section given by mStatue and is reported with
        // that section's other values; in ALIGN or SPACING the pick changes nothing here.
        mColorView.setColorChangedListener((color, position) -> {
            if (mStatue == MenuType.TEXT) {
                mTextColor = color;
                if (mListener != null)
                    mListener.onColor(color);
            } else if (mStatue == MenuType.STROKE) {
                mStrokeColor = color;
                if (mListener != null)
                    mListener.onStroke(color, mStrokeValue);
            } else if (mStatue == MenuType.SHADOW) {
                mShadowColor = color;
                if (mListener != null) {
                    // When both shadow distance and radius are under 0.001, picking a shadow color
                    // also sets the distance to 0.1 and moves the distance bar to 10, so the
                    // reported shadow does not have zero offset and zero blur. This only happens
                    // when a listener is set.
                    if (mShadowDistance < 0.001f && mShadowRadius < 0.001f) {
                        mShadowDistance = 0.1f;
                        mBarDistance.setProgress((int) (100 * mShadowDistance));
                    }
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
                }
            } else if (mStatue == MenuType.LABEL) {
                mLabelColor = color;
                if (mListener != null)
                    mListener.onLabel(color);
            }
        });

        // These lists are only looked up here; init sets up their layout managers and adapters.
        mRvPreset = $(R.id.rv_preset);
        mRvTTF = $(R.id.rv_font);

        mLlShadow = $(R.id.ll_shadow);
        mTvRadius = $(R.id.tv_radius);
        mBarRadius = $(R.id.bar_radius);
        mBarRadius.setHidePrompt();
        // The four shadow bars share one pattern: a user drag stores progress/100 in its field
        // (progress 25 gives 0.25) and reports the whole shadow, and the percent label follows
        // every change. The listener is called without a null check, so one must be set before the
        // user can drag.
        mBarRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvRadius.setText(String.format(Locale.CHINA, "%d%%", progress));
                if (fromUser) {
                    mShadowRadius = progress / 100f;
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mTvDistance = $(R.id.tv_distance);
        mBarDistance = $(R.id.bar_distance);
        mBarDistance.setHidePrompt();
        mBarDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvDistance.setText(String.format(Locale.CHINA, "%d%%", progress));
                if (fromUser) {
                    mShadowDistance = progress / 100f;
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mTvAngle = $(R.id.tv_angle);
        mBarAngle = $(R.id.bar_angle);
        mBarAngle.setHidePrompt();
        // The angle is also kept as a 0 to 1 fraction of the bar, progress 50 giving 0.5.
        mBarAngle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mShadowAngle = progress / 100f;
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);

                }
                mTvAngle.setText(String.format(Locale.CHINA, "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mTvAlpha = $(R.id.tv_alpha);
        mBarAlpha = $(R.id.bar_alpha);
        mBarAlpha.setHidePrompt();
        mBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mShadowAlpha = progress / 100f;
                    mListener.onShadow(mShadowColor, mShadowRadius, mShadowDistance, mShadowAngle, mShadowAlpha);
                }
                mTvAlpha.setText(String.format(Locale.CHINA, "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //行间距和字间距
        mLlSpacing = $(R.id.ll_spacing);
        // mLabel is public; switchUI shows it only in the label menu and only on phones.
        mLabel = $(R.id.ll_label);
        mTvLineSpacing = $(R.id.tv_line_spacing);
        mBarLineSpacing = $(R.id.bar_line_spacing);
        mBarLineSpacing.setLeftValue(LEFT_VALUE);
        // The line spacing bar has two scales around progress 10. Above it each step is 1/90
        // (progress 55 gives 45/90 = 0.5, shown as 50%). At or below it each step is 1/10
        // (progress 5 gives -0.5, shown as -50%; progress 10 gives 0). resetUI applies the
        // inverse, and a user drag reports both spacing values, word kerning first.
        mBarLineSpacing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress > 10) {
                    mLineSpacing = (progress - 10) / 90.f;
                    mTvLineSpacing.setText(String.format(Locale.CHINA, "%d%%", (int) (mLineSpacing * 100)));
                } else {
                    mLineSpacing = (progress - 10) / 10.f;
                    mTvLineSpacing.setText(String.format(Locale.CHINA, "%d%%", (int) (mLineSpacing * 100)));
                }
                if (fromUser) {
                    mListener.onSpacing(mWordKerning, mLineSpacing);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mTvWordKerning = $(R.id.tv_wordKerning);
        mBarWordKerning = $(R.id.bar_wordKerning);
        mBarWordKerning.setLeftValue(LEFT_VALUE);
        // Same two-scale mapping as line spacing: progress 100 gives 1.0 and progress 0 gives
        // -1.0. Word kerning is always reported together with the current line spacing.
        mBarWordKerning.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress > 10) {
                    mWordKerning = (progress - 10) / 90.f;
                    mTvWordKerning.setText(String.format(Locale.CHINA, "%d%%", (int) (mWordKerning * 100)));
                } else {
                    mWordKerning = (progress - 10) / 10.f;
                    mTvWordKerning.setText(String.format(Locale.CHINA, "%d%%", (int) (mWordKerning * 100)));
                }
                if (fromUser) {
                    mListener.onSpacing(mWordKerning, mLineSpacing);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Stores the font URL in the arguments rather than a field, so onAttach reads it again when
     * the fragment is recreated from its arguments.
     */
    public static SubtitleStyleFragment newInstance(String ttfUrl) {

        SubtitleStyleFragment fragment = new SubtitleStyleFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TTF_URL, ttfUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * checkedId is an index into mPresetStyles; an out-of-range index or a missing listener makes
     * this a no-op. The listener gets the whole style first, then its values are copied into the
     * local fields. Shadow distance comes from the style while radius and angle go to 0 and shadow
     * alpha to 1, and underline and spacing keep their values.
     */
    private void preset(int checkedId) {
        if (checkedId < 0 || checkedId >= mPresetStyles.size() || mListener == null) {
            return;
        }
        PresetStyle presetStyle = mPresetStyles.get(checkedId);
        mListener.onPreset(presetStyle);

        mTextColor = presetStyle.getTextColor();
        mStrokeColor = presetStyle.getStrokeColor();
        mStrokeValue = presetStyle.getStrokeValue();
        mShadowColor = presetStyle.getShadowColor();
        mShadowDistance = presetStyle.getShadowValue();
        mShadowRadius = 0;
        mShadowAngle = 0;
        mShadowAlpha = 1;
        mLabelColor = presetStyle.getLabel();
        mAlphaValue = presetStyle.getAlpha();
        mIsBold = presetStyle.isBold();
        mIsItalic = presetStyle.isItalic();
        // Clearing mCurrentId before switchUI bypasses its same-id early return, so the visible
        // menu reloads its color and seek bar from the new values. If mCurrentId is already 0, the
        // text menu is shown.
        int currentId = mCurrentId;
        if (currentId == 0) {
            switchUI(R.id.rb_text);
        } else {
            // 清空当前id，强制刷新当前菜单
            mCurrentId = 0;
            switchUI(currentId);
        }
    }

    /**
     * Pushes the stored style into the toggles and into the shadow and spacing bars and labels.
     * The null check on mBarLineSpacing makes it a no-op before initView. setProgress calls pass
     * fromUser as false, so the bar listeners refresh their labels but report nothing.
     */
    private void resetUI() {
        if (mBarLineSpacing == null) {
            return;
        }

        mBtnBold.setSelected(mIsBold);
        mBtnItalic.setSelected(mIsItalic);
        mUnderline.setSelected(mIsUnderline);

        mBarRadius.setProgress((int) (mShadowRadius * 100));
        mTvRadius.setText(String.format(Locale.CHINA, "%d%%", (int) (mShadowRadius * 100)));
        mBarDistance.setProgress((int) (mShadowDistance * 100));
        mTvDistance.setText(String.format(Locale.CHINA, "%d%%", (int) (mShadowDistance * 100)));
        mBarAngle.setProgress((int) (mShadowAngle * 100));
        mTvAngle.setText(String.format(Locale.CHINA, "%d%%", (int) (mShadowAngle * 100)));
        mBarAlpha.setProgress((int) (mShadowAlpha * 100));
        mTvAlpha.setText(String.format(Locale.CHINA, "%d%%", (int) (mShadowAlpha * 100)));
        // Inverse of the spacing bar mapping: 0.5 becomes 0.5*90+10 = 55 and -0.5 becomes
        // -0.5*10+10 = 5, while the label shows the value times 100, truncated.
        if (mLineSpacing >= 0) {
            mBarLineSpacing.setProgress((int) (mLineSpacing * 90 + 10));
            mTvLineSpacing.setText(String.format(Locale.CHINA, "%d%%", (int) (mLineSpacing * 100)));
        } else {
            mBarLineSpacing.setProgress((int) (mLineSpacing * 10 + 10));
            mTvLineSpacing.setText(String.format(Locale.CHINA, "%d%%", (int) (mLineSpacing * 100)));
        }
        if (mWordKerning >= 0) {
            mBarWordKerning.setProgress((int) (mWordKerning * 90 + 10));
            mTvWordKerning.setText(String.format(Locale.CHINA, "%d%%", (int) (mWordKerning * 100)));
        } else {
            mBarWordKerning.setProgress((int) (mWordKerning * 10 + 10));
            mTvWordKerning.setText(String.format(Locale.CHINA, "%d%%", (int) (mWordKerning * 100)));
        }
    }

    /**
     * Returns at once if checkedId is already current. Otherwise it removes the indicator from all
     * six buttons, hides every optional panel and shows the color row with its none button, then
     * the branch for checkedId turns on what its menu needs. An id matching no branch leaves that
     * default layout and the old mStatue.
     */
    private void switchUI(int checkedId) {
        if (mCurrentId == checkedId) {
            return;
        }
        mCurrentId = checkedId;
        mRbText.setCompoundDrawables(null, null, null, null);
        mRbStroke.setCompoundDrawables(null, null, null, null);
        mRbShadow.setCompoundDrawables(null, null, null, null);
        mRbLabel.setCompoundDrawables(null, null, null, null);
        mRbAlign.setCompoundDrawables(null, null, null, null);
        mRbSpacing.setCompoundDrawables(null, null, null, null);
        mLlSeekBar.setVisibility(View.GONE);
        mBtnColorNone.setVisibility(View.VISIBLE);
        mLlBoldItalic.setVisibility(View.GONE);
        mLabel.setVisibility(View.GONE);
        mLlColor.setVisibility(View.VISIBLE);
        mLlSpacing.setVisibility(View.GONE);
        mLlShadow.setVisibility(View.GONE);
        // Text and stroke share the seek bar, loading opacity or width times 100 into it. It is
        // disabled when the listener reports flower text, so a listener must be set before either
        // menu opens. The text menu also hides the none-color button.
        if (checkedId == R.id.rb_text) {
            mStatue = MenuType.TEXT;
            mRbText.setChecked(true);
            mRbText.setCompoundDrawables(null, null, null, mDrawable);
            mBtnColorNone.setVisibility(View.GONE);
            mHsvColor.smoothScrollTo(mColorView.setSelectColor(mTextColor), 0);
            mLlSeekBar.setVisibility(View.VISIBLE);
            mSeekBar.setProgress((int) (mAlphaValue * 100));
            mSeekBar.setEnabled(!mListener.isFlower());
            mSeekBar.invalidate();
        } else if (checkedId == R.id.rb_stroke) {
            mStatue = MenuType.STROKE;
            mRbStroke.setChecked(true);
            mRbStroke.setCompoundDrawables(null, null, null, mDrawable);
            mLlSeekBar.setVisibility(View.VISIBLE);
            mSeekBar.setProgress((int) (mStrokeValue * 100));
            mHsvColor.smoothScrollTo(mColorView.setSelectColor(mStrokeColor), 0);
            mSeekBar.setEnabled(!mListener.isFlower());
            mSeekBar.invalidate();
        } else if (checkedId == R.id.rb_shadow) {
            mStatue = MenuType.SHADOW;
            mRbShadow.setChecked(true);
            mRbShadow.setCompoundDrawables(null, null, null, mDrawable);
            mLlShadow.setVisibility(View.VISIBLE);
            mHsvColor.smoothScrollTo(mColorView.setSelectColor(mShadowColor), 0);
        } else if (checkedId == R.id.rb_label) {
            if (!isPad){
                mLabel.setVisibility(View.VISIBLE);
            }
            mStatue = MenuType.LABEL;
            mRbLabel.setChecked(true);
            mRbLabel.setCompoundDrawables(null, null, null, mDrawable);
            mHsvColor.smoothScrollTo(mColorView.setSelectColor(mLabelColor), 0);
        } else if (checkedId == R.id.rb_align) {
            mStatue = MenuType.ALIGN;
            mRbAlign.setChecked(true);
            mRbAlign.setCompoundDrawables(null, null, null, mDrawable);
            mLlBoldItalic.setVisibility(View.VISIBLE);
            mLlColor.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_spacing) {
            mStatue = MenuType.SPACING;
            mRbSpacing.setChecked(true);
            mRbSpacing.setCompoundDrawables(null, null, null, mDrawable);
            mLlBoldItalic.setVisibility(View.GONE);
            mLlColor.setVisibility(View.GONE);
            mLlSpacing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTtfUrl = arguments.getString(PARAM_TTF_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        isPad = SdkEntry.getSdkService().getUIConfig().isPad();
        if (isPad) {
            mRoot = inflater.inflate(R.layout.fragment_edit_pad_subtitle_style, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_edit_subtitle_style, container, false);
        }
        initView();
        init();
        return mRoot;
    }

    @Override
    public int onBackPressed() {
        return -1;
    }

    //重置为默认样式
    public void reset() {
        reset(new WordInfoExt());
    }

    /**
     * Remembers the checked preset position and marks it now if the preset list exists; otherwise
     * initPreset marks it later.
     */
    public void setStyleLastCheck(int id){
        mStyleId=id;
        if (presetAdapter!=null){
            presetAdapter.setLastCheck(id);
        }
    }

    /**
     * When the info, the font handler or the views are missing, the argument is only stored for
     * init to apply later, and a null info clears anything stored. Otherwise every style field is
     * copied from the caption item; a null item leaves the fields unchanged.
     */
    public void reset(WordInfoExt info) {
        if (info == null || mTTFHandler == null || mRbText == null) {
            mWordInfoExt = info;
            return;
        }
        CaptionItem item = info.getCaption().getCaptionItem();
        if (item==null){
            return;
        }

        mIsBold = item.isBold();
        mIsItalic = item.isItalic();
        mIsUnderline = item.isUnderline();

        mLabelColor = item.getBackgroundColor();
        mAlphaValue = item.getAlpha();

        mShadowColor = item.getShadowColor();
        mShadowRadius = item.getShadowRadius();
        mShadowDistance = item.getShadowDistance();
        mShadowAngle = item.getShadowAngle();
        mShadowAlpha = item.getShadowAlpha();

        mStrokeColor = item.getOutlineColor();
        mStrokeValue = item.getOutlineWidth();

        mTextColor = item.getTextColor();

        mLineSpacing = item.getLineSpacing();
        mWordKerning = item.getWordKerning();

        // Selects the first font whose path equals the caption's font file, and if none matches
        // the previous selection stays. An empty font file selects position 0.
        String newTtf = item.getFontFile();
        if (!TextUtils.isEmpty(newTtf)) {
            int mTtfNum = mTTFHandler.getNum();
            for (int i = 0; i < mTtfNum; i++) {
                String path = mTTFHandler.getPath(i);
                if (!TextUtils.isEmpty(path) && path.equals(newTtf)) {
                    mTTFHandler.setChecked(i);
                    break;
                }
            }
        } else {
            mTTFHandler.setChecked(0);
        }

        // Zeroing mCurrentId forces switchUI to rebuild the text menu even when it is already
        // shown. resetUI then refreshes the toggles and bars that switchUI does not touch.
        mCurrentId = 0;
        mRbText.setChecked(true);
        switchUI(R.id.rb_text);
        resetUI();
    }

    /**
     * The shadow and spacing bars and switchUI, for the text and stroke menus, call the listener
     * without null checks, so set it before those can run.
     */
    public void setListener(StyleListener listener) {
        mListener = listener;
    }

    /**
     * Values held in mStatue. The color picker and none button act for TEXT, STROKE, SHADOW and
     * LABEL, and only TEXT and STROKE use the main seek bar.
     */
    public enum MenuType {
        TEXT,//主修文字样式
        STROKE,//描边
        SHADOW,//阴影
        LABEL,//标签
        ALIGN,//对齐和粗斜体
        SPACING//行间距和字间距
    }

    /**
     * Callbacks for every style change. Bar values arrive as progress/100 fractions, except
     * spacing, which spans -1 to 1. onSpacing takes word kerning before line spacing, and onTtf
     * receives null for the default font.
     */
    public interface StyleListener {
        //------对齐方式----begin
        /**
         * 对齐方式
         *
         * @param alignmentHorizontal
         * @param alignmentVerTical
         */
        void onAlign(int alignmentHorizontal,//水平对齐
                     int alignmentVerTical//垂直对齐
        );
        //------对齐方式----end

        /**
         * 文字透明度
         *
         * @param alphaValue 0~1
         */
        void onAlpha(float alphaValue);

        /**
         * 是否为花字，是则禁用透明度和描边调节
         */
        boolean isFlower();

        /**
         * 字体颜色
         */
        void onColor(int color);

        /**
         * 粗体
         *
         * @param isBold true:开启粗体
         */
        void onBold(boolean isBold);

        /**
         * 斜体
         *
         * @param isItalic true:开启斜体
         */
        void onItalic(boolean isItalic);

        /**
         * 下划线
         */
        void onUnderline(boolean isLine);

        /**
         * 预设样式
         */
        void onPreset(PresetStyle s);

        /**
         * 字体样式
         */
        void onTtf(TtfInfo info);

        /**
         * 设置描边
         *
         * @param color 描边颜色
         * @param value 描边宽度 0~1
         */
        void onStroke(int color, float value);

        /**
         * 阴影设置
         *
         * @param radius 范围 0 - 1
         */
        void onShadow(int color, float radius, float distance, float angle, float alpha);

        /**
         * 文字行间距和文字间距 同时设置
         *
         * @param lineSpacing -1~1
         */
        void onSpacing(float wordKerning, float lineSpacing);

        /**
         * 标签颜色
         */
        void onLabel(int color);


    }
}
