/*
 * Static catalogs for the video editing code: progress tip strings, and name-to-category pairs for
 * effects, opening effects, transitions, closing effects and filters. fliterEffect merges the four
 * effect lists into one list.
 */
package com.template.cut.ve

/**
 * Every tip ends with a newline, so tips joined together each take their own line.
 */
val showTips = arrayListOf("正在抓取图片…\n",
    "正在抓取视频…\n",
    "正在智能分析抓取对象…\n",
    "正在添加特效滤镜…\n",
    "正在添加去重素材...\n",
    "正在添加特效中…\n",
    "正在添加画布背景调整模糊参数…\n",
    "正在添加转场请稍后…\n",
    "正在调整片头…\n",
    "正在调整片尾…\n",
    "正在调整视频素材比例…\n",
    "正在统一格式…\n",
    "正在适配音乐音量…\n",
    "正在添加幕布…\n",
    "正在去除水印去除杂色…\n",
    "正在合成去重视频…\n",
    "正在生成视频细节中…\n",
    "正在重新设置原素材MD5…\n")


/**
 * Each pair holds the name first and the category second, the same layout as every list below.
 */
val allEffect: ArrayList<Pair<String, String>> = arrayListOf(
    "丁达尔光线" to "光影",
    "水波纹投影" to "光影",
    "彩虹光2" to "光影",
    "塑料封面3" to "纹理",
    "折痕" to "纹理",
    "爱心缤纷" to "爱心",
    "爱心光斑" to "爱心",
    "两屏" to "分屏",
    "视频界面" to "边框",
    "白色线框" to "边框",
    "手绘边框2" to "边框",
    "录制边框2" to "边框",
    "原相机" to "边框",
    "ins边框" to "边框",
    "雾气" to "自然",
    "电影画幅" to "基础",
    "电影感" to "基础")


val startEffect: ArrayList<Pair<String, String>> = arrayListOf("变清晰" to "基础",
    "雪花开幕" to "基础",
    "开幕2" to "基础",
    "逐渐变大" to "基础")




val zhuanchangEffect: ArrayList<Pair<String, String>> = arrayListOf(
    "左右圆柱" to "转场",
    "右左圆柱" to "转场",
    "上下圆柱" to "转场",
    "下上圆柱" to "转场",
    "左右穿越" to "转场",
    "右左穿越" to "转场",
    "上下穿越" to "转场",
    "下上穿越" to "转场")


val endEffeft: ArrayList<Pair<String, String>> = arrayListOf(
    "淡出" to "动感",
    "闭幕2" to "基础",
    "全剧终" to "基础")

/**
 * Filter names with their category; these are not added to fliterEffect.
 */
val allFliter: ArrayList<Pair<String, String>> = arrayListOf(
    "精选3" to "精选",
    "精选5" to "精选",
    "精选6" to "精选",
    "精选8" to "精选",
    "精选15" to "精选",
    "精选18" to "精选",
    "美食3" to "美食",
    "美食4" to "美食",
    "美食5" to "美食",
    "美食6" to "美食",
    "更多19" to "更多",
    "更多61" to "更多",
    "更多65" to "更多",
    "更多66" to "更多",
    "更多67" to "更多",
    "更多68" to "更多",
    "更多69" to "更多"
)


/**
 * Built once by copying general, opening, transition and closing effects in that order, giving 17
 * + 4 + 8 + 3 = 32 entries. Because addAll copies the elements, later changes to the source lists
 * do not reach this list.
 */
val fliterEffect = arrayListOf<Pair<String, String>>().apply {
    addAll(allEffect)
    addAll(startEffect)
    addAll(zhuanchangEffect)
    addAll(endEffeft)
}
