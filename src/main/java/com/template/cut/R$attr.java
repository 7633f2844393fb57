package com.template.cut;

/**
 * Resource IDs for custom view attributes that layouts and styles refer to by name.
 */
public final class R$attr {

  public static final int progressColor = 2130969367;

  public static final int progressDefaultColor = 2130969368;

  public static final int progressSize = 2130969369;

  public static final int sb_background = 2130969405;

  public static final int sb_border_width = 2130969406;

  public static final int sb_button_color = 2130969407;

  public static final int sb_checked = 2130969408;

  public static final int sb_checked_color = 2130969409;

  public static final int sb_checkline_color = 2130969411;

  public static final int sb_checkline_width = 2130969412;

  public static final int sb_effect_duration = 2130969413;

  public static final int sb_enable_effect = 2130969414;

  public static final int sb_shadow_color = 2130969415;

  public static final int sb_shadow_effect = 2130969416;

  public static final int sb_shadow_offset = 2130969417;

  public static final int sb_shadow_radius = 2130969418;

  public static final int sb_show_indicator = 2130969419;

  public static final int sb_uncheck_color = 2130969420;

  public static final int sb_uncheckcircle_color = 2130969422;

  public static final int sb_uncheckcircle_radius = 2130969423;

  public static final int sb_uncheckcircle_width = 2130969424;

  public static final int textColor = 2130969622;

  public static final int textSize = 2130969629;

  /**
   * The private constructor keeps this holder of constants from being created.
   */
  private R$attr() {}
}
