package com.fenvirex.dompet.loan.viewmodel

// 行为日志上报结果不使用
fun onBehaviorLogSaved(data: Any?) {}
