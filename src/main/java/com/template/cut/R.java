package com.template.cut;

/**
 * Resource ids of the app, one nested class per resource type.
 */
public final class R {
    private R() {
    }

    /**
     * Resource IDs for animation files, one constant per file. Each value is a compile-time constant,
     * so code that reads it holds a copy and must be rebuilt when the IDs are regenerated.
     */
    public static final class anim {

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
      private anim() {}
    }

    /**
     * Resource IDs for custom view attributes that layouts and styles refer to by name.
     */
    public static final class attr {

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
      private attr() {}
    }

    /**
     * Resource IDs for color resources. The constants are inlined into the code that uses them, so
     * they must stay in step with the resource table built from the same sources. Each value is an ID
     * and not a color: to get the ARGB value it has to be resolved through the resources.
     */
    public static final class color {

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
      private color() {}
    }

    /**
     * Resource ID for a dimension resource; resolving it gives the size for the current display
     * density.
     */
    public static final class dimen {

      public static final int fab_margin = 2131165369;

      private dimen() {}
    }

    /**
     * Resource IDs for drawables: images, shapes, selectors and progress styles. Each value is a
     * compile-time constant that gets inlined into the code that uses it, so that code goes stale if
     * the IDs are generated again without rebuilding it. The values are not contiguous, so no code may
     * step from one ID to the next to reach a neighbouring drawable. Every use has to go through its
     * named constant. The value is an ID and not an image: it must be resolved through the resources,
     * which pick the right density or variant at runtime.
     */
    public static final class drawable {

      public static final int animated = 2131230811;

      public static final int bd_only_top = 2131230816;

      public static final int erweima = 2131231022;

      public static final int ic_launcher_foreground = 2131231370;

      public static final int ic_white_back = 2131231723;

      public static final int icon_a_dubbing = 2131231724;

      public static final int icon_about_us = 2131231725;

      public static final int icon_account_label = 2131231726;

      public static final int icon_add = 2131231727;

      public static final int icon_add_ai_video = 2131231728;

      public static final int icon_add_friends = 2131231729;

      public static final int icon_ai_text_num = 2131231730;

      public static final int icon_ai_txt = 2131231731;

      public static final int icon_alipay = 2131231732;

      public static final int icon_arrow_right_gray = 2131231733;

      public static final int icon_arrows_right = 2131231734;

      public static final int icon_arrows_right_blue = 2131231735;

      public static final int icon_arrows_right_orange = 2131231736;

      public static final int icon_arrows_right_white = 2131231737;

      public static final int icon_audio = 2131231738;

      public static final int icon_audio_playback = 2131231739;

      public static final int icon_auto = 2131231740;

      public static final int icon_back = 2131231741;

      public static final int icon_balance_detail = 2131231742;

      public static final int icon_bd_title_bg = 2131231743;

      public static final int icon_bg_none = 2131231744;

      public static final int icon_bind_wx = 2131231745;

      public static final int icon_black_back = 2131231746;

      public static final int icon_blue_audio_text = 2131231747;

      public static final int icon_blue_demand = 2131231748;

      public static final int icon_cache = 2131231749;

      public static final int icon_cancel = 2131231750;

      public static final int icon_card_edit = 2131231751;

      public static final int icon_card_hint = 2131231752;

      public static final int icon_cdk = 2131231753;

      public static final int icon_checkbox_def = 2131231754;

      public static final int icon_checkbox_sel = 2131231755;

      public static final int icon_clear_text = 2131231756;

      public static final int icon_cleartext = 2131231757;

      public static final int icon_clip_test = 2131231758;

      public static final int icon_cn = 2131231759;

      public static final int icon_code_copy = 2131231760;

      public static final int icon_collect_click_del = 2131231761;

      public static final int icon_collect_click_sel = 2131231762;

      public static final int icon_commission_lv = 2131231763;

      public static final int icon_copy_blue = 2131231764;

      public static final int icon_copy_link = 2131231765;

      public static final int icon_copy_orange = 2131231766;

      public static final int icon_copy_text = 2131231767;

      public static final int icon_course = 2131231768;

      public static final int icon_course_menu_four = 2131231769;

      public static final int icon_course_menu_one = 2131231770;

      public static final int icon_course_menu_three = 2131231771;

      public static final int icon_course_menu_two = 2131231772;

      public static final int icon_create_taskimg = 2131231773;

      public static final int icon_creation_bg = 2131231774;

      public static final int icon_custom_cut = 2131231775;

      public static final int icon_detail = 2131231776;

      public static final int icon_dh = 2131231777;

      public static final int icon_dialog_cancel = 2131231778;

      public static final int icon_dialog_invite_four = 2131231779;

      public static final int icon_dialog_invite_one = 2131231780;

      public static final int icon_dialog_invite_three = 2131231781;

      public static final int icon_dialog_invite_two = 2131231782;

      public static final int icon_dialog_people = 2131231783;

      public static final int icon_dialog_task_complete = 2131231784;

      public static final int icon_dialog_task_uncomplete = 2131231785;

      public static final int icon_dialog_task_video = 2131231786;

      public static final int icon_dialog_vip_group = 2131231787;

      public static final int icon_dialog_vip_kf = 2131231788;

      public static final int icon_dialog_vip_pay_group = 2131231789;

      public static final int icon_dialog_vip_pay_label = 2131231790;

      public static final int icon_doing_bg = 2131231791;

      public static final int icon_download = 2131231792;

      public static final int icon_dy = 2131231793;

      public static final int icon_dy_label = 2131231794;

      public static final int icon_dyfans = 2131231795;

      public static final int icon_example_placeholder = 2131231796;

      public static final int icon_file_pdf = 2131231797;

      public static final int icon_file_pic = 2131231798;

      public static final int icon_file_video = 2131231799;

      public static final int icon_file_xls = 2131231800;

      public static final int icon_fold = 2131231801;

      public static final int icon_glide_defualt_img = 2131231802;

      public static final int icon_goods_praise = 2131231803;

      public static final int icon_goto = 2131231804;

      public static final int icon_gray_refresh = 2131231805;

      public static final int icon_gzh = 2131231806;

      public static final int icon_header_dufalut = 2131231807;

      public static final int icon_help = 2131231808;

      public static final int icon_help_service = 2131231809;

      public static final int icon_help_teacher = 2131231810;

      public static final int icon_hint_gray = 2131231811;

      public static final int icon_home_arrows_right = 2131231812;

      public static final int icon_home_bgm = 2131231813;

      public static final int icon_home_dabber = 2131231814;

      public static final int icon_home_toning = 2131231815;

      public static final int icon_ks_label = 2131231816;

      public static final int icon_label_vip = 2131231817;

      public static final int icon_level_def = 2131231818;

      public static final int icon_level_light = 2131231819;

      public static final int icon_loading = 2131231820;

      public static final int icon_lock = 2131231821;

      public static final int icon_logout = 2131231822;

      public static final int icon_member_def = 2131231823;

      public static final int icon_member_sel = 2131231824;

      public static final int icon_mode_dubbing = 2131231825;

      public static final int icon_mode_file = 2131231826;

      public static final int icon_mode_sound = 2131231827;

      public static final int icon_money_check = 2131231828;

      public static final int icon_mp3 = 2131231829;

      public static final int icon_mp4_link = 2131231830;

      public static final int icon_music_sq = 2131231831;

      public static final int icon_my_arrows_right = 2131231832;

      public static final int icon_my_team = 2131231833;

      public static final int icon_myservice = 2131231834;

      public static final int icon_mysetting = 2131231835;

      public static final int icon_myvip = 2131231836;

      public static final int icon_num_add = 2131231837;

      public static final int icon_num_subtract = 2131231838;

      public static final int icon_page_cancel = 2131231839;

      public static final int icon_pause = 2131231840;

      public static final int icon_pause_pink = 2131231841;

      public static final int icon_peascod_moudle = 2131231842;

      public static final int icon_phone = 2131231843;

      public static final int icon_phone_number = 2131231844;

      public static final int icon_play = 2131231845;

      public static final int icon_play_pink = 2131231846;

      public static final int icon_popup_cancel = 2131231847;

      public static final int icon_popup_vip = 2131231848;

      public static final int icon_preview_pause = 2131231849;

      public static final int icon_preview_play = 2131231850;

      public static final int icon_pri_select = 2131231851;

      public static final int icon_pri_unselect = 2131231852;

      public static final int icon_privacy_agreement = 2131231853;

      public static final int icon_quan_s = 2131231854;

      public static final int icon_qywxq = 2131231855;

      public static final int icon_record_back = 2131231856;

      public static final int icon_record_complete = 2131231857;

      public static final int icon_record_default = 2131231858;

      public static final int icon_record_reset = 2131231859;

      public static final int icon_rect_dy = 2131231860;

      public static final int icon_rect_ks = 2131231861;

      public static final int icon_refresh = 2131231862;

      public static final int icon_replay_video = 2131231863;

      public static final int icon_right = 2131231864;

      public static final int icon_right_arrow_green = 2131231865;

      public static final int icon_right_arrow_purple = 2131231866;

      public static final int icon_round_dy = 2131231867;

