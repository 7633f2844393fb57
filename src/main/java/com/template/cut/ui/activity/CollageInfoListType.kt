package com.template.cut.ui.activity

import com.pelvovik.model.CollageInfo
import f5.a_2

/**
 * Subclass that carries the List<CollageInfo> generic type for a_2.
 */
class CollageInfoListType : a_2<List<CollageInfo>>()
