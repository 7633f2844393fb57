package com.template.cut;

/**
 * Launcher icon IDs. They are consecutive here, 2131623936 to 2131623948, but each one is still
 * referenced by name, never by an offset from the first.
 */
public final class R$mipmap {
    public static final int ic_launcher_ai = 2131623936;
    public static final int ic_launcher_aipl = 2131623937;
    public static final int ic_launcher_aizhuan = 2131623938;
    public static final int ic_launcher_dyzn = 2131623939;
    public static final int ic_launcher_kuka = 2131623940;
    public static final int ic_launcher_my = 2131623941;
    public static final int ic_launcher_pl = 2131623942;
    public static final int ic_launcher_wn = 2131623943;
    public static final int ic_launcher_xhcn = 2131623944;
    public static final int ic_launcher_xhks = 2131623945;
    public static final int ic_launcher_xhzn = 2131623946;
    public static final int ic_launcher_xx = 2131623947;
    public static final int ic_launcher_ythot = 2131623948;

    /**
     * The private constructor blocks instantiation, because the class only holds static IDs.
     */
    private R$mipmap() {
    }
}
