/*
 * Lazily builds one ConfigUseCase under a lock, shared by every receiver.
 */
package com.fenvirex.dompet.loan.viewmodel

import com.lorririx.framworklib.usecase.ConfigUseCase

val BaseLoanViewModelTloan.mConfigUseCase: ConfigUseCase by lazy<ConfigUseCase>(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConfigUseCase()
    }
