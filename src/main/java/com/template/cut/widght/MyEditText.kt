/*
 * EditText that reports paste, copy and cut to an optional OnEditTextOutListener. Context-menu
 * actions go through onTextContextMenuItem, which notifies the listener after the base has carried
 * out the action. Keyboard input goes through a wrapped InputConnection whose commitText reports a
 * paste for every commit.
 */
package com.template.cut.widght

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

class MyEditText : AppCompatEditText,
    MenuItem.OnMenuItemClickListener {
    companion object {
        private val ID_SELECT_ALL = android.R.id.selectAll
        private val ID_PASTE = android.R.id.paste
        private val ID_CUT = android.R.id.cut
        private val ID_COPY = android.R.id.copy
        private val ID_SELECTION_MODE = android.R.id.selectTextMode
    }

    private var mOutListener: OnEditTextOutListener? = null
    private val mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
    }

    public override fun onCreateContextMenu(menu: ContextMenu) {
        super.onCreateContextMenu(menu)
    }

    /**
     * Routes menu clicks through onTextContextMenuItem so they notify the listener the same way
     * the built-in menu does.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        return onTextContextMenuItem(id)
    }

    public override fun onTextContextMenuItem(id: Int): Boolean {
        // The base action runs first, so the listener sees the text after the paste or cut; the
        // listener is called whether or not the base consumed the id.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            ID_PASTE -> mOutListener?.onTextPaste()
            ID_COPY -> mOutListener?.onTextCopy()
            ID_CUT -> mOutListener?.onTextCut()
        }
        return consumed
    }

    fun onTextPaste() {}

    fun onTextCopy() {}
    fun onTextCut() {}

    /**
     * The !! throws if the base returns no connection.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = super.onCreateInputConnection(outAttrs)
        return PromotionInputConnection(ic!!, true)
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnEditTextOutListener(listener: OnEditTextOutListener) {
        mOutListener = listener
    }

    inner class PromotionInputConnection(target: InputConnection, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {
        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            // Every committed text, including ordinary typing, is reported as a paste before the
            // text reaches the field.
            return if (mOutListener != null) {
                mOutListener!!.onTextPaste()
                super.commitText(text, newCursorPosition)
            } else {
                super.commitText(text, newCursorPosition)
            }
        }
    }
}
