/*
 * Wraps an ArrayList of GoodsDataState; the list itself stays mutable despite val.
 */
package com.template.cut.base

import java.util.ArrayList

data class VipDataState(
    val goods: ArrayList<GoodsDataState>
)
