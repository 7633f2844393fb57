/*
 * Bundles a category list with the host activity and its tab adapter into one data-class value.
 */
package com.template.cut.ui.activity

import androidx.fragment.app.FragmentActivity
import com.template.cut.adapter.SyjCategoryTabAdapter
import com.template.cut.base.SYJCategoryBean

data class SyjCategoryData(val list: ArrayList<SYJCategoryBean>, val fragment: FragmentActivity, val adapter: SyjCategoryTabAdapter)
