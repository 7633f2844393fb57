/*
 * Shows the questions of one help category in a pull-to-refresh list and routes a tapped question
 * to a details screen, a login screen or a membership dialog. The category id comes in through the
 * fragment arguments, and the view model loads it on resume or on pull-to-refresh. The layout
 * binds the view model as vm, and the adapter is built in onViewCreated, before onResume reads it.
 */
package com.template.cut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.QuestionAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.databinding.HelpCenterChildFragmentBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.PhoneLoginActivity
import com.template.cut.ui.activity.QuestionDetailsActivity
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin

class HelpCenterChildFragment : BaseFragment() {
    companion object {

        /**
         * Stores the given type under "categoryId", the same key that initViewModel reads back, so
         * that value becomes the category requested.
         */
        @JvmStatic
        fun newInstance(type: Int): HelpCenterChildFragment {
            val args = Bundle()
            val fragment = HelpCenterChildFragment()
            args.putInt("categoryId", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays -1 when the arguments are missing or lack the key, because the current value is passed
     * as the default.
     */
    private var categoryId: Int = -1
    private lateinit var mAdapter: QuestionAdapter
    private val mVM: HelpCenterChildViewModel by viewModels()
    override fun initViewModel() {
        arguments?.let {
            categoryId = it.getInt("categoryId", categoryId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while the list is empty, so coming back to the fragment keeps items that are
        // already shown rather than fetching them again.
        if(mAdapter.itemCount == 0) {
            mVM.getQuestionList(categoryId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as HelpCenterChildFragmentBinding).run {
            val context = this@HelpCenterChildFragment
            mAdapter =
                QuestionAdapter(
                    context.mActivity
                )
            // Which branch runs depends only on whether the simple class name of
            // QuestionDetailsActivity equals "ConsultActivity".
            mAdapter.setOnItemClickListener { _, item, _ ->
                if(QuestionDetailsActivity::class.java.simpleName == "ConsultActivity") {
                    // The gated path checks in this order. A guest is sent to the phone or the
                    // ordinary login screen, as needPhoneLogin decides. A logged-in non-VIP sees
                    // the VIP dialog, or the CDK dialog on the "toutiao_qw" channel. Only a VIP
                    // opens the details, and not on the "gzh" channel.
                    if(!context.isLogin()) {
                        val homeClass = if (needPhoneLogin())
                            PhoneLoginActivity::class.java else LoginActivity::class.java
                        val intent = Intent(context.requireActivity(), homeClass)
                        context.startActivity(intent)
                    }else if(!context.isVip()) {
                        if(getRealChannel() != "toutiao_qw") {
                            VipDialog(
                                context.requireActivity(),
                                {},
                                {}
                            ).show(context.requireActivity().supportFragmentManager)
                        } else {
                            CdkDialog(context.requireActivity()).show(context.requireActivity().supportFragmentManager)
                        }
                    }else {
                        if("gzh" != getRealChannel()) {
                            val intent = Intent(context.context, QuestionDetailsActivity::class.java)
                            context.intentValues(intent, arrayOf(Pair("questionId", item.id)))
                            context.startActivity(intent)
                        }
                    }
                } else {
                    // For the simple name "LoginActivity", a guest who needs phone login goes to
                    // PhoneLoginActivity. Every other case opens the details with the question id.
                    val homeClass = when(QuestionDetailsActivity::class.java.simpleName){
                        "LoginActivity" -> if(needPhoneLogin() && !context.isLogin()) PhoneLoginActivity::class.java else QuestionDetailsActivity::class.java
                        else -> QuestionDetailsActivity::class.java
                    }
                    val intent = Intent(context.context, homeClass)
                    context.intentValues(intent, arrayOf(Pair("questionId", item.id)))
                    context.startActivity(intent)
                }
            }
            recyclerView.adapter = mAdapter
            refreshLayout.setOnRefreshListener {
                mVM.getQuestionList(categoryId)
                // Ends the refresh indicator after a fixed 1000 ms delay instead of waiting for
                // the response, so the spinner can stop before or after the new data arrives.
                refreshLayout.finishRefresh(1000)
            }
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.help_center_child_fragment, BR.vm, mVM)
    }
}
