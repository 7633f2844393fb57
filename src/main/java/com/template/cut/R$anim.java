package com.template.cut;

/**
 * Resource IDs for animation files, one constant per file. Each value is a compile-time constant,
 * so code that reads it holds a copy and must be rebuilt when the IDs are regenerated.
 */
public final class R$anim {

  public static final int flow_scale_in = 2130772001;

  public static final int flow_scale_out = 2130772002;

  public static final int h_fragment_enter_x = 2130772004;

  public static final int h_fragment_enter_y = 2130772005;

  public static final int h_fragment_exit_x = 2130772006;

  public static final int h_fragment_exit_y = 2130772007;

  public static final int h_fragment_pop_enter_x = 2130772008;

  public static final int h_fragment_pop_enter_y = 2130772009;

  public static final int h_fragment_pop_exit_x = 2130772010;

  public static final int h_fragment_pop_exit_y = 2130772011;

  public static final int scale_in = 2130772022;

  public static final int scale_out = 2130772023;

  /**
   * The private constructor keeps this holder of constants from being created.
   */
  private R$anim() {}
}
