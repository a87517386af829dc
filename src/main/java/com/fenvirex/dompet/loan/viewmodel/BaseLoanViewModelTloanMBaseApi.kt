/*
 * Lazily builds one LoanApi through ServiceCreator, shared by every receiver.
 */
package com.fenvirex.dompet.loan.viewmodel

import api2.LoanApi
import service.ServiceCreator

val BaseLoanViewModelTloan.mBaseApi: LoanApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceCreator.takeApi(
            LoanApi::class.java
        )
    }
