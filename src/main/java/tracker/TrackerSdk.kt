/*
 * Only writes the given id to the Android log at info level; nothing is kept.
 */
package tracker

import android.util.Log

/** Analytics: the user id that events are reported under, set at sign-in; no analytics service is linked in, so it is logged. */
object TrackerSdk {

    fun setUserId(id: String) {
        Log.i("TrackerSdk", "userId=$id")
    }
}
