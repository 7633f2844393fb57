package com.template.cut;

/**
 * Each int field is an index into the array named by its prefix, and each array lists attribute
 * IDs. The index must equal the position of the matching attribute in that array. For example,
 * SwitchButton_sb_checkedbutton_color is 5 and reads SwitchButton[5], which is 2130969410.
 */
public final class R$styleable {
    public static final int ImageStore_progressColor;
    public static final int ImageStore_progressDefaultColor;
    public static final int ImageStore_progressSize;
    public static final int ImageStore_textColor;
    public static final int ImageStore_textSize;
    public static final int SwitchButton_sb_background;
    public static final int SwitchButton_sb_border_width;
    public static final int SwitchButton_sb_button_color;
    public static final int SwitchButton_sb_checked;
    public static final int SwitchButton_sb_checked_color;
    /**
     * This field and SwitchButton_sb_uncheckbutton_color are set inline, while their siblings are
     * set in the static block. All indices together must still cover 0 to 19 with no duplicates,
     * matching the array's 20 entries.
     */
    public static final int SwitchButton_sb_checkedbutton_color = 5;
    public static final int SwitchButton_sb_checkline_color;
    public static final int SwitchButton_sb_checkline_width;
    public static final int SwitchButton_sb_effect_duration;
    public static final int SwitchButton_sb_enable_effect;
    public static final int SwitchButton_sb_shadow_color;
    public static final int SwitchButton_sb_shadow_effect;
    public static final int SwitchButton_sb_shadow_offset;
    public static final int SwitchButton_sb_shadow_radius;
    public static final int SwitchButton_sb_show_indicator;
    public static final int SwitchButton_sb_uncheck_color;
    public static final int SwitchButton_sb_uncheckbutton_color = 16;
    public static final int SwitchButton_sb_uncheckcircle_color;
    public static final int SwitchButton_sb_uncheckcircle_radius;
    public static final int SwitchButton_sb_uncheckcircle_width;
    /**
     * Arrays like these are passed to obtainStyledAttributes, and the returned values come back in
     * the same order. Reordering an array without renumbering its indices makes every read return
     * the wrong attribute.
     */
    public static final int[] ImageStore;
    public static final int[] SwitchButton;

    static {
        ImageStore_progressColor = 0;
        ImageStore_progressDefaultColor = 1;
        ImageStore_progressSize = 2;
        ImageStore_textColor = 3;
        ImageStore_textSize = 4;
        SwitchButton_sb_background = 0;
        SwitchButton_sb_border_width = 1;
        SwitchButton_sb_button_color = 2;
        SwitchButton_sb_checked = 3;
        SwitchButton_sb_checked_color = 4;
        SwitchButton_sb_checkline_color = 6;
        SwitchButton_sb_checkline_width = 7;
        SwitchButton_sb_effect_duration = 8;
        SwitchButton_sb_enable_effect = 9;
        SwitchButton_sb_shadow_color = 10;
        SwitchButton_sb_shadow_effect = 11;
        SwitchButton_sb_shadow_offset = 12;
        SwitchButton_sb_shadow_radius = 13;
        SwitchButton_sb_show_indicator = 14;
        SwitchButton_sb_uncheck_color = 15;
        SwitchButton_sb_uncheckcircle_color = 17;
        SwitchButton_sb_uncheckcircle_radius = 18;
        SwitchButton_sb_uncheckcircle_width = 19;
        // Five attributes, so ImageStore indices run from 0 to 4. An index of 5 or more would fall
        // outside this array.
        ImageStore = new int[]{2130969367, 2130969368, 2130969369, 2130969622, 2130969629};
        // Twenty attributes, so SwitchButton indices run from 0 to 19.
        SwitchButton = new int[]{2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
                2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419,
                2130969420, 2130969421, 2130969422, 2130969423, 2130969424};
    }

    /**
     * The private constructor blocks instantiation, because the class only holds static IDs and
     * arrays.
     */
    private R$styleable() {
    }
}
