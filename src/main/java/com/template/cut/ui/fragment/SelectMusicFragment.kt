/*
 * Shows one category's background-music list and lets the user mark an item as "use" or toggle its
 * preview "play". The category id comes in through the fragment arguments and goes into the view
 * model's cid. After a short delay the fragment observes backMusicList, hands each response to
 * analysisData, and asks for the first page. Item clicks change the item flags, record or clear
 * the choice in BackMusicListStorageHelper, tell the host SelectBackMusicActivity, and set
 * notifyDataList so the bound list redraws. onResume brings the flags back in line with the
 * helper's records.
 */
package com.template.cut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.R
import com.template.cut.adapter.BackMusicAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BackMusicState
import com.template.cut.base.BaseFragment
import com.template.cut.helperservice.BackMusicListStorageHelper
import com.template.cut.ui.activity.SelectBackMusicActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.template.cut.BR
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @Description 选择音乐的列表
 */
class SelectMusicFragment : BaseFragment() {
    /**
     * Build the fragment through this factory so onCreate finds "_id"; otherwise cid keeps its
     * initial 0.
     */
    companion object {
        @JvmStatic
        fun newInstance(id: Int) = SelectMusicFragment().apply {
            arguments = Bundle().apply {
                putInt("_id", id)
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so each category page keeps its own cid, list and
     * paging.
     */
    private val selectMusicRequest by viewModels<SelectMusicFragmentRequest>()

    override fun initViewModel() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // 获取到分类的id
            selectMusicRequest.cid.set(it.getInt("_id"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The coroutine is bound to the view lifecycle, so it is cancelled when the view is
        // destroyed before the delay ends.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        val owner = viewLifecycleOwner
        // The observer is registered before the first request, so the first posted response
        // already has a listener; both steps wait inside this coroutine.
        owner.lifecycleScope.launch {
            delay(200)
            selectMusicRequest.backMusicList.observe(owner) {
                // Only the response's result payload is parsed; the helper marks saved use/play
                // items on it before the page is merged.
                selectMusicRequest.analysisData(this@SelectMusicFragment, it.result)
            }
            // The default isRefresh = true loads the category from its first page.
            selectMusicRequest.requestBackMusicListData()
        }
        return root
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            R.layout.fragment_select_music,
            BR.viewModel,
            selectMusicRequest
        )
        // 设置列表的适配器
        val adapter =
            BackMusicAdapter(requireContext())
        // Only taps on these two child views reach the click lambda, and its when branches on
        // exactly these ids.
        adapter.addChildClickViewIds(
            R.id.item_select_music_use,
            R.id.item_select_music_image
        )
        adapter.setOnItemClidListener(setOnClickListener())
        config.addBindinParam(BR.adapter, adapter)
        config.addBindinParam(BR.refresh, backMusicFragmentDataGoodsRefresh)
        config.addBindinParam(BR.loadMore, backMusicFragmentDataGoodsLoadMore)
        return config
    }

   /**
    * 刷新
    */
    private val backMusicFragmentDataGoodsRefresh = OnRefreshListener {
        selectMusicRequest.requestBackMusicListData()
    }

    /**
     * 加载更多
     */
    private val backMusicFragmentDataGoodsLoadMore = OnLoadMoreListener {
        // Passing false asks for the next page instead of restarting the list.
        selectMusicRequest.requestBackMusicListData(false)
    }


    /**
     * Works like a single selection per flag. If use was last recorded at index 2 and the user
     * taps use on item 5, item 2's isUse is cleared, item 5 becomes true, and 5 is stored. Tapping
     * 5 again clears it and calls clearUse.
     */
    private fun setOnClickListener(): (
        View,
        View,
        BackMusicState,
        Int
    ) -> Unit = { _, v, data, position ->
        when (v.id) {
            R.id.item_select_music_use -> {
                // 找到上次点击的位置，在item中更改布尔值
                val useIndex =
                    BackMusicListStorageHelper.getLastUseIndex(this)
                // The helper returns -1 when nothing is recorded, so there is no earlier item to
                // reset.
                if (useIndex != -1) {
                    // The tapped item is skipped here so that the toggle below, not this reset,
                    // decides its new state.
                    if (position != useIndex) {
                        (selectMusicRequest.submit.notN as ArrayList<BackMusicState>)[useIndex].isUse = false
                    }
                }
                data.isUse = !data.isUse
                if (data.isUse) {
                    // 保存选中Fragment
                    BackMusicListStorageHelper.setFragmentToUse(this, data, position)
                } else {
                    BackMusicListStorageHelper.clearUse()
                }
                // 通知Activity当前选中的音乐id
                (activity as? SelectBackMusicActivity)?.setActvityMusicId(data.id)
            }
            R.id.item_select_music_image -> {
                // 找到上次点击的位置，在item中更改布尔值
                val playIndex =
                    BackMusicListStorageHelper.getLastPlayIndex(this)
                if (playIndex != -1) {
                    if (position != playIndex) {
                        (selectMusicRequest.submit.notN as ArrayList<BackMusicState>)[playIndex].isPlay = false
                    }
                }
                // The play flag is toggled the same way, but the activity is also told to start
                // the preview or stop it.
                data.isPlay = !data.isPlay
                if (data.isPlay) {
                    BackMusicListStorageHelper.setFragmentToPlay(this, data, position)
                    // 音乐播放
                    (activity as? SelectBackMusicActivity)?.setMusicBottomData(
                        data.id,
                        data.cover,
                        data.title,
                        data.getDurationTime(),
                        data.url
                    )
                } else {
                    // 音乐停止
                    (activity as? SelectBackMusicActivity)?.setMusicStop()
                    BackMusicListStorageHelper.clearPlay()
                }
            }
        }
        selectMusicRequest.notifyDataList.set(true)
    }

    /**
     * Returning to the page re-applies the helper's saved play/use positions, since another
     * category page may have changed them.
     */
    override fun onResume() {
        super.onResume()
        // 判断当前数据哪个是true，然后刷新一遍数据
        if(selectMusicRequest.submit.get() == null){
            return
        }
        BackMusicListStorageHelper.checkNowFragmentIsPlayId(
            this,
            selectMusicRequest.submit.notN as ArrayList<BackMusicState>
        )
        BackMusicListStorageHelper.checkNowFragmentIsUserId(
            this,
            selectMusicRequest.submit.notN as ArrayList<BackMusicState>
        )
        selectMusicRequest.notifyDataList.set(true)
    }
}
