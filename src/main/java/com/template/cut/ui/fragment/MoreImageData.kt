/*
 * Pairs an image url with a mutable boolean flag that callers can toggle after creation.
 */
package com.template.cut.ui.fragment

data class MoreImageData(val url: String, var boolean: Boolean) {
    override fun toString(): String {
        return "MoreImageData(url=$url, boolean=$boolean)"
    }

    companion object {
        @JvmStatic
        fun changeMoreImageData(arrayList: List<String>): List<MoreImageData> {
            val beans = mutableListOf<MoreImageData>()
            arrayList.forEach {
                beans.add(MoreImageData(it, false))
            }
            return beans
        }
    }
}
