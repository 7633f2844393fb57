/*
 * Shows two AiImgRecordFragment pages in a ViewPager2, with a header label for each page: backText
 * for page 0 and myWorksText for page 1. initView builds the pages once, and the adapter serves
 * them from fragmentList by position. Every page change, whether swiped or set in code, runs
 * changeVideoType. That method moves the pager and restyles both labels so the current page's
 * label stands out.
 */
package com.template.cut.ui.creation

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.AiImgRecordActivityBinding

class AiImgRecordActivity : BaseActivity() {

    private val mVM: AiImgRecordViewModel by viewModels()
    /**
     * Cast on first use and then cached, so reading it before binding is set fails the cast.
     */
    private val mBinding: AiImgRecordActivityBinding by lazy { binding as AiImgRecordActivityBinding }

    private val fragmentList = ArrayList<Fragment>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.ai_img_record_activity, BR.aiImgRecordVm, mVM)
            .addBindinParam(BR.aiImgRecordClick, ClickProxy())
    }

    override fun initView() {
        // List order is page order: page 0 is newInstance(2) and page 1 is newInstance(1).
        fragmentList.add(AiImgRecordFragment.newInstance(2))
        fragmentList.add(AiImgRecordFragment.newInstance(1))
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            // Returns the stored instances rather than new ones, so each position always maps to
            // the same fragment object.
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // ClickProxy is an inner class, so a fresh instance still restyles this activity's
                // binding. The page position is passed straight through as the type.
                ClickProxy().changeVideoType(position)
            }
        })
    }

    inner class ClickProxy {

        fun back() {
            finish()
        }

        fun changeVideoType(type: Int) {
            with(mBinding) {
                viewPager.setCurrentItem(type, true)
                // Type 0 highlights backText with the darker colour, 16sp and the label drawable
                // at gravity 3 (below the text). myWorksText then gets the paler colour, 15sp and
                // gravity 4, which clears its drawables. Type 1 swaps the two roles.
                backText.setTextColor(Color.parseColor(if (type == 0) "#FF657292" else "#ffb4bbcb"))
                backText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (type == 0) 16f else 15f)
                backText.setDrawableIcon(R.drawable.shape_video_type_label, if (type == 0) 3 else 4)
                myWorksText.setTextColor(Color.parseColor(if (type == 1) "#FF657292" else "#ffb4bbcb"))
                myWorksText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (type == 1) 16f else 15f)
                myWorksText.setDrawableIcon(R.drawable.shape_video_type_label, if (type == 1) 3 else 4)
            }
        }
    }

    // gravity: 0 left, 1 top, 2 right, 3 bottom; any other value clears the drawables
    @SuppressLint("UseCompatLoadingForDrawables")
    fun TextView.setDrawableIcon(drawable: Int, gravity: Int) {
        val theDrawable: Drawable = resources.getDrawable(drawable, null)
        // setCompoundDrawables draws with the drawable's existing bounds, so without these bounds
        // the icon would have zero size and not show.
        theDrawable.setBounds(0, 0, theDrawable.minimumWidth, theDrawable.minimumHeight)
        when (gravity) {
            0 -> setCompoundDrawables(theDrawable, null, null, null)
            1 -> setCompoundDrawables(null, theDrawable, null, null)
            2 -> setCompoundDrawables(null, null, theDrawable, null)
            3 -> setCompoundDrawables(null, null, null, theDrawable)
            else -> setCompoundDrawables(null, null, null, null)
        }
    }
}
