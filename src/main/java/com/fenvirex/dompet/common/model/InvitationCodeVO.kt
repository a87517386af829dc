/*
 * Holds an invitation code and a status. Exactly one view check is true: uneditable when a code
 * exists, otherwise disabled or editable depending on whether status is "1".
 */
package com.fenvirex.dompet.common.model

import androidx.annotation.Keep

@Keep
class InvitationCodeVO {
    var invitationCode: String? = null
    var status: String? = null

    //优惠码禁用视图, 优惠码不能修改
    fun showDisabledView(): Boolean {
        return "1" == status && null == invitationCode
    }

    //优惠码可编辑视图
    fun showEditableView(): Boolean {
        return !("1" == status) && null == invitationCode

    }

    //优惠码不可编辑
    fun showUneditableView(): Boolean {
        return null != invitationCode
    }
}
