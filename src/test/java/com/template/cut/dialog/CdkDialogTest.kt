package com.template.cut.dialog

import android.os.Looper
import com.template.cut.Jobs4
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.UserInfoState
import com.template.cut.ui.activity.GuideLinkActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The CDK dialog of the VIP gate: an empty code is asked for, a refused code (E109) shows the server's message and leaves the user without VIP. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CdkDialogTest {

    @Test
    fun emptyAndRefusedCodesGiveNoVip() {
        val server = backend()
        try {
            Jobs4.login(server)
            val host = Robolectric.buildActivity(GuideLinkActivity::class.java).setup().get()
            CdkDialog(host).show(host.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            find("Confirm")!!.performClick()
            assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast())
            Jobs4.edit(find("Confirm")!!.rootView)!!.setText("AB12CD")
            find("Confirm")!!.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "激活码无效" }
            assertEquals(0, MMKV.defaultMMKV()!!.decodeParcelable("userInfoBean", UserInfoState::class.java)!!.vipGrade)
        } finally {
            server.stop()
        }
    }
}
