/*
 * Shows help-center question categories as swipeable pages with matching tabs, and opens the
 * consult screen from the header. The view model's result drives the screen: once categories
 * arrive, each one becomes a page built from its id and a tab labelled with its title.
 */
package com.template.cut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.BR
import com.google.android.material.tabs.TabLayoutMediator
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.databinding.HelpCenterFragmentBinding
import com.template.cut.ui.activity.ConsultActivity

class HelpCenterFragment: BaseFragment() {

    private val mVM: HelpCenterViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.help_center_fragment, BR.vm, mVM)
    }

    override fun initViewModel() {

    }

    /**
     * The observer and click listeners are registered before getQuestionCategory is called, so the
     * posted result reaches an observer already tied to the view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBinding = binding as HelpCenterFragmentBinding
        mVM.result.observe(viewLifecycleOwner) {
            // Page count, page contents and tab titles all read the same list, so position n
            // always maps to data[n].
            mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return it.data.size
                }

                override fun createFragment(position: Int): Fragment {
                    return  HelpCenterChildFragment.newInstance(it.data[position].id)

                }
            }

            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager){ t, position ->
                t.text = it.data[position].title
            }.also { it.attach() }
        }

        // The image and the title both open ConsultActivity with isHome set to true.
        mBinding.leftImage.setOnClickListener{
            val intent = Intent(mActivity, ConsultActivity::class.java)
            intent.putExtra("isHome", true)
            startActivity(intent)
        }
        mBinding.titleText.setOnClickListener{
            val intent = Intent(mActivity, ConsultActivity::class.java)
            intent.putExtra("isHome", true)
            startActivity(intent)
        }
        mVM.getQuestionCategory()
    }


}
