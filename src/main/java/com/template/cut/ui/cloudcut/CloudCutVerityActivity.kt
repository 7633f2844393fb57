/*
 * Lets the user submit a link for verification and reacts to the outcome. Taps reach ClickProxy
 * through the click binding variable. toVerity checks the input, extracts a URL, shows a loading
 * dialog and hands the URL to the view model. The verityResult observer then hides the dialog and
 * either opens the card page or toasts the status message.
 */
package com.template.cut.ui.cloudcut

import android.graphics.Color
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.CloudCutVerityActivityBinding
import com.template.cut.reform.showToast
import com.template.cut.utils.goToQuestionListActivity
import java.util.regex.Pattern

class CloudCutVerityActivity : BaseActivity(){

    private val mBinding:CloudCutVerityActivityBinding by lazy {
        binding as CloudCutVerityActivityBinding
    }

    private val mVM: CloudCutVerityViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
       return DataBindingConfig(R.layout.cloud_cut_verity_activity,BR.vm,mVM)
           .addBindinParam(BR.click, ClickProxy())
    }

    override fun initView() {
        super.initView()

        // Loading is hidden for both outcomes, matching the showLoading in toVerity. Success also
        // requires non-null data.
        mVM.verityResult.observe(this){
            hideLoading()
            if (it.status.success&&it.data!=null){
                // Verification passed: open the card page and close this one
                gotoActivity<CloudCutVerityCardActivity>()
                finish()
            }else{
                showToast(this@CloudCutVerityActivity,it.status.content)
            }
        }

        mVM.getUserDYInfo()
    }

    inner class ClickProxy{
        fun changeVerityType(type:Int){
            // The view whose index matches type turns orange and the other two turn grey. For
            // example, type 1 colours only rightButton. The view model is updated only when the
            // type actually changes.
            mBinding.leftButton.setTextColor(Color.parseColor(  if(type == 0) "#FFFF8E00" else "#FF657292"))
            mBinding.rightButton.setTextColor(Color.parseColor(  if(type == 1) "#FFFF8E00" else "#FF657292"))
            mBinding.subtitleText.setTextColor(Color.parseColor(  if(type == 2) "#FFFF8E00" else "#FF657292"))
            if (type != mVM.verityType.notN){
                mVM.verityType.set(type)
            }
        }

        fun toVerity(){

            if (mBinding.editText.text.toString().trim().isEmpty()){
                showToast(this@CloudCutVerityActivity,"请填写链接地址")
                return
            }

            // Only type 0 may be submitted. Any other selected type stops here with a toast.
            if (mVM.verityType.notN!=0){
                showToast(this@CloudCutVerityActivity,"抱歉，目前仅支持抖音认证")
                return
            }

            val string = mBinding.editText.text.toString().trim()
            if (string.isEmpty()){
               return
            }
            val r = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?"
            val p = Pattern.compile(r)
            val m = p.matcher(string)
            // find() searches anywhere in the text, so words around a pasted link are allowed.
            // group() then returns only the first URL-like span, which replaces the field's
            // contents before submission.
            if (!m.find()){
                showToast(this@CloudCutVerityActivity,"链接异常")
                return
            }
            val url = m.group()
            showLoading("正在提交...")
            mBinding.editText.setText(url)

            mVM.submitDYVerity(url)
        }

        fun back(){
            finish()
        }

        fun toQuestionHelp(){
            goToQuestionListActivity(this@CloudCutVerityActivity,
                isLogin(),5
            )
        }
    }
}
