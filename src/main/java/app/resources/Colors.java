/*
 * Gives color ids under every name the code uses, most of them aliases: each of the four refresh
 * colors is reachable under five or six names, and the menu icon tint under five. All aliases read
 * one R entry, so recoloring or renaming a resource changes every name at once.
 */
package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class Colors {
    private Colors() {}
    public static final int accent = R.color.accent;
    /**
     * c and h read the odd and even visit row colors, and e reads the visit name highlight.
     */
    public static final int c = R.color.visit_row_odd;
    public static final int clear_button_text = R.color.clear_button_text;
    public static final int e = R.color.visit_name_highlight;
    public static final int errorText = R.color.error_text;
    public static final int h = R.color.visit_row_even;
    public static final int highlight = R.color.highlight;
    public static final int iconTint = R.color.menu_icon_tint;
    public static final int inputTint = R.color.input_tint;
    public static final int menu_icon = R.color.menu_icon_tint;
    public static final int menu_icon_tint = R.color.menu_icon_tint;
    public static final int menuIconColor = R.color.menu_icon_tint;
    public static final int menuTint = R.color.menu_icon_tint;
    /**
     * refresh_accent is the tertiary color and refresh_highlight is the quaternary one, not
     * separate resources.
     */
    public static final int refresh_accent = R.color.refresh_tertiary;
    public static final int refresh_first = R.color.refresh_primary;
    public static final int refresh_fourth = R.color.refresh_quaternary;
    public static final int refresh_highlight = R.color.refresh_quaternary;
    public static final int refresh_primary = R.color.refresh_primary;
    public static final int refresh_quaternary = R.color.refresh_quaternary;
    public static final int refresh_second = R.color.refresh_secondary;
    public static final int refresh_secondary = R.color.refresh_secondary;
    public static final int refresh_tertiary = R.color.refresh_tertiary;
    public static final int refresh_third = R.color.refresh_tertiary;
    public static final int refreshColor1 = R.color.refresh_primary;
    public static final int refreshColor2 = R.color.refresh_secondary;
    public static final int refreshColor3 = R.color.refresh_tertiary;
    public static final int refreshColor4 = R.color.refresh_quaternary;
    public static final int refreshPrimary = R.color.refresh_primary;
    public static final int refreshQuaternary = R.color.refresh_quaternary;
    public static final int refreshSecondary = R.color.refresh_secondary;
    public static final int refreshTertiary = R.color.refresh_tertiary;
    public static final int successText = R.color.success_text;
    public static final int swipeRefreshFirst = R.color.refresh_primary;
    public static final int swipeRefreshFourth = R.color.refresh_quaternary;
    public static final int swipeRefreshSecond = R.color.refresh_secondary;
    public static final int swipeRefreshThird = R.color.refresh_tertiary;
    /**
     * text_selected and text_unselected are two distinct colors.
     */
    public static final int text_selected = R.color.text_selected;
    public static final int text_unselected = R.color.text_unselected;
}
