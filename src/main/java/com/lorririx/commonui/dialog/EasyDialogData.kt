package com.lorririx.commonui.dialog

import androidx.annotation.Keep

/**
 * 描述：统一提示弹框数据类[keep:此处是为保护混淆用]
 */
@Keep
data class EasyDialogData (val tips:String,val resId:Int,val cancel:String?=null,val confirm:String?=null)
