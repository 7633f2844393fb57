/*
 * Supplies the DiffUtil.ItemCallback objects that list adapters hand to their base class, as
 * TaskChildAdapter does with taskChildAdapter. Every callback comes from differ: a key lambda
 * decides row identity, data-class equality decides whether a matched row changed, and an optional
 * lambda decides whether that change touches only row-state fields. The row-state check copies the
 * row-state fields from the new row onto the old one and compares the result with the new row. If
 * that copy equals the new row, nothing else changed. Callbacks without that lambda always rebind
 * the whole row.
 */
package com.template.cut.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.template.cut.base.AIStyleBean
import com.template.cut.base.AiImgTaskBean
import com.template.cut.base.BackMusicState
import com.template.cut.base.CatalogueBean
import com.template.cut.base.CatalogueChildBean
import com.template.cut.base.ChangeTextInner2State
import com.template.cut.base.ClassState
import com.template.cut.base.ClassificationIdList
import com.template.cut.base.CloudCutBalanceDetailsBean
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.base.CloudCutTaskDetailsCommissionBean
import com.template.cut.base.CloudCutTaskDetailsItemBean
import com.template.cut.base.CloudCutTaskDetailsPeopleBean
import com.template.cut.base.CloudCutTaskDetailsWorksBean
import com.template.cut.base.CloudCutTaskResultBean
import com.template.cut.base.CourseBean
import com.template.cut.base.CutTaskLevelsBean
import com.template.cut.base.CutTaskListBean
import com.template.cut.base.DetailedStates
import com.template.cut.base.DouYinInfoBean
import com.template.cut.base.DubberListState
import com.template.cut.base.DubberMoodList
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.base.FreeExampleBean
import com.template.cut.base.FriendsData
import com.template.cut.base.GoodsVideoExamplesBean
import com.template.cut.base.HomeTaskImageStates
import com.template.cut.base.HomeTaskState
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.MyViewState
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.PeascodVideoBean
import com.template.cut.base.PeascodVideoExampleBean
import com.template.cut.base.PicTxtBean
import com.template.cut.base.PosterBean
import com.template.cut.base.QuestionBean
import com.template.cut.base.ResourceBean
import com.template.cut.base.SYJAiTaskInfo
import com.template.cut.base.SYJInfoBean
import com.template.cut.base.ShortVideoListBean
import com.template.cut.base.TaskBean
import com.template.cut.base.TaskChildBean
import com.template.cut.base.ToolMenuBean
import com.template.cut.base.WxMoneySelectState
import com.template.cut.base.WxSubmitRecordState
import com.template.cut.ui.fragment.DistrDataStates
import com.template.cut.ui.fragment.MoreImageData

/**
 * The diff callbacks of the list adapters, one per adapter. Rows are the same row when their key
 * matches and unchanged when they are equal. Where an adapter redraws only its row state from a
 * payload, a change of that state alone is delivered as a payload.
 */
object AdapterDifferReform {

    /** Payload of a change of the row state alone (selection, playing, progress, folding). */
    const val PART_CHANGE = "partChange"

    /**
     * @param sameItem whether two rows are the same row
     * @param onlyPartChanged whether two versions of a row differ in the row state alone
     */
    private fun <T : Any> differ(
        sameItem: (T, T) -> Boolean,
        onlyPartChanged: ((T, T) -> Boolean)? = null
    ) = object : DiffUtil.ItemCallback<T>() {
        // DiffUtil asks this first. Only pairs it accepts are passed to areContentsTheSame, and a
        // row with no match is removed and inserted rather than changed.
        override fun areItemsTheSame(oldItem: T, newItem: T) = sameItem(oldItem, newItem)

        // == calls equals of T. For data classes this compares every primary-constructor property,
        // including var flags such as isUse, so a change to any of them counts as a change.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        // DiffUtil calls this only for the same row with unequal contents, and null makes the
        // adapter rebind the whole row. For example, in freeExampleAdapter an old row with
        // select=false and a new row with select=true and the same other fields give an old copy
        // equal to the new row, so the result is PART_CHANGE. If a title also changed, the copy
        // differs and the result is null.
        override fun getChangePayload(oldItem: T, newItem: T): Any? =
            if (onlyPartChanged?.invoke(oldItem, newItem) == true) PART_CHANGE else null
    }

