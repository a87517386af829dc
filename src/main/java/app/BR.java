package app;

/**
 * Field ids of the loan bindings' observable properties (what the data binding compiler would
 * generate): 0 stands for every property, then the names in alphabetical order.
 */
public class BR {
    public static final int _all = 0;

    /** The steps header's enabled state, observed by the step screens' bindings. */
    public static final int disable = 1;

    /** The home page binding's order. */
    public static final int order = 2;
}
