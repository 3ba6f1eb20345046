package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ResourceIds {
    private ResourceIds() {}
    public static final int action_share_pdf = R.id.action_share_pdf;
    public static final int menu30 = R.id.menu30;
    public static final int menu60 = R.id.menu60;
    public static final int menu90 = R.id.menu90;
    public static final int menuClear = R.id.menu_clear;
    public static final int menuCompany = R.id.menu_company;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
}