    /**
     * The whole value is the key, so a matched pair is always equal in content. Any edit therefore
     * shows up as a remove plus an insert, and equal duplicates can be matched to either copy.
     */
    private fun <T : Any> equalItems() = differ<T>({ o, n -> o == n })

    val aiImgRecordAdapter = differ<AiImgTaskBean>({ o, n -> o.taskNo == n.taskNo })
    val backMusicAdapterDifferReform = differ<BackMusicState>({ o, n -> o.id == n.id })
    /**
     * Keyed by name, so two lessons with the same itemName count as one row for the diff.
     */
    val catalogueChildDataAdapter = differ<CatalogueChildBean>({ o, n -> o.itemName == n.itemName })
    val catalogueDataAdapter = differ<CatalogueBean>({ o, n -> o.chapterName == n.chapterName })
    val cloudCutBalanceDetailsAdapter = differ<CloudCutBalanceDetailsBean>({ o, n -> o.id == n.id })
    val cloudCutTaskCardAdapter = differ<DouYinInfoBean>({ o, n -> o.no == n.no })
    val cloudCutTaskDetailsItemAdapter = differ<CloudCutTaskDetailsItemBean>({ o, n -> o.id == n.id })
    val cloudCutTaskDetailsLimitAdapter = differ<CloudCutTaskDetailsPeopleBean>({ o, n -> o.id == n.id })
    val cloudCutTaskDetailsRewardAdapter = differ<CloudCutTaskDetailsCommissionBean>({ o, n -> o.id == n.id })
    val cloudCutTaskDetailsWorksAdapter = differ<CloudCutTaskDetailsWorksBean>({ o, n -> o.id == n.id })
    val cloudCutTaskListAdapter = differ<CloudCutTaskBean>({ o, n -> o.id == n.id })
    val cloudCutTaskResultAdapter = differ<CloudCutTaskResultBean>({ o, n -> o.id == n.id })
    val copyWritingAdapterDifferReform = equalItems<ChangeTextInner2State>()
    val courseAdapterDifferReform = differ<CourseBean>({ o, n -> o.id == n.id })
    val cutTaskAdapter = differ<CutTaskListBean>({ o, n -> o.id == n.id })
    /**
     * Title is the key, so rows that share a title are matched to each other.
     */
    val cutTaskLevelAdapter = differ<CutTaskLevelsBean>({ o, n -> o.title == n.title })
    val detailsFriendsAdapter = differ<FriendsData>({ o, n -> o.friendId == n.friendId })
    val detailsMoneyAdapter = equalItems<DetailedStates>()
    val distriviewDataAdapterDifferReform = differ<DistrDataStates>({ o, n -> o.userId == n.userId })
    val duanJuListAdapter = differ<ShortVideoListBean>({ o, n -> o.id == n.id })
    val dubberDetailsAdapterDifferReform = differ<ClassificationIdList>({ o, n -> o.id == n.id })
    val dubberListAdapterDifferReform = differ<ClassState>({ o, n -> o.id == n.id })
    val dubberListDataAdapterDifferReform = differ<DubberListState>({ o, n -> o.id == n.id })
    /**
     * Only select may differ for a payload; any other changed field gives a full rebind.
     */
    val freeExampleAdapter = differ<FreeExampleBean>({ o, n -> o.id == n.id }, { o, n -> o.copy(select = n.select) == n })
    val goodsVideoDataAdapter = differ<GoodsVideoExamplesBean>({ o, n -> o.id == n.id })
    val homeDataAdapter = differ<HomeTaskState>({ o, n -> o.id == n.id })
    val loadingCodeAdapter = equalItems<String>()
    val materialDataAdapter = differ<MaterialCollegeCourseBean>({ o, n -> o.id == n.id })
    /**
     * Both isPlayer and isUse count as row state. A row whose sample starts playing while it also
     * becomes the chosen one still gets only PART_CHANGE.
     */
    val moodAdapterDifferReform = differ<DubbingDetailsAudiosState>({ o, n -> o.emotionId == n.emotionId },
        { o, n -> o.copy(isPlayer = n.isPlayer, isUse = n.isUse) == n })
    val moodConfigAdapterDifferReform = differ<DubberMoodList>({ o, n -> o.id == n.id })
    val moreImageAdapter = differ<MoreImageData>({ o, n -> o.url == n.url })
    val myFragmentAdapter = differ<MyViewState>({ o, n -> o.title == n.title })
    /**
     * This uses the same type as dubberListDataAdapterDifferReform. Here isUse alone gives a
     * payload, while a change of player still gives a full rebind.
     */
    val newDubberListDataAdapterDifferReform = differ<DubberListState>({ o, n -> o.id == n.id },
        { o, n -> o.copy(isUse = n.isUse) == n })
    val paintingStylesAdapter = differ<AIStyleBean>({ o, n -> o.id == n.id }, { o, n -> o.copy(select = n.select) == n })
    val peascodVideoAdapter = differ<PeascodVideoBean>({ o, n -> o.id == n.id })
    /**
     * The key includes cover, so a new cover under the same id is treated as a different row and
     * animates as remove plus insert.
     */
    val peascodVideoExampleAdapter = differ<PeascodVideoExampleBean>({ o, n -> o.id == n.id && o.cover == n.cover },
        { o, n -> o.copy(select = n.select) == n })
    val peascodVideoTagsAdapter = equalItems<String>()
    val peascodVideoeTaskInfoAdapter = differ<PeascodOfficeTaskInfo>({ o, n -> o.taskNo == n.taskNo })
    val picTxtDiff = differ<PicTxtBean>({ o, n -> o.id == n.id })
    /**
     * Keyed by url, so the same poster address in two places counts as one row.
     */
    val posterDataAdapter = differ<PosterBean>({ o, n -> o.url == n.url })
    val questionDataAdapter = differ<QuestionBean>({ o, n -> o.id == n.id })
    val questionImgAdapter = equalItems<String>()
    /**
     * Download status and progress updates redraw through the payload, so a running download does
     * not rebind the whole row on each tick.
     */
    val resourceListDataAdapterDifferReform = differ<ResourceBean>({ o, n -> o.id == n.id },
        { o, n -> o.copy(downloadStatus = n.downloadStatus, progress = n.progress) == n })
    val shortVideoPicAdapter = equalItems<String>()
    val syjAiTaskAdapter = differ<SYJAiTaskInfo>({ o, n -> o.taskNo == n.taskNo })
    val syjInfoAdapter = differ<SYJInfoBean>({ o, n -> o.id == n.id })
    /**
     * Keyed by cid. Folding or unfolding a group by isOpen is delivered as PART_CHANGE.
     */
    val taskDataAdapter = differ<TaskBean>({ o, n -> o.cid == n.cid }, { o, n -> o.copy(isOpen = n.isOpen) == n })
    val taskChildAdapter = differ<TaskChildBean>({ o, n -> o.id == n.id })
    val taskDetailsAdapterDifferReform = differ<HomeTaskImageStates>({ o, n -> o.id == n.id })
    val toolMenuAdapter = differ<ToolMenuBean>({ o, n -> o.id == n.id })
    /**
     * This has the same type as freeExampleAdapter but no payload lambda, so a change of select
     * here rebinds the full row.
     */
    val txtExampleAdapter = differ<FreeExampleBean>({ o, n -> o.id == n.id })
    val txtResultAdapter = equalItems<String>()
    val wxMoneySelectAdapterDifferReform = differ<WxMoneySelectState>({ o, n -> o.id == n.id })
    val wxRecordAdapterDifferReform = differ<WxSubmitRecordState>({ o, n -> o.tradeNo == n.tradeNo })
}
