/*
 * Declares one check that reports whether a backward step is currently possible.
 */
package com.fenvirex.dompet.loan.ui;

public interface BackPressHandler {

    boolean canGoBack();
}
