package com.lanvaza.vn.commonres;

/**
 * String resources of the common library (network and download messages).
 * Each constant equals the com.loan.tcredit.R.string entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class CommonStringRes {
    public static final int commonLib_download_failed = com.loan.tcredit.R.string.commonLib_download_failed;
    public static final int commonLib_download_success = com.loan.tcredit.R.string.commonLib_download_success;
    public static final int commonLib_empty_link = com.loan.tcredit.R.string.commonLib_empty_link;
    public static final int commonLib_error500 = com.loan.tcredit.R.string.commonLib_error500;
}
