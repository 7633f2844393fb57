package com.template.cut;

/**
 * Layout resource IDs, one per layout file; the framework resolves each value to a layout when it
 * is inflated. Every value is a compile-time constant, so callers get it copied into their own
 * class files at build time. Changing a value here without rebuilding those callers leaves them
 * holding the old ID.
 */
public final class R$layout {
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
    private R$layout() {
    }
}