      public static final int icon_scale_one = 2131231868;

      public static final int icon_scale_three = 2131231869;

      public static final int icon_scale_two = 2131231870;

      public static final int icon_seekbar_slide = 2131231871;

      public static final int icon_select_video = 2131231872;

      public static final int icon_service = 2131231873;

      public static final int icon_setting = 2131231874;

      public static final int icon_share = 2131231875;

      public static final int icon_small_bd = 2131231876;

      public static final int icon_small_coin = 2131231877;

      public static final int icon_small_dy = 2131231878;

      public static final int icon_small_hongbao = 2131231879;

      public static final int icon_small_ks = 2131231880;

      public static final int icon_small_logo = 2131231881;

      public static final int icon_small_vip_label = 2131231882;

      public static final int icon_sound_cloning = 2131231883;

      public static final int icon_sqqz = 2131231884;

      public static final int icon_super_dubbing = 2131231885;

      public static final int icon_syj_pause = 2131231886;

      public static final int icon_tab_course_def = 2131231887;

      public static final int icon_tab_course_sel = 2131231888;

      public static final int icon_tab_home_def = 2131231889;

      public static final int icon_tab_home_sel = 2131231890;

      public static final int icon_tab_label = 2131231891;

      public static final int icon_tab_my_def = 2131231892;

      public static final int icon_tab_my_sel = 2131231893;

      public static final int icon_tab_task_def = 2131231894;

      public static final int icon_tab_task_sel = 2131231895;

      public static final int icon_tab_team_def = 2131231896;

      public static final int icon_tab_team_sel = 2131231897;

      public static final int icon_tab_tool_def = 2131231898;

      public static final int icon_tab_tool_sel = 2131231899;

      public static final int icon_tab_tutorial_def = 2131231900;

      public static final int icon_tab_tutorial_sel = 2131231901;

      public static final int icon_task_notice = 2131231902;

      public static final int icon_task_video_def = 2131231903;

      public static final int icon_task_video_sel = 2131231904;

      public static final int icon_team_arrows_right = 2131231905;

      public static final int icon_team_arrows_right_red = 2131231906;

      public static final int icon_team_txt_money = 2131231907;

      public static final int icon_tips_arrows_right = 2131231908;

      public static final int icon_tool_main_0 = 2131231909;

      public static final int icon_tool_main_1 = 2131231910;

      public static final int icon_tool_main_2 = 2131231911;

      public static final int icon_tool_main_3 = 2131231912;

      public static final int icon_tool_main_4 = 2131231913;

      public static final int icon_tool_main_5 = 2131231914;

      public static final int icon_tool_main_6 = 2131231915;

      public static final int icon_tool_main_ten = 2131231916;

      public static final int icon_tool_rank_menu = 2131231917;

      public static final int icon_txt_label_left = 2131231918;

      public static final int icon_txt_label_right = 2131231919;

      public static final int icon_txt_to_ai = 2131231920;

      public static final int icon_txt_to_img = 2131231921;

      public static final int icon_unfold = 2131231922;

      public static final int icon_upgrade = 2131231923;

      public static final int icon_user_agreement = 2131231924;

      public static final int icon_verify = 2131231925;

      public static final int icon_verify_dy = 2131231926;

      public static final int icon_verity_ks = 2131231927;

      public static final int icon_verity_xhs = 2131231928;

      public static final int icon_video_buy = 2131231929;

      public static final int icon_video_high = 2131231930;

      public static final int icon_video_material = 2131231931;

      public static final int icon_video_music = 2131231932;

      public static final int icon_video_musics = 2131231933;

      public static final int icon_video_pause = 2131231934;

      public static final int icon_video_play = 2131231935;

      public static final int icon_video_sticker = 2131231936;

      public static final int icon_video_vertical = 2131231937;

      public static final int icon_vip_ali = 2131231938;

      public static final int icon_vip_arrows_right = 2131231939;

      public static final int icon_vip_back = 2131231940;

      public static final int icon_vip_back_white = 2131231941;

      public static final int icon_vip_group = 2131231942;

      public static final int icon_vip_in = 2131231943;

      public static final int icon_vip_menu_one = 2131231944;

      public static final int icon_vip_menu_three = 2131231945;

      public static final int icon_vip_menu_two = 2131231946;

      public static final int icon_vip_small_label = 2131231947;

      public static final int icon_vip_un = 2131231948;

      public static final int icon_vip_wx = 2131231949;

      public static final int icon_vr_human_help = 2131231950;

      public static final int icon_wechat = 2131231952;

      public static final int icon_wechat_pay = 2131231953;

      public static final int icon_wechat_white = 2131231954;

      public static final int icon_white_auto = 2131231955;

      public static final int icon_wm_mt_1 = 2131231956;

      public static final int icon_wm_mt_2 = 2131231957;

      public static final int icon_wm_mt_3 = 2131231958;

      public static final int icon_wm_mt_four = 2131231959;

      public static final int icon_wm_mt_one = 2131231960;

      public static final int icon_wm_mt_three = 2131231961;

      public static final int icon_wm_mt_two = 2131231962;

      public static final int icon_wx_history_img = 2131231963;

      public static final int icon_yqm = 2131231964;

      public static final int img = 2131231965;

      public static final int img_appicon_group = 2131231966;

      public static final int img_audio_demand = 2131231967;

      public static final int img_cloud_cut_banner = 2131231968;

      public static final int img_cloud_cut_task_step = 2131231969;

      public static final int img_cloud_cut_title = 2131231970;

      public static final int img_consult_bg = 2131231971;

      public static final int img_consult_title = 2131231972;

      public static final int img_consult_vip = 2131231973;

      public static final int img_control_ele = 2131231974;

      public static final int img_course_task_title = 2131231975;

      public static final int img_course_text = 2131231976;

      public static final int img_dhlc = 2131231977;

      public static final int img_dialog_upgrade = 2131231978;

      public static final int img_dialog_vip_pri = 2131231979;

      public static final int img_ele_l = 2131231980;

      public static final int img_ele_r = 2131231981;

      public static final int img_ele_star = 2131231982;

      public static final int img_fws = 2131231983;

      public static final int img_giveup_title = 2131231984;

      public static final int img_gray_avator_placeholder = 2131231985;

      public static final int img_help_center_title = 2131231986;

      public static final int img_home_banner = 2131231987;

      public static final int img_home_one = 2131231988;

      public static final int img_home_three = 2131231989;

      public static final int img_home_title_text = 2131231990;

      public static final int img_home_two = 2131231991;

      public static final int img_my_avatar = 2131231992;

      public static final int img_my_card = 2131231993;

      public static final int img_peascod_dialog_top = 2131231994;

      public static final int img_peascod_title_label = 2131231995;

      public static final int img_peascod_top_bg = 2131231996;

      public static final int img_peascod_video_group = 2131231997;

      public static final int img_placeholder = 2131231998;

      public static final int img_placeholder_order_notdata = 2131231999;

      public static final int img_popup_bg = 2131232000;

      public static final int img_popup_bg_pink = 2131232001;

      public static final int img_popup_ele_hand = 2131232002;

      public static final int img_popup_invite_title = 2131232003;

      public static final int img_poster_share = 2131232004;

      public static final int img_recommend_content = 2131232005;

      public static final int img_recommend_top = 2131232006;

      public static final int img_regular_qrcode = 2131232007;

      public static final int img_sj = 2131232008;

      public static final int img_splash_bg = 2131232009;

      public static final int img_step_arrows = 2131232010;

      public static final int img_steps = 2131232011;

      public static final int img_syj_txt = 2131232012;

      public static final int img_tag_svip = 2131232013;

      public static final int img_task_progress = 2131232014;

      public static final int img_task_title = 2131232015;

      public static final int img_team_table = 2131232016;

      public static final int img_team_top = 2131232017;

      public static final int img_title_vip_2 = 2131232018;

      public static final int img_tool_title_text = 2131232019;

      public static final int img_tool_vip = 2131232020;

      public static final int img_vip_bg_ele = 2131232021;

      public static final int img_vip_def = 2131232022;

      public static final int img_vip_sel = 2131232023;

      public static final int img_vip_title = 2131232024;

      public static final int img_vip_title_tehui = 2131232025;

      public static final int img_vip_top = 2131232026;

      public static final int img_vip_top_title = 2131232027;

      public static final int img_withdrawal_coin = 2131232028;

      public static final int img_wm_top_bg = 2131232029;

      public static final int loading_video = 2131232059;

      public static final int progress_cloud_cut_task = 2131232222;

      public static final int progress_download = 2131232223;

      public static final int progress_upgrade = 2131232225;

      public static final int progress_video = 2131232226;

      public static final int progress_video_bg = 2131232227;

      public static final int progressbar_upload_value_horizontal = 2131232228;

      public static final int seek_bar_bg = 2131232284;

      public static final int selector_home_category_bg = 2131232312;

      public static final int selector_login_red_cb = 2131232313;

      public static final int selector_login_red_cb_select = 2131232314;

      public static final int selector_member_payment_cb = 2131232315;

      public static final int selector_phone_login = 2131232316;

      public static final int selector_style_bg = 2131232318;

