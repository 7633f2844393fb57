/*
 * Immutable, serializable record of a tool menu entry: id, title, description, image.
 */
package com.template.cut.base

import java.io.Serializable

data class ToolMenuBean(val id: Int, val title: String, val desc: String, val img: Int) : Serializable
