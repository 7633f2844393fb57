/*
 * Shows a help screen whose tabs and pages come from the category list in mVM.result, plus a
 * consult button that controls access to ConsultActivity. initView registers the result observer
 * before calling getQuestionCategory. Each emission rebuilds the ViewPager2 adapter and links the
 * tab titles with a TabLayoutMediator. The consult icon and its text run the same checks in order:
 * VIP status, then login, then channel. A logged-in VIP outside the "gzh" channel reaches
 * ConsultActivity.
 */
package com.template.cut.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.BR
import com.google.android.material.tabs.TabLayoutMediator
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.QuestionActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.ui.fragment.HelpCenterChildFragment
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin

class QuestionActivity: BaseActivity() {
    override fun getDataBindingConfig(): DataBindingConfig {
        // mVM is declared below, but by viewModels() is lazy, so the model is created on first
        // access here rather than when the fields are initialised.
        return DataBindingConfig(R.layout.question_activity, BR.viewModel, mVM)
    }

    private val mVM: QuestionViewModel by viewModels()

    override fun initView() {
        // The base class binding is cast to the type generated for question_activity, the layout
        // named in getDataBindingConfig.
        val binding = binding as QuestionActivityBinding
        // Every emission replaces the adapter and attaches a new mediator, so the pages and tabs
        // follow the latest category list; an empty list leaves both empty.
        mVM.result.observe(this) { response ->
            binding.vpHelp.adapter = object: FragmentStateAdapter(this@QuestionActivity) {
                override fun getItemCount(): Int {
                    return response.data.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Each page is keyed by its category id, and the tab at the same index shows
                    // that category's title: position 2 gets data[2].id and data[2].title.
                    return HelpCenterChildFragment.newInstance(response.data[position].id)
                }
            }
            TabLayoutMediator(binding.tlHelpCategory, binding.vpHelp) { tab, position ->
                tab.text = response.data[position].title
            }.attach()
        }

        binding.ivConsultTeacher.setOnClickListener {
            // 没有vip
            if (!isVip()) {
                // A non-VIP tap ends here. The "toutiao_qw" channel gets a CdkDialog; other
                // channels get a VipDialog whose first callback opens VipActivity and whose second
                // does nothing.
                if (getRealChannel() == "toutiao_qw") {
                    CdkDialog(this).show(supportFragmentManager)
                } else {
                    VipDialog(mActivity!!, {
                        startActivity(Intent(this@QuestionActivity, VipActivity::class.java))
                    }, {}).show(supportFragmentManager)
                }
                return@setOnClickListener
            }
            // 有vip
            with(ConsultActivity::class.java) {
                // Inside with, this is ConsultActivity::class.java, so simpleName and the Intent
                // target both refer to that class.
                if (simpleName == "ConsultActivity") {
                    // 当前是联系大师的界面，需要vip
                    if (!isLogin()) {
                        // A user who is not logged in goes to PhoneLoginActivity when
                        // needPhoneLogin() is true, otherwise to LoginActivity, and this tap does
                        // nothing more.
                        val loginClass = if (!needPhoneLogin()) {
                            LoginActivity::class.java
                        } else {
                            PhoneLoginActivity::class.java
                        }
                        startActivity(Intent(this@QuestionActivity, loginClass))
                    } else {
                        // VIP status is checked again after the login check, with the same
                        // channel-dependent dialogs as above.
                        if (!isVip()) {
                            if (getRealChannel() == "toutiao_qw") {
                                CdkDialog(this@QuestionActivity).show(supportFragmentManager)
                            } else {
                                VipDialog(this@QuestionActivity, {
                                    startActivity(Intent(this@QuestionActivity, VipActivity::class.java))
                                }, {}).show(supportFragmentManager)
                            }
                        } else {
                            // On the "gzh" channel a logged-in VIP tap does nothing; otherwise
                            // intentValues is applied to the intent before it starts.
                            if (getRealChannel() != "gzh") {
                                val intent = Intent(this@QuestionActivity, this)
                                intentValues(intent)
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    // A LoginActivity target becomes PhoneLoginActivity when phone login is
                    // required and the user is not logged in.
                    val activityClass = if (simpleName == LoginActivity::class.java.simpleName && needPhoneLogin() && !isLogin()) {
                        PhoneLoginActivity::class.java
                    } else {
                        this
                    }
                    val intent = Intent(this@QuestionActivity, activityClass)
                    intentValues(intent)
                    startActivity(intent)
                }
            }
        }
        // The label runs the same checks as the icon, so tapping either one has the same effect.
        binding.tvConsultTeacher.setOnClickListener {
            // 没有vip
            if (!isVip()) {
                if (getRealChannel() == "toutiao_qw") {
                    CdkDialog(this).show(supportFragmentManager)
                } else {
                    VipDialog(mActivity!!, {
                        startActivity(Intent(this@QuestionActivity, VipActivity::class.java))
                    }, {}).show(supportFragmentManager)
                }
                return@setOnClickListener
            }
            // 有vip
            with(ConsultActivity::class.java) {
                if (simpleName == "ConsultActivity") {
                    // 当前是联系大师的界面，需要vip
                    if (!isLogin()) {
                        val loginClass = if (!needPhoneLogin()) {
                            LoginActivity::class.java
                        } else {
                            PhoneLoginActivity::class.java
                        }
                        startActivity(Intent(this@QuestionActivity, loginClass))
                    } else {
                        if (!isVip()) {
                            if (getRealChannel() == "toutiao_qw") {
                                CdkDialog(this@QuestionActivity).show(supportFragmentManager)
                            } else {
                                VipDialog(this@QuestionActivity, {
                                    startActivity(Intent(this@QuestionActivity, VipActivity::class.java))
                                }, {}).show(supportFragmentManager)
                            }
                        } else {
                            if (getRealChannel() != "gzh") {
                                val intent = Intent(this@QuestionActivity, this)
                                intentValues(intent)
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    val activityClass = if (simpleName == LoginActivity::class.java.simpleName && needPhoneLogin() && !isLogin()) {
                        PhoneLoginActivity::class.java
                    } else {
                        this
                    }
                    val intent = Intent(this@QuestionActivity, activityClass)
                    intentValues(intent)
                    startActivity(intent)
                }
            }
        }
        // The pager and tabs are built only when mVM.result emits, inside the observer registered
        // above.
        mVM.getQuestionCategory()
    }
}
