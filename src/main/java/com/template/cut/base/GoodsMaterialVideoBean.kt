/*
 * Pairs a video url with its id, and is Serializable so it can pass through Java serialization.
 */
package com.template.cut.base

import java.io.Serializable

data class GoodsMaterialVideoBean(val url:String,val id:String):Serializable
