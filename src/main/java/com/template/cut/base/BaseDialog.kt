/*
 * Base DialogFragment that builds its dialog from a DataBindingConfig and places it by the
 * constructor's gravity, height and width. onCreateDialog inflates the layout into the window,
 * binds the view model and all extra binding variables, then applies cancelability, window
 * attributes, a transparent background and the animations() style.
 */
package com.template.cut.base

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.template.cut.R
import com.template.cut.app.DataBindingConfig

abstract class BaseDialog(val location: Int = Gravity.CENTER, val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) : DialogFragment() {

    lateinit var binding: ViewDataBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireContext())
        val window = dialog.window!!
        val dataBindingConfig = getDataBindingConfig()

        // attachToRoot true puts the layout into the decor view itself, so no setContentView call
        // follows.
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), dataBindingConfig.layout, window.decorView as ViewGroup,true
        ).apply {
                setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel)
                val bindingParams: SparseArray<Any> = dataBindingConfig.bindingParams
                for (i in 0 until bindingParams.size()) {
                    setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
                }
            }


        binding = inflate
        isCancelable = canclable()

        val layoutParams = window.attributes
        layoutParams?.gravity = location
        layoutParams?.height = height
        layoutParams?.width = width


        window.setBackgroundDrawableResource(android.R.color.transparent)
        // The attributes copy is edited and then set back, which is what makes the window apply
        // gravity and size.
        window.attributes = layoutParams

        window.setWindowAnimations(animations())

        return dialog
    }


    open fun animations(): Int = R.style.dialog_anim
    abstract fun getDataBindingConfig(): DataBindingConfig

    abstract fun canclable(): Boolean

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, tag)
    }

    /**
     * Commits even after the host saved its state, where show would throw; the added dialog can
     * then be lost on restore.
     */
    fun showAllStateLoass(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }


}
