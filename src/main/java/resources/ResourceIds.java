package resources;

import com.calbebex.sales.R;

/** Resource ids the code reads under these names; each is an entry of aapt's R. */
public final class ResourceIds {
    private ResourceIds() {}
    public static final int action_share_pdf = R.id.action_share_pdf;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
}
