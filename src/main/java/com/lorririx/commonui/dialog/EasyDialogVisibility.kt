package com.lorririx.commonui.dialog

import android.view.View

/**
 * Visibility (View.VISIBLE, INVISIBLE or GONE) of each part of an easy dialog; all shown unless set.
 */
data class EasyDialogVisibility(
    val close: Int = View.VISIBLE,
    val icon: Int = View.VISIBLE,
    val cancel: Int = View.VISIBLE,
    val confirm: Int = View.VISIBLE
)
