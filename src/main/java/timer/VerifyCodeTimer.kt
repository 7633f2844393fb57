/*
 * Drives a TextView from a CountDownTimer: each tick disables it and shows the seconds left, and
 * finishing enables it again with its request label.
 */
package timer

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down the wait before another verification code may be asked for, on the button that asks
 * for it: disabled with the seconds left, then enabled again.
 */
class VerifyCodeTimer(millisInFuture: Long, countDownInterval: Long, private val textView: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        // Rounds up so a part second counts as whole: 4001 ms left gives (4001 + 999) / 1000 = 5.
        textView.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.text = "重新获取验证码"
    }
}
