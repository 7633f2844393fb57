/*
 * Callback contract that receives the index of a newly selected page.
 */
package com.template.cut.bind

interface ViewPagerScrollListener {
    fun selected(position: Int)
}
