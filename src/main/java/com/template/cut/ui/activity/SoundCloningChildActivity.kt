/*
 * Shows a fixed sample script in a scrollable text view under a title taken from the launching
 * intent, and lets the user copy the script or close the screen. The layout receives the view
 * model as mT and a ClickProxy as action, so its click bindings reach copyTxt and back. initView
 * reads mBinding, so it depends on BaseActivity having already set binding.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.SoundCloningChildActivityBinding
import com.template.cut.reform.showToast

class SoundCloningChildActivity : BaseActivity() {
    private val mClipManager by lazy { getSystemService(CLIPBOARD_SERVICE) as ClipboardManager }

    /**
     * Cast happens on first use, so this must not be read before BaseActivity has assigned
     * binding.
     */
    private val mBinding by lazy { binding as SoundCloningChildActivityBinding }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.sound_cloning_child_activity, BR.mT, mVM)
            .addBindinParam(BR.action, ClickProxy())
    }

    // Sample script text shown on screen and copied to the clipboard
    private val str =
        "青橙数字人是一款由青橙科技开发的人工智能应用程序，它拥有众多优秀的功能和特性，其中最为突出的就是数字人视频功能。数字人视频是一种全新的视频制作方式,它利用数字技术生成虚拟人物进行拍摄制作的短视频。与传统的视频制作方式相比，数字人短视频可以更加灵活、更加便捷地进行创作，同时也可以在视觉效果和观感上给观众带来全新的体验。数字人短视频是指通过数字技术生成的虚拟人物进行拍摄制作的短视频，通常使用数字人模型和虚拟现实技术来制作。数字人短视频可以模拟现实人物的行为和表情，与传统的视频制作方式相比，数字人短视频可以更加灵活、更加便捷地进行创作，同时也可以在视觉效果和观感上给观众带来全新的体验。"

    private val mVM: SoundCloningChildViewModel by viewModels()

    inner class ClickProxy {
        fun copyTxt() {
            // Hands the whole script to copyContent under the label "audioTxt" and then confirms
            // with a toast.
            mClipManager.copyContent(str, "audioTxt")
            showToast(this@SoundCloningChildActivity, "已复制到剪贴板")
        }

        fun back() {
            finish()
        }
    }

    override fun initView() {
        // A missing "soundChildTitle" extra sets an empty title, replacing the view model's
        // default text.
        mVM.title.set(intent.getStringExtra("soundChildTitle") ?: "")
        // Lets textView scroll its own text when the script is longer than the view.
        mBinding.textView.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun isShowFloatingView(): Boolean {
        return false
    }
}
