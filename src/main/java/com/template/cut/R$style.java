package com.template.cut;

/**
 * Style and theme resource IDs. Fields with inline values are compile-time constants that get
 * copied into callers at build time.
 */
public final class R$style {
    public static final int AppTheme = 2131886088;
    public static final int CircleStyle16 = 2131886312;
    public static final int CircleStyle4 = 2131886313;
    public static final int CircleStyle5 = 2131886314;
    public static final int CircleStyle50 = 2131886315;
    public static final int CircleStyle6 = 2131886316;
    public static final int CircleStyle8 = 2131886317;
    public static final int CircleStyleRTLT10 = 2131886318;
    public static final int CircleStyleRTLT13 = 2131886319;
    public static final int ContentLoadingAppColorProgress = 2131886320;
    public static final int ContentLoadingWhiteColorProgress = 2131886321;
    public static final int RoundStyle12 = 2131886350;
    public static final int RoundStyleLTRT12 = 2131886351;
    public static final int RoundStyleLTRT16 = 2131886352;
    public static final int RoundStyleLTRT8 = 2131886353;
    public static final int TabLayoutTextStyle = 2131886394;
    public static final int Theme_SimpleClip = 2131886567;
    public static final int Theme_SimpleClip_AppBarOverlay = 2131886568;
    public static final int Theme_SimpleClip_NoActionBar = 2131886569;
    public static final int Theme_SimpleClip_PopupOverlay = 2131886570;
    /**
     * These three are assigned in the static block, so they are read at run time and are not
     * constant expressions.
     */
    public static final int dialog_anim;
    public static final int dialog_style;
    public static final int vemultitrack_rename_anim;

    static {
        dialog_anim = 2131886828;
        dialog_style = 2131886829;
        vemultitrack_rename_anim = 2131886872;
    }

    /**
     * The private constructor blocks instantiation, because the class only holds static IDs.
     */
    private R$style() {
    }
}
