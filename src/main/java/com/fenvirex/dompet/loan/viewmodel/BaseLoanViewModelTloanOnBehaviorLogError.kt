package com.fenvirex.dompet.loan.viewmodel

import com.lorririx.framworklib.base.BaseException

// 行为日志上报失败时忽略
fun onBehaviorLogError(error: BaseException) {}
