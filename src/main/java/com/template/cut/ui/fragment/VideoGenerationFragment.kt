package com.template.cut.ui.fragment

/**
 * Key under which the video type is passed to this fragment.
 */
private const val VIDEO_TYPE = "videoType"