      public static final int selector_video_preview_state = 2131232319;

      public static final int selector_video_status = 2131232320;

      public static final int selector_vip_package_bottom_bg = 2131232321;

      public static final int selector_vip_package_img = 2131232322;

      public static final int shape_ai_orange_txt_label = 2131232327;

      public static final int shape_blue_bg = 2131232336;

      public static final int shape_common_bg = 2131232340;

      public static final int shape_fl_tab_bg = 2131232345;

      public static final int shape_help_tab_indicator = 2131232346;

      public static final int shape_image_foot_bg = 2131232347;

      public static final int shape_my_works_label = 2131232351;

      public static final int shape_only_top_bd_bg = 2131232352;

      public static final int shape_red_txt_down_label = 2131232356;

      public static final int shape_red_txt_label = 2131232357;

      public static final int shape_round_label_gray = 2131232361;

      public static final int shape_round_white_eight = 2131232363;

      public static final int shape_txt_edit_bg = 2131232365;

      public static final int shape_video_placeholder = 2131232367;

      public static final int shape_video_type_label = 2131232368;

      public static final int shape_vip_package_bg = 2131232369;

      public static final int shape_vip_title_label = 2131232370;

      public static final int voice_setting_progress = 2131232531;

      public static final int voice_setting_thumb = 2131232532;

      public static final int wechatgroup = 2131232539;

      /**
       * The private constructor keeps this holder of constants from being created.
       */
      private drawable() {}
    }

