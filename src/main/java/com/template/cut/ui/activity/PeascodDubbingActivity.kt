/*
 * Drives a voice-dubbing screen: it reads the chosen video example from the intent, loads dubbing
 * categories into tabs backed by a pager, shows the voice moods of the current dubber in a list
 * that plays a preview on tap, and submits the typed text as a video task. Data arrives through
 * the view model's LiveData observers, all registered in initView before the first category
 * request is made. A task result that is not -1 opens the generation screen and closes this one.
 */
package com.template.cut.ui.activity

import android.util.Log
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.NewMoodAdapter
import com.template.cut.adapter.PeascodDubbingMagicAdapter
import com.template.cut.adapter.PeascodDubbingTabAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.ClassState
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.base.DubbingDetailsState
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.PeascodVideoExampleBean
import com.template.cut.bind.bindMagicIndicator
import com.template.cut.databinding.PeascodDubbingActivityBinding
import com.template.cut.helperservice.MediaMusicPlayerManager
import com.template.cut.reform.showToast
import com.template.cut.request.ResponseResult
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class PeascodDubbingActivity : BaseActivity() {
    private val mVM: PeascodDubbingViewModel by viewModels()
    /**
     * Valid only after the base class has inflated the layout from getDataBindingConfig, so it
     * must not be touched earlier.
     */
    private val mBinding by lazy { binding as PeascodDubbingActivityBinding }
    lateinit var mediaMusicPlayerManager: MediaMusicPlayerManager
    private val moodAdapter by lazy { NewMoodAdapter(this@PeascodDubbingActivity) }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.peascod_dubbing_activity, BR.vm, mVM)
            .addBindinParam(BR.listener, ClickProxy())
    }

    override fun initView() {
        // Added as a lifecycle observer so playback can follow this activity's lifecycle.
        mediaMusicPlayerManager = MediaMusicPlayerManager()
        mediaMusicPlayerManager.setPlayerEndListener(object : MediaMusicPlayerManager.PlayerCallBack {
            override fun playerEnd() {
            }
        })
        lifecycle.addObserver(mediaMusicPlayerManager)

        mVM.selectExample.set(intent.getSerializableExtra("peascodPicBean") as PeascodVideoExampleBean)
        with(mBinding) {

            // Keeps at most one mood selected and toggles its preview. For example, if A is
            // selected and playing and B is tapped, A becomes unused and stopped, and B becomes
            // used and playing. Tapping B again skips the reset and only flips isPlayer, which
            // stops playback.
            moodAdapter.setOnItemClickListener { _, item, position ->
                val oldList = moodAdapter.currentList.map { it }
                // Builds a new list and replaces items with modified copies, so the adapter gets
                // new objects instead of edits to entries already in its current list.
                val mutList = mutableListOf<DubbingDetailsAudiosState>().apply { addAll(oldList) }
                //点击未选中的条目时，取消之前选中的条目
                if (!item.isUse) {
                    val indexOfFirst = mutList.indexOfFirst { it.isUse }
                    if (indexOfFirst != -1) {
                        mutList[indexOfFirst] = mutList[indexOfFirst].copy().apply {
                            isPlayer = false
                            isUse = false
                        }
                    }
                }

                // Uses the tapped item's old isPlayer value. This is why the toggle works on
                // repeated taps of the same row.
                mutList[position] = item.copy().apply {
                    isUse = true
                    isPlayer = !isPlayer
                }

                moodAdapter.submitList(mutList)

                // Reads the updated copy from the list, not the stale item passed to the listener.
                if (mutList[position].isPlayer) {
                    mediaMusicPlayerManager.setMusicPlay(mutList[position].audioUrl)
                } else {
                    mediaMusicPlayerManager.musicStop()
                }
                // Records the tapped item even when its preview was just stopped, so the last
                // tapped mood stays the chosen one.
                mVM.dubberMood.set(item)
            }

            recyclerView.adapter = moodAdapter

            mVM.categoryResult.observe(this@PeascodDubbingActivity) { it: ResponseResult<ArrayList<ClassState>> ->
                if (it.status.success) {
                    val data = it.data
                    if (data.isNullOrEmpty()) {
                        showToast(this@PeascodDubbingActivity, "数据查询失败，请检查网络")
                        return@observe
                    }

                    // Taken before the favourites tab is inserted, so it is the first category the
                    // server returned.
                    mVM.dubberCategoryId.set(data[0].id)

                    //在最前面加入“我的收藏”分类
                    data.add(0, ClassState(-1, "我的收藏", false))

                    Log.e("categoryResult", "initView: ${data.toString()}")

                    val mAdapter = PeascodDubbingTabAdapter(
                        data,
                    ).apply {
                        // Tab clicks only move the pager. Page content comes from the fragments
                        // created in PeascodDubbingFragmentData.
                        this.clickItem = { current, classState -> vpPeascodDubbing.currentItem = current }
                    }

                    val f = PeascodDubbingFragmentData(
                        data,
                        this@PeascodDubbingActivity,
                        mAdapter
                    )

                    val navigator = CommonNavigator(magicPeascodDubbing.context)
                    magicPeascodDubbing.navigator = navigator
                    navigator.adapter = f.adapter
                    vpPeascodDubbing.adapter = PeascodDubbingMagicAdapter(f.fragment, f.list)
                    // Keeps every category page alive, so switching tabs does not rebuild them.
                    vpPeascodDubbing.offscreenPageLimit = f.list.size
                    vpPeascodDubbing.bindMagicIndicator(magicPeascodDubbing, null)
                    // Index 1 is the first server category, because index 0 now holds the
                    // favourites entry with id -1.
                    vpPeascodDubbing.currentItem = 1
                } else {
                    showToast(this@PeascodDubbingActivity, "分类请求失败请重试")
                }
            }

            mVM.dubberListBean.observe(this@PeascodDubbingActivity) { it1 ->
                it1?.let {
                    // A dubber from the view model triggers a category request for its id.
                    mVM.getDubbingCategory(it.id)
                }
            }

            mVM.detailsResult.observe(this@PeascodDubbingActivity) { it: ResponseResult<DubbingDetailsState> ->
                if (it.status.success) {
                    // A new dubber's details replace the mood list, so any preview of the old list
                    // is stopped first.
                    mediaMusicPlayerManager.musicStop()
                    mVM.dubberDetails.set(it.data)
                    // Pre-selects the first mood so a voice is chosen without a tap. An empty
                    // audio list leaves dubberMood unchanged.
                    if (it.data.audios.size > 0) {
                        it.data.audios[0].isUse = true
                        mVM.dubberMood.set(it.data.audios[0])
                    }
                    moodAdapter.submitList(it.data.audios)
                }
            }

            mVM.taskResult.observe(this@PeascodDubbingActivity) { it: ResponseResult<PeascodOfficeTaskInfo> ->
                if (it.status.success) {
                    // -1 is treated as a failed submission. Any other status continues to
                    // generation.
                    if (it.data.status == -1) {
                        showToast(this@PeascodDubbingActivity, "提交失败请重试")
                    } else {
                        // The task is passed on with both magic-hand URLs blanked. This screen
                        // finishes so that Back does not return to the submit form.
                        gotoActivity<PeascodMotionVideoGenerateActivity>(
                            "peascodTaskBean" to it.data.copy(
                                magic_hand_url = "",
                                magic_hand_final_url = ""
                            )
                        )
                        finish()
                    }
                }
            }

            // Runs only after all observers are registered, so the first result is not missed.
            mVM.getDubbingCategory()
        }

    }

    inner class ClickProxy {
        fun generateVideo() {
            // Empty text is rejected before any request. Whitespace-only text still passes this
            // check.
            if (mBinding.searchEdit.text.toString().isEmpty()) {
                showToast(this@PeascodDubbingActivity, "请输入配音内容")
                return
            }
            mVM.submitPeascodVideoTask(mBinding.searchEdit.text.toString())
        }

        fun back() {
            finish()
        }

        fun delTxt() {
            mBinding.searchEdit.text.clear()
        }
    }

}
