/*
 * Builds one home category screen: a row of custom text tabs and a ViewPager2 of
 * HomeFragmentDataView pages, both made from the classification list that the view model posts.
 * The category id and list type come from the arguments in onViewCreated. onResume then requests
 * the list, and does so on every resume until a successful, non-empty response sets hasData. Two
 * listeners keep tab and page selection in step, one for each direction.
 */
package com.template.cut.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.template.cut.BR
import com.google.android.material.tabs.TabLayout
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.databinding.HomeChildFragmentBinding

class HomeChildFragment: BaseFragment() {

    /**
     * Both fields are filled from the arguments in onViewCreated and stay 0 until then. Only
     * mListType == 1 makes requestClassifition get true.
     */
    var mCId = 0
    var mListType = 0

    private var hasData = false
    private val mVM: HomeChildViewModel by lazy {
        getFragemntScopeViewModel(HomeChildViewModel::class.java)
    }

    /**
     * The values travel in the arguments Bundle rather than in fields, so they are still there
     * when the fragment is recreated and onViewCreated reads them again.
     */
    companion object {
        @JvmStatic
        fun newInstance(cId: Int,listType: Int) =
                HomeChildFragment().apply {
                    arguments = Bundle().apply {
                        putInt("cId", cId)
                        putInt("listType", listType)
                    }
                }
    }

    override fun onResume() {
        super.onResume()

        // onResume runs after onViewCreated, so mListType already holds the argument value. For
        // example, listType 1 requests with true.
        if (!hasData)
            mVM.requestClassifition(mListType == 1)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.home_child_fragment, BR.homeChildVm, mVM)
    }

    override fun initViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mCId = it.getInt("cId")
            mListType = it.getInt("listType")
        }
        val mBinding = binding as HomeChildFragmentBinding
        // Selecting a tab moves the pager and restyles the tab's text. When the pager callback
        // selects the tab that is already selected, TabLayout calls onTabReselected, which does
        // nothing, so the two listeners don't loop.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                mBinding.viewPager.currentItem = tab.position
                tab.customView?.let {
                    val tabTextView = it.findViewById<TextView>(R.id.tv_tab)
                    tabTextView?.let { tv ->
                        tv.isSelected = true
                        tv.setTextColor(Color.parseColor("#FFF41745"))
                    }
                }
            }

            // Restores the unselected state and colour, so only the current tab shows the
            // highlight.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView.let {
                    val tabTextView = it?.findViewById<TextView>(R.id.tv_tab)
                    tabTextView?.let { tv ->
                        tv.isSelected = false
                        tv.setTextColor(Color.parseColor("#A4ABB3"))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // A swipe selects the matching tab, which runs onTabSelected above to restyle it.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.getTabAt(position)?.select()
            }
        })
        mVM.classifition .observe(viewLifecycleOwner) { response ->
            Log.e("HomeChildFragment->", "onViewCreated: ${response.data}")
            // A failed or empty response is ignored and hasData stays false, so the next onResume
            // asks again.
            if (response.status.success && response.data.size>0) {
                hasData=true
                response.data.forEachIndexed { index, classState ->
                    val textView = View.inflate(
                        mBinding.tabLayout.context,
                        R.layout.tab_custom_txt,
                        null
                    )
                    val customTV= textView.findViewById<TextView>(R.id.tv_tab)
                    customTV.text=classState.title
                    // The first tab is styled as selected from the start, to match page 0, which
                    // the pager shows first.
                    if (index == 0) {
                        customTV.isSelected = true
                        customTV.setTextColor(Color.parseColor("#FFF41745"))
                    }
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(textView))
                }
                mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
                    override fun getItemCount(): Int {
                        return response.data.size
                    }
                    override fun createFragment(position: Int): Fragment {
                        // Each page gets this screen's category id, the classification id at its
                        // position and mListType. Two fixed titles each get their own event-name
                        // string, and all other titles get an empty one.
                        return HomeFragmentDataView.getInstance(mCId,response.data[position].id,if(response.data[position].title=="团购旅游") "Click_on_the_travel_list"  else  if(response.data[position].title=="团购美食") "Click_on_the_food_list"  else "",mListType)
                    }
                }
            }
        }
    }
}