    /** Application-provided resource IDs. */
    public static final class id {
        /**
         * Each value follows the standard Android resource ID layout, 0xPPTTEEEE: package byte, type
         * byte, then a 16-bit entry index. For example, export_title = 2131297082 = 0x7F09029A, which
         * gives package 0x7F, type 0x09 and entry 0x029A. All values in this class share the 0x7F09
         * prefix, so they all belong to the same package and type.
         */
        public static final int export_title = 2131297082;
        public static final int export_progress = 2131297081;
        /**
         * A short, generic name like this one must still match the android:id used in layout XML.
         * Renaming the field without renaming the XML id breaks the link between them.
         */
        public static final int current = 2131296911;
        public static final int total = 2131298493;
        public static final int copyWritingLink = 2131296889;
        public static final int copyWritingMagic = 2131296890;
        public static final int copyWriting_botton = 2131296891;
        public static final int copyWriting_copy_button = 2131296892;
        public static final int copyWriting_copy_local_button = 2131296893;
        public static final int create_MP3_download = 2131296908;
        public static final int create_MP4_download = 2131296909;
        public static final int create_wav_download = 2131296910;
        public static final int cl_auto_cut = 2131296836;
        public static final int cl_common = 2131296837;
        public static final int cl_custom_cut = 2131296838;
        public static final int cl_dubber_info = 2131296839;
        public static final int cl_goods_info_dialog = 2131296841;
        public static final int cl_home_balance = 2131296843;
        public static final int cl_home_commerce = 2131296844;
        public static final int cl_home_team = 2131296845;
        public static final int cl_input_layout = 2131296846;
        public static final int cl_item_content = 2131296847;
        public static final int cl_painting_content = 2131296850;
        public static final int cl_peascod_module = 2131296853;
        public static final int cl_record = 2131296854;
        public static final int cl_select_local_video = 2131296855;
        public static final int cl_task_enroll_limit = 2131296856;
        public static final int cl_task_info_copy = 2131296857;
        public static final int cl_task_intercept = 2131296858;
        public static final int cl_task_works_reward = 2131296859;
        public static final int cl_team_friends = 2131296860;
        public static final int cl_white_auto_cut = 2131296865;
        public static final int progress = 2131297906;
        public static final int dialog_double_end = 2131296949;
        public static final int dialog_double_sure = 2131296950;
        public static final int tv_nickname = 2131298807;
        public static final int tv_content = 2131298642;
        public static final int homoedata_notData_img = 2131297161;
        public static final int guide_clear_link = 2131297149;
        public static final int guide_clear_mark = 2131297150;
        public static final int wv_guide = 2131299130;
        public static final int rv_task = 2131298188;
        public static final int tv_task_works_reward = 2131298922;
        public static final int tv_task_parent_title = 2131298905;
        public static final int tv_task_details_intro = 2131298892;
        public static final int rv_task_details = 2131298190;
        public static final int tv_task_step = 2131298912;
        public static final int vip_zhifubao = 2131299094;
        public static final int vip_weixin = 2131299093;
        public static final int et_phone_number = 2131297068;
        public static final int et_verify = 2131297072;
        public static final int tv_get_verify = 2131298703;
        public static final int cb_welcome_desc = 2131296817;
        public static final int tv_welcome_desc = 2131298997;
        public static final int textview_first = 2131298462;
        public static final int button_first = 2131296795;
        public static final int textview_second = 2131298463;
        public static final int button_second = 2131296796;
        /**
         * This is the smallest value in the class: 2131296289 = 0x7F090021, entry 0x0021. Entries
         * below it are not declared here, so this class does not cover the whole type range.
         */
        public static final int about_app_image = 2131296289;
        public static final int title_layout = 2131298476;
        public static final int tv_title = 2131298935;
        public static final int tv_account = 2131298578;
        public static final int animation_view = 2131296370;
        public static final int loading = 2131297611;
        public static final int cl_look_image = 2131296849;
        public static final int iv_full_image = 2131297353;
        public static final int iv_layout_cancel = 2131297374;
        /**
         * A view looked up with one of these IDs, for example through findViewById, is found only if
         * the inflated layout declares that same id. Otherwise the lookup finds no view.
         */
        public static final int start = 2131298363;
        public static final int login_logo = 2131297616;
        public static final int rv_img = 2131298161;
        public static final int layout_bottom = 2131297435;
        public static final int tv_audio_txt = 2131298591;
        public static final int tv_verity_dy = 2131298966;
        public static final int tv_verity_ks = 2131298967;
        public static final int tv_verity_xhs = 2131298970;
        public static final int iv_consult_teacher = 2131297330;
        public static final int iv_top = 2131297408;
        public static final int tv_task_intro_label = 2131298900;
        public static final int tv_task_intro = 2131298899;
        public static final int tv_task_grade = 2131298894;
        public static final int view_details = 2131299069;
        public static final int tvProgress = 2131298551;
        public static final int view_commission_line = 2131299068;
        public static final int tv_task_hongbao = 2131298897;
        public static final int tv_task_works = 2131298920;
        public static final int tv_task_works_limit = 2131298921;
        public static final int et_desc = 2131297061;
        public static final int view_upload_add = 2131299085;
        public static final int view_upload_none = 2131299086;
        public static final int tv_upload_add = 2131298958;
        public static final int iv_tool_vip = 2131297407;
        public static final int view_bg = 2131299063;
        public static final int ll_account_money_verify = 2131297473;
        public static final int iv_back = 2131297319;
        public static final int wx_money_select_title = 2131299132;
        public static final int wx_money_title = 2131299133;
        public static final int iv_image_cancel = 2131297364;
        public static final int fg_video_bottom = 2131297095;
        public static final int wx_money_select = 2131299131;
        public static final int cl_user_info = 2131296862;
        public static final int my_name = 2131297807;
        public static final int my_gotoMoney = 2131297797;
        public static final int my_code = 2131297795;
        public static final int cl_parent_layout = 2131296852;
        public static final int tl_all = 2131298481;
        public static final int distribution_linear = 2131296969;
        public static final int et_dubbing_content = 2131297065;
        public static final int tv_txt = 2131298953;
        public static final int appbar_layout = 2131296374;
        public static final int bottom_progressbar = 2131296429;
        public static final int dubbing_details_body_constraint = 2131297015;
        public static final int ll_team_menu = 2131297594;
        public static final int tool_title = 2131298488;
        public static final int tv_commerce_title = 2131298624;
        public static final int tv_commerce_total = 2131298625;
        public static final int iv_title = 2131297406;
        public static final int taskNameTitle = 2131298417;
        public static final int tv_team_balance = 2131298923;
        public static final int tv_team_total = 2131298928;
        public static final int tv_team_income = 2131298925;
        public static final int tv_balance_title = 2131298595;
        public static final int tv_balance_total = 2131298596;
        public static final int view_bd = 2131299062;
        public static final int image_toText = 2131297192;
        public static final int view_team_middle_bg = 2131299080;
        public static final int tl_detail_label = 2131298482;
        public static final int tv_item_sales = 2131298764;
        public static final int tv_item_title = 2131298771;
        public static final int rv_level = 2131298164;
        public static final int tv_item_desc = 2131298745;
        public static final int iv_cover = 2131297334;
        public static final int rv_material = 2131298166;
        public static final int iv_avatar = 2131297318;
        public static final int share_img_background = 2131298314;
        public static final int banner = 2131296395;
        public static final int banner_task = 2131296398;
        public static final int cl_account = 2131296835;
        public static final int cl_goods_info = 2131296840;
        public static final int cl_goods_money = 2131296842;
        public static final int cl_item_parent = 2131296848;
        public static final int cl_painting_doing = 2131296851;
        public static final int cl_title = 2131296861;
        public static final int cl_verity_link = 2131296863;
        public static final int cl_video_zhuanqian1 = 2131296864;
        public static final int copyWriting_local_add = 2131296894;
        public static final int copyWriting_local_const = 2131296895;
        public static final int copyWriting_local_title = 2131296896;
        public static final int course_bd_app_group_1 = 2131296900;
        public static final int course_bd_code_1 = 2131296901;
        public static final int course_delivery_tips = 2131296902;
        public static final int course_fragment_title = 2131296903;
        public static final int course_order_cs = 2131296904;
        public static final int createBmp = 2131296907;
        public static final int details_dubbing_nickname = 2131296942;
        public static final int details_dubbing_play = 2131296943;
        public static final int details_dubbing_select_background = 2131296944;
        public static final int details_dubbing_select_header = 2131296945;
        public static final int details_dubbing_select_intro = 2131296946;
        public static final int details_dubbing_select_use = 2131296947;
        public static final int dialog_vip_bottom = 2131296952;
        public static final int dialog_vip_img = 2131296953;
        public static final int dialog_vip_title = 2131296954;
        public static final int dialog_voice_defualt = 2131296955;
        public static final int dialog_voice_linear = 2131296956;
        public static final int dialog_voice_save = 2131296957;
        public static final int dialog_voice_title = 2131296958;
        public static final int distribution_header_create = 2131296965;
        public static final int distribution_header_image = 2131296966;
        public static final int distribution_header_name = 2131296967;
        public static final int distribution_img = 2131296968;
        public static final int distribution_textview = 2131296970;
        public static final int dubber_config_body_backGround = 2131296998;
        public static final int dubber_config_body_clear = 2131296999;
        public static final int dubber_config_body_dubberList = 2131297000;
        public static final int dubber_config_body_edit = 2131297001;
        public static final int dubber_config_body_leg = 2131297002;
        public static final int dubber_config_body_setting = 2131297003;
        public static final int dubber_config_headerConstrain = 2131297004;
        public static final int dubber_config_headerImage = 2131297005;
        public static final int dubber_config_headerIntro = 2131297006;
        public static final int dubber_config_headerLevel = 2131297007;
        public static final int dubber_config_headerName = 2131297008;
        public static final int dubber_config_moodRecycler = 2131297009;
        public static final int dubber_config_moodSize = 2131297010;
        public static final int dubbingDetails_header = 2131297011;
        public static final int dubbingDetails_intro = 2131297012;
        public static final int dubbingDetails_nikename = 2131297013;
        public static final int dubbing_details_body_content = 2131297016;
        public static final int dubbing_details_constraint_header = 2131297017;
        public static final int dubbing_details_level = 2131297018;
        public static final int dubbing_detals_foot_title = 2131297019;
        public static final int dubbing_dubber_top_recycler = 2131297020;
        public static final int et_dialog_content = 2131297063;
        public static final int et_dialog_link = 2131297064;
        public static final int et_painting_desc = 2131297067;
        public static final int et_verity_link = 2131297073;
        public static final int et_video_path = 2131297074;
        public static final int et_video_subtitle = 2131297075;
        public static final int et_video_title = 2131297076;
        public static final int fg_copyText = 2131297090;
        public static final int fg_copyText_title = 2131297091;
        public static final int fg_more_down = 2131297092;
        public static final int fg_one_down = 2131297093;
        public static final int fg_one_img = 2131297094;
        public static final int fg_video_ijk = 2131297096;
        public static final int fg_video_nowaterlink = 2131297097;
        public static final int fg_video_save = 2131297098;
        public static final int fg_video_title = 2131297099;
        public static final int fl_distribution = 2131297113;
        public static final int fl_parent = 2131297116;
        public static final int fl_switch_parent = 2131297119;
        public static final int fl_task_hashtag = 2131297120;
        public static final int fl_team_layout = 2131297121;
        public static final int home_magic = 2131297160;
        public static final int icon_wm_mt_1 = 2131297180;
        public static final int icon_wm_mt_2 = 2131297181;
        public static final int icon_wm_mt_3 = 2131297182;
        public static final int ijkVideo = 2131297186;
        public static final int image_first_view = 2131297191;
        public static final int img_step_arrows1 = 2131297194;
        public static final int img_step_arrows2 = 2131297195;
        public static final int include_back = 2131297199;
        public static final int include_view = 2131297200;
        public static final int inviation_name = 2131297204;
        public static final int invitaion_img = 2131297206;
        public static final int invitaion_title = 2131297207;
        public static final int invitation_save = 2131297208;
        public static final int item_copy_wirting_content = 2131297217;
        public static final int item_course_difficulty_title = 2131297218;
        public static final int item_course_image = 2131297219;
        public static final int item_course_shouru_title = 2131297220;
        public static final int item_course_startNumber = 2131297221;
        public static final int item_course_title = 2131297222;
        public static final int item_distriContent = 2131297223;
        public static final int item_distriData = 2131297224;
        public static final int item_distriImage = 2131297225;
        public static final int item_dubbing_dubber_header = 2131297226;
        public static final int item_dubbing_dubber_intro = 2131297227;
        public static final int item_dubbing_dubber_lever = 2131297228;
        public static final int item_dubbing_dubber_moodSize = 2131297229;
        public static final int item_dubbing_dubber_nickname = 2131297230;
        public static final int item_dubbing_dubber_player = 2131297231;
        public static final int item_dubbing_dubber_use = 2131297232;
        public static final int item_firends_detail = 2131297234;
        public static final int item_firends_image = 2131297235;
        public static final int item_home_image = 2131297236;
        public static final int item_home_qian = 2131297237;
        public static final int item_home_sellingPrice = 2131297238;
        public static final int item_home_soldVolume = 2131297239;
        public static final int item_home_video = 2131297240;
        public static final int item_home_zhuan = 2131297241;
        public static final int item_home_zhuan1 = 2131297242;
        public static final int item_home_zhuan2 = 2131297243;
        public static final int item_money_acmount = 2131297244;
        public static final int item_money_image = 2131297245;
        public static final int item_more_image = 2131297246;
        public static final int item_myAdapter_arrows = 2131297247;
        public static final int item_my_img1 = 2131297248;
        public static final int item_record_header = 2131297249;
        public static final int item_record_state = 2131297250;
        public static final int item_record_time = 2131297251;
        public static final int item_select_music_image = 2131297252;
        public static final int item_select_music_time = 2131297253;
        public static final int item_select_music_title = 2131297254;
        public static final int item_select_music_use = 2131297255;
        public static final int item_wx_selecy_money1 = 2131297257;
        public static final int item_wx_selecy_money2 = 2131297258;
        public static final int iv_add_count = 2131297305;
        public static final int iv_ai_label = 2131297307;
        public static final int iv_app_logo = 2131297315;
        public static final int iv_auto = 2131297317;
        public static final int iv_banner = 2131297320;
        public static final int iv_bind_back = 2131297322;
        public static final int iv_blur_image = 2131297323;
        public static final int iv_cancel = 2131297326;
        public static final int iv_canvas = 2131297327;
        public static final int iv_course_poster = 2131297332;
        public static final int iv_course_top = 2131297333;
        public static final int iv_custom = 2131297335;
        public static final int iv_dialog_content = 2131297337;
        public static final int iv_dialog_dismiss = 2131297338;
        public static final int iv_dialog_hand = 2131297339;
        public static final int iv_dialog_qrcode = 2131297340;
        public static final int iv_dialog_top = 2131297341;
        public static final int iv_dubber_avatar = 2131297343;
        public static final int iv_empty_task = 2131297346;
        public static final int iv_free_label = 2131297352;
        public static final int iv_goods_cover = 2131297354;
        public static final int iv_group = 2131297357;
        public static final int iv_help = 2131297359;
        public static final int iv_help_title = 2131297360;
        public static final int iv_item = 2131297365;
        public static final int iv_item_anim = 2131297366;
        public static final int iv_item_avatar = 2131297367;
        public static final int iv_item_cover = 2131297368;
        public static final int iv_item_fold = 2131297369;
        public static final int iv_item_loading = 2131297370;
        public static final int iv_item_pic = 2131297371;
        public static final int iv_item_play = 2131297372;
        public static final int iv_item_poster = 2131297373;
        public static final int iv_main_money = 2131297380;
        public static final int iv_material_pic = 2131297382;
        public static final int iv_pic = 2131297386;
        public static final int iv_qrcode = 2131297387;
        public static final int iv_result_image = 2131297389;
        public static final int iv_subtract_count = 2131297401;
        public static final int iv_task_step = 2131297403;
        public static final int iv_upload_add = 2131297410;
        public static final int iv_upload_none = 2131297411;
        public static final int iv_video_cover = 2131297413;
        public static final int iv_video_info_image = 2131297414;
        public static final int iv_video_replay = 2131297415;
        public static final int iv_vip_group = 2131297417;
        public static final int iv_vip_label = 2131297418;
        public static final int iv_vip_title = 2131297419;
        public static final int iv_white = 2131297420;
        public static final int ll_ai_video = 2131297475;
        public static final int ll_course_center_menu = 2131297494;
        public static final int ll_dialog_average_money = 2131297501;
        public static final int ll_empty = 2131297507;
        public static final int ll_item_average_money = 2131297522;
        public static final int ll_item_parent = 2131297523;
        public static final int ll_link_title = 2131297527;
        public static final int ll_recommend = 2131297576;
        public static final int ll_service = 2131297580;
        public static final int ll_task_grade = 2131297590;
        public static final int ll_task_hashtag = 2131297591;
        public static final int ll_task_note = 2131297592;
        public static final int ll_task_step = 2131297593;
        public static final int ll_verify = 2131297602;
        public static final int ll_video_zhuanqina2 = 2131297603;
        public static final int login_img = 2131297615;
        public static final int login_text = 2131297617;
        public static final int magic_cloud_cut = 2131297637;
        public static final int magic_peascod_dubbing = 2131297638;
        public static final int magic_syj = 2131297639;
        public static final int magic_viewpager2 = 2131297640;
        public static final int magic_viewpager_distr2 = 2131297641;
        public static final int magic_white_cut = 2131297642;
        public static final int main_magic = 2131297645;
        public static final int main_viewpager = 2131297646;
        public static final int money_details_magic = 2131297742;
        public static final int myAccount_title = 2131297785;
        public static final int myAccount_title_conteng = 2131297786;
        public static final int myAccount_title_img = 2131297787;
        public static final int myAccount_title_img_1 = 2131297788;
        public static final int myAccount_title_money = 2131297789;
        public static final int my_account_haveMoney = 2131297790;
        public static final int my_account_paishe1 = 2131297791;
        public static final int my_account_title_all = 2131297792;
        public static final int my_account_titlecontent = 2131297793;
        public static final int my_account_withdrawal = 2131297794;
        public static final int my_fragment_top = 2131297796;
        public static final int my_head = 2131297798;
        public static final int my_lag_1 = 2131297799;
        public static final int my_lag_1_1 = 2131297800;
        public static final int my_lag_2 = 2131297801;
        public static final int my_lag_2_1 = 2131297802;
        public static final int my_money_body_all = 2131297803;
        public static final int my_money_body_haveMoney = 2131297804;
        public static final int my_money_body_user = 2131297805;
        public static final int my_money_body_user_getMoney = 2131297806;
        public static final int nsv_detail = 2131297829;
        public static final int pb_dialog = 2131297854;
        public static final int pb_item = 2131297855;
        public static final int pb_task = 2131297856;
        public static final int pb_video = 2131297857;
        public static final int rb_wx = 2131298002;
        public static final int render_title = 2131298017;
        public static final int rg_pay_method = 2131298029;
        /**
         * Very short names such as rv and vp are used as they stand. Their meaning depends on the
         * layouts that declare them, not on this class.
         */
        public static final int rv = 2131298122;
        public static final int rv_ai = 2131298135;
        public static final int rv_artist = 2131298137;
        public static final int rv_barrage_one = 2131298138;
        public static final int rv_barrage_two = 2131298139;
        public static final int rv_cards = 2131298140;
        public static final int rv_child = 2131298141;
        public static final int rv_course_recommend = 2131298142;
        public static final int rv_detail_pic = 2131298146;
        public static final int rv_details = 2131298147;
        public static final int rv_downloaded = 2131298149;
        public static final int rv_dubber = 2131298150;
        public static final int rv_example = 2131298151;
        public static final int rv_free_examples = 2131298155;
        public static final int rv_friends = 2131298157;
        public static final int rv_goods_videos = 2131298158;
        public static final int rv_home = 2131298160;
        public static final int rv_item_child = 2131298162;
        public static final int rv_loading = 2131298165;
        public static final int rv_material_catalogue = 2131298167;
        public static final int rv_menu = 2131298169;
        public static final int rv_mood = 2131298170;
        public static final int rv_newest_task = 2131298173;
        public static final int rv_orders = 2131298175;
        public static final int rv_questions = 2131298177;
        public static final int rv_rank = 2131298178;
        public static final int rv_recommend = 2131298179;
        public static final int rv_scale = 2131298181;
        public static final int rv_style = 2131298185;
        public static final int rv_style_test = 2131298186;
        public static final int rv_task_child = 2131298189;
        public static final int rv_task_reward = 2131298191;
        public static final int rv_task_reward_enroll_limit = 2131298192;
        public static final int rv_task_works = 2131298193;
        public static final int rv_tools = 2131298195;
        public static final int rv_txt_example = 2131298198;
        public static final int rv_undownload = 2131298200;
        public static final int rv_video = 2131298202;
        public static final int rv_video_tags = 2131298203;
        public static final int rv_videos = 2131298204;
        public static final int rv_vip_package = 2131298205;
        public static final int sb_text_num = 2131298238;
        public static final int sb_video_buy = 2131298241;
        public static final int sb_video_music = 2131298242;
        public static final int sb_video_vertical = 2131298243;
        public static final int select_backMusic_bottom = 2131298297;
        public static final int select_backMusic_bottom_cover = 2131298298;
        public static final int select_backMusic_bottom_title = 2131298299;
        public static final int select_backMusic_bottom_use = 2131298300;
        public static final int select_backMusic_magic = 2131298301;
        public static final int setting_icon_about = 2131298308;
        public static final int setting_icon_cache = 2131298309;
        public static final int setting_icon_exit = 2131298310;
        public static final int setting_icon_pri = 2131298311;
        public static final int setting_icon_user = 2131298312;
        public static final int setting_icon_version = 2131298313;
        public static final int source_magic = 2131298334;
        public static final int source_material_edit = 2131298335;
        public static final int space_commission = 2131298337;
        public static final int srl_cards = 2131298352;
        public static final int srl_free = 2131298358;
        public static final int srl_question = 2131298359;
        public static final int srl_task_child = 2131298361;
        public static final int statusbarutil_fake_status_bar_view = 2131298371;
        public static final int statusbarutil_translucent_view = 2131298372;
        public static final int surface_container = 2131298383;
        public static final int taskMusic_button = 2131298416;
        public static final int task_MusicProgress = 2131298418;
        public static final int task_details_img = 2131298419;
        public static final int task_details_money = 2131298420;
        public static final int task_details_progress_1 = 2131298421;
        public static final int task_details_progress_2 = 2131298422;
        public static final int task_details_shoujia = 2131298423;
        public static final int task_details_title = 2131298424;
        public static final int task_details_title_daihuo = 2131298425;
        public static final int task_details_title_daihuo_img = 2131298426;
        public static final int task_details_title_more_image = 2131298427;
        public static final int task_details_title_progress = 2131298428;
        public static final int task_details_title_tips = 2131298429;
        public static final int task_details_yueshou = 2131298430;
        public static final int task_magic = 2131298431;
        public static final int task_music_1 = 2131298432;
        public static final int task_music_2 = 2131298433;
        public static final int task_music_3 = 2131298434;
        public static final int task_music_resource = 2131298435;
        public static final int thumb = 2131298466;
        public static final int title_img = 2131298475;
        public static final int title_text = 2131298479;
        public static final int tl_help_category = 2131298483;
        public static final int tl_material_child = 2131298484;
        public static final int tl_syj_category_child = 2131298485;
        public static final int toolbar_layout = 2131298489;
        public static final int tv_add_pip = 2131298579;
        public static final int tv_again_creation = 2131298581;
        public static final int tv_ai_creation = 2131298583;
        public static final int tv_ai_text_num = 2131298584;
        public static final int tv_ai_txt = 2131298585;
        public static final int tv_answer = 2131298590;
        public static final int tv_auto_cut = 2131298592;
        public static final int tv_auto_subtitle = 2131298593;
        public static final int tv_auto_title = 2131298594;
        public static final int tv_bg_style = 2131298599;
        public static final int tv_bind_title = 2131298601;
        public static final int tv_blocked_balance = 2131298602;
        public static final int tv_bottom = 2131298604;
        public static final int tv_buy_material = 2131298605;
        public static final int tv_catalogue_title = 2131298611;
        public static final int tv_category_dy = 2131298612;
        public static final int tv_category_ks = 2131298613;
        public static final int tv_chat_result = 2131298615;
        public static final int tv_clear_path = 2131298618;
        public static final int tv_clear_subtitle = 2131298619;
        public static final int tv_clear_title = 2131298620;
        public static final int tv_clear_txt = 2131298621;
        public static final int tv_complete = 2131298626;
        public static final int tv_consult_teacher = 2131298639;
        public static final int tv_consult_times = 2131298640;
        public static final int tv_consult_title = 2131298641;
        public static final int tv_copy_disk_code = 2131298643;
        public static final int tv_course_desc = 2131298647;
        public static final int tv_course_title = 2131298648;
        public static final int tv_cps_commission = 2131298649;
        public static final int tv_create_video = 2131298650;
        public static final int tv_creation_back = 2131298651;
        public static final int tv_creation_painting = 2131298652;
        public static final int tv_custom_cut = 2131298655;
        public static final int tv_custom_subtitle = 2131298656;
        public static final int tv_custom_title = 2131298657;
        public static final int tv_cut_help = 2131298658;
        public static final int tv_del_content = 2131298660;
        public static final int tv_detail_title = 2131298664;
        public static final int tv_dialog_cancel = 2131298665;
        public static final int tv_dialog_confirm = 2131298666;
        public static final int tv_dialog_content = 2131298667;
        public static final int tv_dialog_link_look_method = 2131298668;
        public static final int tv_dialog_money = 2131298669;
        public static final int tv_dialog_sub_content = 2131298671;
        public static final int tv_dialog_svip_tips = 2131298672;
        public static final int tv_dialog_times = 2131298673;
        public static final int tv_dialog_title = 2131298674;
        public static final int tv_dialog_to_contact = 2131298675;
        public static final int tv_disk_name = 2131298676;
        public static final int tv_download = 2131298678;
        public static final int tv_dubber_name = 2131298680;
        public static final int tv_empty_task = 2131298684;
        public static final int tv_final_original_Price = 2131298692;
        public static final int tv_final_price = 2131298693;
        public static final int tv_flash_sale = 2131298695;
        public static final int tv_free_creation = 2131298700;
        public static final int tv_generate = 2131298701;
        public static final int tv_generating = 2131298702;
        public static final int tv_goods_commission_rate = 2131298706;
        public static final int tv_goods_info = 2131298707;
        public static final int tv_goods_label = 2131298708;
        public static final int tv_goods_link = 2131298709;
        public static final int tv_goods_link_copy = 2131298710;
        public static final int tv_goods_name = 2131298711;
        public static final int tv_goods_original_price = 2131298712;
        public static final int tv_goods_price = 2131298713;
        public static final int tv_goods_publish_title = 2131298714;
        public static final int tv_goods_publish_title_copy = 2131298715;
        public static final int tv_goods_title = 2131298716;
        public static final int tv_goods_title_copy = 2131298717;
        public static final int tv_goods_total = 2131298718;
        public static final int tv_goods_total_title = 2131298719;
        public static final int tv_goods_vip_price = 2131298720;
        public static final int tv_home_title = 2131298723;
        public static final int tv_info_txt = 2131298724;
        public static final int tv_input_num = 2131298725;
        public static final int tv_invite = 2131298726;
        public static final int tv_invite_friends = 2131298727;
        public static final int tv_inviter_team_info = 2131298728;
        public static final int tv_item_actual_price = 2131298729;
        public static final int tv_item_amount = 2131298730;
        public static final int tv_item_artist = 2131298731;
        public static final int tv_item_auto_clip = 2131298732;
        public static final int tv_item_auto_cutting = 2131298733;
        public static final int tv_item_coin = 2131298734;
        public static final int tv_item_commission = 2131298735;
        public static final int tv_item_content = 2131298736;
        public static final int tv_item_copy = 2131298737;
        public static final int tv_item_copy_link = 2131298738;
        public static final int tv_item_copy_text = 2131298739;
        public static final int tv_item_count = 2131298740;
        public static final int tv_item_current_price = 2131298741;
        public static final int tv_item_current_price_label = 2131298742;
        public static final int tv_item_cut_money_label = 2131298743;
        public static final int tv_item_cut_num = 2131298744;
        public static final int tv_item_dy_logo = 2131298746;
        public static final int tv_item_go = 2131298747;
        public static final int tv_item_home_qian = 2131298748;
        public static final int tv_item_home_zhuan1 = 2131298749;
        public static final int tv_item_home_zhuan2 = 2131298750;
        public static final int tv_item_hongbao = 2131298751;
        public static final int tv_item_income = 2131298752;
        public static final int tv_item_index = 2131298753;
        public static final int tv_item_level = 2131298754;
        public static final int tv_item_logo = 2131298755;
        public static final int tv_item_look = 2131298756;
        public static final int tv_item_name = 2131298757;
        public static final int tv_item_nickname = 2131298758;
        public static final int tv_item_number = 2131298759;
        public static final int tv_item_original_price = 2131298760;
        public static final int tv_item_preday = 2131298761;
        public static final int tv_item_rank = 2131298762;
        public static final int tv_item_reward = 2131298763;
        public static final int tv_item_status = 2131298765;
        public static final int tv_item_style = 2131298766;
        public static final int tv_item_subtitle = 2131298767;
        public static final int tv_item_tag = 2131298768;
        public static final int tv_item_time = 2131298769;
        public static final int tv_item_titile = 2131298770;
        public static final int tv_item_type = 2131298772;
        public static final int tv_item_vip_desc = 2131298773;
        public static final int tv_item_vip_times = 2131298774;
        public static final int tv_link_tips = 2131298780;
        public static final int tv_link_video_download = 2131298781;
        public static final int tv_list_title = 2131298782;
        public static final int tv_login = 2131298785;
        public static final int tv_look_more_goods = 2131298786;
        public static final int tv_material_actual_price = 2131298788;
        public static final int tv_material_label = 2131298789;
        public static final int tv_material_original_price = 2131298790;
        public static final int tv_material_price = 2131298791;
        public static final int tv_material_sales = 2131298792;
        public static final int tv_material_subtitle = 2131298793;
        public static final int tv_material_title = 2131298794;
        public static final int tv_music_style = 2131298802;
        public static final int tv_my_balance = 2131298803;
        public static final int tv_my_works = 2131298804;
        public static final int tv_no_tips = 2131298811;
        public static final int tv_open_bd_disk = 2131298816;
        public static final int tv_painting_artist = 2131298818;
        public static final int tv_painting_cue_word = 2131298819;
        public static final int tv_painting_desc = 2131298820;
        public static final int tv_painting_download = 2131298821;
        public static final int tv_painting_scale = 2131298822;
        public static final int tv_painting_style = 2131298823;
        public static final int tv_painting_tips = 2131298824;
        public static final int tv_payment_money = 2131298825;
        public static final int tv_phone_login = 2131298826;
        public static final int tv_profit = 2131298832;
        public static final int tv_publish_dy = 2131298838;
        public static final int tv_question = 2131298842;
        public static final int tv_question_help = 2131298843;
        public static final int tv_random_input = 2131298845;
        public static final int tv_recommend_title = 2131298847;
        public static final int tv_record_play = 2131298848;
        public static final int tv_refresh_example = 2131298849;
        public static final int tv_resource_total = 2131298851;
        public static final int tv_result_title = 2131298852;
        public static final int tv_scale_one = 2131298858;
        public static final int tv_scale_three = 2131298859;
        public static final int tv_scale_two = 2131298860;
        public static final int tv_select_audio = 2131298862;
        public static final int tv_select_local_video = 2131298863;
        public static final int tv_select_video = 2131298864;
        public static final int tv_sound_cloning = 2131298871;
        public static final int tv_start_cutting = 2131298874;
        public static final int tv_sticker_style = 2131298876;
        public static final int tv_submit = 2131298878;
        public static final int tv_svip_tips = 2131298879;
        public static final int tv_tab = 2131298880;
        public static final int tv_task_bd = 2131298881;
        public static final int tv_task_bd_content = 2131298882;
        public static final int tv_task_bd_copy = 2131298883;
        public static final int tv_task_bd_open = 2131298884;
        public static final int tv_task_bonus = 2131298885;
        public static final int tv_task_coin = 2131298886;
        public static final int tv_task_commission = 2131298887;
        public static final int tv_task_commission_intro = 2131298888;
        public static final int tv_task_commission_rate = 2131298889;
        public static final int tv_task_completed = 2131298890;
        public static final int tv_task_details = 2131298891;
        public static final int tv_task_dy_logo = 2131298893;
        public static final int tv_task_hashtag = 2131298895;
        public static final int tv_task_hashtag_copy = 2131298896;
        public static final int tv_task_industry = 2131298898;
        public static final int tv_task_logo = 2131298901;
        public static final int tv_task_material = 2131298902;
        public static final int tv_task_max_income = 2131298903;
        public static final int tv_task_package = 2131298904;
        public static final int tv_task_pay_method = 2131298906;
        public static final int tv_task_pay_type = 2131298907;
        public static final int tv_task_payment_cycle = 2131298908;
        public static final int tv_task_pio = 2131298909;
        public static final int tv_task_progress = 2131298910;
        public static final int tv_task_progress_hint = 2131298911;
        public static final int tv_task_store_address = 2131298913;
        public static final int tv_task_store_goods_link = 2131298914;
        public static final int tv_task_stores = 2131298915;
        public static final int tv_task_stores_dy = 2131298916;
        public static final int tv_task_stores_tips = 2131298917;
        public static final int tv_task_time = 2131298918;
        public static final int tv_task_title = 2131298919;
        public static final int tv_team_footer_title = 2131298924;
        public static final int tv_team_income_title = 2131298926;
        public static final int tv_team_title = 2131298927;
        public static final int tv_text_num = 2131298929;
        public static final int tv_title_style = 2131298936;
        public static final int tv_title_video = 2131298937;
        public static final int tv_to_ai_txt = 2131298938;
        public static final int tv_to_album = 2131298939;
        public static final int tv_to_dubbing = 2131298940;
        public static final int tv_to_file = 2131298941;
        public static final int tv_to_make = 2131298942;
        public static final int tv_to_money = 2131298943;
        public static final int tv_to_myTask = 2131298944;
        public static final int tv_to_my_record = 2131298945;
        public static final int tv_to_online = 2131298946;
        public static final int tv_to_open_live = 2131298947;
        public static final int tv_tools_open = 2131298948;
        public static final int tv_top_tips = 2131298949;
        public static final int tv_tuning_progress = 2131298952;
        public static final int tv_txt_num = 2131298954;
        public static final int tv_txt_title = 2131298955;
        public static final int tv_upload = 2131298957;
        public static final int tv_upload_dy = 2131298959;
        public static final int tv_upload_ks = 2131298960;
        public static final int tv_upload_none = 2131298961;
        public static final int tv_upload_pic = 2131298962;
        public static final int tv_user_account_total = 2131298964;
        public static final int tv_user_vip_type = 2131298965;
        public static final int tv_verity_link = 2131298968;
        public static final int tv_verity_type = 2131298969;
        public static final int tv_video_content = 2131298972;
        public static final int tv_video_count = 2131298973;
        public static final int tv_video_count_tips = 2131298974;
        public static final int tv_video_count_title = 2131298975;
        public static final int tv_video_duration = 2131298976;
        public static final int tv_video_info_sellingPrice = 2131298978;
        public static final int tv_video_info_soldVolume = 2131298979;
        public static final int tv_video_link = 2131298980;
        public static final int tv_video_local = 2131298981;
        public static final int tv_video_make = 2131298982;
        public static final int tv_video_material = 2131298983;
        public static final int tv_video_param = 2131298984;
        public static final int tv_video_path = 2131298985;
        public static final int tv_video_preview = 2131298986;
        public static final int tv_video_progress = 2131298987;
        public static final int tv_video_scale = 2131298988;
        public static final int tv_video_size = 2131298989;
        public static final int tv_video_style = 2131298990;
        public static final int tv_video_time = 2131298991;
        public static final int tv_video_title = 2131298992;
        public static final int tv_video_title_content = 2131298993;
        public static final int tv_video_title_copy = 2131298994;
        public static final int tv_video_txt_sound = 2131298995;
        public static final int tv_white_auto_cut = 2131298998;
        public static final int tv_white_auto_subtitle = 2131298999;
        public static final int tv_white_title = 2131299000;
        public static final int tv_withdrawal_balance = 2131299003;
        public static final int tv_works_commission = 2131299007;
        public static final int tv_yes_income = 2131299008;
        public static final int user_detail_const1 = 2131299022;
        public static final int user_detail_const2 = 2131299023;
        public static final int user_detail_const2_team_money = 2131299024;
        public static final int user_detail_const2_title = 2131299025;
        public static final int user_detail_const3_magic = 2131299026;
        public static final int user_detail_const3_title = 2131299027;
        public static final int user_detail_image = 2131299028;
        public static final int user_detail_log = 2131299029;
        public static final int user_detail_log_money = 2131299030;
        public static final int video = 2131299039;
        public static final int video_info_image = 2131299042;
        public static final int video_info_sellingPrice = 2131299043;
        public static final int video_info_soldVolume = 2131299044;
        public static final int video_loading = 2131299045;
        public static final int video_player = 2131299052;
        public static final int video_title = 2131299056;
        public static final int video_zhuanqian1 = 2131299057;
        public static final int video_zhuanqina2 = 2131299058;
        public static final int view_cb = 2131299065;
        public static final int view_commission = 2131299066;
        public static final int view_commission_intro = 2131299067;
        public static final int view_hashtag = 2131299070;
        public static final int view_item = 2131299071;
        public static final int view_item_select = 2131299072;
        public static final int view_item_state = 2131299073;
        public static final int view_material = 2131299074;
        public static final int view_progress = 2131299076;
        public static final int view_step = 2131299077;
        public static final int view_stores = 2131299078;
        public static final int view_team_footer = 2131299079;
        public static final int view_works = 2131299087;
        public static final int viewpager_fixed = 2131299092;
        public static final int vp = 2131299098;
        public static final int vp_cloud_cut = 2131299100;
        public static final int vp_help = 2131299102;
        public static final int vp_home_child = 2131299103;
        public static final int vp_material = 2131299104;
        public static final int vp_peascod_dubbing = 2131299105;
        public static final int vp_record = 2131299106;
        public static final int vp_syj = 2131299107;
        public static final int vp_syj_child = 2131299108;
        public static final int vp_task = 2131299109;
        public static final int vp_type = 2131299110;
        public static final int vp_white_cut = 2131299111;
        public static final int wxchat_gongzhonghao_title = 2131299134;
        public static final int wxchat_gongzhonghao_title2 = 2131299135;
        public static final int wxchat_gongzhonghao_title3 = 2131299136;
        public static final int wxchat_gongzhonghao_title4 = 2131299137;
        public static final int wxchat_group_title = 2131299138;
        /**
         * This is the largest value in the class: 2131299139 = 0x7F090A43. Between it and entry 0x0021
         * the class has gaps, so consecutive entry numbers do not mean that IDs sit next to each other
         * in any layout.
         */
        public static final int wxchat_group_title2 = 2131299139;

