/*
 * Holds the id of the dubber whose sample is playing and marks the matching rows in any list
 * passed to changeListData.
 */
package com.template.cut.helperservice

import com.template.cut.base.DubberListState

/**
 * Remembers which dubber's sample is playing, so that rows loaded later (paging, refresh) show the
 * same dubber as playing.
 */
object DubberPlayerManager {

    private var playingId: Int? = null

    fun setDubberData(bean: DubberListState) {
        playingId = bean.id
    }

    fun clearDubber() {
        playingId = null
    }

    fun changeListData(list: List<DubberListState>) {
        // With no id stored, every row gets false; only rows whose id equals the stored id are
        // marked as playing.
        list.forEach { it.player = it.id == playingId }
    }
}
