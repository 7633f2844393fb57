package com.template.cut;

/**
 * Resource IDs for drawables: images, shapes, selectors and progress styles. Each value is a
 * compile-time constant that gets inlined into the code that uses it, so that code goes stale if
 * the IDs are generated again without rebuilding it. The values are not contiguous, so no code may
 * step from one ID to the next to reach a neighbouring drawable. Every use has to go through its
 * named constant. The value is an ID and not an image: it must be resolved through the resources,
 * which pick the right density or variant at runtime.
 */
public final class R$drawable {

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
  private R$drawable() {}
}
