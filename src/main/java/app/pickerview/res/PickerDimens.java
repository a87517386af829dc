/*
 * Groups fixed integer resource identifiers for the picker's sizes as constants in an abstract
 * class that cannot be instantiated directly; code refers to them only by name.
 */
package app.pickerview.res;

public abstract class PickerDimens {
    public static final int pickerview_textsize = 2131165916;
    public static final int pickerview_topbar_height = 2131165918;
    public static final int pickerview_topbar_btn_textsize = 2131165917;
    public static final int pickerview_topbar_title_textsize = 2131165920;
    public static final int pickerview_topbar_padding = 2131165919;
}
