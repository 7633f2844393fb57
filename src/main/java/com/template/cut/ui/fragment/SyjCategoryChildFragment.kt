/*
 * Shows one top-level category as a tab strip above a ViewPager2 of subcategory pages. The
 * fragment is created with a list index, reads that entry from the activity-scoped
 * SyjCategoryViewModel's category data, and builds one SyjCategoryFragment page per
 * subclassification. Selecting a tab moves the pager and restyles the tab's text, and the layout
 * binding receives the same view model and index.
 */
package com.template.cut.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.BR
import com.google.android.material.tabs.TabLayout
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.SYJCategoryBean
import com.template.cut.databinding.SyjCategoryChildFragmentBinding
import com.template.cut.ui.activity.SyjCategoryViewModel

class SyjCategoryChildFragment : BaseFragment() {
    private var bean: SYJCategoryBean? = null
    /**
     * Set from the "index" argument in getDataBindingConfig and read again when onViewCreated
     * picks the category.
     */
    private var mIndex = 0
    private val mainVM by activityViewModels<SyjCategoryViewModel>()
    override fun initViewModel() {

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // With no arguments, or no "index" key, this falls back to 0, the first category.
        mIndex = arguments?.getInt("index") ?: 0
        return DataBindingConfig(R.layout.syj_category_child_fragment, BR.categoryVm, mainVM)
            .addBindinParam(BR.index, mIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the category data is not loaded yet, no listener or adapter is set up; an index past
        // the list end throws.
        bean = mainVM.category.value?.data?.get(mIndex)
        bean ?: return
        val bindingSCCF = binding as SyjCategoryChildFragmentBinding
        // Selecting a tab pages to the same position and recolors the tab's custom tv_tab text; a
        // tab without a custom view is only paged.
        bindingSCCF.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                bindingSCCF.viewPager.setCurrentItem(tab.position)
                tab.customView?.findViewById<TextView>(R.id.tv_tab)?.apply {
                    isSelected = true
                    setTextColor(Color.parseColor("#FFF41745"))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.apply {
                    isSelected = false
                    setTextColor(Color.parseColor("#A4ABB3"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // The page count follows the subclassification list size, and each page gets the parent
        // category id plus that subclassification's id.
        bindingSCCF.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return bean?.subclassifications?.size ?: 0
            }

            override fun createFragment(position: Int): Fragment {
                return SyjCategoryFragment.getInstance(bean!!.id, bean!!.subclassifications[position].id)
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int): SyjCategoryChildFragment {
            return SyjCategoryChildFragment().apply {
                val arg = Bundle()
                arg.putInt("index", index)
                arguments = arg
            }
        }
    }
}
