/*
 * Maps each layout this module knows to the class that binds it, and maps numeric ids back to
 * variable names. getDataBinder turns a layoutId such as R.layout.activity_main and the view
 * inflated for it into a ViewDataBinding. It first converts layoutId to a dense internal id from 1
 * to 201 through INTERNAL_LAYOUT_ID_LOOKUP, then sends that id to one of five
 * internalGetViewDataBinding methods in blocks of 50. Each of those methods checks the view's tag
 * before it constructs the binding. getLayoutId runs the other way, from a tag string to a
 * layoutId, through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup.
 * All tables are static, filled once in static initializers and never changed afterwards by the
 * shown code.
 */
package com.template.cut;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.template.cut.databinding.ActivityAboutBindingImpl;
import com.template.cut.databinding.ActivityCopyWritingBindingImpl;
import com.template.cut.databinding.ActivityDubberBindingImpl;
import com.template.cut.databinding.ActivityDubberConfigBindingImpl;
import com.template.cut.databinding.ActivityDubberDetailsBindingImpl;
import com.template.cut.databinding.ActivityDubberTaskSuccessBindingImpl;
import com.template.cut.databinding.ActivityFirstBindingImpl;
import com.template.cut.databinding.ActivityFirstImageBindingImpl;
import com.template.cut.databinding.ActivityGuideLinkBindingImpl;
import com.template.cut.databinding.ActivityImageToTextBindingImpl;
import com.template.cut.databinding.ActivityInvitationBindingImpl;
import com.template.cut.databinding.ActivityLoginBindingImpl;
import com.template.cut.databinding.ActivityMainBindingImpl;
import com.template.cut.databinding.ActivityMoneyDetailsBindingImpl;
import com.template.cut.databinding.ActivityMyAccountBindingImpl;
import com.template.cut.databinding.ActivityRenderBindingImpl;
import com.template.cut.databinding.ActivityRenderVideoBindingImpl;
import com.template.cut.databinding.ActivitySelectBackMusicBindingImpl;
import com.template.cut.databinding.ActivitySettingBindingImpl;
import com.template.cut.databinding.ActivitySoureMaterialBindingImpl;
import com.template.cut.databinding.ActivityTaskDetailsBindingImpl;
import com.template.cut.databinding.ActivityUserDetailBindingImpl;
import com.template.cut.databinding.ActivityVideoBindingImpl;
import com.template.cut.databinding.ActivityVideoCuttingResultBindingImpl;
import com.template.cut.databinding.ActivityVideoCuttingSingleResultBindingImpl;
import com.template.cut.databinding.ActivityVideoGenerationBindingImpl;
import com.template.cut.databinding.ActivityVipBindingImpl;
import com.template.cut.databinding.ActivityWebViewBindingImpl;
import com.template.cut.databinding.ActivityWithdrawalRecordBindingImpl;
import com.template.cut.databinding.ActivityWxMoneyBindingImpl;
import com.template.cut.databinding.AiImgRecordActivityBindingImpl;
import com.template.cut.databinding.AiImgRecordFragmentBindingImpl;
import com.template.cut.databinding.BuyMaterialActivityBindingImpl;
import com.template.cut.databinding.CenterFragmentBindingImpl;
import com.template.cut.databinding.CloudCutAccountActivityBindingImpl;
import com.template.cut.databinding.CloudCutBalanceDetailsActivityBindingImpl;
import com.template.cut.databinding.CloudCutTaskChildFragmentBindingImpl;
import com.template.cut.databinding.CloudCutTaskDetailsActivityBindingImpl;
import com.template.cut.databinding.CloudCutTaskDetailsLimitRecyclerItemBindingImpl;
import com.template.cut.databinding.CloudCutTaskDetailsRecyclerItemBindingImpl;
import com.template.cut.databinding.CloudCutTaskDetailsRewardRecyclerItemBindingImpl;
import com.template.cut.databinding.CloudCutTaskDetailsWorksRecyclerItemBindingImpl;
import com.template.cut.databinding.CloudCutTaskFragmentBindingImpl;
import com.template.cut.databinding.CloudCutUserWorkRecyclerItemBindingImpl;
import com.template.cut.databinding.CloudCutVerityActivityBindingImpl;
import com.template.cut.databinding.CloudCutVerityCardActivityBindingImpl;
import com.template.cut.databinding.CloudCutVerityCardRecyclerItemBindingImpl;
import com.template.cut.databinding.CloudCutWithdrawalActivityBindingImpl;
import com.template.cut.databinding.CollegeCourseRecyclerItemBindingImpl;
import com.template.cut.databinding.CommissionLevelActivityBindingImpl;
import com.template.cut.databinding.CommissionRankActivityBindingImpl;
import com.template.cut.databinding.ConfigureFragmentBindingImpl;
import com.template.cut.databinding.ConsultActivityBindingImpl;
import com.template.cut.databinding.CreationActivityBindingImpl;
import com.template.cut.databinding.CreationResultActivityBindingImpl;
import com.template.cut.databinding.CutTaskDetailsActivityBindingImpl;
import com.template.cut.databinding.CutTaskRecyclerItemBindingImpl;
import com.template.cut.databinding.DialogCdkBindingImpl;
import com.template.cut.databinding.DialogInvitationBindingImpl;
import com.template.cut.databinding.DialogInviteFriendsBindingImpl;
import com.template.cut.databinding.DialogOldCdkBindingImpl;
import com.template.cut.databinding.DialogPeascodOfficialBindingImpl;
import com.template.cut.databinding.DialogPrivacyBindingImpl;
import com.template.cut.databinding.DialogRecommendRecyclerItemBindingImpl;
import com.template.cut.databinding.DialogRegistrationTaskStateBindingImpl;
import com.template.cut.databinding.DialogServiceGuideBindingImpl;
import com.template.cut.databinding.DialogShortVideoTipsBindingImpl;
import com.template.cut.databinding.DialogTaskStudyBindingImpl;
import com.template.cut.databinding.DialogTaskVideoHintBindingImpl;
import com.template.cut.databinding.DialogTaskVideoLinkInputBindingImpl;
import com.template.cut.databinding.DialogVipBindingImpl;
import com.template.cut.databinding.DialogVipTimesBindingImpl;
import com.template.cut.databinding.DialogVoiceSettingBindingImpl;
import com.template.cut.databinding.DialogWxchaetaccountBindingImpl;
import com.template.cut.databinding.DialogWxchaetgroupBindingImpl;
import com.template.cut.databinding.DialogdoublefunctionBindingImpl;
import com.template.cut.databinding.DubberListFragmentBindingImpl;
import com.template.cut.databinding.DubberMoodRecyclerItemBindingImpl;
import com.template.cut.databinding.FragmentCopytextSourceBindingImpl;
import com.template.cut.databinding.FragmentCourseBindingImpl;
import com.template.cut.databinding.FragmentDetailsFriendsBindingImpl;
import com.template.cut.databinding.FragmentDetailsMoneyBindingImpl;
import com.template.cut.databinding.FragmentDistrDataBindingImpl;
import com.template.cut.databinding.FragmentDistributionBindingImpl;
import com.template.cut.databinding.FragmentHomeBindingImpl;
import com.template.cut.databinding.FragmentHomeDataBindingImpl;
import com.template.cut.databinding.FragmentMoreimageSourceBindingImpl;
import com.template.cut.databinding.FragmentMyBindingImpl;
import com.template.cut.databinding.FragmentOneimageSourceBindingImpl;
import com.template.cut.databinding.FragmentSelectMusicBindingImpl;
import com.template.cut.databinding.FragmentTeamBindingImpl;
import com.template.cut.databinding.FragmentToolBindingImpl;
import com.template.cut.databinding.FragmentVideoGenerationBindingImpl;
import com.template.cut.databinding.FragmentVideodownloadSourceBindingImpl;
import com.template.cut.databinding.FreeExampleFragmentBindingImpl;
import com.template.cut.databinding.FriendDetailsActivityBindingImpl;
import com.template.cut.databinding.GoodsVideoExamplesActivityBindingImpl;
import com.template.cut.databinding.HelpCenterChildFragmentBindingImpl;
import com.template.cut.databinding.HelpCenterFragmentBindingImpl;
import com.template.cut.databinding.HomeChildFragmentBindingImpl;
import com.template.cut.databinding.ImgRecordGridRecyclerItemBindingImpl;
import com.template.cut.databinding.ImgRecordLinearRecyclerItemBindingImpl;
import com.template.cut.databinding.IncludeBaseTitleBindingImpl;
import com.template.cut.databinding.ItemCloudCutBalanceRecyclerItemBindingImpl;
import com.template.cut.databinding.ItemCloudCutTaskHorizontalRecyclerItemBindingImpl;
import com.template.cut.databinding.ItemCloudCutTaskVerticalRecyclerItemBindingImpl;
import com.template.cut.databinding.ItemCloudCutWithdrawRecyclerItemBindingImpl;
import com.template.cut.databinding.ItemConfigMoodBindingImpl;
import com.template.cut.databinding.ItemCopyWiritingBindingImpl;
import com.template.cut.databinding.ItemCourse2BindingImpl;
import com.template.cut.databinding.ItemCreationConfigureStylesGridBindingImpl;
import com.template.cut.databinding.ItemCreationConfigureStylesLinearBindingImpl;
import com.template.cut.databinding.ItemCutTaskLevelBindingImpl;
import com.template.cut.databinding.ItemDistrViewdataBindingImpl;
import com.template.cut.databinding.ItemDubberBindingImpl;
import com.template.cut.databinding.ItemDubbingDetailsSelectBindingImpl;
import com.template.cut.databinding.ItemDubbingDubberListBindingImpl;
import com.template.cut.databinding.ItemFiendsBindingImpl;
import com.template.cut.databinding.ItemFreeExampleBindingImpl;
import com.template.cut.databinding.ItemHomeBindingImpl;
import com.template.cut.databinding.ItemLoadingCodeBindingImpl;
import com.template.cut.databinding.ItemMoneyDetailsBindingImpl;
import com.template.cut.databinding.ItemMoodBindingImpl;
import com.template.cut.databinding.ItemMoreImageBindingImpl;
import com.template.cut.databinding.ItemMyBindingImpl;
import com.template.cut.databinding.ItemMyCreationVideoBindingImpl;
import com.template.cut.databinding.ItemMyFriendsBindingImpl;
import com.template.cut.databinding.ItemRecordBindingImpl;
import com.template.cut.databinding.ItemResultVideosBindingImpl;
import com.template.cut.databinding.ItemSelectbackMusicBindingImpl;
import com.template.cut.databinding.ItemTaskDetalsImageBindingImpl;
import com.template.cut.databinding.ItemVipPackageBindingImpl;
import com.template.cut.databinding.ItemVipPackageFlatBindingImpl;
import com.template.cut.databinding.ItemWxMoneySelectBindingImpl;
import com.template.cut.databinding.MaterialCatalogueChildRecyclerItemBindingImpl;
import com.template.cut.databinding.MaterialCatalogueRecyclerItemBindingImpl;
import com.template.cut.databinding.MaterialDetailPicRecyclerItemBindingImpl;
import com.template.cut.databinding.MaterialDetailsActivityBindingImpl;
import com.template.cut.databinding.MaterialFragmentBindingImpl;
import com.template.cut.databinding.MaterialRecyclerItemBindingImpl;
import com.template.cut.databinding.MaterialResourceFragmentBindingImpl;
import com.template.cut.databinding.MyCloudCutTaskRecordRecyclerItemBindingImpl;
import com.template.cut.databinding.MyInviterActivityBindingImpl;
import com.template.cut.databinding.MyTaskListActivityBindingImpl;
import com.template.cut.databinding.NewDubberListRecyclerItemBindingImpl;
import com.template.cut.databinding.PaymentFinishActivityBindingImpl;
import com.template.cut.databinding.PeascodActivityBindingImpl;
import com.template.cut.databinding.PeascodDubbingActivityBindingImpl;
import com.template.cut.databinding.PeascodMotionVideoGenerateActivityBindingImpl;
import com.template.cut.databinding.PeascodMotionVideoMakeActivityBindingImpl;
import com.template.cut.databinding.PeascodMotionVideoRecordActivityBindingImpl;
import com.template.cut.databinding.PeascodVideoExampleRecyclerItemBindingImpl;
import com.template.cut.databinding.PeascodVideoMakeActivityBindingImpl;
import com.template.cut.databinding.PeascodVideoPreviewActivityBindingImpl;
import com.template.cut.databinding.PeascodVideoRecyclerItemBindingImpl;
import com.template.cut.databinding.PeascodVideoTagsRecyclerItemBindingImpl;
import com.template.cut.databinding.PeascodVideoTaskRecyclerItemBindingImpl;
import com.template.cut.databinding.PhoneLoginActivityBindingImpl;
import com.template.cut.databinding.PicTxtRecyclerItemBindingImpl;
import com.template.cut.databinding.QuestionActivityBindingImpl;
import com.template.cut.databinding.QuestionDetailsActivityBindingImpl;
import com.template.cut.databinding.QuestionImgRecyclerItemBindingImpl;
import com.template.cut.databinding.QuestionRecyclerItemBindingImpl;
import com.template.cut.databinding.ResourceActivityBindingImpl;
import com.template.cut.databinding.ResourceListRecyclerItemBindingImpl;
import com.template.cut.databinding.ResourcePicVideoActivityBindingImpl;
import com.template.cut.databinding.SaleListActivityBindingImpl;
import com.template.cut.databinding.SalesDetailsActivityBindingImpl;
import com.template.cut.databinding.ShortVideoDetailsActivityBindingImpl;
import com.template.cut.databinding.ShortVideoFragmentBindingImpl;
import com.template.cut.databinding.ShortVideoListRecyclerItemBindingImpl;
import com.template.cut.databinding.ShortVideoPicRecyclerItemBindingImpl;
import com.template.cut.databinding.ShowPeascodHelpDialogBindingImpl;
import com.template.cut.databinding.ShowRecommendDialogBindingImpl;
import com.template.cut.databinding.ShowUpgradeDialogBindingImpl;
import com.template.cut.databinding.SoundCloningActivityBindingImpl;
import com.template.cut.databinding.SoundCloningChildActivityBindingImpl;
import com.template.cut.databinding.SwitchFragmentBindingImpl;
import com.template.cut.databinding.SyjAiTxtRecyclerItemBindingImpl;
import com.template.cut.databinding.SyjCategoryActivityBindingImpl;
import com.template.cut.databinding.SyjCategoryChildFragmentBindingImpl;
import com.template.cut.databinding.SyjCategoryFragmentBindingImpl;
import com.template.cut.databinding.SyjInfoActivityBindingImpl;
import com.template.cut.databinding.SyjInfoRecyclerItemBindingImpl;
import com.template.cut.databinding.SyjTxtGenerateActivityBindingImpl;
import com.template.cut.databinding.TabCustomTxtBindingImpl;
import com.template.cut.databinding.TaskCenterFragmentBindingImpl;
import com.template.cut.databinding.TaskChildFragmentBindingImpl;
import com.template.cut.databinding.TaskFragmentBindingImpl;
import com.template.cut.databinding.TaskRecyclerItemBindingImpl;
import com.template.cut.databinding.TaskTitleRecyclerItemBindingImpl;
import com.template.cut.databinding.TaskVideoActivityBindingImpl;
import com.template.cut.databinding.TaskVideoPublishActivityBindingImpl;
import com.template.cut.databinding.TeamActivityBindingImpl;
import com.template.cut.databinding.ToolsMenuRecyclerItemBindingImpl;
import com.template.cut.databinding.TxtGenerationActivityBindingImpl;
import com.template.cut.databinding.TxtResultRecyclerItemBindingImpl;
import com.template.cut.databinding.VideoExamplesRecyclerItemBindingImpl;
import com.template.cut.databinding.VideoMaterialActivityBindingImpl;
import com.template.cut.databinding.VideoTuningActivityBindingImpl;
import com.template.cut.databinding.WhiteCutActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout here appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the internalGetViewDataBinding method chosen by (id - 1) /
 * 50, and its tag in InnerLayoutIdLookup. If the first two are missing, getDataBinder returns null
 * for that layout. A case placed in the wrong block is never reached, so that layout also gets
 * null. The constants are consecutive from 1 to 201, and the block split depends on that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal id 1 for activity_about, the lowest in use. SparseIntArray.get returns 0 for a
   * missing key, so 0 cannot stand for a real layout. (1 - 1) / 50 = 0 sends this id to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Id 2, activity_copy_writing: (2 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYCOPYWRITING = 2;

  /**
   * Id 3, activity_dubber: (3 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYDUBBER = 3;

  /**
   * Id 4, activity_dubber_config: (4 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYDUBBERCONFIG = 4;

  /**
   * Id 5, activity_dubber_details: (5 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYDUBBERDETAILS = 5;

  /**
   * Id 6, activity_dubber_task_success: (6 - 1) / 50 = 0, so internalGetViewDataBinding0 handles
   * it.
   */
  private static final int LAYOUT_ACTIVITYDUBBERTASKSUCCESS = 6;

  /**
   * Id 7, activity_first: (7 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYFIRST = 7;

  /**
   * Id 8, activity_first_image: (8 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYFIRSTIMAGE = 8;

  /**
   * Id 9, activity_guide_link: (9 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYGUIDELINK = 9;

  /**
   * Id 10, activity_image_to_text: (10 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYIMAGETOTEXT = 10;

  /**
   * Id 11, activity_invitation: (11 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYINVITATION = 11;

  /**
   * Id 12, activity_login: (12 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  /**
   * Id 13, activity_main: (13 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 13;

  /**
   * Id 14, activity_money_details: (14 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYMONEYDETAILS = 14;

  /**
   * Id 15, activity_my_account: (15 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYMYACCOUNT = 15;

  /**
   * Id 16, activity_render: (16 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYRENDER = 16;

  /**
   * Id 17, activity_render_video: (17 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYRENDERVIDEO = 17;

  /**
   * Id 18, activity_select_back_music: (18 - 1) / 50 = 0, so internalGetViewDataBinding0 handles
   * it.
   */
  private static final int LAYOUT_ACTIVITYSELECTBACKMUSIC = 18;

  /**
   * Id 19, activity_setting: (19 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 19;

  /**
   * Id 20, activity_soure_material: (20 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYSOUREMATERIAL = 20;

  /**
   * Id 21, activity_task_details: (21 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYTASKDETAILS = 21;

  /**
   * Id 22, activity_user_detail: (22 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYUSERDETAIL = 22;

  /**
   * Id 23, activity_video: (23 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYVIDEO = 23;

  /**
   * Id 24, activity_video_cutting_result: (24 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCUTTINGRESULT = 24;

  /**
   * Id 25, activity_video_cutting_single_result: (25 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCUTTINGSINGLERESULT = 25;

  /**
   * Id 26, activity_video_generation: (26 - 1) / 50 = 0, so internalGetViewDataBinding0 handles
   * it.
   */
  private static final int LAYOUT_ACTIVITYVIDEOGENERATION = 26;

  /**
   * Id 27, activity_vip: (27 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYVIP = 27;

  /**
   * Id 28, activity_web_view: (28 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

  /**
   * Id 29, activity_withdrawal_record: (29 - 1) / 50 = 0, so internalGetViewDataBinding0 handles
   * it.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 29;

  /**
   * Id 30, activity_wx_money: (30 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYWXMONEY = 30;

  /**
   * Id 31, ai_img_record_activity: (31 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_AIIMGRECORDACTIVITY = 31;

  /**
   * Id 32, ai_img_record_fragment: (32 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_AIIMGRECORDFRAGMENT = 32;

  /**
   * Id 33, buy_material_activity: (33 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_BUYMATERIALACTIVITY = 33;

  /**
   * Id 34, center_fragment: (34 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_CENTERFRAGMENT = 34;

  /**
   * Id 35, cloud_cut_account_activity: (35 - 1) / 50 = 0, so internalGetViewDataBinding0 handles
   * it.
   */
  private static final int LAYOUT_CLOUDCUTACCOUNTACTIVITY = 35;

  /**
   * Id 36, cloud_cut_balance_details_activity: (36 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_CLOUDCUTBALANCEDETAILSACTIVITY = 36;

  /**
   * Id 37, cloud_cut_task_child_fragment: (37 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_CLOUDCUTTASKCHILDFRAGMENT = 37;

  /**
   * Id 38, cloud_cut_task_details_activity: (38 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_CLOUDCUTTASKDETAILSACTIVITY = 38;

  /**
   * Id 39, cloud_cut_task_details_limit_recycler_item: (39 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_CLOUDCUTTASKDETAILSLIMITRECYCLERITEM = 39;

  /**
   * Id 40, cloud_cut_task_details_recycler_item: (40 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_CLOUDCUTTASKDETAILSRECYCLERITEM = 40;

  /**
   * Id 41, cloud_cut_task_details_reward_recycler_item: (41 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_CLOUDCUTTASKDETAILSREWARDRECYCLERITEM = 41;

  /**
   * Id 42, cloud_cut_task_details_works_recycler_item: (42 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_CLOUDCUTTASKDETAILSWORKSRECYCLERITEM = 42;

  /**
   * Id 43, cloud_cut_task_fragment: (43 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_CLOUDCUTTASKFRAGMENT = 43;

  /**
   * Id 44, cloud_cut_user_work_recycler_item: (44 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_CLOUDCUTUSERWORKRECYCLERITEM = 44;

  /**
   * Id 45, cloud_cut_verity_activity: (45 - 1) / 50 = 0, so internalGetViewDataBinding0 handles
   * it.
   */
  private static final int LAYOUT_CLOUDCUTVERITYACTIVITY = 45;

  /**
   * Id 46, cloud_cut_verity_card_activity: (46 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_CLOUDCUTVERITYCARDACTIVITY = 46;

  /**
   * Id 47, cloud_cut_verity_card_recycler_item: (47 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_CLOUDCUTVERITYCARDRECYCLERITEM = 47;

  /**
   * Id 48, cloud_cut_withdrawal_activity: (48 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_CLOUDCUTWITHDRAWALACTIVITY = 48;

  /**
   * Id 49, college_course_recycler_item: (49 - 1) / 50 = 0, so internalGetViewDataBinding0 handles
   * it.
   */
  private static final int LAYOUT_COLLEGECOURSERECYCLERITEM = 49;

  /**
   * Id 50, commission_level_activity, the last id of block 0. (50 - 1) / 50 = 49 / 50 = 0 keeps it
   * in internalGetViewDataBinding0. Without the minus one it would be routed to block 1.
   */
  private static final int LAYOUT_COMMISSIONLEVELACTIVITY = 50;

  /**
   * Id 51, commission_rank_activity, the first id of block 1: (51 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_COMMISSIONRANKACTIVITY = 51;

  /**
   * Id 52, configure_fragment: (52 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_CONFIGUREFRAGMENT = 52;

  /**
   * Id 53, consult_activity: (53 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_CONSULTACTIVITY = 53;

  /**
   * Id 54, creation_activity: (54 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_CREATIONACTIVITY = 54;

  /**
   * Id 55, creation_result_activity: (55 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_CREATIONRESULTACTIVITY = 55;

  /**
   * Id 56, cut_task_details_activity: (56 - 1) / 50 = 1, so internalGetViewDataBinding1 handles
   * it.
   */
  private static final int LAYOUT_CUTTASKDETAILSACTIVITY = 56;

  /**
   * Id 57, cut_task_recycler_item: (57 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_CUTTASKRECYCLERITEM = 57;

  /**
   * Id 58, dialog_cdk: (58 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGCDK = 58;

  /**
   * Id 59, dialog_invitation: (59 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGINVITATION = 59;

  /**
   * Id 60, dialog_invite_friends: (60 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGINVITEFRIENDS = 60;

  /**
   * Id 61, dialog_old_cdk: (61 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGOLDCDK = 61;

  /**
   * Id 62, dialog_peascod_official: (62 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGPEASCODOFFICIAL = 62;

  /**
   * Id 63, dialog_privacy: (63 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGPRIVACY = 63;

  /**
   * Id 64, dialog_recommend_recycler_item: (64 - 1) / 50 = 1, so internalGetViewDataBinding1
   * handles it.
   */
  private static final int LAYOUT_DIALOGRECOMMENDRECYCLERITEM = 64;

  /**
   * Id 65, dialog_registration_task_state: (65 - 1) / 50 = 1, so internalGetViewDataBinding1
   * handles it.
   */
  private static final int LAYOUT_DIALOGREGISTRATIONTASKSTATE = 65;

  /**
   * Id 66, dialog_service_guide: (66 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGSERVICEGUIDE = 66;

  /**
   * Id 67, dialog_short_video_tips: (67 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGSHORTVIDEOTIPS = 67;

  /**
   * Id 68, dialog_task_study: (68 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGTASKSTUDY = 68;

  /**
   * Id 69, dialog_task_video_hint: (69 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGTASKVIDEOHINT = 69;

  /**
   * Id 70, dialog_task_video_link_input: (70 - 1) / 50 = 1, so internalGetViewDataBinding1 handles
   * it.
   */
  private static final int LAYOUT_DIALOGTASKVIDEOLINKINPUT = 70;

  /**
   * Id 71, dialog_vip: (71 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGVIP = 71;

  /**
   * Id 72, dialog_vip_times: (72 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGVIPTIMES = 72;

  /**
   * Id 73, dialog_voice_setting: (73 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGVOICESETTING = 73;

  /**
   * Id 74, dialog_wxchaetaccount: (74 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGWXCHAETACCOUNT = 74;

  /**
   * Id 75, dialog_wxchaetgroup: (75 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGWXCHAETGROUP = 75;

  /**
   * Id 76, dialogdoublefunction: (76 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DIALOGDOUBLEFUNCTION = 76;

  /**
   * Id 77, dubber_list_fragment: (77 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_DUBBERLISTFRAGMENT = 77;

  /**
   * Id 78, dubber_mood_recycler_item: (78 - 1) / 50 = 1, so internalGetViewDataBinding1 handles
   * it.
   */
  private static final int LAYOUT_DUBBERMOODRECYCLERITEM = 78;

  /**
   * Id 79, fragment_copytext_source: (79 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTCOPYTEXTSOURCE = 79;

  /**
   * Id 80, fragment_course: (80 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTCOURSE = 80;

  /**
   * Id 81, fragment_details_friends: (81 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTDETAILSFRIENDS = 81;

  /**
   * Id 82, fragment_details_money: (82 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTDETAILSMONEY = 82;

  /**
   * Id 83, fragment_distr_data: (83 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTDISTRDATA = 83;

  /**
   * Id 84, fragment_distribution: (84 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTDISTRIBUTION = 84;

  /**
   * Id 85, fragment_home: (85 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTHOME = 85;

  /**
   * Id 86, fragment_home_data: (86 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTHOMEDATA = 86;

  /**
   * Id 87, fragment_moreimage_source: (87 - 1) / 50 = 1, so internalGetViewDataBinding1 handles
   * it.
   */
  private static final int LAYOUT_FRAGMENTMOREIMAGESOURCE = 87;

  /**
   * Id 88, fragment_my: (88 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTMY = 88;

  /**
   * Id 89, fragment_oneimage_source: (89 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTONEIMAGESOURCE = 89;

  /**
   * Id 90, fragment_select_music: (90 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTSELECTMUSIC = 90;

  /**
   * Id 91, fragment_team: (91 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTTEAM = 91;

  /**
   * Id 92, fragment_tool: (92 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRAGMENTTOOL = 92;

  /**
   * Id 93, fragment_video_generation: (93 - 1) / 50 = 1, so internalGetViewDataBinding1 handles
   * it.
   */
  private static final int LAYOUT_FRAGMENTVIDEOGENERATION = 93;

  /**
   * Id 94, fragment_videodownload_source: (94 - 1) / 50 = 1, so internalGetViewDataBinding1
   * handles it.
   */
  private static final int LAYOUT_FRAGMENTVIDEODOWNLOADSOURCE = 94;

  /**
   * Id 95, free_example_fragment: (95 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FREEEXAMPLEFRAGMENT = 95;

  /**
   * Id 96, friend_details_activity: (96 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_FRIENDDETAILSACTIVITY = 96;

  /**
   * Id 97, goods_video_examples_activity: (97 - 1) / 50 = 1, so internalGetViewDataBinding1
   * handles it.
   */
  private static final int LAYOUT_GOODSVIDEOEXAMPLESACTIVITY = 97;

  /**
   * Id 98, help_center_child_fragment: (98 - 1) / 50 = 1, so internalGetViewDataBinding1 handles
   * it.
   */
  private static final int LAYOUT_HELPCENTERCHILDFRAGMENT = 98;

  /**
   * Id 99, help_center_fragment: (99 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_HELPCENTERFRAGMENT = 99;

  /**
   * Id 100, home_child_fragment, the last id of block 1: (100 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 handles it.
   */
  private static final int LAYOUT_HOMECHILDFRAGMENT = 100;

  /**
   * Id 101, img_record_grid_recycler_item, the first id of block 2: (101 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_IMGRECORDGRIDRECYCLERITEM = 101;

  /**
   * Id 102, img_record_linear_recycler_item: (102 - 1) / 50 = 2, so internalGetViewDataBinding2
   * handles it.
   */
  private static final int LAYOUT_IMGRECORDLINEARRECYCLERITEM = 102;

  /**
   * Id 103, include_base_title, the only layout whose binding is built from a View array. It is
   * matched both in internalGetViewDataBinding2 ((103 - 1) / 50 = 2) and in the View[] overload of
   * getDataBinder.
   */
  private static final int LAYOUT_INCLUDEBASETITLE = 103;

  /**
   * Id 104, item_cloud_cut_balance_recycler_item: (104 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCLOUDCUTBALANCERECYCLERITEM = 104;

  /**
   * Id 105, item_cloud_cut_task_horizontal_recycler_item: (105 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCLOUDCUTTASKHORIZONTALRECYCLERITEM = 105;

  /**
   * Id 106, item_cloud_cut_task_vertical_recycler_item: (106 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCLOUDCUTTASKVERTICALRECYCLERITEM = 106;

  /**
   * Id 107, item_cloud_cut_withdraw_recycler_item: (107 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCLOUDCUTWITHDRAWRECYCLERITEM = 107;

  /**
   * Id 108, item_config_mood: (108 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCONFIGMOOD = 108;

  /**
   * Id 109, item_copy_wiriting: (109 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCOPYWIRITING = 109;

  /**
   * Id 110, item_course2: (110 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCOURSE2 = 110;

  /**
   * Id 111, item_creation_configure_styles_grid: (111 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCREATIONCONFIGURESTYLESGRID = 111;

  /**
   * Id 112, item_creation_configure_styles_linear: (112 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCREATIONCONFIGURESTYLESLINEAR = 112;

  /**
   * Id 113, item_cut_task_level: (113 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMCUTTASKLEVEL = 113;

  /**
   * Id 114, item_distr_viewdata: (114 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMDISTRVIEWDATA = 114;

  /**
   * Id 115, item_dubber: (115 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMDUBBER = 115;

  /**
   * Id 116, item_dubbing_details_select: (116 - 1) / 50 = 2, so internalGetViewDataBinding2
   * handles it.
   */
  private static final int LAYOUT_ITEMDUBBINGDETAILSSELECT = 116;

  /**
   * Id 117, item_dubbing_dubber_list: (117 - 1) / 50 = 2, so internalGetViewDataBinding2 handles
   * it.
   */
  private static final int LAYOUT_ITEMDUBBINGDUBBERLIST = 117;

  /**
   * Id 118, item_fiends: (118 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMFIENDS = 118;

  /**
   * Id 119, item_free_example: (119 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMFREEEXAMPLE = 119;

  /**
   * Id 120, item_home: (120 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMHOME = 120;

  /**
   * Id 121, item_loading_code: (121 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMLOADINGCODE = 121;

  /**
   * Id 122, item_money_details: (122 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMMONEYDETAILS = 122;

  /**
   * Id 123, item_mood: (123 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMMOOD = 123;

  /**
   * Id 124, item_more_image: (124 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMMOREIMAGE = 124;

  /**
   * Id 125, item_my: (125 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMMY = 125;

  /**
   * Id 126, item_my_creation_video: (126 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMMYCREATIONVIDEO = 126;

  /**
   * Id 127, item_my_friends: (127 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMMYFRIENDS = 127;

  /**
   * Id 128, item_record: (128 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMRECORD = 128;

  /**
   * Id 129, item_result_videos: (129 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMRESULTVIDEOS = 129;

  /**
   * Id 130, item_selectback_music: (130 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMSELECTBACKMUSIC = 130;

  /**
   * Id 131, item_task_detals_image: (131 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMTASKDETALSIMAGE = 131;

  /**
   * Id 132, item_vip_package: (132 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMVIPPACKAGE = 132;

  /**
   * Id 133, item_vip_package_flat: (133 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMVIPPACKAGEFLAT = 133;

  /**
   * Id 134, item_wx_money_select: (134 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_ITEMWXMONEYSELECT = 134;

  /**
   * Id 135, material_catalogue_child_recycler_item: (135 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_MATERIALCATALOGUECHILDRECYCLERITEM = 135;

  /**
   * Id 136, material_catalogue_recycler_item: (136 - 1) / 50 = 2, so internalGetViewDataBinding2
   * handles it.
   */
  private static final int LAYOUT_MATERIALCATALOGUERECYCLERITEM = 136;

  /**
   * Id 137, material_detail_pic_recycler_item: (137 - 1) / 50 = 2, so internalGetViewDataBinding2
   * handles it.
   */
  private static final int LAYOUT_MATERIALDETAILPICRECYCLERITEM = 137;

  /**
   * Id 138, material_details_activity: (138 - 1) / 50 = 2, so internalGetViewDataBinding2 handles
   * it.
   */
  private static final int LAYOUT_MATERIALDETAILSACTIVITY = 138;

  /**
   * Id 139, material_fragment: (139 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_MATERIALFRAGMENT = 139;

  /**
   * Id 140, material_recycler_item: (140 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_MATERIALRECYCLERITEM = 140;

  /**
   * Id 141, material_resource_fragment: (141 - 1) / 50 = 2, so internalGetViewDataBinding2 handles
   * it.
   */
  private static final int LAYOUT_MATERIALRESOURCEFRAGMENT = 141;

  /**
   * Id 142, my_cloud_cut_task_record_recycler_item: (142 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_MYCLOUDCUTTASKRECORDRECYCLERITEM = 142;

  /**
   * Id 143, my_inviter_activity: (143 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_MYINVITERACTIVITY = 143;

  /**
   * Id 144, my_task_list_activity: (144 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_MYTASKLISTACTIVITY = 144;

  /**
   * Id 145, new_dubber_list_recycler_item: (145 - 1) / 50 = 2, so internalGetViewDataBinding2
   * handles it.
   */
  private static final int LAYOUT_NEWDUBBERLISTRECYCLERITEM = 145;

  /**
   * Id 146, payment_finish_activity: (146 - 1) / 50 = 2, so internalGetViewDataBinding2 handles
   * it.
   */
  private static final int LAYOUT_PAYMENTFINISHACTIVITY = 146;

  /**
   * Id 147, peascod_activity: (147 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_PEASCODACTIVITY = 147;

  /**
   * Id 148, peascod_dubbing_activity: (148 - 1) / 50 = 2, so internalGetViewDataBinding2 handles
   * it.
   */
  private static final int LAYOUT_PEASCODDUBBINGACTIVITY = 148;

  /**
   * Id 149, peascod_motion_video_generate_activity: (149 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_PEASCODMOTIONVIDEOGENERATEACTIVITY = 149;

  /**
   * Id 150, peascod_motion_video_make_activity, the last id of block 2: (150 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_PEASCODMOTIONVIDEOMAKEACTIVITY = 150;

  /**
   * Id 151, peascod_motion_video_record_activity, the first id of block 3: (151 - 1) / 50 = 3, so
   * internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_PEASCODMOTIONVIDEORECORDACTIVITY = 151;

  /**
   * Id 152, peascod_video_example_recycler_item: (152 - 1) / 50 = 3, so
   * internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_PEASCODVIDEOEXAMPLERECYCLERITEM = 152;

  /**
   * Id 153, peascod_video_make_activity: (153 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_PEASCODVIDEOMAKEACTIVITY = 153;

  /**
   * Id 154, peascod_video_preview_activity: (154 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_PEASCODVIDEOPREVIEWACTIVITY = 154;

  /**
   * Id 155, peascod_video_recycler_item: (155 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_PEASCODVIDEORECYCLERITEM = 155;

  /**
   * Id 156, peascod_video_tags_recycler_item: (156 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_PEASCODVIDEOTAGSRECYCLERITEM = 156;

  /**
   * Id 157, peascod_video_task_recycler_item: (157 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_PEASCODVIDEOTASKRECYCLERITEM = 157;

  /**
   * Id 158, phone_login_activity: (158 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_PHONELOGINACTIVITY = 158;

  /**
   * Id 159, pic_txt_recycler_item: (159 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_PICTXTRECYCLERITEM = 159;

  /**
   * Id 160, question_activity: (160 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_QUESTIONACTIVITY = 160;

  /**
   * Id 161, question_details_activity: (161 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_QUESTIONDETAILSACTIVITY = 161;

  /**
   * Id 162, question_img_recycler_item: (162 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_QUESTIONIMGRECYCLERITEM = 162;

  /**
   * Id 163, question_recycler_item: (163 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_QUESTIONRECYCLERITEM = 163;

  /**
   * Id 164, resource_activity: (164 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_RESOURCEACTIVITY = 164;

  /**
   * Id 165, resource_list_recycler_item: (165 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_RESOURCELISTRECYCLERITEM = 165;

  /**
   * Id 166, resource_pic_video_activity: (166 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_RESOURCEPICVIDEOACTIVITY = 166;

  /**
   * Id 167, sale_list_activity: (167 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SALELISTACTIVITY = 167;

  /**
   * Id 168, sales_details_activity: (168 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SALESDETAILSACTIVITY = 168;

  /**
   * Id 169, short_video_details_activity: (169 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_SHORTVIDEODETAILSACTIVITY = 169;

  /**
   * Id 170, short_video_fragment: (170 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SHORTVIDEOFRAGMENT = 170;

  /**
   * Id 171, short_video_list_recycler_item: (171 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_SHORTVIDEOLISTRECYCLERITEM = 171;

  /**
   * Id 172, short_video_pic_recycler_item: (172 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_SHORTVIDEOPICRECYCLERITEM = 172;

  /**
   * Id 173, show_peascod_help_dialog: (173 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_SHOWPEASCODHELPDIALOG = 173;

  /**
   * Id 174, show_recommend_dialog: (174 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SHOWRECOMMENDDIALOG = 174;

  /**
   * Id 175, show_upgrade_dialog: (175 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SHOWUPGRADEDIALOG = 175;

  /**
   * Id 176, sound_cloning_activity: (176 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SOUNDCLONINGACTIVITY = 176;

  /**
   * Id 177, sound_cloning_child_activity: (177 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_SOUNDCLONINGCHILDACTIVITY = 177;

  /**
   * Id 178, switch_fragment: (178 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SWITCHFRAGMENT = 178;

  /**
   * Id 179, syj_ai_txt_recycler_item: (179 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_SYJAITXTRECYCLERITEM = 179;

  /**
   * Id 180, syj_category_activity: (180 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SYJCATEGORYACTIVITY = 180;

  /**
   * Id 181, syj_category_child_fragment: (181 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_SYJCATEGORYCHILDFRAGMENT = 181;

  /**
   * Id 182, syj_category_fragment: (182 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SYJCATEGORYFRAGMENT = 182;

  /**
   * Id 183, syj_info_activity: (183 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SYJINFOACTIVITY = 183;

  /**
   * Id 184, syj_info_recycler_item: (184 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_SYJINFORECYCLERITEM = 184;

  /**
   * Id 185, syj_txt_generate_activity: (185 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_SYJTXTGENERATEACTIVITY = 185;

  /**
   * Id 186, tab_custom_txt: (186 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_TABCUSTOMTXT = 186;

  /**
   * Id 187, task_center_fragment: (187 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_TASKCENTERFRAGMENT = 187;

  /**
   * Id 188, task_child_fragment: (188 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_TASKCHILDFRAGMENT = 188;

  /**
   * Id 189, task_fragment: (189 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_TASKFRAGMENT = 189;

  /**
   * Id 190, task_recycler_item: (190 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_TASKRECYCLERITEM = 190;

  /**
   * Id 191, task_title_recycler_item: (191 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_TASKTITLERECYCLERITEM = 191;

  /**
   * Id 192, task_video_activity: (192 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_TASKVIDEOACTIVITY = 192;

  /**
   * Id 193, task_video_publish_activity: (193 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_TASKVIDEOPUBLISHACTIVITY = 193;

  /**
   * Id 194, team_activity: (194 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_TEAMACTIVITY = 194;

  /**
   * Id 195, tools_menu_recycler_item: (195 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_TOOLSMENURECYCLERITEM = 195;

  /**
   * Id 196, txt_generation_activity: (196 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_TXTGENERATIONACTIVITY = 196;

  /**
   * Id 197, txt_result_recycler_item: (197 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_TXTRESULTRECYCLERITEM = 197;

  /**
   * Id 198, video_examples_recycler_item: (198 - 1) / 50 = 3, so internalGetViewDataBinding3
   * handles it.
   */
  private static final int LAYOUT_VIDEOEXAMPLESRECYCLERITEM = 198;

  /**
   * Id 199, video_material_activity: (199 - 1) / 50 = 3, so internalGetViewDataBinding3 handles
   * it.
   */
  private static final int LAYOUT_VIDEOMATERIALACTIVITY = 199;

  /**
   * Id 200, video_tuning_activity, the last id of block 3: (200 - 1) / 50 = 3, so
   * internalGetViewDataBinding3 handles it.
   */
  private static final int LAYOUT_VIDEOTUNINGACTIVITY = 200;

  /**
   * Id 201, white_cut_activity, the highest id and the only one in block 4: (201 - 1) / 50 = 4. A
   * layout given id 202 would also fall in block 4, so its case belongs in
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_WHITECUTACTIVITY = 201;

  /**
   * Keyed by the layoutId values that getDataBinder receives, such as R.layout.activity_main, with
   * the LAYOUT_ constants as values. A key that is absent reads back as 0, which no constant uses,
   * so callers treat any value above 0 as a known layout. The initial capacity of 201 matches the
   * number of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  static {
    // Runs once at class initialization, before any lookup can read the table. SparseIntArray
    // keeps its keys sorted itself, so the order of these puts only matters for reading. A second
    // put with the same key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Each put pairs a layout with the constant of the same name. If one were paired with the
    // wrong constant, that layout's view would be checked against another layout's tag and would
    // throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copy_writing, LAYOUT_ACTIVITYCOPYWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dubber, LAYOUT_ACTIVITYDUBBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dubber_config, LAYOUT_ACTIVITYDUBBERCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dubber_details, LAYOUT_ACTIVITYDUBBERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dubber_task_success, LAYOUT_ACTIVITYDUBBERTASKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_image, LAYOUT_ACTIVITYFIRSTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_link, LAYOUT_ACTIVITYGUIDELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_to_text, LAYOUT_ACTIVITYIMAGETOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_details, LAYOUT_ACTIVITYMONEYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_render, LAYOUT_ACTIVITYRENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_render_video, LAYOUT_ACTIVITYRENDERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_back_music, LAYOUT_ACTIVITYSELECTBACKMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_soure_material, LAYOUT_ACTIVITYSOUREMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_details, LAYOUT_ACTIVITYTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_cutting_result, LAYOUT_ACTIVITYVIDEOCUTTINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_cutting_single_result, LAYOUT_ACTIVITYVIDEOCUTTINGSINGLERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_generation, LAYOUT_ACTIVITYVIDEOGENERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_money, LAYOUT_ACTIVITYWXMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_img_record_activity, LAYOUT_AIIMGRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_img_record_fragment, LAYOUT_AIIMGRECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_material_activity, LAYOUT_BUYMATERIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.center_fragment, LAYOUT_CENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_account_activity, LAYOUT_CLOUDCUTACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_balance_details_activity, LAYOUT_CLOUDCUTBALANCEDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_task_child_fragment, LAYOUT_CLOUDCUTTASKCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_task_details_activity, LAYOUT_CLOUDCUTTASKDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_task_details_limit_recycler_item, LAYOUT_CLOUDCUTTASKDETAILSLIMITRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_task_details_recycler_item, LAYOUT_CLOUDCUTTASKDETAILSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_task_details_reward_recycler_item, LAYOUT_CLOUDCUTTASKDETAILSREWARDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_task_details_works_recycler_item, LAYOUT_CLOUDCUTTASKDETAILSWORKSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_task_fragment, LAYOUT_CLOUDCUTTASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_user_work_recycler_item, LAYOUT_CLOUDCUTUSERWORKRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_verity_activity, LAYOUT_CLOUDCUTVERITYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_verity_card_activity, LAYOUT_CLOUDCUTVERITYCARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_verity_card_recycler_item, LAYOUT_CLOUDCUTVERITYCARDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_cut_withdrawal_activity, LAYOUT_CLOUDCUTWITHDRAWALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.college_course_recycler_item, LAYOUT_COLLEGECOURSERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commission_level_activity, LAYOUT_COMMISSIONLEVELACTIVITY);
    // The first put whose value falls in block 1. Its R.layout key can be any number, because only
    // the stored value 51 decides the block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commission_rank_activity, LAYOUT_COMMISSIONRANKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.configure_fragment, LAYOUT_CONFIGUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consult_activity, LAYOUT_CONSULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creation_activity, LAYOUT_CREATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creation_result_activity, LAYOUT_CREATIONRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cut_task_details_activity, LAYOUT_CUTTASKDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cut_task_recycler_item, LAYOUT_CUTTASKRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cdk, LAYOUT_DIALOGCDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation, LAYOUT_DIALOGINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_friends, LAYOUT_DIALOGINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_old_cdk, LAYOUT_DIALOGOLDCDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_peascod_official, LAYOUT_DIALOGPEASCODOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_recycler_item, LAYOUT_DIALOGRECOMMENDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_registration_task_state, LAYOUT_DIALOGREGISTRATIONTASKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_guide, LAYOUT_DIALOGSERVICEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_short_video_tips, LAYOUT_DIALOGSHORTVIDEOTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_study, LAYOUT_DIALOGTASKSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_video_hint, LAYOUT_DIALOGTASKVIDEOHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_video_link_input, LAYOUT_DIALOGTASKVIDEOLINKINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_times, LAYOUT_DIALOGVIPTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_setting, LAYOUT_DIALOGVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wxchaetaccount, LAYOUT_DIALOGWXCHAETACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wxchaetgroup, LAYOUT_DIALOGWXCHAETGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogdoublefunction, LAYOUT_DIALOGDOUBLEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_list_fragment, LAYOUT_DUBBERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dubber_mood_recycler_item, LAYOUT_DUBBERMOODRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copytext_source, LAYOUT_FRAGMENTCOPYTEXTSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_friends, LAYOUT_FRAGMENTDETAILSFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_money, LAYOUT_FRAGMENTDETAILSMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distr_data, LAYOUT_FRAGMENTDISTRDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distribution, LAYOUT_FRAGMENTDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_data, LAYOUT_FRAGMENTHOMEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moreimage_source, LAYOUT_FRAGMENTMOREIMAGESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oneimage_source, LAYOUT_FRAGMENTONEIMAGESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_music, LAYOUT_FRAGMENTSELECTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team, LAYOUT_FRAGMENTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_generation, LAYOUT_FRAGMENTVIDEOGENERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videodownload_source, LAYOUT_FRAGMENTVIDEODOWNLOADSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_example_fragment, LAYOUT_FREEEXAMPLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_details_activity, LAYOUT_FRIENDDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_video_examples_activity, LAYOUT_GOODSVIDEOEXAMPLESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_center_child_fragment, LAYOUT_HELPCENTERCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_center_fragment, LAYOUT_HELPCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_child_fragment, LAYOUT_HOMECHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_record_grid_recycler_item, LAYOUT_IMGRECORDGRIDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_record_linear_recycler_item, LAYOUT_IMGRECORDLINEARRECYCLERITEM);
    // include_base_title reaches both getDataBinder overloads through this single entry, since
    // both read this table before checking the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_base_title, LAYOUT_INCLUDEBASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_cut_balance_recycler_item, LAYOUT_ITEMCLOUDCUTBALANCERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_cut_task_horizontal_recycler_item, LAYOUT_ITEMCLOUDCUTTASKHORIZONTALRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_cut_task_vertical_recycler_item, LAYOUT_ITEMCLOUDCUTTASKVERTICALRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_cut_withdraw_recycler_item, LAYOUT_ITEMCLOUDCUTWITHDRAWRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_config_mood, LAYOUT_ITEMCONFIGMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copy_wiriting, LAYOUT_ITEMCOPYWIRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course2, LAYOUT_ITEMCOURSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_configure_styles_grid, LAYOUT_ITEMCREATIONCONFIGURESTYLESGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_configure_styles_linear, LAYOUT_ITEMCREATIONCONFIGURESTYLESLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cut_task_level, LAYOUT_ITEMCUTTASKLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_distr_viewdata, LAYOUT_ITEMDISTRVIEWDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dubber, LAYOUT_ITEMDUBBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dubbing_details_select, LAYOUT_ITEMDUBBINGDETAILSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dubbing_dubber_list, LAYOUT_ITEMDUBBINGDUBBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fiends, LAYOUT_ITEMFIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_example, LAYOUT_ITEMFREEEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_code, LAYOUT_ITEMLOADINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_details, LAYOUT_ITEMMONEYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood, LAYOUT_ITEMMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_image, LAYOUT_ITEMMOREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my, LAYOUT_ITEMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_creation_video, LAYOUT_ITEMMYCREATIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_friends, LAYOUT_ITEMMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record, LAYOUT_ITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_videos, LAYOUT_ITEMRESULTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectback_music, LAYOUT_ITEMSELECTBACKMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_detals_image, LAYOUT_ITEMTASKDETALSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_package, LAYOUT_ITEMVIPPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_package_flat, LAYOUT_ITEMVIPPACKAGEFLAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wx_money_select, LAYOUT_ITEMWXMONEYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_catalogue_child_recycler_item, LAYOUT_MATERIALCATALOGUECHILDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_catalogue_recycler_item, LAYOUT_MATERIALCATALOGUERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_detail_pic_recycler_item, LAYOUT_MATERIALDETAILPICRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_details_activity, LAYOUT_MATERIALDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_fragment, LAYOUT_MATERIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_recycler_item, LAYOUT_MATERIALRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_resource_fragment, LAYOUT_MATERIALRESOURCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_cloud_cut_task_record_recycler_item, LAYOUT_MYCLOUDCUTTASKRECORDRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_inviter_activity, LAYOUT_MYINVITERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_task_list_activity, LAYOUT_MYTASKLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dubber_list_recycler_item, LAYOUT_NEWDUBBERLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_finish_activity, LAYOUT_PAYMENTFINISHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_activity, LAYOUT_PEASCODACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_dubbing_activity, LAYOUT_PEASCODDUBBINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_motion_video_generate_activity, LAYOUT_PEASCODMOTIONVIDEOGENERATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_motion_video_make_activity, LAYOUT_PEASCODMOTIONVIDEOMAKEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_motion_video_record_activity, LAYOUT_PEASCODMOTIONVIDEORECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_video_example_recycler_item, LAYOUT_PEASCODVIDEOEXAMPLERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_video_make_activity, LAYOUT_PEASCODVIDEOMAKEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_video_preview_activity, LAYOUT_PEASCODVIDEOPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_video_recycler_item, LAYOUT_PEASCODVIDEORECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_video_tags_recycler_item, LAYOUT_PEASCODVIDEOTAGSRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peascod_video_task_recycler_item, LAYOUT_PEASCODVIDEOTASKRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_login_activity, LAYOUT_PHONELOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pic_txt_recycler_item, LAYOUT_PICTXTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_activity, LAYOUT_QUESTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_details_activity, LAYOUT_QUESTIONDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_img_recycler_item, LAYOUT_QUESTIONIMGRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_recycler_item, LAYOUT_QUESTIONRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_activity, LAYOUT_RESOURCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_list_recycler_item, LAYOUT_RESOURCELISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_pic_video_activity, LAYOUT_RESOURCEPICVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sale_list_activity, LAYOUT_SALELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sales_details_activity, LAYOUT_SALESDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_video_details_activity, LAYOUT_SHORTVIDEODETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_video_fragment, LAYOUT_SHORTVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_video_list_recycler_item, LAYOUT_SHORTVIDEOLISTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.short_video_pic_recycler_item, LAYOUT_SHORTVIDEOPICRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_peascod_help_dialog, LAYOUT_SHOWPEASCODHELPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_recommend_dialog, LAYOUT_SHOWRECOMMENDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_upgrade_dialog, LAYOUT_SHOWUPGRADEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_cloning_activity, LAYOUT_SOUNDCLONINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_cloning_child_activity, LAYOUT_SOUNDCLONINGCHILDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_fragment, LAYOUT_SWITCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syj_ai_txt_recycler_item, LAYOUT_SYJAITXTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syj_category_activity, LAYOUT_SYJCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syj_category_child_fragment, LAYOUT_SYJCATEGORYCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syj_category_fragment, LAYOUT_SYJCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syj_info_activity, LAYOUT_SYJINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syj_info_recycler_item, LAYOUT_SYJINFORECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syj_txt_generate_activity, LAYOUT_SYJTXTGENERATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_custom_txt, LAYOUT_TABCUSTOMTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_center_fragment, LAYOUT_TASKCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_child_fragment, LAYOUT_TASKCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment, LAYOUT_TASKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_recycler_item, LAYOUT_TASKRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_title_recycler_item, LAYOUT_TASKTITLERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_video_activity, LAYOUT_TASKVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_video_publish_activity, LAYOUT_TASKVIDEOPUBLISHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_activity, LAYOUT_TEAMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_menu_recycler_item, LAYOUT_TOOLSMENURECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txt_generation_activity, LAYOUT_TXTGENERATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txt_result_recycler_item, LAYOUT_TXTRESULTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_examples_recycler_item, LAYOUT_VIDEOEXAMPLESRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_material_activity, LAYOUT_VIDEOMATERIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_tuning_activity, LAYOUT_VIDEOTUNINGACTIVITY);
    // Last of the 201 puts. This count must stay equal to the number of LAYOUT_ constants for
    // every layout to be reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.white_cut_activity, LAYOUT_WHITECUTACTIVITY);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the ids where (id - 1) / 50 = 0. Each case
   * compares the tag with one exact string, layout/<name>_0. On a match it constructs that
   * layout's binding from the component and the view. A tag that does not match throws
   * IllegalArgumentException with the layout name and the tag received. An internalId outside 1 to
   * 50 matches no case and the method returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the value taken from INTERNAL_LAYOUT_ID_LOOKUP, not the layoutId that
    // getDataBinder received. Passing a raw layoutId here would not reach the intended case.
    switch(internalId) {
      // Id 1. A view tagged layout/activity_about_0 yields an ActivityAboutBindingImpl. A tag for
      // any other layout, or the same name with a different suffix such as _1, reaches the throw.
      case  LAYOUT_ACTIVITYABOUT: {
        // The string literal is the receiver of equals, so a null tag compares false instead of
        // throwing NullPointerException. getDataBinder has already rejected a null tag before
        // calling here.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Thrown when the layout id matched but the tag did not. The message includes the received
        // tag, so the mismatch can be seen in the exception.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOPYWRITING: {
        if ("layout/activity_copy_writing_0".equals(tag)) {
          return new ActivityCopyWritingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_copy_writing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUBBER: {
        if ("layout/activity_dubber_0".equals(tag)) {
          return new ActivityDubberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dubber is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUBBERCONFIG: {
        if ("layout/activity_dubber_config_0".equals(tag)) {
          return new ActivityDubberConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dubber_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUBBERDETAILS: {
        if ("layout/activity_dubber_details_0".equals(tag)) {
          return new ActivityDubberDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dubber_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUBBERTASKSUCCESS: {
        if ("layout/activity_dubber_task_success_0".equals(tag)) {
          return new ActivityDubberTaskSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dubber_task_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRST: {
        if ("layout/activity_first_0".equals(tag)) {
          return new ActivityFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRSTIMAGE: {
        if ("layout/activity_first_image_0".equals(tag)) {
          return new ActivityFirstImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDELINK: {
        if ("layout/activity_guide_link_0".equals(tag)) {
          return new ActivityGuideLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGETOTEXT: {
        if ("layout/activity_image_to_text_0".equals(tag)) {
          return new ActivityImageToTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_to_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATION: {
        if ("layout/activity_invitation_0".equals(tag)) {
          return new ActivityInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Worked path: getDataBinder(component, view, R.layout.activity_main) looks up 13, and (13 -
      // 1) / 50 = 0 leads here. With the tag layout/activity_main_0 the result is
      // ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONEYDETAILS: {
        if ("layout/activity_money_details_0".equals(tag)) {
          return new ActivityMoneyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_money_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNT: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENDER: {
        if ("layout/activity_render_0".equals(tag)) {
          return new ActivityRenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_render is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENDERVIDEO: {
        if ("layout/activity_render_video_0".equals(tag)) {
          return new ActivityRenderVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_render_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTBACKMUSIC: {
        if ("layout/activity_select_back_music_0".equals(tag)) {
          return new ActivitySelectBackMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_back_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUREMATERIAL: {
        if ("layout/activity_soure_material_0".equals(tag)) {
          return new ActivitySoureMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_soure_material is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKDETAILS: {
        if ("layout/activity_task_details_0".equals(tag)) {
          return new ActivityTaskDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAIL: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCUTTINGRESULT: {
        if ("layout/activity_video_cutting_result_0".equals(tag)) {
          return new ActivityVideoCuttingResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_cutting_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCUTTINGSINGLERESULT: {
        if ("layout/activity_video_cutting_single_result_0".equals(tag)) {
          return new ActivityVideoCuttingSingleResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_cutting_single_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOGENERATION: {
        if ("layout/activity_video_generation_0".equals(tag)) {
          return new ActivityVideoGenerationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_generation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
        if ("layout/activity_withdrawal_record_0".equals(tag)) {
          return new ActivityWithdrawalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWXMONEY: {
        if ("layout/activity_wx_money_0".equals(tag)) {
          return new ActivityWxMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_money is invalid. Received: " + tag);
      }
      case  LAYOUT_AIIMGRECORDACTIVITY: {
        if ("layout/ai_img_record_activity_0".equals(tag)) {
          return new AiImgRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_img_record_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_AIIMGRECORDFRAGMENT: {
        if ("layout/ai_img_record_fragment_0".equals(tag)) {
          return new AiImgRecordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_img_record_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BUYMATERIALACTIVITY: {
        if ("layout/buy_material_activity_0".equals(tag)) {
          return new BuyMaterialActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_material_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CENTERFRAGMENT: {
        if ("layout/center_fragment_0".equals(tag)) {
          return new CenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for center_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTACCOUNTACTIVITY: {
        if ("layout/cloud_cut_account_activity_0".equals(tag)) {
          return new CloudCutAccountActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_account_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTBALANCEDETAILSACTIVITY: {
        if ("layout/cloud_cut_balance_details_activity_0".equals(tag)) {
          return new CloudCutBalanceDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_balance_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTTASKCHILDFRAGMENT: {
        if ("layout/cloud_cut_task_child_fragment_0".equals(tag)) {
          return new CloudCutTaskChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_task_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTTASKDETAILSACTIVITY: {
        if ("layout/cloud_cut_task_details_activity_0".equals(tag)) {
          return new CloudCutTaskDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_task_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTTASKDETAILSLIMITRECYCLERITEM: {
        if ("layout/cloud_cut_task_details_limit_recycler_item_0".equals(tag)) {
          return new CloudCutTaskDetailsLimitRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_task_details_limit_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTTASKDETAILSRECYCLERITEM: {
        if ("layout/cloud_cut_task_details_recycler_item_0".equals(tag)) {
          return new CloudCutTaskDetailsRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_task_details_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTTASKDETAILSREWARDRECYCLERITEM: {
        if ("layout/cloud_cut_task_details_reward_recycler_item_0".equals(tag)) {
          return new CloudCutTaskDetailsRewardRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_task_details_reward_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTTASKDETAILSWORKSRECYCLERITEM: {
        if ("layout/cloud_cut_task_details_works_recycler_item_0".equals(tag)) {
          return new CloudCutTaskDetailsWorksRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_task_details_works_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTTASKFRAGMENT: {
        if ("layout/cloud_cut_task_fragment_0".equals(tag)) {
          return new CloudCutTaskFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_task_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTUSERWORKRECYCLERITEM: {
        if ("layout/cloud_cut_user_work_recycler_item_0".equals(tag)) {
          return new CloudCutUserWorkRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_user_work_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTVERITYACTIVITY: {
        if ("layout/cloud_cut_verity_activity_0".equals(tag)) {
          return new CloudCutVerityActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_verity_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTVERITYCARDACTIVITY: {
        if ("layout/cloud_cut_verity_card_activity_0".equals(tag)) {
          return new CloudCutVerityCardActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_verity_card_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTVERITYCARDRECYCLERITEM: {
        if ("layout/cloud_cut_verity_card_recycler_item_0".equals(tag)) {
          return new CloudCutVerityCardRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_verity_card_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDCUTWITHDRAWALACTIVITY: {
        if ("layout/cloud_cut_withdrawal_activity_0".equals(tag)) {
          return new CloudCutWithdrawalActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_cut_withdrawal_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLEGECOURSERECYCLERITEM: {
        if ("layout/college_course_recycler_item_0".equals(tag)) {
          return new CollegeCourseRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for college_course_recycler_item is invalid. Received: " + tag);
      }
      // Id 50, the last case of this block. Any case added here must hold an id from 1 to 50, or
      // getDataBinder will never send that id to this method.
      case  LAYOUT_COMMISSIONLEVELACTIVITY: {
        if ("layout/commission_level_activity_0".equals(tag)) {
          return new CommissionLevelActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_level_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case here. From getDataBinder this happens only when
    // an id's block and its case position disagree.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, the ids where (id - 1) / 50 = 1. The tag check and
   * the exception for a mismatch work the same way as in internalGetViewDataBinding0. An id
   * outside this range returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 1 to 50 and 101 and above have no case here, so if any of them is passed in the method
    // ends at return null.
    switch(internalId) {
      // Id 51, the first in this block: (51 - 1) / 50 = 1. A view tagged
      // layout/commission_rank_activity_0 yields CommissionRankActivityBindingImpl.
      case  LAYOUT_COMMISSIONRANKACTIVITY: {
        if ("layout/commission_rank_activity_0".equals(tag)) {
          return new CommissionRankActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_rank_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIGUREFRAGMENT: {
        if ("layout/configure_fragment_0".equals(tag)) {
          return new ConfigureFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for configure_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONSULTACTIVITY: {
        if ("layout/consult_activity_0".equals(tag)) {
          return new ConsultActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for consult_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATIONACTIVITY: {
        if ("layout/creation_activity_0".equals(tag)) {
          return new CreationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for creation_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATIONRESULTACTIVITY: {
        if ("layout/creation_result_activity_0".equals(tag)) {
          return new CreationResultActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for creation_result_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CUTTASKDETAILSACTIVITY: {
        if ("layout/cut_task_details_activity_0".equals(tag)) {
          return new CutTaskDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cut_task_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CUTTASKRECYCLERITEM: {
        if ("layout/cut_task_recycler_item_0".equals(tag)) {
          return new CutTaskRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cut_task_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCDK: {
        if ("layout/dialog_cdk_0".equals(tag)) {
          return new DialogCdkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cdk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITATION: {
        if ("layout/dialog_invitation_0".equals(tag)) {
          return new DialogInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEFRIENDS: {
        if ("layout/dialog_invite_friends_0".equals(tag)) {
          return new DialogInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOLDCDK: {
        if ("layout/dialog_old_cdk_0".equals(tag)) {
          return new DialogOldCdkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_old_cdk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPEASCODOFFICIAL: {
        if ("layout/dialog_peascod_official_0".equals(tag)) {
          return new DialogPeascodOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_peascod_official is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMMENDRECYCLERITEM: {
        if ("layout/dialog_recommend_recycler_item_0".equals(tag)) {
          return new DialogRecommendRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREGISTRATIONTASKSTATE: {
        if ("layout/dialog_registration_task_state_0".equals(tag)) {
          return new DialogRegistrationTaskStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_registration_task_state is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSERVICEGUIDE: {
        if ("layout/dialog_service_guide_0".equals(tag)) {
          return new DialogServiceGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_service_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHORTVIDEOTIPS: {
        if ("layout/dialog_short_video_tips_0".equals(tag)) {
          return new DialogShortVideoTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_short_video_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTASKSTUDY: {
        if ("layout/dialog_task_study_0".equals(tag)) {
          return new DialogTaskStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_study is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTASKVIDEOHINT: {
        if ("layout/dialog_task_video_hint_0".equals(tag)) {
          return new DialogTaskVideoHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_video_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTASKVIDEOLINKINPUT: {
        if ("layout/dialog_task_video_link_input_0".equals(tag)) {
          return new DialogTaskVideoLinkInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_video_link_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIP: {
        if ("layout/dialog_vip_0".equals(tag)) {
          return new DialogVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPTIMES: {
        if ("layout/dialog_vip_times_0".equals(tag)) {
          return new DialogVipTimesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_times is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICESETTING: {
        if ("layout/dialog_voice_setting_0".equals(tag)) {
          return new DialogVoiceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWXCHAETACCOUNT: {
        if ("layout/dialog_wxchaetaccount_0".equals(tag)) {
          return new DialogWxchaetaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wxchaetaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWXCHAETGROUP: {
        if ("layout/dialog_wxchaetgroup_0".equals(tag)) {
          return new DialogWxchaetgroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wxchaetgroup is invalid. Received: " + tag);
      }
      // The tag string has no underscore between dialog and doublefunction. It must match the tag
      // on the view character for character, as must every tag in these switches.
      case  LAYOUT_DIALOGDOUBLEFUNCTION: {
        if ("layout/dialogdoublefunction_0".equals(tag)) {
          return new DialogdoublefunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialogdoublefunction is invalid. Received: " + tag);
      }
      case  LAYOUT_DUBBERLISTFRAGMENT: {
        if ("layout/dubber_list_fragment_0".equals(tag)) {
          return new DubberListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dubber_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DUBBERMOODRECYCLERITEM: {
        if ("layout/dubber_mood_recycler_item_0".equals(tag)) {
          return new DubberMoodRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dubber_mood_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYTEXTSOURCE: {
        if ("layout/fragment_copytext_source_0".equals(tag)) {
          return new FragmentCopytextSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copytext_source is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSE: {
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILSFRIENDS: {
        if ("layout/fragment_details_friends_0".equals(tag)) {
          return new FragmentDetailsFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILSMONEY: {
        if ("layout/fragment_details_money_0".equals(tag)) {
          return new FragmentDetailsMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_money is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRDATA: {
        if ("layout/fragment_distr_data_0".equals(tag)) {
          return new FragmentDistrDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distr_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRIBUTION: {
        if ("layout/fragment_distribution_0".equals(tag)) {
          return new FragmentDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distribution is invalid. Received: " + tag);
      }
      // The comparison is on the whole string, so layout/fragment_home_data_0 does not satisfy
      // this case even though it starts the same way. That tag belongs to id 86 a few cases below.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDATA: {
        if ("layout/fragment_home_data_0".equals(tag)) {
          return new FragmentHomeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOREIMAGESOURCE: {
        if ("layout/fragment_moreimage_source_0".equals(tag)) {
          return new FragmentMoreimageSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moreimage_source is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONEIMAGESOURCE: {
        if ("layout/fragment_oneimage_source_0".equals(tag)) {
          return new FragmentOneimageSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_oneimage_source is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTMUSIC: {
        if ("layout/fragment_select_music_0".equals(tag)) {
          return new FragmentSelectMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAM: {
        if ("layout/fragment_team_0".equals(tag)) {
          return new FragmentTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOL: {
        if ("layout/fragment_tool_0".equals(tag)) {
          return new FragmentToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOGENERATION: {
        if ("layout/fragment_video_generation_0".equals(tag)) {
          return new FragmentVideoGenerationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_generation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODOWNLOADSOURCE: {
        if ("layout/fragment_videodownload_source_0".equals(tag)) {
          return new FragmentVideodownloadSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videodownload_source is invalid. Received: " + tag);
      }
      case  LAYOUT_FREEEXAMPLEFRAGMENT: {
        if ("layout/free_example_fragment_0".equals(tag)) {
          return new FreeExampleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for free_example_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDDETAILSACTIVITY: {
        if ("layout/friend_details_activity_0".equals(tag)) {
          return new FriendDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSVIDEOEXAMPLESACTIVITY: {
        if ("layout/goods_video_examples_activity_0".equals(tag)) {
          return new GoodsVideoExamplesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_video_examples_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPCENTERCHILDFRAGMENT: {
        if ("layout/help_center_child_fragment_0".equals(tag)) {
          return new HelpCenterChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_center_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPCENTERFRAGMENT: {
        if ("layout/help_center_fragment_0".equals(tag)) {
          return new HelpCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_center_fragment is invalid. Received: " + tag);
      }
      // Id 100, the last case of this block: (100 - 1) / 50 = 1.
      case  LAYOUT_HOMECHILDFRAGMENT: {
        if ("layout/home_child_fragment_0".equals(tag)) {
          return new HomeChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_child_fragment is invalid. Received: " + tag);
      }
    }
    // Returned for any id outside 51 to 100. getDataBinder passes that null straight back to its
    // caller.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, the ids where (id - 1) / 50 = 2. It checks tags
   * the same way as the other blocks. include_base_title is the one case here that wraps the view
   * in an array before constructing the binding.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 101 to 150 have cases. Any other id reaches return null.
    switch(internalId) {
      // Id 101, the first in this block: (101 - 1) / 50 = 2.
      case  LAYOUT_IMGRECORDGRIDRECYCLERITEM: {
        if ("layout/img_record_grid_recycler_item_0".equals(tag)) {
          return new ImgRecordGridRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for img_record_grid_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMGRECORDLINEARRECYCLERITEM: {
        if ("layout/img_record_linear_recycler_item_0".equals(tag)) {
          return new ImgRecordLinearRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for img_record_linear_recycler_item is invalid. Received: " + tag);
      }
      // Id 103. This is the single-view route for include_base_title. The View[] overload of
      // getDataBinder handles the same layout when several root views are passed.
      case  LAYOUT_INCLUDEBASETITLE: {
        if ("layout/include_base_title_0".equals(tag)) {
          // The constructor used here takes a View array. The one root view is wrapped in a
          // one-element array, so this call matches the call in the View[] overload, which passes
          // its whole array.
          return new IncludeBaseTitleBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_base_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDCUTBALANCERECYCLERITEM: {
        if ("layout/item_cloud_cut_balance_recycler_item_0".equals(tag)) {
          return new ItemCloudCutBalanceRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_cut_balance_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDCUTTASKHORIZONTALRECYCLERITEM: {
        if ("layout/item_cloud_cut_task_horizontal_recycler_item_0".equals(tag)) {
          return new ItemCloudCutTaskHorizontalRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_cut_task_horizontal_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDCUTTASKVERTICALRECYCLERITEM: {
        if ("layout/item_cloud_cut_task_vertical_recycler_item_0".equals(tag)) {
          return new ItemCloudCutTaskVerticalRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_cut_task_vertical_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDCUTWITHDRAWRECYCLERITEM: {
        if ("layout/item_cloud_cut_withdraw_recycler_item_0".equals(tag)) {
          return new ItemCloudCutWithdrawRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_cut_withdraw_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIGMOOD: {
        if ("layout/item_config_mood_0".equals(tag)) {
          return new ItemConfigMoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_config_mood is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOPYWIRITING: {
        if ("layout/item_copy_wiriting_0".equals(tag)) {
          return new ItemCopyWiritingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_copy_wiriting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSE2: {
        if ("layout/item_course2_0".equals(tag)) {
          return new ItemCourse2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATIONCONFIGURESTYLESGRID: {
        if ("layout/item_creation_configure_styles_grid_0".equals(tag)) {
          return new ItemCreationConfigureStylesGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_creation_configure_styles_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATIONCONFIGURESTYLESLINEAR: {
        if ("layout/item_creation_configure_styles_linear_0".equals(tag)) {
          return new ItemCreationConfigureStylesLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_creation_configure_styles_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUTTASKLEVEL: {
        if ("layout/item_cut_task_level_0".equals(tag)) {
          return new ItemCutTaskLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cut_task_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISTRVIEWDATA: {
        if ("layout/item_distr_viewdata_0".equals(tag)) {
          return new ItemDistrViewdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distr_viewdata is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUBBER: {
        if ("layout/item_dubber_0".equals(tag)) {
          return new ItemDubberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dubber is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUBBINGDETAILSSELECT: {
        if ("layout/item_dubbing_details_select_0".equals(tag)) {
          return new ItemDubbingDetailsSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dubbing_details_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUBBINGDUBBERLIST: {
        if ("layout/item_dubbing_dubber_list_0".equals(tag)) {
          return new ItemDubbingDubberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dubbing_dubber_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIENDS: {
        if ("layout/item_fiends_0".equals(tag)) {
          return new ItemFiendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fiends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFREEEXAMPLE: {
        if ("layout/item_free_example_0".equals(tag)) {
          return new ItemFreeExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_example is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOME: {
        if ("layout/item_home_0".equals(tag)) {
          return new ItemHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADINGCODE: {
        if ("layout/item_loading_code_0".equals(tag)) {
          return new ItemLoadingCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONEYDETAILS: {
        if ("layout/item_money_details_0".equals(tag)) {
          return new ItemMoneyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_money_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOOD: {
        if ("layout/item_mood_0".equals(tag)) {
          return new ItemMoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mood is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREIMAGE: {
        if ("layout/item_more_image_0".equals(tag)) {
          return new ItemMoreImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMY: {
        if ("layout/item_my_0".equals(tag)) {
          return new ItemMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCREATIONVIDEO: {
        if ("layout/item_my_creation_video_0".equals(tag)) {
          return new ItemMyCreationVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_creation_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFRIENDS: {
        if ("layout/item_my_friends_0".equals(tag)) {
          return new ItemMyFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORD: {
        if ("layout/item_record_0".equals(tag)) {
          return new ItemRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESULTVIDEOS: {
        if ("layout/item_result_videos_0".equals(tag)) {
          return new ItemResultVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTBACKMUSIC: {
        if ("layout/item_selectback_music_0".equals(tag)) {
          return new ItemSelectbackMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selectback_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKDETALSIMAGE: {
        if ("layout/item_task_detals_image_0".equals(tag)) {
          return new ItemTaskDetalsImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_detals_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPACKAGE: {
        if ("layout/item_vip_package_0".equals(tag)) {
          return new ItemVipPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_package is invalid. Received: " + tag);
      }
      // Exact matching keeps item_vip_package_flat apart from item_vip_package two cases above,
      // although one name starts with the other.
      case  LAYOUT_ITEMVIPPACKAGEFLAT: {
        if ("layout/item_vip_package_flat_0".equals(tag)) {
          return new ItemVipPackageFlatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_package_flat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWXMONEYSELECT: {
        if ("layout/item_wx_money_select_0".equals(tag)) {
          return new ItemWxMoneySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wx_money_select is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALCATALOGUECHILDRECYCLERITEM: {
        if ("layout/material_catalogue_child_recycler_item_0".equals(tag)) {
          return new MaterialCatalogueChildRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_catalogue_child_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALCATALOGUERECYCLERITEM: {
        if ("layout/material_catalogue_recycler_item_0".equals(tag)) {
          return new MaterialCatalogueRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_catalogue_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALDETAILPICRECYCLERITEM: {
        if ("layout/material_detail_pic_recycler_item_0".equals(tag)) {
          return new MaterialDetailPicRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_detail_pic_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALDETAILSACTIVITY: {
        if ("layout/material_details_activity_0".equals(tag)) {
          return new MaterialDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALFRAGMENT: {
        if ("layout/material_fragment_0".equals(tag)) {
          return new MaterialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALRECYCLERITEM: {
        if ("layout/material_recycler_item_0".equals(tag)) {
          return new MaterialRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATERIALRESOURCEFRAGMENT: {
        if ("layout/material_resource_fragment_0".equals(tag)) {
          return new MaterialResourceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_resource_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCLOUDCUTTASKRECORDRECYCLERITEM: {
        if ("layout/my_cloud_cut_task_record_recycler_item_0".equals(tag)) {
          return new MyCloudCutTaskRecordRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_cloud_cut_task_record_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYINVITERACTIVITY: {
        if ("layout/my_inviter_activity_0".equals(tag)) {
          return new MyInviterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_inviter_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYTASKLISTACTIVITY: {
        if ("layout/my_task_list_activity_0".equals(tag)) {
          return new MyTaskListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_task_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWDUBBERLISTRECYCLERITEM: {
        if ("layout/new_dubber_list_recycler_item_0".equals(tag)) {
          return new NewDubberListRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_dubber_list_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTFINISHACTIVITY: {
        if ("layout/payment_finish_activity_0".equals(tag)) {
          return new PaymentFinishActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_finish_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODACTIVITY: {
        if ("layout/peascod_activity_0".equals(tag)) {
          return new PeascodActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODDUBBINGACTIVITY: {
        if ("layout/peascod_dubbing_activity_0".equals(tag)) {
          return new PeascodDubbingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_dubbing_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODMOTIONVIDEOGENERATEACTIVITY: {
        if ("layout/peascod_motion_video_generate_activity_0".equals(tag)) {
          return new PeascodMotionVideoGenerateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_motion_video_generate_activity is invalid. Received: " + tag);
      }
      // Id 150, the last case of this block: (150 - 1) / 50 = 2.
      case  LAYOUT_PEASCODMOTIONVIDEOMAKEACTIVITY: {
        if ("layout/peascod_motion_video_make_activity_0".equals(tag)) {
          return new PeascodMotionVideoMakeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_motion_video_make_activity is invalid. Received: " + tag);
      }
    }
    // Returned for any id outside 101 to 150.
    return null;
  }

  /**
   * Names the other mappers this one depends on. The list is read by the data binding library
   * alongside this mapper, so layouts and ids this class does not know can be resolved by the base
   * adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so each caller gets its own list and mapper object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for internal ids 151 to 200, the ids where (id - 1) / 50 = 3. Tags are checked
   * as in the other blocks, and an unmatched id returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Fifty cases, from LAYOUT_PEASCODMOTIONVIDEORECORDACTIVITY (151) to
    // LAYOUT_VIDEOTUNINGACTIVITY (200). An id is only routed here if it falls inside that range.
    switch(internalId) {
      // Id 151, the first in this block: (151 - 1) / 50 = 3.
      case  LAYOUT_PEASCODMOTIONVIDEORECORDACTIVITY: {
        if ("layout/peascod_motion_video_record_activity_0".equals(tag)) {
          return new PeascodMotionVideoRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_motion_video_record_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODVIDEOEXAMPLERECYCLERITEM: {
        if ("layout/peascod_video_example_recycler_item_0".equals(tag)) {
          return new PeascodVideoExampleRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_video_example_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODVIDEOMAKEACTIVITY: {
        if ("layout/peascod_video_make_activity_0".equals(tag)) {
          return new PeascodVideoMakeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_video_make_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODVIDEOPREVIEWACTIVITY: {
        if ("layout/peascod_video_preview_activity_0".equals(tag)) {
          return new PeascodVideoPreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_video_preview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODVIDEORECYCLERITEM: {
        if ("layout/peascod_video_recycler_item_0".equals(tag)) {
          return new PeascodVideoRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_video_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODVIDEOTAGSRECYCLERITEM: {
        if ("layout/peascod_video_tags_recycler_item_0".equals(tag)) {
          return new PeascodVideoTagsRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_video_tags_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PEASCODVIDEOTASKRECYCLERITEM: {
        if ("layout/peascod_video_task_recycler_item_0".equals(tag)) {
          return new PeascodVideoTaskRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peascod_video_task_recycler_item is invalid. Received: " + tag);
      }
      // Id 158. With the tag layout/phone_login_activity_0 the result is
      // PhoneLoginActivityBindingImpl. A view inflated from another layout throws with its own tag
      // in the message.
      case  LAYOUT_PHONELOGINACTIVITY: {
        if ("layout/phone_login_activity_0".equals(tag)) {
          return new PhoneLoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTXTRECYCLERITEM: {
        if ("layout/pic_txt_recycler_item_0".equals(tag)) {
          return new PicTxtRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pic_txt_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONACTIVITY: {
        if ("layout/question_activity_0".equals(tag)) {
          return new QuestionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONDETAILSACTIVITY: {
        if ("layout/question_details_activity_0".equals(tag)) {
          return new QuestionDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONIMGRECYCLERITEM: {
        if ("layout/question_img_recycler_item_0".equals(tag)) {
          return new QuestionImgRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_img_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONRECYCLERITEM: {
        if ("layout/question_recycler_item_0".equals(tag)) {
          return new QuestionRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RESOURCEACTIVITY: {
        if ("layout/resource_activity_0".equals(tag)) {
          return new ResourceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resource_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RESOURCELISTRECYCLERITEM: {
        if ("layout/resource_list_recycler_item_0".equals(tag)) {
          return new ResourceListRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resource_list_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RESOURCEPICVIDEOACTIVITY: {
        if ("layout/resource_pic_video_activity_0".equals(tag)) {
          return new ResourcePicVideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resource_pic_video_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SALELISTACTIVITY: {
        if ("layout/sale_list_activity_0".equals(tag)) {
          return new SaleListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sale_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SALESDETAILSACTIVITY: {
        if ("layout/sales_details_activity_0".equals(tag)) {
          return new SalesDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sales_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTVIDEODETAILSACTIVITY: {
        if ("layout/short_video_details_activity_0".equals(tag)) {
          return new ShortVideoDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_video_details_activity is invalid. Received: " + tag);
      }
      // The short_video layouts have four separate tags. Only layout/short_video_fragment_0
      // produces this binding.
      case  LAYOUT_SHORTVIDEOFRAGMENT: {
        if ("layout/short_video_fragment_0".equals(tag)) {
          return new ShortVideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_video_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTVIDEOLISTRECYCLERITEM: {
        if ("layout/short_video_list_recycler_item_0".equals(tag)) {
          return new ShortVideoListRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_video_list_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTVIDEOPICRECYCLERITEM: {
        if ("layout/short_video_pic_recycler_item_0".equals(tag)) {
          return new ShortVideoPicRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for short_video_pic_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWPEASCODHELPDIALOG: {
        if ("layout/show_peascod_help_dialog_0".equals(tag)) {
          return new ShowPeascodHelpDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_peascod_help_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWRECOMMENDDIALOG: {
        if ("layout/show_recommend_dialog_0".equals(tag)) {
          return new ShowRecommendDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_recommend_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWUPGRADEDIALOG: {
        if ("layout/show_upgrade_dialog_0".equals(tag)) {
          return new ShowUpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_upgrade_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUNDCLONINGACTIVITY: {
        if ("layout/sound_cloning_activity_0".equals(tag)) {
          return new SoundCloningActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sound_cloning_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUNDCLONINGCHILDACTIVITY: {
        if ("layout/sound_cloning_child_activity_0".equals(tag)) {
          return new SoundCloningChildActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sound_cloning_child_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SWITCHFRAGMENT: {
        if ("layout/switch_fragment_0".equals(tag)) {
          return new SwitchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SYJAITXTRECYCLERITEM: {
        if ("layout/syj_ai_txt_recycler_item_0".equals(tag)) {
          return new SyjAiTxtRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syj_ai_txt_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYJCATEGORYACTIVITY: {
        if ("layout/syj_category_activity_0".equals(tag)) {
          return new SyjCategoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syj_category_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SYJCATEGORYCHILDFRAGMENT: {
        if ("layout/syj_category_child_fragment_0".equals(tag)) {
          return new SyjCategoryChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syj_category_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SYJCATEGORYFRAGMENT: {
        if ("layout/syj_category_fragment_0".equals(tag)) {
          return new SyjCategoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syj_category_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SYJINFOACTIVITY: {
        if ("layout/syj_info_activity_0".equals(tag)) {
          return new SyjInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syj_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SYJINFORECYCLERITEM: {
        if ("layout/syj_info_recycler_item_0".equals(tag)) {
          return new SyjInfoRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syj_info_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYJTXTGENERATEACTIVITY: {
        if ("layout/syj_txt_generate_activity_0".equals(tag)) {
          return new SyjTxtGenerateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syj_txt_generate_activity is invalid. Received: " + tag);
      }
      // Id 186. The same rule applies here as for every other layout: the tag must equal
      // layout/tab_custom_txt_0 exactly, or the call throws.
      case  LAYOUT_TABCUSTOMTXT: {
        if ("layout/tab_custom_txt_0".equals(tag)) {
          return new TabCustomTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_custom_txt is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKCENTERFRAGMENT: {
        if ("layout/task_center_fragment_0".equals(tag)) {
          return new TaskCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_center_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKCHILDFRAGMENT: {
        if ("layout/task_child_fragment_0".equals(tag)) {
          return new TaskChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKFRAGMENT: {
        if ("layout/task_fragment_0".equals(tag)) {
          return new TaskFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKRECYCLERITEM: {
        if ("layout/task_recycler_item_0".equals(tag)) {
          return new TaskRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKTITLERECYCLERITEM: {
        if ("layout/task_title_recycler_item_0".equals(tag)) {
          return new TaskTitleRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_title_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKVIDEOACTIVITY: {
        if ("layout/task_video_activity_0".equals(tag)) {
          return new TaskVideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_video_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKVIDEOPUBLISHACTIVITY: {
        if ("layout/task_video_publish_activity_0".equals(tag)) {
          return new TaskVideoPublishActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_video_publish_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMACTIVITY: {
        if ("layout/team_activity_0".equals(tag)) {
          return new TeamActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLSMENURECYCLERITEM: {
        if ("layout/tools_menu_recycler_item_0".equals(tag)) {
          return new ToolsMenuRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tools_menu_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TXTGENERATIONACTIVITY: {
        if ("layout/txt_generation_activity_0".equals(tag)) {
          return new TxtGenerationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for txt_generation_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TXTRESULTRECYCLERITEM: {
        if ("layout/txt_result_recycler_item_0".equals(tag)) {
          return new TxtResultRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for txt_result_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOEXAMPLESRECYCLERITEM: {
        if ("layout/video_examples_recycler_item_0".equals(tag)) {
          return new VideoExamplesRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_examples_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOMATERIALACTIVITY: {
        if ("layout/video_material_activity_0".equals(tag)) {
          return new VideoMaterialActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_material_activity is invalid. Received: " + tag);
      }
      // Id 200, the last case of this block: (200 - 1) / 50 = 3.
      case  LAYOUT_VIDEOTUNINGACTIVITY: {
        if ("layout/video_tuning_activity_0".equals(tag)) {
          return new VideoTuningActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_tuning_activity is invalid. Received: " + tag);
      }
    }
    // Returned for any id outside 151 to 200.
    return null;
  }

  /**
   * Builds the binding for internal id 201 only, the one id where (id - 1) / 50 = 4. Any layout
   * given an id from 202 to 250 would need its case in this method.
   */
  public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // A single case. Any other id reaches return null.
    switch(internalId) {
      // Id 201. With the tag layout/white_cut_activity_0 the result is
      // WhiteCutActivityBindingImpl.
      case  LAYOUT_WHITECUTACTIVITY: {
        if ("layout/white_cut_activity_0".equals(tag)) {
          return new WhiteCutActivityBindingImpl(component, view);
        }
        // Thrown when the layout matched but the tag did not. A null tag never gets this far,
        // because getDataBinder rejects it first.
        throw new IllegalArgumentException("The tag for white_cut_activity is invalid. Received: " + tag);
      }
    }
    // Returned for any id other than 201.
    return null;
  }

  /**
   * Entry point for a single root view. It turns layoutId into the internal id, reads the view's
   * tag, and picks the block method by (id - 1) / 50. It returns null for a layout not in the
   * table. Example: internal id 133 gives 132 / 50 = 2, so internalGetViewDataBinding2 checks
   * layout/item_vip_package_flat_0 against the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layoutId that was never put. Layouts handled by a
    // dependency mapper therefore fail the test below here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout, the test fails and the method returns null without reading the tag.
    // Only known layouts go on to the tag check.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, and every block method compares it with a
      // layout/<name>_0 string.
      final Object tag = view.getTag();
      // A known layout with no tag is treated as an error, not as a miss. It throws
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch ((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50. The minus one keeps id 50 here, since 49 / 50 = 0, and moves id 51 out,
        // since 50 / 50 = 1.
        case 0: {
          return  internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100. For example, 100 gives 99 / 50 = 1.
        case 1: {
          return  internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150. For example, 103 for include_base_title gives 102 / 50 = 2.
        case 2: {
          return  internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200. For example, 200 gives 199 / 50 = 3.
        case 3: {
          return  internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Id 201 gives 200 / 50 = 4. There is no case 5, so an id of 251 or higher would skip
        // every case and the method would return null.
        case 4: {
          return  internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when layoutId is not in the table, or when no block case matches.
    return null;
  }

  /**
   * Converts a root tag string back to a layoutId through InnerLayoutIdLookup. It returns 0 for a
   * null tag and for any tag not in the map. For example, layout/activity_main_0 gives
   * R.layout.activity_main, while layout/activity_main_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 early for a null tag, so the map is never consulted with a null key.
    if (tag == null) {
      return 0;
    }
    // Kept as a boxed Integer, because a missing key returns null and unboxing that null would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns 0, the same value used for a null tag. A caller cannot tell those two
    // cases apart.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Entry point when a layout's root is passed as several views. include_base_title is the only
   * layout with a case here. Any other known layout, even with a valid tag, falls through to
   * return null, and so does an unknown layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same above-zero test as the single-view overload. For
    // include_base_title the value is 103.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array go to the binding
      // constructor without any check.
      final Object tag = views[0].getTag();
      // A null first tag throws, as in the single-view overload, but only after the layout is
      // known.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is on the internal id itself, not on a block number, because only one layout
      // has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEBASETITLE: {
          // The tag check is the same as in internalGetViewDataBinding2. On a match, the whole
          // array is passed to the constructor.
          if ("layout/include_base_title_0".equals(tag)) {
            return new IncludeBaseTitleBindingImpl(component, views);
          }
          // Thrown for include_base_title when the first view carries any other tag.
          throw new IllegalArgumentException("The tag for include_base_title is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an empty or null array, an unknown layout, or a known layout other than
    // include_base_title.
    return null;
  }

  /**
   * Looks up the name stored for a numeric id in InnerBrLookup. SparseArray.get returns null for a
   * missing key, so any id outside 0 to 273, such as 274 or -1, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned as stored, with no copy or change.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table used by convertBrIdToString. Its keys run from 0 to 273 with no gaps, and its 274
   * entries match the initial capacity. Each name is returned exactly as spelled here.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray suits these keys because they are small consecutive ints. It stores them without
     * boxing and needs no hashing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(274);

    static {
      // Id 0 is _all, which the data binding library uses for a change to every property, not for
      // one named variable.
      sKeys.put(0, "_all");
      // Id 1. convertBrIdToString(1) returns aboutClick.
      sKeys.put(1, "aboutClick");
      sKeys.put(2, "aboutStates");
      // Id 3. convertBrIdToString(3) returns adapter.
      sKeys.put(3, "adapter");
      sKeys.put(4, "aiImgClick");
      sKeys.put(5, "aiImgRecordVM");
      sKeys.put(6, "aiRecordVM");
      sKeys.put(7, "appChannelName");
      sKeys.put(8, "backMusicFragmentDataGoodsLoadMore");
      sKeys.put(9, "backMusicFragmentDataGoodsRefresh");
      sKeys.put(10, "balanceDetailsAdapter");
      sKeys.put(11, "balanceDetailsVM");
      sKeys.put(12, "bean");
      sKeys.put(13, "bindClick");
      sKeys.put(14, "buyMaterialVM");
      sKeys.put(15, "cdkVM");
      sKeys.put(16, "centerVM");
      sKeys.put(17, "clickBack");
      sKeys.put(18, "cloudCutAccountVM");
      sKeys.put(19, "cloudCutTaskChildVM");
      sKeys.put(20, "cloudCutTaskDetailsVM");
      sKeys.put(21, "cloudCutTaskFVM");
      sKeys.put(22, "cloudCutVerityCardVM");
      sKeys.put(23, "cloudCutVerityVM");
      sKeys.put(24, "cloudCutWithdrawalVM");
      sKeys.put(25, "codeClick");
      sKeys.put(26, "codeViewModel");
      sKeys.put(27, "collegeAdapter");
      sKeys.put(28, "commissionLevelVM");
      sKeys.put(29, "commissionRankDataAdapter");
      sKeys.put(30, "commissionRankVM");
      sKeys.put(31, "configureVM");
      sKeys.put(32, "contentStr");
      sKeys.put(33, "copyTextClick");
      sKeys.put(34, "copyTextStates");
      sKeys.put(35, "copyWritingAdapter");
      sKeys.put(36, "copyWritingAdapter2");
      sKeys.put(37, "copyWritingClick");
      sKeys.put(38, "copyWritingMagicAdapter");
      sKeys.put(39, "copyWritingNetBean");
      sKeys.put(40, "copyWritingRequest");
      sKeys.put(41, "copyWritingStates");
      sKeys.put(42, "courseAdapter");
      sKeys.put(43, "courseBean");
      sKeys.put(44, "courseRequest");
      sKeys.put(45, "creationResultVM");
      sKeys.put(46, "creationVM");
      sKeys.put(47, "cutTaskClick");
      sKeys.put(48, "cutTaskVM");
      // Id 49. convertBrIdToString(49) returns dataBean.
      sKeys.put(49, "dataBean");
      sKeys.put(50, "detailsFriendsAdapter");
      sKeys.put(51, "detailsFriendsLoadMore");
      sKeys.put(52, "detailsFriendsRefresh");
      sKeys.put(53, "detailsItemAdapter");
      sKeys.put(54, "detailsMoneyLoadMore");
      sKeys.put(55, "detailsMoneyRefresh");
      sKeys.put(56, "distrClick");
      sKeys.put(57, "distrDataViewBean");
      sKeys.put(58, "distrFragmentData");
      sKeys.put(59, "distrFragmentDataRequest");
      sKeys.put(60, "distrbutionStates");
      sKeys.put(61, "distriViewDataAdapter");
      sKeys.put(62, "doubleClick");
      sKeys.put(63, "doubleViewModel");
      sKeys.put(64, "downloadedAdapter");
      sKeys.put(65, "dubberClick");
      sKeys.put(66, "dubberConfigClick");
      sKeys.put(67, "dubberConfigStates");
      sKeys.put(68, "dubberDataGoodsLoadMore");
      sKeys.put(69, "dubberDataGoodsRefresh");
      sKeys.put(70, "dubberDetailsClick");
      sKeys.put(71, "dubberDetailsStats");
      sKeys.put(72, "dubberListAdapter");
      sKeys.put(73, "dubberListLoadMore");
      sKeys.put(74, "dubberListRefresh");
      sKeys.put(75, "dubberListVM");
      sKeys.put(76, "dubberRequest");
      sKeys.put(77, "dubberTapAdapter");
      sKeys.put(78, "dubbingDetailsFootAdapter");
      sKeys.put(79, "editLitenerChange");
      sKeys.put(80, "examplesAdapter");
      sKeys.put(81, "examplesClick");
      sKeys.put(82, "examplesLoadMore");
      sKeys.put(83, "examplesRefresh");
      sKeys.put(84, "examplesVM");
      // Id 85 is returned as firendsBean, spelled as stored. Any comparison against this name must
      // use the same spelling.
      sKeys.put(85, "firendsBean");
      sKeys.put(86, "firstActivityStates");
      sKeys.put(87, "firstClick");
      sKeys.put(88, "firstImageState");
      sKeys.put(89, "freeExampleVM");
      sKeys.put(90, "friendDetailsAdapter");
      sKeys.put(91, "friendsAdapter");
      sKeys.put(92, "guideLinkClick");
      sKeys.put(93, "guideLinkStates");
      sKeys.put(94, "helpChildVM");
      sKeys.put(95, "helpClick");
      sKeys.put(96, "helpFVM");
      sKeys.put(97, "helpVM");
      sKeys.put(98, "homeBean");
      sKeys.put(99, "homeChildVM");
      // Id 100. convertBrIdToString(100) returns homeDataRequest.
      sKeys.put(100, "homeDataRequest");
      sKeys.put(101, "homeFragmentAdapter");
      sKeys.put(102, "homeFragmentDataGoodsLoadMore");
      sKeys.put(103, "homeFragmentDataGoodsRefresh");
      sKeys.put(104, "homeRequest");
      sKeys.put(105, "ijkProgressListener");
      sKeys.put(106, "imageToTextClick");
      sKeys.put(107, "imageToTextStates");
      sKeys.put(108, "index");
      sKeys.put(109, "invalidVM");
      sKeys.put(110, "invitationClick");
      sKeys.put(111, "invitationRequest");
      sKeys.put(112, "invitationStates");
      sKeys.put(113, "inviterClick");
      sKeys.put(114, "levelClick");
      sKeys.put(115, "listBean");
      sKeys.put(116, "loadMore");
      sKeys.put(117, "loginClick");
      sKeys.put(118, "loginRequest");
      sKeys.put(119, "loginStates");
      sKeys.put(120, "mParentVM");
      sKeys.put(121, "mainActivityStates");
      sKeys.put(122, "mainAdapter");
      sKeys.put(123, "mainBmAdapter");
      sKeys.put(124, "mainTaskVM");
      sKeys.put(125, "materialDetailsVM");
      sKeys.put(126, "materialLoadMore");
      sKeys.put(127, "materialRefresh");
      sKeys.put(128, "materialResourceVM");
      sKeys.put(129, "moneyActivityTapAdapter");
      sKeys.put(130, "moneyDetailsAdapter");
      sKeys.put(131, "moneyDetailsBean");
      sKeys.put(132, "moneyDetailsClick");
      sKeys.put(133, "moneyDetailsRequest");
      sKeys.put(134, "moneyDetailsStates");
      sKeys.put(135, "moodAdapter");
      sKeys.put(136, "moodBean");
      sKeys.put(137, "moreImageAdapter");
      sKeys.put(138, "moreImageClick");
      sKeys.put(139, "moreImageData");
      sKeys.put(140, "moreImageStates");
      sKeys.put(141, "motionVideoMakeVM");
      sKeys.put(142, "myAccountClick");
      sKeys.put(143, "myAccountStates");
      sKeys.put(144, "myFragmentClick");
      sKeys.put(145, "myFragmentStates");
      sKeys.put(146, "myInviterVM");
      sKeys.put(147, "myTaskDataRequest");
      sKeys.put(148, "myTaskListAdapter");
      // Id 149. convertBrIdToString(149) returns onceImg.
      sKeys.put(149, "onceImg");
      sKeys.put(150, "oneImageClick");
      sKeys.put(151, "oneImageStates");
      sKeys.put(152, "pVm");
      sKeys.put(153, "peascodClick");
      sKeys.put(154, "peascodDubbingVM");
      sKeys.put(155, "peascodGenerateVM");
      sKeys.put(156, "peascodMotionVideoRecordVM");
      sKeys.put(157, "peascodVM");
      sKeys.put(158, "peascodVideoPreviewVM");
      sKeys.put(159, "phoneLoginViewModel");
      sKeys.put(160, "picAdapter");
      sKeys.put(161, "privacyClick");
      sKeys.put(162, "privacyTexts");
      sKeys.put(163, "privacyViewModel");
      sKeys.put(164, "publishClick");
      sKeys.put(165, "questionClick");
      sKeys.put(166, "questionDetailsVM");
      sKeys.put(167, "questionVM");
      sKeys.put(168, "rankAdapter");
      sKeys.put(169, "recordLoadMore");
      sKeys.put(170, "recordRefresh");
      sKeys.put(171, "refresh");
      sKeys.put(172, "renderRequest");
      sKeys.put(173, "renderStates");
      sKeys.put(174, "renderVideoClick");
      sKeys.put(175, "renderVideoState");
      sKeys.put(176, "resourcePicVideoVM");
      sKeys.put(177, "resourceVM");
      sKeys.put(178, "resultClick");
      sKeys.put(179, "saleListVM");
      sKeys.put(180, "salesDetailsVM");
      sKeys.put(181, "selctMusicFragmentItemAdapter");
      sKeys.put(182, "selectBackMusicClick");
      sKeys.put(183, "selectBackMusicStates");
      sKeys.put(184, "selectMusicBean");
      sKeys.put(185, "selectMusicFragmentRequest");
      sKeys.put(186, "selectShow");
      sKeys.put(187, "settingClick");
      sKeys.put(188, "settingViewModel");
      sKeys.put(189, "shortVideoAdapter");
      sKeys.put(190, "shortVideoDetailsVM");
      sKeys.put(191, "shortVideoVM");
      sKeys.put(192, "singleStates");
      sKeys.put(193, "singleVideoRequest");
      sKeys.put(194, "soundCloningChildVM");
      sKeys.put(195, "soundCloningVM");
      sKeys.put(196, "sourceTabAdapter");
      sKeys.put(197, "soureMaterialClick");
      sKeys.put(198, "soureMaterialStates");
      sKeys.put(199, "storeAdapter");
      // Id 200. convertBrIdToString(200) returns switchVM.
      sKeys.put(200, "switchVM");
      sKeys.put(201, "syjCategoryFVM");
      sKeys.put(202, "syjCategoryParentVM");
      sKeys.put(203, "syjCategoryVM");
      sKeys.put(204, "syjInfoVM");
      sKeys.put(205, "syjTxtGenerateVM");
      sKeys.put(206, "taskAdapter");
      sKeys.put(207, "taskChildVM");
      sKeys.put(208, "taskClick");
      sKeys.put(209, "taskDetailsAdapter");
      sKeys.put(210, "taskDetailsClick");
      sKeys.put(211, "taskDetailsStates");
      sKeys.put(212, "taskDetalsBean");
      sKeys.put(213, "taskGoodsLoadMore");
      sKeys.put(214, "taskGoodsRefresh");
      sKeys.put(215, "taskLimitAdapter");
      sKeys.put(216, "taskListAdapter");
      sKeys.put(217, "taskPublishVM");
      sKeys.put(218, "taskRewardAdapter");
      sKeys.put(219, "taskStates");
      sKeys.put(220, "taskVM");
      sKeys.put(221, "taskVideoClick");
      sKeys.put(222, "taskVideoVM");
      sKeys.put(223, "taskWorksAdapter");
      sKeys.put(224, "teamAVM");
      sKeys.put(225, "teamFragmentVM");
      // Id 226. convertBrIdToString(226) returns title.
      sKeys.put(226, "title");
      sKeys.put(227, "titleStr");
      sKeys.put(228, "toolClick");
      sKeys.put(229, "toolStates");
      sKeys.put(230, "txtGenerationClick");
      sKeys.put(231, "txtGenerationVM");
      sKeys.put(232, "undownloadedAdapter");
      sKeys.put(233, "userDetailClick");
      sKeys.put(234, "userDetailStates");
      sKeys.put(235, "userDetailsFriendsRequest");
      sKeys.put(236, "videoClick");
      sKeys.put(237, "videoCuttingResultVM");
      sKeys.put(238, "videoGenerationFragmentVM");
      sKeys.put(239, "videoGenerationVM");
      sKeys.put(240, "videoMaterialClick");
      sKeys.put(241, "videoMaterialVM");
      sKeys.put(242, "videoStates");
      sKeys.put(243, "videoTuningClick");
      sKeys.put(244, "videoTuningStates");
      sKeys.put(245, "viewpager2ChangeListener");
      sKeys.put(246, "vipClick");
      sKeys.put(247, "vipDialogClick");
      sKeys.put(248, "vipDialogViewModel");
      sKeys.put(249, "vipStates");
      sKeys.put(250, "voiceSettingClick");
      sKeys.put(251, "voiceSettingViewModel");
      sKeys.put(252, "webClick");
      sKeys.put(253, "webVM");
      sKeys.put(254, "whiteCutClick");
      sKeys.put(255, "whiteCutVM");
      sKeys.put(256, "wxChatAccountViewModel");
      sKeys.put(257, "wxChatClick");
      sKeys.put(258, "wxChatGroupClick");
      sKeys.put(259, "wxChatGroupViewModel");
      // Id 260 is returned as wxMonexySelectBean, spelled as stored.
      sKeys.put(260, "wxMonexySelectBean");
      sKeys.put(261, "wxMoneyClick");
      sKeys.put(262, "wxMoneySelectAdapter");
      sKeys.put(263, "wxMoneyViewModel");
      sKeys.put(264, "wxRecordAdapter");
      sKeys.put(265, "wxRecordBean");
      sKeys.put(266, "wxRecordLoadMore");
      sKeys.put(267, "wxRecordRefresh");
      sKeys.put(268, "wxSubmitRecordClick");
      sKeys.put(269, "wxSubmitRecordRequest");
      // Ids 270 to 273 hold these four names, which are used as they stand.
      sKeys.put(270, "yinliang");
      sKeys.put(271, "yinyue");
      sKeys.put(272, "yudiao");
      // Id 273, the highest key. It is one less than the capacity of 274, because the ids start at
      // 0.
      sKeys.put(273, "yusu");
    }
  }

  /**
   * Maps tag strings to layoutId values, the reverse of the tag checks in the block methods. Each
   * key is the exact tag a root view must carry, and each value is the layoutId that
   * INTERNAL_LAYOUT_ID_LOOKUP accepts. It holds 201 entries, one for each LAYOUT_ constant.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are Strings. getLayoutId reads it and never writes to it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(201);

    static {
      // Worked round trip: getLayoutId("layout/activity_about_0") gives R.layout.activity_about.
      // INTERNAL_LAYOUT_ID_LOOKUP maps that to 1, and internalGetViewDataBinding0 accepts the same
      // tag string.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      // Every tag here follows the pattern layout/<name>_0. The suffix is part of the key, so a
      // tag without it is not found.
      sKeys.put("layout/activity_copy_writing_0", R.layout.activity_copy_writing);
      sKeys.put("layout/activity_dubber_0", R.layout.activity_dubber);
      sKeys.put("layout/activity_dubber_config_0", R.layout.activity_dubber_config);
      sKeys.put("layout/activity_dubber_details_0", R.layout.activity_dubber_details);
      sKeys.put("layout/activity_dubber_task_success_0", R.layout.activity_dubber_task_success);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_first_image_0", R.layout.activity_first_image);
      sKeys.put("layout/activity_guide_link_0", R.layout.activity_guide_link);
      sKeys.put("layout/activity_image_to_text_0", R.layout.activity_image_to_text);
      sKeys.put("layout/activity_invitation_0", R.layout.activity_invitation);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_money_details_0", R.layout.activity_money_details);
      sKeys.put("layout/activity_my_account_0", R.layout.activity_my_account);
      sKeys.put("layout/activity_render_0", R.layout.activity_render);
      sKeys.put("layout/activity_render_video_0", R.layout.activity_render_video);
      sKeys.put("layout/activity_select_back_music_0", R.layout.activity_select_back_music);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_soure_material_0", R.layout.activity_soure_material);
      sKeys.put("layout/activity_task_details_0", R.layout.activity_task_details);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_cutting_result_0", R.layout.activity_video_cutting_result);
      sKeys.put("layout/activity_video_cutting_single_result_0", R.layout.activity_video_cutting_single_result);
      sKeys.put("layout/activity_video_generation_0", R.layout.activity_video_generation);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_withdrawal_record_0", R.layout.activity_withdrawal_record);
      sKeys.put("layout/activity_wx_money_0", R.layout.activity_wx_money);
      sKeys.put("layout/ai_img_record_activity_0", R.layout.ai_img_record_activity);
      sKeys.put("layout/ai_img_record_fragment_0", R.layout.ai_img_record_fragment);
      sKeys.put("layout/buy_material_activity_0", R.layout.buy_material_activity);
      sKeys.put("layout/center_fragment_0", R.layout.center_fragment);
      sKeys.put("layout/cloud_cut_account_activity_0", R.layout.cloud_cut_account_activity);
      sKeys.put("layout/cloud_cut_balance_details_activity_0", R.layout.cloud_cut_balance_details_activity);
      sKeys.put("layout/cloud_cut_task_child_fragment_0", R.layout.cloud_cut_task_child_fragment);
      sKeys.put("layout/cloud_cut_task_details_activity_0", R.layout.cloud_cut_task_details_activity);
      sKeys.put("layout/cloud_cut_task_details_limit_recycler_item_0", R.layout.cloud_cut_task_details_limit_recycler_item);
      sKeys.put("layout/cloud_cut_task_details_recycler_item_0", R.layout.cloud_cut_task_details_recycler_item);
      sKeys.put("layout/cloud_cut_task_details_reward_recycler_item_0", R.layout.cloud_cut_task_details_reward_recycler_item);
      sKeys.put("layout/cloud_cut_task_details_works_recycler_item_0", R.layout.cloud_cut_task_details_works_recycler_item);
      sKeys.put("layout/cloud_cut_task_fragment_0", R.layout.cloud_cut_task_fragment);
      sKeys.put("layout/cloud_cut_user_work_recycler_item_0", R.layout.cloud_cut_user_work_recycler_item);
      sKeys.put("layout/cloud_cut_verity_activity_0", R.layout.cloud_cut_verity_activity);
      sKeys.put("layout/cloud_cut_verity_card_activity_0", R.layout.cloud_cut_verity_card_activity);
      sKeys.put("layout/cloud_cut_verity_card_recycler_item_0", R.layout.cloud_cut_verity_card_recycler_item);
      sKeys.put("layout/cloud_cut_withdrawal_activity_0", R.layout.cloud_cut_withdrawal_activity);
      sKeys.put("layout/college_course_recycler_item_0", R.layout.college_course_recycler_item);
      sKeys.put("layout/commission_level_activity_0", R.layout.commission_level_activity);
      sKeys.put("layout/commission_rank_activity_0", R.layout.commission_rank_activity);
      sKeys.put("layout/configure_fragment_0", R.layout.configure_fragment);
      sKeys.put("layout/consult_activity_0", R.layout.consult_activity);
      sKeys.put("layout/creation_activity_0", R.layout.creation_activity);
      sKeys.put("layout/creation_result_activity_0", R.layout.creation_result_activity);
      sKeys.put("layout/cut_task_details_activity_0", R.layout.cut_task_details_activity);
      sKeys.put("layout/cut_task_recycler_item_0", R.layout.cut_task_recycler_item);
      sKeys.put("layout/dialog_cdk_0", R.layout.dialog_cdk);
      sKeys.put("layout/dialog_invitation_0", R.layout.dialog_invitation);
      sKeys.put("layout/dialog_invite_friends_0", R.layout.dialog_invite_friends);
      sKeys.put("layout/dialog_old_cdk_0", R.layout.dialog_old_cdk);
      sKeys.put("layout/dialog_peascod_official_0", R.layout.dialog_peascod_official);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_recommend_recycler_item_0", R.layout.dialog_recommend_recycler_item);
      sKeys.put("layout/dialog_registration_task_state_0", R.layout.dialog_registration_task_state);
      sKeys.put("layout/dialog_service_guide_0", R.layout.dialog_service_guide);
      sKeys.put("layout/dialog_short_video_tips_0", R.layout.dialog_short_video_tips);
      sKeys.put("layout/dialog_task_study_0", R.layout.dialog_task_study);
      sKeys.put("layout/dialog_task_video_hint_0", R.layout.dialog_task_video_hint);
      sKeys.put("layout/dialog_task_video_link_input_0", R.layout.dialog_task_video_link_input);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/dialog_vip_times_0", R.layout.dialog_vip_times);
      sKeys.put("layout/dialog_voice_setting_0", R.layout.dialog_voice_setting);
      sKeys.put("layout/dialog_wxchaetaccount_0", R.layout.dialog_wxchaetaccount);
      sKeys.put("layout/dialog_wxchaetgroup_0", R.layout.dialog_wxchaetgroup);
      // The key is layout/dialogdoublefunction_0, with no underscore after dialog. getLayoutId
      // finds this layout only with that exact tag.
      sKeys.put("layout/dialogdoublefunction_0", R.layout.dialogdoublefunction);
      sKeys.put("layout/dubber_list_fragment_0", R.layout.dubber_list_fragment);
      sKeys.put("layout/dubber_mood_recycler_item_0", R.layout.dubber_mood_recycler_item);
      sKeys.put("layout/fragment_copytext_source_0", R.layout.fragment_copytext_source);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_details_friends_0", R.layout.fragment_details_friends);
      sKeys.put("layout/fragment_details_money_0", R.layout.fragment_details_money);
      sKeys.put("layout/fragment_distr_data_0", R.layout.fragment_distr_data);
      sKeys.put("layout/fragment_distribution_0", R.layout.fragment_distribution);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_data_0", R.layout.fragment_home_data);
      sKeys.put("layout/fragment_moreimage_source_0", R.layout.fragment_moreimage_source);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_oneimage_source_0", R.layout.fragment_oneimage_source);
      sKeys.put("layout/fragment_select_music_0", R.layout.fragment_select_music);
      sKeys.put("layout/fragment_team_0", R.layout.fragment_team);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/fragment_video_generation_0", R.layout.fragment_video_generation);
      sKeys.put("layout/fragment_videodownload_source_0", R.layout.fragment_videodownload_source);
      sKeys.put("layout/free_example_fragment_0", R.layout.free_example_fragment);
      sKeys.put("layout/friend_details_activity_0", R.layout.friend_details_activity);
      sKeys.put("layout/goods_video_examples_activity_0", R.layout.goods_video_examples_activity);
      sKeys.put("layout/help_center_child_fragment_0", R.layout.help_center_child_fragment);
      sKeys.put("layout/help_center_fragment_0", R.layout.help_center_fragment);
      sKeys.put("layout/home_child_fragment_0", R.layout.home_child_fragment);
      sKeys.put("layout/img_record_grid_recycler_item_0", R.layout.img_record_grid_recycler_item);
      sKeys.put("layout/img_record_linear_recycler_item_0", R.layout.img_record_linear_recycler_item);
      // This entry is the tag lookup for include_base_title. The same string is checked in
      // internalGetViewDataBinding2 and in the View[] overload of getDataBinder.
      sKeys.put("layout/include_base_title_0", R.layout.include_base_title);
      sKeys.put("layout/item_cloud_cut_balance_recycler_item_0", R.layout.item_cloud_cut_balance_recycler_item);
      sKeys.put("layout/item_cloud_cut_task_horizontal_recycler_item_0", R.layout.item_cloud_cut_task_horizontal_recycler_item);
      sKeys.put("layout/item_cloud_cut_task_vertical_recycler_item_0", R.layout.item_cloud_cut_task_vertical_recycler_item);
      sKeys.put("layout/item_cloud_cut_withdraw_recycler_item_0", R.layout.item_cloud_cut_withdraw_recycler_item);
      sKeys.put("layout/item_config_mood_0", R.layout.item_config_mood);
      sKeys.put("layout/item_copy_wiriting_0", R.layout.item_copy_wiriting);
      sKeys.put("layout/item_course2_0", R.layout.item_course2);
      sKeys.put("layout/item_creation_configure_styles_grid_0", R.layout.item_creation_configure_styles_grid);
      sKeys.put("layout/item_creation_configure_styles_linear_0", R.layout.item_creation_configure_styles_linear);
      sKeys.put("layout/item_cut_task_level_0", R.layout.item_cut_task_level);
      sKeys.put("layout/item_distr_viewdata_0", R.layout.item_distr_viewdata);
      sKeys.put("layout/item_dubber_0", R.layout.item_dubber);
      sKeys.put("layout/item_dubbing_details_select_0", R.layout.item_dubbing_details_select);
      sKeys.put("layout/item_dubbing_dubber_list_0", R.layout.item_dubbing_dubber_list);
      sKeys.put("layout/item_fiends_0", R.layout.item_fiends);
      sKeys.put("layout/item_free_example_0", R.layout.item_free_example);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_loading_code_0", R.layout.item_loading_code);
      sKeys.put("layout/item_money_details_0", R.layout.item_money_details);
      sKeys.put("layout/item_mood_0", R.layout.item_mood);
      sKeys.put("layout/item_more_image_0", R.layout.item_more_image);
      sKeys.put("layout/item_my_0", R.layout.item_my);
      sKeys.put("layout/item_my_creation_video_0", R.layout.item_my_creation_video);
      sKeys.put("layout/item_my_friends_0", R.layout.item_my_friends);
      sKeys.put("layout/item_record_0", R.layout.item_record);
      sKeys.put("layout/item_result_videos_0", R.layout.item_result_videos);
      sKeys.put("layout/item_selectback_music_0", R.layout.item_selectback_music);
      sKeys.put("layout/item_task_detals_image_0", R.layout.item_task_detals_image);
      sKeys.put("layout/item_vip_package_0", R.layout.item_vip_package);
      sKeys.put("layout/item_vip_package_flat_0", R.layout.item_vip_package_flat);
      sKeys.put("layout/item_wx_money_select_0", R.layout.item_wx_money_select);
      sKeys.put("layout/material_catalogue_child_recycler_item_0", R.layout.material_catalogue_child_recycler_item);
      sKeys.put("layout/material_catalogue_recycler_item_0", R.layout.material_catalogue_recycler_item);
      sKeys.put("layout/material_detail_pic_recycler_item_0", R.layout.material_detail_pic_recycler_item);
      sKeys.put("layout/material_details_activity_0", R.layout.material_details_activity);
      sKeys.put("layout/material_fragment_0", R.layout.material_fragment);
      sKeys.put("layout/material_recycler_item_0", R.layout.material_recycler_item);
      sKeys.put("layout/material_resource_fragment_0", R.layout.material_resource_fragment);
      sKeys.put("layout/my_cloud_cut_task_record_recycler_item_0", R.layout.my_cloud_cut_task_record_recycler_item);
      sKeys.put("layout/my_inviter_activity_0", R.layout.my_inviter_activity);
      sKeys.put("layout/my_task_list_activity_0", R.layout.my_task_list_activity);
      sKeys.put("layout/new_dubber_list_recycler_item_0", R.layout.new_dubber_list_recycler_item);
      sKeys.put("layout/payment_finish_activity_0", R.layout.payment_finish_activity);
      sKeys.put("layout/peascod_activity_0", R.layout.peascod_activity);
      sKeys.put("layout/peascod_dubbing_activity_0", R.layout.peascod_dubbing_activity);
      sKeys.put("layout/peascod_motion_video_generate_activity_0", R.layout.peascod_motion_video_generate_activity);
      sKeys.put("layout/peascod_motion_video_make_activity_0", R.layout.peascod_motion_video_make_activity);
      // First tag of block 3's layouts. Its value leads through INTERNAL_LAYOUT_ID_LOOKUP to id
      // 151.
      sKeys.put("layout/peascod_motion_video_record_activity_0", R.layout.peascod_motion_video_record_activity);
      sKeys.put("layout/peascod_video_example_recycler_item_0", R.layout.peascod_video_example_recycler_item);
      sKeys.put("layout/peascod_video_make_activity_0", R.layout.peascod_video_make_activity);
      sKeys.put("layout/peascod_video_preview_activity_0", R.layout.peascod_video_preview_activity);
      sKeys.put("layout/peascod_video_recycler_item_0", R.layout.peascod_video_recycler_item);
      sKeys.put("layout/peascod_video_tags_recycler_item_0", R.layout.peascod_video_tags_recycler_item);
      sKeys.put("layout/peascod_video_task_recycler_item_0", R.layout.peascod_video_task_recycler_item);
      sKeys.put("layout/phone_login_activity_0", R.layout.phone_login_activity);
      sKeys.put("layout/pic_txt_recycler_item_0", R.layout.pic_txt_recycler_item);
      sKeys.put("layout/question_activity_0", R.layout.question_activity);
      sKeys.put("layout/question_details_activity_0", R.layout.question_details_activity);
      sKeys.put("layout/question_img_recycler_item_0", R.layout.question_img_recycler_item);
      sKeys.put("layout/question_recycler_item_0", R.layout.question_recycler_item);
      sKeys.put("layout/resource_activity_0", R.layout.resource_activity);
      sKeys.put("layout/resource_list_recycler_item_0", R.layout.resource_list_recycler_item);
      sKeys.put("layout/resource_pic_video_activity_0", R.layout.resource_pic_video_activity);
      sKeys.put("layout/sale_list_activity_0", R.layout.sale_list_activity);
      sKeys.put("layout/sales_details_activity_0", R.layout.sales_details_activity);
      sKeys.put("layout/short_video_details_activity_0", R.layout.short_video_details_activity);
      sKeys.put("layout/short_video_fragment_0", R.layout.short_video_fragment);
      sKeys.put("layout/short_video_list_recycler_item_0", R.layout.short_video_list_recycler_item);
      sKeys.put("layout/short_video_pic_recycler_item_0", R.layout.short_video_pic_recycler_item);
      sKeys.put("layout/show_peascod_help_dialog_0", R.layout.show_peascod_help_dialog);
      sKeys.put("layout/show_recommend_dialog_0", R.layout.show_recommend_dialog);
      sKeys.put("layout/show_upgrade_dialog_0", R.layout.show_upgrade_dialog);
      sKeys.put("layout/sound_cloning_activity_0", R.layout.sound_cloning_activity);
      sKeys.put("layout/sound_cloning_child_activity_0", R.layout.sound_cloning_child_activity);
      sKeys.put("layout/switch_fragment_0", R.layout.switch_fragment);
      sKeys.put("layout/syj_ai_txt_recycler_item_0", R.layout.syj_ai_txt_recycler_item);
      sKeys.put("layout/syj_category_activity_0", R.layout.syj_category_activity);
      sKeys.put("layout/syj_category_child_fragment_0", R.layout.syj_category_child_fragment);
      sKeys.put("layout/syj_category_fragment_0", R.layout.syj_category_fragment);
      sKeys.put("layout/syj_info_activity_0", R.layout.syj_info_activity);
      sKeys.put("layout/syj_info_recycler_item_0", R.layout.syj_info_recycler_item);
      sKeys.put("layout/syj_txt_generate_activity_0", R.layout.syj_txt_generate_activity);
      sKeys.put("layout/tab_custom_txt_0", R.layout.tab_custom_txt);
      sKeys.put("layout/task_center_fragment_0", R.layout.task_center_fragment);
      sKeys.put("layout/task_child_fragment_0", R.layout.task_child_fragment);
      sKeys.put("layout/task_fragment_0", R.layout.task_fragment);
      sKeys.put("layout/task_recycler_item_0", R.layout.task_recycler_item);
      sKeys.put("layout/task_title_recycler_item_0", R.layout.task_title_recycler_item);
      sKeys.put("layout/task_video_activity_0", R.layout.task_video_activity);
      sKeys.put("layout/task_video_publish_activity_0", R.layout.task_video_publish_activity);
      sKeys.put("layout/team_activity_0", R.layout.team_activity);
      sKeys.put("layout/tools_menu_recycler_item_0", R.layout.tools_menu_recycler_item);
      sKeys.put("layout/txt_generation_activity_0", R.layout.txt_generation_activity);
      sKeys.put("layout/txt_result_recycler_item_0", R.layout.txt_result_recycler_item);
      sKeys.put("layout/video_examples_recycler_item_0", R.layout.video_examples_recycler_item);
      sKeys.put("layout/video_material_activity_0", R.layout.video_material_activity);
      sKeys.put("layout/video_tuning_activity_0", R.layout.video_tuning_activity);
      // Last of the 201 entries. Its value maps to internal id 201, which
      // internalGetViewDataBinding4 alone handles.
      sKeys.put("layout/white_cut_activity_0", R.layout.white_cut_activity);
    }
  }
}
