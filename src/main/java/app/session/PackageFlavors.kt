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
    }
}
