package com.template.cut;

public final class R$string {
    /**
     * This field is assigned in the static block, not inline, so it is not a compile-time
     * constant. Callers read it at run time when the class loads. It also can't be used as a
     * switch case label.
     */
    public static final int app_name_main;
    public static final int first_fragment_label = 2131820902;
    public static final int hello_blank_fragment = 2131820923;
    public static final int hello_first_fragment = 2131820924;
    public static final int hello_second_fragment = 2131820925;
    public static final int next = 2131821053;
    public static final int previous = 2131821097;
    public static final int save_title_bottom = 2131821161;
    public static final int save_url_bottom = 2131821162;
    public static final int second_fragment_label = 2131821172;
    public static final int task_details_content = 2131821245;
    public static final int title_activity_syj_info = 2131821273;

    static {
        app_name_main = 2131820594;
    }

    /**
     * The private constructor blocks instantiation, because the class only holds static IDs.
     */
    private R$string() {
    }
}
