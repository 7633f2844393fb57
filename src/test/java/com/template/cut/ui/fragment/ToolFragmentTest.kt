package com.template.cut.ui.fragment

import android.app.Activity
import com.template.cut.Jobs4
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.ui.activity.CopyWritingActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login gate of the tool tab (jobs 28-40): a tool opens LoginActivity for a guest and its screen for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ToolFragmentTest {

    private fun openTool(main: Activity): String {
        waitFor { find("工具") != null }
        find("工具")!!.performClick()
        waitFor { find("文案提取") != null }
        Jobs4.row("文案提取").performClick()
        return shadowOf(main).nextStartedActivity.component!!.className
    }

    @Test
    fun toolsNeedALogin() {
        val server = backend()
        try {
            // A guest: what SettingActivity's logout leaves.
            listOf("userInfoBean", "userInfoLogin").forEach { MMKV.defaultMMKV()!!.remove(it) }
            val guest = Robolectric.buildActivity(MainActivity::class.java).setup()
            assertEquals(LoginActivity::class.java.name, openTool(guest.get()))
            guest.pause().stop().destroy()

            Jobs4.login(server)
            assertEquals(CopyWritingActivity::class.java.name, openTool(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
        } finally {
            server.stop()
        }
    }
}
