/*
 * Declares named integer constants that other code reads statically; being abstract, the class
 * itself cannot be instantiated.
 */
package app.config;

public abstract class LoanResourceIds {
    /**
     * The values are consecutive, starting at 2130903040 and rising by one per declaration in
     * order, so no two names share a value.
     */
    public static final int common_mail = 2130903040;
    public static final int loan_being_repayment = 2130903041;
    public static final int loan_children_array = 2130903042;
    public static final int loan_current_overdue = 2130903043;
    public static final int loan_education_array = 2130903044;
    public static final int loan_employment_status = 2130903045;
    public static final int loan_first_relation_new = 2130903046;
    public static final int loan_gender_array = 2130903047;
    public static final int loan_get_paid_time = 2130903048;
    public static final int loan_id_photo_type = 2130903049;
    public static final int loan_income = 2130903050;
    public static final int loan_job_title = 2130903051;
    public static final int loan_marital_array = 2130903052;
    public static final int loan_nationality = 2130903053;
    public static final int loan_other_relation_new = 2130903054;
    public static final int loan_overdue_days = 2130903055;
    public static final int loan_pay_date = 2130903056;
    public static final int loan_total_arrears = 2130903057;
    public static final int loan_way_of_working = 2130903058;
}
