package com.template.cut.ui.activity

import com.pelvovik.model.CollageInfo
import com.google.gson.reflect.TypeToken

/**
 * Subclass that carries the List<CollageInfo> generic type for TypeToken.
 */
class CollageInfoListType : TypeToken<List<CollageInfo>>()
