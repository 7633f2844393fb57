package com.template.cut;

/**
 * Resource IDs for color resources. The constants are inlined into the code that uses them, so
 * they must stay in step with the resource table built from the same sources. Each value is an ID
 * and not a color: to get the ARGB value it has to be resolved through the resources.
 */
public final class R$color {

  public static final int app_back = 2131099677;

  public static final int app_color = 2131099678;

  public static final int app_color_gradient = 2131099679;

  public static final int black = 2131099702;

  public static final int color_333 = 2131099726;

  public static final int color_444 = 2131099727;

  public static final int color_666 = 2131099728;

  public static final int color_999 = 2131099729;

  public static final int color_EA = 2131099730;

  public static final int color_background = 2131099731;

  public static final int color_blue = 2131099732;

  public static final int color_card_sel = 2131099733;

  public static final int colorMain = 2131099725;

  public static final int dialogBg = 2131099813;

  public static final int money_def = 2131099883;

  public static final int pro_def = 2131099962;

  public static final int pro_sel = 2131099963;

  public static final int purple_200 = 2131099969;

  public static final int purple_500 = 2131099970;

  public static final int purple_700 = 2131099971;

  public static final int recycerview_notData = 2131099977;

  public static final int seekBarColor = 2131099990;

  public static final int segmentation_line = 2131099991;

  public static final int selector_example_txt_color = 2131099993;

  public static final int selector_style_txt_color = 2131099994;

  public static final int teal_200 = 2131100008;

  public static final int teal_700 = 2131100009;

  public static final int textLight = 2131100012;

  public static final int textPriceColor = 2131100013;

  public static final int tool_contentColor = 2131100018;

  public static final int tool_textColor = 2131100019;

  public static final int tool_useColor = 2131100020;

  public static final int transparent = 2131100023;

  public static final int vipView_background = 2131100040;

  public static final int white = 2131100043;

  /**
   * The private constructor keeps this holder of constants from being created.
   */
  private R$color() {}
}
