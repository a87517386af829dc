package login;

/**
 * Ids of the login bindings' variables, as the data binding compiler numbers them: 0 means every
 * property of a bound object.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
