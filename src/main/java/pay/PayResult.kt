/*
 * Reads three keys from the payment result map; a null map or a missing key leaves that field
 * null.
 */
package pay

/**
 * An Alipay answer (the map that PayTask.payV2 returns): resultStatus "9000" is paid, "6001" left by
 * the user, "4000" a parameter error.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    /** True only when Alipay reports the order paid. */
    fun checkResult(): Boolean = resultStatus == "9000"

    /**
     * Each field is wrapped in braces, and a null one prints as {null}.
     */
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
