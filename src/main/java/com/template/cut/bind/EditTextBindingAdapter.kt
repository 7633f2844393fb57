/*
 * Data binding adapters for EditText that set the hint, attach a TextWatcher, and clear the text
 * when a boolean attribute is true.
 */
package com.template.cut.bind

import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

class EditTextBindingAdapter {
    companion object {

       @JvmStatic
       @BindingAdapter("changeEidtHint")
        fun changeEditHintText(editText: EditText,content:String)
       {
           editText.setHint(content)
       }

        /**
         * 给EdiText 添加 实现了监听器 TextWatcher 的监听器
         * editChangeListener
         */
        @JvmStatic
        @BindingAdapter("editChangeListener")
        fun changeEditListenr(editText: EditText,listener: TextWatcher)
        {
            // This adds to any watchers already attached rather than replacing them.
            editText.addTextChangedListener(listener)
        }

        /**
         * 清空编辑框
         */
        @JvmStatic
        @BindingAdapter("clearEdit")
        fun clearEditText(editText: EditText,clear:Boolean)
        {
            if(clear)
            {
                // Clearing the Editable notifies attached TextWatchers; a false value leaves the
                // text untouched.
                editText.text.clear()
            }
        }

    }
}
