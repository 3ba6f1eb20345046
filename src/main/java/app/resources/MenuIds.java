package app.resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class MenuIds {
    private MenuIds() {}
    public static final int menu_geo_tag = R.menu.menu_geo_tag;
}
