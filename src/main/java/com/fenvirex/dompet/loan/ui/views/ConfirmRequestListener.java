/*
 * Declares one callback that takes a message text and a no-argument Kotlin function.
 */
package com.fenvirex.dompet.loan.ui.views;

import kotlin.jvm.functions.Function0;

public interface ConfirmRequestListener {
    void requestConfirm(String message, Function0 action);
}
