package com.template.cut.base

/**
 * 加此接口的便是 有状态的
 */
interface StateMarker
