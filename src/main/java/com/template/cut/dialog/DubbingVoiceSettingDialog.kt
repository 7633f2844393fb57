/*
 * Edits four values (yusu, yinliang, yudiao and yinyue) with seek bars in a bottom-aligned dialog
 * and returns them through sure. onCreate turns the incoming config into seek bar positions and
 * labels in the view model. Each listener turns a position back into its private field and
 * refreshes its label. defualt resets the fields and the view model together. save wraps the four
 * fields in a new VoiceSettingBean before dismissing.
 */
package com.template.cut.dialog

import com.template.cut.BR

import android.os.Bundle
import android.view.Gravity
import android.widget.SeekBar

import androidx.fragment.app.viewModels

import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseDialog
import com.template.cut.ui.activity.DubberConfigActivity

class DubbingVoiceSettingDialog(val config:DubberConfigActivity.VoiceSettingBean,val sure:(DubberConfigActivity.VoiceSettingBean)->Unit) : BaseDialog(Gravity.BOTTOM){

    /**
     * The values passed to sure on save; start from config, changed only by the seek bar listeners and defualt.
     */
    private var yusu = config.yusu
    private var yinliang = config.yinliang
    private var yudiao = config.yudiao
    private var yinyue = config.yinyue

    private val viewModel by viewModels<DialogVoiceSettingViewModel>()

    /**
     * Each seek bar listener is passed to the layout as its own binding variable, next to the view
     * model and the click proxy.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_voice_setting, BR.voiceViewModel, viewModel)
            .addBindinParam(BR.voiceClickProxy,ClickProxy())
            .addBindinParam(BR.yuSu,setYuSu)
            .addBindinParam(BR.yinLiang,setYinLiang)
            .addBindinParam(BR.yuDiao,setYuGiao)
            .addBindinParam(BR.yinYue,setYinYue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // yusu is converted to a step from 0 to 6 for both the seek bar and the label; for
        // example, -200 gives step 1. Any other value shows as step 3, but the yusu field keeps
        // that original value until the seek bar reports a change or defualt runs.
        viewModel.setYuSuText(when(val yusu = config.yusu){
            -500 -> {
                viewModel.yusuProgress.set(0)
                0
            }
            -200 -> {
                viewModel.yusuProgress.set(1)
                1
            }
            -100 -> {
                viewModel.yusuProgress.set(2)
                2
            }
            0 -> {
                viewModel.yusuProgress.set(3)
                3
            }
            100 -> {
                viewModel.yusuProgress.set(4)
                4
            }
            200 -> {
                viewModel.yusuProgress.set(5)
                5
            }
            500 -> {
                viewModel.yusuProgress.set(6)
                6
            }
            else -> {
                viewModel.yusuProgress.set(3)
                3
            }
        })
        // yinliang and yinyue are used as seek bar positions without conversion.
        viewModel.setYinLiang(config.yinliang.also {
            viewModel.yinLiangProgress.set(it)
        })
        // yudiao is shifted by 500, so a config.yudiao of -100 sets position 400 and the label
        // "-100".
        viewModel.setYuDiao((config.yudiao+500).also {
            viewModel.yuDiaoProgress.set(it)
        })
        viewModel.setYinyue(config.yinyue.also {
            viewModel.yinYueProgress.set(it)
        })
    }

    override fun canclable(): Boolean {
        return true
    }

    /**
     * Reverses the step mapping in onCreate; for example, step 5 stores 200. A step outside 0..6
     * stores 0 and leaves the label unchanged. fromUser is ignored, so changes that come through
     * the bound progress also update yusu.
     */
    val setYuSu = object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            yusu = when(progress){
                0 -> {
                    -500
                }
                1 -> {
                    -200
                }
                2 -> {
                    -100
                }
                3 -> {
                    0
                }
                4 -> {
                    100
                }
                5 -> {
                    200
                }
                6 -> {
                    500
                }
                else -> 0
            }
            viewModel.setYuSuText(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    val setYinLiang = object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            yinliang = progress
            viewModel.setYinLiang(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    val setYuGiao = object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Undoes the +500 shift from onCreate: position 300 stores -200.
            yudiao = progress-500
            viewModel.setYuDiao(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    val setYinYue = object : SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            yinyue = progress
            viewModel.setYinyue(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }

    }

    inner class ClickProxy{
        /**
         * Sets each field to its neutral value and the view model to the matching position: yusu 0
         * is step 3, and yudiao 0 is position 500. ObservableField.set does not notify when the
         * value is unchanged, so notifyChange forces observers to refresh.
         */
        fun defualt(){
            yusu = 0
            viewModel.setYuSuText(3)
            viewModel.yusuProgress.set(3)
            viewModel.yusuProgress.notifyChange()
            yinliang = 50
            viewModel.setYinLiang(50)
            viewModel.yinLiangProgress.set(50)
            viewModel.yinLiangProgress.notifyChange()
            yudiao = 0
            viewModel.setYuDiao(500)
            viewModel.yuDiaoProgress.set(500)
            viewModel.yuDiaoProgress.notifyChange()
            yinyue = 50
            viewModel.setYinyue(50)
            viewModel.yinYueProgress.set(50)
            viewModel.yinYueProgress.notifyChange()
        }
        /**
         * Builds the bean from the private fields, not the view model, so only values set by the
         * listeners, onCreate's config or defualt are returned.
         */
        fun save(){
            sure(DubberConfigActivity.VoiceSettingBean(yusu,yinliang,yudiao,yinyue))
            dismiss()
        }

        /**
         * Closes without calling sure, so any changes are dropped.
         */
        fun back(){
            dismiss()
        }
    }

}
