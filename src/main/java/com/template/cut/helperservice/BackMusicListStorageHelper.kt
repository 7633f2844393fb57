/*
 * Keeps, across all background-music pages, which music is in use and which is playing, each with
 * the page and row where it was picked. Pages record a pick with setFragmentToUse or
 * setFragmentToPlay and read back their own earlier row with getLastUseIndex or getLastPlayIndex.
 * They run checkFragmentDate on freshly loaded rows to set the isUse and isPlay marks.
 */
package com.template.cut.helperservice

import androidx.fragment.app.Fragment
import com.template.cut.base.BackMusicState
import java.lang.ref.WeakReference

/**
 * The background-music pages (one fragment per category) share one selection: the music in use
 * and the music playing. Each is kept with the page and the row it was chosen on, so that a page
 * can clear its own earlier row and the other pages can clear theirs when they come back.
 */
object BackMusicListStorageHelper {

    private class Selection(fragment: Fragment, val musicId: Int, val position: Int) {
        /**
         * The page is held weakly, so a stored pick does not keep a destroyed fragment alive. Once
         * that fragment is collected, isOn is false for every page and the pick belongs to none.
         */
        private val page = WeakReference(fragment)
        /**
         * This compares identity, so a new instance of the same page counts as a different page.
         */
        fun isOn(fragment: Fragment) = page.get() === fragment
    }

    private var use: Selection? = null
    private var play: Selection? = null

    fun setFragmentToUse(fragment: Fragment, data: BackMusicState, position: Int) {
        // Replaces any earlier use pick, whichever page it was made on.
        use = Selection(fragment, data.id, position)
    }

    fun setFragmentToPlay(fragment: Fragment, data: BackMusicState, position: Int) {
        play = Selection(fragment, data.id, position)
    }

    fun clearUse() {
        use = null
    }

    fun clearPlay() {
        play = null
    }

    /**
     * Row of the music in use when it was chosen on this page, else -1.
     */
    fun getLastUseIndex(fragment: Fragment): Int = use?.takeIf { it.isOn(fragment) }?.position ?: -1

    /**
     * Example: if play was picked on row 3 of page A, page A gets 3 and page B gets -1.
     */
    fun getLastPlayIndex(fragment: Fragment): Int = play?.takeIf { it.isOn(fragment) }?.position ?: -1

    /**
     * Marks in a newly loaded page of rows the music in use and the music playing.
     */
    fun checkFragmentDate(fragment: Fragment, list: List<BackMusicState>) {
        checkNowFragmentIsUserId(fragment, list)
        checkNowFragmentIsPlayId(fragment, list)
    }

    /**
     * Only the row chosen on this page stays marked as in use; a choice made on another page
     * clears this page's rows.
     */
    fun checkNowFragmentIsUserId(fragment: Fragment, list: List<BackMusicState>) {
        val selection = use?.takeIf { it.isOn(fragment) }
        // With no pick on this page, selection is null and every row gets false, because an Int id
        // never equals null. Example: rows with ids 5 and 7 and a pick of 7 on this page give
        // false, then true.
        list.forEach { it.isUse = it.id == selection?.musicId }
    }

    fun checkNowFragmentIsPlayId(fragment: Fragment, list: List<BackMusicState>) {
        val selection = play?.takeIf { it.isOn(fragment) }
        list.forEach { it.isPlay = it.id == selection?.musicId }
    }
}
