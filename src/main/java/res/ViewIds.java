package res;

/**
 * View ids of the message center.
 * Each constant equals the com.loan.tcredit.R.id entry of the same name, so it is a
 * compile-time constant as well.
 */
public abstract class ViewIds {
    public static final int fmtv_message_content = com.loan.tcredit.R.id.fmtv_message_content;
    public static final int tv_date = com.loan.tcredit.R.id.tv_date;
    public static final int tv_message_title = com.loan.tcredit.R.id.tv_message_title;
}
