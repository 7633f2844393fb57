/*
 * Holds the string keys used to put and read Intent extras, so that senders and receivers share
 * one spelling. QUESTION_CHANNEL is used by goToQuestionListActivity.
 */
package com.template.cut.utils

object IntentKey {
    const val FREE_ID = "freeId"
    const val TASK_TYPE = "taskType"
    /**
     * The value is spelled taskNO with mixed case, so readers should use this constant rather than
     * retyping the string.
     */
    const val TASK_NO = "taskNO"

    const val CUT_TASK_DETAILS = "cutTaskDetails"
    const val QUESTION_ID = "questionId"
    const val QUESTION_CHANNEL = "questionChannel"

    const val SOUND_CHILD_TITLE = "soundChildTitle"
    const val CLOUD_CUT_TASK_BEAN = "cloudCutTaskBean"

    const val CLOUD_CUT_TASK_ID = "cloudCutTaskId"
    const val CLOUD_CUT_DETAILS_TYPE = "cloudCutBalanceDetailsType"


    const val URL = "url"
    const val SHORT_VIDEO_ID = "shortVideoId"
    const val SYJ_INFO_Bean = "syjInfoBean"

    const val PEASCOD_TASK_BEAN = "peascodTaskBean"
    const val PEASCOD_PIC_BEAN = "peascodPicBean"
    const val PEASCOD_VIDEO_INFO = "peascodVideoInfo"
    const val RECORD_TYPE = "recordType"



}
