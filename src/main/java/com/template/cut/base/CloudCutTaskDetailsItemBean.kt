/*
 * Holds one detail entry of a task, which Gson parses and Serializable lets be passed whole as one
 * object.
 */
package com.template.cut.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills title from "title" or "label", and reproducible from "reproducible" or "required".
 */
data class CloudCutTaskDetailsItemBean(
    val id: Int? = 0,
    @SerializedName(value = "title", alternate = ["label"])
    val title: String,
    val content: String,
    @SerializedName(value = "reproducible", alternate = ["required"])
    val reproducible: Boolean
):Serializable
