/*
 * Gathers fixed values shared by screens: home-zone ids 700 to 706, which also serve as page types
 * and a picker request code, the custom-cut request code 601, a placeholder user, and two category
 * lists.
 */
package com.template.cut.app

import com.template.cut.base.ClassState
import com.template.cut.base.UserInfoState

object Constants {

    /**
     * Home zones. They are ids of the home tabs (and "type" of the material pages and the
     * picture-and-text list), and CATEGORY_DUANJU is also the media picker's request code.
     */
    const val CATEGORY_DOUYIN = 700
    const val CATEGORY_KUAISHOU = 701
    const val CATEGORY_STORE = 702
    const val CATEGORY_COLLEGE = 703
    const val CATEGORY_DUANJU = 704
    const val CATEGORY_PIC_TXT = 705
    const val CATEGORY_BOOK = 706

    /**
     * Request code of the editor's media picker for a custom cut.
     */
    const val CODE_CUSTOM = 601

    /**
     * Shown in place of the user while nobody is logged in.
     */
    val unLoginState = UserInfoState(-1, "未登录", null, null, "", "", 0, 0L, 0, 0)

    /**
     * Categories of the video-material store and of the operations college; the ids are the
     * categoryId of the course requests.
     */
    val storeList = arrayListOf(ClassState(1, "热门素材"), ClassState(2, "带货素材"))
    /**
     * The ids 11 and 12 are kept apart from the store's 1 and 2, so course requests by categoryId
     * never mix the two. Both lists are mutable ArrayLists shared by every reader.
     */
    val collegeList = arrayListOf(ClassState(11, "新手入门"), ClassState(12, "运营进阶"))
}
