package com.template.cut;

/**
 * Resource ID for a dimension resource; resolving it gives the size for the current display
 * density.
 */
public final class R$dimen {

  public static final int fab_margin = 2131165369;

  private R$dimen() {}
}
