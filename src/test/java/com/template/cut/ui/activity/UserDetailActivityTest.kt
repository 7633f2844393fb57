/*
 * Exercises the invitation and team features of UserDetailActivity against the backend. The first
 * test has one user fetch their own invitation code, then switches to a second login. That user
 * types first a made-up code and then the real one into the bind dialog, expecting a refusal and
 * then success, and the test asks the server for the second user's inviter. The second test seeds
 * a friend relation and a credit on the server, follows the friend's row to FriendDetailsActivity,
 * and checks that the income entry appears. Each test owns its server and stops it in finally.
 */
package com.template.cut.ui.activity

import android.os.Looper
import com.template.cut.AppTestSupport
import com.template.cut.AppTestSupport.call
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.InvitationCode
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.request.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A user types an inviter's code in the bind dialog (v1/koc/user/inviter, v1/koc/user/binding); an
 * unknown code is refused with the server's message, the right one binds and becomes my inviter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class UserDetailActivityTest {

    @Test
    fun unknownCodeIsRefusedAndTheInvitersCodeBinds() {
        val server = backend()
        try {
            val inviter = AppTestSupport.login(server, "13800138011")
            // The code is fetched while the first user is logged in, so it is that user's code.
            val code = call<InvitationCode> { DataRepository.getInstance().requestInvitation(it) }.data.code
            AppTestSupport.login(server, "13800138012")
            val activity = Robolectric.buildActivity(UserDetailActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog steps run twice. "NOPE00" must draw the refusal toast and leave the
            // button in place, so the second round can reopen the dialog and enter the real code.
            for (typed in listOf("NOPE00", code)) {
                waitFor { find("填写邀请码") != null }
                find("填写邀请码")!!.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // The edit field is searched from the root of the "确定" button's own window, which
                // is the dialog's window and not the activity's.
                AppTestSupport.shownEditText(find("确定")!!.rootView)!!.setText(typed)
                find("确定")!!.performClick()
                waitFor { ShadowToast.getTextOfLatestToast() == (if (typed == code) "绑定成功" else "邀请码不存在") }
            }
            // Bound: the button goes and my inviter (v1/koc/user/inviter) is the code's owner.
            waitFor { find(activity.window.decorView, "填写邀请码") == null }
            // The userId returned here must be the first login's, which ties the binding to the
            // owner of the code.
            assertEquals(inviter.userId, call<InvitationMeInfoState> { DataRepository.getInstance().requestInvitationMeInfo(it) }.data.userId)
        } finally {
            server.stop()
        }
    }

    /**
     * The team lists a level-1 friend (v1/koc/friend1/account), whose details show the income the
     * friend brought (v1/koc/friend/incomes).
     */
    @Test
    fun teamListsAFriendAndTheFriendsIncome() {
        val server = backend()
        try {
            val (me, friend) = AppTestSupport.friend(server, "13800138021", "13800138022")
            // The credit of 990 is recorded on the server before the screen opens, so the friend's
            // details have an income row to show.
            server.creditFromFriend(me.userId, friend.userId, 990, "好友开通会员")
            val team = Robolectric.buildActivity(UserDetailActivity::class.java).setup().get()
            waitFor { find(friend.nickName) != null }
            AppTestSupport.row(friend.nickName).findViewById<android.view.View>(com.template.cut.R.id.item_firends_detail).performClick()
            val next = shadowOf(team).nextStartedActivity
            assertEquals(FriendDetailsActivity::class.java.name, next.component!!.className)
            // The friend id travels as the int extra "friendId"; if the extra were missing, the
            // default 0 would fail this equality.
            assertEquals(friend.userId, next.getIntExtra("friendId", 0))
            Robolectric.buildActivity(FriendDetailsActivity::class.java, next).setup()
            waitFor { find("好友开通会员") != null }
        } finally {
            server.stop()
        }
    }
}
