package app.session

import com.lanvaza.vn.commonres.AppConstants

/**
 * 包名检查工具类。
 * 根据当前包名判断所属的应用版本，通过 PackageFlavors 的伴生对象调用。
 */
abstract class PackageFlavors {

    /**
     * The companion is named, so callers can reach these checks through PackageFlavors or
     * PackageFlavors.PackageChecker.
     */
    companion object PackageChecker {

        /**
         * This is a getter, so each check reads the current package name and never a copy captured
         * earlier.
         */
        val packageName: String get() = AppConstants.packageName

        fun isNigeriaNineMoney(): Boolean =
            "com.nigeria.ninemoney" == packageName

        fun isTcredit(): Boolean =
            "com.loan.tcredit" == packageName

        /** 同 isTcredit */
        fun isTcreditApp(): Boolean =
            "com.loan.tcredit" == packageName

        fun isQuickAsh(): Boolean =
            "com.nigeria.quickash" == packageName

        fun isNicenaira(): Boolean =
            "com.credit.nicenaira" == packageName

        fun isTingoMoney(): Boolean =
            "com.tingo.credit.money.nigeria" == packageName

        /** 当前包名是否属于下列四个包名之一 */
        fun isAnyLoanApp(): Boolean =
            "com.tingo.credit.money.nigeria" == packageName ||
            "com.nigeria.quickash" == packageName ||
            "com.offline.aceloan" == packageName ||
            "com.loan.aceloan" == packageName

        fun isFrimoni(): Boolean =
            "com.nigeria.frimoni" == packageName

        /**
         * This package, the next, and the two above are the ones isAnyLoanApp accepts, so a change
         * here may need one there too.
         */
        fun isOfflineAceLoan(): Boolean =
            "com.offline.aceloan" == packageName

        fun isCashPaddie(): Boolean =
            "com.loan.cashpaddie" == packageName

        fun isAceLoan(): Boolean =
            "com.loan.aceloan" == packageName

        // ---- Brand switches the screens ask for. Each is a package check from above; this
        // build's package, com.loan.tcredit, is the primary flavor and has the switched features
        // (new loan flow, luck coupon, phone credit, biz id row ...) on.

        /** The checks themselves, for callers that hold them as an object (Java: static field). */
        @JvmField
        val checker: PackageChecker = this

        fun currentPackage(): String = packageName

        fun currentPackageName(): String = packageName

        fun isPrimaryFlavor(): Boolean = isTcredit()

        fun isSecondaryFlavor(): Boolean = isNicenaira()

        /** The primary flavor's feature set (phone credit, credit increase, its own icons and titles). */
        fun isEnabled(): Boolean = isPrimaryFlavor()

        fun isStandardFlavor(): Boolean = isPrimaryFlavor()

        fun isNewFlowEnabled(): Boolean = isPrimaryFlavor()

        fun isLuckCouponEnabled(): Boolean = isPrimaryFlavor()

        /** Bound bank cards are reloaded whenever the bank page resumes. */
        fun needsRefresh(): Boolean = isPrimaryFlavor()

        fun shouldShowBizId(): Boolean = isPrimaryFlavor()

        /** Account deletion's confirmation text goes in the dialog title rather than its content. */
        fun useTitleDialog(): Boolean = isPrimaryFlavor()

        /** The older loan apps open the withholding guide through OpenWithholdingGuideActivity. */
        fun unifyOpenMethod(): Boolean = isAnyLoanApp()

        fun useLegacyStyle(): Boolean = isAnyLoanApp()

        fun isCompactMode(): Boolean = isAnyLoanApp()

        // Account data lives in login_data_preference for these four (the isAnyLoanApp packages).
        fun isMoneyFlavor(): Boolean = isTingoMoney()

        fun isQuickFlavor(): Boolean = isQuickAsh()

        fun isOfflineLoanFlavor(): Boolean = isOfflineAceLoan()

        fun isLoanFlavor(): Boolean = isAceLoan()

        // Settings open ResetActivity (not the logout dialog) for these three.
        val isMoneyBrand: Boolean get() = isTingoMoney()

        val isNairaBrand: Boolean get() = isNicenaira()

        val isCreditBrand: Boolean get() = isTcredit()

        /** The bill tab has no title bar. */
        val isTitlelessFlavor: Boolean get() = isCashPaddie()

        // The login code screen shows the app name as its title for these.
        val usesAppNameTitle: Boolean get() = isNigeriaNineMoney()

        val usesSendButtonBackground: Boolean get() = isNicenaira()

        // The title bar sits on the page background for these five.
        fun isFlavorAlpha(): Boolean = isNigeriaNineMoney()

        fun isFlavorBeta(): Boolean = isQuickAsh()

        fun isFlavorGamma(): Boolean = isNicenaira()

        fun isFlavorDelta(): Boolean = isFrimoni()

        fun isFlavorEpsilon(): Boolean = isCashPaddie()
    }
}
