package app.config

abstract class AppConfig {

    companion object {

        /**
         * 是否为测试环境
         */

        private var debug = false


        /**
         * Public var, so it can be assigned directly as well as through updateEnabled.
         */
        var isEnabled = true

        val isDebug: Boolean
            get() = debug

        fun setDebug(debug: Boolean) {
            AppConfig.debug = debug
        }

        fun updateEnabled(enabled: Boolean) {
            isEnabled = enabled
        }

        fun checkEnabled(): Boolean {
            return isEnabled
        }

        /**
         * Set when the home page learns that the account is waiting to be deleted; kept in memory
         * for this run only.
         */
        private var pendingAccountDeletion = false

        fun setPendingAccountDeletion(pending: Boolean) {
            pendingAccountDeletion = pending
        }

        fun isPendingAccountDeletion(): Boolean = pendingAccountDeletion
    }
}
