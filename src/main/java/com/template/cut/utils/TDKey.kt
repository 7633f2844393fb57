package com.template.cut.utils

object TDKey {

    /**
     * These values are event names sent to analytics; renaming one splits its data from earlier
     * reports.
     */
    const val Homepage_Spring_Layer = "Homepage_Spring_Layer"

    //WeChat Login
    const val WeChat_login = "WeChat_login"
    const val WeChat_login_Click = "WeChat_login_Click"

    //banner
    const val Banner_click = "Banner_click"

    //Add customer service click event on a floating surface
    const val Add_customer_service_click = "添加客服弹层按钮点击"

    //Start editing the click event
    const val Start_editing_click = "Start_editing_click"


    //Invite friends to click
    const val Invite_friends_to_click = "Invite_friends_to_click"


    //Click Event
    const val Clip_with_goods_click = "Clip_with_goods_click"
    const val Operations_Click = "Operations_Click"

    //show
    const val My_Page_Display = "My_Page_Display"
    const val Team_page_display = "Team_page_display"
    const val Invitation_display = "Invitation_display"


    //Click Event
    const val My_page_withdrawal_click = "My_page_withdrawal_click"//My homepage withdrawal button click event
    const val Team_invitation_click = "Team_invitation_click" //Team invitation button click event
    const val Invitation_Shell_Layer_Click = "Invitation_Shell_Layer_Click" //Invitation shell click event

    const val Upload_with_goods_button = "Upload_with_goods_button" /// Tool Jump: Upload and click on product tools
    /**
     * Same comment as Travel list editing but a separate event name; keep both distinct.
     */
    const val Start_tour_editing_click = "Start_tour_editing_click"			/// Tool Jump: Travel inventory editing + click event
    const val Copy_title_for_loading_task = "Copy_title_for_loading_task"			/// Tool Jump: Copy the copywriting button click event in the upload task
    const val Copy_link_for_loading_task = "Copy_link_for_loading_task"			/// Tool Jump: Copy link button click event in the upload task


    const val Tool_page_display = "Tool_page_display"   /// Tool Jump: Exposure
    const val Tool_page_clipping = "Tool_page_clipping"
    const val Toolpage_Start_Clipping = "Toolpage_Start_Clipping"	/// Tool Jump: Tool Page Start Clipping Button Click Event


    const val Click_on_the_food_list = "Click_on_the_food_list"		/// Tool Jump: Food Directory Editing + Click Event
    const val Start_food_editing_click = "Start_food_editing_click"		/// Tool Jump: Start editing the food inventory + click event

    const val Click_on_the_travel_list = "Click_on_the_travel_list"			/// Tool Jump: Travel inventory editing + click event

    const val Click_on_WeChat_page = "Click_on_WeChat_page"						/// Tool Jump: Edit + Click on the home page of WeChat
    const val Invite_Friends_Invite_Click = "Invite_Friends_Invite_Click"	/// Tool Jump: Edit + Send Invitation Click on the Home Page of WeChat
    const val Turn_on_Tiktok = "Turn_on_Tiktok"							/// Tool Jump: Open Douyin + Exposure

    const val Video_list_click = "Video_list_click"			/// Bottom Navigation Operation: Video List + Click


    const val Travel_list_editing_click = "Travel_list_editing_click"					/// Bottom Navigation Operation: Travel List Editing + Click
    const val Food_list_editing_click = "Food_list_editing_click"					/// Bottom Navigation Operation: Food List Editing + Click

    const val Invitation_Shell_Layer = "Invitation_Shell_Layer"

    //Customer Service Details
    const val Customer_service_details = "Customer_service_details"
}
