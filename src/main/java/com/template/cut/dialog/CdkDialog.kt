/*
 * Dialog that redeems an activation code and then refreshes the stored user record. ClickProxy
 * reads the input and asks CdkStates to check the code. The observers set up in onCreate respond
 * in two steps. A successful code first marks the cached user as VIP grade 1 in MMKV, notifies the
 * app-wide view model and requests fresh user info. That second response then overwrites the
 * cached user keys, notifies again and closes the dialog.
 */
package com.template.cut.dialog

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseDialog
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.DialogCdkBinding
import com.template.cut.reform.appName
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.ConsultActivity
import com.template.cut.utils.realChannel
import com.template.cut.viewmodel.ViewModelScope
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.utils.ScreenUtils

/**
 * The width is 80% of the screen width; for example, a 1080 px screen gives 864 px.
 */
class CdkDialog(private val mActivity: FragmentActivity) : BaseDialog(
    Gravity.CENTER, width = ((ScreenUtils.getScreenSize(mActivity)[0] * 0.8).toInt())
) {
    /**
     * Application-scoped, so a notifyUserInfo post reaches observers outside this dialog.
     */
    val appViewModel: AppViewModel by lazy {
        ViewModelScope().getApplicationScopeViewModel(
            AppViewModel::class.java
        )
    }

    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    override fun getDataBindingConfig(): DataBindingConfig {
       // The layout receives the view model as viewState and a ClickProxy as click.
       return DataBindingConfig(R.layout.dialog_cdk, BR.viewState, mDialogVM)
           .addBindinParam(BR.click,ClickProxy())
    }


    inner class ClickProxy{

        fun useCdk(){
            // The input is trimmed, so whitespace-only input counts as empty and never reaches the
            // request.
            val content = (binding as DialogCdkBinding).codeInput.text.toString().trim()
            if(content.isEmpty()){
                mActivity.showToast("请输入激活码")
                return
            }

            // The answer arrives through the cdkResult observer registered in onCreate.
            mDialogVM.requestCDK(content)


        }

        fun back(){
            dismiss()
        }

        fun toService(){
            startActivity(Intent(mActivity,ConsultActivity::class.java))
        }
    }
    override fun canclable(): Boolean = true

    /**
     * Created on first access and scoped to this dialog.
     */
    private val mDialogVM: CdkStates by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The service entry is hidden only when realChannel equals "gzh".
        mDialogVM.showService.set(realChannel!="gzh")
        mDialogVM.cdkResult.observe(this){ it->
            if(it.status.success&&it.data.result=="success"){
                mActivity.showToast("激活码激活成功，欢迎使用$appName")

                // The cached record is upgraded locally right away, and requestMyInfo later
                // replaces it with server data.
                val user = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                if (user != null) {
                    user?.vipGrade =1
                }
                mmkv.encode("userInfoBean",user)
                appViewModel.notifyUserInfo.postValue(true)
                mDialogVM.requestMyInfo()

            }else{
                mActivity.showToast(it.status.content)
            }

        }

        mDialogVM.requestUser.observe(this){it->
            if(it.status.success){

                // The whole bean is stored, along with separate keys for id, phone and VIP grade.
                mmkv.encode("userInfoBean",it.data)
                mmkv.encode("userInfoLogin",it.data.userId)
                mmkv.encode("userPhone",it.data.phoneNum)
                mmkv.encode("-1",it.data.vipGrade)

                appViewModel.notifyUserInfo.postValue(true)
                // The dialog closes only after the user refresh succeeds; a failed refresh leaves
                // it open.
                dialog?.dismiss()
            }

        }
    }

}
