package repayment

/**
 * The company's collection account for offline transfers, shown and copied on the offline
 * repayment account screen.
 */
object RepaymentAccountInfo {

    private const val BANK_NAME = "Providus Bank"
    private const val ACCOUNT_HOLDER = "TCredit Finance Limited"
    private const val ACCOUNT_NUMBER = "1300567842"

    @JvmStatic
    fun getRepaymentAccountBankName(): String = BANK_NAME

    @JvmStatic
    fun getRepaymentAccountHolder(): String = ACCOUNT_HOLDER

    @JvmStatic
    fun getRepaymentAccountNumber(): String = ACCOUNT_NUMBER
}
