/*
 * Maps data-binding layout tags and binding-variable ids for this module and lists the module
 * mappers whose bindings are resolved alongside it. Both layout tables, viewTagIds and
 * LayoutIdMap.layoutIds, are created empty and nothing in this class adds to them. While they stay
 * empty, getLayoutId answers 0 and both getDataBinder overloads return null after their tag
 * checks, so no binding is created here and layouts have to come from the mappers listed in
 * collectDependencies. BrIdNames supplies the id-to-name table that convertBrIdToString reads.
 */
package com.braratra.supercut;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is in static tables shared by every instance, so creating several mappers gives
 * identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout id; a positive value marks a layout whose root view must carry a tag. It is
     * created with capacity 0 and filled nowhere in this class, so get returns the default 0 for
     * every id until something puts an entry.
     */
    public static final SparseIntArray viewTagIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.template.cut.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing tag is reported as an exception only for layouts that viewTagIds marks. With
        // the table empty the check never fires, and the call falls through to null.
        if (viewTagIds.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null means this mapper binds nothing for the layout. The overload never inflates or
        // builds a ViewDataBinding itself.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Checked first so that a null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // Unboxing is avoided for unknown tags: a missing key gives null, which becomes 0, the
        // same value as for a null tag. With the map empty every tag lands here.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Guards the views[0] access below, so null or zero-length input returns null instead of
        // throwing.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view in the array is checked for a tag; the others are not inspected.
        if (viewTagIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brNames.get(localId);
    }

    /**
     * Static lookup table from binding-variable id to the name it was declared under. The names
     * are returned verbatim, so a change in spelling here changes what convertBrIdToString
     * reports.
     */
    public static class BrIdNames {
        /**
         * Capacity 274 equals the number of put calls below, ids 0 to 273, so filling the array
         * does not grow it. Because the keys are put in ascending order, each put lands at the end
         * of the sorted key array.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(274);
        static {
            // Id 0, "_all", is the id data binding uses for a change to every property of an
            // observable.
            brNames.put(0, "_all");
            brNames.put(1, "aboutClick");
            brNames.put(2, "aboutStates");
            brNames.put(3, "adapter");
            brNames.put(4, "aiImgClick");
            brNames.put(5, "aiImgRecordVM");
            brNames.put(6, "aiRecordVM");
            brNames.put(7, "appChannelName");
            brNames.put(8, "backMusicFragmentDataGoodsLoadMore");
            brNames.put(9, "backMusicFragmentDataGoodsRefresh");
            brNames.put(10, "balanceDetailsAdapter");
            brNames.put(11, "balanceDetailsVM");
            brNames.put(12, "bean");
            brNames.put(13, "bindClick");
            brNames.put(14, "buyMaterialVM");
            brNames.put(15, "cdkVM");
            brNames.put(16, "centerVM");
            brNames.put(17, "clickBack");
            brNames.put(18, "cloudCutAccountVM");
            brNames.put(19, "cloudCutTaskChildVM");
            brNames.put(20, "cloudCutTaskDetailsVM");
            brNames.put(21, "cloudCutTaskFVM");
            brNames.put(22, "cloudCutVerityCardVM");
            brNames.put(23, "cloudCutVerityVM");
            brNames.put(24, "cloudCutWithdrawalVM");
            brNames.put(25, "codeClick");
            brNames.put(26, "codeViewModel");
            brNames.put(27, "collegeAdapter");
            brNames.put(28, "commissionLevelVM");
            brNames.put(29, "commissionRankDataAdapter");
            brNames.put(30, "commissionRankVM");
            brNames.put(31, "configureVM");
            // Names are in ascending character-code order and the ids count up with them. A name
            // that extends another by a suffix sorts straight after it, as copyWritingAdapter2
            // does after copyWritingAdapter.
            brNames.put(32, "contentStr");
            brNames.put(33, "copyTextClick");
            brNames.put(34, "copyTextStates");
            brNames.put(35, "copyWritingAdapter");
            brNames.put(36, "copyWritingAdapter2");
            brNames.put(37, "copyWritingClick");
            brNames.put(38, "copyWritingMagicAdapter");
            brNames.put(39, "copyWritingNetBean");
            brNames.put(40, "copyWritingRequest");
            brNames.put(41, "copyWritingStates");
            brNames.put(42, "courseAdapter");
            brNames.put(43, "courseBean");
            brNames.put(44, "courseRequest");
            brNames.put(45, "creationResultVM");
            brNames.put(46, "creationVM");
            brNames.put(47, "cutTaskClick");
            brNames.put(48, "cutTaskVM");
            brNames.put(49, "dataBean");
            brNames.put(50, "detailsFriendsAdapter");
            brNames.put(51, "detailsFriendsLoadMore");
            brNames.put(52, "detailsFriendsRefresh");
            brNames.put(53, "detailsItemAdapter");
            brNames.put(54, "detailsMoneyLoadMore");
            brNames.put(55, "detailsMoneyRefresh");
            brNames.put(56, "distrClick");
            brNames.put(57, "distrDataViewBean");
            brNames.put(58, "distrFragmentData");
            brNames.put(59, "distrFragmentDataRequest");
            brNames.put(60, "distrbutionStates");
            brNames.put(61, "distriViewDataAdapter");
            brNames.put(62, "doubleClick");
            brNames.put(63, "doubleViewModel");
            brNames.put(64, "downloadedAdapter");
            brNames.put(65, "dubberClick");
            brNames.put(66, "dubberConfigClick");
            brNames.put(67, "dubberConfigStates");
            brNames.put(68, "dubberDataGoodsLoadMore");
            brNames.put(69, "dubberDataGoodsRefresh");
            brNames.put(70, "dubberDetailsClick");
            brNames.put(71, "dubberDetailsStats");
            brNames.put(72, "dubberListAdapter");
            brNames.put(73, "dubberListLoadMore");
            brNames.put(74, "dubberListRefresh");
            brNames.put(75, "dubberListVM");
            brNames.put(76, "dubberRequest");
            brNames.put(77, "dubberTapAdapter");
            brNames.put(78, "dubbingDetailsFootAdapter");
            brNames.put(79, "editLitenerChange");
            brNames.put(80, "examplesAdapter");
            brNames.put(81, "examplesClick");
            brNames.put(82, "examplesLoadMore");
            // Each id appears once. A second put with the same id would overwrite the earlier
            // name, and convertBrIdToString would then report only the later one.
            brNames.put(83, "examplesRefresh");
            brNames.put(84, "examplesVM");
            brNames.put(85, "firendsBean");
            brNames.put(86, "firstActivityStates");
            brNames.put(87, "firstClick");
            brNames.put(88, "firstImageState");
            brNames.put(89, "freeExampleVM");
            brNames.put(90, "friendDetailsAdapter");
            brNames.put(91, "friendsAdapter");
            brNames.put(92, "guideLinkClick");
            brNames.put(93, "guideLinkStates");
            brNames.put(94, "helpChildVM");
            brNames.put(95, "helpClick");
            brNames.put(96, "helpFVM");
            brNames.put(97, "helpVM");
            brNames.put(98, "homeBean");
            brNames.put(99, "homeChildVM");
            brNames.put(100, "homeDataRequest");
            brNames.put(101, "homeFragmentAdapter");
            brNames.put(102, "homeFragmentDataGoodsLoadMore");
            brNames.put(103, "homeFragmentDataGoodsRefresh");
            brNames.put(104, "homeRequest");
            brNames.put(105, "ijkProgressListener");
            brNames.put(106, "imageToTextClick");
            brNames.put(107, "imageToTextStates");
            brNames.put(108, "index");
            brNames.put(109, "invalidVM");
            brNames.put(110, "invitationClick");
            brNames.put(111, "invitationRequest");
            brNames.put(112, "invitationStates");
            brNames.put(113, "inviterClick");
            brNames.put(114, "levelClick");
            brNames.put(115, "listBean");
            brNames.put(116, "loadMore");
            brNames.put(117, "loginClick");
            brNames.put(118, "loginRequest");
            brNames.put(119, "loginStates");
            // Uppercase letters sort before lowercase here, which is why mParentVM at 120 comes
            // before mainActivityStates at 121, and pVm at 152 before peascodClick.
            brNames.put(120, "mParentVM");
            brNames.put(121, "mainActivityStates");
            brNames.put(122, "mainAdapter");
            brNames.put(123, "mainBmAdapter");
            brNames.put(124, "mainTaskVM");
            brNames.put(125, "materialDetailsVM");
            brNames.put(126, "materialLoadMore");
            brNames.put(127, "materialRefresh");
            brNames.put(128, "materialResourceVM");
            brNames.put(129, "moneyActivityTapAdapter");
            brNames.put(130, "moneyDetailsAdapter");
            brNames.put(131, "moneyDetailsBean");
            brNames.put(132, "moneyDetailsClick");
            brNames.put(133, "moneyDetailsRequest");
            brNames.put(134, "moneyDetailsStates");
            brNames.put(135, "moodAdapter");
            brNames.put(136, "moodBean");
            brNames.put(137, "moreImageAdapter");
            brNames.put(138, "moreImageClick");
            brNames.put(139, "moreImageData");
            brNames.put(140, "moreImageStates");
            brNames.put(141, "motionVideoMakeVM");
            brNames.put(142, "myAccountClick");
            brNames.put(143, "myAccountStates");
            brNames.put(144, "myFragmentClick");
            brNames.put(145, "myFragmentStates");
            brNames.put(146, "myInviterVM");
            brNames.put(147, "myTaskDataRequest");
            brNames.put(148, "myTaskListAdapter");
            brNames.put(149, "onceImg");
            brNames.put(150, "oneImageClick");
            brNames.put(151, "oneImageStates");
            brNames.put(152, "pVm");
            brNames.put(153, "peascodClick");
            brNames.put(154, "peascodDubbingVM");
            brNames.put(155, "peascodGenerateVM");
            brNames.put(156, "peascodMotionVideoRecordVM");
            brNames.put(157, "peascodVM");
            brNames.put(158, "peascodVideoPreviewVM");
            brNames.put(159, "phoneLoginViewModel");
            brNames.put(160, "picAdapter");
            brNames.put(161, "privacyClick");
            brNames.put(162, "privacyTexts");
            brNames.put(163, "privacyViewModel");
            brNames.put(164, "publishClick");
            brNames.put(165, "questionClick");
            brNames.put(166, "questionDetailsVM");
            brNames.put(167, "questionVM");
            brNames.put(168, "rankAdapter");
            brNames.put(169, "recordLoadMore");
            brNames.put(170, "recordRefresh");
            brNames.put(171, "refresh");
            brNames.put(172, "renderRequest");
            brNames.put(173, "renderStates");
            brNames.put(174, "renderVideoClick");
            brNames.put(175, "renderVideoState");
            brNames.put(176, "resourcePicVideoVM");
            brNames.put(177, "resourceVM");
            brNames.put(178, "resultClick");
            brNames.put(179, "saleListVM");
            brNames.put(180, "salesDetailsVM");
            // Spelling decides the position, not meaning: selctMusicFragmentItemAdapter precedes
            // selectBackMusicClick because 'c' comes before 'e'.
            brNames.put(181, "selctMusicFragmentItemAdapter");
            brNames.put(182, "selectBackMusicClick");
            brNames.put(183, "selectBackMusicStates");
            brNames.put(184, "selectMusicBean");
            brNames.put(185, "selectMusicFragmentRequest");
            brNames.put(186, "selectShow");
            brNames.put(187, "settingClick");
            brNames.put(188, "settingViewModel");
            brNames.put(189, "shortVideoAdapter");
            brNames.put(190, "shortVideoDetailsVM");
            brNames.put(191, "shortVideoVM");
            brNames.put(192, "singleStates");
            brNames.put(193, "singleVideoRequest");
            brNames.put(194, "soundCloningChildVM");
            brNames.put(195, "soundCloningVM");
            brNames.put(196, "sourceTabAdapter");
            brNames.put(197, "soureMaterialClick");
            brNames.put(198, "soureMaterialStates");
            brNames.put(199, "storeAdapter");
            brNames.put(200, "switchVM");
            brNames.put(201, "syjCategoryFVM");
            brNames.put(202, "syjCategoryParentVM");
            brNames.put(203, "syjCategoryVM");
            brNames.put(204, "syjInfoVM");
            brNames.put(205, "syjTxtGenerateVM");
            brNames.put(206, "taskAdapter");
            brNames.put(207, "taskChildVM");
            brNames.put(208, "taskClick");
            brNames.put(209, "taskDetailsAdapter");
            brNames.put(210, "taskDetailsClick");
            brNames.put(211, "taskDetailsStates");
            brNames.put(212, "taskDetalsBean");
            brNames.put(213, "taskGoodsLoadMore");
            brNames.put(214, "taskGoodsRefresh");
            brNames.put(215, "taskLimitAdapter");
            brNames.put(216, "taskListAdapter");
            brNames.put(217, "taskPublishVM");
            brNames.put(218, "taskRewardAdapter");
            brNames.put(219, "taskStates");
            brNames.put(220, "taskVM");
            brNames.put(221, "taskVideoClick");
            brNames.put(222, "taskVideoVM");
            brNames.put(223, "taskWorksAdapter");
            brNames.put(224, "teamAVM");
            brNames.put(225, "teamFragmentVM");
            brNames.put(226, "title");
            brNames.put(227, "titleStr");
            brNames.put(228, "toolClick");
            brNames.put(229, "toolStates");
            brNames.put(230, "txtGenerationClick");
            brNames.put(231, "txtGenerationVM");
            brNames.put(232, "undownloadedAdapter");
            brNames.put(233, "userDetailClick");
            // The same character-code rule puts userDetailStates at 234 ahead of
            // userDetailsFriendsRequest, since 'S' sorts before 's'.
            brNames.put(234, "userDetailStates");
            brNames.put(235, "userDetailsFriendsRequest");
            brNames.put(236, "videoClick");
            brNames.put(237, "videoCuttingResultVM");
            brNames.put(238, "videoGenerationFragmentVM");
            brNames.put(239, "videoGenerationVM");
            brNames.put(240, "videoMaterialClick");
            brNames.put(241, "videoMaterialVM");
            brNames.put(242, "videoStates");
            brNames.put(243, "videoTuningClick");
            brNames.put(244, "videoTuningStates");
            brNames.put(245, "viewpager2ChangeListener");
            brNames.put(246, "vipClick");
            brNames.put(247, "vipDialogClick");
            brNames.put(248, "vipDialogViewModel");
            brNames.put(249, "vipStates");
            brNames.put(250, "voiceSettingClick");
            brNames.put(251, "voiceSettingViewModel");
            brNames.put(252, "webClick");
            brNames.put(253, "webVM");
            brNames.put(254, "whiteCutClick");
            brNames.put(255, "whiteCutVM");
            brNames.put(256, "wxChatAccountViewModel");
            brNames.put(257, "wxChatClick");
            brNames.put(258, "wxChatGroupClick");
            brNames.put(259, "wxChatGroupViewModel");
            // wxMonexySelectBean sorts before wxMoneyClick because 'x' precedes 'y' at the first
            // position where the two names differ.
            brNames.put(260, "wxMonexySelectBean");
            brNames.put(261, "wxMoneyClick");
            brNames.put(262, "wxMoneySelectAdapter");
            brNames.put(263, "wxMoneyViewModel");
            brNames.put(264, "wxRecordAdapter");
            brNames.put(265, "wxRecordBean");
            brNames.put(266, "wxRecordLoadMore");
            brNames.put(267, "wxRecordRefresh");
            brNames.put(268, "wxSubmitRecordClick");
            brNames.put(269, "wxSubmitRecordRequest");
            brNames.put(270, "yinliang");
            brNames.put(271, "yinyue");
            brNames.put(272, "yudiao");
            // Last entry: 273 is the highest id, so brNames holds 274 names with no gaps. A new
            // name needs an id that is not yet used, and the capacity above should stay in step
            // with the count.
            brNames.put(273, "yusu");
        }
    }

    /**
     * Holds the tag-to-layout-id table that getLayoutId reads.
     */
    public static class LayoutIdMap {
        /**
         * Created with capacity 0 and filled nowhere in this class. While it stays empty,
         * getLayoutId returns 0 for every tag.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
