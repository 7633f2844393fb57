/*
 * Immutable course record whose only logic is the newIncome text derived from income.
 */
package com.template.cut.base

data class CourseBean(
    /**
     * 课程id
     */
    val id: Int,
    /**
     * 课程标题
     */
    val title: String,
    /**
     * 课程描述
     */
    val desc: String,
    /**
     * 课程url
     */
    val url: String,
    /**
     * 课程ui显示排序
     */
    val weight: Int,
    val available: Boolean,
    /**
     * 课程身高内容收益比例
     */
    val income: String,
    /**
     * 课程难易度 从0开始增长，升序排列
     */
    val difficultyIndex: Int,
    /**
     * 课程卡片封面图
     */
    val cover: String,
) {

    /**
     * Drops the first three characters of income, e.g. "abcde" gives "de"; text shorter than three
     * characters is returned whole.
     */
    val newIncome: String get() {
        return if (income.length < 3) {
            income
        } else income.substring(3)
    }
}
