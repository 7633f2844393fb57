/*
 * Shows a tab bar over a ViewPager2 of MaterialResourceFragment pages, one per category from the
 * store list or the college list, chosen by the type argument. Tabs and pages drive each other:
 * selecting a tab moves the pager, and a page change selects its tab. Selected and unselected text
 * styling is set by hand on each custom tab view. The shared HomeRequest model can also move the
 * pager through its store or college index LiveData.
 */
package com.template.cut.ui.fragment.material

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.ClassState
import com.template.cut.databinding.MaterialFragmentBinding
import com.template.cut.ui.fragment.HomeRequest
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Bundle key for the category type read in onViewCreated.
 */
private const val ARG_PARAM1 = "param1"

class MaterialFragment : BaseFragment() {
    /**
     * Category type taken from arguments. It stays 0 until onViewCreated reads it, and it decides
     * between store and college tabs.
     */
    private var mType:Int = 0
    private val mVM: InvalidViewModel by lazy {
        getFragemntScopeViewModel(InvalidViewModel::class.java)
    }

    private val mParentVM: HomeRequest by lazy {
        getFragemntScopeViewModel(HomeRequest::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.material_fragment, BR.vm, mParentVM)
    }

    override fun initViewModel() {

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment MaterialFragment.
         */
        @JvmStatic
        fun newInstance(param1: Int) =
            MaterialFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                }
            }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mType = it.getInt(ARG_PARAM1)
        }
        // Any type other than CATEGORY_STORE gets the college list.
        val currentList = if (mType == Constants.CATEGORY_STORE) {
            Constants.storeList
        } else {
            Constants.collegeList
        }
        val binBinding = binding as MaterialFragmentBinding
        // Registered before any tab is added, so TabLayout's automatic selection of the first
        // added tab already runs onTabSelected.
        binBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // Tab and page indexes match because both are built from currentList in the same
                // order.
                binBinding.viewPager.currentItem = tab.position
                val customView = tab.customView
                val tvTab = customView?.findViewById<TextView>(R.id.tv_tab)
                tvTab?.run {
                    this.isSelected = true
                   this.setTextColor(Color.parseColor("#FFF41745"))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTab = customView?.findViewById<TextView>(R.id.tv_tab)
                tvTab?.run {
                    this.isSelected = false
                    this.setTextColor(Color.parseColor("#A4ABB3"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        val showStr = listOf<Unit>().toMutableList()
        // Index 0 is styled as selected here too, matching the tab TabLayout selects first.
        currentList.forEachIndexed { index, mallGoodCategory ->
            val inflate = View.inflate(binBinding.tabLayout.context, R.layout.tab_custom_txt, null)
            inflate.findViewById<TextView>(R.id.tv_tab).run {
                this.text = mallGoodCategory.title
                if (index == 0) {
                    this.isSelected = true
                    this.setTextColor(Color.parseColor("#FFF41745"))
                }
            }
            binBinding.tabLayout.addTab(
                binBinding.tabLayout.newTab().setCustomView(inflate)
            )
            showStr.add(Unit)
        }
        // Each page gets its category id plus this fragment's type. FragmentStateAdapter(this)
        // ties the page fragments to this fragment's child manager and lifecycle.
        binBinding.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                return MaterialResourceFragment.newInstance(currentList[position].id,mType)
            }

            override fun getItemCount(): Int {
                return currentList.size
            }

        }
        // Keeps the tab bar in step after a swipe. Selecting the tab that is already selected only
        // reaches onTabReselected, which does nothing, so the two listeners do not loop.
        binBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binBinding.tabLayout.getTabAt(position)?.select()
            }
        })
        // Both index LiveData are observed, but each one moves the pager only when the type
        // matches. A null index goes to page 0.
        mParentVM.vpStoreCurrentIndex.observe(viewLifecycleOwner){
            if (mType  == Constants.CATEGORY_STORE){
                binBinding.viewPager.currentItem = it?:0
            }
        }
        mParentVM.vpCollegeCurrentIndex.observe(viewLifecycleOwner){
            if (mType == Constants.CATEGORY_COLLEGE){
                binBinding.viewPager.currentItem = it?:0
            }
        }
    }

    /**
     * Moves the pager directly. The binding must exist, so call this only while the view is
     * created.
     */
    fun setVpCurrent(type:Int,position: Int){
        val binBinding = binding as MaterialFragmentBinding
        binBinding.viewPager.currentItem = position
    }
}
