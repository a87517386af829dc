package res;

/**
 * View ids of the common widgets and dialogs.
 * Each constant equals the com.loan.tcredit.R.id entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class IdRes {
    public static final int ContractList = com.loan.tcredit.R.id.ContractList;
    public static final int cancel = com.loan.tcredit.R.id.cancel;
    public static final int content = com.loan.tcredit.R.id.content;
    public static final int delete_dialog_iv_status = com.loan.tcredit.R.id.delete_dialog_iv_status;
    public static final int delete_dialog_tittle = com.loan.tcredit.R.id.delete_dialog_tittle;
    public static final int iv_close = com.loan.tcredit.R.id.iv_close;
    public static final int iv_icon = com.loan.tcredit.R.id.iv_icon;
    public static final int ll_layout_button = com.loan.tcredit.R.id.ll_layout_button;
    public static final int ok = com.loan.tcredit.R.id.ok;
    public static final int rv_list = com.loan.tcredit.R.id.rv_list;
    public static final int rv_mail = com.loan.tcredit.R.id.rv_mail;
    public static final int tv_single_ok = com.loan.tcredit.R.id.tv_single_ok;
    public static final int tv_text = com.loan.tcredit.R.id.tv_text;
    public static final int tv_title = com.loan.tcredit.R.id.tv_title;
}