        /**
         * The private constructor blocks instantiation. The class only holds static constants, and
         * being final it cannot be subclassed either.
         */
        private id() {}
    }

    /**
     * Layout resource IDs, one per layout file; the framework resolves each value to a layout when it
     * is inflated. Every value is a compile-time constant, so callers get it copied into their own
     * class files at build time. Changing a value here without rebuilding those callers leaves them
     * holding the old ID.
     */
    public static final class layout {
        /**
         * The values rise in name order but are not contiguous, because not every layout has a field
         * here. For example, 2131492894 and 2131492895 are skipped between activity_copy_writing and
         * activity_dubber, so an ID can't be guessed by counting entries.
         */
        public static final int activity_about = 2131492892;
        public static final int activity_copy_writing = 2131492893;
        public static final int activity_dubber = 2131492896;
        public static final int activity_dubber_config = 2131492897;
        public static final int activity_dubber_details = 2131492898;
        public static final int activity_dubber_task_success = 2131492899;
        public static final int activity_first = 2131492904;
        public static final int activity_first_image = 2131492905;
        public static final int activity_guide_link = 2131492906;
        public static final int activity_image_to_text = 2131492907;
        public static final int activity_invitation = 2131492909;
        public static final int activity_login = 2131492913;
        public static final int activity_main = 2131492914;
        public static final int activity_money_details = 2131492915;
        public static final int activity_my_account = 2131492918;
        public static final int activity_render = 2131492926;
        public static final int activity_render_video = 2131492927;
        public static final int activity_select_back_music = 2131492928;
        public static final int activity_setting = 2131492930;
        public static final int activity_soure_material = 2131492931;
        public static final int activity_task_details = 2131492932;
        public static final int activity_user_detail = 2131492941;
        public static final int activity_video = 2131492942;
        public static final int activity_video_cutting_result = 2131492943;
        public static final int activity_video_cutting_single_result = 2131492944;
        public static final int activity_video_generation = 2131492945;
        public static final int activity_vip = 2131492948;
        public static final int activity_web_view = 2131492949;
        public static final int activity_withdrawal_record = 2131492950;
        public static final int activity_wx_money = 2131492951;
        public static final int ai_img_record_activity = 2131492952;
        public static final int ai_img_record_fragment = 2131492953;
        public static final int buy_material_activity = 2131492959;
        public static final int center_fragment = 2131492968;
        public static final int cloud_cut_account_activity = 2131492969;
        public static final int cloud_cut_balance_details_activity = 2131492970;
        public static final int cloud_cut_task_child_fragment = 2131492971;
        public static final int cloud_cut_task_details_activity = 2131492972;
        public static final int cloud_cut_task_details_limit_recycler_item = 2131492973;
        public static final int cloud_cut_task_details_recycler_item = 2131492974;
        public static final int cloud_cut_task_details_reward_recycler_item = 2131492975;
        public static final int cloud_cut_task_details_works_recycler_item = 2131492976;
        public static final int cloud_cut_task_fragment = 2131492977;
        public static final int cloud_cut_user_work_recycler_item = 2131492978;
        public static final int cloud_cut_verity_activity = 2131492979;
        public static final int cloud_cut_verity_card_activity = 2131492980;
        public static final int cloud_cut_verity_card_recycler_item = 2131492981;
        public static final int cloud_cut_withdrawal_activity = 2131492982;
        public static final int college_course_recycler_item = 2131492983;
        public static final int commission_level_activity = 2131492984;
        public static final int commission_rank_activity = 2131492985;
        public static final int common_video_player_layout = 2131492986;
        public static final int configure_fragment = 2131492987;
        public static final int consult_activity = 2131492988;
        public static final int creation_activity = 2131492989;
        public static final int creation_result_activity = 2131492990;
        public static final int cut_task_details_activity = 2131492992;
        public static final int cut_task_recycler_item = 2131492993;
        public static final int dialog_cdk = 2131493010;
        public static final int dialog_invitation = 2131493013;
        public static final int dialog_invite_friends = 2131493014;
        public static final int dialog_old_cdk = 2131493015;
        public static final int dialog_peascod_official = 2131493016;
        public static final int dialog_privacy = 2131493018;
        public static final int dialog_pro_loading = 2131493019;
        public static final int dialog_recommend_recycler_item = 2131493020;
        public static final int dialog_registration_task_state = 2131493021;
        public static final int dialog_service_guide = 2131493025;
        public static final int dialog_short_video_tips = 2131493026;
        public static final int dialog_task_study = 2131493027;
        public static final int dialog_task_video_hint = 2131493028;
        public static final int dialog_task_video_link_input = 2131493029;
        public static final int dialog_vip = 2131493031;
        public static final int dialog_vip_times = 2131493032;
        public static final int dialog_voice_setting = 2131493033;
        public static final int dialog_wxchaetaccount = 2131493034;
        public static final int dialog_wxchaetgroup = 2131493035;
        public static final int dialogdoublefunction = 2131493036;
        public static final int dubber_list_fragment = 2131493039;
        public static final int dubber_mood_recycler_item = 2131493040;
        public static final int empty_control_video = 2131493045;
        public static final int first_video_ijk = 2131493049;
        public static final int flow_tag_layout = 2131493050;
        public static final int fragment_copytext_source = 2131493055;
        public static final int fragment_course = 2131493056;
        public static final int fragment_details_friends = 2131493057;
        public static final int fragment_details_money = 2131493058;
        public static final int fragment_distr_data = 2131493059;
        public static final int fragment_distribution = 2131493060;
        /**
         * The jump from 2131493060 to 2131493152 is a large gap in the same ordering. Code must not
         * assume that neighbouring names have neighbouring IDs.
         */
        public static final int fragment_first = 2131493152;
        public static final int fragment_home = 2131493154;
        public static final int fragment_home_data = 2131493155;
        public static final int fragment_moreimage_source = 2131493168;
        public static final int fragment_my = 2131493170;
        public static final int fragment_oneimage_source = 2131493171;
        public static final int fragment_second = 2131493184;
        public static final int fragment_select_music = 2131493185;
        public static final int fragment_team = 2131493187;
        public static final int fragment_tool = 2131493193;
        public static final int fragment_video_generation = 2131493195;
        public static final int fragment_videodownload_source = 2131493196;
        public static final int free_example_fragment = 2131493198;
        public static final int friend_details_activity = 2131493201;
        public static final int goods_video_examples_activity = 2131493204;
        public static final int help_center_child_fragment = 2131493206;
        public static final int help_center_fragment = 2131493207;
        public static final int home_child_fragment = 2131493208;
        public static final int img_record_grid_recycler_item = 2131493211;
        public static final int img_record_linear_recycler_item = 2131493212;
        public static final int include_base_title = 2131493213;
        public static final int include_image = 2131493214;
        public static final int item_cloud_cut_balance_recycler_item = 2131493221;
        public static final int item_cloud_cut_task_horizontal_recycler_item = 2131493222;
        public static final int item_cloud_cut_task_vertical_recycler_item = 2131493223;
        public static final int item_cloud_cut_withdraw_recycler_item = 2131493224;
        public static final int item_config_mood = 2131493225;
        public static final int item_copy_wiriting = 2131493226;
        public static final int item_course2 = 2131493227;
        public static final int item_creation_configure_styles_grid = 2131493228;
        public static final int item_creation_configure_styles_linear = 2131493229;
        public static final int item_cut_task_level = 2131493230;
        public static final int item_distr_viewdata = 2131493232;
        public static final int item_dubber = 2131493234;
        public static final int item_dubbing_details_select = 2131493235;
        public static final int item_dubbing_dubber_list = 2131493236;
        public static final int item_fiends = 2131493240;
        public static final int item_free_example = 2131493244;
        public static final int item_home = 2131493249;
        public static final int item_loading_code = 2131493254;
        public static final int item_money_details = 2131493261;
        public static final int item_mood = 2131493262;
        public static final int item_more_image = 2131493263;
        public static final int item_my = 2131493266;
        public static final int item_my_creation_video = 2131493267;
        public static final int item_my_friends = 2131493268;
        public static final int item_record = 2131493279;
        public static final int item_result_videos = 2131493281;
        public static final int item_selectback_music = 2131493284;
        public static final int item_task_detals_image = 2131493293;
        public static final int item_vip_package = 2131493305;
        public static final int item_vip_package_flat = 2131493306;
        public static final int item_wx_money_select = 2131493307;
        public static final int material_catalogue_child_recycler_item = 2131493325;
        public static final int material_catalogue_recycler_item = 2131493326;
        public static final int material_detail_pic_recycler_item = 2131493334;
        public static final int material_details_activity = 2131493335;
        public static final int material_fragment = 2131493336;
        public static final int material_recycler_item = 2131493338;
        public static final int material_resource_fragment = 2131493339;
        public static final int my_cloud_cut_task_record_recycler_item = 2131493376;
        public static final int my_inviter_activity = 2131493377;
        public static final int my_task_list_activity = 2131493378;
        public static final int new_dubber_list_recycler_item = 2131493379;
        public static final int payment_finish_activity = 2131493407;
        public static final int peascod_activity = 2131493408;
        public static final int peascod_dubbing_activity = 2131493409;
        public static final int peascod_motion_video_generate_activity = 2131493410;
        public static final int peascod_motion_video_make_activity = 2131493411;
        public static final int peascod_motion_video_record_activity = 2131493412;
        public static final int peascod_video_example_recycler_item = 2131493413;
        public static final int peascod_video_make_activity = 2131493414;
        public static final int peascod_video_preview_activity = 2131493415;
        public static final int peascod_video_recycler_item = 2131493416;
        public static final int peascod_video_tags_recycler_item = 2131493417;
        public static final int peascod_video_task_recycler_item = 2131493418;
        public static final int phone_login_activity = 2131493419;
        public static final int pic_txt_recycler_item = 2131493421;
        public static final int question_activity = 2131493429;
        public static final int question_details_activity = 2131493430;
        public static final int question_img_recycler_item = 2131493431;
        public static final int question_recycler_item = 2131493432;
        public static final int resource_activity = 2131493435;
        public static final int resource_list_recycler_item = 2131493436;
        public static final int resource_pic_video_activity = 2131493437;
        public static final int sale_list_activity = 2131493438;
        public static final int sales_details_activity = 2131493439;
        public static final int short_video_details_activity = 2131493446;
        public static final int short_video_fragment = 2131493447;
        public static final int short_video_list_recycler_item = 2131493448;
        public static final int short_video_pic_recycler_item = 2131493449;
        public static final int show_peascod_help_dialog = 2131493450;
        public static final int show_recommend_dialog = 2131493451;
        public static final int show_upgrade_dialog = 2131493452;
        public static final int simple_pager_title_layout = 2131493453;
        public static final int sound_cloning_activity = 2131493454;
        public static final int sound_cloning_child_activity = 2131493455;
        public static final int switch_fragment = 2131493459;
        public static final int syj_ai_txt_recycler_item = 2131493460;
        public static final int syj_category_activity = 2131493461;
        public static final int syj_category_child_fragment = 2131493462;
        public static final int syj_category_fragment = 2131493463;
        public static final int syj_info_activity = 2131493464;
        public static final int syj_info_recycler_item = 2131493465;
        public static final int syj_txt_generate_activity = 2131493466;
        public static final int tab_custom_txt = 2131493467;
        public static final int task_center_fragment = 2131493468;
        public static final int task_child_fragment = 2131493469;
        public static final int task_fragment = 2131493470;
        public static final int task_recycler_item = 2131493471;
        public static final int task_title_recycler_item = 2131493472;
        public static final int task_video_activity = 2131493473;
        public static final int task_video_publish_activity = 2131493474;
        public static final int team_activity = 2131493475;
        public static final int tools_menu_recycler_item = 2131493492;
        public static final int txt_generation_activity = 2131493493;
        public static final int txt_result_recycler_item = 2131493494;
        public static final int video_examples_recycler_item = 2131493518;
        public static final int video_material_activity = 2131493524;
        public static final int video_tuning_activity = 2131493528;
        public static final int white_cut_activity = 2131493531;

        /**
         * The private constructor blocks instantiation, because the class only holds static IDs.
         */
        private layout() {
        }
    }

    /**
     * Launcher icon IDs. They are consecutive here, 2131623936 to 2131623948, but each one is still
     * referenced by name, never by an offset from the first.
     */
    public static final class mipmap {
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
        private mipmap() {
        }
    }

    public static final class string {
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
        private string() {
        }
    }

    /**
     * Style and theme resource IDs. Fields with inline values are compile-time constants that get
     * copied into callers at build time.
     */
    public static final class style {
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
        private style() {
        }
    }

    /**
     * Each int field is an index into the array named by its prefix, and each array lists attribute
     * IDs. The index must equal the position of the matching attribute in that array. For example,
     * SwitchButton_sb_checkedbutton_color is 5 and reads SwitchButton[5], which is 2130969410.
     */
    public static final class styleable {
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
        private styleable() {
        }
    }

    /**
     * XML resource IDs, such as the backup and data extraction rules and the file path definitions.
     */
    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int file_paths = 2132017154;

        private xml() {
        }
    }
}
