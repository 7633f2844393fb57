package com.template.cut.base

import com.google.gson.annotations.SerializedName

/**
 * pageIdx	当前页序号
 * pageCount	总页数
 * pageSize	每页容量
 * dataSum	总记录数
 * dataCount	记录总数
 * */
data class PageBean<T>(val pageIdx:Int, val pageCount:Int, val pageSize:Int, val dataSum:Int,val dataCount:Int, @SerializedName(value = "data",alternate =[ "collegeMaterials"])var data: T)
