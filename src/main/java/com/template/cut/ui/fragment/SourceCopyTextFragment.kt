/*
 * Shows a video title and lets the user copy it. onCreate observes the activity-scoped title and
 * posts each value into this fragment's own states, which the layout binds. The click proxy then
 * writes that value to the system clipboard.
 */
package com.template.cut.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.ui.activity.SoureMaterialStates

class SourceCopyTextFragment : BaseFragment() {

    lateinit var sourMaterialActivityViewModel: SoureMaterialStates
    private val copyStates: SourceCopyStates by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_copytext_source, BR.copyStatesId,copyStates)
            .addBindinParam(BR.copyClickProxyId,ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer reads the lateinit activity model, so initViewModel must have assigned it
        // by now, or Kotlin throws UninitializedPropertyAccessException.
        sourMaterialActivityViewModel.videoTitle.observe(this) { title ->
            copyStates.title.postValue(title)
        }
    }

    override fun initViewModel() {
        sourMaterialActivityViewModel =
           getActivityScopeViewModel(SoureMaterialStates::class.java)
    }

    inner class ClickProxy {
        fun copyText(){
            val title = copyStates.title.value
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the value held at click time, which is the title most recently posted from
            // the activity model.
            clipboardManager.text = title
        }

    }

}
