/*
 * Holds the shown resource and its local file path as binding States, starting from placeholder
 * values.
 */
package com.template.cut.ui.resource

import com.template.cut.base.BaseViewModel
import com.template.cut.base.ResourceBean
import com.template.cut.reform.State

class ResourcePicVideoViewModel : BaseViewModel() {
    var detailsResult: State<ResourceBean> = State(ResourceBean(0, "", "", 0, 0, 0))
    var filePath: State<String> = State("")

}
