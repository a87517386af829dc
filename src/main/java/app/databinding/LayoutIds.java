package app.databinding;

/**
 * Layout ids as the loan binding classes name them: each constant equals the layout's
 * com.loan.tcredit.R.layout value (a compile-time constant, so it also serves as a case label).
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int loan_emergency_contact_activity = com.loan.tcredit.R.layout.loan_emergency_contact_activity;
    public static final int public_top_process_layout = com.loan.tcredit.R.layout.public_top_process_layout;
}
