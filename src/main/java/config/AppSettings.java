package config;

/** Drawable alias the marketing dialog names: the picture shown while an activity image is missing. */
public final class AppSettings {
    public static final int ic_place_holder = com.loan.tcredit.R.drawable.ic_place_holder;

    private AppSettings() {
    }
}
